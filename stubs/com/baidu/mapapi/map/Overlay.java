// Stand-in for the Baidu map SDK's Overlay (stubs/): something a BaiduMap holds.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
    BaiduMap map;  // null once removed
    int zIndex;
    Bundle extraInfo;

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public int getZIndex() {
        return zIndex;
    }

    /** Takes this overlay off its map; does nothing if it is off already. */
    public void remove() {
        if (map != null) map.removeOverlay(this);
    }
}
