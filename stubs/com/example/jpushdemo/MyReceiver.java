// Stand-in for the push receiver base (stubs/): turns a JPush broadcast into the process* hooks subclasses override.
package com.example.jpushdemo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    /**
     * MESSAGE_RECEIVED: processCustomMessage(context, details), details being EXTRA_EXTRA (EXTRA_MESSAGE when
     * there are no extras). NOTIFICATION_OPENED: processCustomMessage(context, alert, extras).
     * NOTIFICATION_RECEIVED: processNotification(context). Missing texts come as "".
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        String action = intent.getAction();
        String extras = text(bundle, JPushInterface.EXTRA_EXTRA);
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            String message = text(bundle, JPushInterface.EXTRA_MESSAGE);
            processCustomMessage(context, TextUtils.isEmpty(extras) ? message : extras);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            String alert = text(bundle, JPushInterface.EXTRA_ALERT);
            if (TextUtils.isEmpty(alert)) {
                alert = text(bundle, JPushInterface.EXTRA_MESSAGE);
            }
            processCustomMessage(context, alert, extras);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            processNotification(context);
        }
    }

    /** A custom message arrived. */
    public void processCustomMessage(Context context, String details) {
        Log.i(TAG, "custom message: " + details);
    }

    /** A notification was opened by the user. */
    public void processCustomMessage(Context context, String message, String extras) {
        Log.i(TAG, "notification opened: " + message);
    }

    /** A notification was shown. */
    public void processNotification(Context context) {
        Log.i(TAG, "notification received");
    }

    private static String text(Bundle bundle, String key) {
        String s = bundle.getString(key);
        return s == null ? "" : s;
    }
}
