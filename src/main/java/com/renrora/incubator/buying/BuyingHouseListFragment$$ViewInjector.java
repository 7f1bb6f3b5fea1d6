/*
 * Binds the list fragment's view: inject finds the required R.id.listview view in the source and
 * casts it into the target's listview field, and reset clears that field when the view is
 * destroyed.
 */
package com.renrora.incubator.buying;

import android.view.View;

import butterknife.ButterKnife;

import com.obrorex.house.R;
import com.renrora.view.SimpleXListView;

public class BuyingHouseListFragment$$ViewInjector<T extends BuyingHouseListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void reset(T target) {
    target.listview = null;
  }
}
