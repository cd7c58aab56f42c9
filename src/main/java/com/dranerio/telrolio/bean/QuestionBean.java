/*
 * Pairs an integer question id with a chosen option string.
 */
package com.dranerio.telrolio.bean;

public class QuestionBean {
    private int questionId;
    private String optionValue;

    public QuestionBean() {
    }

    public QuestionBean(int questionId, String optionValue) {
        this.questionId = questionId;
        this.optionValue = optionValue;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getOptionValue() {
        return optionValue;
    }

    /**
     * Null becomes an empty string here, but the two-argument constructor assigns directly, so a
     * null option can still be stored that way.
     */
    public void setOptionValue(String optionValue) {
        if (optionValue == null)
            this.optionValue = "";
        else
            this.optionValue = optionValue;
    }

    /**
     * Delegates to Object, which gives the class name and hash code rather than any field values.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
