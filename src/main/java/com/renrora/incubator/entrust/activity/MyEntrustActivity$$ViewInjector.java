/*
 * Binds the entrust list screen's "go to entrust" button and its empty-state layout to the
 * activity, and sends button clicks to gotoEntrust. reset nulls both fields.
 */
package com.renrora.incubator.entrust.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

public class MyEntrustActivity$$ViewInjector<T extends com.renrora.incubator.entrust.activity.MyEntrustActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing view reports both of its
    // uses.
    view = finder.findRequiredView(source, R.id.btn_goto_entrust, "field 'btnGotoEntrust' and method 'gotoEntrust'");
    target.btnGotoEntrust = finder.castView(view, R.id.btn_goto_entrust, "field 'btnGotoEntrust'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoEntrust();
        }
      });
    view = finder.findRequiredView(source, R.id.view_no_data, "field 'viewNoData'");
    target.viewNoData = finder.castView(view, R.id.view_no_data, "field 'viewNoData'");
  }

  @Override public void reset(T target) {
    target.btnGotoEntrust = null;
    target.viewNoData = null;
  }
}
