/*
 * Callbacks for an item click with a flag, a check with state, a cancel and a time update.
 */
package com.renrora.incubator.my.activity;

public interface OnSignListener {
    void OnItemClicked(String id, int flag);

    void OnCheck(int state, int i, String id);

    void OnCancel(String id, int i);

    void OnUpdateTime(String time);
}
