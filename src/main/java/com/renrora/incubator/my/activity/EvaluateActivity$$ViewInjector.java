/*
 * Binds four views of EvaluateActivity's layout to its fields by id, with no click handlers. reset
 * nulls the same four fields.
 */
package com.renrora.incubator.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrorex.house.R;

public class EvaluateActivity$$ViewInjector<T extends com.renrora.incubator.my.activity.EvaluateActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so ButterKnife throws, quoting the description, if an id is
        // absent. castView then gives each view the type of its field.
        view = finder.findRequiredView(source, R.id.txt_evaluate_title, "field 'txtEvaluateTitle'");
        target.txtEvaluateTitle = finder.castView(view, R.id.txt_evaluate_title, "field 'txtEvaluateTitle'");
        view = finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'");
        target.ratingBar = finder.castView(view, R.id.rating_bar, "field 'ratingBar'");
        view = finder.findRequiredView(source, R.id.txt_evaluate_content, "field 'txtEvaluateContent'");
        target.txtEvaluateContent = finder.castView(view, R.id.txt_evaluate_content, "field 'txtEvaluateContent'");
        view = finder.findRequiredView(source, R.id.ll_view, "field 'llView'");
        // EvaluateActivity later casts this view's parent to FrameLayout, so the layout must nest
        // ll_view inside one.
        target.llView = finder.castView(view, R.id.ll_view, "field 'llView'");
    }

    @Override
    public void reset(T target) {
        target.txtEvaluateTitle = null;
        target.ratingBar = null;
        target.txtEvaluateContent = null;
        target.llView = null;
    }
}
