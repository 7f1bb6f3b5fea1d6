/*
 * Shows the user's house-viewing schedule as a paged list split over three header tabs, and lets
 * the user mark viewings done or not done, rate them, cancel appointments and batch-delete
 * entries. onCreate injects the views and builds the adapter and list control, then initConfig
 * selects tab "1" and loads it. Each tab switch goes through updateData, which leaves edit mode,
 * and refreshData, which keeps the tab in the shared tag field so later refreshes reload it. Row
 * actions arrive from the adapter through OnTourListener and open dialogs whose confirm buttons
 * start HouseScheduleApi requests. Tab unread markers come from LiteSql rows and are redrawn when
 * a type-2 unread event arrives on the EventBus.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.litesuits.android.log.Log;
import com.litesuits.common.assist.Check;
import com.litesuits.common.utils.ObjectUtils;
import com.renrora.BaseRadioGroup;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.App;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.adapter.HouseTourAdapter;
import com.renrora.incubator.api.HouseScheduleApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.bean.HouseScheduleItem;
import com.renrora.incubator.dialog.CustomDialog;
import com.renrora.incubator.dialog.UndoDialog;
import com.renrora.incubator.event.MyOtherUnreadEvent;
import com.renrora.incubator.requestcheck.UndoCheck;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.user.UserManager;
import com.renrora.sql.LiteSql;
import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.IRefresh;
import com.renrora.viewcontrol.SimpleListViewControl;
import com.renrora.viewcontrol.SimpleViewControl;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Map;

public class MyPlanActivity extends SimpleTitleActivity implements
        OnTourListener {
    private static final String TAG = MyPlanActivity.class.getSimpleName();
    private HouseTourAdapter adapter;
    @InjectView(R.id.listview)
    SimpleXListView listview;
    private SimpleViewControl simpleViewControl;
    /**
     * Owns paging and refresh for the list; it is also passed to each list request in refreshData.
     */
    private SimpleListViewControl<HouseScheduleItem> simpleListControl;
    private BaseApi api;
    private String userID;

    @InjectView(R.id.framelayout)
    FrameLayout framelayout;

    @InjectView(R.id.txt_item1)
    TextView txtItem1;
    @InjectView(R.id.head_item1)
    RelativeLayout headItem1;

    @InjectView(R.id.txt_item2)
    TextView txtItem2;
    @InjectView(R.id.head_item2)
    RelativeLayout headItem2;
    @InjectView(R.id.txt_item3)
    TextView txtItem3;
    @InjectView(R.id.head_item3)
    RelativeLayout headItem3;

    @InjectView(R.id.checkbox_all)
    CheckBox checkboxAll;
    @InjectView(R.id.btn_delete)
    Button btnDelete;
    /**
     * Declared as FrameLayout, so the widget under R.id.rl_bottom must be one for castView to
     * succeed; it is shown only in edit mode.
     */
    @InjectView(R.id.rl_bottom)
    FrameLayout rlBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("Jump", TAG + "--onCreate"
                + "---------------------------------------------");
        setContentView(R.layout.activity_my_concern);
        // Registration comes before the post below, because a main-thread post delivers to this
        // activity's onEventMainThread during the post itself.
        EventBus.getDefault().register(this);
        ButterKnife.inject(this);
        getHeadBar().setCenterTitle(R.string.my_plan);
        txtItem1.setText(R.string.headbar_myplan_text1);
        txtItem2.setText(R.string.headbar_myplan_text2);
        txtItem3.setText(R.string.headbar_myplan_text3);
        adapter = new HouseTourAdapter(this);
        adapter.setOnTourLisener(this);
        // The list control takes the list's parent cast to FrameLayout, so the layout must nest
        // listview directly inside a FrameLayout.
        simpleListControl = new SimpleListViewControl<HouseScheduleItem>((FrameLayout) listview.getParent(), listview,
                adapter);
        simpleListControl.getSimpleViewControl().setRefresh(new IRefresh() {
            @Override
            public void onRefresh() {
                // Reads the tag field that refreshData sets, so a refresh reloads whichever tab
                // was loaded last.
                refreshData(tag);
            }
        });
        userID = UserManager.INSTANCE.getUserID();
        // liteSql must exist before the post below, since onEventMainThread may call initHeadBar,
        // which queries it.
        liteSql = new LiteSql(App.getContext());

        //发送未读事件
        EventBus.getDefault().post(new MyOtherUnreadEvent(2, 0, "", false));
        initConfig();
    }

    private void initConfig() {
        // The three headers share one BaseRadioGroup as click listener, and it is given the
        // tab-switch listener below.
        BaseRadioGroup radiogroup = new BaseRadioGroup();
        headItem1.setOnClickListener(radiogroup);
        headItem2.setOnClickListener(radiogroup);
        headItem3.setVisibility(View.VISIBLE);
        headItem3.setOnClickListener(radiogroup);
        // These string tags are the tab ids that updateData compares and sends to the server; "1"
        // is the tab without edit mode.
        headItem1.setTag("1");
        headItem2.setTag("2");
        headItem3.setTag("3");
        radiogroup.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tab click clears the list control's paging before loading the chosen tab, then
                // stores and broadcasts an unread event for that tab.
                String tag = v.getTag().toString();
                simpleListControl.reset();
                updateData(tag);
                MyOtherUnreadEvent event = new MyOtherUnreadEvent(2, tag, "", false);
                liteSql.update(event);
                EventBus.getDefault().post(event);
            }
        });
        radiogroup.selectView(headItem1);
        //默认选择第一项
        updateData(headItem1.getTag().toString());
        MyOtherUnreadEvent event = new MyOtherUnreadEvent(2, 1, "", false);
        liteSql.update(event);
        initHeadBar();

    }

    LiteSql liteSql;

    private void initHeadBar() {
        //item1
        String checkid = "21";
        // Rows keyed "21" and "23" hold the unread state of the first and third tabs; only the
        // first match is read, and with no row the marker keeps its current visibility.
        ArrayList<MyOtherUnreadEvent> eventArrayList = liteSql.query(MyOtherUnreadEvent.class, "id", checkid);
        if (!eventArrayList.isEmpty()) {
            boolean itemisshow = eventArrayList.get(0).isshow();
            // INVISIBLE rather than GONE keeps the marker's space, so the header layout does not
            // shift.
            itemUnread1.setVisibility(itemisshow ? View.VISIBLE : View.INVISIBLE);
        }

        //item3
        String checkid3 = "23";
        ArrayList<MyOtherUnreadEvent> eventArrayList3 = liteSql.query(MyOtherUnreadEvent.class, "id", checkid3);
        if (!eventArrayList3.isEmpty()) {
            boolean item3isshow = eventArrayList3.get(0).isshow();
            itemUnread3.setVisibility(item3isshow ? View.VISIBLE : View.INVISIBLE);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        //未登录直接退出该页面
        if (!UserManager.INSTANCE.isLogin()) {
            // Checked on every resume, so a logout elsewhere closes this page when the user
            // returns to it.
            finish();
        }
    }

    private void updateData(String tag) {
        adapter.setTag(tag);
        // Every tab change leaves edit mode: the flag goes back to true and the row checkboxes are
        // hidden.
        notEditing = true;
        adapter.setCheckBoxVisible(false);
        if ("1".equals(tag)) {
            getHeadBar().setRightTitle("");
            rlBottom.setVisibility(View.GONE);
        } else {
            getHeadBar().setRightTitle(R.string.compile);
            rlBottom.setVisibility(View.GONE);
            checkboxAll.setChecked(false);
            getHeadBar().setRightOnClickListner(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trace: with notEditing true a click shows the bottom bar, titles the button
                    // complete, shows the checkboxes and sets the flag false; the next click
                    // reverses these and, since the flag is true again, clears every selection.
                    rlBottom.setVisibility(notEditing ? View.VISIBLE : View.GONE);
                    getHeadBar().setRightTitle(notEditing ? R.string.complete : R.string.compile);
                    adapter.setCheckBoxVisible(notEditing);
                    notEditing = !notEditing;
                    if (notEditing) {
                        //退出编辑模式，默认为全不选
                        selectAll(checkboxAll, false);
                    }
                }
            });
        }
        refreshData(tag);
    }

    /**
     * True while not editing; the header button reads it before flipping it.
     */
    boolean notEditing = true;
    /**
     * Tab last passed to refreshData, read again by the refresh callback; null until the first
     * load.
     */
    String tag;

    private void refreshData(String tag) {
        this.tag = tag;
        simpleListControl.setTag(tag);
        // Asks for the control's current page with a page size of 10; the control itself receives
        // the response.
        api = HouseScheduleApi.getMyHouseScheduleJourney(getActivity(), userID, tag, simpleListControl.getPage(), 10,
                simpleListControl);
        api.start();
    }

    @InjectView(R.id.item_unread1)
    TextView itemUnread1;
    @InjectView(R.id.item_unread2)
    TextView itemUnread2;
    @InjectView(R.id.item_unread3)
    TextView itemUnread3;

    @OnCheckedChanged(R.id.checkbox_all)
    void selectAll(CompoundButton buttonView, boolean isChecked) {
        // Setting the same state again does not re-fire the check listener, so a call from that
        // listener ends here; a call from the edit toggle with a checked box fires it once more
        // with false.
        buttonView.setChecked(isChecked);
        if (!Check.isNull(adapter))
            adapter.setAllChecked(isChecked);
    }

    @OnClick(R.id.btn_delete)
    void delete() {
        if (!Check.isNull(adapter)) {
            // The string returned by adapter.delete is sent as the ids to delete; on success only
            // the server's message is shown.
            String deleteIDs = adapter.delete();
            SimpleHttpResponHandler simpleHttpResponHandler = new MySimpleHttpResponHandler() {
                @Override
                public void onSucess(Map headers, String info) {
                    super.onSucess(headers, info);
                    showToast(info);
                }
            };
            HouseScheduleApi api = HouseScheduleApi.deleteHouseSchedule(this, deleteIDs, simpleHttpResponHandler);
            api.start();
        }
    }

    /**
     * Removes one row through the adapter only; no request is sent.
     */
    void delete(int position) {
        if (!Check.isNull(adapter))
            adapter.delete(position);
    }


    @Override
    public void OnComplete(final String houseID, final String signID, final int position) {
        showConfirmDialog(houseID, signID, position);
    }

    private void showConfirmDialog(final String houseID, final String signID, final int position) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("确认是否已完成看房？");
        // The positive button is labelled cancel (取消) and only closes the dialog; the negative
        // button, labelled confirm (确定), sends the request.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SimpleHttpResponHandler<Object> simpleHttpResponHandler = new MySimpleHttpResponHandler<Object>() {

                    @Override
                    public void onSucess(Map headers, String info) {
                        super.onSucess(headers, info);
                        // Once the server records the viewing as done, the rating dialog opens in
                        // mode "2" for the same schedule.
                        showDialog("2", houseID, signID, position);
                    }
                };
                SimpleToastViewContorl<Object> simpleToastViewContorl = new SimpleToastViewContorl<>(getActivity());
                simpleHttpResponHandler.setViewContorl(simpleToastViewContorl);
                HouseScheduleApi api = HouseScheduleApi.finishHouseSchedule(getActivity(), houseID + "", userID, simpleHttpResponHandler);
                api.start();
                dialog.dismiss();
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void OnCancel(String signID, int position, boolean isOver) {
        showAlterDialog(signID, position, isOver);
    }

    @Override
    public void OnUpdate() {
        simpleListControl.refresh();
    }


    /**
     * Success toasts and reloads the whole list; failure only toasts.
     */
    private void cancelAppointment(String signID, int position) {
        SimpleHttpResponHandler simpleHttpResponHandler = new MySimpleHttpResponHandler() {
            @Override
            public void onSucess(Map headers, String info) {
                super.onSucess(headers, info);
                showToast("取消成功");
                simpleListControl.refresh();
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                showToast("取消失败");
            }
        };
        HouseScheduleApi api = HouseScheduleApi.cancelHouseSchedule(this, userID, signID + "", simpleHttpResponHandler);
        api.start();
    }

    private void showAlterDialog(final String signID, final int position, boolean isOver) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setTitle("提示");
        // With isOver false the message warns that cancelling within two hours of the appointment
        // needs talking to the owner first; otherwise a plain confirmation is asked.
        if (!isOver) {
            builder.setMessage("预约时间前2小时内需与业主沟通后取消预约，否则可能会被投诉。仍要取消预约吗？");
        } else {
            builder.setMessage("确定取消预约吗？");
        }
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                cancelAppointment(signID, position);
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


    @Override
    public void OnUnComplete(final String houseID, final String signID, final int position) {
        // Mode "1" opens the dialog for reporting a viewing as not done.
        showDialog("1", houseID, signID, position);
    }

    @Override
    public void OnEvaluate(String houseid, String id, int type) {
        // Type 1 opens the rating dialog with no row position, 2 opens EvaluateActivity with a
        // fixed type of 1, 3 opens UndoneCauseActivity; other values do nothing.
        if (type == 1) {
            showDialog("2", houseid, id, -1);
        } else if (type == 2) {
            Intent intent = new Intent(this, EvaluateActivity.class);
            intent.putExtra("houseID", houseid);
            intent.putExtra("userID", userID);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else if (type == 3) {
            Intent intent = new Intent(this, UndoneCauseActivity.class);
            // Integer.parseInt throws NumberFormatException when id is not a decimal integer.
            intent.putExtra("scheduleID", Integer.parseInt(id));
            startActivity(intent);
        }
    }

    private void showDialog(final String s, final String houseID, final String signID, final int position) {
        // s picks the mode: "1" sends a not-done reason, any other value sends a rating and
        // comment.
        final UndoDialog dialog = new UndoDialog(this, s);
        dialog.setOnConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int checkedid = dialog.getId();
                String evaluate = ObjectUtils.nullStrToEmpty(dialog.getEvaluate());
                // The cast to int drops any fraction of the rating.
                int rating = (int) dialog.getmRating();
                ObjectUtils.nullStrToEmpty("" + rating);
                SimpleHttpResponHandler simpleHttpResponHandler = new MySimpleHttpResponHandler() {
                    @Override
                    public void onSucess(Map headers, String info) {
                        super.onSucess(headers, info);
                        showToast(info);
                        // The dialog closes only after a successful request, so a failed send
                        // keeps the input for another try.
                        dialog.dismiss();
                        simpleListControl.refresh();
                    }
                };
                HouseScheduleApi api;
                if ("1".equals(s)) {
                    api = HouseScheduleApi.undoneSeeHouse(getActivity(), signID + "", checkedid, evaluate, simpleHttpResponHandler);
                    UndoCheck check = new UndoCheck(checkedid, evaluate);
                    // An UndoCheck built from the same reason id and text is attached to the
                    // request before it starts.
                    api.setCheckable(check);
                    api.start();
                } else {
                    // A rating needs non-empty text; without it a hint toast shows and nothing is
                    // sent.
                    if (TextUtils.isEmpty(evaluate)) {
                        showToast(R.string.alter_evaluate);
                        return;
                    }
                    api = HouseScheduleApi.evaluateHouseSchedule(getActivity(), userID, houseID + "", signID + "", "" + rating, evaluate, simpleHttpResponHandler);
                    api.start();
                }
            }
        });
        dialog.setOnCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                simpleListControl.refresh();
            }
        });
        // Touching outside does not close it; the cancel button closes it and refreshes the list.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(MyOtherUnreadEvent event) {
        // Only type-2 events redraw the tab markers; null or other types are ignored.
        if (event != null && (event.getFirstPartType() == 2)) {
            initHeadBar();
        }
    }

}
