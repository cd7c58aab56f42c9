/*
 * Binds the activity_choose_drone layout: a LinearLayout root holding a ViewPager, two image
 * views, an indicator container and four text views. bind searches the tree for each of the eight
 * ids in turn and builds the binding only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing id. Both inflate overloads inflate detached and
 * end in bind, attaching to the given parent only when asked.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dranerio.telrolio.R;

public final class ActivityChooseDroneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout llGuideIndicator;

  @NonNull
  public final TextView tvDroneEnter;

  @NonNull
  public final TextView tvDroneName;

  @NonNull
  public final TextView tvFindMore;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final ViewPager vpDrone;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityChooseDroneBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull LinearLayout llGuideIndicator,
      @NonNull TextView tvDroneEnter, @NonNull TextView tvDroneName, @NonNull TextView tvFindMore,
      @NonNull TextView tvMore, @NonNull ViewPager vpDrone) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.llGuideIndicator = llGuideIndicator;
    this.tvDroneEnter = tvDroneEnter;
    this.tvDroneName = tvDroneName;
    this.tvFindMore = tvFindMore;
    this.tvMore = tvMore;
    this.vpDrone = vpDrone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseDroneBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree because there is no parent to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseDroneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the addView below does, and it throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_choose_drone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseDroneBinding bind(@NonNull View rootView) {
    // Holds the id being tried so the code after the block can report it.
    int id;
    missingId: {
      id = R.id.img_left;
      ImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so these views need not be direct children of the
      // root.
      id = R.id.ll_guide_indicator;
      LinearLayout llGuideIndicator = rootView.findViewById(id);
      if (llGuideIndicator == null) {
        break missingId;
      }

      id = R.id.tv_drone_enter;
      TextView tvDroneEnter = rootView.findViewById(id);
      if (tvDroneEnter == null) {
        break missingId;
      }

      id = R.id.tv_drone_name;
      TextView tvDroneName = rootView.findViewById(id);
      if (tvDroneName == null) {
        break missingId;
      }

      id = R.id.tv_find_more;
      TextView tvFindMore = rootView.findViewById(id);
      if (tvFindMore == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.vp_drone;
      ViewPager vpDrone = rootView.findViewById(id);
      if (vpDrone == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a LinearLayout.
      return new ActivityChooseDroneBinding((LinearLayout) rootView, imgLeft, imgRight,
          llGuideIndicator, tvDroneEnter, tvDroneName, tvFindMore, tvMore, vpDrone);
    }
    // Reached only by break; the resource name points the exception at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
