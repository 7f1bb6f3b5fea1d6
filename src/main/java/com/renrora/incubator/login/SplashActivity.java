/*
 * Shows the splash layout for DELAY milliseconds. It then opens MainActivity when UserManager
 * reports a login, or LoginActivity otherwise, and finishes so that back does not return here.
 */
package com.renrora.incubator.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.obrorex.house.R;
import com.renrora.BaseActivity;
import com.renrora.incubator.MainActivity;
import com.renrora.incubator.user.UserManager;

/**
 * 启动页: shown a moment, then the main screen for a logged-in user, the login screen otherwise.
 */
public class SplashActivity extends BaseActivity {
    private static final long DELAY = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the user left during the 1.5 s wait, the activity is already finishing, so
                // nothing is started.
                if (isFinishing()) return;
                startActivity(createIntent(UserManager.getInstance().isLogin() ? MainActivity.class : LoginActivity.class));
                finish();
            }
        }, DELAY);
    }
}
