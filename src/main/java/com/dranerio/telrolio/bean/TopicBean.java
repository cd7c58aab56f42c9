package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class TopicBean implements Serializable {
    private int id;
    private String name;
    private int postNum;
    public TopicBean() {
    }
    
    public TopicBean(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPostNum() {
        return postNum;
    }

    public void setPostNum(int postNum) {
        this.postNum = postNum;
    }
}
