// Stand-in for litesuits-common's ScreenUtils (stubs/): pixel to dp conversion.
package com.litesuits.common.utils;

import android.content.Context;

public class ScreenUtils {

    /** px divided by the display density, rounded up. */
    public static int pxToDpCeilInt(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) Math.ceil(px / density);
    }
}
