/*
 * Binds the dialog_post_operation layout, a LinearLayout root with ten TextView children. inflate
 * turns the layout resource into a view tree, attaches it to a parent if asked, and hands the root
 * to bind. bind fetches the ten children one by one by ID and leaves at the first one it cannot
 * find. Otherwise it returns a binding whose public fields give direct access to each view.
 * Nothing is cached between calls: each bind call searches the tree again and returns a new
 * binding.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

/**
 * Implements ViewBinding, so code that accepts any binding can reach the root through getRoot().
 */
public final class DialogPostOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPostOperationCancel;

  @NonNull
  public final TextView tvPostOperationChangeFish;

  @NonNull
  public final TextView tvPostOperationChat;

  @NonNull
  public final TextView tvPostOperationDelete;

  @NonNull
  public final TextView tvPostOperationFavorite;

  @NonNull
  public final TextView tvPostOperationFishHint;

  @NonNull
  public final TextView tvPostOperationJoin;

  @NonNull
  public final TextView tvPostOperationReport;

  @NonNull
  public final TextView tvPostOperationSave;

  @NonNull
  public final TextView tvPostPrivacySetting;

  /**
   * The parameter order must match the call in bind. All ten views share the TextView type, so a
   * swap would still compile but attach each field to the wrong view.
   */
  private DialogPostOperationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPostOperationCancel, @NonNull TextView tvPostOperationChangeFish,
      @NonNull TextView tvPostOperationChat, @NonNull TextView tvPostOperationDelete,
      @NonNull TextView tvPostOperationFavorite, @NonNull TextView tvPostOperationFishHint,
      @NonNull TextView tvPostOperationJoin, @NonNull TextView tvPostOperationReport,
      @NonNull TextView tvPostOperationSave, @NonNull TextView tvPostPrivacySetting) {
    this.rootView = rootView;
    this.tvPostOperationCancel = tvPostOperationCancel;
    this.tvPostOperationChangeFish = tvPostOperationChangeFish;
    this.tvPostOperationChat = tvPostOperationChat;
    this.tvPostOperationDelete = tvPostOperationDelete;
    this.tvPostOperationFavorite = tvPostOperationFavorite;
    this.tvPostOperationFishHint = tvPostOperationFishHint;
    this.tvPostOperationJoin = tvPostOperationJoin;
    this.tvPostOperationReport = tvPostOperationReport;
    this.tvPostOperationSave = tvPostOperationSave;
    this.tvPostPrivacySetting = tvPostPrivacySetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received, typed as LinearLayout instead of the View that the
    // ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static DialogPostOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied, so a caller adding the
    // root to a container must supply params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_post_operation, parent, false);
    if (attachToParent) {
      // parent must be non-null here; when attachToParent is false it may be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostOperationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_post_operation_cancel;
      TextView tvPostOperationCancel = rootView.findViewById(id);
      if (tvPostOperationCancel == null) {
        break missingId;
      }

      id = R.id.tv_post_operation_change_fish;
      TextView tvPostOperationChangeFish = rootView.findViewById(id);
      if (tvPostOperationChangeFish == null) {
        break missingId;
      }

      // R.id field names follow the layout's ID names exactly, mixed case included, so renaming an
      // ID in the layout means renaming it here as well.
      id = R.id.tv_post_operation_Chat;
      TextView tvPostOperationChat = rootView.findViewById(id);
      if (tvPostOperationChat == null) {
        break missingId;
      }

      id = R.id.tv_post_operation_delete;
      TextView tvPostOperationDelete = rootView.findViewById(id);
      if (tvPostOperationDelete == null) {
        break missingId;
      }

      id = R.id.tv_post_operation_favorite;
      TextView tvPostOperationFavorite = rootView.findViewById(id);
      if (tvPostOperationFavorite == null) {
        break missingId;
      }

      id = R.id.tv_post_operation_fishHint;
      TextView tvPostOperationFishHint = rootView.findViewById(id);
      if (tvPostOperationFishHint == null) {
        break missingId;
      }

      id = R.id.tv_post_operation_join;
      TextView tvPostOperationJoin = rootView.findViewById(id);
      if (tvPostOperationJoin == null) {
        break missingId;
      }

      id = R.id.tv_post_operation_report;
      TextView tvPostOperationReport = rootView.findViewById(id);
      if (tvPostOperationReport == null) {
        break missingId;
      }

      id = R.id.tv_post_operation_save;
      TextView tvPostOperationSave = rootView.findViewById(id);
      if (tvPostOperationSave == null) {
        break missingId;
      }

      id = R.id.tv_post_privacy_setting;
      TextView tvPostPrivacySetting = rootView.findViewById(id);
      if (tvPostPrivacySetting == null) {
        break missingId;
      }

      return new DialogPostOperationBinding((LinearLayout) rootView, tvPostOperationCancel,
          tvPostOperationChangeFish, tvPostOperationChat, tvPostOperationDelete,
          tvPostOperationFavorite, tvPostOperationFishHint, tvPostOperationJoin,
          tvPostOperationReport, tvPostOperationSave, tvPostPrivacySetting);
    }
    // getResourceName yields a qualified name of the form package:id/entry, so the message names
    // the first missing view, for example with entry tv_post_operation_save when that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
