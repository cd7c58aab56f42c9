/*
 * Gives typed access to the views of the fragment_sonar_bhsh layout and declares its two binding
 * variables, a SonarXViewModel and a SonarXFragment.ClickProxy. Callers get an instance through
 * inflate or bind. Both route through ViewDataBinding with R.layout.fragment_sonar_bhsh, which
 * constructs the concrete subclass, and that subclass passes each mapped view to the protected
 * constructor here. setVm and setClick are abstract so the subclass can mark its pending work and
 * schedule a rebind, while getVm and getClick only read the stored fields.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentevex.fishing.detector.external.FishingDetectorSurfaceView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.sonarx.fragment.SonarXFragment;
import com.dranerio.telrolio.module.drone.sonarx.viewmodel.SonarXViewModel;
import com.dranerio.telrolio.module.drone.widgets.ImageViewSensitive;
import com.dranerio.telrolio.module.drone.widgets.VerticalSeekBar;

public abstract class FragmentSonarBhshBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final TextView deep;

  @NonNull
  public final FrameLayout disconnectLayout;

  @NonNull
  public final TextView fishType;

  /**
   * Clicks here call ClickProxy.toSetting once a ClickProxy is set; FragmentSonarBhshBindingImpl
   * attaches the listener.
   */
  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Clicks here call ClickProxy.checkSensitivity; while no ClickProxy is set, the click is
   * ignored.
   */
  @NonNull
  public final ImageViewSensitive ivSensitive;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final LinearLayout rlSonarTop;

  @NonNull
  public final RelativeLayout rlcontaner;

  /**
   * The only view whose state follows the view model: its visibility is driven by
   * vm.sensitivityVisible, and it gets false while no view model is set.
   */
  @NonNull
  public final VerticalSeekBar sbSensitive;

  @NonNull
  public final Switch showFish;

  @NonNull
  public final FrameLayout soanrxsettframe;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvConnectState;

  @NonNull
  public final TextView tvDeep;

  @NonNull
  public final TextView tvDeepUnit;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvWaterTemperature;

  @NonNull
  public final TextView tvWaterTemperatureUnit;

  @NonNull
  public final FishingDetectorSurfaceView vDetector;

  @NonNull
  public final TextView waterTemperature;

  /**
   * Null until setVm is called; the subclass reads it at bind time, not at construction.
   */
  @Bindable
  protected SonarXViewModel mVm;

  /**
   * Read at the moment of each click rather than when listeners are attached, so replacing it
   * takes effect on the next click without any view update.
   */
  @Bindable
  protected SonarXFragment.ClickProxy mClick;

  /**
   * The view arguments must arrive in exactly this order, because the subclass casts each entry of
   * its bindings array by position. _localFieldCount is the number of observables the subclass may
   * register, and the subclass passes 1.
   */
  protected FragmentSonarBhshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout controlLayout, TextView deep, FrameLayout disconnectLayout, TextView fishType,
      ImageView imageSetting, LinearLayout infoLayout, ImageViewSensitive ivSensitive,
      ImageView ivWifi, LinearLayout rlSonarTop, RelativeLayout rlcontaner,
      VerticalSeekBar sbSensitive, Switch showFish, FrameLayout soanrxsettframe,
      ConstraintLayout statusLayout, TextView tvBattery, TextView tvConnectState, TextView tvDeep,
      TextView tvDeepUnit, TextView tvShow, TextView tvWaterTemperature,
      TextView tvWaterTemperatureUnit, FishingDetectorSurfaceView vDetector,
      TextView waterTemperature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlLayout = controlLayout;
    this.deep = deep;
    this.disconnectLayout = disconnectLayout;
    this.fishType = fishType;
    this.imageSetting = imageSetting;
    this.infoLayout = infoLayout;
    this.ivSensitive = ivSensitive;
    this.ivWifi = ivWifi;
    this.rlSonarTop = rlSonarTop;
    this.rlcontaner = rlcontaner;
    this.sbSensitive = sbSensitive;
    this.showFish = showFish;
    this.soanrxsettframe = soanrxsettframe;
    this.statusLayout = statusLayout;
    this.tvBattery = tvBattery;
    this.tvConnectState = tvConnectState;
    this.tvDeep = tvDeep;
    this.tvDeepUnit = tvDeepUnit;
    this.tvShow = tvShow;
    this.tvWaterTemperature = tvWaterTemperature;
    this.tvWaterTemperatureUnit = tvWaterTemperatureUnit;
    this.vDetector = vDetector;
    this.waterTemperature = waterTemperature;
  }

  public abstract void setVm(@Nullable SonarXViewModel vm);

  @Nullable
  public SonarXViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable SonarXFragment.ClickProxy click);

  @Nullable
  public SonarXFragment.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot keeps its usual LayoutInflater meaning and
   * has no effect when root is null.
   */
  @NonNull
  public static FragmentSonarBhshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSonarBhshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSonarBhshBinding>inflateInternal(inflater, R.layout.fragment_sonar_bhsh, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root comes back detached and its layout_ attributes are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentSonarBhshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSonarBhshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSonarBhshBinding>inflateInternal(inflater, R.layout.fragment_sonar_bhsh, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_sonar_bhsh; the cast relies on the binding
   * mapper returning this class for that layout id.
   */
  public static FragmentSonarBhshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSonarBhshBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSonarBhshBinding)bind(component, view, R.layout.fragment_sonar_bhsh);
  }
}
