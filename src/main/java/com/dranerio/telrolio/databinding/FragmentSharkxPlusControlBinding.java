/*
 * Abstract holder for the fragment_sharkx_plus_control layout, giving typed references to its
 * views: command buttons such as btnTakeoff, btnLand, btnHover and btnRtl, text views for
 * distance, height, speeds, satellites and voltage, status images, the attitude instrument,
 * vibration readouts, camera and video controls and the container layouts. Two bindable variables,
 * a ControlViewModel and a ControlFragment click proxy, are stored through abstract setters that a
 * concrete subclass implements. Every inflate and bind overload ends in ViewDataBinding with this
 * layout's resource ID, and DataBindingUtil's default component is used when no component is
 * given.
 */
package com.dranerio.telrolio.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.sharkx.plus.ControlFragment;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.ControlViewModel;
import com.dranerio.telrolio.module.drone.widgets.DiffuseView;
import com.dranerio.telrolio.module.drone.widgets.MarqureeTextView;
import com.dranerio.telrolio.module.drone.widgets.instrument.AttitudeInstrumentView;

/**
 * Turns off lint's RestrictedApi check for this whole class.
 */
@SuppressLint("RestrictedApi")
public abstract class FragmentSharkxPlusControlBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHover;

  @NonNull
  public final Button btnLand;

  @NonNull
  public final Button btnMission;

  @NonNull
  public final Button btnRtl;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final Button btnTakeoff;

  @NonNull
  public final Button btnTank;

  @NonNull
  public final Button btnlog;

  @NonNull
  public final ImageView cameraStart;

  @NonNull
  public final ImageView cameraType;

  /**
   * A custom DiffuseView rather than a TextView, so only that widget's own API applies to it.
   */
  @NonNull
  public final DiffuseView diffVoltage;

  @NonNull
  public final RImageView gallery;

  @NonNull
  public final RLinearLayout gpsAbnormal;

  @NonNull
  public final ImageView imageBattery;

  @NonNull
  public final ImageView imageSignal;

  @NonNull
  public final ImageView imgConnect;

  @NonNull
  public final ImageView imgFlip;

  @NonNull
  public final AttitudeInstrumentView instrument;

  @NonNull
  public final LinearLayout leftControlLayout;

  @NonNull
  public final LottieAnimationView lightLottie;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout rightControlLayout;

  @NonNull
  public final Button signPosition;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHspeed;

  /**
   * Declared as Button despite the tv prefix; Button extends TextView, so text calls still work on
   * it.
   */
  @NonNull
  public final Button tvQuit;

  @NonNull
  public final TextView tvSatellite;

  @NonNull
  public final MarqureeTextView tvSharkXState;

  @NonNull
  public final TextView tvVoltage;

  @NonNull
  public final TextView tvVspeed;

  /**
   * A DiffuseView despite the tv prefix, so TextView methods such as setText cannot be called on
   * it.
   */
  @NonNull
  public final DiffuseView tvWeight;

  @NonNull
  public final LinearLayout vibrationLayout;

  @NonNull
  public final TextView vibrationX;

  @NonNull
  public final TextView vibrationY;

  @NonNull
  public final TextView vibrationZ;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final RTextView videoTime;

  @NonNull
  public final RTextView voltageEnd;

  /**
   * Returned by getVm; only the subclass setter assigns it.
   */
  @Bindable
  protected ControlViewModel mVm;

  /**
   * Returned by getClick and assigned only by the subclass setter.
   */
  @Bindable
  protected ControlFragment.ClickProxy mClick;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * must arrive in this parameter order, which the subclass constructor call has to match.
   */
  protected FragmentSharkxPlusControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnHover, Button btnLand, Button btnMission, Button btnRtl,
      Button btnSetting, Button btnTakeoff, Button btnTank, Button btnlog, ImageView cameraStart,
      ImageView cameraType, DiffuseView diffVoltage, RImageView gallery,
      RLinearLayout gpsAbnormal, ImageView imageBattery, ImageView imageSignal,
      ImageView imgConnect, ImageView imgFlip, AttitudeInstrumentView instrument,
      LinearLayout leftControlLayout, LottieAnimationView lightLottie, LinearLayout llBottom,
      LinearLayout llTop, LinearLayout rightControlLayout, Button signPosition, TextView tvDistance,
      TextView tvHeight, TextView tvHspeed, Button tvQuit, TextView tvSatellite,
      MarqureeTextView tvSharkXState, TextView tvVoltage, TextView tvVspeed, DiffuseView tvWeight,
      LinearLayout vibrationLayout, TextView vibrationX, TextView vibrationY, TextView vibrationZ,
      LinearLayout videoLayout, RTextView videoTime, RTextView voltageEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHover = btnHover;
    this.btnLand = btnLand;
    this.btnMission = btnMission;
    this.btnRtl = btnRtl;
    this.btnSetting = btnSetting;
    this.btnTakeoff = btnTakeoff;
    this.btnTank = btnTank;
    this.btnlog = btnlog;
    this.cameraStart = cameraStart;
    this.cameraType = cameraType;
    this.diffVoltage = diffVoltage;
    this.gallery = gallery;
    this.gpsAbnormal = gpsAbnormal;
    this.imageBattery = imageBattery;
    this.imageSignal = imageSignal;
    this.imgConnect = imgConnect;
    this.imgFlip = imgFlip;
    this.instrument = instrument;
    this.leftControlLayout = leftControlLayout;
    this.lightLottie = lightLottie;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.rightControlLayout = rightControlLayout;
    this.signPosition = signPosition;
    this.tvDistance = tvDistance;
    this.tvHeight = tvHeight;
    this.tvHspeed = tvHspeed;
    this.tvQuit = tvQuit;
    this.tvSatellite = tvSatellite;
    this.tvSharkXState = tvSharkXState;
    this.tvVoltage = tvVoltage;
    this.tvVspeed = tvVspeed;
    this.tvWeight = tvWeight;
    this.vibrationLayout = vibrationLayout;
    this.vibrationX = vibrationX;
    this.vibrationY = vibrationY;
    this.vibrationZ = vibrationZ;
    this.videoLayout = videoLayout;
    this.videoTime = videoTime;
    this.voltageEnd = voltageEnd;
  }

  /**
   * Left to the subclass, which decides whether storing the view model also marks bindings dirty
   * and requests a rebind.
   */
  public abstract void setVm(@Nullable ControlViewModel vm);

  @Nullable
  public ControlViewModel getVm() {
    return mVm;
  }

  /**
   * Left to the subclass, which decides how a new click proxy reaches the views' listeners.
   */
  public abstract void setClick(@Nullable ControlFragment.ClickProxy click);

  @Nullable
  public ControlFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentSharkxPlusControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSharkxPlusControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout by resource ID and returns the binding registered for
    // it, attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentSharkxPlusControlBinding>inflateInternal(inflater, R.layout.fragment_sharkx_plus_control, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSharkxPlusControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSharkxPlusControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree comes back detached and its root layout params are not
    // resolved from a container.
    return ViewDataBinding.<FragmentSharkxPlusControlBinding>inflateInternal(inflater, R.layout.fragment_sharkx_plus_control, null, false, component);
  }

  @NonNull
  public static FragmentSharkxPlusControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSharkxPlusControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for an existing view tree; the cast relies on that tree having been
    // inflated from this layout.
    return (FragmentSharkxPlusControlBinding)bind(component, view, R.layout.fragment_sharkx_plus_control);
  }
}
