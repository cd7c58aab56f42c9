/*
 * Holds one visibility value as a boxed Integer, so an unset value is null and distinct from zero.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class CheckItemVisibility implements Serializable {
    private Integer visibility;

    public Integer getVisibility() {
        return visibility;
    }

    public void setVisibility(Integer visibility) {
        this.visibility = visibility;
    }
}
