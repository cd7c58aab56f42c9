/*
 * Wraps the dialog_down_progress layout, a RelativeLayout root with a ProgressBar and a TextView,
 * and keeps both child views in public final fields. inflate creates the view tree and forwards it
 * to bind. bind checks that both views exist before it constructs the binding, and otherwise
 * throws an exception naming the absent id.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class DialogDownProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressDown;

  @NonNull
  public final TextView tvProgress;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private DialogDownProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressDown, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.progressDown = progressDown;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching happens in the next step, and only
    // on request.
    View root = inflater.inflate(R.layout.dialog_down_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The lookups run in field order, so if both views are missing, the error names
      // progress_down.
      id = R.id.progress_down;
      ProgressBar progressDown = rootView.findViewById(id);
      if (progressDown == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new DialogDownProgressBinding((RelativeLayout) rootView, progressDown, tvProgress);
    }
    // Builds the message from the id that failed, so a layout mismatch is reported by name and not
    // as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
