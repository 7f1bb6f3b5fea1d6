// Stand-in for litesuits' Log (stubs/): forwards to android.util.Log.
package com.litesuits.android.log;

public class Log {

    public static int i(String tag, Object msg) {
        return android.util.Log.i(tag, String.valueOf(msg));
    }
}
