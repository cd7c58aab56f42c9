/*
 * Result of a connection attempt: a success flag and a prompt string, which stay false and null
 * until set.
 */
package com.dranerio.telrolio.bean;

public class ConnectDroneBean {
    private boolean connectResult;
    private String prompt;

    public boolean isConnectResult() {
        return connectResult;
    }

    public void setConnectResult(boolean connectResult) {
        this.connectResult = connectResult;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }
}
