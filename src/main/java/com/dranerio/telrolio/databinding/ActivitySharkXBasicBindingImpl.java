/*
 * Concrete binding for activity_shark_x_basic. The constructor walks the inflated tree once
 * through mapBindings into a four-slot array: slot 0 is the outer ConstraintLayout, and slots 1 to
 * 3 come from sViewsWithIds. It passes the three FrameLayouts up to the base class. mDirtyFlags,
 * guarded by this object's monitor, records pending work. invalidateAll sets it and requests a
 * rebind, and executeBindings clears it without touching any view, since no view expression reads
 * vm.
 */
package com.dranerio.telrolio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dranerio.telrolio.R;

public class ActivitySharkXBasicBindingImpl extends ActivitySharkXBasicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to array slots for mapBindings. For example, map_layout gets slot 1, so
        // bindings[1] becomes mapLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_layout, 1);
        sViewsWithIds.put(R.id.control_layout, 2);
        sViewsWithIds.put(R.id.rootView, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySharkXBasicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root in slot 0 plus the three IDs mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySharkXBasicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // controlLayout takes slot 2, mapLayout slot 1 and rootView slot 3, matching the put calls
        // in the static block, not the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout root carried, so that it no longer marks an unbound view.
        this.mboundView0.setTag(null);
        // Records this binding on the root view for later lookup of the binding from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // 2 is the binding variable id of "vm"
        if (2 == variableId) {
            setVm((com.dranerio.telrolio.module.drone.sharkx.viewmodel.SharkXViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dranerio.telrolio.module.drone.sharkx.viewmodel.SharkXViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are tracked (count 0), so a field change never marks the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags: vm feeds no view here, so there is nothing to write.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the initializer runs right after super returns, and invalidateAll
     * in the constructor then overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
