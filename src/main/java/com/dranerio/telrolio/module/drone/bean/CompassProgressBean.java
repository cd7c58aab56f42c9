/*
 * A mutable label and state pair for one calibration row, so a list can update a row in place
 * through setState.
 */
package com.dranerio.telrolio.module.drone.bean;

/**
 * One row of the compass calibration list: 0 waiting, 1 running, 2 done, 3 failed.
 */
public class CompassProgressBean {
    private String stateName;
    private int state;

    public CompassProgressBean(String stateName, int state) {
        this.stateName = stateName;
        this.state = state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
