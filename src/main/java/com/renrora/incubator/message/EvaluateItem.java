/*
 * One evaluation entry with plain getters and setters. All four fields, time and score included,
 * are kept as strings, and EvaluateAdapter shows the content and the formatted time.
 */
package com.renrora.incubator.message;

public class EvaluateItem {

    private String evaluation_content;
    private String evaluationID;
    private String evaluation_time;
    /**
     * Held as text; nothing in this class parses it into a number.
     */
    private String score;

    public void setEvaluation_content(String evaluation_content) {
        this.evaluation_content = evaluation_content;
    }

    public void setEvaluationID(String evaluationID) {
        this.evaluationID = evaluationID;
    }

    public void setEvaluation_time(String evaluation_time) {
        this.evaluation_time = evaluation_time;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getEvaluation_content() {
        return evaluation_content;
    }

    public String getEvaluationID() {
        return evaluationID;
    }

    public String getEvaluation_time() {
        return evaluation_time;
    }

    public String getScore() {
        return score;
    }
}
