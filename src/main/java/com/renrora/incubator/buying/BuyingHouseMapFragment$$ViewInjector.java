/*
 * Wires the map fragment's two buttons: a debounced click on R.id.img_subway calls
 * showSubwayDialog and one on R.id.img_location_right calls showLocation.
 */
package com.renrora.incubator.buying;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

public class BuyingHouseMapFragment$$ViewInjector<T extends BuyingHouseMapFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_subway, "method 'showSubwayDialog'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showSubwayDialog();
        }
      });
    view = finder.findRequiredView(source, R.id.img_location_right, "method 'showLocation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showLocation();
        }
      });
  }

  /**
   * Nothing to clear, since only click listeners are set and no fields are bound.
   */
  @Override public void reset(T target) {
  }
}
