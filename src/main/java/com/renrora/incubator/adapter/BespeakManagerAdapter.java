/*
 * Binds each viewing appointment on the owner's house to a row and turns the row's buttons into
 * calls, chats and answers. A waiting row offers agree and refuse. Agree is confirmed in a
 * CustomDialog, and refuse collects a reason in an UndoDialog. Both end in onOpt, which posts the
 * answer through HouseScheduleApi with a SimpleToastViewContorl for feedback and tells the
 * OnRefreshListener on success. A separate selection mode, switched by setCheckBoxVisible, shows a
 * checkbox on each row whose state is kept on the item itself, so setAllChecked and delete() read
 * and write the items rather than the views.
 */
package com.renrora.incubator.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obrorex.house.R;
import com.renrora.BaseListAdapter;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.api.HouseScheduleApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.bean.RentBespeakItem;
import com.renrora.incubator.dialog.CustomDialog;
import com.renrora.incubator.dialog.UndoDialog;
import com.renrora.incubator.my.activity.OnRefreshListener;
import com.renrora.incubator.utils.RongIMUtil;
import com.renrora.incubator.utils.TimeUtils;

import java.util.HashMap;
import java.util.List;

/*预约管理：业主查看房源的看房预约，同意或拒绝待确认的预约*/
public class BespeakManagerAdapter extends BaseListAdapter<RentBespeakItem, BespeakManagerAdapter.ViewHolder> {
    /** Status of a request the owner has not answered yet (houseScheduleStatus[0] 待确认). */
    private static final int STATUS_WAITING = 0;
    /**
     * These are the signType values sent by onOpt; the refuse value also adds rejtType and
     * rejtText to the request.
     */
    private static final int SIGN_AGREE = 1;
    private static final int SIGN_REFUSE = 2;

    private final Activity mactivity;
    /**
     * Status labels indexed by the item's status code; a code outside the array shows an empty
     * label instead of throwing.
     */
    private final String[] status;
    /**
     * Selection mode: when true, rows show their checkboxes and a row tap toggles the box.
     */
    private boolean isshow = false;
    private OnRefreshListener onRefreshListener;

    public BespeakManagerAdapter(Activity activity) {
        this.mactivity = activity;
        this.status = activity.getResources().getStringArray(R.array.houseScheduleStatus);
    }

    /**
     * Told after an agree or refuse went through, so the screen reloads the list.
     */
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setCheckBoxVisible(boolean isshow) {
        this.isshow = isshow;
        // Rebinds the shown rows so checkbox visibility and the row click behaviour switch
        // together.
        notifyDataSetChanged();
    }

