/*
 * A full-width dialog anchored to the bottom of the screen that collects a two-way category
 * choice, one of six house types and price and area ranges, then reports them to an
 * OnFilterDataChangedListener. The two range seek bars work in units of the real value divided by
 * a dimension, and confirmFilter multiplies by that dimension to build "low-high" strings. Callers
 * set the sums with setPriceSum and setAreaSum before setData or clean, because both divide by
 * those sums. setData only stores the category and house-type selections, and onCreate or clean
 * applies them to the views through initView. Confirming dismisses the dialog and posts a
 * DataUpdateEvent on the default EventBus.
 */
package com.renrora.incubator.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.litesuits.android.log.Log;
import com.litesuits.common.assist.Check;
import com.renrora.BaseRadioGroup;
import com.renrora.incubator.base.DataUpdateEvent;
import com.renrora.view.SeekBarPressure;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FilterDialog extends BaseDialog {
	private static final String TAG = FilterDialog.class.getSimpleName();

	@InjectView(R.id.btn_clean)
	TextView btnClean;

	@InjectView(io.rong.imkit.R.id.btn_cancel)
	TextView btnCancel;

	@InjectView(R.id.head_item1)
	TextView headItem1;

	@InjectView(R.id.head_item2)
	TextView headItem2;

	@InjectView(R.id.seekBar_tg1)
	SeekBarPressure seekBarTg1;

	@InjectView(R.id.box_item0)
	TextView boxItem0;

	@InjectView(R.id.box_item1)
	TextView boxItem1;

	@InjectView(R.id.box_item2)
	TextView boxItem2;

	@InjectView(R.id.box_item3)
	TextView boxItem3;

	@InjectView(R.id.box_item4)
	TextView boxItem4;

	@InjectView(R.id.box_item5)
	TextView boxItem5;

	@InjectView(R.id.seekBar_tg2)
	SeekBarPressure seekBarTg2;

	@InjectView(R.id.btn_confirm)
	Button btnConfirm;

	@InjectView(R.id.txt_price_unit)
	TextView txtPriceUnit;

	/**
	 * Price and area bounds hold seek-bar units, not real values; for example, 7.0 with a
	 * dimension of 20 stands for 140.
	 */
	double priceLow;
	double priceHigh;
	double priceSum;
	/**
	 * Each dimension is the divisor between a real value and a seek-bar unit, and it is 20 until
	 * setPriceSum or setAreaSum replaces it.
	 */
	int priceDimension = 20;
	int areaDimension = 20;
	double areaLow;
	double areaHigh;
	double area;
	/**
	 * houseType is a numeric string index into the six box items; houseTypeID is the index
	 * actually reported.
	 */
	String houseType;
	int houseTypeID;
	/**
	 * resourceType is 0 for no choice, 1 for headItem1 and 2 for headItem2, matching the tags set
	 * in setType.
	 */
	int resourceType;

	/**
	 * Views are inflated and injected here rather than in onCreate, so setters such as
	 * setPriceUnit or setPriceSum can be called before the dialog is first shown.
	 */
	public FilterDialog(Activity activity) {
		super(activity, R.style.dialog);
		setContentView(R.layout.dialog_filter);		
		ButterKnife.inject(this);
		
	}
	
	public void setPriceUnit(String unit){
		txtPriceUnit.setText(unit);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager m = getWindow().getWindowManager();
		Display d = m.getDefaultDisplay();
		WindowManager.LayoutParams p = getWindow().getAttributes();
		// Setting the width to the display width and the gravity to bottom makes the dialog a
		// full-width panel at the foot of the screen.
		p.width = d.getWidth();
		getWindow().setAttributes(p);
		getWindow().setGravity(Gravity.BOTTOM);
		initView();
	}

	private void initView() {
		setType();
		setPrice();
		setHouseType();
		setArea();
	}

	/**
	 * The group is the click listener of both header items, and its callback stores the clicked
	 * view's Integer tag (1 or 2) as resourceType.
	 */
	protected void setType(){
		headItem1.setText("住宅");
		headItem2.setText("别墅");
		BaseRadioGroup type = new BaseRadioGroup(null);
		headItem1.setTag(1);
		headItem2.setTag(2);
		headItem1.setOnClickListener(type);
		headItem2.setOnClickListener(type);
		type.setListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				resourceType = (int) v.getTag();
			}
		});
		// Any value other than 0 that is not 1 selects headItem2.
		if(resourceType != 0){
			type.selectView(resourceType == 1? headItem1 : headItem2);
		}else{
			headItem1.setSelected(false);
			headItem2.setSelected(false);
		}
		
		
	}
	/**
	 * Each box item's tag is its list position (0 to 5), so houseTypeID equals the tapped item's
	 * index.
	 */
	protected void setHouseType() {
		BaseRadioGroup baseRadioGroup = new BaseRadioGroup(null);
		List<TextView> itemlists = new ArrayList<TextView>();
		itemlists.add(boxItem0);
		itemlists.add(boxItem1);
		itemlists.add(boxItem2);
		itemlists.add(boxItem3);
		itemlists.add(boxItem4);
		itemlists.add(boxItem5);
		for (int i = 0; i < itemlists.size(); i++) {
			itemlists.get(i).setTag(i);
			itemlists.get(i).setOnClickListener(baseRadioGroup);
		}

		baseRadioGroup.setListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				houseTypeID = ((int) v.getTag());
			}
		});
		
	    if(!TextUtils.isEmpty(houseType)){
	    	// A non-numeric houseType throws NumberFormatException, and an index above 5 throws
	    	// IndexOutOfBoundsException from itemlists.get.
	    	houseTypeID = Integer.parseInt(houseType);
	    	baseRadioGroup.selectView(itemlists.get(houseTypeID));
	    }else{
	    	// With no stored type, houseTypeID becomes 0, which is box item 0's tag, even though
	    	// no item is drawn as selected.
	    	houseTypeID = 0;
	    	for (int i = 0; i < itemlists.size(); i++) {
	    		itemlists.get(i).setSelected(false);
			}
	    }
		

	}

	/**
	 * The sum and dimension go to the seek bar and are also kept here, because clean, setData and
	 * confirmFilter derive the bar's maximum as sum divided by dimension.
	 */
	public void setPriceSum(double pricesum,int dimension) {
		seekBarTg1.setSum(pricesum, dimension);
		priceSum = pricesum;
		priceDimension = dimension;
	}
	public double getPriceSum(){
		return priceSum;
	}

	public void setPriceLow(double pricelow) {
		seekBarTg1.setProgressLow(pricelow);
		priceLow = pricelow;
	}

	public void setPriceHigh(double pricehigh) {
		seekBarTg1.setProgressHigh(pricehigh);
		priceHigh = pricehigh;
	}

	protected void setPrice() {
		seekBarTg1.setOnSeekBarChangeListener(new SeekBarPressure.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBarPressure seekBarPressure,
					double Low, double High) {
				// Values are truncated to whole units before being stored; for example, a Low of
				// 12.7 becomes 12.0.
				priceLow = (int) Low;
				priceHigh = (int) High;
			}

			@Override
			public void onProgressBefore() {

			}

			@Override
			public void onProgressAfter() {

			}
		});
	}

	public void setAreaSum(double areasum,int dimension) {
		seekBarTg2.setSum(areasum,dimension);
		area = areasum;
		areaDimension = dimension;
	}
	public double getAreaSum(){
		return area;
	}

	public void setAreaLow(double arealow) {
		seekBarTg2.setProgressLow(arealow);
		areaLow = arealow;
	}

	public void setAreaHigh(double areahigh) {
		seekBarTg2.setProgressHigh(areahigh);
		areaHigh = areahigh;
	}

	protected void setArea() {
		seekBarTg2.setOnSeekBarChangeListener(new SeekBarPressure.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBarPressure seekBarPressure, double Low,
					double High) {
				areaLow = (int) Low;
				areaHigh = (int) High;
				Log.i("FilterDialog:seekBarTg2  == ", "areaLow:" + areaLow
						+ "  areaHigh" + areaHigh);
			}

			@Override
			public void onProgressBefore() {

			}

			@Override
			public void onProgressAfter() {

			}
		});
	}

	@OnClick(R.id.btn_clean)
	void clean() {
		// For example, an area sum of 600 with a dimension of 20 resets the bar to 0..30; initView
		// then clears the selections and reattaches the item listeners.
		setAreaLow(0);
		setAreaHigh(getAreaSum()/areaDimension);
		setPriceLow(0);
		setPriceHigh(getPriceSum()/priceDimension);
		houseType = "";
		resourceType = 0;
		initView();
	}

	@OnClick(io.rong.imkit.R.id.btn_cancel)
	void cancelFilter() {
		dismiss();
	}

	@OnClick(R.id.btn_confirm)
	void confirmFilter() {
		Log.i(TAG, "resourceType:"+resourceType+";areaLow:"+areaLow + ";areaHigh:" + areaHigh+";houseTypeID:"+houseTypeID+";priceLow:"+priceLow+";priceHigh:"+priceHigh);
		// These are the bar maxima in units; for example, a price sum of 600 with a dimension of
		// 20 gives 30.
		double price_dimension_sum = getPriceSum()/priceDimension;
		double area_dimension_sum = getAreaSum()/areaDimension;
		// A low bound in the top 10% of the bar is reported as the full sum. With an area maximum
		// of 30, a low of 28 (at least 27) and a high of 30 give "600-600", while a low of 5 and a
		// high of 15 give "100-300".
		if(areaLow >= area_dimension_sum*0.9){		
			listener.onAreaChanged((int)(areaDimension*area_dimension_sum)+"-"+(int)(areaHigh*areaDimension));
		}else{
			listener.onAreaChanged((int)(areaLow*areaDimension)+"-"+(int)(areaHigh*areaDimension));
		}
		if(priceLow >= price_dimension_sum*0.9){			
			listener.onPriceChanged((int)(priceDimension*price_dimension_sum)+"-"+(int)(priceHigh*priceDimension));
		}else{
			listener.onPriceChanged((int)(priceLow*priceDimension)+"-"+(int)(priceHigh*priceDimension));
		}
		
		// The listener calls all run before dismiss and the EventBus post; if no listener was set,
		// the first call throws NullPointerException.
		listener.onHouseTypeIDChanged(houseTypeID);
		listener.onResourceTypeChanged(resourceType);
		dismiss();
		EventBus.getDefault().post(new DataUpdateEvent());// 更新数据
	}

	/**
	 * Replacing the confirm button's click listener means confirmFilter no longer runs when the
	 * button is tapped.
	 */
	public void setOnConfirmListener(View.OnClickListener confirmListener) {
		btnConfirm.setOnClickListener(confirmListener);
	}

	/**
	 * Price and area arrive as "low-high" strings in real units. A low equal to the top marker
	 * maps to 90% of the bar maximum, matching confirmFilter's top-10% rule, and a high of "0"
	 * maps to the full maximum.
	 */
	public void setData(int type, String price, String housetype, String area,String reType) {
		houseType = housetype;
		String topPrice;
		// A type of 1 sets the top price marker to "2000"; any other type sets it to "25000".
		if(type == 1){
			topPrice = "2000";
		}else{
			topPrice = "25000";
		}
		if (!Check.isNull(price)&&price.contains("-")) {
			String[] mPrice = price.split("-");
			if (topPrice.equals(mPrice[0])) {
				setPriceLow(getPriceSum()/priceDimension* 0.9 );
			} else {
				setPriceLow(parseString(mPrice[0]));
			}
			if("0".equals(mPrice[1])){
				setPriceHigh(getPriceSum()/priceDimension);
			}else{
				setPriceHigh(parseString(mPrice[1]));
			}
		
			
		}
		if (!TextUtils.isEmpty(area)) {
			String[] mArea = area.split("-");
			if (mArea.length > 1) {
				// For area, "500" plays the role of the top marker.
				if ("500".equals(mArea[0])) {
					setAreaLow((getAreaSum()/areaDimension) * 0.9);
				} else {
					setAreaLow(parseAreaString(mArea[0]));
				}
				if("0".equals(mArea[1])){
					setAreaHigh(getAreaSum()/areaDimension);
				}else{
					setAreaHigh(parseAreaString(mArea[1]));
				}
			}
		}
		if(TextUtils.isEmpty(reType)){
			resourceType = 0;
		}else{
			// The category from reType is only stored; its header item is selected on the next
			// initView.
			resourceType = Integer.parseInt(reType);
		}
		
		Log.i("FilterDialog:","resourceType  " + reType
				+"  price " + price+"  area "
				+ area);
	}

	protected double parseString(String pricestr) {
		// The division is between two ints and happens before widening to double, so "150" with a
		// dimension of 20 gives 7.0, not 7.5.
		double d = Integer.parseInt(pricestr) / priceDimension;
		return d;
	}
	
	protected double parseAreaString(String areastr) {
		double d = Integer.parseInt(areastr) / areaDimension;
		return d;
	}

	/**
	 * Prices and areas are reported as "low-high" strings in real units; the IDs follow the tags
	 * set in setType and setHouseType.
	 */
	public interface OnFilterDataChangedListener {
		void onPriceChanged(String price);
		void onAreaChanged(String area);
		void onHouseTypeIDChanged(int houseTypeID);
		void onResourceTypeChanged(int resourceType);
	}
	
	OnFilterDataChangedListener listener;
	public void setOnFilterDataChangedListener(
			OnFilterDataChangedListener listener) {
		this.listener = listener;
	}
	


}
