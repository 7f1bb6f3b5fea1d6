/*
 * Shows a full-width, bottom-anchored picker with two text wheels, each filled from its own copy
 * of a string list given to the constructor. The constructor sets the layout and then calls
 * onCreateView, which finds and styles the wheels and gives each one an adapter. Only after that
 * are the two buttons wired, and both close the dialog until a caller swaps in its own listener.
 * Callers read the choice through getSelectData, getTimeData or the index getters, which all read
 * from the adapters' lists.
 */
package com.renrora.incubator.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obrorex.house.R;
import com.renrora.ZwyOSInfo;
import com.renrora.incubator.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import org.xclcharts.common.DensityUtil;

public class TimerDialog extends BaseDialog {

	private WheelView mWheel01;
	private WheelView mWheel02;

	/**
	 * Copies of the constructor lists; a null argument leaves its list empty. The adapters copy
	 * these again, so clearing them in dismiss does not empty the wheels.
	 */
	ArrayList<String> mList01 = new ArrayList<String>();
	ArrayList<String> mList02 = new ArrayList<String>();

	private Adapter mDataAdapter;
	private Adapter02 mAdapter02;

	private View mBtnCancel;
	private View mBtnConfirm;
	private Activity mActivity;

	public TimerDialog(Activity context, ArrayList<String> list01,
			ArrayList<String> list02) {
		this(context, list01, list02, null);
	}

	/**
	 * The layout must be set before onCreateView and the findViewById calls below, because they
	 * look views up in it. The window is widened to the display width and pinned to the bottom
	 * edge.
	 */
	public TimerDialog(Activity context, ArrayList<String> list01,
			ArrayList<String> list02, String defult) {
		super(context, R.style.dialog);

		this.mActivity = context;
		if (list01 != null) {
			this.mList01.addAll(list01);
		}
		if (list02 != null) {
			this.mList02.addAll(list02);
		}
		this.setContentView(R.layout.dialog_subway);
		WindowManager m = getWindow().getWindowManager();
		Display display = m.getDefaultDisplay();
		WindowManager.LayoutParams p = getWindow().getAttributes();
		p.width = display.getWidth();
		getWindow().setAttributes(p);
		getWindow().setGravity(Gravity.BOTTOM);
		onCreateView();

		mBtnCancel = findViewById(R.id.btn_cancel);
		mBtnConfirm = findViewById(R.id.btn_confirm);
		mBtnCancel.setOnClickListener(defaultListener);
		mBtnConfirm.setOnClickListener(defaultListener);
	}

	/**
	 * Replaces the dismissing default, so cancel no longer closes the dialog unless the new
	 * listener calls dismiss.
	 */
	public void setOnCancelListener(View.OnClickListener mlistener) {
		mBtnCancel.setOnClickListener(mlistener);
	}

	/**
	 * As with cancel, the given listener replaces the dismissing default.
	 */
	public void setOnConfirmListener(View.OnClickListener mlistener) {
		mBtnConfirm.setOnClickListener(mlistener);
	}

