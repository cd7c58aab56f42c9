/*
 * Binds a RelativeLayout-rooted item layout to typed references for its fifteen child views: four
 * image views, two nested RelativeLayouts and nine text views. Callers can inflate the layout
 * through either inflate method, both of which end in bind. They can also pass an already inflated
 * view to bind directly. bind looks up every ID before it builds the object, so an instance exists
 * only when all fifteen views were found, and its final fields never change afterwards.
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

public final class ItemMessageLikeBinding implements ViewBinding {
  /**
   * The inflated root is kept private and handed out through getRoot with its concrete
   * RelativeLayout type.
   */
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
  public final RelativeLayout rlCommentInfo;

  @NonNull
  public final RelativeLayout rlPostInfo;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentDetail;

  @NonNull
  public final TextView tvCommentUser;

  @NonNull
  public final TextView tvInfoName;

  @NonNull
  public final TextView tvInfoTime;

  @NonNull
  public final TextView tvNoPost;

  @NonNull
  public final TextView tvPostInfo1;

  @NonNull
  public final TextView tvPostInfo2;

  @NonNull
  public final TextView tvPostName;

  /**
   * The constructor is private, so bind is the only way to create an instance, and by then every
   * argument has passed a null check.
   */
  private ItemMessageLikeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgInfoDrone,
      @NonNull ImageView imgInfoHeader, @NonNull ImageView imgInfoVip,
      @NonNull ImageView imgPostPhoto, @NonNull RelativeLayout rlCommentInfo,
      @NonNull RelativeLayout rlPostInfo, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentDetail, @NonNull TextView tvCommentUser,
      @NonNull TextView tvInfoName, @NonNull TextView tvInfoTime, @NonNull TextView tvNoPost,
      @NonNull TextView tvPostInfo1, @NonNull TextView tvPostInfo2, @NonNull TextView tvPostName) {
    this.rootView = rootView;
    this.imgInfoDrone = imgInfoDrone;
    this.imgInfoHeader = imgInfoHeader;
    this.imgInfoVip = imgInfoVip;
    this.imgPostPhoto = imgPostPhoto;
    this.rlCommentInfo = rlCommentInfo;
    this.rlPostInfo = rlPostInfo;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentDetail = tvCommentDetail;
    this.tvCommentUser = tvCommentUser;
    this.tvInfoName = tvInfoName;
    this.tvInfoTime = tvInfoTime;
    this.tvNoPost = tvNoPost;
    this.tvPostInfo1 = tvPostInfo1;
    this.tvPostInfo2 = tvPostInfo2;
    this.tvPostName = tvPostName;
  }

  /**
   * Returns the same view that bind received, so the caller attaches or reads the exact tree that
   * the public fields point into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no layout parameters for the root, and the caller must
   * attach the returned root itself.
   */
  @NonNull
  public static ItemMessageLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets layout parameters that suit it.
   * Attaching is done by addView below, never by the inflater. If attachToParent is true, parent
   * must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemMessageLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the root is already attached to the parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Looks the fifteen IDs up in a fixed order under the given root, writing each ID into id before
   * its lookup so that id names the view that failed. For example, if img_info_drone is found but
   * img_info_header is not, id holds R.id.img_info_header and no later ID is searched. Only that
   * one is reported, even if more views are missing.
   */
  @NonNull
  public static ItemMessageLikeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception code
    // after it.
    missingId: {
      id = R.id.img_info_drone;
      // Assigning the result to ImageView casts it, so a view of another type under this ID throws
      // ClassCastException before the null check.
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

      id = R.id.rl_comment_info;
      RelativeLayout rlCommentInfo = rootView.findViewById(id);
      if (rlCommentInfo == null) {
        break missingId;
      }

      id = R.id.rl_post_info;
      RelativeLayout rlPostInfo = rootView.findViewById(id);
      if (rlPostInfo == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_detail;
      TextView tvCommentDetail = rootView.findViewById(id);
      if (tvCommentDetail == null) {
        break missingId;
      }

      id = R.id.tv_comment_user;
      TextView tvCommentUser = rootView.findViewById(id);
      if (tvCommentUser == null) {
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

      // The root is cast only after all lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new ItemMessageLikeBinding((RelativeLayout) rootView, imgInfoDrone, imgInfoHeader,
          imgInfoVip, imgPostPhoto, rlCommentInfo, rlPostInfo, tvCommentContent, tvCommentDetail,
          tvCommentUser, tvInfoName, tvInfoTime, tvNoPost, tvPostInfo1, tvPostInfo2, tvPostName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. An ID
    // unknown to these resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so a caller that wants to handle a
    // mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
