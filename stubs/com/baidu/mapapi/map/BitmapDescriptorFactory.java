// Stand-in for the Baidu map SDK's BitmapDescriptorFactory (stubs/).
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap, 0);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        // Unlike the SDK, no bitmap is loaded.
        return new BitmapDescriptor(null, resourceId);
    }
}
