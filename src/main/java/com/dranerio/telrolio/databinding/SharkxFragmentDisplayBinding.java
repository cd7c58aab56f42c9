/*
 * Declares the data-binding holder for the sharkx_fragment_display layout. It has two public view
 * fields, a LinearLayout named displayDisconnect and a GLSurfaceView, plus a bindable vm slot of
 * type DisplayViewModel. Every static inflate and bind overload funnels into ViewDataBinding
 * helpers with R.layout.sharkx_fragment_display. The overloads without a component use
 * DataBindingUtil's default one. setVm is abstract, so a subclass decides how the view model is
 * stored.
 */
package com.dranerio.telrolio.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.DisplayViewModel;

public abstract class SharkxFragmentDisplayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout displayDisconnect;

  @NonNull
  public final GLSurfaceView surface;

  /**
   * The subclass's setVm writes this field and getVm reads it back. It stays null until a view
   * model is set.
   */
  @Bindable
  protected DisplayViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The two
   * views arrive already resolved by the caller.
   */
  protected SharkxFragmentDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout displayDisconnect, GLSurfaceView surface) {
    super(_bindingComponent, _root, _localFieldCount);
    this.displayDisconnect = displayDisconnect;
    this.surface = surface;
  }

  public abstract void setVm(@Nullable DisplayViewModel vm);

  @Nullable
  public DisplayViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SharkxFragmentDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using whatever default component was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static SharkxFragmentDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.sharkx_fragment_display and returns the binding the
    // data-binding library creates for that layout.
    return ViewDataBinding.<SharkxFragmentDisplayBinding>inflateInternal(inflater, R.layout.sharkx_fragment_display, root, attachToRoot, component);
  }

  @NonNull
  public static SharkxFragmentDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static SharkxFragmentDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SharkxFragmentDisplayBinding>inflateInternal(inflater, R.layout.sharkx_fragment_display, null, false, component);
  }

  @NonNull
  public static SharkxFragmentDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static SharkxFragmentDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from sharkx_fragment_display. The base bind resolves the
    // binding by that layout id.
    return (SharkxFragmentDisplayBinding)bind(component, view, R.layout.sharkx_fragment_display);
  }
}
