/*
 * Records one drone spot: an int type, latitude and longitude, save and creation dates, and the
 * uuid, customerId and droneVersion, all held as strings except type. Identity rests on uuid
 * alone, so a HashSet or a list lookup treats two entries with the same uuid as one spot even when
 * every other field differs.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.Objects;

public class DroneSpotInfoBean implements Serializable {
    private int type;
    private String latitude;
    private String longitude;
    private String saveDate;
    private String createDate;
    private String uuid;
    private String customerId;
    private String droneVersion;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getSaveDate() {
        return saveDate;
    }

    public void setSaveDate(String saveDate) {
        this.saveDate = saveDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getDroneVersion() {
        return droneVersion;
    }

    public void setDroneVersion(String droneVersion) {
        this.droneVersion = droneVersion;
    }

    /** Two entries are the same spot when their uuids match. */
    @Override
    public boolean equals(Object o) {
        // instanceof also accepts subclasses and rejects null; two entries whose uuids are both
        // null count as equal, since Objects.equals(null, null) is true.
        return o instanceof DroneSpotInfoBean && Objects.equals(uuid, ((DroneSpotInfoBean) o).uuid);
    }

    @Override
    public int hashCode() {
        // Hashes the uuid alone, matching equals; a null uuid hashes to 0. Changing uuid while the
        // entry sits in a hash set or is a map key leaves it under its old bucket.
        return Objects.hashCode(uuid);
    }
}
