/*
 * Binds the views of the activity_detail_1 layout to typed final fields, so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds every required view by ID in a fixed order and passes them all to the private
 * constructor. If any lookup returns null, bind throws instead of returning a partial binding, so
 * every field of a returned instance is non-null. The root LinearLayout is stored twice: as
 * rootView behind getRoot, and as the public rlContent field.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dranerio.component.MyTextView;
import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.ActivityContentView;
import com.dranerio.telrolio.view.CountDownView;
import com.dranerio.telrolio.view.IndicatorView;

/**
 * Holds references into one inflated view tree. New instances come only from bind, because the
 * constructor is private, so a binding always reflects a tree that passed every lookup.
 */
public final class ActivityDetail1Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind passes the same LinearLayout here and to
   * rlContent, so both refer to one object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the constructor. None is reassigned, so a binding
   * cannot be pointed at another tree after bind returns.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CountDownView cdvActivityTime;

  @NonNull
  public final ConstraintLayout clFishInfo;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout flTab;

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
  public final IndicatorView indicator;

  @NonNull
  public final LinearLayout llActivityAddress;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final LinearLayout llRatingBar;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Not looked up by ID. bind casts the root view itself to LinearLayout, so this is the same
   * instance that getRoot returns.
   */
  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTitleTop;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvActivityCommentNumber;

  @NonNull
  public final TextView tvActivityDetailAddress;

  @NonNull
  public final TextView tvActivityDetailDate;

  @NonNull
  public final TextView tvActivityDetailFishName;

  @NonNull
  public final TextView tvActivityDetailName;

  @NonNull
  public final TextView tvActivityDetailScore;

  /**
   * Typed as MyTextView rather than TextView. bind's cast requires the view carrying
   * R.id.tv_activity_detail_type to be that class or a subclass of it.
   */
  @NonNull
  public final MyTextView tvActivityDetailType;

  @NonNull
  public final TextView tvActivityDoComment;

  @NonNull
  public final TextView tvActivityDoPost;

  @NonNull
  public final TextView tvActivityOtherName;

  @NonNull
  public final ActivityContentView tvDetail;

  @NonNull
  public final ActivityContentView tvEntries;

  @NonNull
  public final ActivityContentView tvPrize;

  @NonNull
  public final ActivityContentView tvRanking;

  @NonNull
  public final ActivityContentView tvRules;

  /**
   * Typed as ImageView despite its tv prefix. bind casts whatever carries R.id.tv_search to
   * ImageView, so changing that view's type in the layout needs a matching change here.
   */
  @NonNull
  public final ImageView tvSearch;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewPager vpBottom;

  /**
   * Only stores its arguments and performs no null checks, relying on bind having rejected every
   * null lookup first. The argument order must match the call in bind exactly, because
   * neighbouring parameters often share a type, and a swap would still compile but wire the wrong
   * view to a field.
   */
  private ActivityDetail1Binding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CountDownView cdvActivityTime, @NonNull ConstraintLayout clFishInfo,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout flTab,
      @NonNull ScaleImageView imgActivityDetailFishPhoto,
      @NonNull ScaleImageView imgActivityDetailPhoto, @NonNull ImageView imgBack,
      @NonNull ImageView imgBackTop, @NonNull ImageView imgShare, @NonNull ImageView imgShareTop,
      @NonNull IndicatorView indicator, @NonNull LinearLayout llActivityAddress,
      @NonNull LinearLayout llCountdown, @NonNull LinearLayout llRatingBar,
      @NonNull RatingBar ratingBar, @NonNull LinearLayout rlContent, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlTitleTop, @NonNull NestedScrollView scrollView,
      @NonNull TabLayout tablayout, @NonNull TextView tvActivityCommentNumber,
      @NonNull TextView tvActivityDetailAddress, @NonNull TextView tvActivityDetailDate,
      @NonNull TextView tvActivityDetailFishName, @NonNull TextView tvActivityDetailName,
      @NonNull TextView tvActivityDetailScore, @NonNull MyTextView tvActivityDetailType,
      @NonNull TextView tvActivityDoComment, @NonNull TextView tvActivityDoPost,
      @NonNull TextView tvActivityOtherName, @NonNull ActivityContentView tvDetail,
      @NonNull ActivityContentView tvEntries, @NonNull ActivityContentView tvPrize,
      @NonNull ActivityContentView tvRanking, @NonNull ActivityContentView tvRules,
      @NonNull ImageView tvSearch, @NonNull ViewPager viewPager, @NonNull ViewPager vpBottom) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cdvActivityTime = cdvActivityTime;
    this.clFishInfo = clFishInfo;
    this.coordinator = coordinator;
    this.flTab = flTab;
    this.imgActivityDetailFishPhoto = imgActivityDetailFishPhoto;
    this.imgActivityDetailPhoto = imgActivityDetailPhoto;
    this.imgBack = imgBack;
    this.imgBackTop = imgBackTop;
    this.imgShare = imgShare;
    this.imgShareTop = imgShareTop;
    this.indicator = indicator;
    this.llActivityAddress = llActivityAddress;
    this.llCountdown = llCountdown;
    this.llRatingBar = llRatingBar;
    this.ratingBar = ratingBar;
    this.rlContent = rlContent;
    this.rlTitle = rlTitle;
    this.rlTitleTop = rlTitleTop;
    this.scrollView = scrollView;
    this.tablayout = tablayout;
    this.tvActivityCommentNumber = tvActivityCommentNumber;
    this.tvActivityDetailAddress = tvActivityDetailAddress;
    this.tvActivityDetailDate = tvActivityDetailDate;
    this.tvActivityDetailFishName = tvActivityDetailFishName;
    this.tvActivityDetailName = tvActivityDetailName;
    this.tvActivityDetailScore = tvActivityDetailScore;
    this.tvActivityDetailType = tvActivityDetailType;
    this.tvActivityDoComment = tvActivityDoComment;
    this.tvActivityDoPost = tvActivityDoPost;
    this.tvActivityOtherName = tvActivityOtherName;
    this.tvDetail = tvDetail;
    this.tvEntries = tvEntries;
    this.tvPrize = tvPrize;
    this.tvRanking = tvRanking;
    this.tvRules = tvRules;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
    this.vpBottom = vpBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was passed to bind, not a parent it may have been added to.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere; the caller must place getRoot() into the hierarchy itself.
   */
  @NonNull
  public static ActivityDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so the inflater can build layout params for the root from it. Attaching happens
    // separately below, so that root is the inflated layout and not the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_detail_1, parent, false);
    // attachToParent true requires a non-null parent; with a null parent this addView call throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be a LinearLayout, because it becomes the binding's root, and its subtree
   * must contain every ID checked below.
   */
  @NonNull
  public static ActivityDetail1Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path after it. Only a
    // pass in which all lookups are non-null reaches the return inside the block.
    missingId: {
      // id is assigned before each lookup, so at a break it still holds the ID that failed. For
      // example, if appBarLayout is found but cdv_activity_time is not, id equals
      // R.id.cdv_activity_time when control leaves the block.
      id = R.id.appBarLayout;
      // findViewById searches rootView and its descendants. If a view with this ID exists but is
      // not an AppBarLayout, the cast throws ClassCastException instead of the missing-view error.
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cdv_activity_time;
      CountDownView cdvActivityTime = (CountDownView) rootView.findViewById(id);
      if (cdvActivityTime == null) {
        break missingId;
      }

      id = R.id.cl_fish_info;
      ConstraintLayout clFishInfo = (ConstraintLayout) rootView.findViewById(id);
      if (clFishInfo == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.fl_tab;
      FrameLayout flTab = (FrameLayout) rootView.findViewById(id);
      if (flTab == null) {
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

      id = R.id.indicator;
      IndicatorView indicator = (IndicatorView) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_activity_address;
      LinearLayout llActivityAddress = (LinearLayout) rootView.findViewById(id);
      if (llActivityAddress == null) {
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

      // No lookup and no null check here: the root itself is used, and a root that is not a
      // LinearLayout fails this cast with ClassCastException.
      LinearLayout rlContent = (LinearLayout) rootView;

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

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = (TabLayout) rootView.findViewById(id);
      if (tablayout == null) {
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

      // Each of the five ActivityContentView lookups that follow is checked on its own, so the
      // layout must declare all five IDs even if a screen hides some of them.
      id = R.id.tv_detail;
      ActivityContentView tvDetail = (ActivityContentView) rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_entries;
      ActivityContentView tvEntries = (ActivityContentView) rootView.findViewById(id);
      if (tvEntries == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      ActivityContentView tvPrize = (ActivityContentView) rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      ActivityContentView tvRanking = (ActivityContentView) rootView.findViewById(id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      ActivityContentView tvRules = (ActivityContentView) rootView.findViewById(id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tv_search;
      ImageView tvSearch = (ImageView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Last lookup. Because checks run in declaration order, only the first missing ID is
      // reported even when several are absent, so fixing one may reveal the next.
      id = R.id.vp_bottom;
      ViewPager vpBottom = (ViewPager) rootView.findViewById(id);
      if (vpBottom == null) {
        break missingId;
      }

      // rlContent is passed twice, first as the private root and again as the public rlContent
      // field. The remaining arguments follow the constructor's parameter order one for one.
      return new ActivityDetail1Binding(rlContent, appBarLayout, cdvActivityTime,
          clFishInfo, coordinator, flTab, imgActivityDetailFishPhoto, imgActivityDetailPhoto,
          imgBack, imgBackTop, imgShare, imgShareTop, indicator, llActivityAddress, llCountdown,
          llRatingBar, ratingBar, rlContent, rlTitle, rlTitleTop, scrollView, tablayout,
          tvActivityCommentNumber, tvActivityDetailAddress, tvActivityDetailDate,
          tvActivityDetailFishName, tvActivityDetailName, tvActivityDetailScore,
          tvActivityDetailType, tvActivityDoComment, tvActivityDoPost, tvActivityOtherName,
          tvDetail, tvEntries, tvPrize, tvRanking, tvRules, tvSearch, viewPager, vpBottom);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/entry
    // form, so the message reads like "Missing required view with ID:
    // <package>:id/cdv_activity_time" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull contract of bind and of both inflate overloads, which pass the
    // exception on to their callers instead of returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
