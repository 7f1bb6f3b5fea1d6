// Small working replacement for AutoLayout's AutoUtils (stubs/): scales a view's pixel sizes by
// screen width / design width, the design width being the manifest meta-data "design_width".
// Without that meta-data the scale is 1 and sizes stay as they are. Each view is scaled once, so
// a recycled view passed again keeps its size.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class AutoUtils {
    private static final Set<View> sized = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
    private static final Set<View> spaced = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private AutoUtils() {
    }

    /** Scales the width and height the view's layout params give in pixels. */
    public static void autoSize(View view) {
        if (view == null || !sized.add(view)) return;
        float scale = scale(view.getContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (scale == 1f || lp == null) return;
        if (lp.width > 0) lp.width = Math.round(lp.width * scale);
        if (lp.height > 0) lp.height = Math.round(lp.height * scale);
        view.setLayoutParams(lp);
    }

    /** Scales size, padding and margins. */
    public static void auto(View view) {
        autoSize(view);
        if (view == null || !spaced.add(view)) return;
        float scale = scale(view.getContext());
        if (scale == 1f) return;
        view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
                Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.setMargins(Math.round(lp.leftMargin * scale), Math.round(lp.topMargin * scale),
                    Math.round(lp.rightMargin * scale), Math.round(lp.bottomMargin * scale));
            view.setLayoutParams(lp);
        }
    }

    private static float scale(Context context) {
        int designWidth = 0;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) designWidth = info.metaData.getInt("design_width", 0);
        } catch (PackageManager.NameNotFoundException e) {
            designWidth = 0;
        }
        if (designWidth <= 0) return 1f;
        return (float) context.getResources().getDisplayMetrics().widthPixels / designWidth;
    }
}
