/*
 * Binds the fishing ground card layout, a CardView root holding an image card, a close icon, a
 * rating bar, a points row and name, location, distance and label texts, to typed fields. Both
 * inflate methods build the tree, then bind looks up the eleven children one at a time in a fixed
 * order. The first child that is missing stops the lookups, and its resource name goes into a
 * NullPointerException. Only when all eleven are found does bind build the binding, so a caller
 * never sees a partly filled one.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class LayoutFishingGroundCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvGroundImg;

  @NonNull
  public final ImageView ivGroundClose;

  @NonNull
  public final ImageView ivGroundImg;

  @NonNull
  public final LinearLayout llGroundPoints;

  @NonNull
  public final RatingBar ratingGroundSpot;

  @NonNull
  public final TextView tvGroundDistance;

  @NonNull
  public final TextView tvGroundInd;

  /**
   * Typed as the custom MyTextView, so the view under tv_ground_label must be that class or a
   * subclass of it.
   */
  @NonNull
  public final MyTextView tvGroundLabel;

  @NonNull
  public final TextView tvGroundLocation;

  @NonNull
  public final TextView tvGroundName;

  @NonNull
  public final TextView tvGroundPoints;

  /**
   * Reached only from bind with eleven non-null children and the cast root, so every public field
   * is set exactly once and never null.
   */
  private LayoutFishingGroundCardBinding(@NonNull CardView rootView,
      @NonNull CardView cvGroundImg, @NonNull ImageView ivGroundClose,
      @NonNull ImageView ivGroundImg, @NonNull LinearLayout llGroundPoints,
      @NonNull RatingBar ratingGroundSpot, @NonNull TextView tvGroundDistance,
      @NonNull TextView tvGroundInd, @NonNull MyTextView tvGroundLabel,
      @NonNull TextView tvGroundLocation, @NonNull TextView tvGroundName,
      @NonNull TextView tvGroundPoints) {
    this.rootView = rootView;
    this.cvGroundImg = cvGroundImg;
    this.ivGroundClose = ivGroundClose;
    this.ivGroundImg = ivGroundImg;
    this.llGroundPoints = llGroundPoints;
    this.ratingGroundSpot = ratingGroundSpot;
    this.tvGroundDistance = tvGroundDistance;
    this.tvGroundInd = tvGroundInd;
    this.tvGroundLabel = tvGroundLabel;
    this.tvGroundLocation = tvGroundLocation;
    this.tvGroundName = tvGroundName;
    this.tvGroundPoints = tvGroundPoints;
  }

  /**
   * Returns the same CardView object that bind received and cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFishingGroundCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is detached and its root layout params come only from
    // the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFishingGroundCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false; the manual addView below does the
    // attaching. Calling this with attachToParent true and a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.layout_fishing_ground_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFishingGroundCardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // The lookups run in the order the constructor takes its arguments. If both tv_ground_name and
    // tv_ground_points are absent, the error names tv_ground_name, because that lookup comes
    // first.
    missingId: {
      id = R.id.cv_ground_img;
      CardView cvGroundImg = rootView.findViewById(id);
      if (cvGroundImg == null) {
        break missingId;
      }

      id = R.id.iv_ground_close;
      ImageView ivGroundClose = rootView.findViewById(id);
      if (ivGroundClose == null) {
        break missingId;
      }

      id = R.id.iv_ground_img;
      ImageView ivGroundImg = rootView.findViewById(id);
      if (ivGroundImg == null) {
        break missingId;
      }

      id = R.id.ll_ground_points;
      LinearLayout llGroundPoints = rootView.findViewById(id);
      if (llGroundPoints == null) {
        break missingId;
      }

      id = R.id.rating_ground_spot;
      RatingBar ratingGroundSpot = rootView.findViewById(id);
      if (ratingGroundSpot == null) {
        break missingId;
      }

      id = R.id.tv_ground_distance;
      TextView tvGroundDistance = rootView.findViewById(id);
      if (tvGroundDistance == null) {
        break missingId;
      }

      id = R.id.tv_ground_ind;
      TextView tvGroundInd = rootView.findViewById(id);
      if (tvGroundInd == null) {
        break missingId;
      }

      id = R.id.tv_ground_label;
      // findViewById is generic, so a view of another class under this id gives a
      // ClassCastException at this assignment rather than a null.
      MyTextView tvGroundLabel = rootView.findViewById(id);
      if (tvGroundLabel == null) {
        break missingId;
      }

      id = R.id.tv_ground_location;
      TextView tvGroundLocation = rootView.findViewById(id);
      if (tvGroundLocation == null) {
        break missingId;
      }

      id = R.id.tv_ground_name;
      TextView tvGroundName = rootView.findViewById(id);
      if (tvGroundName == null) {
        break missingId;
      }

      id = R.id.tv_ground_points;
      TextView tvGroundPoints = rootView.findViewById(id);
      if (tvGroundPoints == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root that is not a CardView fails here with
      // ClassCastException.
      return new LayoutFishingGroundCardBinding((CardView) rootView, cvGroundImg, ivGroundClose,
          ivGroundImg, llGroundPoints, ratingGroundSpot, tvGroundDistance, tvGroundInd,
          tvGroundLabel, tvGroundLocation, tvGroundName, tvGroundPoints);
    }
    // Reached only by a break, when id still holds the failed lookup's id; getResourceName turns
    // it into the readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
