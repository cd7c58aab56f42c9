/*
 * Wraps a single journeyId string, which is null until set.
 */
package com.dranerio.telrolio.bean;

public class CreateJourneyResultBean {

    private  String journeyId;

    public String getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }
}
