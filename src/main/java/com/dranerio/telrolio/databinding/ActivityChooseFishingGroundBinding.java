/*
 * Holds direct references to the views of the activity_choose_fishing_ground layout, so callers
 * reach them through fields instead of repeated lookups. Both inflate overloads build the view
 * tree and hand its root to bind. bind looks up five views by id in a fixed order. It either
 * returns a binding holding all five or throws, naming the first id it could not find. Every field
 * is final and set only in the private constructor, so no instance exists with a view missing.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mapbox.mapboxsdk.maps.MapView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.MapContainer;

public final class ActivityChooseFishingGroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etCommonSearch;

  @NonNull
  public final MapView mapViewCatch;

  @NonNull
  public final RecyclerView rlvGround;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MapContainer viewMap;

  private ActivityChooseFishingGroundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etCommonSearch, @NonNull MapView mapViewCatch,
      @NonNull RecyclerView rlvGround, @NonNull NestedScrollView scrollView,
      @NonNull MapContainer viewMap) {
    this.rootView = rootView;
    this.etCommonSearch = etCommonSearch;
    this.mapViewCatch = mapViewCatch;
    this.rlvGround = rlvGround;
    this.scrollView = scrollView;
    this.viewMap = viewMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseFishingGroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseFishingGroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater uses parent only to build the root's layout
    // parameters. Attaching is done by the addView below, which keeps the returned view the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_choose_fishing_ground, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseFishingGroundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_common_search;
      // findViewById searches rootView and its descendants. Its generic result is cast to TextView
      // at this assignment, so a view with this id but an unrelated type throws ClassCastException
      // before the null check.
      TextView etCommonSearch = rootView.findViewById(id);
      if (etCommonSearch == null) {
        break missingId;
      }

      id = R.id.mapView_catch;
      MapView mapViewCatch = rootView.findViewById(id);
      if (mapViewCatch == null) {
        break missingId;
      }

      id = R.id.rlv_ground;
      RecyclerView rlvGround = rootView.findViewById(id);
      if (rlvGround == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_map;
      MapContainer viewMap = rootView.findViewById(id);
      if (viewMap == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root passed to bind
      // throws ClassCastException here, even though all five lookups succeeded.
      return new ActivityChooseFishingGroundBinding((LinearLayout) rootView, etCommonSearch,
          mapViewCatch, rlvGround, scrollView, viewMap);
    }
    // Turns the int id into a readable name such as "com.dranerio.telrolio:id/rlv_ground" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if every view is present except rlv_ground, id still holds R.id.rlv_ground when
    // the block is left, and the views after it are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
