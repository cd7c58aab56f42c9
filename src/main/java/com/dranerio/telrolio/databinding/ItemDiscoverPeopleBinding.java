/*
 * Gives typed access to the ten child views of the item_discover_people layout, whose top view is
 * a RelativeLayout. These are one FrameLayout, three ImageViews and six TextViews. Callers go
 * through either inflate overload or call bind on an existing view. bind resolves the children in
 * a fixed order and builds the binding only once every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id. The binding keeps no other state.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemDiscoverPeopleBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot hands callers the concrete layout class without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flInfoHeader;

  @NonNull
  public final ImageView imgInfoDrone;

  @NonNull
  public final ImageView imgInfoHeader;

  @NonNull
  public final ImageView imgInfoVip;

  @NonNull
  public final TextView tvInfoCatches;

  @NonNull
  public final TextView tvInfoDistance;

  @NonNull
  public final TextView tvInfoFans;

  @NonNull
  public final TextView tvInfoFollow;

  @NonNull
  public final TextView tvInfoName;

  @NonNull
  public final TextView tvInfoSpots;

  /**
   * Private, so instances come only from bind after every argument has been checked non-null.
   */
  private ItemDiscoverPeopleBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flInfoHeader, @NonNull ImageView imgInfoDrone,
      @NonNull ImageView imgInfoHeader, @NonNull ImageView imgInfoVip,
      @NonNull TextView tvInfoCatches, @NonNull TextView tvInfoDistance,
      @NonNull TextView tvInfoFans, @NonNull TextView tvInfoFollow, @NonNull TextView tvInfoName,
      @NonNull TextView tvInfoSpots) {
    this.rootView = rootView;
    this.flInfoHeader = flInfoHeader;
    this.imgInfoDrone = imgInfoDrone;
    this.imgInfoHeader = imgInfoHeader;
    this.imgInfoVip = imgInfoVip;
    this.tvInfoCatches = tvInfoCatches;
    this.tvInfoDistance = tvInfoDistance;
    this.tvInfoFans = tvInfoFans;
    this.tvInfoFollow = tvInfoFollow;
    this.tvInfoName = tvInfoName;
    this.tvInfoSpots = tvInfoSpots;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the return value the item's own
    // root; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_discover_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverPeopleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Ten lookups run from fl_info_header through tv_info_spots, and only the first failure is
    // reported. For example, if both img_info_vip and tv_info_name were absent, the exception
    // names img_info_vip, and tv_info_name surfaces only once that first view exists.
    missingId: {
      id = R.id.fl_info_header;
      FrameLayout flInfoHeader = rootView.findViewById(id);
      if (flInfoHeader == null) {
        break missingId;
      }

      id = R.id.img_info_drone;
      ImageView imgInfoDrone = rootView.findViewById(id);
      if (imgInfoDrone == null) {
        break missingId;
      }

      id = R.id.img_info_header;
      ImageView imgInfoHeader = rootView.findViewById(id);
      if (imgInfoHeader == null) {
        break missingId;
      }

      id = R.id.img_info_vip;
      ImageView imgInfoVip = rootView.findViewById(id);
      if (imgInfoVip == null) {
        break missingId;
      }

      id = R.id.tv_info_catches;
      TextView tvInfoCatches = rootView.findViewById(id);
      if (tvInfoCatches == null) {
        break missingId;
      }

      id = R.id.tv_info_distance;
      TextView tvInfoDistance = rootView.findViewById(id);
      if (tvInfoDistance == null) {
        break missingId;
      }

      id = R.id.tv_info_fans;
      TextView tvInfoFans = rootView.findViewById(id);
      if (tvInfoFans == null) {
        break missingId;
      }

      id = R.id.tv_info_follow;
      TextView tvInfoFollow = rootView.findViewById(id);
      if (tvInfoFollow == null) {
        break missingId;
      }

      id = R.id.tv_info_name;
      TextView tvInfoName = rootView.findViewById(id);
      if (tvInfoName == null) {
        break missingId;
      }

      id = R.id.tv_info_spots;
      TextView tvInfoSpots = rootView.findViewById(id);
      if (tvInfoSpots == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a top view that is not a RelativeLayout fails
      // this cast with ClassCastException.
      return new ItemDiscoverPeopleBinding((RelativeLayout) rootView, flInfoHeader, imgInfoDrone,
          imgInfoHeader, imgInfoVip, tvInfoCatches, tvInfoDistance, tvInfoFans, tvInfoFollow,
          tvInfoName, tvInfoSpots);
    }
    // getResourceName turns the stored numeric id into a readable resource name so the message
    // identifies the layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
