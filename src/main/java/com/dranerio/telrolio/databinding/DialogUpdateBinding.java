/*
 * Binds the four views of the dialog_update layout, three MyTextView and one TextView, under a
 * LinearLayout root. A binding exists only after bind has found every view by ID, so each public
 * field can be used without a null check.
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

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvDialogCancel;

  @NonNull
  public final MyTextView tvDialogUpdate;

  @NonNull
  public final MyTextView tvTitle;

  @NonNull
  public final TextView tvUpdateContent;

  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull MyTextView tvDialogCancel,
      @NonNull MyTextView tvDialogUpdate, @NonNull MyTextView tvTitle,
      @NonNull TextView tvUpdateContent) {
    this.rootView = rootView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogUpdate = tvDialogUpdate;
    this.tvTitle = tvTitle;
    this.tvUpdateContent = tvUpdateContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than the parent,
    // which bind would otherwise search.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Records which ID is being resolved, so a failed lookup can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_dialog_cancel;
      MyTextView tvDialogCancel = (MyTextView) rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_update;
      MyTextView tvDialogUpdate = (MyTextView) rootView.findViewById(id);
      if (tvDialogUpdate == null) {
        break missingId;
      }

      // Here tv_title is cast to MyTextView, while other bindings in this package cast their
      // tv_title to TextView or AppCompatTextView. Each cast follows its own layout's declaration.
      id = R.id.tv_title;
      MyTextView tvTitle = (MyTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = (TextView) rootView.findViewById(id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      return new DialogUpdateBinding((LinearLayout) rootView, tvDialogCancel, tvDialogUpdate,
          tvTitle, tvUpdateContent);
    }
    // Reached only through a break, with id holding the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
