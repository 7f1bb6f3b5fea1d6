package com.renrora;

import android.app.Application;
import android.content.Context;

/**
 * Base Application: keeps the application context for code that has none of its own.
 */
public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
