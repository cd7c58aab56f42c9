/*
 * Implements the point manager binding. It maps six views from the inflated tree, wires three
 * generated click listeners to three views without ids, and routes their clicks to the click
 * proxy's quit, cancel and deletePoint. State lives in mDirtyFlags, guarded by synchronized(this):
 * invalidateAll sets bit 0x4 and setClick sets 0x2, each followed by a rebind request.
 * executeBindings clears all bits and attaches the listeners only when 0x4 was set. Each listener
 * reads mClick when the click happens, so replacing the proxy later needs no new listener.
 */
package com.dranerio.telrolio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.catchx.pro.PointManagerFragment;
import com.dranerio.telrolio.module.drone.catchx.viewmodel.PointManagerViewModel;

public class FragmentPointManagerBindingImpl extends FragmentPointManagerBinding implements com.dranerio.telrolio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 and 5 of the bindings array hold the two views with ids; slots 0 to 3 hold the
        // root and the three views that carry binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 4);
        sViewsWithIds.put(R.id.point_count, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ruffian.library.widget.RTextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    public FragmentPointManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree into an array of six slots, matching the indices the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPointManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mapbox.mapboxsdk.maps.MapView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag string the layout placed on each bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ruffian.library.widget.RTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so the existing binding can be found again from
        // that root.
        setRootTag(root);
        // listeners
        mCallback74 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 3);
        mCallback72 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 1);
        mCallback73 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 outright rather than ORing; executeBindings acts only on this bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from setClick, even though only 0x4
            // changes views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 selects the view model and 1 the click proxy; any other id returns false,
        // telling the caller this layout has no such variable.
        if (2 == variableId) {
            setVm((com.dranerio.telrolio.module.drone.catchx.viewmodel.PointManagerViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.dranerio.telrolio.module.drone.catchx.pro.PointManagerFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PointManagerViewModel Vm) {
        // Only stores the view model: no dirty bit, property notification or rebind follows.
        this.mVm = Vm;
    }
    @Override
    public void setClick(@Nullable PointManagerFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 is the same id setVariable maps to the click proxy, so observers of this
        // binding learn that click changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running concurrently sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dranerio.telrolio.module.drone.catchx.pro.PointManagerFragment.ClickProxy click = mClick;
        // Only 0x4, set by invalidateAll, attaches the listeners. A pass triggered by setClick
        // alone (flags 0x2) changes no view, because the listeners already read mClick at click
        // time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback72);
            this.mboundView2.setOnClickListener(mCallback73);
            this.mboundView3.setOnClickListener(mCallback74);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean clickNotNull = false;
        // mClick is read once into a local, so a concurrent setClick cannot swap it between the
        // null check and the call.
        com.dranerio.telrolio.module.drone.catchx.pro.PointManagerFragment.ClickProxy click = mClick;


        // For example, a tap on mboundView2 arrives through mCallback73 with sourceId 2 and calls
        // cancel; with no proxy set, the tap does nothing.
        switch(sourceId) {
            case 1: {
                clickNotNull = click != null;
                if (clickNotNull) {
                    click.quit();
                }
                break;
            }
            case 2: {
                clickNotNull = click != null;
                if (clickNotNull) {
                    click.cancel();
                }
                break;
            }
            case 3: {
                clickNotNull = click != null;
                if (clickNotNull) {
                    click.deletePoint();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to handle.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
