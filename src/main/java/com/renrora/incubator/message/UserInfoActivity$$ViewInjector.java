/*
 * Connects UserInfoActivity to its layout: inject finds each view by resource id in the given
 * source and stores it in the matching field of the target, and reset clears those fields again.
 * The pairing of field and id must match the @InjectView annotations on UserInfoActivity. The same
 * thirteen fields appear in both methods, so a field added to one belongs in the other as well.
 */
package com.renrora.incubator.message;

import android.view.View;

import butterknife.ButterKnife;

import com.obrorex.house.R;

public class UserInfoActivity$$ViewInjector<T extends com.renrora.incubator.message.UserInfoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: if the layout has no view with this id, the Finder fails with an
    // error that quotes the description string, so each string names the field it fills.
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
    // castView casts the found view to the field's declared type, here ImageView; a layout view of
    // another type makes the cast fail, reported with the same description.
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.txt_nickname, "field 'txtNickname'");
    target.txtNickname = finder.castView(view, R.id.txt_nickname, "field 'txtNickname'");
    view = finder.findRequiredView(source, R.id.txt_sex, "field 'txtSex'");
    target.txtSex = finder.castView(view, R.id.txt_sex, "field 'txtSex'");
    view = finder.findRequiredView(source, R.id.txt_qppt_count, "field 'txtQpptCount'");
    target.txtQpptCount = finder.castView(view, R.id.txt_qppt_count, "field 'txtQpptCount'");
    view = finder.findRequiredView(source, R.id.txt_break_count, "field 'txtBreakCount'");
    target.txtBreakCount = finder.castView(view, R.id.txt_break_count, "field 'txtBreakCount'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.rating_bar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.ll_item4, "field 'llItem4'");
    target.llItem4 = finder.castView(view, R.id.ll_item4, "field 'llItem4'");
    view = finder.findRequiredView(source, R.id.ll_item5, "field 'llItem5'");
    target.llItem5 = finder.castView(view, R.id.ll_item5, "field 'llItem5'");
    view = finder.findRequiredView(source, R.id.ll_item6, "field 'llItem6'");
    target.llItem6 = finder.castView(view, R.id.ll_item6, "field 'llItem6'");
    view = finder.findRequiredView(source, R.id.txt_idCard, "field 'txtIdCard'");
    target.txtIdCard = finder.castView(view, R.id.txt_idCard, "field 'txtIdCard'");
    view = finder.findRequiredView(source, R.id.ll_idCard, "field 'llIdCard'");
    target.llIdCard = finder.castView(view, R.id.ll_idCard, "field 'llIdCard'");
    view = finder.findRequiredView(source, R.id.view_hide, "field 'viewHide'");
    target.viewHide = finder.castView(view, R.id.view_hide, "field 'viewHide'");
  }

  /**
   * Nulls every injected field so the target no longer holds its views; code in the target that
   * touches these fields afterwards meets null until inject runs again.
   */
  @Override public void reset(T target) {
    target.imgAvatar = null;
    target.txtNickname = null;
    target.txtSex = null;
    target.txtQpptCount = null;
    target.txtBreakCount = null;
    target.listview = null;
    target.ratingBar = null;
    target.llItem4 = null;
    target.llItem5 = null;
    target.llItem6 = null;
    target.txtIdCard = null;
    target.llIdCard = null;
    target.viewHide = null;
  }
}
