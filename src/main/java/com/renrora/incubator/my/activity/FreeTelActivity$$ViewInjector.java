/*
 * Binds the free-call screen's views into the target activity's fields and wires its three buttons
 * to the activity's handler methods, while reset clears the same fields. Every lookup is required,
 * so inject must run after the layout is set, and it fails at the first id that source does not
 * contain.
 */
package com.renrora.incubator.my.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

public class FreeTelActivity$$ViewInjector<T extends com.renrora.incubator.my.activity.FreeTelActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // When the id is missing, the finder reports this description, which names both the field and
    // the click method that depend on the view.
    view = finder.findRequiredView(source, R.id.btn_sell, "field 'btnSell' and method 'returnSellPage'");
    target.btnSell = finder.castView(view, R.id.btn_sell, "field 'btnSell'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the first one has been
    // handled, so a quick double tap calls returnSellPage only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.returnSellPage();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_rent, "field 'btnRent' and method 'returnRentPage'");
    target.btnRent = finder.castView(view, R.id.btn_rent, "field 'btnRent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.returnRentPage();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'shareToWechat'");
    target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.shareToWechat();
        }
      });
    // The remaining four views are bound as fields only and get no listeners.
    view = finder.findRequiredView(source, R.id.rl_has_chance, "field 'rlHasChance'");
    target.rlHasChance = finder.castView(view, R.id.rl_has_chance, "field 'rlHasChance'");
    view = finder.findRequiredView(source, R.id.rl_no_chance, "field 'rlNoChance'");
    target.rlNoChance = finder.castView(view, R.id.rl_no_chance, "field 'rlNoChance'");
    view = finder.findRequiredView(source, R.id.txt_sum, "field 'txtSum'");
    target.txtSum = finder.castView(view, R.id.txt_sum, "field 'txtSum'");
    view = finder.findRequiredView(source, R.id.txt_surplus, "field 'txtSurplus'");
    target.txtSurplus = finder.castView(view, R.id.txt_surplus, "field 'txtSurplus'");
  }

  /**
   * Nulls exactly the seven fields that inject set. The listeners attached to the views themselves
   * stay in place.
   */
  @Override public void reset(T target) {
    target.btnSell = null;
    target.btnRent = null;
    target.btnShare = null;
    target.rlHasChance = null;
    target.rlNoChance = null;
    target.txtSum = null;
    target.txtSurplus = null;
  }
}
