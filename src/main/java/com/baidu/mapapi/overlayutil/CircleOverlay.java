/*
 * Turns a list of house map items into labelled markers on the map and reacts to marker clicks and
 * finished map moves. setData stores the list, getOverlayOptions reads it when the base manager
 * adds markers, and getViewBitmap draws each marker icon from an inflated layout. Zoom thresholds
 * 14 and 17 split the map into levels "1", "2" and "3". Clicks below 17 zoom in one level, while
 * clicks at 17 or more highlight the marker and open a dialog. Both clicks and finished map moves
 * report to the listener without a null check, so setOnMarckerLisener must be called before the
 * map moves or a marker is clicked.
 */
package com.baidu.mapapi.overlayutil;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiResult;
import com.obrorex.house.R;
import com.litesuits.common.utils.ScreenUtils;
import com.zhy.autolayout.utils.AutoUtils;
import com.renrora.ZwyOSInfo;
import com.renrora.incubator.App;
import com.renrora.incubator.bean.HouseMapItem;
import com.renrora.incubator.dialog.VillageDialog;

import java.util.ArrayList;
import java.util.List;

public class CircleOverlay extends OverlayManager implements BaiduMap.OnMapStatusChangeListener {

    private static final String Tag = "CircleOverlay";
    /**
     * Items that getOverlayOptions turns into markers; when this is null, no options are produced.
     */
    List<HouseMapItem> list = new ArrayList<>();
    /**
     * Called directly by onMarkerClick and onMapStatusChangeFinish, so it has to be set first.
     */
    OnMarkerLisener listener;
    /**
     * Level labels "1" to "3"; old_scope starts at "1" and takes the level computed after each map
     * move.
     */
    String current_scope, old_scope;
    private Activity activity;
    /**
     * These point at the text views of the most recently inflated marker view and are overwritten
     * on every getViewBitmap call.
     */
    private TextView name, house_num;
    private PoiResult mPoiResult = null;
    /**
     * Passed unchanged to the village dialog; defaults to 1.
     */
    private int tag = 1;
    private Boolean first = true;
    private final int ZOOM_FIRST_LEVEL_MAX = 14;
    private final int ZOOM_SECOND_LEVEL_MIN = 14;
    private final int ZOOM_SECOND_LEVEL_MAX = 17;
    private final int ZOOM_THIRD_LEVEL_MIN = 17;
    private final int ZOOM_THIRD_LEVEL_MAX = 19;

    /**
     * True when the map is at, or is being zoomed to, zoom 17 or more; false below that.
     */
    boolean third_tag = false;
    /**
     * Registers itself as the map's status listener, so onMapStatusChangeFinish runs after every
     * pan or zoom.
     */
    public CircleOverlay(Activity activity, BaiduMap baiduMap) {
        super(baiduMap);
        old_scope = "1";
        this.activity = activity;
        baiduMap.setOnMapStatusChangeListener(this);
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * Stores the reference itself; the change shows only on the next addToMap.
     */
    public void setData(List<HouseMapItem> addrlist) {
        this.list = addrlist;
    }

    @Override
    public final List<OverlayOptions> getOverlayOptions() {
        if (list == null) {
            return null;
        }
        List<OverlayOptions> overlayOptionses = new ArrayList<>();
        for (HouseMapItem item : list) {

            Bundle bundle = new Bundle();
            bundle.putString("name", item.getName());
            bundle.putString("count", item.getCount() + "");
            bundle.putString("id", item.getId());
            overlayOptionses.add(new MarkerOptions()
                    .position(new LatLng(item.getLat(), item.getLng())).zIndex(10).anchor(0.5f, 1)
                    .title(item.getId()).extraInfo(bundle)
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(getViewBitmap(item.getName(), item.getCount() + "", false,item.getLevel()))));
        }
        return overlayOptionses;
    }

