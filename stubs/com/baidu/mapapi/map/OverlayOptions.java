// Stand-in for the Baidu map SDK's OverlayOptions (stubs/): what BaiduMap.addOverlay builds from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    /** The overlay these options describe, or null when they are incomplete. */
    abstract Overlay create();
}
