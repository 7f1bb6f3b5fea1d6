/*
 * Binds the views of EditHouseInfoActivity's layout to its fields and wires two click handlers,
 * following Butter Knife's injector contract. inject looks up each required view by id from source
 * through the finder, casts it to the field's widget type and stores it on the target. reset
 * clears those same eight fields to null. The description strings name the field, and the method
 * where there is one, so that a missing or wrongly typed view can be reported by name.
 */
package com.renrora.incubator.entrust.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

public class EditHouseInfoActivity$$ViewInjector<T extends EditHouseInfoActivity> implements ButterKnife.Injector<T> {
  /**
   * A click listener is attached to the view object currently held in `view`, so it must be set
   * before `view` is reassigned by the next lookup. Only owner_say_voice and save_button get
   * listeners: they route to playVoice and save.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.owner_say_voice, "field 'ownerSayVoice' and method 'playVoice'");
    target.ownerSayVoice = (FrameLayout) finder.castView(view, R.id.owner_say_voice, "field 'ownerSayVoice'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on the voice
    // block does not toggle playback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.playVoice();
      }
    });
    view = finder.findRequiredView(source, R.id.voice_time_text, "field 'voiceTimeText'");
    target.voiceTimeText = (TextView) finder.castView(view, R.id.voice_time_text, "field 'voiceTimeText'");
    view = finder.findRequiredView(source, R.id.owner_say_voice_view, "field 'ownerSayVoiceView'");
    target.ownerSayVoiceView = (LinearLayout) finder.castView(view, R.id.owner_say_voice_view, "field 'ownerSayVoiceView'");
    view = finder.findRequiredView(source, R.id.voice_recoder_view, "field 'voiceRecoderView'");
    target.voiceRecoderView = (LinearLayout) finder.castView(view, R.id.voice_recoder_view, "field 'voiceRecoderView'");
    view = finder.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'save'");
    target.saveButton = (Button) finder.castView(view, R.id.save_button, "field 'saveButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.save();
      }
    });
    view = finder.findRequiredView(source, R.id.house_info_edit, "field 'houseInfoEdit'");
    target.houseInfoEdit = (EditText) finder.castView(view, R.id.house_info_edit, "field 'houseInfoEdit'");
    view = finder.findRequiredView(source, R.id.voice_text, "field 'voiceText'");
    target.voiceText = (TextView) finder.castView(view, R.id.voice_text, "field 'voiceText'");
    view = finder.findRequiredView(source, R.id.voice_icon_image, "field 'voiceIconImage'");
    target.voiceIconImage = (ImageView) finder.castView(view, R.id.voice_icon_image, "field 'voiceIconImage'");
  }

  /**
   * Nulls exactly the fields that inject filled, so the activity keeps no view references after
   * unbinding. The click listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.ownerSayVoice = null;
    target.voiceTimeText = null;
    target.ownerSayVoiceView = null;
    target.voiceRecoderView = null;
    target.saveButton = null;
    target.houseInfoEdit = null;
    target.voiceText = null;
    target.voiceIconImage = null;
  }
}
