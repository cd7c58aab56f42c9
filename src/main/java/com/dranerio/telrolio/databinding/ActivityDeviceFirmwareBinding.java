/*
 * Declares the data-binding base for activity_device_firmware, exposing its TabLayout and
 * ViewPager as final fields that a subclass fills in through the protected constructor. The static
 * inflate and bind overloads all funnel into ViewDataBinding helpers along with the layout id.
 * When the caller supplies no component, they use DataBindingUtil's default component.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dranerio.telrolio.R;

public abstract class ActivityDeviceFirmwareBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it goes to
   * ViewDataBinding unchanged along with the component and root.
   */
  protected ActivityDeviceFirmwareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tablayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityDeviceFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given root and attach flag and returns the
    // binding associated with it, cast to this type.
    return ViewDataBinding.<ActivityDeviceFirmwareBinding>inflateInternal(inflater, R.layout.activity_device_firmware, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceFirmwareBinding>inflateInternal(inflater, R.layout.activity_device_firmware, null, false, component);
  }

  public static ActivityDeviceFirmwareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceFirmwareBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the static bind of ViewDataBinding with this layout id and narrows the result
    // to this class.
    return (ActivityDeviceFirmwareBinding)bind(component, view, R.layout.activity_device_firmware);
  }
}
