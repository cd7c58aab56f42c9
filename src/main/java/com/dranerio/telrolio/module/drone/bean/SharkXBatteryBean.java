/*
 * Holds a voltage, an isrtl flag and a rolling window of the five most recent integer readings.
 */
package com.dranerio.telrolio.module.drone.bean;

import java.util.ArrayList;
import java.util.List;

public class SharkXBatteryBean {
    private int voltage;
    private boolean isrtl = false;
    private List<Integer> integerList = new ArrayList<>();

    public int getVoltage() {
        return voltage;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    public List<Integer> getIntegerList() {
        return integerList;
    }

    //获取Rtl
    public boolean isIsrtl() {
        return isrtl;
    }

    //设置Rtl
    public void setIsrtl(boolean isrtl) {
        this.isrtl = isrtl;
    }

    /**
     * Appends a reading rather than replacing the list, then drops the oldest once there are more
     * than five. After readings 1 to 6 the list holds 2 to 6.
     */
    public void setIntegerList(int integer) {
        integerList.add(integer);
        if (integerList.size() > 5) {
            integerList.remove(0);
        }
    }
}
