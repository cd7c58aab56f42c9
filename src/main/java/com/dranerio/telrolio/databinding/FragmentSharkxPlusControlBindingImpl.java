/*
 * Connects the sixteen clickable views of the control-screen layout to methods of a
 * ControlFragment.ClickProxy held in mClick. The constructor maps the inflated view tree into a
 * 42-slot array and hands the typed views to the superclass. It then builds one OnClickListener
 * per source id 1 to 16 and calls invalidateAll, which sets bit 0x4 and requests a rebind.
 * executeBindings then attaches the listeners, and each tap comes back through
 * _internalCallbackOnClick, which reads mClick at that moment. mDirtyFlags is the state shared by
 * the setters, invalidateAll and executeBindings, and each of those methods touches it only inside
 * a block synchronized on this binding.
 */
package com.dranerio.telrolio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dranerio.telrolio.R;

public class FragmentSharkxPlusControlBindingImpl extends FragmentSharkxPlusControlBinding implements com.dranerio.telrolio.generated.callback.OnClickListener.Listener {

    /**
     * Null here tells mapBindings that the layout describes no included layouts, so every slot is
     * filled from this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 17 to 41 of the bindings array for views that are found by id. Slots
     * 0 to 16 are absent from this table and come from views marked with binding tags, which is
     * why the constructor's casts for those slots line up with the clickable views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTop, 17);
        sViewsWithIds.put(R.id.imgConnect, 18);
        sViewsWithIds.put(R.id.image_signal, 19);
        sViewsWithIds.put(R.id.tvSatellite, 20);
        sViewsWithIds.put(R.id.imageBattery, 21);
        sViewsWithIds.put(R.id.tvVoltage, 22);
        sViewsWithIds.put(R.id.lightLottie, 23);
        sViewsWithIds.put(R.id.left_control_layout, 24);
        sViewsWithIds.put(R.id.instrument, 25);
        sViewsWithIds.put(R.id.video_layout, 26);
        sViewsWithIds.put(R.id.gallery, 27);
        sViewsWithIds.put(R.id.video_time, 28);
        sViewsWithIds.put(R.id.right_control_layout, 29);
        sViewsWithIds.put(R.id.tv_weight, 30);
        sViewsWithIds.put(R.id.diff_voltage, 31);
        sViewsWithIds.put(R.id.voltageEnd, 32);
        sViewsWithIds.put(R.id.llBottom, 33);
        sViewsWithIds.put(R.id.vibration_layout, 34);
        sViewsWithIds.put(R.id.vibration_x, 35);
        sViewsWithIds.put(R.id.vibration_y, 36);
        sViewsWithIds.put(R.id.vibration_z, 37);
        sViewsWithIds.put(R.id.tv_distance, 38);
        sViewsWithIds.put(R.id.tv_height, 39);
        sViewsWithIds.put(R.id.tv_hspeed, 40);
        sViewsWithIds.put(R.id.tv_vspeed, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 11 is not passed to the superclass constructor, so it is kept here. It only receives
     * mCallback66, whose click goes to clickGallery through source id 11.
     */
    @NonNull
    private final com.ruffian.library.widget.RFrameLayout mboundView11;
    // listeners
    private final android.view.View.OnClickListener mCallback59;
    /**
     * Each mCallbackN is built with source id N minus 55: for example, mCallback59 uses id 4 and
     * mCallback71 uses id 16. Only that id, not the field name, picks the case in
     * _internalCallbackOnClick, so renaming a field changes nothing, but changing an id reroutes
     * the click.
     */
    private final android.view.View.OnClickListener mCallback67;
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback70;
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback68;
    private final android.view.View.OnClickListener mCallback63;
    private final android.view.View.OnClickListener mCallback71;
    private final android.view.View.OnClickListener mCallback69;
    private final android.view.View.OnClickListener mCallback57;
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback64;
    private final android.view.View.OnClickListener mCallback60;
    private final android.view.View.OnClickListener mCallback58;
    private final android.view.View.OnClickListener mCallback66;
    private final android.view.View.OnClickListener mCallback61;

