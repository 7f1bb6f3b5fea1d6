/*
 * Single callback reporting a click on an item by its id.
 */
package com.renrora.incubator.my.activity;

public interface OnItemClickListener {
    void onItemClick(String id);
}
