/*
 * Binds the view with id ll_img_parent into AddImageFragment's llImgParent as a FlowLayout;
 * findRequiredView fails when it is absent, and reset nulls the field.
 */
package com.renrora.incubator.base;

import android.view.View;

import butterknife.ButterKnife;

import com.obrorex.house.R;
import com.renrora.view.FlowLayout;

public class AddImageFragment$$ViewInjector<T extends AddImageFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_img_parent, "field 'llImgParent'");
    target.llImgParent = (FlowLayout) finder.castView(view, R.id.ll_img_parent, "field 'llImgParent'");
  }

  @Override public void reset(T target) {
    target.llImgParent = null;
  }
}
