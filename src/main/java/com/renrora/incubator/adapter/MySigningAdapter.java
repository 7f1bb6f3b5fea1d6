/*
 * Lists the user's house signings with house facts, a status label and an unread mark, and hands
 * row actions to an OnSignListener. Each bind reads the row's unread record from LiteSql and
 * clears it, so the mark shows only on the first bind after the record is set. A selection mode,
 * set by setCheckBoxVisible, shows a checkbox whose state lives on each item. setAllChecked and
 * delete() work on those items, and delete() returns the removed sign ids.
 */
package com.renrora.incubator.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.house.R;
import com.renrora.BaseListAdapter;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.App;
import com.renrora.incubator.bean.HouseScheduleItem;
import com.renrora.incubator.event.MyOtherUnreadEvent;
import com.renrora.incubator.my.activity.OnSignListener;
import com.renrora.incubator.utils.TimeUtils;
import com.renrora.sql.LiteSql;

import java.util.ArrayList;
import java.util.List;

/*我的签约：房源、签约时间、状态；查看签约，待处理时可取消或改约时间*/
public class MySigningAdapter extends BaseListAdapter<HouseScheduleItem, MySigningAdapter.ViewHolder> {
    /** Waiting for the owner: the only state that can still be cancelled or moved. */
    private static final int STATUS_WAITING = 0;
    /**
     * Labels indexed by status code, with index 0 as the waiting state; codes outside 0 to 9 show
     * an empty label.
     */
    private static final String[] STATUS = {"待业主处理", "已签约", "取消签约", "已过期", "业主拒绝",
            "等待业主确认并填写个人信息", "等待租户确认", "拒绝业主", "业主同意签约", "签约中"};

    private boolean isshow = false;
    private OnSignListener listener;
    /**
     * One database helper per adapter, used during every bind to read and clear unread marks.
     */
    private final LiteSql liteSql = new LiteSql(App.getContext());

    public void setOnSignLisener(OnSignListener listener) {
        this.listener = listener;
    }

    public void setCheckBoxVisible(boolean isshow) {
        this.isshow = isshow;
        notifyDataSetChanged();
    }

    public void setAllChecked(boolean allchecked) {
        for (HouseScheduleItem item : getList()) {
            item.setIschecked(allchecked);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the checked rows and returns their sign ids joined by commas (in reverse list
     * order), or null when nothing is checked.
     */
    public String delete() {
        List<HouseScheduleItem> lists = getList();
        StringBuilder builder = new StringBuilder();
        // Runs backwards so that removals do not shift the indexes not yet visited.
        for (int i = lists.size() - 1; i >= 0; i--) {
            if (lists.get(i).getIschecked()) {
                builder.append(lists.get(i).getSignId()).append(",");
                lists.remove(i);
            }
        }
        notifyDataSetChanged();
        // For example, checked sign ids "5" then "8" in list order build "8,5," and return "8,5".
        return builder.length() != 0 ? builder.substring(0, builder.length() - 1) : null;
    }

    public void delete(int position) {
        remove(position);
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View itemview = View.inflate(parent.getContext(), R.layout.item_my_signing_list, null);
        return new ViewHolder(itemview);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final HouseScheduleItem item = getItem(position);
        ImageLoaderManager.getInstance().displayImage(item.getHouseCover(), viewHolder.imgHouse, R.drawable.house_default);
        viewHolder.itemCellName.setText(item.getVillageName());
        // Issue type 1 (sale) shows the total price in 万, a rental the rent in 元.
        if (item.getIssueType() == 1) {
            viewHolder.txtPrice.setText(item.getTotalPrice() + "万");
        } else {
            viewHolder.txtPrice.setText(item.getRent() + "元");
        }
        // Bedroom 2 and drawing room 1 read "2室1厅"; floor 5 of 18 reads "5/18层" two lines below.
        viewHolder.itemCellHouseType.setText(item.getBedroom() + "室" + item.getDrawingRoom() + "厅");
        viewHolder.itemCellHouseArea.setText(item.getAcreage() + "平");
        viewHolder.itemCellHouseLevel.setText(item.getCurrentFloor() + "/" + item.getTotalFloor() + "层");
        viewHolder.txtSequence.setText(item.getSequence());
        viewHolder.txtAppointmentTime.setText(item.getApptTime() == 0 ? "" : TimeUtils.getStringTimestamp(item.getApptTime(), 2));
        int statu = item.getStatus();
        viewHolder.txtTag.setText(statu >= 0 && statu < STATUS.length ? STATUS[statu] : "");
        // Visibility is set for every status, so a recycled row never keeps another row's buttons.
        viewHolder.llButton.setVisibility(statu == STATUS_WAITING ? View.VISIBLE : View.GONE);

        // A signing push stores an unread mark under "3" + "0" + house id; showing the row reads
        // and clears it.
        String checkid = "30" + item.getHouseId();
        // Looks the record up by the "id" column; a house with no record shows no mark.
        ArrayList<MyOtherUnreadEvent> events = liteSql.query(MyOtherUnreadEvent.class, "id", checkid);
        if (!events.isEmpty() && events.get(0).isshow()) {
            viewHolder.itemUnread.setVisibility(View.VISIBLE);
            // Writes the record back with its show flag false, built from the same 3, 0 and house
            // id as checkid, so the next bind hides the mark while this bind still shows it.
            liteSql.update(new MyOtherUnreadEvent(3, 0, item.getHouseId() + "", false));
        } else {
            viewHolder.itemUnread.setVisibility(View.GONE);
        }

        viewHolder.checkbox.setVisibility(isshow ? View.VISIBLE : View.GONE);
        // Detached first, so that setting the recycled box's state does not write into the item
        // the view showed before.
        viewHolder.checkbox.setOnCheckedChangeListener(null);
        viewHolder.checkbox.setChecked(item.getIschecked());
        viewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setIschecked(isChecked);
            }
        });

