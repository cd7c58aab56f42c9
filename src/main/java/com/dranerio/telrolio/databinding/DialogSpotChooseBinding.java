/*
 * Binds the views of the dialog_spot_choose layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind finds each of the fifteen child views by ID in a fixed order and only then builds the
 * instance through the private constructor. A layout that lacks any of these IDs makes bind throw,
 * so a caller never gets a binding with some fields unset.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.ratingbar.ScaleRatingBar;

public final class DialogSpotChooseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout rather
   * than plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyTextView btnCancel;

  @NonNull
  public final MyTextView btnSelect;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final LinearLayout llFishingWater;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llSpotCity;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final RecyclerView rlvLabel;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final MyTextView tvCustomName;

  @NonNull
  public final TextView tvFishingWater;

  @NonNull
  public final TextView tvLat;

  @NonNull
  public final TextView tvLot;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private DialogSpotChooseBinding(@NonNull FrameLayout rootView, @NonNull MyTextView btnCancel,
      @NonNull MyTextView btnSelect, @NonNull ImageView ivPrivacy,
      @NonNull LinearLayout llFishingWater, @NonNull LinearLayout llPrivacy,
      @NonNull LinearLayout llSpotCity, @NonNull ScaleRatingBar ratingBar,
      @NonNull RecyclerView rlvLabel, @NonNull TextView tvCity, @NonNull MyTextView tvCustomName,
      @NonNull TextView tvFishingWater, @NonNull TextView tvLat, @NonNull TextView tvLot,
      @NonNull TextView tvPoints, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSelect = btnSelect;
    this.ivPrivacy = ivPrivacy;
    this.llFishingWater = llFishingWater;
    this.llPrivacy = llPrivacy;
    this.llSpotCity = llSpotCity;
    this.ratingBar = ratingBar;
    this.rlvLabel = rlvLabel;
    this.tvCity = tvCity;
    this.tvCustomName = tvCustomName;
    this.tvFishingWater = tvFishingWater;
    this.tvLat = tvLat;
    this.tvLot = tvLot;
    this.tvPoints = tvPoints;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the caller must place getRoot() itself.
   */
  @NonNull
  public static DialogSpotChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpotChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because with true LayoutInflater returns
    // the parent rather than the layout root, and bind would then search the wrong view. The
    // parent here only supplies the root's layout params. Attaching is done by hand on the next
    // lines, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_spot_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpotChooseBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the first view that
    // was not found.
    int id;
    // Each null lookup breaks out of this labelled block and skips the constructor. The block ends
    // in a return, so the code after it runs only for a missing view.
    missingId: {
      id = R.id.btn_cancel;
      // findViewById searches rootView and its descendants. The cast assumes the layout declares
      // this ID on that view type, and throws ClassCastException otherwise.
      MyTextView btnCancel = (MyTextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_select;
      MyTextView btnSelect = (MyTextView) rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.iv_privacy;
      ImageView ivPrivacy = (ImageView) rootView.findViewById(id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_fishing_water;
      LinearLayout llFishingWater = (LinearLayout) rootView.findViewById(id);
      if (llFishingWater == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = (LinearLayout) rootView.findViewById(id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_spot_city;
      LinearLayout llSpotCity = (LinearLayout) rootView.findViewById(id);
      if (llSpotCity == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = (ScaleRatingBar) rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rlv_label;
      RecyclerView rlvLabel = (RecyclerView) rootView.findViewById(id);
      if (rlvLabel == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = (TextView) rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_custom_name;
      MyTextView tvCustomName = (MyTextView) rootView.findViewById(id);
      if (tvCustomName == null) {
        break missingId;
      }

      id = R.id.tv_fishing_water;
      TextView tvFishingWater = (TextView) rootView.findViewById(id);
      if (tvFishingWater == null) {
        break missingId;
      }

      id = R.id.tv_lat;
      TextView tvLat = (TextView) rootView.findViewById(id);
      if (tvLat == null) {
        break missingId;
      }

      id = R.id.tv_lot;
      TextView tvLot = (TextView) rootView.findViewById(id);
      if (tvLot == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = (TextView) rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = (TextView) rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root cast requires the layout's top
      // element to be a FrameLayout.
      return new DialogSpotChooseBinding((FrameLayout) rootView, btnCancel, btnSelect, ivPrivacy,
          llFishingWater, llPrivacy, llSpotCity, ratingBar, rlvLabel, tvCity, tvCustomName,
          tvFishingWater, tvLat, tvLot, tvPoints, tvPrivacy);
    }
    // Example: if btn_cancel is found but btn_select is not, id still holds R.id.btn_select.
    // getResourceName turns it into a package:id/btn_select string, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
