/*
 * Response handler that, when a token check fails, first runs the base class's handling and then
 * shows a long toast warning. It then opens the login screen, using the app-wide context that
 * ZwyContextKeeper provides.
 */
package com.renrora.incubator.api;

import android.content.Intent;
import android.widget.Toast;

import com.obrorex.house.R;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.incubator.login.LoginActivity;
import com.renrora.incubator.utils.ZwyContextKeeper;

public class MySimpleHttpResponHandler<T> extends SimpleHttpResponHandler<T> {
    @Override
    public void handleTokenFaile() {
        super.handleTokenFaile();
        Toast.makeText(ZwyContextKeeper.getInstance(), R.string.token_wrong_alter2, Toast.LENGTH_LONG).show();

        Intent intent = new Intent(ZwyContextKeeper.getInstance(), LoginActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, or Android rejects the call.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ZwyContextKeeper.getInstance().startActivity(intent);
    }
}
