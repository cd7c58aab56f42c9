/*
 * Holds direct references to the twenty-seven child views of the activity_sharkx_log_map layout
 * and to its ConstraintLayout root. Nineteen of those children are plain TextViews. The others are
 * an image, an attitude instrument, a map scale view, a seek bar, a frame container, two layouts,
 * and an RTextView from a third-party widget library. The inflate methods create the tree from
 * that layout and then call bind. bind looks up each child by id in a fixed order and passes them
 * all to the private constructor, or throws naming the first id it could not find. Every reference
 * is final and is fixed for the life of the object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.widgets.instrument.AttitudeInstrumentView;
import com.dranerio.telrolio.view.MapScaleView;

public final class ActivitySharkxLogMapBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind fills it by casting its argument, so the root of the layout must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBattery;

  /**
   * AttitudeInstrumentView is a project class. The layout must place that exact type, or a
   * subclass of it, at R.id.instrument, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AttitudeInstrumentView instrument;

  @NonNull
  public final LinearLayout linBottom;

  /**
   * Also a project class, so the same type rule applies at R.id.mcv_show_scale.
   */
  @NonNull
  public final MapScaleView mcvShowScale;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * bind only checks that this SeekBar exists; no listener or range is set here.
   */
  @NonNull
  public final SeekBar sbVideo;

  /**
   * Typed as a plain FrameLayout, so this binding exposes only the container and looks up nothing
   * inside it.
   */
  @NonNull
  public final FrameLayout sharkxLogMapView;

  @NonNull
  public final TextView tvAddress;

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

  /**
   * A TextView here, while the log index binding declares a view with the same tv_quit id as a
   * Button. Each binding searches only its own root, so the two types do not clash.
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

  @NonNull
  public final TextView vibrationX;

  @NonNull
  public final TextView vibrationY;

  @NonNull
  public final TextView vibrationZ;

  /**
   * RTextView comes from the com.ruffian widget library; the layout element at R.id.weight must be
   * that class for bind to succeed.
   */
  @NonNull
  public final RTextView weight;

  /**
   * Argument order must match the order in bind's constructor call. Nineteen of these parameters
   * share the TextView type, so swapping two of them still compiles but wires each field to the
   * wrong view.
   */
  private ActivitySharkxLogMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBattery, @NonNull AttitudeInstrumentView instrument,
      @NonNull LinearLayout linBottom, @NonNull MapScaleView mcvShowScale,
      @NonNull RelativeLayout rlTop, @NonNull SeekBar sbVideo,
      @NonNull FrameLayout sharkxLogMapView, @NonNull TextView tvAddress,
      @NonNull TextView tvCurrentFlyMode, @NonNull TextView tvCurrentTime, @NonNull TextView tvFlyD,
      @NonNull TextView tvFlyDistance, @NonNull TextView tvFlyH, @NonNull TextView tvFlyHs,
      @NonNull TextView tvFlyMaxHeight, @NonNull TextView tvFlyTimelength, @NonNull TextView tvFlyVs,
      @NonNull TextView tvHome, @NonNull TextView tvQuit, @NonNull TextView tvSpeed,
      @NonNull TextView tvVideoSwitch, @NonNull TextView tvVideoTime,
      @NonNull TextView tvVoltage, @NonNull TextView vibrationX, @NonNull TextView vibrationY,
      @NonNull TextView vibrationZ, @NonNull RTextView weight) {
    this.rootView = rootView;
    this.imageBattery = imageBattery;
    this.instrument = instrument;
    this.linBottom = linBottom;
    this.mcvShowScale = mcvShowScale;
    this.rlTop = rlTop;
    this.sbVideo = sbVideo;
    this.sharkxLogMapView = sharkxLogMapView;
    this.tvAddress = tvAddress;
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
    this.vibrationX = vibrationX;
    this.vibrationY = vibrationY;
    this.vibrationZ = vibrationZ;
    this.weight = weight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharkxLogMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the layout's root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharkxLogMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added by hand only when asked. As a result, the
    // returned root is always the layout's own ConstraintLayout. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_sharkx_log_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharkxLogMapBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id that failed.
    int id;
    // Any null lookup breaks out of this block, skipping the constructor and falling through to
    // the throw. Lookups run from imageBattery to weight in order, so if two views are missing
    // only the earlier one is named.
    missingId: {
      id = R.id.imageBattery;
      ImageView imageBattery = rootView.findViewById(id);
      if (imageBattery == null) {
        break missingId;
      }

      id = R.id.instrument;
      AttitudeInstrumentView instrument = rootView.findViewById(id);
      if (instrument == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout linBottom = rootView.findViewById(id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.mcv_show_scale;
      MapScaleView mcvShowScale = rootView.findViewById(id);
      if (mcvShowScale == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.sb_video;
      SeekBar sbVideo = rootView.findViewById(id);
      if (sbVideo == null) {
        break missingId;
      }

      id = R.id.sharkx_log_map_view;
      FrameLayout sharkxLogMapView = rootView.findViewById(id);
      if (sharkxLogMapView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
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

      id = R.id.vibration_x;
      TextView vibrationX = rootView.findViewById(id);
      if (vibrationX == null) {
        break missingId;
      }

      id = R.id.vibration_y;
      TextView vibrationY = rootView.findViewById(id);
      if (vibrationY == null) {
        break missingId;
      }

      id = R.id.vibration_z;
      TextView vibrationZ = rootView.findViewById(id);
      if (vibrationZ == null) {
        break missingId;
      }

      // Last of the twenty-seven lookups; reaching the return below means every required view was
      // found.
      id = R.id.weight;
      RTextView weight = rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed. A missing child is therefore
      // reported before a wrong root type, which throws ClassCastException here instead.
      return new ActivitySharkxLogMapBinding((ConstraintLayout) rootView, imageBattery, instrument,
          linBottom, mcvShowScale, rlTop, sbVideo, sharkxLogMapView, tvAddress, tvCurrentFlyMode,
          tvCurrentTime, tvFlyD, tvFlyDistance, tvFlyH, tvFlyHs, tvFlyMaxHeight, tvFlyTimelength,
          tvFlyVs, tvHome, tvQuit, tvSpeed, tvVideoSwitch, tvVideoTime, tvVoltage, vibrationX,
          vibrationY, vibrationZ, weight);
    }
    // getResourceName turns the failing int id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
