/*
 * Binds the custom_header_view layout: it keeps the RelativeLayout root and eleven child views
 * (three ImageViews, a LinearLayout, a RecyclerView and six TextViews) as final fields. Both
 * inflate overloads inflate the layout and pass it to bind. bind resolves the ids one after
 * another and constructs the instance only when all eleven are found. The fields are set once in
 * the private constructor, so a binding always refers to the same views for its lifetime. Callers
 * needing other views must look them up through getRoot().
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class CustomHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgInfoDrone;

  @NonNull
  public final ImageView imgInfoHeader;

  @NonNull
  public final ImageView imgInfoVip;

  @NonNull
  public final LinearLayout llInfoName;

  /**
   * Only the RecyclerView reference is held here. Its adapter and layout manager are not set by
   * this class and must be supplied by the caller before it shows items.
   */
  @NonNull
  public final RecyclerView rvMedal;

  @NonNull
  public final TextView tvInfoCatches;

  @NonNull
  public final TextView tvInfoFans;

  @NonNull
  public final TextView tvInfoName;

  @NonNull
  public final TextView tvInfoSpecies;

  @NonNull
  public final TextView tvInfoSpots;

  @NonNull
  public final TextView tvPostTime;

  private CustomHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgInfoDrone, @NonNull ImageView imgInfoHeader,
      @NonNull ImageView imgInfoVip, @NonNull LinearLayout llInfoName,
      @NonNull RecyclerView rvMedal, @NonNull TextView tvInfoCatches, @NonNull TextView tvInfoFans,
      @NonNull TextView tvInfoName, @NonNull TextView tvInfoSpecies, @NonNull TextView tvInfoSpots,
      @NonNull TextView tvPostTime) {
    this.rootView = rootView;
    this.imgInfoDrone = imgInfoDrone;
    this.imgInfoHeader = imgInfoHeader;
    this.imgInfoVip = imgInfoVip;
    this.llInfoName = llInfoName;
    this.rvMedal = rvMedal;
    this.tvInfoCatches = tvInfoCatches;
    this.tvInfoFans = tvInfoFans;
    this.tvInfoName = tvInfoName;
    this.tvInfoSpecies = tvInfoSpecies;
    this.tvInfoSpots = tvInfoSpots;
    this.tvPostTime = tvPostTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root is built without a parent's layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attaching is wanted. The manual addView below
    // does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHeaderViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.img_info_drone;
      // findViewById searches depth first from rootView, including rootView itself. If two views
      // share an id, the first one met is the one bound.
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

      id = R.id.ll_info_name;
      LinearLayout llInfoName = rootView.findViewById(id);
      if (llInfoName == null) {
        break missingId;
      }

      id = R.id.rv_medal;
      // Assigning to RecyclerView casts the found view. A view with this id that is not a
      // RecyclerView or subclass throws ClassCastException, not the missing-view exception.
      RecyclerView rvMedal = rootView.findViewById(id);
      if (rvMedal == null) {
        break missingId;
      }

      id = R.id.tv_info_catches;
      TextView tvInfoCatches = rootView.findViewById(id);
      if (tvInfoCatches == null) {
        break missingId;
      }

      id = R.id.tv_info_fans;
      TextView tvInfoFans = rootView.findViewById(id);
      if (tvInfoFans == null) {
        break missingId;
      }

      id = R.id.tv_info_name;
      TextView tvInfoName = rootView.findViewById(id);
      if (tvInfoName == null) {
        break missingId;
      }

      id = R.id.tv_info_species;
      TextView tvInfoSpecies = rootView.findViewById(id);
      if (tvInfoSpecies == null) {
        break missingId;
      }

      id = R.id.tv_info_spots;
      TextView tvInfoSpots = rootView.findViewById(id);
      if (tvInfoSpots == null) {
        break missingId;
      }

      id = R.id.tv_post_time;
      TextView tvPostTime = rootView.findViewById(id);
      if (tvPostTime == null) {
        break missingId;
      }

      // All eleven children are known here. The RelativeLayout cast is the last check, so a root
      // of another type fails only after every lookup passed.
      return new CustomHeaderViewBinding((RelativeLayout) rootView, imgInfoDrone, imgInfoHeader,
          imgInfoVip, llInfoName, rvMedal, tvInfoCatches, tvInfoFans, tvInfoName, tvInfoSpecies,
          tvInfoSpots, tvPostTime);
    }
    // Reached only by a break, with id set to the failed lookup. The thrown message carries the
    // package:type/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
