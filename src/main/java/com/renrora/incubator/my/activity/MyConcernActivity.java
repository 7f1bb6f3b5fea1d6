/*
 * Shows the user's followed houses in two tabs, headItem1 and headItem2, which are tagged 1 and 2
 * and grouped by a BaseRadioGroup. Choosing a tab resets the SimpleListViewControl and requests
 * pages of ten items, using the tag as the type. A head-bar button toggles an edit mode that shows
 * the bottom bar and the adapter's checkboxes, where select-all and delete act on the adapter.
 * Tapping an item opens HouseDetailActivity, and the screen closes in onResume when the user is
 * not logged in.
 */
package com.renrora.incubator.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.litesuits.common.assist.Check;
import com.renrora.BaseRadioGroup;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.incubator.adapter.HouseConcernAdapter;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.api.OtherApi;
import com.renrora.incubator.bean.ConcernHouseItem;
import com.renrora.incubator.house_details.HouseDetailActivity;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.user.UserManager;
import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.IRefresh;
import com.renrora.viewcontrol.SimpleListViewControl;
import com.renrora.viewcontrol.SimpleViewControl;

import java.util.Map;

@SuppressWarnings("unchecked")
public class MyConcernActivity extends SimpleTitleActivity implements OnItemClickListener {
	private static final String TAG = MyConcernActivity.class.getSimpleName();
	@InjectView(R.id.txt_item1)
	TextView txtItem1;
	@InjectView(R.id.head_item1)
	RelativeLayout headItem1;
	@InjectView(R.id.txt_item2)
	TextView txtItem2;
	@InjectView(R.id.head_item2)
	RelativeLayout headItem2;
	@InjectView(R.id.listview)
	SimpleXListView listview;
	@InjectView(R.id.framelayout)
	FrameLayout framelayout;
	@InjectView(R.id.txt_item3)
	TextView txtItem3;
	@InjectView(R.id.head_item3)
	RelativeLayout headItem3;
	@InjectView(R.id.checkbox_all)
	CheckBox checkboxAll;
	@InjectView(R.id.btn_delete)
	Button btnDelete;

	private SimpleViewControl viewControl;
	private HouseConcernAdapter adapter;
	private SimpleListViewControl<ConcernHouseItem> simpleListViewControl;
	private int page;
	private String userID;
	private OtherApi api;
	@InjectView(R.id.rl_bottom)
	FrameLayout rlBottom;
	private int frg_type;
	private BaseRadioGroup radiogroup;
	/**
	 * True while the screen is not in edit mode. The head-bar listener reads it first and flips it
	 * afterwards.
	 */
	boolean notEditing = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_concern);
		ButterKnife.inject(this);
		getHeadBar().setCenterTitle(R.string.my_focus);
		getHeadBar().setRightTitle(R.string.compile);
		getHeadBar().setRightOnClickListner(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// When notEditing is true, this click enters edit mode: the bottom bar
						// appears, the right title switches to complete, and the checkboxes are
						// shown. The flag flips only after these steps.
						rlBottom.setVisibility(notEditing ? View.VISIBLE: View.GONE);
						getHeadBar().setRightTitle(notEditing ? R.string.complete: R.string.compile);
						adapter.setCheckBoxVisible(notEditing);
						notEditing = !notEditing;
						// Leaving edit mode unchecks everything, so the next edit session starts
						// with no selection.
						if (notEditing) {
							selectAll(checkboxAll, false);
						}
					}
				});
		// userID is read once here. onResume closes the screen after a logout, but it does not
		// re-read this value.
		userID = UserManager.INSTANCE.getUserID();
		initConfig();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!UserManager.INSTANCE.isLogin()) {
			finish();
		}
	}

	private void initConfig() {
		radiogroup = new BaseRadioGroup();
		txtItem1.setText("二手房");
		txtItem2.setText("租房");
		// The Integer tags serve both as the type string sent to the server (through toString) and
		// as frg_type for the adapter and the detail screen. The tab listener casts them back to
		// Integer.
		headItem1.setTag(1);
		headItem2.setTag(2);
		headItem1.setOnClickListener(radiogroup);
		headItem2.setOnClickListener(radiogroup);
		adapter = new HouseConcernAdapter();
		adapter.setOnItemlickListener(this);
		simpleListViewControl = new SimpleListViewControl<ConcernHouseItem>((FrameLayout) listview.getParent(), listview,
				adapter);
		radiogroup.setListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				frg_type = (Integer) v.getTag();
				adapter.setTag(frg_type);
				updateData(v.getTag().toString());
			}
		});
		// The starting tab is type 1, and its first page is requested directly on the next lines.
		radiogroup.selectView(headItem1);
		frg_type = (Integer) headItem1.getTag();
		updateData((headItem1.getTag().toString()));
		adapter.setTag(frg_type);
	}

	/**
	 * Each call clears the control's paging and adapter, then replaces the refresh callback so
	 * that later refreshes request the newly chosen type.
	 */
	private void updateData(final String type) {
		adapter.setTag(frg_type);
		// 更新页面数据
		simpleListViewControl.reset();
		simpleListViewControl.resetAdapter();
		simpleListViewControl.setRefresh(new IRefresh() {
			@Override
			public void onRefresh() {
				refreshApi(type);
			}
		});
		refreshApi(type);
	}

	private void refreshApi(String type) {
		// The page number comes from the control and the page size is fixed at 10. The api field
		// is overwritten by each request.
		api = OtherApi.getMyConcernList(getActivity(), userID, type, simpleListViewControl.getPage(), 10,
				simpleListViewControl);
		api.start();
	}

	@OnCheckedChanged(R.id.checkbox_all)
	void selectAll(CompoundButton buttonView, boolean isChecked) {
		// This matters when the method is called from code, as on leaving edit mode, because it
		// makes the box match. When called from the box's own listener the state already matches,
		// so nothing changes.
		buttonView.setChecked(isChecked);
		// adapter stays null until initConfig creates it.
		if (!Check.isNull(adapter)) {
			adapter.setAllChecked(isChecked);
		}
	}

	@OnClick(R.id.btn_delete)
	void delete() {
		if (!Check.isNull(adapter)) {
			// The string that adapter.delete returns is sent as the IDs to remove, and on success
			// the server's info text is shown as a toast.
			String deleteIDs = adapter.delete();
			SimpleHttpResponHandler<Object> simpleHttpResponHandler = new MySimpleHttpResponHandler<Object>() {
				@Override
				public void onSucess(Map<String, String> headers, String info) {
					super.onSucess(headers, info);
					showToast(info);
				}
			};
			OtherApi api = OtherApi.delMyConcernHouse(this, deleteIDs, simpleHttpResponHandler);
			api.start();
		}
	}

	@Override
	public void onItemClick(String id) {
		// The clicked id and the current tab type are passed as extras.
		Intent intent = new Intent(this, HouseDetailActivity.class);
		intent.putExtra("houseID", id);
		intent.putExtra("frg_type", frg_type);
		startActivity(intent);
	}
}
