/*
 * Binds dialog_delete_chatting to a LinearLayout root and two MyTextView fields, tv_dialog_cancel
 * and tv_dialog_delete, both checked by bind. Unlike DialogDeleteBinding it requires no tv_content
 * view, so bind succeeds on a layout that lacks one.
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

public final class DialogDeleteChattingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvDialogCancel;

  @NonNull
  public final MyTextView tvDialogDelete;

  /**
   * Only bind constructs this, passing views it has already checked for null.
   */
  private DialogDeleteChattingBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView tvDialogCancel, @NonNull MyTextView tvDialogDelete) {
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
  public static DialogDeleteChattingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteChattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. With attachToParent true it must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_delete_chatting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteChattingBinding bind(@NonNull View rootView) {
    int id;
    // Cancel is checked before delete. If both are missing, the exception names tv_dialog_cancel,
    // since id is set before each lookup.
    missingId: {
      id = R.id.tv_dialog_cancel;
      MyTextView tvDialogCancel = (MyTextView) rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_delete;
      MyTextView tvDialogDelete = (MyTextView) rootView.findViewById(id);
      if (tvDialogDelete == null) {
        break missingId;
      }

      // ClassCastException results if the layout root is not a LinearLayout.
      return new DialogDeleteChattingBinding((LinearLayout) rootView, tvDialogCancel,
          tvDialogDelete);
    }
    // Builds the message from the resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
