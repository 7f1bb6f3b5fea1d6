/*
 * Binds the appointment screen's list, select-all checkbox, delete button, bottom bar and frame
 * into the activity, and wires two of these controls to its methods. Checking the box calls
 * selectAll with the button and its new state. Clicking delete calls delete() through a
 * DebouncingOnClickListener, which ignores rapid repeat clicks. reset nulls the five fields but
 * leaves the listeners on the views.
 */
package com.renrora.incubator.entrust.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

// Generated code from Butter Knife. Do not modify!
public class BespeakManagerActivity$$ViewInjector<T extends com.renrora.incubator.entrust.activity.BespeakManagerActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if an id is absent from the layout, so all five ids must exist in
    // it.
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.checkbox_all, "field 'checkboxAll' and method 'selectAll'");
    target.checkboxAll = finder.castView(view, R.id.checkbox_all, "field 'checkboxAll'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.selectAll(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'delete'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.delete();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
  }

  @Override public void reset(T target) {
    target.listView = null;
    target.checkboxAll = null;
    target.btnDelete = null;
    target.rlBottom = null;
    target.framelayout = null;
  }
}
