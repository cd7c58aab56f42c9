/*
 * Describes one blog category through its featureId, featureName and pic strings, which all read
 * null until set; being Serializable it can be passed between components whole.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class BlogTypeBean implements Serializable {
    private String featureId;
    private String featureName;
    private String pic;

    public String getFeatureId() {
        return featureId;
    }

    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    public String getFeatureName() {
        return featureName;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
