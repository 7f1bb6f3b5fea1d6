/*
 * Hosts a house search screen that swaps a map child and a list child in one container and keeps
 * the filter state that both children read through getters. Taps on the header open list dialogs
 * or a FilterDialog. Their callbacks write the viewing-time, price, house-type, sort, area and
 * resource-type fields and update the header labels. The getters turn stored labels into "min-max"
 * strings, with 0 marking an open end. Village picks and DataUpdateEvent posts arrive through
 * EventBus and make the current child reload. onCreateView must run before any click handler,
 * because it binds the views, fills imgLists and sets current.
 */
package com.renrora.incubator.buying;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.obrorex.house.R;
import com.litesuits.android.log.Log;
import com.litesuits.common.assist.Check;
import com.renrora.incubator.adapter.FilterUtil;
import com.renrora.incubator.base.DataUpdateEvent;
import com.renrora.incubator.base.ShadowEvent;
import com.renrora.incubator.dialog.FilterDialog;
import com.renrora.incubator.entrust.activity.SearchVillageActivity;
import com.renrora.incubator.entrust.bean.VillageInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;

public class BuyingHouseFragment extends DialogFragment {
    private static final String TAG = "BuyingHouseFragment";
    /**
     * Compared by identity with mapFragment and listFragment everywhere else to decide which
     * dialog to open and which child to reload.
     */
    private Fragment current;  //记录当前显示的Fragment
    private BuyingHouseMapFragment mapFragment;
    private String resourceType;//  资源类型
    private BuyingHouseListFragment listFragment;
    /**
     * The child that changeFragment last made visible. It is hidden before another child is shown.
     */
    Fragment fromFragment;
    @InjectView(R.id.tv_city)
    TextView tvCity;                  //城市
    @InjectView(R.id.et_search)
    TextView etSearch;             //搜索
    @InjectView(R.id.ig_switch)
    TextView igSwitch;            //切换按钮
    @InjectView(R.id.tv_all)
    TextView tvAll;                      //全部
    @InjectView(R.id.tv_price)
    TextView tvPrice;                 //价格
    @InjectView(R.id.tv_house_type)
    TextView tvHouseType;           //户型
    @InjectView(R.id.tv_select)
    TextView tvSelect;                //筛选
    @InjectView(R.id.framelayout)
    FrameLayout framelayout;
    @InjectView(R.id.listview_dialog)
    ListView listviewDialog;
    private Fragment fragment;

    @InjectView(R.id.img_triangle1)
    ImageView imgTriangle1;
    @InjectView(R.id.img_triangle2)
    ImageView imgTriangle2;
    @InjectView(R.id.img_triangle3)
    ImageView imgTriangle3;
    private List<ImageView> imgLists;
    private View viewDialog;
    @InjectView(R.id.delete)
    ImageView delete;
    /**
     * Read from the "frg_type" argument. A value of 1 selects sale labels and the 2000 price
     * ceiling, while 2 selects rent lists.
     */
    private int mfrgType;

    public int getMfrgType() {
        return mfrgType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_house, null);
        ButterKnife.inject(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle without the key gives 1. With no bundle at all the field keeps its default
            // of 0.
            mfrgType = bundle.getInt("frg_type", 1);
        }
        if (mfrgType == 1) {
            tvPrice.setText(R.string.headbar_text2);
        } else {
            tvPrice.setText(R.string.renting_price);
        }

