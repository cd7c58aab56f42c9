/*
 * Binds the views of the log book detail layout to typed fields, so callers reach them without
 * repeated lookups. A caller either calls inflate, which inflates the layout and hands its root to
 * bind, or calls bind directly on a root that already exists. bind looks up twenty views by id in
 * a fixed order. It builds the object only when every one is found; otherwise it throws, naming
 * the first id that was absent. Once built, the instance only holds references, and getRoot
 * returns the same root object on every call.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.CustomCircleProgressBarView;
import com.dranerio.telrolio.view.MyFrameLayout;
import com.dranerio.telrolio.view.weatherview.WeatherItemView;

/**
 * A view binding for the {@code activity_log_book_detail.xml} layout file.
 *
 * <p>To get an instance of this binding, use the {@link #inflate(LayoutInflater)} method. To bind
 * a view, pass the root view into the {@link #bind(View)} method.
 */
public final class ActivityLogBookDetailBinding implements ViewBinding {
  /**
   * Root of the layout: the very object bind received, cast to LinearLayout, not a copy of it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below refers to a view inside rootView found by its layout id; bind returns
   * only after all twenty lookups succeed, so none of them is null on a built instance.
   */
  @NonNull
  public final MyFrameLayout flMap;

  @NonNull
  public final ImageView imgChangePoint;

  @NonNull
  public final ImageView imgZoomMap;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llWeatherInfo;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final CustomCircleProgressBarView progressBar;

  @NonNull
  public final RelativeLayout rlWeatherInfo;

  @NonNull
  public final RecyclerView rvFish;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFeelLike;

  @NonNull
  public final TextView tvNumberCasting;

  @NonNull
  public final TextView tvNumberCatch;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRelatedFish;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final WeatherItemView wiv1;

  @NonNull
  public final WeatherItemView wiv2;

  @NonNull
  public final WeatherItemView wiv3;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores the references.
   */
  private ActivityLogBookDetailBinding(@NonNull LinearLayout rootView, @NonNull MyFrameLayout flMap,
      @NonNull ImageView imgChangePoint, @NonNull ImageView imgZoomMap, @NonNull ImageView ivMore,
      @NonNull LinearLayout llWeatherInfo, @NonNull LottieAnimationView lottie,
      @NonNull CustomCircleProgressBarView progressBar, @NonNull RelativeLayout rlWeatherInfo,
      @NonNull RecyclerView rvFish, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAddress, @NonNull TextView tvFeelLike, @NonNull TextView tvNumberCasting,
      @NonNull TextView tvNumberCatch, @NonNull TextView tvRate, @NonNull TextView tvRelatedFish,
      @NonNull TextView tvTemp, @NonNull WeatherItemView wiv1, @NonNull WeatherItemView wiv2,
      @NonNull WeatherItemView wiv3) {
    this.rootView = rootView;
    this.flMap = flMap;
    this.imgChangePoint = imgChangePoint;
    this.imgZoomMap = imgZoomMap;
    this.ivMore = ivMore;
    this.llWeatherInfo = llWeatherInfo;
    this.lottie = lottie;
    this.progressBar = progressBar;
    this.rlWeatherInfo = rlWeatherInfo;
    this.rvFish = rvFish;
    this.scrollView = scrollView;
    this.tvAddress = tvAddress;
    this.tvFeelLike = tvFeelLike;
    this.tvNumberCasting = tvNumberCasting;
    this.tvNumberCatch = tvNumberCatch;
    this.tvRate = tvRate;
    this.tvRelatedFish = tvRelatedFish;
    this.tvTemp = tvTemp;
    this.wiv1 = wiv1;
    this.wiv2 = wiv2;
    this.wiv3 = wiv3;
  }

  /**
   * Returns the root typed as LinearLayout, narrower than the View that ViewBinding declares, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root takes no layout parameters from a
   * container and the caller decides where it goes.
   */
  @NonNull
  public static ActivityLogBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static ActivityLogBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; parent is still given so the
    // root's layout attributes are resolved against it, and the attaching happens below through
    // addView instead.
    View root = inflater.inflate(R.layout.activity_log_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so an inflated root that lacks a required view fails with
    // the same exception as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static ActivityLogBookDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break skips the return and lands after the block with id still set to the view that was
    // not found, so only the first missing view in this order is reported. For example, if
    // img_zoom_map is absent, the lookups for fl_map and img_change_point succeed, the break
    // happens with id holding R.id.img_zoom_map, and the later ids are never checked.
    missingId: {
      id = R.id.fl_map;
      MyFrameLayout flMap = rootView.findViewById(id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.img_change_point;
      ImageView imgChangePoint = rootView.findViewById(id);
      if (imgChangePoint == null) {
        break missingId;
      }

      id = R.id.img_zoom_map;
      ImageView imgZoomMap = rootView.findViewById(id);
      if (imgZoomMap == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_weather_info;
      LinearLayout llWeatherInfo = rootView.findViewById(id);
      if (llWeatherInfo == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CustomCircleProgressBarView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_weather_info;
      RelativeLayout rlWeatherInfo = rootView.findViewById(id);
      if (rlWeatherInfo == null) {
        break missingId;
      }

      id = R.id.rv_fish;
      RecyclerView rvFish = rootView.findViewById(id);
      if (rvFish == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_feel_like;
      TextView tvFeelLike = rootView.findViewById(id);
      if (tvFeelLike == null) {
        break missingId;
      }

      id = R.id.tv_number_casting;
      TextView tvNumberCasting = rootView.findViewById(id);
      if (tvNumberCasting == null) {
        break missingId;
      }

      id = R.id.tv_number_catch;
      TextView tvNumberCatch = rootView.findViewById(id);
      if (tvNumberCatch == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_related_fish;
      TextView tvRelatedFish = rootView.findViewById(id);
      if (tvRelatedFish == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.wiv_1;
      WeatherItemView wiv1 = rootView.findViewById(id);
      if (wiv1 == null) {
        break missingId;
      }

      id = R.id.wiv_2;
      WeatherItemView wiv2 = rootView.findViewById(id);
      if (wiv2 == null) {
        break missingId;
      }

      id = R.id.wiv_3;
      WeatherItemView wiv3 = rootView.findViewById(id);
      if (wiv3 == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; a root of another type passed to
      // bind would raise ClassCastException here, after all lookups had succeeded.
      return new ActivityLogBookDetailBinding((LinearLayout) rootView, flMap, imgChangePoint,
          imgZoomMap, ivMore, llWeatherInfo, lottie, progressBar, rlWeatherInfo, rvFish, scrollView,
          tvAddress, tvFeelLike, tvNumberCasting, tvNumberCatch, tvRate, tvRelatedFish, tvTemp,
          wiv1, wiv2, wiv3);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example one
    // ending in id/img_zoom_map, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
