/*
 * Declares the binding type for the activity_ebait_fish layout. It holds final references to
 * seventeen views, handed in by a subclass constructor, and two bindable variables: a view model
 * and a click proxy. The setters are abstract, so the subclass decides how a new value triggers
 * rebinding, while the getters just return the stored fields. Every static inflate and bind
 * overload ends in a ViewDataBinding helper keyed by R.layout.activity_ebait_fish, using the
 * default binding component when the caller passes none.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRadioButton;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.ebaitfish.ui.EBaitFishActivity;
import com.dranerio.telrolio.module.drone.ebaitfish.viewmodel.EBaitFishViewModel;

public abstract class ActivityEbaitFishBinding extends ViewDataBinding {
  @NonNull
  public final TextView connectStatus;

  @NonNull
  public final TextView electricity;

  @NonNull
  public final FrameLayout flControl;

  @NonNull
  public final ImageView lightBg;

  @NonNull
  public final RRadioButton lightBlue;

  @NonNull
  public final RRadioButton lightGreen;

  @NonNull
  public final RRadioButton lightOff;

  @NonNull
  public final TextView lightStatus;

  @NonNull
  public final RadioGroup rgLight;

  @NonNull
  public final RadioGroup rgShock;

  @NonNull
  public final RLinearLayout rlControl;

  @NonNull
  public final RRadioButton shockHigh;

  @NonNull
  public final RRadioButton shockLow;

  @NonNull
  public final RRadioButton shockMiddle;

  @NonNull
  public final RRadioButton shockOff;

  @NonNull
  public final TextView shockStatus;

  @NonNull
  public final TextView wifiName;

  /**
   * Written only by the subclass setter; stays null until a view model is assigned.
   */
  @Bindable
  protected EBaitFishViewModel mVm;

  /**
   * Read by the subclass when a click arrives rather than when binding runs; while it is null,
   * clicks on the bound view are ignored.
   */
  @Bindable
  protected EBaitFishActivity.ClickProxy mClick;

  /**
   * _localFieldCount is forwarded to ViewDataBinding and sets how many observable fields it
   * tracks; the view arguments arrive already cast from the mapped view array.
   */
  protected ActivityEbaitFishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView connectStatus, TextView electricity, FrameLayout flControl, ImageView lightBg,
      RRadioButton lightBlue, RRadioButton lightGreen, RRadioButton lightOff, TextView lightStatus,
      RadioGroup rgLight, RadioGroup rgShock, RLinearLayout rlControl, RRadioButton shockHigh,
      RRadioButton shockLow, RRadioButton shockMiddle, RRadioButton shockOff, TextView shockStatus,
      TextView wifiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectStatus = connectStatus;
    this.electricity = electricity;
    this.flControl = flControl;
    this.lightBg = lightBg;
    this.lightBlue = lightBlue;
    this.lightGreen = lightGreen;
    this.lightOff = lightOff;
    this.lightStatus = lightStatus;
    this.rgLight = rgLight;
    this.rgShock = rgShock;
    this.rlControl = rlControl;
    this.shockHigh = shockHigh;
    this.shockLow = shockLow;
    this.shockMiddle = shockMiddle;
    this.shockOff = shockOff;
    this.shockStatus = shockStatus;
    this.wifiName = wifiName;
  }

  /**
   * Abstract so the concrete binding chooses whether assigning the view model marks the binding
   * dirty.
   */
  public abstract void setVm(@Nullable EBaitFishViewModel vm);

  @Nullable
  public EBaitFishViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable EBaitFishActivity.ClickProxy click);

  @Nullable
  public EBaitFishActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityEbaitFishBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the overload with a null root and no attachment, so the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEbaitFishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEbaitFishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_ebait_fish through the data-binding machinery and
    // returns its binding, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityEbaitFishBinding>inflateInternal(inflater, R.layout.activity_ebait_fish, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEbaitFishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<ActivityEbaitFishBinding>inflateInternal(inflater, R.layout.activity_ebait_fish, null, false, component);
  }

  public static ActivityEbaitFishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEbaitFishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from activity_ebait_fish, because ViewDataBinding.bind
    // picks the binding class from the layout id passed here.
    return (ActivityEbaitFishBinding)bind(component, view, R.layout.activity_ebait_fish);
  }
}
