/*
 * Binds AlterPasswordActivity's three password fields and its confirm button by resource id, and
 * routes taps on the button to changePassword; reset clears the four fields again.
 */
package com.renrora.incubator.my.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

public class AlterPasswordActivity$$ViewInjector<T extends com.renrora.incubator.my.activity.AlterPasswordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_old_password, "field 'txtOldPassword'");
    target.txtOldPassword = finder.castView(view, R.id.txt_old_password, "field 'txtOldPassword'");
    view = finder.findRequiredView(source, R.id.txt_new_password, "field 'txtNewPassword'");
    target.txtNewPassword = finder.castView(view, R.id.txt_new_password, "field 'txtNewPassword'");
    view = finder.findRequiredView(source, R.id.txt_new_password_repeat, "field 'txtNewPasswordRepeat'");
    target.txtNewPasswordRepeat = finder.castView(view, R.id.txt_new_password_repeat, "field 'txtNewPasswordRepeat'");
    // The confirm button is both stored in a field and wired to a method, so its description names
    // both for the error raised if the id is missing.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'changePassword'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // The debouncing listener drops taps that arrive before the previous one has been handled,
    // which limits duplicate password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changePassword();
      }
    });
  }

  @Override public void reset(T target) {
    target.txtOldPassword = null;
    target.txtNewPassword = null;
    target.txtNewPasswordRepeat = null;
    target.btnConfirm = null;
  }
}
