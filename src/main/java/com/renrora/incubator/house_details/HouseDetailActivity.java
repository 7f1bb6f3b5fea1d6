/*
 * Shows one listing, for sale when frg_type is 1 and for rent otherwise, and handles the user's
 * actions on it. onCreate binds views and calls getData. Its response handler fills the detail
 * texts, stores owner, village, price and coordinates, and ends by calling initView, which adds
 * the price and recommendation fragments, places the map preview and lays out the bottom bar. Each
 * user action first passes UserManager.gotoLogin, then changes flags that refreshBottomView and
 * refreshAttentionView turn into button text and visibility. Owner voice clips are prepared on a
 * worker thread, which shares the activity lock with the main-thread handler that closes players.
 */
package com.renrora.incubator.house_details;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.obrorex.house.R;
import com.litesuits.common.assist.Check;
import com.litesuits.common.utils.ObjectUtils;
import com.orhanobut.logger.Logger;
import com.renrora.ZwyOSInfo;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.api.HouseRentingApi;
import com.renrora.incubator.api.HouseScheduleApi;
import com.renrora.incubator.api.HouseSellingApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.base.ImageAdapter;
import com.renrora.incubator.base.ShareActivity;
import com.renrora.incubator.base.ZwyAsynTaskThread;
import com.renrora.incubator.base.ZwyMediaPlayer;
import com.renrora.incubator.bean.HouseDetailInfo;
import com.renrora.incubator.bean.ImagesEntity;
import com.renrora.incubator.dialog.CustomDialog;
import com.renrora.incubator.dialog.ShareDialog;
import com.renrora.incubator.dialog.TimerDialog;
import com.renrora.incubator.dialog.UndoDialog;
import com.renrora.incubator.my.holder.HouseImageHolderView;
import com.renrora.incubator.my_signing.SignDetailActivity;
import com.renrora.incubator.my_signing.SignRentContractActivity;
import com.renrora.incubator.user.UserManager;
import com.renrora.incubator.utils.RongIMUtil;
import com.renrora.incubator.utils.TimeUtils;
import com.renrora.viewcontrol.IRefresh;
import com.renrora.viewcontrol.SimpleViewControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房源详情页
 */
public class HouseDetailActivity extends ShareActivity implements View.OnClickListener {
    private BaiduMap mBaiduMap;
    /**
     * The house's map point. It stays null when the response gave 0 for lat or lng, or nothing
     * parsable, and lookAtRim passes it on as it is.
     */
    private LatLng latLng;
    private MapView mMapView;
    /**
     * Filled as a string from the response's village id. initOther, lookAtVillage and
     * concernVillage read it, so they depend on a completed load.
     */
    private String villageID;//小区ID
    private String houseID;//房源ID
    /**
     * Starts as the area extra and is overwritten with the acreage from each response, before
     * initOther passes it to the recommendation fragment.
     */
    private String area;
    /**
     * The listing kind from the intent. A value of 1 selects the selling API, the 万 price and the
     * sale-only parts; every other value takes the rent branch.
     */
    private int frg_type;
    private ImageAdapter adapter;
    private BaseApi api;


    @InjectView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;//顶部轮播图
    @InjectView(R.id.txt_price)
    TextView txtPrice;//售价

    @InjectView(R.id.appointments_type)
    TextView appointmentsType;//是否能预约
    @InjectView(R.id.attention_image)
    ImageView attentionImage;
    @InjectView(R.id.bmapView)
    MapView bmapView;
    @InjectView(R.id.ll_mapview)
    LinearLayout llMapview;
    @InjectView(R.id.mapView)
    ImageView dmapView;
    @InjectView(R.id.framelayout_village_rim)
    LinearLayout framelayoutVillageRim;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;

    @InjectView(R.id.txt_addrs)
    TextView txtAddrs;//地址
    @InjectView(R.id.txt_house_num)
    TextView txtHouseNum;//房源编号
    @InjectView(R.id.txt_house_area)
    TextView txtHouseArea;//面积
    @InjectView(R.id.txt_price_textway)
    TextView txtPriceTextway;//单价
    @InjectView(R.id.txt_house_unit_price)
    TextView txtHouseUnitPrice;//单价
    @InjectView(R.id.txt_house_taxtype)
    TextView txtHouseTaxtype;//支付方式
    @InjectView(R.id.txt_house_type)
    TextView txtHouseType;//房间格局
    @InjectView(R.id.txt_house_floor)
    TextView txtHouseFloor;//楼层
    @InjectView(R.id.txt_house_orientation)
    TextView txtHouseOrientation;//朝向
    @InjectView(R.id.txt_house_spruce)
    TextView txtHouseSpruce;//装修

    @InjectView(R.id.txt_floor_house_num)
    TextView txtFloorHouseNum;//楼层内房源数
    @InjectView(R.id.txt_stairs_num)
    TextView txtStairsNum;//梯户比例
    @InjectView(R.id.txt_age_appliance)
    TextView txtAgeAppliance;//年代
    @InjectView(R.id.txt_appliance)
    TextView txtAppliance;//年代
    @InjectView(R.id.txt_type)
    TextView txtType;//住宿性质
    @InjectView(R.id.txt_house_appointment)
    TextView txtHouseAppointment;
    @InjectView(R.id.txt_house_appointment_supplement)
    TextView txtHouseAppointmentSupplement;

    @InjectView(R.id.img_avatar)
    ImageView imgAvatar; //业主头像
    @InjectView(R.id.voice_image)
    ImageView voiceImage; //业主语音图标
    @InjectView(R.id.txt_house_profile)
    TextView txtHouseProfile;//业主说
    @InjectView(R.id.textView)
    TextView textView;
    @InjectView(R.id.rating_bar)
    RatingBar ratingBar;//房子评分
    @InjectView(R.id.txt_look_num)
    TextView txtLookNum;//看房次数

