/*
 * Binds the image-detail screen's confirm button, progress bar and image view to the activity's
 * fields, and sends confirm-button clicks to setCover. reset clears the same three fields, so the
 * activity holds no views after unbinding.
 */
package com.renrora.incubator.entrust.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

public class HouseImageDetailActivity$$ViewInjector<T extends com.renrora.incubator.entrust.activity.HouseImageDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so each of the
    // three ids must exist in the activity's content view.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'setCover'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // The debouncing listener ignores taps that arrive before the next frame after a handled one,
    // so setCover, which finishes the activity, runs once per quick burst.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setCover();
        }
      });
    view = finder.findRequiredView(source, R.id.normal_image, "field 'normalImage'");
    target.normalImage = finder.castView(view, R.id.normal_image, "field 'normalImage'");
    view = finder.findRequiredView(source, R.id.frsco_img, "field 'frscoImg'");
    target.frscoImg = finder.castView(view, R.id.frsco_img, "field 'frscoImg'");
  }

  @Override public void reset(T target) {
    target.btnConfirm = null;
    target.normalImage = null;
    target.frscoImg = null;
  }
}
