/*
 * Inflates or attaches the fragment_sonar_set_deep layout through the data-binding library and
 * returns a typed binding holding its two seek bars and three text views. Each overload without a
 * component argument fetches DataBindingUtil's default component and passes it to the deprecated
 * overload that takes one. Both inflate paths therefore end in inflateInternal with this layout
 * id, and both bind paths end in the base bind. A subclass builds the instance and passes the
 * resolved views to the protected constructor.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranerio.telrolio.R;

/**
 * Base class for the fragment_sonar_set_deep layout. It holds the five views as public
 * fields and leaves the binding state to the subclass.
 */
public abstract class FragmentSonarSetDeepBinding extends ViewDataBinding {

    @NonNull
    public final SeekBar sbBiggest;
    @NonNull
    public final SeekBar sbMinimum;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvBiggest;
    @NonNull
    public final TextView tvMinimum;

    /**
     * All five views arrive already resolved by the subclass, so these final fields are assigned
     * once here and never change.
     */
    protected FragmentSonarSetDeepBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SeekBar sbBiggest, SeekBar sbMinimum, TextView tvBack, TextView tvBiggest, TextView tvMinimum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sbBiggest = sbBiggest;
        this.sbMinimum = sbMinimum;
        this.tvBack = tvBack;
        this.tvBiggest = tvBiggest;
        this.tvMinimum = tvMinimum;
    }

    @NonNull
    public static FragmentSonarSetDeepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This default-component overload only forwards, so any change in behaviour belongs in the
        // four-argument version.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSonarSetDeepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds its binding; when attachToRoot is false,
        // root only supplies layout parameters and the view is not added to it.
        return ViewDataBinding.<FragmentSonarSetDeepBinding>inflateInternal(inflater, R.layout.fragment_sonar_set_deep, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSonarSetDeepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSonarSetDeepBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<FragmentSonarSetDeepBinding>inflateInternal(inflater, R.layout.fragment_sonar_set_deep, null, false, component);
    }

    /**
     * The cast assumes view was inflated from fragment_sonar_set_deep. A binding of
     * any other type makes it throw ClassCastException.
     */
    public static FragmentSonarSetDeepBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSonarSetDeepBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSonarSetDeepBinding)bind(component, view, R.layout.fragment_sonar_set_deep);
    }
}
