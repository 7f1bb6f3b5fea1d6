/*
 * Binds the village row's name view into a VillageAdapter.ViewHolder: inject looks it up by id and
 * casts it into villageName, and reset clears that reference.
 */
package com.renrora.incubator.entrust.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrorex.house.R;

public class VillageAdapter$ViewHolder$$ViewInjector<T extends VillageAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.village_name, "field 'villageName'");
    target.villageName = finder.castView(view, R.id.village_name, "field 'villageName'");
  }

  @Override public void reset(T target) {
    target.villageName = null;
  }
}
