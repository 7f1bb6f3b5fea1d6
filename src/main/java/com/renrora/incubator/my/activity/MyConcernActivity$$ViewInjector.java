/*
 * Binds eleven views of the followed-houses screen into the target's fields, and hooks the
 * select-all checkbox to selectAll and the delete button to delete. reset nulls the same eleven
 * fields. Every lookup is required, so inject stops at the first missing id, and the fields
 * already set before it stay set.
 */
package com.renrora.incubator.my.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

public class MyConcernActivity$$ViewInjector<T extends com.renrora.incubator.my.activity.MyConcernActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_item1, "field 'txtItem1'");
    target.txtItem1 = finder.castView(view, R.id.txt_item1, "field 'txtItem1'");
    view = finder.findRequiredView(source, R.id.head_item1, "field 'headItem1'");
    target.headItem1 = finder.castView(view, R.id.head_item1, "field 'headItem1'");
    view = finder.findRequiredView(source, R.id.txt_item2, "field 'txtItem2'");
    target.txtItem2 = finder.castView(view, R.id.txt_item2, "field 'txtItem2'");
    view = finder.findRequiredView(source, R.id.head_item2, "field 'headItem2'");
    target.headItem2 = finder.castView(view, R.id.head_item2, "field 'headItem2'");
    // castView converts the view to the field's declared type. A view of a different class fails
    // here, and the description string appears in the error.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
    view = finder.findRequiredView(source, R.id.txt_item3, "field 'txtItem3'");
    target.txtItem3 = finder.castView(view, R.id.txt_item3, "field 'txtItem3'");
    view = finder.findRequiredView(source, R.id.head_item3, "field 'headItem3'");
    target.headItem3 = finder.castView(view, R.id.head_item3, "field 'headItem3'");
    // The view is cast to CompoundButton so a checked-change listener can be attached. The
    // listener forwards both the button and its new state to selectAll.
    view = finder.findRequiredView(source, R.id.checkbox_all, "field 'checkboxAll' and method 'selectAll'");
    target.checkboxAll = finder.castView(view, R.id.checkbox_all, "field 'checkboxAll'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        // Android also fires this for programmatic setChecked calls that change the state.
        // selectAll's own setChecked can therefore re-enter once, and the second call finds the
        // state unchanged and stops.
        @Override public void onCheckedChanged(
          CompoundButton p0, boolean p1
        ) {
          target.selectAll(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'delete'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    // Unlike the checkbox, the delete button uses a debouncing click listener, so rapid repeat
    // taps call delete once.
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
  }

  /**
   * Only the fields are cleared; the listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.txtItem1 = null;
    target.headItem1 = null;
    target.txtItem2 = null;
    target.headItem2 = null;
    target.listview = null;
    target.framelayout = null;
    target.txtItem3 = null;
    target.headItem3 = null;
    target.checkboxAll = null;
    target.btnDelete = null;
    target.rlBottom = null;
  }
}
