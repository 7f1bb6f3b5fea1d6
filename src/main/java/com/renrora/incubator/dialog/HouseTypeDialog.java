package com.renrora.incubator.dialog;

import android.app.Activity;
import android.view.View;

import com.obrorex.house.R;

import kankan.wheel.widget.WheelView;

/**
 * 户型选择: three wheels for rooms (1-9), halls (0-5) and toilets (0-5). The getters give the
 * plain digits, e.g. "3", "2", "1" for 3室2厅1卫. Both buttons dismiss until callers replace them.
 */
public class HouseTypeDialog extends BaseDialog {

    private WheelView mWheel01;
    private WheelView mWheel02;
    private WheelView mWheel03;
    private DialogHelper.WheelTextAdapter mAdapter01;
    private DialogHelper.WheelTextAdapter mAdapter02;
    private DialogHelper.WheelTextAdapter mAdapter03;
    private View mBtnCancel;
    private View mBtnConfirm;

    public HouseTypeDialog(Activity context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_house_type);
        DialogHelper.toBottom(this);

        mWheel01 = (WheelView) findViewById(R.id.wheel_view01);
        mWheel02 = (WheelView) findViewById(R.id.wheel_view02);
        mWheel03 = (WheelView) findViewById(R.id.wheel_view03);
        mAdapter01 = DialogHelper.initWheel(mWheel01, DialogHelper.numbers(1, 9), "室");
        mAdapter02 = DialogHelper.initWheel(mWheel02, DialogHelper.numbers(0, 5), "厅");
        mAdapter03 = DialogHelper.initWheel(mWheel03, DialogHelper.numbers(0, 5), "卫");
        // 默认 2室1厅1卫
        mWheel01.setCurrentItem(1);
        mWheel02.setCurrentItem(1);
        mWheel03.setCurrentItem(1);

        mBtnCancel = findViewById(R.id.btn_cancel);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mBtnCancel.setOnClickListener(DialogHelper.dismissOnClick(this));
        mBtnConfirm.setOnClickListener(DialogHelper.dismissOnClick(this));
    }

    /** Replaces the default dismiss, so the listener closes the dialog itself. */
    public void setOnConfirmListener(View.OnClickListener listener) {
        mBtnConfirm.setOnClickListener(listener);
    }

    /** 室 */
    public String getWheel01SelectData() {
        return mAdapter01.getItem(mWheel01.getCurrentItem());
    }

    /** 厅 */
    public String getWheel02SelectData() {
        return mAdapter02.getItem(mWheel02.getCurrentItem());
    }

    /** 卫 */
    public String getWheel03SelectData() {
        return mAdapter03.getItem(mWheel03.getCurrentItem());
    }
}
