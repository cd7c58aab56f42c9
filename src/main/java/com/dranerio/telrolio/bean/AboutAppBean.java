/*
 * Carries the text and contact fields of the about page (detail, mail box, phone, web site) as
 * plain strings with getters and setters; any field never set reads back as null, and being
 * Serializable it can be written into a Bundle or Intent.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class AboutAppBean implements Serializable {
    private String detail;
    private String mailBox;
    private String phone;
    private String webSite;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getMailBox() {
        return mailBox;
    }

    public void setMailBox(String mailBox) {
        this.mailBox = mailBox;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }
}
