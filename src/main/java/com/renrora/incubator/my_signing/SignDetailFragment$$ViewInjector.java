/*
 * Connects a SignDetailFragment instance to its inflated layout through ButterKnife. inject finds
 * each of the fragment's eighteen view fields by resource id in source, casts the view to the
 * field's type and stores it. It also hooks the four tappable views (refuse, agree and the two
 * agent avatars) to the matching fragment methods. reset later clears those same eighteen fields.
 * The fragment calls inject right after inflating its layout and reset when its view is destroyed,
 * so the fields hold views only between those two calls.
 */
package com.renrora.incubator.my_signing;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

public class SignDetailFragment$$ViewInjector<T extends com.renrora.incubator.my_signing.SignDetailFragment> implements ButterKnife.Injector<T> {
  /**
   * Each required lookup throws an error naming the field (and method) from the description string
   * when the id is absent from source. A layout missing any of these ids therefore stops binding
   * at that id, and the later fields stay unset. The one local view is reused for every lookup, so
   * each listener must be attached before the next lookup overwrites it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_condition, "field 'txtCondition'");
    target.txtCondition = finder.castView(view, R.id.txt_condition, "field 'txtCondition'");
    view = finder.findRequiredView(source, R.id.txt_loan_state, "field 'txtLoanState'");
    target.txtLoanState = finder.castView(view, R.id.txt_loan_state, "field 'txtLoanState'");
    view = finder.findRequiredView(source, R.id.txt_loan_number, "field 'txtLoanNumber'");
    target.txtLoanNumber = finder.castView(view, R.id.txt_loan_number, "field 'txtLoanNumber'");
    // The listener goes on the found view, which is the same object just stored in btnRefuse. The
    // debouncing base class drops repeat taps that arrive before the main thread's next pass, so a
    // quick double tap calls refuse only once.
    view = finder.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'refuse'");
    target.btnRefuse = finder.castView(view, R.id.btn_refuse, "field 'btnRefuse'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.refuse();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'agree'");
    target.btnAgree = finder.castView(view, R.id.btn_agree, "field 'btnAgree'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.agree();
        }
      });
    view = finder.findRequiredView(source, R.id.view_btn, "field 'viewBtn'");
    target.viewBtn = finder.castView(view, R.id.view_btn, "field 'viewBtn'");
    // The avatar image is both a field and a click target; tapping it runs connectAgent1.
    view = finder.findRequiredView(source, R.id.agent_avater1, "field 'agentAvater1' and method 'connectAgent1'");
    target.agentAvater1 = finder.castView(view, R.id.agent_avater1, "field 'agentAvater1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.connectAgent1();
        }
      });
    view = finder.findRequiredView(source, R.id.agent_name1, "field 'agentName1'");
    target.agentName1 = finder.castView(view, R.id.agent_name1, "field 'agentName1'");
    view = finder.findRequiredView(source, R.id.agent_avater2, "field 'agentAvater2' and method 'connectAgent2'");
    target.agentAvater2 = finder.castView(view, R.id.agent_avater2, "field 'agentAvater2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.connectAgent2();
        }
      });
    view = finder.findRequiredView(source, R.id.agent_name2, "field 'agentName2'");
    target.agentName2 = finder.castView(view, R.id.agent_name2, "field 'agentName2'");
    view = finder.findRequiredView(source, R.id.view_agent, "field 'viewAgent'");
    target.viewAgent = finder.castView(view, R.id.view_agent, "field 'viewAgent'");
    view = finder.findRequiredView(source, R.id.groupview, "field 'groupview'");
    target.groupview = finder.castView(view, R.id.groupview, "field 'groupview'");
    view = finder.findRequiredView(source, R.id.ll_loan_nunber, "field 'llLoanNunber'");
    target.llLoanNunber = finder.castView(view, R.id.ll_loan_nunber, "field 'llLoanNunber'");
    view = finder.findRequiredView(source, R.id.ll_agent1, "field 'llAgent1'");
    target.llAgent1 = finder.castView(view, R.id.ll_agent1, "field 'llAgent1'");
    view = finder.findRequiredView(source, R.id.ll_agent2, "field 'llAgent2'");
    target.llAgent2 = finder.castView(view, R.id.ll_agent2, "field 'llAgent2'");
    view = finder.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse'");
    target.tvRefuse = finder.castView(view, R.id.tv_refuse, "field 'tvRefuse'");
  }

  /**
   * Drops every reference inject stored, so the fragment stops holding views once its view
   * hierarchy is gone; listeners set on those views are not removed here.
   */
  @Override public void reset(T target) {
    target.txtName = null;
    target.txtTime = null;
    target.txtCondition = null;
    target.txtLoanState = null;
    target.txtLoanNumber = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.viewBtn = null;
    target.agentAvater1 = null;
    target.agentName1 = null;
    target.agentAvater2 = null;
    target.agentName2 = null;
    target.viewAgent = null;
    target.groupview = null;
    target.llLoanNunber = null;
    target.llAgent1 = null;
    target.llAgent2 = null;
    target.tvRefuse = null;
  }
}
