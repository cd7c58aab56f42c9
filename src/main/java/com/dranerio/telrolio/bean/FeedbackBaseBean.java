/*
 * Holds three lists of TypeBean entries, deviceType, boatQuestion and mobulaQuestion, each reached
 * only through its own getter and setter. A list that was never set stays null, so readers must
 * allow for null.
 */
package com.dranerio.telrolio.bean;

import java.util.List;

public class FeedbackBaseBean {

    private List<TypeBean> deviceType;
    private List<TypeBean> boatQuestion;
    private List<TypeBean> mobulaQuestion;

    public List<TypeBean> getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(List<TypeBean> deviceType) {
        this.deviceType = deviceType;
    }

    public List<TypeBean> getBoatQuestion() {
        return boatQuestion;
    }

    public void setBoatQuestion(List<TypeBean> boatQuestion) {
        this.boatQuestion = boatQuestion;
    }

    public List<TypeBean> getMobulaQuestion() {
        return mobulaQuestion;
    }

    public void setMobulaQuestion(List<TypeBean> mobulaQuestion) {
        this.mobulaQuestion = mobulaQuestion;
    }

}
