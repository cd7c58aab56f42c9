/*
 * Concrete binding for the fragment_transmitter_info layout that only locates views; it has no
 * variables, listeners or observed fields. The constructor maps the view tree into an 18-slot
 * array, hands slots 1 through 17 to the parent constructor as view fields, keeps slot 0 as the
 * root and then invalidates. After that, executeBindings only clears the dirty flags.
 */
package com.telrolio.ebell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrolio.ebell.R;

public class FragmentTransmitterInfoBindingImpl extends FragmentTransmitterInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to bindings slots 1 through 17. Slot 0 is the root layout, which is not
        // listed and has its tag cleared in the constructor.
        sViewsWithIds.put(R.id.dismiss, 1);
        sViewsWithIds.put(R.id.connect_status, 2);
        sViewsWithIds.put(R.id.connect_status_img, 3);
        sViewsWithIds.put(R.id.info_volume, 4);
        sViewsWithIds.put(R.id.volume_switch, 5);
        sViewsWithIds.put(R.id.volume_seekbar, 6);
        sViewsWithIds.put(R.id.info_tone, 7);
        sViewsWithIds.put(R.id.tone_seekbar, 8);
        sViewsWithIds.put(R.id.info_sensitivity, 9);
        sViewsWithIds.put(R.id.sensitivity_seekbar, 10);
        sViewsWithIds.put(R.id.light_img, 11);
        sViewsWithIds.put(R.id.info_light_color, 12);
        sViewsWithIds.put(R.id.rg_light, 13);
        sViewsWithIds.put(R.id.info_light_red, 14);
        sViewsWithIds.put(R.id.info_light_green, 15);
        sViewsWithIds.put(R.id.info_light_yellow, 16);
        sViewsWithIds.put(R.id.info_light_blue, 17);
    }
    // views
    @NonNull
    private final com.ruffian.library.widget.RLinearLayout mboundView0;

    public FragmentTransmitterInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root at slot 0 plus the 17 listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentTransmitterInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast and passed in the parent's parameter order; for example, slot 2 becomes
        // connectStatus and slot 1 becomes dismiss.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.ruffian.library.widget.RRadioButton) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (com.ruffian.library.widget.RRadioButton) bindings[15]
            , (com.ruffian.library.widget.RRadioButton) bindings[14]
            , (com.ruffian.library.widget.RRadioButton) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RadioGroup) bindings[13]
            , (com.telrolio.ebell.ui.view.SubsectionSeekbar) bindings[10]
            , (com.telrolio.ebell.ui.view.SubsectionSeekbar) bindings[8]
            , (com.telrolio.ebell.ui.view.SubsectionSeekbar) bindings[6]
            , (ch.ielse.view.SwitchView) bindings[5]
            );
        this.mboundView0 = (com.ruffian.library.widget.RLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping; it keeps hasPendingBindings true until the
                // next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flags start as all ones and are zeroed only in executeBindings, so a new binding
            // reports pending work until it has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored, and true is returned for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no binding expressions, a pass only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
