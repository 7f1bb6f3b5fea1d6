/*
 * Binds forum topic items into list rows. onCreateViewHolder inflates the row layout once and
 * caches its child views in a ViewHolder, and onBindViewHolder fills those cached views from the
 * TopicItem at each position. The topic state string decides which of four marker icons show.
 * Tapping a row starts TopicInfoActivity for that topic through the activity given to the
 * constructor. Because holders are reused, each bind sets the texts, the visibility of every
 * marker icon, the click listener and the background afresh.
 */
package com.renrora.incubator.my.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrorex.house.R;
import com.renrora.BaseActivity;
import com.renrora.BaseListAdapter;
import com.renrora.incubator.my.activity.TopicInfoActivity;
import com.renrora.incubator.my.model.TopicItem;
import com.renrora.incubator.utils.TimeUtils;

import java.util.Date;
import java.util.Random;

/**
 * 论坛帖子列表适配器
 */
public class ForumAdapter extends BaseListAdapter<TopicItem, ForumAdapter.ViewHolder> {

    /**
     * The activity is kept so that a row tap can build its Intent and start the next screen from
     * it.
     */
    public ForumAdapter(BaseActivity activity) {
        mActivity = activity;
    }

    BaseActivity mActivity;

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it to the parent. The findViewById lookups below then run once per holder rather
        // than on every bind.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_forum, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tvReplyCount = (TextView) view.findViewById(R.id.tv_replay_count);
        viewHolder.tvUser = (TextView) view.findViewById(R.id.tv_user);
        viewHolder.tvTime = (TextView) view.findViewById(R.id.tv_time);
        viewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_message);
        viewHolder.imageHasImg = (ImageView) view.findViewById(R.id.img_img);
        viewHolder.imageEssence = (ImageView) view.findViewById(R.id.img_essence);
        viewHolder.imageTop = (ImageView) view.findViewById(R.id.img_top);
        viewHolder.imageRecommend = (ImageView) view.findViewById(R.id.img_recommend);
        viewHolder.llItemview = view.findViewById(R.id.ll_itemview);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position) {
        final TopicItem item = getItem(position);
        try {
            // Long.valueOf throws on a null or non-numeric createTime. The catch then clears only
            // the time text, so the rest of the row still binds.
            holder.tvTime.setText(TimeUtils.getTimestampString(new Date(Long.valueOf(item.getCreateTime()))));
        } catch (Exception e) {
            holder.tvTime.setText("");
        }
        holder.tvTitle.setText(item.getTitle());
        holder.tvUser.setText(item.getCreateUserName());
        holder.tvReplyCount.setText(item.getReplyCount());
        // states must not be null, since contains is called on it. Each marker is chosen by a
        // substring match, so a state of "24" shows the image and top icons and hides essence and
        // recommend.
        String states = item.getTopicState();
        new Random().nextInt(2);
        if(states.contains("4")){
            holder.imageHasImg.setVisibility(View.VISIBLE);
        }else {
            holder.imageHasImg.setVisibility(View.GONE);
        }
        if(states.contains("2")){
            holder.imageTop.setVisibility(View.VISIBLE);
        }else {
            holder.imageTop.setVisibility(View.GONE);
        }
        if(states.contains("1")){
            holder.imageEssence.setVisibility(View.VISIBLE);
        }else {
            holder.imageEssence.setVisibility(View.GONE);
        }
        if(states.contains("3")){
            holder.imageRecommend.setVisibility(View.VISIBLE);
        }else {
            holder.imageRecommend.setVisibility(View.GONE);
        }
        // Every bind replaces the previous listener with one that captures this position's item. A
        // reused row therefore opens the topic it now shows, not the one it held before.
        holder.llItemview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = mActivity.createIntent(TopicInfoActivity.class);
                intent.putExtra("type", "user");
                intent.putExtra("topicId", item.getTopicId());
                mActivity.startActivity(intent);
            }
        });
        // The background is set on every bind, after the listener, so each reused row gets the
        // list item drawable again.
        holder.llItemview.setBackgroundResource(R.drawable.list_item_view_bg);
    }


    class ViewHolder extends BaseListAdapter.ViewHolder {
        TextView tvReplyCount;
        TextView tvTime;
        TextView tvUser;
        TextView tvTitle;
        ImageView imageHasImg;
        ImageView imageEssence;
        ImageView imageTop;
        ImageView imageRecommend;
        View llItemview;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
