/*
 * Lists up to three nearby or recommended houses for a house or a village. onCreate reads the
 * arguments; when "from" is "house" it also keeps location, price, area and house type.
 * onCreateView binds the views and shows a three-way sort bar only in the house case. It also
 * builds the adapter and a SimpleListControl that receives the results and stretches the list to
 * fit its rows. Both onStart and every sort click call getData, which builds the parameters and
 * starts either the recommendation or the surroundings request; both feed the same list control.
 */
package com.renrora.incubator.house_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obrorex.house.R;
import com.litesuits.android.log.Log;
import com.renrora.BaseFragment;
import com.renrora.BaseRadioGroup;
import com.renrora.incubator.adapter.HouseProfileAdapter;
import com.renrora.incubator.api.HouseSellingApi;
import com.renrora.incubator.bean.SellHouseItem;
import com.renrora.viewcontrol.SimpleListControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 周边房源，推荐
 */
public class RecommendFragment extends BaseFragment {
    // 1.声明界面需要的变量
    @InjectView(R.id.head_item1)
    TextView headItem1;
    @InjectView(R.id.head_item2)
    TextView headItem2;
    @InjectView(R.id.head_item3)
    TextView headItem3;
    @InjectView(R.id.rl_item3)
    RelativeLayout rlItem3;
    @InjectView(R.id.listview_recomm)
    ListView listviewRecomm;

    @InjectView(R.id.recomment_title)
    FrameLayout recommentTitle;

    /**
     * Decides the sort bar, the adapter constructor and which request getData starts.
     */
    private boolean FROM_HOUSE;
    private String houseID;
    private String villageID;
    private String villageName;
    private SimpleListControl<SellHouseItem> simpleListControl;

    private HouseProfileAdapter adapter;

    private double lat;
    private double lng;
    private String price;
    private String area;
    /**
     * Defaults to 1 if the argument is missing; read only in the house case.
     */
    private int houseType;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("RecommendFragment", "onCreate");
        Bundle bundle = getArguments();

        String from = bundle.getString("from"); // 标识：house,village
        // The constant-first equals is null-safe, so a missing "from" falls into the village
        // branch.
        if ("house".equals(from)) {
            FROM_HOUSE = true;
            lat = bundle.getDouble("lat");
            lng = bundle.getDouble("lng");
            price = bundle.getString("price");
            area = bundle.getString("area");
            houseType = bundle.getInt("houseType", 1);
        } else {
            FROM_HOUSE = false;
        }
        // Read in both cases. houseID and villageID go into every request; villageName goes only
        // to the adapter.
        houseID = bundle.getString("houseID");
        villageID = bundle.getString("villageID");
        villageName = bundle.getString("villageName");


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载布局
        Log.i("RecommendFragment", "onCreateView");
        View view = View.inflate(getActivity(), R.layout.module_recommend, null);
        // Must run before any bound field is used, since it fills headItem1 through
        // recommentTitle.
        ButterKnife.inject(this, view);

