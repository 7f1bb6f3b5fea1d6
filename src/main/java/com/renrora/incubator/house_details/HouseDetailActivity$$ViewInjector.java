/*
 * Connects each view field of HouseDetailActivity to the view with the matching id, attaches the
 * activity's click handlers, and can clear those fields again. inject handles the ids in one fixed
 * sequence. For each id it finds the view in source through the Finder, casts it to the field's
 * declared type and stores it on target. For views that also drive a method, it sets a
 * DebouncingOnClickListener that calls that method on the activity. reset nulls exactly the fields
 * inject filled, so the two methods stay paired: a field added to one has to be added to the
 * other.
 */
package com.renrora.incubator.house_details;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obrorex.house.R;

// Generated code from Butter Knife. Do not modify!
public class HouseDetailActivity$$ViewInjector<T extends com.renrora.incubator.house_details.HouseDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses the required form, so each of these ids must exist in whatever source holds.
   * If one is missing, an exception is thrown at that id and the fields after it in the sequence
   * stay unset. The quoted label is only the text for that exception, naming the field or method
   * that needed the view.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached right after its own lookup,
    // so it lands on the view just found and not on a later one.
    View view;
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = (ConvenientBanner) finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = (TextView) finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.appointments_type, "field 'appointmentsType'");
    target.appointmentsType = (TextView) finder.castView(view, R.id.appointments_type, "field 'appointmentsType'");
    // The five tag views become the values of tagmaps in getData, keyed by the hosueTags strings.
    // They must be bound before getData runs, which onCreate ensures by injecting first.
    view = finder.findRequiredView(source, R.id.tv_tag1, "field 'tvTag1'");
    target.tvTag1 = (TextView) finder.castView(view, R.id.tv_tag1, "field 'tvTag1'");
    view = finder.findRequiredView(source, R.id.tv_tag2, "field 'tvTag2'");
    target.tvTag2 = (TextView) finder.castView(view, R.id.tv_tag2, "field 'tvTag2'");
    view = finder.findRequiredView(source, R.id.tv_tag3, "field 'tvTag3'");
    target.tvTag3 = (TextView) finder.castView(view, R.id.tv_tag3, "field 'tvTag3'");
    view = finder.findRequiredView(source, R.id.tv_tag4, "field 'tvTag4'");
    target.tvTag4 = (TextView) finder.castView(view, R.id.tv_tag4, "field 'tvTag4'");
    view = finder.findRequiredView(source, R.id.tv_tag5, "field 'tvTag5'");
    target.tvTag5 = (TextView) finder.castView(view, R.id.tv_tag5, "field 'tvTag5'");
    view = finder.findRequiredView(source, R.id.ll_tag_list, "field 'llTagList'");
    target.llTagList = (LinearLayout) finder.castView(view, R.id.ll_tag_list, "field 'llTagList'");
    view = finder.findRequiredView(source, R.id.attention_image, "field 'attentionImage'");
    target.attentionImage = (ImageView) finder.castView(view, R.id.attention_image, "field 'attentionImage'");
    view = finder.findRequiredView(source, R.id.attention_text, "field 'attentionText'");
    target.attentionText = (TextView) finder.castView(view, R.id.attention_text, "field 'attentionText'");
    // When the label names both a field and a method, the same found view is stored in the field
    // and then receives the click listener that calls the method.
    view = finder.findRequiredView(source, R.id.attention_view, "field 'attentionView' and method 'concernHouse'");
    target.attentionView = (LinearLayout) finder.castView(view, R.id.attention_view, "field 'attentionView'");
    // The debouncing base class ignores a further click that arrives before the current one has
    // been handled on the main thread, so a quick double tap calls concernHouse once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // target is captured by the anonymous listener, which is why the parameter is declared
        // final. The clicked view is not forwarded because the handler takes no arguments.
        target.concernHouse();
      }
    });
    view = finder.findRequiredView(source, R.id.a, "field 'a'");
    target.a = (TextView) finder.castView(view, R.id.a, "field 'a'");
    view = finder.findRequiredView(source, R.id.txt_addrs, "field 'txtAddrs'");
    target.txtAddrs = (TextView) finder.castView(view, R.id.txt_addrs, "field 'txtAddrs'");
    // The two consult entries are RelativeLayouts acting as buttons. The cast type here has to
    // match both the field declaration in the activity and the element in the layout, or castView
    // fails.
    view = finder.findRequiredView(source, R.id.btn_consult_loan, "field 'btnConsultLoan' and method 'consult_loan'");
    target.btnConsultLoan = (RelativeLayout) finder.castView(view, R.id.btn_consult_loan, "field 'btnConsultLoan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.consult_loan();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_consult_trade, "field 'btnConsultTrade' and method 'consult_trade'");
    target.btnConsultTrade = (RelativeLayout) finder.castView(view, R.id.btn_consult_trade, "field 'btnConsultTrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.consult_trade();
      }
    });
    view = finder.findRequiredView(source, R.id.view_consult, "field 'viewConsult'");
    target.viewConsult = (LinearLayout) finder.castView(view, R.id.view_consult, "field 'viewConsult'");
    view = finder.findRequiredView(source, R.id.b, "field 'b'");
    target.b = (TextView) finder.castView(view, R.id.b, "field 'b'");
    view = finder.findRequiredView(source, R.id.txt_house_num, "field 'txtHouseNum'");
    target.txtHouseNum = (TextView) finder.castView(view, R.id.txt_house_num, "field 'txtHouseNum'");
    view = finder.findRequiredView(source, R.id.txt_house_area, "field 'txtHouseArea'");
    target.txtHouseArea = (TextView) finder.castView(view, R.id.txt_house_area, "field 'txtHouseArea'");
    view = finder.findRequiredView(source, R.id.txt_price_textway, "field 'txtPriceTextway'");
    target.txtPriceTextway = (TextView) finder.castView(view, R.id.txt_price_textway, "field 'txtPriceTextway'");
    view = finder.findRequiredView(source, R.id.txt_house_unit_price, "field 'txtHouseUnitPrice'");
    target.txtHouseUnitPrice = (TextView) finder.castView(view, R.id.txt_house_unit_price, "field 'txtHouseUnitPrice'");
    view = finder.findRequiredView(source, R.id.txt_house_taxtype, "field 'txtHouseTaxtype'");
    target.txtHouseTaxtype = (TextView) finder.castView(view, R.id.txt_house_taxtype, "field 'txtHouseTaxtype'");
    view = finder.findRequiredView(source, R.id.txt_house_type, "field 'txtHouseType'");
    target.txtHouseType = (TextView) finder.castView(view, R.id.txt_house_type, "field 'txtHouseType'");
    view = finder.findRequiredView(source, R.id.txt_house_floor, "field 'txtHouseFloor'");
    target.txtHouseFloor = (TextView) finder.castView(view, R.id.txt_house_floor, "field 'txtHouseFloor'");
    view = finder.findRequiredView(source, R.id.txt_house_orientation, "field 'txtHouseOrientation'");
    target.txtHouseOrientation = (TextView) finder.castView(view, R.id.txt_house_orientation, "field 'txtHouseOrientation'");
    view = finder.findRequiredView(source, R.id.txt_house_spruce, "field 'txtHouseSpruce'");
    target.txtHouseSpruce = (TextView) finder.castView(view, R.id.txt_house_spruce, "field 'txtHouseSpruce'");
    view = finder.findRequiredView(source, R.id.txt_floor_house_num, "field 'txtFloorHouseNum'");
    target.txtFloorHouseNum = (TextView) finder.castView(view, R.id.txt_floor_house_num, "field 'txtFloorHouseNum'");
    view = finder.findRequiredView(source, R.id.txt_stairs_num, "field 'txtStairsNum'");
    target.txtStairsNum = (TextView) finder.castView(view, R.id.txt_stairs_num, "field 'txtStairsNum'");
    view = finder.findRequiredView(source, R.id.txt_age_appliance, "field 'txtAgeAppliance'");
    target.txtAgeAppliance = (TextView) finder.castView(view, R.id.txt_age_appliance, "field 'txtAgeAppliance'");
    view = finder.findRequiredView(source, R.id.txt_appliance, "field 'txtAppliance'");
    target.txtAppliance = (TextView) finder.castView(view, R.id.txt_appliance, "field 'txtAppliance'");
    view = finder.findRequiredView(source, R.id.txt_type, "field 'txtType'");
    target.txtType = (TextView) finder.castView(view, R.id.txt_type, "field 'txtType'");
    view = finder.findRequiredView(source, R.id.txt_house_appointment, "field 'txtHouseAppointment'");
    target.txtHouseAppointment = (TextView) finder.castView(view, R.id.txt_house_appointment, "field 'txtHouseAppointment'");
    view = finder.findRequiredView(source, R.id.txt_house_appointment_supplement, "field 'txtHouseAppointmentSupplement'");
    target.txtHouseAppointmentSupplement = (TextView) finder.castView(view, R.id.txt_house_appointment_supplement, "field 'txtHouseAppointmentSupplement'");
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
    target.imgAvatar = (ImageView) finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.voice_image, "field 'voiceImage'");
    target.voiceImage = (ImageView) finder.castView(view, R.id.voice_image, "field 'voiceImage'");
    view = finder.findRequiredView(source, R.id.txt_house_profile, "field 'txtHouseProfile'");
    target.txtHouseProfile = (TextView) finder.castView(view, R.id.txt_house_profile, "field 'txtHouseProfile'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = (TextView) finder.castView(view, R.id.textView, "field 'textView'");
    // The rating bar is only a display: getData sets its value from the response and turns off its
    // clickability.
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'");
    target.ratingBar = (RatingBar) finder.castView(view, R.id.rating_bar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.c, "field 'c'");
    target.c = (TextView) finder.castView(view, R.id.c, "field 'c'");
    view = finder.findRequiredView(source, R.id.txt_look_num, "field 'txtLookNum'");
    target.txtLookNum = (TextView) finder.castView(view, R.id.txt_look_num, "field 'txtLookNum'");
    view = finder.findRequiredView(source, R.id.d, "field 'd'");
    target.d = (TextView) finder.castView(view, R.id.d, "field 'd'");
    view = finder.findRequiredView(source, R.id.txt_evaluate_num, "field 'txtEvaluateNum'");
    target.txtEvaluateNum = (TextView) finder.castView(view, R.id.txt_evaluate_num, "field 'txtEvaluateNum'");
    view = finder.findRequiredView(source, R.id.e, "field 'e'");
    target.e = (TextView) finder.castView(view, R.id.e, "field 'e'");
    view = finder.findRequiredView(source, R.id.txt_attention_num, "field 'txtAttentionNum'");
    target.txtAttentionNum = (TextView) finder.castView(view, R.id.txt_attention_num, "field 'txtAttentionNum'");
    view = finder.findRequiredView(source, R.id.txt_village_name2, "field 'txtVillageName2'");
    target.txtVillageName2 = (TextView) finder.castView(view, R.id.txt_village_name2, "field 'txtVillageName2'");
    view = finder.findRequiredView(source, R.id.village_attention_image, "field 'villageAttentionImage'");
    target.villageAttentionImage = (ImageView) finder.castView(view, R.id.village_attention_image, "field 'villageAttentionImage'");
    view = finder.findRequiredView(source, R.id.village_attention_text, "field 'villageAttentionText'");
    target.villageAttentionText = (TextView) finder.castView(view, R.id.village_attention_text, "field 'villageAttentionText'");
    // The follow-village control keeps its layout in the field, and clicks go to concernVillage,
    // which toggles the village follow state through its own request.
    view = finder.findRequiredView(source, R.id.village_attention_view, "field 'villageAttentionView' and method 'concernVillage'");
    target.villageAttentionView = (LinearLayout) finder.castView(view, R.id.village_attention_view, "field 'villageAttentionView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.concernVillage();
      }
    });
    // The whole village block is the click target for lookAtVillage, which opens the village page
    // with the villageID filled in by the detail response.
    view = finder.findRequiredView(source, R.id.linearlayout_detail, "field 'linearlayoutDetail' and method 'lookAtVillage'");
    target.linearlayoutDetail = (LinearLayout) finder.castView(view, R.id.linearlayout_detail, "field 'linearlayoutDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.lookAtVillage();
      }
    });
    view = finder.findRequiredView(source, R.id.framelayout_price_house, "field 'framelayoutPriceHouse'");
    target.framelayoutPriceHouse = (FrameLayout) finder.castView(view, R.id.framelayout_price_house, "field 'framelayoutPriceHouse'");
    view = finder.findRequiredView(source, R.id.m, "field 'm'");
    target.m = (TextView) finder.castView(view, R.id.m, "field 'm'");
    // Although the id says framelayout, the view is cast to LinearLayout because that is the
    // field's type. Clicks open the surroundings page through lookAtRim.
    view = finder.findRequiredView(source, R.id.framelayout_village_rim, "field 'framelayoutVillageRim' and method 'lookAtRim'");
    target.framelayoutVillageRim = (LinearLayout) finder.castView(view, R.id.framelayout_village_rim, "field 'framelayoutVillageRim'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.lookAtRim();
      }
    });
    // The activity also fetches this same id with findViewById in initOther and keeps it as
    // mMapView, so bmapView and mMapView refer to one MapView.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = (MapView) finder.castView(view, R.id.bmapView, "field 'bmapView'");
    view = finder.findRequiredView(source, R.id.ll_mapview, "field 'llMapview'");
    target.llMapview = (LinearLayout) finder.castView(view, R.id.ll_mapview, "field 'llMapview'");
    view = finder.findRequiredView(source, R.id.txt_village_name, "field 'txtVillageName'");
    target.txtVillageName = (TextView) finder.castView(view, R.id.txt_village_name, "field 'txtVillageName'");
    view = finder.findRequiredView(source, R.id.framelayout_recommend, "field 'framelayoutRecommend'");
    target.framelayoutRecommend = (FrameLayout) finder.castView(view, R.id.framelayout_recommend, "field 'framelayoutRecommend'");
    // onStart and the delayed task in initOther both scroll this view back to the top.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // bottomLine is declared as a plain View, so the found view is assigned directly with no
    // castView step.
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = view;
    // btn_connect here and tv_connect further down both forward to connectOwner, and
    // btn_appointment and tv_appointment both forward to appointmentHouse. Each view gets its own
    // listener instance.
    view = finder.findRequiredView(source, R.id.btn_connect, "field 'btnConnect' and method 'connectOwner'");
    target.btnConnect = (Button) finder.castView(view, R.id.btn_connect, "field 'btnConnect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.connectOwner();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_appointment, "field 'btnAppointment' and method 'appointmentHouse'");
    target.btnAppointment = (Button) finder.castView(view, R.id.btn_appointment, "field 'btnAppointment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.appointmentHouse();
      }
    });
    // rlButton and llButton are the two alternative bottom bars that refreshBottomView switches
    // between.
    view = finder.findRequiredView(source, R.id.rl_button, "field 'rlButton'");
    target.rlButton = (RelativeLayout) finder.castView(view, R.id.rl_button, "field 'rlButton'");
    view = finder.findRequiredView(source, R.id.tv_connect, "field 'tvConnect' and method 'connectOwner'");
    target.tvConnect = (TextView) finder.castView(view, R.id.tv_connect, "field 'tvConnect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.connectOwner();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_appointment, "field 'tvAppointment' and method 'appointmentHouse'");
    target.tvAppointment = (TextView) finder.castView(view, R.id.tv_appointment, "field 'tvAppointment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.appointmentHouse();
      }
    });
    // tvMark leads to markRead, which asks for confirmation before reporting the viewing as
    // finished.
    view = finder.findRequiredView(source, R.id.tv_mark, "field 'tvMark' and method 'markRead'");
    target.tvMark = (TextView) finder.castView(view, R.id.tv_mark, "field 'tvMark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.markRead();
      }
    });
    // tvSigning leads to signing, which opens the sale or rent signing screen depending on the
    // activity's frg_type.
    view = finder.findRequiredView(source, R.id.tv_signing, "field 'tvSigning' and method 'signing'");
    target.tvSigning = (TextView) finder.castView(view, R.id.tv_signing, "field 'tvSigning'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.signing();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_button, "field 'llButton'");
    target.llButton = (LinearLayout) finder.castView(view, R.id.ll_button, "field 'llButton'");
    view = finder.findRequiredView(source, R.id.view_signing, "field 'viewSigning'");
    target.viewSigning = (TextView) finder.castView(view, R.id.view_signing, "field 'viewSigning'");
    // target.view is the activity's RelativeLayout field with id view, unrelated to the local
    // variable view used for every lookup here. getData hands it to SimpleViewControl together
    // with its parent.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = (RelativeLayout) finder.castView(view, R.id.view, "field 'view'");
    view = finder.findRequiredView(source, R.id.defaultImageview, "field 'defaultImageview'");
    target.defaultImageview = (ImageView) finder.castView(view, R.id.defaultImageview, "field 'defaultImageview'");
    view = finder.findRequiredView(source, R.id.txt_plate, "field 'txtPlate'");
    target.txtPlate = (TextView) finder.castView(view, R.id.txt_plate, "field 'txtPlate'");
    // The layout id mapView is bound to the ImageView field dmapView, while the MapView comes from
    // bmapView above. Swapping the two would make castView fail.
    view = finder.findRequiredView(source, R.id.mapView, "field 'dmapView'");
    target.dmapView = (ImageView) finder.castView(view, R.id.mapView, "field 'dmapView'");
  }

  /**
   * Reverses inject by nulling each field it assigned, so the activity drops its references to the
   * views. The click listeners set during inject stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.convenientBanner = null;
    target.txtPrice = null;
    target.appointmentsType = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;
    target.tvTag4 = null;
    target.tvTag5 = null;
    target.llTagList = null;
    target.attentionImage = null;
    target.attentionText = null;
    target.attentionView = null;
    target.a = null;
    target.txtAddrs = null;
    target.btnConsultLoan = null;
    target.btnConsultTrade = null;
    target.viewConsult = null;
    target.b = null;
    target.txtHouseNum = null;
    target.txtHouseArea = null;
    target.txtPriceTextway = null;
    target.txtHouseUnitPrice = null;
    target.txtHouseTaxtype = null;
    target.txtHouseType = null;
    target.txtHouseFloor = null;
    target.txtHouseOrientation = null;
    target.txtHouseSpruce = null;
    target.txtFloorHouseNum = null;
    target.txtStairsNum = null;
    target.txtAgeAppliance = null;
    target.txtAppliance = null;
    target.txtType = null;
    target.txtHouseAppointment = null;
    target.txtHouseAppointmentSupplement = null;
    target.imgAvatar = null;
    target.voiceImage = null;
    target.txtHouseProfile = null;
    target.textView = null;
    target.ratingBar = null;
    target.c = null;
    target.txtLookNum = null;
    target.d = null;
    target.txtEvaluateNum = null;
    target.e = null;
    target.txtAttentionNum = null;
    target.txtVillageName2 = null;
    target.villageAttentionImage = null;
    target.villageAttentionText = null;
    target.villageAttentionView = null;
    target.linearlayoutDetail = null;
    target.framelayoutPriceHouse = null;
    target.m = null;
    target.framelayoutVillageRim = null;
    target.bmapView = null;
    target.llMapview = null;
    target.txtVillageName = null;
    target.framelayoutRecommend = null;
    target.scrollView = null;
    target.bottomLine = null;
    target.btnConnect = null;
    target.btnAppointment = null;
    target.rlButton = null;
    target.tvConnect = null;
    target.tvAppointment = null;
    target.tvMark = null;
    target.tvSigning = null;
    target.llButton = null;
    target.viewSigning = null;
    target.view = null;
    target.defaultImageview = null;
    target.txtPlate = null;
    target.dmapView = null;
  }
}
