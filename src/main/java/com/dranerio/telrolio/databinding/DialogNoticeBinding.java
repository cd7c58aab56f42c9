/*
 * Binds R.layout.dialog_notice to a LinearLayout root, two MyTextView fields and one TextView.
 * inflate creates the tree and calls bind, which looks up tv_dialog_update, tv_title and
 * tv_update_content in that order. bind throws a NullPointerException naming the first missing ID,
 * and otherwise constructs the binding.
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

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class DialogNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvDialogUpdate;

  /**
   * A MyTextView here, while DialogManualCastRunLayoutBinding reads the same R.id.tv_title as a
   * TextView; each class reads the ID only from its own root.
   */
  @NonNull
  public final MyTextView tvTitle;

  @NonNull
  public final TextView tvUpdateContent;

  private DialogNoticeBinding(@NonNull LinearLayout rootView, @NonNull MyTextView tvDialogUpdate,
      @NonNull MyTextView tvTitle, @NonNull TextView tvUpdateContent) {
    this.rootView = rootView;
    this.tvDialogUpdate = tvDialogUpdate;
    this.tvTitle = tvTitle;
    this.tvUpdateContent = tvUpdateContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_dialog_update;
      MyTextView tvDialogUpdate = rootView.findViewById(id);
      if (tvDialogUpdate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MyTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      // Declared as plain TextView, so any TextView subclass at this ID is accepted.
      TextView tvUpdateContent = rootView.findViewById(id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      return new DialogNoticeBinding((LinearLayout) rootView, tvDialogUpdate, tvTitle,
          tvUpdateContent);
    }
    // getResourceName gives the full name of the missing ID, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
