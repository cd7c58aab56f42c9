/*
 * Wraps the person map layout so callers get its two ImageViews and its MapView as typed fields
 * instead of looking them up again. Either inflate overload builds the view tree and hands it to
 * bind. bind resolves every required child and only then calls the private constructor, so a
 * binding either holds all three views or is never created.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mapbox.mapboxsdk.maps.MapView;
import com.dranerio.telrolio.R;

public final class ActivityPersonMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final ImageView imgZoomMap;

  @NonNull
  public final MapView mapView;

  private ActivityPersonMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFinish, @NonNull ImageView imgZoomMap, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.imgFinish = imgFinish;
    this.imgZoomMap = imgZoomMap;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The returned root has no parent and no layout parameters taken from one, so the caller must
   * attach it.
   */
  @NonNull
  public static ActivityPersonMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout parameters while the inflater
    // still returns the layout's own root, which bind needs. Attaching here would return the
    // parent instead.
    View root = inflater.inflate(R.layout.activity_person_map, parent, false);
    // When attachToParent is true, parent must be non-null because it is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonMapBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.img_finish;
      ImageView imgFinish = rootView.findViewById(id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.img_zoom_map;
      ImageView imgZoomMap = rootView.findViewById(id);
      if (imgZoomMap == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityPersonMapBinding((ConstraintLayout) rootView, imgFinish, imgZoomMap,
          mapView);
    }
    // id still holds the last lookup tried. If both img_zoom_map and mapView are absent, the
    // message names img_zoom_map and mapView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
