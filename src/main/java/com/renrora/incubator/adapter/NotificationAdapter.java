/*
 * Turns notification items into list rows and lets the user pick rows for deletion. On each bind
 * the item's type decides whether the row shows refuse/agree buttons, a detail arrow or neither,
 * and a ClickListener forwards taps to the OnNoticeListener set through setOnNoticeLisener.
 * Selection mode, switched by setCheckBoxVisible, shows the checkboxes and turns row taps into
 * check toggles. The checked flag lives on each NoticeItem, so setAllChecked, getDeleteLists and
 * delete work from the item list, not from the views.
 */
package com.renrora.incubator.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obrorex.house.R;
import com.renrora.BaseListAdapter;
import com.renrora.incubator.my.activity.OnNoticeListener;
import com.renrora.incubator.my_notice.NoticeItem;
import com.renrora.incubator.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知适配器
 *
 */
public class NotificationAdapter extends BaseListAdapter<NoticeItem, NotificationAdapter.ViewHolder> {
    Activity mActivity;
    /**
     * Selection mode: when true every row shows its checkbox, and a tap on the row toggles the
     * checkbox instead of opening the item.
     */
    private boolean isshow = false;
    private boolean allchcecked;

    public NotificationAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void setCheckBoxVisible(boolean isshow){
        this.isshow = isshow;
        notifyDataSetChanged();
    }

    public boolean getCheckBoxVisible(){
        return isshow;
    }

    public void setAllChecked(boolean allchcecked ){
        this.allchcecked=allchcecked;
        // The checked flag is stored on the items themselves, so onBindViewHolder reads it back
        // when it draws each row again.
        for(NoticeItem item: getList()){
            item.setIschecked(allchcecked);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list of the checked items in list order. When nothing is checked the list is
     * empty, never null.
     */
    public List<NoticeItem> getDeleteLists(){
        List<NoticeItem> lists = new ArrayList<NoticeItem>();
        for (NoticeItem item:getList()) {
            if(item.getIschecked()){
                lists.add(item);
            }
        }
        return lists;
    }

    /**
     * Removes every checked item and returns their nid values, each followed by a comma, in
     * reverse list order; returns null when nothing was checked. For example, checked items with
     * nid 3 at position 0 and nid 7 at position 2 give "7,3,".
     */
    public String delete() {
            List<NoticeItem> lists = getList();
            StringBuilder builder = new StringBuilder();
            // Walking from the last index down keeps the indices still to visit valid after
            // remove(i) drops an entry.
            for (int i = getList().size() - 1; i >= 0; i--) {
                if (lists.get(i).getIschecked()) {
                    builder.append(lists.get(i).getNid() + ",");
                    remove(i);
                }
            }
            notifyDataSetChanged();
            return builder.length() != 0 ? builder.substring(0, builder.length()) : null;
    }

    public void delete(int position) {
        remove(position);
        notifyDataSetChanged();
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View itemview = View.inflate(parent.getContext(),R.layout.item_activity_notification,null);
        ViewHolder viewHolder = new ViewHolder(itemview);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final NoticeItem item = getItem(position);
        item.setPosition(position);
        // A new listener is made on each bind and holds this item, so taps on a reused row always
        // report the item that row now shows.
        NotificationAdapter.ClickListener clickListener = new NotificationAdapter.ClickListener(item);
        viewHolder.txtContent.setText(item.getNcontent());
        viewHolder.txtTime.setText(TimeUtils.getStringTimestamp(item.getNsendTime()));
        viewHolder.btnRefuse.setOnClickListener(clickListener);
        viewHolder.btnAgree.setOnClickListener(clickListener);
        showCheckBox(viewHolder.checkbox,isshow);
        // The old listener is removed before setChecked. Otherwise the change made in code would
        // fire the listener from an earlier bind and write this item's state into the item that
        // row used to show.
        viewHolder.checkbox.setOnCheckedChangeListener(null);
        viewHolder.checkbox.setChecked(item.getIschecked());
        viewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setIschecked(viewHolder.checkbox.isChecked());
            }
        });

