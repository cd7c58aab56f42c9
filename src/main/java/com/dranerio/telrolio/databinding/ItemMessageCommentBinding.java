/*
 * Binds the item_message_comment layout, a RelativeLayout root with thirteen children: four
 * images, a nested RelativeLayout, a QMUISpanTouchFixTextView, a MyTextView and six plain text
 * views. The inflate overloads inflate the layout and delegate to bind. bind finds every child by
 * id in a fixed order before calling the private constructor, so a returned holder never contains
 * a null field. The first child that cannot be found ends the search with a NullPointerException
 * naming its resource.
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

import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class ItemMessageCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgInfoDrone;

  @NonNull
  public final ImageView imgInfoHeader;

  @NonNull
  public final ImageView imgInfoVip;

  @NonNull
  public final ImageView imgPostPhoto;

  @NonNull
  public final RelativeLayout rlPostInfo;

  @NonNull
  public final QMUISpanTouchFixTextView tvCommentDetail;

  @NonNull
  public final TextView tvInfoName;

  @NonNull
  public final TextView tvInfoTime;

  @NonNull
  public final MyTextView tvMessageReply;

  @NonNull
  public final TextView tvNoPost;

  @NonNull
  public final TextView tvPostInfo1;

  @NonNull
  public final TextView tvPostInfo2;

  @NonNull
  public final TextView tvPostName;

  /**
   * The constructor is private and called only from bind, after all thirteen lookups have
   * succeeded, so each final field is set once to a view of the same tree.
   */
  private ItemMessageCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgInfoDrone, @NonNull ImageView imgInfoHeader,
      @NonNull ImageView imgInfoVip, @NonNull ImageView imgPostPhoto,
      @NonNull RelativeLayout rlPostInfo, @NonNull QMUISpanTouchFixTextView tvCommentDetail,
      @NonNull TextView tvInfoName, @NonNull TextView tvInfoTime,
      @NonNull MyTextView tvMessageReply, @NonNull TextView tvNoPost,
      @NonNull TextView tvPostInfo1, @NonNull TextView tvPostInfo2, @NonNull TextView tvPostName) {
    this.rootView = rootView;
    this.imgInfoDrone = imgInfoDrone;
    this.imgInfoHeader = imgInfoHeader;
    this.imgInfoVip = imgInfoVip;
    this.imgPostPhoto = imgPostPhoto;
    this.rlPostInfo = rlPostInfo;
    this.tvCommentDetail = tvCommentDetail;
    this.tvInfoName = tvInfoName;
    this.tvInfoTime = tvInfoTime;
    this.tvMessageReply = tvMessageReply;
    this.tvNoPost = tvNoPost;
    this.tvPostInfo1 = tvPostInfo1;
    this.tvPostInfo2 = tvPostInfo2;
    this.tvPostName = tvPostName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no container to build layout
    // params from and stays detached until added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent only supplies layout params. With
    // attachToParent true, the view is added through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so the break carries the failing id. For example, if
    // tv_message_reply is missing, the first eight views are found, the ninth lookup breaks, and
    // the four after it are never searched.
    missingId: {
      id = R.id.img_info_drone;
      ImageView imgInfoDrone = rootView.findViewById(id);
      if (imgInfoDrone == null) {
        break missingId;
      }

      id = R.id.img_info_header;
      ImageView imgInfoHeader = rootView.findViewById(id);
      if (imgInfoHeader == null) {
        break missingId;
      }

      id = R.id.img_info_vip;
      ImageView imgInfoVip = rootView.findViewById(id);
      if (imgInfoVip == null) {
        break missingId;
      }

      id = R.id.img_post_photo;
      ImageView imgPostPhoto = rootView.findViewById(id);
      if (imgPostPhoto == null) {
        break missingId;
      }

      id = R.id.rl_post_info;
      RelativeLayout rlPostInfo = rootView.findViewById(id);
      if (rlPostInfo == null) {
        break missingId;
      }

      id = R.id.tv_comment_detail;
      QMUISpanTouchFixTextView tvCommentDetail = rootView.findViewById(id);
      if (tvCommentDetail == null) {
        break missingId;
      }

      id = R.id.tv_info_name;
      TextView tvInfoName = rootView.findViewById(id);
      if (tvInfoName == null) {
        break missingId;
      }

      id = R.id.tv_info_time;
      TextView tvInfoTime = rootView.findViewById(id);
      if (tvInfoTime == null) {
        break missingId;
      }

      id = R.id.tv_message_reply;
      MyTextView tvMessageReply = rootView.findViewById(id);
      if (tvMessageReply == null) {
        break missingId;
      }

      id = R.id.tv_no_post;
      TextView tvNoPost = rootView.findViewById(id);
      if (tvNoPost == null) {
        break missingId;
      }

      id = R.id.tv_post_info_1;
      TextView tvPostInfo1 = rootView.findViewById(id);
      if (tvPostInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_post_info_2;
      TextView tvPostInfo2 = rootView.findViewById(id);
      if (tvPostInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_post_name;
      TextView tvPostName = rootView.findViewById(id);
      if (tvPostName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws a ClassCastException here
      // even though all children were found.
      return new ItemMessageCommentBinding((RelativeLayout) rootView, imgInfoDrone, imgInfoHeader,
          imgInfoVip, imgPostPhoto, rlPostInfo, tvCommentDetail, tvInfoName, tvInfoTime,
          tvMessageReply, tvNoPost, tvPostInfo1, tvPostInfo2, tvPostName);
    }
    // This line is reached only by a break. getResourceName converts the numeric id to its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
