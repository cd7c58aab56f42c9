/*
 * Connects the control-screen layout to a click proxy. The constructor collects the layout's views
 * into a 46-slot array, hands them to the superclass, builds eleven click listeners with source
 * ids 1 to 11 and marks everything dirty. The first executeBindings pass attaches those listeners
 * to eleven views. Each click then comes back through _internalCallbackOnClick, which picks the
 * proxy method by source id. The proxy is read from mClick only at click time, so setClick can
 * replace or clear it without re-attaching listeners; mDirtyFlags, guarded by synchronized(this),
 * is the state the setters, invalidateAll and executeBindings share.
 */
package com.dranerio.telrolio.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.generated.callback.OnClickListener;
import com.dranerio.telrolio.module.drone.catchx.pro.ControlFragment;
import com.dranerio.telrolio.module.drone.catchx.viewmodel.ControlViewModel;
import com.dranerio.telrolio.module.drone.widgets.VerticalColorSeekBar;

public class FragmentCatchxProControlBindingImpl extends FragmentCatchxProControlBinding implements OnClickListener.Listener {

    /**
     * Null because this layout has no included binding layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 12 to 45 of the bindings array. Slots 0 to 11 are left for the
        // root and the other views whose tags the constructor clears, twelve in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_layout, 12);
        sViewsWithIds.put(R.id.state_layout, 13);
        sViewsWithIds.put(R.id.tvQuit, 14);
        sViewsWithIds.put(R.id.tvShipState, 15);
        sViewsWithIds.put(R.id.imgConnect, 16);
        sViewsWithIds.put(R.id.tvSatellite, 17);
        sViewsWithIds.put(R.id.tvBatteryPercent, 18);
        sViewsWithIds.put(R.id.shipspeed, 19);
        sViewsWithIds.put(R.id.distance, 20);
        sViewsWithIds.put(R.id.lin_line1, 21);
        sViewsWithIds.put(R.id.lin_line2, 22);
        sViewsWithIds.put(R.id.left_control_layout, 23);
        sViewsWithIds.put(R.id.cb_mission, 24);
        sViewsWithIds.put(R.id.cb_sonar, 25);
        sViewsWithIds.put(R.id.cb_manualCast, 26);
        sViewsWithIds.put(R.id.cb_switchlight, 27);
        sViewsWithIds.put(R.id.cb_switchSonar, 28);
        sViewsWithIds.put(R.id.right_control_layout, 29);
        sViewsWithIds.put(R.id.sonarColorSeekBar, 30);
        sViewsWithIds.put(R.id.cb_point, 31);
        sViewsWithIds.put(R.id.contour, 32);
        sViewsWithIds.put(R.id.scale_layout, 33);
        sViewsWithIds.put(R.id.tv_soanr_mid_deep, 34);
        sViewsWithIds.put(R.id.tv_soanr_max_deep, 35);
        sViewsWithIds.put(R.id.lin_start, 36);
        sViewsWithIds.put(R.id.image_home_marker, 37);
        sViewsWithIds.put(R.id.mappointtarget, 38);
        sViewsWithIds.put(R.id.bottom_state, 39);
        sViewsWithIds.put(R.id.tv_state_hook, 40);
        sViewsWithIds.put(R.id.tv_state_nest1, 41);
        sViewsWithIds.put(R.id.tv_state_nest2, 42);
        sViewsWithIds.put(R.id.settframe, 43);
        sViewsWithIds.put(R.id.rl_bg_alpha, 44);
        sViewsWithIds.put(R.id.lottie_task_setHome, 45);
    }
    /**
     * Bit set of pending rebind work: 0x2 means the click proxy changed and 0x4 means everything
     * must be rebound. The starting value -1L sets every bit, but the constructor's invalidateAll
     * call replaces it with 0x4 before any binding runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * The layout root from slot 0, kept here because the superclass constructor receives no
     * reference to it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The FrameLayout from slot 1; its click is routed to clickQuit through source id 1.
     */
    @NonNull
    private final FrameLayout mboundView1;
    /**
     * One listener per clickable view, and each field's suffix is its source id plus ten. For
     * example, mCallback15 carries id 5 and ends in clickMarkPoint.
     */
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback18;

