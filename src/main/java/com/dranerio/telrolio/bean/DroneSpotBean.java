/*
 * Holds one checked flag, false until set, with its getter and setter.
 */
package com.dranerio.telrolio.bean;

public class DroneSpotBean {

    boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
