/*
 * Holds typed references to the twelve required child views of the activity_spot_in_map layout,
 * whose root is a FrameLayout that also contains a MapView. The inflate overloads inflate that
 * layout and pass the root to bind. bind checks each id in a fixed order and then calls the
 * private constructor. If an id is missing, it throws a NullPointerException that names it.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mapbox.mapboxsdk.maps.MapView;
import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.MapScaleView;
import com.dranerio.telrolio.view.StatusBarHeightView;

public final class ActivitySpotInMapBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a FrameLayout. The public fields are all non-null once
   * bind returns.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyTextView btnNav;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final LinearLayout llFishingWater;

  @NonNull
  public final LinearLayout llSpotCity;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final MapScaleView mcvShowScale;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final TextView textLat;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvFishingWater;

  @NonNull
  public final TextView tvLat;

  @NonNull
  public final TextView tvLot;

  /**
   * Called only from bind. It only stores references and does not configure or start any of the
   * views, including the map.
   */
  private ActivitySpotInMapBinding(@NonNull FrameLayout rootView, @NonNull MyTextView btnNav,
      @NonNull ImageView imgFinish, @NonNull LinearLayout llFishingWater,
      @NonNull LinearLayout llSpotCity, @NonNull MapView mapView,
      @NonNull MapScaleView mcvShowScale, @NonNull StatusBarHeightView statusBar,
      @NonNull TextView textLat, @NonNull TextView tvCity, @NonNull TextView tvFishingWater,
      @NonNull TextView tvLat, @NonNull TextView tvLot) {
    this.rootView = rootView;
    this.btnNav = btnNav;
    this.imgFinish = imgFinish;
    this.llFishingWater = llFishingWater;
    this.llSpotCity = llSpotCity;
    this.mapView = mapView;
    this.mcvShowScale = mcvShowScale;
    this.statusBar = statusBar;
    this.textLat = textLat;
    this.tvCity = tvCity;
    this.tvFishingWater = tvFishingWater;
    this.tvLat = tvLat;
    this.tvLot = tvLot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpotInMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpotInMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_spot_in_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpotInMapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup so that after a break it names the view that was missing.
      id = R.id.btn_nav;
      MyTextView btnNav = rootView.findViewById(id);
      if (btnNav == null) {
        break missingId;
      }

      // R.id.img_finish is the same constant the spot detail binding looks up. Each bind searches
      // only the subtree of the root it is given, so the two layouts do not clash.
      id = R.id.img_finish;
      ImageView imgFinish = rootView.findViewById(id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.ll_fishing_water;
      LinearLayout llFishingWater = rootView.findViewById(id);
      if (llFishingWater == null) {
        break missingId;
      }

      id = R.id.ll_spot_city;
      LinearLayout llSpotCity = rootView.findViewById(id);
      if (llSpotCity == null) {
        break missingId;
      }

      id = R.id.mapView;
      // bind only finds the MapView and keeps a reference to it. Any setup of the map is left to
      // the caller.
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mcv_show_scale;
      MapScaleView mcvShowScale = rootView.findViewById(id);
      if (mcvShowScale == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.text_lat;
      TextView textLat = rootView.findViewById(id);
      if (textLat == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_fishing_water;
      TextView tvFishingWater = rootView.findViewById(id);
      if (tvFishingWater == null) {
        break missingId;
      }

      id = R.id.tv_lat;
      TextView tvLat = rootView.findViewById(id);
      if (tvLat == null) {
        break missingId;
      }

      // Example: if tv_lot were missing, the eleven earlier lookups would pass, id would hold
      // R.id.tv_lot at the break, and the exception would name that entry.
      id = R.id.tv_lot;
      TextView tvLot = rootView.findViewById(id);
      if (tvLot == null) {
        break missingId;
      }

      // Reached only when all twelve lookups are non-null. The arguments must follow the
      // constructor's parameter order, because many of them are TextViews and a swapped pair would
      // still compile.
      return new ActivitySpotInMapBinding((FrameLayout) rootView, btnNav, imgFinish, llFishingWater,
          llSpotCity, mapView, mcvShowScale, statusBar, textLat, tvCity, tvFishingWater, tvLat,
          tvLot);
    }
    // Reached only through a break. getResourceName converts the id into the package:type/entry
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
