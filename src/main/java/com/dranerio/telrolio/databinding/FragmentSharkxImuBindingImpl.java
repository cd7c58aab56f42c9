/*
 * Binds the IMU layout and routes two numbered click callbacks to a shared click proxy. The
 * constructor maps the view tree into a five-slot array, passes the close label, image, tip and
 * sampling button to the parent, creates the callbacks and marks everything dirty. On the next
 * rebind executeBindings attaches the callbacks; a click then reaches _internalCallbackOnClick,
 * which reads the current mClick and calls closeDialog or startCollection, doing nothing while the
 * proxy is null. mDirtyFlags is read and written only while synchronized on this.
 */
package com.dranerio.telrolio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.generated.callback.OnClickListener;

public class FragmentSharkxImuBindingImpl extends FragmentSharkxImuBinding implements com.dranerio.telrolio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view IDs to their slot in the bindings array: the image goes to slot 3 and the tip
        // to slot 4; slots 0 to 2 hold the root, close and sampling, whose tags the constructor
        // clears.
        sViewsWithIds.put(R.id.imu_img, 3);
        sViewsWithIds.put(R.id.imu_tip, 4);
    }
    // views
    @NonNull
    private final com.ruffian.library.widget.RConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public FragmentSharkxImuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array, slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSharkxImuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.ruffian.library.widget.RTextView) bindings[2]
            );
        // Resets the layout-supplied tags on the bound views to null; setRootTag then records this
        // binding on the root.
        this.close.setTag(null);
        this.mboundView0 = (com.ruffian.library.widget.RConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sampling.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets flag 0x4, so the first executeBindings attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x2 bit; 0x4 alone triggers the listener
                // setup, and the proxy is read at click time anyway.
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
        // Variable ID 2 maps to vm and 1 to click; any other ID returns false to tell the caller
        // this layout has no such variable.
        boolean variableSet = true;
        // 2: vm, 1: click
        if (2 == variableId) {
            setVm((com.dranerio.telrolio.module.drone.sharkx.viewmodel.ImuViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.dranerio.telrolio.module.drone.sharkx.setting.SharkXImuFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dranerio.telrolio.module.drone.sharkx.viewmodel.ImuViewModel Vm) {
        // Stores the view model without setting a dirty bit; executeBindings never reads it.
        this.mVm = Vm;
    }
    @Override
    public void setClick(@Nullable com.dranerio.telrolio.module.drone.sharkx.setting.SharkXImuFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 marks click as changed; executeBindings acts only on 0x4, so this bit just
            // keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Property ID 1 is the same ID setVariable uses for click.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected @SuppressWarnings({"unchecked", "RedundantCast", "MismatchedReadAndWriteOfArray", "MismatchedQueryAndUpdateOfCollection"})
    boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected @SuppressWarnings({"unchecked", "RedundantCast", "MismatchedReadAndWriteOfArray", "MismatchedQueryAndUpdateOfCollection"})
    void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during binding sets fresh
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dranerio.telrolio.module.drone.sharkx.setting.SharkXImuFragment.ClickProxy click = mClick;
        // Runs only after a full invalidation; for example, dirtyFlags of 0x2 from setClick alone
        // skips this block, which is harmless because the callbacks read mClick when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.close.setOnClickListener(mCallback1);
            this.sampling.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 comes from the close label, case 2 from the sampling button; any other ID is
        // ignored.
        switch(sourceId) {
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.dranerio.telrolio.module.drone.sharkx.setting.SharkXImuFragment.ClickProxy click = mClick;


                // A null proxy turns the click into a no-op instead of throwing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.closeDialog();
                }
                break;
            }
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.dranerio.telrolio.module.drone.sharkx.setting.SharkXImuFragment.ClickProxy click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.startCollection();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
