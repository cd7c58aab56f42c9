/*
 * Serializable value holding a point's resId, name and type, set through the constructor and
 * changeable through setters.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

/**
 * desc   : 选定点
 */
public class ChoosePointBean implements Serializable {
    private int resId;
    private String pointName;
    private int type;

    /**
     * The only constructor takes all three values, so no field is left at a default.
     */
    public ChoosePointBean(int resId, String pointName, int type) {
        this.resId = resId;
        this.pointName = pointName;
        this.type = type;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
