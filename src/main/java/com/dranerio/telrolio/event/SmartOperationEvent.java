/*
 * Carries one string, stored in the type field and returned by getMessage.
 */
package com.dranerio.telrolio.event;

/**
 * desc   : Smart界面操作通知
 */
public class SmartOperationEvent {
    private String type;

    public SmartOperationEvent(String str) {
        this.type = str;
    }

    public String getMessage() {
        return type;
    }
}
