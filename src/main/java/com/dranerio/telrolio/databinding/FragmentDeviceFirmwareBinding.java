/*
 * Defines the data-binding type for R.layout.fragment_device_firmware. It declares no bindable
 * variables and exposes two views as final fields, a RecyclerView and the root LinearLayout, which
 * the subclass supplies through the protected constructor. Static factories inflate the layout or
 * bind an existing view and cast the result to this type. The deprecated overloads take an
 * explicit binding component, and the others pass the default one from DataBindingUtil.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.R;

public abstract class FragmentDeviceFirmwareBinding extends ViewDataBinding {
  /**
   * Supplied by the subclass from index 1 of its bindings array, where the view is found by its
   * id.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * The layout's root LinearLayout, taken from index 0 of the subclass's bindings array.
   */
  @NonNull
  public final LinearLayout refresh;

  /**
   * _localFieldCount is the number of observables the binding may watch, which the subclass sets
   * to 0.
   */
  protected FragmentDeviceFirmwareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, LinearLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @NonNull
  public static FragmentDeviceFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the base class, which resolves the binding class for this layout id and
    // returns it typed as this class.
    return ViewDataBinding.<FragmentDeviceFirmwareBinding>inflateInternal(inflater, R.layout.fragment_device_firmware, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent and does not attach, so the caller must add the returned root.
    return ViewDataBinding.<FragmentDeviceFirmwareBinding>inflateInternal(inflater, R.layout.fragment_device_firmware, null, false, component);
  }

  public static FragmentDeviceFirmwareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceFirmwareBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base class returns for this view and layout id.
    return (FragmentDeviceFirmwareBinding)bind(component, view, R.layout.fragment_device_firmware);
  }
}