    /**
     * Binds an already inflated root: mapBindings walks the view tree and fills a 46-entry array,
     * one slot per indexed view, before the private constructor unpacks it.
     */
    public FragmentCatchxProControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the superclass field expects. A slot holding a view of
     * another type fails here with ClassCastException.
     */
    private FragmentCatchxProControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[39]
            , (TextView) bindings[3]
            , (Button) bindings[7]
            , (Button) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (Button) bindings[8]
            , (CheckBox) bindings[26]
            , (Button) bindings[5]
            , (CheckBox) bindings[24]
            , (CheckBox) bindings[31]
            , (CheckBox) bindings[25]
            , (CheckBox) bindings[28]
            , (CheckBox) bindings[27]
            , (CheckBox) bindings[32]
            , (TextView) bindings[20]
            , (ImageView) bindings[2]
            , (ImageView) bindings[37]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[23]
            , (View) bindings[21]
            , (View) bindings[22]
            , (CardView) bindings[36]
            , (LottieAnimationView) bindings[45]
            , (ImageView) bindings[38]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[29]
            , (RelativeLayout) bindings[44]
            , (LinearLayout) bindings[33]
            , (FrameLayout) bindings[43]
            , (TextView) bindings[19]
            , (VerticalColorSeekBar) bindings[30]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[18]
            , (TextView) bindings[14]
            , (ImageView) bindings[11]
            , (TextView) bindings[17]
            , (TextView) bindings[15]
            , (TextView) bindings[35]
            , (TextView) bindings[34]
            , (ImageView) bindings[40]
            , (ImageView) bindings[41]
            , (ImageView) bindings[42]
            );
        // Clears each bound view's tag once the views have been collected, leaving the tag free
        // for other use.
        this.btnLog.setTag(null);
        this.btnReturn.setTag(null);
        this.btnSethome.setTag(null);
        this.btnSetting.setTag(null);
        this.btnStart.setTag(null);
        this.btnStop.setTag(null);
        this.cbMarkPoint.setTag(null);
        this.ekfInfo.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pointManager.setTag(null);
        this.tvReset.setTag(null);
        // Stores this binding on the root view so that a later lookup from the root returns this
        // same instance.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 5);
        mCallback11 = new OnClickListener(this, 1);
        mCallback19 = new OnClickListener(this, 9);
        mCallback16 = new OnClickListener(this, 6);
        mCallback12 = new OnClickListener(this, 2);
        mCallback17 = new OnClickListener(this, 7);
        mCallback13 = new OnClickListener(this, 3);
        mCallback21 = new OnClickListener(this, 11);
        mCallback20 = new OnClickListener(this, 10);
        mCallback14 = new OnClickListener(this, 4);
        mCallback18 = new OnClickListener(this, 8);
        // Runs last so the first binding pass finds every listener field assigned. It sets flag
        // 0x4, the only bit that makes executeBindings attach them.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x4 rather than OR-ing it in, because 0x4 already covers all
     * the work executeBindings does; then it schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including a lone 0x2 left by setClick.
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
     * Dispatches by variable id: 2 sets the view model, 1 sets the click proxy, and any other id
     * returns false to signal that this layout has no such variable. A value of the wrong type
     * fails the cast with ClassCastException, while null passes and clears the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setVm((ControlViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((ControlFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the view model: it sets no dirty bit, requests no rebind, and executeBindings
     * reads nothing from it.
     */
    @Override
    public void setVm(@Nullable ControlViewModel Vm) {
        this.mVm = Vm;
    }
    /**
     * Stores the proxy, marks bit 0x2, notifies observers of property id 1 (the same id
     * setVariable maps to click) and requests a rebind. The listeners need no change because each
     * click rereads mClick, so a new proxy takes effect on the next tap.
     */
    @Override
    public void setClick(@Nullable ControlFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * The superclass was given a local field count of 0, so no observable field is tracked and no
     * field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so any change made while the pass runs sets
     * fresh bits for a later rebind instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ControlFragment.ClickProxy Click = mClick;
        // Only a full invalidation attaches listeners. For example, construction leaves 0x4, so
        // the first pass attaches all eleven; a later setClick leaves 0x2, and since 0x2 & 0x4 is
        // 0, that pass skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnLog.setOnClickListener(mCallback13);
            this.btnReturn.setOnClickListener(mCallback17);
            this.btnSethome.setOnClickListener(mCallback19);
            this.btnSetting.setOnClickListener(mCallback14);
            this.btnStart.setOnClickListener(mCallback20);
            this.btnStop.setOnClickListener(mCallback18);
            this.cbMarkPoint.setOnClickListener(mCallback15);
            this.ekfInfo.setOnClickListener(mCallback12);
            this.mboundView1.setOnClickListener(mCallback11);
            this.pointManager.setOnClickListener(mCallback16);
            this.tvReset.setOnClickListener(mCallback21);
        }
    }

    /**
     * Receives every click from the eleven listeners and maps the source id to a proxy method. For
     * example, id 10 (btnStart) calls clickStartMission and id 11 (tvReset) calls resetNestHook;
     * an id outside 1 to 11 matches no case and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ControlFragment.ClickProxy Click = mClick;
                // With no proxy set, whether before setClick or after it was cleared, the tap is a
                // no-op instead of a NullPointerException.
                if (Click != null) {
                    Click.clickQuit();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                ControlFragment.ClickProxy Click = mClick;
                if (Click != null) {
                    Click.clickMarkPoint();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                ControlFragment.ClickProxy Click = mClick;
                if (Click != null) {
                    Click.clickSetHome();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                ControlFragment.ClickProxy Click = mClick;
                if (Click != null) {
                    Click.toPointManager();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ControlFragment.ClickProxy Click = mClick;
                if (Click != null) {
                    Click.showEkfInfo();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                ControlFragment.ClickProxy Click = mClick;
                if (Click != null) {
                    Click.clickReturn();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ControlFragment.ClickProxy Click = mClick;
                if (Click != null) {
                    Click.toLog();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                ControlFragment.ClickProxy Click = mClick;
                if (Click != null) {
                    Click.resetNestHook();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                ControlFragment.ClickProxy Click = mClick;
                if (Click != null) {
                    Click.clickStartMission();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                ControlFragment.ClickProxy Click = mClick;
                if (Click != null) {
                    Click.toSetting();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                ControlFragment.ClickProxy Click = mClick;
                if (Click != null) {
                    Click.clickStop();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
