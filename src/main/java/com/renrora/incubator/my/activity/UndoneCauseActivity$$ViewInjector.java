/*
 * Binds the three view fields of an UndoneCauseActivity (two TextViews and a LinearLayout) to
 * views found by id in the source. Each is found with findRequiredView, which fails with the
 * quoted field name when the id is absent, and cast to the field's declared type. reset sets all
 * three fields back to null.
 */
package com.renrora.incubator.my.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obrorex.house.R;

public class UndoneCauseActivity$$ViewInjector<T extends com.renrora.incubator.my.activity.UndoneCauseActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_evaluate_title, "field 'txtEvaluateTitle'");
        target.txtEvaluateTitle = finder.castView(view, R.id.txt_evaluate_title, "field 'txtEvaluateTitle'");
        view = finder.findRequiredView(source, R.id.txt_evaluate_content, "field 'txtEvaluateContent'");
        target.txtEvaluateContent = finder.castView(view, R.id.txt_evaluate_content, "field 'txtEvaluateContent'");
        view = finder.findRequiredView(source, R.id.ll_view, "field 'llView'");
        target.llView = finder.castView(view, R.id.ll_view, "field 'llView'");
    }

    @Override public void reset(T target) {
        target.txtEvaluateTitle = null;
        target.txtEvaluateContent = null;
        target.llView = null;
    }
}
