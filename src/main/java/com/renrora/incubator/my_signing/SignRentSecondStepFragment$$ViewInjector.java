package com.renrora.incubator.my_signing;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

public class SignRentSecondStepFragment$$ViewInjector<T extends com.renrora.incubator.my_signing.SignRentSecondStepFragment> implements ButterKnife.Injector<T>{

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field if the id is missing from the
    // layout. Every binding here is mandatory.
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_identity_number, "field 'txtIdentityNumber'");
    target.txtIdentityNumber = finder.castView(view, R.id.txt_identity_number, "field 'txtIdentityNumber'");
    view = finder.findRequiredView(source, R.id.txt_house_certificate, "field 'txtHouseCertificate' and method 'selectHouseCertType'");
    target.txtHouseCertificate = finder.castView(view, R.id.txt_house_certificate, "field 'txtHouseCertificate'");
    // ButterKnife's debouncing listener ignores further clicks until the next main-thread frame,
    // so a double tap does not open two dialogs or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.selectHouseCertType();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_certificate_number, "field 'txtCertificateNumber'");
    target.txtCertificateNumber = finder.castView(view, R.id.txt_certificate_number, "field 'txtCertificateNumber'");
    view = finder.findRequiredView(source, R.id.txt_house_addrs, "field 'txtHouseAddrs'");
    target.txtHouseAddrs = finder.castView(view, R.id.txt_house_addrs, "field 'txtHouseAddrs'");
    view = finder.findRequiredView(source, R.id.txt_fee_type, "field 'txtFeeType' and method 'selectFeeType'");
    target.txtFeeType = finder.castView(view, R.id.txt_fee_type, "field 'txtFeeType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.selectFeeType();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_warn, "field 'tvWarn'");
    target.tvWarn = finder.castView(view, R.id.tv_warn, "field 'tvWarn'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.view_btn, "field 'viewBtn'");
    target.viewBtn = finder.castView(view, R.id.view_btn, "field 'viewBtn'");
    view = finder.findRequiredView(source, R.id.txt_name_number, "field 'txtNameNumber'");
    target.txtNameNumber = finder.castView(view, R.id.txt_name_number, "field 'txtNameNumber'");
    view = finder.findRequiredView(source, R.id.view_certificate_number, "field 'viewCertificateNumber'");
    target.viewCertificateNumber = finder.castView(view, R.id.view_certificate_number, "field 'viewCertificateNumber'");
    view = finder.findRequiredView(source, R.id.view_name_number, "field 'viewNameNumber'");
    target.viewNameNumber = finder.castView(view, R.id.view_name_number, "field 'viewNameNumber'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'setCheckbox'");
    // The checkbox listener is bound here before updateView runs, so the fragment's own setChecked
    // calls reach setCheckbox. Unlike clicks, it is not debounced.
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
            CompoundButton p0,
            boolean p1
        ) {
          target.setCheckbox(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'seeContrct'");
    target.tvCheck = finder.castView(view, R.id.tv_check, "field 'tvCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.seeContrct();
      }
    });
    view = finder.findRequiredView(source, R.id.view_check, "field 'viewCheck'");
    target.viewCheck = finder.castView(view, R.id.view_check, "field 'viewCheck'");
    view = finder.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'refuse'");
    target.btnRefuse = finder.castView(view, R.id.btn_refuse, "field 'btnRefuse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.refuse();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'agree'");
    target.btnAgree = finder.castView(view, R.id.btn_agree, "field 'btnAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.agree();
      }
    });
    // Also bound as a field, though onCreateView looks the same view up locally for traversal.
    view = finder.findRequiredView(source, R.id.viewgroup, "field 'viewgroup'");
    target.viewgroup = finder.castView(view, R.id.viewgroup, "field 'viewgroup'");
  }

  /**
   * Only clears the fragment's references. Listeners stay attached to the old views, which are
   * dropped with the destroyed view hierarchy.
   */
  @Override public void reset(T target) {
    target.txtName = null;
    target.txtIdentityNumber = null;
    target.txtHouseCertificate = null;
    target.txtCertificateNumber = null;
    target.txtHouseAddrs = null;
    target.txtFeeType = null;
    target.tvWarn = null;
    target.btnSubmit = null;
    target.viewBtn = null;
    target.txtNameNumber = null;
    target.viewCertificateNumber = null;
    target.viewNameNumber = null;
    target.checkbox = null;
    target.tvCheck = null;
    target.viewCheck = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.viewgroup = null;
  }
}
