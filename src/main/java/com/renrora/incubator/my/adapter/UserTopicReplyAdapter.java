/*
 * Binds replies to a user's topic into list rows showing author, content, floor number, time,
 * avatar and nested child replies. onCreateViewHolder inflates the same row layout as the system
 * reply list and caches its views. onBindViewHolder fills them and rebuilds nested replies through
 * addChildReplay. Both the row and its children take their times from createTime. Each row's reply
 * button writes into the one EditText passed to the constructor, so every row shares that input
 * field.
 */
package com.renrora.incubator.my.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.house.R;
import com.renrora.BaseActivity;
import com.renrora.BaseListAdapter;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.my.model.UserTopicReplyItem;
import com.renrora.incubator.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * 用户帖子回复列表适配器
 */
public class UserTopicReplyAdapter extends BaseListAdapter<UserTopicReplyItem, UserTopicReplyAdapter.ViewHolder> {

    public UserTopicReplyAdapter(BaseActivity activity, EditText editReplay) {
        this.activity = activity;
        this.editReplay = editReplay;
    }

    BaseActivity activity;

    /**
     * The single reply input shared by all rows. Each row's button overwrites its tag and hint.
     */
    EditText editReplay;

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_user_topic_replay, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.llChilds = (LinearLayout) view.findViewById(R.id.ll_childs);
        viewHolder.line = view.findViewById(R.id.line);
        viewHolder.tvMessage = (TextView) view.findViewById(R.id.tv_message);
        viewHolder.tvTime = (TextView) view.findViewById(R.id.tv_time);
        viewHolder.tvUserName = (TextView) view.findViewById(R.id.tv_user_name);
        viewHolder.tvSort = (TextView) view.findViewById(R.id.tv_sort);
        viewHolder.imgAvatar = (ImageView) view.findViewById(R.id.img_avatar);
        viewHolder.btnReplay = view.findViewById(R.id.btn_replay);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position) {
        final UserTopicReplyItem item = getItem(position);
        holder.tvUserName.setText(item.getUserName());
        holder.tvMessage.setText(item.getContent());
        // Integer addition happens before the string join, so the zero-based position 0 shows "1楼"
        // and position 9 shows "10楼".
        holder.tvSort.setText(position + 1 + "楼");
        try {
            // This adapter reads createTime, not replyTime. A null or non-numeric value makes
            // Long.valueOf throw, and the time text is cleared.
            holder.tvTime.setText(TimeUtils.getTimestampString(new Date(Long.valueOf(item.getCreateTime()))));
        } catch (Exception e) {
            holder.tvTime.setText("");
        }
        // Removing old child views first matters because a recycled holder still carries the
        // nested replies of its previous item.
        holder.llChilds.removeAllViews();
        ArrayList<UserTopicReplyItem.ChildsEntity> childsEntities = item.getChilds();
        // Both the null and the empty case hide the container and its divider. Only a non-empty
        // list shows them, and the loop then adds one view per child.
        if (childsEntities != null) {
            if (childsEntities.size() > 0) {
                holder.llChilds.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
            } else {
                holder.llChilds.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
            }
            for (UserTopicReplyItem.ChildsEntity child : childsEntities) {
                addChildReplay(holder.llChilds, child);
            }
        } else {
            holder.llChilds.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
        }
        // A fresh listener per bind captures the current item. The last row tapped therefore
        // decides the reply id stored in the input's tag and the name in its hint.
        holder.btnReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editReplay.setTag(item.getReplyId());
                editReplay.setHint("回复:" + item.getUserName());
            }
        });
        String url=item.getPortraitUrl();
        // An empty URL shows the default and cancels the load of the row shown before.
        ImageLoaderManager.getInstance().displayImage(url, holder.imgAvatar, R.drawable.default_avater,180);
    }


    class ViewHolder extends BaseListAdapter.ViewHolder {
        TextView tvSort;//楼层
        TextView tvTime;//时间
        TextView tvUserName;//名称
        TextView tvMessage;//内容
        LinearLayout llChilds;//子回复容器
        View line;//分割线
        View btnReplay;//回复按钮
        ImageView imgAvatar;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Inflates one nested reply view using parent for layout params, sets the name with a colon
     * appended and the content, and adds the view to parent. Calls in loop order keep the children
     * in list order.
     */
    void addChildReplay(ViewGroup parent, UserTopicReplyItem.ChildsEntity child) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_user_topic_replay_replay_item, parent, false);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        tvName.setText(child.getUserName() + ":");
        tvMessage.setText(child.getContent());
        parent.addView(view);
        // If createTime is null or not a number, the exception is dropped. The child row stays
        // added and keeps whatever time text the layout defines.
        try {
            tvTime.setText(TimeUtils.getTimestampString(new Date(Long.valueOf(child.getCreateTime()))));
        } catch (Exception e) {
        }
    }
}
