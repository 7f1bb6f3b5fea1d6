/*
 * Binds the views found in source to the fields of an EditOtherInfoActivity and wires its click
 * handling. inject looks up each id, casts it into the matching field, and attaches a debounced
 * listener to the five row containers and the save button, and each listener calls one handler
 * method on the activity. reset clears every bound field back to null.
 */
package com.renrora.incubator.entrust.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

public class EditOtherInfoActivity$$ViewInjector<T extends EditOtherInfoActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with an error naming the quoted field and method when an id is absent
   * from source, so every id here must exist in the layout being bound. target is final because
   * the click listeners capture it and call back into it later.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ventilated_image, "field 'ventilatedImage'");
    target.ventilatedImage = finder.castView(view, R.id.ventilated_image, "field 'ventilatedImage'");
    // The view variable is reused, so each setOnClickListener below attaches to the view found
    // just before it; a lookup and its listener must stay next to each other.
    view = finder.findRequiredView(source, R.id.ventilated_view, "field 'ventilatedView' and method 'ventilated'");
    target.ventilatedView = finder.castView(view, R.id.ventilated_view, "field 'ventilatedView'");
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // debounced, so a quick double tap on the row runs ventilated only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ventilated();
        }
      });
    view = finder.findRequiredView(source, R.id.spruce_text, "field 'spruceText'");
    target.spruceText = finder.castView(view, R.id.spruce_text, "field 'spruceText'");
    view = finder.findRequiredView(source, R.id.spruce_view, "field 'spruceView' and method 'apartmentTypeView'");
    target.spruceView = finder.castView(view, R.id.spruce_view, "field 'spruceView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.apartmentTypeView();
        }
      });
    view = finder.findRequiredView(source, R.id.purchase_data_text, "field 'purchaseDataText'");
    target.purchaseDataText = finder.castView(view, R.id.purchase_data_text, "field 'purchaseDataText'");
    view = finder.findRequiredView(source, R.id.purchase_date_view, "field 'purchaseDateView' and method 'houseDate'");
    target.purchaseDateView = finder.castView(view, R.id.purchase_date_view, "field 'purchaseDateView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.houseDate();
        }
      });
    view = finder.findRequiredView(source, R.id.appliance_text, "field 'applianceText'");
    target.applianceText = finder.castView(view, R.id.appliance_text, "field 'applianceText'");
    view = finder.findRequiredView(source, R.id.appliance_view, "field 'applianceView' and method 'applianceType'");
    target.applianceView = finder.castView(view, R.id.appliance_view, "field 'applianceView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.applianceType();
        }
      });
    view = finder.findRequiredView(source, R.id.loan_image, "field 'loanImage'");
    target.loanImage = finder.castView(view, R.id.loan_image, "field 'loanImage'");
    view = finder.findRequiredView(source, R.id.loan_view, "field 'loanView' and method 'isLoan'");
    target.loanView = finder.castView(view, R.id.loan_view, "field 'loanView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.isLoan();
        }
      });
    view = finder.findRequiredView(source, R.id.floor_number_edit, "field 'floorNumberEdit'");
    target.floorNumberEdit = finder.castView(view, R.id.floor_number_edit, "field 'floorNumberEdit'");
    view = finder.findRequiredView(source, R.id.stairs_number_edit, "field 'stairsNumberEdit'");
    target.stairsNumberEdit = finder.castView(view, R.id.stairs_number_edit, "field 'stairsNumberEdit'");
    // The save button is both stored in a field and given a listener; its click runs save, which
    // checks the two edit fields before sending anything.
    view = finder.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'save'");
    target.saveButton = finder.castView(view, R.id.save_button, "field 'saveButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.save();
        }
      });
  }

  /**
   * Nulls each of the thirteen fields that inject assigns, so a field added to inject has to be
   * added here as well.
   */
  @Override public void reset(T target) {
    target.ventilatedImage = null;
    target.ventilatedView = null;
    target.spruceText = null;
    target.spruceView = null;
    target.purchaseDataText = null;
    target.purchaseDateView = null;
    target.applianceText = null;
    target.applianceView = null;
    target.loanImage = null;
    target.loanView = null;
    target.floorNumberEdit = null;
    target.stairsNumberEdit = null;
    target.saveButton = null;
  }
}
