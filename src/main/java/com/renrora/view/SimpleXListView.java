package com.renrora.view;

import android.content.Context;
import android.util.AttributeSet;

import me.maxwin.view.XListView;

/**
 * The app's pull-to-refresh list.
 */
public class SimpleXListView extends XListView {

    public SimpleXListView(Context context) {
        super(context);
    }

    public SimpleXListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ends a pull to refresh or a load more, once the answer is in.
     */
    public void onFinish() {
        stopRefresh();
        stopLoadMore();
    }
}
