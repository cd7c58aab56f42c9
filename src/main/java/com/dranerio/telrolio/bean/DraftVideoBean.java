/*
 * Stores a video draft: video and thumbnail paths, fish kind, text and the same three remark lists
 * as the other draft beans, with getters and setters only and no derived values.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

public class DraftVideoBean implements Serializable {
    /**
     * Lists are stored and returned as given, so they are null until set and may be shared with
     * the caller.
     */
    private List<String> remarkIdList;
    private List<String> remarkNameList;
    private List<String> originRemarkList;
    private FishKindBean fishKindBean;
    /**
     * Paths are plain strings; this class does not check that the files exist.
     */
    private String videoPath;

    private String thumbPath;

    private String content;

    public FishKindBean getFishKindBean() {
        return fishKindBean;
    }

    public void setFishKindBean(FishKindBean fishKindBean) {
        this.fishKindBean = fishKindBean;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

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
}
