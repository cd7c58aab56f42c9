/*
 * Holds typed, non-null references to the switches, seek bars, text views and container of the
 * control settings layout. It declares no binding variables, so it only gives typed access to
 * views. The static inflate and bind overloads create or attach an instance for
 * fragment_shark_x_setting_control.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranerio.telrolio.R;

public abstract class FragmentSharkXSettingControlBinding extends ViewDataBinding {
    /**
     * Every handle is final and non-null, assigned once from the views the subclass finds by id.
     */
    @NonNull
    public final Switch attitudeIndicator;
    @NonNull
    public final Switch batteryVoltage;
    @NonNull
    public final Switch btnSwitchMode;
    @NonNull
    public final LinearLayout linLearn;
    @NonNull
    public final SeekBar sbDistance;
    @NonNull
    public final SeekBar sbMissionHeight;
    @NonNull
    public final SeekBar sbReturnHeight;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvMissionHeight;
    @NonNull
    public final TextView tvReturnHeight;
    @NonNull
    public final TextView tvThrowing;
    @NonNull
    public final Switch vibrationValue;
    /**
     * Parameters arrive in alphabetical field order, and the subclass must pass each view in this
     * same order. Types alone would not catch two SeekBars or two TextViews being swapped.
     */
    protected FragmentSharkXSettingControlBinding(Object _bindingComponent, View _root, int _localFieldCount, Switch attitudeIndicator, Switch batteryVoltage, Switch btnSwitchMode, LinearLayout linLearn, SeekBar sbDistance, SeekBar sbMissionHeight, SeekBar sbReturnHeight, TextView tvDistance, TextView tvMissionHeight, TextView tvReturnHeight, TextView tvThrowing, Switch vibrationValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attitudeIndicator = attitudeIndicator;
        this.batteryVoltage = batteryVoltage;
        this.btnSwitchMode = btnSwitchMode;
        this.linLearn = linLearn;
        this.sbDistance = sbDistance;
        this.sbMissionHeight = sbMissionHeight;
        this.sbReturnHeight = sbReturnHeight;
        this.tvDistance = tvDistance;
        this.tvMissionHeight = tvMissionHeight;
        this.tvReturnHeight = tvReturnHeight;
        this.tvThrowing = tvThrowing;
        this.vibrationValue = vibrationValue;
    }
    /**
     * Inflates with the default component; whether the view joins root follows attachToRoot.
     */
    @NonNull
    public static FragmentSharkXSettingControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSharkXSettingControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the settings layout and returns its binding cast to this type.
        return ViewDataBinding.<FragmentSharkXSettingControlBinding>inflateInternal(inflater, R.layout.fragment_shark_x_setting_control, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSharkXSettingControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller adds the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSharkXSettingControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSharkXSettingControlBinding>inflateInternal(inflater, R.layout.fragment_shark_x_setting_control, null, false, component);
    }
    public static FragmentSharkXSettingControlBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSharkXSettingControlBinding bind(@NonNull View view, @Nullable Object component) {
        // A view from any other layout fails this cast.
        return (FragmentSharkXSettingControlBinding)bind(component, view, R.layout.fragment_shark_x_setting_control);
    }
}
