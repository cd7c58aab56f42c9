/*
 * Holds one access_token string, with accessors named after the field including its underscore.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class SmartTokenBean implements Serializable {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
