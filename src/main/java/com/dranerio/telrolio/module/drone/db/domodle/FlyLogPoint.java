/*
 * Mutable holder for one flight sample point, filled and read through plain getters and setters
 * that do no parsing or checks. Most measurements, including coordinates, distance, voltages and
 * vibration axes, are kept as strings. Attitude angles, weight, fly_arrive and column_ID are
 * primitives that default to zero. saveTime and userName are transient, so Java serialization
 * through BaseModle drops them and a deserialized point has them as null. FlyLogRecord holds a
 * list of these points.
 */
package com.dranerio.telrolio.module.drone.db.domodle;

/**
 * Description: 飞行各点数据模型
 */

public class FlyLogPoint extends BaseModle{
    private String serialNum;
    private String customerId;

    /**
     * Coordinates are stored as the strings passed in; callers must parse them before any
     * arithmetic.
     */
    private String longitude;
    private String latitude;
    private String fly_d;//飞行距离
    private String fly_h;
    private String fly_hs;
    private String fly_vs;
    private String fly_voltage1;
    private String fly_voltage2;
    private String fly_battery;
    private String fly_mode;
    /**
     * Transient, so Java serialization does not write it and it reads null after a point is
     * deserialized; it must be set again if it is needed.
     */
    private transient String saveTime;
    private String fly_yaw;
    /**
     * Primitive int that is 0 when never set; no allowed values are enforced.
     */
    private int fly_arrive;
    /**
     * Primitive int defaulting to 0; it is only assigned through its setter.
     */
    private int column_ID;
    /**
     * Unset angles read 0.0 because these are primitive doubles.
     */
    private double attitudePitch;//Pitch角
    private double attitudeRoll;//Roll角

    /**
     * Each vibration axis is set on its own; nothing here requires all three to be present
     * together.
     */
    private String vibrationX;
    private String vibrationY;
    private String vibrationZ;

    /**
     * Primitive float that defaults to 0.0 when not set.
     */
    private float weight;

    /**
     * Transient like saveTime, so it is lost when the point is Java-serialized and deserialized.
     */
    private transient String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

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

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getFly_d() {
        return fly_d;
    }

    public void setFly_d(String fly_d) {
        this.fly_d = fly_d;
    }

    public String getFly_h() {
        return fly_h;
    }

    public void setFly_h(String fly_h) {
        this.fly_h = fly_h;
    }

    public String getFly_hs() {
        return fly_hs;
    }

    public void setFly_hs(String fly_hs) {
        this.fly_hs = fly_hs;
    }

    public String getFly_vs() {
        return fly_vs;
    }

    public void setFly_vs(String fly_vs) {
        this.fly_vs = fly_vs;
    }

    public String getFly_voltage1() {
        return fly_voltage1;
    }

    public void setFly_voltage1(String fly_voltage1) {
        this.fly_voltage1 = fly_voltage1;
    }

    public String getFly_voltage2() {
        return fly_voltage2;
    }

    public void setFly_voltage2(String fly_voltage2) {
        this.fly_voltage2 = fly_voltage2;
    }

    public String getFly_battery() {
        return fly_battery;
    }

    public void setFly_battery(String fly_battery) {
        this.fly_battery = fly_battery;
    }

    public String getFly_mode() {
        return fly_mode;
    }

    public void setFly_mode(String fly_mode) {
        this.fly_mode = fly_mode;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public String getFly_yaw() {
        return fly_yaw;
    }

    public void setFly_yaw(String fly_yaw) {
        this.fly_yaw = fly_yaw;
    }

    public int getFly_arrive() {
        return fly_arrive;
    }

    public void setFly_arrive(int fly_arrive) {
        this.fly_arrive = fly_arrive;
    }

    public int getColumn_ID() {
        return column_ID;
    }

    public void setColumn_ID(int column_ID) {
        this.column_ID = column_ID;
    }

    public String getVibrationX() {
        return vibrationX;
    }

    public void setVibrationX(String vibrationX) {
        this.vibrationX = vibrationX;
    }

    public String getVibrationY() {
        return vibrationY;
    }

    public void setVibrationY(String vibrationY) {
        this.vibrationY = vibrationY;
    }

    public String getVibrationZ() {
        return vibrationZ;
    }

    public void setVibrationZ(String vibrationZ) {
        this.vibrationZ = vibrationZ;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public double getAttitudeRoll() {
        return attitudeRoll;
    }

    public void setAttitudeRoll(double attitudeRoll) {
        this.attitudeRoll = attitudeRoll;
    }

    public double getAttitudePitch() {
        return attitudePitch;
    }

    public void setAttitudePitch(double attitudePitch) {
        this.attitudePitch = attitudePitch;
    }
}
