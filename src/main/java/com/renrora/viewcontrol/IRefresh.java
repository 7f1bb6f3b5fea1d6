/*
 * Callback that view controls invoke to ask for their data to be loaded again.
 */
package com.renrora.viewcontrol;

public interface IRefresh {
	public void onRefresh();
}
