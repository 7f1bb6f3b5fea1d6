/*
 * Tracks one selected view among the views that share this click listener. A click first passes an
 * optional veto check, then selects the clicked view and unselects the previous one. The forwarded
 * listener only hears clicks that change the selection, so repeat clicks on the current view stop
 * early.
 */
package com.renrora;

import android.view.View;

public class BaseRadioGroup implements View.OnClickListener
{
  public View mSelectView;
  private View.OnClickListener mListener;
  OnCheckCallBack onCheckCallBack;

  public View getCurrentView()
  {
    return this.mSelectView;
  }

  public void setListener(View.OnClickListener listener) { this.mListener = listener; }

  public BaseRadioGroup(OnCheckCallBack onCheckCallBack)
  {
    this.onCheckCallBack = onCheckCallBack;
  }

  public BaseRadioGroup()
  {
    this(null);
  }

  public void onClick(View view)
  {
    // When onCheck returns false, the click is dropped before selection, so neither the selection
    // nor the forwarded listener changes.
    if ((this.onCheckCallBack != null) && (!this.onCheckCallBack.onCheck(view))) {
      return;
    }
    if (selectView(view)) {
      return;
    }

    if (this.mListener != null)
      this.mListener.onClick(view);
  }

  // Returns true if the view was already selected
  public boolean selectView(View view)
  {
    boolean alreadySelected = false;
    if (view != this.mSelectView) {
      if (this.mSelectView != null)
        this.mSelectView.setSelected(false);
      view.setSelected(true);
      this.mSelectView = view;
    } else {
      alreadySelected = true;
    }
    return alreadySelected;
  }

  public static abstract interface OnCheckCallBack
  {
    public abstract boolean onCheck(View view);
  }
}
