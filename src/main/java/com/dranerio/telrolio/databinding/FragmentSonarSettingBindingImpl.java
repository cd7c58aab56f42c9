/*
 * Fills the sonar settings binding from an inflated view tree. No variables or expressions are
 * declared, so after construction only a dirty flag changes. A static table maps each view with an
 * ID to a slot, and mapBindings collects the views into a 26-entry array. The constructor passes
 * those slots to the superclass in its parameter order and then stores the root layout.
 * invalidateAll, hasPendingBindings and executeBindings set, test and clear the shared mDirtyFlags
 * under this object's lock.
 */
package com.dranerio.telrolio.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranerio.telrolio.R;

public class FragmentSonarSettingBindingImpl extends FragmentSonarSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 25 in the order the IDs are listed, and slot 0 is held by the
        // root. Adding a view needs a new slot, a larger count in mapBindings and a matching
        // constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.scrollView1, 3);
        sViewsWithIds.put(R.id.lin_layout, 4);
        sViewsWithIds.put(R.id.rl_sonar_model, 5);
        sViewsWithIds.put(R.id.tv_sonarmodel, 6);
        sViewsWithIds.put(R.id.rl_sonar_deep, 7);
        sViewsWithIds.put(R.id.tv_deepAlarm, 8);
        sViewsWithIds.put(R.id.rl_sonar_alarm, 9);
        sViewsWithIds.put(R.id.tv_sonaralarm_fish, 10);
        sViewsWithIds.put(R.id.switch_sonaralarm_fish, 11);
        sViewsWithIds.put(R.id.switch_filter, 12);
        sViewsWithIds.put(R.id.switch_sonarView, 13);
        sViewsWithIds.put(R.id.switch_simulation, 14);
        sViewsWithIds.put(R.id.rl_sonar_deep_unit, 15);
        sViewsWithIds.put(R.id.tv_deep_unit, 16);
        sViewsWithIds.put(R.id.rl_sonar_temperature_unit, 17);
        sViewsWithIds.put(R.id.tv_temperature_unit, 18);
        sViewsWithIds.put(R.id.switch_mode_client, 19);
        sViewsWithIds.put(R.id.switch_mode_ap, 20);
        sViewsWithIds.put(R.id.rl_sonar_cache_data, 21);
        sViewsWithIds.put(R.id.tv_sonar_cache, 22);
        sViewsWithIds.put(R.id.lin_cache, 23);
        sViewsWithIds.put(R.id.rl_sonar_user_manual, 24);
        sViewsWithIds.put(R.id.tv_version, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSonarSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 26 is one root slot plus the 25 IDs in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentSonarSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters. bindings[23], mapped from
        // R.id.lin_cache, becomes linCache, the first argument; switchFilter takes bindings[12]
        // and switchModeAp takes bindings[20].
        super(bindingComponent, root, 0
            , (android.view.View) bindings[23]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.Switch) bindings[12]
            , (android.widget.Switch) bindings[20]
            , (android.widget.Switch) bindings[19]
            , (android.widget.Switch) bindings[14]
            , (android.widget.Switch) bindings[13]
            , (android.widget.Switch) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[25]
            );
        // Slot 0 is the root layout. Its tag is cleared, and setRootTag links this binding to root
        // so it can be found from that view later.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all the flags with bit 0 alone and asks for a rebind, which leads to
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts any variable id and value without storing anything.
     */
    @Override
    public boolean setVariable(int variable, @Nullable Object value) {
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to evaluate, clearing the flags is the whole rebind.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
