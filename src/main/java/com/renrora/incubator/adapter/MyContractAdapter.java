/*
 * Shows each contract as a row with its name and creation time, and forwards the row's three taps
 * to an OnContractListener with the contract's sign id. The adapter keeps no state beyond
 * BaseListAdapter's list and the listener field. Each tap reads that field when it happens, not
 * when the row is bound.
 */
package com.renrora.incubator.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrorex.house.R;
import com.renrora.BaseListAdapter;
import com.renrora.incubator.bean.ContractItem;
import com.renrora.incubator.my.activity.OnContractListener;
import com.renrora.incubator.utils.TimeUtils;

/*我的合同：名称、时间；点击行预览合同文件，“查看”打开合同页面，“发送到邮箱”*/
public class MyContractAdapter extends BaseListAdapter<ContractItem, MyContractAdapter.ViewHolder> {

    /**
     * Because it is read at tap time, a listener set or replaced after rows are shown still takes
     * effect.
     */
    private OnContractListener listener;

    public void setOnListener(OnContractListener listener) {
        this.listener = listener;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View itemview = View.inflate(parent.getContext(), R.layout.item_my_contract_list, null);
        return new ViewHolder(itemview);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int position) {
        final ContractItem item = getItem(position);
        viewHolder.itemCellName.setText(item.getAgreementName());
        // Starts empty, so a failed conversion leaves the field blank rather than keeping a
        // recycled row's old time.
        String time = "";
        try {
            // createTime is a millisecond timestamp as text; anything else shows no time.
            time = TimeUtils.getStringTimestamp(item.getCreateTime(), 3);
        } catch (NumberFormatException e) {
        }
        viewHolder.itemCellContractTime.setText(time);
        // The listener is optional; without one taps do nothing.
        viewHolder.contractClickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Preview receives the item's url, while the view button below passes its
                    // separate view url.
                    listener.onPreview(item.getSignId(), item.getUrl());
                }
            }
        });
        viewHolder.seeContractButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item.getSignId(), item.getViewUrl());
                }
            }
        });
        viewHolder.sendToEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The email request sends this id as "signID".
                if (listener != null) {
                    listener.onSendEmail(item.getSignId());
                }
            }
        });
    }

    class ViewHolder extends BaseListAdapter.ViewHolder {
        View contractClickView;
        TextView itemCellName;
        TextView itemCellContractTime;
        TextView seeContractButton;
        TextView sendToEmail;

        ViewHolder(View itemView) {
            super(itemView);
            contractClickView = itemView.findViewById(R.id.contract_click_view);
            itemCellName = (TextView) itemView.findViewById(R.id.item_cell_name);
            itemCellContractTime = (TextView) itemView.findViewById(R.id.item_cell_contract_time);
            seeContractButton = (TextView) itemView.findViewById(R.id.see_contract_button);
            sendToEmail = (TextView) itemView.findViewById(R.id.send_to_email);
        }
    }
}
