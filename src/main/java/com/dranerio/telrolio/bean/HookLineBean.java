/*
 * Holds a name, a number and a unit. The constructor turns any numeric or other object into the
 * number text.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class HookLineBean implements Serializable {
    private String name;
    private String number;
    private String unit;

    /**
     * The only constructor accepts number as Object and stores String.valueOf of it, so 2.5
     * becomes "2.5" and 3 becomes "3". A null number stays null instead of becoming the text
     * "null". setNumber, by contrast, stores a String as given.
     */
    public HookLineBean(String name, Object number, String unit) {
        this.name = name;
        this.number = number == null ? null : String.valueOf(number);
        this.unit = unit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
