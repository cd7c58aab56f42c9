/*
 * Declares the abstract data binding type for the GPS abnormal tip layout, with static helpers
 * that inflate or bind that layout. Each two-argument or one-argument helper fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes an
 * explicit component. Those overloads pass the layout id to the data binding library, which
 * creates the view tree and the concrete binding.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranerio.telrolio.R;

public abstract class LayoutGpsAbnormalTipBinding extends ViewDataBinding {
  /**
   * Passes the component, the root view and the count of observed local fields straight to
   * ViewDataBinding, which keeps them for change tracking.
   */
  protected LayoutGpsAbnormalTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LayoutGpsAbnormalTipBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGpsAbnormalTipBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.layout_gps_abnormal_tip into root, attaching only when
    // attachToRoot is true, and returns the binding typed as this class.
    return ViewDataBinding.<LayoutGpsAbnormalTipBinding>inflateInternal(inflater, R.layout.layout_gps_abnormal_tip, root, attachToRoot, component);
  }

  public static LayoutGpsAbnormalTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGpsAbnormalTipBinding inflate(LayoutInflater inflater, Object component) {
    // Uses a null root and no attaching, so the result is a detached tree with no parent layout
    // params.
    return ViewDataBinding.<LayoutGpsAbnormalTipBinding>inflateInternal(inflater, R.layout.layout_gps_abnormal_tip, null, false, component);
  }

  public static LayoutGpsAbnormalTipBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGpsAbnormalTipBinding bind(View view, Object component) {
    // Binds an already inflated view, with the layout id telling the library which binding class
    // to create; the result is cast to this abstract type.
    return (LayoutGpsAbnormalTipBinding)bind(component, view, R.layout.layout_gps_abnormal_tip);
  }
}
