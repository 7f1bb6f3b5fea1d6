// Stand-in for the Baidu map SDK's MapStatus (stubs/): centre, zoom and the visible bounds they give.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatus {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 21f;
    private static final double METERS_PER_DEGREE = 111320.0;

    public final LatLng target;
    public final float zoom;
    /** The area a view of the map's size shows around target at this zoom. */
    public final LatLngBounds bound;

    MapStatus(LatLng target, float zoom, int width, int height) {
        this.target = target;
        this.zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        double halfLat = height / 2.0 * metersPerPixel(this.zoom) / METERS_PER_DEGREE;
        double halfLng = width / 2.0 * metersPerPixel(this.zoom) / (METERS_PER_DEGREE * cos(target.latitude));
        this.bound = new LatLngBounds(new LatLng(target.latitude + halfLat, target.longitude + halfLng),
                new LatLng(target.latitude - halfLat, target.longitude - halfLng));
    }

    /** Level 18 shows one metre per pixel; each level up halves it. */
    static double metersPerPixel(float zoom) {
        return Math.pow(2, 18 - zoom);
    }

    /** The largest zoom at which bounds fits in a view of the given size. */
    static float zoomToFit(LatLngBounds bounds, int width, int height) {
        LatLng c = bounds.getCenter();
        double latMeters = (bounds.northeast.latitude - bounds.southwest.latitude) * METERS_PER_DEGREE;
        double lngMeters = (bounds.northeast.longitude - bounds.southwest.longitude) * METERS_PER_DEGREE * cos(c.latitude);
        double mpp = Math.max(latMeters / height, lngMeters / width);
        if (mpp <= 0) return MAX_ZOOM;
        return (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.floor(18 - Math.log(mpp) / Math.log(2))));
    }

    private static double cos(double latitude) {
        return Math.max(0.01, Math.cos(Math.toRadians(latitude)));
    }

    boolean sameView(MapStatus other) {
        return other != null && target.equals(other.target) && zoom == other.zoom;
    }

    @Override
    public String toString() {
        return "MapStatus{target=" + target + ", zoom=" + zoom + "}";
    }
}
