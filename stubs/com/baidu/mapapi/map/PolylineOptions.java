// Stand-in for the Baidu map SDK's PolylineOptions (stubs/).
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private List<LatLng> points;
    private int color = 0xff0000ff;
    private int width = 5;
    private Bundle extraInfo;

    public PolylineOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    /** A line needs two points at least. */
    @Override
    Overlay create() {
        if (points == null || points.size() < 2) return null;
        Polyline p = new Polyline(new ArrayList<>(points), color, width);
        p.extraInfo = extraInfo;
        return p;
    }
}
