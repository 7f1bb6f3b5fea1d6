/*
 * Binds AlterUserInfoActivity's avatar image, nickname field and two sex radio buttons by resource
 * id, and wires two click targets: the avatar image calls setAvatar and the submit button calls
 * submit.
 */
package com.renrora.incubator.my.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

public class AlterUserInfoActivity$$ViewInjector<T extends com.renrora.incubator.my.activity.AlterUserInfoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'setAvatar'");
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_nickname, "field 'txtNickname'");
    target.txtNickname = finder.castView(view, R.id.txt_nickname, "field 'txtNickname'");
    view = finder.findRequiredView(source, R.id.rb_male, "field 'rbMale'");
    target.rbMale = finder.castView(view, R.id.rb_male, "field 'rbMale'");
    view = finder.findRequiredView(source, R.id.rb_female, "field 'rbFemale'");
    target.rbFemale = finder.castView(view, R.id.rb_female, "field 'rbFemale'");
    // The submit button is looked up only to attach its listener; it has no field, so reset does
    // not touch it.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  /**
   * Clears the four view fields; the click listeners stay set on their views.
   */
  @Override public void reset(T target) {
    target.imgAvatar = null;
    target.txtNickname = null;
    target.rbMale = null;
    target.rbFemale = null;
  }
}
