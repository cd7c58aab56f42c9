/*
 * Carries one message string set by the constructor and read through getMessage.
 */
package com.dranerio.telrolio.event;

public class PostLuraSuccessEvent {
    private String msg;
    public PostLuraSuccessEvent(String msg){
        this.msg = msg;
    }
    public String getMessage() {
        return msg;
    }
}