	View.OnClickListener defaultListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			dismiss();
		}
	};

	/**
	 * Wheel one must have its adapter before updateWheel02 runs, because that method looks up
	 * wheel one's current item in mList01. The first list must therefore hold at least one entry.
	 */
	public void onCreateView() {

		mWheel01 = (WheelView) findViewById(R.id.wheel_view01);
		mWheel02 = (WheelView) findViewById(R.id.wheel_view02);

		setWheelViewStyle(mWheel01, 3);
		setWheelViewStyle(mWheel02, 3);
		mWheel01.addChangingListener(mListener);
		mWheel02.addChangingListener(mListener);

		updateWheel01();
		
		updateWheel02();

	}

	/**
	 * Fires for either wheel, and both wheels are invalidated so each one re-renders its items
	 * after any move.
	 */
	OnWheelChangedListener mListener = new OnWheelChangedListener() {

		@Override
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
			mWheel01.invalidateWheel(true);
			mWheel02.invalidateWheel(true);

		}
	};

	/**
	 * With an empty tag, each item is shown exactly as given.
	 */
	private void updateWheel01() {
		mDataAdapter = new Adapter(mActivity, "");
		mDataAdapter.addList(mList01);
		mWheel01.setViewAdapter(mDataAdapter);
	}

	/**
	 * Wheel two always gets the full second list whatever wheel one shows, and its selection is
	 * reset to the first item.
	 */
	private void updateWheel02() {
		int pCurrent = mWheel01.getCurrentItem();
		String currentText = mList01.get(pCurrent);
		mAdapter02 = new Adapter02(mActivity, "");
		mAdapter02.addList(mList02);
		mWheel02.setViewAdapter(mAdapter02);
		mWheel02.setCurrentItem(0);
	}

	// 设置wheelview样式
	private void setWheelViewStyle(WheelView wheelViews, int visibleItems) {
		// All three shadow colours are transparent, so the wheel's shadow layers draw nothing
		// visible.
		wheelViews.setWheelBackground(R.drawable.wheel_bg_holo);
		wheelViews.setWheelForeground(R.drawable.wheel_val_holo);
		wheelViews.setShadowColor(mActivity.getResources().getColor(R.color.transparent),
				mActivity.getResources().getColor(R.color.transparent),
				mActivity.getResources().getColor(R.color.transparent));

		wheelViews.setVisibleItems(visibleItems);
	}

	/**
	 * Joins the year text from TimeUtils, both selected items and ":00", removes everything from
	 * the first "(" through the first ")", then splits at spaces. The joined text must contain "("
	 * and ")", or substring gets index -1 and throws. With two or more parts, each non-digit in
	 * the first part becomes "-" and its last character is dropped, so that part is expected to
	 * end in a non-digit. Example: "2Y3M4D(w)10:00" gives "2Y3M4D 10:00", then "2-3-4-", then
	 * "2-3-4 10:00". A single part, when only spaces follow ")", is returned unchanged.
	 */
	public String getSelectData() {
		String mDate;

		mDate = TimeUtils.getStringYear() + mDataAdapter.getItem(mWheel01.getCurrentItem()) + mAdapter02.getItem(mWheel02.getCurrentItem()) + ":00";

		String cutstr = mDate.substring(0, mDate.indexOf("("))
				+ " " + mDate.substring(mDate.indexOf(")")+1);
		String[] strs = cutstr.split(" ");
		String updateStr;
		if (strs.length >= 2) {

			String regEx = "[^0-9]";
			Pattern pattern = Pattern.compile(regEx);
			String dateStr = pattern.matcher(strs[0]).replaceAll("-").trim();
			updateStr = dateStr.substring(0, dateStr.length() - 1) + " "
					+ strs[1];
		} else {
			updateStr = cutstr;
		}
		return updateStr;
	}

	/**
	 * Joins the two items with "-" and adds no year or seconds, so items "a" and "b" give "a-b".
	 */
	public String getTimeData() {
		return mDataAdapter.getItem(mWheel01.getCurrentItem()) + "-" + mAdapter02.getItem(mWheel02.getCurrentItem());
	}

	public int getFirstIndex() {
		return mWheel01.getCurrentItem();
	}

	public int getSecondIndex() {
		return mWheel02.getCurrentItem();
	}


	/**
	 * Only the dialog's copies are cleared. The adapters keep theirs, so the getters still return
	 * the last selection after closing.
	 */
	@Override
	public void dismiss() {
		mList01.clear();
		mList02.clear();
		super.dismiss();
	}

	/**
	 * Text adapter for wheel one, backed by its own list copy. Text size depends on selection
	 * state and on whether ZwyOSInfo reports a phone width above 1080. The dimension is read in
	 * pixels and converted with px2dip before setTextSize.
	 */
	private class Adapter extends AbstractWheelTextAdapter {

		List<String> mList01 = new ArrayList<String>();
		private String tag;

		protected Adapter(Context context, String tag) {
			super(context, R.layout.zwyl_base_time_item_view, NO_RESOURCE);
			this.tag = tag;
			setItemTextResource(R.id.item_text);
			setTextColor(mActivity.getResources().getColor(R.color.text_wheel_black));
			setUnSelectTextColor(mActivity.getResources().getColor(R.color.text_wheel_grey));
		}

		/**
		 * A null list is ignored and keeps the current items; otherwise the contents are replaced,
		 * not appended.
		 */
		public void addList(List<String> dataList) {
			if (dataList != null) {
				mList01.clear();
				mList01.addAll(dataList);
			}
		}

		@Override
		public void unSelectTextView(TextView textView) {
			if (ZwyOSInfo.getPhoneWidth() > 1080) {
				textView.setTextSize(DensityUtil.px2dip(
						textView.getContext(),
						textView.getContext().getResources()
								.getDimension(R.dimen.text_size_unselect2)));
			} else {
				textView.setTextSize(DensityUtil.px2dip(
						textView.getContext(),
						textView.getContext().getResources()
								.getDimension(R.dimen.text_size_unselect)));
			}
		}

		@Override
		public void SelectTextView(TextView textView) {
			if (ZwyOSInfo.getPhoneWidth() > 1080) {
				textView.setTextSize(DensityUtil.px2dip(
						textView.getContext(),
						textView.getContext().getResources()
								.getDimension(R.dimen.text_size_select2)));
			} else {
				textView.setTextSize(DensityUtil.px2dip(
						textView.getContext(),
						textView.getContext().getResources()
								.getDimension(R.dimen.text_size_select)));
			}
		}

		public String getItem(int index) {
			return mList01.get(index);
		}

		@Override
		public int getItemsCount() {
			return mList01.size();
		}

		/**
		 * The tag is appended to each label, while getItem returns the bare entry.
		 */
		@Override
		protected CharSequence getItemText(int index) {
			return mList01.get(index) + tag;
		}

		@Override
		public void notifyDataChangedEvent() {
			super.notifyDataChangedEvent();
		}
	}

	/**
	 * Behaves the same as Adapter and serves wheel two.
	 */
	private class Adapter02 extends AbstractWheelTextAdapter {

		List<String> mList01 = new ArrayList<String>();
		private String tag;

		protected Adapter02(Context context, String tag) {
			super(context, R.layout.zwyl_base_time_item_view, NO_RESOURCE);
			this.tag = tag;
			setItemTextResource(R.id.item_text);
			setTextColor(mActivity.getResources().getColor(R.color.text_wheel_black));
			setUnSelectTextColor(mActivity.getResources().getColor(R.color.text_wheel_grey));
		}

		public void addList(List<String> dataList) {
			if (dataList != null) {
				mList01.clear();
				mList01.addAll(dataList);
			}
		}

		@Override
		public void unSelectTextView(TextView textView) {
			if (ZwyOSInfo.getPhoneWidth() > 1080) {
				textView.setTextSize(DensityUtil.px2dip(
						textView.getContext(),
						textView.getContext().getResources()
								.getDimension(R.dimen.text_size_unselect2)));
			} else {
				textView.setTextSize(DensityUtil.px2dip(
						textView.getContext(),
						textView.getContext().getResources()
								.getDimension(R.dimen.text_size_unselect)));
			}
		}

		@Override
		public void SelectTextView(TextView textView) {
			if (ZwyOSInfo.getPhoneWidth() > 1080) {
				textView.setTextSize(DensityUtil.px2dip(
						textView.getContext(),
						textView.getContext().getResources()
								.getDimension(R.dimen.text_size_select2)));
			} else {
				textView.setTextSize(DensityUtil.px2dip(
						textView.getContext(),
						textView.getContext().getResources()
								.getDimension(R.dimen.text_size_select)));
			}
		}

		public String getItem(int index) {
			return mList01.get(index);
		}

		@Override
		public int getItemsCount() {
			return mList01.size();
		}

		@Override
		protected CharSequence getItemText(int index) {
			return mList01.get(index) + tag;
		}

		@Override
		public void notifyDataChangedEvent() {
			super.notifyDataChangedEvent();
		}
	}
}
