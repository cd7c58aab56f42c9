/*
 * Holds the full profile of one fish species: names and pictures, a threat level, its taxonomy
 * from kingdom down to genus with a namer, descriptive texts on feature, range, habitat and
 * habits, counts of catches, spots, tackles and methods, and a list of coordinates. It is a flat
 * serializable record whose accessors store and return values unchanged; its one nested type is
 * the coordinate pair.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

public class FishDetailBean implements Serializable {
    /**
     * fishName and commonName are separate fields, so either may be set without the other.
     */
    private String fishName;
    private String commonName;
    private String pic;
    private String smallFishPic;
    /**
     * A primitive int, so an unset level reads as 0; no range is enforced here.
     */
    private int threatLevel;
    /**
     * The taxonomy ranks are free-form strings; nothing checks that they agree with one another.
     */
    private String kingdom;
    private String phylum;
    /**
     * Named fishClass because class is a reserved word in Java and cannot be a field name.
     */
    private String fishClass;
    private String orders;
    private String family;
    private String genus;
    private String namer;
    /**
     * Descriptive texts are single strings with no length limit or structure imposed here.
     */
    private String feature;
    private String distributionArea;
    private String habitat;
    private String situation;
    private String feedingHabits;
    private String lifeHabits;
    private String captureMethod;
    /**
     * The four counts are primitive ints defaulting to 0; nothing ties them to the size of
     * spotList or any other list.
     */
    private int catchesNum;
    private int spotsNum;
    private int tacklesNum;
    private int methodsNum;
    /**
     * Null until set; each entry is one coordinate pair, and the getter returns the same list
     * instance it was given.
     */
    private List<SpotListBean> spotList;

    public String getFishName() {
        return fishName;
    }

    public void setFishName(String fishName) {
        this.fishName = fishName;
    }

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSmallFishPic() {
        return smallFishPic;
    }

    public void setSmallFishPic(String smallFishPic) {
        this.smallFishPic = smallFishPic;
    }

    public int getThreatLevel() {
        return threatLevel;
    }

    public void setThreatLevel(int threatLevel) {
        this.threatLevel = threatLevel;
    }

    public String getKingdom() {
        return kingdom;
    }

    public void setKingdom(String kingdom) {
        this.kingdom = kingdom;
    }

    public String getPhylum() {
        return phylum;
    }

    public void setPhylum(String phylum) {
        this.phylum = phylum;
    }

    public String getFishClass() {
        return fishClass;
    }

    public void setFishClass(String fishClass) {
        this.fishClass = fishClass;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getGenus() {
        return genus;
    }

    public void setGenus(String genus) {
        this.genus = genus;
    }

    public String getNamer() {
        return namer;
    }

    public void setNamer(String namer) {
        this.namer = namer;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getDistributionArea() {
        return distributionArea;
    }

    public void setDistributionArea(String distributionArea) {
        this.distributionArea = distributionArea;
    }

    public String getHabitat() {
        return habitat;
    }

    public void setHabitat(String habitat) {
        this.habitat = habitat;
    }

    public String getSituation() {
        return situation;
    }

    public void setSituation(String situation) {
        this.situation = situation;
    }

    public String getFeedingHabits() {
        return feedingHabits;
    }

    public void setFeedingHabits(String feedingHabits) {
        this.feedingHabits = feedingHabits;
    }

    public String getLifeHabits() {
        return lifeHabits;
    }

    public void setLifeHabits(String lifeHabits) {
        this.lifeHabits = lifeHabits;
    }

    public String getCaptureMethod() {
        return captureMethod;
    }

    public void setCaptureMethod(String captureMethod) {
        this.captureMethod = captureMethod;
    }

    public int getCatchesNum() {
        return catchesNum;
    }

    public void setCatchesNum(int catchesNum) {
        this.catchesNum = catchesNum;
    }

    public int getSpotsNum() {
        return spotsNum;
    }

    public void setSpotsNum(int spotsNum) {
        this.spotsNum = spotsNum;
    }

    public int getTacklesNum() {
        return tacklesNum;
    }

    public void setTacklesNum(int tacklesNum) {
        this.tacklesNum = tacklesNum;
    }

    public int getMethodsNum() {
        return methodsNum;
    }

    public void setMethodsNum(int methodsNum) {
        this.methodsNum = methodsNum;
    }

    public List<SpotListBean> getSpotList() {
        return spotList;
    }

    public void setSpotList(List<SpotListBean> spotList) {
        this.spotList = spotList;
    }

    /**
     * A bare latitude and longitude pair with no id or label, so two entries with the same numbers
     * cannot be told apart.
     */
    public static class SpotListBean implements Serializable {
        /**
         * Primitive doubles: a missing coordinate reads as 0.0, which is itself a valid point on
         * the equator or prime meridian, so 0.0 cannot signal absence.
         */
        private double latitude;
        private double longitude;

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
    }
}
