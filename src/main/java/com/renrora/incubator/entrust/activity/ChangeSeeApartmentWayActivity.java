/*
 * Lets a user view and change how a house may be visited, choosing mode "1", "2" or "3", where
 * mode "2" is the timed mode with workday and weekend hour ranges. onCreate binds the views,
 * installs checkbox listeners and starts a load request for the houseID extra. The success
 * callback fills the mode and time fields, then calls refrehsView, which selects the saved mode
 * through seeApartmentWay and changeTypeView and renders times through changTimeView. The time
 * dialogs write back into workday and weekend. save sends the chosen mode and times to the server
 * and closes the screen on success.
 */
package com.renrora.incubator.entrust.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.renrora.BaseRadioGroup;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.api.EntrustApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.dialog.TimerDialog;
import com.renrora.incubator.entrust.bean.EntrustItem;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.utils.TimeUtils;
import com.renrora.viewcontrol.SimpleViewControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeSeeApartmentWayActivity extends SimpleTitleActivity
{
	@InjectView(R.id.type_text)
	TextView typeText;


	@InjectView(R.id.head_item1)
	TextView headItem1;
	@InjectView(R.id.type_item1)
	LinearLayout typeItem1;


	@InjectView(R.id.head_item2)
	TextView headItem2;
	@InjectView(R.id.type_item2)
	LinearLayout typeItem2;


	@InjectView(R.id.head_item3)
	TextView headItem3;
	@InjectView(R.id.type_item3)
	LinearLayout typeItem3;


	@InjectView(R.id.type_view1)
	LinearLayout typeView1;


	@InjectView(R.id.time_view)
	LinearLayout timeView;
	@InjectView(R.id.other_time_view)
	LinearLayout otherTimeView;
	@InjectView(R.id.other_time_content)
	LinearLayout other_time_content;
	@InjectView(R.id.show_time)
	LinearLayout showTime;


	@InjectView(R.id.workday_check)
	CheckBox workdayCheck;
	@InjectView(R.id.workday_time)
	TextView workdayTime;
	@InjectView(R.id.old_workday_time)
	TextView oldWorkdayTime;


	@InjectView(R.id.weekday_check)
	CheckBox weekdayCheck;
	@InjectView(R.id.weekday_time)
	TextView weekdayTime;
	@InjectView(R.id.old_weekend_time)
	TextView oldWeekdayTime;


	@InjectView(R.id.notice_1)
	TextView notice1;
	@InjectView(R.id.notice_2)
	TextView notice2;
	@InjectView(R.id.notice_3)
	TextView notice3;


	@InjectView(R.id.select_time_view)
	LinearLayout selectTimeView;

	@InjectView(R.id.type_view2)
	LinearLayout typeView2;
	@InjectView(R.id.type_view3)
	LinearLayout typeView3;

	@InjectView(R.id.save_button)
	Button saveButton;

	@InjectView(R.id.view_content)
	LinearLayout viewContent;


	String houseID;
	/**
	 * Currently selected mode tag; changeTypeView updates it on every choice and save sends it as
	 * seeApartWay.
	 */
	String type;
	/**
	 * Mode as loaded from the server; user choices never change it, so it decides whether
	 * returning to mode "2" re-enters the display-only time view.
	 */
	String oldType;

	/**
	 * Hour ranges for workdays and weekends, loaded from the server and replaced when a time
	 * dialog is confirmed; save works on copies and drops each one whose checkbox is off.
	 */
	String workday;
	String weekend;
	boolean wenkDayCheck;
	boolean workDayCheck;

	/**
	 * Extra dated time slots from the load response. Being static, the list is shared by all
	 * instances and outlives this activity, so changTimeView and save read whatever was loaded
	 * last.
	 */
	public static List<EntrustItem.OtherTimeEntity> timeItems;

	/**
	 * True while a saved mode "2" is only being displayed: the picker is hidden and the button
	 * reads as a change-time action, and the first save press clears it instead of sending a
	 * request.
	 */
	boolean changeTimeFlag;

	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_see_apartment_way);
		// Views must be inflated and injected before initView and initData touch them.
		ButterKnife.inject(this);
		getHeadBar().setCenterTitle("修改看房方式");
		// Read before initData, which sends it as the request's houseID.
		houseID = getStringExtra("houseID");
		initView();
		initData();
	}

	void initData ()
	{
		SimpleHttpResponHandler<EntrustItem> simpleHttpResponHandler = new MySimpleHttpResponHandler<EntrustItem>()
		{
			@Override
			public void onSucess (Map headers, String info)
			{
				super.onSucess(headers, info);
			}


			@Override
			public void onSucess (Map<String, String> headers, EntrustItem entrustItem)
			{
				super.onSucess(headers, entrustItem);
				if (entrustItem != null)
				{
					// 预约方式
					String dynamicStatus = entrustItem.getDynamicStatus() + "";

					// 看房时间方式
					type = oldType = entrustItem.getApptTime() + "";

					entrustItem.getDynamicStatus();
					weekend = entrustItem.getWeekend();
					workday = entrustItem.getWorkday();
					timeItems = entrustItem.getOtherTime();

					// A saved mode of "2" starts in display mode, so changTimeView hides the
					// picker until the user asks to change the time.
					if ("2".equals(oldType))
					{
						changeTimeFlag = true;
						notice2.setText("已设置房源的看房方式为:定时看");
					}

					// The header label follows dynamicStatus, a different field from apptTime; any
					// value other than "1" or "2" gets the third label.
					if ("1".equals(dynamicStatus))
					{
						typeText.setText("即时看");
					}
					else if ("2".equals(dynamicStatus))
					{
						typeText.setText("定时看");
					}
					else
					{
						typeText.setText("预约看");
					}

					refrehsView();

				}

			}


			@Override
			public void onSucessEmpty (Map headers)
			{
				super.onSucessEmpty(headers);
			}
		};
		// The response handler's view control wraps viewContent inside its parent, which is cast
		// to FrameLayout, so the layout must keep that parent type.
		SimpleViewControl<EntrustItem> simpleViewControl = new SimpleViewControl<EntrustItem>((FrameLayout) viewContent.getParent(), viewContent);
		HashMap<String, String> dataMap = new HashMap<String, String>();
		dataMap.put("houseID", houseID + "");
		simpleHttpResponHandler.setViewContorl(simpleViewControl);
		EntrustApi api = EntrustApi.getSeeApartmentWay(this, dataMap, simpleHttpResponHandler);
		api.start();
	}

	@Override
	protected void onResume ()
	{
		super.onResume();
	}

	void refrehsView ()
	{
		// Order matters: seeApartmentWay runs changeTypeView first, then the checkboxes are set,
		// and their listeners copy the loaded times into the time views. changTimeView runs last
		// so the labels and the button reflect the final state.
		seeApartmentWay(oldType);
		if ( ! TextUtils.isEmpty(weekend))
		{
			weekdayCheck.setChecked(true);
			weekdayTime.setText(weekend + "");
		}
		if ( ! TextUtils.isEmpty(workday))
		{
			workdayCheck.setChecked(true);
			workdayTime.setText(workday + "");
		}

		changTimeView();
	}

	void initView ()
	{


		// Unchecking clears the shown time but keeps the workday field, so checking again shows
		// the earlier value; save looks at the checkbox, not the text.
		workdayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged (CompoundButton compoundButton, boolean b)
			{
				if (b)
				{
					workdayTime.setText(workday);
				}

				else
				{
					workdayTime.setText("");

				}
			}
		});

		weekdayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged (CompoundButton compoundButton, boolean b)
			{
				if (b)
				{
					weekdayTime.setText(weekend);

				}
				else
				{
					weekdayTime.setText("");
				}
			}
		});


	}

	@OnClick (R.id.workday_time)
	void selectWorkDayTime ()
	{


		// Hours can only be picked once the workday box is checked; dialog kind 1 writes workday.
		if ( ! workdayCheck.isChecked())
		{
			showToast("请先选择工作日");
		}
		else
		{
			showTimeDialog(1);
		}


	}

	@OnClick (R.id.weekday_time)
	void selectWeekendTime ()
	{

		if ( ! weekdayCheck.isChecked())
		{
			showToast("请先选择周末");
		}
		else
		{
			showTimeDialog(2);
		}
	}


	/**
	 * Both wheels list whole hours from 8:00 to 20:00, 13 entries each. Confirm needs the start
	 * index below the end index: picking 9:00 and 9:00 (indices 1 and 1) is rejected with a toast
	 * and the dialog stays open. A valid pick stores the dialog's time text in weekend for kind 2
	 * and in workday for any other kind.
	 */
	void showTimeDialog (final int type)
	{
		final ArrayList<String> mlist1 = new ArrayList<String>();
		final ArrayList<String> mlist2 = new ArrayList<String>();
		for (int i = 8 ; i < 21 ; i ++)
		{
			mlist1.add(i + ":00");
		}
		for (int i = 8 ; i < 21 ; i ++)
		{
			mlist2.add(i + ":00");
		}
		final TimerDialog dialog = new TimerDialog(this, mlist1, mlist2);
		dialog.setOnConfirmListener(new View.OnClickListener()
		{
			@Override
			public void onClick (View v)
			{
				if (dialog.getFirstIndex() >= dialog.getSecondIndex())
				{
					showToast("请选择正确的时间");
				}
				else
				{

					String time = dialog.getTimeData();
					if (type == 2)
					{
						weekdayTime.setText(time);
						weekend = time;
					}
					else
					{
						workdayTime.setText(time);
						workday = time;
					}
					dialog.dismiss();
				}
			}
		});
		dialog.show();
	}

	protected void seeApartmentWay (String type)
	{
		// A new radio group is built on every call, with tags "1" to "3" serving as the mode
		// values. headItem1 is selected first so that some item is always selected, and any type
		// other than "1" or "2" selects headItem3.
		BaseRadioGroup radioGroup = new BaseRadioGroup();
		headItem1.setTag("1");
		headItem2.setTag("2");
		headItem3.setTag("3");
		headItem1.setOnClickListener(radioGroup);
		headItem2.setOnClickListener(radioGroup);
		headItem3.setOnClickListener(radioGroup);

		radioGroup.selectView(headItem1);

		if ("1".equals(type))
		{
			radioGroup.selectView(headItem1);
		}
		else if ("2".equals(type))
		{

			radioGroup.selectView(headItem2);
		}
		else
		{
			radioGroup.selectView(headItem3);
		}

		// A user click passes the clicked item's tag to changeTypeView, which makes it the mode to
		// save.
		radioGroup.setListener(new View.OnClickListener()
		{
			@Override
			public void onClick (View v)
			{
				String type = (String) v.getTag();
				changeTypeView(type);
			}
		});
		changeTypeView(type);
	}

	void changeTypeView (String type)
	{
		this.type = type;
		// Hides all three panels and resets the button text before showing the panel for the mode,
		// so exactly one panel is visible afterwards.
		typeView1.setVisibility(View.GONE);
		typeView2.setVisibility(View.GONE);
		typeView3.setVisibility(View.GONE);
		saveButton.setText("保存");
		if ("1".equals(type))
		{
			typeView1.setVisibility(View.VISIBLE);
			changeTimeFlag = false;
		}
		else if ("2".equals(type))
		{
			typeView2.setVisibility(View.VISIBLE);
			// Returning to mode "2" restores display mode only if "2" was the saved mode;
			// switching to any other mode clears the flag.
			if ("2".equals(oldType))
			{
				changeTimeFlag = true;
			}
			changTimeView();
		}
		else
		{
			changeTimeFlag = false;
			typeView3.setVisibility(View.VISIBLE);
		}
	}

	void changTimeView ()
	{
		// With neither time set, both labels say not set and the time views keep what they show.
		// Otherwise each label falls back to not set on its own, and both time views are
		// overwritten with the stored values.
		if (TextUtils.isEmpty(weekend) && TextUtils.isEmpty(workday))
		{
			oldWorkdayTime.setText("工作日:未设置");
			oldWeekdayTime.setText("周末:未设置");
		}
		else
		{
			oldWorkdayTime.setText("工作日:" + (TextUtils.isEmpty(workday) ? "未设置" : workday));
			oldWeekdayTime.setText("周末:" + (TextUtils.isEmpty(weekend) ? "未设置" : weekend));
			workdayTime.setText(workday);
			weekdayTime.setText(weekend);
		}

		// The flag chooses between display mode, with the picker hidden, and edit mode, with the
		// picker shown and a plain save button.
		if (changeTimeFlag)
		{
			saveButton.setText("修改时间");

			selectTimeView.setVisibility(View.GONE);
		}
		else
		{
			saveButton.setText("保存");
			selectTimeView.setVisibility(View.VISIBLE);
		}

		if (timeItems != null)
		{
			if (timeItems != null && timeItems.size() > 0)
			{
				otherTimeView.setVisibility(View.VISIBLE);
				other_time_content.setVisibility(View.VISIBLE);
				other_time_content.removeAllViews();
				// Rows are rebuilt after removeAllViews, so repeated calls do not duplicate them.
				// Each row shows the date text that TimeUtils derives from the date plus the start
				// time, followed by the range; for example, start 10:00 and end 12:00 give the
				// formatted date followed by 10:00-12:00.
				for (int i = 0 ; i < timeItems.size() ; i ++)
				{
					EntrustItem.OtherTimeEntity otherTimeEntity = timeItems.get(i);
					View itemView = View.inflate(this, R.layout.time_item_view, null);
					TextView textView = (TextView) itemView.findViewById(R.id.other_time);
					String startTime = otherTimeEntity.getData() + " " + otherTimeEntity.getStartTime();
					String startTime_ = TimeUtils.getTimestampString(startTime);
					textView.setText(startTime_ + " " + otherTimeEntity.getStartTime() + "-" + otherTimeEntity.getEndTime());
					other_time_content.addView(itemView);
				}
			}
			else
			{
				otherTimeView.setVisibility(View.GONE);
				other_time_content.setVisibility(View.GONE);
			}
		}
		else
		{
			otherTimeView.setVisibility(View.GONE);
		}
	}

	@OnClick (R.id.save_button)
	void save ()
	{
		HashMap<String, String> dataMap = new HashMap<String, String>();
		dataMap.put("seeApartWay", type);
		dataMap.put("houseID", houseID + "");

		if ("2".equals(type))
		{

			// In display mode the first press only switches to edit mode: it clears the flag,
			// shows the picker and returns without a request.
			if (changeTimeFlag)
			{
				changeTimeFlag = false;
				changTimeView();
				return;
			}

			// Local copies, so dropping unchecked or placeholder values here does not change the
			// fields shown on screen.
			String workday = this.workday;
			String weekend = this.weekend;

			if ( ! weekdayCheck.isChecked())
			{
				weekend = null;
			}
			if ( ! workdayCheck.isChecked())
			{
				workday = null;
			}


			// A value equal to the not-set placeholder counts as empty from here on.
			if ("未设置".equals(workday))
			{
				workday = null;
			}
			if ("未设置".equals(weekend))
			{
				weekend = null;
			}

			// Empty times are still sent, as the not-set placeholder, so a mode "2" request always
			// carries both the workday and weekend keys.
			if ( ! TextUtils.isEmpty(workday))
			{
				dataMap.put("workday", workday);
			}
			else
			{
				dataMap.put("workday", "未设置");
			}
			if ( ! TextUtils.isEmpty(weekend))
			{
				dataMap.put("weekend", weekend);
			}
			else
			{
				dataMap.put("weekend", "未设置");
			}

			// The timed mode needs at least one time: with both ranges empty and no extra slots,
			// no request is sent.
			if (TextUtils.isEmpty(workday) && TextUtils.isEmpty(weekend) && (timeItems == null || timeItems.size() <= 0))
			{
				showToast("请设置时间");
				return;
			}

		}

		// Modes other than "2" reach this point with only seeApartWay and houseID in the map.
		SimpleToastViewContorl simpleViewControl = new SimpleToastViewContorl(this, true);
		SimpleHttpResponHandler simpleHttpResponHandler = new MySimpleHttpResponHandler()
		{
			// The server's info text is shown as a toast before the screen closes; an empty
			// success response closes it without a message.
			@Override
			public void onSucess (Map headers, String info)
			{
				super.onSucess(headers, info);
				showToast(info);
				finish();
			}


			@Override
			public void onSucessEmpty (Map headers)
			{
				super.onSucessEmpty(headers);
				finish();
			}
		};
		simpleHttpResponHandler.setViewContorl(simpleViewControl);
		EntrustApi api = EntrustApi.updateSeeApartmentWay(this, dataMap, simpleHttpResponHandler);
		api.start();
	}

}
