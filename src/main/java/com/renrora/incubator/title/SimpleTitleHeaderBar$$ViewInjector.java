/*
 * Binds the four header-bar fields of a SimpleTitleHeaderBar to views looked up by id in a source
 * view, and clears them again. ButterKnife.inject(this, child) in the header bar's constructor
 * finds and runs this class. Each field is found as a required view and then cast, so a missing id
 * or a view of the wrong type fails, with the quoted field name in the message.
 */
package com.renrora.incubator.title;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrorex.house.R;

public class SimpleTitleHeaderBar$$ViewInjector<T extends com.renrora.incubator.title.SimpleTitleHeaderBar> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_title_left, "field 'mBtnTitleLeft'");
    target.mBtnTitleLeft = (TextView) finder.castView(view, R.id.btn_title_left, "field 'mBtnTitleLeft'");
    view = finder.findRequiredView(source, R.id.btn_title_center, "field 'mBtnTitleCenter'");
    target.mBtnTitleCenter = (TextView) finder.castView(view, R.id.btn_title_center, "field 'mBtnTitleCenter'");
    view = finder.findRequiredView(source, R.id.btn_title_right, "field 'mBtnTitleRight'");
    target.mBtnTitleRight = (TextView) finder.castView(view, R.id.btn_title_right, "field 'mBtnTitleRight'");
    view = finder.findRequiredView(source, R.id.headbar, "field 'headbar'");
    target.headbar = (LinearLayout) finder.castView(view, R.id.headbar, "field 'headbar'");
  }

  @Override
  public void reset(T target) {
    // Nulls every field that inject set, so the target no longer holds the views.
    target.mBtnTitleLeft = null;
    target.mBtnTitleCenter = null;
    target.mBtnTitleRight = null;
    target.headbar = null;
  }
}
