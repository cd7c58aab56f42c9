/*
 * Holds a single content string behind a plain getter and setter; the field itself is
 * package-private.
 */
package com.dranerio.telrolio.bean;

public class NoticeBean {
    String content;//内容

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