        // 如果是房源就显示排序栏（三种排序），否则隐藏
        if (FROM_HOUSE) {
            recommentTitle.setVisibility(View.VISIBLE);
            headItem1.setText(R.string.fragment_recommend_item1);
            headItem2.setText(R.string.fragment_recommend_item2);
            rlItem3.setVisibility(View.VISIBLE);
            headItem3.setText(R.string.fragment_recommend_item3);
            // 初始化排序type

            BaseRadioGroup radioGroup = new BaseRadioGroup();

            headItem1.setOnClickListener(radioGroup);
            // Each tag is the sort type sent as the "type" parameter. Item1's "1" is also the
            // default sort.
            headItem1.setTag("1");  // 当前的类型
            headItem2.setOnClickListener(radioGroup);
            headItem2.setTag("0");
            headItem3.setOnClickListener(radioGroup);
            headItem3.setTag("2");
            // Each click passes the clicked item's tag to getData as the sort type.
            radioGroup.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 只有点击排序出发此事件，根据该排序取服务器获取数据，，
                    getData(v.getTag().toString());
                }
            });
            // sortType is set here as well, so the first onStart requests the same sort that is
            // shown as selected.
            radioGroup.selectView(headItem1);
            sortType = "1";
            // 初始化adaper

            adapter = new HouseProfileAdapter(houseType, getActivity(), villageName);
        } else {
            recommentTitle.setVisibility(View.GONE);
            // 初始化adaper
            adapter = new HouseProfileAdapter(getActivity(), villageName);
        }


        // 初始化listViewControl
        adapter.setCount(3);

        // The list's parent must be a FrameLayout or this cast throws. adapter.setCount(3) matches
        // the "pageSize" of 3 sent in getData.
        simpleListControl = new SimpleListControl<SellHouseItem>((FrameLayout) listviewRecomm.getParent(),
            listviewRecomm, adapter) {

            @Override
            public void onSucess(Map<String, String> headers, ArrayList<SellHouseItem> data) {
                super.onSucess(headers, data);
                // 解决listview嵌套scrollview
                if (listviewRecomm != null) {
                    // The null check skips resizing when a reply arrives after reset has cleared
                    // the field.
                    setListViewHeightBasedOnChildren(listviewRecomm);
                }

            }
        };

        // Empty and error states show neither an image nor a refresh action.
        simpleListControl.getSimpleViewControl().hideEmptyImage(); //不显示图片
        simpleListControl.getSimpleViewControl().hideEmptyRefresh();
        simpleListControl.getSimpleViewControl().hideExceptionRefresh();

        // Keeps focus off the row contents.
        listviewRecomm
            .setItemsCanFocus(false);

        return view;
    }


    @Override
    public void onStart() {
        // Runs on every start and refetches with the sort that was last requested.
        super.onStart();
        Log.i("RecommendFragment", "onStart");
        // 获取数据（默认排序）
        getData(sortType);

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("RecommendFragment", "onResume");
    }


    /**
     * Holds the most recently started request; each getData call replaces it.
     */
    HouseSellingApi api;
    String tag;
    /**
     * The last requested sort, reused by onStart. It starts as "1", item1's type.
     */
    private String sortType = "1";

    // 根据排序的类型，重新获取服务器数据
    private void getData(String type) {
        // Recorded before the request so a later onStart repeats this sort. Only the first page of
        // three items is requested, and in the village case the type is stored but not sent.
        sortType = type;
        HashMap<String, String> params = new HashMap<>();
        params.put("houseID", houseID);
        params.put("villageID", villageID);
        params.put("pageSize", "3");
        params.put("currentPage", "1");

        if (FROM_HOUSE) {// 如果点击房源就需要

            // Numbers are sent as text through string joining, so 31.2 becomes "31.2".
            params.put("lat", lat + "");  // 纬度
            params.put("lng", lng + ""); // 经度
            params.put("price", price);  // 价格
            params.put("area", area); // 面积
            params.put("type", type);
            params.put("houseType", houseType + "");
            // 分页
            api = HouseSellingApi.recommendHouseList(getActivity(), params, simpleListControl);
        } else {
            // 如果点击小区就不需要

            // 分页
            api = HouseSellingApi.getSurroundList(getActivity(), params, simpleListControl);
        }
        // Both requests report to simpleListControl, so results land in the same list and adapter.
        api.start();
    }


    /**
     * Sets the list height to the sum of its rows' heights plus the dividers between rows.
     * Example: 3 rows of 120 px with 2 px dividers give 360 + 2 × 2 = 364 px; an empty adapter
     * gives 0.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {//listAdapter.getCount()返回数据项的数目
            // A null convertView makes the adapter build a fresh view for each row just for
            // measuring.
            View listItem = listAdapter.getView(i, null, listView);
            // A measure spec of 0 is UNSPECIFIED, so each row reports its natural height without a
            // width limit.
            listItem.measure(0, 0);       //计算子项View的宽高
            totalHeight += listItem.getMeasuredHeight();  //统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Math.max keeps the divider count at 0 instead of -1 when there are no rows.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        //listView.getDividerHeight()获取子项间分隔符占用的高度
        //params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the six bound fields through RecommendFragment$$ViewInjector.
        ButterKnife.reset(this);
    }
}
