package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

public class InterestBean implements Serializable {
    private String interestType;
    private List<InterestsBean> interests;

    public String getInterestType() {
        return interestType;
    }

    public void setInterestType(String interestType) {
        this.interestType = interestType;
    }

    public List<InterestsBean> getInterests() {
        return interests;
    }

    public void setInterests(List<InterestsBean> interests) {
        this.interests = interests;
    }

    public static class InterestsBean implements Serializable {
    }
}
