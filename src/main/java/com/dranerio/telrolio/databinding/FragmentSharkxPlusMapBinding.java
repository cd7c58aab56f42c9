/*
 * Declares the typed handle for the map-screen layout: three view references, plus the bindable
 * mClick and mVm values that a subclass fills through the abstract setters. Every inflate and bind
 * factory ends in ViewDataBinding, which inflates or attaches R.layout.fragment_sharkx_plus_map
 * and returns the concrete binding registered for it.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.sharkx.plus.MapFragment;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.MapViewModel;

public abstract class FragmentSharkxPlusMapBinding extends ViewDataBinding {

    /**
     * Non-null because the constructor receives it from the mapped view array, so it lives as long
     * as the inflated root.
     */
    @NonNull
    public final com.mapbox.mapboxsdk.maps.MapView mapView;
    @NonNull
    public final android.widget.TextView tvChooseMap;
    @NonNull
    public final android.widget.TextView tvLocation;
    /**
     * Marked bindable so that changes can be announced with notifyPropertyChanged. Only the getter
     * is defined here; writes go through setClick.
     */
    @Bindable
    protected MapFragment.ClickProxy mClick;
    @Bindable
    protected MapViewModel mVm;

    protected FragmentSharkxPlusMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.mapbox.mapboxsdk.maps.MapView mapView
        , android.widget.TextView tvChooseMap
        , android.widget.TextView tvLocation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
        this.tvChooseMap = tvChooseMap;
        this.tvLocation = tvLocation;
    }

    /**
     * Abstract so that the subclass decides whether storing a new value also triggers a rebind.
     */
    public abstract void setVm(@Nullable MapViewModel vm);

    @Nullable
    public MapViewModel getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable MapFragment.ClickProxy click);

    @Nullable
    public MapFragment.ClickProxy getClick() {
        return mClick;
    }

    /**
     * Uses the default component from DataBindingUtil. When attachToRoot is true, the view is
     * added to root, but the returned object is still the binding, not the parent.
     */
    @NonNull
    public static FragmentSharkxPlusMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSharkxPlusMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the layout id, so the returned binding is always for this layout whatever
        // component is supplied.
        return ViewDataBinding.<FragmentSharkxPlusMapBinding>inflateInternal(inflater, R.layout.fragment_sharkx_plus_map, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSharkxPlusMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSharkxPlusMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so layout parameters from a parent are
        // not applied.
        return ViewDataBinding.<FragmentSharkxPlusMapBinding>inflateInternal(inflater, R.layout.fragment_sharkx_plus_map, null, false, component);
    }
    @NonNull
    public static FragmentSharkxPlusMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSharkxPlusMapBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view. The cast assumes that view was inflated from this
        // layout.
        return (FragmentSharkxPlusMapBinding)bind(component, view, R.layout.fragment_sharkx_plus_map);
    }
}
