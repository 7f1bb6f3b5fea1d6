/*
 * Checks a chosen reason id plus optional text: id 0 gets the choose-a-reason tip, id 3 also needs
 * non-empty evaluate text, and any other id passes.
 */
package com.renrora.incubator.requestcheck;

import android.text.TextUtils;

/**
 * 未成交看房原因检测
 */
public class UndoCheck implements RequestCheckable {

    int checkedid;
    String evaluate;

    public UndoCheck(int checkedid, String evaluate) {
        this.checkedid = checkedid;
        this.evaluate = evaluate;
    }


    @Override
    public String getCheckInfo() {
        String info = null;
        if (checkedid == 0) {
            info = "请选择你未完成看房的原因！";
        } else if (checkedid == 3 && TextUtils.isEmpty(evaluate)) {
            info = "请输入你未完成看房的原因！";
        }
        return info;
    }
}
