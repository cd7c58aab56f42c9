/*
 * Binds the control settings layout, which has no variables or expressions. The constructor
 * locates all twelve child views by id and passes them to the superclass, and a binding pass only
 * clears the dirty flags. Once construction ends the binding's work is done, and the fields are
 * left for the fragment to use directly.
 */
package com.dranerio.telrolio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranerio.telrolio.R;

public class FragmentSharkXSettingControlBindingImpl extends FragmentSharkXSettingControlBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every bound child view is found by id from this table, at slots 1 to 12. Slot 0 is the
        // root ScrollView, which the layout tags.
        sViewsWithIds.put(R.id.lin_learn, 1);
        sViewsWithIds.put(R.id.sbReturnHeight, 2);
        sViewsWithIds.put(R.id.tvReturnHeight, 3);
        sViewsWithIds.put(R.id.sbMissionHeight, 4);
        sViewsWithIds.put(R.id.tvMissionHeight, 5);
        sViewsWithIds.put(R.id.btnSwitchMode, 6);
        sViewsWithIds.put(R.id.sbDistance, 7);
        sViewsWithIds.put(R.id.tvDistance, 8);
        sViewsWithIds.put(R.id.tv_throwing, 9);
        sViewsWithIds.put(R.id.battery_voltage, 10);
        sViewsWithIds.put(R.id.attitude_indicator, 11);
        sViewsWithIds.put(R.id.vibration_value, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    public FragmentSharkXSettingControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots are used: the root plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSharkXSettingControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, which is why the slot numbers look
        // shuffled: attitudeIndicator is slot 11 yet comes first.
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[11]
            , (android.widget.Switch) bindings[10]
            , (android.widget.Switch) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Switch) bindings[12]
            );
        // Only the root carries a binding tag to clear.
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the only flag, and it marks a pass that has nothing to bind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true only between invalidateAll and the next executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Does no view work; clearing the flags is what makes hasPendingBindings turn false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * There are no observable fields, so change reports are always declined.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
