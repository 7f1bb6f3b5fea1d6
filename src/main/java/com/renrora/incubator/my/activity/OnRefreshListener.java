/*
 * Declares a single no-argument callback, onRefresh, with no return value.
 */
package com.renrora.incubator.my.activity;

public interface OnRefreshListener {
    void onRefresh();
}
