/*
 * Carries the index of the main page to switch to, plus an optional Bundle for that page that
 * stays null until setBundle is called.
 */
package com.renrora.incubator.event;

import android.os.Bundle;

public class MainActivityChangeEvent {

	Bundle bundle ; // 该数据包含主页面需要的部分数据。
	int changeIndex ; // 表示需要切换到了哪个页面。
	public MainActivityChangeEvent(int changeIndex) {
		super();
		this.changeIndex = changeIndex;
	}
	public Bundle getBundle() {
		return bundle;
	}
	public void setBundle(Bundle bundle) {
		this.bundle = bundle;
	}
	public int getChangeIndex() {
		return changeIndex;
	}
	public void setChangeIndex(int changeIndex) {
		this.changeIndex = changeIndex;
	}

}
