/*
 * Binds the item_spot_fish layout, whose RelativeLayout root must contain imgDeleteFish,
 * imgFishPhoto and tvSpotFish; inflate builds the tree and bind checks and stores the three views.
 * The fields are public and final, so callers reach the views directly but cannot replace them.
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

import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;

public final class ItemSpotFishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDeleteFish;

  @NonNull
  public final ScaleImageView imgFishPhoto;

  @NonNull
  public final TextView tvSpotFish;

  private ItemSpotFishBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDeleteFish,
      @NonNull ScaleImageView imgFishPhoto, @NonNull TextView tvSpotFish) {
    this.rootView = rootView;
    this.imgDeleteFish = imgDeleteFish;
    this.imgFishPhoto = imgFishPhoto;
    this.tvSpotFish = tvSpotFish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotFishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotFishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate addView step, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_spot_fish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpotFishBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order img_delete_fish, img_fish_photo, tv_spot_fish; with both
      // img_fish_photo and tv_spot_fish missing, the message names img_fish_photo.
      id = R.id.img_delete_fish;
      ImageView imgDeleteFish = rootView.findViewById(id);
      if (imgDeleteFish == null) {
        break missingId;
      }

      id = R.id.img_fish_photo;
      ScaleImageView imgFishPhoto = rootView.findViewById(id);
      if (imgFishPhoto == null) {
        break missingId;
      }

      id = R.id.tv_spot_fish;
      TextView tvSpotFish = rootView.findViewById(id);
      if (tvSpotFish == null) {
        break missingId;
      }

      return new ItemSpotFishBinding((RelativeLayout) rootView, imgDeleteFish, imgFishPhoto,
          tvSpotFish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a binding with all three views set or throws; it never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
