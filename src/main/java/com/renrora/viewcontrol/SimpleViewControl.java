/*
 * Supplies the empty, loading and exception views for BaseViewContorl. Each view is inflated from
 * its layout against the parent frame, and references to its texts, image and refresh buttons are
 * kept so callers can customise them. Clicks on both refresh buttons come to this object, which
 * forwards them to the IRefresh callback set with setRefresh. All these views are built in the
 * constructor, so the setters and hide methods can be used as soon as it returns.
 */
package com.renrora.viewcontrol;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrorex.house.R;
import com.renrora.http.BaseViewContorl;

public class SimpleViewControl<T> extends BaseViewContorl<T> implements
		View.OnClickListener {
	/**
	 * Also read directly by SimpleListViewControl for refresh and load-more; it stays null until
	 * setRefresh is called, and every reader checks for null first.
	 */
	protected IRefresh iRefresh;

	private ImageView mImageEmpty;
	private TextView mTxtEmpty; // 空置空的title
	private TextView mTxtLoading; // 正在加载的title
	private TextView mTxtException; // 出错的title
	private View mViewEmptyRefresh; // 空置的刷新按钮
	private View mViewExceptionRefresh; // 出错的刷新按钮

	public void setRefresh(IRefresh iRefresh) {
		this.iRefresh = iRefresh;
	}
	public SimpleViewControl(FrameLayout parent, View contentView) {
		super(parent, contentView);
		setEmptyView(initEmptyView());
		setLoadingView(initLoadingView());
		setExceptionView(initExceptionView());
	}

	public View initLoadingView() {
		// attachToRoot is false: the parent supplies layout parameters, but the view is not added
		// here and is handed to setLoadingView instead.
		View loadingView = getLayoutInflater().inflate(R.layout.loading_view,
				getParent(),false);
		mTxtLoading = (TextView) loadingView.findViewById(R.id.txt_tips);
		return loadingView;
	}

	public View initExceptionView() {
		View exceptionView = getLayoutInflater().inflate(R.layout.exception_view,
				getParent(),false);
		mTxtException = (TextView) exceptionView.findViewById(R.id.btn_exception_tips);
		mViewExceptionRefresh = exceptionView.findViewById(R.id.btn_refresh);
		mViewExceptionRefresh.setOnClickListener(this);
		return exceptionView;
	}

	public View initEmptyView() {
		View emptyView = getLayoutInflater().inflate(R.layout.empty_view,
				getParent(),false);
		mImageEmpty = (ImageView) emptyView.findViewById(R.id.img_face);
		mTxtEmpty = (TextView) emptyView.findViewById(R.id.txt_empty_tips);
		mViewEmptyRefresh = emptyView.findViewById(R.id.btn_refresh);
		mViewEmptyRefresh.setOnClickListener(this);
		return emptyView;
	}

	/**
	 * Hiding uses GONE, so the button takes no space in the empty view's layout.
	 */
	public void hideEmptyRefresh() {
		mViewEmptyRefresh.setVisibility(View.GONE);
	}

	public void hideEmptyImage() {
		mImageEmpty.setVisibility(View.GONE);
	}

	public void hideExceptionRefresh() {
		mViewExceptionRefresh.setVisibility(View.GONE);
	}

	public void setEmptyText(String text) {
		mTxtEmpty.setText(text);
	}

	public void setEmptyImage(int resId) {
		mImageEmpty.setImageResource(resId);
	}

	public void setLoadingText(String text) {
		mTxtLoading.setText(text);
	}

	public void setExceptionText(String text) {
		mTxtException.setText(text);
	}

	@Override
	public void onClick(View v) {
		// With no callback set, taps on either refresh button are ignored.
		if (iRefresh != null) {
			iRefresh.onRefresh();
		}
	}

}
