/*
 * Exposes the views of the activity_fishing_ground_detail layout through one object with 28 typed
 * final fields under a LinearLayout root. These include an AppBarLayout, an ImageBanner, a
 * SuperTabLayout with a ViewPager, a SmartRefreshLayout, a RatingBar, several ImageViews and many
 * text views, some of them custom TextView subclasses. Both inflate overloads build the tree and
 * pass its root to bind. bind resolves every child by id in a fixed order and either returns a
 * binding whose fields are all non-null or throws naming the first child it could not find.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.SeeMoreTextView;
import com.dranerio.telrolio.view.SmartTextView;
import com.dranerio.telrolio.view.banner.ImageBanner;
import com.dranerio.telrolio.view.tablayout.SuperTabLayout;

public final class ActivityFishingGroundDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageBanner banner;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clOfficial;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llGroundTotalScore;

  @NonNull
  public final RatingBar ratingSpot;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SuperTabLayout tabLayout1;

  @NonNull
  public final TextView textOwnership;

  @NonNull
  public final TextView textWebsite;

  @NonNull
  public final TextView tvChargesFee;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final SmartTextView tvFishSpotScore;

  @NonNull
  public final MyTextView tvFree;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOfficialWebsite;

  @NonNull
  public final TextView tvOwnership;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final SeeMoreTextView tvProperties;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViews;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which checks all 28 arguments for null before
   * calling it. The argument order must match the order of the fields exactly, since many of them
   * share the type TextView or ImageView, and swapping two of them would still compile.
   */
  private ActivityFishingGroundDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageBanner banner,
      @NonNull ConstraintLayout clLocation, @NonNull ConstraintLayout clOfficial,
      @NonNull ImageView ivCollect, @NonNull ImageView ivFinish, @NonNull ImageView ivNavigation,
      @NonNull ImageView ivPhone, @NonNull View line, @NonNull LinearLayout llGroundTotalScore,
      @NonNull RatingBar ratingSpot, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SuperTabLayout tabLayout1, @NonNull TextView textOwnership,
      @NonNull TextView textWebsite, @NonNull TextView tvChargesFee, @NonNull TextView tvDistance,
      @NonNull SmartTextView tvFishSpotScore, @NonNull MyTextView tvFree,
      @NonNull TextView tvHead, @NonNull TextView tvLocation, @NonNull TextView tvOfficialWebsite,
      @NonNull TextView tvOwnership, @NonNull TextView tvPoints,
      @NonNull SeeMoreTextView tvProperties, @NonNull TextView tvTitle, @NonNull TextView tvViews,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.clLocation = clLocation;
    this.clOfficial = clOfficial;
    this.ivCollect = ivCollect;
    this.ivFinish = ivFinish;
    this.ivNavigation = ivNavigation;
    this.ivPhone = ivPhone;
    this.line = line;
    this.llGroundTotalScore = llGroundTotalScore;
    this.ratingSpot = ratingSpot;
    this.refreshLayout = refreshLayout;
    this.tabLayout1 = tabLayout1;
    this.textOwnership = textOwnership;
    this.textWebsite = textWebsite;
    this.tvChargesFee = tvChargesFee;
    this.tvDistance = tvDistance;
    this.tvFishSpotScore = tvFishSpotScore;
    this.tvFree = tvFree;
    this.tvHead = tvHead;
    this.tvLocation = tvLocation;
    this.tvOfficialWebsite = tvOfficialWebsite;
    this.tvOwnership = tvOwnership;
    this.tvPoints = tvPoints;
    this.tvProperties = tvProperties;
    this.tvTitle = tvTitle;
    this.tvViews = tvViews;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFishingGroundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root does not get layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFishingGroundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout root that bind expects rather
    // than the parent. The parent is used only for layout params. When attachToParent is true, the
    // root is added below, and a null parent would then fail.
    View root = inflater.inflate(R.layout.activity_fishing_ground_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFishingGroundDetailBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order written here, and id is overwritten before each one. When
    // several views are missing, only the first in this sequence is reported. For example, if
    // tv_head and viewPager are both absent, the exception names tv_head, because its check comes
    // first.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      // ImageBanner is a project class. If the view under this id is of a different class, the
      // generic findViewById assignment throws ClassCastException instead of taking the missing-id
      // path.
      ImageBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_location;
      ConstraintLayout clLocation = rootView.findViewById(id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.cl_official;
      ConstraintLayout clOfficial = rootView.findViewById(id);
      if (clOfficial == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_navigation;
      ImageView ivNavigation = rootView.findViewById(id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.line;
      // Declared as a plain View, so any view type under this id satisfies the lookup.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_ground_totalScore;
      // A LinearLayout lookup inside the LinearLayout root. It is a different view from rootView,
      // so getRoot and llGroundTotalScore never return the same instance.
      LinearLayout llGroundTotalScore = rootView.findViewById(id);
      if (llGroundTotalScore == null) {
        break missingId;
      }

      id = R.id.rating_spot;
      RatingBar ratingSpot = rootView.findViewById(id);
      if (ratingSpot == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout1;
      // SuperTabLayout and the ViewPager looked up at the end of this sequence are both required.
      // Neither can be absent without bind throwing.
      SuperTabLayout tabLayout1 = rootView.findViewById(id);
      if (tabLayout1 == null) {
        break missingId;
      }

      id = R.id.text_ownership;
      // text_ownership and tv_ownership are distinct ids, and the same holds for text_website and
      // tv_official_website. Each pair gets its own field and its own null check.
      TextView textOwnership = rootView.findViewById(id);
      if (textOwnership == null) {
        break missingId;
      }

      id = R.id.text_website;
      TextView textWebsite = rootView.findViewById(id);
      if (textWebsite == null) {
        break missingId;
      }

      id = R.id.tv_chargesFee;
      TextView tvChargesFee = rootView.findViewById(id);
      if (tvChargesFee == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_fish_spotScore;
      // The type checks work the same way for SmartTextView, MyTextView and SeeMoreTextView. A
      // view of the wrong class under one of these ids raises ClassCastException here rather than
      // the NullPointerException below.
      SmartTextView tvFishSpotScore = rootView.findViewById(id);
      if (tvFishSpotScore == null) {
        break missingId;
      }

      id = R.id.tv_free;
      MyTextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = rootView.findViewById(id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_official_website;
      TextView tvOfficialWebsite = rootView.findViewById(id);
      if (tvOfficialWebsite == null) {
        break missingId;
      }

      id = R.id.tv_ownership;
      TextView tvOwnership = rootView.findViewById(id);
      if (tvOwnership == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_properties;
      SeeMoreTextView tvProperties = rootView.findViewById(id);
      if (tvProperties == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_views;
      TextView tvViews = rootView.findViewById(id);
      if (tvViews == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // This is the last lookup. Reaching the return means all 28 children were found.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new ActivityFishingGroundDetailBinding((LinearLayout) rootView, appBarLayout, banner,
          clLocation, clOfficial, ivCollect, ivFinish, ivNavigation, ivPhone, line,
          llGroundTotalScore, ratingSpot, refreshLayout, tabLayout1, textOwnership, textWebsite,
          tvChargesFee, tvDistance, tvFishSpotScore, tvFree, tvHead, tvLocation, tvOfficialWebsite,
          tvOwnership, tvPoints, tvProperties, tvTitle, tvViews, viewPager);
    }
    // The message uses the resource name for the id left by the step that broke out, so it points
    // at the missing child rather than at an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
