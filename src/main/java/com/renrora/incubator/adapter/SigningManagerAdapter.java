/*
 * Shows signing requests one per row, with the requester's avatar, name, masked ID card number,
 * appointment time and a status tip, and supports selection for batch deletion. The issueType
 * given to the constructor chooses both which container the row shows and which screen the confirm
 * button opens. Selection mode, switched by setCheckBoxVisible, shows the checkboxes and makes row
 * taps toggle them. The checked state is kept on each RentSigningItem, so setAllChecked,
 * getDeleteLists and delete work from the item list.
 */
package com.renrora.incubator.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obrorex.house.R;
import com.renrora.BaseListAdapter;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.bean.RentSigningItem;
import com.renrora.incubator.my_signing.SignDetailActivity;
import com.renrora.incubator.my_signing.SignRentContractActivity;
import com.renrora.incubator.utils.RongIMUtil;
import com.renrora.incubator.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/*签约管理*/
public class SigningManagerAdapter extends BaseListAdapter<RentSigningItem, SigningManagerAdapter.ViewHolder> {
    private boolean isshow = false;
    private boolean allchcecked;
    private Activity mactivity;
    /**
     * Fixed for each adapter. The value 2 selects the rental container and
     * SignRentContractActivity; any other value selects the see-house container and
     * SignDetailActivity.
     */
    private int issueType;
    private final String[]status,sighTypes;

    public SigningManagerAdapter(Activity activity, int issueType) {
        this.mactivity = activity;
        this.issueType = issueType;
        this.status = new String[]{"待业主处理","已签约","取消签约","已过期","业主拒绝","等待业主确认并填写个人信息","等待租户确认","拒绝业主","业主同意签约","签约中"};
        this.sighTypes = new String[]{"买房","租房"};
    }

    public void setCheckBoxVisible(boolean isshow){
        this.isshow = isshow;
        notifyDataSetChanged();
    }

    public boolean getCheckBoxVisible(){
        return isshow;
    }

    public void setAllChecked(boolean allchcecked ){
        this.allchcecked = allchcecked;
        for(RentSigningItem item: getList()){
            item.setIschecked(allchcecked);
        }
        notifyDataSetChanged();
    }

    public List<RentSigningItem> getDeleteLists(){
        List<RentSigningItem> lists = new ArrayList<>();
        for (RentSigningItem item:getList()) {
            if(item.getIschecked()){
                lists.add(item);
            }
        }
        return lists;
    }

    /**
     * Removes all checked items and returns their sign ids, each followed by a comma, collected
     * from the last position back; returns null when nothing is checked. Going backwards keeps the
     * indices still to visit valid as remove(i) drops entries.
     */
    public String delete() {
            List<RentSigningItem> lists = getList();
            StringBuilder builder = new StringBuilder();
            for (int i = getList().size() - 1; i >= 0; i--) {
                if (lists.get(i).getIschecked()) {
                    builder.append(lists.get(i).getSignId() + ",");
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
        View itemview = View.inflate(parent.getContext(),R.layout.item_signing_manager, null);
        ViewHolder viewHolder = new ViewHolder(itemview);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final RentSigningItem item = getItem(position);
        viewHolder.tvDefault.setText("签约");
        if(issueType == 2){//出租
            viewHolder.viewSeeHouse.setVisibility(View.GONE);
            viewHolder.viewSignManager.setVisibility(View.VISIBLE);
        }else{
            viewHolder.viewSeeHouse.setVisibility(View.VISIBLE);
            viewHolder.viewSignManager.setVisibility(View.GONE);
        }


        int statu = item.getStatus();
        ImageLoaderManager.getInstance().displayImage(item.getPortraitUrl(),viewHolder.imgAvatar,R.drawable.default_avater,180);
        viewHolder.tvName.setText(item.getUserName());
        // The tip and the confirm button are reset on every bind because rows are reused. Without
        // this, a row last bound to a status 4 item would keep its confirm button hidden.
        viewHolder.tvTip.setText("");
        viewHolder.btnConfirm.setVisibility(View.VISIBLE);
        // Status 4 shows a refused tip and hides confirm, while 9 and 2 only change the tip. Any
        // other status keeps the empty tip with confirm shown.
        if(statu == 4){
            viewHolder.tvTip.setText("已拒绝");
            viewHolder.btnConfirm.setVisibility(View.GONE);
        }
        if(statu == 9){
            viewHolder.tvTip.setText("已同意");
        }
        if(statu == 2){
            viewHolder.tvTip.setText("已取消");
        }
        // Shows the ID card number masked by hidePartString, or nothing when it is 14 characters
        // or shorter.
        viewHolder.tvIdentityNum.setText(hidePartString(item.getTenantIdCard()));
        viewHolder.tvTime.setText(TimeUtils.getStringTimestamp(item.getApptTime()));
        showCheckBox(viewHolder.checkbox,isshow);
        // The listener is removed before setChecked so that the listener from the row's earlier
        // bind cannot write this item's state into the previous item. The new listener is attached
        // only further down.
        viewHolder.checkbox.setOnCheckedChangeListener(null);
        viewHolder.checkbox.setChecked(item.getIschecked());

        // In selection mode a tap anywhere on the row flips the checkbox and stores the result on
        // the item.
        if(isshow){
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setChecked(viewHolder.checkbox,!viewHolder.checkbox.isChecked());
                    item.setIschecked(viewHolder.checkbox.isChecked());
                }
            });
        }else {
            viewHolder.itemView.setClickable(false);
        }

        viewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setIschecked(viewHolder.checkbox.isChecked());
            }
        });
        viewHolder.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Class clazz;
                if (issueType == 2){
                    clazz= SignRentContractActivity.class;
                }else {
                    clazz= SignDetailActivity.class;
                }
                // The sign id and house id are passed as strings by joining them to an empty
                // string, while status stays an int. identity is always 1 and from is always
                // "other" when opened from this list.
                Intent intent = new Intent(mactivity, clazz);
                intent.putExtra("identity", 1);
                intent.putExtra("status",item.getStatus());
                intent.putExtra("signID",""+item.getSignId());
                intent.putExtra("houseID",""+item.getHouseId());
                intent.putExtra("from","other");
                mactivity.startActivity(intent);
            }
        });

        viewHolder.imgMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a private chat with the requester, using the item's user id and name.
                RongIMUtil.INSTANCE.startPrivateChat(mactivity,item.getUserId(),item.getUserName(),null);
            }
        });
    }

    class ViewHolder extends BaseListAdapter.ViewHolder {
        @InjectView(R.id.img_avatar)
        ImageView imgAvatar;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.tv_identity_num)
        TextView tvIdentityNum;
        @InjectView(R.id.img_message)
        ImageView imgMessage;
        @InjectView(R.id.img_tel)
        ImageView imgTel;
        @InjectView(R.id.tv_tip)
        TextView tvTip;
        @InjectView(R.id.tv_default)
        TextView tvDefault;
        @InjectView(R.id.btn_confuse)
        Button btnConfuse;
        @InjectView(R.id.btn_confirm)
        Button btnConfirm;
        @InjectView(R.id.view_see_house)
        LinearLayout viewSeeHouse;
        @InjectView(R.id.view_sign_manager)
        LinearLayout viewSignManager;
        @InjectView(R.id.checkbox)CheckBox checkbox;

        View itemView;
        ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.inject(this, itemView);
        }
    }
    /**
     * Masks only ids longer than 14 characters: it keeps the first three characters and everything
     * from index 13 on, with nine asterisks between them. An 18-character id gives 3 + 9 + 5 = 17
     * characters; null, empty or shorter input gives an empty string.
     */
    private String hidePartString(String tenantIdCard){
        String hideStr = "";
        if(!TextUtils.isEmpty(tenantIdCard) && tenantIdCard.length()>14){
            hideStr = tenantIdCard.substring(0,3)+"*********"+tenantIdCard.substring(13);
        }
        return hideStr;
    }

    public void showCheckBox(CheckBox checkBox,boolean isshow){
        checkBox.setVisibility(isshow ?View.VISIBLE:View.GONE);
    }

    public void setChecked(CheckBox checkbox,boolean ischecked){
        checkbox.setChecked(ischecked);
    }
}