    @InjectView(R.id.txt_evaluate_num)
    TextView txtEvaluateNum;//评论数
    @InjectView(R.id.txt_attention_num)
    TextView txtAttentionNum;//关注数
    @InjectView(R.id.txt_village_name2)
    TextView txtVillageName2;//底部小区名称
    @InjectView(R.id.village_attention_image)
    ImageView villageAttentionImage;//关注小区image
    @InjectView(R.id.village_attention_text)
    TextView villageAttentionText;

    @InjectView(R.id.txt_plate)
    TextView txtPlate;//板块
    @InjectView(R.id.ll_button)
    LinearLayout llButton;

    @InjectView(R.id.defaultImageview)
    ImageView defaultImageview;

    /**
     * ButterKnife.inject must run before getData, because getData puts tvTag1 to tvTag5 into
     * tagmaps and wraps the view field in a SimpleViewControl. The voice worker thread is created
     * and started here, and playVoice relies on it running.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_detail);
        ButterKnife.inject(this);
        houseID = getStringExtra("houseID");
        area = getStringExtra("area");

        frg_type = getIntExtra("frg_type");

        getData();
        mAyscTask = new ZwyAsynTaskThread(this.toString());
        mAyscTask.start();
    }

    /**
     * Runs each time the activity becomes visible, including on return from the signing, image or
     * village screens, and scrolls the page back to the top.
     */
    @Override
    protected void onStart() {
        super.onStart();
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Called only from the end of the detail response handler, so villageName and the other
     * response fields are already set when the title, fragments and bottom bar are built.
     */
    private void initView() {
        getHeadBar().setCenterTitle(villageName);
        txtVillageName2.setText(villageName);
        getHeadBar().getRightViewContainer().setBackgroundResource(R.drawable.icon_share_selector);
        getHeadBar().setRightOnClickListner(this);
        initOther();

        refreshBottomView();
    }

    /**
     * Builds the two child fragments and the static map preview from response values. It must run
     * after onSucess has stored villageID, lat, lng, price and area.
     */
    private void initOther() {
        final View framelayout_recommend = findViewById(R.id.framelayout_recommend);
        // The recommendation container is hidden now and made visible by the delayed task below.
        framelayout_recommend.setVisibility(View.GONE);

        RecommendFragment frg2 = new RecommendFragment();//推荐房源
        Bundle b2 = new Bundle();
        b2.putString("from", "house");
        b2.putString("houseID", houseID);
        b2.putString("villageID", villageID);
        b2.putDouble("lat", lat);
        b2.putDouble("lng", lng);
        b2.putString("price", price);
        b2.putString("area", area);
        b2.putInt("houseType", frg_type);
        frg2.setArguments(b2);

        PriceHouseFragment frg1 = new PriceHouseFragment();//价格房
        Bundle b1 = new Bundle();
        b1.putString("from", "house");
        b1.putString("houseID", houseID);
        b1.putString("villageID", villageID);
        frg1.setArguments(b1);

        // commitAllowingStateLoss lets the transaction go through even if the response arrives
        // after the activity has saved its state, at the cost of the transaction not being part of
        // that saved state.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.framelayout_price_house, frg1)
                .replace(R.id.framelayout_recommend, frg2)
                .commitAllowingStateLoss();

        //init BaiduMap
        mMapView = (MapView) findViewById(R.id.bmapView);
        // The map is a non-interactive preview: gestures, zoom and scale controls are off and the
        // view is disabled. The full map is reached through lookAtRim.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.getUiSettings().setAllGesturesEnabled(false);
        mMapView.showScaleControl(false);
        mMapView.setSelected(false);
        mMapView.setClickable(false);
        mMapView.setEnabled(false);
        mMapView.showZoomControls(false);
        // Zero in either coordinate counts as no location. For example, lat 31.2 with lng 0 gives
        // latLng null, so no camera move and no marker are made.
        if (lat != 0 && lng != 0) {
            latLng = new LatLng(lat, lng);
        } else latLng = null;

        if (latLng != null) {
        // Centers the map at zoom 16 and places the current-position icon at the house
        // coordinates.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 16.0f);
        mBaiduMap.animateMapStatus(mapStatusUpdate);
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_current_position));
        mBaiduMap.addOverlay(option);
        }

