/*
 * Shows a list of name/value choices inside an overlay view passed in by the caller, and writes
 * the chosen name back into a TextView. EventBus is used to show and hide that overlay. openDialog
 * connects a ListView in the overlay to an Adapter. A row tap either hands the pair to a CallBack
 * or fills the TextView, then hides the overlay and posts ShadowEvent(false) and DataUpdateEvent.
 * The fragment keeps the last overlay in shadowview and is subscribed from onCreate to onDestroy,
 * setting the overlay's visibility from every ShadowEvent anyone posts.
 */
package com.renrora.incubator.buying;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obrorex.house.R;
import com.litesuits.android.log.Log;
import com.renrora.BaseFragment;
import com.renrora.BaseListAdapter;
import com.renrora.incubator.base.DataUpdateEvent;
import com.renrora.incubator.base.ShadowEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public abstract class DialogFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets onEventMainThread receive ShadowEvent posts for the fragment's
        // whole life, including those from its own adapter and overlay clicks.
        EventBus.getDefault().register(this);
    }

    protected void openDialog(TextView mTextView, ArrayList<NameValuePair> list, View view) {
        openDialog(null, mTextView, list, null, view);

    }

    protected void openDialog(TextView mTextView, ArrayList<NameValuePair> list, Adapter.CallBack callBack, View view) {
        openDialog(null, mTextView, list, callBack, view);

    }

    /**
     * Holds the overlay from the most recent openDialog call and is null until then, so
     * dismissDialog and onEventMainThread do nothing before the first open.
     */
    View shadowview;

    protected void openDialog(String title, TextView mTextView, ArrayList<NameValuePair> list, Adapter.CallBack callBack, View view) {
        shadowview = view;
        // The overlay must contain a ListView with id listview_dialog, because the lookup result
        // is used without a null check.
        ListView listView = (ListView) view.findViewById(R.id.listview_dialog);
        listView.setDividerHeight(0);
        listView.setDivider(null);
        listView.setSelector(R.drawable.list_item_view_bg);
        // A new Adapter is built per call and bound to this text view and overlay, so taps in this
        // list update only that text view.
        Adapter adapter = new Adapter(mTextView, view);
        adapter.setCallBack(callBack);
        adapter.clear();
        adapter.addList(list);
        listView.setAdapter(adapter);
        // A tap that reaches the overlay view itself posts ShadowEvent(false), which
        // onEventMainThread turns into hiding shadowview.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ShadowEvent(false));
            }
        });
    }

    /**
     * Hides the overlay directly and also posts ShadowEvent(false), so every other ShadowEvent
     * subscriber hears that it closed.
     */
    public void dismissDialog() {
        if (shadowview != null) {
            shadowview.setVisibility(View.INVISIBLE);
            EventBus.getDefault().post(new ShadowEvent(false));
        }
    }


    /**
     * Under EventBus's onEventMainThread naming, this runs on the main thread for each posted
     * ShadowEvent. getShow true gives VISIBLE, and false gives INVISIBLE, which keeps the
     * overlay's layout space.
     */
    public void onEventMainThread(ShadowEvent event) {
        if (shadowview != null) {
            shadowview.setVisibility(event.getShow() ? View.VISIBLE : View.INVISIBLE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in onCreate, so EventBus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    public static class Adapter extends BaseListAdapter<NameValuePair, Adapter.ViewHolder> {

        Dialog dialog;
        TextView mTextView;
        View view;


        CallBack callBack;

        public interface CallBack {
            void call(NameValuePair nameValuePair, View v);
        }

        public void setCallBack(CallBack callBack) {
            this.callBack = callBack;
        }

        public Adapter(TextView textView) {
            this.mTextView = textView;
        }

        /**
         * openDialog uses this package-private form. With the one-argument constructor view stays
         * null, so a row tap updates only the text view or callback, and neither hides anything
         * nor posts events.
         */
        Adapter(TextView textView, View view) {
            this.mTextView = textView;
            this.view = view;
        }

        @Override
        protected ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.simple_list_item, parent,
                            false);
            ViewHolder holden = new ViewHolder(itemView);
            holden.message = (TextView) itemView.findViewById(R.id.txt_message);
            holden.line = itemView.findViewById((R.id.line));
            holden.item = itemView.findViewById(R.id.btn_item);
            holden.img_select = itemView.findViewById(R.id.img_select);
            return holden;
        }

        @Override
        protected void onBindViewHolder(ViewHolder holder, int position) {
            // Only the last row hides its divider line. For example, with 3 items only position 2
            // gets INVISIBLE. Other rows are reset to VISIBLE because a recycled view may carry
            // the earlier state.
            if (position == getCount() - 1) {
                holder.line.setVisibility(View.INVISIBLE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
            holder.message.setText(getItem(position).getName());
            holder.item.setOnClickListener(listener);
            // The tag carries the row's pair to the shared click listener, which has no other way
            // to know which row was tapped.
            holder.item.setTag(getItem(position));
            // Marks as selected the row whose name matches the text view's current text, so
            // reopening the list highlights the earlier choice.
            if (getItem(position).getName().equals(mTextView.getText())) {
                holder.message.setSelected(true);
            } else {
                holder.message.setSelected(false);
            }
        }

        int tag;


        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NameValuePair nameValuePair=(NameValuePair)v.getTag();
                // A callback replaces the default write-back entirely. Without one, the text view
                // gets the name as text and the whole pair as its tag, so the value can be read
                // later.
                if (callBack != null) {
                    callBack.call(nameValuePair, v);
                } else {
                    mTextView.setTag(v.getTag());
                    mTextView.setText(nameValuePair.getName());
                }

                // Runs after the choice is applied, so DataUpdateEvent subscribers already see the
                // updated text view.
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                    EventBus.getDefault().post(new ShadowEvent(false));
                    EventBus.getDefault().post(new DataUpdateEvent());
                    Log.i("DataUpdate ", "EventBus:DataUpdateEvent");
                }
            }
        };

        public class ViewHolder extends BaseListAdapter.ViewHolder {


            TextView message;
            View line;
            View item;
            View img_select;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
