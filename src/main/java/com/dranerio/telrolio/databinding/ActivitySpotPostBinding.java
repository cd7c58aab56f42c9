/*
 * Binds the spot-post screen layout to typed view references so callers never call findViewById
 * themselves. Both inflate overloads build the view tree from R.layout.activity_spot_post and pass
 * its root to bind. bind looks up 26 child views by id in a fixed order and stops at the first one
 * that is absent. If every view is found, bind wraps them in an immutable binding whose getRoot
 * returns the ConstraintLayout root; otherwise it throws with the resource name of the missing id.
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

import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.MentionEditText;
import com.dranerio.telrolio.view.bubble.PostTaskDailyView;
import com.dranerio.telrolio.view.weatherview.WeatherView;

/**
 * Instances come only from bind, through the private constructor, so every public field holds a
 * view that was confirmed to exist under the root. The fields are final, so a binding keeps the
 * same references for its whole life.
 */
public final class ActivitySpotPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MentionEditText etSpotText;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ScaleImageView imgMap;

  @NonNull
  public final ImageView ivMapCenter;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final LinearLayout llFish;

  @NonNull
  public final LinearLayout llFishingWater;

  @NonNull
  public final LinearLayout llFishingWaterPoint;

  @NonNull
  public final PostTaskDailyView llPostDaily;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llSpotCity;

  @NonNull
  public final LinearLayout llSpotLocation;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RatingBar ratingSpot;

  @NonNull
  public final RecyclerView rlvImgs;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvFishName;

  @NonNull
  public final TextView tvFishingWater;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSpotHint;

  @NonNull
  public final TextView tvSpotLimit;

  @NonNull
  public final TextView tvTextTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final WeatherView viewWeather;

  /**
   * Stores the views without checking them again, because bind has already rejected any null
   * lookup before calling here.
   */
  private ActivitySpotPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull MentionEditText etSpotText, @NonNull FrameLayout flHead,
      @NonNull ScaleImageView imgMap, @NonNull ImageView ivMapCenter, @NonNull ImageView ivPrivacy,
      @NonNull LinearLayout llFish, @NonNull LinearLayout llFishingWater,
      @NonNull LinearLayout llFishingWaterPoint, @NonNull PostTaskDailyView llPostDaily,
      @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llSpotCity,
      @NonNull LinearLayout llSpotLocation, @NonNull LinearLayout llTime,
      @NonNull RatingBar ratingSpot, @NonNull RecyclerView rlvImgs, @NonNull TextView tvCancel,
      @NonNull TextView tvCity, @NonNull TextView tvFishName, @NonNull TextView tvFishingWater,
      @NonNull TextView tvPoints, @NonNull TextView tvPrivacy, @NonNull TextView tvSpotHint,
      @NonNull TextView tvSpotLimit, @NonNull TextView tvTextTime, @NonNull TextView tvTime,
      @NonNull WeatherView viewWeather) {
    this.rootView = rootView;
    this.etSpotText = etSpotText;
    this.flHead = flHead;
    this.imgMap = imgMap;
    this.ivMapCenter = ivMapCenter;
    this.ivPrivacy = ivPrivacy;
    this.llFish = llFish;
    this.llFishingWater = llFishingWater;
    this.llFishingWaterPoint = llFishingWaterPoint;
    this.llPostDaily = llPostDaily;
    this.llPrivacy = llPrivacy;
    this.llSpotCity = llSpotCity;
    this.llSpotLocation = llSpotLocation;
    this.llTime = llTime;
    this.ratingSpot = ratingSpot;
    this.rlvImgs = rlvImgs;
    this.tvCancel = tvCancel;
    this.tvCity = tvCity;
    this.tvFishName = tvFishName;
    this.tvFishingWater = tvFishingWater;
    this.tvPoints = tvPoints;
    this.tvPrivacy = tvPrivacy;
    this.tvSpotHint = tvSpotHint;
    this.tvSpotLimit = tvSpotLimit;
    this.tvTextTime = tvTextTime;
    this.tvTime = tvTime;
    this.viewWeather = viewWeather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpotPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container, so its layout_
    // attributes from the XML are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpotPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but false keeps
    // the root detached; attaching is done below only when asked.
    View root = inflater.inflate(R.layout.activity_spot_post, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // The binding is built from the same root whether or not it was attached, so getRoot returns
    // the inflated view in both cases.
    return bind(root);
  }

  @NonNull
  public static ActivitySpotPostBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the error below.
    int id;
    // Every lookup sits inside this labelled block: if all lookups succeed the block returns the
    // binding, and any break jumps past the return to the error lines after the block.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that failed. Because
      // lookups run in this order, only the first missing view is reported; if both tv_city and
      // tv_time were absent, the error would name tv_city.
      id = R.id.et_spot_text;
      // findViewById searches rootView and all its descendants, and it returns null when no view
      // has the id; the result type comes from the variable it is assigned to.
      MentionEditText etSpotText = rootView.findViewById(id);
      if (etSpotText == null) {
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

      id = R.id.ll_fish;
      LinearLayout llFish = rootView.findViewById(id);
      if (llFish == null) {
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

      // Unlike its neighbours, this id is written in camel case, so the layout must declare it
      // exactly as llSpotLocation.
      id = R.id.llSpotLocation;
      LinearLayout llSpotLocation = rootView.findViewById(id);
      if (llSpotLocation == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_fish_name;
      TextView tvFishName = rootView.findViewById(id);
      if (tvFishName == null) {
        break missingId;
      }

      id = R.id.tv_fishing_water;
      TextView tvFishingWater = rootView.findViewById(id);
      if (tvFishingWater == null) {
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

      id = R.id.tv_text_time;
      TextView tvTextTime = rootView.findViewById(id);
      if (tvTextTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_weather;
      WeatherView viewWeather = rootView.findViewById(id);
      if (viewWeather == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ActivitySpotPostBinding((ConstraintLayout) rootView, etSpotText, flHead, imgMap,
          ivMapCenter, ivPrivacy, llFish, llFishingWater, llFishingWaterPoint, llPostDaily,
          llPrivacy, llSpotCity, llSpotLocation, llTime, ratingSpot, rlvImgs, tvCancel, tvCity,
          tvFishName, tvFishingWater, tvPoints, tvPrivacy, tvSpotHint, tvSpotLimit, tvTextTime,
          tvTime, viewWeather);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the id
    // unambiguously.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here means a layout that lacks a required view is caught when the binding is
    // made, not at some later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
