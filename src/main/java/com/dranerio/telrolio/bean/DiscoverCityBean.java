/*
 * Lists one city for discovery through its id, pid, cname, country and sortedName strings. No
 * field is derived from another here, so sortedName must be supplied and is not computed from
 * cname.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class DiscoverCityBean implements Serializable {
    private String id;
    /**
     * pid is held as given; nothing here links it to another bean.
     */
    private String pid;
    private String cname;
    private String country;
    private String sortedName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getSortedName() {
        return sortedName;
    }

    public void setSortedName(String sortedName) {
        this.sortedName = sortedName;
    }
}
