/*
 * Holds typed references to the views of the fragment_fly_log_map layout, so callers can reach
 * them without their own findViewById calls. A caller can inflate the layout through one of the
 * inflate overloads, which end in bind. A caller can also pass an already inflated root straight
 * to bind. bind looks up the twenty required children by id in a fixed order and builds an
 * instance only when every one is found; otherwise it throws and names the first absent id. The
 * root is cast to RelativeLayout without a check, so the layout's root must be of that type.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

/**
 * Every view field is final and is set once by the private constructor, so re-inflating the layout
 * needs a new instance.
 */
public final class FragmentFlyLogMapBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageBattery;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final SeekBar sbVideo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBatteryPercent;

  @NonNull
  public final TextView tvCurrentFlyMode;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvFlyD;

  @NonNull
  public final TextView tvFlyDistance;

  @NonNull
  public final TextView tvFlyH;

  @NonNull
  public final TextView tvFlyHs;

  @NonNull
  public final TextView tvFlyMaxHeight;

  @NonNull
  public final TextView tvFlyTimelength;

  @NonNull
  public final TextView tvFlyVs;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvVideoSwitch;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final TextView tvVoltage;

  private FragmentFlyLogMapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageBattery,
      @NonNull LinearLayout linBottom, @NonNull SeekBar sbVideo, @NonNull TextView tvAddress,
      @NonNull TextView tvBatteryPercent, @NonNull TextView tvCurrentFlyMode,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvFlyD, @NonNull TextView tvFlyDistance,
      @NonNull TextView tvFlyH, @NonNull TextView tvFlyHs, @NonNull TextView tvFlyMaxHeight,
      @NonNull TextView tvFlyTimelength, @NonNull TextView tvFlyVs, @NonNull TextView tvHome,
      @NonNull TextView tvQuit, @NonNull TextView tvSpeed, @NonNull TextView tvVideoSwitch,
      @NonNull TextView tvVideoTime, @NonNull TextView tvVoltage) {
    this.rootView = rootView;
    this.imageBattery = imageBattery;
    this.linBottom = linBottom;
    this.sbVideo = sbVideo;
    this.tvAddress = tvAddress;
    this.tvBatteryPercent = tvBatteryPercent;
    this.tvCurrentFlyMode = tvCurrentFlyMode;
    this.tvCurrentTime = tvCurrentTime;
    this.tvFlyD = tvFlyD;
    this.tvFlyDistance = tvFlyDistance;
    this.tvFlyH = tvFlyH;
    this.tvFlyHs = tvFlyHs;
    this.tvFlyMaxHeight = tvFlyMaxHeight;
    this.tvFlyTimelength = tvFlyTimelength;
    this.tvFlyVs = tvFlyVs;
    this.tvHome = tvHome;
    this.tvQuit = tvQuit;
    this.tvSpeed = tvSpeed;
    this.tvVideoSwitch = tvVideoSwitch;
    this.tvVideoTime = tvVideoTime;
    this.tvVoltage = tvVoltage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static FragmentFlyLogMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlyLogMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards, because inflating with true
    // returns the parent rather than the layout root, and bind would then search and cast the
    // wrong view; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_fly_log_map, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlyLogMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so on a break id names the view that failed; a
    // full pass returns from inside the block and never reaches the throw.
    missingId: {
      // The lookup order decides which id is reported when several are absent: if both
      // imageBattery and tv_address are missing, only imageBattery is named.
      id = R.id.imageBattery;
      ImageView imageBattery = rootView.findViewById(id);
      if (imageBattery == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout linBottom = rootView.findViewById(id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.sb_video;
      SeekBar sbVideo = rootView.findViewById(id);
      if (sbVideo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_BatteryPercent;
      TextView tvBatteryPercent = rootView.findViewById(id);
      if (tvBatteryPercent == null) {
        break missingId;
      }

      id = R.id.tv_currentFlyMode;
      TextView tvCurrentFlyMode = rootView.findViewById(id);
      if (tvCurrentFlyMode == null) {
        break missingId;
      }

      id = R.id.tv_currentTime;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_fly_d;
      TextView tvFlyD = rootView.findViewById(id);
      if (tvFlyD == null) {
        break missingId;
      }

      id = R.id.tv_fly_distance;
      TextView tvFlyDistance = rootView.findViewById(id);
      if (tvFlyDistance == null) {
        break missingId;
      }

      id = R.id.tv_fly_h;
      TextView tvFlyH = rootView.findViewById(id);
      if (tvFlyH == null) {
        break missingId;
      }

      id = R.id.tv_fly_hs;
      TextView tvFlyHs = rootView.findViewById(id);
      if (tvFlyHs == null) {
        break missingId;
      }

      id = R.id.tv_fly_max_height;
      TextView tvFlyMaxHeight = rootView.findViewById(id);
      if (tvFlyMaxHeight == null) {
        break missingId;
      }

      id = R.id.tv_fly_timelength;
      TextView tvFlyTimelength = rootView.findViewById(id);
      if (tvFlyTimelength == null) {
        break missingId;
      }

      id = R.id.tv_fly_vs;
      TextView tvFlyVs = rootView.findViewById(id);
      if (tvFlyVs == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = rootView.findViewById(id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_video_switch;
      TextView tvVideoSwitch = rootView.findViewById(id);
      if (tvVideoSwitch == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = rootView.findViewById(id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.tvVoltage;
      TextView tvVoltage = rootView.findViewById(id);
      if (tvVoltage == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout; a root of another type throws
      // ClassCastException here even when every child exists.
      return new FragmentFlyLogMapBinding((RelativeLayout) rootView, imageBattery, linBottom,
          sbVideo, tvAddress, tvBatteryPercent, tvCurrentFlyMode, tvCurrentTime, tvFlyD,
          tvFlyDistance, tvFlyH, tvFlyHs, tvFlyMaxHeight, tvFlyTimelength, tvFlyVs, tvHome, tvQuit,
          tvSpeed, tvVideoSwitch, tvVideoTime, tvVoltage);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
