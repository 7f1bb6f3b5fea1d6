/*
 * Binds replies to a system topic into list rows, each showing author, content, floor number,
 * time, avatar and any nested child replies. onCreateViewHolder caches the row's views once.
 * onBindViewHolder fills them and rebuilds the nested replies by calling addChildReplay for each
 * child. Every row's reply button writes into the single EditText handed to the constructor, so
 * all rows share that field and the last tap decides its tag and hint.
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
import com.renrora.incubator.my.model.SystemTopicReplyItem;
import com.renrora.incubator.utils.TimeUtils;

import java.util.Date;
import java.util.List;

/**
 * 系统帖子回复适配器
 */
public class SystemTopicReplyAdapter extends BaseListAdapter<SystemTopicReplyItem, SystemTopicReplyAdapter.ViewHolder> {

    public SystemTopicReplyAdapter(BaseActivity activity, EditText editReplay) {
        this.activity = activity;
        this.editReplay = editReplay;
    }

    BaseActivity activity;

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
        final SystemTopicReplyItem item = getItem(position);
        holder.tvUserName.setText(item.getUserName());
        holder.tvMessage.setText(item.getContent());
        // position is zero-based, and the integer addition runs before the string join, so
        // position 0 shows "1楼" and position 4 shows "5楼".
        holder.tvSort.setText(position + 1 + "楼");
        try {
            // A null or non-numeric replyTime makes Long.valueOf throw. Only the time text is
            // cleared.
            holder.tvTime.setText(TimeUtils.getTimestampString(new Date(Long.valueOf(item.getReplyTime()))));
        } catch (Exception e) {
            holder.tvTime.setText("");
        }
        // A reused holder still contains the child rows of the item it showed last. Clearing them
        // first keeps nested replies from piling up across binds.
        holder.llChilds.removeAllViews();
        List<SystemTopicReplyItem.ChildsEntity> childsEntities = item.getChilds();
        // A null or empty list hides both the container and the divider. With an empty list the
        // loop below adds nothing.
        if (childsEntities != null) {
            if (childsEntities.size() > 0) {
                holder.llChilds.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
            } else {
                holder.llChilds.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
            }
            for (SystemTopicReplyItem.ChildsEntity child : childsEntities) {
                addChildReplay(holder.llChilds, child);
            }
        } else {
            holder.llChilds.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
        }
        // The listener captures this bind's item, so a recycled row's button refers to the reply
        // it currently shows.
        holder.btnReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag and hint are overwritten on each tap, so the input keeps only the reply id
                // and name of the row tapped last.
                editReplay.setTag(item.getReplyId());
                editReplay.setHint("回复:" + item.getUserName());
            }
        });

        // An empty URL shows the default and cancels the load of the row shown before.
        ImageLoaderManager.getInstance().displayImage(item.getPortraitUrl(), holder.imgAvatar, R.drawable.default_avater);
    }


    class ViewHolder extends BaseListAdapter.ViewHolder {
        TextView tvSort;
        TextView tvTime;
        TextView tvUserName;
        TextView tvMessage;
        LinearLayout llChilds;
        View line;//分割线
        View btnReplay;
        ImageView imgAvatar;


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Inflates one nested reply row, fills in the name with a trailing colon (a name A shows as
     * "A:") and the content, and appends the row to parent. Children therefore appear in list
     * order.
     */
    void addChildReplay(ViewGroup parent, SystemTopicReplyItem.ChildsEntity child) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_user_topic_replay_replay_item, parent, false);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        tvName.setText(child.getUserName() + ":");
        tvMessage.setText(child.getContent());
        parent.addView(view);
        // A null or non-numeric replyTime throws in Long.valueOf and is swallowed here. The time
        // text then stays as the layout defines it, while the child row has already been added.
        try {
            tvTime.setText(TimeUtils.getTimestampString(new Date(Long.valueOf(child.getReplyTime()))));
        } catch (Exception e) {
        }
    }
}
