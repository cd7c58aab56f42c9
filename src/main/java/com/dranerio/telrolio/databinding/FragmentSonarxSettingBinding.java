/*
 * Wraps the fragment_sonarx_setting layout, whose root is a LinearLayout, and exposes twenty-three
 * required child views as final fields. These are a plain View, a LinearLayout, six RelativeLayout
 * rows, a ScrollView, a FrameLayout, five Switch controls and eight TextViews. The inflate
 * overloads create the tree detached, optionally add it to a parent, and pass it to bind. bind
 * resolves all twenty-three ids in field order. It builds the holder only if every one is found;
 * otherwise it throws a NullPointerException naming the first id that was missing. The private
 * constructor does no checks of its own, so non-null fields rely entirely on bind having found
 * each view.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class FragmentSonarxSettingBinding implements ViewBinding {
  /**
   * Unlike the other holders in this package, this root is a LinearLayout. bind casts to that
   * type, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * linCache is typed only as View, so bind accepts whatever view class carries lin_cache. Callers
   * get only View methods on it unless they cast.
   */
  @NonNull
  public final View linCache;

  @NonNull
  public final LinearLayout linLayout;

  /**
   * The six RelativeLayout fields are held as containers; any listeners or state on them are set
   * by the code using this holder.
   */
  @NonNull
  public final RelativeLayout rlSonarAlarm;

  @NonNull
  public final RelativeLayout rlSonarCacheData;

  @NonNull
  public final RelativeLayout rlSonarDeep;

  @NonNull
  public final RelativeLayout rlSonarDeepUnit;

  @NonNull
  public final RelativeLayout rlSonarModel;

  @NonNull
  public final RelativeLayout rlSonarUserManual;

  /**
   * Views inside the ScrollView are still found by bind, because findViewById on the root searches
   * all descendants at any depth.
   */
  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final FrameLayout settingSpace;

  /**
   * android.widget.Switch fields. bind checks only that a view with each id exists and hands it
   * back under this type.
   */
  @NonNull
  public final Switch switchFilter;

  @NonNull
  public final Switch switchMode;

  @NonNull
  public final Switch switchSimulation;

  @NonNull
  public final Switch switchSonarView;

  @NonNull
  public final Switch switchSonaralarmFish;

  /**
   * The eight TextView fields follow the switches in both the constructor and the lookup order. A
   * missing tvBack is therefore reported before any missing tvVersion.
   */
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDeepAlarm;

  @NonNull
  public final TextView tvDeepUnit;

  @NonNull
  public final TextView tvSonarCache;

  @NonNull
  public final TextView tvSonaralarmFish;

  @NonNull
  public final TextView tvSonarmodel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, and called only from bind, after all twenty-three lookups have returned non-null
   * views. Argument order must match the field order used in bind's constructor call.
   */
  private FragmentSonarxSettingBinding(@NonNull LinearLayout rootView, @NonNull View linCache,
      @NonNull LinearLayout linLayout, @NonNull RelativeLayout rlSonarAlarm,
      @NonNull RelativeLayout rlSonarCacheData, @NonNull RelativeLayout rlSonarDeep,
      @NonNull RelativeLayout rlSonarDeepUnit, @NonNull RelativeLayout rlSonarModel,
      @NonNull RelativeLayout rlSonarUserManual, @NonNull ScrollView scrollView1,
      @NonNull FrameLayout settingSpace, @NonNull Switch switchFilter, @NonNull Switch switchMode,
      @NonNull Switch switchSimulation, @NonNull Switch switchSonarView,
      @NonNull Switch switchSonaralarmFish, @NonNull TextView tvBack,
      @NonNull TextView tvDeepAlarm, @NonNull TextView tvDeepUnit, @NonNull TextView tvSonarCache,
      @NonNull TextView tvSonaralarmFish, @NonNull TextView tvSonarmodel,
      @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.linCache = linCache;
    this.linLayout = linLayout;
    this.rlSonarAlarm = rlSonarAlarm;
    this.rlSonarCacheData = rlSonarCacheData;
    this.rlSonarDeep = rlSonarDeep;
    this.rlSonarDeepUnit = rlSonarDeepUnit;
    this.rlSonarModel = rlSonarModel;
    this.rlSonarUserManual = rlSonarUserManual;
    this.scrollView1 = scrollView1;
    this.settingSpace = settingSpace;
    this.switchFilter = switchFilter;
    this.switchMode = switchMode;
    this.switchSimulation = switchSimulation;
    this.switchSonarView = switchSonarView;
    this.switchSonaralarmFish = switchSonaralarmFish;
    this.tvBack = tvBack;
    this.tvDeepAlarm = tvDeepAlarm;
    this.tvDeepUnit = tvDeepUnit;
    this.tvSonarCache = tvSonarCache;
    this.tvSonaralarmFish = tvSonaralarmFish;
    this.tvSonarmodel = tvSonarmodel;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSonarxSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied, and the caller decides where
    // the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSonarxSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the LinearLayout root rather than the parent, which is
    // what bind needs. parent must be non-null when attachToParent is true, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.fragment_sonarx_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSonarxSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks run from lin_cache down to tv_version. For example, if setting_space and tv_version
    // are both absent, the loop stops at setting_space after ten lookups, and only setting_space
    // is reported.
    missingId: {
      id = R.id.lin_cache;
      // Assigning to View cannot fail on type, so this lookup fails only when no view carries
      // lin_cache.
      View linCache = rootView.findViewById(id);
      if (linCache == null) {
        break missingId;
      }

      id = R.id.lin_layout;
      LinearLayout linLayout = rootView.findViewById(id);
      if (linLayout == null) {
        break missingId;
      }

      id = R.id.rl_sonar_alarm;
      RelativeLayout rlSonarAlarm = rootView.findViewById(id);
      if (rlSonarAlarm == null) {
        break missingId;
      }

      id = R.id.rl_sonar_cache_data;
      RelativeLayout rlSonarCacheData = rootView.findViewById(id);
      if (rlSonarCacheData == null) {
        break missingId;
      }

      id = R.id.rl_sonar_deep;
      RelativeLayout rlSonarDeep = rootView.findViewById(id);
      if (rlSonarDeep == null) {
        break missingId;
      }

      id = R.id.rl_sonar_deep_unit;
      RelativeLayout rlSonarDeepUnit = rootView.findViewById(id);
      if (rlSonarDeepUnit == null) {
        break missingId;
      }

      id = R.id.rl_sonar_model;
      RelativeLayout rlSonarModel = rootView.findViewById(id);
      if (rlSonarModel == null) {
        break missingId;
      }

      id = R.id.rl_sonar_user_manual;
      RelativeLayout rlSonarUserManual = rootView.findViewById(id);
      if (rlSonarUserManual == null) {
        break missingId;
      }

      // The ScrollView lookup runs before the switches, so its absence hides any later missing
      // ids.
      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.setting_space;
      FrameLayout settingSpace = rootView.findViewById(id);
      if (settingSpace == null) {
        break missingId;
      }

      id = R.id.switch_filter;
      Switch switchFilter = rootView.findViewById(id);
      if (switchFilter == null) {
        break missingId;
      }

      id = R.id.switch_mode;
      Switch switchMode = rootView.findViewById(id);
      if (switchMode == null) {
        break missingId;
      }

      id = R.id.switch_simulation;
      Switch switchSimulation = rootView.findViewById(id);
      if (switchSimulation == null) {
        break missingId;
      }

      id = R.id.switch_sonarView;
      Switch switchSonarView = rootView.findViewById(id);
      if (switchSonarView == null) {
        break missingId;
      }

      id = R.id.switch_sonaralarm_fish;
      Switch switchSonaralarmFish = rootView.findViewById(id);
      if (switchSonaralarmFish == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_deepAlarm;
      TextView tvDeepAlarm = rootView.findViewById(id);
      if (tvDeepAlarm == null) {
        break missingId;
      }

      id = R.id.tv_deep_unit;
      TextView tvDeepUnit = rootView.findViewById(id);
      if (tvDeepUnit == null) {
        break missingId;
      }

      id = R.id.tv_sonar_cache;
      TextView tvSonarCache = rootView.findViewById(id);
      if (tvSonarCache == null) {
        break missingId;
      }

      id = R.id.tv_sonaralarm_fish;
      TextView tvSonaralarmFish = rootView.findViewById(id);
      if (tvSonaralarmFish == null) {
        break missingId;
      }

      id = R.id.tv_sonarmodel;
      TextView tvSonarmodel = rootView.findViewById(id);
      if (tvSonarmodel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the cast to LinearLayout happens
      // here.
      return new FragmentSonarxSettingBinding((LinearLayout) rootView, linCache, linLayout,
          rlSonarAlarm, rlSonarCacheData, rlSonarDeep, rlSonarDeepUnit, rlSonarModel,
          rlSonarUserManual, scrollView1, settingSpace, switchFilter, switchMode, switchSimulation,
          switchSonarView, switchSonaralarmFish, tvBack, tvDeepAlarm, tvDeepUnit, tvSonarCache,
          tvSonaralarmFish, tvSonarmodel, tvTitle, tvVersion);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
