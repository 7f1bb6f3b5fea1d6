/*
 * Lists the sign requests for one house, either purchase or rental according to the "issueType"
 * extra, and lets the user select and delete them. A SimpleListViewControl drives paging. Its
 * refresh callback and the first load both call refreshData, which requests the buy or rent list
 * from SignContractApi for the "houseID" extra, 10 rows per page. The title bar's right button
 * toggles edit mode, showing the bottom bar and the adapter's check boxes. delete sends the
 * adapter's selected IDs to delSignedContract, and the list reloads on every resume.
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
import com.renrora.incubator.adapter.SigningManagerAdapter;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.api.SignContractApi;
import com.renrora.incubator.bean.RentSigningItem;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.IRefresh;
import com.renrora.viewcontrol.SimpleListViewControl;

import java.util.Map;

public class SigningManagerActivity extends SimpleTitleActivity {
    @InjectView(R.id.listview)
    SimpleXListView listView;
    @InjectView(R.id.checkbox_all)
    CheckBox checkboxAll;
    @InjectView(R.id.btn_delete)
    Button btnDelete;
    @InjectView(R.id.rl_bottom)
    FrameLayout rlBottom;
    @InjectView(R.id.framelayout)
    FrameLayout framelayout;

    /**
     * Taken from the "houseID" extra and concatenated into the request, so a null extra is sent as
     * the text "null".
     */
    private String houseID;
    /** 1、买房 2、租房 */
    private int issueType;

    private int identity;

    private SimpleListViewControl<RentSigningItem> simpleListControl;

    private SigningManagerAdapter adapter;

    /**
     * True while the check boxes and bottom bar are hidden.
     */
    boolean notEditing =true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_signing);
        ButterKnife.inject(this);
        getHeadBar().setCenterTitle(R.string.owner_signing);

        getHeadBar().setRightTitle(R.string.compile);
        getHeadBar().setRightOnClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the old state: from viewing, the bar shows, the title becomes complete and
                // the boxes appear, then the flag flips to false. The next tap reverses each step.
                rlBottom.setVisibility(notEditing ?View.VISIBLE :View.GONE);
                getHeadBar().setRightTitle(notEditing ? R.string.complete : R.string.compile);
                adapter.setCheckBoxVisible(notEditing);
                notEditing =!notEditing ;
            }
        });

        houseID = getStringExtra("houseID");
        // Any value other than 1 takes the rental branch in refreshData.
        issueType = getIntExtra("issueType");

        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //返回则自动刷新
        if (simpleListControl != null) {
            // The first resume comes right after the initial load in onCreate, so opening the
            // screen also triggers a refresh; returning from another screen reloads the list.
            simpleListControl.refresh();
        }
    }

    /**
     * 根据状态码而判断签约单 type 1 购房 2 租房
     */
    private void initData() {
        adapter=new SigningManagerAdapter(this,issueType);
        // The cast requires the list to sit directly inside a FrameLayout.
        simpleListControl=new SimpleListViewControl<RentSigningItem>((FrameLayout) listView.getParent(),listView,
                adapter);

        simpleListControl.setEmptyNull();
        simpleListControl.setEmptyText(getString(R.string.no_signing));
        simpleListControl.setRefresh(new IRefresh() {
            @Override public void onRefresh() {
                refreshData();
            }
        });

        refreshData();
    }

    private void refreshData() {
        SignContractApi api = null;
        // Both requests use a page size of 10, with the page number read from the control at call
        // time.
        if (issueType == 1) {
        // 买房列表
            api = SignContractApi.getBuyHoustSignReqList(this,
                    "" + houseID, simpleListControl.getPage(), 10,
                    simpleListControl);
            } else {
            // 租房列表
            api = SignContractApi.getRentingSignReqList(this,
                    "" + houseID, simpleListControl.getPage(),
                    10, simpleListControl);
            }
            api.start();
    }

    @OnCheckedChanged(R.id.checkbox_all)
    void selectAll(CompoundButton buttonView, boolean isChecked) {
        // Guards against a null adapter before initData has built it.
        if (!Check.isNull(adapter)) {
            adapter.setAllChecked(isChecked);
        }
    }

    @OnClick(R.id.btn_delete)
    void delete() {
        if (!Check.isNull(adapter)) {
            // The adapter returns the selected IDs as one string. Because TextUtils.isEmpty covers
            // both null and empty, nothing selected means no request is sent.
            String deleteIDs = adapter.delete();
            if (TextUtils.isEmpty(deleteIDs)) {
                showToast("请选择要删除的数据！");
            } else {
                SimpleHttpResponHandler simpleHttpResponHandler = new MySimpleHttpResponHandler() {
                    @Override
                    public void onSucess(Map headers, String info) {
                        super.onSucess(headers, info);
                        // On success the server's info message is shown as a toast after the base
                        // handler's own handling.
                        showToast(info);
                    }
                };
                SignContractApi api = SignContractApi.delSignedContract(this,
                        deleteIDs, simpleHttpResponHandler);
                api.start();
            }
        }

    }

    /**
     * Overload that removes one row by adapter position without a server call; the click binding
     * targets only the no-argument delete.
     */
    void  delete(int position)
    {
        if (!Check.isNull(adapter)) {
            adapter.delete(position);
        }
    }
}
