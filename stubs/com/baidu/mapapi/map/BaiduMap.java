// Stand-in for the Baidu map SDK's BaiduMap (stubs/): keeps overlays, status, location layer and
// listeners; nothing is drawn. Status callbacks are posted to the main looper, like the end of an
// animation.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private static final LatLng DEFAULT_CENTER = new LatLng(39.915, 116.404);
    private static final float DEFAULT_ZOOM = 12f;

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus status;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusChangeListener;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;
    private boolean myLocationEnabled;
    private boolean destroyed;

    BaiduMap(View view) {
        this.view = view;
        status = new MapStatus(DEFAULT_CENTER, DEFAULT_ZOOM, width(), height());
    }

    private int width() {
        int w = view.getWidth();
        return w > 0 ? w : view.getResources().getDisplayMetrics().widthPixels;
    }

    private int height() {
        int h = view.getHeight();
        return h > 0 ? h : view.getResources().getDisplayMetrics().heightPixels;
    }

    void onViewSizeChanged() {
        status = new MapStatus(status.target, status.zoom, width(), height());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // ---- overlays

    /** Returns the Marker or Polyline made from options; null (nothing added) when it has no position. */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        if (overlay == null || destroyed) return null;
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        overlay.map = null;
    }

    /** Removes every overlay. */
    public void clear() {
        for (Overlay o : new ArrayList<>(overlays)) removeOverlay(o);
    }

    /** The overlays now on the map, in the order they were added. */
    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    // ---- status

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    /** The new status holds at once; listeners hear of it on the main looper, only if it changed. */
    private void changeStatus(MapStatusUpdate update) {
        if (update == null || destroyed) return;
        final MapStatus old = status;
        final MapStatus now = update.applyTo(old, width(), height());
        status = now;
        if (now.sameView(old)) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener l = statusChangeListener;
                if (l == null || destroyed) return;
                l.onMapStatusChangeStart(old);
                l.onMapStatusChange(now);
                l.onMapStatusChangeFinish(now);
            }
        });
    }

    // ---- my location layer

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        this.myLocationConfiguration = configuration;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Kept only while the location layer is enabled. */
    public void setMyLocationData(MyLocationData data) {
        if (myLocationEnabled) this.myLocationData = data;
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    // ---- listeners and taps

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.statusChangeListener = listener;
    }

    /** A tap on marker: goes to the marker click listener if the marker is on this map. */
    public boolean performMarkerClick(Marker marker) {
        if (destroyed || markerClickListener == null || !overlays.contains(marker)) return false;
        return markerClickListener.onMarkerClick(marker);
    }

    void destroy() {
        clear();
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        markerClickListener = null;
        statusChangeListener = null;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi poi);
    }
}
