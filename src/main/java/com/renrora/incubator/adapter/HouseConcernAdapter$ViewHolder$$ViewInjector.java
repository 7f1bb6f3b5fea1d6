/*
 * Fills the nine view fields of HouseConcernAdapter.ViewHolder from an inflated row, and clears
 * them again. ButterKnife.inject, which the ViewHolder constructor calls, finds this class by its
 * name and calls inject with the row as source. Each field is looked up by its resource ID and
 * cast to the field's declared type. reset nulls every field so the holder stops referencing the
 * views.
 */
package com.renrora.incubator.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrorex.house.R;

public class HouseConcernAdapter$ViewHolder$$ViewInjector<T extends HouseConcernAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * For each field, findRequiredView fails if the ID is missing from source, and castView fails
     * if the view is not of the field's type. Both put the quoted field name in the error message.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The one view variable is reused: each lookup result is cast and stored before the next
        // lookup overwrites it.
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = (CheckBox) finder.castView(view, R.id.checkbox, "field 'checkbox'");
        view = finder.findRequiredView(source, R.id.img_house, "field 'imgHouse'");
        target.imgHouse = (ImageView) finder.castView(view, R.id.img_house, "field 'imgHouse'");
        view = finder.findRequiredView(source, R.id.item_cell_name, "field 'itemCellName'");
        target.itemCellName = (TextView) finder.castView(view, R.id.item_cell_name, "field 'itemCellName'");
        view = finder.findRequiredView(source, R.id.txt_tag, "field 'txtTag'");
        target.txtTag = (TextView) finder.castView(view, R.id.txt_tag, "field 'txtTag'");
        view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
        target.txtPrice = (TextView) finder.castView(view, R.id.txt_price, "field 'txtPrice'");
        view = finder.findRequiredView(source, R.id.item_cell_house_type, "field 'itemCellHouseType'");
        target.itemCellHouseType = (TextView) finder.castView(view, R.id.item_cell_house_type, "field 'itemCellHouseType'");
        view = finder.findRequiredView(source, R.id.item_cell_house_area, "field 'itemCellHouseArea'");
        target.itemCellHouseArea = (TextView) finder.castView(view, R.id.item_cell_house_area, "field 'itemCellHouseArea'");
        view = finder.findRequiredView(source, R.id.item_cell_house_level, "field 'itemCellHouseLevel'");
        target.itemCellHouseLevel = (TextView) finder.castView(view, R.id.item_cell_house_level, "field 'itemCellHouseLevel'");
        view = finder.findRequiredView(source, R.id.txt_sequence, "field 'txtSequence'");
        target.txtSequence = (TextView) finder.castView(view, R.id.txt_sequence, "field 'txtSequence'");
    }

    /**
     * Nulls the same nine fields that inject sets.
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
        target.txtSequence = null;
    }
}
