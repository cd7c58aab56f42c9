package com.dranerio.telrolio.base.mvvm;

/**
 * An event a ViewModel sends to its screen; action 3 is a failed load, with the request's tag
 * (action_type), the server code and message.
 */
public class BaseActionEvent {

    private final int action;
    private final String action_type;
    private final int code;
    private final String message;

    public BaseActionEvent(int action, String action_type, int code, String message) {
        this.action = action;
        this.action_type = action_type;
        this.code = code;
        this.message = message;
    }

    public int getAction() {
        return action;
    }

    public String getAction_type() {
        return action_type;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
