package com.renrora.incubator.entrust.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrorex.house.R;
import com.renrora.BaseListAdapter;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.App;
import com.renrora.incubator.entrust.activity.BespeakManagerActivity;
import com.renrora.incubator.entrust.activity.ChangeSeeApartmentWayActivity;
import com.renrora.incubator.entrust.activity.EditEntrustActivity;
import com.renrora.incubator.entrust.activity.SigningManagerActivity;
import com.renrora.incubator.entrust.bean.EntrustItem;
import com.renrora.incubator.event.MyOtherUnreadEvent;
import com.renrora.sql.LiteSql;

import java.util.ArrayList;

/**
 * 我的委托：one row per entrusted house with its state, and the ways into editing it, its viewing
 * requests (预约管理), its signings (签约管理) and its viewing times. Unread marks come from pushes
 * stored as MyOtherUnreadEvent "1" + part + house id: part 0 the house state, 1 viewing requests,
 * 2 signings; opening the part clears its mark.
 */
public class MyEntrustAdapter extends BaseListAdapter<EntrustItem, MyEntrustAdapter.ViewHolder> {
    private static final int PART_STATUS = 0;
    private static final int PART_BESPEAK = 1;
    private static final int PART_SIGN = 2;
    /** Labels by EntrustItem status (1 审核中 ... 4 在售; 6 is paused). */
    private static final String[] STATUS = {"", "审核中", "审核失败", "委托结束", "在售", "签约中", "暂停中", "已签约", "已成交"};

    private final Activity mactivity;
    private final String[] appointmentsTypes;
    private final LiteSql liteSql = new LiteSql(App.getContext());

