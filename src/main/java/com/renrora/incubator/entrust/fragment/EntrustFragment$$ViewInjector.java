/*
 * Binds EntrustFragment's views from its inflated layout: the entrust button and image, plus two
 * tab headers and their labels. The button's click goes through a debouncing listener into
 * target.entrust(). reset nulls every bound field so the fragment drops its references to the old
 * layout.
 */
package com.renrora.incubator.entrust.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

public class EntrustFragment$$ViewInjector<T extends com.renrora.incubator.entrust.fragment.EntrustFragment> implements ButterKnife.Injector<T> {
  /**
   * target is final because the anonymous click listener below calls into it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.entrust_button, "field 'entrustButton' and method 'entrust'");
    target.entrustButton = finder.castView(view, R.id.entrust_button, "field 'entrustButton'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls entrust() once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.entrust();
        }
      });
    view = finder.findRequiredView(source, R.id.entrust_image, "field 'entrustImage'");
    target.entrustImage = finder.castView(view, R.id.entrust_image, "field 'entrustImage'");
    view = finder.findRequiredView(source, R.id.txt_item1, "field 'txtItem1'");
    target.txtItem1 = finder.castView(view, R.id.txt_item1, "field 'txtItem1'");
    view = finder.findRequiredView(source, R.id.head_item1, "field 'headItem1'");
    target.headItem1 = finder.castView(view, R.id.head_item1, "field 'headItem1'");
    view = finder.findRequiredView(source, R.id.txt_item2, "field 'txtItem2'");
    target.txtItem2 = finder.castView(view, R.id.txt_item2, "field 'txtItem2'");
    view = finder.findRequiredView(source, R.id.head_item2, "field 'headItem2'");
    target.headItem2 = finder.castView(view, R.id.head_item2, "field 'headItem2'");
  }

  /**
   * Only the fields are cleared; the listener set in inject stays attached to the button view.
   */
  @Override public void reset(T target) {
    target.entrustButton = null;
    target.entrustImage = null;
    target.txtItem1 = null;
    target.headItem1 = null;
    target.txtItem2 = null;
    target.headItem2 = null;
  }
}