    public void setAllChecked(boolean allchecked) {
        // Writes the flag into the items, not the views; rows pick up the new state on the rebind
        // below.
        for (RentBespeakItem item : getList()) {
            item.setIschecked(allchecked);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the checked rows and returns their schedule ids joined by commas (in reverse list
     * order), or null when nothing is checked.
     */
    public String delete() {
        List<RentBespeakItem> lists = getList();
        StringBuilder builder = new StringBuilder();
        // Walks from the end so that removing index i does not shift the indexes still to be
        // visited.
        for (int i = lists.size() - 1; i >= 0; i--) {
            if (lists.get(i).getIschecked()) {
                builder.append(lists.get(i).getScheduleId()).append(",");
                lists.remove(i);
            }
        }
        notifyDataSetChanged();
        // Drops the trailing comma: checked rows with schedule ids "7" at index 1 and "9" at index
        // 3 build "9,7," and return "9,7".
        return builder.length() != 0 ? builder.substring(0, builder.length() - 1) : null;
    }

    public void delete(int position) {
        // Removes one row by position, without looking at its check state.
        remove(position);
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View itemview = View.inflate(parent.getContext(), R.layout.item_bespeak_manager, null);
        return new ViewHolder(itemview);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final RentBespeakItem item = getItem(position);
        ImageLoaderManager.getInstance().displayImage(item.getPortraitUrl(), viewHolder.imgAvatar, R.drawable.default_avater, 180);
        viewHolder.tvName.setText(item.getUserName());
        // A zero time shows an empty field rather than a formatted zero timestamp.
        viewHolder.tvTime.setText(item.getApptTime() == 0 ? "" : TimeUtils.getStringTimestamp(item.getApptTime(), 2));

        // A waiting request shows the agree/refuse buttons, any other the status text.
        int statu = item.getStatus();
        if (statu == STATUS_WAITING) {
            viewHolder.doView.setVisibility(View.VISIBLE);
            viewHolder.tvTip.setVisibility(View.GONE);
        } else {
            viewHolder.doView.setVisibility(View.GONE);
            viewHolder.tvTip.setVisibility(View.VISIBLE);
            viewHolder.tvTip.setText(statu >= 0 && statu < status.length ? status[statu] : "");
        }

        viewHolder.checkbox.setVisibility(isshow ? View.VISIBLE : View.GONE);
        // The old listener is detached before setChecked; otherwise a recycled view would write
        // this row's state into the item it showed last.
        viewHolder.checkbox.setOnCheckedChangeListener(null);
        viewHolder.checkbox.setChecked(item.getIschecked());
        viewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setIschecked(isChecked);
            }
        });
        // In selection mode a row tap toggles the box.
        if (isshow) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling the box fires the checkbox listener set above, which stores the new
                    // state on the item.
                    viewHolder.checkbox.setChecked(!viewHolder.checkbox.isChecked());
                }
            });
        } else {
            viewHolder.itemView.setOnClickListener(null);
            // A listener set while in selection mode made the view clickable, and clearing the
            // listener leaves that flag on, so it is turned off here.
            viewHolder.itemView.setClickable(false);
        }

        viewHolder.imgTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no phone number the dialer is not opened; ACTION_DIAL only fills the number
                // in the dialer, so no call permission is needed.
                if (TextUtils.isEmpty(item.getPhone())) {
                    Toast.makeText(mactivity, "暂无联系电话", Toast.LENGTH_SHORT).show();
                } else {
                    mactivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getPhone())));
                }
            }
        });
        viewHolder.imgMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a private chat with the requester, identified by their user id and shown
                // under their name.
                RongIMUtil.INSTANCE.startPrivateChat(mactivity, item.getUserId(), item.getUserName(), null);
            }
        });
        viewHolder.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAgreeDialog(item);
            }
        });
        viewHolder.btnConfuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRefuseDialog(item);
            }
        });
    }

    private void showAgreeDialog(final RentBespeakItem item) {
        CustomDialog.Builder builder = new CustomDialog.Builder(mactivity);
        builder.setTitle("提示");
        builder.setMessage("确定同意预约请求吗？");
        // The negative button carries 确定 and performs the agree, while the positive button carries
        // 取消 and only closes the dialog.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Agree passes no reason, so rejtType and rejtText stay out of the request.
                onOpt(item, SIGN_AGREE, null, null);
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

    /**
     * A reason must be picked; the third one ("other") also needs text.
     */
    private void showRefuseDialog(final RentBespeakItem item) {
        final UndoDialog dialog = new UndoDialog(mactivity, "1");
        dialog.setTxtevaluateTitle("拒绝原因:");
        dialog.setTitleMessage("拒绝预约原因");
        dialog.setItemMessage(mactivity.getResources().getStringArray(R.array.RefuseApptType));
        dialog.setOnConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int checkedid = dialog.getId();
                String evaluate = dialog.getEvaluate();
                // An id of 0 means no reason was picked. Picking reason 2 sends rejtType "2" even
                // with blank text, while picking 3 with blank text keeps the dialog open.
                if (checkedid == 0) {
                    Toast.makeText(mactivity, "请选择原因！", Toast.LENGTH_SHORT).show();
                } else if (checkedid == 3 && TextUtils.isEmpty(evaluate)) {
                    Toast.makeText(mactivity, "请填写原因！", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog closes only after a valid choice, so a rejected tap keeps what
                    // the user entered; a null text is sent as an empty string.
                    onOpt(item, SIGN_REFUSE, checkedid + "", evaluate == null ? "" : evaluate);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Sends the owner's answer (signType 1 agree, 2 refuse with reason) and reloads on success.
     */
    private void onOpt(RentBespeakItem item, int signType, String rejtType, String rejtText) {
        // houseID, userID, signType and signID are always sent, with signID carrying the item's
        // schedule id.
        HashMap<String, String> datamap = new HashMap<String, String>();
        datamap.put("houseID", item.getHouseId());
        datamap.put("userID", item.getUserId());
        datamap.put("signType", signType + "");
        datamap.put("signID", item.getScheduleId());
        if (signType == SIGN_REFUSE) {
            datamap.put("rejtType", rejtType);
            datamap.put("rejtText", rejtText);
        }
        // The override keeps the base success handling and only adds the reload after it.
        SimpleHttpResponHandler<Object> handler = new MySimpleHttpResponHandler<Object>() {
            @Override
            public void onlySucess() {
                super.onlySucess();
                if (onRefreshListener != null) {
                    // With no listener set, the list is not reloaded, and the row keeps its
                    // buttons until it is bound from fresh data.
                    onRefreshListener.onRefresh();
                }
            }
        };
        // Shows a loading dialog on this activity during the request, then toasts the server's
        // failure text or a network error.
        handler.setViewContorl(new SimpleToastViewContorl<Object>(mactivity));
        // The request is built first and sent only by start().
        HouseScheduleApi.setHouseScheduleOpt(mactivity, datamap, handler).start();
    }

    /**
     * Looks up each row's views once, when the row is inflated, so each bind only sets content.
     */
    class ViewHolder extends BaseListAdapter.ViewHolder {
        CheckBox checkbox;
        ImageView imgAvatar;
        TextView tvName;
        ImageView imgMessage;
        ImageView imgTel;
        TextView tvTime;
        TextView tvTip;
        LinearLayout doView;
        Button btnConfuse;
        Button btnConfirm;

        ViewHolder(View itemView) {
            super(itemView);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
            imgAvatar = (ImageView) itemView.findViewById(R.id.img_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            imgMessage = (ImageView) itemView.findViewById(R.id.img_message);
            imgTel = (ImageView) itemView.findViewById(R.id.img_tel);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvTip = (TextView) itemView.findViewById(R.id.tv_tip);
            doView = (LinearLayout) itemView.findViewById(R.id.do_view);
            btnConfuse = (Button) itemView.findViewById(R.id.btn_confuse);
            btnConfirm = (Button) itemView.findViewById(R.id.btn_confirm);
        }
    }
}
