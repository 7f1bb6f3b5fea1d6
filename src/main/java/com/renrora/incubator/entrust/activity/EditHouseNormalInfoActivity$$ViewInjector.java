/*
 * Binds the edit screen's layout views to the fields of EditHouseNormalInfoActivity and routes
 * clicks on four of them to its handlers. inject must run after the activity's content view is
 * set, because each lookup searches the given source for an ID. reset later clears every field
 * that inject filled, so the activity drops its view references. The field names and description
 * strings here must match the activity's declarations, since the activity code reads these same
 * fields.
 */
package com.renrora.incubator.entrust.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

/**
 * The type parameter T lets the same binder serve EditHouseNormalInfoActivity or a subclass.
 * Fields are assigned directly, so they must stay non-private in the activity.
 */
public class EditHouseNormalInfoActivity$$ViewInjector<T extends EditHouseNormalInfoActivity> implements ButterKnife.Injector<T> {
  /**
   * Each step finds a view by ID in source and casts it to the field's declared type. If the
   * layout lacks the ID, the lookup fails with the quoted description in the message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sure_button, "field 'sureButton'");
    target.sureButton = finder.castView(view, R.id.sure_button, "field 'sureButton'");
    view = finder.findRequiredView(source, R.id.building_number_edit, "field 'buildingNumberEdit'");
    target.buildingNumberEdit = finder.castView(view, R.id.building_number_edit, "field 'buildingNumberEdit'");
    view = finder.findRequiredView(source, R.id.unit_number_edit, "field 'unitNumberEdit'");
    target.unitNumberEdit = finder.castView(view, R.id.unit_number_edit, "field 'unitNumberEdit'");
    view = finder.findRequiredView(source, R.id.room_number_edit, "field 'roomNumberEdit'");
    target.roomNumberEdit = finder.castView(view, R.id.room_number_edit, "field 'roomNumberEdit'");
    view = finder.findRequiredView(source, R.id.current_floor_edit, "field 'currentFloorEdit'");
    target.currentFloorEdit = finder.castView(view, R.id.current_floor_edit, "field 'currentFloorEdit'");
    view = finder.findRequiredView(source, R.id.total_floor_edit, "field 'totalFloorEdit'");
    target.totalFloorEdit = finder.castView(view, R.id.total_floor_edit, "field 'totalFloorEdit'");
    view = finder.findRequiredView(source, R.id.house_type_text, "field 'houseTypeText'");
    target.houseTypeText = finder.castView(view, R.id.house_type_text, "field 'houseTypeText'");
    // The house type container is both stored and wired, and its description names the field and
    // the click handler, so a missing view reports both.
    view = finder.findRequiredView(source, R.id.house_type_view, "field 'houseTypeView' and method 'houseType'");
    target.houseTypeView = finder.castView(view, R.id.house_type_view, "field 'houseTypeView'");
    // DebouncingOnClickListener ignores a further tap that arrives before the main thread
    // re-enables clicks, so a quick double tap opens one dialog rather than two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.houseType();
        }
      });
    view = finder.findRequiredView(source, R.id.acreage_edit, "field 'acreageEdit'");
    target.acreageEdit = finder.castView(view, R.id.acreage_edit, "field 'acreageEdit'");
    view = finder.findRequiredView(source, R.id.orientation_text, "field 'orientationText'");
    target.orientationText = finder.castView(view, R.id.orientation_text, "field 'orientationText'");
    view = finder.findRequiredView(source, R.id.orientation_view, "field 'orientationView' and method 'houseOrientation'");
    target.orientationView = finder.castView(view, R.id.orientation_view, "field 'orientationView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.houseOrientation();
        }
      });
    // The save container's handler is the activity's sibmit, which validates input and sends the
    // edit request. The debounce makes it less likely that a double tap sends it twice.
    view = finder.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'sibmit'");
    target.saveButton = finder.castView(view, R.id.save_button, "field 'saveButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sibmit();
        }
      });
    view = finder.findRequiredView(source, R.id.house_pay_type_text, "field 'housePayTypeText'");
    target.housePayTypeText = finder.castView(view, R.id.house_pay_type_text, "field 'housePayTypeText'");
    view = finder.findRequiredView(source, R.id.house_pay_type_view, "field 'housePayTypeView' and method 'houseDate'");
    target.housePayTypeView = finder.castView(view, R.id.house_pay_type_view, "field 'housePayTypeView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.houseDate();
        }
      });
  }

  /**
   * Sets all fourteen view fields back to null so the activity holds no view references. The
   * listeners set in inject stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.sureButton = null;
    target.buildingNumberEdit = null;
    target.unitNumberEdit = null;
    target.roomNumberEdit = null;
    target.currentFloorEdit = null;
    target.totalFloorEdit = null;
    target.houseTypeText = null;
    target.houseTypeView = null;
    target.acreageEdit = null;
    target.orientationText = null;
    target.orientationView = null;
    target.saveButton = null;
    target.housePayTypeText = null;
    target.housePayTypeView = null;
  }
}
