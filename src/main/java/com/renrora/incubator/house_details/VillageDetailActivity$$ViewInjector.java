/*
 * Binds the views of VillageDetailActivity's layout to its fields and attaches two click targets
 * to its methods, then clears those fields again in reset. inject looks up each id in the source
 * through the ButterKnife Finder, casts the view to the field's declared type and stores it on the
 * target. reset is meant to follow a matching inject, because it only nulls the fields that inject
 * set. The description strings such as "field 'txtPrice'" appear only in the error text the Finder
 * raises when a view is missing or has the wrong type.
 */
package com.renrora.incubator.house_details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

/**
 * Because of the type bound T, inject can write the activity's fields directly, so those fields in
 * VillageDetailActivity cannot be private.
 */
public class VillageDetailActivity$$ViewInjector<T extends com.renrora.incubator.house_details.VillageDetailActivity> implements ButterKnife.Injector<T> {
    /**
     * source is what the Finder searches for each id, and the single local view is reused for
     * every lookup.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup fails at once if the layout has no view with this id, so renaming or
        // removing an id in the layout breaks inject instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
        target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
        view = finder.findRequiredView(source, R.id.txt_addrs, "field 'txtAddrs'");
        target.txtAddrs = finder.castView(view, R.id.txt_addrs, "field 'txtAddrs'");
        view = finder.findRequiredView(source, R.id.txt_type, "field 'txtType'");
        target.txtType = finder.castView(view, R.id.txt_type, "field 'txtType'");
        view = finder.findRequiredView(source, R.id.txt_house_total, "field 'txtHouseTotal'");
        target.txtHouseTotal = finder.castView(view, R.id.txt_house_total, "field 'txtHouseTotal'");
        view = finder.findRequiredView(source, R.id.txt_floor_space, "field 'txtFloorSpace'");
        target.txtFloorSpace = finder.castView(view, R.id.txt_floor_space, "field 'txtFloorSpace'");
        view = finder.findRequiredView(source, R.id.txt_const_area, "field 'txtConstArea'");
        target.txtConstArea = finder.castView(view, R.id.txt_const_area, "field 'txtConstArea'");
        view = finder.findRequiredView(source, R.id.txt_plot_Ratio, "field 'txtPlotRatio'");
        target.txtPlotRatio = finder.castView(view, R.id.txt_plot_Ratio, "field 'txtPlotRatio'");
        view = finder.findRequiredView(source, R.id.txt_greening_Rate, "field 'txtGreeningRate'");
        target.txtGreeningRate = finder.castView(view, R.id.txt_greening_Rate, "field 'txtGreeningRate'");
        view = finder.findRequiredView(source, R.id.txt_parking_Space, "field 'txtParkingSpace'");
        target.txtParkingSpace = finder.castView(view, R.id.txt_parking_Space, "field 'txtParkingSpace'");
        view = finder.findRequiredView(source, R.id.txt_property_Fee, "field 'txtPropertyFee'");
        target.txtPropertyFee = finder.castView(view, R.id.txt_property_Fee, "field 'txtPropertyFee'");
        view = finder.findRequiredView(source, R.id.txt_priperty_Company, "field 'txtPripertyCompany'");
        target.txtPripertyCompany = finder.castView(view, R.id.txt_priperty_Company, "field 'txtPripertyCompany'");
        view = finder.findRequiredView(source, R.id.txt_build_Time, "field 'txtBuildTime'");
        target.txtBuildTime = finder.castView(view, R.id.txt_build_Time, "field 'txtBuildTime'");
        view = finder.findRequiredView(source, R.id.txt_developers, "field 'txtDevelopers'");
        target.txtDevelopers = finder.castView(view, R.id.txt_developers, "field 'txtDevelopers'");
        view = finder.findRequiredView(source, R.id.txt_desc, "field 'txtDesc'");
        target.txtDesc = finder.castView(view, R.id.txt_desc, "field 'txtDesc'");
        // R.id.view is the ScrollView the activity wraps with its loading control; the field is
        // reached through target, so the local variable of the same name does not hide it.
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = finder.castView(view, R.id.view, "field 'view'");
        view = finder.findRequiredView(source, R.id.village_attention_text, "field 'villageAttentionText'");
        target.villageAttentionText = finder.castView(view, R.id.village_attention_text, "field 'villageAttentionText'");
        view = finder.findRequiredView(source, R.id.village_attention_image, "field 'villageAttentionImage'");
        target.villageAttentionImage = finder.castView(view, R.id.village_attention_image, "field 'villageAttentionImage'");
        view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
        target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
        view = finder.findRequiredView(source, R.id.defaultImageview, "field 'defaultImageview'");
        target.defaultImageview = finder.castView(view, R.id.defaultImageview, "field 'defaultImageview'");
        view = finder.findRequiredView(source, R.id.txt_plate, "field 'txtPlate'");
        target.txtPlate = finder.castView(view, R.id.txt_plate, "field 'txtPlate'");
        // The attention view is looked up only to receive a listener, and no field keeps it, so
        // reset does not touch it.
        view = finder.findRequiredView(source, R.id.village_attention_view, "method 'concernVillage'");
        // DebouncingOnClickListener drops further taps until the current click has been handled,
        // which stops a quick double tap from firing concernVillage twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        // Calls the no-argument overload, which always requests with toast
                        // feedback.
                        target.concernVillage();
                    }
                });
        // The surrounding-area frame uses the same pattern and leads to lookAtRim.
        view = finder.findRequiredView(source, R.id.framelayout_village_rim, "method 'lookAtRim'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.lookAtRim();
                    }
                });
    }
    /**
     * Nulls all 20 view fields so the activity stops referencing the views, while the two click
     * listeners set in inject stay on their views.
     */
    @Override public void reset(T target) {
        target.txtPrice = null;
        target.txtAddrs = null;
        target.txtType = null;
        target.txtHouseTotal = null;
        target.txtFloorSpace = null;
        target.txtConstArea = null;
        target.txtPlotRatio = null;
        target.txtGreeningRate = null;
        target.txtParkingSpace = null;
        target.txtPropertyFee = null;
        target.txtPripertyCompany = null;
        target.txtBuildTime = null;
        target.txtDevelopers = null;
        target.txtDesc = null;
        target.view = null;
        target.villageAttentionText = null;
        target.villageAttentionImage = null;
        target.convenientBanner = null;
        target.defaultImageview = null;
        target.txtPlate = null;
    }
}
