/*
 * Weather cell that takes values from four kinds of bean and passes them all to show, which picks
 * the icon and two text lines by type. Any type other than wind or sea is drawn as sky. Missing
 * values show as "--", and init and initRelation show an empty cell for a null bean.
 */
package com.dranerio.telrolio.view.weatherview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dranerio.telrolio.bean.AllWeatherBean;
import com.dranerio.telrolio.bean.WeatherRelationBean;
import com.dranerio.telrolio.databinding.ViewWeatherItemBinding;
import com.dranerio.telrolio.module.luramate.room.bean.JourneyViewBean;
import com.dranerio.telrolio.module.luramate.room.bean.LuramateJourneySpotViewsBean;

/**
 * One weather cell. Type 1: sky (icon of the weather code, temperature, felt temperature). Type 2:
 * wind (arrow turned to the wind angle, speed, direction). Type 3: sea (water temperature, wave
 * height, air pressure).
 */
public class WeatherItemView extends LinearLayout {

    public static final int TYPE_WEATHER = 1, TYPE_WIND = 2, TYPE_SEA = 3;

    private final ViewWeatherItemBinding mBinding;

    public WeatherItemView(Context context) {
        this(context, null);
    }

    public WeatherItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout with this view as parent and attaches it, so the bound views are
        // children of this cell.
        mBinding = ViewWeatherItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * From a weather service answer: the land answer for types 1 and 2, the sea answer for 3.
     */
    public void init(AllWeatherBean bean, int type) {
        if (bean == null) {
            show(type, null, null, null, null, null, 0, null, null, null);
            return;
        }
        // The wind angle arrives as text here; anything that does not parse as an integer leaves
        // the arrow at 0.
        int angle = 0;
        try {
            angle = Integer.parseInt(bean.getWindAngle());
        } catch (NumberFormatException ignored) {
        }
        show(type, bean.getWeatherCode(), bean.getTemp(), bean.getFeelLike(), bean.getWind(), bean.getWindDirection(),
                angle, bean.getWaterTemp(), bean.getWaveHeight(), bean.getAirPressure());
    }

    public void initRelation(WeatherRelationBean bean, int type) {
        if (bean == null) {
            show(type, null, null, null, null, null, 0, null, null, null);
            return;
        }
        // This bean already gives the wind angle as an int, so there is no parsing.
        show(type, bean.getWeatherCode(), bean.getTemperature(), bean.getFeelLike(), bean.getWind(), bean.getWindDirection(),
                bean.getWindAngle(), bean.getWaterTemperature(), bean.getWaveHeight(), bean.getAirPressure());
    }

    public void initFromJourney(JourneyViewBean bean, int type) {
        show(type, bean.getWeatherCode(), bean.getTemperature(), bean.getFeelLike(), bean.getWind(), bean.getWindDirection(),
                bean.getWindAngle(), bean.getWaterTemperature(), bean.getWaveHeight(), bean.getAirPressure());
    }

    public void initFromJourneyPoint(LuramateJourneySpotViewsBean bean, int type) {
        show(type, bean.getWeatherCode(), bean.getTemperature(), bean.getFeelLike(), bean.getWind(), bean.getWindDirection(),
                bean.getWindAngle(), bean.getWaterTemperature(), bean.getWaveHeight(), bean.getAirPressure());
    }

    void show(int type, String weatherCode, String temp, String feelLike, String wind, String windDirection,
              int windAngle, String waterTemp, String waveHeight, String airPressure) {
        // Reset first because the same view may have shown another type; only the wind case
        // rotates the icon.
        mBinding.imageView.setRotation(0);
        switch (type) {
            case TYPE_WIND:
                setIcon("ic_weather_wind");
                // Rotation in degrees, clockwise, applied to the whole icon.
                mBinding.imageView.setRotation(windAngle);
                mBinding.tvDataRight.setText(text(wind, " km/h"));
                mBinding.tvDataBottom.setText(text(windDirection, ""));
                break;
            case TYPE_SEA:
                setIcon("ic_weather_wave");
                mBinding.tvDataRight.setText(text(waterTemp, "°C"));
                // A wave height of 1.2 with no pressure gives "1.2 m | --", because a missing
                // value drops its unit.
                mBinding.tvDataBottom.setText(text(waveHeight, " m") + " | " + text(airPressure, " hPa"));
                break;
            default:
                // An empty code falls back to ic_weather_113; a code such as 200 looks up
                // ic_weather_200.
                setIcon(TextUtils.isEmpty(weatherCode) ? "ic_weather_113" : "ic_weather_" + weatherCode);
                mBinding.tvDataRight.setText(text(temp, "°C"));
                mBinding.tvDataBottom.setText(text(feelLike, "°C"));
                break;
        }
    }

    private static String text(String value, String unit) {
        // Null, empty and the literal text "null" count as missing; otherwise the unit is
        // appended, so "12" with "°C" gives "12°C".
        return TextUtils.isEmpty(value) || "null".equals(value) ? "--" : value + unit;
    }

    /**
     * Icons are looked up by name, so a weather code without its own icon keeps the last one.
     */
    private void setIcon(String name) {
        // Looks the name up among the app's drawables; 0 means no such resource.
        int id = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
        if (id != 0) {
            mBinding.imageView.setImageResource(id);
        }
    }
}
