/*
 * Declares public view fields for the sonar settings screen and the static entry points that
 * inflate or bind R.layout.fragment_sonar_setting. A subclass supplies the 25 views through the
 * protected constructor, which first hands the component, root and local field count to
 * ViewDataBinding and then stores each view. Callers use inflate to create a new view tree, or
 * bind to wrap one that is already inflated. Each shorter overload fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes a component.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranerio.telrolio.R;

public abstract class FragmentSonarSettingBinding extends ViewDataBinding {

    /**
     * Typed as a plain View, so only View methods can be used through it without a cast.
     */
    @NonNull
    public final View linCache;
    @NonNull
    public final LinearLayout linLayout;
    @NonNull
    public final RelativeLayout rlSonarAlarm;
    @NonNull
    public final RelativeLayout rlSonarCacheData;
    @NonNull
    public final RelativeLayout rlSonarDeep;
    @NonNull
    public final RelativeLayout rlSonarDeepUnit;
    @NonNull
    public final RelativeLayout rlSonarModel;
    @NonNull
    public final RelativeLayout rlSonarTemperatureUnit;
    @NonNull
    public final RelativeLayout rlSonarUserManual;
    @NonNull
    public final ScrollView scrollView1;
    /**
     * The six Switch fields expose the platform widgets directly. No variable in this class is
     * tied to their checked state, so callers read and set it on the widget.
     */
    @NonNull
    public final Switch switchFilter;
    @NonNull
    public final Switch switchModeAp;
    @NonNull
    public final Switch switchModeClient;
    @NonNull
    public final Switch switchSimulation;
    @NonNull
    public final Switch switchSonarView;
    @NonNull
    public final Switch switchSonaralarmFish;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvDeepAlarm;
    @NonNull
    public final TextView tvDeepUnit;
    @NonNull
    public final TextView tvSonarCache;
    @NonNull
    public final TextView tvSonaralarmFish;
    @NonNull
    public final TextView tvSonarmodel;
    @NonNull
    public final TextView tvTemperatureUnit;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVersion;

    /**
     * Parameters are in alphabetical order by field name. A subclass must pass its views in
     * exactly this order, because the types alone cannot tell the six Switches or the nine
     * TextViews apart. Swapping two of them compiles but binds the wrong widget.
     */
    protected FragmentSonarSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View linCache, LinearLayout linLayout, RelativeLayout rlSonarAlarm, RelativeLayout rlSonarCacheData,
        RelativeLayout rlSonarDeep, RelativeLayout rlSonarDeepUnit, RelativeLayout rlSonarModel,
        RelativeLayout rlSonarTemperatureUnit, RelativeLayout rlSonarUserManual, ScrollView scrollView1,
        Switch switchFilter, Switch switchModeAp, Switch switchModeClient, Switch switchSimulation,
        Switch switchSonarView, Switch switchSonaralarmFish, TextView tvBack, TextView tvDeepAlarm,
        TextView tvDeepUnit, TextView tvSonarCache, TextView tvSonaralarmFish, TextView tvSonarmodel,
        TextView tvTemperatureUnit, TextView tvTitle, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linCache = linCache;
        this.linLayout = linLayout;
        this.rlSonarAlarm = rlSonarAlarm;
        this.rlSonarCacheData = rlSonarCacheData;
        this.rlSonarDeep = rlSonarDeep;
        this.rlSonarDeepUnit = rlSonarDeepUnit;
        this.rlSonarModel = rlSonarModel;
        this.rlSonarTemperatureUnit = rlSonarTemperatureUnit;
        this.rlSonarUserManual = rlSonarUserManual;
        this.scrollView1 = scrollView1;
        this.switchFilter = switchFilter;
        this.switchModeAp = switchModeAp;
        this.switchModeClient = switchModeClient;
        this.switchSimulation = switchSimulation;
        this.switchSonarView = switchSonarView;
        this.switchSonaralarmFish = switchSonaralarmFish;
        this.tvBack = tvBack;
        this.tvDeepAlarm = tvDeepAlarm;
        this.tvDeepUnit = tvDeepUnit;
        this.tvSonarCache = tvSonarCache;
        this.tvSonaralarmFish = tvSonaralarmFish;
        this.tvSonarmodel = tvSonarmodel;
        this.tvTemperatureUnit = tvTemperatureUnit;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
    }

    /**
     * Forwards with the default component. When root is given, the inflated layout takes its
     * layout parameters from it, and attachToRoot decides whether the layout is also added to it.
     */
    @NonNull
    public static FragmentSonarSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSonarSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSonarSettingBinding>inflateInternal(inflater, R.layout.fragment_sonar_setting, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must place the returned root.
     */
    @NonNull
    public static FragmentSonarSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSonarSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSonarSettingBinding>inflateInternal(inflater, R.layout.fragment_sonar_setting, null, false, component);
    }

    /**
     * Wraps an existing view tree that was inflated from this layout. The cast in the two-argument
     * form assumes the binding made for that layout is of this type.
     */
    public static FragmentSonarSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSonarSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSonarSettingBinding)bind(component, view, R.layout.fragment_sonar_setting);
    }
}
