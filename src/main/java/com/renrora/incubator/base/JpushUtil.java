package com.renrora.incubator.base;

import android.os.Handler;
import android.os.Looper;

import com.renrora.Logger;
import com.renrora.incubator.App;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * Push alias of this device: the user's id once logged in, "" or "none" after logout so that no
 * user's pushes reach it.
 */
public class JpushUtil {

    private static final String TAG = "JPush";
    /** The push service answers 6002 when setting the alias timed out. */
    private static final int CODE_TIMEOUT = 6002;
    private static final long RETRY_DELAY = 60 * 1000;

    private static JpushUtil instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized JpushUtil getInstances() {
        if (instance == null) {
            instance = new JpushUtil();
        }
        return instance;
    }

    private JpushUtil() {
    }

    /**
     * Sets the alias; a time-out is retried once a minute later, other failures are only logged.
     */
    public void setAlias(final String alias) {
        JPushInterface.setAlias(App.getContext(), alias, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String result, Set<String> tags) {
                if (code == 0) {
                    Logger.i(TAG, "alias set: " + result);
                } else if (code == CODE_TIMEOUT) {
                    Logger.i(TAG, "alias timed out, retrying: " + alias);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setAlias(alias);
                        }
                    }, RETRY_DELAY);
                } else {
                    Logger.i(TAG, "alias failed, code " + code);
                }
            }
        });
    }
}
