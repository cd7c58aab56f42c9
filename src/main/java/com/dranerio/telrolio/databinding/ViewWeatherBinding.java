/*
 * Turns the view_weather layout into final fields: a LinearLayout root containing three
 * WeatherItemView children with the IDs wiv_1, wiv_2 and wiv_3. inflate builds the tree, and bind
 * fails with an exception on the first of these IDs that is missing.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.weatherview.WeatherItemView;

public final class ViewWeatherBinding implements ViewBinding {
  /**
   * This root is a LinearLayout rather than the RelativeLayout of the other bindings here, so
   * getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout must declare WeatherItemView or a subclass at each wiv ID, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final WeatherItemView wiv1;

  @NonNull
  public final WeatherItemView wiv2;

  @NonNull
  public final WeatherItemView wiv3;

  private ViewWeatherBinding(@NonNull LinearLayout rootView, @NonNull WeatherItemView wiv1,
      @NonNull WeatherItemView wiv2, @NonNull WeatherItemView wiv3) {
    this.rootView = rootView;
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
  public static ViewWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_weather, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeatherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wiv_1;
      WeatherItemView wiv1 = rootView.findViewById(id);
      if (wiv1 == null) {
        break missingId;
      }

      id = R.id.wiv_2;
      WeatherItemView wiv2 = rootView.findViewById(id);
      if (wiv2 == null) {
        break missingId;
      }

      id = R.id.wiv_3;
      WeatherItemView wiv3 = rootView.findViewById(id);
      if (wiv3 == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass, and a root that is not a LinearLayout
      // throws ClassCastException.
      return new ViewWeatherBinding((LinearLayout) rootView, wiv1, wiv2, wiv3);
    }
    // If wiv_3 alone is absent, id still holds R.id.wiv_3 and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
