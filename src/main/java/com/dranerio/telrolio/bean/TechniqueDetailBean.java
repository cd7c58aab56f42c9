/*
 * Holds a method name, a detail string and a list of TagsBean, the same shape as RigDetailBean
 * with methodName in place of rigName.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

public class TechniqueDetailBean implements Serializable {
    private String methodName;
    private String detail;
    /**
     * getTags returns the list set by setTags itself, not a copy.
     */
    private List<TagsBean> tags;

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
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
