/*
 * Holds direct references to the six child views of the item_discover_fish layout, whose top view
 * must be a LinearLayout. Both inflate overloads end in bind, and callers who already have the
 * inflated view can call bind directly. bind looks up each child by id and passes them to the
 * private constructor only when every lookup succeeded. The fields are final and never reassigned,
 * so a holder can keep the binding and reuse the views without repeating the lookups.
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

public final class ItemDiscoverFishBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleImageView imgItemDiscoverFish;

  @NonNull
  public final TextView tvItemDiscoverCatchNumber;

  @NonNull
  public final TextView tvItemDiscoverFishName;

  @NonNull
  public final TextView tvItemDiscoverLevel;

  @NonNull
  public final TextView tvItemDiscoverLevelName;

  @NonNull
  public final TextView tvItemDiscoverOtherName;

  private ItemDiscoverFishBinding(@NonNull LinearLayout rootView,
      @NonNull ScaleImageView imgItemDiscoverFish, @NonNull TextView tvItemDiscoverCatchNumber,
      @NonNull TextView tvItemDiscoverFishName, @NonNull TextView tvItemDiscoverLevel,
      @NonNull TextView tvItemDiscoverLevelName, @NonNull TextView tvItemDiscoverOtherName) {
    this.rootView = rootView;
    this.imgItemDiscoverFish = imgItemDiscoverFish;
    this.tvItemDiscoverCatchNumber = tvItemDiscoverCatchNumber;
    this.tvItemDiscoverFishName = tvItemDiscoverFishName;
    this.tvItemDiscoverLevel = tvItemDiscoverLevel;
    this.tvItemDiscoverLevelName = tvItemDiscoverLevelName;
    this.tvItemDiscoverOtherName = tvItemDiscoverOtherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverFishBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params against, so the root's
    // layout_ attributes do not get layout params from a parent here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverFishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, even when attachToParent is true, so the parent only
    // supplies layout params and inflate always returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_discover_fish, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView is invoked on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverFishBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // id is set before each findViewById, so after a break it still holds the absent view's id;
    // for example, if tv_item_discover_level is missing, the three earlier lookups succeed and the
    // message names that level id.
    missingId: {
      id = R.id.img_item_discover_fish;
      ScaleImageView imgItemDiscoverFish = rootView.findViewById(id);
      if (imgItemDiscoverFish == null) {
        break missingId;
      }

      id = R.id.tv_item_discover_catch_number;
      TextView tvItemDiscoverCatchNumber = rootView.findViewById(id);
      if (tvItemDiscoverCatchNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_discover_fish_name;
      TextView tvItemDiscoverFishName = rootView.findViewById(id);
      if (tvItemDiscoverFishName == null) {
        break missingId;
      }

      id = R.id.tv_item_discover_level;
      TextView tvItemDiscoverLevel = rootView.findViewById(id);
      if (tvItemDiscoverLevel == null) {
        break missingId;
      }

      id = R.id.tv_item_discover_level_name;
      TextView tvItemDiscoverLevelName = rootView.findViewById(id);
      if (tvItemDiscoverLevelName == null) {
        break missingId;
      }

      id = R.id.tv_item_discover_other_name;
      TextView tvItemDiscoverOtherName = rootView.findViewById(id);
      if (tvItemDiscoverOtherName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast throws ClassCastException if
      // the layout's top view is not a LinearLayout.
      return new ItemDiscoverFishBinding((LinearLayout) rootView, imgItemDiscoverFish,
          tvItemDiscoverCatchNumber, tvItemDiscoverFishName, tvItemDiscoverLevel,
          tvItemDiscoverLevelName, tvItemDiscoverOtherName);
    }
    // Converts the numeric id into its readable package:type/name resource form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
