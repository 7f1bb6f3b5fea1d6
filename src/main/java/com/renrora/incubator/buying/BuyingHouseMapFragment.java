/*
 * Shows house counts as circle markers on a map, lets the user pick a subway line, and shows the
 * device location. onCreateView sets up the map view, and onActivityCreated then creates the
 * CircleOverlay and loads the first statistics. Each getData call reads filters from the parent
 * fragment and sends them with scope, uniqueId and optional bounds. The reply redraws the circles
 * and briefly shows a total count banner. A marker tap comes back through OnMarcker with a new
 * scope and bounds, reloads, and passes the bounds to the parent, from which the list fragment
 * reads them. The subway dialog switches marker clicks to a bus-line overlay, and cancelling
 * switches them back to the circles.
 */
package com.renrora.incubator.buying;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.BusLineOverlay;
import com.baidu.mapapi.overlayutil.CircleOverlay;
import com.baidu.mapapi.search.busline.BusLineSearch;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.obrorex.house.R;
import com.litesuits.android.log.Log;
import com.litesuits.common.assist.Check;
import com.renrora.BaseFragment;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.incubator.App;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.adapter.FilterUtil;
import com.renrora.incubator.api.HouseSellingApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.bean.HouseMapItem;
import com.renrora.incubator.bean.SubwayHouseDataItem;
import com.renrora.incubator.dialog.SubwayDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyingHouseMapFragment extends BaseFragment implements BaiduMap.OnMapClickListener,
        CircleOverlay.OnMarkerLisener {
    private static final String Tag = "BuyingHouseMapFragment";
    private TextureMapView mMapView;
    private TextView houseCount;
    private TextView viewNoHouseAlert;
    private LinearLayout viewHouseAlert;
    /**
     * Shared by every instance and only raised and logged in onCreateView.
     */
    public static int count = 0;

    private BaiduMap mBaiduMap;

    private BuyingHouseFragment fragment;
    private String[] addrs;
    private int loadIndex = 0;

    private List<PoiInfo> addrlist;
    private List<PoiInfo> addrXilist;
    private String mCityName = "北京";
    private int mlevel;

    private int frgType = 1;
    private List<HouseMapItem> mList;

    private String resourceType;
    private String bespeakType;
    private String price;
    private String arear;
    private String houseTypeID;
    private String subwayID;
    private String subwaySiteID;
    private String addressID;
    private String key;

    /**
     * Replaced on each getData call; the reply it handles fills mList and redraws the circle
     * overlay.
     */
    private SimpleHttpResponHandler<ArrayList<HouseMapItem>> statisticsHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_house_mapview, null);
        mMapView = (TextureMapView) view.findViewById(R.id.bmapView);
        viewHouseAlert = (LinearLayout)view.findViewById(R.id.view_hosue_alert);
        houseCount = (TextView)view.findViewById(R.id.house_count);
        viewNoHouseAlert = (TextView) view.findViewById(R.id.view_no_hosue_alert);
        mBaiduMap = mMapView.getMap();
        count++;
        Log.i("BuyingHouseMapFragment", count + "");
        mMapView.showScaleControl(true);
        mMapView.showZoomControls(false);
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        // Binds the two click handlers after the views above are found; the map itself is read by
        // id, not injected.
        ButterKnife.inject(this, view);
        mAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.textview_fade_anim);
        return view;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = (BuyingHouseFragment) fragment;
    }

    /**
     * All three getData overloads end in getData(String); this one reloads with the current scope.
     */
    public void getData() {
        getData(scope);
    }

    public void getData(int level) {
        getData("" + level);
    }

    LatLng minCoords;
    LatLng maxCoords;
    /**
     * Zoom scope sent with each request; it starts at "1" and is then set by getData or by a
     * marker tap.
     */
    String scope = "1";
    /**
     * overlay must exist before a reply arrives, because both callbacks use it; onActivityCreated
     * creates it before the first call.
     */
    public void getData(String level) {
        if (!Check.isNull(fragment)) {
            key = fragment.getKey();
            bespeakType = fragment.getBespeakType();
            price = fragment.getPrice();
            arear = fragment.getArear();
            houseTypeID = fragment.getHouseTypeID();
            frgType = fragment.getMfrgType();
            resourceType = fragment.getResourceType();
        }
        scope = level;
        Log.i(Tag, "bespeakType:::" + bespeakType);
        Log.i(Tag, "price:::" + price);
        Log.i(Tag, "houseTypeID:::" + houseTypeID);
        mList = new ArrayList<HouseMapItem>();
        statisticsHandler = new MySimpleHttpResponHandler<ArrayList<HouseMapItem>>() {
            @Override
            public void onSucess(Map<String, String> headers, ArrayList<HouseMapItem> houseMapItems) {
                super.onSucess(headers, houseMapItems);

                int count = 0;
                // The total is the sum of item counts over all returned items.
                if(!houseMapItems.isEmpty()) {
                    for (HouseMapItem item : houseMapItems) {
                        count = count + item.getCount();
                    }
                }
                String scount;
                // Totals over 10000 are scaled by 0.0001 and those over 1000 by 0.001, rounded to
                // two places: 12345 gives "1.23" plus the ten-thousand sign, 1500 gives "1.50"
                // plus the thousand sign, 10000 itself falls into the second branch as "10.00",
                // and 1000 stays "1000".
                if(count > 10000) {
                    scount =  getFormatDouble(count * 0.0001) + "万";
                }else if(count > 1000) {
                    scount = getFormatDouble(count * 0.001) + "千";
                }else {
                    scount = count + "";
                }

                houseCount.setText(scount);
                viewNoHouseAlert.setVisibility(View.GONE);
                viewHouseAlert.setVisibility(View.VISIBLE);
                viewHouseAlert.startAnimation(mAnimation);
                // The banner is hidden again 4000 ms after it appears.
                Handler handler = new  Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewHouseAlert.clearAnimation();
                        viewHouseAlert.setVisibility(View.GONE);
                    }
                },4000);
                mList.clear();
                mList.addAll(houseMapItems);
                LatLng latlng = null;
                // If a search key is set, the last item whose name equals it gives the point to
                // centre on; with no match no zoom happens.
                if (!Check.isNull(key) && !Check.isEmpty(key)) {
                    for (HouseMapItem item : mList) {
                        if (key.equals(item.getName())) {
                            latlng = new LatLng(item.getLat(), item.getLng());
                        }
                    }
                }
                showiCircle(mList, latlng, 17);
            }

            @Override
            public void onSucessEmpty(Map<String, String> headers) {
                super.onSucessEmpty(headers);
                viewNoHouseAlert.setVisibility(View.VISIBLE);
                overlay.removeFromMap();
            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("resourceType", resourceType);
        params.put("bespeakType", bespeakType);
        params.put("price", price);
        params.put("arear", arear);
        params.put("houseTypeID", houseTypeID);
        params.put("subwayID", subwayID);
        params.put("subwaySiteID", subwaySiteID);
        params.put("addressID", addressID);
        params.put("key", key);
        params.put("scope", scope);
        params.put("uniqueId", uniqueId);
        // Integer addition runs before string concatenation, so frgType 1 sends status "4".
        params.put("status", frgType + 3 + "");

        if (!Check.isNull(minCoords) && !Check.isNull(maxCoords)) {
            params.put("minCoords", minCoords.latitude + "," + minCoords.longitude);
            params.put("maxCoords", maxCoords.latitude + "," + maxCoords.longitude);
        }
        Log.i("BuyingHouseMapFragment","map:getData" + scope + " :0000000000000000000000");
        BaseApi api = HouseSellingApi.getHouseStatistics(getActivity(), params, statisticsHandler);
        api.start();
    }

    /**
     * BigDecimal with ROUND_HALF_UP keeps exactly two decimals, so 1.5 prints as "1.50".
     */
    private String getFormatDouble(double base) {
        String str = new BigDecimal(base)
                .setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        return str;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        overlay = new CircleOverlay(getActivity(), mBaiduMap);
        overlay.setOnMarckerLisener(this);
        mBaiduMap.setOnMarkerClickListener(overlay);
        // Runs after onCreateView, so mBaiduMap is set before the overlay is built on it and the
        // first load starts.
        getData(scope);
    }

    private Animation mAnimation = null;
    private PoiSearch mSearch = null;
    private BusLineSearch mBusLineSearch = null;
    BusLineOverlay lineOverlay;

    @OnClick(R.id.img_subway)
    void showSubwayDialog() {
        final  SubwayDialog dialog = new SubwayDialog(getActivity());
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked line and station are kept in the fields, so later getData calls also
                // send them.
                subwayID = dialog.getWheel01SelectData();
                subwaySiteID = dialog.getWheel02SelectData();
                dialog.dismiss();
                getSubwayData(subwayID, subwaySiteID);
            }
        });
        dialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeSubwayOverLayout();
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * The station ID is final because the reply handler uses it to decide where to zoom.
     */
    private void getSubwayData(String subwayID, final String subwaySiteID) {
        SimpleHttpResponHandler<ArrayList<SubwayHouseDataItem>> simpleHttpResponHandler = new MySimpleHttpResponHandler<ArrayList<SubwayHouseDataItem>>() {
            @Override
            public void onSucess(Map<String, String> headers, ArrayList<SubwayHouseDataItem> subwayHouseDataItems) {
                super.onSucess(headers, subwayHouseDataItems);
                if (subwayHouseDataItems != null){
                    showSubwayOverLay(subwayHouseDataItems, subwaySiteID);
                }
            }
        };
        // The request uses the same status code as getData, frgType + 3.
        HouseSellingApi api = HouseSellingApi.getHoustStatBySubWay(getActivity(), subwayID, frgType + 3, simpleHttpResponHandler);
        api.start();
    }

    private void removeSubwayOverLayout() {
        if (!Check.isNull(lineOverlay)){
            lineOverlay.removeFromMap();
        }
        // Gives marker clicks back to the circle overlay that was replaced in showSubwayOverLay.
        mBaiduMap.setOnMarkerClickListener(overlay);
    }

    private void showSubwayOverLay(ArrayList<SubwayHouseDataItem> subwayItems, String subwaySiteID) {
        // Created on the first subway result. While a line is shown, marker clicks go to the line overlay.
        if (Check.isNull(lineOverlay) || mSearch == null || mBusLineSearch == null){
            lineOverlay = new BusLineOverlay(getActivity(), mBaiduMap);
            mSearch = PoiSearch.newInstance();
            mBusLineSearch = BusLineSearch.newInstance();

        }
        mBaiduMap.setOnMarkerClickListener(lineOverlay);
        // Old line data is cleared before the new items are added, so only one line shows.
        lineOverlay.removeFromMap();
        lineOverlay.setData(subwayItems);
        lineOverlay.addToMap();
        // "-1" as the station ID fits the whole line in view; otherwise the view zooms to level 17
        // at that station's stored position.
        if ("-1".equals(subwaySiteID)){
            lineOverlay.zoomToSpan();
        }else {
            LatLng latLng = FilterUtil.INSTACES.getSubwaySiteLatLng(subwaySiteID);
            Log.i("BuyingHouseMapFragment", subwaySiteID + latLng.latitude + "----lan:" + latLng.longitude);
            lineOverlay.zoomToSpan(latLng, 17);
        }
    }

    @OnClick(R.id.img_location_right)
    void showLocation() {


        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,false, BitmapDescriptorFactory
                .fromResource(R.drawable.icon_current_position)));
        mBaiduMap.setMyLocationEnabled(true);
        // Each tap stops any previous client, then builds and starts a new one with the same
        // listener. Fixes repeat every 1000 ms in bd09ll, the map's coordinate type.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        mLocClient = new LocationClient(App.getContext());
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();



    }
    LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();
    boolean isFirstLoc = true;
    String uniqueId;
    @Override
    public void OnMarcker(String markerID, String mscope, LatLng mminCoords, LatLng mmaxCoords) {
        this.uniqueId = markerID;
        this.scope = mscope;
        this.minCoords = mminCoords;
        this.maxCoords = mmaxCoords;
        getData(this.scope);
        if (minCoords != null && maxCoords != null ){
            Log.i("BuyingHouseMapFragmentMap:","minCoords:"+mminCoords.toString() + "||minCoords:"+mmaxCoords.toString());
            // The list fragment reads these bounds from the parent the next time it rebuilds its
            // parameters.
            fragment.setCoords(minCoords,maxCoords);
        }

    }

    /**
     * Clears old circles before adding new ones; the tag is the current frgType.
     */
    private void showiCircle(List<HouseMapItem> list, LatLng latlng, float zoom) {

        overlay.removeFromMap();
        overlay.setTag(frgType);
        overlay.setData(list);
        overlay.addToMap();
        if (!Check.isNull(latlng)) {
            overlay.zoomToSpan(latlng, zoom);
        }
    }
    CircleOverlay overlay;

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    @Override
    public void onPause() {
        // The map view gets the fragment's pause and resume calls; hiding it while paused and
        // showing it on resume goes with that.
        mMapView.setVisibility(View.INVISIBLE);
        mMapView.onPause();
        // Needs setFragment to have been called, as does onResume.
        Log.i(Tag, fragment.getMfrgType() + "----onPause");
        super.onPause();
    }

    @Override
    public void onResume() {

        mMapView.setVisibility(View.VISIBLE);
        mMapView.onResume();
        Log.i(Tag, fragment.getMfrgType() + "---onResume");
        super.onResume();
    }

    @Override
    public void onDestroy() {
        Log.i(Tag, "onDestroy");
        if (mLocClient != null) {
            mLocClient.stop();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        if (mBusLineSearch != null) {
            mBusLineSearch.destroy();
        }
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        super.onDestroy();
    }

    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.i(Tag, "location");
            if (location == null || mMapView == null)
                return;
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(0).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatusUpdateFactory.newLatLng(ll);
                if (!Check.isNull(ll)) {
                    overlay.zoomToSpan(ll, 17);
                }
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

}
