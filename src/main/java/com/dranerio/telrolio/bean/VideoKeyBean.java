/*
 * Carries four string values for one video upload (an id, a request id, an upload address and an
 * upload auth value), each behind a getter and setter that simply read or write the field.
 */
package com.dranerio.telrolio.bean;

public class VideoKeyBean {
    /**
     * Field names start with a capital letter, yet the accessors still use the getX/setX form.
     */
    private String VideoId;
    private String VideoRequestId;
    private String VideoUploadAddress;
    private String VideoUploadAuth;

    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String VideoId) {
        this.VideoId = VideoId;
    }

    public String getVideoRequestId() {
        return VideoRequestId;
    }

    public void setVideoRequestId(String VideoRequestId) {
        this.VideoRequestId = VideoRequestId;
    }

    public String getVideoUploadAddress() {
        return VideoUploadAddress;
    }

    public void setVideoUploadAddress(String VideoUploadAddress) {
        this.VideoUploadAddress = VideoUploadAddress;
    }

    public String getVideoUploadAuth() {
        return VideoUploadAuth;
    }

    public void setVideoUploadAuth(String VideoUploadAuth) {
        this.VideoUploadAuth = VideoUploadAuth;
    }
}
