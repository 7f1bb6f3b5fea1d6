package com.renrora.incubator.my.fragment;

import android.view.View;

import com.obrorex.house.R;

/**
 * Binds MyFragment's fields and click handlers to views in the inflated layout. findRequiredView
 * throws when an id is absent, so every id here must exist in fragment_my.
 */
public class MyFragment$$ViewInjector<T extends com.renrora.incubator.my.fragment.MyFragment> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_identity, "field 'userIdentity' and method 'switchIdentity'");
    // castView throws if the view's type does not match the field's type, so a layout change must
    // keep these types.
    target.userIdentity = finder.castView(view, R.id.user_identity, "field 'userIdentity'");
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap cannot switch identity twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.switchIdentity();
        }
      });
    view = finder.findRequiredView(source, R.id.user_avart, "field 'userAvart' and method 'alterInformation'");
    target.userAvart = finder.castView(view, R.id.user_avart, "field 'userAvart'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.alterInformation();
        }
      });
    view = finder.findRequiredView(source, R.id.user_nickname, "field 'userNickname'");
    target.userNickname = finder.castView(view, R.id.user_nickname, "field 'userNickname'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'login'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.login();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_my_concern, "field 'btnMyConcern'");
    target.btnMyConcern = finder.castView(view, R.id.btn_my_concern, "field 'btnMyConcern'");
    view = finder.findRequiredView(source, R.id.btn_my_plan, "field 'btnMyPlan'");
    target.btnMyPlan = finder.castView(view, R.id.btn_my_plan, "field 'btnMyPlan'");
    view = finder.findRequiredView(source, R.id.btn_my_entrust, "field 'btnMyEntrust'");
    target.btnMyEntrust = finder.castView(view, R.id.btn_my_entrust, "field 'btnMyEntrust'");
    view = finder.findRequiredView(source, R.id.btn_my_notification, "field 'btnMyNotification'");
    target.btnMyNotification = finder.castView(view, R.id.btn_my_notification, "field 'btnMyNotification'");
    view = finder.findRequiredView(source, R.id.btn_my_contract, "field 'btnMyContract'");
    target.btnMyContract = finder.castView(view, R.id.btn_my_contract, "field 'btnMyContract'");
    view = finder.findRequiredView(source, R.id.btn_my_signing, "field 'btnMySigning'");
    target.btnMySigning = finder.castView(view, R.id.btn_my_signing, "field 'btnMySigning'");
    view = finder.findRequiredView(source, R.id.view_my_signing, "field 'viewMySigning'");
    target.viewMySigning = finder.castView(view, R.id.view_my_signing, "field 'viewMySigning'");
    view = finder.findRequiredView(source, R.id.btn_my_free_tel, "field 'btnMyFreeTel'");
    target.btnMyFreeTel = finder.castView(view, R.id.btn_my_free_tel, "field 'btnMyFreeTel'");
    view = finder.findRequiredView(source, R.id.txt_service_tel, "field 'txtServiceTel'");
    target.txtServiceTel = finder.castView(view, R.id.txt_service_tel, "field 'txtServiceTel'");
    view = finder.findRequiredView(source, R.id.btn_service_tel, "field 'btnServiceTel'");
    target.btnServiceTel = finder.castView(view, R.id.btn_service_tel, "field 'btnServiceTel'");
    view = finder.findRequiredView(source, R.id.btn_trade_agent, "field 'btnTradeAgent'");
    target.btnTradeAgent = finder.castView(view, R.id.btn_trade_agent, "field 'btnTradeAgent'");
    view = finder.findRequiredView(source, R.id.btn_house_purchase_computer, "field 'btnHousePurchaseComputer'");
    target.btnHousePurchaseComputer = finder.castView(view, R.id.btn_house_purchase_computer, "field 'btnHousePurchaseComputer'");
    view = finder.findRequiredView(source, R.id.btn_house_purchase_notice, "field 'btnHousePurchaseNotice'");
    target.btnHousePurchaseNotice = finder.castView(view, R.id.btn_house_purchase_notice, "field 'btnHousePurchaseNotice'");
    view = finder.findRequiredView(source, R.id.btn_setting, "field 'btnSetting'");
    target.btnSetting = finder.castView(view, R.id.btn_setting, "field 'btnSetting'");
    view = finder.findRequiredView(source, R.id.notice_unread, "field 'noticeUnread'");
    target.noticeUnread = finder.castView(view, R.id.notice_unread, "field 'noticeUnread'");
    view = finder.findRequiredView(source, R.id.entrust_unread, "field 'entrustUnread'");
    target.entrustUnread = finder.castView(view, R.id.entrust_unread, "field 'entrustUnread'");
    view = finder.findRequiredView(source, R.id.tour_unread, "field 'tourUnread'");
    target.tourUnread = finder.castView(view, R.id.tour_unread, "field 'tourUnread'");
    view = finder.findRequiredView(source, R.id.my_sign_unread, "field 'mySignUnread'");
    target.mySignUnread = finder.castView(view, R.id.my_sign_unread, "field 'mySignUnread'");
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'exit'");
    // Any click listener set later on this view would replace this handler.
    target.btnExit = finder.castView(view, R.id.btn_exit, "field 'btnExit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.exit();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_no_owner, "field 'llNoOwner'");
    target.llNoOwner = finder.castView(view, R.id.ll_no_owner, "field 'llNoOwner'");
    view = finder.findRequiredView(source, R.id.rl_owner, "field 'rlOwner'");
    target.rlOwner = finder.castView(view, R.id.rl_owner, "field 'rlOwner'");
    // Bound only for its click; it has no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_forum, "method 'gotoForum'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoForum();
        }
      });
  }

  /**
   * Clears only the fields. Listeners stay on the detached views, so a handler that runs after
   * this would find null fields.
   */
  @Override public void reset(T target) {
    target.userIdentity = null;
    target.userAvart = null;
    target.userNickname = null;
    target.btnLogin = null;
    target.btnMyConcern = null;
    target.btnMyPlan = null;
    target.btnMyEntrust = null;
    target.btnMyNotification = null;
    target.btnMyContract = null;
    target.btnMySigning = null;
    target.viewMySigning = null;
    target.btnMyFreeTel = null;
    target.txtServiceTel = null;
    target.btnServiceTel = null;
    target.btnTradeAgent = null;
    target.btnHousePurchaseComputer = null;
    target.btnHousePurchaseNotice = null;
    target.btnSetting = null;
    target.noticeUnread = null;
    target.entrustUnread = null;
    target.tourUnread = null;
    target.mySignUnread = null;
    target.btnExit = null;
    target.llNoOwner = null;
    target.rlOwner = null;
  }
}
