/*
 * Wraps the country list under one data field; getData returns null until setData has been called.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

public class AllCountryBean implements Serializable {
    private List<DiscoverCountryBean> data;

    public List<DiscoverCountryBean> getData() {
        return data;
    }

    public void setData(List<DiscoverCountryBean> data) {
        this.data = data;
    }
}
