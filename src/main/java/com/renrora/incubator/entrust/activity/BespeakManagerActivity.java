/*
 * Lists the appointments for one house and lets the user select and delete them. A
 * SimpleListViewControl owns the list and its empty text, and it reloads through refreshData. The
 * header's right button toggles edit mode, which shows checkboxes and a bottom delete bar.
 * Deleting sends the adapter's selected ids; on success the screen leaves edit mode and reloads
 * the list.
 */
package com.renrora.incubator.entrust.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.litesuits.common.assist.Check;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.adapter.BespeakManagerAdapter;
import com.renrora.incubator.api.HouseScheduleApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.bean.RentBespeakItem;
import com.renrora.incubator.my.activity.OnRefreshListener;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.IRefresh;
import com.renrora.viewcontrol.SimpleListViewControl;

import java.util.Map;

/**
 * 预约管理
 */
public class BespeakManagerActivity extends SimpleTitleActivity implements OnRefreshListener {


    @InjectView(R.id.listview)
    SimpleXListView listView;
    private BespeakManagerAdapter adapter;
    private SimpleListViewControl<RentBespeakItem> simpleListControl;
    @InjectView(R.id.checkbox_all)
    CheckBox checkboxAll;
    @InjectView(R.id.btn_delete)
    Button btnDelete;
    @InjectView(R.id.rl_bottom)
    FrameLayout rlBottom;
    @InjectView(R.id.framelayout)
    FrameLayout framelayout;
    private String houseID;
    private int identity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_signing);
        ButterKnife.inject(this);
        getHeadBar().setCenterTitle(R.string.owner_bespeak);
        getHeadBar().setRightTitle(R.string.compile);
        getHeadBar().setRightOnClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeView();
            }
        });
        houseID = getStringExtra("houseID");
        initData();

    }

    /**
     * True while the checkboxes are hidden; changeView reads it to choose the new state, then
     * flips it.
     */
    boolean notEditing = true;

    /**
     * Example: with notEditing true, it shows the bar, switches the title to complete, shows the
     * checkboxes and sets notEditing to false; the next call reverses each step.
     */
    void changeView() {
        rlBottom.setVisibility(notEditing ? View.VISIBLE : View.GONE);
        getHeadBar().setRightTitle(notEditing ? R.string.complete : R.string.compile);
        adapter.setCheckBoxVisible(notEditing);
        notEditing = !notEditing;
    }

    // 初始化数据
    private void initData() {
        adapter = new BespeakManagerAdapter(this);
        adapter.setOnRefreshListener(this);
        // Casts the list's parent to FrameLayout, so the layout must wrap the list directly in
        // one.
        simpleListControl = new SimpleListViewControl<RentBespeakItem>((FrameLayout) listView.getParent(), listView, adapter);
        simpleListControl.setEmptyNull();
        simpleListControl.setEmptyText(getString(R.string.no_appoint));
        simpleListControl.setRefresh(new IRefresh() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        refreshData();
    }

    private void refreshData() {
        // Passes simpleListControl as the result target, so the response fills the list and its
        // empty state.
        HouseScheduleApi api = HouseScheduleApi.getHouseScheduleList(this, houseID + "", "1", "12", simpleListControl);
        api.start();

    }


    @OnCheckedChanged(R.id.checkbox_all)
    void selectAll(CompoundButton buttonView, boolean isChecked) {
        // Does nothing while the adapter is null.
        if (!Check.isNull(adapter))
            adapter.setAllChecked(isChecked);
    }


    @OnClick(R.id.btn_delete)
    void delete() {
        if (!Check.isNull(adapter)) {
            // An empty id string means nothing is checked, so no request is sent.
            String deleteID = adapter.delete();
            if (TextUtils.isEmpty(deleteID))
                showToast("请选择要删除的数据！");
            else {
                SimpleToastViewContorl simpleViewControl = new SimpleToastViewContorl(this, true);
                SimpleHttpResponHandler simpleHttpResponHandler = new MySimpleHttpResponHandler() {
                    @Override
                    public void onSucess(Map headers, String o) {
                        super.onSucess(headers, o);
                        showToast(o);
                        // Forcing notEditing to false before changeView makes it hide the bar and
                        // the checkboxes and end with notEditing true, whatever mode was active.
                        notEditing = false;
                        changeView();
                        simpleListControl.refresh();
                    }

                    @Override
                    public void onSucessEmpty(Map headers) {
                        super.onSucessEmpty(headers);
                        notEditing = false;
                        changeView();
                        simpleListControl.refresh();
                    }
                };
                simpleHttpResponHandler.setViewContorl(simpleViewControl);

                HouseScheduleApi api = HouseScheduleApi.deleteHouseSchedule(this, deleteID, simpleHttpResponHandler);
                api.start();
            }
        }


    }

    /**
     * Overload that forwards one id to the adapter; it sends no request.
     */
    void delete(int id) {
        if (!Check.isNull(adapter))
            adapter.delete(id);
    }

    @Override
    public void onRefresh() {
        if (simpleListControl != null) {
            simpleListControl.refresh();
        }

    }
}
