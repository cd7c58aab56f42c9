/*
 * Declares the base binding for the fragment_sonar_set_unit_deep layout: six public view fields
 * set once in the constructor, plus static inflate and bind methods that load or attach that
 * layout. Each inflate overload reaches ViewDataBinding.inflateInternal with the layout id. Each
 * bind overload reaches the base class's bind with that same id. Overloads without a component
 * pass DataBindingUtil's default one. The framework builds the concrete binding and returns it
 * under this type.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranerio.telrolio.R;

/**
 * Base class for the fragment_sonar_set_unit_deep layout. It holds the six views as public
 * fields and leaves the binding state to the subclass.
 */
public abstract class FragmentSonarSetUnitDeepBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout linLayout;
    @NonNull
    public final RadioGroup radiogroup;
    @NonNull
    public final RadioButton rb1;
    @NonNull
    public final RadioButton rb2;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvTitle;

    protected FragmentSonarSetUnitDeepBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout linLayout, RadioGroup radiogroup, RadioButton rb1, RadioButton rb2, TextView tvBack,
        TextView tvTitle) {
        // The count is handed straight to ViewDataBinding, which uses it to size its tracking of
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are final and set only here, so a binding keeps pointing at the views of the
        // tree it was made from.
        this.linLayout = linLayout;
        this.radiogroup = radiogroup;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.tvBack = tvBack;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentSonarSetUnitDeepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new view to root. false only uses root to supply layout
        // params, and the caller adds the view later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSonarSetUnitDeepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSonarSetUnitDeepBinding>inflateInternal(inflater, R.layout.fragment_sonar_set_unit_deep, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSonarSetUnitDeepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSonarSetUnitDeepBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToRoot false leaves the returned root view detached and
        // without parent layout params.
        return ViewDataBinding.<FragmentSonarSetUnitDeepBinding>inflateInternal(inflater, R.layout.fragment_sonar_set_unit_deep, null, false, component);
    }

    /**
     * The cast assumes view was inflated from fragment_sonar_set_unit_deep. A binding of
     * any other type makes it throw ClassCastException.
     */
    public static FragmentSonarSetUnitDeepBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSonarSetUnitDeepBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSonarSetUnitDeepBinding)bind(component, view, R.layout.fragment_sonar_set_unit_deep);
    }
}
