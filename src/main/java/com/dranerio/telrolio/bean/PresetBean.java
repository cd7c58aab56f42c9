/*
 * Groups three id/name/url triples, one each for rig, bait and method, into one flat object. Every
 * field is an independent string with its own getter and setter.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class PresetBean implements Serializable {
    /**
     * Nothing ties the three fields of a triple together, so setting rigId leaves rigName and
     * rigUrl as they were.
     */
    private String rigId;
    private String rigName;
    private String rigUrl;
    private String baitId;
    private String baitName;
    /**
     * Each URL is stored as a raw string, with no parsing or format check on set.
     */
    private String baitUrl;
    /**
     * Any triple can be partly or wholly null, since all nine fields start as null.
     */
    private String methodId;
    private String methodName;
    private String methodUrl;

    public String getRigId() {
        return rigId;
    }

    public void setRigId(String rigId) {
        this.rigId = rigId;
    }

    public String getRigName() {
        return rigName;
    }

    public void setRigName(String rigName) {
        this.rigName = rigName;
    }

    public String getRigUrl() {
        return rigUrl;
    }

    public void setRigUrl(String rigUrl) {
        this.rigUrl = rigUrl;
    }

    public String getBaitId() {
        return baitId;
    }

    public void setBaitId(String baitId) {
        this.baitId = baitId;
    }

    public String getBaitName() {
        return baitName;
    }

    public void setBaitName(String baitName) {
        this.baitName = baitName;
    }

    public String getBaitUrl() {
        return baitUrl;
    }

    public void setBaitUrl(String baitUrl) {
        this.baitUrl = baitUrl;
    }

    public String getMethodId() {
        return methodId;
    }

    public void setMethodId(String methodId) {
        this.methodId = methodId;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodUrl() {
        return methodUrl;
    }

    public void setMethodUrl(String methodUrl) {
        this.methodUrl = methodUrl;
    }
}
