/*
 * Declares typed handles for the views of the fragment_transmitter_info layout, plus the static
 * factories that create or attach a binding for it. The factories delegate to ViewDataBinding's
 * inflateInternal or bind, which build the concrete subclass and pass each located view into the
 * protected constructor, where it is kept in a public final field. This binding declares no
 * bindable variables, so it only gives code direct access to the views.
 */
package com.telrolio.ebell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.ielse.view.SwitchView;

import com.telrolio.ebell.R;
import com.telrolio.ebell.ui.view.SubsectionSeekbar;
import com.ruffian.library.widget.RRadioButton;

/**
 * Abstract so that FragmentTransmitterInfoBindingImpl can supply the dirty-flag tracking and the
 * binding pass.
 */
public abstract class FragmentTransmitterInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView connectStatus;

  @NonNull
  public final ImageView connectStatusImg;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final RRadioButton infoLightBlue;

  @NonNull
  public final TextView infoLightColor;

  @NonNull
  public final RRadioButton infoLightGreen;

  @NonNull
  public final RRadioButton infoLightRed;

  @NonNull
  public final RRadioButton infoLightYellow;

  @NonNull
  public final TextView infoSensitivity;

  @NonNull
  public final TextView infoTone;

  @NonNull
  public final TextView infoVolume;

  @NonNull
  public final ImageView lightImg;

  @NonNull
  public final RadioGroup rgLight;

  @NonNull
  public final SubsectionSeekbar sensitivitySeekbar;

  @NonNull
  public final SubsectionSeekbar toneSeekbar;

  @NonNull
  public final SubsectionSeekbar volumeSeekbar;

  @NonNull
  public final SwitchView volumeSwitch;

  /**
   * Views are passed and assigned in alphabetical field order. Several share a type, such as the
   * four RRadioButtons and three SubsectionSeekbars, so a swapped argument would still compile and
   * bind the wrong view.
   */
  protected FragmentTransmitterInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView connectStatus, ImageView connectStatusImg, ImageView dismiss,
      RRadioButton infoLightBlue, TextView infoLightColor, RRadioButton infoLightGreen,
      RRadioButton infoLightRed, RRadioButton infoLightYellow, TextView infoSensitivity,
      TextView infoTone, TextView infoVolume, ImageView lightImg, RadioGroup rgLight,
      SubsectionSeekbar sensitivitySeekbar, SubsectionSeekbar toneSeekbar,
      SubsectionSeekbar volumeSeekbar, SwitchView volumeSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectStatus = connectStatus;
    this.connectStatusImg = connectStatusImg;
    this.dismiss = dismiss;
    this.infoLightBlue = infoLightBlue;
    this.infoLightColor = infoLightColor;
    this.infoLightGreen = infoLightGreen;
    this.infoLightRed = infoLightRed;
    this.infoLightYellow = infoLightYellow;
    this.infoSensitivity = infoSensitivity;
    this.infoTone = infoTone;
    this.infoVolume = infoVolume;
    this.lightImg = lightImg;
    this.rgLight = rgLight;
    this.sensitivitySeekbar = sensitivitySeekbar;
    this.toneSeekbar = toneSeekbar;
    this.volumeSeekbar = volumeSeekbar;
    this.volumeSwitch = volumeSwitch;
  }

  @NonNull
  public static FragmentTransmitterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; when attachToRoot is true the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransmitterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_transmitter_info and returns the binding made for its root view.
    return ViewDataBinding.<FragmentTransmitterInfoBinding>inflateInternal(inflater, R.layout.fragment_transmitter_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransmitterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransmitterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attach, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<FragmentTransmitterInfoBinding>inflateInternal(inflater, R.layout.fragment_transmitter_info, null, false, component);
  }

  public static FragmentTransmitterInfoBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransmitterInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTransmitterInfoBinding)bind(component, view, R.layout.fragment_transmitter_info);
  }
}
