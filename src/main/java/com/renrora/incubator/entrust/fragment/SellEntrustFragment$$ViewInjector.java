/*
 * Binds the views of the sell-entrust layout to the matching fields of SellEntrustFragment and
 * wires seven of them to its click handlers. ButterKnife runs inject when the fragment calls
 * ButterKnife.inject with its inflated view, and reset when the fragment calls ButterKnife.reset
 * in onDestroyView. Each binding finds the view by resource id in the source and casts it to the
 * field's declared type. For clickable views it also attaches a DebouncingOnClickListener that
 * calls back into the fragment. The class must stay in the fragment's package because those fields
 * and handlers are package-private.
 */
package com.renrora.incubator.entrust.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

/**
 * Bounded by SellEntrustFragment so that every field and handler named below exists on target at
 * compile time.
 */
public class SellEntrustFragment$$ViewInjector<T extends com.renrora.incubator.entrust.fragment.SellEntrustFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is not in the source, and castView throws when the view has
   * a different type. The quoted strings name the field and method for that error message. Binding
   * stops at the first failure, so fields after it stay unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view local is reassigned for every lookup. Each listener captures target rather
    // than view, so reassigning view does not affect listeners already attached.
    view = (View) finder.findRequiredView(source, R.id.sure_button, "field 'sureButton' and method 'sibmit'");
    target.sureButton = (Button) finder.castView(view, R.id.sure_button, "field 'sureButton'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a rapid double tap on the submit button runs sibmit once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.sibmit();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.address_text, "field 'addressText'");
    target.addressText = (TextView) finder.castView(view, R.id.address_text, "field 'addressText'");
    view = (View) finder.findRequiredView(source, R.id.block_number_edit, "field 'blockNumberEdit'");
    target.blockNumberEdit = (EditText) finder.castView(view, R.id.block_number_edit, "field 'blockNumberEdit'");
    view = (View) finder.findRequiredView(source, R.id.unit_number_edit, "field 'unitNumberEdit'");
    target.unitNumberEdit = (EditText) finder.castView(view, R.id.unit_number_edit, "field 'unitNumberEdit'");
    view = (View) finder.findRequiredView(source, R.id.room_number_edit, "field 'roomNumberEdit'");
    target.roomNumberEdit = (EditText) finder.castView(view, R.id.room_number_edit, "field 'roomNumberEdit'");
    // The id house_type_text is bound to the field houseTypeEdit, a TextView. The field name does
    // not follow the id here.
    view = (View) finder.findRequiredView(source, R.id.house_type_text, "field 'houseTypeEdit'");
    target.houseTypeEdit = (TextView) finder.castView(view, R.id.house_type_text, "field 'houseTypeEdit'");
    // This container is stored as a field and made clickable; a tap opens the fragment's
    // room-count picker through houseType.
    view = (View) finder.findRequiredView(source, R.id.house_type_view, "field 'houseTypeView' and method 'houseType'");
    target.houseTypeView = (FrameLayout) finder.castView(view, R.id.house_type_view, "field 'houseTypeView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.houseType();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.area_edit, "field 'areaEdit'");
    target.areaEdit = (EditText) finder.castView(view, R.id.area_edit, "field 'areaEdit'");
    view = (View) finder.findRequiredView(source, R.id.orientation_text, "field 'orientationText'");
    target.orientationText = (TextView) finder.castView(view, R.id.orientation_text, "field 'orientationText'");
    view = (View) finder.findRequiredView(source, R.id.orientation_view, "field 'orientationView' and method 'houseOrientation'");
    target.orientationView = (FrameLayout) finder.castView(view, R.id.orientation_view, "field 'orientationView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.houseOrientation();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.apartment_type_text, "field 'apartmentTypeText'");
    target.apartmentTypeText = (TextView) finder.castView(view, R.id.apartment_type_text, "field 'apartmentTypeText'");
    // The handler method has the same name as the field it fills, apartmentTypeView. Java allows
    // this because fields and methods live in separate namespaces.
    view = (View) finder.findRequiredView(source, R.id.apartment_type_view, "field 'apartmentTypeView' and method 'apartmentTypeView'");
    target.apartmentTypeView = (FrameLayout) finder.castView(view, R.id.apartment_type_view, "field 'apartmentTypeView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.apartmentTypeView();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.house_date_text, "field 'houseDateText'");
    target.houseDateText = (TextView) finder.castView(view, R.id.house_date_text, "field 'houseDateText'");
    view = (View) finder.findRequiredView(source, R.id.house_date_view, "field 'houseDateView' and method 'houseDate'");
    target.houseDateView = (FrameLayout) finder.castView(view, R.id.house_date_view, "field 'houseDateView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.houseDate();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.house_price_edit, "field 'housePriceEdit'");
    target.housePriceEdit = (EditText) finder.castView(view, R.id.house_price_edit, "field 'housePriceEdit'");
    // Bound without a listener, unlike the other containers; it is only kept as a field.
    view = (View) finder.findRequiredView(source, R.id.house_price_view, "field 'housePriceView'");
    target.housePriceView = (FrameLayout) finder.castView(view, R.id.house_price_view, "field 'housePriceView'");
    // The icon and the text next to it get separate handlers: the icon toggles acceptance and the
    // text opens the agreement page.
    view = (View) finder.findRequiredView(source, R.id.agreement_icon, "field 'agreementIcon' and method 'agreementCheck'");
    target.agreementIcon = (ImageView) finder.castView(view, R.id.agreement_icon, "field 'agreementIcon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.agreementCheck();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.agreement_text, "field 'agreementText' and method 'agreement'");
    target.agreementText = (TextView) finder.castView(view, R.id.agreement_text, "field 'agreementText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.agreement();
        }
      });
    // The two floor fields are bound last; sibmit reads them after the room number and before the
    // area.
    view = (View) finder.findRequiredView(source, R.id.current_floor_edit, "field 'currentFloorEdit'");
    target.currentFloorEdit = (EditText) finder.castView(view, R.id.current_floor_edit, "field 'currentFloorEdit'");
    view = (View) finder.findRequiredView(source, R.id.total_floor_edit, "field 'totalFloorEdit'");
    target.totalFloorEdit = (EditText) finder.castView(view, R.id.total_floor_edit, "field 'totalFloorEdit'");
  }

  /**
   * Nulls all twenty fields bound in inject so that the fragment holds no view references after
   * its view is destroyed. The click listeners stay on the views themselves and are not removed
   * here.
   */
  @Override public void reset(T target) {
    target.sureButton = null;
    target.addressText = null;
    target.blockNumberEdit = null;
    target.unitNumberEdit = null;
    target.roomNumberEdit = null;
    target.houseTypeEdit = null;
    target.houseTypeView = null;
    target.areaEdit = null;
    target.orientationText = null;
    target.orientationView = null;
    target.apartmentTypeText = null;
    target.apartmentTypeView = null;
    target.houseDateText = null;
    target.houseDateView = null;
    target.housePriceEdit = null;
    target.housePriceView = null;
    target.agreementIcon = null;
    target.agreementText = null;
    target.currentFloorEdit = null;
    target.totalFloorEdit = null;
  }
}
