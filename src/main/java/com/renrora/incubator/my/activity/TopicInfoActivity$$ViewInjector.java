/*
 * Binds the five view fields of a TopicInfoActivity to views looked up by id in the given source,
 * and clears them again on reset. Each view is found with findRequiredView, which fails with the
 * quoted field name in its message when the id is missing. castView then casts it to the field's
 * declared type.
 */
package com.renrora.incubator.my.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obrorex.house.R;

public class TopicInfoActivity$$ViewInjector<T extends com.renrora.incubator.my.activity.TopicInfoActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.edit_replay, "field 'editReplay'");
        target.editReplay = finder.castView(view, R.id.edit_replay, "field 'editReplay'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
        view = finder.findRequiredView(source, R.id.frame_container, "field 'frameContainer'");
        target.frameContainer = finder.castView(view, R.id.frame_container, "field 'frameContainer'");
    }

    /**
     * Nulls each bound field so the activity no longer holds its views once unbound.
     */
    @Override public void reset(T target) {
        target.listview = null;
        target.editReplay = null;
        target.btnSubmit = null;
        target.llContent = null;
        target.frameContainer = null;
    }
}
