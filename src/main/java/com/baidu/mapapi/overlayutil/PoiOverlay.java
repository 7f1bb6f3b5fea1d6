// The surroundings overlay, beside CircleOverlay: one marker per place of a PoiResult, plus a
// marker for the search centre when given. A tap on a place marker reaches onPoiClick with the
// place's index in the result.
package com.baidu.mapapi.overlayutil;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.obrorex.house.R;

import java.util.ArrayList;
import java.util.List;

public class PoiOverlay extends OverlayManager {
    private static final int MAX_POI = 10;
    /** Place icons by category, in the order of the surroundings tabs (VillageRimActivity). */
    private static final int[] CATEGORY_ICONS = {R.drawable.icon_subway, R.drawable.icon_bank,
            R.drawable.icon_gas_station, R.drawable.icon_supermark, R.drawable.icon_catering,
            R.drawable.icon_school};
    private static final String KEY_INDEX = "index";

    private PoiResult mPoiResult;
    private int category = -1;
    private LatLng centre;

    public PoiOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(PoiResult poiResult) {
        setData(poiResult, -1, null);
    }

    /** category picks the place icon (see CATEGORY_ICONS); centre, if not null, is marked too. */
    public void setData(PoiResult poiResult, int category, LatLng centre) {
        this.mPoiResult = poiResult;
        this.category = category;
        this.centre = centre;
    }

    public PoiResult getPoiResult() {
        return mPoiResult;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        if (mPoiResult == null || mPoiResult.getAllPoi() == null) return null;
        List<OverlayOptions> options = new ArrayList<>();
        int icon = category >= 0 && category < CATEGORY_ICONS.length
                ? CATEGORY_ICONS[category] : R.drawable.icon_location;
        List<PoiInfo> pois = mPoiResult.getAllPoi();
        for (int i = 0; i < pois.size() && i < MAX_POI; i++) {
            PoiInfo poi = pois.get(i);
            if (poi.location == null) continue;
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_INDEX, i);
            options.add(new MarkerOptions().position(poi.location).title(poi.name).extraInfo(bundle)
                    .icon(BitmapDescriptorFactory.fromResource(icon)));
        }
        if (centre != null) {
            options.add(new MarkerOptions().position(centre)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_current_position)));
        }
        return options;
    }

    /** Called with the index of a tapped place; returns whether the tap was handled. */
    public boolean onPoiClick(int index) {
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (!mOverlayList.contains(marker) || marker.getExtraInfo() == null
                || !marker.getExtraInfo().containsKey(KEY_INDEX)) {
            return false;
        }
        return onPoiClick(marker.getExtraInfo().getInt(KEY_INDEX));
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
