/*
 * Shows a list of followed houses, binding each ConcernHouseItem's cover, name, layout, area,
 * floor, status label and price into a row. The list has a selection mode, switched by
 * setCheckBoxVisible. In that mode rows show checkboxes, and tapping a row toggles the item's
 * checked flag instead of reporting its house ID to the OnItemClickListener. setAllChecked marks
 * every item at once, and delete removes the checked items and returns their concern IDs as one
 * comma-joined string. tag chooses whether rows show a sale price or a rent.
 */
package com.renrora.incubator.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obrorex.house.R;
import com.renrora.BaseListAdapter;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.bean.ConcernHouseItem;
import com.renrora.incubator.my.activity.OnItemClickListener;

import java.util.List;

/**
 * 房产关注列表适配器
 */
public class HouseConcernAdapter extends BaseListAdapter<ConcernHouseItem, HouseConcernAdapter.ViewHolder> {
    /**
     * Indexed by the numeric status. For example, status "3" shows "已预约签约", and statuses 0 and 8
     * show the same label.
     */
    private String[] statusLabels = {"已浏览", "已出售", "已出租", "已预约签约", "签约中", "已签约", "已预约看房", "预约看房成功", "已浏览"};
    private boolean isshow = false;
    private boolean allchcecked;
    /**
     * 1 shows the total price in 万元, and any other value shows the rent in 元.
     */
    private int tag;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * Redraws every row so that checkbox visibility and row-tap behavior both follow the new mode.
     */
    public void setCheckBoxVisible(boolean isshow) {
        this.isshow = isshow;
        notifyDataSetChanged();
    }

    /**
     * Sets each item's flag, then redraws so the checkboxes pick up the new values.
     */
    public void setAllChecked(boolean allchcecked) {
        this.allchcecked = allchcecked;
        for (ConcernHouseItem item : getList()) {
            item.setIschecked(allchcecked);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes every checked item and returns their concern IDs, or null when none is checked.
     * Every ID keeps its trailing comma. For example, with three items where 0 ("a") and 2 ("c")
     * are checked, the result is "c,a,".
     */
    public String delete() {
        final List<ConcernHouseItem> lists = getList();
        StringBuilder stringBuilder = new StringBuilder();
        // Walks from the end so that removing index i does not shift the indexes still to be
        // visited. The size is read once, before any removal.
        for (int i = getList().size() - 1; i >= 0; i--) {
            if (lists.get(i).getIschecked()) {
                stringBuilder.append(lists.get(i).getConcernId() + ",");
                remove(i);
            }
        }
        notifyDataSetChanged();
        return stringBuilder.length() != 0 ? stringBuilder.substring(0, stringBuilder.length()) : null;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemview = View.inflate(parent.getContext(), R.layout.item_fragment_house_concern_list, null);
        ViewHolder viewHolder = new ViewHolder(itemview);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final ConcernHouseItem concernHouseItem = getItem(position);
        ImageLoaderManager.getInstance().displayImage(concernHouseItem.getHouseCover(), viewHolder.imgHouse, R.drawable.house_default);
        viewHolder.itemCellName.setText(concernHouseItem.getVillageName());
        viewHolder.itemCellHouseType.setText(concernHouseItem.getBedroom() + "室" + concernHouseItem.getDrawingRoom() + "厅");
        viewHolder.itemCellHouseArea.setText(concernHouseItem.getAcreage() + "平");
        viewHolder.itemCellHouseLevel.setText(concernHouseItem.getCurrentFloor() + "/" + concernHouseItem.getTotalFloor() + "层");
        viewHolder.txtSequence.setText(concernHouseItem.getSequence());

        // The status is parsed as an integer, and values of 9 or more show "未知".
        if (Integer.parseInt(concernHouseItem.getStatus()) < statusLabels.length) {
            viewHolder.txtTag.setText(statusLabels[Integer.parseInt(concernHouseItem.getStatus())]);
        } else {
            viewHolder.txtTag.setText("未知");
        }

        if (tag == 1) {
            viewHolder.txtPrice.setText(concernHouseItem.getTotalPrice() + "万元");
        } else {
            viewHolder.txtPrice.setText(concernHouseItem.getRent() + "元");
        }
        showCheckBox(viewHolder.checkbox, isshow);
        // Detaches the previous listener before setChecked, so that binding a recycled row does
        // not write the new value into the item that row last showed.
        viewHolder.checkbox.setOnCheckedChangeListener(null);
        viewHolder.checkbox.setChecked(concernHouseItem.getIschecked());
        // This listener is replaced on every bind, so it always acts on this position's item.
        // Outside selection mode it reports the house ID, which needs setOnItemlickListener to
        // have been called first.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isshow) {
                    setChecked(viewHolder.checkbox, !viewHolder.checkbox.isChecked());
                    concernHouseItem.setIschecked(viewHolder.checkbox.isChecked());
                } else {
                    listener.onItemClick(concernHouseItem.getHouseId());
                }
            }
        });

        // Attached only after setChecked, so it records user changes and not the value set during
        // binding.
        viewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                concernHouseItem.setIschecked(viewHolder.checkbox.isChecked());
            }
        });
    }

    class ViewHolder extends BaseListAdapter.ViewHolder {

        @InjectView(R.id.item_cell_name)
        TextView itemCellName;
        @InjectView(R.id.item_cell_house_type)
        TextView itemCellHouseType;
        @InjectView(R.id.item_cell_house_area)
        TextView itemCellHouseArea;
        @InjectView(R.id.item_cell_house_level)
        TextView itemCellHouseLevel;
        @InjectView(R.id.img_house)
        ImageView imgHouse;
        @InjectView(R.id.txt_price)
        TextView txtPrice;
        @InjectView(R.id.txt_tag)
        TextView txtTag;
        @InjectView(R.id.txt_sequence)
        TextView txtSequence;
        /**
         * Kept so that onBindViewHolder can attach the click listener to the whole row.
         */
        View itemView;
        @InjectView(R.id.checkbox)
        CheckBox checkbox;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            this.itemView = itemView;
        }
    }
    /**
     * Gets the house ID of a tapped row when selection mode is off.
     */
    OnItemClickListener listener;


    public void setOnItemlickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden checkbox takes no space in the row.
     */
    public void showCheckBox(CheckBox checkBox, boolean isshow) {
        checkBox.setVisibility(isshow ? View.VISIBLE : View.GONE);
    }

    /**
     * Checking the box through here fires the checkbox listener set in onBindViewHolder, which
     * copies the state onto the bound item.
     */
    public void setChecked(CheckBox checkbox, boolean ischecked) {
        checkbox.setChecked(ischecked);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }
}
