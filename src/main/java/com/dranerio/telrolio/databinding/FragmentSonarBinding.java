/*
 * Gives typed access to the views of the fragment_sonar layout and declares no binding variables,
 * so none of these views is driven by data. Any listener, text or visibility has to be set
 * directly on the public fields by the code holding the binding. inflate and bind route through
 * ViewDataBinding with R.layout.fragment_sonar, which constructs the concrete subclass, and that
 * subclass hands each mapped view to the protected constructor in declared order.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.widgets.ImageViewSensitive;
import com.dranerio.telrolio.module.drone.widgets.VerticalSeekBar;

/**
 * Each public field is final and assigned once in the constructor, so it refers to the same view
 * for the binding's whole lifetime.
 */
public abstract class FragmentSonarBinding extends ViewDataBinding {
  @NonNull
  public final Switch btnSwitchShowfish;

  @NonNull
  public final RelativeLayout fishImage;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final ImageViewSensitive ivSensitive;

  @NonNull
  public final ImageView ivSonarBg;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final LinearLayout linSoanrQuit;

  @NonNull
  public final ImageView randomImage;

  @NonNull
  public final ImageView riverImage;

  @NonNull
  public final RelativeLayout riverRl;

  @NonNull
  public final RelativeLayout rlSonarTop;

  @NonNull
  public final RelativeLayout rlcontaner;

  @NonNull
  public final LinearLayout ruler;

  /**
   * Unlike the fragment_sonar_bhsh binding, neither this seek bar nor ivSensitive gets a listener
   * or visibility binding from this class.
   */
  @NonNull
  public final VerticalSeekBar sbSensitive;

  @NonNull
  public final TextView scale1;

  @NonNull
  public final TextView scale2;

  @NonNull
  public final TextView scale3;

  @NonNull
  public final TextView scale4;

  @NonNull
  public final TextView scale5;

  @NonNull
  public final TextView scale6;

  @NonNull
  public final FrameLayout soanrsettframe;

  @NonNull
  public final ImageView sonarView;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvConnectState;

  @NonNull
  public final TextView tvDeep;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvWaterTemperature;

  /**
   * The view arguments are positional and must line up with the subclass's casts of its bindings
   * array. _localFieldCount arrives as 0 because no observable is tracked.
   */
  protected FragmentSonarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch btnSwitchShowfish, RelativeLayout fishImage, ImageView imageSetting,
      ImageViewSensitive ivSensitive, ImageView ivSonarBg, ImageView ivWifi,
      LinearLayout linSoanrQuit, ImageView randomImage, ImageView riverImage,
      RelativeLayout riverRl, RelativeLayout rlSonarTop, RelativeLayout rlcontaner,
      LinearLayout ruler, VerticalSeekBar sbSensitive, TextView scale1, TextView scale2,
      TextView scale3, TextView scale4, TextView scale5, TextView scale6,
      FrameLayout soanrsettframe, ImageView sonarView, TextView tvBattery, TextView tvConnectState,
      TextView tvDeep, TextView tvShow, TextView tvWaterTemperature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitchShowfish = btnSwitchShowfish;
    this.fishImage = fishImage;
    this.imageSetting = imageSetting;
    this.ivSensitive = ivSensitive;
    this.ivSonarBg = ivSonarBg;
    this.ivWifi = ivWifi;
    this.linSoanrQuit = linSoanrQuit;
    this.randomImage = randomImage;
    this.riverImage = riverImage;
    this.riverRl = riverRl;
    this.rlSonarTop = rlSonarTop;
    this.rlcontaner = rlcontaner;
    this.ruler = ruler;
    this.sbSensitive = sbSensitive;
    this.scale1 = scale1;
    this.scale2 = scale2;
    this.scale3 = scale3;
    this.scale4 = scale4;
    this.scale5 = scale5;
    this.scale6 = scale6;
    this.soanrsettframe = soanrsettframe;
    this.sonarView = sonarView;
    this.tvBattery = tvBattery;
    this.tvConnectState = tvConnectState;
    this.tvDeep = tvDeep;
    this.tvShow = tvShow;
    this.tvWaterTemperature = tvWaterTemperature;
  }

  /**
   * Uses the default DataBindingComponent; with a null root, attachToRoot has no effect.
   */
  @NonNull
  public static FragmentSonarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply its own DataBindingComponent instead of the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentSonarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSonarBinding>inflateInternal(inflater, R.layout.fragment_sonar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and its layout_ attributes are not
   * resolved against a container.
   */
  @NonNull
  public static FragmentSonarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSonarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSonarBinding>inflateInternal(inflater, R.layout.fragment_sonar, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_sonar; the cast depends on the binding mapper
   * returning this class for that layout id.
   */
  public static FragmentSonarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSonarBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSonarBinding)bind(component, view, R.layout.fragment_sonar);
  }
}
