/*
 * Abstract holder for the fragment_sharkx_imu layout, exposing the close label, the IMU image, the
 * tip text and the sampling button, plus two bindable variables: an ImuViewModel and a
 * SharkXImuFragment click proxy. A concrete subclass implements the setters that store these
 * variables. Every inflate and bind overload ends in ViewDataBinding with this layout's resource
 * ID, and the overloads without a component argument fill in DataBindingUtil's default component.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.sharkx.setting.SharkXImuFragment;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.ImuViewModel;

public abstract class FragmentSharkxImuBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  @NonNull
  public final ImageView imuImg;

  @NonNull
  public final TextView imuTip;

  @NonNull
  public final RTextView sampling;

  /**
   * Returned by getVm; only the subclass setter assigns it.
   */
  @Bindable
  protected ImuViewModel mVm;

  /**
   * The subclass click handlers read this field when a click happens, so a later setClick applies
   * to the next click.
   */
  @Bindable
  protected SharkXImuFragment.ClickProxy mClick;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, passed straight to
   * ViewDataBinding.
   */
  protected FragmentSharkxImuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close, ImageView imuImg, TextView imuTip, RTextView sampling) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.imuImg = imuImg;
    this.imuTip = imuTip;
    this.sampling = sampling;
  }

  /**
   * Implemented by the subclass, which decides whether storing the view model also schedules a
   * rebind.
   */
  public abstract void setVm(@Nullable ImuViewModel vm);

  @Nullable
  public ImuViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable SharkXImuFragment.ClickProxy click);

  @Nullable
  public SharkXImuFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentSharkxImuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSharkxImuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout by resource ID and returns the binding registered for
    // that layout.
    return ViewDataBinding.<FragmentSharkxImuBinding>inflateInternal(inflater, R.layout.fragment_sharkx_imu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSharkxImuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSharkxImuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is detached and its root layout params are not taken
    // from any container.
    return ViewDataBinding.<FragmentSharkxImuBinding>inflateInternal(inflater, R.layout.fragment_sharkx_imu, null, false, component);
  }

  @NonNull
  public static FragmentSharkxImuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSharkxImuBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view tree; the cast relies on that tree being this
    // layout.
    return (FragmentSharkxImuBinding)bind(component, view, R.layout.fragment_sharkx_imu);
  }
}
