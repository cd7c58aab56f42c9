/*
 * Holds a rig name, a detail string and a list of TagsBean.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

public class RigDetailBean implements Serializable {
    private String rigName;
    private String detail;
    /**
     * Stored by reference: getTags returns the very list passed to setTags, so edits through
     * either side show in both.
     */
    private List<TagsBean> tags;

    public String getRigName() {
        return rigName;
    }

    public void setRigName(String rigName) {
        this.rigName = rigName;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }
}
