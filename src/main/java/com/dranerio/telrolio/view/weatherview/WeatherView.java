/*
 * Fills a row of three weather cells and keeps the data behind them. loadWeather starts two
 * independent WeatherUtil requests, one feeding the weather and wind cells and one the sea cell;
 * each callback stores its answer and re-initialises its own cells, so either request may finish
 * first or fail alone. initFromJourneyDetailBean fills all three cells from values stored with a
 * point and leaves both stored answers as the last loadWeather left them.
 */
package com.dranerio.telrolio.view.weatherview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dranerio.telrolio.bean.AllWeatherBean;
import com.dranerio.telrolio.databinding.ViewWeatherBinding;
import com.dranerio.telrolio.module.luramate.room.bean.LuramateSpotViewsBean;

/**
 * Row of three weather cells (sky, wind, sea) for a post. loadWeather asks the weather service for
 * a place and time and keeps both answers, so the post can store them.
 */
public class WeatherView extends LinearLayout {

    private final ViewWeatherBinding mBinding;
    /**
     * Null until the combined request succeeds, and null again after it fails.
     */
    private AllWeatherBean mAllWeatherBean;
    /**
     * The same rule applies to the sea request.
     */
    private AllWeatherBean mSeaWeatherBean;

    public WeatherView(Context context) {
        this(context, null);
    }

    public WeatherView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing attachToParent true makes the three cells children of this layout.
        mBinding = ViewWeatherBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public AllWeatherBean getAllWeatherBean() {
        return mAllWeatherBean;
    }

    public AllWeatherBean getSeaWeatherBean() {
        return mSeaWeatherBean;
    }

    public void loadWeather(LifecycleOwner owner, double lat, double lon, long time) {
        WeatherUtil.getAllWeather(owner, lat, lon, time, new WeatherUtil.OnSingleWeatherCallback() {
            @Override
            public void onLoadWeatherSuccess(AllWeatherBean requestBean) {
                mAllWeatherBean = requestBean;
                // One answer feeds two cells, and the type picks what each cell shows.
                mBinding.wiv1.init(requestBean, WeatherItemView.TYPE_WEATHER);
                mBinding.wiv2.init(requestBean, WeatherItemView.TYPE_WIND);
            }

            @Override
            public void onLoadWeatherError() {
                // Clearing on failure keeps getAllWeatherBean from returning weather for an
                // earlier place or time.
                mAllWeatherBean = null;
                mBinding.wiv1.init(null, WeatherItemView.TYPE_WEATHER);
                mBinding.wiv2.init(null, WeatherItemView.TYPE_WIND);
            }
        });
        WeatherUtil.getSeaWeather(owner, lat, lon, time, new WeatherUtil.OnSingleWeatherCallback() {
            @Override
            public void onLoadWeatherSuccess(AllWeatherBean requestBean) {
                mSeaWeatherBean = requestBean;
                mBinding.wiv3.init(requestBean, WeatherItemView.TYPE_SEA);
            }

            @Override
            public void onLoadWeatherError() {
                mSeaWeatherBean = null;
                mBinding.wiv3.init(null, WeatherItemView.TYPE_SEA);
            }
        });
    }

    /**
     * Shows the weather stored with a fishing point.
     */
    public void initFromJourneyDetailBean(LuramateSpotViewsBean bean) {
        // Types 1 to 3 pick wiv1 to wiv3; each cell gets every stored value plus its type number.
        for (int type = 1; type <= 3; type++) {
            WeatherItemView item = type == 1 ? mBinding.wiv1 : type == 2 ? mBinding.wiv2 : mBinding.wiv3;
            item.show(type, bean.getWeatherCode(), bean.getTemperature(), bean.getFeelLike(), bean.getWind(),
                    bean.getWindDirection(), bean.getWindAngle(), bean.getWaterTemperature(), bean.getWaveHeight(),
                    bean.getAirPressure());
        }
    }
}
