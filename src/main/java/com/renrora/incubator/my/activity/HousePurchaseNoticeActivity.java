/*
 * Lists house-purchase notices in a ListView. A SimpleListControl built from the list's parent
 * FrameLayout, the list and an adapter receives each buyHouseNotice response. The first load is
 * requested from initData, and each refresh issues the same request again through the control.
 */
package com.renrora.incubator.my.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.obrorex.house.R;
import com.renrora.incubator.adapter.HousePurchaseNoticeAdapter;
import com.renrora.incubator.api.OtherApi;
import com.renrora.incubator.bean.PurchaseNoticeItem;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.viewcontrol.IRefresh;
import com.renrora.viewcontrol.SimpleListControl;

public class HousePurchaseNoticeActivity extends SimpleTitleActivity {

    private ListView listView;
    private SimpleListControl<PurchaseNoticeItem> simpleListControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list);

        getHeadBar().setCenterTitle(R.string.house_purchase_notice);
        listView = (ListView) findViewById(R.id.listview);

        initData();
    }

    private void initData(){
        HousePurchaseNoticeAdapter adapter = new HousePurchaseNoticeAdapter(this);
        // The cast requires the layout to place the ListView directly inside a FrameLayout; any
        // other parent throws ClassCastException.
        simpleListControl = new SimpleListControl<>((FrameLayout)listView.getParent(),listView,adapter);

        simpleListControl.setRefresh(new IRefresh() {
            @Override
            public void onRefresh() {
                // getActivity() is used here because this refers to the anonymous IRefresh. The
                // request is rebuilt on each refresh and takes no paging arguments.
                OtherApi api = OtherApi.buyHouseNotice(HousePurchaseNoticeActivity.this.getActivity(),simpleListControl);
                api.start();
            }
        });

        OtherApi api = OtherApi.buyHouseNotice(this,simpleListControl);
        api.start();

    }
}
