/*
 * Lists evaluation entries. Each row inflates item_activity_evaluate, its holder binds the two
 * text views through ButterKnife, and binding writes the entry's formatted time and its content.
 */
package com.renrora.incubator.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obrorex.house.R;
import com.renrora.BaseListAdapter;
import com.renrora.incubator.utils.TimeUtils;

public class EvaluateAdapter extends BaseListAdapter<EvaluateItem, EvaluateAdapter.ViewHolder> {
    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout parameters on the row's root are not applied
        // against the list.
        View itemview = View.inflate(parent.getContext(), R.layout.item_activity_evaluate, null);
        EvaluateAdapter.ViewHolder viewHolder = new EvaluateAdapter.ViewHolder(itemview);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int position) {
        EvaluateItem item = getItem(position);
        // The raw evaluation_time string is formatted by TimeUtils.getStringTimestamp; the score
        // is not shown.
        viewHolder.txtTime.setText(TimeUtils.getStringTimestamp(item.getEvaluation_time()));
        viewHolder.txtEvaluate.setText(item.getEvaluation_content());
    }

    class ViewHolder extends BaseListAdapter.ViewHolder {
        @InjectView(R.id.txt_time)
        TextView txtTime;
        @InjectView(R.id.txt_evaluate)
        TextView txtEvaluate;
        View itemView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            this.itemView = itemView;
        }

    }

}
