package com.renrora.http;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * Shows a request's state in place of its content view: the loading view while it runs, the
 * content or the empty view when it answers (setContorl), the exception view when it fails.
 * The three views are laid over the content in the parent FrameLayout.
 */
public class BaseViewContorl<T> implements Contorlable<T> {
    private FrameLayout parent;
    private View contentView;
    private View emptyView;
    private View loadingView;
    private View exceptionView;
    private LayoutInflater layoutInflater;
    private boolean showsData;

    public BaseViewContorl() {
    }

    public BaseViewContorl(FrameLayout parent, View contentView) {
        this.parent = parent;
        this.contentView = contentView;
        this.layoutInflater = LayoutInflater.from(parent.getContext());
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    public FrameLayout getParent() {
        return parent;
    }

    public Context getContext() {
        return parent.getContext();
    }

    public void setEmptyView(View view) {
        emptyView = addView(view);
    }

    public void setLoadingView(View view) {
        loadingView = addView(view);
    }

    public void setExceptionView(View view) {
        exceptionView = addView(view);
    }

    private View addView(View view) {
        view.setVisibility(View.GONE);
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    private void show(View shown) {
        View[] views = {contentView, emptyView, loadingView, exceptionView};
        for (View v : views) {
            if (v != null) v.setVisibility(v == shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * After an answer: the empty view when there is nothing to show, else the content.
     */
    public void setContorl(boolean isEmpty) {
        showsData = !isEmpty;
        show(isEmpty ? emptyView : contentView);
    }

    @Override
    public void onSucess(Map<String, String> headers, T model) {
        show(contentView);
    }

    @Override
    public void onSucessEmpty(Map<String, String> headers) {
        show(emptyView);
    }

    @Override
    public void onFailure(String errorInfo) {
        onException(null);
    }

    /**
     * Items already shown stay; otherwise the exception view with its refresh button.
     */
    @Override
    public void onException(Throwable throwable) {
        if (!showsData) show(exceptionView);
    }

    @Override
    public void onStart() {
        if (!showsData) show(loadingView);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public String getTag() {
        return null;
    }
}
