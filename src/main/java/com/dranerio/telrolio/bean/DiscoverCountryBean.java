/*
 * Holds a country's id and cname as strings; AllCountryBean carries a list of these.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class DiscoverCountryBean implements Serializable {
    private String id;
    private String cname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }
}
