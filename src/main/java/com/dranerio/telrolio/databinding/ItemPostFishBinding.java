/*
 * Binds a RelativeLayout-rooted layout to an ImageView, a ScaleImageView and two text views. The
 * inflate methods lead into bind, which resolves the four IDs in order. It builds the object only
 * when every one of them is found.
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

public final class ItemPostFishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHot;

  /**
   * Typed as ScaleImageView, so bind casts the view found under img_post_fish to this type.
   */
  @NonNull
  public final ScaleImageView imgPostFish;

  @NonNull
  public final TextView tvItemPostName;

  @NonNull
  public final TextView tvItemPostOtherName;

  private ItemPostFishBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgHot,
      @NonNull ScaleImageView imgPostFish, @NonNull TextView tvItemPostName,
      @NonNull TextView tvItemPostOtherName) {
    this.rootView = rootView;
    this.imgHot = imgHot;
    this.imgPostFish = imgPostFish;
    this.tvItemPostName = tvItemPostName;
    this.tvItemPostOtherName = tvItemPostOtherName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostFishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies the root's layout parameters, and attachToParent decides whether addView
   * is called. A null parent is usable only when attachToParent is false.
   */
  @NonNull
  public static ItemPostFishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_fish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is img_hot, img_post_fish, tv_item_post_name, tv_item_post_other_name. For example, if
   * only tv_item_post_other_name is absent, the three earlier lookups succeed and id ends as
   * R.id.tv_item_post_other_name.
   */
  @NonNull
  public static ItemPostFishBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      id = R.id.img_hot;
      ImageView imgHot = rootView.findViewById(id);
      if (imgHot == null) {
        break missingId;
      }

      id = R.id.img_post_fish;
      // A view of another type under img_post_fish throws ClassCastException on this assignment,
      // before the null check.
      ScaleImageView imgPostFish = rootView.findViewById(id);
      if (imgPostFish == null) {
        break missingId;
      }

      id = R.id.tv_item_post_name;
      TextView tvItemPostName = rootView.findViewById(id);
      if (tvItemPostName == null) {
        break missingId;
      }

      id = R.id.tv_item_post_other_name;
      TextView tvItemPostOtherName = rootView.findViewById(id);
      if (tvItemPostOtherName == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all four lookups have passed.
      return new ItemPostFishBinding((RelativeLayout) rootView, imgHot, imgPostFish,
          tvItemPostName, tvItemPostOtherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
