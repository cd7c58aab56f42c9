/*
 * Holds typed references to the twelve child views of the item_lura_journey layout, whose root is
 * a LinearLayout. Both inflate overloads funnel into bind. bind looks each child up by id in a
 * fixed order and constructs the holder only after all twelve are found. The fields are final and
 * set once in the private constructor, so an instance always refers to the views of a single
 * inflated tree. The ScaleImageView and MyTextView fields are types from the separate component
 * package.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;

public final class ItemLuraJourneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleImageView imgMap;

  @NonNull
  public final ImageView imgStartWeather;

  @NonNull
  public final LinearLayout llCityInfo;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvJourneyCount;

  @NonNull
  public final TextView tvJourneyName;

  @NonNull
  public final TextView tvJourneyPercent;

  @NonNull
  public final TextView tvJourneyPreset;

  @NonNull
  public final TextView tvJourneyStart;

  @NonNull
  public final MyTextView tvOnGoing;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvTimeYear;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every argument has
   * already passed its null check there.
   */
  private ItemLuraJourneyBinding(@NonNull LinearLayout rootView, @NonNull ScaleImageView imgMap,
      @NonNull ImageView imgStartWeather, @NonNull LinearLayout llCityInfo, @NonNull Space space,
      @NonNull TextView tvJourneyCount, @NonNull TextView tvJourneyName,
      @NonNull TextView tvJourneyPercent, @NonNull TextView tvJourneyPreset,
      @NonNull TextView tvJourneyStart, @NonNull MyTextView tvOnGoing,
      @NonNull TextView tvTimeDay, @NonNull TextView tvTimeYear) {
    this.rootView = rootView;
    this.imgMap = imgMap;
    this.imgStartWeather = imgStartWeather;
    this.llCityInfo = llCityInfo;
    this.space = space;
    this.tvJourneyCount = tvJourneyCount;
    this.tvJourneyName = tvJourneyName;
    this.tvJourneyPercent = tvJourneyPercent;
    this.tvJourneyPreset = tvJourneyPreset;
    this.tvJourneyStart = tvJourneyStart;
    this.tvOnGoing = tvOnGoing;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeYear = tvTimeYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuraJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuraJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is always false, and attaching happens only through addView
    // below. The parent still supplies layout params to the root, but a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_lura_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuraJourneyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes its id into id before calling findViewById, so a break carries the id
    // that failed. For example, if tv_journey_percent is absent, the first six lookups succeed,
    // the seventh breaks, and the exception names tv_journey_percent; the later views are never
    // searched.
    missingId: {
      id = R.id.img_map;
      ScaleImageView imgMap = rootView.findViewById(id);
      if (imgMap == null) {
        break missingId;
      }

      id = R.id.img_start_weather;
      ImageView imgStartWeather = rootView.findViewById(id);
      if (imgStartWeather == null) {
        break missingId;
      }

      id = R.id.ll_city_info;
      LinearLayout llCityInfo = rootView.findViewById(id);
      if (llCityInfo == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_journey_count;
      TextView tvJourneyCount = rootView.findViewById(id);
      if (tvJourneyCount == null) {
        break missingId;
      }

      id = R.id.tv_journey_name;
      TextView tvJourneyName = rootView.findViewById(id);
      if (tvJourneyName == null) {
        break missingId;
      }

      id = R.id.tv_journey_percent;
      TextView tvJourneyPercent = rootView.findViewById(id);
      if (tvJourneyPercent == null) {
        break missingId;
      }

      id = R.id.tv_journey_preset;
      TextView tvJourneyPreset = rootView.findViewById(id);
      if (tvJourneyPreset == null) {
        break missingId;
      }

      id = R.id.tv_journey_start;
      TextView tvJourneyStart = rootView.findViewById(id);
      if (tvJourneyStart == null) {
        break missingId;
      }

      id = R.id.tv_on_going;
      MyTextView tvOnGoing = rootView.findViewById(id);
      if (tvOnGoing == null) {
        break missingId;
      }

      id = R.id.tv_time_day;
      TextView tvTimeDay = rootView.findViewById(id);
      if (tvTimeDay == null) {
        break missingId;
      }

      id = R.id.tv_time_year;
      TextView tvTimeYear = rootView.findViewById(id);
      if (tvTimeYear == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout. Any other root type fails here with
      // a ClassCastException, even though all twelve children were found.
      return new ItemLuraJourneyBinding((LinearLayout) rootView, imgMap, imgStartWeather,
          llCityInfo, space, tvJourneyCount, tvJourneyName, tvJourneyPercent, tvJourneyPreset,
          tvJourneyStart, tvOnGoing, tvTimeDay, tvTimeYear);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
