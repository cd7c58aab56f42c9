/*
 * Mutable summary of one flight, holding device and customer ids, totals, times and the list of
 * FlyLogPoint samples. The setters for total distance, total time and maximum height turn null or
 * blank input into "0". Their getters therefore return null before any set, or a non-blank string
 * after it. equals and hashCode match records by serial number ignoring case, so a HashSet keeps
 * one record per serial regardless of case. Java serialization drops the transient fields
 * dataType, userName and ischeck.
 */
package com.dranerio.telrolio.module.drone.db.domodle;

import java.util.List;

/**
 * Description: 飞行记录
 */

public class FlyLogRecord extends BaseModle {

    private String serialNum;
    private String customerId;
    private String fly_sum_d;
    private String fly_sum_t;
    private String fly_address;
    private int fly_type;
    private String fly_saveTime;
    private String fly_createTime;

    private transient String dataType;

    /**
     * Stored by reference: the getter returns this same list and the setter does not copy its
     * argument.
     */
    private List<FlyLogPoint> flyLogRecordList;
    private int flyLogRecord_ID;
    private String fly_max_h;//飞行最大高度
    /**
     * Every new record starts at 2 until setDevice_type changes it.
     */
    private int device_type = 2;//设备类型

    private transient String userName;

    /**
     * Transient, so Java serialization drops it and a deserialized record reads false.
     */
    private transient boolean ischeck = false;

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getDevice_type() {
        return device_type;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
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

    public String getFly_sum_d() {
        return fly_sum_d;
    }

    public void setFly_sum_d(String fly_sum_d) {
        // Null or whitespace-only input, for example "  ", is stored as "0". Any other value is
        // stored untrimmed, so " 12 " keeps its spaces.
        if(fly_sum_d == null || fly_sum_d.trim().isEmpty()){
            this.fly_sum_d = "0";
        }else{
            this.fly_sum_d = fly_sum_d;
        }
    }

    public String getFly_sum_t() {
        return fly_sum_t;
    }

    public void setFly_sum_t(String fly_sum_t) {
        if(fly_sum_t == null || fly_sum_t.trim().isEmpty()){
            this.fly_sum_t = "0";
        }else{
            this.fly_sum_t = fly_sum_t;
        }
    }

    public String getFly_max_h() {
        return fly_max_h;
    }

    public void setFly_max_h(String fly_max_h) {
        if(fly_max_h == null || fly_max_h.trim().isEmpty()){
            this.fly_max_h = "0";
        }else{
            this.fly_max_h = fly_max_h;
        }
    }

    public String getFly_address() {
        return fly_address;
    }

    public void setFly_address(String fly_address) {
        this.fly_address = fly_address;
    }

    /**
     * The accessor names differ from the field: getType and setType read and write fly_type.
     */
    public int getType() {
        return fly_type;
    }

    public void setType(int type) {
        this.fly_type = type;
    }

    public String getFly_saveTime() {
        return fly_saveTime;
    }

    public void setFly_saveTime(String fly_saveTime) {
        this.fly_saveTime = fly_saveTime;
    }

    public String getFly_createTime() {
        return fly_createTime;
    }

    public void setFly_createTime(String fly_createTime) {
        this.fly_createTime = fly_createTime;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public List<FlyLogPoint> getFlyLogRecordList() {
        return flyLogRecordList;
    }

    public void setFlyLogRecordList(List<FlyLogPoint> flyLogRecordList) {
        this.flyLogRecordList = flyLogRecordList;
    }

    public int getFlyLogRecord_ID() {
        return flyLogRecord_ID;
    }

    public void setFlyLogRecord_ID(int flyLogRecord_ID) {
        this.flyLogRecord_ID = flyLogRecord_ID;
    }

    //按序列号比较（忽略大小写）
    @Override
    public boolean equals(Object o) {
        // Only another FlyLogRecord is compared by serial number, ignoring case; any other
        // argument falls back to Object's identity check.
        if(o instanceof FlyLogRecord){
            FlyLogRecord recordEqual = (FlyLogRecord) o;
            return this.serialNum.equalsIgnoreCase(recordEqual.serialNum);
        }

        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Hash of serialNum folded per character the same way equalsIgnoreCase compares.
        if (serialNum == null) {
            return 0;
        }
        // For example, "Ab" and "aB" both fold to 'a'=97 then 'b'=98, giving 31*97+98 = 3105.
        // Records that are equal under equals therefore get equal hashes.
        int h = 0;
        for (int i = 0; i < serialNum.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(serialNum.charAt(i)));
        }
        return h;
    }
}
