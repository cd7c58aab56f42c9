/*
 * Implements the device log binding by locating the layout's views into a seven-slot array and
 * tracking pending work in a dirty-flag word guarded by synchronized(this). Bit 0x2 means a full
 * invalidation, and executeBindings attaches the two click listeners only when that bit is set.
 * Bit 0x1 is set by setClick. Each click goes through a generated OnClickListener that carries a
 * source id back to _internalCallbackOnClick. That method reads mClick at click time, so swapping
 * the proxy takes effect without re-wiring the listeners.
 */
package com.dranerio.telrolio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.generated.callback.OnClickListener;

public class ActivityDeviceLogBindingImpl extends ActivityDeviceLogBinding implements com.dranerio.telrolio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views that have ids but no binding expressions, mapped to array slots 3 to 6.
        // Slots 0 to 2 (the root, tvQuit and upload) are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.status_layout, 4);
        sViewsWithIds.put(R.id.status_img, 5);
        sViewsWithIds.put(R.id.status_content, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback22;

    public ActivityDeviceLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the total slot count, covering indices 0 to 6. It must match the highest index
        // used below plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. Each cast index
        // must match the slot assigned in sViewsWithIds or by tag, for example slot 1 is the quit
        // Button and slot 2 is the upload view.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[1]
            , (com.ruffian.library.widget.RTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, so they no longer carry
        // binding markers.
        this.mboundView0.setTag(null);
        this.tvQuit.setTag(null);
        this.upload.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 2);
        mCallback22 = new OnClickListener(this, 1);
        // Sets flag 0x2 so that the first executeBindings pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending bits with the
                // full-invalidation bit. That is enough because executeBindings only checks 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, whether it is 0x1 from setClick or 0x2 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the click proxy. Any other id is ignored and returns false, telling the
        // caller the variable does not belong to this layout.
        if (1 == variableId) {
            setClick((com.dranerio.telrolio.module.drone.log.DeviceLogActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.dranerio.telrolio.module.drone.log.DeviceLogActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marks the click variable dirty. No listener swap is needed because the callbacks
            // look up mClick each time a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding has no observable fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. Changes that arrive during this
            // pass set new bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dranerio.telrolio.module.drone.log.DeviceLogActivity.ClickProxy click = mClick;
        // Listeners are attached only on full invalidation. After construction the flags are 0x2,
        // and 0x2 & 0x2 is nonzero, so the listeners are attached. After a plain setClick the
        // flags are 0x1, 0x1 & 0x2 is 0, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvQuit.setOnClickListener(mCallback22);
            this.upload.setOnClickListener(mCallback23);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId comes from the OnClickListener instances built in the constructor with ids 1
        // and 2.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.dranerio.telrolio.module.drone.log.DeviceLogActivity.ClickProxy click = mClick;

                // A click that arrives before setClick, or after the proxy is set to null, does
                // nothing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.downLoad();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // click
                com.dranerio.telrolio.module.drone.log.DeviceLogActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                // Same null guard as the upload case. A missing proxy makes the quit button inert.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.quit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
