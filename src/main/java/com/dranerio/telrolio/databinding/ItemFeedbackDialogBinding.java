/*
 * Holds a LinearLayout root and three child views of the item_feedback_dialog layout: a
 * RecyclerView and two TextViews. The static inflate methods create the view tree and route it
 * through bind. bind looks each child up by id in a fixed order and throws on the first one that
 * is absent, naming it. A successful call yields an instance whose final fields never change.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemFeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcFeedbackDialog;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogMale;

  private ItemFeedbackDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcFeedbackDialog, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvDialogMale) {
    this.rootView = rootView;
    this.rcFeedbackDialog = rcFeedbackDialog;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogMale = tvDialogMale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback_dialog, parent, false);
    // Done after inflate, so that inflate itself returns the layout's root; a null parent with
    // attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, since the constructor call casts to it; any other type fails
   * with ClassCastException, but only after all lookups have succeeded.
   */
  @NonNull
  public static ItemFeedbackDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.rc_feedback_dialog;
      RecyclerView rcFeedbackDialog = rootView.findViewById(id);
      if (rcFeedbackDialog == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      // The id is written with a capital M, tv_dialog_Male, and must match the layout exactly.
      id = R.id.tv_dialog_Male;
      TextView tvDialogMale = rootView.findViewById(id);
      if (tvDialogMale == null) {
        break missingId;
      }

      return new ItemFeedbackDialogBinding((LinearLayout) rootView, rcFeedbackDialog,
          tvDialogCancel, tvDialogMale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
