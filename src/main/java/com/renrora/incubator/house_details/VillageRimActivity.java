/*
 * Shows a map around a village and searches nearby places by category. onCreate reads the village
 * name and location from the intent, centres the map and builds a bottom bar of six category
 * labels. A label click stores its index in position and starts a nearby keyword search around the
 * village. The result arrives in onGetPoiResult, which redraws the map with an overlay; tapping
 * one of its markers starts a detail search whose answer is shown as a toast. The map view's
 * pause, resume and destroy follow the activity's own lifecycle.
 */
package com.renrora.incubator.house_details;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.obrorex.house.R;
import com.renrora.BaseRadioGroup;
import com.renrora.incubator.title.SimpleTitleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 小区周边
 *
 */
public class VillageRimActivity extends SimpleTitleActivity implements OnGetPoiSearchResultListener {
    @InjectView(R.id.bmapView)
    MapView bmapView;
    @InjectView(R.id.tv_subway)
    TextView tvSubway;
    @InjectView(R.id.tv_bank)
    TextView tvBank;
    @InjectView(R.id.tv_gas_station)
    TextView tvGasStation;
    @InjectView(R.id.tv_mark)
    TextView tvMark;
    @InjectView(R.id.tv_catering)
    TextView tvCatering;
    @InjectView(R.id.tv_school)
    TextView tvSchool;

    private MapView mMapView;
    private BaiduMap mBaiduMap;


    // 检索相关
    private PoiSearch mSearch = null;
    /**
     * Index of the last clicked category. The bottom bar sets it and onGetPoiResult reads it, so
     * it describes the most recent request.
     */
    private int position;
    /**
     * Village location from the intent; it is the centre of every nearby search and is also passed
     * to the result overlay.
     */
    private LatLng latLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_rim);
        ButterKnife.inject(this);

        String villageName = getStringExtra("villageName");//小区名称
        latLng= (LatLng) getParcelableExtra("latlng");

        getHeadBar().setCenterTitle(villageName);

        mMapView = (MapView) findViewById(R.id.bmapView);

        mBaiduMap = mMapView.getMap();

        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);

        // 初始化搜索模块，注册事件监听
        mSearch = PoiSearch.newInstance();
        // The listener is set before any label can start a search, so every answer comes back to
        // onGetPoiResult or onGetPoiDetailResult.
        mSearch.setOnGetPoiSearchResultListener(this);

        // Centers the map on the village at zoom level 16 and marks it with the current-position
        // icon. A house or village without a location gives no centre or marker.
        if (latLng != null) {
        MapStatusUpdate u2 = MapStatusUpdateFactory.newLatLngZoom(latLng, 16);
        mBaiduMap.animateMapStatus(u2);
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_current_position));
        mBaiduMap.addOverlay(option);
        }

        initBottomBar();
    }

    private void searchPoi(String title) {
        // Searches for the keyword within a radius of 1000 around the village location; the answer
        // arrives asynchronously in onGetPoiResult.
        mSearch.searchNearby(new PoiNearbySearchOption().keyword(title).location(latLng)
                .radius(1000));
    }


    private void initBottomBar() {
        BaseRadioGroup radiogroup = new BaseRadioGroup();

        List<TextView> tvLists = new ArrayList<TextView>();
        tvLists.add(tvSubway);
        tvLists.add(tvBank);
        tvLists.add(tvGasStation);
        tvLists.add(tvMark);
        tvLists.add(tvCatering);
        tvLists.add(tvSchool);

        // Each label gets the shared group as its click listener and its list index as its tag, so
        // subway is 0 and school is 5. That index selects the keyword from the chartsTitle array.
        for (int i=0;i<tvLists.size();i++){
            tvLists.get(i).setOnClickListener(radiogroup);
            tvLists.get(i).setTag(i);
        }

        final String[] titles=getResources().getStringArray(R.array.chartsTitle);

        radiogroup.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the bank label, tagged 1, stores 1 in position and searches with
                // titles[1].
                position=(Integer) v.getTag();
                String title = titles[position];
                searchPoi(title);
            }
        });

    }


    /**
     * POI查询结果回调
     *
     * @param result
     */
    public void onGetPoiResult(PoiResult result) {
        // A null result or a not-found code gives a toast and leaves the map as it was.
        if (result == null
                || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(this, "未找到结果", Toast.LENGTH_LONG)
                    .show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Clearing the map removes the earlier overlay and also the village marker from
            // onCreate before the new markers are added. zoomToSpan then fits the view to the new
            // markers.
            mBaiduMap.clear();
            MyPoiOverlay overlay = new MyPoiOverlay(mBaiduMap);
            // The overlay becomes the marker click listener, so taps on its markers reach
            // onPoiClick.
            mBaiduMap.setOnMarkerClickListener(overlay);
            overlay.setData(result, position, latLng);
            overlay.addToMap();
            overlay.zoomToSpan();
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

            // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
            String strInfo = "在";
            // For suggested cities A and B the toast reads 在A,B,找到结果, with each city followed by a
            // comma. Error codes other than the three checked here end the method without any
            // message.
            for (CityInfo cityInfo : result.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += "找到结果";
            Toast.makeText(this, strInfo, Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * POI详情检索回调
     *
     * @param poiDetailResult
     */
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        // Any error code gives the apology toast; otherwise the place is shown as name: address.
        if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT)
                    .show();
        } else {
            Toast.makeText(this, poiDetailResult.getName() + ": " + poiDetailResult.getAddress(), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    private class MyPoiOverlay extends PoiOverlay {
        public MyPoiOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public boolean onPoiClick(int index) {
            super.onPoiClick(index);
            // The index is the tapped marker's position in the overlay's result list. Its uid
            // drives a detail search answered in onGetPoiDetailResult, and returning true marks
            // the tap as handled.
            PoiInfo poi = getPoiResult().getAllPoi().get(index);
            mSearch.searchPoiDetail((new PoiDetailSearchOption())
                    .poiUid(poi.uid));
            return true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onDestroy() {
        // 释放POI检索对象
        mSearch.destroy();
        mMapView.onDestroy();
        super.onDestroy();
    }

}
