/*
 * Binds the views of MyPlanActivity's layout into its fields and wires its two event handlers;
 * ButterKnife.inject in the activity drives inject, and reset undoes the field binding. Each view
 * is looked up by id and then cast to the declared field type, so the layout must hold every id
 * with a matching widget type or inject fails before any field is used.
 */
package com.renrora.incubator.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;
import com.renrora.view.SimpleXListView;

public class MyPlanActivity$$ViewInjector<T extends MyPlanActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent; the quoted text names the field in that
    // failure's message.
    view = finder.findRequiredView(source, R.id.txt_item1, "field 'txtItem1'");
    // castView converts to the field's declared type, so a widget of another type under this id
    // makes binding fail here.
    target.txtItem1 = finder.castView(view, R.id.txt_item1, "field 'txtItem1'");
    view = finder.findRequiredView(source, R.id.head_item1, "field 'headItem1'");
    target.headItem1 = finder.castView(view, R.id.head_item1, "field 'headItem1'");
    view = finder.findRequiredView(source, R.id.txt_item2, "field 'txtItem2'");
    target.txtItem2 = finder.castView(view, R.id.txt_item2, "field 'txtItem2'");
    view = finder.findRequiredView(source, R.id.head_item2, "field 'headItem2'");
    target.headItem2 = finder.castView(view, R.id.head_item2, "field 'headItem2'");
    view = finder.findRequiredView(source, R.id.txt_item3, "field 'txtItem3'");
    target.txtItem3 = finder.castView(view, R.id.txt_item3, "field 'txtItem3'");
    view = finder.findRequiredView(source, R.id.head_item3, "field 'headItem3'");
    target.headItem3 = finder.castView(view, R.id.head_item3, "field 'headItem3'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
    // The same view is stored in checkboxAll and also given the check listener, hence the
    // description naming the method too.
    view = finder.findRequiredView(source, R.id.checkbox_all, "field 'checkboxAll' and method 'selectAll'");
    target.checkboxAll = finder.castView(view, R.id.checkbox_all, "field 'checkboxAll'");
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton p0, boolean p1) {
            // Every check-state change, whether from the user or from setChecked, is forwarded to
            // selectAll with the button and its new state.
            target.selectAll(p0, p1);
          }
        });
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'delete'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap calls delete once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.delete();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.item_unread1, "field 'itemUnread1'");
    target.itemUnread1 = finder.castView(view, R.id.item_unread1, "field 'itemUnread1'");
    view = finder.findRequiredView(source, R.id.item_unread2, "field 'itemUnread2'");
    target.itemUnread2 = finder.castView(view, R.id.item_unread2, "field 'itemUnread2'");
    view = finder.findRequiredView(source, R.id.item_unread3, "field 'itemUnread3'");
    target.itemUnread3 = finder.castView(view, R.id.item_unread3, "field 'itemUnread3'");
  }

  /**
   * Nulls the same fourteen fields that inject set; the listeners attached to the views stay in
   * place.
   */
  @Override public void reset(T target) {
    target.txtItem1 = null;
    target.headItem1 = null;
    target.txtItem2 = null;
    target.headItem2 = null;
    target.txtItem3 = null;
    target.headItem3 = null;
    target.listview = null;
    target.framelayout = null;
    target.checkboxAll = null;
    target.btnDelete = null;
    target.rlBottom = null;
    target.itemUnread1 = null;
    target.itemUnread2 = null;
    target.itemUnread3 = null;
  }
}
