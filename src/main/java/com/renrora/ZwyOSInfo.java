/*
 * Gives the screen's width and height in pixels from the display metrics of the context that
 * App.getContext() returns.
 */
package com.renrora;

import com.renrora.incubator.App;

/**
 * Facts about the device's screen.
 */
public class ZwyOSInfo {
    public static int getPhoneWidth() {
        return App.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getPhoneHeight() {
        return App.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
