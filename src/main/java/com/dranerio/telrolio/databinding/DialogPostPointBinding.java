/*
 * Binds the views of the dialog_post_point layout to typed fields, so callers reach each widget
 * without doing their own lookups. An instance comes from one of the static inflate methods, or
 * from bind on a view that is already inflated. Both inflate methods create the view tree and hand
 * its root straight to bind. bind fetches every child by id in a fixed order and stops at the
 * first id it cannot find, throwing with that id's resource name. Otherwise it passes all the
 * views to the private constructor, and the binding holds nothing beyond those references.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.widget.view.SwitchButton;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.NoScrollGridView;
import com.dranerio.telrolio.view.StatusBarHeightView;
import com.dranerio.telrolio.view.bubble.PostTaskDailyView;
import com.dranerio.telrolio.view.weatherview.WeatherView;

/**
 * Each public field is final and set once in the constructor, so a binding always points at the
 * tree it was built from. A newly inflated copy of the layout needs a new binding rather than an
 * update of this one.
 */
public final class DialogPostPointBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, and typed as LinearLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvMap;

  @NonNull
  public final AppCompatEditText etPostPoint;

  @NonNull
  public final FrameLayout flTime;

  @NonNull
  public final NoScrollGridView gvPostPhoto;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final AppCompatImageView imgMap;

  @NonNull
  public final ImageView ivFish;

  @NonNull
  public final ImageView ivPrivacyCatch;

  @NonNull
  public final ImageView ivPrivacySpot;

  @NonNull
  public final ImageView ivSpotIcon;

  @NonNull
  public final LinearLayout llFish;

  @NonNull
  public final LinearLayout llFishInfo;

  @NonNull
  public final LinearLayout llFishingWater;

  @NonNull
  public final LinearLayout llFishingWaterPoint;

  @NonNull
  public final LinearLayout llMethod;

  /**
   * Declared as PostTaskDailyView, not LinearLayout. The view with id ll_post_daily must be of
   * that class, or the assignment in bind throws ClassCastException instead of taking the
   * missing-view path.
   */
  @NonNull
  public final PostTaskDailyView llPostDaily;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llPrivacyCatch;

  @NonNull
  public final LinearLayout llPrivacySpot;

  @NonNull
  public final LinearLayout llSpotCity;

  @NonNull
  public final LinearLayout llSpotLocation;

  /**
   * WeatherView here, and StatusBarHeightView for viewStatusBar, are held as their concrete
   * classes, so their own methods can be called without a cast.
   */
  @NonNull
  public final WeatherView llWeather;

  @NonNull
  public final ProgressBar proTitleLoading;

  @NonNull
  public final AppCompatRatingBar ratingSpot;

  /**
   * Typed as the SwitchButton from the separate component package; like every field here it is
   * non-null once bind has returned.
   */
  @NonNull
  public final SwitchButton swBtnPravicy;

  @NonNull
  public final TextView textOpenJourney;

  @NonNull
  public final TextView textPrivacyHint;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvFishName;

  @NonNull
  public final TextView tvFishingWater;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvPreset;

  @NonNull
  public final TextView tvPresetName;

  @NonNull
  public final TextView tvPrivacyCatch;

  @NonNull
  public final TextView tvPrivacySpot;

  @NonNull
  public final TextView tvSpotHint;

  @NonNull
  public final TextView tvTextTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightNumber;

  @NonNull
  public final TextView tvWordLimit;

  @NonNull
  public final View viewFishLine;

  @NonNull
  public final View viewLine;

  @NonNull
  public final StatusBarHeightView viewStatusBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The parameter order must match the argument order of the call in bind: most parameters
   * share a type, so a swap would still compile and wire the wrong view to a field.
   */
  private DialogPostPointBinding(@NonNull LinearLayout rootView, @NonNull CardView cvMap,
      @NonNull AppCompatEditText etPostPoint, @NonNull FrameLayout flTime,
      @NonNull NoScrollGridView gvPostPhoto, @NonNull ImageView imgCenter,
      @NonNull AppCompatImageView imgMap, @NonNull ImageView ivFish,
      @NonNull ImageView ivPrivacyCatch, @NonNull ImageView ivPrivacySpot,
      @NonNull ImageView ivSpotIcon, @NonNull LinearLayout llFish, @NonNull LinearLayout llFishInfo,
      @NonNull LinearLayout llFishingWater, @NonNull LinearLayout llFishingWaterPoint,
      @NonNull LinearLayout llMethod, @NonNull PostTaskDailyView llPostDaily,
      @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llPrivacyCatch,
      @NonNull LinearLayout llPrivacySpot, @NonNull LinearLayout llSpotCity,
      @NonNull LinearLayout llSpotLocation, @NonNull WeatherView llWeather,
      @NonNull ProgressBar proTitleLoading, @NonNull AppCompatRatingBar ratingSpot,
      @NonNull SwitchButton swBtnPravicy, @NonNull TextView textOpenJourney,
      @NonNull TextView textPrivacyHint, @NonNull TextView tvCity, @NonNull TextView tvFinish,
      @NonNull TextView tvFishName, @NonNull TextView tvFishingWater, @NonNull TextView tvMethod,
      @NonNull TextView tvPoints, @NonNull TextView tvPost, @NonNull TextView tvPreset,
      @NonNull TextView tvPresetName, @NonNull TextView tvPrivacyCatch,
      @NonNull TextView tvPrivacySpot, @NonNull TextView tvSpotHint, @NonNull TextView tvTextTime,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvWeight,
      @NonNull TextView tvWeightNumber, @NonNull TextView tvWordLimit, @NonNull View viewFishLine,
      @NonNull View viewLine, @NonNull StatusBarHeightView viewStatusBar) {
    this.rootView = rootView;
    this.cvMap = cvMap;
    this.etPostPoint = etPostPoint;
    this.flTime = flTime;
    this.gvPostPhoto = gvPostPhoto;
    this.imgCenter = imgCenter;
    this.imgMap = imgMap;
    this.ivFish = ivFish;
    this.ivPrivacyCatch = ivPrivacyCatch;
    this.ivPrivacySpot = ivPrivacySpot;
    this.ivSpotIcon = ivSpotIcon;
    this.llFish = llFish;
    this.llFishInfo = llFishInfo;
    this.llFishingWater = llFishingWater;
    this.llFishingWaterPoint = llFishingWaterPoint;
    this.llMethod = llMethod;
    this.llPostDaily = llPostDaily;
    this.llPrivacy = llPrivacy;
    this.llPrivacyCatch = llPrivacyCatch;
    this.llPrivacySpot = llPrivacySpot;
    this.llSpotCity = llSpotCity;
    this.llSpotLocation = llSpotLocation;
    this.llWeather = llWeather;
    this.proTitleLoading = proTitleLoading;
    this.ratingSpot = ratingSpot;
    this.swBtnPravicy = swBtnPravicy;
    this.textOpenJourney = textOpenJourney;
    this.textPrivacyHint = textPrivacyHint;
    this.tvCity = tvCity;
    this.tvFinish = tvFinish;
    this.tvFishName = tvFishName;
    this.tvFishingWater = tvFishingWater;
    this.tvMethod = tvMethod;
    this.tvPoints = tvPoints;
    this.tvPost = tvPost;
    this.tvPreset = tvPreset;
    this.tvPresetName = tvPresetName;
    this.tvPrivacyCatch = tvPrivacyCatch;
    this.tvPrivacySpot = tvPrivacySpot;
    this.tvSpotHint = tvSpotHint;
    this.tvTextTime = tvTextTime;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWeight = tvWeight;
    this.tvWeightNumber = tvWeightNumber;
    this.tvWordLimit = tvWordLimit;
    this.viewFishLine = viewFishLine;
    this.viewLine = viewLine;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * Returns the same LinearLayout on every call: the view given to bind, which for the inflate
   * methods is the freshly inflated root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent, the layout_ attributes on the
   * layout's root are not turned into LayoutParams during inflation.
   */
  @NonNull
  public static DialogPostPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static DialogPostPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent is used only to build the root's
    // LayoutParams. The call then returns the inflated root itself rather than parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.dialog_post_point, parent, false);
    // When attaching, the root becomes a child of parent before bind runs. bind still searches
    // only from root, so other views in parent are never matched.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree came from dialog_post_point, including one inflated elsewhere.
   * rootView itself must be a LinearLayout; otherwise the cast at the constructor call throws
   * ClassCastException, and it does so only after all lookups have passed.
   */
  @NonNull
  public static DialogPostPointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to the single throw below, with id still
    // holding the id that failed. Reaching the return means all forty-eight lookups succeeded.
    missingId: {
      // id is assigned before each lookup, so on a break it names the view that was just missing.
      // Example: if cv_map is found but et_post_point is not, the break leaves id equal to
      // R.id.et_post_point, and the message names that entry.
      id = R.id.cv_map;
      // findViewById searches rootView and its descendants and returns the first match. If an id
      // appears more than once, only that first view is bound.
      CardView cvMap = rootView.findViewById(id);
      if (cvMap == null) {
        break missingId;
      }

      id = R.id.et_post_point;
      AppCompatEditText etPostPoint = rootView.findViewById(id);
      if (etPostPoint == null) {
        break missingId;
      }

      id = R.id.fl_time;
      FrameLayout flTime = rootView.findViewById(id);
      if (flTime == null) {
        break missingId;
      }

      id = R.id.gv_post_photo;
      NoScrollGridView gvPostPhoto = rootView.findViewById(id);
      if (gvPostPhoto == null) {
        break missingId;
      }

      id = R.id.img_center;
      ImageView imgCenter = rootView.findViewById(id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.img_map;
      AppCompatImageView imgMap = rootView.findViewById(id);
      if (imgMap == null) {
        break missingId;
      }

      id = R.id.iv_fish;
      ImageView ivFish = rootView.findViewById(id);
      if (ivFish == null) {
        break missingId;
      }

      id = R.id.iv_privacy_catch;
      ImageView ivPrivacyCatch = rootView.findViewById(id);
      if (ivPrivacyCatch == null) {
        break missingId;
      }

      id = R.id.iv_privacy_spot;
      ImageView ivPrivacySpot = rootView.findViewById(id);
      if (ivPrivacySpot == null) {
        break missingId;
      }

      id = R.id.iv_spot_icon;
      ImageView ivSpotIcon = rootView.findViewById(id);
      if (ivSpotIcon == null) {
        break missingId;
      }

      id = R.id.ll_fish;
      LinearLayout llFish = rootView.findViewById(id);
      if (llFish == null) {
        break missingId;
      }

      id = R.id.ll_fish_info;
      LinearLayout llFishInfo = rootView.findViewById(id);
      if (llFishInfo == null) {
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

      id = R.id.ll_privacy_catch;
      LinearLayout llPrivacyCatch = rootView.findViewById(id);
      if (llPrivacyCatch == null) {
        break missingId;
      }

      id = R.id.ll_privacy_spot;
      LinearLayout llPrivacySpot = rootView.findViewById(id);
      if (llPrivacySpot == null) {
        break missingId;
      }

      id = R.id.ll_spot_city;
      LinearLayout llSpotCity = rootView.findViewById(id);
      if (llSpotCity == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is spelled in camelCase. The constant R.id.llSpotLocation
      // must exist for this class to compile, so the layout id and this reference have to change
      // together.
      id = R.id.llSpotLocation;
      LinearLayout llSpotLocation = rootView.findViewById(id);
      if (llSpotLocation == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      WeatherView llWeather = rootView.findViewById(id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.pro_title_loading;
      ProgressBar proTitleLoading = rootView.findViewById(id);
      if (proTitleLoading == null) {
        break missingId;
      }

      id = R.id.rating_spot;
      AppCompatRatingBar ratingSpot = rootView.findViewById(id);
      if (ratingSpot == null) {
        break missingId;
      }

      id = R.id.swBtn_pravicy;
      SwitchButton swBtnPravicy = rootView.findViewById(id);
      if (swBtnPravicy == null) {
        break missingId;
      }

      id = R.id.text_open_journey;
      TextView textOpenJourney = rootView.findViewById(id);
      if (textOpenJourney == null) {
        break missingId;
      }

      id = R.id.text_privacy_hint;
      TextView textPrivacyHint = rootView.findViewById(id);
      if (textPrivacyHint == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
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

      id = R.id.tv_post;
      TextView tvPost = rootView.findViewById(id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_preset;
      TextView tvPreset = rootView.findViewById(id);
      if (tvPreset == null) {
        break missingId;
      }

      id = R.id.tv_preset_name;
      TextView tvPresetName = rootView.findViewById(id);
      if (tvPresetName == null) {
        break missingId;
      }

      id = R.id.tv_privacy_catch;
      TextView tvPrivacyCatch = rootView.findViewById(id);
      if (tvPrivacyCatch == null) {
        break missingId;
      }

      id = R.id.tv_privacy_spot;
      TextView tvPrivacySpot = rootView.findViewById(id);
      if (tvPrivacySpot == null) {
        break missingId;
      }

      id = R.id.tv_spot_hint;
      TextView tvSpotHint = rootView.findViewById(id);
      if (tvSpotHint == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_number;
      TextView tvWeightNumber = rootView.findViewById(id);
      if (tvWeightNumber == null) {
        break missingId;
      }

      id = R.id.tv_word_limit;
      TextView tvWordLimit = rootView.findViewById(id);
      if (tvWordLimit == null) {
        break missingId;
      }

      // viewFishLine and viewLine are fetched as plain View, so any view class at those ids is
      // accepted; only their presence is checked.
      id = R.id.view_fish_line;
      View viewFishLine = rootView.findViewById(id);
      if (viewFishLine == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      StatusBarHeightView viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The checks run in this fixed order and stop at the first failure, so a layout missing
      // several views reports only the earliest one in the sequence.
      return new DialogPostPointBinding((LinearLayout) rootView, cvMap, etPostPoint, flTime,
          gvPostPhoto, imgCenter, imgMap, ivFish, ivPrivacyCatch, ivPrivacySpot, ivSpotIcon,
          llFish, llFishInfo, llFishingWater, llFishingWaterPoint, llMethod, llPostDaily,
          llPrivacy, llPrivacyCatch, llPrivacySpot, llSpotCity, llSpotLocation, llWeather,
          proTitleLoading, ratingSpot, swBtnPravicy, textOpenJourney, textPrivacyHint, tvCity,
          tvFinish, tvFishName, tvFishingWater, tvMethod, tvPoints, tvPost, tvPreset, tvPresetName,
          tvPrivacyCatch, tvPrivacySpot, tvSpotHint, tvTextTime, tvTime, tvTitle, tvWeight,
          tvWeightNumber, tvWordLimit, viewFishLine, viewLine, viewStatusBar);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message. It throws Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so a layout that lacks any required view fails here at bind
    // time rather than later, when a field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
