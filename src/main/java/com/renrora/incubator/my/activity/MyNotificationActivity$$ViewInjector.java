/*
 * Binds the activity's checkbox, delete button and two frame layouts by looking each one up by id,
 * casting it and storing it in the target's fields. It also wires the checkbox's checked-change
 * events to selectAll and the button's clicks to delete. reset sets the same four fields back to
 * null so the target stops holding the views.
 */
package com.renrora.incubator.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

public class MyNotificationActivity$$ViewInjector<T extends MyNotificationActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the given description when the id is not in the layout, so the
    // layout needs all four of these ids.
    view = (View) finder.findRequiredView(source, R.id.checkbox_all, "field 'checkboxAll' and method 'selectAll'");
    target.checkboxAll = (CheckBox) finder.castView(view, R.id.checkbox_all, "field 'checkboxAll'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.selectAll(p0, p1);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'delete'");
    target.btnDelete = (Button) finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a burst of taps
    // runs delete once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.delete();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = (FrameLayout) finder.castView(view, R.id.framelayout, "field 'framelayout'");
    view = (View) finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    // The view with this id is cast to FrameLayout, so it must be one in the layout.
    target.rlBottom = (FrameLayout) finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
  }

  @Override public void reset(T target) {
    target.checkboxAll = null;
    target.btnDelete = null;
    target.framelayout = null;
    target.rlBottom = null;
  }
}
