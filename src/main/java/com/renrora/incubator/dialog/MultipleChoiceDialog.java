package com.renrora.incubator.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.obrorex.house.R;

/**
 * 其他费用: the fees of R.array.mutipleChoiceItems as check boxes, any number checked, plus a
 * text for another fee. Both buttons dismiss until callers replace the confirm listener.
 */
public class MultipleChoiceDialog extends BaseDialog {

    private DialogHelper.ChoiceAdapter mAdapter;
    private EditText txtOther;
    private View mBtnConfirm;

    public MultipleChoiceDialog(Activity context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_multiple_choice);
        DialogHelper.toBottom(this);

        GridView gridView = (GridView) findViewById(R.id.gridview);
        mAdapter = new DialogHelper.ChoiceAdapter(context,
                context.getResources().getStringArray(R.array.mutipleChoiceItems), false);
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter.toggle(position);
            }
        });
        txtOther = (EditText) findViewById(R.id.txt_other_reason);

        findViewById(R.id.btn_cancel).setOnClickListener(DialogHelper.dismissOnClick(this));
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(DialogHelper.dismissOnClick(this));
    }

    public void setBtnConfirmClick(View.OnClickListener listener) {
        mBtnConfirm.setOnClickListener(listener);
    }

    /**
     * The checked fees in list order and then the other fee, joined by "、", e.g. "水费、电费、车位费".
     * Null when nothing is chosen, or when the other fee is blank or starts or ends with a space.
     */
    public String getResult() {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            if (mAdapter.isChecked(i)) {
                append(result, mAdapter.getItem(i));
            }
        }
        String other = txtOther.getText().toString();
        if (other.length() > 0) {
            if (other.trim().length() == 0 || other.startsWith(" ") || other.endsWith(" ")) {
                return null;
            }
            append(result, other);
        }
        return result.length() == 0 ? null : result.toString();
    }

    private static void append(StringBuilder builder, String text) {
        if (builder.length() > 0) {
            builder.append("、");
        }
        builder.append(text);
    }
}
