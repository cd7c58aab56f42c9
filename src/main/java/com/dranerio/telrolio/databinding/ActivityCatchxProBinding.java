/*
 * Declares the abstract data-binding type for a screen of six layout containers plus one bindable
 * click-handler variable. The static inflate and bind methods hand the layout resource to
 * ViewDataBinding, and since this class is abstract, whatever they return is a concrete subclass.
 * setClick is left abstract so that subclass stores the handler and schedules a rebind.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.catchx.pro.CatchXProActivity;

public abstract class ActivityCatchxProBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout controlLayout;

  @NonNull
  public final ConstraintLayout groupLayout;

  @NonNull
  public final FrameLayout mapLayout;

  @NonNull
  public final FrameLayout settingLayout;

  @NonNull
  public final FrameLayout smallLayout;

  @NonNull
  public final FrameLayout sonarLayout;

  /**
   * Returned by getClick. The subclass's setClick writes it and also flags the binding dirty and
   * notifies property observers.
   */
  @Bindable
  protected CatchXProActivity.ClickProxy mClick;

  protected ActivityCatchxProBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout controlLayout, ConstraintLayout groupLayout, FrameLayout mapLayout,
      FrameLayout settingLayout, FrameLayout smallLayout, FrameLayout sonarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlLayout = controlLayout;
    this.groupLayout = groupLayout;
    this.mapLayout = mapLayout;
    this.settingLayout = settingLayout;
    this.smallLayout = smallLayout;
    this.sonarLayout = sonarLayout;
  }

  public abstract void setClick(@Nullable CatchXProActivity.ClickProxy click);

  @Nullable
  public CatchXProActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityCatchxProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. The deprecated overloads let a caller pass one
    // explicitly instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCatchxProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives attachToRoot directly, so attaching is done inside the library call
    // rather than by an addView here.
    return ViewDataBinding.<ActivityCatchxProBinding>inflateInternal(inflater, R.layout.activity_catchx_pro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCatchxProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCatchxProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, using the given component.
    return ViewDataBinding.<ActivityCatchxProBinding>inflateInternal(inflater, R.layout.activity_catchx_pro, null, false, component);
  }

  @NonNull
  public static ActivityCatchxProBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCatchxProBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_catchx_pro for the binding to resolve; the result is
    // cast back to this abstract type.
    return (ActivityCatchxProBinding)bind(component, view, R.layout.activity_catchx_pro);
  }
}
