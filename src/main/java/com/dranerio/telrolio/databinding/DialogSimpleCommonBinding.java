/*
 * Wraps the dialog_simple_common layout, whose LinearLayout root must contain seven children: one
 * LinearLayout, two ProgressBars and four TextViews. inflate builds the tree and passes it to
 * bind. bind finds all seven by id and only then calls the private constructor, so every field of
 * a built binding is non-null.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class DialogSimpleCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDialog2;

  @NonNull
  public final ProgressBar progressBarConfirm;

  @NonNull
  public final ProgressBar progressBarConfirm2;

  @NonNull
  public final TextView tvSimpleDialogCancel;

  @NonNull
  public final TextView tvSimpleDialogConfirm;

  @NonNull
  public final TextView tvSimpleDialogConfirm2;

  @NonNull
  public final TextView tvSimpleDialogTitle;

  /**
   * Only bind calls this. It passes the root cast to LinearLayout along with the seven views it
   * found.
   */
  private DialogSimpleCommonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDialog2, @NonNull ProgressBar progressBarConfirm,
      @NonNull ProgressBar progressBarConfirm2, @NonNull TextView tvSimpleDialogCancel,
      @NonNull TextView tvSimpleDialogConfirm, @NonNull TextView tvSimpleDialogConfirm2,
      @NonNull TextView tvSimpleDialogTitle) {
    this.rootView = rootView;
    this.llDialog2 = llDialog2;
    this.progressBarConfirm = progressBarConfirm;
    this.progressBarConfirm2 = progressBarConfirm2;
    this.tvSimpleDialogCancel = tvSimpleDialogCancel;
    this.tvSimpleDialogConfirm = tvSimpleDialogConfirm;
    this.tvSimpleDialogConfirm2 = tvSimpleDialogConfirm2;
    this.tvSimpleDialogTitle = tvSimpleDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflate returns the new root and not the parent; the root
    // is added by hand when asked. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_simple_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleCommonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below reports its id.
    int id;
    missingId: {
      id = R.id.ll_dialog_2;
      LinearLayout llDialog2 = rootView.findViewById(id);
      if (llDialog2 == null) {
        break missingId;
      }

      // progressBar_confirm and progressBar_confirm_2 are separate ids checked one after the
      // other. If the first exists and the second does not, the error names progressBar_confirm_2.
      id = R.id.progressBar_confirm;
      ProgressBar progressBarConfirm = rootView.findViewById(id);
      if (progressBarConfirm == null) {
        break missingId;
      }

      id = R.id.progressBar_confirm_2;
      ProgressBar progressBarConfirm2 = rootView.findViewById(id);
      if (progressBarConfirm2 == null) {
        break missingId;
      }

      id = R.id.tv_simple_dialog_cancel;
      TextView tvSimpleDialogCancel = rootView.findViewById(id);
      if (tvSimpleDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_simple_dialog_confirm;
      TextView tvSimpleDialogConfirm = rootView.findViewById(id);
      if (tvSimpleDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_simple_dialog_confirm_2;
      TextView tvSimpleDialogConfirm2 = rootView.findViewById(id);
      if (tvSimpleDialogConfirm2 == null) {
        break missingId;
      }

      id = R.id.tv_simple_dialog_title;
      TextView tvSimpleDialogTitle = rootView.findViewById(id);
      if (tvSimpleDialogTitle == null) {
        break missingId;
      }

      return new DialogSimpleCommonBinding((LinearLayout) rootView, llDialog2, progressBarConfirm,
          progressBarConfirm2, tvSimpleDialogCancel, tvSimpleDialogConfirm, tvSimpleDialogConfirm2,
          tvSimpleDialogTitle);
    }
    // Reached only through a break, with id set to the view for which findViewById returned null.
    // getResourceName resolves it so the NullPointerException message carries the id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
