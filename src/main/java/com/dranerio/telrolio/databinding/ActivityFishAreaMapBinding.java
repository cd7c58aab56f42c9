/*
 * Holds typed references to the ConstraintLayout root of the activity_fish_area_map layout and
 * five children: a FrameLayout, two ImageViews and two TextViews. inflate creates the tree and
 * hands its root to bind, and bind can also wrap a tree created elsewhere. bind looks up the five
 * IDs in order inside a labelled block. It returns a binding once all five are found, and
 * otherwise falls to one shared throw that names the first missing ID.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ActivityFishAreaMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final ImageView imgItemSmart;

  @NonNull
  public final TextView tvItemSmartName;

  @NonNull
  public final TextView tvOtherName;

  private ActivityFishAreaMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMap, @NonNull ImageView imgFinish, @NonNull ImageView imgItemSmart,
      @NonNull TextView tvItemSmartName, @NonNull TextView tvOtherName) {
    this.rootView = rootView;
    this.flMap = flMap;
    this.imgFinish = imgFinish;
    this.imgItemSmart = imgItemSmart;
    this.tvItemSmartName = tvItemSmartName;
    this.tvOtherName = tvOtherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFishAreaMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFishAreaMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Keeping attach false here makes the inflater
    // return the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_fish_area_map, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFishAreaMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // For example, if img_finish is absent, id holds R.id.img_finish at the break.
      // tv_item_smart_name, tv_other_name and img_item_smart are then never looked up.
      id = R.id.fl_map;
      FrameLayout flMap = rootView.findViewById(id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.img_finish;
      ImageView imgFinish = rootView.findViewById(id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.img_item_smart;
      ImageView imgItemSmart = rootView.findViewById(id);
      if (imgItemSmart == null) {
        break missingId;
      }

      id = R.id.tv_item_smart_name;
      TextView tvItemSmartName = rootView.findViewById(id);
      if (tvItemSmartName == null) {
        break missingId;
      }

      id = R.id.tv_other_name;
      TextView tvOtherName = rootView.findViewById(id);
      if (tvOtherName == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new ActivityFishAreaMapBinding((ConstraintLayout) rootView, flMap, imgFinish,
          imgItemSmart, tvItemSmartName, tvOtherName);
    }
    // Reached only by a break. id still names the failed lookup, and its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
