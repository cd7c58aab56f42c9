package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class HookLineBean implements Serializable {
    private String name;
    private Object number;
    private String unit;
    public HookLineBean(String name, Object number, String unit) {
        this.name = name;
        this.number = number;
        this.unit = unit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getNumber() {
        return number;
    }

    public void setNumber(Object number) {
        this.number = number;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
