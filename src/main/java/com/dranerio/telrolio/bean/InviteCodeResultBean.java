/*
 * Serializable result holding an id and a list of IntegralTaskViewsBean entries.
 * getIntegralTaskViews returns the stored list as is, so it is null when never set.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

public class InviteCodeResultBean implements Serializable {

    private String id;
    private List<IntegralTaskViewsBean> integralTaskViews;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<IntegralTaskViewsBean> getIntegralTaskViews() {
        return integralTaskViews;
    }

    public void setIntegralTaskViews(List<IntegralTaskViewsBean> integralTaskViews) {
        this.integralTaskViews = integralTaskViews;
    }

}
