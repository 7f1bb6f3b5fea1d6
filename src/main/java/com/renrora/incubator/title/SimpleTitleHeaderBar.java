/*
 * Header bar with left, centre and right text buttons inside a linear layout, inflated from a
 * layout resource and appended to a parent view. The constructor wires the left button to hide the
 * soft keyboard and finish the given activity. Callers can later replace that listener through
 * setLeftOnClickListner, and can set titles, visibility or background through the other methods.
 * The injected fields are only usable after the constructor has run ButterKnife.inject.
 */
package com.renrora.incubator.title;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obrorex.house.R;
import com.renrora.title.BaseHeaderBar;

public class SimpleTitleHeaderBar implements BaseHeaderBar {
    ViewGroup mParentView;

    @InjectView(R.id.btn_title_left)
    TextView mBtnTitleLeft;

    @InjectView(R.id.btn_title_center)
    TextView mBtnTitleCenter;

    @InjectView(R.id.btn_title_right)
    TextView mBtnTitleRight;

    @InjectView(R.id.headbar)
    LinearLayout headbar;

    public SimpleTitleHeaderBar(ViewGroup parentView,
                                final Activity activity) {
        mParentView = parentView;
        // Inflating with attachToRoot false still applies the parent's layout params, but it does
        // not attach the view; addView below attaches it exactly once.
        View child = LayoutInflater.from(parentView.getContext()).inflate(
                R.layout.simple_title, parentView, false);
        // Fields must be injected before any of them is used, so the listener setup below depends
        // on this order.
        ButterKnife.inject(this, child);
        mParentView.addView(child);
        mBtnTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputMethod(activity);
                activity.finish();
            }
        });
    }

    public void hideInputMethod(Activity context) {
        // Any failure is swallowed, such as a NullPointerException when no view has focus and
        // getCurrentFocus returns null, so the back press still goes on to finish the activity.
        try {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(context.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    public void hideBackBtn() {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        mBtnTitleLeft.setVisibility(View.INVISIBLE);
    }


    @Override
    public View getLeftViewContianer() {
        return mBtnTitleLeft;
    }

    @Override
    public View getCenterViewContainer() {
        return mBtnTitleCenter;
    }

    @Override
    public View getRightViewContainer() {
        return mBtnTitleRight;
    }

    @Override
    public void setLeftOnClickListner(View.OnClickListener listner) {
        mBtnTitleLeft.setOnClickListener(listner);
    }

    @Override
    public void setCenterOnClickListner(View.OnClickListener listner) {
        mBtnTitleCenter.setOnClickListener(listner);
    }

    @Override
    public void setRightOnClickListner(View.OnClickListener listner) {
        mBtnTitleRight.setOnClickListener(listner);
    }

    public void setCenterTitle(String title) {
        mBtnTitleCenter.setText(title);
    }

    public void setCenterTitle(int title) {
        // This overload takes a string resource id and passes it to TextView.setText(int).
        mBtnTitleCenter.setText(title);
    }

    public void setRightTitle(String title) {
        mBtnTitleRight.setText(title);
    }

    public void setRightTitle(int title) {
        mBtnTitleRight.setText(title);
    }

    public void setBackgroud(int color) {
        // Takes a colour value, not a colour resource id.
        headbar.setBackgroundColor(color);
    }

}
