/*
 * Binds the banner and the topic list of ForumActivity by id, with no listeners. reset nulls both
 * fields.
 */
package com.renrora.incubator.my.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obrorex.house.R;
import com.renrora.view.SimpleXListView;

public class ForumActivity$$ViewInjector<T extends com.renrora.incubator.my.activity.ForumActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both lookups are required: a missing id makes ButterKnife throw, quoting the
        // description.
        view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
        target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        // ForumActivity casts this list's parent to FrameLayout, so the layout must nest it in
        // one.
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    }

    @Override
    public void reset(T target) {
        target.convenientBanner = null;
        target.listview = null;
    }
}
