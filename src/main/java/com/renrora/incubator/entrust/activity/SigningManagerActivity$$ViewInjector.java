/*
 * Binds the signing-management screen's list, select-all box, delete button, bottom bar and
 * surrounding frame to the activity. Check changes on the select-all box go to selectAll with the
 * box and its new state, and delete-button clicks go to the no-argument delete. reset clears all
 * five fields.
 */
package com.renrora.incubator.entrust.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;
import com.renrora.view.SimpleXListView;

public class SigningManagerActivity$$ViewInjector<T extends com.renrora.incubator.entrust.activity.SigningManagerActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    // findRequiredView returns a plain View, so it is cast to CompoundButton to attach the check
    // listener. The view under this id must therefore be a CompoundButton, such as the CheckBox
    // field.
    view = finder.findRequiredView(source, R.id.checkbox_all, "field 'checkboxAll' and method 'selectAll'");
    target.checkboxAll = finder.castView(view, R.id.checkbox_all, "field 'checkboxAll'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        // CompoundButton reports programmatic setChecked changes as well as taps, so any code that
        // changes the box also triggers selectAll.
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.selectAll(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'delete'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    // Debounced like the other clicks, so repeat taps within one frame call delete once.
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
