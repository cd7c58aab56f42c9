/*
 * Declares the base binding for the fragment_catchx_pro_control layout. It holds a public final
 * field for each view it is given, the two bindable variables mVm and mClick, and static factories
 * that inflate that layout or attach to an existing one. Subclasses provide setVm and setClick,
 * while the getters return the stored fields as they are. Callers obtain an instance from inflate
 * or bind, set the variables, and then use the view fields directly.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.catchx.pro.ControlFragment;
import com.dranerio.telrolio.module.drone.catchx.viewmodel.ControlViewModel;
import com.dranerio.telrolio.module.drone.widgets.VerticalColorSeekBar;

/**
 * Binding for the CatchX pro control layout.
 * <p>
 * Has variables for the {@link com.dranerio.telrolio.module.drone.catchx.viewmodel.ControlViewModel VM} and the click proxy.
 */
public abstract class FragmentCatchxProControlBinding extends ViewDataBinding {

    /**
     * Receives the layout's views in a fixed order and stores each in its field. _localFieldCount
     * goes to the base class, which keeps that many slots for observables a subclass may register.
     */
    protected FragmentCatchxProControlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomState
        , TextView btnLog
        , Button btnReturn
        , Button btnSethome
        , TextView btnSetting
        , TextView btnStart
        , Button btnStop
        , CheckBox cbManualCast
        , Button cbMarkPoint
        , CheckBox cbMission
        , CheckBox cbPoint
        , CheckBox cbSonar
        , CheckBox cbSwitchSonar
        , CheckBox cbSwitchlight
        , CheckBox contour
        , TextView distance
        , ImageView ekfInfo
        , ImageView imageHomeMarker
        , ImageView imgConnect
        , LinearLayout leftControlLayout
        , View linLine1
        , View linLine2
        , CardView linStart
        , LottieAnimationView lottieTaskSetHome
        , ImageView mappointtarget
        , ImageView pointManager
        , LinearLayout rightControlLayout
        , RelativeLayout rlBgAlpha
        , LinearLayout scaleLayout
        , FrameLayout settframe
        , TextView shipspeed
        , VerticalColorSeekBar sonarColorSeekBar
        , LinearLayout stateLayout
        , LinearLayout statusLayout
        , TextView tvBatteryPercent
        , TextView tvQuit
        , ImageView tvReset
        , TextView tvSatellite
        , TextView tvShipState
        , TextView tvSoanrMaxDeep
        , TextView tvSoanrMidDeep
        , ImageView tvStateHook
        , ImageView tvStateNest1
        , ImageView tvStateNest2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomState = bottomState;
        this.btnLog = btnLog;
        this.btnReturn = btnReturn;
        this.btnSethome = btnSethome;
        this.btnSetting = btnSetting;
        this.btnStart = btnStart;
        this.btnStop = btnStop;
        this.cbManualCast = cbManualCast;
        this.cbMarkPoint = cbMarkPoint;
        this.cbMission = cbMission;
        this.cbPoint = cbPoint;
        this.cbSonar = cbSonar;
        this.cbSwitchSonar = cbSwitchSonar;
        this.cbSwitchlight = cbSwitchlight;
        this.contour = contour;
        this.distance = distance;
        this.ekfInfo = ekfInfo;
        this.imageHomeMarker = imageHomeMarker;
        this.imgConnect = imgConnect;
        this.leftControlLayout = leftControlLayout;
        this.linLine1 = linLine1;
        this.linLine2 = linLine2;
        this.linStart = linStart;
        this.lottieTaskSetHome = lottieTaskSetHome;
        this.mappointtarget = mappointtarget;
        this.pointManager = pointManager;
        this.rightControlLayout = rightControlLayout;
        this.rlBgAlpha = rlBgAlpha;
        this.scaleLayout = scaleLayout;
        this.settframe = settframe;
        this.shipspeed = shipspeed;
        this.sonarColorSeekBar = sonarColorSeekBar;
        this.stateLayout = stateLayout;
        this.statusLayout = statusLayout;
        this.tvBatteryPercent = tvBatteryPercent;
        this.tvQuit = tvQuit;
        this.tvReset = tvReset;
        this.tvSatellite = tvSatellite;
        this.tvShipState = tvShipState;
        this.tvSoanrMaxDeep = tvSoanrMaxDeep;
        this.tvSoanrMidDeep = tvSoanrMidDeep;
        this.tvStateHook = tvStateHook;
        this.tvStateNest1 = tvStateNest1;
        this.tvStateNest2 = tvStateNest2;
    }

    /**
     * The view fields are final and assigned once in the constructor, so each keeps pointing at
     * the same view for the whole life of this binding.
     */
    @NonNull
    public final LinearLayout bottomState;
    @NonNull
    public final TextView btnLog;
    @NonNull
    public final Button btnReturn;
    @NonNull
    public final Button btnSethome;
    @NonNull
    public final TextView btnSetting;
    @NonNull
    public final TextView btnStart;
    @NonNull
    public final Button btnStop;
    @NonNull
    public final CheckBox cbManualCast;
    /**
     * Typed as Button, unlike the CheckBox fields beside it, so no checked state can be read
     * through this field.
     */
    @NonNull
    public final Button cbMarkPoint;
    @NonNull
    public final CheckBox cbMission;
    @NonNull
    public final CheckBox cbPoint;
    @NonNull
    public final CheckBox cbSonar;
    @NonNull
    public final CheckBox cbSwitchSonar;
    @NonNull
    public final CheckBox cbSwitchlight;
    @NonNull
    public final CheckBox contour;
    @NonNull
    public final TextView distance;
    @NonNull
    public final ImageView ekfInfo;
    @NonNull
    public final ImageView imageHomeMarker;
    @NonNull
    public final ImageView imgConnect;
    @NonNull
    public final LinearLayout leftControlLayout;
    /**
     * linLine1 and linLine2 are held as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View linLine1;
    @NonNull
    public final View linLine2;
    @NonNull
    public final CardView linStart;
    /**
     * An animation view from the Lottie library, held like the other views and assigned once.
     */
    @NonNull
    public final LottieAnimationView lottieTaskSetHome;
    @NonNull
    public final ImageView mappointtarget;
    @NonNull
    public final ImageView pointManager;
    @NonNull
    public final LinearLayout rightControlLayout;
    @NonNull
    public final RelativeLayout rlBgAlpha;
    @NonNull
    public final LinearLayout scaleLayout;
    @NonNull
    public final FrameLayout settframe;
    @NonNull
    public final TextView shipspeed;
    @NonNull
    public final VerticalColorSeekBar sonarColorSeekBar;
    @NonNull
    public final LinearLayout stateLayout;
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final TextView tvBatteryPercent;
    @NonNull
    public final TextView tvQuit;
    @NonNull
    public final ImageView tvReset;
    @NonNull
    public final TextView tvSatellite;
    @NonNull
    public final TextView tvShipState;
    @NonNull
    public final TextView tvSoanrMaxDeep;
    @NonNull
    public final TextView tvSoanrMidDeep;
    @NonNull
    public final ImageView tvStateHook;
    @NonNull
    public final ImageView tvStateNest1;
    @NonNull
    public final ImageView tvStateNest2;
    @Bindable
    protected ControlViewModel mVm;
    @Bindable
    protected ControlFragment.ClickProxy mClick;

    /**
     * Abstract, so the subclass decides how a new view model reaches the views. The annotation
     * permits null.
     */
    public abstract void setVm(@Nullable ControlViewModel vm);
    public ControlViewModel getVm() {
        return this.mVm;
    }

    /**
     * Abstract like setVm. A null proxy is permitted by the annotation.
     */
    public abstract void setClick(@Nullable ControlFragment.ClickProxy Click);
    public ControlFragment.ClickProxy getClick() {
        return this.mClick;
    }

    /**
     * Uses the default component set on DataBindingUtil. root supplies layout params and, when
     * attachToRoot is true, becomes the inflated view's parent.
     */
    @NonNull
    public static FragmentCatchxProControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCatchxProControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_catchx_pro_control and returns the binding
        // created for it, typed as this class.
        return ViewDataBinding.<FragmentCatchxProControlBinding>inflateInternal(inflater, R.layout.fragment_catchx_pro_control, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCatchxProControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCatchxProControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the inflated view has no parent and no layout
        // params from a container, so the caller must add it to a hierarchy.
        return ViewDataBinding.<FragmentCatchxProControlBinding>inflateInternal(inflater, R.layout.fragment_catchx_pro_control, null, false, component);
    }
    /**
     * view must be the root of a fragment_catchx_pro_control layout, and the default component is
     * used.
     */
    public static FragmentCatchxProControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCatchxProControlBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells bind which binding to create for view, and the result is cast to
        // this type.
        return (FragmentCatchxProControlBinding)bind(component, view, R.layout.fragment_catchx_pro_control);
    }
}
