/*
 * Binds the four views of VerticalLoginActivity to its fields and connects the code and login
 * buttons to getVertication and regist. reset clears the same fields. inject must run after the
 * layout is set, because every lookup here is required.
 */
package com.renrora.incubator.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

public class VerticalLoginActivity$$ViewInjector<T extends VerticalLoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description if the id is not found in source, so a
    // layout missing any of these views fails here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'txtPhone'");
    target.txtPhone = finder.castView(view, R.id.txt_phone, "field 'txtPhone'");
    view = finder.findRequiredView(source, R.id.txt_vertical, "field 'txtVertical'");
    target.txtVertical = finder.castView(view, R.id.txt_vertical, "field 'txtVertical'");
    view = finder.findRequiredView(source, R.id.btn_vertication, "field 'btnVertication' and method 'getVertication'");
    target.btnVertication = finder.castView(view, R.id.btn_vertication, "field 'btnVertication'");
    // The debouncing listener drops repeat clicks until it re-enables, so a quick double tap sends
    // one code request, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getVertication();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'regist'");
    target.btnRegist = finder.castView(view, R.id.btn_regist, "field 'btnRegist'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.regist();
        }
      });
  }

  /**
   * Nulling the fields lets the activity drop its view references once reset runs during
   * onDestroy.
   */
  @Override public void reset(T target) {
    target.txtPhone = null;
    target.txtVertical = null;
    target.btnVertication = null;
    target.btnRegist = null;
  }
}
