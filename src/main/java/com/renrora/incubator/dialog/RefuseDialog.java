package com.renrora.incubator.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.obrorex.house.R;

/**
 * 拒绝原因: the given reasons (R.array.RefuseSignType by default), one of them checked, and a
 * text for another reason that is open only while the last reason (其他) is checked. getId is
 * the checked reason's 1-based position, 0 for none.
 */
public class RefuseDialog extends BaseDialog {

    private DialogHelper.ChoiceAdapter mAdapter;
    private EditText txtOther;
    private View mBtnConfirm;
    private int id;

    public RefuseDialog(Activity context) {
        this(context, context.getResources().getStringArray(R.array.RefuseSignType));
    }

    public RefuseDialog(Activity context, String[] reasons) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_refuse);
        DialogHelper.toBottom(this);

        txtOther = (EditText) findViewById(R.id.txt_other_reason);
        txtOther.setEnabled(false);
        GridView gridView = (GridView) findViewById(R.id.gridview);
        mAdapter = new DialogHelper.ChoiceAdapter(context, reasons, true);
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
                mAdapter.toggle(position);
                id = mAdapter.isChecked(position) ? position + 1 : 0;
                boolean other = id != 0 && id == mAdapter.getCount();
                if (!other) {
                    txtOther.setText("");
                }
                txtOther.setEnabled(other);
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(DialogHelper.dismissOnClick(this));
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(DialogHelper.dismissOnClick(this));
    }

    /** 1-based position of the checked reason, 0 when none is checked. */
    public int getId() {
        return id;
    }

    /** The other reason's text; "" when it is blank. */
    public String getEvaluate() {
        String evaluate = txtOther.getText().toString();
        if (!TextUtils.isEmpty(evaluate) && evaluate.trim().isEmpty()) {
            return "";
        }
        return evaluate;
    }

    public void setOnConfirmClick(View.OnClickListener listener) {
        mBtnConfirm.setOnClickListener(listener);
    }
}
