/*
 * Stores a catch draft: spot link, map snapshot string, fish kind, image path, catch time, city,
 * location, remark lists, text and activity id. Apart from getters and setters, only getTitle
 * derives a value, the fish kind's common name, which DraftBean shows as the catch draft's
 * content.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

public class DraftCatchBean implements Serializable {
    //比对
    private int isFishingPoint;
    private boolean newSpot;
    private String spotId;

    /**
     * Holds the map image as a Base64 string in memory, so it is serialized with the rest of the
     * draft.
     */
    private String mapBase64Str;
    private FishKindBean fishKindBean;
    private String imgPath;
    private long catchTime;

    private DiscoverCityBean discoverCityBean;

    /**
     * The three remark lists are kept as separate lists and returned as stored; they may be null
     * until set.
     */
    private List<String> remarkIdList;
    private List<String> remarkNameList;
    private List<String> originRemarkList;
    /**
     * Coordinates, spotPoints and catchTime are primitives that read as 0 until set.
     */
    private double latitude;
    private double longitude;
    private double spotPoints;
    private String content;

    private String activityId;

    public int getIsFishingPoint() {
        return isFishingPoint;
    }

    public void setIsFishingPoint(int isFishingPoint) {
        this.isFishingPoint = isFishingPoint;
    }

    public boolean isNewSpot() {
        return newSpot;
    }

    public void setNewSpot(boolean newSpot) {
        this.newSpot = newSpot;
    }

    public String getSpotId() {
        return spotId;
    }

    public void setSpotId(String spotId) {
        this.spotId = spotId;
    }

    public String getMapBase64Str() {
        return mapBase64Str;
    }

    public void setMapBase64Str(String mapBase64Str) {
        this.mapBase64Str = mapBase64Str;
    }

    public FishKindBean getFishKindBean() {
        return fishKindBean;
    }

    public void setFishKindBean(FishKindBean fishKindBean) {
        this.fishKindBean = fishKindBean;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public long getCatchTime() {
        return catchTime;
    }

    public void setCatchTime(long catchTime) {
        this.catchTime = catchTime;
    }

    public DiscoverCityBean getDiscoverCityBean() {
        return discoverCityBean;
    }

    public void setDiscoverCityBean(DiscoverCityBean discoverCityBean) {
        this.discoverCityBean = discoverCityBean;
    }

    public List<String> getRemarkIdList() {
        return remarkIdList;
    }

    public void setRemarkIdList(List<String> remarkIdList) {
        this.remarkIdList = remarkIdList;
    }

    public List<String> getRemarkNameList() {
        return remarkNameList;
    }

    public void setRemarkNameList(List<String> remarkNameList) {
        this.remarkNameList = remarkNameList;
    }

    public List<String> getOriginRemarkList() {
        return originRemarkList;
    }

    public void setOriginRemarkList(List<String> originRemarkList) {
        this.originRemarkList = originRemarkList;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getSpotPoints() {
        return spotPoints;
    }

    public void setSpotPoints(double spotPoints) {
        this.spotPoints = spotPoints;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * Returns an empty string when no fish kind is set, so the catch draft's content is blank
     * rather than throwing. Otherwise it returns whatever the fish kind's getCommonName gives, so
     * a fish kind picked before saving supplies the title.
     */
    public String getTitle() {
        if (getFishKindBean() == null) {
            return "";
        }
        return getFishKindBean().getCommonName();
    }

}
