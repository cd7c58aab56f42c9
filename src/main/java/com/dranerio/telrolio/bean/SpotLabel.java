/*
 * Holds one label: id, name, a separate customName, a url, an int isHot value and a check flag.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class SpotLabel implements Serializable {
    private String id;
    private String name;
    /**
     * Kept apart from name, and no accessor falls back from one to the other.
     */
    private String customName;
    private String url;
    /**
     * An int, not a boolean. getIsHot returns it as stored, or 0 when unset.
     */
    private int isHot;
    /**
     * A plain boolean defaulting to false, changed only through setCheck.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
