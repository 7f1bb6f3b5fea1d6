/*
 * Binds the calculator activity's views and click handlers for ButterKnife. inject looks up each
 * required view by resource id in the source, casts it to the type of the matching activity field
 * and stores it there. It also attaches debouncing click listeners that call four handler methods
 * on the activity. reset clears every field that inject assigned, so the activity holds no view
 * references afterwards. The listeners stay on the views themselves. inject must run after the
 * layout is in place, because ButterKnife's findRequiredView throws when an id cannot be found.
 */
package com.renrora.incubator.my.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

public class HouseComputerActivity$$ViewInjector<T extends HouseComputerActivity> implements ButterKnife.Injector<T> {
  /**
   * One local view is reused for every lookup. Each quoted description names the field or method a
   * view feeds, and ButterKnife puts it in the message when a lookup or cast fails.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_item1, "field 'headItem1'");
    target.headItem1 = finder.castView(view, R.id.head_item1, "field 'headItem1'");
    view = finder.findRequiredView(source, R.id.head_item2, "field 'headItem2'");
    target.headItem2 = finder.castView(view, R.id.head_item2, "field 'headItem2'");
    view = finder.findRequiredView(source, R.id.head_item3, "field 'headItem3'");
    target.headItem3 = finder.castView(view, R.id.head_item3, "field 'headItem3'");
    view = finder.findRequiredView(source, R.id.rl_item3, "field 'rlItem3'");
    target.rlItem3 = finder.castView(view, R.id.rl_item3, "field 'rlItem3'");
    view = finder.findRequiredView(source, R.id.radiobtn_item1, "field 'radiobtnItem1'");
    target.radiobtnItem1 = finder.castView(view, R.id.radiobtn_item1, "field 'radiobtnItem1'");
    view = finder.findRequiredView(source, R.id.radiobtn_item2, "field 'radiobtnItem2'");
    target.radiobtnItem2 = finder.castView(view, R.id.radiobtn_item2, "field 'radiobtnItem2'");
    view = finder.findRequiredView(source, R.id.txt_house_price, "field 'txtHousePrice'");
    target.txtHousePrice = finder.castView(view, R.id.txt_house_price, "field 'txtHousePrice'");
    view = finder.findRequiredView(source, R.id.txt_down_payment_bili, "field 'txtDownPaymentBili'");
    target.txtDownPaymentBili = finder.castView(view, R.id.txt_down_payment_bili, "field 'txtDownPaymentBili'");
    view = finder.findRequiredView(source, R.id.txt_loan_sum, "field 'txtLoanSum'");
    target.txtLoanSum = finder.castView(view, R.id.txt_loan_sum, "field 'txtLoanSum'");
    view = finder.findRequiredView(source, R.id.txt_loan_gongjijin, "field 'txtLoanGongjijin'");
    target.txtLoanGongjijin = finder.castView(view, R.id.txt_loan_gongjijin, "field 'txtLoanGongjijin'");
    view = finder.findRequiredView(source, R.id.txt_loan_business, "field 'txtLoanBusiness'");
    target.txtLoanBusiness = finder.castView(view, R.id.txt_loan_business, "field 'txtLoanBusiness'");
    view = finder.findRequiredView(source, R.id.txt_loan_limit, "field 'txtLoanLimit'");
    target.txtLoanLimit = finder.castView(view, R.id.txt_loan_limit, "field 'txtLoanLimit'");
    view = finder.findRequiredView(source, R.id.txt_loan_lilv, "field 'txtLoanLilv'");
    target.txtLoanLilv = finder.castView(view, R.id.txt_loan_lilv, "field 'txtLoanLilv'");
    view = finder.findRequiredView(source, R.id.txt_repayment_sum, "field 'txtRepaymentSum'");
    target.txtRepaymentSum = finder.castView(view, R.id.txt_repayment_sum, "field 'txtRepaymentSum'");
    view = finder.findRequiredView(source, R.id.txt_loan_mouth, "field 'txtLoanMouth'");
    target.txtLoanMouth = finder.castView(view, R.id.txt_loan_mouth, "field 'txtLoanMouth'");
    view = finder.findRequiredView(source, R.id.txt_pay_interest, "field 'txtPayInterest'");
    target.txtPayInterest = finder.castView(view, R.id.txt_pay_interest, "field 'txtPayInterest'");
    view = finder.findRequiredView(source, R.id.txt_repayment_average, "field 'txtRepaymentAverage'");
    target.txtRepaymentAverage = finder.castView(view, R.id.txt_repayment_average, "field 'txtRepaymentAverage'");
    view = finder.findRequiredView(source, R.id.txt_payment_type, "field 'txtPaymentType'");
    target.txtPaymentType = finder.castView(view, R.id.txt_payment_type, "field 'txtPaymentType'");
    // This row both fills the mrllilv field and gets a click handler, so its description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.ll_loan_lilv, "field 'mrllilv' and method 'setloanLilv'");
    target.mrllilv = finder.castView(view, R.id.ll_loan_lilv, "field 'mrllilv'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // being handled, so a fast double tap calls setloanLilv once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.setloanLilv();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_mix, "field 'mllmix'");
    target.mllmix = finder.castView(view, R.id.ll_mix, "field 'mllmix'");
    // This row and the two after it get only handlers; the activity keeps no field for them.
    view = finder.findRequiredView(source, R.id.ll_down_payment_bili, "method 'setpaymentbili'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.setpaymentbili();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_loan_limit, "method 'setloanLimit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.setloanLimit();
        }
      });
    // computer reads whatever the activity's shared amount and rate fields hold at the moment of
    // the click.
    view = finder.findRequiredView(source, R.id.btn_computer, "method 'computer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.computer();
        }
      });
  }

  /**
   * Nulls the same twenty fields that inject set. The four click listeners are not removed here,
   * so they still point at the target.
   */
  @Override public void reset(T target) {
    target.headItem1 = null;
    target.headItem2 = null;
    target.headItem3 = null;
    target.rlItem3 = null;
    target.radiobtnItem1 = null;
    target.radiobtnItem2 = null;
    target.txtHousePrice = null;
    target.txtDownPaymentBili = null;
    target.txtLoanSum = null;
    target.txtLoanGongjijin = null;
    target.txtLoanBusiness = null;
    target.txtLoanLimit = null;
    target.txtLoanLilv = null;
    target.txtRepaymentSum = null;
    target.txtLoanMouth = null;
    target.txtPayInterest = null;
    target.txtRepaymentAverage = null;
    target.txtPaymentType = null;
    target.mrllilv = null;
    target.mllmix = null;
  }
}
