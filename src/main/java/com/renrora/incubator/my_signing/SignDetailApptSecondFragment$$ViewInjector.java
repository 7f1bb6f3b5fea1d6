/*
 * Binds the second appointment step's two option buttons, their radio group, the container, the
 * change link and the confirm button to the fragment's fields. Taps on the change link go to
 * changeAnother, and taps on the confirm button go to confirm. inject runs from ButterKnife.inject
 * inside the fragment's onCreateView. reset nulls the same six fields when that view is destroyed.
 */
package com.renrora.incubator.my_signing;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

public class SignDetailApptSecondFragment$$ViewInjector<T extends SignDetailApptSecondFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // Each findRequiredView fails with its description when the id is missing, so all six views
      // must exist in the layout passed as source.
      view = finder.findRequiredView(source, R.id.rb_item1, "field 'rbItem1'");
      target.rbItem1 = finder.castView(view, R.id.rb_item1, "field 'rbItem1'");
      view = finder.findRequiredView(source, R.id.rb_item2, "field 'rbItem2'");
      target.rbItem2 = finder.castView(view, R.id.rb_item2, "field 'rbItem2'");
      view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'changeAnother'");
      target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
      // Change-link taps pass through a debouncing listener, so a rapid double tap does not start
      // two replacement requests.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.changeAnother();
        }
      });
      view = finder.findRequiredView(source, R.id.groupview, "field 'groupview'");
      target.groupview = finder.castView(view, R.id.groupview, "field 'groupview'");
      view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
      target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
      view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirm'");
      target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
      // Confirm taps are debounced too, preventing a double save and a double notification to the
      // activity.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.confirm();
        }
      });
    }

    /**
     * Clears every field inject set; the fragment's manually found agent widgets are not touched
     * here.
     */
    @Override public void reset(T target) {
      target.rbItem1 = null;
      target.rbItem2 = null;
      target.tvChange = null;
      target.groupview = null;
      target.radiogroup = null;
      target.btnConfirm = null;
    }
  }