    /**
     * A true level picks the rectangle layout and false picks the circle.
     */
    private Bitmap getViewBitmap(String title, String houser_count, boolean selected,boolean level) {

        Log.i(Tag, title + "--Zoom:" + mBaiduMap.getMapStatus().zoom);
        View addViewContent;
        if (level) {
            addViewContent = View.inflate(App.getContext(), R.layout.customer_rectangle_marker_view, null);

        } else {
            addViewContent = View.inflate(App.getContext(), R.layout.customer_circle_marker_view, null);
        }
        name = (TextView) addViewContent.findViewById(R.id.name);
        house_num = (TextView) addViewContent.findViewById(R.id.num);
        name.setText(title);
        // Screens wider than 1080 px get 48 px text converted to dp, except when the width is 1536
        // or the height is 1952.
        if (ZwyOSInfo.getPhoneWidth() > 1080 && ZwyOSInfo.getPhoneWidth() != 1536 && ZwyOSInfo.getPhoneHeight() != 1952) {
            name.setTextSize(ScreenUtils.pxToDpCeilInt(App.getContext(), 48));
            house_num.setTextSize(ScreenUtils.pxToDpCeilInt(App.getContext(), 48));
        }

        house_num.setText(houser_count);
        addViewContent.setSelected(selected);
        addViewContent.setDrawingCacheEnabled(true);
        // Unspecified specs let the view take its content size; measure and layout must come
        // before buildDrawingCache so the cache has that size.
        addViewContent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        addViewContent.layout(0, 0,
                addViewContent.getMeasuredWidth(),
                addViewContent.getMeasuredHeight());
        addViewContent.buildDrawingCache();
        AutoUtils.autoSize(addViewContent);
        AutoUtils.auto(addViewContent);
        Bitmap cacheBitmap = addViewContent.getDrawingCache();
        // The drawing cache belongs to the view, so it is copied into an independent bitmap for
        // the marker.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        return bitmap;

    }

    public PoiResult getPoiResult() {
        return mPoiResult;
    }

    public boolean onPoiClick(int index) {
        return false;
    }

    // Below the third level a click zooms in one level; at the third level it opens the village dialog.
    @Override
    public final boolean onMarkerClick(final Marker marker) {
        boolean isReturn = false;
        if (mOverlayList.contains(marker)) {
            isReturn = true;
            if (mBaiduMap.getMapStatus().zoom < 17) {
                removeFromMap();
                int zoom = 14;
                String level = "2";
                 if(mBaiduMap.getMapStatus().zoom < 14 ){
                    zoom = 14;
                    level = "2";
                }else{
                    zoom = 17;
                    level = "3";
                     third_tag = true;
                }

                MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(marker.getPosition(), zoom);
                mBaiduMap.animateMapStatus(u);
                listener.OnMarcker(marker.getTitle(), level, null, null);
            } else {
                // The icon is redrawn as the selected rectangle from the stored name and count,
                // and the dialog gets the same bundle.
                String name = marker.getExtraInfo().getString("name");
                String count = marker.getExtraInfo().getString("count");
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(getViewBitmap(name, count+"", true,true)));
                VillageDialog dialog = new VillageDialog(activity, null, marker.getExtraInfo(), tag);
                dialog.show();
                dialog.setCanceledOnTouchOutside(true);

            }
        }

        return isReturn;
    }

    public void setOnMarckerLisener(OnMarkerLisener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the item list and redraws all markers from it.
     */
    private void refreshView(List list) {
        removeFromMap();
        setData(list);
        addToMap();
    }

    /**
     * The level argument is not read; the current list is simply redrawn.
     */
    private void refreshView(String level) {
        removeFromMap();
        setData(this.list);
        addToMap();
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Below 14 is "1", from 14 to below 17 is "2", and 17 or more is "3"; for example, zoom
        // 16.5 gives "2". The visible bounds are then reported with the southwest corner first.
        Log.i(Tag, "onMapStatusChangeFinish--mapStatus.zoom:" + mapStatus.zoom + "old_scope:" + old_scope);
        LatLng northeast = mapStatus.bound.northeast;
        LatLng southwest = mapStatus.bound.southwest;

        if (mapStatus.zoom < 14) {
            current_scope = "1";
            third_tag = false;
        } else if (mapStatus.zoom < 17 && mapStatus.zoom >= 14) {
            current_scope = "2";
            third_tag = false;
        } else if (mapStatus.zoom >= 17) {
            current_scope = "3";
            third_tag = true;
        }
        if (current_scope != old_scope) {
            Log.i(Tag, "old_scope:" + old_scope + ";;;curren_scope:" + current_scope);
            old_scope = current_scope;
        }
        listener.OnMarcker(null, current_scope, southwest, northeast);

    }

    /**
     * Map moves pass a null name with the visible corners, while clicks pass the marker title with
     * null corners.
     */
    public interface OnMarkerLisener {
        public void OnMarcker(String name, String level, LatLng southwest, LatLng northeast);
    }


}
