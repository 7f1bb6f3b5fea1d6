/*
 * Registers each screen with ActivityManager for its whole life. Offers short helpers for toasts,
 * intents, and the extras of the intent that started the screen.
 */
package com.renrora;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

/**
 * Base of the app's screens: toasts, intents to other screens and the extras they were given.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().add(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered here so the list holds only screens not yet destroyed.
        ActivityManager.getInstance().remove(this);
        super.onDestroy();
    }

    public BaseActivity getActivity() {
        return this;
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public Intent createIntent(Class<?> cls) {
        return new Intent(this, cls);
    }

    /**
     * The extras come from getIntent, which is the starting intent unless setIntent replaced it.
     */
    public String getStringExtra(String name) {
        return getIntent().getStringExtra(name);
    }

    /**
     * A missing extra reads as 0, the same as a stored 0.
     */
    public int getIntExtra(String name) {
        return getIntent().getIntExtra(name, 0);
    }

    public Parcelable getParcelableExtra(String name) {
        return getIntent().getParcelableExtra(name);
    }
}
