/*
 * Shows purchase notices as list rows, each with an image, a name and a formatted time. Tapping a
 * row opens WebActivityActivity with that notice's title and URL. onCreateViewHolder inflates a
 * row, the ViewHolder binds its views, and onBindViewHolder fills them from the PurchaseNoticeItem
 * at the position.
 */
package com.renrora.incubator.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obrorex.house.R;
import com.renrora.BaseListAdapter;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.WebActivityActivity;
import com.renrora.incubator.bean.PurchaseNoticeItem;
import com.renrora.incubator.utils.TimeUtils;

public class HousePurchaseNoticeAdapter extends BaseListAdapter<PurchaseNoticeItem, HousePurchaseNoticeAdapter.ViewHolder> {

    /**
     * Used only to start the web screen when a row is tapped.
     */
    Context context;
    public HousePurchaseNoticeAdapter(Context context){
        this.context = context;
    }
    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View itemview = View.inflate(parent.getContext(), R.layout.item_house_purchase_notice_list, null);
        ViewHolder viewHolder = new ViewHolder(itemview);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, final int position) {
        PurchaseNoticeItem item = getItem(position);
        // Loads the notice image, with house_default as the placeholder.
        ImageLoaderManager.getInstance().displayImage(item.getImage(), viewHolder.img, R.drawable.house_default);
        viewHolder.tvTop.setText(item.getName());
        // The notice time is formatted by TimeUtils using format selector 3.
        viewHolder.tvBottom.setText(TimeUtils.getStringTimestamp(item.getDateTime(),3));
        // Bound to noticeItemView, so only taps inside that layout open the notice.
        viewHolder.noticeItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The item is fetched again by position when the tap happens, so the title and URL
                // come from whatever item occupies that position at click time.
                String url = getItem(position).getUrl();
                String title = getItem(position).getName();
                intent.putExtra("title",title);
                intent.putExtra("url",url);
                // The target screen reads the "title" and "url" extras set just above.
                intent.setClass(context, WebActivityActivity.class);
                context.startActivity(intent);
            }
        });
    }

    class ViewHolder extends BaseListAdapter.ViewHolder {
        @InjectView(R.id.img)
        ImageView img;
        @InjectView(R.id.tv_top)
        TextView tvTop;
        @InjectView(R.id.tv_bottom)
        TextView tvBottom;
        @InjectView(R.id.notice_item_view)
        RelativeLayout noticeItemView;
        View itemView;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from the inflated row. None are optional, so each id must
            // be present.
            ButterKnife.inject(this, itemView);
        }

    }
}
