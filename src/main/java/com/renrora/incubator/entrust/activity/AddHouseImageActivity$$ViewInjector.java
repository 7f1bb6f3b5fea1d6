/*
 * Binds the ten views of the add-image screen into the activity's fields and clears them again.
 * inject looks up each id under the given source and casts it to the field's declared type; reset
 * sets the same fields back to null. Each room has a pair: a FlowLayout that holds its thumbnails
 * and a FrameLayout around it.
 */
package com.renrora.incubator.entrust.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obrorex.house.R;

// Generated code from Butter Knife. Do not modify!
public class AddHouseImageActivity$$ViewInjector<T extends com.renrora.incubator.entrust.activity.AddHouseImageActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids makes
   * injection fail with an exception naming the quoted field, instead of leaving a null field. The
   * single view local is reused for each lookup.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.master_bedroom_images_view, "field 'masterBedroomImagesView'");
    target.masterBedroomImagesView = finder.castView(view, R.id.master_bedroom_images_view, "field 'masterBedroomImagesView'");
    view = finder.findRequiredView(source, R.id.master_bedroom_view, "field 'masterBedroomView'");
    target.masterBedroomView = finder.castView(view, R.id.master_bedroom_view, "field 'masterBedroomView'");
    view = finder.findRequiredView(source, R.id.second_lie_images_view, "field 'secondLieImageView'");
    target.secondLieImageView = finder.castView(view, R.id.second_lie_images_view, "field 'secondLieImageView'");
    view = finder.findRequiredView(source, R.id.second_lie_view, "field 'secondLieView'");
    target.secondLieView = finder.castView(view, R.id.second_lie_view, "field 'secondLieView'");
    view = finder.findRequiredView(source, R.id.living_room_images_view, "field 'livingRoomImagesView'");
    target.livingRoomImagesView = finder.castView(view, R.id.living_room_images_view, "field 'livingRoomImagesView'");
    view = finder.findRequiredView(source, R.id.living_room_view, "field 'livingRoomView'");
    target.livingRoomView = finder.castView(view, R.id.living_room_view, "field 'livingRoomView'");
    view = finder.findRequiredView(source, R.id.toilet_room_images_view, "field 'toiletRoomImagesView'");
    target.toiletRoomImagesView = finder.castView(view, R.id.toilet_room_images_view, "field 'toiletRoomImagesView'");
    view = finder.findRequiredView(source, R.id.toilet_room_view, "field 'toiletRoomView'");
    target.toiletRoomView = finder.castView(view, R.id.toilet_room_view, "field 'toiletRoomView'");
    // The kitchen pair uses ids and field names spelled ckitchen, and these must match the layout
    // and the activity fields exactly.
    view = finder.findRequiredView(source, R.id.ckitchen_images_view, "field 'ckitchenImagesView'");
    target.ckitchenImagesView = finder.castView(view, R.id.ckitchen_images_view, "field 'ckitchenImagesView'");
    view = finder.findRequiredView(source, R.id.ckitchen_view, "field 'ckitchenView'");
    target.ckitchenView = finder.castView(view, R.id.ckitchen_view, "field 'ckitchenView'");
  }

  /**
   * Clears exactly the fields that inject sets, so the activity keeps no references to its views
   * after reset.
   */
  @Override public void reset(T target) {
    target.masterBedroomImagesView = null;
    target.masterBedroomView = null;
    target.secondLieImageView = null;
    target.secondLieView = null;
    target.livingRoomImagesView = null;
    target.livingRoomView = null;
    target.toiletRoomImagesView = null;
    target.toiletRoomView = null;
    target.ckitchenImagesView = null;
    target.ckitchenView = null;
  }
}