    public MyEntrustAdapter(Activity activity) {
        this.mactivity = activity;
        this.appointmentsTypes = activity.getResources().getStringArray(R.array.appointmentsType);
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View itemview = View.inflate(parent.getContext(), R.layout.entrust_item_view, null);
        return new ViewHolder(itemview);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int position) {
        final EntrustItem item = getItem(position);
        final String houseId = item.getHouseId();
        ImageLoaderManager.getInstance().displayImage(item.getCover(), viewHolder.houseImage, R.drawable.house_default);
        viewHolder.villageName.setText(item.getVillageName());
        viewHolder.txtSequence.setText(item.getSequence());
        int status = item.getStatus();
        viewHolder.houseStatusText.setText(status >= 0 && status < STATUS.length ? STATUS[status] : "");
        // Issue type 1 is a sale (total price in 万), anything else a rental (monthly rent).
        if (item.getIssueType() == 1) {
            viewHolder.priceText.setText(item.getTotalPrice() + "万");
        } else {
            viewHolder.priceText.setText(item.getRent() + "元/月");
        }
        viewHolder.bedroomText.setText(item.getBedroom() + "室" + item.getDrawingRoom() + "厅" + item.getToilet() + "卫 "
                + item.getAcreage() + "㎡");
        viewHolder.currentfloorText.setText(item.getCurrentfloor() + "/" + item.getTotalFloor() + "层");
        viewHolder.failView.setVisibility(status == EntrustItem.HOUSE_SATTUS_CHECK_FAIL ? View.VISIBLE : View.GONE);

        int type = item.getAppointmentsType();
        viewHolder.appointmentsType.setText(type >= 1 && type <= appointmentsTypes.length ? appointmentsTypes[type - 1] : "");
        if (TextUtils.isEmpty(item.getWorkday()) && TextUtils.isEmpty(item.getWeekend())) {
            viewHolder.timeInfoView.setVisibility(View.GONE);
        } else {
            viewHolder.timeInfoView.setVisibility(View.VISIBLE);
            viewHolder.weekendTime.setText("工作日：" + nullToEmpty(item.getWorkday()) + "  周末：" + nullToEmpty(item.getWeekend()));
        }

        viewHolder.itemUnread.setVisibility(isUnread(PART_STATUS, houseId) ? View.VISIBLE : View.GONE);
        viewHolder.itemAppointmentUnread.setVisibility(isUnread(PART_BESPEAK, houseId) ? View.VISIBLE : View.GONE);
        viewHolder.itemSignUnread.setVisibility(isUnread(PART_SIGN, houseId) ? View.VISIBLE : View.GONE);

        viewHolder.infoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearUnread(PART_STATUS, houseId);
                Intent intent = new Intent(mactivity, EditEntrustActivity.class);
                intent.putExtra("houseID", houseId);
                intent.putExtra("acreage", item.getAcreage() + "");
                intent.putExtra("houseType", item.getIssueType());
                intent.putExtra("issueType", item.getIssueType());
                intent.putExtra("status", item.getStatus());
                intent.putExtra("isPause", item.getStatus() == EntrustItem.HOUSE_SATTUS_6);
                mactivity.startActivity(intent);
            }
        });
        viewHolder.bespeakManageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearUnread(PART_BESPEAK, houseId);
                Intent intent = new Intent(mactivity, BespeakManagerActivity.class);
                intent.putExtra("houseID", houseId);
                mactivity.startActivity(intent);
            }
        });
        viewHolder.signManagerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearUnread(PART_SIGN, houseId);
                Intent intent = new Intent(mactivity, SigningManagerActivity.class);
                intent.putExtra("houseID", houseId);
                intent.putExtra("issueType", item.getIssueType());
                mactivity.startActivity(intent);
            }
        });
        viewHolder.changeTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mactivity, ChangeSeeApartmentWayActivity.class);
                intent.putExtra("houseID", houseId);
                mactivity.startActivity(intent);
            }
        });
    }

    private boolean isUnread(int part, String houseId) {
        ArrayList<MyOtherUnreadEvent> events = liteSql.query(MyOtherUnreadEvent.class, "id", "1" + part + houseId);
        return !events.isEmpty() && events.get(0).isshow();
    }

    private void clearUnread(int part, String houseId) {
        if (isUnread(part, houseId)) {
            liteSql.update(new MyOtherUnreadEvent(1, part, houseId + "", false));
            notifyDataSetChanged();
        }
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    class ViewHolder extends BaseListAdapter.ViewHolder {
        View infoView;
        ImageView houseImage;
        TextView houseStatusText;
        TextView itemUnread;
        TextView villageName;
        TextView txtSequence;
        TextView priceText;
        TextView bedroomText;
        TextView currentfloorText;
        View bespeakManageView;
        TextView itemAppointmentUnread;
        View signManagerView;
        TextView itemSignUnread;
        View changeTimeView;
        View failView;
        View timeInfoView;
        TextView appointmentsType;
        TextView weekendTime;

        ViewHolder(View itemView) {
            super(itemView);
            infoView = itemView.findViewById(R.id.info_view);
            houseImage = (ImageView) itemView.findViewById(R.id.house_image);
            houseStatusText = (TextView) itemView.findViewById(R.id.house_status_text);
            itemUnread = (TextView) itemView.findViewById(R.id.item_unread);
            villageName = (TextView) itemView.findViewById(R.id.village_name);
            txtSequence = (TextView) itemView.findViewById(R.id.txt_sequence);
            priceText = (TextView) itemView.findViewById(R.id.price_text);
            bedroomText = (TextView) itemView.findViewById(R.id.bedroom_text);
            currentfloorText = (TextView) itemView.findViewById(R.id.currentfloor_text);
            bespeakManageView = itemView.findViewById(R.id.bespeak_manage_view);
            itemAppointmentUnread = (TextView) itemView.findViewById(R.id.item_appointment_unread);
            signManagerView = itemView.findViewById(R.id.sign_manager_view);
            itemSignUnread = (TextView) itemView.findViewById(R.id.item_sign_unread);
            changeTimeView = itemView.findViewById(R.id.change_time_view);
            failView = itemView.findViewById(R.id.fail_view);
            timeInfoView = itemView.findViewById(R.id.time_info_view);
            appointmentsType = (TextView) itemView.findViewById(R.id.appointments_type2);
            weekendTime = (TextView) itemView.findViewById(R.id.weekend_time);
        }
    }
}
