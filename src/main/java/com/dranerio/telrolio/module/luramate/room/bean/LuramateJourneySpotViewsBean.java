/*
 * Holds one spot record within a journey: owner, position, cast and catch counters, and a weather
 * snapshot, linked to its journey by journeyId. The three-argument constructor fills in identity,
 * owner, status, creation time, journey link, city and position. setWeather copies conditions from
 * two AllWeatherBean sources. refreshCount then adds to the counters one event at a time. Unlike
 * JourneyViewBean, this class does not implement Serializable.
 */
package com.dranerio.telrolio.module.luramate.room.bean;

import android.location.Location;
import android.text.TextUtils;

import com.dranerio.telrolio.bean.AllWeatherBean;
import com.dranerio.telrolio.util.SpUtil;

import java.util.List;
import java.util.UUID;

public class LuramateJourneySpotViewsBean {
    private String id;
    private String customerId;
    /**
     * The creating constructor sets this to 1. The no-arg constructor leaves it at 0.
     */
    private int status;
    private int castRodCount;
    private long createDate;
    private int gainFishCount;
    private double longitude;
    private double latitude;
    private String waveHeight;
    private String airPressure;
    private String feelLike;
    private String temperature;
    private String waterTemperature;
    private String windDirection;
    private String wind;
    private String weatherCode;
    /**
     * Never null when built by the three-argument constructor, because a null or empty id is
     * stored as "".
     */
    private String journeyId;
    private String cityName;
    private int windAngle;
    /**
     * Null until setFishUrls is called.
     */
    private List<String> fishUrls;
    /**
     * Leaves every field at its Java default, so journeyId may be null here, unlike with the other
     * constructor.
     */
    public LuramateJourneySpotViewsBean() {
    }
    /**
     * The id is a hyphen-free random UUID of 32 hex characters. The owner comes from
     * SpUtil.getCustomerId(), and createDate is the current epoch milliseconds.
     */
    public LuramateJourneySpotViewsBean(Location location, String journeyId, String cityName) {
        this.id = UUID.randomUUID().toString().replace("-", "");
        this.customerId = SpUtil.getCustomerId();
        this.status = 1;
        this.createDate = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and "" alike, so both are stored as "".
        this.journeyId = TextUtils.isEmpty(journeyId) ? "" : journeyId;
        this.cityName = cityName;
        // A null Location leaves both coordinates at 0.0.
        if (location != null) {
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
        }
    }
    /**
     * Wave height and water temperature come from bean2, and the rest from bean. A null source
     * sets its fields to null, and windAngle to 0.
     */
    public void setWeather(AllWeatherBean bean, AllWeatherBean bean2) {
        setWeatherCode(bean == null ? null : bean.getWeatherCode());
        setWaveHeight(bean2 == null ? null : bean2.getWaveHeight() + "");
        setAirPressure(bean == null ? null : bean.getAirPressure() + "");
        setWindDirection(bean == null ? null : bean.getWindDirection());
        setWind(bean == null ? null : bean.getWind());
        // Integer.parseInt throws NumberFormatException on a non-integer or null angle string.
        // Here that happens before water temperature, feel-like and temperature are set, so those
        // three keep their earlier values.
        setWindAngle(bean == null ? 0 : Integer.parseInt(bean.getWindAngle()));
        setWaterTemperature(bean2 == null ? null : bean2.getWaterTemp());
        setFeelLike(bean == null ? null : bean.getFeelLike());
        setTemperature(bean == null ? null : bean.getTemp());
    }
    // 1 counts a cast only; any other value counts a cast and a caught fish
    public void refreshCount(int hookFish) {
        // With castRodCount 3 and gainFishCount 1: refreshCount(1) gives 4 and 1, while
        // refreshCount(2) gives 4 and 2.
        if(hookFish == 1){
            setCastRodCount(getCastRodCount() + 1);
        }else{
            setGainFishCount(getGainFishCount() + 1);
            setCastRodCount(getCastRodCount() + 1);
        }
    }
    public String getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getAirPressure() {
        return airPressure;
    }

    public void setAirPressure(String airPressure) {
        this.airPressure = airPressure;
    }

    public int getCastRodCount() {
        return castRodCount;
    }

    public void setCastRodCount(int castRodCount) {
        this.castRodCount = castRodCount;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getFeelLike() {
        return feelLike;
    }

    public void setFeelLike(String feelLike) {
        this.feelLike = feelLike;
    }

    public int getGainFishCount() {
        return gainFishCount;
    }

    public void setGainFishCount(int gainFishCount) {
        this.gainFishCount = gainFishCount;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getWaterTemperature() {
        return waterTemperature;
    }

    public void setWaterTemperature(String waterTemperature) {
        this.waterTemperature = waterTemperature;
    }

    public String getWaveHeight() {
        return waveHeight;
    }

    public void setWaveHeight(String waveHeight) {
        this.waveHeight = waveHeight;
    }

    public String getWeatherCode() {
        return weatherCode;
    }

    public void setWeatherCode(String weatherCode) {
        this.weatherCode = weatherCode;
    }

    public String getWind() {
        return wind;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public List<String> getFishUrls() {
        return fishUrls;
    }

    /**
     * Keeps the given list reference rather than a copy of its contents.
     */
    public void setFishUrls(List<String> fishUrls) {
        this.fishUrls = fishUrls;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getWindAngle() {
        return windAngle;
    }

    public void setWindAngle(int windAngle) {
        this.windAngle = windAngle;
    }
}
