/*
 * Callback that receives the item whose list row was clicked.
 */
package com.renrora.incubator.entrust.bean;

public interface OnAdapterClickListener<T> {
    void onAdapterClick(T t);
}
