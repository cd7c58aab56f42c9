/*
 * Implements the activity_sharkx_plus binding. It maps the inflated tree into eight slots and
 * passes them to the base constructor. It then tracks pending work in a bit set guarded by the
 * instance lock and applies that work in executeBindings. The only bound behavior is a single
 * click listener on smallLayout. That listener forwards each click to changeViewMode on the
 * ClickProxy current at click time. setVariable routes variable ids to the vm and click setters;
 * only the click setter marks the binding dirty and requests a rebind.
 */
package com.dranerio.telrolio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.generated.callback.OnClickListener;

public class ActivitySharkxPlusBindingImpl extends ActivitySharkxPlusBinding implements com.dranerio.telrolio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes for views found by id. Slots 0, the root, and 1, smallLayout,
     * are absent here; they are found through the layout's binding tags, and the constructor
     * clears those two tags afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group_layout, 2);
        sViewsWithIds.put(R.id.map_layout, 3);
        sViewsWithIds.put(R.id.display_layout, 4);
        sViewsWithIds.put(R.id.control_layout, 5);
        sViewsWithIds.put(R.id.setting_layout, 6);
        sViewsWithIds.put(R.id.rootView, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;
    // listeners
    private final View.OnClickListener mCallback1;

    public ActivitySharkxPlusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, covering indexes 0 through 7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySharkxPlusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. Control is slot 5, display 4, group 2, map 3,
        // rootView 7, setting 6 and small 1. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.smallLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Assigning it rather than OR-ing it replaces any
                // other pending bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 maps to vm and 1 to click. Any other id returns false, so the caller can
        // tell the variable does not belong to this layout.
        if (2 == variableId) {
            setVm((com.dranerio.telrolio.module.drone.sharkx.viewmodel.SharkXPlusViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.dranerio.telrolio.module.drone.sharkx.plus.SharkXPlusActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dranerio.telrolio.module.drone.sharkx.viewmodel.SharkXPlusViewModel Vm) {
        // Only stores the reference: it sets no dirty bit, sends no notification and requests no
        // rebind.
        this.mVm = Vm;
    }
    @Override
    public void setClick(@Nullable com.dranerio.telrolio.module.drone.sharkx.plus.SharkXPlusActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x2 marks click as changed. executeBindings tests only 0x4, yet a new proxy still
            // takes effect because the callback reads mClick on every click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and clears the bits under the lock, so changes made during this
            // pass set fresh bits for the next one.
            mDirtyFlags = 0;
        }
        com.dranerio.telrolio.module.drone.sharkx.plus.SharkXPlusActivity.ClickProxy click = mClick;
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full rebind, such as the one scheduled by the constructor's
            // invalidateAll.
            this.smallLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked since 1 is the only callback id; when no proxy has been set, the
        // click does nothing.
        com.dranerio.telrolio.module.drone.sharkx.plus.SharkXPlusActivity.ClickProxy click = mClick;
        boolean clickJavaLangObjectNull = false;
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.changeViewMode();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
