/*
 * Fills a list with VillageInfo rows, each showing the village name in a text view. Tapping a
 * row's name passes that row's VillageInfo to the listener given at construction. Each view holder
 * binds its name view through ButterKnife when it is created.
 */
package com.renrora.incubator.entrust.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obrorex.house.R;
import com.renrora.BaseListAdapter;
import com.renrora.incubator.entrust.bean.OnAdapterClickListener;
import com.renrora.incubator.entrust.bean.VillageInfo;

public class VillageAdapter extends BaseListAdapter<VillageInfo, VillageAdapter.ViewHolder> {

    /**
     * Held without a type argument, so onAdapterClick receives the item as a plain Object here.
     */
    OnAdapterClickListener adapterClickListener;

    public VillageAdapter(OnAdapterClickListener<VillageInfo> adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View itemview = View.inflate(parent.getContext(), R.layout.village_item_view, null);
        ViewHolder viewHolder = new ViewHolder(itemview);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Final so the click listener created below captures this row's item; the listener is
        // replaced on every bind, so a reused holder reports its new item, not an old one.
        final VillageInfo villageInfo = getItem(position);
        viewHolder.villageName.setText(villageInfo.getName());
        viewHolder.villageName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, taps on the name do nothing.
                if (adapterClickListener != null) {
                    adapterClickListener.onAdapterClick(villageInfo);
                }

            }
        });
    }


    class ViewHolder extends BaseListAdapter.ViewHolder {

        @InjectView(R.id.village_name)
        TextView villageName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
