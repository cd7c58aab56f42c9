/*
 * Binds the fishing spot card layout, whose root is a LinearLayout, to typed fields for its image
 * area, label, navigation and privacy icons, species row and list, rating views and create time
 * text. Both inflate methods build the tree and call bind. bind checks fourteen children by id in
 * a fixed order and stops at the first one that is missing. llInfo is not looked up: it is the
 * root itself, so llInfo and getRoot() return the same object. A missing child, or a root of the
 * wrong class, throws instead of returning a binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.SmartTextView;

public final class LayoutFishingSpotCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout flSpotImgs;

  @NonNull
  public final ImageView ivSpotLabel;

  @NonNull
  public final ImageView ivSpotNavigation;

  @NonNull
  public final ImageView ivSpotPrivacy;

  /**
   * Holds the root view itself rather than a child, so changes made through llInfo act on the
   * whole card.
   */
  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llPointSpecies;

  @NonNull
  public final RatingBar ratingBarSpot;

  @NonNull
  public final LinearLayout rlRating;

  /**
   * A RecyclerView found by id; this binding only stores the reference and sets no adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView rlvSpecies;

  /**
   * Typed as SmartTextView, so the view under tv_point_species must be that class or a subclass of
   * it.
   */
  @NonNull
  public final SmartTextView tvPointSpecies;

  @NonNull
  public final TextView tvPointSpeciesText;

  @NonNull
  public final TextView tvSpotCreateTime;

  @NonNull
  public final TextView tvSpotLabelName;

  @NonNull
  public final TextView tvSpotRating;

  /**
   * Declared as a plain View, so any widget class placed under view_spot_imgs satisfies the
   * lookup.
   */
  @NonNull
  public final View viewSpotImgs;

  /**
   * Takes fifteen views besides the root. bind passes the root twice, once as rootView and once as
   * llInfo.
   */
  private LayoutFishingSpotCardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout flSpotImgs, @NonNull ImageView ivSpotLabel,
      @NonNull ImageView ivSpotNavigation, @NonNull ImageView ivSpotPrivacy,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llPointSpecies,
      @NonNull RatingBar ratingBarSpot, @NonNull LinearLayout rlRating,
      @NonNull RecyclerView rlvSpecies, @NonNull SmartTextView tvPointSpecies,
      @NonNull TextView tvPointSpeciesText, @NonNull TextView tvSpotCreateTime,
      @NonNull TextView tvSpotLabelName, @NonNull TextView tvSpotRating,
      @NonNull View viewSpotImgs) {
    this.rootView = rootView;
    this.flSpotImgs = flSpotImgs;
    this.ivSpotLabel = ivSpotLabel;
    this.ivSpotNavigation = ivSpotNavigation;
    this.ivSpotPrivacy = ivSpotPrivacy;
    this.llInfo = llInfo;
    this.llPointSpecies = llPointSpecies;
    this.ratingBarSpot = ratingBarSpot;
    this.rlRating = rlRating;
    this.rlvSpecies = rlvSpecies;
    this.tvPointSpecies = tvPointSpecies;
    this.tvPointSpeciesText = tvPointSpeciesText;
    this.tvSpotCreateTime = tvSpotCreateTime;
    this.tvSpotLabelName = tvSpotLabelName;
    this.tvSpotRating = tvSpotRating;
    this.viewSpotImgs = viewSpotImgs;
  }

  /**
   * Returns the same LinearLayout that bind stored as llInfo.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFishingSpotCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFishingSpotCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, with attaching set to false. The
    // following addView attaches the card and throws NullPointerException when attachToParent is
    // true and the parent is null.
    View root = inflater.inflate(R.layout.layout_fishing_spot_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFishingSpotCardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // Each failed lookup breaks out with id set to the view it was searching for, so the error
    // names only the first missing one.
    missingId: {
      id = R.id.fl_spot_imgs;
      ConstraintLayout flSpotImgs = rootView.findViewById(id);
      if (flSpotImgs == null) {
        break missingId;
      }

      id = R.id.iv_spot_label;
      ImageView ivSpotLabel = rootView.findViewById(id);
      if (ivSpotLabel == null) {
        break missingId;
      }

      id = R.id.iv_spot_navigation;
      ImageView ivSpotNavigation = rootView.findViewById(id);
      if (ivSpotNavigation == null) {
        break missingId;
      }

      id = R.id.iv_spot_privacy;
      ImageView ivSpotPrivacy = rootView.findViewById(id);
      if (ivSpotPrivacy == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. A root that is not a LinearLayout
      // therefore throws ClassCastException at this point, even if a later child is also missing.
      LinearLayout llInfo = (LinearLayout) rootView;

      id = R.id.ll_point_species;
      LinearLayout llPointSpecies = rootView.findViewById(id);
      if (llPointSpecies == null) {
        break missingId;
      }

      id = R.id.ratingBar_spot;
      RatingBar ratingBarSpot = rootView.findViewById(id);
      if (ratingBarSpot == null) {
        break missingId;
      }

      id = R.id.rl_rating;
      LinearLayout rlRating = rootView.findViewById(id);
      if (rlRating == null) {
        break missingId;
      }

      id = R.id.rlv_species;
      RecyclerView rlvSpecies = rootView.findViewById(id);
      if (rlvSpecies == null) {
        break missingId;
      }

      id = R.id.tv_point_species;
      SmartTextView tvPointSpecies = rootView.findViewById(id);
      if (tvPointSpecies == null) {
        break missingId;
      }

      id = R.id.tv_point_species_text;
      TextView tvPointSpeciesText = rootView.findViewById(id);
      if (tvPointSpeciesText == null) {
        break missingId;
      }

      id = R.id.tv_spot_create_time;
      TextView tvSpotCreateTime = rootView.findViewById(id);
      if (tvSpotCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_spot_label_name;
      TextView tvSpotLabelName = rootView.findViewById(id);
      if (tvSpotLabelName == null) {
        break missingId;
      }

      id = R.id.tv_spot_rating;
      TextView tvSpotRating = rootView.findViewById(id);
      if (tvSpotRating == null) {
        break missingId;
      }

      id = R.id.view_spot_imgs;
      // The assignment to View needs no narrower cast, so only a null result can fail this step.
      View viewSpotImgs = rootView.findViewById(id);
      if (viewSpotImgs == null) {
        break missingId;
      }

      return new LayoutFishingSpotCardBinding((LinearLayout) rootView, flSpotImgs, ivSpotLabel,
          ivSpotNavigation, ivSpotPrivacy, llInfo, llPointSpecies, ratingBarSpot, rlRating,
          rlvSpecies, tvPointSpecies, tvPointSpeciesText, tvSpotCreateTime, tvSpotLabelName,
          tvSpotRating, viewSpotImgs);
    }
    // getResourceName turns the failing int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
