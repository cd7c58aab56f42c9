/*
 * Exposes the common_person_info_48 tree as typed fields: three image views (drone, header, vip)
 * and five text views for name, catches, fans, species and spots, all under a RelativeLayout root.
 * Inflate builds the tree and delegates to bind. Bind checks every id in sequence and constructs
 * the binding only when all are present. Unlike most layouts bound alongside it, this root is a
 * RelativeLayout, so getRoot and the root cast use that type.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

/**
 * Holds final view references found once during bind.
 */
public final class CommonPersonInfo48Binding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind only succeeds when the layout's root is one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgInfoDrone;

  @NonNull
  public final ImageView imgInfoHeader;

  @NonNull
  public final ImageView imgInfoVip;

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

  /**
   * Private, so instances exist only after bind's null checks have passed.
   */
  private CommonPersonInfo48Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgInfoDrone, @NonNull ImageView imgInfoHeader,
      @NonNull ImageView imgInfoVip, @NonNull TextView tvInfoCatches, @NonNull TextView tvInfoFans,
      @NonNull TextView tvInfoName, @NonNull TextView tvInfoSpecies, @NonNull TextView tvInfoSpots) {
    this.rootView = rootView;
    this.imgInfoDrone = imgInfoDrone;
    this.imgInfoHeader = imgInfoHeader;
    this.imgInfoVip = imgInfoVip;
    this.tvInfoCatches = tvInfoCatches;
    this.tvInfoFans = tvInfoFans;
    this.tvInfoName = tvInfoName;
    this.tvInfoSpecies = tvInfoSpecies;
    this.tvInfoSpots = tvInfoSpots;
  }

  /**
   * Returns the RelativeLayout type instead of View, so callers get that type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPersonInfo48Binding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with layout parameters not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPersonInfo48Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false keeps parent-based layout parameters and
    // makes the inflater return this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.common_person_info_48, parent, false);
    // Attachment is manual; asking for it with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root already inflated from this layout; findViewById searches the root and
   * everything below it.
   */
  @NonNull
  public static CommonPersonInfo48Binding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id tracks the current lookup, so the error after a break refers to the missing view.
    missingId: {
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

      // A root that is not a RelativeLayout throws ClassCastException at this cast, even after
      // every child lookup has succeeded.
      return new CommonPersonInfo48Binding((RelativeLayout) rootView, imgInfoDrone, imgInfoHeader,
          imgInfoVip, tvInfoCatches, tvInfoFans, tvInfoName, tvInfoSpecies, tvInfoSpots);
    }
    // For a missing tv_info_fans, the message ends in id/tv_info_fans.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
