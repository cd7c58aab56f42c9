/*
 * Holds eight free-text spot tags as String fields with getter/setter pairs that store and return
 * values unchanged. No field is parsed, validated or defaulted, so a tag that was never set stays
 * null.
 */
package com.dranerio.telrolio.bean;

public class SpotTagBean {
    /**
     * The only field named as an id; like the others it is plain text, and nothing here checks
     * what it refers to.
     */
    private String methodId;
    private String tide;
    /**
     * Text here, unlike the int experience in SeaSpotBean.CustomerHeaderBean, so values cannot
     * pass between the two without conversion.
     */
    private String experience;
    private String season;
    private String bestWind;
    private String fitness;
    /**
     * Stored as given; an empty string and null stay distinct, since no setter normalizes input.
     */
    private String berley;
    private String bestTime;

    public String getMethodId() {
        return methodId;
    }

    public void setMethodId(String methodId) {
        this.methodId = methodId;
    }

    public String getTide() {
        return tide;
    }

    public void setTide(String tide) {
        this.tide = tide;
    }

    public String getBestTime() {
        return bestTime;
    }

    public void setBestTime(String bestTime) {
        this.bestTime = bestTime;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getBestWind() {
        return bestWind;
    }

    public void setBestWind(String bestWind) {
        this.bestWind = bestWind;
    }

    public String getFitness() {
        return fitness;
    }

    public void setFitness(String fitness) {
        this.fitness = fitness;
    }

    public String getBerley() {
        return berley;
    }

    public void setBerley(String berley) {
        this.berley = berley;
    }
}
