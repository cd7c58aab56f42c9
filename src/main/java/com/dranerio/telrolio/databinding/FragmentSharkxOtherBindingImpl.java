/*
 * Binds the layout with the settings rows, which has no bindable variables or expressions. The
 * constructor maps the view tree into ten slots, passes nine views to the parent, keeps the
 * ScrollView root from slot 0 and marks the binding dirty. executeBindings only takes and clears
 * the dirty flags, because there is no value to push into any view.
 */
package com.dranerio.telrolio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dranerio.telrolio.R;

public class FragmentSharkxOtherBindingImpl extends FragmentSharkxOtherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each ID'd view gets its own slot, 1 to 9; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.lin_compass, 1);
        sViewsWithIds.put(R.id.tv_compass, 2);
        sViewsWithIds.put(R.id.lin_imu, 3);
        sViewsWithIds.put(R.id.tv_imu, 4);
        sViewsWithIds.put(R.id.lin_qa, 5);
        sViewsWithIds.put(R.id.lin_quick_start, 6);
        sViewsWithIds.put(R.id.tv_serialNum, 7);
        sViewsWithIds.put(R.id.tv_version_num, 8);
        sViewsWithIds.put(R.id.export, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentSharkxOtherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 array slots: the root plus the nine ID'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSharkxOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; export comes from slot 9
        // first, then the rows and text views from their own slots.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it keeps hasPendingBindings true until executeBindings
                // clears it.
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
        boolean variableSet = true;
        return variableSet;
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
        // Clearing the flags under the lock is the whole pass; no views need updating.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
