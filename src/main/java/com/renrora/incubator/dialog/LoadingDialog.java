/*
 * A progress dialog built from my_progress_view that stays open when the user touches outside it.
 * Its message TextView can be set from either a string or a string resource id.
 */
package com.renrora.incubator.dialog;

import android.content.Context;
import android.widget.TextView;

import com.obrorex.house.R;

public class LoadingDialog extends BaseDialog {

	TextView messageText;

	public LoadingDialog(Context context) {
		super(context, R.style.selectorDialog);
		setContentView(R.layout.my_progress_view);
		setCanceledOnTouchOutside(false);
		messageText = (TextView) findViewById(R.id.message);
	}

	public void setLoadingText(String text) {
		messageText.setText(text);
	}
	
	public void setLoadingText(int resId)
	{
		messageText.setText(resId);
	}
}
