/*
 * Shows the current user's signing list with an edit mode for bulk delete, and turns item actions
 * from the adapter into screens, dialogs and server requests. onCreate binds views, wires the
 * head-bar toggle and calls initData. initData builds MySigningAdapter and a
 * SimpleListViewControl; both the first load and the control's refresh callback go through
 * refreshData. The adapter reports item actions through the OnSignListener callbacks, which open
 * detail screens, confirm a cancel, or pick a new viewing time, and a successful cancel or time
 * change reloads the list through simpleListControl.
 */
package com.renrora.incubator.my_signing;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.adapter.MySigningAdapter;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.api.SignContractApi;
import com.renrora.incubator.bean.HouseScheduleItem;
import com.renrora.incubator.dialog.CustomDialog;
import com.renrora.incubator.dialog.NormalSelecttDialog;
import com.renrora.incubator.dialog.TimerDialog;
import com.renrora.incubator.event.MyOtherUnreadEvent;
import com.renrora.incubator.house_details.HouseDetailActivity;
import com.renrora.incubator.my.activity.OnSignListener;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.user.UserManager;
import com.renrora.incubator.utils.TimeUtils;
import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.IRefresh;
import com.renrora.viewcontrol.SimpleListViewControl;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Map;

public class MySigningActivity extends SimpleTitleActivity implements OnSignListener {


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

    private MySigningAdapter adapter;

    private NormalSelecttDialog dialog;

