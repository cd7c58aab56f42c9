/*
 * Mutable holder for one CatchX sample point, where each private field has a plain getter and
 * setter with no checks and toString prints every field. The serial number and customer id tie a
 * point to its owner. Position, voltages, battery and mode are kept as text exactly as set, so a
 * caller must parse them before doing arithmetic. Through BaseModle it is Serializable, and none
 * of its fields is transient, so all of them travel with Java serialization.
 */
package com.dranerio.telrolio.module.drone.db.domodle;

/**
 * Description: CatchX采样点数据
 */

public class CatchXLogPoint extends BaseModle {
    /**
     * Stored as given; nothing here trims it, changes its case or rejects null.
     */
    private String serialNum;
    private String customerId;

    /**
     * Position parts are kept as strings with no parsing or range check, and a null stays null.
     */
    private String catchx_lot;
    private String catchx_lat;
    /**
     * Primitive float, so an unset value reads as 0.0 rather than null, unlike the string fields.
     */
    private float catchx_hs;
    private String catchx_voltage1;
    private String catchx_voltage2;
    private String catchx_battery;
    private String catchx_mode;
    private String catchx_saveTime;
    private float catchx_yaw;
    /**
     * Primitive int that defaults to 0 when never set; no set of allowed values is enforced here.
     */
    private int catchx_arrive;

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCatchx_lot() {
        return catchx_lot;
    }

    public void setCatchx_lot(String catchx_lot) {
        this.catchx_lot = catchx_lot;
    }

    public String getCatchx_lat() {
        return catchx_lat;
    }

    public void setCatchx_lat(String catchx_lat) {
        this.catchx_lat = catchx_lat;
    }

    public float getCatchx_hs() {
        return catchx_hs;
    }

    public void setCatchx_hs(float catchx_hs) {
        this.catchx_hs = catchx_hs;
    }

    public String getCatchx_voltage1() {
        return catchx_voltage1;
    }

    public void setCatchx_voltage1(String catchx_voltage1) {
        this.catchx_voltage1 = catchx_voltage1;
    }

    public String getCatchx_voltage2() {
        return catchx_voltage2;
    }

    public void setCatchx_voltage2(String catchx_voltage2) {
        this.catchx_voltage2 = catchx_voltage2;
    }

    public String getCatchx_battery() {
        return catchx_battery;
    }

    public void setCatchx_battery(String catchx_battery) {
        this.catchx_battery = catchx_battery;
    }

    public String getCatchx_mode() {
        return catchx_mode;
    }

    public void setCatchx_mode(String catchx_mode) {
        this.catchx_mode = catchx_mode;
    }

    public String getCatchx_saveTime() {
        return catchx_saveTime;
    }

    public void setCatchx_saveTime(String catchx_saveTime) {
        this.catchx_saveTime = catchx_saveTime;
    }

    public float getCatchx_yaw() {
        return catchx_yaw;
    }

    public void setCatchx_yaw(float catchx_yaw) {
        this.catchx_yaw = catchx_yaw;
    }

    public int getCatchx_arrive() {
        return catchx_arrive;
    }

    public void setCatchx_arrive(int catchx_arrive) {
        this.catchx_arrive = catchx_arrive;
    }

    /**
     * Quotes each String field but not the numeric ones. For a point with nothing set, the output
     * begins CatchXLogPoint{serialNum='null' and ends catchx_yaw=0.0, catchx_arrive=0}.
     */
    @Override
    public String toString() {
        return "CatchXLogPoint{" +
                "serialNum='" + serialNum + '\'' +
                ", customerId='" + customerId + '\'' +
                ", catchx_lot='" + catchx_lot + '\'' +
                ", catchx_lat='" + catchx_lat + '\'' +
                ", catchx_hs=" + catchx_hs +
                ", catchx_voltage1='" + catchx_voltage1 + '\'' +
                ", catchx_voltage2='" + catchx_voltage2 + '\'' +
                ", catchx_battery='" + catchx_battery + '\'' +
                ", catchx_mode='" + catchx_mode + '\'' +
                ", catchx_saveTime='" + catchx_saveTime + '\'' +
                ", catchx_yaw=" + catchx_yaw +
                ", catchx_arrive=" + catchx_arrive +
                '}';
    }
}
