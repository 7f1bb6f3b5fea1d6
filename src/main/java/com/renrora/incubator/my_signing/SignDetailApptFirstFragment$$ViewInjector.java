/*
 * Binds the first appointment step's views to the fragment's fields by resource id. It also routes
 * taps on the time text to selectTime and taps on the confirm button to confirm. inject runs when
 * the fragment calls ButterKnife.inject on its inflated layout, and only after that are the fields
 * usable. reset clears the same nine fields when the fragment's view is destroyed.
 */
package com.renrora.incubator.my_signing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

public class SignDetailApptFirstFragment$$ViewInjector<T extends SignDetailApptFirstFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView fails with the given description when the id is absent from the layout,
      // so every listed view must exist in the inflated layout; castView then assigns it to the
      // field's declared type.
      view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
      target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
      view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime' and method 'selectTime'");
      target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
      // The same view reference receives the listener; the debouncing wrapper suppresses rapid
      // repeat taps, so a quick double tap does not open two time dialogs.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.selectTime();
        }
      });
      view = finder.findRequiredView(source, R.id.txt_condition, "field 'txtCondition'");
      target.txtCondition = finder.castView(view, R.id.txt_condition, "field 'txtCondition'");
      view = finder.findRequiredView(source, R.id.txt_loan_number, "field 'txtLoanNumber'");
      target.txtLoanNumber = finder.castView(view, R.id.txt_loan_number, "field 'txtLoanNumber'");
      view = finder.findRequiredView(source, R.id.groupview, "field 'groupview'");
      target.groupview = finder.castView(view, R.id.groupview, "field 'groupview'");
      view = finder.findRequiredView(source, R.id.rg_loan, "field 'rgLoan'");
      target.rgLoan = finder.castView(view, R.id.rg_loan, "field 'rgLoan'");
      // The confirm button is debounced the same way, which keeps a double tap from running
      // validation and notifying the activity twice.
      view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirm'");
      target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.confirm();
        }
      });
      view = finder.findRequiredView(source, R.id.rb_isloan, "field 'rbIsloan'");
      target.rbIsloan = finder.castView(view, R.id.rb_isloan, "field 'rbIsloan'");
      view = finder.findRequiredView(source, R.id.rb_isloan2, "field 'rbIsloan2'");
      target.rbIsloan2 = finder.castView(view, R.id.rb_isloan2, "field 'rbIsloan2'");
    }

    /**
     * Mirrors inject field by field, so the fragment holds no view references once its view is
     * gone; any use of these fields after reset sees null.
     */
    @Override public void reset(T target) {
      target.txtName = null;
      target.txtTime = null;
      target.txtCondition = null;
      target.txtLoanNumber = null;
      target.groupview = null;
      target.rgLoan = null;
      target.btnConfirm = null;
      target.rbIsloan = null;
      target.rbIsloan2 = null;
    }
  }
