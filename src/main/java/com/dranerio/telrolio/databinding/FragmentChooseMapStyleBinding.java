/*
 * Defines the data-binding type for the map-style chooser layout. It declares two bindable
 * variables, a ChooseMapStyleFragment.ClickProxy and a ChooseMapViewModel, each with a getter here
 * and an abstract setter that a subclass implements. Static factories either inflate
 * R.layout.fragment_choose_map_style or bind an already inflated view, and cast the result to this
 * type.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.sharkx.fragment.ChooseMapStyleFragment;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.ChooseMapViewModel;

public abstract class FragmentChooseMapStyleBinding extends ViewDataBinding {
  /**
   * Holds whatever setClick last stored. The subclass reads it only when a view is clicked, so it
   * may be null at that moment.
   */
  @Bindable
  protected ChooseMapStyleFragment.ClickProxy mClick;

  /**
   * Holds whatever setVm last stored. getVm returns it unchanged, which is null before the first
   * call.
   */
  @Bindable
  protected ChooseMapViewModel mVm;

  protected FragmentChooseMapStyleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(ChooseMapStyleFragment.ClickProxy click);

  public ChooseMapStyleFragment.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setVm(ChooseMapViewModel vm);

  public ChooseMapViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component registered with DataBindingUtil. The layout is parsed
   * against root and is attached to it only when attachToRoot is true.
   */
  public static FragmentChooseMapStyleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseMapStyleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentChooseMapStyleBinding>inflateInternal(inflater, R.layout.fragment_choose_map_style, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  public static FragmentChooseMapStyleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseMapStyleBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentChooseMapStyleBinding>inflateInternal(inflater, R.layout.fragment_choose_map_style, null, false, component);
  }

  public static FragmentChooseMapStyleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseMapStyleBinding bind(View view, Object component) {
    return (FragmentChooseMapStyleBinding)bind(component, view, R.layout.fragment_choose_map_style);
  }
}
