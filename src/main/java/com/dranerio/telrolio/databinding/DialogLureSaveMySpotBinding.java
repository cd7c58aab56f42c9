/*
 * Binds the dialog_lure_save_my_spot layout, rooted at a FrameLayout, to nine typed fields,
 * including a ScaleRatingBar and a RecyclerView. inflate builds the tree and passes its root to
 * bind, which resolves eight ids in order and reuses the root itself for flCon. The holder is
 * returned only when all eight are found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.ratingbar.ScaleRatingBar;

public final class DialogLureSaveMySpotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyTextView btnMoreDetail;

  @NonNull
  public final MyTextView btnSave;

  /**
   * The same FrameLayout as rootView and getRoot(); it is not looked up by id.
   */
  @NonNull
  public final FrameLayout flCon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ScaleRatingBar ratingBar;

  /**
   * The binding only stores the RecyclerView; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rlvLabel;

  @NonNull
  public final MyTextView tvCustomName;

  @NonNull
  public final MyTextView tvEmptyHint;

  @NonNull
  public final TextView tvPoints;

  /**
   * Reached only from bind, with all views non-null.
   */
  private DialogLureSaveMySpotBinding(@NonNull FrameLayout rootView,
      @NonNull MyTextView btnMoreDetail, @NonNull MyTextView btnSave, @NonNull FrameLayout flCon,
      @NonNull ImageView ivClose, @NonNull ScaleRatingBar ratingBar,
      @NonNull RecyclerView rlvLabel, @NonNull MyTextView tvCustomName,
      @NonNull MyTextView tvEmptyHint, @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.btnMoreDetail = btnMoreDetail;
    this.btnSave = btnSave;
    this.flCon = flCon;
    this.ivClose = ivClose;
    this.ratingBar = ratingBar;
    this.rlvLabel = rlvLabel;
    this.tvCustomName = tvCustomName;
    this.tvEmptyHint = tvEmptyHint;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLureSaveMySpotBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent or attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLureSaveMySpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the call return the layout's root, which bind then casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.dialog_lure_save_my_spot, parent, false);
    // parent must be non-null whenever this is true, or else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLureSaveMySpotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any missing view breaks here with id holding its id, so only the first gap in lookup order
    // is reported.
    missingId: {
      id = R.id.btn_more_detail;
      MyTextView btnMoreDetail = rootView.findViewById(id);
      if (btnMoreDetail == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MyTextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // This cast of the root is made before the remaining lookups, so a root that is not a
      // FrameLayout fails here with ClassCastException.
      FrameLayout flCon = (FrameLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The id ratingBar is camelCase, unlike the others, and the view found must be a
      // ScaleRatingBar.
      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rlv_label;
      RecyclerView rlvLabel = rootView.findViewById(id);
      if (rlvLabel == null) {
        break missingId;
      }

      id = R.id.tv_custom_name;
      MyTextView tvCustomName = rootView.findViewById(id);
      if (tvCustomName == null) {
        break missingId;
      }

      id = R.id.tv_empty_hint;
      MyTextView tvEmptyHint = rootView.findViewById(id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      return new DialogLureSaveMySpotBinding((FrameLayout) rootView, btnMoreDetail, btnSave, flCon,
          ivClose, ratingBar, rlvLabel, tvCustomName, tvEmptyHint, tvPoints);
    }
    // Example: if rlv_label and tv_points are both missing, four lookups succeed and the message
    // names only rlv_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
