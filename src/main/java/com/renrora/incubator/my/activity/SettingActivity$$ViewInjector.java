/*
 * Connects SettingActivity's settings rows and exit button to their views and attaches a click
 * listener to each one. Taps on the opinion, like, about, exit and check-update views call
 * giveYourOpinion, zanUs, aboutUs, exit and checkUpdate. Every lookup is required, so a missing id
 * makes inject fail, with the description string naming the field or method involved. reset clears
 * only the four field references.
 */
package com.renrora.incubator.my.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

public class SettingActivity$$ViewInjector<T extends com.renrora.incubator.my.activity.SettingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view variable is reused for each row. Each listener is attached right after its lookup
    // and before the next reassignment, so every handler lands on its own view.
    view = finder.findRequiredView(source, R.id.tv_opinion, "field 'tvOpinion' and method 'giveYourOpinion'");
    target.tvOpinion = finder.castView(view, R.id.tv_opinion, "field 'tvOpinion'");
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // dispatched, so a quick double tap runs the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.giveYourOpinion();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'zanUs'");
    target.tvZan = finder.castView(view, R.id.tv_zan, "field 'tvZan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.zanUs();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_about_us, "field 'tvAboutUs' and method 'aboutUs'");
    target.tvAboutUs = finder.castView(view, R.id.tv_about_us, "field 'tvAboutUs'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.aboutUs();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'exit'");
    target.btnExit = finder.castView(view, R.id.btn_exit, "field 'btnExit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.exit();
        }
      });
    // This row has no field in SettingActivity, so it is looked up only to attach the listener,
    // and reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_check_update, "method 'checkUpdate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.checkUpdate();
        }
      });
  }

  @Override public void reset(T target) {
    target.tvOpinion = null;
    target.tvZan = null;
    target.tvAboutUs = null;
    target.btnExit = null;
  }
}
