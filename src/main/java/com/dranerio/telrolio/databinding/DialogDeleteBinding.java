/*
 * Binds dialog_delete to a LinearLayout root and three MyTextView fields: tv_content,
 * tv_dialog_cancel and tv_dialog_delete. inflate loads the layout and passes its root to bind,
 * which looks up each ID, casts it to MyTextView and throws if any is missing.
 * DialogCommentOperationBinding binds tv_dialog_cancel and tv_dialog_delete as plain TextView, so
 * each layout needs the view class its own binding casts to, or bind throws ClassCastException.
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

public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvContent;

  @NonNull
  public final MyTextView tvDialogCancel;

  @NonNull
  public final MyTextView tvDialogDelete;

  /**
   * Private; bind supplies every argument after its null checks.
   */
  private DialogDeleteBinding(@NonNull LinearLayout rootView, @NonNull MyTextView tvContent,
      @NonNull MyTextView tvDialogCancel, @NonNull MyTextView tvDialogDelete) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogDelete = tvDialogDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run content, cancel, delete. id follows each one, so a break reports the first view
    // missing in that order.
    missingId: {
      id = R.id.tv_content;
      MyTextView tvContent = (MyTextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogDeleteBinding((LinearLayout) rootView, tvContent, tvDialogCancel,
          tvDialogDelete);
    }
    // Converts the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
