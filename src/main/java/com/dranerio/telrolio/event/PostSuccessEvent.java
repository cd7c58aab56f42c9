/*
 * Holds one message string, set only by the constructor and never replaced.
 */
package com.dranerio.telrolio.event;

public class PostSuccessEvent {
   private String msg;
    public PostSuccessEvent(String msg){
        this.msg = msg;
    }
    public String getMessage() {
        return msg;
    }
}