        //延迟显示推荐房源并回到顶部
        new Handler().postDelayed(new Runnable() {
            // Runs on the main thread 3000 ms after initOther. The scroll reset follows the
            // visibility change, so the page is at the top once the recommendations appear.
            @Override
            public void run() {
                framelayout_recommend.setVisibility(View.VISIBLE);
                scrollView.smoothScrollTo(0, 0);
            }
        }, 3000);
    }

    /**
     * One handler serves every detail load: the first request, refreshData and the retry from
     * SimpleViewControl all reuse it.
     */
    private SimpleHttpResponHandler<HouseDetailInfo> simpleHttpResponHandler;
    /**
     * Filled from the detail response. price holds the total price for sales and the rent
     * otherwise, both as text.
     */
    private String userID, price, villageCover, ownerID, ownerName;
    boolean isSign;//是否签约
    /**
     * isSign means getIsSign is 1 and isSignOk means it is 2, so at most one of the two is true.
     * isSchedule and isFinishSeeHouse are set from 1-valued flags in the same response.
     */
    boolean isSignOk;
    boolean isSchedule;
    boolean isFinishSeeHouse;
    @InjectView(R.id.tv_signing)
    TextView tvSigning;//签约
    @InjectView(R.id.tv_mark)
    TextView tvMark;//标记看房
    @InjectView(R.id.tv_appointment)
    TextView tvAppointment;//预约看房

    @InjectView(R.id.view_signing)
    TextView viewSigning;

    @InjectView(R.id.rl_button)
    RelativeLayout rlButton;

    @InjectView(R.id.bottom_line)
    View bottomLine;
    @InjectView(R.id.attention_view)
    LinearLayout attentionView;

    @InjectView(R.id.view)
    RelativeLayout view;

    /**
     * 获取房源的详情数据
     */
    private void getData() {
        // userID is read once per getData, and every later request in this activity sends this
        // stored value.
        userID = UserManager.INSTANCE.getUserID();

        // The first five entries of the hosueTags array become the keys for the five tag views.
        // Each label in a response must equal one of these strings to find its view.
        String[] ss = getResources().getStringArray(R.array.hosueTags);
        tagmaps = new HashMap<>();
        tagmaps.clear();
        tagmaps.put(ss[0], tvTag1);
        tagmaps.put(ss[1], tvTag2);
        tagmaps.put(ss[2], tvTag3);
        tagmaps.put(ss[3], tvTag4);
        tagmaps.put(ss[4], tvTag5);


        simpleHttpResponHandler = new MySimpleHttpResponHandler<HouseDetailInfo>() {
            @Override
            public void onSucess(Map<String, String> headers, final HouseDetailInfo houseDetailInfo) {
                super.onSucess(headers, houseDetailInfo);

                // The status flags are set before any view work, so the setTextClickable calls
                // below and refreshBottomView, reached through initView, see the current values.
                isSign = houseDetailInfo.getIsSign() == 1;
                isSignOk = houseDetailInfo.getIsSign() == 2;
                isSchedule = houseDetailInfo.getIsSchedule() == 1;
                isFinishSeeHouse = houseDetailInfo.getIsFinishSeeHouse() == 1;
                // The int overload handles the sign state. Its owner check still sees the ownerID
                // of any earlier load, because ownerID is assigned a few lines below;
                // refreshBottomView repeats that check later with the new value.
                setTextClickable(tvSigning, houseDetailInfo.getIsSign());
                setTextClickable(tvMark, isFinishSeeHouse);
                setTextClickable(tvAppointment, isSchedule);

                villageCover = houseDetailInfo.getVillageCover();
                ownerID = houseDetailInfo.getOwnerId();
                ownerName = houseDetailInfo.getOwnerName();
                villageName = houseDetailInfo.getVillageName();

                // A follow state of 1 means followed; any other value counts as not followed.
                houseConcerned = houseDetailInfo.getIsConHouse() == 1;
                villageConcerned = houseDetailInfo.getIsConVillage() == 1;
                // For a sale, the total price is shown with the 万 suffix and the consulting block
                // is shown. For a rent, the rent is shown with 元 and that block is hidden.
                if (frg_type == 1) {
                    txtPrice.setText(houseDetailInfo.getTotalPrice() + "万");
                    price = houseDetailInfo.getTotalPrice() + "";
                    viewConsult.setVisibility(View.VISIBLE);
                } else {
                    txtPrice.setText(houseDetailInfo.getRent() + "元");
                    price = houseDetailInfo.getRent();
                    viewConsult.setVisibility(View.GONE);
                }
                area = "" + houseDetailInfo.getAcreage();
                String[] appts = getResources().getStringArray(R.array.appointmentsType);
                // appointmentsType 1 to 3 maps to array index 0 to 2. For example, 2 gives num 1,
                // which shows appts[1] and the supplement built from the appointment date and
                // time. Values outside 1 to 3 leave both appointment texts unchanged.
                int num = houseDetailInfo.getAppointmentsType() - 1;
                if (num >= 0 && num <= 2) {
                    appointmentsType.setText(appts[num]);
                    txtHouseAppointment.setText(appts[num]);
                }
                if (num == 1) {
                    txtHouseAppointmentSupplement.setText
                            (" (我" + houseDetailInfo.getAppointDate() + " " + houseDetailInfo.getAppointTime() + "在家，你可以过来看房)");

                }
                if (num == 0) {
                    txtHouseAppointmentSupplement.setText
                            (" (我现在在家，你可以过来看房)");
                }
                if (num == 2) {
                    txtHouseAppointmentSupplement.setText
                            (" (我不确定几点有空，请先预约)");
                }
                // Each label from the response turns on the tag view mapped to it in tagmaps.
                // Views for labels not in the response keep their current visibility.
                for (String label : houseDetailInfo.getLabels()) {
                    tagmaps.get(label).setVisibility(View.VISIBLE);
                }
                txtAddrs.setText("" + houseDetailInfo.getAddress());
                txtPlate.setText(houseDetailInfo.getPlate());
                txtHouseNum.setText("" + houseDetailInfo.getSequence());
                txtHouseArea.setText(houseDetailInfo.getAcreage() + "m² ");

                if (frg_type == 1) {
                    txtPriceTextway.setText("单价：");
                    txtHouseUnitPrice.setVisibility(View.VISIBLE);
                    txtHouseTaxtype.setVisibility(View.GONE);
                    // With no unit price in the response, it is computed as total price divided by
                    // acreage. For example, 300 over 100 gives 3.0 and the text 3.0万元/m². An
                    // acreage of 0 gives 0.0 without dividing.
                    String munitPrice = houseDetailInfo.getUnitPrice();
                    if (TextUtils.isEmpty(munitPrice)) {
                        double price = Double.parseDouble(houseDetailInfo.getTotalPrice());
                        double acreage = Double.parseDouble(houseDetailInfo.getAcreage());
                        double unitPrice = 0;
                        if (acreage != 0) {
                            unitPrice = price / acreage;
                        }
                        munitPrice = unitPrice + "";
                    }

                    txtHouseUnitPrice.setText(munitPrice + "万元/m²");
                    txtAgeAppliance.setText("年代：");
                    txtAppliance.setText("" + houseDetailInfo.getHouseTime());
                } else {
                    txtPriceTextway.setText("支付方式：");
                    txtHouseUnitPrice.setVisibility(View.GONE);
                    txtHouseTaxtype.setVisibility(View.VISIBLE);
                    // Sale and rent share txtAppliance: a sale shows the house year and a rent
                    // shows the appliance entry picked by index. An index outside its array leaves
                    // the previous text.
                    String[] taxes = getResources().getStringArray(R.array.TaxesWay);
                    if (houseDetailInfo.getTaxesWay() < taxes.length && houseDetailInfo.getTaxesWay() >= 0)
                        txtHouseTaxtype.setText(taxes[houseDetailInfo.getTaxesWay()]);


                    String[] appliances = getResources().getStringArray(R.array.Appliance);
                    if (houseDetailInfo.getAppliance() < appliances.length && houseDetailInfo.getAppliance() >= 0)
                        txtAppliance.setText(appliances[houseDetailInfo.getAppliance()]);

                }
                // A type index outside the Type array falls back to the fixed text 普通住宅.
                String[] types = getResources().getStringArray(R.array.Type);
                if (houseDetailInfo.getType() < types.length && houseDetailInfo.getType() >= 0)
                    txtType.setText(types[houseDetailInfo.getType()]);
                else {
                    txtType.setText("普通住宅");
                }

                txtHouseType.setText(houseDetailInfo.getBedroom() + "室" + houseDetailInfo.getDrawingRoom() + "厅" + houseDetailInfo.getToilet() + "卫");
                txtHouseFloor.setText(houseDetailInfo.getCurrentfloor() + "/" + houseDetailInfo.getTotalFloor());
                txtHouseOrientation.setText("" + houseDetailInfo.getOrientation());
                //装修情况
                if (houseDetailInfo.getSpruce() == 1) {
                    txtHouseSpruce.setText("普通");
                } else if (houseDetailInfo.getSpruce() == 2) {
                    txtHouseSpruce.setText("精装修");
                } else if (houseDetailInfo.getSpruce() == 3) {
                    txtHouseSpruce.setText("毛坯");
                } else if (houseDetailInfo.getSpruce() == 4) {
                    txtHouseSpruce.setText("豪装");
                }
                txtFloorHouseNum.setText("" + houseDetailInfo.getFloorNum());
                txtStairsNum.setText("" + houseDetailInfo.getStairsNum());
                // An empty owner text is replaced by a fixed placeholder message.
                if (TextUtils.isEmpty(houseDetailInfo.getOwnerText()))
                    txtHouseProfile.setText("业主很懒，什么都没说");
                else
                    txtHouseProfile.setText("" + houseDetailInfo.getOwnerText());
                // The icon is shown only when a voice URL exists. The listener is attached in both
                // cases and passes the URL captured from this response to playVoice.
                if (!TextUtils.isEmpty(houseDetailInfo.getOwnerVoice()))
                    voiceImage.setVisibility(View.VISIBLE);
                else voiceImage.setVisibility(View.GONE);
                voiceImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playVoice(houseDetailInfo.getOwnerVoice());
                    }
                });
                //显示评分
                float level = Float.parseFloat(houseDetailInfo.getAvgLevel());
                ratingBar.setRating(level);
                ratingBar.setClickable(false);
                txtLookNum.setText("" + houseDetailInfo.getSeeHouseCount());
                txtEvaluateNum.setText("" + houseDetailInfo.getEvaluateCount());
                txtAttentionNum.setText("" + houseDetailInfo.getAttentionCount());


                //顾问贷款//置业顾问
                loanCommEntity = houseDetailInfo.getLoanComm();
                traderCommEntity = houseDetailInfo.getTraderComm();

                // Coordinates are parsed from their string form. A null becomes the text null,
                // which fails to parse; the catch then keeps the earlier lat and lng, 0 on the
                // first load, so the map shows no point.
                try {
                    lat = Double.parseDouble("" + houseDetailInfo.getLat());
                    lng = Double.parseDouble("" + houseDetailInfo.getLng());

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // villageID is stored before initView because initOther passes it to both
                // fragments.
                villageID = "" + houseDetailInfo.getVillageId();
                final List<ImagesEntity> imagesEntities = houseDetailInfo.getImages();
                // With no images, the placeholder image replaces the banner.
                if (!imagesEntities.isEmpty())
                    initConvenientBanner(imagesEntities);
                else {
                    defaultImageview.setVisibility(View.VISIBLE);
                    convenientBanner.setVisibility(View.GONE);
                }
                // initView runs last, after every field that the fragments, the map and the bottom
                // bar read has been set.
                initView();

            }
        };

        // The view control takes the view field and its parent, which has to be a FrameLayout for
        // this cast. Its refresh callback retries the same request through refreshData.
        SimpleViewControl<HouseDetailInfo> viewControl = new SimpleViewControl<>((FrameLayout) view.getParent(), view);
        viewControl.setRefresh(new IRefresh() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        simpleHttpResponHandler.setViewContorl(viewControl);

        refreshData();
    }

    /**
     * Acts only when the flag is true and the view is tvMark or tvAppointment: it sets the done
     * text and disables clicks. A false flag never re-enables anything.
     */
    private void setTextClickable(TextView view, boolean isSign) {

        if (isSign && view == tvMark) {
            view.setText("已完成");
            view.setClickable(false);
        }
        if (isSign && view == tvAppointment) {
            view.setText("已预约");
            view.setClickable(false);
        }

    }

    /**
     * A value of 1 marks the sign button as applied and disables it. A value of 2 swaps the action
     * bar llButton for the viewSigning label. Separately, a viewer whose user id equals ownerID
     * has rlButton hidden.
     */
    private void setTextClickable(TextView view, int isSign) {
        if (isSign == 1) {
            view.setText("已申请");
            view.setClickable(false);
        }
        if (isSign == 2) {
            llButton.setVisibility(View.GONE);
            viewSigning.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(ownerID) && ownerID.equals(UserManager.INSTANCE.getUserID())) {
            rlButton.setVisibility(View.GONE);
            rlButton.setVisibility(View.GONE);
        }

    }

    /**
     * Picks the selling or renting detail call by frg_type and starts it with the shared handler.
     * Each success re-runs all of onSucess, including initView.
     */
    private void refreshData() {
        BaseApi api;
        if (frg_type == 1) {
            api = HouseSellingApi.getHouseDetail(this, userID, houseID, simpleHttpResponHandler);
        } else {
            api = HouseRentingApi.getHouseDetail(this, userID, houseID, simpleHttpResponHandler);
        }
        api.start();
    }

    /**
     * Sizes the banner to the screen width at a 4:3 ratio, so a width of 1080 gives a height of
     * 1080 * 3 / 4 = 810. It then binds the image entities and the two indicator drawables.
     */
    void initConvenientBanner(final List<ImagesEntity> imagesEntities) {
        defaultImageview.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ZwyOSInfo.getPhoneWidth(), (ZwyOSInfo.getPhoneWidth() * 3 / 4));
        convenientBanner.setLayoutParams(params);
        convenientBanner.setVisibility(View.VISIBLE);
        convenientBanner.setPages(
                new CBViewHolderCreator<HouseImageHolderView>() {
                    @Override
                    public HouseImageHolderView createHolder() {
                        return new HouseImageHolderView();
                    }
                }, imagesEntities)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setOnItemClickListener(new OnItemClickListener() {
                    // On a tap, the shared imageUrls and textUrls lists are cleared and refilled
                    // from all entities, so the image viewer gets the full set and starts at the
                    // tapped position.
                    @Override
                    public void onItemClick(int position) {
                        imageUrls.clear();
                        textUrls.clear();
                        for (ImagesEntity entitry : imagesEntities
                                ) {
                            imageUrls.add(entitry.getUrl());
                            textUrls.add(entitry.getName());
                        }
                        Intent intent = new Intent(getActivity(), ImageDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("imageUrls", imageUrls);
                        bundle.putStringArrayList("textUrls", textUrls);
                        bundle.putInt("position", position);
                        bundle.putInt("type", 0);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
    }

    //分享
    @Override
    public void onClick(View v) {
        showShareDialog();
    }

    @Override
    public void showShareDialog() {
        String tag2;
        if (frg_type == 1) tag2 = "，直联业主佣金仅需2998元";
        else tag2 = "，直联房东免中介费，快速线上签约";
        final String shareContent = villageName + " " + txtHouseArea.getText().toString() + txtPrice.getText().toString() + tag2 + ",快去看看吧!"; //分享文字
        final ShareDialog dialog = new ShareDialog(this);
        dialog.setItem1Onclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWechat(getString(R.string.share_url), getString(R.string.app_share_title), shareContent, true);
                dialog.dismiss();
            }
        });
        dialog.setItem2Onclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWechat(getString(R.string.share_url), getString(R.string.app_share_title), shareContent, false);
                dialog.dismiss();
            }
        });
        dialog.setItem3Onclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareQQ(getString(R.string.app_name), getString(R.string.share_url), getString(R.string.app_share_title), shareContent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //房东信息：房屋描述，业主说：语音播放
    //房屋评分
    @InjectView(R.id.c)
    TextView c;
    @InjectView(R.id.d)
    TextView d;
    @InjectView(R.id.e)
    TextView e;

    /**
     * Worker thread for voice setup, started in onCreate and quit in onDestroy.
     */
    ZwyAsynTaskThread mAyscTask;
    /**
     * The current player. It is replaced on each new playback, so the code that touches it
     * synchronizes on the activity.
     */
    ZwyMediaPlayer mStreamPlay = new ZwyMediaPlayer();
    /**
     * Main-thread handler: message 1 closes the current player under the activity lock. Other
     * codes, such as the 0 sent on prepare, do nothing here.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                synchronized (HouseDetailActivity.this) {
                    mStreamPlay.ensuareClose(mStreamPlay);
                }
            }
        }
    };
    /**
     * Path of the voice currently playing or being prepared, or null. A second tap with the same
     * path is read as a stop request.
     */
    String play_voice_path;

    /**
     * A tap on the voice that is playing clears the path and closes the player through the
     * handler. Any other path, including the null sent from onPause, goes to the worker, which
     * closes the existing player before setting up a fresh one, so one player at most is active.
     */
    private void playVoice(final String voice_path) {
        synchronized (this) {
        if (play_voice_path != null && play_voice_path.equals(voice_path)) { //点击已进入播放状态,点击switch off
            play_voice_path = null;
            mHandler.sendEmptyMessage(1);
            return;
        }
        }

        // Setup runs on the worker thread while holding the activity lock, the same lock the
        // handler takes to close a player. So a close cannot run in the middle of replacing
        // mStreamPlay.
        mAyscTask.execRunnable(new Runnable() {
            @Override
            public void run() {
                synchronized (HouseDetailActivity.this) {
                play_voice_path = voice_path;
                String path = voice_path;
                mStreamPlay.ensuareClose(mStreamPlay);
                mStreamPlay = new ZwyMediaPlayer();
                // A failing data source clears the playing path, so the next tap tries again, and
                // is told to the user unless it is the null of onPause. The old player is already
                // closed by then.
                try {
                    mStreamPlay.setDataSource(path);
                    mStreamPlay.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            play_voice_path = null;
                            mHandler.sendEmptyMessage(1);
                            if (path != null) {
                                showToast("播放失败");
                            }
                        }
                    });
                    return;
                }

                mStreamPlay.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {  //音乐文件准备好了.
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Playback starts only if the player is still present and its state field
                        // is not 2. Otherwise the player is released without playing.
                        if (mStreamPlay != null && mStreamPlay.state != 2) {
                            mHandler.sendEmptyMessage(0);
                            mStreamPlay.start();
                        } else {
                            mStreamPlay.release();
                        }
                    }
                });

                mStreamPlay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {   //音乐正常播放完毕
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // After normal completion the player is released here and the path is
                        // reset on the main thread, so the next tap starts the voice again instead
                        // of being read as a stop.
                        mStreamPlay.release();

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                play_voice_path = null;
                                mHandler.sendEmptyMessage(1);
                            }
                        });
                    }
                });
                }
            }
        });
    }

    //顶部小区名
    @InjectView(R.id.txt_village_name)
    TextView txtVillageName;

    @InjectView(R.id.ll_tag_list)
    LinearLayout llTagList;
    /**
     * 置业顾问
     */
    @InjectView(R.id.btn_consult_loan)
    RelativeLayout btnConsultLoan;
    @InjectView(R.id.btn_consult_trade)
    RelativeLayout btnConsultTrade;
    @InjectView(R.id.linearlayout_detail)
    LinearLayout linearlayoutDetail;
    @InjectView(R.id.m)
    TextView m;
    @InjectView(R.id.framelayout_price_house)
    FrameLayout framelayoutPriceHouse;
    @InjectView(R.id.framelayout_recommend)
    FrameLayout framelayoutRecommend;

    /**
     * Empty until the detail response arrives. The title, the village label, the share text and
     * the village screens all use it.
     */
    private String villageName = "";

    /**
     * 联系业主状态
     */
    @InjectView(R.id.btn_connect)
    Button btnConnect;
    @InjectView(R.id.btn_appointment)
    Button btnAppointment;
    @InjectView(R.id.tv_connect)
    TextView tvConnect;
    @InjectView(R.id.tv_tag1)
    TextView tvTag1;
    @InjectView(R.id.tv_tag2)
    TextView tvTag2;
    @InjectView(R.id.tv_tag3)
    TextView tvTag3;
    @InjectView(R.id.tv_tag4)
    TextView tvTag4;
    @InjectView(R.id.tv_tag5)
    TextView tvTag5;
    /**
     * Maps tag text to tag view; getData rebuilds it on each call.
     */
    private HashMap<String, TextView> tagmaps;

    /**
     * Reused for every banner tap and rebuilt from scratch each time before being passed to the
     * image viewer.
     */
    ArrayList<String> imageUrls = new ArrayList<>();
    ArrayList<String> textUrls = new ArrayList<>();

    /**
     * Stops the banner rotation, stops voice playback by sending a null path through playVoice,
     * and pauses the map, pairing with the map calls in onResume and onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();
        convenientBanner.stopTurning();
        playVoice(null);
        if (!Check.isNull(mMapView)) {
            mMapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner rotation resumes with 5000 as the interval each time the activity comes to the
        // front.
        convenientBanner.startTurning(5000);
        if (!Check.isNull(mMapView)) {
            mMapView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the voice thread once the close that onPause queued has run.
        mAyscTask.quitSafely();
        if (!Check.isNull(mMapView)) {
            mMapView.onDestroy();
        }
    }

    //关注状态
    private Boolean houseConcerned = false, villageConcerned = false;

    /**
     * 0 stands for no coordinate; initOther checks for it before placing the marker.
     */
    double lat = 0, lng = 0;

    @OnClick(R.id.attention_view)
    void concernHouse() {
        // The click path shows the request result; connectOwner and the appointment dialog call
        // the overload with false instead.
        concernHouse(true);
    }

    /*
    * @param isShow:是否显示提示消息
    * */
    void concernHouse(boolean isShow) {
        // The request is sent only when gotoLogin returns false; the same guard opens every user
        // action in this activity.
        if (!UserManager.INSTANCE.gotoLogin(this)) {
            SimpleHttpResponHandler<Object> simpleHttpResponHandler = new MySimpleHttpResponHandler<Object>() {
                @Override
                public void onSucess(Map<String, String> headers, String info) {
                    super.onSucess(headers, info);
                    // The flag flips only on a successful response. The whole bottom bar is then
                    // recomputed, because following changes which bar refreshBottomView shows.
                    houseConcerned = !houseConcerned;
                    refreshBottomView();

                }
            };
            String type;
            // Type 1 asks to follow and type 2 to unfollow, chosen from the state before the
            // request. The request goes through HouseSellingApi with frg_type passed along, for
            // both sale and rent.
            if (!houseConcerned) type = "1";
            else type = "2";
            if (isShow) {
                SimpleToastViewContorl<Object> simpleToastViewContorl = new SimpleToastViewContorl<>(this);
                simpleHttpResponHandler.setViewContorl(simpleToastViewContorl);
            }

            BaseApi api = HouseSellingApi.concernHouse(getActivity(),
                    userID, houseID, type, frg_type, simpleHttpResponHandler);
            api.start();
        }
    }

    /**
     * Each follow indicator shows the filled icon and 已关注 when its flag is true, and otherwise the
     * empty icon and 未关注.
     */
    void refreshAttentionView() {
        if (houseConcerned) {
            attentionImage.setImageResource(R.drawable.icon_attention);
            attentionText.setText("已关注");
        } else {
            attentionImage.setImageResource(R.drawable.icon_attention_null);
            attentionText.setText("未关注");
        }
        if (villageConcerned) {
            villageAttentionImage.setImageResource(R.drawable.icon_attention);
            villageAttentionText.setText("已关注");
        } else {
            villageAttentionImage.setImageResource(R.drawable.icon_attention_null);
            villageAttentionText.setText("未关注");
        }
    }

    @InjectView(R.id.view_consult)
    LinearLayout viewConsult;

    /**
     * Later checks override earlier ones: the default bar choice comes first, then the signed
     * state, then the owner check. For example, an owner viewing a signed house first gets
     * viewSigning shown by isSignOk, then hidden again by the owner block, so no bottom controls
     * remain.
     */
    void refreshBottomView() {
        refreshAttentionView();
        //按钮显示

        if (houseConcerned || isSign || isSchedule || isFinishSeeHouse) {
            // Any earlier interaction (followed, applied to sign, scheduled or viewed) switches
            // from the first-contact bar rlButton to the full action bar llButton.
            llButton.setVisibility(View.VISIBLE);
            rlButton.setVisibility(View.GONE);
        } else {
            llButton.setVisibility(View.GONE);
            rlButton.setVisibility(View.VISIBLE);
        }
        if (isSign) {
            tvSigning.setText("已申请");
            tvSigning.setClickable(false);
        } else {

            // Sale listings label the button as a signing appointment, and rent listings as direct
            // signing.
            if (frg_type == 1) tvSigning.setText("预约签约");
            else tvSigning.setText("签约");
        }

        if (isSchedule) {
            tvAppointment.setText("已预约");
        } else {
            tvAppointment.setText("预约看房");
        }
        if (isFinishSeeHouse) {
            tvMark.setText("已看房");
        } else {
            tvMark.setText("标记看房");
        }
        if (isSign) {
        }
        if (isSignOk) {
            rlButton.setVisibility(View.GONE);
            llButton.setVisibility(View.GONE);
            viewSigning.setVisibility(View.VISIBLE);
            viewSigning.setText("已签约");

        }
        if (!TextUtils.isEmpty(ownerID) && ownerID.equals(UserManager.INSTANCE.getUserID())) {
            rlButton.setVisibility(View.GONE);
            llButton.setVisibility(View.GONE);
            viewSigning.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
            attentionView.setVisibility(View.GONE);
        }


    }

    private HouseDetailInfo.LoanCommEntity loanCommEntity;
    private HouseDetailInfo.TraderCommEntity traderCommEntity;

    @OnClick(R.id.btn_consult_loan)
    void consult_loan() {

        // loanCommEntity comes from the last detail response, so this button depends on a
        // completed load. The chat receives the advisor id converted to text.
        if (!UserManager.INSTANCE.gotoLogin(this)) {
            RongIMUtil.INSTANCE.startPrivateChat(this, loanCommEntity.getLoanId() + "", loanCommEntity.getLoanName(), null);

        }
    }

    @OnClick(R.id.btn_consult_trade)
    void consult_trade() {

        if (!UserManager.INSTANCE.gotoLogin(this)) {
            RongIMUtil.INSTANCE.startPrivateChat(this, traderCommEntity.getTraderId() + "", traderCommEntity.getTraderName(), null);
        }
    }


    @OnClick(R.id.framelayout_village_rim)
    void lookAtRim() {
        Intent intent = new Intent(this, VillageRimActivity.class);
        // latLng is null when the response had no usable coordinates, and it is passed on that
        // way.
        intent.putExtra("latlng", latLng);
        intent.putExtra("villageName", villageName);
        startActivity(intent);
    }

    @OnClick(R.id.linearlayout_detail)
    void lookAtVillage() {
        Intent intent = new Intent(getActivity(), VillageDetailActivity.class);
        intent.putExtra("villageID", villageID);
        intent.putExtra("villageName", villageName);
        intent.putExtra("houseID", houseID);
        startActivity(intent);
    }

    //小区关注
    @InjectView(R.id.village_attention_view)
    LinearLayout villageAttentionView;

    @InjectView(R.id.a)
    TextView a;
    @InjectView(R.id.attention_text)
    TextView attentionText;
    @InjectView(R.id.b)
    TextView b;

    @OnClick(R.id.village_attention_view)
    void concernVillage() {
        concernVillage(true);
    }

    void concernVillage(boolean flag) {
        // Follows the same follow and unfollow pattern as concernHouse, keyed by villageID. On
        // success the server message is also shown as a toast, and only the indicators are
        // refreshed, because the village follow state takes no part in the bottom bar rules.
        if (!UserManager.INSTANCE.gotoLogin(this)) {
            SimpleHttpResponHandler simpleHttpResponHandler = new MySimpleHttpResponHandler<Object>() {
                @Override
                public void onSucess(Map<String, String> headers, String info) {
                    super.onSucess(headers, info);
                    showToast(info);

                    villageConcerned = !villageConcerned;
                    refreshAttentionView();
                }
            };
            String type;
            if (!villageConcerned) type = "1";
            else type = "2";
            if (flag) {
                SimpleToastViewContorl simpleToastViewContorl = new SimpleToastViewContorl(this, false);
                simpleHttpResponHandler.setViewContorl(simpleToastViewContorl);
            }
            BaseApi api = HouseSellingApi.concernVillage(getActivity(),
                    userID, villageID, type, simpleHttpResponHandler);
            api.start();
        }
    }

    @OnClick({R.id.btn_connect, R.id.tv_connect})
    void connectOwner() {
        if (!UserManager.INSTANCE.gotoLogin(this)) {
            // Opens the chat with the owner first, then quietly follows the house if it is not
            // followed yet.
            RongIMUtil.INSTANCE.startPrivateChat(this, ownerID, ownerName, null);
            if (!houseConcerned) {
                concernHouse(false);
            }
        }
    }

    /**
     * 标记看房
     */
    @OnClick(R.id.tv_mark)
    void markRead() {
        if (!UserManager.INSTANCE.gotoLogin(this)) {
            showConfirmDialog();
        }

    }

    /**
     * 签约
     */
    @OnClick(R.id.tv_signing)
    void signing() {
        if (!UserManager.INSTANCE.gotoLogin(this)) {
            // Sale and rent open different signing screens, both with request code 201. The rent
            // screen also receives status -1.
            if (frg_type == 1) {
                Intent intent = new Intent(this, SignDetailActivity.class);
                intent.putExtra("from", "house_detail");
                intent.putExtra("identity", 0);
                intent.putExtra("houseID", houseID);
                startActivityForResult(intent, 201);
            } else {
                Intent intent = new Intent(this, SignRentContractActivity.class);
                intent.putExtra("identity", 0);
                intent.putExtra("status", -1);
                intent.putExtra("houseID", houseID);
                startActivityForResult(intent, 201);
            }

        }

    }


    @Override //签约页返回后更新签约按钮状态
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked: a 202 from any returning screen marks the sign button
        // as applied through the int overload. isSign itself is not changed here.
        if (resultCode == 202) {
            setTextClickable(tvSigning, 1);
        }

    }

    /**
     * 预约看房按钮
     */
    @OnClick({R.id.btn_appointment, R.id.tv_appointment})
    void appointmentHouse() {
        if (!UserManager.INSTANCE.gotoLogin(this)) {

            ArrayList<String> mlist1 = new ArrayList<>();
            // Seven date entries for offsets 0 to 6, each built from TimeUtils month, day and
            // weekday with the same offset.
            for (int i = 0; i < 7; i++) {
                mlist1.add(TimeUtils.getMonth(i) + "月" + TimeUtils.getDayOfMonth(i) + "日("
                        + TimeUtils.getDayString(i) + ")");

            }
            ArrayList<String> mlist2 = new ArrayList<>();
            // Hours 8 to 20, giving 13 entries from 8:00 to 20:00.
            for (int i = 8; i < 21; i++) {
                mlist2.add(i + ":00");
            }

            dialog = new TimerDialog(this, mlist1, mlist2);
            dialog.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDate = dialog.getSelectData();
                    Logger.i("dialog--getSelectData::" + mDate);
                    // The selection must pass TimeUtils.isAfter with 1 before anything is sent. If
                    // it fails, a toast is shown and the dialog stays open.
                    if (TimeUtils.isAfter(mDate, 1)) {
                        confirmViewHouse(mDate);
                        if (!houseConcerned) concernHouse(false);
                        dialog.dismiss();
                    } else {
                        showToast(R.string.appointment_alter);
                    }
                }
            });
            dialog.show();


        }
    }

    /**
     * 预约确认要看房
     */
    private void confirmViewHouse(String data) {

        // Success shows the confirmation dialog, marks the appointment button as done and switches
        // to the full action bar; isSchedule keeps its loaded value.
        SimpleHttpResponHandler<Object> simpleHttpResponHandler = new MySimpleHttpResponHandler<Object>() {
            @Override
            public void onSucess(Map<String, String> headers, String info) {
                super.onSucess(headers, info);
                showAlterDialog();//显示信息框
                setTextClickable(tvAppointment, true);
                llButton.setVisibility(View.VISIBLE);
                rlButton.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                showToast(message);
            }
        };
        SimpleToastViewContorl<Object> simpleToastViewContorl = new SimpleToastViewContorl<>(this, false);
        simpleHttpResponHandler.setViewContorl(simpleToastViewContorl);

        BaseApi api = HouseSellingApi.viewHouse(getActivity(),
                data, houseID, simpleHttpResponHandler);
        api.start();


    }

    private void showAlterDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setTitle("成功发出预约请求");
        builder.setMessage("请等待业主确认看房时间");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        Dialog dialog = builder.create();
        dialog.show();
    }




    private void showConfirmDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("确认是否已完成看房？");
        // The button labelled 取消 only closes the dialog. The one labelled 确定, set as the negative
        // button, sends the finished-viewing request.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {


            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The label changes to 已看房 before the request is sent. Only a success disables the
                // button through setTextClickable and opens the evaluation dialog, with the
                // returned info as its second argument.
                tvMark.setText("已看房");
                SimpleHttpResponHandler simpleHttpResponHandler = new MySimpleHttpResponHandler() {
                    @Override
                    public void onSucess(Map headers, String info) {
                        super.onSucess(headers, info);

                        setTextClickable(tvMark, true);

                        //上传成功后，去评论
                        showDialog(houseID, info);

                    }
                };
                SimpleToastViewContorl simpleToastViewContorl = new SimpleToastViewContorl(getActivity());
                simpleHttpResponHandler.setViewContorl(simpleToastViewContorl);

                HouseScheduleApi api = HouseScheduleApi.finishHouseSchedule
                        (getActivity(), houseID, userID, simpleHttpResponHandler);
                api.start();
                dialog.dismiss();
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Kept as a field so the confirm listener can read the selection from its own dialog; mDate
     * holds the last selection.
     */
    private TimerDialog dialog;
    String mDate;

    private void showDialog(final String houseID, final String signID) {


        // An empty comment shows a reminder and keeps the dialog open. Otherwise the rating is
        // cast to int, so 3.5 becomes 3, and sent with the comment. The dialog closes only after a
        // successful response.
        final UndoDialog dialog = new UndoDialog(this, "2");
        dialog.setOnConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String evaluate = ObjectUtils.nullStrToEmpty(dialog.getEvaluate());//兼容Null情况
                final int rating = (int) dialog.getmRating();
                ObjectUtils.nullStrToEmpty("" + rating);
                SimpleHttpResponHandler simpleHttpResponHandler = new MySimpleHttpResponHandler() {
                    @Override
                    public void onSucess(Map headers, String info) {
                        super.onSucess(headers, info);

                        showToast(info);
                        dialog.dismiss();

                    }
                };

                if (TextUtils.isEmpty(evaluate)) {
                    showToast(R.string.alter_evaluate);
                } else {

                    HouseScheduleApi api = HouseScheduleApi.evaluateHouseSchedule
                            (getActivity(), userID, houseID + "",
                                    signID + "", rating + "", evaluate,
                                    simpleHttpResponHandler);
                    api.start();
                }
            }

        });

        dialog.setOnCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);//点击外部不关闭
        dialog.show();
    }
}
