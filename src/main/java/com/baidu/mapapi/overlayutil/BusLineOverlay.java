// The map's subway overlay, beside CircleOverlay: a line through the app's subway stations, and
// at each station a marker showing its name and house count. Stations whose coordinates do not
// parse are left out.
package com.baidu.mapapi.overlayutil;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.obrorex.house.R;
import com.renrora.incubator.bean.SubwayHouseDataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the options that OverlayManager.addToMap puts on the map from the list given to setData.
 * Taps on its own markers go to onBusStationClick with the station's list index.
 */
public class BusLineOverlay extends OverlayManager {
    private static final int LINE_COLOR = 0xFFFF8800;
    private static final int LINE_WIDTH = 8;
    private static final String KEY_INDEX = "index";

    private final Activity activity;
    /**
     * Never null, because setData swaps null for an empty list, so getOverlayOptions can loop with
     * no check.
     */
    private List<SubwayHouseDataItem> stations = new ArrayList<>();

    public BusLineOverlay(Activity activity, BaiduMap baiduMap) {
        super(baiduMap);
        this.activity = activity;
    }

    public void setData(List<SubwayHouseDataItem> stations) {
        this.stations = stations == null ? new ArrayList<SubwayHouseDataItem>() : stations;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        List<LatLng> points = new ArrayList<>();
        // i counts every station, skipped ones too, so each marker's bundle holds the station's
        // place in the data set. With three stations whose second does not parse, the markers hold
        // 0 and 2 and the line has two points.
        for (int i = 0; i < stations.size(); i++) {
            SubwayHouseDataItem station = stations.get(i);
            LatLng at = parse(station.getSiteLat(), station.getSiteLong());
            if (at == null) continue;
            points.add(at);
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_INDEX, i);
            bundle.putString("id", station.getSiteID() + "");
            bundle.putString("name", station.getSiteName());
            bundle.putString("count", station.getSiteCount() + "");
            options.add(new MarkerOptions().position(at).title(station.getSiteName()).extraInfo(bundle)
                    .zIndex(10).anchor(0.5f, 1f)
                    .icon(BitmapDescriptorFactory.fromBitmap(stationBitmap(station))));
        }
        // A line needs at least two points. It goes first in the list so addToMap adds it before
        // the markers.
        if (points.size() >= 2) {
            options.add(0, new PolylineOptions().points(points).color(LINE_COLOR).width(LINE_WIDTH));
        }
        return options;
    }

    /** Called with the index (in the data set) of a tapped station; returns whether it was handled. */
    public boolean onBusStationClick(int index) {
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers this overlay did not add, or that carry no bundle, are left unhandled (false).
        if (!mOverlayList.contains(marker) || marker.getExtraInfo() == null) return false;
        return onBusStationClick(marker.getExtraInfo().getInt(KEY_INDEX));
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }

    private Bitmap stationBitmap(SubwayHouseDataItem station) {
        // The marker view is inflated, measured with no size limit so it takes its natural size,
        // laid out, and drawn into a bitmap of that size. Layout must come before draw or the
        // children have no positions.
        View view = View.inflate(activity, R.layout.customer_rectangle_marker_view, null);
        ((TextView) view.findViewById(R.id.name)).setText(station.getSiteName());
        ((TextView) view.findViewById(R.id.num)).setText(station.getSiteCount() + "");
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // createBitmap rejects a zero width or height, so an empty measure still yields a 1×1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()),
                Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static LatLng parse(String lat, String lng) {
        // A null coordinate throws NullPointerException and bad text throws NumberFormatException,
        // both RuntimeExceptions, so either way the station is skipped.
        try {
            return new LatLng(Double.parseDouble(lat.trim()), Double.parseDouble(lng.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
