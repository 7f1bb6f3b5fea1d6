/*
 * Carries an evaluation summary: the average level as a float, plus the list of entries of the
 * type that EvaluateAdapter displays.
 */
package com.renrora.incubator.message;

import java.util.List;

public class EvaluateInfo {

    private float avgLevel;
    private List<EvaluateItem> evalList;

    public float getAvgLevel() {
        return avgLevel;
    }

    public void setAvgLevel(float avgLevel) {
        this.avgLevel = avgLevel;
    }

    public List<EvaluateItem> getEvalList() {
        return evalList;
    }

    public void setEvalList(List<EvaluateItem> evalList) {
        this.evalList = evalList;
    }
}
