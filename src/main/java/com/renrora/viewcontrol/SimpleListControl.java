/*
 * Binds list responses from an HTTP request to a plain ListView. The constructor wraps the list in
 * a SimpleViewControl, registers that view control with this response handler and attaches the
 * adapter, so the object can be passed directly as the request callback. Each successful or empty
 * response replaces the adapter contents, and the view control is then told whether the adapter
 * ended up empty. A token failure shows a toast and opens the login screen in a new task.
 */
package com.renrora.viewcontrol;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.litesuits.common.assist.Check;
import com.renrora.IListAdapter;
import com.renrora.Logger;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.incubator.App;
import com.renrora.incubator.login.LoginActivity;

import java.util.ArrayList;
import java.util.Map;

public class SimpleListControl<T> extends SimpleHttpResponHandler<ArrayList<T>> {

	SimpleViewControl viewControl;
	ListView mXList;
	IListAdapter<T> mAdapter;
	ArrayList<T> emptyList = new ArrayList<>();

	public SimpleListControl(FrameLayout parent, final android.widget.ListView listview, IListAdapter<T> adapter) {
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
	}

	/**
	 * Replaces rather than appends: the adapter is always cleared first, so a null or empty list
	 * leaves it blank, and notifyDataSetChanged runs in both cases.
	 */
	public void handlerData(ArrayList<T> list) {
		mAdapter.clear();
		if (!Check.isEmpty(list)) {
			mAdapter.addList(list);

		}
		mAdapter.notifyDataSetChanged();

	}

	@Override
	public void onFinish() {
		super.onFinish();
	}

	@Override
	public void onSucess(Map<String, String> headers, ArrayList<T> data) {
		super.onSucess(headers, data);
		// Logging calls toString on data, so a null list here throws before dataHandler runs.
		Logger.i(data.toString());
		dataHandler(data);
	}

	@Override
	public void onSucessEmpty(Map<String, String> headers) {
		super.onSucessEmpty(headers);
		// An empty response reuses the shared empty list, so the adapter is still cleared and
		// reported as empty.
		dataHandler(emptyList);
	}

	public void dataHandler(ArrayList<T> data) {
		handlerData(data);
		// Emptiness is measured on the adapter after the update, not on the incoming list.
		viewControl.setContorl(mAdapter.getCount() == 0);
	}

	@Override
	public void handleTokenFaile() {
		super.handleTokenFaile();
		Toast.makeText(App.getContext(), " 您已在其他地方登录，请重新登录" , Toast.LENGTH_SHORT).show();
		Intent  intent=new Intent(App.getContext(), LoginActivity.class);
		// FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
		// context rather than from an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		App.getContext().startActivity(intent);
	}
	
}
