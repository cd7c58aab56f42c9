/*
 * Inflates or wraps the item_spot_map_infowindow layout and holds typed references to its
 * LinearLayout root and eight children. The children come in pairs with and without a trailing 1:
 * two ImageViews, two LinearLayouts, two RatingBars and two TextViews. Both inflate overloads pass
 * the new view to bind, which checks all eight IDs in a fixed order. bind either returns a fully
 * populated binding or throws on the first ID it cannot find.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemSpotMapInfowindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivLabel1;

  @NonNull
  public final LinearLayout llSpotPoint;

  @NonNull
  public final LinearLayout llSpotPoint1;

  @NonNull
  public final RatingBar ratingSpot;

  @NonNull
  public final RatingBar ratingSpot1;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPoints1;

  private ItemSpotMapInfowindowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLabel,
      @NonNull ImageView ivLabel1, @NonNull LinearLayout llSpotPoint,
      @NonNull LinearLayout llSpotPoint1, @NonNull RatingBar ratingSpot,
      @NonNull RatingBar ratingSpot1, @NonNull TextView tvPoints, @NonNull TextView tvPoints1) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.ivLabel1 = ivLabel1;
    this.llSpotPoint = llSpotPoint;
    this.llSpotPoint1 = llSpotPoint1;
    this.ratingSpot = ratingSpot;
    this.ratingSpot1 = ratingSpot1;
    this.tvPoints = tvPoints;
    this.tvPoints1 = tvPoints1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotMapInfowindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotMapInfowindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build matching layout params. The view is added to parent
    // afterwards when requested, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_spot_map_infowindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpotMapInfowindowBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so the error path below can name whichever of the eight
    // lookups broke out.
    int id;
    missingId: {
      id = R.id.iv_label;
      ImageView ivLabel = rootView.findViewById(id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_label1;
      ImageView ivLabel1 = rootView.findViewById(id);
      if (ivLabel1 == null) {
        break missingId;
      }

      id = R.id.ll_spot_point;
      LinearLayout llSpotPoint = rootView.findViewById(id);
      if (llSpotPoint == null) {
        break missingId;
      }

      id = R.id.ll_spot_point1;
      LinearLayout llSpotPoint1 = rootView.findViewById(id);
      if (llSpotPoint1 == null) {
        break missingId;
      }

      // The lookup order decides which ID is reported. For example, if rating_spot and tv_points
      // are both missing, the message names rating_spot, because it is checked first.
      id = R.id.rating_spot;
      RatingBar ratingSpot = rootView.findViewById(id);
      if (ratingSpot == null) {
        break missingId;
      }

      id = R.id.rating_spot1;
      RatingBar ratingSpot1 = rootView.findViewById(id);
      if (ratingSpot1 == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_points1;
      TextView tvPoints1 = rootView.findViewById(id);
      if (tvPoints1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, whether the view came from
      // inflate or was passed to bind directly.
      return new ItemSpotMapInfowindowBinding((LinearLayout) rootView, ivLabel, ivLabel1,
          llSpotPoint, llSpotPoint1, ratingSpot, ratingSpot1, tvPoints, tvPoints1);
    }
    // Resolves the numeric ID to its resource name, such as one ending in "id/tv_points1", so the
    // failure states which child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
