/*
 * Mutable holder for one CatchX record's summary values, with plain getters and setters that store
 * whatever they are given. Unlike FlyLogRecord, it applies no defaults to blank totals. It also
 * does not override equals or hashCode, so two records with the same serial number stay distinct
 * in sets and maps. All fields, including both data-type strings, take part in Java serialization
 * and in toString.
 */
package com.dranerio.telrolio.module.drone.db.domodle;

/**
 * Description: CatchX设备飞行记录
 */

public class CatchXLogRecord extends BaseModle {
    private String recordName;
    private String serialNum;
    private String customerId;
    /**
     * Summary values are held as text exactly as set; unlike the FlyLogRecord setters, a null or
     * blank value is not replaced by "0".
     */
    private String catchX_sum_d;
    private String catchX_sum_t;
    private String catchX_address;
    /**
     * Primitive int, so a record never given a type reads as 0.
     */
    private int catchX_type;
    private String catchX_saveTime;
    private String catchX_submitTime;
    /**
     * catchX_dataType and dataType are set and read independently, and nothing here keeps them in
     * step; both appear in toString.
     */
    private String catchX_dataType;

    private String dataType;

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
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

    public String getCatchX_sum_d() {
        return catchX_sum_d;
    }

    public void setCatchX_sum_d(String catchX_sum_d) {
        this.catchX_sum_d = catchX_sum_d;
    }

    public String getCatchX_sum_t() {
        return catchX_sum_t;
    }

    public void setCatchX_sum_t(String catchX_sum_t) {
        this.catchX_sum_t = catchX_sum_t;
    }

    public String getCatchX_address() {
        return catchX_address;
    }

    public void setCatchX_address(String catchX_address) {
        this.catchX_address = catchX_address;
    }

    public int getCatchX_type() {
        return catchX_type;
    }

    public void setCatchX_type(int catchX_type) {
        this.catchX_type = catchX_type;
    }

    public String getCatchX_saveTime() {
        return catchX_saveTime;
    }

    public void setCatchX_saveTime(String catchX_saveTime) {
        this.catchX_saveTime = catchX_saveTime;
    }

    public String getCatchX_submitTime() {
        return catchX_submitTime;
    }

    public void setCatchX_submitTime(String catchX_submitTime) {
        this.catchX_submitTime = catchX_submitTime;
    }

    public String getCatchX_dataType() {

        return catchX_dataType;
    }

    public void setCatchX_dataType(String catchX_dataType) {
        this.catchX_dataType = catchX_dataType;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    /**
     * Prints each field in declaration order and quotes the String ones; an unset record prints
     * catchX_type=0 and each string as 'null'.
     */
    @Override
    public String toString() {
        return "CatchXLogRecord{" +
                "recordName='" + recordName + '\'' +
                ", serialNum='" + serialNum + '\'' +
                ", customerId='" + customerId + '\'' +
                ", catchX_sum_d='" + catchX_sum_d + '\'' +
                ", catchX_sum_t='" + catchX_sum_t + '\'' +
                ", catchX_address='" + catchX_address + '\'' +
                ", catchX_type=" + catchX_type +
                ", catchX_saveTime='" + catchX_saveTime + '\'' +
                ", catchX_submitTime='" + catchX_submitTime + '\'' +
                ", catchX_dataType='" + catchX_dataType + '\'' +
                ", dataType='" + dataType + '\'' +
                '}';
    }
}
