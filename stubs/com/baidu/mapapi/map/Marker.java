// Stand-in for the Baidu map SDK's Marker (stubs/): a point overlay with icon, title and extra info.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final LatLng position;
    private final String title;
    private final float anchorX, anchorY;
    private BitmapDescriptor icon;

    Marker(LatLng position, BitmapDescriptor icon, String title, float anchorX, float anchorY) {
        this.position = position;
        this.icon = icon;
        this.title = title;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    /**
     * Only stores the icon. Unlike the SDK, nothing on a map is redrawn.
     */
    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public float getAnchorX() {
        return anchorX;
    }

    public float getAnchorY() {
        return anchorY;
    }
}
