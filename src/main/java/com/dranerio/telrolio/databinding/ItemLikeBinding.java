/*
 * Binds a RelativeLayout item with three ImageViews and five TextViews, all required, exposed as
 * final fields. inflate creates the tree and defers to bind, which resolves the eight children in
 * a fixed order and throws naming the first one it cannot find. Once built, a binding never
 * changes which views it holds.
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

public final class ItemLikeBinding implements ViewBinding {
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
   * The three ImageView and five TextView parameters are positional, so swapping two of the same
   * type would compile yet wire the wrong view to a field.
   */
  private ItemLikeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgInfoDrone,
      @NonNull ImageView imgInfoHeader, @NonNull ImageView imgInfoVip,
      @NonNull TextView tvInfoCatches, @NonNull TextView tvInfoFans, @NonNull TextView tvInfoName,
      @NonNull TextView tvInfoSpecies, @NonNull TextView tvInfoSpots) {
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; with attachToParent true the root is added to it
    // explicitly and parent must be non-null.
    View root = inflater.inflate(R.layout.item_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in order drone, header, vip, then the five texts; a break at any step leaves
      // id at that step, so with img_info_vip absent the message names img_info_vip and the
      // remaining texts are not searched.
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

      // All eight views are known non-null here; the cast to RelativeLayout throws
      // ClassCastException if the inflated root is another type.
      return new ItemLikeBinding((RelativeLayout) rootView, imgInfoDrone, imgInfoHeader, imgInfoVip,
          tvInfoCatches, tvInfoFans, tvInfoName, tvInfoSpecies, tvInfoSpots);
    }
    // Converting id to its resource name makes the failure readable; this line is reachable only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
