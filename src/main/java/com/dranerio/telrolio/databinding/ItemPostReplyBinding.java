/*
 * Binds a LinearLayout-rooted layout to two image views and a MyTextView. The root is obtained by
 * inflating the layout or by passing an existing view to bind. bind resolves the three IDs in
 * order and returns a binding only if none is missing.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class ItemPostReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgLike;

  /**
   * Held as a MyTextView, so the view under tv_comment must be of that type for bind to succeed.
   */
  @NonNull
  public final MyTextView tvComment;

  private ItemPostReplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCollect,
      @NonNull ImageView imgLike, @NonNull MyTextView tvComment) {
    this.rootView = rootView;
    this.imgCollect = imgCollect;
    this.imgLike = imgLike;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving both the root's layout parameters and its attachment to the
   * caller.
   */
  @NonNull
  public static ItemPostReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up img_collect, img_like, then tv_comment. If img_like is missing, id holds
   * R.id.img_like and tv_comment is not searched.
   */
  @NonNull
  public static ItemPostReplyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      id = R.id.img_collect;
      ImageView imgCollect = rootView.findViewById(id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = rootView.findViewById(id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      MyTextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the three
      // lookups.
      return new ItemPostReplyBinding((LinearLayout) rootView, imgCollect, imgLike, tvComment);
    }
    // Turns the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
