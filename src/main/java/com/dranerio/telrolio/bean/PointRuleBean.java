/*
 * Holds one rule entry: a classify key and display name, two image strings and four int values.
 * Each is exposed by a getter/setter pair with no derived logic.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class PointRuleBean implements Serializable {
    private String classify;
    private String classifyName;
    /**
     * image and grayImg are independent strings, and nothing here chooses between them.
     */
    private String image;
    private String grayImg;
    /**
     * empirical and integration are whole-number ints that default to 0 when not set.
     */
    private int empirical;
    private int integration;
    /**
     * The setters take any int. Nothing keeps reachMinData at or below reachMaxData, so consumers
     * cannot assume an ordered range.
     */
    private int reachMinData;
    private int reachMaxData;

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGrayImg() {
        return grayImg;
    }

    public void setGrayImg(String grayImg) {
        this.grayImg = grayImg;
    }

    public int getEmpirical() {
        return empirical;
    }

    public void setEmpirical(int empirical) {
        this.empirical = empirical;
    }

    public int getIntegration() {
        return integration;
    }

    public void setIntegration(int integration) {
        this.integration = integration;
    }

    public int getReachMinData() {
        return reachMinData;
    }

    public void setReachMinData(int reachMinData) {
        this.reachMinData = reachMinData;
    }

    public int getReachMaxData() {
        return reachMaxData;
    }

    public void setReachMaxData(int reachMaxData) {
        this.reachMaxData = reachMaxData;
    }
}
