/*
 * Shows one residential community's details: it reads the community id, house id and name from the
 * launching intent, fetches the community record, then fills the text fields, image banner and
 * follow state. onCreate only starts the request, and the success callback alone calls initOther,
 * so latLng and mMapView stay unset until the first response arrives. initOther then loads two
 * listing fragments and a static map. The follow button flips villageConcerned through a second
 * request and redraws through refreshAttentionView. The activity's pause, resume and destroy
 * callbacks are passed on to the map view.
 */
package com.renrora.incubator.house_details;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.obrorex.house.R;
import com.litesuits.common.assist.Check;
import com.renrora.ZwyOSInfo;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.api.HouseSellingApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.bean.HouseDetailInfo;
import com.renrora.incubator.bean.VillageDetailInfo;
import com.renrora.incubator.my.holder.VillageImageHolderView;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.user.UserManager;
import com.renrora.viewcontrol.IRefresh;
import com.renrora.viewcontrol.SimpleViewControl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 小区详情页
 */
public class VillageDetailActivity extends SimpleTitleActivity {


    @InjectView(R.id.txt_price)
    TextView txtPrice;
    @InjectView(R.id.txt_addrs)
    TextView txtAddrs;
    @InjectView(R.id.txt_type)
    TextView txtType;
    @InjectView(R.id.txt_house_total)
    TextView txtHouseTotal;
    @InjectView(R.id.txt_floor_space)
    TextView txtFloorSpace;
    @InjectView(R.id.txt_const_area)
    TextView txtConstArea;
    @InjectView(R.id.txt_plot_Ratio)
    TextView txtPlotRatio;
    @InjectView(R.id.txt_greening_Rate)
    TextView txtGreeningRate;
    @InjectView(R.id.txt_parking_Space)
    TextView txtParkingSpace;
    @InjectView(R.id.txt_property_Fee)
    TextView txtPropertyFee;
    @InjectView(R.id.txt_priperty_Company)
    TextView txtPripertyCompany;
    @InjectView(R.id.txt_build_Time)
    TextView txtBuildTime;
    @InjectView(R.id.txt_developers)
    TextView txtDevelopers;
    @InjectView(R.id.txt_desc)
    TextView txtDesc;
    /**
     * This is the scrolling content, and its parent must be a FrameLayout because getData casts it
     * for the loading control.
     */
    @InjectView(R.id.view)
    ScrollView view;
    @InjectView(R.id.village_attention_text)
    TextView villageAttentionText;
    @InjectView(R.id.village_attention_image)
    ImageView villageAttentionImage;
    @InjectView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @InjectView(R.id.defaultImageview)
    ImageView defaultImageview;
    @InjectView(R.id.txt_plate)
    TextView txtPlate;

    /**
     * Stays null until initOther runs, and stays null when either coordinate is zero, so lookAtRim
     * can send a null extra.
     */
    private LatLng latLng;
    private MapView mMapView;
    private BaiduMap mBaiduMap;


    /**
     * Both start at 0, which initOther treats as no location; a failed parse keeps the previous
     * values.
     */
    private double lat, lng;
    private String villageID, villageName;//小区id，小区名称
    private String houseID;//房源ID

    private List<VillageDetailInfo.ImagesEntity> imagesEntityList;
    /**
     * Starts false, and only the detail response or a successful follow request changes it.
     */
    private Boolean villageConcerned = false;//是否已经关注

