/*
 * Stores a life draft: its text, the image paths and three remark lists, each with a getter and
 * setter; DraftBean shows the text as the draft's content.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

public class DraftLifeBean implements Serializable {
    private String content;
    /**
     * Lists are stored and returned as given, not copied, so they may be null until set and a
     * caller's later changes show here.
     */
    private List<String> imgPathList;
    private List<String> remarkIdList;
    private List<String> remarkNameList;
    private List<String> originRemarkList;

    public List<String> getRemarkIdList() {
        return remarkIdList;
    }

    public void setRemarkIdList(List<String> remarkIdList) {
        this.remarkIdList = remarkIdList;
    }

    public List<String> getRemarkNameList() {
        return remarkNameList;
    }

    public void setRemarkNameList(List<String> remarkNameList) {
        this.remarkNameList = remarkNameList;
    }

    public List<String> getOriginRemarkList() {
        return originRemarkList;
    }

    public void setOriginRemarkList(List<String> originRemarkList) {
        this.originRemarkList = originRemarkList;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImgPathList() {
        return imgPathList;
    }

    public void setImgPathList(List<String> imgPathList) {
        this.imgPathList = imgPathList;
    }
}
