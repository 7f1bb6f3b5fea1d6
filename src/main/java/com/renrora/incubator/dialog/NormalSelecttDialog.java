package com.renrora.incubator.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obrorex.house.R;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.WheelView;

/**
 * One wheel over the given items (shown by toString), with an optional title. getSelectData
 * gives the item under the wheel, getPosition its index. Both buttons dismiss until callers
 * replace the confirm listener.
 */
public class NormalSelecttDialog<T> extends BaseDialog {

    private final List<T> mList = new ArrayList<T>();
    private WheelView mWheel;
    private View mBtnConfirm;

    public NormalSelecttDialog(Activity context, List<T> list) {
        this(context, list, null);
    }

    public NormalSelecttDialog(Activity context, List<T> list, String title) {
        super(context, R.style.dialog);
        if (list != null) {
            mList.addAll(list);
        }
        setContentView(R.layout.zwyl_simple_dialog);
        DialogHelper.toBottom(this);

        TextView txtTitle = (TextView) findViewById(R.id.title);
        if (TextUtils.isEmpty(title)) {
            txtTitle.setVisibility(View.GONE);
        } else {
            txtTitle.setText(title);
        }
        List<String> texts = new ArrayList<String>();
        for (T item : mList) {
            texts.add(String.valueOf(item));
        }
        mWheel = (WheelView) findViewById(R.id.wheel_view);
        DialogHelper.initWheel(mWheel, texts, "");

        findViewById(R.id.btn_cancel).setOnClickListener(DialogHelper.dismissOnClick(this));
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(DialogHelper.dismissOnClick(this));
    }

    /** Replaces the default dismiss, so the listener closes the dialog itself. */
    public void setOnConfirmListener(View.OnClickListener listener) {
        mBtnConfirm.setOnClickListener(listener);
    }

    /** Null when there are no items. */
    public T getSelectData() {
        return mList.isEmpty() ? null : mList.get(getPosition());
    }

    public int getPosition() {
        return mWheel.getCurrentItem();
    }
}
