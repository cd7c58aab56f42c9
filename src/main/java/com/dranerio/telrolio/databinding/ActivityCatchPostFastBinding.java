/*
 * Collects the views of the activity_catch_post_fast layout into typed public fields, following
 * the same path from inflate to bind to the private constructor as ActivityCatchPostBinding. Every
 * id this class binds also appears in ActivityCatchPostBinding with the same view type, so fields
 * such as etCatchText and rlvImgs match in name and type across both classes, but this class
 * requires none of the others. An instance exists only when all its lookups succeeded, and its
 * fields do not change afterwards.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.MentionEditText;
import com.dranerio.telrolio.view.StatusBarHeightView;
import com.dranerio.telrolio.view.bubble.PostTaskDailyView;
import com.dranerio.telrolio.view.weatherview.WeatherView;

public final class ActivityCatchPostFastBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, set once from bind's results and so never null; the declared
   * types must match the views in activity_catch_post_fast or bind fails with ClassCastException.
   */
  @NonNull
  public final MentionEditText etCatchText;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final LinearLayout llFishSpecial;

  @NonNull
  public final PostTaskDailyView llPostDaily;

  @NonNull
  public final LinearLayout llSpotCity;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final WeatherView llWeather;

  @NonNull
  public final RecyclerView rlvImgs;

  @NonNull
  public final RecyclerView rlvTopic;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final MyTextView tvAddTag;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final MyTextView tvCatchPra;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvFishSpecial;

  @NonNull
  public final TextView tvSpotLimit;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that bind, which has already checked every view, is the only caller; it stores its
   * arguments as given.
   */
  private ActivityCatchPostFastBinding(@NonNull ConstraintLayout rootView,
      @NonNull MentionEditText etCatchText, @NonNull FrameLayout flHead,
      @NonNull LinearLayout llFishSpecial, @NonNull PostTaskDailyView llPostDaily,
      @NonNull LinearLayout llSpotCity, @NonNull LinearLayout llTime, @NonNull WeatherView llWeather,
      @NonNull RecyclerView rlvImgs, @NonNull RecyclerView rlvTopic,
      @NonNull StatusBarHeightView statusBar, @NonNull MyTextView tvAddTag, @NonNull TextView tvCancel,
      @NonNull MyTextView tvCatchPra, @NonNull TextView tvCity, @NonNull TextView tvFishSpecial,
      @NonNull TextView tvSpotLimit, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etCatchText = etCatchText;
    this.flHead = flHead;
    this.llFishSpecial = llFishSpecial;
    this.llPostDaily = llPostDaily;
    this.llSpotCity = llSpotCity;
    this.llTime = llTime;
    this.llWeather = llWeather;
    this.rlvImgs = rlvImgs;
    this.rlvTopic = rlvTopic;
    this.statusBar = statusBar;
    this.tvAddTag = tvAddTag;
    this.tvCancel = tvCancel;
    this.tvCatchPra = tvCatchPra;
    this.tvCity = tvCity;
    this.tvFishSpecial = tvFishSpecial;
    this.tvSpotLimit = tvSpotLimit;
    this.tvTime = tvTime;
  }

  /**
   * Returns the exact root view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root unattached for the caller to place.
   */
  @NonNull
  public static ActivityCatchPostFastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so LayoutInflater returns the layout's root rather
   * than the parent, which bind needs to search and cast. Attaching is done afterwards by addView,
   * so a true attachToParent requires a non-null parent.
   */
  @NonNull
  public static ActivityCatchPostFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_catch_post_fast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the listed order and stops at the first missing one, so only that id is
   * reported. For example, with et_catch_text and fl_head present but ll_fish_special absent, id
   * is R.id.ll_fish_special when the block is left, and later ids such as ll_post_daily are never
   * looked up.
   */
  @NonNull
  public static ActivityCatchPostFastBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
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

      id = R.id.ll_fish_special;
      LinearLayout llFishSpecial = rootView.findViewById(id);
      if (llFishSpecial == null) {
        break missingId;
      }

      id = R.id.ll_post_daily;
      PostTaskDailyView llPostDaily = rootView.findViewById(id);
      if (llPostDaily == null) {
        break missingId;
      }

      id = R.id.ll_spot_city;
      LinearLayout llSpotCity = rootView.findViewById(id);
      if (llSpotCity == null) {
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

      id = R.id.tv_spot_limit;
      TextView tvSpotLimit = rootView.findViewById(id);
      if (tvSpotLimit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. Argument order must follow the constructor's
      // parameters; several share TextView, LinearLayout or RecyclerView, so a swap would compile
      // and bind the wrong view.
      return new ActivityCatchPostFastBinding((ConstraintLayout) rootView, etCatchText, flHead,
          llFishSpecial, llPostDaily, llSpotCity, llTime, llWeather, rlvImgs, rlvTopic, statusBar,
          tvAddTag, tvCancel, tvCatchPra, tvCity, tvFishSpecial, tvSpotLimit, tvTime);
    }
    // Only reached by a break; the resource name makes the exception message name the view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
