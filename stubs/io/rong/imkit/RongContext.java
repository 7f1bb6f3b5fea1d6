// Stand-in for the RongCloud IM kit's context (stubs/): exists once RongIM.init has run.
package io.rong.imkit;

import android.content.Context;

public class RongContext {
    private static RongContext instance;
    private final Context context;

    private RongContext(Context context) {
        this.context = context;
    }

    static void init(Context context) {
        if (instance == null) {
            instance = new RongContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }

    /** Null until RongIM.init. */
    public static RongContext getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
