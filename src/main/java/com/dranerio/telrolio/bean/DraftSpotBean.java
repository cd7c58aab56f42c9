/*
 * Stores a spot draft: one post-spot bean and a list of them, spot information and remark lists, a
 * visibility flag, city, map snapshot, coordinates, text, drone id and version, a time and an int
 * code. Only getTitle derives a value, formatting the coordinates, and DraftBean shows that as the
 * spot draft's content.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

public class DraftSpotBean implements Serializable {

    /**
     * A single postSpotBean and a postSpotBeanList are kept side by side with separate accessors;
     * nothing here ties one to the other.
     */
    private PostSpotBean postSpotBean;
    private List<PostSpotBean> postSpotBeanList;

    private List<String> spotInformation;
    private List<String> remarkIdList;
    private List<String> remarkNameList;
    private List<String> originRemarkList;
    /**
     * Defaults to false, so a new draft is not friend-only until setOnlyFriend(true) is called.
     */
    private boolean onlyFriend;
    private DiscoverCityBean discoverCityBean;

    /**
     * The map image kept as one Base64 string, serialized along with the draft.
     */
    private String mapBase64String;

    private double latitude;
    private double longitude;

    private String content;

    private String droneId;
    private String droneVersion;

    /**
     * Separate from the time kept in DraftBean; both are plain longs, 0 until set.
     */
    private long time;

    private int isFishingPoint;

    public PostSpotBean getPostSpotBean() {
        return postSpotBean;
    }

    public void setPostSpotBean(PostSpotBean postSpotBean) {
        this.postSpotBean = postSpotBean;
    }

    public List<PostSpotBean> getPostSpotBeanList() {
        return postSpotBeanList;
    }

    public void setPostSpotBeanList(List<PostSpotBean> postSpotBeanList) {
        this.postSpotBeanList = postSpotBeanList;
    }

    public int getIsFishingPoint() {
        return isFishingPoint;
    }

    public void setIsFishingPoint(int isFishingPoint) {
        this.isFishingPoint = isFishingPoint;
    }

    public String getDroneId() {
        return droneId;
    }

    public void setDroneId(String droneId) {
        this.droneId = droneId;
    }

    public String getDroneVersion() {
        return droneVersion;
    }

    public void setDroneVersion(String droneVersion) {
        this.droneVersion = droneVersion;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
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

    public String getMapBase64String() {
        return mapBase64String;
    }

    public void setMapBase64String(String mapBase64String) {
        this.mapBase64String = mapBase64String;
    }

    public DiscoverCityBean getDiscoverCityBean() {
        return discoverCityBean;
    }

    public void setDiscoverCityBean(DiscoverCityBean discoverCityBean) {
        this.discoverCityBean = discoverCityBean;
    }

    public boolean isOnlyFriend() {
        return onlyFriend;
    }

    public void setOnlyFriend(boolean onlyFriend) {
        this.onlyFriend = onlyFriend;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public List<String> getSpotInformation() {
        return spotInformation;
    }

    public void setSpotInformation(List<String> spotInformation) {
        this.spotInformation = spotInformation;
    }

    /**
     * Returns an empty string when both coordinates are exactly 0, treating that as no location.
     * Otherwise it returns latitude and longitude as Java double text joined by two spaces, e.g.
     * 30.5 and 114.25 give "30.5  114.25". Only both being zero counts as unset, so latitude 0
     * with longitude 114.25 still prints "0.0  114.25".
     */
    public String getTitle() {
        if (getLongitude() == 0 && getLatitude() == 0) {
            return "";
        }
        return getLatitude() + "  " + getLongitude();
    }

}
