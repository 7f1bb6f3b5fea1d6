/*
 * Activity base whose header bar is a SimpleTitleHeaderBar built inside the parent view the
 * superclass passes in, with this activity as the one the back button closes.
 */
package com.renrora.incubator.title;

import android.view.ViewGroup;

public class SimpleTitleActivity extends BaseTitleActivity<SimpleTitleHeaderBar> {

    @Override
    public SimpleTitleHeaderBar initHeadBar(ViewGroup parentView) {
        return new SimpleTitleHeaderBar(parentView, this);
    }
}
