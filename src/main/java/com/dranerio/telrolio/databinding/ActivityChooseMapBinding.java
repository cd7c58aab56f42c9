/*
 * Binds the activity_choose_map layout, whose root is a FrameLayout, and exposes three images and
 * a Mapbox MapView as final fields. Both inflate overloads end in the three-argument one, which
 * inflates the layout, optionally attaches the root, then delegates to bind. bind looks up each
 * view by id in a fixed order and throws NullPointerException naming the first one that is absent.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mapbox.mapboxsdk.maps.MapView;
import com.dranerio.telrolio.R;

public final class ActivityChooseMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final ImageView imgConfirm;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final MapView mapView;

  /**
   * Private, so an instance can only come from bind, after every lookup has returned a non-null
   * view.
   */
  private ActivityChooseMapBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgCenter,
      @NonNull ImageView imgConfirm, @NonNull ImageView imgFinish, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.imgCenter = imgCenter;
    this.imgConfirm = imgConfirm;
    this.imgFinish = imgFinish;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is detached and not yet in
    // any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own FrameLayout. bind relies on
    // this, since it casts that root.
    View root = inflater.inflate(R.layout.activity_choose_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_center;
      ImageView imgCenter = rootView.findViewById(id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.img_confirm;
      ImageView imgConfirm = rootView.findViewById(id);
      if (imgConfirm == null) {
        break missingId;
      }

      id = R.id.img_finish;
      ImageView imgFinish = rootView.findViewById(id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind accepts only a tree whose root is a FrameLayout.
      // getRoot then returns it with that type, and callers need no cast.
      return new ActivityChooseMapBinding((FrameLayout) rootView, imgCenter, imgConfirm, imgFinish,
          mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
