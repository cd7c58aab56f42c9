/*
 * Holds one fishing spot: its id and type, position, creation time, the customer who added it, a
 * drone version string, a label with name and picture, an official marker and ranking points. The
 * boxed Double, Long and Integer fields can be null while the two int fields default to 0, so
 * readers must handle a null position, time or point count.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class FishSpotList implements Serializable {
    private String customerName;
    private String id;
    private int type;
    /**
     * Boxed, so a spot may have no position; unboxing a null into a double, as in double lat =
     * getLatitude(), throws NullPointerException.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Null means no creation time was given; the time unit is not fixed by this class.
     */
    private Long createDate;
    private String customerId;
    private String customerIcon;
    private String droneVersion;
    private String labelId;
    private String labelName;
    private String labelPic;
    /**
     * An int, so an unset value reads as 0 and cannot be told from an explicit 0.
     */
    private int official;
    /**
     * Boxed, so null points stay distinct from 0 points; sorting or summing code must check for
     * null before unboxing.
     */
    private Integer rankingPoints;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerIcon() {
        return customerIcon;
    }

    public void setCustomerIcon(String customerIcon) {
        this.customerIcon = customerIcon;
    }

    public String getDroneVersion() {
        return droneVersion;
    }

    public void setDroneVersion(String droneVersion) {
        this.droneVersion = droneVersion;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelPic() {
        return labelPic;
    }

    public void setLabelPic(String labelPic) {
        this.labelPic = labelPic;
    }

    public int getOfficial() {
        return official;
    }

    public void setOfficial(int official) {
        this.official = official;
    }

    public Integer getRankingPoints() {
        return rankingPoints;
    }

    public void setRankingPoints(Integer rankingPoints) {
        this.rankingPoints = rankingPoints;
    }
}
