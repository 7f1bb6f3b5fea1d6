// Base of the map overlays beside it: puts a group of overlays on a map, takes them off, and fits
// the map to them.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {
    protected BaiduMap mBaiduMap;
    /** The overlays this manager has on the map now. */
    protected List<Overlay> mOverlayList = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
    }

    /** The overlays to add; null adds nothing. */
    public abstract List<OverlayOptions> getOverlayOptions();

    /** Replaces this manager's overlays on the map with those of getOverlayOptions(). */
    public void addToMap() {
        if (mBaiduMap == null) return;
        removeFromMap();
        List<OverlayOptions> options = getOverlayOptions();
        if (options == null) return;
        for (OverlayOptions o : options) {
            Overlay overlay = mBaiduMap.addOverlay(o);
            if (overlay != null) mOverlayList.add(overlay);
        }
    }

    public void removeFromMap() {
        for (Overlay o : mOverlayList) o.remove();
        mOverlayList.clear();
    }

    /** Centres and zooms the map so that all this manager's overlays show. */
    public void zoomToSpan() {
        if (mBaiduMap == null) return;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Overlay o : mOverlayList) {
            if (o instanceof Marker) {
                builder.include(((Marker) o).getPosition());
            } else if (o instanceof Polyline) {
                for (LatLng p : ((Polyline) o).getPoints()) builder.include(p);
            }
        }
        LatLngBounds bounds = builder.build();
        if (bounds != null) mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
    }

    /** Centres the map on latLng at the given zoom. */
    public void zoomToSpan(LatLng latLng, float zoom) {
        if (mBaiduMap == null || latLng == null) return;
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, zoom));
    }
}
