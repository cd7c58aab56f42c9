/*
 * Implements the ebait-fish binding. The constructor has mapBindings collect the layout's nineteen
 * views into an array, hands seventeen of them to the base class, keeps the root ConstraintLayout
 * and one RTextView itself, and creates a click callback. Pending work is tracked in mDirtyFlags,
 * where bit 0x4 means everything must be rebound and bit 0x2 means the click proxy changed.
 * Setters raise bits and request a rebind, and executeBindings later snapshots and clears them.
 * The only binding performed attaches the callback to the RTextView, and that callback forwards a
 * click to the current click proxy's quit method.
 */
package com.dranerio.telrolio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranerio.telrolio.R;

public class ActivityEbaitFishBindingImpl extends ActivityEbaitFishBinding implements com.dranerio.telrolio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1, the root and
        // mboundView1, have no entry here, and 19 slots are allocated in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.light_bg, 2);
        sViewsWithIds.put(R.id.electricity, 3);
        sViewsWithIds.put(R.id.wifi_name, 4);
        sViewsWithIds.put(R.id.connect_status, 5);
        sViewsWithIds.put(R.id.fl_control, 6);
        sViewsWithIds.put(R.id.rl_control, 7);
        sViewsWithIds.put(R.id.shock_status, 8);
        sViewsWithIds.put(R.id.rg_shock, 9);
        sViewsWithIds.put(R.id.shock_off, 10);
        sViewsWithIds.put(R.id.shock_low, 11);
        sViewsWithIds.put(R.id.shock_middle, 12);
        sViewsWithIds.put(R.id.shock_high, 13);
        sViewsWithIds.put(R.id.light_status, 14);
        sViewsWithIds.put(R.id.rg_light, 15);
        sViewsWithIds.put(R.id.light_off, 16);
        sViewsWithIds.put(R.id.light_blue, 17);
        sViewsWithIds.put(R.id.light_green, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final com.ruffian.library.widget.RTextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityEbaitFishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 19-element array using sViewsWithIds,
        // so each index below matches the put calls in the static block; for example,
        // R.id.connect_status at index 5 feeds connectStatus.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityEbaitFishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because no observable field is watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.ruffian.library.widget.RRadioButton) bindings[17]
            , (com.ruffian.library.widget.RRadioButton) bindings[18]
            , (com.ruffian.library.widget.RRadioButton) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RadioGroup) bindings[15]
            , (android.widget.RadioGroup) bindings[9]
            , (com.ruffian.library.widget.RLinearLayout) bindings[7]
            , (com.ruffian.library.widget.RRadioButton) bindings[13]
            , (com.ruffian.library.widget.RRadioButton) bindings[11]
            , (com.ruffian.library.widget.RRadioButton) bindings[12]
            , (com.ruffian.library.widget.RRadioButton) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the two views without ids are cleared once mapping has found them, and
        // setRootTag then marks the root so the binding can be recovered from it.
        this.constraintLayout.setTag(null);
        this.mboundView1 = (com.ruffian.library.widget.RTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer has set every flag bit, replacing them with 0x4 alone
        // and scheduling the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any narrower pending bits are folded into the
                // full rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from setClick, even though
            // executeBindings acts only on 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 selects the view model and id 1 the click proxy; any other id returns false so the
        // caller can tell the variable is not part of this layout.
        if (2 == variableId) {
            setVm((com.dranerio.telrolio.module.drone.ebaitfish.viewmodel.EBaitFishViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.dranerio.telrolio.module.drone.ebaitfish.ui.EBaitFishActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dranerio.telrolio.module.drone.ebaitfish.viewmodel.EBaitFishViewModel Vm) {
        // Only stores the reference: no flag is set and no rebind is requested, and
        // executeBindings never reads mVm.
        this.mVm = Vm;
    }

    @Override
    public void setClick(@Nullable com.dranerio.telrolio.module.drone.ebaitfish.ui.EBaitFishActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Set under the same lock that executeBindings uses for its snapshot, so a change
            // racing with a binding pass is kept for the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property id 1, the same id that setVariable maps to click.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can dirty the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so bits set while the views below are
        // updated survive for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dranerio.telrolio.module.drone.ebaitfish.ui.EBaitFishActivity.ClickProxy click = mClick;

        // Only a full invalidation attaches the listener; a click-only change needs no work
        // because the callback reads mClick when a click arrives. Example: setClick after the
        // first pass leaves dirtyFlags at 0x2, and this branch is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.dranerio.telrolio.module.drone.ebaitfish.ui.EBaitFishActivity.ClickProxy click = mClick;



        // mClick is read at click time, so a proxy set after binding takes effect, and clicks
        // before any proxy is set or after it is cleared to null do nothing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.quit();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
