/*
 * Binds the activity_join_rank layout to typed fields. inflate turns the layout resource into a
 * view tree and hands it to bind. bind looks up each of the sixteen child views by ID and passes
 * them, with the root, to the private constructor. A binding is only produced with every field
 * non-null, because bind throws on the first lookup that fails.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.StatusBarHeightView;

public final class ActivityJoinRankBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as LinearLayout because bind casts
   * the root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup that bind has already
   * null-checked, so callers can use it without a null check.
   */
  @NonNull
  public final EditText etPostCatchFishhook;

  @NonNull
  public final EditText etPostCatchFishline;

  @NonNull
  public final EditText etPostCatchLength;

  @NonNull
  public final EditText etPostCatchWeight;

  @NonNull
  public final ImageView imgClearLength;

  @NonNull
  public final ImageView imgClearWeight;

  @NonNull
  public final ScaleImageView imgPostCatchLength;

  @NonNull
  public final ScaleImageView imgPostCatchWeight;

  @NonNull
  public final LinearLayout llFishLength;

  @NonNull
  public final LinearLayout llFishWeight;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final TextView tvPostCatchLength;

  @NonNull
  public final TextView tvPostCatchUnit;

  @NonNull
  public final TextView tvPostCatchWeight;

  @NonNull
  public final View viewPlace;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found; the constructor just stores them.
   */
  private ActivityJoinRankBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPostCatchFishhook, @NonNull EditText etPostCatchFishline,
      @NonNull EditText etPostCatchLength, @NonNull EditText etPostCatchWeight,
      @NonNull ImageView imgClearLength, @NonNull ImageView imgClearWeight,
      @NonNull ScaleImageView imgPostCatchLength, @NonNull ScaleImageView imgPostCatchWeight,
      @NonNull LinearLayout llFishLength, @NonNull LinearLayout llFishWeight,
      @NonNull Spinner spinner, @NonNull StatusBarHeightView statusBar,
      @NonNull TextView tvPostCatchLength, @NonNull TextView tvPostCatchUnit,
      @NonNull TextView tvPostCatchWeight, @NonNull View viewPlace) {
    this.rootView = rootView;
    this.etPostCatchFishhook = etPostCatchFishhook;
    this.etPostCatchFishline = etPostCatchFishline;
    this.etPostCatchLength = etPostCatchLength;
    this.etPostCatchWeight = etPostCatchWeight;
    this.imgClearLength = imgClearLength;
    this.imgClearWeight = imgClearWeight;
    this.imgPostCatchLength = imgPostCatchLength;
    this.imgPostCatchWeight = imgPostCatchWeight;
    this.llFishLength = llFishLength;
    this.llFishWeight = llFishWeight;
    this.spinner = spinner;
    this.statusBar = statusBar;
    this.tvPostCatchLength = tvPostCatchLength;
    this.tvPostCatchUnit = tvPostCatchUnit;
    this.tvPostCatchWeight = tvPostCatchWeight;
    this.viewPlace = viewPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root view gets no layout params from a parent.
   */
  @NonNull
  public static ActivityJoinRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's own root rather than parent,
    // which is what bind needs; parent still supplies layout params for that root, and attaching
    // is done explicitly below.
    View root = inflater.inflate(R.layout.activity_join_rank, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root LinearLayout: findViewById searches it and its descendants,
   * and the cast at construction throws ClassCastException for any other type.
   */
  @NonNull
  public static ActivityJoinRankBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup first stores its ID in id, so a break out of this labeled block leaves id naming
    // the view that was not found; lookups run in a fixed order, so when several views are missing
    // only the first in that order is reported.
    missingId: {
      id = R.id.et_post_catch_fishhook;
      EditText etPostCatchFishhook = rootView.findViewById(id);
      if (etPostCatchFishhook == null) {
        break missingId;
      }

      id = R.id.et_post_catch_fishline;
      EditText etPostCatchFishline = rootView.findViewById(id);
      if (etPostCatchFishline == null) {
        break missingId;
      }

      id = R.id.et_post_catch_length;
      EditText etPostCatchLength = rootView.findViewById(id);
      if (etPostCatchLength == null) {
        break missingId;
      }

      id = R.id.et_post_catch_weight;
      EditText etPostCatchWeight = rootView.findViewById(id);
      if (etPostCatchWeight == null) {
        break missingId;
      }

      id = R.id.img_clear_length;
      ImageView imgClearLength = rootView.findViewById(id);
      if (imgClearLength == null) {
        break missingId;
      }

      id = R.id.img_clear_weight;
      ImageView imgClearWeight = rootView.findViewById(id);
      if (imgClearWeight == null) {
        break missingId;
      }

      id = R.id.img_post_catch_length;
      ScaleImageView imgPostCatchLength = rootView.findViewById(id);
      if (imgPostCatchLength == null) {
        break missingId;
      }

      id = R.id.img_post_catch_weight;
      ScaleImageView imgPostCatchWeight = rootView.findViewById(id);
      if (imgPostCatchWeight == null) {
        break missingId;
      }

      id = R.id.ll_fish_length;
      LinearLayout llFishLength = rootView.findViewById(id);
      if (llFishLength == null) {
        break missingId;
      }

      id = R.id.ll_fish_weight;
      LinearLayout llFishWeight = rootView.findViewById(id);
      if (llFishWeight == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_post_catch_length;
      TextView tvPostCatchLength = rootView.findViewById(id);
      if (tvPostCatchLength == null) {
        break missingId;
      }

      id = R.id.tv_post_catch_unit;
      TextView tvPostCatchUnit = rootView.findViewById(id);
      if (tvPostCatchUnit == null) {
        break missingId;
      }

      id = R.id.tv_post_catch_weight;
      TextView tvPostCatchWeight = rootView.findViewById(id);
      if (tvPostCatchWeight == null) {
        break missingId;
      }

      id = R.id.view_place;
      View viewPlace = rootView.findViewById(id);
      if (viewPlace == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new ActivityJoinRankBinding((LinearLayout) rootView, etPostCatchFishhook,
          etPostCatchFishline, etPostCatchLength, etPostCatchWeight, imgClearLength, imgClearWeight,
          imgPostCatchLength, imgPostCatchWeight, llFishLength, llFishWeight, spinner, statusBar,
          tvPostCatchLength, tvPostCatchUnit, tvPostCatchWeight, viewPlace);
    }
    // For example, if the views before et_post_catch_fishline exist but that one is absent, id
    // still holds R.id.et_post_catch_fishline, and getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
