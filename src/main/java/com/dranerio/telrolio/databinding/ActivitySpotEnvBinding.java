/*
 * Holds typed references to the twelve required child views of the activity_spot_env layout, whose
 * root is a LinearLayout. The inflate overloads inflate that layout and pass the root to bind.
 * bind finds each id in a fixed order and builds the instance through the private constructor, or
 * throws a NullPointerException that names the first id it could not find.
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
import androidx.viewpager.widget.ViewPager;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.banner.ImageBanner;
import com.dranerio.telrolio.view.flow.FlowLayout;
import com.dranerio.telrolio.view.weatherview.WeatherView;

public final class ActivitySpotEnvBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout. The public fields below are never null,
   * because bind checks each one before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageBanner banner;

  @NonNull
  public final ConstraintLayout clFishOfficial;

  @NonNull
  public final FlowLayout flScenes;

  @NonNull
  public final FrameLayout flTextScenes;

  @NonNull
  public final LinearLayout llScenesIndicator;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final RecyclerView rlvFishes;

  @NonNull
  public final TextView textSpecies;

  @NonNull
  public final MyTextView tvMoreWeather;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager viewPagerOfficial;

  @NonNull
  public final WeatherView viewWeather;

  /**
   * Called only from bind. The parameter order here and the argument order in bind's final call
   * must stay in step, since a mismatch between two views of the same type would still compile.
   */
  private ActivitySpotEnvBinding(@NonNull LinearLayout rootView, @NonNull ImageBanner banner,
      @NonNull ConstraintLayout clFishOfficial, @NonNull FlowLayout flScenes,
      @NonNull FrameLayout flTextScenes, @NonNull LinearLayout llScenesIndicator,
      @NonNull LinearLayout llWeather, @NonNull RecyclerView rlvFishes,
      @NonNull TextView textSpecies, @NonNull MyTextView tvMoreWeather, @NonNull TextView tvTime,
      @NonNull ViewPager viewPagerOfficial, @NonNull WeatherView viewWeather) {
    this.rootView = rootView;
    this.banner = banner;
    this.clFishOfficial = clFishOfficial;
    this.flScenes = flScenes;
    this.flTextScenes = flTextScenes;
    this.llScenesIndicator = llScenesIndicator;
    this.llWeather = llWeather;
    this.rlvFishes = rlvFishes;
    this.textSpecies = textSpecies;
    this.tvMoreWeather = tvMoreWeather;
    this.tvTime = tvTime;
    this.viewPagerOfficial = viewPagerOfficial;
    this.viewWeather = viewWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpotEnvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpotEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_spot_env, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpotEnvBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that returned null. A
      // view found under an id but of another class throws ClassCastException at the assignment
      // instead.
      id = R.id.banner;
      ImageBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_fish_official;
      ConstraintLayout clFishOfficial = rootView.findViewById(id);
      if (clFishOfficial == null) {
        break missingId;
      }

      id = R.id.fl_scenes;
      FlowLayout flScenes = rootView.findViewById(id);
      if (flScenes == null) {
        break missingId;
      }

      id = R.id.fl_text_scenes;
      FrameLayout flTextScenes = rootView.findViewById(id);
      if (flTextScenes == null) {
        break missingId;
      }

      id = R.id.ll_scenes_indicator;
      LinearLayout llScenesIndicator = rootView.findViewById(id);
      if (llScenesIndicator == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = rootView.findViewById(id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.rlv_fishes;
      RecyclerView rlvFishes = rootView.findViewById(id);
      if (rlvFishes == null) {
        break missingId;
      }

      id = R.id.text_species;
      TextView textSpecies = rootView.findViewById(id);
      if (textSpecies == null) {
        break missingId;
      }

      id = R.id.tv_more_weather;
      MyTextView tvMoreWeather = rootView.findViewById(id);
      if (tvMoreWeather == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewPager_official;
      ViewPager viewPagerOfficial = rootView.findViewById(id);
      if (viewPagerOfficial == null) {
        break missingId;
      }

      // Example: a layout with every id except view_weather passes eleven lookups, then breaks
      // here with id equal to R.id.view_weather, and the thrown message names that entry.
      id = R.id.view_weather;
      WeatherView viewWeather = rootView.findViewById(id);
      if (viewWeather == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, and the root is cast to the LinearLayout
      // that getRoot returns.
      return new ActivitySpotEnvBinding((LinearLayout) rootView, banner, clFishOfficial, flScenes,
          flTextScenes, llScenesIndicator, llWeather, rlvFishes, textSpecies, tvMoreWeather, tvTime,
          viewPagerOfficial, viewWeather);
    }
    // getResourceName gives the package:type/entry form of the id, which makes the message
    // readable. It is reached only through a break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
