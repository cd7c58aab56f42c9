/*
 * Holds the data of a city's detail page: the cityLocationPic and cityPic strings, the cname and
 * the detail text, with plain getters and setters; each field is null until set.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class CityDetailBean implements Serializable {
    /**
     * Both pic fields are plain strings; nothing here checks their form.
     */
    private String cityLocationPic;
    private String cityPic;
    private String cname;
    private String detail;

    public String getCityLocationPic() {
        return cityLocationPic;
    }

    public void setCityLocationPic(String cityLocationPic) {
        this.cityLocationPic = cityLocationPic;
    }

    public String getCityPic() {
        return cityPic;
    }

    public void setCityPic(String cityPic) {
        this.cityPic = cityPic;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
