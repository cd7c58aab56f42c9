/*
 * Binds the map screen layout to a MapFragment.ClickProxy. The constructor gathers four views,
 * clears their tags and builds two click listeners with source ids 1 and 2. executeBindings
 * attaches those listeners on the first pass, and each tap is routed through
 * _internalCallbackOnClick to whatever proxy mClick holds then. The map view gets no listener, and
 * the view model is stored but not read.
 */
package com.dranerio.telrolio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranerio.telrolio.R;

public class FragmentSharkXMapBindingImpl extends FragmentSharkXMapBinding implements com.dranerio.telrolio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only mapView is found by id, at slot 3. Slots 1 and 2 (tvChooseMap and tvLocation) are
        // found by their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.mapView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    /**
     * mCallback20 reports id 1 and goes on tvChooseMap; mCallback21 reports id 2 and goes on
     * tvLocation.
     */
    private final android.view.View.OnClickListener mCallback20;

    public FragmentSharkXMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are used: the root plus three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSharkXMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mapbox.mapboxsdk.maps.MapView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is stored here because the superclass constructor takes no parameter for it.
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        this.tvChooseMap.setTag(null);
        this.tvLocation.setTag(null);
        // Stores this binding on the root view, so a later bind of the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback21 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which wires both listeners.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x4 alone, the bit executeBindings needs before it attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including the click bit from setClick.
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
     * Id 2 takes a MapViewModel and id 1 takes a ClickProxy. Other ids return false, and an object
     * of the wrong type fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 2 = vm, 1 = click
        if (2 == variableId) {
            setVm((com.dranerio.telrolio.module.drone.sharkx.viewmodel.MapViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.dranerio.telrolio.module.drone.sharkx.basic.MapFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model without a flag or notification, so setting it triggers no rebind.
     */
    @Override
    public void setVm(@Nullable com.dranerio.telrolio.module.drone.sharkx.viewmodel.MapViewModel Vm) {
        this.mVm = Vm;
    }
    /**
     * Notifies property 1 and requests a rebind. The listeners read mClick on each tap, so
     * swapping or clearing the proxy takes effect at once.
     */
    @Override
    public void setClick(@Nullable com.dranerio.telrolio.module.drone.sharkx.basic.MapFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Takes and clears the flags under the lock. Listeners are attached only when 0x4 was among
     * the taken flags, so a pass caused by setClick alone changes no view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dranerio.telrolio.module.drone.sharkx.basic.MapFragment.ClickProxy click = mClick;
        if ((dirtyFlags & 0x4L) != 0) {
            // For example, tapping tvChooseMap makes mCallback20 report id 1, and case 1 calls
            // toChooseMapStyle.
            this.tvChooseMap.setOnClickListener(mCallback20);
            this.tvLocation.setOnClickListener(mCallback21);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.dranerio.telrolio.module.drone.sharkx.basic.MapFragment.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        // The proxy was read into a local once, so the null check and the call use the same
        // object. A null proxy or an id with no case makes the tap do nothing.
        switch(sourceId) {
            case 2: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.toMyLocation();
                }
                break;
            }
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.toChooseMapStyle();
                }
                break;
            }
        }
    }

    /**
     * No observable fields are watched, so a field change never causes a rebind.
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
