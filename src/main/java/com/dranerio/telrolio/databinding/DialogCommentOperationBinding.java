/*
 * Wraps the dialog_comment_operation layout so callers get typed references to its views without
 * their own lookups. Both inflate overloads load the layout and hand its root to bind. bind looks
 * up five required TextViews and keeps them, with the LinearLayout root, in final fields. Because
 * every path ends in bind, a layout missing any of the five IDs fails when the binding is created,
 * not later when a field is first used.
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

public final class DialogCommentOperationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogDelete;

  @NonNull
  public final TextView tvDialogName;

  @NonNull
  public final TextView tvDialogReply;

  /**
   * Private, so bind is the only way in, and bind has already checked every argument for null.
   */
  private DialogCommentOperationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogDelete, @NonNull TextView tvDialogName,
      @NonNull TextView tvDialogReply) {
    this.rootView = rootView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogDelete = tvDialogDelete;
    this.tvDialogName = tvDialogName;
    this.tvDialogReply = tvDialogReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent with no attaching, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params here and addView
    // below does the attaching. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_comment_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentOperationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view in this
    // order. For example, if tv_dialog_content is absent, the cancel lookup passes and the error
    // names tv_dialog_content.
    missingId: {
      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = (TextView) rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = (TextView) rootView.findViewById(id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_delete;
      TextView tvDialogDelete = (TextView) rootView.findViewById(id);
      if (tvDialogDelete == null) {
        break missingId;
      }

      id = R.id.tv_dialog_name;
      TextView tvDialogName = (TextView) rootView.findViewById(id);
      if (tvDialogName == null) {
        break missingId;
      }

      id = R.id.tv_dialog_reply;
      TextView tvDialogReply = (TextView) rootView.findViewById(id);
      if (tvDialogReply == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new DialogCommentOperationBinding((LinearLayout) rootView, tvDialogCancel,
          tvDialogContent, tvDialogDelete, tvDialogName, tvDialogReply);
    }
    // Reached only through a break; turns the numeric ID into its package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
