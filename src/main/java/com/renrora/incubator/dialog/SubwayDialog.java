package com.renrora.incubator.dialog;

import android.app.Activity;
import android.view.View;

import com.obrorex.house.R;
import com.renrora.incubator.adapter.FilterUtil;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

import org.apache.http.NameValuePair;

/**
 * 地铁选择: the first wheel lists the subway lines FilterUtil holds, the second the stations of
 * the current line after a leading "不限". getWheel01SelectData gives the line ID,
 * getWheel02SelectData the station ID or "-1" for 不限. With no stored lines it asks FilterUtil
 * to load them and fills the wheels when they arrive.
 */
public class SubwayDialog extends BaseDialog {

    /** Station ID of the 不限 item: no station chosen. */
    private static final String ALL_SITES = "-1";

    private WheelView mWheel01;
    private WheelView mWheel02;
    private DialogHelper.WheelTextAdapter mAdapter01;
    private DialogHelper.WheelTextAdapter mAdapter02;
    private final List<NameValuePair> mLines = new ArrayList<NameValuePair>();
    private final List<NameValuePair> mSites = new ArrayList<NameValuePair>();
    private View mBtnCancel;
    private View mBtnConfirm;

    public SubwayDialog(Activity context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_subway);
        DialogHelper.toBottom(this);

        mWheel01 = (WheelView) findViewById(R.id.wheel_view01);
        mWheel02 = (WheelView) findViewById(R.id.wheel_view02);
        mAdapter01 = DialogHelper.initWheel(mWheel01, null, "");
        mAdapter02 = DialogHelper.initWheel(mWheel02, null, "");
        mWheel01.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateSites();
            }
        });

        mBtnCancel = findViewById(R.id.btn_cancel);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mBtnCancel.setOnClickListener(DialogHelper.dismissOnClick(this));
        mBtnConfirm.setOnClickListener(DialogHelper.dismissOnClick(this));

        updateLines();
        if (mLines.isEmpty()) {
            FilterUtil.INSTACES.initSubway(new Runnable() {
                @Override
                public void run() {
                    updateLines();
                }
            });
        }
    }

    private void updateLines() {
        mLines.clear();
        ArrayList<NameValuePair> lines = FilterUtil.INSTACES.getFilterSubwayList();
        if (lines != null) {
            mLines.addAll(lines);
        }
        mAdapter01.setList(names(mLines));
        mWheel01.setCurrentItem(0);
        updateSites();
    }

    /** Stations of the line under the first wheel; the second wheel goes back to 不限. */
    private void updateSites() {
        mSites.clear();
        String lineId = getWheel01SelectData();
        if (lineId != null) {
            ArrayList<NameValuePair> sites = FilterUtil.INSTACES.getSubwaySiteList(lineId);
            if (sites != null) {
                mSites.addAll(sites);
            }
        }
        List<String> names = names(mSites);
        names.add(0, "不限");
        mAdapter02.setList(names);
        mWheel02.setCurrentItem(0);
    }

    private static List<String> names(List<NameValuePair> pairs) {
        List<String> names = new ArrayList<String>();
        for (NameValuePair pair : pairs) {
            names.add(pair.getName());
        }
        return names;
    }

    /** Replaces the default dismiss, so the listener closes the dialog itself. */
    public void setOnConfirmListener(View.OnClickListener listener) {
        mBtnConfirm.setOnClickListener(listener);
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        mBtnCancel.setOnClickListener(listener);
    }

    /** ID of the chosen line, null when there are no lines. */
    public String getWheel01SelectData() {
        int index = mWheel01.getCurrentItem();
        return index < mLines.size() ? mLines.get(index).getValue() : null;
    }

    /** ID of the chosen station, "-1" for 不限. */
    public String getWheel02SelectData() {
        int index = mWheel02.getCurrentItem() - 1;
        return index >= 0 && index < mSites.size() ? mSites.get(index).getValue() : ALL_SITES;
    }
}
