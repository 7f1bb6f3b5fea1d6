/*
 * Binds each view of the rental entrust layout to the matching field of a RentalEntrustFragment,
 * and sends taps on seven of those views to the fragment's handler methods. reset clears the same
 * fields again. inject has to run after the fragment's view is inflated, as onCreateContentView
 * does through ButterKnife.inject(this, rootView). reset is reached through ButterKnife.reset in
 * onDestroyView. Every lookup is required: if an id is missing from the layout, findRequiredView
 * fails with an exception whose message uses the description string. castView checks that the
 * found view has the declared widget type.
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
 * The type parameter is bounded by RentalEntrustFragment, so one injector serves that fragment and
 * any subclass, and it can write the package-private fields directly.
 */
public class RentalEntrustFragment$$ViewInjector<T extends com.renrora.incubator.entrust.fragment.RentalEntrustFragment> implements ButterKnife.Injector<T> {
  /**
   * The single local view is reused for every lookup, and each listener reads target from the
   * final parameter rather than from that local. The order of lookups only matters for which
   * missing id is reported first.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so a failure message points at
    // both bindings that depend on this id.
    view = finder.findRequiredView(source, R.id.sure_button, "field 'sureButton' and method 'sibmit'");
    target.sureButton = (Button) finder.castView(view, R.id.sure_button, "field 'sureButton'");
    // DebouncingOnClickListener drops taps that arrive in quick succession. A double tap on the
    // confirm button therefore calls sibmit once rather than sending the request twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.sibmit();
        }
      });
    view = finder.findRequiredView(source, R.id.address_text, "field 'addressText'");
    target.addressText = (TextView) finder.castView(view, R.id.address_text, "field 'addressText'");
    view = finder.findRequiredView(source, R.id.block_number_edit, "field 'blockNumberEdit'");
    target.blockNumberEdit = (EditText) finder.castView(view, R.id.block_number_edit, "field 'blockNumberEdit'");
    view = finder.findRequiredView(source, R.id.unit_number_edit, "field 'unitNumberEdit'");
    target.unitNumberEdit = (EditText) finder.castView(view, R.id.unit_number_edit, "field 'unitNumberEdit'");
    view = finder.findRequiredView(source, R.id.room_number_edit, "field 'roomNumberEdit'");
    target.roomNumberEdit = (EditText) finder.castView(view, R.id.room_number_edit, "field 'roomNumberEdit'");
    view = finder.findRequiredView(source, R.id.area_edit, "field 'areaEdit'");
    target.areaEdit = (EditText) finder.castView(view, R.id.area_edit, "field 'areaEdit'");
    view = finder.findRequiredView(source, R.id.orientation_text, "field 'orientationText'");
    target.orientationText = (TextView) finder.castView(view, R.id.orientation_text, "field 'orientationText'");
    // The orientation frame is both stored and made clickable. The tap opens the fragment's
    // orientation picker, whose result lands in orientationText.
    view = finder.findRequiredView(source, R.id.orientation_view, "field 'orientationView' and method 'houseOrientation'");
    target.orientationView = (FrameLayout) finder.castView(view, R.id.orientation_view, "field 'orientationView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.houseOrientation();
        }
      });
    view = finder.findRequiredView(source, R.id.house_type_text, "field 'houseTypeText'");
    target.houseTypeText = (TextView) finder.castView(view, R.id.house_type_text, "field 'houseTypeText'");
    view = finder.findRequiredView(source, R.id.house_type_view, "field 'houseTypeView' and method 'houseType'");
    target.houseTypeView = (FrameLayout) finder.castView(view, R.id.house_type_view, "field 'houseTypeView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.houseType();
        }
      });
    view = finder.findRequiredView(source, R.id.apartment_type_text, "field 'apartmentTypeText'");
    target.apartmentTypeText = (TextView) finder.castView(view, R.id.apartment_type_text, "field 'apartmentTypeText'");
    // The method bound here shares its name with the field apartmentTypeView. The click calls the
    // fragment method, and the field receives the FrameLayout.
    view = finder.findRequiredView(source, R.id.apartment_type_view, "field 'apartmentTypeView' and method 'apartmentTypeView'");
    target.apartmentTypeView = (FrameLayout) finder.castView(view, R.id.apartment_type_view, "field 'apartmentTypeView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.apartmentTypeView();
        }
      });
    view = finder.findRequiredView(source, R.id.house_pay_type_text, "field 'housePayTypeText'");
    target.housePayTypeText = (TextView) finder.castView(view, R.id.house_pay_type_text, "field 'housePayTypeText'");
    // Taps on the pay-type frame go to houseDate, which opens the payment-method picker.
    view = finder.findRequiredView(source, R.id.house_pay_type_view, "field 'housePayTypeView' and method 'houseDate'");
    target.housePayTypeView = (FrameLayout) finder.castView(view, R.id.house_pay_type_view, "field 'housePayTypeView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.houseDate();
        }
      });
    view = finder.findRequiredView(source, R.id.house_price_edit, "field 'housePriceEdit'");
    target.housePriceEdit = (EditText) finder.castView(view, R.id.house_price_edit, "field 'housePriceEdit'");
    // housePriceView is bound as a field only. No listener is set, so taps on it do nothing here.
    view = finder.findRequiredView(source, R.id.house_price_view, "field 'housePriceView'");
    target.housePriceView = (FrameLayout) finder.castView(view, R.id.house_price_view, "field 'housePriceView'");
    view = finder.findRequiredView(source, R.id.agreement_text, "field 'agreementText' and method 'agreement'");
    target.agreementText = (TextView) finder.castView(view, R.id.agreement_text, "field 'agreementText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.agreement();
        }
      });
    // The agreement icon both shows the checkbox state and toggles it through agreementCheck.
    // agreementText instead opens the agreement page.
    view = finder.findRequiredView(source, R.id.agreement_icon, "field 'agreementIcon' and method 'agreementCheck'");
    target.agreementIcon = (ImageView) finder.castView(view, R.id.agreement_icon, "field 'agreementIcon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.agreementCheck();
        }
      });
    view = finder.findRequiredView(source, R.id.current_floor_edit, "field 'currentFloorEdit'");
    target.currentFloorEdit = (EditText) finder.castView(view, R.id.current_floor_edit, "field 'currentFloorEdit'");
    view = finder.findRequiredView(source, R.id.total_floor_edit, "field 'totalFloorEdit'");
    target.totalFloorEdit = (EditText) finder.castView(view, R.id.total_floor_edit, "field 'totalFloorEdit'");
  }

  /**
   * Nulls each of the twenty fields assigned in inject. The click listeners stay attached to the
   * views themselves; only the fragment's references are dropped.
   */
  @Override public void reset(T target) {
    target.sureButton = null;
    target.addressText = null;
    target.blockNumberEdit = null;
    target.unitNumberEdit = null;
    target.roomNumberEdit = null;
    target.areaEdit = null;
    target.orientationText = null;
    target.orientationView = null;
    target.houseTypeText = null;
    target.houseTypeView = null;
    target.apartmentTypeText = null;
    target.apartmentTypeView = null;
    target.housePayTypeText = null;
    target.housePayTypeView = null;
    target.housePriceEdit = null;
    target.housePriceView = null;
    target.agreementText = null;
    target.agreementIcon = null;
    target.currentFloorEdit = null;
    target.totalFloorEdit = null;
  }
}
