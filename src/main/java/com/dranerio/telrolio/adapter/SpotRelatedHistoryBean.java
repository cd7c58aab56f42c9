/*
 * Holds the strings for one past catch linked to a spot, covering the fish's names, ids and
 * picture, the bait and the rig used, and the owning spot id. Every field is a String with a plain
 * getter and setter and no checks or conversion. Bait and rig each come as three separate strings
 * for ids, names and addresses, kept side by side in matching fields.
 */
package com.dranerio.telrolio.adapter;

/**
 * 钓点详情 相关历史逮鱼 bean
 */

public class SpotRelatedHistoryBean {

    private String commonName;   //中名
    /**
     * The bait id, name and address are held as three separate strings with no link between them
     * beyond their field names.
     */
    private String baitIds;      //饵id
    private String baitNames;    //饵name
    private String baitUrls;     //饵url
    private String fishId;
    private String fishName;
    private String fishUrl;
    private String id;           //历史id
    /**
     * Held as a String, so callers compare its text rather than a boolean value.
     */
    private String isTarget;
    private String latinName;

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public String getBaitIds() {
        return baitIds;
    }

    public void setBaitIds(String baitIds) {
        this.baitIds = baitIds;
    }

    public String getBaitNames() {
        return baitNames;
    }

    public void setBaitNames(String baitNames) {
        this.baitNames = baitNames;
    }

    public String getBaitUrls() {
        return baitUrls;
    }

    public void setBaitUrls(String baitUrls) {
        this.baitUrls = baitUrls;
    }

    public String getFishId() {
        return fishId;
    }

    public void setFishId(String fishId) {
        this.fishId = fishId;
    }

    public String getFishName() {
        return fishName;
    }

    public void setFishName(String fishName) {
        this.fishName = fishName;
    }

    public String getFishUrl() {
        return fishUrl;
    }

    public void setFishUrl(String fishUrl) {
        this.fishUrl = fishUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsTarget() {
        return isTarget;
    }

    public void setIsTarget(String isTarget) {
        this.isTarget = isTarget;
    }

    public String getLatinName() {
        return latinName;
    }

    public void setLatinName(String latinName) {
        this.latinName = latinName;
    }

    public String getRigIds() {
        return rigIds;
    }

    public void setRigIds(String rigIds) {
        this.rigIds = rigIds;
    }

    public String getRigNames() {
        return rigNames;
    }

    public void setRigNames(String rigNames) {
        this.rigNames = rigNames;
    }

    public String getRigUrls() {
        return rigUrls;
    }

    public void setRigUrls(String rigUrls) {
        this.rigUrls = rigUrls;
    }

    public String getSpotId() {
        return spotId;
    }

    public void setSpotId(String spotId) {
        this.spotId = spotId;
    }

    /**
     * These fields are declared after their accessors; field order in a Java class does not affect
     * the methods above.
     */
    private String rigIds;    //钩子id
    private String rigNames;  //钩子name
    private String rigUrls;   //钩子url
    private String spotId;

}
