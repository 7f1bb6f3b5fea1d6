/*
 * Binds the fragment's layout views to its fields and connects their events to its handler
 * methods. inject looks up each id under the given source, casts the view into the matching field
 * on the target, and adds a listener that calls the target's method. Clickable ids get a debounced
 * click listener; the checkbox gets a checked-change listener. reset is the counterpart of inject:
 * it nulls every field inject assigned, so the target stops holding the views once its layout is
 * torn down.
 */
package com.renrora.incubator.my_signing;

import android.view.View;

import butterknife.ButterKnife;

import com.obrorex.house.R;

/**
 * Typed to SignRentFirstStepFragment or a subclass so it can write the fragment's package-visible
 * fields and call its package-visible handlers directly.
 */
public class SignRentFirstStepFragment$$ViewInjector<T extends com.renrora.incubator.my_signing.SignRentFirstStepFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the root searched for each id, and finder decides how that search is done. Every
   * lookup is required, so a layout missing any of these ids makes inject throw, and the fields
   * after that point stay unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The listeners call methods on target and never read
    // this variable, so reassigning it does not affect them.
    View view;
    // The quoted text is used only to name the binding in the error raised when the id is missing
    // or the cast fails.
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_identity_number, "field 'txtIdentityNumber'");
    target.txtIdentityNumber = finder.castView(view, R.id.txt_identity_number, "field 'txtIdentityNumber'");
    view = finder.findRequiredView(source, R.id.txt_rent_price, "field 'txtRentPrice'");
    target.txtRentPrice = finder.castView(view, R.id.txt_rent_price, "field 'txtRentPrice'");
    // When a view has both a field and a handler, the description names both, so a missing id also
    // reports the click binding that could not be made.
    view = finder.findRequiredView(source, R.id.txt_pledge_num, "field 'txtPledgeNum' and method 'setTxtPledgeNum'");
    target.txtPledgeNum = finder.castView(view, R.id.txt_pledge_num, "field 'txtPledgeNum'");
    // The debounced listener ignores a click that arrives before the previous click's re-enable
    // has been posted back to the main thread, so a fast double tap runs the handler once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // The clicked view is not passed on because the handler takes no parameters.
        target.setTxtPledgeNum();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_fu_num, "field 'txtFuNum' and method 'setTxtFuNum'");
    target.txtFuNum = finder.castView(view, R.id.txt_fu_num, "field 'txtFuNum'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.setTxtFuNum();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_year, "field 'txtYear'");
    target.txtYear = finder.castView(view, R.id.txt_year, "field 'txtYear'");
    view = finder.findRequiredView(source, R.id.txt_mouth, "field 'txtMouth'");
    target.txtMouth = finder.castView(view, R.id.txt_mouth, "field 'txtMouth'");
    view = finder.findRequiredView(source, R.id.txt_day, "field 'txtDay'");
    target.txtDay = finder.castView(view, R.id.txt_day, "field 'txtDay'");
    view = finder.findRequiredView(source, R.id.txt_year_all, "field 'txtYearAll'");
    target.txtYearAll = finder.castView(view, R.id.txt_year_all, "field 'txtYearAll'");
    view = finder.findRequiredView(source, R.id.txt_mouth_all, "field 'txtMouthAll'");
    target.txtMouthAll = finder.castView(view, R.id.txt_mouth_all, "field 'txtMouthAll'");
    view = finder.findRequiredView(source, R.id.img_warn, "field 'imgWarn' and method 'warn'");
    target.imgWarn = finder.castView(view, R.id.img_warn, "field 'imgWarn'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.warn();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_rent_date, "field 'txtRentDate' and method 'selectDate'");
    target.txtRentDate = finder.castView(view, R.id.txt_rent_date, "field 'txtRentDate'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.selectDate();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_purpose, "field 'txtPurpose'");
    target.txtPurpose = finder.castView(view, R.id.txt_purpose, "field 'txtPurpose'");
    view = finder.findRequiredView(source, R.id.txt_person_num, "field 'txtPersonNum'");
    target.txtPersonNum = finder.castView(view, R.id.txt_person_num, "field 'txtPersonNum'");
    view = finder.findRequiredView(source, R.id.txt_person_most_num, "field 'txtPersonMostNum'");
    target.txtPersonMostNum = finder.castView(view, R.id.txt_person_most_num, "field 'txtPersonMostNum'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'setCheckbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        // The checkbox and its new state are forwarded as they are, matching setCheckbox's
        // signature. This fires on every state change, including changes made in code through
        // setChecked.
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.setCheckbox(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'refuse'");
    target.btnRefuse = finder.castView(view, R.id.btn_refuse, "field 'btnRefuse'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.refuse();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'agree'");
    target.btnAgree = finder.castView(view, R.id.btn_agree, "field 'btnAgree'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.agree();
      }
    });
    // viewBtn and viewCheck are containers that are only shown or hidden, so they get no listener.
    view = finder.findRequiredView(source, R.id.view_btn, "field 'viewBtn'");
    target.viewBtn = finder.castView(view, R.id.view_btn, "field 'viewBtn'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'seeContrct'");
    target.tvCheck = finder.castView(view, R.id.tv_check, "field 'tvCheck'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.seeContrct();
      }
    });
    view = finder.findRequiredView(source, R.id.view_check, "field 'viewCheck'");
    target.viewCheck = finder.castView(view, R.id.view_check, "field 'viewCheck'");
  }

  /**
   * Clears exactly the fields that inject assigns. The listeners are not removed; only the
   * target's references to the views are dropped.
   */
  @Override public void reset(T target) {
    target.txtName = null;
    target.txtIdentityNumber = null;
    target.txtRentPrice = null;
    target.txtPledgeNum = null;
    target.txtFuNum = null;
    target.txtYear = null;
    target.txtMouth = null;
    target.txtDay = null;
    target.txtYearAll = null;
    target.txtMouthAll = null;
    target.imgWarn = null;
    target.txtRentDate = null;
    target.txtPurpose = null;
    target.txtPersonNum = null;
    target.txtPersonMostNum = null;
    target.checkbox = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.viewBtn = null;
    target.btnSubmit = null;
    target.tvCheck = null;
    target.viewCheck = null;
  }
}
