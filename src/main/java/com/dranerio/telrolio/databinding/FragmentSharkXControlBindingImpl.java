/*
 * Binds the drone control screen layout to a click proxy. The constructor pulls 39 views out of
 * the inflated hierarchy, hands them to the superclass fields and builds thirteen click listeners,
 * each carrying its own source id. The first executeBindings pass, scheduled by invalidateAll,
 * attaches those listeners to the clickable views. A tap then comes back through
 * _internalCallbackOnClick, which reads the current mClick and calls the matching proxy method, so
 * the proxy can be set or replaced at any time without reattaching anything. The view model is
 * stored but drives no view here.
 */
package com.dranerio.telrolio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranerio.telrolio.R;

public class FragmentSharkXControlBindingImpl extends FragmentSharkXControlBinding implements com.dranerio.telrolio.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts exist in this screen, so null is passed to mapBindings as the includes
     * table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Pairs each view that has an id but no binding expression with its slot in the bindings
        // array. Slots 14 to 38 come from this table, while slot 0 (the root) and slots 1 to 13
        // (the thirteen clickable views) are found through the tags the layout gives bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTop, 14);
        sViewsWithIds.put(R.id.mode, 15);
        sViewsWithIds.put(R.id.signal, 16);
        sViewsWithIds.put(R.id.wifi_power, 17);
        sViewsWithIds.put(R.id.image_signal, 18);
        sViewsWithIds.put(R.id.tvSatellite, 19);
        sViewsWithIds.put(R.id.imageBattery, 20);
        sViewsWithIds.put(R.id.voltage, 21);
        sViewsWithIds.put(R.id.lightLottie, 22);
        sViewsWithIds.put(R.id.gps_message, 23);
        sViewsWithIds.put(R.id.left_control_layout, 24);
        sViewsWithIds.put(R.id.instrument, 25);
        sViewsWithIds.put(R.id.right_control_layout, 26);
        sViewsWithIds.put(R.id.tv_weight, 27);
        sViewsWithIds.put(R.id.diff_voltage, 28);
        sViewsWithIds.put(R.id.voltageEnd, 29);
        sViewsWithIds.put(R.id.llBottom, 30);
        sViewsWithIds.put(R.id.tv_distance, 31);
        sViewsWithIds.put(R.id.tv_height, 32);
        sViewsWithIds.put(R.id.tv_hspeed, 33);
        sViewsWithIds.put(R.id.tv_vspeed, 34);
        sViewsWithIds.put(R.id.vibration_layout, 35);
        sViewsWithIds.put(R.id.vibration_x, 36);
        sViewsWithIds.put(R.id.vibration_y, 37);
        sViewsWithIds.put(R.id.vibration_z, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Each listener field holds one OnClickListener built in the constructor, and its number
     * differs from the source id it reports (mCallback18 reports 12). Trace a view's handler
     * through the constructor and executeBindings rather than by field name.
     */
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback9;

    /**
     * mapBindings walks the root hierarchy and fills a 39-slot array: the root at 0, the tagged
     * views at 1 to 13 and the id-mapped views at 14 to 38. The private constructor then unpacks
     * that array.
     */
    public FragmentSharkXControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentSharkXControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order. An index pointing at
        // a view of another type throws ClassCastException, and one pointing at a view of the same
        // type quietly binds the wrong widget.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[3]
            , (com.dranerio.telrolio.module.drone.widgets.DiffuseView) bindings[28]
            , (com.ruffian.library.widget.RLinearLayout) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (com.dranerio.telrolio.module.drone.widgets.instrument.AttitudeInstrumentView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (com.dranerio.telrolio.module.drone.widgets.MarqureeTextView) bindings[2]
            , (android.widget.TextView) bindings[34]
            , (com.dranerio.telrolio.module.drone.widgets.DiffuseView) bindings[27]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[21]
            , (com.ruffian.library.widget.RTextView) bindings[29]
            , (android.widget.ImageView) bindings[17]
            );
        // Clears the binding tags that mapBindings used to find these views, leaving each view's
        // tag free for other use. The root gets the same treatment once it is read from slot 0.
        this.btnHover.setTag(null);
        this.btnLand.setTag(null);
        this.btnMission.setTag(null);
        this.btnRtl.setTag(null);
        this.btnSetting.setTag(null);
        this.btnTakeoff.setTag(null);
        this.btnTank.setTag(null);
        this.btnlog.setTag(null);
        this.gpsAbnormal.setTag(null);
        this.imgFlip.setTag(null);
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        this.signPosition.setTag(null);
        this.tvQuit.setTag(null);
        this.tvSharkXState.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on that view returns
        // this instance instead of building a new one.
        setRootTag(root);
        // listeners
        mCallback18 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 12);
        // Each source id is the key that _internalCallbackOnClick switches on. The listener
        // forwards its id with every tap, so the ids 1 to 13 must stay distinct.
        mCallback14 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 8);
        mCallback8 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 9);
        mCallback16 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 5);
        mCallback20 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 10);
        mCallback19 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 6);
        mCallback15 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 2);
        mCallback17 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 13);
        mCallback4 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 11);
        mCallback9 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 7);
        // Schedules the first binding pass, which attaches the listeners built above.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x4 alone rather than adding it in. 0x4 is the bit executeBindings
     * checks before attaching listeners, and requestRebind schedules that pass. On the
     * constructor's call, this overwrites the all-ones start value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag bit is set. That includes 0x2 from setClick, even though
     * executeBindings does no view work for that bit.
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
     * Routes a variable by id to its typed setter and returns false for any other id. An object of
     * the wrong type for id 1 or 2 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 2 = vm, 1 = click
        if (2 == variableId) {
            setVm((com.dranerio.telrolio.module.drone.sharkx.viewmodel.ControlViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.dranerio.telrolio.module.drone.sharkx.basic.ControlFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the view model. It sets no dirty flag and sends no change notification, so
     * nothing in this layout refreshes when the view model changes.
     */
    @Override
    public void setVm(@Nullable com.dranerio.telrolio.module.drone.sharkx.viewmodel.ControlViewModel Vm) {
        this.mVm = Vm;
    }
    /**
     * Sets the click flag, notifies observers of property 1 and asks for a rebind. The listeners
     * need no reattaching because each tap reads mClick at that moment, so passing null simply
     * makes taps do nothing.
     */
    @Override
    public void setClick(@Nullable com.dranerio.telrolio.module.drone.sharkx.basic.ControlFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Takes and clears the flags under the lock, so a flag set by setClick while this pass runs is
     * kept for the next pass. Views change only when 0x4 is among the taken flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dranerio.telrolio.module.drone.sharkx.basic.ControlFragment.ClickProxy click = mClick;
        // Entered on the first pass and after each invalidateAll. A pass caused only by setClick
        // (0x2) skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            // Each view gets the listener whose source id selects its action. For example,
            // btnHover gets mCallback4, which was built with id 11, and case 11 calls toHover.
            this.btnHover.setOnClickListener(mCallback4);
            this.btnLand.setOnClickListener(mCallback6);
            this.btnMission.setOnClickListener(mCallback19);
            this.btnRtl.setOnClickListener(mCallback5);
            this.btnSetting.setOnClickListener(mCallback20);
            this.btnTakeoff.setOnClickListener(mCallback18);
            this.btnTank.setOnClickListener(mCallback9);
            this.btnlog.setOnClickListener(mCallback8);
            this.gpsAbnormal.setOnClickListener(mCallback16);
            this.imgFlip.setOnClickListener(mCallback17);
            this.signPosition.setOnClickListener(mCallback14);
            this.tvQuit.setOnClickListener(mCallback2);
            this.tvSharkXState.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.dranerio.telrolio.module.drone.sharkx.basic.ControlFragment.ClickProxy click = mClick;

        // Dispatches on the listener's source id, and an id with no case does nothing. Every case
        // checks the local copy for null and calls through that same reference, so a proxy cleared
        // before the tap is never called.
        switch(sourceId) {
            // Id 12 comes from btnTakeoff through mCallback18.
            case 12: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.toTakeOff();
                }
                break;
            }
            // Id 8 comes from signPosition through mCallback14.
            case 8: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.toSignPosition();
                }
                break;
            }
            // Id 3 comes from btnlog through mCallback8.
            case 3: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.toLog();
                }
                break;
            }
            // Id 1 comes from tvQuit through mCallback2.
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.quit();
                }
                break;
            }
            // Id 9 comes from btnRtl through mCallback5.
            case 9: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.toRtl();
                }
                break;
            }
            // Id 5 comes from gpsAbnormal through mCallback16.
            case 5: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.showGpsAbnormalDialog();
                }
                break;
            }
            // Id 4 comes from btnSetting through mCallback20.
            case 4: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.toSetting();
                }
                break;
            }
            // Id 10 comes from btnLand through mCallback6.
            case 10: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.toLand();
                }
                break;
            }
            // Id 6 comes from btnMission through mCallback19.
            case 6: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.toMission();
                }
                break;
            }
            // Id 2 comes from tvSharkXState through mCallback15.
            case 2: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.showSharkXState();
                }
                break;
            }
            // Id 13 comes from imgFlip through mCallback17.
            case 13: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.toFlip();
                }
                break;
            }
            // Id 11 comes from btnHover through mCallback4.
            case 11: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.toHover();
                }
                break;
            }
            // Id 7 comes from btnTank through mCallback9.
            case 7: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.toTank();
                }
                break;
            }
        }
    }

    /**
     * No observable fields are tracked, since the superclass was given a local field count of 0.
     * Every field change report is therefore declined.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
