/*
 * Declares the data-binding contract for fragment_point_manager: two views with ids, plus two
 * bindable variables (a click proxy and a view model) whose setters are left abstract for the
 * implementing subclass. The static inflate and bind methods go through ViewDataBinding with this
 * layout id and a binding component. That component defaults to DataBindingUtil's default when the
 * caller gives none. The getters return whatever the subclass setters last stored.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.catchx.pro.PointManagerFragment;
import com.dranerio.telrolio.module.drone.catchx.viewmodel.PointManagerViewModel;

public abstract class FragmentPointManagerBinding extends ViewDataBinding {
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView pointCount;

  /**
   * Read by the implementation's click dispatch at the moment of each click, so it may stay null
   * until a proxy is set.
   */
  @Bindable
  protected PointManagerFragment.ClickProxy mClick;

  @Bindable
  protected PointManagerViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  protected FragmentPointManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView, TextView pointCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.pointCount = pointCount;
  }

  public abstract void setClick(@Nullable PointManagerFragment.ClickProxy click);

  @Nullable
  public PointManagerFragment.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable PointManagerViewModel vm);

  @Nullable
  public PointManagerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPointManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and obtains the binding class registered for this layout
    // id; the result is typed as this class.
    return ViewDataBinding.<FragmentPointManagerBinding>inflateInternal(inflater, R.layout.fragment_point_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPointManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPointManagerBinding>inflateInternal(inflater, R.layout.fragment_point_manager, null, false, component);
  }

  public static FragmentPointManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPointManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the view having been inflated from fragment_point_manager, so that the lookup by
    // this layout id yields this binding type before the cast.
    return (FragmentPointManagerBinding)bind(component, view, R.layout.fragment_point_manager);
  }
}
