/*
 * Bottom-anchored dialog for one village: it shows the village's name and a count, a header that
 * opens VillageDetailActivity, and a list of houses loaded from the network. Values come from the
 * bundle keys "id", "name" and "count". The int tag picks the selling API when it is 1 and the
 * renting API otherwise. The constructor sets the layout, runs initView to find and fill the
 * views, then runs getData to build the list controllers and start the first request.
 */
package com.renrora.incubator.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obrorex.house.R;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.adapter.HouseProfileAdapter;
import com.renrora.incubator.api.HouseRentingApi;
import com.renrora.incubator.api.HouseSellingApi;
import com.renrora.incubator.bean.SellHouseItem;
import com.renrora.incubator.house_details.VillageDetailActivity;
import com.renrora.incubator.user.UserManager;
import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.IRefresh;
import com.renrora.viewcontrol.SimpleListViewControl;
import com.renrora.viewcontrol.SimpleViewControl;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.NameValuePair;

public class VillageDialog extends BaseDialog {
    // 小区的id
    private String villageId;
    // 小区的名称
    private String villageName;
    // 出售出租数量
    private String villageHouseCount;
    // 标识出售或者出租
    private int tag;


    private TextView mvillageName, mvillageNum, mvillagePrice;

    private SimpleXListView mlistView;

    /**
     * Shared by the first request and every refresh, so each one asks for page 1 with five items.
     */
    private HashMap<String, String> params;

    private View mviewDetail;
    private Activity mActivity;
    private SimpleListViewControl<SellHouseItem> simpleListControl;

    ArrayList<NameValuePair> mList = new ArrayList<NameValuePair>();

    public VillageDialog(Activity context, ArrayList<NameValuePair> list01, Bundle bundle) {
        this(context, list01, bundle, 1);
    }

    /**
     * The bundle is read without a null check, so it must be supplied. initView has to run before
     * getData, which needs mlistView and its parent.
     */
    public VillageDialog(Activity context, ArrayList<NameValuePair> list01, Bundle bundle, int tag) {
        super(context, R.style.dialog);
        this.mActivity = context;
        if (list01 != null) {
            this.mList.addAll(list01);
        }
        this.setContentView(R.layout.dialog_village);
        WindowManager m = getWindow().getWindowManager();
        Display display = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = display.getWidth();
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.BOTTOM);
        this.villageId = bundle.getString("id");
        this.villageName = bundle.getString("name");
        this.villageHouseCount = bundle.getString("count");
        this.tag = tag;
        initView();
        getData();
    }

    private void getData() {
        HouseProfileAdapter adapter = new HouseProfileAdapter(tag, mActivity);
        // The list view's parent is cast to FrameLayout, so the layout must place the list
        // directly inside one. The adapter built with tag is handed to the controller, not set on
        // the list here.
        simpleListControl = new SimpleListViewControl<SellHouseItem>(
                (FrameLayout) mlistView.getParent(), mlistView, adapter);
        params = new HashMap<String, String>();
        params.put("userID", UserManager.INSTANCE.getUserID());
        params.put("villageId", villageId);
        params.put("currentPage", "1");
        params.put("pageSize", "5");

        SimpleViewControl<ArrayList<SellHouseItem>> simpleViewControl = new SimpleViewControl<ArrayList<SellHouseItem>>(
                (FrameLayout) mlistView.getParent(), mlistView);
        // A refresh repeats the same selling or renting choice with the same params map, so it
        // reloads the first page.
        simpleViewControl.setRefresh(new IRefresh() {

            @Override
            public void onRefresh() {
                BaseApi api;
                if (tag == 1) {
                    api = HouseSellingApi.getSellHouseList(mActivity, params, simpleListControl);
                } else {
                    api = HouseRentingApi.getSellHouseList(mActivity, params, simpleListControl);
                }
                api.start();
            }
        });
        simpleListControl.setViewContorl(simpleViewControl);
        // Initial load, which passes the same params and list controller that a refresh uses.
        BaseApi api = null;
        if (tag == 1) {
            api = HouseSellingApi.getSellHouseList(mActivity, params, simpleListControl);
        } else {
            api = HouseRentingApi.getSellHouseList(mActivity, params, simpleListControl);
        }
        api.start();
    }


    private void initView() {
        mviewDetail = findViewById(R.id.llview_detail);
        // Default header action: it opens the detail screen with the village id and name as the
        // extras "villageID" and "villageName". setOnHeadClick replaces it.
        mviewDetail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.putExtra("villageID", villageId);
                intent.putExtra("villageName", villageName);
                intent.setClass(mActivity, VillageDetailActivity.class);
                mActivity.startActivity(intent);

            }
        });
        mvillagePrice = (TextView) findViewById(R.id.txt_village_price);
        mvillageNum = (TextView) findViewById(R.id.txt_village_num);
        mvillageName = (TextView) findViewById(R.id.txt_village_name);
        mvillageName.setText(villageName);
        mvillageNum.setText(villageHouseCount);

        mlistView = (SimpleXListView) findViewById(R.id.listview);
        mlistView.setSelector(R.drawable.list_item_view_bg);

        mlistView.setAdapter(new HouseProfileAdapter(mActivity));


    }

    public void setOnHeadClick(View.OnClickListener mlistener) {
        mviewDetail.setOnClickListener(mlistener);
    }

    public void setOnListItemClick(AdapterView.OnItemClickListener mlistener) {
        mlistView.setOnItemClickListener(mlistener);
    }

    /**
     * Closes the dialog on every stop, after the base handling runs.
     */
    @Override
    protected void onStop() {
        super.onStop();
        this.dismiss();
    }
}
