/*
 * Turns a request's lifecycle callbacks into on-screen feedback. onStart may open a LoadingDialog,
 * each result callback passes one text to toast, and onFinish closes the dialog. The dialog field
 * is the only state carried between calls, so only a dialog opened by onStart is closed by
 * onFinish. setLoadMessage only affects the dialog text when it is called before onStart.
 */
package com.renrora.http;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.renrora.incubator.dialog.LoadingDialog;

import java.util.Map;

/**
 * View control for a request with no list: a loading dialog while it runs (when showLoading),
 * a toast with the success message, the server's failure message or a network error.
 */
public class SimpleToastViewContorl<T> extends BaseViewContorl<T> {
    private final Context context;
    private final boolean showLoading;
    private LoadingDialog loadingDialog;
    private String loadMessage;
    /**
     * When null or empty, a success shows no toast, because toast skips empty text.
     */
    private String sucessMessage;

    public SimpleToastViewContorl(Context context) {
        this(context, true);
    }

    public SimpleToastViewContorl(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    public void setLoadMessage(String loadMessage) {
        this.loadMessage = loadMessage;
    }

    public void setSucessMessage(String sucessMessage) {
        this.sucessMessage = sucessMessage;
    }

    /**
     * Skips null and empty text, so each callback can pass its value straight through without
     * checking it.
     */
    private void toast(String text) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        // A finishing Activity gets no dialog. Any other Context, whether an Activity or not, gets
        // one when showLoading is set.
        if (showLoading && !(context instanceof Activity && ((Activity) context).isFinishing())) {
            loadingDialog = new LoadingDialog(context);
            if (loadMessage != null) loadingDialog.setLoadingText(loadMessage);
            loadingDialog.show();
        }
    }

    @Override
    public void onSucess(Map<String, String> headers, T model) {
        toast(sucessMessage);
    }

    @Override
    public void onSucessEmpty(Map<String, String> headers) {
        toast(sucessMessage);
    }

    @Override
    public void onFailure(String errorInfo) {
        toast(errorInfo);
    }

    @Override
    public void onException(Throwable throwable) {
        toast("网络连接失败，请稍后重试");
    }

    @Override
    public void onFinish() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Clearing the field makes a repeated onFinish do nothing and lets a later onStart open a
        // fresh dialog.
        loadingDialog = null;
    }
}
