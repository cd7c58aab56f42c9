/*
 * A mutable serializable record of one medal: int type and classify codes, a classify name, a
 * normal image and a gray image, a long creation time, a min/max int pair and a customerModel
 * flag. Accessors read and write fields directly. Nothing relates medalMin to medalMax or
 * restricts type and classify to known values.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class MedalBean implements Serializable {
    private int type;
    private int classify;
    private String classifyName;
    private String image;
    /**
     * A second image string kept next to image. This class does not choose between the two.
     */
    private String grayImg;
    /**
     * A primitive long, so an unset time reads as 0 rather than null.
     */
    private long createDate;
    /**
     * The min/max pair is stored as given. A min larger than the max is accepted, since no check
     * runs.
     */
    private int medalMin;
    private int medalMax;
    /**
     * A primitive boolean that defaults to false. Its getter follows the isX form,
     * isCustomerModel.
     */
    private boolean customerModel;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getClassify() {
        return classify;
    }

    public void setClassify(int classify) {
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

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getMedalMin() {
        return medalMin;
    }

    public void setMedalMin(int medalMin) {
        this.medalMin = medalMin;
    }

    public int getMedalMax() {
        return medalMax;
    }

    public void setMedalMax(int medalMax) {
        this.medalMax = medalMax;
    }

    public boolean isCustomerModel() {
        return customerModel;
    }

    public void setCustomerModel(boolean customerModel) {
        this.customerModel = customerModel;
    }
}
