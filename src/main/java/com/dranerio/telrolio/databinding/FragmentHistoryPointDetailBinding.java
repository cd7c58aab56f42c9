/*
 * Declares the data-binding contract for the fragment_history_point_detail layout: three views
 * exposed as fields, plus two bindable variables, a click proxy and a PointDetailViewModel. The
 * setters are abstract, and the getters only return the stored fields. The static inflate and bind
 * overloads pass the layout id to ViewDataBinding. The overloads that take no component use
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.widget.REditText;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.sharkx.fragment.HistoryPointDetailFragment;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.PointDetailViewModel;

public abstract class FragmentHistoryPointDetailBinding extends ViewDataBinding {
  @NonNull
  public final REditText content;

  @NonNull
  public final TextView num;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Written only through setClick; getClick reads it with no locking.
   */
  @Bindable
  protected HistoryPointDetailFragment.ClickProxy mClick;

  @Bindable
  protected PointDetailViewModel mVm;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its slots for observed fields;
   * FragmentHistoryPointDetailBindingImpl passes 2, for vm.content and vm.num.
   */
  protected FragmentHistoryPointDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, REditText content, TextView num, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.num = num;
    this.recycler = recycler;
  }

  public abstract void setClick(@Nullable HistoryPointDetailFragment.ClickProxy click);

  @Nullable
  public HistoryPointDetailFragment.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable PointDetailViewModel vm);

  @Nullable
  public PointDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentHistoryPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root.
    return ViewDataBinding.<FragmentHistoryPointDetailBinding>inflateInternal(inflater, R.layout.fragment_history_point_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentHistoryPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<FragmentHistoryPointDetailBinding>inflateInternal(inflater, R.layout.fragment_history_point_detail, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentHistoryPointDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryPointDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view already inflated from this layout and casts the result to this abstract type.
    return (FragmentHistoryPointDetailBinding)bind(bindingComponent, view, R.layout.fragment_history_point_detail);
  }
}
