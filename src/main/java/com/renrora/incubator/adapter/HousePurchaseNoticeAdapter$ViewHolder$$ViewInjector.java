/*
 * Binds the four views of a purchase notice row into the matching ViewHolder fields by resource
 * id, and nulls those fields again on reset. All four lookups are required, so a layout missing
 * any of these ids fails during inject. noticeItemView is cast to the field's RelativeLayout type.
 */
package com.renrora.incubator.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.obrorex.house.R;

public class HousePurchaseNoticeAdapter$ViewHolder$$ViewInjector<T extends HousePurchaseNoticeAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.tv_top, "field 'tvTop'");
    target.tvTop = finder.castView(view, R.id.tv_top, "field 'tvTop'");
    view = finder.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom'");
    target.tvBottom = finder.castView(view, R.id.tv_bottom, "field 'tvBottom'");
    view = finder.findRequiredView(source, R.id.notice_item_view, "field 'noticeItemView'");
    target.noticeItemView = finder.castView(view, R.id.notice_item_view, "field 'noticeItemView'");
  }

  @Override public void reset(T target) {
    target.img = null;
    target.tvTop = null;
    target.tvBottom = null;
    target.noticeItemView = null;
  }
}
