/*
 * Binds the FrameLayout info window layout with ten required views: a header image, a
 * LinearLayout, a RatingBar, two RelativeLayouts, a MyTextView and four TextViews. Callers inflate
 * or bind once and then reach every child through the final fields instead of repeated lookups.
 * bind checks the children one by one in declaration order and stops at the first one absent, so
 * only that ID is reported even if several are missing. The private constructor takes the already
 * resolved views, so each instance holds a complete set.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class ItemInfoWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgInfoWindowHeader;

  @NonNull
  public final LinearLayout llInfoWindow;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlInfoWindowDelete;

  @NonNull
  public final RelativeLayout rlInfoWindowDetail;

  @NonNull
  public final MyTextView tvDeleteSpot;

  @NonNull
  public final TextView tvInfoWindowCatches;

  @NonNull
  public final TextView tvInfoWindowLocation;

  @NonNull
  public final TextView tvInfoWindowName;

  @NonNull
  public final TextView tvInfoWindowScore;

  /**
   * Parameter order must match the argument list in bind; several share the types TextView or
   * RelativeLayout, so swapped arguments would still compile.
   */
  private ItemInfoWindowBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgInfoWindowHeader, @NonNull LinearLayout llInfoWindow,
      @NonNull RatingBar ratingBar, @NonNull RelativeLayout rlInfoWindowDelete,
      @NonNull RelativeLayout rlInfoWindowDetail, @NonNull MyTextView tvDeleteSpot,
      @NonNull TextView tvInfoWindowCatches, @NonNull TextView tvInfoWindowLocation,
      @NonNull TextView tvInfoWindowName, @NonNull TextView tvInfoWindowScore) {
    this.rootView = rootView;
    this.imgInfoWindowHeader = imgInfoWindowHeader;
    this.llInfoWindow = llInfoWindow;
    this.ratingBar = ratingBar;
    this.rlInfoWindowDelete = rlInfoWindowDelete;
    this.rlInfoWindowDetail = rlInfoWindowDetail;
    this.tvDeleteSpot = tvDeleteSpot;
    this.tvInfoWindowCatches = tvInfoWindowCatches;
    this.tvInfoWindowLocation = tvInfoWindowLocation;
    this.tvInfoWindowName = tvInfoWindowName;
    this.tvInfoWindowScore = tvInfoWindowScore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attaching is left to the check below,
    // so the return is always bound to the new info window root.
    View root = inflater.inflate(R.layout.item_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before every lookup; for example, if the header and LinearLayout exist
      // but ratingBar does not, the block is left with id equal to R.id.ratingBar and the message
      // names that entry.
      id = R.id.img_infoWindow_header;
      ImageView imgInfoWindowHeader = rootView.findViewById(id);
      if (imgInfoWindowHeader == null) {
        break missingId;
      }

      id = R.id.ll_infoWindow;
      LinearLayout llInfoWindow = rootView.findViewById(id);
      if (llInfoWindow == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rl_infoWindow_delete;
      RelativeLayout rlInfoWindowDelete = rootView.findViewById(id);
      if (rlInfoWindowDelete == null) {
        break missingId;
      }

      id = R.id.rl_infoWindow_detail;
      RelativeLayout rlInfoWindowDetail = rootView.findViewById(id);
      if (rlInfoWindowDetail == null) {
        break missingId;
      }

      id = R.id.tv_delete_spot;
      // Assigning to MyTextView checks at runtime that the view under tv_delete_spot is that type,
      // unlike the plain TextView lookups that follow.
      MyTextView tvDeleteSpot = rootView.findViewById(id);
      if (tvDeleteSpot == null) {
        break missingId;
      }

      id = R.id.tv_infoWindow_catches;
      TextView tvInfoWindowCatches = rootView.findViewById(id);
      if (tvInfoWindowCatches == null) {
        break missingId;
      }

      id = R.id.tv_infoWindow_location;
      TextView tvInfoWindowLocation = rootView.findViewById(id);
      if (tvInfoWindowLocation == null) {
        break missingId;
      }

      id = R.id.tv_infoWindow_name;
      TextView tvInfoWindowName = rootView.findViewById(id);
      if (tvInfoWindowName == null) {
        break missingId;
      }

      id = R.id.tv_infoWindow_score;
      TextView tvInfoWindowScore = rootView.findViewById(id);
      if (tvInfoWindowScore == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all ten lookups succeed.
      return new ItemInfoWindowBinding((FrameLayout) rootView, imgInfoWindowHeader, llInfoWindow,
          ratingBar, rlInfoWindowDelete, rlInfoWindowDetail, tvDeleteSpot, tvInfoWindowCatches,
          tvInfoWindowLocation, tvInfoWindowName, tvInfoWindowScore);
    }
    // Reached only by a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
