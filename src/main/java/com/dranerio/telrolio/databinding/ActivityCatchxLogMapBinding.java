/*
 * Binds a RelativeLayout root and eighteen required views: a battery image, a bottom bar, a plain
 * container, a seek bar and fourteen text fields. inflate creates the tree and passes it to bind,
 * which resolves every view by id in a fixed order. Bind either returns a binding with all fields
 * set or throws on the first id it cannot find. The fields are final and hold the exact views
 * found, so callers update the screen through them directly.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ActivityCatchxLogMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageBattery;

  @NonNull
  public final LinearLayout linBottom;

  /**
   * Held only as a FrameLayout container; this binding exposes no more specific type for it.
   */
  @NonNull
  public final FrameLayout mapView;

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
  public final TextView tvFlyHs;

  @NonNull
  public final TextView tvFlyTimelength;

  @NonNull
  public final TextView tvHome;

  /**
   * Here tv_quit is bound as a TextView, while the log screen binds an id of the same name as a
   * Button. Each binding casts to the type its own layout declares, so the two fields are not
   * interchangeable.
   */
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

  private ActivityCatchxLogMapBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageBattery, @NonNull LinearLayout linBottom,
      @NonNull FrameLayout mapView, @NonNull SeekBar sbVideo, @NonNull TextView tvAddress,
      @NonNull TextView tvBatteryPercent, @NonNull TextView tvCurrentFlyMode,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvFlyD, @NonNull TextView tvFlyDistance,
      @NonNull TextView tvFlyHs, @NonNull TextView tvFlyTimelength, @NonNull TextView tvHome,
      @NonNull TextView tvQuit, @NonNull TextView tvSpeed, @NonNull TextView tvVideoSwitch,
      @NonNull TextView tvVideoTime, @NonNull TextView tvVoltage) {
    this.rootView = rootView;
    this.imageBattery = imageBattery;
    this.linBottom = linBottom;
    this.mapView = mapView;
    this.sbVideo = sbVideo;
    this.tvAddress = tvAddress;
    this.tvBatteryPercent = tvBatteryPercent;
    this.tvCurrentFlyMode = tvCurrentFlyMode;
    this.tvCurrentTime = tvCurrentTime;
    this.tvFlyD = tvFlyD;
    this.tvFlyDistance = tvFlyDistance;
    this.tvFlyHs = tvFlyHs;
    this.tvFlyTimelength = tvFlyTimelength;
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
    return rootView;
  }

  @NonNull
  public static ActivityCatchxLogMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatchxLogMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached, and addView below does the attaching. So a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_catchx_log_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatchxLogMapBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // id is reassigned before every lookup, so after a break it still names the failed view.
    // Reaching the return inside the block means all eighteen lookups succeeded.
    missingId: {
      id = R.id.imageBattery;
      // findViewById searches the root and its descendants. If an id occurs more than once in the
      // tree, the first match found is the one bound.
      ImageView imageBattery = rootView.findViewById(id);
      if (imageBattery == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout linBottom = rootView.findViewById(id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.map_view;
      FrameLayout mapView = rootView.findViewById(id);
      if (mapView == null) {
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

      // Resource ids here mix snake_case, camelCase and partly capitalised forms such as
      // tv_BatteryPercent. Each must match the layout's id exactly, including case.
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

      id = R.id.tv_fly_hs;
      TextView tvFlyHs = rootView.findViewById(id);
      if (tvFlyHs == null) {
        break missingId;
      }

      id = R.id.tv_fly_timelength;
      TextView tvFlyTimelength = rootView.findViewById(id);
      if (tvFlyTimelength == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      // The cast to TextView happens on assignment. A view of an incompatible type under this id
      // throws ClassCastException instead of taking the missing-view path.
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

      // tvVoltage is one of the camelCase ids, unlike the tv_ prefixed ones around it.
      id = R.id.tvVoltage;
      TextView tvVoltage = rootView.findViewById(id);
      if (tvVoltage == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a RelativeLayout; any other type fails this cast.
      return new ActivityCatchxLogMapBinding((RelativeLayout) rootView, imageBattery, linBottom,
          mapView, sbVideo, tvAddress, tvBatteryPercent, tvCurrentFlyMode, tvCurrentTime, tvFlyD,
          tvFlyDistance, tvFlyHs, tvFlyTimelength, tvHome, tvQuit, tvSpeed, tvVideoSwitch,
          tvVideoTime, tvVoltage);
    }
    // Only one id is reported even if several views are missing, namely the first in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
