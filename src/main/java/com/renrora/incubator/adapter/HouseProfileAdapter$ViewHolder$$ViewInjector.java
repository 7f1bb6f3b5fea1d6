/*
 * Binds the fourteen views of a house list row into the matching ViewHolder fields by resource id,
 * and clears those fields again. inject looks each id up in the given source through the Finder,
 * casts the view to the field's type and stores it. reset nulls the same fields so the holder
 * stops referencing the row's views.
 */
package com.renrora.incubator.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.obrorex.house.R;

public class HouseProfileAdapter$ViewHolder$$ViewInjector<T extends HouseProfileAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each required lookup passes a description naming the target field, which the Finder uses in
   * its error when the id is absent from the source, so a layout missing any of these ids fails
   * here rather than leaving a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.img_house, "field 'imgHouse'");
    target.imgHouse = finder.castView(view, R.id.img_house, "field 'imgHouse'");
    view = finder.findRequiredView(source, R.id.item_cell_name, "field 'itemCellName'");
    target.itemCellName = finder.castView(view, R.id.item_cell_name, "field 'itemCellName'");
    view = finder.findRequiredView(source, R.id.txt_tag, "field 'txtTag'");
    target.txtTag = finder.castView(view, R.id.txt_tag, "field 'txtTag'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.item_cell_house_type, "field 'itemCellHouseType'");
    target.itemCellHouseType = finder.castView(view, R.id.item_cell_house_type, "field 'itemCellHouseType'");
    view = finder.findRequiredView(source, R.id.item_cell_house_area, "field 'itemCellHouseArea'");
    target.itemCellHouseArea = finder.castView(view, R.id.item_cell_house_area, "field 'itemCellHouseArea'");
    view = finder.findRequiredView(source, R.id.item_cell_house_level, "field 'itemCellHouseLevel'");
    target.itemCellHouseLevel = finder.castView(view, R.id.item_cell_house_level, "field 'itemCellHouseLevel'");
    // The five tag views are looked up with findOptionalView and no description, so a layout
    // without these ids does not fail the binding and the corresponding fields can end up null.
    view = finder.findOptionalView(source, R.id.tv_tag1, null);
    target.tvTag1 = finder.castView(view, R.id.tv_tag1, "field 'tvTag1'");
    view = finder.findOptionalView(source, R.id.tv_tag2, null);
    target.tvTag2 = finder.castView(view, R.id.tv_tag2, "field 'tvTag2'");
    view = finder.findOptionalView(source, R.id.tv_tag3, null);
    target.tvTag3 = finder.castView(view, R.id.tv_tag3, "field 'tvTag3'");
    view = finder.findOptionalView(source, R.id.tv_tag4, null);
    target.tvTag4 = finder.castView(view, R.id.tv_tag4, "field 'tvTag4'");
    view = finder.findOptionalView(source, R.id.tv_tag5, null);
    target.tvTag5 = finder.castView(view, R.id.tv_tag5, "field 'tvTag5'");
    // click_view is declared as a plain View, so the found view is stored directly without a cast.
    view = finder.findRequiredView(source, R.id.click_view, "field 'click_view'");
    target.click_view = view;
  }

  /**
   * Clears every field that inject assigns, the optional tag fields included, in the same order.
   */
  @Override public void reset(T target) {
    target.checkbox = null;
    target.imgHouse = null;
    target.itemCellName = null;
    target.txtTag = null;
    target.txtPrice = null;
    target.itemCellHouseType = null;
    target.itemCellHouseArea = null;
    target.itemCellHouseLevel = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;
    target.tvTag4 = null;
    target.tvTag5 = null;
    target.click_view = null;
  }
}
