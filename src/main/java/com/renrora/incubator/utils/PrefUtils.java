/*
 * Reads and writes booleans in the private "config" preferences file.
 */
package com.renrora.incubator.utils;

import android.content.Context;

/**
 * Small settings kept in the app's shared preferences.
 */
public class PrefUtils {
    private static final String NAME = "config";

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply writes to disk in the background, and a read right after it still sees the new
        // value from memory.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
