/*
 * Pairs a parent id with a picture URL string. Both are plain strings that stay null until set.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class ParentPicture implements Serializable {
    private String parentId;
    private String picUrl;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
