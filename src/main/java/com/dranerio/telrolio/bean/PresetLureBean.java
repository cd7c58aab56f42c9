/*
 * Holds four strings: an id, a name, a picture value and detail text. The class has only the
 * implicit no-argument constructor, so all four stay null until their setters run.
 */
package com.dranerio.telrolio.bean;

public class PresetLureBean {
    private String detail;
    private String lureId;
    private String lureName;
    private String pic;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getLureId() {
        return lureId;
    }

    public void setLureId(String lureId) {
        this.lureId = lureId;
    }

    public String getLureName() {
        return lureName;
    }

    public void setLureName(String lureName) {
        this.lureName = lureName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
