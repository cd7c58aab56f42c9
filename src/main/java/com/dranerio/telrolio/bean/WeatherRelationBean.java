/*
 * Holds one weather reading as a mutable bean: a weather code, a wind angle as an int, and the
 * other measurements as strings. The accessors store and return values as given, with no parsing
 * or unit handling. Numeric readings such as temperature or wave height stay text, and any
 * conversion is left to callers.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class WeatherRelationBean implements Serializable {
    /**
     * weatherCode is plain text, and nothing in this class maps it to a condition.
     */
    private String weatherCode;
    /**
     * As strings, these readings are null until set. An unset reading can be told apart from an
     * empty one.
     */
    private String temperature;
    private String feelLike;
    private String wind;
    private String windDirection;
    /**
     * windAngle is the only numeric field. As a primitive it reads 0 when unset, the same as a
     * real angle of 0.
     */
    private int windAngle;
    private String waterTemperature;
    private String waveHeight;
    private String airPressure;

    public String getWeatherCode() {
        return weatherCode;
    }

    public void setWeatherCode(String weatherCode) {
        this.weatherCode = weatherCode;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getFeelLike() {
        return feelLike;
    }

    public void setFeelLike(String feelLike) {
        this.feelLike = feelLike;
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

    public int getWindAngle() {
        return windAngle;
    }

    public void setWindAngle(int windAngle) {
        this.windAngle = windAngle;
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

    public String getAirPressure() {
        return airPressure;
    }

    public void setAirPressure(String airPressure) {
        this.airPressure = airPressure;
    }
}
