/*
 * Binds the fragment_catchx_other_setting layout as an abstract ViewDataBinding, unlike the plain
 * view holders beside it. It exposes six views plus two bindable variables: an
 * OtherSettingViewModel and a CatchxOtherSettingFragment.ClickProxy. The setters are abstract, so
 * a concrete subclass decides how new values are stored and applied; the getters only read the
 * protected fields. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id. bind goes through ViewDataBinding's static bind. The non-deprecated entry points pass
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.catchx.setting.CatchxOtherSettingFragment;
import com.dranerio.telrolio.module.drone.catchx.viewmodel.OtherSettingViewModel;

public abstract class FragmentCatchxOtherSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linQa;

  @NonNull
  public final LinearLayout linQuickStart;

  @NonNull
  public final LinearLayout mapStyleLayout;

  @NonNull
  public final TextView tvCompass;

  @NonNull
  public final TextView tvQa;

  @NonNull
  public final TextView tvVersionNum;

  @Bindable
  protected OtherSettingViewModel mVm;

  /**
   * Holds the click handler object the layout can refer to; getClick reads it back unchanged.
   */
  @Bindable
  protected CatchxOtherSettingFragment.ClickProxy mClick;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged. The six view
   * arguments are stored as given.
   */
  protected FragmentCatchxOtherSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linQa, LinearLayout linQuickStart,
      LinearLayout mapStyleLayout, TextView tvCompass, TextView tvQa, TextView tvVersionNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linQa = linQa;
    this.linQuickStart = linQuickStart;
    this.mapStyleLayout = mapStyleLayout;
    this.tvCompass = tvCompass;
    this.tvQa = tvQa;
    this.tvVersionNum = tvVersionNum;
  }

  /**
   * Abstract, so whatever happens on a new view model besides storing it is up to the concrete
   * subclass.
   */
  public abstract void setVm(@Nullable OtherSettingViewModel vm);

  @Nullable
  public OtherSettingViewModel getVm() {
    return mVm;
  }

  /**
   * Same pattern as setVm, for the click handler.
   */
  public abstract void setClick(@Nullable CatchxOtherSettingFragment.ClickProxy click);

  @Nullable
  public CatchxOtherSettingFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentCatchxOtherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, supplying the default component so callers need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentCatchxOtherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id into root, honouring attachToRoot. The explicit
    // type argument types the returned binding.
    return ViewDataBinding.<FragmentCatchxOtherSettingBinding>inflateInternal(inflater, R.layout.fragment_catchx_other_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCatchxOtherSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no root and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentCatchxOtherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the new tree has no parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.<FragmentCatchxOtherSettingBinding>inflateInternal(inflater, R.layout.fragment_catchx_other_setting, null, false, component);
  }

  @NonNull
  public static FragmentCatchxOtherSettingBinding bind(@NonNull View view) {
    // Wraps an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentCatchxOtherSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind resolves the binding for this layout id against view. The cast
    // narrows its ViewDataBinding result to this class.
    return (FragmentCatchxOtherSettingBinding)bind(component, view, R.layout.fragment_catchx_other_setting);
  }
}
