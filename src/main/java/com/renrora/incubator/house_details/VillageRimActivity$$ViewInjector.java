/*
 * Binds the seven views of the village-surroundings screen into the target activity's fields and
 * clears them again. inject looks up each id in the given source and casts the view to that
 * field's type. reset sets the same seven fields back to null, mirroring inject one for one.
 */
package com.renrora.incubator.house_details;

import android.view.View;

import butterknife.ButterKnife;

import com.obrorex.house.R;

public class VillageRimActivity$$ViewInjector<T extends com.renrora.incubator.house_details.VillageRimActivity> implements ButterKnife.Injector<T>{

  /**
   * Every lookup is required: ButterKnife throws if an id is absent from the source, and the
   * quoted field name goes into that error message. A layout missing any of these ids therefore
   * fails here, not later through a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
    view = finder.findRequiredView(source, R.id.tv_subway, "field 'tvSubway'");
    target.tvSubway = finder.castView(view, R.id.tv_subway, "field 'tvSubway'");
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
    target.tvBank = finder.castView(view, R.id.tv_bank, "field 'tvBank'");
    view = finder.findRequiredView(source, R.id.tv_gas_station, "field 'tvGasStation'");
    target.tvGasStation = finder.castView(view, R.id.tv_gas_station, "field 'tvGasStation'");
    view = finder.findRequiredView(source, R.id.tv_mark, "field 'tvMark'");
    target.tvMark = finder.castView(view, R.id.tv_mark, "field 'tvMark'");
    view = finder.findRequiredView(source, R.id.tv_catering, "field 'tvCatering'");
    target.tvCatering = finder.castView(view, R.id.tv_catering, "field 'tvCatering'");
    view = finder.findRequiredView(source, R.id.tv_school, "field 'tvSchool'");
    target.tvSchool = finder.castView(view, R.id.tv_school, "field 'tvSchool'");
  }

  @Override public void reset(T target) {
    target.bmapView = null;
    target.tvSubway = null;
    target.tvBank = null;
    target.tvGasStation = null;
    target.tvMark = null;
    target.tvCatering = null;
    target.tvSchool = null;
  }
}
