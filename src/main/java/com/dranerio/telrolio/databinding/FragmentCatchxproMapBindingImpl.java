/*
 * Implements the map binding with one interaction: tapping the location ImageView calls
 * moveToLocation on the current click proxy. The constructor gathers three views, builds one
 * listener with source id 1 and marks everything dirty, and the first executeBindings pass
 * attaches that listener. Because the proxy is read from mClick at tap time, setClick only records
 * the change in mDirtyFlags and never re-attaches the listener.
 */
package com.dranerio.telrolio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentevex.fishing.detector.external.FishingMapView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.generated.callback.OnClickListener;
import com.dranerio.telrolio.module.drone.catchx.pro.MapFragment;

public class FragmentCatchxproMapBindingImpl extends FragmentCatchxproMapBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the map view is found by ID, in slot 2. Slot 0 holds the root and slot 1 the
        // location image, and the constructor clears the tags of both.
        sViewsWithIds.put(R.id.mapView, 2);
    }
    /**
     * 0x1 records a changed click proxy and 0x2 a full rebind; the initial -1L is overwritten by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback3;

    public FragmentCatchxproMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array holding the root, the location image and the map view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCatchxproMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (FishingMapView) bindings[2]
            );
        this.location.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Comes after the listener is built, so the first binding pass has mCallback3 to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 1 is the click proxy; any other id returns false.
        if (1 == variableId) {
            setClick((MapFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x1 and requests a rebind. executeBindings acts only on 0x2, so the new proxy takes
     * effect because the callback rereads mClick, not because the listener is replaced.
     */
    @Override
    public void setClick(@Nullable MapFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        MapFragment.ClickProxy Click = mClick;
        // Example: after construction the flags are 0x2, so the listener is attached. After
        // setClick they are 0x1, and since 0x1 & 0x2 is 0, nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.location.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        MapFragment.ClickProxy Click = mClick;
        if (Click != null) {
            Click.moveToLocation();
        }
    }
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
