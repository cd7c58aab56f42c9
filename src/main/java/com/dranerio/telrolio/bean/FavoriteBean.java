package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class FavoriteBean implements Serializable {
    private String id;
    private String name;
    private int type;
    private int contentNum;
    public FavoriteBean() {
    }
    
    public FavoriteBean(String id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getContentNum() {
        return contentNum;
    }

    public void setContentNum(int contentNum) {
        this.contentNum = contentNum;
    }
}