        // The map child is shown first. Its back reference lets it read filters such as getPrice
        // and getKey.
        mapFragment = new BuyingHouseMapFragment();
        mapFragment.setFragment(this);
        changeFragment(mapFragment);
        current = mapFragment;    //标记mapFragment为当前Fragment
        viewDialog = view.findViewById(R.id.view_dialog);
        // Insertion order fixes the showTriangle indexes: 0 for viewing time, 1 for price and 2
        // for house type or sort.
        imgLists = new ArrayList<>();
        imgLists.add(imgTriangle1);
        imgLists.add(imgTriangle2);
        imgLists.add(imgTriangle3);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FilterUtil.INSTACES.initFilter(null);
        FilterUtil.INSTACES.initSubway(null);
    }

    @OnClick(R.id.et_search)
    void searchVillage() {
        Intent intent = createIntent(SearchVillageActivity.class);
        // The same "sell_action" tag is checked in the VillageInfo handler, so only villages
        // picked from this search are applied.
        intent.putExtra("action", "sell_action");
        startActivity(intent);

    }

    //    选中小区后按关键字刷新
    public void onEventMainThread(VillageInfo info) {
        if (!Check.isNull(info)) {    //小区为空不处理
            // Ignored while the current child is not visible. Otherwise the village name becomes
            // the key that getKey returns, the clear button appears and the current child reloads.
            if (current.isVisible() && "sell_action".equals(info.getAction())) {
                etSearch.setText(info.getName());
                key = info.getName();
                delete.setVisibility(View.VISIBLE);
                if (current == mapFragment) {
                    mapFragment.getData();
                } else if (current == listFragment) {
                    listFragment.initFragment();
                }
            }
        }
    }

    public void onEventMainThread(DataUpdateEvent event) {
        // Reloads whichever child is current: the map through getData, the list through
        // initFragment.
        if (!Check.isNull(event)) {
            if (current == mapFragment) {
                mapFragment.getData();
            } else if (current == listFragment) {
                listFragment.initFragment();
            }
        }
    }

    @OnClick(R.id.delete)
    void deletetext() {
        etSearch.setText("");
        key = "";
        delete.setVisibility(View.GONE);
        // The reload happens through the DataUpdateEvent handler above, which the key now being ""
        // affects.
        EventBus.getDefault().post(new DataUpdateEvent());
    }

    @OnClick(R.id.ig_switch)
    void swichFragment() {
        dismissDialog();
        // The list child is built the first time the user switches. Later switches only call
        // setRefresh on the existing one.
        if (Check.isNull(listFragment)) {
            listFragment = new BuyingHouseListFragment();
            listFragment.setFragment(this);
            listFragment.getTag();
        } else {
            listFragment.setRefresh();
        }

        // Toggles between the two children. For example, from the map the list becomes current,
        // and the header then offers sort instead of house type.
        fragment = current == mapFragment ? listFragment : mapFragment;
        current = fragment;
        changeFragment(fragment);
        if (current == mapFragment) {
            tvHouseType.setText(R.string.headbar_text3);
            igSwitch.setText(R.string.headbar_right1);
        } else {
            tvHouseType.setText(R.string.headbar_text6);
            igSwitch.setText(R.string.headbar_right2);
        }
        if (current == mapFragment) {
            igSwitch.setText("列表");
        } else {
            igSwitch.setText("地图");
        }
    }


    private void changeFragment(Fragment toFragment) {
        // Does nothing if the requested child is already the one shown.
        if (toFragment == null || !toFragment.equals(fromFragment)) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            // A child not yet added is added to the container (or replaces its contents on the
            // first call). A child already added is only shown again, which keeps its state.
            if (!toFragment.isAdded()) { //当前要显示的Fragment未添加
                if (fromFragment == null) //还没有Fragment显示
                {
                    // replace: a recreated fragment drops the children that were restored.
                    fragmentTransaction.replace(R.id.framelayout, toFragment).commit();
                } else {
                    fragmentTransaction.hide(fromFragment).add(R.id.framelayout, toFragment).commit();
                }
            } else {//当前要显示的Fragment已经添加,就直接显示吧
                fragmentTransaction.hide(fromFragment).show(toFragment).commit();
            }
            // Recorded so the next switch knows which child to hide.
            fromFragment = toFragment;
        }
    }


    private String villageId;

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    /**
     * 看房时间参数
     */
    private String bespeakType = "0";

    public String getBespeakType() {
        return bespeakType;
    }

    /**
     * 价格参数
     */
    private String price;

    /**
     * Rewrites the stored label in place and returns it. For example, "50万以下" keeps the digits
     * "50" and becomes "0-50", "200万以上" becomes "200-0" and "全部" becomes "0-0". Labels without
     * those words come back unchanged, and a value already converted is not changed by later
     * calls.
     */
    public String getPrice() {
        if (price != null) {
            String regEx = "[^0-9]";
            Pattern p = Pattern.compile(regEx);
            String digits = p.matcher(price).replaceAll("").trim();
            if (price.contains("以上")) {
                price = digits + "-0";
            }
            if (price.contains("以下")) {
                price = "0-" + digits;
            }
            if (price.contains("全部")) {
                price = "0-0";
            }
        }
        return price;
    }

    /**
     * 面积参数
     */
    private String arear;

    /**
     * Replaces the 500 ceiling with an open end. "200-500" becomes "200-0", and a range starting
     * at 500 becomes "500-0". A value with a dash must have text on both sides, or bounds[1] throws.
     */
    public String getArear() {
        if (!TextUtils.isEmpty(arear) && arear.contains("-")) {
            String[] bounds = arear.split("-");
            if ("500".equals(bounds[1])) {
                arear = bounds[0] + "-0";
            }
            if ("500".equals(bounds[0])) {
                arear = "500-0";
            }
        }
        return arear;
    }

    /**
     * 户型参数
     */
    private String houseTypeID;

    public String getHouseTypeID() {
        return houseTypeID;
    }

    /**
     * 地铁参数
     */
    private String subwayID;
    //地铁站参数
    private String subwaySiteID;

    public String getSubwayID() {
        return subwayID;
    }

    public String getSubwaySiteID() {
        return subwaySiteID;
    }

    /**
     * 路段地址参数
     */
    private String addressID;

    public String getAddressID() {
        return addressID;
    }

    /**
     * 关键字搜索参数
     */
    private String key;

    public String getKey() {
        return key;
    }

    /**
     * 排序
     */
    private String sortID = "0";

    public String getSortID() {
        return sortID;
    }

    public String getResourceType() {
        // Clears a "0" from the filter dialog to an empty string and keeps the cleared value in
        // the field.
        if ("0".equals(resourceType)) {
            resourceType = "";
        }
        return resourceType;
    }


    /**
     * One list shared by all three header dialogs. Each handler clears and refills it before
     * passing it to openDialog.
     */
    ArrayList<NameValuePair> list = new ArrayList<>();


    @OnClick(R.id.tv_all)
    void showAll(final TextView textView) {
        list.clear();
        list.addAll(FilterUtil.INSTACES.getFilterTimeList());

        openDialog(textView, list, new DialogFragment.Adapter.CallBack() {
            @Override
            public void call(NameValuePair nameValuePair, View v) {
                // Stores the item's value as the parameter. The label shows the item's name, or
                // the placeholder again when "全部" is chosen.
                bespeakType = nameValuePair.getValue();
                if (nameValuePair.getName().equals("全部")) {
                    textView.setText("看房时间");
                } else {
                    textView.setText(nameValuePair.getName());
                }
            }
        }, viewDialog);
        showTriangle(0);
        // Posted after the dialog opens, together with the triangle marking which header item it
        // belongs to.
        EventBus.getDefault().post(new ShadowEvent(true));
    }

    @OnClick(R.id.tv_price)
    void showPrice(final TextView textView) {
        list.clear();
        if (mfrgType == 2){
            list.addAll(FilterUtil.INSTACES.getFilterRentingPriceList());
        }else{
            list.addAll(FilterUtil.INSTACES.getFilterPriceList());
        }

        openDialog(textView, list, new DialogFragment.Adapter.CallBack() {
            @Override
            public void call(NameValuePair nameValuePair, View v) {
                // Stores the display name, not the value. getPrice later turns that name into a
                // "min-max" string.
                price = nameValuePair.getName();
                if (price.equals("全部")) {
                    if (mfrgType == 2){
                        textView.setText("租金");
                    }else{
                        textView.setText("售价");
                    }
                } else {
                    textView.setText(nameValuePair.getName());
                }
            }
        }, viewDialog);
        showTriangle(1);
        EventBus.getDefault().post(new ShadowEvent(true));
    }

    /**
     * Hides all three markers and then shows only the one at index. The index must be 0, 1 or 2,
     * matching imgLists.
     */
    private void showTriangle(int index) {
        for (ImageView view : imgLists) {
            view.setVisibility(View.INVISIBLE);
        }
        imgLists.get(index).setVisibility(View.VISIBLE);

    }

    // 地图页选户型,列表页选排序
    @OnClick(R.id.tv_house_type)
    void showHouseType(final TextView textView) {
        list.clear();
        // On the map page this header item filters by house type. On the list page it sets the
        // sort order, but both use marker 2.
        if (current == mapFragment) {
            list.addAll(FilterUtil.INSTACES.getFilterHouseTypeList());
            openDialog(textView, list, new DialogFragment.Adapter.CallBack() {
                @Override
                public void call(NameValuePair nameValuePair, View v) {
                    houseTypeID = nameValuePair.getValue();
                    String name = nameValuePair.getName();
                    if ("全部".equals(name)) {
                        textView.setText("户型");
                    } else {
                        textView.setText(nameValuePair.getName());
                    }
                }
            }, viewDialog);
        } else if (current == listFragment) {
            list.addAll(FilterUtil.INSTACES.getFilterSortList());
            openDialog(textView, list, new DialogFragment.Adapter.CallBack() {
                @Override
                public void call(NameValuePair nameValuePair, View v) {
                    sortID = nameValuePair.getValue();
                    String name = nameValuePair.getName();
                    if ("全部".equals(name)) {
                        textView.setText("排序");
                    } else {
                        textView.setText(nameValuePair.getName());
                    }
                }
            }, viewDialog);
        }
        showTriangle(2);
        EventBus.getDefault().post(new ShadowEvent(true));
    }

    private FilterDialog dialog;
    FilterDialog.OnFilterDataChangedListener listener = new FilterDialog.OnFilterDataChangedListener() {
        // 资源类型
        @Override
        public void onResourceTypeChanged(int mresourceType) {
            // Stored as a numeric string. getResourceType turns "0" into an empty string.
            resourceType = String.valueOf(mresourceType);
            Log.i("FilterDialog:resourceType  == ", resourceType);
        }

        // 户型
        @Override
        public void onHouseTypeIDChanged(int mhouseTypeID) {
            houseTypeID = String.valueOf(mhouseTypeID);

            // The id is used as an index into the house type list, so it must fall within that
            // list's range. The label changes only while the map is shown.
            if (current == mapFragment) {
                tvHouseType.setText(FilterUtil.INSTACES.getFilterHouseTypeList().get(mhouseTypeID).getName());
            }
        }
        // 价格
        @Override
        public void onPriceChanged(String mprice) {
            price = mprice;
            // The value must contain a dash with text after it, or bounds[1] throws.
            String[] bounds = mprice.split("-");
            String unit = "";
            String priceCeiling = "";
            if (mfrgType == 1){
                unit = "万";
                priceCeiling = "2000";
            }else{
                unit = "";
                priceCeiling = "25000";
            }
            // For sale, "0-2000" becomes "全部", "0-300" becomes "300万以下", "500-2000" becomes
            // "500万以上" and "100-300" stays as it is. For rent the ceiling is 25000 and no unit is
            // added.
            if (bounds[0].equals("0") && bounds[1].equals(priceCeiling)) {
                price =  "全部";
            } else if (bounds[0].equals("0")) {
                price = bounds[1] + unit+"以下";
            } else if (bounds[1].equals(priceCeiling)) {
                price = bounds[0] +unit+"以上";
            }
            // The label shown is the converted form, which getPrice can turn back into "0-300"
            // style ranges.
            tvPrice.setText(price);
            Log.i("FilterDialog:price == ", price);
        }
        // 面积
        @Override
        public void onAreaChanged(String marea) {
            arear = marea;
            Log.i("FilterDialog:arear == ", arear);
        }
    };

    /**
     * The ceilings match those in onPriceChanged and getArear: 2000 for sale, 25000 for rent and
     * 500 for area. The slider steps are 20, 100 and 10.
     */
    private static final int AREA_DIMENSION = 10;// 面积范围间隔
    private static final int PRICE_RENT_DIMENSION = 100; // 租房范围间隔
    private static final int PRICE_SELL_DIMENSION = 20; // 售房房范围间隔
    private static final int AREA_HIGN = 500;
    private static final int PRICE_RENT_HIGN = 25000;
    private static final int PRICE_SELL_HIGH = 2000;
    @OnClick(R.id.tv_select)
    void showSelect() {
        dismissDialog();
        // A new dialog is built on every tap.
        FilterDialog dialog = new FilterDialog(getActivity());
        dialog.setCanceledOnTouchOutside(true);
        if(mfrgType == 1){
            dialog.setPriceSum(PRICE_SELL_HIGH, PRICE_SELL_DIMENSION);
            dialog.setPriceUnit("售价(万元)");
        }else{
            dialog.setPriceSum(PRICE_RENT_HIGN, PRICE_RENT_DIMENSION);
            dialog.setPriceUnit("租金(元)");
        }
        dialog.setAreaSum(AREA_HIGN, AREA_DIMENSION);
        // The current filter strings are passed in so the dialog opens with the earlier choices
        // already selected.
        dialog.setData(mfrgType,price, houseTypeID, arear, resourceType);
        dialog.setOnFilterDataChangedListener(listener);
        dialog.show();
        Log.i("FilterDialog:setData == ", "price::" + price + "  area::" + arear);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views after the view hierarchy is destroyed. The filter fields keep
        // their values.
        ButterKnife.reset(this);
    }

    LatLng minCoords;
    LatLng maxCoords;

    public LatLng getMaxCoords() {
        return maxCoords;
    }

    public LatLng getMinCoords() {
        return minCoords;
    }

    /**
     * Stores the map's bounding corners for the children to read. The log line runs only when both
     * corners are present.
     */
    public void setCoords(LatLng minCoords, LatLng maxCoords) {
        this.minCoords = minCoords;
        this.maxCoords = maxCoords;
        if (minCoords != null && maxCoords != null){
            Log.i(TAG, "minCoords:" + minCoords.toString() + "||minCoords:" + maxCoords.toString());
        }
    }
}
