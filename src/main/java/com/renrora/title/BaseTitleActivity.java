package com.renrora.title;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renrora.BaseActivity;

/**
 * A screen with a header bar above its content: the parent view is a vertical LinearLayout
 * holding the bar that initHeadBar makes, then the content that setContentView gives.
 */
public abstract class BaseTitleActivity<T extends BaseHeaderBar> extends BaseActivity {
    private LinearLayout parentView;
    private T headBar;

    public abstract T initHeadBar(ViewGroup parentView);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentView = new LinearLayout(this);
        parentView.setOrientation(LinearLayout.VERTICAL);
        headBar = initHeadBar(parentView);
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, parentView, false));
    }

    @Override
    public void setContentView(View view) {
        if (parentView.getChildCount() > 1) {
            parentView.removeViewAt(1);
        }
        parentView.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (parentView.getParent() == null) {
            super.setContentView(parentView);
        }
    }

    public T getHeadBar() {
        return headBar;
    }

    public ViewGroup getParentView() {
        return parentView;
    }
}
