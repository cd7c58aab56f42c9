/*
 * Supplies the concrete binding for the control layout. The static table below maps each view id
 * to a slot index, and mapBindings fills a thirteen-slot array from the view tree. The constructor
 * hands slots 1 to 12 to the parent class, while slot 0 holds the root ScrollView. No variables or
 * observable fields are bound, so a rebind only clears a single dirty flag.
 */
package com.dranerio.telrolio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dranerio.telrolio.R;

public class FragmentSetCatchxControlBindingImpl extends FragmentSetCatchxControlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indices read in the private constructor; for example,
        // R.id.btnSwitchMode is stored in slot 8, which is cast to Switch and becomes
        // btnSwitchMode.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lin_ruler, 1);
        sViewsWithIds.put(R.id.sb_regionrow_width, 2);
        sViewsWithIds.put(R.id.tv_regionrow_width, 3);
        sViewsWithIds.put(R.id.sb_caststoptime, 4);
        sViewsWithIds.put(R.id.tv_caststoptime, 5);
        sViewsWithIds.put(R.id.sb_mulpstoptime, 6);
        sViewsWithIds.put(R.id.tv_mulpstoptime, 7);
        sViewsWithIds.put(R.id.btnSwitchMode, 8);
        sViewsWithIds.put(R.id.tv_setting_learner_show, 9);
        sViewsWithIds.put(R.id.tv_safe_distance_instructions, 10);
        sViewsWithIds.put(R.id.sb_safe_distance, 11);
        sViewsWithIds.put(R.id.tv_safe_distance, 12);
    }
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    public FragmentSetCatchxControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen is the array size: index 0 for the root plus the twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSetCatchxControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the local field count, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view;
        // invalidateAll then schedules the first pass.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks the binding dirty, so hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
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
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the dirty flags, since this binding evaluates nothing else.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces this with 0x1; every
     * read and write of the flags is synchronized on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
