/*
 * Binds the views and listeners of a MySigningActivity in one inject call, and undoes the field
 * bindings in reset. inject looks up each required view by id from the source, casts it to the
 * field's type and stores it on the target. It then attaches listeners that forward checkbox
 * changes to the target's selectAll and button clicks to its delete; reset nulls the same five
 * fields. inject must run before the target uses any of these fields.
 */
package com.renrora.incubator.my_signing;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;
import com.renrora.view.SimpleXListView;

public class MySigningActivity$$ViewInjector<T extends com.renrora.incubator.my_signing.MySigningActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is missing, so every bound
        // view must exist in the layout.
        view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
        target.listView = (SimpleXListView) finder.castView(view, R.id.listview, "field 'listView'");
        view = finder.findRequiredView(source, R.id.checkbox_all, "field 'checkboxAll' and method 'selectAll'");
        target.checkboxAll = (CheckBox) finder.castView(view, R.id.checkbox_all, "field 'checkboxAll'");
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override public void onCheckedChanged(
                            CompoundButton p0,
                            boolean p1
                    ) {
                        target.selectAll(p0, p1);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'delete'");
        target.btnDelete = (Button) finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
        // double tap runs delete once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.delete();
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
        target.rlBottom = (FrameLayout) finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
        view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
        target.framelayout = (FrameLayout) finder.castView(view, R.id.framelayout, "field 'framelayout'");
    }

    /**
     * Only the field references are cleared; the listeners set in inject stay attached to the
     * views.
     */
    @Override public void reset(T target) {
        target.listView = null;
        target.checkboxAll = null;
        target.btnDelete = null;
        target.rlBottom = null;
        target.framelayout = null;
    }
}
