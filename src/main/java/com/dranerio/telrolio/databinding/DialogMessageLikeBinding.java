/*
 * Binds R.layout.dialog_message_like to a LinearLayout root and three TextView fields. inflate
 * produces the tree, and bind resolves tv_dialog_cancel, tv_message_like_mine and
 * tv_message_like_on_me. bind raises a NullPointerException naming the first absent ID, and
 * otherwise builds the instance through the private constructor.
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

public final class DialogMessageLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvMessageLikeMine;

  @NonNull
  public final TextView tvMessageLikeOnMe;

  /**
   * Only bind calls this, and bind has already checked every argument for null.
   */
  private DialogMessageLikeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvMessageLikeMine, @NonNull TextView tvMessageLikeOnMe) {
    this.rootView = rootView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvMessageLikeMine = tvMessageLikeMine;
    this.tvMessageLikeOnMe = tvMessageLikeOnMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root itself; parent, if given, sets its
    // LayoutParams.
    View root = inflater.inflate(R.layout.dialog_message_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageLikeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // tv_dialog_cancel also appears in other dialog layouts, but findViewById only searches
      // rootView and its descendants, so the match comes from this layout's tree.
      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_message_like_mine;
      TextView tvMessageLikeMine = rootView.findViewById(id);
      if (tvMessageLikeMine == null) {
        break missingId;
      }

      id = R.id.tv_message_like_on_me;
      TextView tvMessageLikeOnMe = rootView.findViewById(id);
      if (tvMessageLikeOnMe == null) {
        break missingId;
      }

      // Reached only when all three views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogMessageLikeBinding((LinearLayout) rootView, tvDialogCancel,
          tvMessageLikeMine, tvMessageLikeOnMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
