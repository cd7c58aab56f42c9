/*
 * Declares typed fields for the control screen of the fragment_shark_x_control layout: flight
 * buttons, telemetry text, status icons, an attitude instrument and animation views. It extends
 * the data binding base class, so beyond holding views it carries two bindable variables, a
 * ControlViewModel and a click proxy from ControlFragment, that the layout can read. Their setters
 * are abstract and must be supplied by a concrete subclass, while the getters here return the
 * stored fields. Every inflate and bind overload ends in a ViewDataBinding helper given this
 * layout's id, and the no-component overloads use DataBindingUtil's default component.
 */
package com.dranerio.telrolio.databinding;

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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.sharkx.basic.ControlFragment;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.ControlViewModel;
import com.dranerio.telrolio.module.drone.widgets.DiffuseView;
import com.dranerio.telrolio.module.drone.widgets.MarqureeTextView;
import com.dranerio.telrolio.module.drone.widgets.instrument.AttitudeInstrumentView;

/**
 * Abstract because setVm and setClick have no body here; instances come from the inflate and bind
 * helpers, never from the constructor directly.
 */
public abstract class FragmentSharkXControlBinding extends ViewDataBinding {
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
  public final DiffuseView diffVoltage;

  @NonNull
  public final RLinearLayout gpsAbnormal;

  @NonNull
  public final TextView gpsMessage;

  @NonNull
  public final ImageView imageBattery;

  @NonNull
  public final ImageView imageSignal;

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
  public final TextView mode;

  @NonNull
  public final LinearLayout rightControlLayout;

  @NonNull
  public final Button signPosition;

  @NonNull
  public final ImageView signal;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHspeed;

  @NonNull
  public final Button tvQuit;

  @NonNull
  public final TextView tvSatellite;

  @NonNull
  public final MarqureeTextView tvSharkXState;

  @NonNull
  public final TextView tvVspeed;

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
  public final TextView voltage;

  @NonNull
  public final RTextView voltageEnd;

  @NonNull
  public final ImageView wifiPower;

  /**
   * Holds the view model the layout reads; it stays null until a setter stores one, and getVm
   * returns null until then.
   */
  @Bindable
  protected ControlViewModel mVm;

  /**
   * Handler object the layout can invoke for clicks; null until set, and readers must allow for
   * that.
   */
  @Bindable
  protected ControlFragment.ClickProxy mClick;

  /**
   * Takes the views already located in the inflated tree; _localFieldCount is passed to the base
   * class, which uses it to size how many observed values it tracks for the layout.
   */
  protected FragmentSharkXControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnHover, Button btnLand, Button btnMission, Button btnRtl, Button btnSetting,
      Button btnTakeoff, Button btnTank, Button btnlog, DiffuseView diffVoltage,
      RLinearLayout gpsAbnormal, TextView gpsMessage, ImageView imageBattery, ImageView imageSignal,
      ImageView imgFlip, AttitudeInstrumentView instrument, LinearLayout leftControlLayout,
      LottieAnimationView lightLottie, LinearLayout llBottom, LinearLayout llTop, TextView mode,
      LinearLayout rightControlLayout, Button signPosition, ImageView signal, TextView tvDistance,
      TextView tvHeight, TextView tvHspeed, Button tvQuit, TextView tvSatellite,
      MarqureeTextView tvSharkXState, TextView tvVspeed, DiffuseView tvWeight,
      LinearLayout vibrationLayout, TextView vibrationX, TextView vibrationY,
      TextView vibrationZ, TextView voltage, RTextView voltageEnd, ImageView wifiPower) {
    // The base constructor must run first, as Java requires, and it receives the root view and
    // binding component before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHover = btnHover;
    this.btnLand = btnLand;
    this.btnMission = btnMission;
    this.btnRtl = btnRtl;
    this.btnSetting = btnSetting;
    this.btnTakeoff = btnTakeoff;
    this.btnTank = btnTank;
    this.btnlog = btnlog;
    this.diffVoltage = diffVoltage;
    this.gpsAbnormal = gpsAbnormal;
    this.gpsMessage = gpsMessage;
    this.imageBattery = imageBattery;
    this.imageSignal = imageSignal;
    this.imgFlip = imgFlip;
    this.instrument = instrument;
    this.leftControlLayout = leftControlLayout;
    this.lightLottie = lightLottie;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.mode = mode;
    this.rightControlLayout = rightControlLayout;
    this.signPosition = signPosition;
    this.signal = signal;
    this.tvDistance = tvDistance;
    this.tvHeight = tvHeight;
    this.tvHspeed = tvHspeed;
    this.tvQuit = tvQuit;
    this.tvSatellite = tvSatellite;
    this.tvSharkXState = tvSharkXState;
    this.tvVspeed = tvVspeed;
    this.tvWeight = tvWeight;
    this.vibrationLayout = vibrationLayout;
    this.vibrationX = vibrationX;
    this.vibrationY = vibrationY;
    this.vibrationZ = vibrationZ;
    this.voltage = voltage;
    this.voltageEnd = voltageEnd;
    this.wifiPower = wifiPower;
  }

  /**
   * Declared abstract, so the code that stores vm into mVm and reacts to it lives in a concrete
   * subclass.
   */
  public abstract void setVm(@Nullable ControlViewModel vm);

  /**
   * Returns the last value stored in mVm, not a copy.
   */
  @Nullable
  public ControlViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract like setVm; a concrete subclass decides how the click proxy is stored and used.
   */
  public abstract void setClick(@Nullable ControlFragment.ClickProxy click);

  @Nullable
  public ControlFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentSharkXControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the component-taking overload with DataBindingUtil's default component, so
    // callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSharkXControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout under parent, attaching only when attachToParent is
    // true, and returns the matching binding typed as this class.
    return ViewDataBinding.<FragmentSharkXControlBinding>inflateInternal(inflater, R.layout.fragment_shark_x_control, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSharkXControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Variant without a parent; the next overload inflates with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSharkXControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root is not attached anywhere, so the caller must add getRoot to a
    // container itself.
    return ViewDataBinding.<FragmentSharkXControlBinding>inflateInternal(inflater, R.layout.fragment_shark_x_control, null, false, component);
  }

  @NonNull
  public static FragmentSharkXControlBinding bind(@NonNull View view) {
    // Binds a view tree that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSharkXControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class bind returns a general binding for this layout id; the cast narrows it to
    // this type.
    return (FragmentSharkXControlBinding)bind(component, view, R.layout.fragment_shark_x_control);
  }
}
