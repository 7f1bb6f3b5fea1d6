/*
 * Bottom-anchored, full-width dialog that runs in one of two modes chosen by the tag passed at
 * construction. With "1" it shows three radio options and hides the rating block and the cancel
 * button. With "2" it hides the options and shows the rating block, a cancel button that
 * dismisses, and an editable comment box. Picking an option records 1, 2 or 3 and unlocks the
 * comment box only for the third. Callers set labels and titles through the setters, attach a
 * confirm listener, then read getId, getEvaluate and getmRating.
 */
package com.renrora.incubator.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obrorex.house.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class UndoDialog extends BaseDialog {

    private RatingBar ratingBar;// 评价等级
    private TextView txtDialogTitle;
    private EditText txtevaluate;
    private RadioButton radiobutton1, radiobutton2, radiobutton3;
    private RadioGroup radiogroup;
    private Button btncancel;
    private Button btnconfirm;
    private LinearLayout llview;
    private TextView ratingBarTitle, txtevaluateTitle;
    float mRating;
    String evaluate;
    /**
     * Stays 0 until an option is picked, then holds 1, 2 or 3 for the first, second or third radio
     * button.
     */
    int id; //选择的条目

    private String tag;
    private Activity mActivity;

    private static final String UNDO = "1";
    private static final String COMPLETE = "2";

    public UndoDialog(Activity mActivity) {
        this(mActivity, null);
    }

    public UndoDialog(Activity mActivity, String tag) {
        super(mActivity, R.style.dialog);
        this.mActivity = mActivity;
        this.tag = tag;
        // The inflated view goes through AutoUtils.autoSize before it becomes the content.
        // initView needs the content in place for its lookups.
        View contentView = View.inflate(mActivity, R.layout.dialog_undo, null);
        AutoUtils.autoSize(contentView);
        this.setContentView(contentView);
        WindowManager m = getWindow().getWindowManager();
        Display display = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = display.getWidth();
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.BOTTOM);
        initView();
    }


    public int getId() {
        return id;
    }

    //获取评价语
    public String getEvaluate() {
        evaluate = txtevaluate.getText().toString();
        // Whitespace-only text yields an empty string. Any other text comes back untrimmed,
        // surrounding spaces included.
        if (!TextUtils.isEmpty(evaluate) && evaluate.trim().isEmpty()) {
            return "";
        }
        return evaluate;
    }

    //获取评价等级
    public float getmRating() {
        // Read from the bar itself. With the step size of 1 set in initView, it is a whole number
        // of stars.
        return ratingBar.getRating();
    }

    private void initView() {
        txtDialogTitle = (TextView) findViewById(R.id.txt_dialog_title);
        radiogroup = (RadioGroup) findViewById(R.id.radiogroup);
        llview = (LinearLayout) findViewById(R.id.ll_complete_evaluate);
        ratingBar = (RatingBar) findViewById(R.id.rating_bar);
        ratingBar.setStepSize(1.0f);
        txtevaluate = (EditText) findViewById(R.id.txt_evaluate);
        btncancel = (Button) findViewById(R.id.btn_cancel);
        btnconfirm = (Button) findViewById(R.id.btn_confirm);
        radiobutton1 = (RadioButton) findViewById(R.id.item_message1);
        radiobutton2 = (RadioButton) findViewById(R.id.item_message2);
        radiobutton3 = (RadioButton) findViewById(R.id.item_message3);
        ratingBarTitle = (TextView) findViewById(R.id.rating_bar_title);
        txtevaluateTitle = (TextView) findViewById(R.id.txt_evaluate_title);

        // A null or unrecognised tag matches neither branch, leaving every section visible and
        // cancel without a listener.
        if (UNDO.equals(tag)) {
            txtDialogTitle.setText(R.string.appointment_un_complete);
            llview.setVisibility(View.GONE);
            btncancel.setVisibility(View.GONE);
            txtevaluate.setEnabled(false);
        } else if (COMPLETE.equals(tag)) {
            radiogroup.setVisibility(View.GONE);
            txtDialogTitle.setText(R.string.appointment_complete_evaluate);
            btncancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UndoDialog.this.dismiss();
                }
            });
            txtevaluate.setEnabled(true);
        }

        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The first two options clear and lock the comment box. The third unlocks it but
                // keeps any text already there.
                switch (checkedId) {
                    case R.id.item_message1:
                        txtevaluate.setText("");
                        txtevaluate.setEnabled(false);
                        id = 1;
                        break;
                    case R.id.item_message2:
                        txtevaluate.setText("");
                        txtevaluate.setEnabled(false);
                        id = 2;
                        break;
                    case R.id.item_message3:
                        txtevaluate.setEnabled(true);
                        id = 3;
                        break;
                    default:
                        break;
                }
            }
        });

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                mRating = rating;
            }
        });
    }

    //设置预约项
    public void setItemMessage(List<String> appointment_items) {
        // Fewer than three entries leave the labels untouched, and entries past the third are
        // ignored.
        if (appointment_items.size() >= 3) {
            radiobutton1.setText(appointment_items.get(0));
            radiobutton2.setText(appointment_items.get(1));
            radiobutton3.setText(appointment_items.get(2));
        }
    }

    //设置预约项
    public void setItemMessage(String[] appointment_items) {
        if (appointment_items != null && appointment_items.length >= 3) {
            radiobutton1.setText(appointment_items[0]);
            radiobutton2.setText(appointment_items[1]);
            radiobutton3.setText(appointment_items[2]);
        }
    }

    /**
     * Sets the labels as above. Type 2 then hides the second option, even when the labels were not
     * applied.
     */
    public void setItemMessage(String[] mItem, int type) {
        if (mItem != null && mItem.length >= 3) {
            radiobutton1.setText(mItem[0]);
            radiobutton2.setText(mItem[1]);
            radiobutton3.setText(mItem[2]);
        }
        if (type == 2) {
            radiobutton2.setVisibility(View.GONE);
        }
    }


    /**
     * Null or empty text keeps the current value; the two setters below follow the same rule.
     */
    public void setRatingBarTitle(String message) {
        if (!TextUtils.isEmpty(message)) {
            ratingBarTitle.setText(message);
        }
    }

    public void setTxtevaluateTitle(String message) {
        if (!TextUtils.isEmpty(message)) {
            txtevaluateTitle.setText(message);
        }
    }

    public void setTitleMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            txtDialogTitle.setText(message);
        }
    }

    public void setOnConfirmClick(View.OnClickListener mlistener) {
        btnconfirm.setOnClickListener(mlistener);
    }

    /**
     * In mode "2" this replaces the listener that dismisses the dialog, so the new listener must
     * call dismiss itself if the dialog should close.
     */
    public void setOnCancelClick(View.OnClickListener mlistener) {
        btncancel.setOnClickListener(mlistener);
    }
}
