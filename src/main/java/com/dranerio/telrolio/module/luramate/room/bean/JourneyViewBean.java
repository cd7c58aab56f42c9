/*
 * Holds one journey record: its owner, gear combination, city, position, cast and catch counters,
 * a weather snapshot and a list of fish image URLs. The five-argument constructor fills in
 * identity, owner, status, creation time and position. setWeather then copies values from two
 * AllWeatherBean sources. The counters, city picture and fish URL list stay at their defaults
 * until their setters are called. Instances implement Serializable, so every field travels
 * together when the object is serialized.
 */
package com.dranerio.telrolio.module.luramate.room.bean;

import android.location.Location;

import com.dranerio.telrolio.bean.AllWeatherBean;
import com.dranerio.telrolio.util.SpUtil;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

public class JourneyViewBean implements Serializable {
    private String id;
    private String customerId;
    /**
     * The creating constructor sets this to 1. The no-arg constructor leaves it at 0.
     */
    private int status;
    private int castRodCount;
    private String cityName;
    private String cityPic;
    private String combinationId;
    private String combinationName;
    /**
     * Epoch milliseconds taken from System.currentTimeMillis() when the creating constructor runs.
     */
    private long createDate;
    private int gainFishCount;
    private String journeyName;
    private String weatherCode;
    /**
     * Both coordinates stay 0.0 when the constructor gets a null Location, so 0.0/0.0 can mean "no
     * fix" as well as a real position.
     */
    private double longitude;
    private double latitude;
    private String waveHeight;//浪高
    private String airPressure;//气压
    private String windDirection;//风向
    private String wind;//风级
    private String waterTemperature;//水温
    private String feelLike;//体感温度
    private String temperature;//气温
    private int windAngle;//风向角度
    /**
     * Null until setFishUrls is called.
     */
    private List<String> fishUrls;
    /**
     * Leaves every field at its Java default: null strings and list, zero counters, coordinates
     * and dates.
     */
    public JourneyViewBean() {
    }

    /**
     * Only journey-specific fields are set here. The counters stay 0, and the weather fields stay
     * null until setWeather runs.
     */
    public JourneyViewBean(Location location, String cityName, String combinationId, String combinationName, String journeyName) {
        // A random UUID is 36 characters including 4 hyphens, so the id is 32 hex characters.
        this.id = UUID.randomUUID().toString().replace("-", "");
        // The owner comes from SpUtil.getCustomerId() at construction time, not from an argument.
        this.customerId = SpUtil.getCustomerId();
        this.status = 1;
        this.createDate = System.currentTimeMillis();
        this.combinationId = combinationId;
        this.combinationName = combinationName;
        this.journeyName = journeyName;
        this.cityName = cityName;
        // Without this null check a missing location fix would throw. Skipping it keeps the
        // coordinates at 0.0.
        if (location != null) {
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
        }
    }

    public String getCombinationName() {
        return combinationName;
    }

    public void setCombinationName(String combinationName) {
        this.combinationName = combinationName;
    }

    /**
     * Wave height and water temperature come from bean2. Every other weather field comes from
     * bean. A null source clears its fields to null, and windAngle to 0, instead of leaving old
     * values.
     */
    public void setWeather(AllWeatherBean bean, AllWeatherBean bean2) {
        setWeatherCode(bean == null ? null : bean.getWeatherCode());
        // Appending "" turns the value into text, so it is stored as a String whatever type the
        // getter returns.
        setWaveHeight(bean2 == null ? null : bean2.getWaveHeight() + "");
        setAirPressure(bean == null ? null : bean.getAirPressure() + "");
        setWindDirection(bean == null ? null : bean.getWindDirection());
        setWind(bean == null ? null : bean.getWind());
        setWaterTemperature(bean2 == null ? null : bean2.getWaterTemp());
        setFeelLike(bean == null ? null : bean.getFeelLike());
        setTemperature(bean == null ? null : bean.getTemp());
        // Integer.parseInt needs a plain integer string: "135" gives 135, while "135.5" or null
        // throws NumberFormatException. Because this is the last step, all other weather fields
        // are already set when it throws.
        setWindAngle(bean == null ? 0 : Integer.parseInt(bean.getWindAngle()));
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCastRodCount() {
        return castRodCount;
    }

    public void setCastRodCount(int castRodCount) {
        this.castRodCount = castRodCount;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityPic() {
        return cityPic;
    }

    public void setCityPic(String cityPic) {
        this.cityPic = cityPic;
    }

    public String getCombinationId() {
        return combinationId;
    }

    public void setCombinationId(String combinationId) {
        this.combinationId = combinationId;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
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

    public String getJourneyName() {
        return journeyName;
    }

    public void setJourneyName(String journeyName) {
        this.journeyName = journeyName;
    }

    public String getWeatherCode() {
        return weatherCode;
    }

    public void setWeatherCode(String weatherCode) {
        this.weatherCode = weatherCode;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getWaveHeight() {
        return waveHeight;
    }

    public void setWaveHeight(String waveHeight) {
        this.waveHeight = waveHeight;
    }

    public String getAirPressure() {
        return airPressure;
    }

    public void setAirPressure(String airPressure) {
        this.airPressure = airPressure;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public String getWind() {
        return wind;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }

    public String getWaterTemperature() {
        return waterTemperature;
    }

    public void setWaterTemperature(String waterTemperature) {
        this.waterTemperature = waterTemperature;
    }

    public String getFeelLike() {
        return feelLike;
    }

    public void setFeelLike(String feelLike) {
        this.feelLike = feelLike;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public int getWindAngle() {
        return windAngle;
    }

    public void setWindAngle(int windAngle) {
        this.windAngle = windAngle;
    }

    public List<String> getFishUrls() {
        return fishUrls;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getFishUrls.
     */
    public void setFishUrls(List<String> fishUrls) {
        this.fishUrls = fishUrls;
    }
}
