/*
 * Collects the views of the activity_catch_post layout into one object, so callers reach each view
 * through a typed public field instead of repeated lookups. Control runs from inflate to bind to
 * the private constructor. inflate builds the view tree and may add it to a parent. bind finds
 * every required id under the root and casts it to the field's type, and the constructor only
 * stores the results. An instance exists only when every lookup succeeded, so no field is null,
 * and the object holds no other state and does not change after construction.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.MentionEditText;
import com.dranerio.telrolio.view.StatusBarHeightView;
import com.dranerio.telrolio.view.bubble.PostTaskDailyView;
import com.dranerio.telrolio.view.weatherview.WeatherView;

/**
 * Implements ViewBinding so code written against that interface can call getRoot without knowing
 * which layout was bound.
 */
public final class ActivityCatchPostBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot; bind casts the root it
   * receives to ConstraintLayout, so the layout must keep that root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from a view that bind found,
   * so readers need no null check; its declared type is the type bind cast the found view to.
   */
  @NonNull
  public final MentionEditText etCatchText;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ScaleImageView imgMap;

  @NonNull
  public final ImageView ivMapCenter;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final LinearLayout llActivityAddress;

  @NonNull
  public final LinearLayout llActivityInfo;

  @NonNull
  public final LinearLayout llFishSpecial;

  @NonNull
  public final LinearLayout llFishingWater;

  @NonNull
  public final LinearLayout llFishingWaterPoint;

  @NonNull
  public final LinearLayout llMethod;

  @NonNull
  public final PostTaskDailyView llPostDaily;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llSpotCity;

  @NonNull
  public final LinearLayout llSpotLocation;

  @NonNull
  public final LinearLayout llTackle;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final WeatherView llWeather;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final RatingBar ratingSpot;

  @NonNull
  public final RecyclerView rlvImgs;

  @NonNull
  public final RecyclerView rlvTopic;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final TextView tvActivityDetailAddress;

  @NonNull
  public final MyTextView tvAddTag;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCatchActivity;

  @NonNull
  public final MyTextView tvCatchPra;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvFishSpecial;

  @NonNull
  public final TextView tvFishingWater;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSpotHint;

  @NonNull
  public final TextView tvSpotLimit;

  @NonNull
  public final TextView tvTackle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, so bind is the only path that creates an instance; it stores its arguments as given
   * and checks nothing itself, relying on bind's lookups for the non-null guarantee.
   */
  private ActivityCatchPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull MentionEditText etCatchText, @NonNull FrameLayout flHead,
      @NonNull ScaleImageView imgMap, @NonNull ImageView ivMapCenter, @NonNull ImageView ivPrivacy,
      @NonNull LinearLayout llActivityAddress, @NonNull LinearLayout llActivityInfo,
      @NonNull LinearLayout llFishSpecial, @NonNull LinearLayout llFishingWater,
      @NonNull LinearLayout llFishingWaterPoint, @NonNull LinearLayout llMethod,
      @NonNull PostTaskDailyView llPostDaily, @NonNull LinearLayout llPrivacy,
      @NonNull LinearLayout llSpotCity, @NonNull LinearLayout llSpotLocation,
      @NonNull LinearLayout llTackle, @NonNull LinearLayout llTime,
      @NonNull WeatherView llWeather, @NonNull LinearLayout llWeight,
      @NonNull RatingBar ratingSpot, @NonNull RecyclerView rlvImgs, @NonNull RecyclerView rlvTopic,
      @NonNull StatusBarHeightView statusBar, @NonNull TextView tvActivityDetailAddress,
      @NonNull MyTextView tvAddTag, @NonNull TextView tvCancel, @NonNull TextView tvCatchActivity,
      @NonNull MyTextView tvCatchPra, @NonNull TextView tvCity, @NonNull TextView tvFishSpecial,
      @NonNull TextView tvFishingWater, @NonNull TextView tvMethod, @NonNull TextView tvPoints,
      @NonNull TextView tvPrivacy, @NonNull TextView tvSpotHint, @NonNull TextView tvSpotLimit,
      @NonNull TextView tvTackle, @NonNull TextView tvTime, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.etCatchText = etCatchText;
    this.flHead = flHead;
    this.imgMap = imgMap;
    this.ivMapCenter = ivMapCenter;
    this.ivPrivacy = ivPrivacy;
    this.llActivityAddress = llActivityAddress;
    this.llActivityInfo = llActivityInfo;
    this.llFishSpecial = llFishSpecial;
    this.llFishingWater = llFishingWater;
    this.llFishingWaterPoint = llFishingWaterPoint;
    this.llMethod = llMethod;
    this.llPostDaily = llPostDaily;
    this.llPrivacy = llPrivacy;
    this.llSpotCity = llSpotCity;
    this.llSpotLocation = llSpotLocation;
    this.llTackle = llTackle;
    this.llTime = llTime;
    this.llWeather = llWeather;
    this.llWeight = llWeight;
    this.ratingSpot = ratingSpot;
    this.rlvImgs = rlvImgs;
    this.rlvTopic = rlvTopic;
    this.statusBar = statusBar;
    this.tvActivityDetailAddress = tvActivityDetailAddress;
    this.tvAddTag = tvAddTag;
    this.tvCancel = tvCancel;
    this.tvCatchActivity = tvCatchActivity;
    this.tvCatchPra = tvCatchPra;
    this.tvCity = tvCity;
    this.tvFishSpecial = tvFishSpecial;
    this.tvFishingWater = tvFishingWater;
    this.tvMethod = tvMethod;
    this.tvPoints = tvPoints;
    this.tvPrivacy = tvPrivacy;
    this.tvSpotHint = tvSpotHint;
    this.tvSpotLimit = tvSpotLimit;
    this.tvTackle = tvTackle;
    this.tvTime = tvTime;
    this.tvWeight = tvWeight;
  }

  /**
   * Returns the same root view that was passed to bind; after inflate that is the view created
   * from R.layout.activity_catch_post.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no layout parameters
   * from a container; the caller places getRoot itself.
   */
  @NonNull
  public static ActivityCatchPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to LayoutInflater only so the root's layout parameters can be built from it,
   * and always with attachToRoot false, because with true LayoutInflater returns the parent
   * instead of the inflated root, and bind would then search and cast the wrong view. A true
   * attachToParent needs a non-null parent, since this method then calls parent.addView itself.
   */
  @NonNull
  public static ActivityCatchPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_catch_post, parent, false);
    // Adds the root as the parent's last child; bind still receives the root itself, so the
    // returned binding is the same whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in a fixed order and stops at the first one findViewById cannot find under
   * rootView, so when several are missing only the earliest in this order is reported.
   * findViewById checks rootView itself and its descendants, and each assignment casts the match,
   * so a view with the right id but another class throws ClassCastException rather than the
   * NullPointerException below.
   */
  @NonNull
  public static ActivityCatchPostBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Example: if the tree holds et_catch_text but not fl_head, the first check passes, id is then
    // set to R.id.fl_head, that lookup returns null, and the break leaves id at R.id.fl_head, so
    // the message names fl_head and no later id is looked up.
    missingId: {
      id = R.id.et_catch_text;
      MentionEditText etCatchText = rootView.findViewById(id);
      if (etCatchText == null) {
        break missingId;
      }

      id = R.id.fl_head;
      FrameLayout flHead = rootView.findViewById(id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.img_map;
      ScaleImageView imgMap = rootView.findViewById(id);
      if (imgMap == null) {
        break missingId;
      }

      id = R.id.iv_map_center;
      ImageView ivMapCenter = rootView.findViewById(id);
      if (ivMapCenter == null) {
        break missingId;
      }

      id = R.id.iv_privacy;
      ImageView ivPrivacy = rootView.findViewById(id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_activity_address;
      LinearLayout llActivityAddress = rootView.findViewById(id);
      if (llActivityAddress == null) {
        break missingId;
      }

      id = R.id.ll_activity_info;
      LinearLayout llActivityInfo = rootView.findViewById(id);
      if (llActivityInfo == null) {
        break missingId;
      }

      id = R.id.ll_fish_special;
      LinearLayout llFishSpecial = rootView.findViewById(id);
      if (llFishSpecial == null) {
        break missingId;
      }

      id = R.id.ll_fishing_water;
      LinearLayout llFishingWater = rootView.findViewById(id);
      if (llFishingWater == null) {
        break missingId;
      }

      id = R.id.ll_fishing_water_point;
      LinearLayout llFishingWaterPoint = rootView.findViewById(id);
      if (llFishingWaterPoint == null) {
        break missingId;
      }

      id = R.id.ll_method;
      LinearLayout llMethod = rootView.findViewById(id);
      if (llMethod == null) {
        break missingId;
      }

      id = R.id.ll_post_daily;
      PostTaskDailyView llPostDaily = rootView.findViewById(id);
      if (llPostDaily == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = rootView.findViewById(id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_spot_city;
      LinearLayout llSpotCity = rootView.findViewById(id);
      if (llSpotCity == null) {
        break missingId;
      }

      id = R.id.ll_spot_location;
      LinearLayout llSpotLocation = rootView.findViewById(id);
      if (llSpotLocation == null) {
        break missingId;
      }

      id = R.id.ll_tackle;
      LinearLayout llTackle = rootView.findViewById(id);
      if (llTackle == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      WeatherView llWeather = rootView.findViewById(id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = rootView.findViewById(id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.rating_spot;
      RatingBar ratingSpot = rootView.findViewById(id);
      if (ratingSpot == null) {
        break missingId;
      }

      id = R.id.rlv_imgs;
      RecyclerView rlvImgs = rootView.findViewById(id);
      if (rlvImgs == null) {
        break missingId;
      }

      id = R.id.rlv_topic;
      RecyclerView rlvTopic = rootView.findViewById(id);
      if (rlvTopic == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_activity_detail_address;
      TextView tvActivityDetailAddress = rootView.findViewById(id);
      if (tvActivityDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_add_tag;
      MyTextView tvAddTag = rootView.findViewById(id);
      if (tvAddTag == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_catch_activity;
      TextView tvCatchActivity = rootView.findViewById(id);
      if (tvCatchActivity == null) {
        break missingId;
      }

      id = R.id.tv_catch_pra;
      MyTextView tvCatchPra = rootView.findViewById(id);
      if (tvCatchPra == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_fish_special;
      TextView tvFishSpecial = rootView.findViewById(id);
      if (tvFishSpecial == null) {
        break missingId;
      }

      id = R.id.tv_fishing_water;
      TextView tvFishingWater = rootView.findViewById(id);
      if (tvFishingWater == null) {
        break missingId;
      }

      id = R.id.tv_method;
      TextView tvMethod = rootView.findViewById(id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_spot_hint;
      TextView tvSpotHint = rootView.findViewById(id);
      if (tvSpotHint == null) {
        break missingId;
      }

      id = R.id.tv_spot_limit;
      TextView tvSpotLimit = rootView.findViewById(id);
      if (tvSpotLimit == null) {
        break missingId;
      }

      id = R.id.tv_tackle;
      TextView tvTackle = rootView.findViewById(id);
      if (tvTackle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast requires the layout's root to be a
      // ConstraintLayout. The argument order must match the constructor's parameter list, because
      // many arguments share a type, so a swap would still compile and bind the wrong view to a
      // field.
      return new ActivityCatchPostBinding((ConstraintLayout) rootView, etCatchText, flHead, imgMap,
          ivMapCenter, ivPrivacy, llActivityAddress, llActivityInfo, llFishSpecial, llFishingWater,
          llFishingWaterPoint, llMethod, llPostDaily, llPrivacy, llSpotCity, llSpotLocation,
          llTackle, llTime, llWeather, llWeight, ratingSpot, rlvImgs, rlvTopic, statusBar,
          tvActivityDetailAddress, tvAddTag, tvCancel, tvCatchActivity, tvCatchPra, tvCity,
          tvFishSpecial, tvFishingWater, tvMethod, tvPoints, tvPrivacy, tvSpotHint, tvSpotLimit,
          tvTackle, tvTime, tvWeight);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name
    // with package, type and entry, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a mismatch between the layout and these fields
    // fail when bind is called, not at some later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
