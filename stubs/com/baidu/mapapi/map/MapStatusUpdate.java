// Stand-in for the Baidu map SDK's MapStatusUpdate (stubs/): a change of centre and/or zoom.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    private final LatLng target;     // null keeps the centre
    private final Float zoom;        // null keeps the zoom
    private final LatLngBounds bounds;  // when set, centre and zoom fit these bounds

    MapStatusUpdate(LatLng target, Float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    MapStatus applyTo(MapStatus old, int width, int height) {
        if (bounds != null) {
            return new MapStatus(bounds.getCenter(), MapStatus.zoomToFit(bounds, width, height), width, height);
        }
        return new MapStatus(target != null ? target : old.target, zoom != null ? zoom : old.zoom, width, height);
    }
}
