/*
 * Drives a paged SimpleXListView from list responses. Pull-to-refresh resets the page counter to
 * 1, while load-more keeps it; both then ask the IRefresh callback to issue the request. getTag
 * reports the current page as the request tag, which is read back from the response header "TAG".
 * handlerData clears the adapter only when that tag is "1". Each non-empty page advances the
 * counter and, if isNeedLoadMore is set, enables further loading only when the page was full.
 */
package com.renrora.viewcontrol;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.obrorex.house.R;
import com.litesuits.common.assist.Check;
import com.orhanobut.logger.Logger;
import com.renrora.IListAdapter;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.incubator.App;
import com.renrora.incubator.login.LoginActivity;
import com.renrora.view.SimpleXListView;

import java.util.ArrayList;
import java.util.Map;

import me.maxwin.view.XListView;

public class SimpleListViewControl<T> extends SimpleHttpResponHandler<ArrayList<T>> {

	SimpleViewControl viewControl;
	SimpleXListView mXList;
	IListAdapter<T> mAdapter;
	ArrayList<T> emptyList = new ArrayList<>();
	/**
	 * When false, non-empty pages leave the load-more state untouched; an empty page still
	 * disables it.
	 */
	private boolean isNeedLoadMore = true;
	/**
	 * Next page to request, starting at 1; advanced by each non-empty response and reset to 1 by
	 * refresh.
	 */
	private int page = 1;
	private int perPage = 10;

	public SimpleListViewControl(FrameLayout parent, final SimpleXListView listview, IListAdapter<T> adapter) {
		viewControl = new SimpleViewControl(parent, listview);
		setViewContorl(viewControl);
		this.mXList = listview;
		this.mAdapter = adapter;
		resetAdapter();

	}

	public void setRefresh(IRefresh iRefresh) {
		viewControl.setRefresh(iRefresh);
	}

	public SimpleViewControl getSimpleViewControl() {
		return viewControl;
	}

	public void resetAdapter() {
		mXList.setAdapter(mAdapter);
		mXList.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				refresh();
			}

			@Override
			public void onLoadMore() {
				loadMore();
			}
		});
	}

	/**
	 * Leaves page unchanged because the counter already points past the last non-empty page
	 * received.
	 */
	public void loadMore() {
		if(viewControl.iRefresh != null){
			viewControl.iRefresh.onRefresh();
		}
	}

	/**
	 * Page is reset before the callback so the new request is tagged "1" and its response clears
	 * the adapter; setContorl gets the adapter's current emptiness before any data arrives.
	 */
	public void refresh() {
		reset();
		viewControl.setContorl(mAdapter.getCount() == 0);
		if(viewControl.iRefresh!=null){
			viewControl.iRefresh.onRefresh();
		}
	}

	public void setEmptyText() {

	}

	public int getPage() {
		return page;
	}

	public int getPerPage() {
		return perPage;
	}

	public void setNeedLoadMore(boolean needLoadMore){
		this.isNeedLoadMore = needLoadMore;
	}

	@Override
	public String getTag() {
		Logger.i("SimpleListViewControl getTag = "+page);
		return page + "";
	}

	public void reset() {
		page = 1;
	}

	public void handlerData(ArrayList<T> data, String pageString) {
		mXList.stopLoadMore();
		mXList.stopRefresh();
		Logger.i("SimpleListViewControl mCurrentPage = "+pageString);
		// Only the first page replaces the adapter contents; a null tag or any other page appends
		// to it.
		if("1".equals(pageString)){
			mAdapter.clear();
		}
		if(!Check.isEmpty(data)){
			// Advances only on data, so after an empty page a later load-more asks for the same
			// page number again.
			page++;
			if(isNeedLoadMore) {
				// Example: with perPage 10, a 10-item page keeps load-more enabled, while 7 items
				// marks the last page and disables it.
				if (perPage == data.size()) {
					mXList.setPullLoadEnable(true);
				} else {
					mXList.setPullLoadEnable(false);
				}
			}
			mAdapter.addList(data);
			mXList.onFinish();
		}else{
			// An empty or null page disables load-more whatever isNeedLoadMore says.
			mXList.setPullLoadEnable(false);
		}

		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onFinish() {
		super.onFinish();
		mXList.onFinish();
	}

	@Override
	public void onSucess(Map<String, String> headers, ArrayList<T> data) {
		super.onSucess(headers, data);
		// The page tag returned in the headers decides whether this response replaces or appends.
		dataHandler(data,headers.get("TAG"));
	}

	@Override
	public void onSucessEmpty(Map<String, String> headers) {
		super.onSucessEmpty(headers);
		dataHandler(emptyList,headers.get("TAG"));
	}

	public void dataHandler(ArrayList<T> data,String page) {
		handlerData(data, page);
		viewControl.setContorl(mAdapter.getCount() == 0);
	}

	@Override
	public void handleTokenFaile() {
		super.handleTokenFaile();
		Toast.makeText(App.getContext(), R.string.token_wrong_alter , Toast.LENGTH_SHORT).show();
		Intent  intent=new Intent(App.getContext(), LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		App.getContext().startActivity(intent);
	}

	/**
	 * Leaves only the empty view's text visible by hiding its refresh button and image.
	 */
	public void setEmptyNull(){
		if(viewControl!=null){
			viewControl.hideEmptyRefresh();
			viewControl.hideEmptyImage();
		}
	}

	public void setEmptyText(String emptyText){
		if(viewControl!=null){
			viewControl.setEmptyText(emptyText);
		}
	}

	public void setLoadingText(String loadingText){
		if(viewControl!=null){
			viewControl.setLoadingText(loadingText);
		}
	}

	public void setExceptionText(String exceptionText){
		if(viewControl!=null){
			viewControl.setExceptionText(exceptionText);
		}
	}

}
