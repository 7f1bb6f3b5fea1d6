/*
 * Contract for a header bar split into left, center and right containers, each exposing its view
 * and accepting its own click listener.
 */
package com.renrora.title;

import android.view.View;

public interface BaseHeaderBar {
	public View getLeftViewContianer();
	public View getCenterViewContainer();
	public View getRightViewContainer();
	
	public void setLeftOnClickListner(View.OnClickListener listener);
	public void setRightOnClickListner(View.OnClickListener listener);
	public void setCenterOnClickListner(View.OnClickListener listener);

}
