/*
 * Wraps the item_fishingmap_info_window1 layout, whose root is a Mapbox BubbleLayout, and exposes
 * ten child views. These are two images, a ConstraintLayout, a RatingBar, a LinearLayout, three
 * TextViews and two MyTextViews. inflate builds the tree and hands its root to bind. bind looks up
 * the ten ids in field order and, once all are found, passes them with the cast root to the
 * private constructor. Fields are final and public, so callers read the views directly and an
 * instance keeps the same ones for its whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mapbox.mapboxsdk.annotations.BubbleLayout;
import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class ItemFishingmapInfoWindow1Binding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ConstraintLayout llInfoWindow;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout rlRating;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final MyTextView tvDetail;

  @NonNull
  public final MyTextView tvNav;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvSpotLabelName;

  private ItemFishingmapInfoWindow1Binding(@NonNull BubbleLayout rootView,
      @NonNull ImageView imgDelete, @NonNull ImageView imgHeader,
      @NonNull ConstraintLayout llInfoWindow, @NonNull RatingBar ratingBar,
      @NonNull LinearLayout rlRating, @NonNull TextView tvCreate, @NonNull MyTextView tvDetail,
      @NonNull MyTextView tvNav, @NonNull TextView tvRating, @NonNull TextView tvSpotLabelName) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgHeader = imgHeader;
    this.llInfoWindow = llInfoWindow;
    this.ratingBar = ratingBar;
    this.rlRating = rlRating;
    this.tvCreate = tvCreate;
    this.tvDetail = tvDetail;
    this.tvNav = tvNav;
    this.tvRating = tvRating;
    this.tvSpotLabelName = tvSpotLabelName;
  }

  /**
   * Returns the same BubbleLayout that bind received, typed as BubbleLayout rather than View.
   */
  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFishingmapInfoWindow1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFishingmapInfoWindow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this return the BubbleLayout root itself, the view
    // that bind then casts; the parent, if any, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.item_fishingmap_info_window1, parent, false);
    // Attaching is a separate step, so a true flag needs a non-null parent or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view can be passed, but it must itself be a BubbleLayout and contain all ten ids in its
   * subtree. A wrong root type throws ClassCastException, and a missing id throws
   * NullPointerException.
   */
  @NonNull
  public static ItemFishingmapInfoWindow1Binding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_header;
      ImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.ll_infoWindow;
      ConstraintLayout llInfoWindow = rootView.findViewById(id);
      if (llInfoWindow == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rl_rating;
      LinearLayout rlRating = rootView.findViewById(id);
      if (rlRating == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      MyTextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_nav;
      MyTextView tvNav = rootView.findViewById(id);
      if (tvNav == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_spot_label_name;
      TextView tvSpotLabelName = rootView.findViewById(id);
      if (tvSpotLabelName == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast happens here, after them, so a wrong
      // root type shows up only when every child exists.
      return new ItemFishingmapInfoWindow1Binding((BubbleLayout) rootView, imgDelete, imgHeader,
          llInfoWindow, ratingBar, rlRating, tvCreate, tvDetail, tvNav, tvRating, tvSpotLabelName);
    }
    // Names the first absent view, for example com.dranerio.telrolio:id/ratingBar when the first
    // three lookups succeed and the fourth fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
