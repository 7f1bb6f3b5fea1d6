/*
 * Binds the views of EditEntrustActivity's layout to its fields and attaches its click handlers,
 * through ButterKnife's Injector interface. inject finds each required view by id in source
 * through the Finder, casts it to the field's type and assigns it straight to the target's
 * package-visible field. Seven of those views also get a debouncing click listener that calls a
 * method on the target. reset later clears the same twenty-two fields but leaves the listeners on
 * the views.
 */
package com.renrora.incubator.entrust.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

/**
 * T is bounded by EditEntrustActivity so the direct field assignments and method calls compile
 * against that activity's members. ButterKnife.inject(this) in the activity's onCreate reaches
 * this class.
 */
public class EditEntrustActivity$$ViewInjector<T extends EditEntrustActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws an exception whose message carries the quoted description when an id
   * is absent from the content view, so every id listed here must exist in the layout. castView
   * likewise fails when a view's type does not match the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached right after its cast, while
    // view still holds that same view.
    View view;
    view = finder.findRequiredView(source, R.id.frame_view, "field 'frameView'");
    target.frameView = finder.castView(view, R.id.frame_view, "field 'frameView'");
    // add_image_view and house_image_parent_view both route to addPic, so tapping either one opens
    // the same image screen.
    view = finder.findRequiredView(source, R.id.add_image_view, "field 'addImageView' and method 'addPic'");
    target.addImageView = finder.castView(view, R.id.add_image_view, "field 'addImageView'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap runs the target method
    // once instead of starting two screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The clicked view p0 is not used. target is captured from inject's final parameter.
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addPic();
        }
      });
    view = finder.findRequiredView(source, R.id.house_image_view, "field 'houseImageView'");
    target.houseImageView = finder.castView(view, R.id.house_image_view, "field 'houseImageView'");
    view = finder.findRequiredView(source, R.id.house_image_parent_view, "field 'houseImageParentView' and method 'addPic'");
    target.houseImageParentView = finder.castView(view, R.id.house_image_parent_view, "field 'houseImageParentView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addPic();
        }
      });
    view = finder.findRequiredView(source, R.id.house_add_image_view, "field 'houseAddImageView'");
    target.houseAddImageView = finder.castView(view, R.id.house_add_image_view, "field 'houseAddImageView'");
    view = finder.findRequiredView(source, R.id.owner_say_voice, "field 'ownerSayVoice'");
    target.ownerSayVoice = finder.castView(view, R.id.owner_say_voice, "field 'ownerSayVoice'");
    view = finder.findRequiredView(source, R.id.voice_time_text, "field 'voiceTimeText'");
    target.voiceTimeText = finder.castView(view, R.id.voice_time_text, "field 'voiceTimeText'");
    view = finder.findRequiredView(source, R.id.owner_say_voice_view, "field 'ownerSayVoiceView'");
    target.ownerSayVoiceView = finder.castView(view, R.id.owner_say_voice_view, "field 'ownerSayVoiceView'");
    view = finder.findRequiredView(source, R.id.owner_say_view, "field 'ownerSayView' and method 'editHouseInfo'");
    target.ownerSayView = finder.castView(view, R.id.owner_say_view, "field 'ownerSayView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.editHouseInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.other_info_trip, "field 'otherInfoTrip'");
    target.otherInfoTrip = finder.castView(view, R.id.other_info_trip, "field 'otherInfoTrip'");
    view = finder.findRequiredView(source, R.id.other_info_text, "field 'otherInfoText'");
    target.otherInfoText = finder.castView(view, R.id.other_info_text, "field 'otherInfoText'");
    view = finder.findRequiredView(source, R.id.other_info_view, "field 'otherInfoView' and method 'editOtherInfo'");
    target.otherInfoView = finder.castView(view, R.id.other_info_view, "field 'otherInfoView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.editOtherInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.building_number_text, "field 'buildingNumberText'");
    target.buildingNumberText = finder.castView(view, R.id.building_number_text, "field 'buildingNumberText'");
    view = finder.findRequiredView(source, R.id.floor_number_text, "field 'floorNumberText'");
    target.floorNumberText = finder.castView(view, R.id.floor_number_text, "field 'floorNumberText'");
    view = finder.findRequiredView(source, R.id.house_type_text, "field 'houseTypeText'");
    target.houseTypeText = finder.castView(view, R.id.house_type_text, "field 'houseTypeText'");
    view = finder.findRequiredView(source, R.id.acreage_text, "field 'acreageText'");
    target.acreageText = finder.castView(view, R.id.acreage_text, "field 'acreageText'");
    view = finder.findRequiredView(source, R.id.orientation_text, "field 'orientationText'");
    target.orientationText = finder.castView(view, R.id.orientation_text, "field 'orientationText'");
    view = finder.findRequiredView(source, R.id.house_info_view, "field 'houseInfoView' and method 'editNormalInfo'");
    target.houseInfoView = finder.castView(view, R.id.house_info_view, "field 'houseInfoView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.editNormalInfo();
        }
      });
    // The delete and pause buttons get listeners even when the activity later hides them. A view
    // set to GONE cannot receive clicks, so hiding is enough to disable them.
    view = finder.findRequiredView(source, R.id.delete_button, "field 'deleteButton' and method 'deleteHouseInfo'");
    target.deleteButton = finder.castView(view, R.id.delete_button, "field 'deleteButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.deleteHouseInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.pause_button, "field 'pauseButton' and method 'pauseHouseInfo'");
    target.pauseButton = finder.castView(view, R.id.pause_button, "field 'pauseButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.pauseHouseInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.owner_say_hint_text, "field 'ownerSayHintText'");
    target.ownerSayHintText = finder.castView(view, R.id.owner_say_hint_text, "field 'ownerSayHintText'");
    view = finder.findRequiredView(source, R.id.owner_say_text, "field 'ownerSayText'");
    target.ownerSayText = finder.castView(view, R.id.owner_say_text, "field 'ownerSayText'");
  }

  /**
   * Nulls exactly the fields that inject assigned, so the activity no longer holds view
   * references. The click listeners stay on the views and still point at target.
   */
  @Override public void reset(T target) {
    target.frameView = null;
    target.addImageView = null;
    target.houseImageView = null;
    target.houseImageParentView = null;
    target.houseAddImageView = null;
    target.ownerSayVoice = null;
    target.voiceTimeText = null;
    target.ownerSayVoiceView = null;
    target.ownerSayView = null;
    target.otherInfoTrip = null;
    target.otherInfoText = null;
    target.otherInfoView = null;
    target.buildingNumberText = null;
    target.floorNumberText = null;
    target.houseTypeText = null;
    target.acreageText = null;
    target.orientationText = null;
    target.houseInfoView = null;
    target.deleteButton = null;
    target.pauseButton = null;
    target.ownerSayHintText = null;
    target.ownerSayText = null;
  }
}
