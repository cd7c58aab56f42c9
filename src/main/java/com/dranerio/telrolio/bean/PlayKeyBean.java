/*
 * Holds strings for a play auth value, a request id, a video region id and a title, plus a double
 * duration, all read and written through plain accessors.
 */
package com.dranerio.telrolio.bean;

import com.google.gson.annotations.SerializedName;

public class PlayKeyBean {
    /**
     * Gson binds the JSON key "VideoMeta.Title", which contains a dot and so cannot be a Java
     * field name, to the field below.
     */
    @SerializedName("VideoMeta.Title")
    private String _$VideoMetaTitle127;
    private String videoRegionId;

    public String getVideoRegionId() {
        return videoRegionId;
    }

    public void setVideoRegionId(String videoRegionId) {
        this.videoRegionId = videoRegionId;
    }

    public double getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(double videoDuration) {
        this.videoDuration = videoDuration;
    }

    private double videoDuration;

    /**
     * Under Gson's default identity naming, these capitalized field names match JSON keys with
     * exactly the same spelling.
     */
    private String PlayAuth;
    private String RequestId;

    public String get_$VideoMetaTitle127() {
        return _$VideoMetaTitle127;
    }

    public void set_$VideoMetaTitle127(String _$VideoMetaTitle127) {
        this._$VideoMetaTitle127 = _$VideoMetaTitle127;
    }


    public String getPlayAuth() {
        return PlayAuth;
    }

    public void setPlayAuth(String PlayAuth) {
        this.PlayAuth = PlayAuth;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

}
