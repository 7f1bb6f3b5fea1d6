// Stand-in for orhanobut's Logger (stubs/): formats the message and forwards it to android.util.Log.
package com.orhanobut.logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.IllegalFormatException;

public final class Logger {

    private static final String DEFAULT_TAG = "PRETTYLOGGER";

    private Logger() {
    }

    /** A printer writing under the given tag. */
    public static Printer t(String tag) {
        return new Printer(tag == null ? DEFAULT_TAG : tag);
    }

    /** message is a String.format pattern when it holds a %; otherwise (or if the pattern fails) args are appended. */
    public static void i(String message, Object... args) {
        android.util.Log.i(DEFAULT_TAG, format(message, args));
    }

    public static final class Printer {

        private final String tag;

        Printer(String tag) {
            this.tag = tag;
        }

        public void i(String message, Object... args) {
            android.util.Log.i(tag, format(message, args));
        }

        /** Logs json indented; text that is not JSON is logged as it is. */
        public void json(String json) {
            android.util.Log.d(tag, prettyJson(json));
        }
    }

    static String format(String message, Object... args) {
        String m = String.valueOf(message);
        if (args == null || args.length == 0) {
            return m;
        }
        if (m.indexOf('%') >= 0) {
            try {
                return String.format(m, args);
            } catch (IllegalFormatException e) {
                // falls through: args appended
            }
        }
        StringBuilder sb = new StringBuilder(m);
        for (Object a : args) {
            sb.append(' ').append(a);
        }
        return sb.toString();
    }

    static String prettyJson(String json) {
        if (json == null || json.trim().isEmpty()) {
            return "Empty/Null json content";
        }
        String s = json.trim();
        try {
            if (s.startsWith("{")) {
                return new JSONObject(s).toString(2);
            }
            if (s.startsWith("[")) {
                return new JSONArray(s).toString(2);
            }
        } catch (JSONException e) {
            // not JSON: logged as it is
        }
        return s;
    }
}
