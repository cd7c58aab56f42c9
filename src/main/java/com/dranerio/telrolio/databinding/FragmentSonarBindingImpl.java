/*
 * Maps the inflated fragment_sonar tree into the fields of FragmentSonarBinding and otherwise does
 * no data work, since it declares no variables or observables. Its dirty-flag bookkeeping comes
 * down to one bit that invalidateAll sets and executeBindings clears. hasPendingBindings is
 * therefore true only between an invalidate and the next pass.
 */
package com.dranerio.telrolio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranerio.telrolio.R;

public class FragmentSonarBindingImpl extends FragmentSonarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every view except the root is located by id, into slots 1 to 27. Slot 0 is the root,
        // which has no entry here and is held as mboundView0.
        sViewsWithIds.put(R.id.rlcontaner, 1);
        sViewsWithIds.put(R.id.iv_sonar_bg, 2);
        sViewsWithIds.put(R.id.fish_image, 3);
        sViewsWithIds.put(R.id.river_rl, 4);
        sViewsWithIds.put(R.id.random_image, 5);
        sViewsWithIds.put(R.id.river_image, 6);
        sViewsWithIds.put(R.id.sonar_view, 7);
        sViewsWithIds.put(R.id.ruler, 8);
        sViewsWithIds.put(R.id.scale1, 9);
        sViewsWithIds.put(R.id.scale2, 10);
        sViewsWithIds.put(R.id.scale3, 11);
        sViewsWithIds.put(R.id.scale4, 12);
        sViewsWithIds.put(R.id.scale5, 13);
        sViewsWithIds.put(R.id.scale6, 14);
        sViewsWithIds.put(R.id.sb_sensitive, 15);
        sViewsWithIds.put(R.id.iv_sensitive, 16);
        sViewsWithIds.put(R.id.image_setting, 17);
        sViewsWithIds.put(R.id.lin_soanr_quit, 18);
        sViewsWithIds.put(R.id.rl_sonar_top, 19);
        sViewsWithIds.put(R.id.btnSwitchShowfish, 20);
        sViewsWithIds.put(R.id.tv_show, 21);
        sViewsWithIds.put(R.id.iv_wifi, 22);
        sViewsWithIds.put(R.id.tv_battery, 23);
        sViewsWithIds.put(R.id.tv_deep, 24);
        sViewsWithIds.put(R.id.tv_water_temperature, 25);
        sViewsWithIds.put(R.id.tv_connect_state, 26);
        sViewsWithIds.put(R.id.soanrsettframe, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * 28 slots cover index 0 for the root plus the 27 id entries.
     */
    public FragmentSonarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentSonarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because this binding never registers an observable.
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[20]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (com.dranerio.telrolio.module.drone.widgets.ImageViewSensitive) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (com.dranerio.telrolio.module.drone.widgets.VerticalSeekBar) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            );
        // The root is found through its binding tag, so that tag is cleared once the mapping is
        // done.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Sets the single bit, so the binding reports pending work until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses, so assigning it cannot discard any other
                // pending bit.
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
        // Stores nothing, and the result is true whatever variableId is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so no observable change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass: there are no expressions to evaluate and no views
        // to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
