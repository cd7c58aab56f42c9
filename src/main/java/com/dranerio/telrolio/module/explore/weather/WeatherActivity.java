package com.dranerio.telrolio.module.explore.weather;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dranerio.telrolio.base.BindBaseActivity;
import com.dranerio.telrolio.databinding.ActivityWeatherBinding;
import com.dranerio.telrolio.other.TelrolioApp;

/**
 * Weather, wind and sea conditions at a place, or where the user is when none is given.
 */
public class WeatherActivity extends BindBaseActivity<ActivityWeatherBinding> {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, WeatherActivity.class));
    }

    public static void launch(Activity activity, Double lat, Double lng) {
        Intent intent = new Intent(activity, WeatherActivity.class);
        if (lat != null && lng != null) {
            intent.putExtra("lat", lat);
            intent.putExtra("lng", lng);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        double lat = getIntent().getDoubleExtra("lat", TelrolioApp.myLocationLat);
        double lng = getIntent().getDoubleExtra("lng", TelrolioApp.myLocationLon);
        WeatherFragment.load(this, lat, lng, mBinding.wiv1, mBinding.wiv2, mBinding.wiv3);
    }

    @Override
    protected void initToolBar() {
    }
}