    /**
     * The array size 42 is the highest slot used (41) plus one. A view added to the layout with a
     * higher slot needs this count raised, or mapBindings has no room for it.
     */
    public FragmentSharkxPlusControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 0 means no observable fields are tracked, which is consistent with
     * onFieldChange always returning false. Each cast must match the view type at that slot, or
     * construction fails with ClassCastException.
     */
    private FragmentSharkxPlusControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (com.dranerio.telrolio.module.drone.widgets.DiffuseView) bindings[31]
            , (com.ruffian.library.widget.RImageView) bindings[27]
            , (com.ruffian.library.widget.RLinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (com.dranerio.telrolio.module.drone.widgets.instrument.AttitudeInstrumentView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (com.dranerio.telrolio.module.drone.widgets.MarqureeTextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[41]
            , (com.dranerio.telrolio.module.drone.widgets.DiffuseView) bindings[30]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[26]
            , (com.ruffian.library.widget.RTextView) bindings[28]
            , (com.ruffian.library.widget.RTextView) bindings[32]
            );
        // mapBindings found these views through their binding tags. Clearing the tags afterwards
        // leaves View.getTag free for other code and avoids binding the same views twice.
        this.btnHover.setTag(null);
        this.btnLand.setTag(null);
        this.btnMission.setTag(null);
        this.btnRtl.setTag(null);
        this.btnSetting.setTag(null);
        this.btnTakeoff.setTag(null);
        this.btnTank.setTag(null);
        this.btnlog.setTag(null);
        this.cameraStart.setTag(null);
        this.cameraType.setTag(null);
        this.gpsAbnormal.setTag(null);
        this.imgFlip.setTag(null);
        // The root at slot 0 is kept only so that its binding tag can be cleared like the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (com.ruffian.library.widget.RFrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.signPosition.setTag(null);
        this.tvQuit.setTag(null);
        this.tvSharkXState.setTag(null);
        // Registers this binding on the root view, so that DataBindingUtil.getBinding(root) can
        // return this instance later.
        setRootTag(root);
        // listeners
        mCallback59 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 4);
        mCallback67 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 12);
        mCallback62 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 7);
        mCallback70 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 15);
        mCallback56 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 1);
        mCallback68 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 13);
        mCallback63 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 8);
        mCallback71 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 16);
        mCallback69 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 14);
        mCallback57 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 2);
        mCallback65 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 10);
        mCallback64 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 9);
        mCallback60 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 5);
        mCallback58 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 3);
        mCallback66 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 11);
        mCallback61 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 6);
        // Runs after every listener field is assigned, so that the rebind it schedules attaches
        // listeners that already exist. It also replaces the all-ones initial value of mDirtyFlags
        // with exactly 0x4.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than OR-ing them, so a pending 0x2 from setClick is discarded.
     * This loses nothing, because 0x4 is the only bit that executeBindings acts on.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, for example right after construction (0x4) or after
     * setClick (0x2), until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes variable id 2 to setVm and id 1 to setClick, with a cast that throws
     * ClassCastException on a value of the wrong type. Any other id leaves the binding untouched
     * and returns false, so the caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setVm((com.dranerio.telrolio.module.drone.sharkx.viewmodel.ControlViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.dranerio.telrolio.module.drone.sharkx.plus.ControlFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only. It sets no dirty bit and sends no notification, so calling it
     * schedules no rebind, and executeBindings never reads mVm.
     */
    @Override
    public void setVm(@Nullable com.dranerio.telrolio.module.drone.sharkx.viewmodel.ControlViewModel Vm) {
        this.mVm = Vm;
    }
    /**
     * Sets bit 0x2 and requests a rebind, but executeBindings does nothing for that bit. A new
     * proxy still takes effect at once, because each click handler reads mClick when the tap
     * happens rather than when the listener was attached.
     */
    @Override
    public void setClick(@Nullable com.dranerio.telrolio.module.drone.sharkx.plus.ControlFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses id 1, the same id that setVariable maps to the click proxy, so observers of the
        // bindable property see the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * With no observed fields registered, there is never a field change to react to, so this
     * always reports no rebind needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs when a rebind requested by invalidateAll or setClick is carried out, and attaches
     * listeners only when bit 0x4 is present.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A bit set by a concurrent setter after
        // this point stays in mDirtyFlags for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dranerio.telrolio.module.drone.sharkx.plus.ControlFragment.ClickProxy click = mClick;
        // Trace: the constructor sets 0x4, so the first pass attaches all sixteen listeners. A
        // later setClick sets only 0x2, which skips this block, and the listeners already in place
        // keep working.
        if ((dirtyFlags & 0x4L) != 0) {
                this.btnHover.setOnClickListener(mCallback69);
                this.btnLand.setOnClickListener(mCallback68);
                this.btnMission.setOnClickListener(mCallback61);
                this.btnRtl.setOnClickListener(mCallback67);
                this.btnSetting.setOnClickListener(mCallback59);
                this.btnTakeoff.setOnClickListener(mCallback70);
                this.btnTank.setOnClickListener(mCallback62);
                this.btnlog.setOnClickListener(mCallback58);
                this.cameraStart.setOnClickListener(mCallback65);
                this.cameraType.setOnClickListener(mCallback64);
                this.gpsAbnormal.setOnClickListener(mCallback60);
                this.imgFlip.setOnClickListener(mCallback71);
                this.mboundView11.setOnClickListener(mCallback66);
                this.signPosition.setOnClickListener(mCallback63);
                this.tvQuit.setOnClickListener(mCallback56);
                this.tvSharkXState.setOnClickListener(mCallback57);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Reads mClick once per tap into a local. A tap while no proxy is set does nothing
            // instead of throwing. For example, tapping btnHover fires mCallback69, built with id
            // 14, which reaches case 14 and calls toHover. Case 1 comes from tvQuit.
            case 1: {
                boolean clickProxy_quitJavaLangObjectNull = false;
                com.dranerio.telrolio.module.drone.sharkx.plus.ControlFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                clickProxy_quitJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxy_quitJavaLangObjectNull) {
                    clickProxy.quit();
                }
                break;
            }
            // Source id 2, from tvSharkXState via mCallback57.
            case 2: {
                boolean clickProxy_showSharkXStateJavaLangObjectNull = false;
                com.dranerio.telrolio.module.drone.sharkx.plus.ControlFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                clickProxy_showSharkXStateJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxy_showSharkXStateJavaLangObjectNull) {
                    clickProxy.showSharkXState();
                }
                break;
            }
            // Source id 3, from btnlog via mCallback58.
            case 3: {
                boolean clickProxy_toLogJavaLangObjectNull = false;
                com.dranerio.telrolio.module.drone.sharkx.plus.ControlFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                clickProxy_toLogJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxy_toLogJavaLangObjectNull) {
                    clickProxy.toLog();
                }
                break;
            }
            // Source id 4, from btnSetting via mCallback59.
            case 4: {
                boolean clickProxy_toSettingJavaLangObjectNull = false;
                com.dranerio.telrolio.module.drone.sharkx.plus.ControlFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                clickProxy_toSettingJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxy_toSettingJavaLangObjectNull) {
                    clickProxy.toSetting();
                }
                break;
            }
            // Source id 5, from gpsAbnormal via mCallback60.
            case 5: {
                boolean clickProxy_showGpsAbnormalDialogJavaLangObjectNull = false;
                com.dranerio.telrolio.module.drone.sharkx.plus.ControlFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                clickProxy_showGpsAbnormalDialogJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxy_showGpsAbnormalDialogJavaLangObjectNull) {
                    clickProxy.showGpsAbnormalDialog();
                }
                break;
            }
            // Source id 6, from btnMission via mCallback61.
            case 6: {
                boolean clickProxy_toMissionJavaLangObjectNull = false;
                com.dranerio.telrolio.module.drone.sharkx.plus.ControlFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                clickProxy_toMissionJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxy_toMissionJavaLangObjectNull) {
                    clickProxy.toMission();
                }
                break;
            }
            // Source id 7, from btnTank via mCallback62.
            case 7: {
                boolean clickProxy_toTankJavaLangObjectNull = false;
                com.dranerio.telrolio.module.drone.sharkx.plus.ControlFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                clickProxy_toTankJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxy_toTankJavaLangObjectNull) {
                    clickProxy.toTank();
                }
                break;
            }
            // Source id 8, from signPosition via mCallback63.
            case 8: {
                boolean clickProxy_toSignPositionJavaLangObjectNull = false;
                com.dranerio.telrolio.module.drone.sharkx.plus.ControlFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                clickProxy_toSignPositionJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxy_toSignPositionJavaLangObjectNull) {
                    clickProxy.toSignPosition();
                }
                break;
            }
            // Source id 9, from cameraType via mCallback64.
            case 9: {
                boolean clickProxy_clickChangeCameraStatusJavaLangObjectNull = false;
                com.dranerio.telrolio.module.drone.sharkx.plus.ControlFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                clickProxy_clickChangeCameraStatusJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxy_clickChangeCameraStatusJavaLangObjectNull) {
                    clickProxy.clickChangeCameraStatus();
                }
                break;
            }
            // Source id 10, from cameraStart via mCallback65.
            case 10: {
                boolean clickProxy_clickCameraStartJavaLangObjectNull = false;
                com.dranerio.telrolio.module.drone.sharkx.plus.ControlFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                clickProxy_clickCameraStartJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxy_clickCameraStartJavaLangObjectNull) {
                    clickProxy.clickCameraStart();
                }
                break;
            }
            // Source id 11, from the slot-11 frame via mCallback66.
            case 11: {
                boolean clickProxy_clickGalleryJavaLangObjectNull = false;
                com.dranerio.telrolio.module.drone.sharkx.plus.ControlFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                clickProxy_clickGalleryJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxy_clickGalleryJavaLangObjectNull) {
                    clickProxy.clickGallery();
                }
                break;
            }
            // Source id 12, from btnRtl via mCallback67.
            case 12: {
                boolean clickProxy_toRtlJavaLangObjectNull = false;
                com.dranerio.telrolio.module.drone.sharkx.plus.ControlFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                clickProxy_toRtlJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxy_toRtlJavaLangObjectNull) {
                    clickProxy.toRtl();
                }
                break;
            }
            // Source id 13, from btnLand via mCallback68.
            case 13: {
                boolean clickProxy_toLandJavaLangObjectNull = false;
                com.dranerio.telrolio.module.drone.sharkx.plus.ControlFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                clickProxy_toLandJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxy_toLandJavaLangObjectNull) {
                    clickProxy.toLand();
                }
                break;
            }
            case 14: {
                boolean clickProxy_toHoverJavaLangObjectNull = false;
                com.dranerio.telrolio.module.drone.sharkx.plus.ControlFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                clickProxy_toHoverJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxy_toHoverJavaLangObjectNull) {
                    clickProxy.toHover();
                }
                break;
            }
            // Source id 15, from btnTakeoff via mCallback70.
            case 15: {
                boolean clickProxy_toTakeOffJavaLangObjectNull = false;
                com.dranerio.telrolio.module.drone.sharkx.plus.ControlFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                clickProxy_toTakeOffJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxy_toTakeOffJavaLangObjectNull) {
                    clickProxy.toTakeOff();
                }
                break;
            }
            // Source id 16, from imgFlip via mCallback71.
            case 16: {
                boolean clickProxy_toFlipJavaLangObjectNull = false;
                com.dranerio.telrolio.module.drone.sharkx.plus.ControlFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                clickProxy_toFlipJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxy_toFlipJavaLangObjectNull) {
                    clickProxy.toFlip();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
