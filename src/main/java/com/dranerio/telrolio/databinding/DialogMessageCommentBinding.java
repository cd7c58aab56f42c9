/*
 * Binds R.layout.dialog_message_comment to a LinearLayout root and three TextView fields. The
 * inflate methods build the tree and hand it to bind. bind looks up tv_dialog_cancel,
 * tv_message_comment_mine and tv_message_comment_on_me in that order, and either throws a
 * NullPointerException with the resource name of the first missing ID or constructs the binding.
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

public final class DialogMessageCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvMessageCommentMine;

  @NonNull
  public final TextView tvMessageCommentOnMe;

  private DialogMessageCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvMessageCommentMine,
      @NonNull TextView tvMessageCommentOnMe) {
    this.rootView = rootView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvMessageCommentMine = tvMessageCommentMine;
    this.tvMessageCommentOnMe = tvMessageCommentOnMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets LayoutParams; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_message_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageCommentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_dialog_cancel;
      // Declared as TextView, so subclasses of TextView at this ID are accepted as well.
      TextView tvDialogCancel = rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_message_comment_mine;
      TextView tvMessageCommentMine = rootView.findViewById(id);
      if (tvMessageCommentMine == null) {
        break missingId;
      }

      id = R.id.tv_message_comment_on_me;
      TextView tvMessageCommentOnMe = rootView.findViewById(id);
      if (tvMessageCommentOnMe == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast requires the inflated root to be a LinearLayout.
      return new DialogMessageCommentBinding((LinearLayout) rootView, tvDialogCancel,
          tvMessageCommentMine, tvMessageCommentOnMe);
    }
    // For example, with tv_dialog_cancel present and tv_message_comment_mine absent, id is
    // R.id.tv_message_comment_mine and its full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
