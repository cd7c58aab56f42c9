/*
 * Inflates the item_spot_fish_detail layout, or wraps a copy already inflated, and keeps typed
 * references to its LinearLayout root, a ScaleImageView and a TextView. Both inflate overloads end
 * in bind. bind looks up each child by ID and throws as soon as one is absent, so a returned
 * binding always has every field set.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;

public final class ItemSpotFishDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleImageView imgFishPhoto;

  @NonNull
  public final TextView tvFishName;

  private ItemSpotFishDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ScaleImageView imgFishPhoto, @NonNull TextView tvFishName) {
    this.rootView = rootView;
    this.imgFishPhoto = imgFishPhoto;
    this.tvFishName = tvFishName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotFishDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotFishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that parent, while false
    // holds off attaching. The view is added just below and only on request, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_spot_fish_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpotFishDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it still names the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.img_fish_photo;
      ScaleImageView imgFishPhoto = rootView.findViewById(id);
      if (imgFishPhoto == null) {
        break missingId;
      }

      id = R.id.tv_fish_name;
      TextView tvFishName = rootView.findViewById(id);
      if (tvFishName == null) {
        break missingId;
      }

      return new ItemSpotFishDetailBinding((LinearLayout) rootView, imgFishPhoto, tvFishName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the image is found but tv_fish_name is not, id still holds R.id.tv_fish_name
    // and the message ends in its "id/tv_fish_name" resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
