/*
 * Adds view injection and a shared background colour to the library's titled activity. Each
 * setContentView overload lets the superclass build the content first, then injects the subclass's
 * annotated fields, then paints the parent view with the background colour resource.
 */
package com.renrora.incubator.title;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.obrorex.house.R;
import com.renrora.title.BaseHeaderBar;

public abstract class BaseTitleActivity<T extends BaseHeaderBar> extends
        com.renrora.title.BaseTitleActivity<T> {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Injection runs after super.setContentView because the views it looks up exist only once
        // the layout is set.
        ButterKnife.inject(this);
        getParentView().setBackgroundResource(R.color.background);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.inject(this);
        getParentView().setBackgroundResource(R.color.background);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
