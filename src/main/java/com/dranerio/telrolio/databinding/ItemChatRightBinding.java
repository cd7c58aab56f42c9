/*
 * Gives typed access to every view in item_chat_right that has an id: three images, a
 * RelativeLayout and six text views, held under a RelativeLayout root. The inflate overloads
 * create the view tree and pass its root to bind. bind looks up each child by id in a fixed order
 * and builds the binding only after all ten are found. If any lookup fails, bind stops and throws
 * an error naming that id, so a binding that exists never has a null field.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemChatRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgChatHeaderRight;

  @NonNull
  public final ImageView imgChatVipRight;

  @NonNull
  public final ImageView imgPostPhotoRight;

  @NonNull
  public final RelativeLayout rlPostInfoRight;

  @NonNull
  public final TextView tvChatContentRight;

  @NonNull
  public final TextView tvChatTimeRight;

  @NonNull
  public final TextView tvPostInfo1Right;

  @NonNull
  public final TextView tvPostInfo2Right;

  @NonNull
  public final TextView tvPostNameRight;

  @NonNull
  public final TextView tvPostNoRight;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it runs this
   * only after every lookup has returned a non-null view.
   */
  private ItemChatRightBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgChatHeaderRight, @NonNull ImageView imgChatVipRight,
      @NonNull ImageView imgPostPhotoRight, @NonNull RelativeLayout rlPostInfoRight,
      @NonNull TextView tvChatContentRight, @NonNull TextView tvChatTimeRight,
      @NonNull TextView tvPostInfo1Right, @NonNull TextView tvPostInfo2Right,
      @NonNull TextView tvPostNameRight, @NonNull TextView tvPostNoRight) {
    this.rootView = rootView;
    this.imgChatHeaderRight = imgChatHeaderRight;
    this.imgChatVipRight = imgChatVipRight;
    this.imgPostPhotoRight = imgPostPhotoRight;
    this.rlPostInfoRight = rlPostInfoRight;
    this.tvChatContentRight = tvChatContentRight;
    this.tvChatTimeRight = tvChatTimeRight;
    this.tvPostInfo1Right = tvPostInfo1Right;
    this.tvPostInfo2Right = tvPostInfo2Right;
    this.tvPostNameRight = tvPostNameRight;
    this.tvPostNoRight = tvPostNoRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can size the row for that
    // parent without adding it. Attaching is a separate step, so bind always gets the layout's
    // root.
    View root = inflater.inflate(R.layout.item_chat_right, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so in that case the parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each failed lookup leaves the offending id in id and breaks out of this labeled block, which
    // skips the return. The code after the block then reports that one id.
    missingId: {
      // findViewById searches the root and all of its descendants, so nested children are found
      // directly from the root. The lookup order decides which id is reported: if
      // tv_chat_time_right and tv_post_no_right are both missing, the error names
      // tv_chat_time_right because it is checked first.
      id = R.id.img_chat_header_right;
      ImageView imgChatHeaderRight = rootView.findViewById(id);
      if (imgChatHeaderRight == null) {
        break missingId;
      }

      id = R.id.img_chat_vip_right;
      ImageView imgChatVipRight = rootView.findViewById(id);
      if (imgChatVipRight == null) {
        break missingId;
      }

      id = R.id.img_post_photo_right;
      ImageView imgPostPhotoRight = rootView.findViewById(id);
      if (imgPostPhotoRight == null) {
        break missingId;
      }

      id = R.id.rl_post_info_right;
      RelativeLayout rlPostInfoRight = rootView.findViewById(id);
      if (rlPostInfoRight == null) {
        break missingId;
      }

      id = R.id.tv_chat_content_right;
      TextView tvChatContentRight = rootView.findViewById(id);
      if (tvChatContentRight == null) {
        break missingId;
      }

      id = R.id.tv_chat_time_right;
      TextView tvChatTimeRight = rootView.findViewById(id);
      if (tvChatTimeRight == null) {
        break missingId;
      }

      id = R.id.tv_post_info_1_right;
      TextView tvPostInfo1Right = rootView.findViewById(id);
      if (tvPostInfo1Right == null) {
        break missingId;
      }

      id = R.id.tv_post_info_2_right;
      TextView tvPostInfo2Right = rootView.findViewById(id);
      if (tvPostInfo2Right == null) {
        break missingId;
      }

      id = R.id.tv_post_name_right;
      TextView tvPostNameRight = rootView.findViewById(id);
      if (tvPostNameRight == null) {
        break missingId;
      }

      id = R.id.tv_post_no_right;
      TextView tvPostNoRight = rootView.findViewById(id);
      if (tvPostNoRight == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose top-level view has a different type
      // throws ClassCastException here, after all the lookups have succeeded.
      return new ItemChatRightBinding((RelativeLayout) rootView, imgChatHeaderRight,
          imgChatVipRight, imgPostPhotoRight, rlPostInfoRight, tvChatContentRight, tvChatTimeRight,
          tvPostInfo1Right, tvPostInfo2Right, tvPostNameRight, tvPostNoRight);
    }
    // The numeric id becomes a readable package:type/entry name, and the error is thrown as a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
