/*
 * Binds the fragment_weather layout, whose LinearLayout root holds three AAChartView charts, a
 * tides LinearLayout, two SunView instances, a NestedScrollView and three WeatherItemView items.
 * inflate builds the tree from the layout resource and passes it to bind, and bind can also be
 * called on its own for a tree inflated elsewhere. bind looks up ten ids one after another and
 * calls the constructor only when every one is found, so each public field of a returned instance
 * holds a view from that tree.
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

public final class FragmentWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AAChartView chartAir;

  @NonNull
  public final AAChartView chartTide;

  @NonNull
  public final AAChartView chartWeather;

  @NonNull
  public final LinearLayout llTides;

  /**
   * moonView is typed SunView, the same class as sunView, and bind tells the two apart only by id.
   */
  @NonNull
  public final SunView moonView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SunView sunView;

  @NonNull
  public final WeatherItemView wiv1;

  @NonNull
  public final WeatherItemView wiv2;

  @NonNull
  public final WeatherItemView wiv3;

  private FragmentWeatherBinding(@NonNull LinearLayout rootView, @NonNull AAChartView chartAir,
      @NonNull AAChartView chartTide, @NonNull AAChartView chartWeather,
      @NonNull LinearLayout llTides, @NonNull SunView moonView,
      @NonNull NestedScrollView scrollView, @NonNull SunView sunView,
      @NonNull WeatherItemView wiv1, @NonNull WeatherItemView wiv2,
      @NonNull WeatherItemView wiv3) {
    this.rootView = rootView;
    this.chartAir = chartAir;
    this.chartTide = chartTide;
    this.chartWeather = chartWeather;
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
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false for the inflater. A non-null parent still supplies layout
    // params for the root, and the root is then added by hand if asked. A true attachToParent with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.chart_air;
      AAChartView chartAir = (AAChartView) rootView.findViewById(id);
      if (chartAir == null) {
        break missingId;
      }

      id = R.id.chart_tide;
      AAChartView chartTide = (AAChartView) rootView.findViewById(id);
      if (chartTide == null) {
        break missingId;
      }

      id = R.id.chart_weather;
      AAChartView chartWeather = (AAChartView) rootView.findViewById(id);
      if (chartWeather == null) {
        break missingId;
      }

      id = R.id.ll_tides;
      LinearLayout llTides = (LinearLayout) rootView.findViewById(id);
      if (llTides == null) {
        break missingId;
      }

      id = R.id.moon_view;
      SunView moonView = (SunView) rootView.findViewById(id);
      if (moonView == null) {
        break missingId;
      }

      // findViewById searches the whole tree below rootView, so these lookups work at any nesting
      // depth, not only for direct children.
      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sun_view;
      SunView sunView = (SunView) rootView.findViewById(id);
      if (sunView == null) {
        break missingId;
      }

      id = R.id.wiv_1;
      WeatherItemView wiv1 = (WeatherItemView) rootView.findViewById(id);
      if (wiv1 == null) {
        break missingId;
      }

      id = R.id.wiv_2;
      WeatherItemView wiv2 = (WeatherItemView) rootView.findViewById(id);
      if (wiv2 == null) {
        break missingId;
      }

      id = R.id.wiv_3;
      WeatherItemView wiv3 = (WeatherItemView) rootView.findViewById(id);
      if (wiv3 == null) {
        break missingId;
      }

      // The root cast comes last, so a tree whose root is not a LinearLayout gets past all ten
      // lookups and then fails with ClassCastException.
      return new FragmentWeatherBinding((LinearLayout) rootView, chartAir, chartTide, chartWeather,
          llTides, moonView, scrollView, sunView, wiv1, wiv2, wiv3);
    }
    // With ten lookups in order, the name reported is the first missing one: a tree lacking both
    // wiv_2 and chart_air reports chart_air.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
