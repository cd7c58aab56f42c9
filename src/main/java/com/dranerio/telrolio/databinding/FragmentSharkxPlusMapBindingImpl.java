/*
 * Wires the two tappable text views of the map screen to a MapFragment.ClickProxy stored in
 * mClick. The constructor maps four views, builds listeners with source ids 1 and 2, and calls
 * invalidateAll. executeBindings then attaches the listeners, and taps return through
 * _internalCallbackOnClick, which reads mClick at tap time. The dirty flags are read and written
 * under the instance lock by invalidateAll, setClick, hasPendingBindings and executeBindings.
 */
package com.dranerio.telrolio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dranerio.telrolio.R;

public class FragmentSharkxPlusMapBindingImpl extends FragmentSharkxPlusMapBinding implements com.dranerio.telrolio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only mapView is located by id, in slot 3. Slot 0 is the root, and slots 1 and 2 come
        // from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback25;
    /**
     * mCallback24 carries source id 1 (tvChooseMap) and mCallback25 carries id 2 (tvLocation). The
     * id decides which proxy method runs.
     */
    private final android.view.View.OnClickListener mCallback24;

    public FragmentSharkxPlusMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the indexes 0 to 3 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSharkxPlusMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mapbox.mapboxsdk.maps.MapView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is kept only so that its binding tag can be cleared. Clearing the tags frees
        // View.getTag on these views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChooseMap.setTag(null);
        this.tvLocation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 1);
        // Called after both listeners exist, so the scheduled pass attaches non-null listeners.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4, the only bit that executeBindings checks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (2 == variableId) {
            setVm((com.dranerio.telrolio.module.drone.sharkx.viewmodel.MapViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.dranerio.telrolio.module.drone.sharkx.plus.MapFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dranerio.telrolio.module.drone.sharkx.viewmodel.MapViewModel Vm) {
        this.mVm = Vm;
    }
    /**
     * Bit 0x2 triggers a rebind that attaches nothing. A new proxy still works because the
     * handlers read mClick on each tap.
     */
    @Override
    public void setClick(@Nullable com.dranerio.telrolio.module.drone.sharkx.plus.MapFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dranerio.telrolio.module.drone.sharkx.plus.MapFragment.ClickProxy click = mClick;
        // Runs once after invalidateAll and attaches both listeners. A pass caused only by
        // setClick skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
                this.tvChooseMap.setOnClickListener(mCallback24);
                this.tvLocation.setOnClickListener(mCallback25);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // A tap on tvLocation arrives as id 2 and calls toMyLocation. Id 1, from tvChooseMap,
            // calls toChooseMapStyle. The order of the cases does not matter, and a null proxy
            // makes the tap a no-op.
            case 2: {
                boolean clickProxy_toMyLocationJavaLangObjectNull = false;
                com.dranerio.telrolio.module.drone.sharkx.plus.MapFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                clickProxy_toMyLocationJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxy_toMyLocationJavaLangObjectNull) {
                    clickProxy.toMyLocation();
                }
                break;
            }
            case 1: {
                boolean clickProxy_toChooseMapStyleJavaLangObjectNull = false;
                com.dranerio.telrolio.module.drone.sharkx.plus.MapFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                clickProxy_toChooseMapStyleJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxy_toChooseMapStyleJavaLangObjectNull) {
                    clickProxy.toChooseMapStyle();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
