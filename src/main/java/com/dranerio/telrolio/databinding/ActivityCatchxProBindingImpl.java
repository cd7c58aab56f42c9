/*
 * Concrete binding for the pro screen. The constructor maps the inflated tree into seven slots,
 * passes them to the parent's fields, creates one click callback and marks everything dirty.
 * setClick stores the handler and requests a rebind. executeBindings attaches the callback to
 * smallLayout only when the full-invalidate flag is set. A click then calls clickSwitchWindow on
 * whichever handler is current at that moment.
 */
package com.dranerio.telrolio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranerio.telrolio.R;

public class ActivityCatchxProBindingImpl extends ActivityCatchxProBinding implements com.dranerio.telrolio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 2 through 6 of the bindings array. Slot 0 is the root, and slot 1
        // is smallLayout, which is not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group_layout, 2);
        sViewsWithIds.put(R.id.map_layout, 3);
        sViewsWithIds.put(R.id.control_layout, 4);
        sViewsWithIds.put(R.id.sonar_layout, 5);
        sViewsWithIds.put(R.id.setting_layout, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback75;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityCatchxProBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots match indices 0 through 6 read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCatchxProBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: controlLayout is slot
        // 4, groupLayout 2, mapLayout 3, settingLayout 6, smallLayout 1 and sonarLayout 5. A local
        // field count of 0 means no observable fields are tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the mapped root and smallLayout are cleared once mapping has used them.
        this.mboundView0.setTag(null);
        this.smallLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback75 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 1);
        // invalidateAll sets flag 0x2, so the first executeBindings pass attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 bit. That loses nothing here, because
                // executeBindings only tests 0x2.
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
        // Only variable id 1 is accepted. Any other id returns false, so the caller can tell the
        // variable is not part of this layout.
        if (1 == variableId) {
            setClick((com.dranerio.telrolio.module.drone.catchx.pro.CatchXProActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.dranerio.telrolio.module.drone.catchx.pro.CatchXProActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // setClick sets only 0x1, which executeBindings never tests, so a new handler does not
            // re-attach the listener. The callback reads mClick when the click happens instead.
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
            // Flags are copied and cleared under the lock, so a setClick arriving during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dranerio.telrolio.module.drone.catchx.pro.CatchXProActivity.ClickProxy click = mClick;
        if ((dirtyFlags & 0x2L) != 0) {

            this.smallLayout.setOnClickListener(mCallback75);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.dranerio.telrolio.module.drone.catchx.pro.CatchXProActivity.ClickProxy click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        // With no handler set, a click on smallLayout does nothing.
        if (clickJavaLangObjectNull) {


            click.clickSwitchWindow();
        }
    }
}
