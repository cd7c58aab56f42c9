package com.dranerio.telrolio.module.explore.weather;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.OtherObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.bean.AllWeatherBean;
import com.dranerio.telrolio.databinding.FragmentWeatherBinding;
import com.dranerio.telrolio.mvp.api.ISmartApi;
import com.dranerio.telrolio.view.weatherview.WeatherItemView;

import java.util.HashMap;

/**
 * Weather, wind and sea conditions at one place, as a page of a detail screen.
 */
public class WeatherFragment extends BindBaseFragment<FragmentWeatherBinding> {

    static final String URL_WEATHER = "https://api.worldweatheronline.com/premium/v1/weather.ashx";
    static final String URL_TIDE = "https://api.worldweatheronline.com/premium/v1/marine.ashx";
    static final String KEY = "YOUR_WORLDWEATHERONLINE_API_KEY";

    public static WeatherFragment newInstance(double lat, double lng) {
        WeatherFragment fragment = new WeatherFragment();
        Bundle args = new Bundle();
        args.putDouble("lat", lat);
        args.putDouble("lng", lng);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void loadData() {
        if (getArguments() == null) return;
        load(this, getArguments().getDouble("lat"), getArguments().getDouble("lng"), mBinding.wiv1, mBinding.wiv2, mBinding.wiv3);
    }

    /**
     * The 7-day forecast fills the weather and wind rows, the marine forecast the sea row; a row
     * without data stays hidden.
     */
    static void load(LifecycleOwner owner, double lat, double lng, WeatherItemView weather, WeatherItemView wind, WeatherItemView sea) {
        String q = lat + "," + lng;
        RxJavaHelper.createApi(ISmartApi.class)
                .getWeather(URL_WEATHER, KEY, 1, "json", q, "7", new HashMap<>())
                .compose(Transformer.switchSchedulers())
                .as(Transformer.bindLifecycle(owner))
                .subscribe(new OtherObserver<AllWeatherBean>() {
                    @Override
                    public void onSuccess(AllWeatherBean bean) {
                        boolean has = bean.getData() != null && bean.getData().getWeather() != null;
                        weather.setVisibility(has ? View.VISIBLE : View.INVISIBLE);
                        wind.setVisibility(has ? View.VISIBLE : View.INVISIBLE);
                        if (has) {
                            weather.init(bean, WeatherItemView.TYPE_WEATHER);
                            wind.init(bean, WeatherItemView.TYPE_WIND);
                        }
                    }
                });
        RxJavaHelper.createApi(ISmartApi.class)
                .getSeaWeather(URL_TIDE, KEY, 1, "json", q, true, "yes", new HashMap<>())
                .compose(Transformer.switchSchedulers())
                .as(Transformer.bindLifecycle(owner))
                .subscribe(new OtherObserver<AllWeatherBean>() {
                    @Override
                    public void onSuccess(AllWeatherBean bean) {
                        boolean has = bean.getData() != null && bean.getData().getWeather() != null;
                        sea.setVisibility(has ? View.VISIBLE : View.INVISIBLE);
                        if (has) sea.init(bean, WeatherItemView.TYPE_SEA);
                    }
                });
    }
}
