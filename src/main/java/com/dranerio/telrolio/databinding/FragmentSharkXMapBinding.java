/*
 * Declares the typed view handles and bindable variables for the map screen layout. The concrete
 * subclass supplies setVm and setClick, while the static inflate and bind methods create or attach
 * an instance for fragment_shark_x_map through ViewDataBinding.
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
import com.dranerio.telrolio.module.drone.sharkx.basic.MapFragment;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.MapViewModel;

public abstract class FragmentSharkXMapBinding extends ViewDataBinding {
    /**
     * Bindable marks these variables for property-change notification; the subclass setters assign
     * them.
     */
    @Bindable
    protected MapViewModel mVm;
    @Bindable
    protected MapFragment.ClickProxy mClick;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final TextView tvChooseMap;
    @NonNull
    public final TextView tvLocation;
    /**
     * Receives views already located by the subclass. The fields are final, so each handle stays
     * fixed for the binding's lifetime.
     */
    protected FragmentSharkXMapBinding(Object _bindingComponent, View _root, int _localFieldCount, MapView mapView, TextView tvChooseMap, TextView tvLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
        this.tvChooseMap = tvChooseMap;
        this.tvLocation = tvLocation;
    }
    public abstract void setVm(@Nullable MapViewModel vm);
    public MapViewModel getVm() {
        return mVm;
    }
    public abstract void setClick(@Nullable MapFragment.ClickProxy click);
    public MapFragment.ClickProxy getClick() {
        return mClick;
    }
    /**
     * Passes the default DataBindingComponent on to the overload that does the inflation.
     */
    @NonNull
    public static FragmentSharkXMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSharkXMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_shark_x_map under root, attaching it only when
        // attachToRoot is true, and returns the binding for that view.
        return ViewDataBinding.<FragmentSharkXMapBinding>inflateInternal(inflater, R.layout.fragment_shark_x_map, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSharkXMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSharkXMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add the returned root view
        // itself.
        return ViewDataBinding.<FragmentSharkXMapBinding>inflateInternal(inflater, R.layout.fragment_shark_x_map, null, false, component);
    }
    public static FragmentSharkXMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSharkXMapBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated. The cast assumes the view came from
        // fragment_shark_x_map.
        return (FragmentSharkXMapBinding)bind(component, view, R.layout.fragment_shark_x_map);
    }
}