    /**
     * Reused across banner taps and cleared before each refill, so the list sent to the image
     * screen always matches the current images.
     */
    ArrayList<String> imageUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, because inject looks up every bound id
        // in it.
        setContentView(R.layout.activity_village_detail);
        ButterKnife.inject(this);
        Intent intent = getIntent();
        // When extras are missing, the ids and name stay null, yet the title is still set and the
        // request is still sent with those nulls.
        if (intent != null) {
            houseID = intent.getStringExtra("houseID");
            villageID = intent.getStringExtra("villageID");
            villageName = intent.getStringExtra("villageName");
        }
        getHeadBar().setCenterTitle(villageName);
        getData();
    }


    private void getData() {
        // Read once here, so the refresh callback below repeats the request with this same user
        // id.
        final String userID = UserManager.INSTANCE.getUserID();
        final SimpleHttpResponHandler simpleHttpResponHandler = new MySimpleHttpResponHandler<VillageDetailInfo>() {
            @Override
            public void onSucess(Map<String, String> headers, VillageDetailInfo villageDetailInfo) {
                super.onSucess(headers, villageDetailInfo);
                //是否关注  0未关注，1已关注
                if (villageDetailInfo.getIsCon() == 0) {
                    villageConcerned = false;
                } else {
                    villageConcerned = villageDetailInfo.getIsCon() == 1;
                }
                refreshAttentionView();

                // Appends the unit "元/平" to the average price, and string concatenation turns a
                // null price into the text "null".
                txtPrice.setText(villageDetailInfo.getAvgPrice() + "元/平");
                txtAddrs.setText(villageDetailInfo.getAddress() + "");
                txtPlate.setText(villageDetailInfo.getPlate());
                String[] types = getResources().getStringArray(R.array.Type);
                // Indexes the R.array.Type labels: with a 3-entry array, types 0 to 2 pick a
                // label, while 3 or -1 fall back to "普通住宅".
                if (villageDetailInfo.getType() < types.length && villageDetailInfo.getType() >= 0) {
                    txtType.setText(types[villageDetailInfo.getType()]);
                } else {
                    txtType.setText("普通住宅");
                }
                txtHouseTotal.setText(villageDetailInfo.getHouseTotal() + "");
                txtConstArea.setText(villageDetailInfo.getConstArea() + "");

                txtFloorSpace.setText(villageDetailInfo.getFloorSpace() + "");
                txtPlotRatio.setText(villageDetailInfo.getPlotRatio());
                txtGreeningRate.setText(villageDetailInfo.getGreeningRate());
                txtParkingSpace.setText(villageDetailInfo.getParkingSpace());
                txtPropertyFee.setText(villageDetailInfo.getPropertyFee());
                txtPripertyCompany.setText(villageDetailInfo.getPripertyCompany());
                txtBuildTime.setText(villageDetailInfo.getBuildTime());
                txtDevelopers.setText(villageDetailInfo.getDevelopers());
                txtDesc.setText(villageDetailInfo.getDesc());
                //记录坐标
                try {
                    // Whatever getLat and getLng return is turned into text and parsed; on a
                    // NumberFormatException the old coordinate stays, which is 0 on the first
                    // load.
                    lat = Double.parseDouble(villageDetailInfo.getLat() + "");
                    lng = Double.parseDouble(villageDetailInfo.getLng() + "");
                } catch (java.lang.NumberFormatException e) {
                    e.printStackTrace();
                }
                imagesEntityList = villageDetailInfo.getImages();
                // With images the banner is shown; with none, the default picture is shown and the
                // banner is removed from the layout.
                if (!imagesEntityList.isEmpty()) {
                    initConvenientBanner(imagesEntityList);
                } else {
                    defaultImageview.setVisibility(View.VISIBLE);
                    convenientBanner.setVisibility(View.GONE);
                }
                // Must run after the coordinates are stored above, because the map marker is built
                // from lat and lng.
                initOther();
            }
        };

        // Gives the response handler a view control built from the ScrollView and its FrameLayout
        // parent; the cast fails if the layout changes that container.
        SimpleViewControl<HouseDetailInfo> viewControl = new SimpleViewControl<HouseDetailInfo>((FrameLayout) view.getParent(),
                view);

        // A refresh sends the same detail request with the same handler, so a retry runs the whole
        // success path again, including initOther.
        viewControl.setRefresh(new IRefresh() {
            @Override
            public void onRefresh() {
                BaseApi api = HouseSellingApi.getVillageDetail(getActivity(), userID, villageID, simpleHttpResponHandler);
                api.start();
            }
        });

        simpleHttpResponHandler.setViewContorl(viewControl);

        // First load; nothing after it waits for the result, since all further setup happens in
        // the success callback.
        BaseApi api = HouseSellingApi.getVillageDetail(this, userID, villageID, simpleHttpResponHandler);
        api.start();
    }


    /**
     * 加载同价位房源、推荐房源及小区地图
     */
    private void initOther() {
        // Kept hidden until the delayed task at the end of this method makes it visible.
        final View framelayout_recommend = findViewById(R.id.framelayout_recommend);
        framelayout_recommend.setVisibility(View.GONE);

        RecommendFragment recommendFragment = new RecommendFragment();
        Bundle args = new Bundle();
        args.putString("from", "village");
        args.putString("houseID", houseID);//RecommendFragment
        args.putString("villageID", villageID);//PriceHouseFragment,RecommendFragment
        args.putString("villageName", villageName);//RecommendFragment
        recommendFragment.setArguments(args);

        // RecommendFragment also gets the house id and name, while PriceHouseFragment needs only
        // the community id; both go into one transaction committed with commitAllowingStateLoss,
        // which does not throw if the response arrives after the activity has saved its state.
        PriceHouseFragment priceHouseFragment = new PriceHouseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", "village");
        bundle.putString("villageID", villageID);//PriceHouseFragment,RecommendFragment
        priceHouseFragment.setArguments(bundle);

        // Create new fragment and transaction
        getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_price_house, priceHouseFragment)
                .replace(R.id.framelayout_recommend, recommendFragment)
                .commitAllowingStateLoss();

        //获取地图控件引用
        mMapView = (MapView) findViewById(R.id.bmapView);
        // mMapView is first assigned just above, so the lifecycle callbacks skip the map until
        // this method has run.
        mBaiduMap = mMapView.getMap();
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        // With all gestures off and the zoom and scale controls hidden, the map is a fixed
        // preview.
        uiSettings.setAllGesturesEnabled(false);//禁止地图滑动
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);

        //初始化地图中要显示的内容
        if (lat != 0 && lng != 0) {
            latLng = new LatLng(lat, lng);
        } else {
            latLng = null;
        }
        if (latLng != null) {
        // Centres on the point at zoom level 16, then adds a marker with the current-position
        // icon.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(latLng, 16);
        mBaiduMap.animateMapStatus(u);
        //定义Maker坐标点
        LatLng point = latLng;
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_current_position);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
        }

        // After 3000 ms the recommend frame is shown and the ScrollView is returned to the top.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                framelayout_recommend.setVisibility(View.VISIBLE);
                view.smoothScrollTo(0, 0);
            }
        }, 3000);
    }

    void initConvenientBanner(final List<VillageDetailInfo.ImagesEntity> imagesEntities) {
        defaultImageview.setVisibility(View.GONE);
        // Banner height is three quarters of the phone width, using integer division; for example,
        // a width of 1080 gives a height of 810.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ZwyOSInfo.getPhoneWidth(), ZwyOSInfo.getPhoneWidth() * 3 / 4);
        convenientBanner.setLayoutParams(layoutParams);
        convenientBanner.setVisibility(View.VISIBLE);
        convenientBanner.setPages(new CBViewHolderCreator<VillageImageHolderView>() {
            @Override
            public VillageImageHolderView createHolder() {
                return new VillageImageHolderView();
            }
        }, imagesEntities)
                //设置两个点图片作为翻页指示器,不设置则没有指示器
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Each tap rebuilds the URL list from all images, so the viewer gets every
                        // picture along with the tapped position and type 1.
                        imageUrls.clear();
                        for (VillageDetailInfo.ImagesEntity entitry : imagesEntities) {
                            imageUrls.add(entitry.getUrl());
                        }
                        Intent intent = new Intent(getActivity(), ImageDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("imageUrls", imageUrls);
                        bundle.putInt("position", position);
                        bundle.putInt("type", 1);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
    }
    @OnClick(R.id.village_attention_view)
    void concernVillage() {
        concernVillage(true);
    }

    /**
     * 关注／取消关注小区
     */
    void concernVillage(boolean toast) {
        // When gotoLogin returns true, the method stops without sending a request.
        if (UserManager.INSTANCE.gotoLogin(this)) {
            return;
        }
        SimpleHttpResponHandler simpleHttpResponHandler = new MySimpleHttpResponHandler<Object>() {
            @Override
            public void onSucess(Map<String, String> headers, String info) {
                super.onSucess(headers, info);
                showToast(info);
                // The flag is flipped locally on success instead of being read back from the
                // server, so it assumes the request applied the type chosen below.
                villageConcerned = !villageConcerned;
                refreshAttentionView();
            }
        };
        String type;
        // Sends "1" when the community is not yet followed and "2" when it is, so each tap asks
        // for the opposite of the current state.
        if (!villageConcerned) {
            type = "1";
        } else {
            type = "2";
        }
        // The handler gets a SimpleToastViewContorl only when toast is set; otherwise no view
        // control is attached.
        if (toast) {
            SimpleToastViewContorl simpleToastViewContorl = new SimpleToastViewContorl(this, false);
            simpleHttpResponHandler.setViewContorl(simpleToastViewContorl);
        }
        BaseApi api = HouseSellingApi.concernVillage(getActivity(), UserManager.getInstance().getUserID(), villageID,type, simpleHttpResponHandler);
        api.start();
    }

    /**
     * Sets the icon and label from villageConcerned; it is called after the detail load and after
     * each successful toggle.
     */
    void refreshAttentionView(){
        if(villageConcerned){
            villageAttentionImage.setImageResource(R.drawable.icon_attention);
            villageAttentionText.setText("已关注");
        }else{
            villageAttentionImage.setImageResource(R.drawable.icon_attention_null);
            villageAttentionText.setText("未关注");
        }
    }



    @OnClick(R.id.framelayout_village_rim)
    void lookAtRim() {
        // Passes latLng, which is null until the detail has loaded with nonzero coordinates.
        Intent intent = new Intent(VillageDetailActivity.this, VillageRimActivity.class);
        intent.putExtra("latlng", latLng);
        intent.putExtra("villageName", villageName);
        startActivity(intent);
    }


    @Override//小区地图
    public void onPause() {
        super.onPause();
        // The null check covers a pause that happens before initOther has assigned mMapView.
        if (this.mMapView != null) {
            this.mMapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.mMapView != null) {
            this.mMapView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroy uses the same guard, written with Check.isNull.
        if (!Check.isNull(this.mMapView)) {
            this.mMapView.onDestroy();
        }
    }
}
