/*
 * Declares the map screen's binding: it exposes the location ImageView and the FishingMapView,
 * holds a bindable click proxy, and offers static inflate and bind entry points that all resolve
 * to R.layout.fragment_catchxpro_map. The setter is abstract, so the concrete subclass decides how
 * a new proxy reaches the views.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentevex.fishing.detector.external.FishingMapView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.catchx.pro.MapFragment;

public abstract class FragmentCatchxproMapBinding extends ViewDataBinding {
    @NonNull
    public final ImageView location;
    @NonNull
    public final FishingMapView mapView;

    @Bindable
    protected MapFragment.ClickProxy mClick;

    /**
     * Receives views the subclass has already found; _localFieldCount sizes the superclass's
     * tracking of observable fields.
     */
    protected FragmentCatchxproMapBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView location, FishingMapView mapView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.location = location;
        this.mapView = mapView;
    }

    public abstract void setClick(@Nullable MapFragment.ClickProxy click);

    @Nullable
    public MapFragment.ClickProxy getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentCatchxproMapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent; attachToRoot keeps its usual
        // LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCatchxproMapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCatchxproMapBinding>inflateInternal(inflater, R.layout.fragment_catchxpro_map, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCatchxproMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCatchxproMapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view tree itself.
        return ViewDataBinding.<FragmentCatchxproMapBinding>inflateInternal(inflater, R.layout.fragment_catchxpro_map, null, false, component);
    }

    public static FragmentCatchxproMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCatchxproMapBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree of this layout; the cast assumes the view was inflated from
        // fragment_catchxpro_map.
        return (FragmentCatchxproMapBinding)bind(component, view, R.layout.fragment_catchxpro_map);
    }
}
