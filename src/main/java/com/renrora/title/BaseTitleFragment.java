/*
 * Builds the fragment's view as a vertical LinearLayout. onCreateView asks the subclass for the
 * header bar first, then for the content, and returns the layout with the content below the bar.
 * Both getters return null until onCreateView has run.
 */
package com.renrora.title;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renrora.BaseFragment;

/**
 * A fragment with a header bar above its content, as BaseTitleActivity.
 */
public abstract class BaseTitleFragment<T extends BaseHeaderBar> extends BaseFragment {
    private LinearLayout parentView;
    private T headBar;

    public abstract T initHeadBar(ViewGroup parentView);

    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container,
                                             Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = new LinearLayout(getActivity());
        parentView.setOrientation(LinearLayout.VERTICAL);
        headBar = initHeadBar(parentView);
        View content = onCreateContentView(inflater, parentView, savedInstanceState);
        // Height 0 with weight 1 makes the content take all the height the bar leaves.
        parentView.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return parentView;
    }

    public T getHeadBar() {
        return headBar;
    }

    public ViewGroup getParentView() {
        return parentView;
    }
}
