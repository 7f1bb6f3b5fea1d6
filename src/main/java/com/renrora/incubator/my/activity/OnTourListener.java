/*
 * Row actions MyPlanActivity receives from its adapter: complete, cancel, update, not complete and
 * evaluate, with ids and a position or type.
 */
package com.renrora.incubator.my.activity;

public interface OnTourListener {
    void OnComplete(String id, String schid, int i);

    void OnCancel(String schid, int position, boolean isOver);

    void OnUpdate();

    void OnUnComplete(String id, String schid, int i);

    void OnEvaluate(String houseid, String id, int type);
}
