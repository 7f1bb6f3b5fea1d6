/*
 * Fragment base that builds its header bar as a SimpleTitleHeaderBar tied to the hosting activity
 * returned by getActivity.
 */
package com.renrora.incubator.title;

import android.view.ViewGroup;

import com.renrora.title.BaseTitleFragment;

public abstract class SimpleTitleFragment extends BaseTitleFragment<SimpleTitleHeaderBar> {

    @Override
    public SimpleTitleHeaderBar initHeadBar(ViewGroup viewgroup) {
        return new SimpleTitleHeaderBar(viewgroup, getActivity());
    }

}
