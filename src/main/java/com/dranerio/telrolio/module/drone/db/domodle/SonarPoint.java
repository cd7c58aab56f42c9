/*
 * Mutable holder for one sonar sample, with plain getters and setters and no checks. Unlike the
 * other models here, it neither extends BaseModle nor implements Serializable, so it cannot be
 * written with Java serialization. Depth, temperature, position and versions are kept as text, and
 * the picture is raw bytes.
 */
package com.dranerio.telrolio.module.drone.db.domodle;

public class SonarPoint {
    private String serialNum;
    private String customerId;

    private String sonar_lot;
    private String sonar_lat;
    /**
     * Kept as the string passed in; no unit or numeric form is enforced.
     */
    private String sonar_deptp;
    private String sonar_temperature;
    /**
     * The array is kept by reference: the setter stores the caller's array and the getter returns
     * it. Edits on either side therefore change this point's picture.
     */
    private byte[] sonar_pic;
    /**
     * Primitive int, 0 until set.
     */
    private int sonar_type;
    private String sonar_version;
    private String ship_version;

    /**
     * Save and upload times are separate strings; nothing here orders them or fills one from the
     * other.
     */
    private String sonar_save_time;
    private String sonar_upload_time;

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

    public String getSonar_lot() {
        return sonar_lot;
    }

    public void setSonar_lot(String sonar_lot) {
        this.sonar_lot = sonar_lot;
    }

    public String getSonar_lat() {
        return sonar_lat;
    }

    public void setSonar_lat(String sonar_lat) {
        this.sonar_lat = sonar_lat;
    }

    public String getSonar_deptp() {
        return sonar_deptp;
    }

    public void setSonar_deptp(String sonar_deptp) {
        this.sonar_deptp = sonar_deptp;
    }

    public String getSonar_temperature() {
        return sonar_temperature;
    }

    public void setSonar_temperature(String sonar_temperature) {
        this.sonar_temperature = sonar_temperature;
    }

    public byte[] getSonar_pic() {
        return sonar_pic;
    }

    public void setSonar_pic(byte[] sonar_pic) {
        this.sonar_pic = sonar_pic;
    }

    public int getSonar_type() {
        return sonar_type;
    }

    public void setSonar_type(int sonar_type) {
        this.sonar_type = sonar_type;
    }

    public String getSonar_version() {
        return sonar_version;
    }

    public void setSonar_version(String sonar_version) {
        this.sonar_version = sonar_version;
    }

    public String getShip_version() {
        return ship_version;
    }

    public void setShip_version(String ship_version) {
        this.ship_version = ship_version;
    }

    public String getSonar_save_time() {
        return sonar_save_time;
    }

    public void setSonar_save_time(String sonar_save_time) {
        this.sonar_save_time = sonar_save_time;
    }

    public String getSonar_upload_time() {
        return sonar_upload_time;
    }

    public void setSonar_upload_time(String sonar_upload_time) {
        this.sonar_upload_time = sonar_upload_time;
    }
}
