/*
 * Binds the filter dialog's views and click handlers through ButterKnife. inject looks up each
 * view id with the Finder, casts it to the field's type and stores it on the target. It also
 * routes taps on the clean, cancel and confirm buttons to the dialog's clean, cancelFilter and
 * confirmFilter methods. reset sets all fourteen view fields back to null.
 */
package com.renrora.incubator.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;
import com.renrora.view.SeekBarPressure;

/**
 * The bound type parameter lets the same injector fill the fields of FilterDialog or any subclass
 * of it.
 */
public class FilterDialog$$ViewInjector<T extends com.renrora.incubator.dialog.FilterDialog> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView fails with the quoted description when the id is missing from source, so the
   * layout must contain every id looked up here.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_clean, "field 'btnClean' and method 'clean'");
    target.btnClean = finder.castView(view, R.id.btn_clean, "field 'btnClean'");
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled, so a double tap runs clean only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clean();
      }
    });
    // This id comes from the io.rong.imkit R class rather than the app's R, so the layout's cancel
    // button must use that library's btn_cancel id.
    view = finder.findRequiredView(source, io.rong.imkit.R.id.btn_cancel, "field 'btnCancel' and method 'cancelFilter'");
    target.btnCancel = finder.castView(view, io.rong.imkit.R.id.btn_cancel, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.cancelFilter();
      }
    });
    view = finder.findRequiredView(source, R.id.head_item1, "field 'headItem1'");
    target.headItem1 = finder.castView(view, R.id.head_item1, "field 'headItem1'");
    view = finder.findRequiredView(source, R.id.head_item2, "field 'headItem2'");
    target.headItem2 = finder.castView(view, R.id.head_item2, "field 'headItem2'");
    view = finder.findRequiredView(source, R.id.seekBar_tg1, "field 'seekBarTg1'");
    target.seekBarTg1 = finder.castView(view, R.id.seekBar_tg1, "field 'seekBarTg1'");
    view = finder.findRequiredView(source, R.id.box_item0, "field 'boxItem0'");
    target.boxItem0 = finder.castView(view, R.id.box_item0, "field 'boxItem0'");
    view = finder.findRequiredView(source, R.id.box_item1, "field 'boxItem1'");
    target.boxItem1 = finder.castView(view, R.id.box_item1, "field 'boxItem1'");
    view = finder.findRequiredView(source, R.id.box_item2, "field 'boxItem2'");
    target.boxItem2 = finder.castView(view, R.id.box_item2, "field 'boxItem2'");
    view = finder.findRequiredView(source, R.id.box_item3, "field 'boxItem3'");
    target.boxItem3 = finder.castView(view, R.id.box_item3, "field 'boxItem3'");
    view = finder.findRequiredView(source, R.id.box_item4, "field 'boxItem4'");
    target.boxItem4 = finder.castView(view, R.id.box_item4, "field 'boxItem4'");
    view = finder.findRequiredView(source, R.id.box_item5, "field 'boxItem5'");
    target.boxItem5 = finder.castView(view, R.id.box_item5, "field 'boxItem5'");
    view = finder.findRequiredView(source, R.id.seekBar_tg2, "field 'seekBarTg2'");
    target.seekBarTg2 = finder.castView(view, R.id.seekBar_tg2, "field 'seekBarTg2'");
    // Confirm is bound here, but FilterDialog.setOnConfirmListener replaces this listener if it is
    // called later.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirmFilter'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.confirmFilter();
      }
    });
    // The price-unit label must be bound by the time the dialog's constructor returns, because
    // setPriceUnit writes to it directly.
    view = finder.findRequiredView(source, R.id.txt_price_unit, "field 'txtPriceUnit'");
    target.txtPriceUnit = finder.castView(view, R.id.txt_price_unit, "field 'txtPriceUnit'");
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.btnClean = null;
    target.btnCancel = null;
    target.headItem1 = null;
    target.headItem2 = null;
    target.seekBarTg1 = null;
    target.boxItem0 = null;
    target.boxItem1 = null;
    target.boxItem2 = null;
    target.boxItem3 = null;
    target.boxItem4 = null;
    target.boxItem5 = null;
    target.seekBarTg2 = null;
    target.btnConfirm = null;
    target.txtPriceUnit = null;
  }
}
