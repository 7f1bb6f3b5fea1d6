/*
 * Binds and clears the six view fields of RecommendFragment. inject looks up each id in the source
 * through the finder, which requires the view to exist, and casts it to the field's type. reset
 * sets the same six fields back to null. The ids and fields match the @InjectView annotations, so
 * a change there must be made here too.
 */
package com.renrora.incubator.house_details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrorex.house.R;

/**
 * The type bound lets the same binding serve any subclass of RecommendFragment.
 */
public class RecommendFragment$$ViewInjector<T extends RecommendFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text names the field in the error raised if the view is absent.
    view = finder.findRequiredView(source, R.id.head_item1, "field 'headItem1'");
    target.headItem1 = finder.castView(view, R.id.head_item1, "field 'headItem1'");
    view = finder.findRequiredView(source, R.id.head_item2, "field 'headItem2'");
    target.headItem2 = finder.castView(view, R.id.head_item2, "field 'headItem2'");
    view = finder.findRequiredView(source, R.id.head_item3, "field 'headItem3'");
    target.headItem3 = finder.castView(view, R.id.head_item3, "field 'headItem3'");
    view = finder.findRequiredView(source, R.id.rl_item3, "field 'rlItem3'");
    target.rlItem3 = finder.castView(view, R.id.rl_item3, "field 'rlItem3'");
    view = finder.findRequiredView(source, R.id.listview_recomm, "field 'listviewRecomm'");
    target.listviewRecomm = finder.castView(view, R.id.listview_recomm, "field 'listviewRecomm'");
    view = finder.findRequiredView(source, R.id.recomment_title, "field 'recommentTitle'");
    target.recommentTitle = finder.castView(view, R.id.recomment_title, "field 'recommentTitle'");
  }

  /**
   * Nulling the fields lets the fragment drop its destroyed view.
   */
  @Override public void reset(T target) {
    target.headItem1 = null;
    target.headItem2 = null;
    target.headItem3 = null;
    target.rlItem3 = null;
    target.listviewRecomm = null;
    target.recommentTitle = null;
  }
}
