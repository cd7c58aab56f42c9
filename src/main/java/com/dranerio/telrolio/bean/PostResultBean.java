/*
 * Carries a list of item id strings and a list of IntegralTaskViewsBean. Both are stored and
 * returned as the same list objects.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

public class PostResultBean implements Serializable {
    /**
     * Named itemId but holds a list. It is null until setItemId runs.
     */
    private List<String> itemId;
    private List<IntegralTaskViewsBean> integralTaskViews;

    public List<String> getItemId() {
        return itemId;
    }

    public void setItemId(List<String> itemId) {
        this.itemId = itemId;
    }

    public List<IntegralTaskViewsBean> getIntegralTaskViews() {
        return integralTaskViews;
    }

    public void setIntegralTaskViews(List<IntegralTaskViewsBean> integralTaskViews) {
        this.integralTaskViews = integralTaskViews;
    }
}
