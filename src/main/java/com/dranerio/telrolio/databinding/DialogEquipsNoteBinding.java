/*
 * Binds the dialog_equips_note layout, a FrameLayout root with an app-defined MentionEditText and
 * three TextViews, into public final fields. Both inflate overloads create the tree and call bind.
 * bind finds the four children in a fixed order, stops at the first absent one, and otherwise
 * passes all four to the private constructor. No other state is kept, and each instance describes
 * exactly one inflated tree.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.MentionEditText;

public final class DialogEquipsNoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Taken from the app's own view package. findViewById's generic result is assigned to this
   * class, so the et_content id must be on a MentionEditText or a ClassCastException follows.
   */
  @NonNull
  public final MentionEditText etContent;

  @NonNull
  public final TextView tvCommentCancel;

  @NonNull
  public final TextView tvCommentLimited;

  @NonNull
  public final TextView tvCommentSend;

  private DialogEquipsNoteBinding(@NonNull FrameLayout rootView,
      @NonNull MentionEditText etContent, @NonNull TextView tvCommentCancel,
      @NonNull TextView tvCommentLimited, @NonNull TextView tvCommentSend) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvCommentCancel = tvCommentCancel;
    this.tvCommentLimited = tvCommentLimited;
    this.tvCommentSend = tvCommentSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEquipsNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEquipsNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives correct layout params even when the
    // caller attaches nothing.
    View root = inflater.inflate(R.layout.dialog_equips_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEquipsNoteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookup order is et_content, tv_comment_cancel, tv_comment_limited, tv_comment_send; if
      // several ids are missing, the earliest one in this order is reported.
      id = R.id.et_content;
      MentionEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_cancel;
      TextView tvCommentCancel = rootView.findViewById(id);
      if (tvCommentCancel == null) {
        break missingId;
      }

      id = R.id.tv_comment_limited;
      TextView tvCommentLimited = rootView.findViewById(id);
      if (tvCommentLimited == null) {
        break missingId;
      }

      id = R.id.tv_comment_send;
      TextView tvCommentSend = rootView.findViewById(id);
      if (tvCommentSend == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DialogEquipsNoteBinding((FrameLayout) rootView, etContent, tvCommentCancel,
          tvCommentLimited, tvCommentSend);
    }
    // For example, if only tv_comment_send is missing, id was set to it just before the break, so
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
