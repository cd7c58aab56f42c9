/*
 * Binds the views of the activity_detail layout to typed, non-null fields so callers need no
 * lookups of their own. Both inflate overloads end in bind, which can also take a root inflated
 * elsewhere. bind looks up every listed id under that root and builds the object only when all of
 * them are found. The first id with no view stops the lookups and is reported by resource name in
 * a NullPointerException. A layout edit that drops or renames one of these ids therefore fails at
 * bind time rather than at first use.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.CountDownView;

/**
 * Holds one reference per required view. Every field is final and set once by the private
 * constructor, which only bind calls, so a live instance never has a null view field.
 */
public final class ActivityDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is typed as RelativeLayout because bind casts the view it is
   * given to that type, and getRoot hands it back.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * CountDownView is an app class, so the view under cdv_activity_time must be an instance of it
   * or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CountDownView cdvActivityTime;

  @NonNull
  public final CheckBox checkActivityDetailFollow;

  @NonNull
  public final ConstraintLayout clFishInfo;

  @NonNull
  public final ScaleImageView imgActivityDetailFishPhoto;

  @NonNull
  public final ScaleImageView imgActivityDetailPhoto;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBackTop;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgShareTop;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final LinearLayout llRatingBar;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlCatch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTitleTop;

  @NonNull
  public final RecyclerView ryActivityDetailCatch;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Bound from the id tv_; the field name drops the trailing underscore of the id.
   */
  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvActivityCommentNumber;

  @NonNull
  public final TextView tvActivityDetailAddress;

  @NonNull
  public final TextView tvActivityDetailCatchCount;

  @NonNull
  public final TextView tvActivityDetailContent;

  @NonNull
  public final TextView tvActivityDetailDate;

  @NonNull
  public final TextView tvActivityDetailFishName;

  @NonNull
  public final TextView tvActivityDetailName;

  @NonNull
  public final TextView tvActivityDetailScore;

  /**
   * Declared as MyTextView rather than TextView, so code using this field can reach that class's
   * own members; the view in the layout must be of that type.
   */
  @NonNull
  public final MyTextView tvActivityDetailType;

  @NonNull
  public final TextView tvActivityDoComment;

  @NonNull
  public final TextView tvActivityDoPost;

  @NonNull
  public final TextView tvActivityOtherName;

  /**
   * Only stores references, since all checks happen in bind before this runs. The argument order
   * must match the call in bind one for one: swapping two TextView parameters would still compile
   * and silently swap the fields.
   */
  private ActivityDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CountDownView cdvActivityTime, @NonNull CheckBox checkActivityDetailFollow,
      @NonNull ConstraintLayout clFishInfo, @NonNull ScaleImageView imgActivityDetailFishPhoto,
      @NonNull ScaleImageView imgActivityDetailPhoto, @NonNull ImageView imgBack,
      @NonNull ImageView imgBackTop, @NonNull ImageView imgShare, @NonNull ImageView imgShareTop,
      @NonNull LinearLayout llCountdown, @NonNull LinearLayout llRatingBar,
      @NonNull RatingBar ratingBar, @NonNull RelativeLayout rlCatch, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlTitleTop, @NonNull RecyclerView ryActivityDetailCatch,
      @NonNull NestedScrollView scrollView, @NonNull TextView tv,
      @NonNull TextView tvActivityCommentNumber, @NonNull TextView tvActivityDetailAddress,
      @NonNull TextView tvActivityDetailCatchCount, @NonNull TextView tvActivityDetailContent,
      @NonNull TextView tvActivityDetailDate, @NonNull TextView tvActivityDetailFishName,
      @NonNull TextView tvActivityDetailName, @NonNull TextView tvActivityDetailScore,
      @NonNull MyTextView tvActivityDetailType, @NonNull TextView tvActivityDoComment,
      @NonNull TextView tvActivityDoPost, @NonNull TextView tvActivityOtherName) {
    this.rootView = rootView;
    this.cdvActivityTime = cdvActivityTime;
    this.checkActivityDetailFollow = checkActivityDetailFollow;
    this.clFishInfo = clFishInfo;
    this.imgActivityDetailFishPhoto = imgActivityDetailFishPhoto;
    this.imgActivityDetailPhoto = imgActivityDetailPhoto;
    this.imgBack = imgBack;
    this.imgBackTop = imgBackTop;
    this.imgShare = imgShare;
    this.imgShareTop = imgShareTop;
    this.llCountdown = llCountdown;
    this.llRatingBar = llRatingBar;
    this.ratingBar = ratingBar;
    this.rlCatch = rlCatch;
    this.rlTitle = rlTitle;
    this.rlTitleTop = rlTitleTop;
    this.ryActivityDetailCatch = ryActivityDetailCatch;
    this.scrollView = scrollView;
    this.tv = tv;
    this.tvActivityCommentNumber = tvActivityCommentNumber;
    this.tvActivityDetailAddress = tvActivityDetailAddress;
    this.tvActivityDetailCatchCount = tvActivityDetailCatchCount;
    this.tvActivityDetailContent = tvActivityDetailContent;
    this.tvActivityDetailDate = tvActivityDetailDate;
    this.tvActivityDetailFishName = tvActivityDetailFishName;
    this.tvActivityDetailName = tvActivityDetailName;
    this.tvActivityDetailScore = tvActivityDetailScore;
    this.tvActivityDetailType = tvActivityDetailType;
    this.tvActivityDoComment = tvActivityDoComment;
    this.tvActivityDoPost = tvActivityDoPost;
    this.tvActivityOtherName = tvActivityOtherName;
  }

  /**
   * Returns the view handed to bind, narrowed to RelativeLayout. For a binding made by inflate
   * with attachToParent false, this root is not yet in any hierarchy and the caller must add it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout attributes are not turned into layout
   * params and the returned root stays detached.
   */
  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root from its layout
    // attributes. Attach is always false here, so the view is added at most once, by the step
    // below.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    // With attachToParent true, parent must be non-null; the root is appended as the parent's last
    // child before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id still throws even though the view may already
    // sit inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the listed ids. findViewById also checks rootView itself,
   * and when an id appears more than once it returns the first match its traversal meets.
   */
  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed. Each step assigns it before its lookup for that reason.
    int id;
    // Labeled block used as a forward jump: any break skips the remaining lookups and the
    // constructor call and lands at the error report below. Falling off its end cannot happen
    // because the block ends in return.
    missingId: {
      id = R.id.cdv_activity_time;
      // The cast runs before the null check, so a view of another class under this id throws
      // ClassCastException here instead of the missing-view error.
      CountDownView cdvActivityTime = (CountDownView) rootView.findViewById(id);
      if (cdvActivityTime == null) {
        break missingId;
      }

      id = R.id.check_activity_detail_follow;
      CheckBox checkActivityDetailFollow = (CheckBox) rootView.findViewById(id);
      if (checkActivityDetailFollow == null) {
        break missingId;
      }

      id = R.id.cl_fish_info;
      ConstraintLayout clFishInfo = (ConstraintLayout) rootView.findViewById(id);
      if (clFishInfo == null) {
        break missingId;
      }

      id = R.id.img_activity_detail_fish_photo;
      ScaleImageView imgActivityDetailFishPhoto = (ScaleImageView) rootView.findViewById(id);
      if (imgActivityDetailFishPhoto == null) {
        break missingId;
      }

      id = R.id.img_activity_detail_photo;
      ScaleImageView imgActivityDetailPhoto = (ScaleImageView) rootView.findViewById(id);
      if (imgActivityDetailPhoto == null) {
        break missingId;
      }

      // Example: if the layout lacks img_back, the five lookups above succeed and this one returns
      // null. The report below then names the entry as <package>:id/img_back, since
      // getResourceName yields package:type/entry.
      id = R.id.img_back;
      ImageView imgBack = (ImageView) rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_back_top;
      ImageView imgBackTop = (ImageView) rootView.findViewById(id);
      if (imgBackTop == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = (ImageView) rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_share_top;
      ImageView imgShareTop = (ImageView) rootView.findViewById(id);
      if (imgShareTop == null) {
        break missingId;
      }

      id = R.id.ll_countdown;
      LinearLayout llCountdown = (LinearLayout) rootView.findViewById(id);
      if (llCountdown == null) {
        break missingId;
      }

      id = R.id.ll_ratingBar;
      LinearLayout llRatingBar = (LinearLayout) rootView.findViewById(id);
      if (llRatingBar == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = (RatingBar) rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rl_catch;
      RelativeLayout rlCatch = (RelativeLayout) rootView.findViewById(id);
      if (rlCatch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_top;
      RelativeLayout rlTitleTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTitleTop == null) {
        break missingId;
      }

      id = R.id.ry_activity_detail_catch;
      RecyclerView ryActivityDetailCatch = (RecyclerView) rootView.findViewById(id);
      if (ryActivityDetailCatch == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_activity_comment_number;
      TextView tvActivityCommentNumber = (TextView) rootView.findViewById(id);
      if (tvActivityCommentNumber == null) {
        break missingId;
      }

      id = R.id.tv_activity_detail_address;
      TextView tvActivityDetailAddress = (TextView) rootView.findViewById(id);
      if (tvActivityDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_activity_detail_catch_count;
      TextView tvActivityDetailCatchCount = (TextView) rootView.findViewById(id);
      if (tvActivityDetailCatchCount == null) {
        break missingId;
      }

      id = R.id.tv_activity_detail_content;
      TextView tvActivityDetailContent = (TextView) rootView.findViewById(id);
      if (tvActivityDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_activity_detail_date;
      TextView tvActivityDetailDate = (TextView) rootView.findViewById(id);
      if (tvActivityDetailDate == null) {
        break missingId;
      }

      id = R.id.tv_activity_detail_fish_name;
      TextView tvActivityDetailFishName = (TextView) rootView.findViewById(id);
      if (tvActivityDetailFishName == null) {
        break missingId;
      }

      id = R.id.tv_activity_detail_name;
      TextView tvActivityDetailName = (TextView) rootView.findViewById(id);
      if (tvActivityDetailName == null) {
        break missingId;
      }

      id = R.id.tv_activity_detail_score;
      TextView tvActivityDetailScore = (TextView) rootView.findViewById(id);
      if (tvActivityDetailScore == null) {
        break missingId;
      }

      id = R.id.tv_activity_detail_type;
      MyTextView tvActivityDetailType = (MyTextView) rootView.findViewById(id);
      if (tvActivityDetailType == null) {
        break missingId;
      }

      id = R.id.tv_activity_do_comment;
      TextView tvActivityDoComment = (TextView) rootView.findViewById(id);
      if (tvActivityDoComment == null) {
        break missingId;
      }

      id = R.id.tv_activity_do_post;
      TextView tvActivityDoPost = (TextView) rootView.findViewById(id);
      if (tvActivityDoPost == null) {
        break missingId;
      }

      id = R.id.tv_activity_other_name;
      TextView tvActivityOtherName = (TextView) rootView.findViewById(id);
      if (tvActivityOtherName == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root cast is the last check, so a root
      // that is not a RelativeLayout throws ClassCastException even though all ids were present.
      return new ActivityDetailBinding((RelativeLayout) rootView, cdvActivityTime,
          checkActivityDetailFollow, clFishInfo, imgActivityDetailFishPhoto, imgActivityDetailPhoto,
          imgBack, imgBackTop, imgShare, imgShareTop, llCountdown, llRatingBar, ratingBar, rlCatch,
          rlTitle, rlTitleTop, ryActivityDetailCatch, scrollView, tv, tvActivityCommentNumber,
          tvActivityDetailAddress, tvActivityDetailCatchCount, tvActivityDetailContent,
          tvActivityDetailDate, tvActivityDetailFishName, tvActivityDetailName,
          tvActivityDetailScore, tvActivityDetailType, tvActivityDoComment, tvActivityDoPost,
          tvActivityOtherName);
    }
    // Turns the numeric id left by the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a fully populated binding or this exception; no binding object exists for
    // a layout missing any of the ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
