/*
 * Binds EvaluateAdapter.ViewHolder's two text fields to the txt_time and txt_evaluate views in the
 * row and fails if either view is absent; reset sets both references back to null.
 */
package com.renrora.incubator.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrorex.house.R;

public class EvaluateAdapter$ViewHolder$$ViewInjector<T extends EvaluateAdapter.ViewHolder> implements butterknife.ButterKnife.Injector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name appears in the error raised when the view is missing.
        view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
        target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");

        view = finder.findRequiredView(source, R.id.txt_evaluate, "field 'txtEvaluate'");
        target.txtEvaluate = finder.castView(view, R.id.txt_evaluate, "field 'txtEvaluate'");
    }

    @Override
    public void reset(T target) {
        target.txtTime = null;
        target.txtEvaluate = null;
    }
}
