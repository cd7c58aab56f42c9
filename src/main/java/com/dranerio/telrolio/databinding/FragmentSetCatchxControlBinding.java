/*
 * Declares the abstract data-binding class for the fragment_set_catchx_control layout, holding
 * twelve typed views that a concrete subclass resolves and passes to the protected constructor.
 * The static inflate and bind overloads never construct it directly. The plain forms fetch the
 * default binding component from DataBindingUtil and forward to deprecated overloads. Those
 * overloads delegate to ViewDataBinding with this layout's id and return the resulting instance
 * cast to this type.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranerio.telrolio.R;

/**
 * Extends ViewDataBinding, so it carries the rebinding machinery and is created through the
 * library rather than through a local bind method that looks up each view.
 */
public abstract class FragmentSetCatchxControlBinding extends ViewDataBinding {
  @NonNull
  public final Switch btnSwitchMode;

  @NonNull
  public final LinearLayout linRuler;

  @NonNull
  public final SeekBar sbCaststoptime;

  @NonNull
  public final SeekBar sbMulpstoptime;

  @NonNull
  public final SeekBar sbRegionrowWidth;

  @NonNull
  public final SeekBar sbSafeDistance;

  @NonNull
  public final TextView tvCaststoptime;

  @NonNull
  public final TextView tvMulpstoptime;

  @NonNull
  public final TextView tvRegionrowWidth;

  @NonNull
  public final TextView tvSafeDistance;

  @NonNull
  public final TextView tvSafeDistanceInstructions;

  @NonNull
  public final TextView tvSettingLearnerShow;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass
   * supplies views already mapped from the layout, so no lookup happens here.
   */
  protected FragmentSetCatchxControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch btnSwitchMode, LinearLayout linRuler, SeekBar sbCaststoptime, SeekBar sbMulpstoptime,
      SeekBar sbRegionrowWidth, SeekBar sbSafeDistance, TextView tvCaststoptime,
      TextView tvMulpstoptime, TextView tvRegionrowWidth, TextView tvSafeDistance,
      TextView tvSafeDistanceInstructions, TextView tvSettingLearnerShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitchMode = btnSwitchMode;
    this.linRuler = linRuler;
    this.sbCaststoptime = sbCaststoptime;
    this.sbMulpstoptime = sbMulpstoptime;
    this.sbRegionrowWidth = sbRegionrowWidth;
    this.sbSafeDistance = sbSafeDistance;
    this.tvCaststoptime = tvCaststoptime;
    this.tvMulpstoptime = tvMulpstoptime;
    this.tvRegionrowWidth = tvRegionrowWidth;
    this.tvSafeDistance = tvSafeDistance;
    this.tvSafeDistanceInstructions = tvSafeDistanceInstructions;
    this.tvSettingLearnerShow = tvSettingLearnerShow;
  }

  @NonNull
  public static FragmentSetCatchxControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with the application-wide default component, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as Object instead of DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSetCatchxControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag and then binds the
    // resulting root, so attachToParent keeps its usual LayoutInflater meaning.
    return ViewDataBinding.<FragmentSetCatchxControlBinding>inflateInternal(inflater, R.layout.fragment_set_catchx_control, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSetCatchxControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as Object instead of DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSetCatchxControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the returned root has no LayoutParams until it is
    // added to a container.
    return ViewDataBinding.<FragmentSetCatchxControlBinding>inflateInternal(inflater, R.layout.fragment_set_catchx_control, null, false, component);
  }

  public static FragmentSetCatchxControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as Object instead of DataBindingComponent.
   */
  @Deprecated
  public static FragmentSetCatchxControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind wraps the view in a binding for this layout id; the cast
    // assumes the view was inflated from fragment_set_catchx_control.
    return (FragmentSetCatchxControlBinding)bind(component, view, R.layout.fragment_set_catchx_control);
  }
}