        // In selection mode a row tap toggles the box; otherwise it opens the house.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isshow is read at tap time, so switching modes changes what a tap does on rows
                // already bound.
                if (isshow) {
                    viewHolder.checkbox.setChecked(!viewHolder.checkbox.isChecked());
                } else if (listener != null) {
                    listener.OnItemClicked(item.getHouseId(), item.getIssueType());
                }
            }
        });
        viewHolder.seeInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnCheck(item.getIssueType(), item.getStatus(), item.getSignId());
                }
            }
        });
        viewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is the one captured at bind, so it matches the list only until
                    // rows are added or removed.
                    listener.OnCancel(item.getSignId(), position);
                }
            }
        });
        viewHolder.tvUpdateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnUpdateTime(item.getSignId());
                }
            }
        });
    }

    /**
     * Looks up each row's views once, when the row is inflated, so each bind only sets content.
     */
    class ViewHolder extends BaseListAdapter.ViewHolder {
        CheckBox checkbox;
        ImageView imgHouse;
        TextView itemUnread;
        TextView itemCellName;
        TextView txtTag;
        TextView txtPrice;
        TextView itemCellHouseType;
        TextView itemCellHouseArea;
        TextView itemCellHouseLevel;
        TextView txtSequence;
        TextView txtAppointmentTime;
        View seeInfoView;
        LinearLayout llButton;
        TextView tvCancel;
        TextView tvUpdateTime;

        ViewHolder(View itemView) {
            super(itemView);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
            imgHouse = (ImageView) itemView.findViewById(R.id.img_house);
            itemUnread = (TextView) itemView.findViewById(R.id.item_unread);
            itemCellName = (TextView) itemView.findViewById(R.id.item_cell_name);
            txtTag = (TextView) itemView.findViewById(R.id.txt_tag);
            txtPrice = (TextView) itemView.findViewById(R.id.txt_price);
            itemCellHouseType = (TextView) itemView.findViewById(R.id.item_cell_house_type);
            itemCellHouseArea = (TextView) itemView.findViewById(R.id.item_cell_house_area);
            itemCellHouseLevel = (TextView) itemView.findViewById(R.id.item_cell_house_level);
            txtSequence = (TextView) itemView.findViewById(R.id.txt_sequence);
            txtAppointmentTime = (TextView) itemView.findViewById(R.id.txt_appointment_time);
            seeInfoView = itemView.findViewById(R.id.see_info_view);
            llButton = (LinearLayout) itemView.findViewById(R.id.ll_button);
            tvCancel = (TextView) itemView.findViewById(R.id.tv_cancel);
            tvUpdateTime = (TextView) itemView.findViewById(R.id.tv_update_time);
        }
    }
}
