/*
 * Binds the 11 child views of the weather layout under a LinearLayout root. These are three
 * AAChartView charts, two SunView instances, three WeatherItemView items, two LinearLayout
 * containers and a NestedScrollView. inflate builds the tree and passes it to bind. bind resolves
 * each ID in a fixed order and either returns a binding holding every view or throws a
 * NullPointerException naming the first missing one. Fields are final and refer to views inside
 * this one tree.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.AAChartCoreLib.AAChartCreator.AAChartView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.SunView;
import com.dranerio.telrolio.view.weatherview.WeatherItemView;

public final class ActivityWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AAChartView chartAir;

  @NonNull
  public final AAChartView chartTide;

  @NonNull
  public final AAChartView chartWeather;

  @NonNull
  public final LinearLayout llSunView;

  @NonNull
  public final LinearLayout llTides;

  /**
   * Has the same SunView class as sunView but is a separate instance found under moon_view; the
   * two must not be confused when changing either.
   */
  @NonNull
  public final SunView moonView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SunView sunView;

  /**
   * wiv1, wiv2 and wiv3 map to the IDs wiv_1, wiv_2 and wiv_3 respectively; their order in the
   * constructor must match bind's call.
   */
  @NonNull
  public final WeatherItemView wiv1;

  @NonNull
  public final WeatherItemView wiv2;

  @NonNull
  public final WeatherItemView wiv3;

  private ActivityWeatherBinding(@NonNull LinearLayout rootView, @NonNull AAChartView chartAir,
      @NonNull AAChartView chartTide, @NonNull AAChartView chartWeather,
      @NonNull LinearLayout llSunView, @NonNull LinearLayout llTides, @NonNull SunView moonView,
      @NonNull NestedScrollView scrollView, @NonNull SunView sunView,
      @NonNull WeatherItemView wiv1, @NonNull WeatherItemView wiv2,
      @NonNull WeatherItemView wiv3) {
    this.rootView = rootView;
    this.chartAir = chartAir;
    this.chartTide = chartTide;
    this.chartWeather = chartWeather;
    this.llSunView = llSunView;
    this.llTides = llTides;
    this.moonView = moonView;
    this.scrollView = scrollView;
    this.sunView = sunView;
    this.wiv1 = wiv1;
    this.wiv2 = wiv2;
    this.wiv3 = wiv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's LinearLayout root and not the
    // parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block exits to the throw on the first null lookup; id records which ID was
    // being searched at that moment.
    missingId: {
      id = R.id.chart_air;
      AAChartView chartAir = rootView.findViewById(R.id.chart_air);
      if (chartAir == null) {
        break missingId;
      }

      id = R.id.chart_tide;
      AAChartView chartTide = rootView.findViewById(R.id.chart_tide);
      if (chartTide == null) {
        break missingId;
      }

      id = R.id.chart_weather;
      AAChartView chartWeather = rootView.findViewById(R.id.chart_weather);
      if (chartWeather == null) {
        break missingId;
      }

      // The ID keeps its mixed-case spelling ll_sunView; the lookup only matches that exact
      // resource name.
      id = R.id.ll_sunView;
      LinearLayout llSunView = rootView.findViewById(R.id.ll_sunView);
      if (llSunView == null) {
        break missingId;
      }

      id = R.id.ll_tides;
      LinearLayout llTides = rootView.findViewById(R.id.ll_tides);
      if (llTides == null) {
        break missingId;
      }

      id = R.id.moon_view;
      // The result type is inferred from the field, so a view of another class under moon_view
      // causes a ClassCastException rather than the missing-ID error.
      SunView moonView = rootView.findViewById(R.id.moon_view);
      if (moonView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sun_view;
      SunView sunView = rootView.findViewById(R.id.sun_view);
      if (sunView == null) {
        break missingId;
      }

      id = R.id.wiv_1;
      WeatherItemView wiv1 = rootView.findViewById(R.id.wiv_1);
      if (wiv1 == null) {
        break missingId;
      }

      id = R.id.wiv_2;
      WeatherItemView wiv2 = rootView.findViewById(R.id.wiv_2);
      if (wiv2 == null) {
        break missingId;
      }

      id = R.id.wiv_3;
      WeatherItemView wiv3 = rootView.findViewById(R.id.wiv_3);
      if (wiv3 == null) {
        break missingId;
      }

      // Reached only after all 11 lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException at the cast.
      return new ActivityWeatherBinding((LinearLayout) rootView, chartAir, chartTide, chartWeather,
          llSunView, llTides, moonView, scrollView, sunView, wiv1, wiv2, wiv3);
    }
    // Gives the failed ID's full resource name, e.g. ending in id/chart_tide, so the message
    // identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
