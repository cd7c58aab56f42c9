/*
 * Holds a bait's name, its descriptive text and a list of TagsBean tags. The list is kept by
 * reference, so changes made to it after setTags show through getTags.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

public class BaitDetailBean implements Serializable {
    private String baitName;
    private String detail;
    private List<TagsBean> tags;

    public String getBaitName() {
        return baitName;
    }

    public void setBaitName(String baitName) {
        this.baitName = baitName;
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
