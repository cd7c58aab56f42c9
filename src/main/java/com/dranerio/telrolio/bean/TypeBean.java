/*
 * Pairs a string id with a typeName string. Both stay null until set through their accessors.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class TypeBean implements Serializable {
    private String id;
    private String typeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