    private SimpleListViewControl<HouseScheduleItem> simpleListControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_signing);
        ButterKnife.inject(this);

        getHeadBar().setCenterTitle(R.string.my_signing);
        getHeadBar().setRightTitle(R.string.compile);
        getHeadBar().setRightOnClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar, title and checkboxes read notEditing before it is flipped, so true
                // here means edit mode is being entered.
                rlBottom.setVisibility(notEditing ? View.VISIBLE : View.GONE);
                getHeadBar().setRightTitle(notEditing ? R.string.complete : R.string.compile);
                adapter.setCheckBoxVisible(notEditing);

                notEditing = !notEditing;

                if (notEditing) {
                    selectAll(checkboxAll, false);
                }
            }
        });

        // Posts an event whose first argument is 3, the same value onEventMainThread filters on
        // through getFirstPartType.
        EventBus.getDefault().post(new MyOtherUnreadEvent(3, 0, "", false));

        initData();
    }

    /**
     * Starts true, so the first tap on the right title enters edit mode: the bottom bar shows, the
     * title becomes the complete string and the adapter shows checkboxes. The second tap reverses
     * this and clears every selection.
     */
    boolean notEditing = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (!UserManager.INSTANCE.isLogin()) {
            finish();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        adapter = new MySigningAdapter( );
        adapter.setOnSignLisener(this);

        // The list's parent is cast to FrameLayout, so the layout must nest the list directly in a
        // FrameLayout or this throws ClassCastException.
        simpleListControl = new SimpleListViewControl<>(
                (FrameLayout) listView.getParent(),
                listView,
                adapter);
        simpleListControl.setRefresh(new IRefresh() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // Loads the first page right away; later pulls reach refreshData through the IRefresh
        // callback.
        refreshData();
    }

    private void refreshData() {
        // Page number and page size come from the control, and the control itself is passed as the
        // last argument.
        SignContractApi api = SignContractApi.mySignContractList(this,
                UserManager.INSTANCE.getUserID()
                , simpleListControl.getPage()
                , simpleListControl.getPerPage()
                , simpleListControl);

        api.start();
    }

    @OnCheckedChanged(R.id.checkbox_all)
    void selectAll(CompoundButton buttonView, boolean isChecked) {
        // Setting the checkbox here keeps it in step when selectAll is called from the head bar.
        // Trace of leaving edit mode: selectAll(checkboxAll, false) unchecks a checked box, which
        // fires the listener and calls selectAll(false) again. That second setChecked changes
        // nothing, so no further callback fires and the recursion stops after one round.
        buttonView.setChecked(isChecked);
        if (!Check.isNull(adapter)) {
            adapter.setAllChecked(isChecked);
        }
    }

    @OnClick(R.id.btn_delete)
    void delete() {
        if (!Check.isNull(adapter)) {
            // The adapter supplies the IDs as one string, which is sent unchanged to
            // delSignedContract; on success only the server's info text is shown as a toast, and
            // the list is not reloaded here.
            String deleteIDs = adapter.delete();

            SimpleHttpResponHandler simpleHttpResponHandler = new MySimpleHttpResponHandler() {
                @Override
                public void onSucess(Map headers, String info) {
                    super.onSucess(headers, info);
                    showToast(info);
                }
            };

            SignContractApi api = SignContractApi.delSignedContract(this, deleteIDs, simpleHttpResponHandler);
            api.start();
        }
    }

    void delete(int position) {
        if (!Check.isNull(adapter)) {
            adapter.delete(position);
        }
    }

    @Override
    public void OnItemClicked(String houseID, int type) {
        Intent intent = new Intent(this, HouseDetailActivity.class);
        intent.putExtra("houseID", houseID);
        intent.putExtra("frg_type", type);
        startActivity(intent);
    }

    /**
     * 取消签约
     *
     * @param signID
     * @param position
     */
    @Override
    public void OnCancel(String signID, int position) {
        showAlterDialog(signID, position, false);
    }


    private void cancelAppointment(String signID) {
        // On success the server's message is toasted and the list is reloaded through
        // simpleListControl.refresh, so the cancelled entry's new state comes from the server.
        SimpleHttpResponHandler<Object> simpleHttpResponHandler = new MySimpleHttpResponHandler<Object>() {
            @Override
            public void onSucess(Map headers, String info) {
                super.onSucess(headers, info);
                showToast(info);
                simpleListControl.refresh();
            }
        };

        // A SimpleToastViewContorl built with false is attached as the handler's view control; the
        // other requests in this class are sent without one.
        SimpleToastViewContorl<Object> simpleToastViewContorl = new SimpleToastViewContorl<>(this, false);
        simpleHttpResponHandler.setViewContorl(simpleToastViewContorl);

        SignContractApi api = SignContractApi.cancelSignedContract(this, "" + signID, simpleHttpResponHandler);
        api.start();
    }

    private void showAlterDialog(final String signID, final int position, final boolean isOver) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("确定取消预约吗？");
        // The negative button carries the action that calls cancelAppointment and then dismisses;
        // the positive button only dismisses.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelAppointment(signID);
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 查看签约
     *
     * @param type
     * @param signID 签约ID
     * @param status
     */
    @Override
    public void OnCheck(int type, int status, String signID) {
        // Type 1 opens SignDetailActivity with from set to my_sign_list, which
        // SignDetailActivity.initFragment treats as not house_detail and so shows
        // SignDetailFragment. Any other type opens SignRentContractActivity and also passes the
        // status. Both pass identity 0, which SignDetailActivity exposes through getIdentity.
        if (type == 1) {
            Intent intent = new Intent(this, SignDetailActivity.class);
            intent.putExtra("identity", 0);
            intent.putExtra("from", "my_sign_list");
            intent.putExtra("signID", "" + signID);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, SignRentContractActivity.class);
            intent.putExtra("identity", 0);
            intent.putExtra("signID", "" + signID);
            intent.putExtra("status", status);
            startActivity(intent);
        }
    }

    /**
     * 重新预约看房时间
     *
     * @param signID 签约ID
     */
    @Override
    public void OnUpdateTime(String signID) {
        openDateDialog("" + signID);
    }

    private void openDateDialog(final String signID) {
        ArrayList<String> mlist1 = new ArrayList<>();
        // Builds seven day labels for offsets 0 to 6, each from TimeUtils as month, day and
        // weekday text.
        for (int i = 0; i < 7; i++) {
            mlist1.add(TimeUtils.getMonth(i) + "月" + TimeUtils.getDayOfMonth(i) + "日(" + TimeUtils.getDayString(i) + ")");
        }
        ArrayList<String> mlist2 = new ArrayList<>();
        // Hours 8 to 20 inclusive, 13 entries from 8:00 to 20:00, since 21 is the exclusive bound.
        for (int i = 8; i < 21; i++) {
            mlist2.add(i + ":00");
        }
        final TimerDialog dialog = new TimerDialog(getActivity(), mlist1, mlist2);
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mDate = dialog.getSelectData();
                // Only a selection that passes TimeUtils.isAfter(mDate, 1) is sent and closes the
                // dialog; any other choice leaves the dialog open and shows a toast.
                if (TimeUtils.isAfter(mDate, 1)) {
                    confirmViewHouse(mDate, signID);
                    dialog.dismiss();
                } else {
                    showToast(R.string.appointment_alter);
                }
            }
        });

        dialog.show();
    }

    private void confirmViewHouse(String mDate, String signID) {
        // Success opens the no-argument showAlterDialog, whose button reloads the list; failure
        // keeps the default handling and adds a toast.
        SimpleHttpResponHandler<Object> simpleHttpResponHandler = new MySimpleHttpResponHandler<Object>() {
            @Override
            public void onSucess(Map<String, String> headers, String info) {
                super.onSucess(headers, info);
                showAlterDialog();
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                showToast("预约失败，请重新确认");
            }
        };
        BaseApi api = SignContractApi.editSignedContractTime(this, signID, mDate, simpleHttpResponHandler);
        api.start();
    }

    private void showAlterDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("成功发出预约请求");
        builder.setMessage("请等待业主确认看房时间");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // 重新请求数据
                simpleListControl.refresh();
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
    }

    public void onEventMainThread(MyOtherUnreadEvent event) {
        // Reacts only to events with getFirstPartType 3 and just redraws the current rows without
        // a new request; adapter is used without a null check, so this relies on initData having
        // run.
        if (event != null && event.getFirstPartType() == 3) {
            adapter.notifyDataSetChanged();
        }
    }
}
