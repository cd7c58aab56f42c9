/*
 * Serializable record of a knot holding the strings knotid, knotName, detail, pic, smallKnotPic
 * and videoUrl, all of which start null. Every accessor reads or writes its field unchanged, and
 * the id accessors keep the lowercase spelling getKnotid and setKnotid.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class DiscoverKnotBean implements Serializable {
    private String detail;
    private String knotName;
    private String knotid;
    private String pic;
    private String videoUrl;
    /**
     * Separate from pic; neither is derived from the other.
     */
    private String  smallKnotPic;

    public String getSmallKnotPic() {
        return smallKnotPic;
    }

    public void setSmallKnotPic(String smallKnotPic) {
        this.smallKnotPic = smallKnotPic;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getKnotName() {
        return knotName;
    }

    public void setKnotName(String knotName) {
        this.knotName = knotName;
    }

    public String getKnotid() {
        return knotid;
    }

    public void setKnotid(String knotid) {
        this.knotid = knotid;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
