/*
 * Holds direct references to the 24 named child views of the user info layout and to its
 * LinearLayout root, so callers don't repeat lookups. Callers either inflate the layout through
 * one of the two inflate methods or pass an already inflated view to bind. Both routes end in
 * bind, which is the only caller of the private constructor. Every reference is final and set
 * once, so a binding stays tied to the view tree it was built from. If any expected view is
 * absent, no binding is produced, and a NullPointerException names the first missing ID.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.FollowView;

/**
 * Implementing ViewBinding lets generic code reach the top view through getRoot without knowing
 * the concrete layout type.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is LinearLayout because bind casts the
   * passed view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageView imgCenterDrone;

  @NonNull
  public final ImageView imgCenterHeader;

  @NonNull
  public final ImageView imgCenterVip;

  @NonNull
  public final ImageView imgSearchPost;

  @NonNull
  public final LinearLayout llCenterOperation;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final ConstraintLayout rlUser;

  @NonNull
  public final RecyclerView rvMedal;

  @NonNull
  public final TextView textFollow;

  @NonNull
  public final TextView textFollowers;

  @NonNull
  public final TextView textLike;

  @NonNull
  public final TabLayout tlCenterPost;

  @NonNull
  public final TextView tvCenterDoChat;

  /**
   * Typed as the app's FollowView rather than TextView, so bind's lookup for this ID must find a
   * view of that class.
   */
  @NonNull
  public final FollowView tvCenterDoFollow;

  @NonNull
  public final TextView tvCenterFollow;

  @NonNull
  public final TextView tvCenterFollower;

  @NonNull
  public final TextView tvCenterIntroduce;

  @NonNull
  public final TextView tvCenterLike;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvCenterTopName;

  @NonNull
  public final ViewPager vpCenterPost;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout flHeader, @NonNull ImageView imgCenterDrone,
      @NonNull ImageView imgCenterHeader, @NonNull ImageView imgCenterVip,
      @NonNull ImageView imgSearchPost, @NonNull LinearLayout llCenterOperation,
      @NonNull LinearLayout llName, @NonNull LinearLayout llUserInfo,
      @NonNull ConstraintLayout rlUser, @NonNull RecyclerView rvMedal, @NonNull TextView textFollow,
      @NonNull TextView textFollowers, @NonNull TextView textLike, @NonNull TabLayout tlCenterPost,
      @NonNull TextView tvCenterDoChat, @NonNull FollowView tvCenterDoFollow,
      @NonNull TextView tvCenterFollow, @NonNull TextView tvCenterFollower,
      @NonNull TextView tvCenterIntroduce, @NonNull TextView tvCenterLike,
      @NonNull TextView tvCenterName, @NonNull TextView tvCenterTopName,
      @NonNull ViewPager vpCenterPost) {
    // Assignments run without checks here; the non-null guarantee on every field comes from bind.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.flHeader = flHeader;
    this.imgCenterDrone = imgCenterDrone;
    this.imgCenterHeader = imgCenterHeader;
    this.imgCenterVip = imgCenterVip;
    this.imgSearchPost = imgSearchPost;
    this.llCenterOperation = llCenterOperation;
    this.llName = llName;
    this.llUserInfo = llUserInfo;
    this.rlUser = rlUser;
    this.rvMedal = rvMedal;
    this.textFollow = textFollow;
    this.textFollowers = textFollowers;
    this.textLike = textLike;
    this.tlCenterPost = tlCenterPost;
    this.tvCenterDoChat = tvCenterDoChat;
    this.tvCenterDoFollow = tvCenterDoFollow;
    this.tvCenterFollow = tvCenterFollow;
    this.tvCenterFollower = tvCenterFollower;
    this.tvCenterIntroduce = tvCenterIntroduce;
    this.tvCenterLike = tvCenterLike;
    this.tvCenterName = tvCenterName;
    this.tvCenterTopName = tvCenterTopName;
    this.vpCenterPost = vpCenterPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view object given to bind, so attaching it anywhere attaches this
    // binding's own tree.
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and false, so the root gets no parent-derived layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With false, the inflater only uses
    // parent to build matching LayoutParams and returns the layout's own root. With true, it would
    // return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it. id is
    // updated before each lookup so that code knows which ID failed. The order is fixed: if both
    // fl_header and rv_medal are missing, the message names fl_header.
    missingId: {
      id = R.id.appBarLayout;
      // findViewById checks rootView itself and then its descendants, returning the first view
      // with the ID, so it can only tell duplicate IDs apart by search order.
      AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fl_header;
      FrameLayout flHeader = rootView.findViewById(R.id.fl_header);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.img_center_drone;
      ImageView imgCenterDrone = rootView.findViewById(R.id.img_center_drone);
      if (imgCenterDrone == null) {
        break missingId;
      }

      id = R.id.img_center_header;
      ImageView imgCenterHeader = rootView.findViewById(R.id.img_center_header);
      if (imgCenterHeader == null) {
        break missingId;
      }

      id = R.id.img_center_vip;
      ImageView imgCenterVip = rootView.findViewById(R.id.img_center_vip);
      if (imgCenterVip == null) {
        break missingId;
      }

      id = R.id.img_search_post;
      ImageView imgSearchPost = rootView.findViewById(R.id.img_search_post);
      if (imgSearchPost == null) {
        break missingId;
      }

      id = R.id.ll_center_operation;
      LinearLayout llCenterOperation = rootView.findViewById(R.id.ll_center_operation);
      if (llCenterOperation == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(R.id.ll_name);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(R.id.ll_user_info);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rl_user;
      ConstraintLayout rlUser = rootView.findViewById(R.id.rl_user);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.rv_medal;
      RecyclerView rvMedal = rootView.findViewById(R.id.rv_medal);
      if (rvMedal == null) {
        break missingId;
      }

      id = R.id.text_follow;
      TextView textFollow = rootView.findViewById(R.id.text_follow);
      if (textFollow == null) {
        break missingId;
      }

      id = R.id.text_followers;
      TextView textFollowers = rootView.findViewById(R.id.text_followers);
      if (textFollowers == null) {
        break missingId;
      }

      id = R.id.text_like;
      TextView textLike = rootView.findViewById(R.id.text_like);
      if (textLike == null) {
        break missingId;
      }

      id = R.id.tl_center_post;
      TabLayout tlCenterPost = rootView.findViewById(R.id.tl_center_post);
      if (tlCenterPost == null) {
        break missingId;
      }

      id = R.id.tv_center_do_chat;
      TextView tvCenterDoChat = rootView.findViewById(R.id.tv_center_do_chat);
      if (tvCenterDoChat == null) {
        break missingId;
      }

      id = R.id.tv_center_do_follow;
      // The result type is inferred from the assignment. A view with this ID of another class
      // causes a ClassCastException here instead of going through the missing-ID path.
      FollowView tvCenterDoFollow = rootView.findViewById(R.id.tv_center_do_follow);
      if (tvCenterDoFollow == null) {
        break missingId;
      }

      id = R.id.tv_center_follow;
      TextView tvCenterFollow = rootView.findViewById(R.id.tv_center_follow);
      if (tvCenterFollow == null) {
        break missingId;
      }

      id = R.id.tv_center_follower;
      TextView tvCenterFollower = rootView.findViewById(R.id.tv_center_follower);
      if (tvCenterFollower == null) {
        break missingId;
      }

      id = R.id.tv_center_introduce;
      TextView tvCenterIntroduce = rootView.findViewById(R.id.tv_center_introduce);
      if (tvCenterIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_center_like;
      TextView tvCenterLike = rootView.findViewById(R.id.tv_center_like);
      if (tvCenterLike == null) {
        break missingId;
      }

      id = R.id.tv_center_name;
      TextView tvCenterName = rootView.findViewById(R.id.tv_center_name);
      if (tvCenterName == null) {
        break missingId;
      }

      id = R.id.tv_center_top_name;
      TextView tvCenterTopName = rootView.findViewById(R.id.tv_center_top_name);
      if (tvCenterTopName == null) {
        break missingId;
      }

      id = R.id.vp_center_post;
      ViewPager vpCenterPost = rootView.findViewById(R.id.vp_center_post);
      if (vpCenterPost == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. The cast throws ClassCastException if the view
      // given to bind is not a LinearLayout.
      return new ActivityUserInfoBinding((LinearLayout) rootView, appBarLayout, flHeader,
          imgCenterDrone, imgCenterHeader, imgCenterVip, imgSearchPost, llCenterOperation, llName,
          llUserInfo, rlUser, rvMedal, textFollow, textFollowers, textLike, tlCenterPost,
          tvCenterDoChat, tvCenterDoFollow, tvCenterFollow, tvCenterFollower, tvCenterIntroduce,
          tvCenterLike, tvCenterName, tvCenterTopName, vpCenterPost);
    }
    // Turns the numeric ID of the failed lookup into its resource name, of the form
    // package:id/entry (for example ending in id/rv_medal), so the message points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing partial is returned; the error surfaces at bind time with the ID, not later when the
    // view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
