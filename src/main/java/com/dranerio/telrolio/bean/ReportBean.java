package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class ReportBean implements Serializable {
    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
