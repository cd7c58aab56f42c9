/*
 * Pairs an id string with a reason string. Both are null until their setters are called.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class ReportBean implements Serializable {
    private String id;
    private String reason;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
