/*
 * Shows a user's house-viewing appointments as list rows. Each row's buttons and labels change
 * with the adapter's tab string ("1", "2" or "3") and the item's numeric status. onBindViewHolder
 * fills the views and attaches a fresh OnTourButtonClickListener to the row's four action views,
 * and that listener reports taps to the host's OnTourListener. Rescheduling runs through
 * openDateDialog, then confirmViewHouse (a network request), then showAlterDialog, which finally
 * calls listener.OnUpdate. A selection mode, switched by setCheckBoxVisible, makes row taps toggle
 * per-item checked flags that delete() and getDeleteLists() read. A local LiteSql store holds
 * per-house unread markers, and each bind clears the one it finds.
 */
package com.renrora.incubator.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obrorex.house.R;
import com.renrora.BaseListAdapter;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.App;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.api.HouseScheduleApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.bean.HouseScheduleItem;
import com.renrora.incubator.dialog.CustomDialog;
import com.renrora.incubator.dialog.TimerDialog;
import com.renrora.incubator.event.MyOtherUnreadEvent;
import com.renrora.incubator.house_details.HouseDetailActivity;
import com.renrora.incubator.my.activity.OnTourListener;
import com.renrora.incubator.user.UserManager;
import com.renrora.incubator.utils.TimeUtils;
import com.renrora.sql.LiteSql;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class HouseTourAdapter extends BaseListAdapter<HouseScheduleItem, HouseTourAdapter.ViewHolder> {
    /**
     * When true, rows show checkboxes and a row tap toggles selection instead of opening the house
     * detail screen.
     */
    private boolean isshow = false;
    private int itemType;
    /**
     * Overwritten on every bind with the bound item's status and only read within that bind, so it
     * carries no state between rows.
     */
    private int statu;
    private Activity mactivity;
    /**
     * Labels indexed directly by item status, so every status value must be a valid index into
     * this array resource.
     */
    private String[] status;
    /**
     * Must be set through setOnTourLisener before any row button is tapped or a reschedule is
     * confirmed, since every action path calls it without a null check.
     */
    OnTourListener listener;
    private String tag;
    /**
     * Local store queried on each bind for unread markers keyed by a string built from tab and
     * house id.
     */
    private final LiteSql liteSql;


    /**
     * With a null tag none of the tab branches in onBindViewHolder run, so button visibility stays
     * as inflated or as a recycled row left it.
     */
    public HouseTourAdapter(Activity activity) {
        this(null, activity);
    }

    public HouseTourAdapter(String tag, Activity activity) {
        this.tag = tag;
        this.mactivity = activity;
        // Read once here, so a later change to the array resource needs a new adapter.
        status = mactivity.getResources().getStringArray(R.array.houseScheduleStatus);
        this.liteSql = new LiteSql(App.getContext());
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Triggers a full rebind so every visible row applies the new checkbox visibility through
     * showCheckBox.
     */
    public void setCheckBoxVisible(boolean isshow) {
        this.isshow = isshow;
        notifyDataSetChanged();
    }

    public boolean getCheckBoxVisible() {
        return isshow;
    }

    private boolean allchcecked;

    /**
     * Writes the flag into every item, because rows restore their checkbox from the item on bind,
     * then rebinds to show it.
     */
    public void setAllChecked(boolean allchcecked) {
        this.allchcecked = allchcecked;
        for (HouseScheduleItem item : getList()) {
            item.setIschecked(allchcecked);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the checked items in list order without removing them, and an empty list when none
     * are checked.
     */
    public List<HouseScheduleItem> getDeleteLists() {
        List<HouseScheduleItem> lists = new ArrayList<>();
        for (HouseScheduleItem item : getList()) {
            boolean isdelete = item.getIschecked();
            if (isdelete) {
                lists.add(item);
            }
        }
        return lists;
    }

    /**
     * Removes every checked item and returns their schedule ids joined by commas, or null when
     * none were checked.
     */
    public String delete() {
        List<HouseScheduleItem> lists = getList();
        StringBuilder builder = new StringBuilder();
        // Iterating from the end keeps remove(i) from shifting items that have not been visited
        // yet. Example: with [A(id 7, checked), B, C(id 9, checked)], i=2 appends "9," and removes
        // C, i=1 is skipped, and i=0 appends "7,". The result is "9,7", with ids in reverse list
        // order.
        for (int i = getList().size() - 1; i >= 0; i--) {
            boolean isdelete = lists.get(i).getIschecked();
            if (isdelete) {
                builder.append(lists.get(i).getScheduleId() + ",");
                remove(i);
            }
        }
        notifyDataSetChanged();
        // drop the trailing comma
        return builder.length() != 0 ? builder.substring(0, builder.length() - 1) : null;

    }

    /**
     * Unlike delete(), this removes one row by index regardless of its checked flag.
     */
    public void delete(int position) {
        remove(position);
        notifyDataSetChanged();
    }


    @Override
    protected HouseTourAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Inflated with no parent, so the row is not attached to the list at this point.
        View itemview = View.inflate(parent.getContext(), R.layout.item_fragment_house_tour_list, null);
        ViewHolder viewHolder = new ViewHolder(itemview);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(final HouseTourAdapter.ViewHolder viewHolder, int position) {
        final HouseScheduleItem item = getItem(position);
        // Reset to orange first because holders are recycled and may still carry red from an
        // earlier unread row.
        viewHolder.txtTag.setBackgroundColor(mactivity.getResources().getColor(R.color.orange));
        // The int 2 concatenates with the tag as a string. Example: tag "1" and house id 35 give
        // "2135", and a null tag gives "2null35".
        String checkid = 2 + tag + item.getHouseId();
        ArrayList<MyOtherUnreadEvent> eventArrayList = liteSql.query(MyOtherUnreadEvent.class, "id", checkid);
        // When a marker exists, its shown flag picks red or orange. A marker with the flag false
        // is then written back, so the red highlight appears on only one bind.
        if (!eventArrayList.isEmpty()) {
            boolean itemisshow = eventArrayList.get(0).isshow();
            if (itemisshow) {
                viewHolder.txtTag.setBackgroundColor(mactivity.getResources().getColor(R.color.red));
            } else {
                viewHolder.txtTag.setBackgroundColor(mactivity.getResources().getColor(R.color.orange));
            }
            MyOtherUnreadEvent event = new MyOtherUnreadEvent(2, tag, item.getHouseId() + "", false);
            liteSql.update(event);
        }
        // A new listener is built on every bind so it captures this row's schedule id, position
        // and views. Status and isAfter are filled in below before the listener is attached.
        final OnTourButtonClickListener clickListener = new OnTourButtonClickListener(item.getScheduleId(), position, item.getHouseId(), viewHolder.txtAppointmentTime, viewHolder.tvButton);
        clickListener.setLlButton(viewHolder.llButton);
        clickListener.setStatu(item.getStatus());
        viewHolder.txtTag.setVisibility(View.VISIBLE);
        ImageLoaderManager.getInstance().displayImage(item.getHouseCover(), viewHolder.imgHouse, R.drawable.house_default);
        viewHolder.itemCellName.setText(item.getVillageName());
        // Issue type 1 shows the total price with the 万 unit. Any other type shows rent with the 元
        // unit.
        if (item.getIssueType() == 1) {
            viewHolder.txtPrice.setText(item.getTotalPrice() + "万");
        } else {
            viewHolder.txtPrice.setText(item.getRent() + "元");
        }
        viewHolder.itemCellHouseType.setText(item.getBedroom() + "室" + item.getDrawingRoom() + "厅");
        viewHolder.itemCellHouseArea.setText(item.getAcreage() + "平");
        viewHolder.itemCellHouseLevel.setText(item.getCurrentFloor() + "/" + item.getTotalFloor() + "层");

        viewHolder.txtSequence.setText(item.getSequence());
        boolean isAfter;
        long apptTime = item.getApptTime();

        viewHolder.llAppontmentTime.setVisibility(View.VISIBLE);
        viewHolder.llAppontmentTimeUpdate.setVisibility(View.VISIBLE);
        viewHolder.txtAppointmentTime.setText(TimeUtils.getStringTimestamp(apptTime));

        // A non-zero update time means the appointment was rescheduled. The update row is then
        // shown, and isAfter is judged against the new time instead of the original.
        if (item.getUpApptTime() != 0) {
            long apptTimeUodate = item.getUpApptTime();
            viewHolder.txtAppointmentTimeUpdate.setText(TimeUtils.getStringTimestamp(apptTimeUodate));
            isAfter = TimeUtils.isAfter(new Date(apptTimeUodate), 2);
        } else {
            isAfter = TimeUtils.isAfter(new Date(apptTime), 2);
            viewHolder.llAppontmentTimeUpdate.setVisibility(View.GONE);
        }
        clickListener.setIsAfter(isAfter);
        statu = item.getStatus();
        // Status indexes straight into the label array.
        viewHolder.txtTag.setText(status[statu]);
        // Tab "1" shows the cancel/update/complete row. Status 0 offers only rescheduling. Status
        // 4 offers completion, plus rescheduling only when isAfter holds and the time has never
        // been updated. Other statuses leave both sub-buttons as the recycled view had them.
        if ("1".equals(tag)) {
            viewHolder.llButton.setVisibility(View.VISIBLE);
            viewHolder.tvButton.setVisibility(View.GONE);
            viewHolder.tvCancel.setText("取消预约");
            switch (statu) {
                case 0:
                    viewHolder.rlUpdatetime.setVisibility(View.VISIBLE);
                    viewHolder.rlComplete.setVisibility(View.GONE);
                    break;
                case 4:
                    if (isAfter) {
                        viewHolder.rlUpdatetime.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.rlUpdatetime.setVisibility(View.GONE);
                    }
                    if (item.getUpApptTime() != 0) {
                        viewHolder.rlUpdatetime.setVisibility(View.GONE);
                    }
                    viewHolder.rlComplete.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } else if ("2".equals(tag)) {
            viewHolder.llAppontmentTime.setVisibility(View.GONE);
            viewHolder.llAppontmentTimeUpdate.setVisibility(View.GONE);
            viewHolder.llButton.setVisibility(View.GONE);
            viewHolder.tvButton.setVisibility(View.VISIBLE);
            switch (statu) {
                case 2:
                    viewHolder.tvButton.setText("查看评价");
                    break;
                case 9:
                    viewHolder.tvButton.setText("去评价");
                    break;
            }
        } else if ("3".equals(tag)) {
            viewHolder.llButton.setVisibility(View.VISIBLE);
            viewHolder.tvCancel.setText("未完成看房");
            viewHolder.tvButton.setVisibility(View.GONE);
            viewHolder.rlUpdatetime.setVisibility(View.GONE);
            viewHolder.rlComplete.setVisibility(View.VISIBLE);
            switch (statu) {
                case 1:
                    viewHolder.llButton.setVisibility(View.VISIBLE);
                    viewHolder.tvCancel.setText("未完成看房");
                    viewHolder.tvComplete.setText(R.string.appointment_complete);
                    break;
                case 5:
                case 6:
                    viewHolder.llButton.setVisibility(View.GONE);
                    break;
                case 8:
                    viewHolder.llButton.setVisibility(View.GONE);
                    viewHolder.tvButton.setVisibility(View.VISIBLE);
                    viewHolder.tvButton.setText("查看未完成原因");
                    break;
            }

        }

        showCheckBox(viewHolder.checkbox, isshow);
        // The listener is detached before the checked state is restored. Otherwise the previous
        // item's listener on this recycled checkbox would fire and write the state into the wrong
        // item.
        viewHolder.checkbox.setOnCheckedChangeListener(null);
        viewHolder.checkbox.setChecked(item.getIschecked());

        viewHolder.tvUpdateTime.setOnClickListener(clickListener);
        viewHolder.tvCancel.setOnClickListener(clickListener);
        viewHolder.tvComplete.setOnClickListener(clickListener);
        viewHolder.tvButton.setOnClickListener(clickListener);

        // 点击跳转到房源详情
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isshow) {
                    setChecked(viewHolder.checkbox, !viewHolder.checkbox.isChecked());
                    item.setIschecked(viewHolder.checkbox.isChecked());
                } else {
                    Intent intent = new Intent(mactivity, HouseDetailActivity.class);
                    intent.putExtra("houseID", item.getHouseId());
                    intent.putExtra("frg_type", item.getIssueType());
                    mactivity.startActivity(intent);
                }
            }
        });
        viewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setIschecked(viewHolder.checkbox.isChecked());
            }
        });

    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden checkboxes take no layout space.
     */
    public void showCheckBox(CheckBox checkBox, boolean isshow) {
        checkBox.setVisibility(isshow ? View.VISIBLE : View.GONE);
    }

    public void setChecked(CheckBox checkbox, boolean ischecked) {
        checkbox.setChecked(ischecked);
    }

    /**
     * Day labels cover today plus six days, offsets 0 to 6, and hour labels run from 8:00 to
     * 20:00, which is 13 entries. The second argument is the schedule id passed by onClick and is
     * forwarded unchanged as scheduleID.
     */
    private void openDateDialog(final TextView view, final String houseID) {
        final ArrayList<String> mlist1 = new ArrayList<String>();
        int i = 0;
        for (; i < 7; i++) {
            mlist1.add(TimeUtils.getMonth(i) + "月" + TimeUtils.getDayOfMonth(i) + "日" + "(" + TimeUtils.getDayString(i) + ")");
        }
        final ArrayList<String> mlist2 = new ArrayList<String>();
        for (i = 8; i < 21; i++) {
            mlist2.add(i + ":00");
        }
        final TimerDialog dialog = new TimerDialog(mactivity, mlist1, mlist2);
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mDate = dialog.getSelectData();
                // A selection that fails the TimeUtils.isAfter check only shows a toast and leaves
                // the dialog open, so the user can pick again.
                if (TimeUtils.isAfter(mDate, 1)) {
                    confirmViewHouse(view, mDate, houseID);
                    dialog.dismiss();
                } else {
                    Toast.makeText(mactivity, R.string.appointment_alter, Toast.LENGTH_SHORT).show();
                }

            }
        });
        dialog.show();
    }

    /**
     * Sends the new time for this schedule under the current user id. Success moves on to the
     * confirmation dialog, and failure toasts the server message followed by a retry hint.
     */
    private void confirmViewHouse(final TextView view, final String mDate, String scheduleID) {
        SimpleHttpResponHandler<Object> simpleHttpResponHandler = new MySimpleHttpResponHandler<Object>() {
            @Override
            public void onSucess(Map<String, String> headers, String info) {
                super.onSucess(headers, info);
                showAlterDialog(view, mDate);


            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                Toast.makeText(mactivity, message + "预约失败，请重新确认", Toast.LENGTH_SHORT).show();
            }
        };
        BaseApi api = HouseScheduleApi.updateApptScheduleTime(mactivity, UserManager.INSTANCE.getUserID(), scheduleID, mDate, simpleHttpResponHandler);
        api.start();
    }

    /**
     * Only the positive button dismisses the dialog and calls listener.OnUpdate, which lets the
     * host react to the changed time.
     */
    private void showAlterDialog(TextView txtAppointmentTime, String time) {
        CustomDialog.Builder builder = new CustomDialog.Builder(mactivity);
        builder.setTitle(R.string.appt_time_alter_title);
        builder.setMessage(R.string.appt_time_alter_message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                listener.OnUpdate();
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The holder keeps its own itemView reference for the row click listener. ButterKnife.inject
     * fills the annotated fields from the row through the matching injector.
     */
    class ViewHolder extends BaseListAdapter.ViewHolder {
        View itemView;
        @InjectView(R.id.img_house)
        ImageView imgHouse;
        @InjectView(R.id.item_cell_name)
        TextView itemCellName;
        @InjectView(R.id.txt_tag)
        TextView txtTag;
        @InjectView(R.id.txt_price)
        TextView txtPrice;
        @InjectView(R.id.item_cell_house_type)
        TextView itemCellHouseType;
        @InjectView(R.id.item_cell_house_area)
        TextView itemCellHouseArea;
        @InjectView(R.id.item_cell_house_level)
        TextView itemCellHouseLevel;
        @InjectView(R.id.txt_appointment_time)
        TextView txtAppointmentTime;
        @InjectView(R.id.ll_appontment_time)
        LinearLayout llAppontmentTime;
        @InjectView(R.id.txt_appointment_time_update)
        TextView txtAppointmentTimeUpdate;
        @InjectView(R.id.ll_appontment_time_update)
        LinearLayout llAppontmentTimeUpdate;
        @InjectView(R.id.tv_cancel)
        TextView tvCancel;
        @InjectView(R.id.tv_update_time)
        TextView tvUpdateTime;
        @InjectView(R.id.tv_complete)
        TextView tvComplete;
        @InjectView(R.id.ll_button)
        LinearLayout llButton;
        @InjectView(R.id.tv_button)
        TextView tvButton;
        @InjectView(R.id.rl_update_time)
        RelativeLayout rlUpdatetime;
        @InjectView(R.id.rl_compete)
        RelativeLayout rlComplete;
        @InjectView(R.id.checkbox)
        CheckBox checkbox;
        @InjectView(R.id.txt_sequence)
        TextView txtSequence;
        @InjectView(R.id.item_unread)
        TextView itemUnread;

        ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.inject(this, itemView);
        }

    }

    public void setOnTourLisener(OnTourListener listener) {
        this.listener = listener;
    }


    /**
     * One instance per bind is shared by the cancel, update-time, complete and single button
     * views, and onClick tells them apart by view id. signID carries the item's schedule id, and
     * statu and isAfter are set after construction.
     */
    public class OnTourButtonClickListener implements View.OnClickListener {
        private String signID;
        private int position;
        private String houseID;
        private TextView appointmentTimeView;
        private TextView buttonView;
        private boolean isAfter;
        private int statu;
        private LinearLayout llButton;

        public boolean isAfter() {
            return isAfter;
        }

        public void setIsAfter(boolean isAfter) {
            this.isAfter = isAfter;
        }

        public void setStatu(int statu) {
            this.statu = statu;
        }

        public void setLlButton(LinearLayout llButton) {
            this.llButton = llButton;
        }

        public OnTourButtonClickListener(String signID, int position, String houseID, TextView appointmentTimeView, TextView buttonView) {
            this.signID = signID;
            // Index at bind time. delete() and delete(int) call notifyDataSetChanged, so rows get
            // rebound with fresh positions after removals.
            this.position = position;
            this.houseID = houseID;
            this.appointmentTimeView = appointmentTimeView;
            this.buttonView = buttonView;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    // The tag is read from the adapter at click time. In tab "1", status 4 passes
                    // the computed isAfter and every other status passes true. In tab "3" the same
                    // view reports an unfinished viewing instead.
                    if ("1".equals(tag)) {
                        if (statu == 4) {
                            listener.OnCancel(signID, position, isAfter);
                        } else listener.OnCancel(signID, position, true);
                    } else if ("3".equals(tag)) {
                        listener.OnUnComplete(houseID, signID, position);
                    }

                    break;
                case R.id.tv_update_time:
                    // The schedule id goes to the date dialog as its houseID argument, and from
                    // there it reaches the reschedule request.
                    openDateDialog(appointmentTimeView, "" + signID);
                    break;
                case R.id.tv_complete:
                    listener.OnComplete(houseID, signID, position);


                    break;
                case R.id.tv_button:
                    // Maps status to the third OnEvaluate argument: 2 becomes 2, 8 becomes 3, and
                    // 9 becomes 1. Other statuses ignore the tap.
                    switch (statu) {
                        case 2:
                            listener.OnEvaluate(houseID, signID, 2);
                            break;
                        case 8:
                            listener.OnEvaluate(houseID, signID, 3);
                            break;
                        case 9:
                            listener.OnEvaluate(houseID, signID, 1);
                            break;
                    }
                    break;
            }

        }
    }
}
