/*
 * Maps the inflated fragment_sonar_bhsh tree into the fields of FragmentSonarBhshBinding and wires
 * three click listeners to ClickProxy actions. It also keeps the sensitivity seek bar's visibility
 * in step with the view model's sensitivityVisible flag. Each state change (setVm, setClick, an
 * observable change, invalidateAll) sets a bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits and does only the work they select.
 * Clicks arrive in _internalCallbackOnClick with a source id from 1 to 3 that picks the ClickProxy
 * method.
 */
package com.dranerio.telrolio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranerio.telrolio.R;

public class FragmentSonarBhshBindingImpl extends FragmentSonarBhshBinding implements com.dranerio.telrolio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 5 to 24 of the bindings array. Slots 0 to 4 (the root, sbSensitive,
     * ivSensitive, imageSetting and the id-less ImageView) are found through their binding tags
     * instead, which is why the constructor clears exactly those tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlcontaner, 5);
        sViewsWithIds.put(R.id.v_detector, 6);
        sViewsWithIds.put(R.id.disconnect_layout, 7);
        sViewsWithIds.put(R.id.tv_connect_state, 8);
        sViewsWithIds.put(R.id.control_layout, 9);
        sViewsWithIds.put(R.id.status_layout, 10);
        sViewsWithIds.put(R.id.rl_sonar_top, 11);
        sViewsWithIds.put(R.id.tv_deep, 12);
        sViewsWithIds.put(R.id.tv_deep_unit, 13);
        sViewsWithIds.put(R.id.tv_water_temperature, 14);
        sViewsWithIds.put(R.id.tv_water_temperature_unit, 15);
        sViewsWithIds.put(R.id.tv_battery, 16);
        sViewsWithIds.put(R.id.iv_wifi, 17);
        sViewsWithIds.put(R.id.tv_show, 18);
        sViewsWithIds.put(R.id.showFish, 19);
        sViewsWithIds.put(R.id.soanrxsettframe, 20);
        sViewsWithIds.put(R.id.info_layout, 21);
        sViewsWithIds.put(R.id.deep, 22);
        sViewsWithIds.put(R.id.water_temperature, 23);
        sViewsWithIds.put(R.id.fishType, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Has no id, so it only reaches this class through its tag at slot 4; its click calls
     * ClickProxy.quitSonar.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Source id 1, attached to ivSensitive and dispatched to checkSensitivity.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Source id 2, attached to imageSetting and dispatched to toSetting.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    /**
     * 25 is the slot count, covering indices 0 through 24.
     */
    public FragmentSonarBhshBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentSonarBhshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is kept for vm.sensitivityVisible, which executeBindings
        // registers.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (com.dranerio.telrolio.module.drone.widgets.ImageViewSensitive) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.dranerio.telrolio.module.drone.widgets.VerticalSeekBar) bindings[1]
            , (android.widget.Switch) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.rentevex.fishing.detector.external.FishingDetectorSurfaceView) bindings[6]
            , (android.widget.TextView) bindings[23]
            );
        this.imageSetting.setTag(null);
        this.ivSensitive.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.sbSensitive.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding on that root can find
        // it.
        setRootTag(root);
        // listeners
        mCallback6 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass, which attaches the listeners and evaluates sensitivity
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 3 (0x8) alone is enough because both masks in
                // executeBindings include it: 0x8 & 0xb = 0x8 recomputes visibility, and 0x8 & 0x8
                // re-attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the click bit that drives no view work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 2 and 1 are the variable ids for vm and click, matching the notifyPropertyChanged
        // calls below. Any other id returns false, so the caller learns this layout lacks that
        // variable. A value of the wrong type fails the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setVm((com.dranerio.telrolio.module.drone.sonarx.viewmodel.SonarXViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.dranerio.telrolio.module.drone.sonarx.fragment.SonarXFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dranerio.telrolio.module.drone.sonarx.viewmodel.SonarXViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 lies inside the 0xb mask, so the next pass re-reads sensitivityVisible from the
            // new view model and moves the observable registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Sets flag 2 (0x4), which neither mask in executeBindings tests, so the rebind changes no
     * view. The new ClickProxy is still picked up, because each click reads mClick afresh.
     */
    public void setClick(@Nullable com.dranerio.telrolio.module.drone.sonarx.fragment.SonarXFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered; any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSensitivityVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSensitivityVisible(androidx.databinding.ObservableBoolean VmSensitivityVisible, int fieldId) {
        // fieldId 0 is the whole-object change id that ObservableBoolean.set notifies with.
        // Returning true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dranerio.telrolio.module.drone.sonarx.viewmodel.SonarXViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmSensitivityVisible = null;
        boolean vmSensitivityVisibleGet = false;
        com.dranerio.telrolio.module.drone.sonarx.fragment.SonarXFragment.ClickProxy click = mClick;

        // 0xb selects flags 0, 1 and 3: the observable changed, the view model was replaced, or
        // everything was invalidated.
        if ((dirtyFlags & 0xbL) != 0) {



                // With no view model the observable stays null; updateRegistration(0, null) then
                // drops any listener on the previous one, and the flag stays false.
                if (vm != null) {
                    // read vm.sensitivityVisible
                    vmSensitivityVisible = vm.sensitivityVisible;
                }
                // Re-registering on every such pass keeps the listener on whichever
                // ObservableBoolean the current view model holds.
                updateRegistration(0, vmSensitivityVisible);


                if (vmSensitivityVisible != null) {
                    // read vm.sensitivityVisible.get()
                    vmSensitivityVisibleGet = vmSensitivityVisible.get();
                }
        }
        // Only invalidateAll sets 0x8, and the listener objects never change, so they are attached
        // on the first pass and again only after a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {

            this.imageSetting.setOnClickListener(mCallback5);
            this.ivSensitive.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Runs on the same mask as the read above, so the adapter always gets the value
            // computed in this pass.
            com.telrolio.core.ui.binding_adapter.CommonBindingAdapter.visible(this.sbSensitive, vmSensitivityVisibleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match those given to the callback wrappers in the constructor; an unknown id
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.dranerio.telrolio.module.drone.sonarx.fragment.SonarXFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                // mClick is copied into a local first so a concurrent setClick(null) cannot null
                // it between the check and the call. A null ClickProxy makes the click do nothing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.checkSensitivity();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.dranerio.telrolio.module.drone.sonarx.fragment.SonarXFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.toSetting();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.dranerio.telrolio.module.drone.sonarx.fragment.SonarXFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.quitSonar();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.sensitivityVisible
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
