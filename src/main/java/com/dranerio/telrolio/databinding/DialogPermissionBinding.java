/*
 * Binds the dialog_permission layout, whose root is a LinearLayout holding two MyTextView
 * children. inflate turns the layout resource into views and passes the root to bind. bind finds
 * each child by ID and stops at the first one that is absent; otherwise it stores both children
 * with the root in final fields for the caller to read.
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

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvDialogCancel;

  @NonNull
  public final MyTextView tvDialogUpdate;

  private DialogPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView tvDialogCancel, @NonNull MyTextView tvDialogUpdate) {
    this.rootView = rootView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogUpdate = tvDialogUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_dialog_cancel;
      // findViewById searches rootView and its descendants. A view with this ID whose class is not
      // MyTextView causes a ClassCastException at this assignment.
      MyTextView tvDialogCancel = rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_update;
      MyTextView tvDialogUpdate = rootView.findViewById(id);
      if (tvDialogUpdate == null) {
        break missingId;
      }

      return new DialogPermissionBinding((LinearLayout) rootView, tvDialogCancel, tvDialogUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
