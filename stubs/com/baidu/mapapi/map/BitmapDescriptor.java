// Stand-in for the Baidu map SDK's BitmapDescriptor (stubs/): a marker icon, a bitmap or a drawable id.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** Null for an icon made from a resource. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** 0 for an icon made from a bitmap. */
    public int getResourceId() {
        return resourceId;
    }
}
