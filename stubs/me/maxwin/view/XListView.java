// Stand-in for the XListView widget (stubs/): a ListView with pull-to-refresh and load-more callbacks.
package me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Pulling down past a threshold while the list is at its top calls onRefresh. A footer text,
 * shown only while load-more is enabled, calls onLoadMore on a click. Each callback fires once
 * until stopRefresh / stopLoadMore.
 */
public class XListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    static final String TEXT_LOAD_MORE = "加载更多";
    static final String TEXT_LOADING = "加载中...";
    private static final int PULL_THRESHOLD_DP = 60;

    private IXListViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loadingMore;
    private String refreshTime;

    private TextView footerText;
    private float downY;
    private boolean downAtTop;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The text sits in a wrapping row, so hiding it leaves a row of no height.
        LinearLayout footer = new LinearLayout(context);
        footerText = new TextView(context);
        int pad = dp(12);
        footerText.setPadding(pad, pad, pad, pad);
        footerText.setGravity(android.view.Gravity.CENTER);
        footerText.setText(TEXT_LOAD_MORE);
        footerText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        footer.addView(footerText, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        footerText.setVisibility(GONE);
        addFooterView(footer, null, false);
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setXListViewListener(IXListViewListener l) {
        listener = l;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    /** Shows or hides the footer; disabling also ends a running load. */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (!enable) {
            loadingMore = false;
            footerText.setText(TEXT_LOAD_MORE);
        }
        footerText.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setRefreshTime(String time) {
        refreshTime = time;
    }

    public void stopRefresh() {
        refreshing = false;
    }

    public void stopLoadMore() {
        loadingMore = false;
        footerText.setText(TEXT_LOAD_MORE);
    }

    /** What a pull past the threshold does: calls onRefresh unless disabled or already refreshing. */
    public void startRefresh() {
        if (!pullRefreshEnable || refreshing || listener == null) {
            return;
        }
        refreshing = true;
        listener.onRefresh();
    }

    /** What a footer click does: calls onLoadMore unless disabled or already loading. */
    public void startLoadMore() {
        if (!pullLoadEnable || loadingMore || listener == null) {
            return;
        }
        loadingMore = true;
        footerText.setText(TEXT_LOADING);
        listener.onLoadMore();
    }

    private boolean atTop() {
        return getFirstVisiblePosition() == 0
                && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downAtTop = atTop();
                break;
            case MotionEvent.ACTION_UP:
                if (downAtTop && atTop() && ev.getY() - downY > dp(PULL_THRESHOLD_DP)) {
                    startRefresh();
                }
                downAtTop = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                downAtTop = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
