/*
 * Inflates or attaches the fragment_sonar_clear_cache layout through the data-binding library and
 * returns a typed binding for it. Each overload without a component argument fetches
 * DataBindingUtil's default component and passes it to the deprecated overload that takes one.
 * Both inflate paths therefore end in inflateInternal with this layout id, and both bind paths end
 * in the base bind. A subclass builds the instance and passes the resolved views to the protected
 * constructor.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranerio.telrolio.R;

/**
 * Base class for the fragment_sonar_clear_cache layout. It holds the three views as public
 * fields and leaves the binding state to the subclass.
 */
public abstract class FragmentSonarClearCacheBinding extends ViewDataBinding {

    @NonNull
    public final Button btnClear;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvData;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
     * already looked up, so these final fields are assigned once here.
     */
    protected FragmentSonarClearCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnClear, TextView tvBack, TextView tvData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClear = btnClear;
        this.tvBack = tvBack;
        this.tvData = tvData;
    }

    @NonNull
    public static FragmentSonarClearCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSonarClearCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds its binding; when attachToRoot is false,
        // root only supplies layout parameters and the view is not added to it.
        return ViewDataBinding.<FragmentSonarClearCacheBinding>inflateInternal(inflater, R.layout.fragment_sonar_clear_cache, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSonarClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSonarClearCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<FragmentSonarClearCacheBinding>inflateInternal(inflater, R.layout.fragment_sonar_clear_cache, null, false, component);
    }

    /**
     * The cast assumes view was inflated from fragment_sonar_clear_cache. A binding of
     * any other type makes it throw ClassCastException.
     */
    public static FragmentSonarClearCacheBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSonarClearCacheBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSonarClearCacheBinding)bind(component, view, R.layout.fragment_sonar_clear_cache);
    }
}
