/*
 * Binds the views of a StartEntrustFragment layout into the fragment's fields and wires two click
 * handlers. inject looks up each view by id and stores it in its field. The views at next_button
 * and select_village_name_view also get listeners that call next and searchVillage. reset nulls
 * the same ten fields.
 */
package com.renrora.incubator.entrust.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

public class StartEntrustFragment$$ViewInjector<T extends com.renrora.incubator.entrust.fragment.StartEntrustFragment> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView fails with the given description when the layout lacks an id, so every one of
   * these ids must exist in the layout. castView then converts the found view to the declared type
   * of the field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'next'");
    target.nextButton = finder.castView(view, R.id.next_button, "field 'nextButton'");
    // The view that fills nextButton also carries this listener. DebouncingOnClickListener ignores
    // further clicks until it re-enables itself on a later main-thread pass, so a rapid double tap
    // calls next once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.next();
        }
      });
    view = finder.findRequiredView(source, R.id.city_text, "field 'cityText'");
    target.cityText = finder.castView(view, R.id.city_text, "field 'cityText'");
    view = finder.findRequiredView(source, R.id.city_view, "field 'cityView'");
    target.cityView = finder.castView(view, R.id.city_view, "field 'cityView'");
    view = finder.findRequiredView(source, R.id.sex_type_view, "field 'sex_type_view'");
    // sex_type_view is declared as a plain View, so it is assigned without castView.
    target.sex_type_view = view;
    view = finder.findRequiredView(source, R.id.name_edit, "field 'nameEdit'");
    target.nameEdit = finder.castView(view, R.id.name_edit, "field 'nameEdit'");
    view = finder.findRequiredView(source, R.id.phone_edit, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.phone_edit, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.village_name_text, "field 'villageNameText'");
    target.villageNameText = finder.castView(view, R.id.village_name_text, "field 'villageNameText'");
    view = finder.findRequiredView(source, R.id.select_village_name_view, "field 'selectVillageNameView' and method 'searchVillage'");
    target.selectVillageNameView = finder.castView(view, R.id.select_village_name_view, "field 'selectVillageNameView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.searchVillage();
        }
      });
    view = finder.findRequiredView(source, R.id.address_text, "field 'addressText'");
    target.addressText = finder.castView(view, R.id.address_text, "field 'addressText'");
    view = finder.findRequiredView(source, R.id.select_village_address_view, "field 'selectVillageAddressView'");
    target.selectVillageAddressView = finder.castView(view, R.id.select_village_address_view, "field 'selectVillageAddressView'");
  }

  /**
   * Clears exactly the fields inject set, so the fragment stops holding the views once its layout
   * is dropped; the listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.nextButton = null;
    target.cityText = null;
    target.cityView = null;
    target.sex_type_view = null;
    target.nameEdit = null;
    target.phoneEdit = null;
    target.villageNameText = null;
    target.selectVillageNameView = null;
    target.addressText = null;
    target.selectVillageAddressView = null;
  }
}
