/*
 * Binds OpinionActivity's opinion text box and submit button to their views in the inflated
 * layout, and sends submit-button taps to submitOpinion through a debouncing click listener. reset
 * clears both field references.
 */
package com.renrora.incubator.my.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

public class OpinionActivity$$ViewInjector<T extends com.renrora.incubator.my.activity.OpinionActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_opinion, "field 'txtOpinion'");
    target.txtOpinion = finder.castView(view, R.id.txt_opinion, "field 'txtOpinion'");
    // The view found here serves both as the button field and as the click target, so the listener
    // sits on the submit button. The description string names the field and the method so a
    // missing id reports both.
    view = finder.findRequiredView(source, R.id.btn_opinion_submit, "field 'btnOpinionSubmit' and method 'submitOpinion'");
    target.btnOpinionSubmit = finder.castView(view, R.id.btn_opinion_submit, "field 'btnOpinionSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.submitOpinion();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listener set in inject stays on the view.
   */
  @Override public void reset(T target) {
    target.txtOpinion = null;
    target.btnOpinionSubmit = null;
  }
}
