/*
 * Binds R.layout.dialog_map_hint to a LinearLayout root and two MyTextView fields. inflate builds
 * the tree and calls bind, which finds tv_dialog_cancel and then tv_dialog_delete. bind either
 * throws a NullPointerException naming the first missing ID or calls the private constructor.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class DialogMapHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvDialogCancel;

  @NonNull
  public final MyTextView tvDialogDelete;

  private DialogMapHintBinding(@NonNull LinearLayout rootView, @NonNull MyTextView tvDialogCancel,
      @NonNull MyTextView tvDialogDelete) {
    this.rootView = rootView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogDelete = tvDialogDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the root view itself is returned; parent only supplies
    // LayoutParams, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_map_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapHintBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_dialog_cancel;
      // Assigned as MyTextView, so a view of another class at this ID throws ClassCastException
      // rather than taking the missing-view path.
      MyTextView tvDialogCancel = rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_delete;
      MyTextView tvDialogDelete = rootView.findViewById(id);
      if (tvDialogDelete == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogMapHintBinding((LinearLayout) rootView, tvDialogCancel, tvDialogDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
