/*
 * Binds the village search screen's input, cancel/search label, result list and container layout
 * to the activity, and sends taps on the label to search. reset clears all four fields.
 */
package com.renrora.incubator.entrust.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

public class SearchVillageActivity$$ViewInjector<T extends com.renrora.incubator.entrust.activity.SearchVillageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    // One text view serves as both cancel and search, because search decides what to do from the
    // current key.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'search'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.search();
        }
      });
    // This ListView and the FrameLayout bound next are the pair the activity hands to its
    // SimpleListControl.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.village_view, "field 'villageView'");
    target.villageView = finder.castView(view, R.id.village_view, "field 'villageView'");
  }

  @Override public void reset(T target) {
    target.etSearch = null;
    target.tvCancel = null;
    target.listview = null;
    target.villageView = null;
  }
}
