/*
 * Holds five strings for one image upload (ImageUploadAuth, ImageUploadAddress, ImageId, ImageUrl
 * and ImageRequestId), each with a plain getter and setter and each null until set.
 */
package com.dranerio.telrolio.bean;

public class ImageKeyBean {

    /**
     * The field names start with a capital letter, while the accessors use the usual getImageId
     * form, so field names and accessor-derived property names differ in case. The class does not
     * implement Serializable.
     */
    private String ImageUploadAuth;
    private String ImageUploadAddress;
    private String ImageId;
    private String ImageUrl;
    private String ImageRequestId;

    public String getImageUploadAuth() {
        return ImageUploadAuth;
    }

    public void setImageUploadAuth(String ImageUploadAuth) {
        this.ImageUploadAuth = ImageUploadAuth;
    }

    public String getImageUploadAddress() {
        return ImageUploadAddress;
    }

    public void setImageUploadAddress(String ImageUploadAddress) {
        this.ImageUploadAddress = ImageUploadAddress;
    }

    public String getImageId() {
        return ImageId;
    }

    public void setImageId(String ImageId) {
        this.ImageId = ImageId;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getImageRequestId() {
        return ImageRequestId;
    }

    public void setImageRequestId(String ImageRequestId) {
        this.ImageRequestId = ImageRequestId;
    }
}
