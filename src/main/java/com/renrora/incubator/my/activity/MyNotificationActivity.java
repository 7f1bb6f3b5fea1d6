/*
 * Shows the current user's notifications in a paged, pull-to-refresh list and lets the user act on
 * single notices according to their type. onCreate binds the views, reads the identity, posts an
 * unread event and calls initData, which builds the adapter and list control and loads a page
 * through refreshData. The adapter calls back onAgree, onRefuse, onCheck and onEvaluate. Agree and
 * refuse pass through a confirm or reason dialog to onOpt, whose success either offers a viewing
 * time (changeTime) or hides the notice, and a successful hide reloads the list. The title's right
 * button toggles an edit mode with select-all and bulk delete.
 */
package com.renrora.incubator.my.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.litesuits.android.log.Log;
import com.litesuits.common.assist.Check;
import com.litesuits.common.utils.ObjectUtils;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.adapter.NotificationAdapter;
import com.renrora.incubator.api.HouseScheduleApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.api.NoticeApi;
import com.renrora.incubator.dialog.CustomDialog;
import com.renrora.incubator.dialog.UndoDialog;
import com.renrora.incubator.event.NoticeUnreadEvent;
import com.renrora.incubator.my_notice.NoticeItem;
import com.renrora.incubator.my_signing.SignDetailActivity;
import com.renrora.incubator.my_signing.SignRentContractActivity;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.user.UserManager;
import com.renrora.incubator.utils.DateFormatManager;
import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.IRefresh;
import com.renrora.viewcontrol.SimpleListViewControl;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MyNotificationActivity extends SimpleTitleActivity implements OnNoticeListener {

    private static final String TAG = MyNotificationActivity.class.getSimpleName();

    @InjectView(R.id.checkbox_all)
    CheckBox checkboxAll;
    @InjectView(R.id.btn_delete)
    Button btnDelete;
    @InjectView(R.id.framelayout)
    FrameLayout framelayout;
    @InjectView(R.id.rl_bottom)
    FrameLayout rlBottom;


    /**
     * 该标记处理编辑 与完成标题 及是否显示"全选"布局
     */
    boolean notEditing = true;
    private NotificationAdapter adapter;
    private SimpleXListView listView;
    private SimpleListViewControl<NoticeItem> simpleListControl;
    /**
     * Read in onCreate; refreshData sends it plus one as text, because int addition happens before
     * the string join, e.g. identity 0 is sent as "1".
     */
    int identity;
    /**
     * checkedid and evaluate hold the reason id and text from the latest confirmed refuse dialog;
     * onOpt reads them from these fields rather than from parameters.
     */
    private String checkedid;
    private String evaluate;
    /**
     * 1 for agree and 2 for refuse, set by onAgree and onRefuse and passed on to the dialogs and
     * onOpt.
     */
    int signType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_signing);
        // Must follow setContentView so the ids exist; it fills checkboxAll, btnDelete,
        // framelayout and rlBottom and attaches the select-all and delete listeners.
        ButterKnife.inject(this);
        getHeadBar().setCenterTitle(R.string.my_notification);
        getHeadBar().setRightTitle(R.string.compile);
        getHeadBar().setRightOnClickListner(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A click while not editing enters edit mode: it shows the bottom bar, shows
                // "complete" and shows the row checkboxes. The flag is flipped only after the
                // views are set.
                rlBottom.setVisibility(notEditing ? View.VISIBLE : View.GONE);
                getHeadBar().setRightTitle(notEditing ? R.string.complete : R.string.compile);
                adapter.setCheckBoxVisible(notEditing);
                notEditing = !notEditing;
                // When edit mode is left, every item is unchecked and the select-all box is
                // cleared, so the next edit session starts with nothing selected.
                if (notEditing) {
                    selectAll(checkboxAll, false);
                }
            }
        });
        listView = ((SimpleXListView) findViewById(R.id.listview));
        String from = getStringExtra("from");
        Log.i(TAG, "from::" + from);

        identity = UserManager.INSTANCE.getUser().getCurrent_identity();
        // Posts a NoticeUnreadEvent carrying this identity and false on the default EventBus each
        // time the screen is created.
        EventBus.getDefault().post(new NoticeUnreadEvent(identity, false));

        // Must run after listView is found above, because initData wraps listView and casts its
        // parent to FrameLayout.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the user has logged out while the screen was in the background, it closes as it
        // returns.
        if (!UserManager.INSTANCE.isLogin()) {
            finish();
        }
    }

    /** 数据初始化 */
    private void initData() {
        adapter = new NotificationAdapter(getActivity());
        // Registers this activity so the adapter's agree, refuse, check and evaluate buttons call
        // the methods below.
        adapter.setOnNoticeLisener(this);
        simpleListControl = new SimpleListViewControl<NoticeItem>((FrameLayout) listView.getParent(), listView, adapter);
        // Pull-to-refresh calls refreshData again, which asks for whatever page the control
        // reports at that moment.
        simpleListControl.setRefresh(new IRefresh() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        refreshData();
    }

    private void refreshData() {
        // Asks for 10 notices of the control's current page and hands the list control to the
        // request to receive the result.
        NoticeApi api = NoticeApi.myNoticeList(getActivity(), UserManager.INSTANCE.getUserID(), identity + 1 + "", simpleListControl.getPage(),
                10, simpleListControl);
        api.start();
    }


    /** 全选CheckBox */
    @OnCheckedChanged(R.id.checkbox_all)
    void selectAll(CompoundButton v, boolean isChecked) {
        v.setChecked(isChecked);
        if (!Check.isNull(adapter)) {
            adapter.setAllChecked(isChecked);
        }
    }

    /** 删除选中布局 */
    @OnClick(R.id.btn_delete)
    void delete() {
        if (!Check.isNull(adapter)) {
            // The adapter supplies the id string sent to the server; on success the server's info
            // message is shown as a toast.
            String deleteIDs = adapter.delete();
            SimpleHttpResponHandler simpleHttpResponHandler = new MySimpleHttpResponHandler() {
                @Override
                public void onSucess(Map headers, String info) {
                    super.onSucess(headers, info);
                    showToast(info);
                }
            };
            NoticeApi api = NoticeApi.removeNoticeByIds(this, deleteIDs, simpleHttpResponHandler);
            api.start();
        }
    }

    /** 同意操作 */
    @Override
    public void onAgree(final NoticeItem item) {
        signType = 1;
        showAlterDialog(item, signType);
    }

    /** 拒绝操作 */
    @Override
    public void onRefuse(final NoticeItem item) {
        signType = 2;
        showRefuseDialog(item, signType);
    }

    /** 显示同意填写提示的弹出框 */
    private void showAlterDialog(final NoticeItem item, final int signType) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("确定同意预约请求吗？");
        // The negative button carries 确定 and runs onOpt after closing; the positive button carries
        // 取消 and only closes.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                onOpt(item, signType);
            }
        });

        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        Dialog dialog = builder.create();
        dialog.show();

    }

    /** 显示拒绝理由填写提示的弹出框 */
    private void showRefuseDialog(final NoticeItem item, final int signType) {
        final UndoDialog dialog = new UndoDialog(MyNotificationActivity.this, "1");
        dialog.setTxtevaluateTitle("拒绝原因:");
        dialog.setTitleMessage("拒绝预约原因");
        // Types 3 and 6 both load the RefuseApptType reasons; for type 6 the extra argument 2 is
        // also passed.
        if (item.getNtype() == 3) {
            dialog.setItemMessage(getResources().getStringArray(R.array.RefuseApptType));
        }
        if (item.getNtype() == 6) {
            dialog.setItemMessage(getResources().getStringArray(R.array.RefuseApptType), 2);
        }

        dialog.setOnConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null values become empty strings. Id "0" gets a choose-a-reason toast, id "3"
                // with empty text gets a fill-in toast, and any other case sends the request and
                // closes the dialog.
                checkedid = ObjectUtils.nullStrToEmpty(dialog.getId());
                evaluate = ObjectUtils.nullStrToEmpty(dialog.getEvaluate());
                if ("0".equals(checkedid)) {
                    showToast("请选择原因！");
                } else if ("3".equals(checkedid) && TextUtils.isEmpty(evaluate)) {
                    showToast("请填写原因！");
                } else {
                    // Called only after the fields above are set, because onOpt reads checkedid
                    // and evaluate from them.
                    onOpt(item, signType);
                    dialog.dismiss();
                }

            }
        });

        dialog.setOnCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        dialog.show();
    }

    /** 执行预约操作 */
    private void onOpt(final NoticeItem item, final int signType) {
        BaseApi api = null;
        SimpleHttpResponHandler simpleHttpResponHandler = new MySimpleHttpResponHandler<Object>() {
            @Override
            public void onSucess(Map<String, String> headers, String info) {
                super.onSucess(headers, info);
                // On success types 3 and 6 go on to the viewing-time or refused dialog, and any
                // other type has its notice hidden.
                if (item.getNtype() == 3 || item.getNtype() == 6) {
                    showChangeTimeAlterDialog(item, signType);
                } else {
                    hideNotice(item);
                }
            }
        };
        // Attaches a toast-based view control to the handler before the request is built.
        SimpleToastViewContorl<Object> viewContorl = new SimpleToastViewContorl<Object>(getActivity());
        simpleHttpResponHandler.setViewContorl(viewContorl);
        HashMap<String, String> datamap = new HashMap<String, String>();
        // Type 3 (booking request) sends house, user, signType and signID. Type 6 (changed viewing
        // plan) sends user, scheduleID and type = signType - 1, so agree 1 gives "0" and refuse 2
        // gives "1".
        switch (item.getNtype()) {
            case 3:// 房客预约申请
                datamap.clear();
                datamap.put("houseID", item.getNhouseId() + "");
                datamap.put("userID", item.getNrelatedPerson());
                datamap.put("signType", signType + "");
                datamap.put("signID", item.getNappotId() + "");
                // Only a refusal adds the reason id and text kept from the refuse dialog.
                if (signType == 2) {
                    datamap.put("rejtType", checkedid + "");
                    datamap.put("rejtText", evaluate);
                }
                api = HouseScheduleApi.setHouseScheduleOpt(this, datamap, simpleHttpResponHandler);
                break;
            case 6://房客修改看房计划
                datamap.clear();
                datamap.put("userID", item.getNrelatedPerson());
                datamap.put("scheduleID", item.getNappotId() + "");
                datamap.put("type", (signType - 1) + "");
                if (signType == 2) {
                    datamap.put("rejtType", checkedid + "");
                    datamap.put("rejtText", evaluate);
                }
                api = HouseScheduleApi.updateApptScheduleTimeOpt(this, datamap, simpleHttpResponHandler);
                break;
        }
        api.start();


    }

    /** 设置隐藏通知的操作 */
    private void hideNotice(final NoticeItem item) {
        SimpleHttpResponHandler simpleHttpResponHandler = new MySimpleHttpResponHandler<Object>() {
            @Override
            public void onSucess(Map<String, String> headers, String info) {
                super.onSucess(headers, info);
                // Reloading after the hide succeeds drops the hidden notice from the list.
                simpleListControl.refresh();
            }
        };
        BaseApi api = NoticeApi.hideNoticeById(getActivity(), item.getNid() + "", simpleHttpResponHandler);
        api.start();
    }

    /** 显示设置看房时间的提示弹出框 */
    private void showChangeTimeAlterDialog(final NoticeItem item, final int type) {
        CustomDialog.Builder builder = new CustomDialog.Builder(MyNotificationActivity.this);
        long time;
        // Agree path; a type 6 notice takes its time from NupdateTime and the others from
        // NappotTime. Both are parsed as epoch milliseconds, and parseLong throws on non-numeric
        // text.
        if (type == 1) {
            builder.setTitle("已同意预约");

            if (item.getNtype() == 6) {
                time = Long.parseLong(item.getNupdateTime());
            } else {
                time = Long.parseLong(item.getNappotTime());
            }
            final String dateTime = DateFormatManager.getFormatDate(new Date(time), DateFormatManager.dateFormat1);
            // The window is 30 minutes either side: 30*60*1000 = 1,800,000 ms, so an appointment
            // at 14:00 gives a start of 13:30 and an end of 14:30.
            final String startTime = DateFormatManager.getFormatDate(new Date(time - 30 * 60 * 1000), DateFormatManager.dateFormat4);
            final String endTime = DateFormatManager.getFormatDate(new Date(time + 30 * 60 * 1000), DateFormatManager.dateFormat4);
            builder.setMessage("是否设置房源看房时间为" + dateTime + " " + startTime + "至" + endTime + getString(R.string.fixed_time_alter));
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Confirm sends the viewing-time request and hides the notice, while cancel
                    // only hides it, so either button removes the notice.
                    changeTime(dateTime, startTime, endTime, item.getNhouseId() + "", item.getNappotId());
                    hideNotice(item);
                    dialog.dismiss();
                }
            });

            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    hideNotice(item);
                    dialog.dismiss();
                }
            });
        } else {
            // Refuse path: no time is offered, and the list reloads straight away while the dialog
            // is still open.
            builder.setTitle("");
            builder.setMessage("已拒绝预约");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            simpleListControl.refresh();
        }

        Dialog dialog = builder.create();
        // Touching outside does not close the dialog, so the user must press a button, which in
        // the agree path is what hides the notice.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * 更改时间请求
     */
    void changeTime(String dateTime, String startTime, String endTime, String houseID, String scheduleID) {
        // Both overrides only call the base handler, so success does nothing beyond what
        // MySimpleHttpResponHandler does.
        SimpleHttpResponHandler simpleHttpResponHandler = new MySimpleHttpResponHandler<Object>() {
            @Override
            public void onSucess(Map<String, String> headers, Object object) {
                super.onSucess(headers, object);

            }

            @Override
            public void onSucessEmpty(Map<String, String> headers) {
                super.onSucessEmpty(headers);
            }
        };
        SimpleToastViewContorl simpleViewControl = new SimpleToastViewContorl<Object>(MyNotificationActivity.this, true);
        simpleHttpResponHandler.setViewContorl(simpleViewControl);
        HashMap<String, String> datamap = new HashMap<String, String>();
        datamap.put("houseID", houseID);
        datamap.put("dateTime", dateTime);
        datamap.put("startTime", startTime);
        datamap.put("endTime", endTime);
        // The item's NappotId is sent as scheduleID, the same id onOpt sent as signID or
        // scheduleID.
        datamap.put("scheduleID", scheduleID);
        BaseApi api = HouseScheduleApi.setRegularSee(MyNotificationActivity.this, datamap, simpleHttpResponHandler);
        api.start();
    }


    /** 查看按钮跳转选择到响应的界面 */
    @Override
    public void onCheck(NoticeItem item) {
        // 13提醒业主预约签约  23提醒房客预约签约

        Intent intent;
        // The checks test distinct types (13/23, 21, 22, 10/25, 16/24, 20), so each notice opens
        // at most one screen, and other types do nothing.
        if (item.getNtype() == 13 || item.getNtype() == 23) {
            intent = new Intent(this, SignRentContractActivity.class);
            // Types 13 and 23 open the contract screen with identity 1 and status 0; types 16 and
            // 24 below open it with identity 0 and status 6.
            intent.putExtra("identity", 1);
            intent.putExtra("status", 0);
            intent.putExtra("signID", item.getNappotId() + "");
            intent.putExtra("houseID", item.getNhouseId() + "");
            startActivity(intent);
        }
        // 房源给房客评价 (房客所有的通知,房客自己的租房合同的租赁状态 4.已到期)
        if (item.getNtype() == 21) {
            intent = new Intent(this, EvaluateActivity.class);
            intent.putExtra("userID", item.getNrelatedPerson());
            // Here houseID is put as the raw value with no string join, unlike the contract
            // extras, so the receiving screen must read the matching type.
            intent.putExtra("houseID", item.getNhouseId());
            intent.putExtra("type", 1);
            startActivity(intent);
        }

        // 房客给房源评价 (房客所有的通知,房客自己的租房合同的租赁状态 4.已到期)
        if (item.getNtype() == 22) {
            intent = new Intent(this, EvaluateActivity.class);
            intent.putExtra("userID", item.getNrecipients());
            // Type 22 sends the recipient as userID and the related person as ownerID; type 20
            // below swaps the two.
            intent.putExtra("ownerID", item.getNrelatedPerson());
            intent.putExtra("evaluationID", item.getNisEvaluate());
            intent.putExtra("type", 2);
            startActivity(intent);
        }
        // 房客预约提交成功的通知 24房客提交预约申请，系统自动发通知时 25床位预约提交申请
        if (item.getNtype() == 10 || item.getNtype() == 25) {
            intent = new Intent(this, SignDetailActivity.class);
            intent.putExtra("identity", 1);
            intent.putExtra("from", "my_notifycation");//我的通知
            intent.putExtra("signID", item.getNappotId() + "");
            startActivity(intent);
        }
        // 签约
        if (item.getNtype() == 16 || item.getNtype() == 24) {
            intent = new Intent(this, SignRentContractActivity.class);
            intent.putExtra("identity", 0);
            intent.putExtra("status", 6);
            intent.putExtra("signID", item.getNappotId() + "");
            intent.putExtra("houseID", item.getNhouseId() + "");
            startActivity(intent);
        }
        // 房源退租评价(房客所有的通知,房源告知房客给自己评价)
        if (item.getNtype() == 20) {
            // The list reloads before the evaluation screen opens.
            simpleListControl.refresh();
            intent = new Intent(this, EvaluateActivity.class);
            intent.putExtra("userID", item.getNrelatedPerson());
            intent.putExtra("ownerID", item.getNrecipients());
            intent.putExtra("evaluationID", item.getNisEvaluate());
            intent.putExtra("type", 2);
            startActivity(intent);
        }

    }

    /** 评价按钮选择到要评价的界面 */
    @Override
    public void onEvaluate(final NoticeItem item) {
        // 房源退租评价(房客所有的通知,房源告知房客给自己评价)
        if (item.getNtype() == 20) {
            // Only type 20 notices get an evaluation dialog; any other type ignores the button.
            final UndoDialog dialog = new UndoDialog(MyNotificationActivity.this, "2");
            dialog.setTitleMessage("您对他(她)的评价");
            dialog.setRatingBarTitle("星级：");
            dialog.setTxtevaluateTitle("具体评价:");
            dialog.setOnCancelClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });

            dialog.setOnConfirmClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String evaluate = ObjectUtils.nullStrToEmpty(dialog.getEvaluate());
                    // The cast drops any fractional part, e.g. 3.5 is sent as "3".
                    int rating = (int) dialog.getmRating();
                    ObjectUtils.nullStrToEmpty(rating + "");

                    SimpleHttpResponHandler simpleHttpResponHandler = new MySimpleHttpResponHandler() {
                        @Override
                        public void onSucess(Map headers, String info) {
                            super.onSucess(headers, info);
                            showToast(info);
                            // The dialog closes only after the request succeeds, so a failed
                            // submission leaves it open with the input kept.
                            dialog.dismiss();
                            simpleListControl.refresh();

                        }
                    };
                    // Empty text is refused with a toast and nothing is sent.
                    if (TextUtils.isEmpty(evaluate)) {
                        showToast(R.string.alter_evaluate);
                    } else {
                        NoticeApi api = NoticeApi.evaluationByUser(getActivity(), rating + "", evaluate, item.getNid() + "", item.getNrelatedPerson(), item.getNrecipients(), simpleHttpResponHandler);
                        api.start();
                    }

                }
            });
            dialog.show();
        }


    }


    /**
     * 监听返回键
     */
    @Override
    public void onBackPressed() {
        // The default back handling closes the screen, and the log line only records that back was
        // pressed.
        super.onBackPressed();
        Log.i("timetest", TAG + "--onBackPressed");
    }


}
