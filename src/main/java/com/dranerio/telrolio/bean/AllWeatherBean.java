package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

/**
 * Weather or marine (sea) answer of the weather service: data.weather is a list of days, each with
 * hourly entries (tp=1 gives 24 of them) and, for the sea answer, tides. The short getters read the
 * current hour of the first day.
 */
public class AllWeatherBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The entry of the first day for the current hour, or null when the answer has none.
     */
    public DataBean.WeatherBean.HourlyBean getCurrentHourly() {
        if (data == null || data.getWeather() == null || data.getWeather().isEmpty()) {
            return null;
        }
        List<DataBean.WeatherBean.HourlyBean> hourly = data.getWeather().get(0).getHourly();
        if (hourly == null || hourly.isEmpty()) {
            return null;
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hourly.get(Math.min(hour * hourly.size() / 24, hourly.size() - 1));
    }

    public String getTemp() {
        DataBean.WeatherBean.HourlyBean h = getCurrentHourly();
        return h == null ? null : h.getTempC();
    }

    public String getFeelLike() {
        DataBean.WeatherBean.HourlyBean h = getCurrentHourly();
        return h == null ? null : h.getFeelsLikeC();
    }

    public String getWeatherCode() {
        DataBean.WeatherBean.HourlyBean h = getCurrentHourly();
        return h == null ? null : h.getWeatherCode();
    }

    public String getWind() {
        DataBean.WeatherBean.HourlyBean h = getCurrentHourly();
        return h == null ? null : h.getWindspeedKmph();
    }

    public String getWindDirection() {
        DataBean.WeatherBean.HourlyBean h = getCurrentHourly();
        return h == null ? null : h.getWinddir16Point();
    }

    public String getWindAngle() {
        DataBean.WeatherBean.HourlyBean h = getCurrentHourly();
        return h == null || h.getWinddirDegree() == null ? "0" : h.getWinddirDegree();
    }

    public String getAirPressure() {
        DataBean.WeatherBean.HourlyBean h = getCurrentHourly();
        return h == null ? null : h.getPressure();
    }

    public String getWaterTemp() {
        DataBean.WeatherBean.HourlyBean h = getCurrentHourly();
        return h == null ? null : h.getWaterTemp_C();
    }

    public String getWaveHeight() {
        DataBean.WeatherBean.HourlyBean h = getCurrentHourly();
        return h == null ? null : h.getSigHeight_m();
    }

    public static class DataBean implements Serializable {
        private List<WeatherBean> weather;

        public List<WeatherBean> getWeather() {
            return weather;
        }

        public void setWeather(List<WeatherBean> weather) {
            this.weather = weather;
        }

        public static class WeatherBean implements Serializable {
            private String date;
            private String maxtempC;
            private String mintempC;
            private List<AstronomyBean> astronomy;
            private List<HourlyBean> hourly;
            private List<TidesBean> tides;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getMaxtempC() {
                return maxtempC;
            }

            public void setMaxtempC(String maxtempC) {
                this.maxtempC = maxtempC;
            }

            public String getMintempC() {
                return mintempC;
            }

            public void setMintempC(String mintempC) {
                this.mintempC = mintempC;
            }

            public List<AstronomyBean> getAstronomy() {
                return astronomy;
            }

            public void setAstronomy(List<AstronomyBean> astronomy) {
                this.astronomy = astronomy;
            }

            public List<HourlyBean> getHourly() {
                return hourly;
            }

            public void setHourly(List<HourlyBean> hourly) {
                this.hourly = hourly;
            }

            public List<TidesBean> getTides() {
                return tides;
            }

            public void setTides(List<TidesBean> tides) {
                this.tides = tides;
            }

            public static class AstronomyBean implements Serializable {
                private String sunrise;
                private String sunset;
                private String moonrise;
                private String moonset;
                private String moon_phase;

                public String getSunrise() {
                    return sunrise;
                }

                public void setSunrise(String sunrise) {
                    this.sunrise = sunrise;
                }

                public String getSunset() {
                    return sunset;
                }

                public void setSunset(String sunset) {
                    this.sunset = sunset;
                }

                public String getMoonrise() {
                    return moonrise;
                }

                public void setMoonrise(String moonrise) {
                    this.moonrise = moonrise;
                }

                public String getMoonset() {
                    return moonset;
                }

                public void setMoonset(String moonset) {
                    this.moonset = moonset;
                }

                public String getMoon_phase() {
                    return moon_phase;
                }

                public void setMoon_phase(String moon_phase) {
                    this.moon_phase = moon_phase;
                }
            }

            public static class HourlyBean implements Serializable {
                private String time;
                private String tempC;
                private String FeelsLikeC;
                private String weatherCode;
                private String windspeedKmph;
                private String winddirDegree;
                private String winddir16Point;
                private String pressure;
                private String humidity;
                private String waterTemp_C;
                private String sigHeight_m;

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getTempC() {
                    return tempC;
                }

                public void setTempC(String tempC) {
                    this.tempC = tempC;
                }

                public String getFeelsLikeC() {
                    return FeelsLikeC;
                }

                public void setFeelsLikeC(String feelsLikeC) {
                    FeelsLikeC = feelsLikeC;
                }

                public String getWeatherCode() {
                    return weatherCode;
                }

                public void setWeatherCode(String weatherCode) {
                    this.weatherCode = weatherCode;
                }

                public String getWindspeedKmph() {
                    return windspeedKmph;
                }

                public void setWindspeedKmph(String windspeedKmph) {
                    this.windspeedKmph = windspeedKmph;
                }

                public String getWinddirDegree() {
                    return winddirDegree;
                }

                public void setWinddirDegree(String winddirDegree) {
                    this.winddirDegree = winddirDegree;
                }

                public String getWinddir16Point() {
                    return winddir16Point;
                }

                public void setWinddir16Point(String winddir16Point) {
                    this.winddir16Point = winddir16Point;
                }

                public String getPressure() {
                    return pressure;
                }

                public void setPressure(String pressure) {
                    this.pressure = pressure;
                }

                public String getHumidity() {
                    return humidity;
                }

                public void setHumidity(String humidity) {
                    this.humidity = humidity;
                }

                public String getWaterTemp_C() {
                    return waterTemp_C;
                }

                public void setWaterTemp_C(String waterTemp_C) {
                    this.waterTemp_C = waterTemp_C;
                }

                public String getSigHeight_m() {
                    return sigHeight_m;
                }

                public void setSigHeight_m(String sigHeight_m) {
                    this.sigHeight_m = sigHeight_m;
                }
            }

            public static class TidesBean implements Serializable {
                private List<TideDataBean> tide_data;

                public List<TideDataBean> getTide_data() {
                    return tide_data;
                }

                public void setTide_data(List<TideDataBean> tide_data) {
                    this.tide_data = tide_data;
                }

                public static class TideDataBean implements Serializable {
                    private String tideTime;
                    private String tideHeight_mt;
                    private String tideDateTime;
                    private String tide_type;

                    public String getTideTime() {
                        return tideTime;
                    }

                    public void setTideTime(String tideTime) {
                        this.tideTime = tideTime;
                    }

                    public String getTideHeight_mt() {
                        return tideHeight_mt;
                    }

                    public void setTideHeight_mt(String tideHeight_mt) {
                        this.tideHeight_mt = tideHeight_mt;
                    }

                    public String getTideDateTime() {
                        return tideDateTime;
                    }

                    public void setTideDateTime(String tideDateTime) {
                        this.tideDateTime = tideDateTime;
                    }

                    public String getTide_type() {
                        return tide_type;
                    }

                    public void setTide_type(String tide_type) {
                        this.tide_type = tide_type;
                    }
                }
            }
        }
    }
}
