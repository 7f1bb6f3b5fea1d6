/*
 * Shows houses for sale or rent as list rows, choosing the mode from tag: 1 means sale, with
 * labelled tags and a total price, and any other value shows rent instead. onCreateViewHolder
 * inflates a row and the ViewHolder binds its views. onBindViewHolder fills those views from the
 * SellHouseItem at the position and sets a click that opens HouseDetailActivity. getCount can
 * limit the visible rows to the value given through setCount.
 */
package com.renrora.incubator.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.obrorex.house.R;
import com.renrora.BaseListAdapter;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.bean.SellHouseItem;
import com.renrora.incubator.house_details.HouseDetailActivity;

import java.util.HashMap;

public class HouseProfileAdapter extends BaseListAdapter<SellHouseItem, HouseProfileAdapter.ViewHolder> {

    /**
     * Used both to read the tag label array and as the context for starting the detail screen.
     */
    private Activity mactivity;
    /**
     * Fallback name shown when an item has no village name of its own.
     */
    String villageName;
    /**
     * Indexed by an item's appointment type minus one, so types 1 to 3 map to entries 0 to 2.
     */
    private String[] appointmenttypes;
    /**
     * Selects sale mode when 1 and is also forwarded to the detail screen as "frg_type".
     */
    private int tag;
    /**
     * Row limit; zero, a negative value or anything above the real item count leaves the full list
     * shown.
     */
    private int count;

    /**
     * Only stores the limit; callers need to refresh the list themselves for the new count to take
     * effect.
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Defaults to sale mode (tag 1) with an empty fallback village name.
     */
    public HouseProfileAdapter(Activity activity) {
        this(1, activity);
    }

    public HouseProfileAdapter(Activity activity, String villageName) {
        this(1, activity, villageName);
    }

    /**
     * Chains to the full constructor with an empty fallback village name.
     */
    public HouseProfileAdapter(int tag, Activity activity) {
        this(tag, activity, "");
    }

    public HouseProfileAdapter(int tag, Activity activity, String villageName) {
        this.tag = tag;
        this.mactivity = activity;
        this.villageName = villageName;
        appointmenttypes = new String[]{"即时看", "定时看", "预约看"};
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Inflated with no parent, so the row's root layout parameters from the XML are not
        // applied against the list.
        View itemview = View.inflate(parent.getContext(), R.layout.item_fragment_house_list, null);
        ViewHolder viewHolder = new ViewHolder(itemview);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int position) {
        final SellHouseItem item = getItem(position);
        ImageLoaderManager.getInstance().displayImage(item.getCover(), viewHolder.imgHouse, R.drawable.house_default);
        // The item's own non-empty village name is shown; otherwise the stored default name is used.
        String name = villageName;
        if (!TextUtils.isEmpty(item.getVillageName())) {
            name = item.getVillageName();
        }
        viewHolder.itemCellName.setText(name);
        // Builds the room layout from two counts, e.g. bedroom 3 and drawing room 2 give "3室2厅".
        viewHolder.itemCellHouseType.setText(item.getBedroom() + "室" + (item.getDrawingRoom()) + "厅");
        viewHolder.itemCellHouseArea.setText(item.getAcreage() + "平");
        // Shows current over total floor, e.g. 5 and 18 give "5/18层".
        viewHolder.itemCellHouseLevel.setText(item.getCurrentfloor() + "/" + item.getTotalFloor() + "层");
        int type = item.getAppointmentsType() - 1;
        // Only appointment types 1 to 3 show the tag. For example, type 2 gives index 1, the
        // second label, while type 0 or 4 hides the tag entirely.
        if (type >= 0 && type <= 2) {
            viewHolder.txtTag.setText(appointmenttypes[item.getAppointmentsType() - 1]);
            viewHolder.txtTag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.txtTag.setVisibility(View.GONE);
        }

        if (tag == 1) {
            // Maps each label text from the hosueTags array to one tag view in array order, so the
            // array needs at least five entries.
            HashMap<String, TextView> tagmaps = new HashMap<>();
            String[] tagLabels = mactivity.getResources().getStringArray(R.array.hosueTags);
            tagmaps.clear();
            tagmaps.put(tagLabels[0], viewHolder.tvTag1);
            tagmaps.put(tagLabels[1], viewHolder.tvTag2);
            tagmaps.put(tagLabels[2], viewHolder.tvTag3);
            tagmaps.put(tagLabels[3], viewHolder.tvTag4);
            tagmaps.put(tagLabels[4], viewHolder.tvTag5);

            // All five tags are hidden first because holders are reused across rows, and tags from
            // a previously bound item would otherwise stay visible.
            viewHolder.tvTag1.setVisibility(View.GONE);
            viewHolder.tvTag2.setVisibility(View.GONE);
            viewHolder.tvTag3.setVisibility(View.GONE);
            viewHolder.tvTag4.setVisibility(View.GONE);
            viewHolder.tvTag5.setVisibility(View.GONE);

            // Each label of the item is looked up by its exact text to reveal the matching tag
            // view.
            for (String label : item.getLabels()) {
                tagmaps.get(label).setVisibility(View.VISIBLE);
            }
            // Sale rows show the total price with a "万" suffix; other modes show rent with "元".
            viewHolder.txtPrice.setText(item.getTotalPrice() + "万");
        } else {
            viewHolder.txtPrice.setText(item.getRent() + "元");

        }
        // The listener is replaced on each bind so it captures this position's item rather than
        // one from an earlier bind of the same holder.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mactivity, HouseDetailActivity.class);
                intent.putExtra("houseID", item.getHouseId());
                intent.putExtra("area", item.getAcreage());
                intent.putExtra("frg_type", tag);
                mactivity.startActivity(intent);
            }
        });
        if (item.getBrowse() == 1) {
            // A browse value of exactly 1 gets normal_view_selector; any other value gets
            // list_item_view_bg.
            viewHolder.click_view.setBackgroundResource(R.drawable.normal_view_selector);
        } else {
            viewHolder.click_view.setBackgroundResource(R.drawable.list_item_view_bg);
        }
    }

    @Override
    public int getCount() {
        // For example, count 10 with 25 items gives 10, count 30 gives 25, and count 0 gives 25.
        return count > 0 && count <= super.getCount() ? count : super.getCount();
    }

    class ViewHolder extends BaseListAdapter.ViewHolder {

        View itemView;//ListItem视图对象
        @InjectView(R.id.checkbox)
        CheckBox checkbox;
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

        @InjectView(R.id.tv_tag1)
        @Optional
        TextView tvTag1;
        @InjectView(R.id.tv_tag2)
        @Optional
        TextView tvTag2;
        @InjectView(R.id.tv_tag3)
        @Optional
        TextView tvTag3;
        @InjectView(R.id.tv_tag4)
        @Optional
        TextView tvTag4;
        @InjectView(R.id.tv_tag5)
        @Optional
        TextView tvTag5;
        @InjectView(R.id.click_view)
        View click_view;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            // Kept after injection so onBindViewHolder can attach the row click to the whole item
            // view.
            this.itemView = itemView;
        }
    }


}