        viewHolder.viewItem.setClickable(false);
        // The type picks one of three row shapes: plain text, refuse/agree buttons shown only
        // while the appointment time is still ahead, or a tappable row with a detail arrow.
        // itemtype ends up holding the type of the row bound last.
        switch (itemtype = item.getNtype()){
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
            case 7:
            case 8:
            case 9:
            case 11:
            case 12:
            case 15:
            case 17:
            case 18:
            case 19:
                viewHolder.imgDetail.setVisibility(View.INVISIBLE);
                viewHolder.llBtns.setVisibility(View.GONE);
                viewHolder.viewItem.setClickable(false);
                break;

            case 3:
            case 6:
                viewHolder.imgDetail.setVisibility(View.INVISIBLE);
                // The appointment time must be a numeric string, since parseLong throws otherwise.
                // It is compared as epoch milliseconds, so a time one hour ahead shows the buttons
                // and a time already past hides them.
                long time = Long.parseLong(item.getNappotTime());
                if (time < System.currentTimeMillis()) {
                    //说明是过期的数据
                    viewHolder.llBtns.setVisibility(View.GONE);
                } else {
                    viewHolder.llBtns.setVisibility(View.VISIBLE);
                }
                viewHolder.viewItem.setClickable(false);
                break;
            case 10:
            case 13:
            case 16:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                viewHolder.imgDetail.setVisibility(View.VISIBLE);
                viewHolder.llBtns.setVisibility(View.GONE);
                viewHolder.viewItem.setClickable(true);
                if (!isshow){
                    viewHolder.viewItem.setOnClickListener(clickListener);
                }
                break;
        }
        // Runs after the switch, so in selection mode every row is tappable whatever its type. A
        // tap flips the checkbox and copies the new state to the item.
        if(isshow){
            viewHolder.viewItem.setClickable(true);
            viewHolder.viewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setChecked(viewHolder.checkbox,!viewHolder.checkbox.isChecked());
                    item.setIschecked(viewHolder.checkbox.isChecked());
                }
            });
        }
    }

    public void showCheckBox(CheckBox checkBox,boolean isshow){
        checkBox.setVisibility(isshow ?View.VISIBLE:View.GONE);
    }
    public void setChecked(CheckBox checkbox,boolean ischecked){
        checkbox.setChecked(ischecked);
    }



    /**
     * Receives the refuse, agree, evaluate and check events. It has to be set before any row is
     * tapped, since ClickListener calls it directly.
     */
    OnNoticeListener listener;

    public void setOnNoticeLisener(OnNoticeListener listener) {
        this.listener = listener;
    }

    int itemtype;

    /**
     * One instance is shared by the two buttons and the row of a single item; the id of the tapped
     * view decides which callback runs.
     */
    public class ClickListener implements View.OnClickListener {
        NoticeItem item;
        int mhouseID, mposition;
        public ClickListener(NoticeItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_refuse:
                    listener.onRefuse(item);
                    break;
                case R.id.btn_agree:
                    listener.onAgree(item);
                    break;
                case R.id.view_item:
                    // For type 20 the evaluate flag decides the action. Empty text or a number of
                    // zero or less calls onEvaluate, so "" or "0" leads to evaluate while "2" only
                    // leads to check. Any other non-empty text must parse as an int.
                    if (item.getNtype() == 20) {
                        boolean isEvaluate;
                        if (TextUtils.isEmpty(item.getNisEvaluate()) || Integer.parseInt(item.getNisEvaluate()) <= 0) {
                            isEvaluate = true;
                        } else {
                            isEvaluate = false;
                        }
                        if (isEvaluate) {
                            listener.onEvaluate(item);
                        } else {
                            listener.onCheck(item);
                        }
                    } else {
                        listener.onCheck(item);
                    }
                    break;
            }

        }
    }

    class ViewHolder extends BaseListAdapter.ViewHolder {
        @InjectView(R.id.txt_content)
        TextView txtContent;
        @InjectView(R.id.txt_time)
        TextView txtTime;
        @InjectView(R.id.img_detail)
        ImageView imgDetail;
        @InjectView(R.id.ll_btns)
        RelativeLayout llBtns;
        @InjectView(R.id.view_item)
        LinearLayout viewItem;
        @InjectView(R.id.btn_refuse)
        Button btnRefuse;
        @InjectView(R.id.btn_agree)
        Button btnAgree;
        @InjectView(R.id.checkbox)
        CheckBox checkbox;

        View itemView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            this.itemView = itemView;
        }
    }



}
