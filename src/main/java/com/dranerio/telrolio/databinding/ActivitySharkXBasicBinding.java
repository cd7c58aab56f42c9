/*
 * Abstract data-binding holder for activity_shark_x_basic. It exposes three FrameLayouts and one
 * bindable view-model variable, and leaves setVm to the concrete subclass. Every inflate and bind
 * overload ends in ViewDataBinding's internal inflate or bind for this layout ID. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.SharkXViewModel;

public abstract class ActivitySharkXBasicBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout controlLayout;

  @NonNull
  public final FrameLayout mapLayout;

  /**
   * A child FrameLayout whose ID is rootView; it is not the value of getRoot, which is the
   * layout's outer view.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the view model set through setVm; getVm returns it, or null until setVm has been called.
   */
  @Bindable
  protected SharkXViewModel mVm;

  /**
   * _localFieldCount is how many observable fields the binding tracks; the subclass passes 0.
   */
  protected ActivitySharkXBasicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout controlLayout, FrameLayout mapLayout, FrameLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlLayout = controlLayout;
    this.mapLayout = mapLayout;
    this.rootView = rootView;
  }

  /**
   * Implemented by the subclass; the inherited setVariable path for the vm variable also ends
   * here.
   */
  public abstract void setVm(@Nullable SharkXViewModel vm);

  @Nullable
  public SharkXViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySharkXBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharkXBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding for this layout ID, inflated into root and attached if attachToRoot is
    // true.
    return ViewDataBinding.<ActivitySharkXBasicBinding>inflateInternal(inflater, R.layout.activity_shark_x_basic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySharkXBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharkXBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySharkXBasicBinding>inflateInternal(inflater, R.layout.activity_shark_x_basic, null, false, component);
  }

  @NonNull
  public static ActivitySharkXBasicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharkXBasicBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind with this layout ID; the cast holds because that call
    // returns the binding class tied to the layout.
    return (ActivitySharkXBasicBinding)bind(component, view, R.layout.activity_shark_x_basic);
  }
}
