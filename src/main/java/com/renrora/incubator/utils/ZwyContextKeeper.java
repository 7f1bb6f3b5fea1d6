package com.renrora.incubator.utils;

import android.content.Context;

import com.renrora.App;

import java.io.File;

/**
 * The application context, and the folder where the app saves its files.
 */
public class ZwyContextKeeper {
    public static Context getInstance() {
        return App.getContext();
    }

    public static String getSavePath() {
        File dir = getInstance().getExternalFilesDir(null);
        if (dir == null) {
            dir = getInstance().getFilesDir();
        }
        return dir.getAbsolutePath() + "/";
    }
}
