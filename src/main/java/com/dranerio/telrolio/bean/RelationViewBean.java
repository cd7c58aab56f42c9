/*
 * Relates one spot id and one fish to groups of rigs and baits, with each group kept as id, name
 * and URL strings, plus a target marker and a check state. Because the class is Serializable,
 * serializing an instance writes every field, including isCheck, so a selection stored on one
 * instance is carried into the serialized copy.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class RelationViewBean implements Serializable {

    private String spotId;
    /**
     * Plural names such as baitIds still hold a single String each, and this class never splits or
     * parses them.
     */
    private String baitIds;
    private String baitNames;
    private String baitUrls;
    private String fishId;
    private String fishUrl;
    private String fishName;
    private String commonName;
    private String id;
    private String latinName;
    private String rigIds;
    private String rigNames;
    private String rigUrls;
    /**
     * Stored as a String rather than a boolean; the class does no conversion.
     */
    private String isTarget;
    private boolean isCheck;//是否勾选

    /**
     * The accessors follow the isX/setX bean pattern, so the property name is check.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCommonName(String commonName) {
    }

    public String getCommonName() {
        return commonName;
    }

 
    /**
     * id is a separate value from spotId and fishId; all three are plain Strings with no format
     * check.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFishId() {
        return fishId;
    }

    public void setFishId(String fishId) {
        this.fishId = fishId;
    }

    public String getFishUrl() {
        return fishUrl;
    }

    public void setFishUrl(String fishUrl) {
        this.fishUrl = fishUrl;
    }

    public String getFishName() {
        return fishName;
    }

    public void setFishName(String fishName) {
        this.fishName = fishName;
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

    public String getIsTarget() {
        return isTarget;
    }

    public void setIsTarget(String isTarget) {
        this.isTarget = isTarget;
    }

    public String getSpotId() {
        return spotId;
    }

    public void setSpotId(String spotId) {
        this.spotId = spotId;
    }
}
