/*
 * Binds the six views of VerticalRegistActivity to its fields and connects the code button to
 * getVertication and the register button to regist. reset nulls the same six fields. Every lookup
 * is required, so the activity's layout must contain all six ids when inject runs, or inject
 * throws with the matching description.
 */
package com.renrora.incubator.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

public class VerticalRegistActivity$$ViewInjector<T extends VerticalRegistActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'txtPhone'");
    target.txtPhone = finder.castView(view, R.id.txt_phone, "field 'txtPhone'");
    // Only the two buttons get listeners. The phone, code and both password fields are bound as
    // fields only.
    view = finder.findRequiredView(source, R.id.btn_vertication, "field 'btnVertication' and method 'getVertication'");
    target.btnVertication = finder.castView(view, R.id.btn_vertication, "field 'btnVertication'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getVertication();
        }
      });
    view = finder.findRequiredView(source, R.id.txt_vertical, "field 'txtVertical'");
    target.txtVertical = finder.castView(view, R.id.txt_vertical, "field 'txtVertical'");
    view = finder.findRequiredView(source, R.id.txt_password, "field 'txtPassword'");
    target.txtPassword = finder.castView(view, R.id.txt_password, "field 'txtPassword'");
    view = finder.findRequiredView(source, R.id.txt_password_pereat, "field 'txtPasswordPereat'");
    target.txtPasswordPereat = finder.castView(view, R.id.txt_password_pereat, "field 'txtPasswordPereat'");
    // The debouncing listener ignores repeat clicks until it re-enables, so a quick double tap
    // sends one register request.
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
   * Nulling the fields lets the activity drop its view references once reset runs in onDestroy.
   */
  @Override public void reset(T target) {
    target.txtPhone = null;
    target.btnVertication = null;
    target.txtVertical = null;
    target.txtPassword = null;
    target.txtPasswordPereat = null;
    target.btnRegist = null;
  }
}
