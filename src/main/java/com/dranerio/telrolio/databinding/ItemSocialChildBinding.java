/*
 * Holds direct references to the views of the item_social_child layout, so callers can read and
 * update them without repeating id lookups. Both inflate overloads build the view tree from
 * R.layout.item_social_child and pass its root to bind. bind finds each of the 38 child views by
 * id, checks that none is null, and hands them with the root, cast to LinearLayout, to the private
 * constructor. Every public field is final and set once there, so an instance always refers to one
 * view tree. A missing id ends bind with a NullPointerException naming the resource; a view whose
 * class differs from its declared field type fails with a ClassCastException during lookup.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.CustomHeaderView;
import com.dranerio.telrolio.view.FollowView;
import com.dranerio.telrolio.view.NineImageLayout;
import com.dranerio.telrolio.view.NoScrollTextView;
import com.dranerio.telrolio.view.SmartTextView;

/**
 * The constructor is private, so instances come only from bind, and both inflate overloads end in
 * bind; every instance has therefore passed the presence check for all of its fields.
 */
public final class ItemSocialChildBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout and returned by getRoot; it is not looked up
   * by id, so bind never reports it as missing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCollect;

  /**
   * Declared with a view class from this app's view package; bind assigns the lookup result to
   * this type, so the layout element with id headerView must be that class or a subclass.
   */
  @NonNull
  public final CustomHeaderView headerView;

  @NonNull
  public final ImageView imgPostMore;

  /**
   * Typed as plain View, so an element of any view class with id img_shadow passes the lookup;
   * only View methods are available on it without a cast.
   */
  @NonNull
  public final View imgShadow;

  @NonNull
  public final ImageView imgSocialCollect;

  @NonNull
  public final ImageView imgSocialHot;

  @NonNull
  public final ImageView imgSocialLike;

  @NonNull
  public final ScaleImageView imgSocialPhoto;

  @NonNull
  public final ImageView imgSocialShare;

  @NonNull
  public final ImageView imgVideoPlay;

  @NonNull
  public final ImageView ivCatchDetail;

  @NonNull
  public final ImageView ivMapCenter;

  @NonNull
  public final ImageView ivPraStatus;

  @NonNull
  public final ImageView ivSpotEnv;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  /**
   * Declared as ConstraintLayout, unlike the LinearLayout fields around it; the matching lookup in
   * bind casts to this type, so the element with id ll_like_comment must match it.
   */
  @NonNull
  public final ConstraintLayout llLikeComment;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llSpotPoint;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RatingBar ratingSpot;

  @NonNull
  public final CardView rlPhoto;

  @NonNull
  public final NineImageLayout ryLifePhoto;

  @NonNull
  public final SurfaceView surfaceVideo;

  @NonNull
  public final MyTextView tvActivityName;

  @NonNull
  public final MyTextView tvBlogType;

  @NonNull
  public final NoScrollTextView tvCatchInfo;

  @NonNull
  public final SmartTextView tvCatchLocation;

  @NonNull
  public final TextView tvCatchSpotPrivacy;

  @NonNull
  public final MyTextView tvFollow;

  @NonNull
  public final TextView tvPostTime1;

  @NonNull
  public final TextView tvPraStatus;

  @NonNull
  public final TextView tvSocialCommentNumber;

  @NonNull
  public final TextView tvSocialLikeNumber;

  @NonNull
  public final TextView tvSocialTitle;

  @NonNull
  public final TextView tvSpotPoints;

  @NonNull
  public final TextView tvYoutubeTips;

  @NonNull
  public final FollowView viewFollow;

  /**
   * Stores each reference unchanged and makes no checks of its own; it relies on bind having
   * confirmed that no argument is null. Many parameters share a type, such as ImageView or
   * TextView, so swapping two arguments in bind would still compile but wire fields to the wrong
   * views.
   */
  private ItemSocialChildBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCollect,
      @NonNull CustomHeaderView headerView, @NonNull ImageView imgPostMore, @NonNull View imgShadow,
      @NonNull ImageView imgSocialCollect, @NonNull ImageView imgSocialHot,
      @NonNull ImageView imgSocialLike, @NonNull ScaleImageView imgSocialPhoto,
      @NonNull ImageView imgSocialShare, @NonNull ImageView imgVideoPlay,
      @NonNull ImageView ivCatchDetail, @NonNull ImageView ivMapCenter,
      @NonNull ImageView ivPraStatus, @NonNull ImageView ivSpotEnv, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llLike, @NonNull ConstraintLayout llLikeComment,
      @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llSpotPoint,
      @NonNull ProgressBar progressBar, @NonNull RatingBar ratingSpot, @NonNull CardView rlPhoto,
      @NonNull NineImageLayout ryLifePhoto, @NonNull SurfaceView surfaceVideo,
      @NonNull MyTextView tvActivityName, @NonNull MyTextView tvBlogType,
      @NonNull NoScrollTextView tvCatchInfo, @NonNull SmartTextView tvCatchLocation,
      @NonNull TextView tvCatchSpotPrivacy, @NonNull MyTextView tvFollow,
      @NonNull TextView tvPostTime1, @NonNull TextView tvPraStatus,
      @NonNull TextView tvSocialCommentNumber, @NonNull TextView tvSocialLikeNumber,
      @NonNull TextView tvSocialTitle, @NonNull TextView tvSpotPoints,
      @NonNull TextView tvYoutubeTips, @NonNull FollowView viewFollow) {
    this.rootView = rootView;
    this.flCollect = flCollect;
    this.headerView = headerView;
    this.imgPostMore = imgPostMore;
    this.imgShadow = imgShadow;
    this.imgSocialCollect = imgSocialCollect;
    this.imgSocialHot = imgSocialHot;
    this.imgSocialLike = imgSocialLike;
    this.imgSocialPhoto = imgSocialPhoto;
    this.imgSocialShare = imgSocialShare;
    this.imgVideoPlay = imgVideoPlay;
    this.ivCatchDetail = ivCatchDetail;
    this.ivMapCenter = ivMapCenter;
    this.ivPraStatus = ivPraStatus;
    this.ivSpotEnv = ivSpotEnv;
    this.llComment = llComment;
    this.llLike = llLike;
    this.llLikeComment = llLikeComment;
    this.llPrivacy = llPrivacy;
    this.llSpotPoint = llSpotPoint;
    this.progressBar = progressBar;
    this.ratingSpot = ratingSpot;
    this.rlPhoto = rlPhoto;
    this.ryLifePhoto = ryLifePhoto;
    this.surfaceVideo = surfaceVideo;
    this.tvActivityName = tvActivityName;
    this.tvBlogType = tvBlogType;
    this.tvCatchInfo = tvCatchInfo;
    this.tvCatchLocation = tvCatchLocation;
    this.tvCatchSpotPrivacy = tvCatchSpotPrivacy;
    this.tvFollow = tvFollow;
    this.tvPostTime1 = tvPostTime1;
    this.tvPraStatus = tvPraStatus;
    this.tvSocialCommentNumber = tvSocialCommentNumber;
    this.tvSocialLikeNumber = tvSocialLikeNumber;
    this.tvSocialTitle = tvSocialTitle;
    this.tvSpotPoints = tvSpotPoints;
    this.tvYoutubeTips = tvYoutubeTips;
    this.viewFollow = viewFollow;
  }

  /**
   * Returns the same LinearLayout every time; the return type is narrower than the View declared
   * by the ViewBinding interface, so callers get LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment. With no parent the inflater cannot
   * build layout params for the root, so layout_ attributes on the root element are not applied,
   * and whoever adds the root to a container supplies its params.
   */
  @NonNull
  public static ItemSocialChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so it only supplies layout params;
   * attaching, when requested, happens afterwards through addView. With attachToParent true the
   * parent must be non-null, or addView throws NullPointerException before bind runs; with false
   * the returned root has no parent yet.
   */
  @NonNull
  public static ItemSocialChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_social_child, parent, false);
    // The root is added before bind runs, so if bind then throws, the new root still stays inside
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root, including one inflated elsewhere. findViewById searches the root and its
   * descendants, so when an id appears more than once, the first match found is the one bound.
   */
  @NonNull
  public static ItemSocialChildBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block stands in for nested ifs: a failed check breaks out to the error path
    // below with id still holding the id that failed, while full success returns from inside the
    // block.
    missingId: {
      // id is set before each lookup so that after a break it names the view that was not found;
      // the error path below depends on this order.
      id = R.id.fl_collect;
      FrameLayout flCollect = rootView.findViewById(id);
      if (flCollect == null) {
        break missingId;
      }

      id = R.id.headerView;
      CustomHeaderView headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.img_post_more;
      ImageView imgPostMore = rootView.findViewById(id);
      if (imgPostMore == null) {
        break missingId;
      }

      id = R.id.img_shadow;
      View imgShadow = rootView.findViewById(id);
      if (imgShadow == null) {
        break missingId;
      }

      id = R.id.img_social_collect;
      ImageView imgSocialCollect = rootView.findViewById(id);
      if (imgSocialCollect == null) {
        break missingId;
      }

      id = R.id.img_social_hot;
      ImageView imgSocialHot = rootView.findViewById(id);
      if (imgSocialHot == null) {
        break missingId;
      }

      id = R.id.img_social_like;
      ImageView imgSocialLike = rootView.findViewById(id);
      if (imgSocialLike == null) {
        break missingId;
      }

      id = R.id.img_social_photo;
      ScaleImageView imgSocialPhoto = rootView.findViewById(id);
      if (imgSocialPhoto == null) {
        break missingId;
      }

      id = R.id.img_social_share;
      ImageView imgSocialShare = rootView.findViewById(id);
      if (imgSocialShare == null) {
        break missingId;
      }

      id = R.id.img_video_play;
      ImageView imgVideoPlay = rootView.findViewById(id);
      if (imgVideoPlay == null) {
        break missingId;
      }

      id = R.id.iv_catch_detail;
      ImageView ivCatchDetail = rootView.findViewById(id);
      if (ivCatchDetail == null) {
        break missingId;
      }

      id = R.id.iv_map_center;
      ImageView ivMapCenter = rootView.findViewById(id);
      if (ivMapCenter == null) {
        break missingId;
      }

      id = R.id.iv_pra_status;
      ImageView ivPraStatus = rootView.findViewById(id);
      if (ivPraStatus == null) {
        break missingId;
      }

      id = R.id.iv_spot_env;
      ImageView ivSpotEnv = rootView.findViewById(id);
      if (ivSpotEnv == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_like_comment;
      // The result is assigned to a ConstraintLayout, so an element of another class with id
      // ll_like_comment throws ClassCastException here instead of being reported as missing.
      ConstraintLayout llLikeComment = rootView.findViewById(id);
      if (llLikeComment == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = rootView.findViewById(id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_spot_point;
      LinearLayout llSpotPoint = rootView.findViewById(id);
      if (llSpotPoint == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rating_spot;
      RatingBar ratingSpot = rootView.findViewById(id);
      if (ratingSpot == null) {
        break missingId;
      }

      id = R.id.rl_photo;
      CardView rlPhoto = rootView.findViewById(id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.ry_life_photo;
      NineImageLayout ryLifePhoto = rootView.findViewById(id);
      if (ryLifePhoto == null) {
        break missingId;
      }

      id = R.id.surface_video;
      SurfaceView surfaceVideo = rootView.findViewById(id);
      if (surfaceVideo == null) {
        break missingId;
      }

      id = R.id.tv_activity_name;
      MyTextView tvActivityName = rootView.findViewById(id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R.id.tv_blog_type;
      MyTextView tvBlogType = rootView.findViewById(id);
      if (tvBlogType == null) {
        break missingId;
      }

      id = R.id.tv_catch_info;
      NoScrollTextView tvCatchInfo = rootView.findViewById(id);
      if (tvCatchInfo == null) {
        break missingId;
      }

      id = R.id.tv_catch_location;
      SmartTextView tvCatchLocation = rootView.findViewById(id);
      if (tvCatchLocation == null) {
        break missingId;
      }

      id = R.id.tv_catch_spot_privacy;
      TextView tvCatchSpotPrivacy = rootView.findViewById(id);
      if (tvCatchSpotPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      MyTextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_post_time1;
      TextView tvPostTime1 = rootView.findViewById(id);
      if (tvPostTime1 == null) {
        break missingId;
      }

      id = R.id.tv_pra_status;
      TextView tvPraStatus = rootView.findViewById(id);
      if (tvPraStatus == null) {
        break missingId;
      }

      id = R.id.tv_social_comment_number;
      TextView tvSocialCommentNumber = rootView.findViewById(id);
      if (tvSocialCommentNumber == null) {
        break missingId;
      }

      id = R.id.tv_social_like_number;
      TextView tvSocialLikeNumber = rootView.findViewById(id);
      if (tvSocialLikeNumber == null) {
        break missingId;
      }

      id = R.id.tv_social_title;
      TextView tvSocialTitle = rootView.findViewById(id);
      if (tvSocialTitle == null) {
        break missingId;
      }

      id = R.id.tv_spot_points;
      TextView tvSpotPoints = rootView.findViewById(id);
      if (tvSpotPoints == null) {
        break missingId;
      }

      id = R.id.tv_youtube_tips;
      TextView tvYoutubeTips = rootView.findViewById(id);
      if (tvYoutubeTips == null) {
        break missingId;
      }

      id = R.id.view_follow;
      FollowView viewFollow = rootView.findViewById(id);
      if (viewFollow == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast is the last check: it
      // throws ClassCastException if the layout's root is not a LinearLayout, even though all
      // children were found.
      return new ItemSocialChildBinding((LinearLayout) rootView, flCollect, headerView, imgPostMore,
          imgShadow, imgSocialCollect, imgSocialHot, imgSocialLike, imgSocialPhoto, imgSocialShare,
          imgVideoPlay, ivCatchDetail, ivMapCenter, ivPraStatus, ivSpotEnv, llComment, llLike,
          llLikeComment, llPrivacy, llSpotPoint, progressBar, ratingSpot, rlPhoto, ryLifePhoto,
          surfaceVideo, tvActivityName, tvBlogType, tvCatchInfo, tvCatchLocation,
          tvCatchSpotPrivacy, tvFollow, tvPostTime1, tvPraStatus, tvSocialCommentNumber,
          tvSocialLikeNumber, tvSocialTitle, tvSpotPoints, tvYoutubeTips, viewFollow);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing tv_follow
    // produces a message ending in ":id/tv_follow"; an id that has no resource name makes this
    // call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so its @NonNull return holds on every normal exit;
    // callers that bind roots of uncertain origin must catch the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
