/*
 * Binds the other-settings screen to an OtherSettingViewModel and a ClickProxy. Three check boxes
 * track the view model's terrainStatus, hybridStatus and satelliteStatus in both directions, and
 * six views forward taps to the proxy. Setters and observable changes only OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads only the values whose bits are set, moves observer registrations onto the current
 * ObservableBooleans and pushes their values into the boxes. A tap on a box runs its
 * InverseBindingListener, which writes isChecked back to the observable, and click callbacks read
 * mClick at tap time.
 */
package com.dranerio.telrolio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dranerio.telrolio.R;

/**
 * Implements the callback listener interface so that each of the six click wrappers made in the
 * constructor calls back into _internalCallbackOnClick with its own source id.
 */
public class FragmentCatchxOtherSettingBindingImpl extends FragmentCatchxOtherSettingBinding implements com.dranerio.telrolio.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts that carry bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have an id but no binding expression to slots 10, 11 and 12,
        // so mapBindings stores them at the end of the 13-slot bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_style_layout, 10);
        sViewsWithIds.put(R.id.tv_qa, 11);
        sViewsWithIds.put(R.id.tv_version_num, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The LinearLayouts mboundView2, 4 and 6 are tap targets. mboundView3, 5 and 7 are the
     * terrain, hybrid and satellite boxes, and they must be CompoundButtons because
     * CompoundButtonBindingAdapter is called on them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.ruffian.library.widget.RCheckBox mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final com.ruffian.library.widget.RCheckBox mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final com.ruffian.library.widget.RCheckBox mboundView7;
    // click callbacks
    private final android.view.View.OnClickListener mCallback3;
    /**
     * The number in each field name is not its source id. As the constructor sets them, mCallback1
     * carries id 2, mCallback2 id 3, mCallback3 id 4, mCallback4 id 5, mCallback5 id 6 and
     * mCallback6 id 1.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback6;
    // listeners
    private InverseBindingListener terrainCheckedListener = new InverseBindingListener() {
        // Runs when the user toggles mboundView3, through the setListeners call in
        // executeBindings, and copies isChecked into vm.terrainStatus. If vm or the field is null
        // the value is dropped, and the box keeps the user's state until a rebind sets it back
        // from the view model.
        @Override
        public void onChange() {
            // Inverse of vm.terrainStatus.get()
            //         is vm.terrainStatus.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView3.isChecked();
            // localize variables for thread safety
            // vm
            com.dranerio.telrolio.module.drone.catchx.viewmodel.OtherSettingViewModel vm = mVm;
            // vm.terrainStatus != null
            boolean vmTerrainStatusJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.terrainStatus
            androidx.databinding.ObservableBoolean vmTerrainStatus = null;

            // mVm was read once into a local, so both null checks and the write see the same
            // object even if setVm runs meanwhile.
            vmJavaLangObjectNull = vm != null;
            if (vmJavaLangObjectNull) {
                vmTerrainStatus = vm.terrainStatus;

                vmTerrainStatusJavaLangObjectNull = (vmTerrainStatus) != (null);
                if (vmTerrainStatusJavaLangObjectNull) {
                    // ObservableBoolean.set notifies only when the value differs. That notify
                    // reaches onFieldChange with local id 2, sets bit 0x4, and the next pass calls
                    // setChecked with the value the box already has, so the cycle stops there.
                    vmTerrainStatus.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for mboundView5 and vm.hybridStatus, whose change arrives as local id 1 and
     * sets bit 0x2.
     */
    private InverseBindingListener hybridCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.hybridStatus.get()
            //         is vm.hybridStatus.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView5.isChecked();
            // localize variables for thread safety
            // vm
            com.dranerio.telrolio.module.drone.catchx.viewmodel.OtherSettingViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.hybridStatus != null
            boolean vmHybridStatusJavaLangObjectNull = false;
            // vm.hybridStatus
            androidx.databinding.ObservableBoolean vmHybridStatus = null;

            vmJavaLangObjectNull = vm != null;
            if (vmJavaLangObjectNull) {
                vmHybridStatus = vm.hybridStatus;

                vmHybridStatusJavaLangObjectNull = (vmHybridStatus) != (null);
                if (vmHybridStatusJavaLangObjectNull) {
                    vmHybridStatus.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for mboundView7 and vm.satelliteStatus, whose change arrives as local id 0
     * and sets bit 0x1.
     */
    private InverseBindingListener satelliteCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.satelliteStatus.get()
            //         is vm.satelliteStatus.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView7.isChecked();
            // localize variables for thread safety
            // vm
            com.dranerio.telrolio.module.drone.catchx.viewmodel.OtherSettingViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.satelliteStatus
            androidx.databinding.ObservableBoolean vmSatelliteStatus = null;
            // vm.satelliteStatus != null
            boolean vmSatelliteStatusJavaLangObjectNull = false;

            vmJavaLangObjectNull = vm != null;
            if (vmJavaLangObjectNull) {
                vmSatelliteStatus = vm.satelliteStatus;

                vmSatelliteStatusJavaLangObjectNull = (vmSatelliteStatus) != (null);
                if (vmSatelliteStatusJavaLangObjectNull) {
                    vmSatelliteStatus.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 13-slot array by the layout's tags and sViewsWithIds,
     * then hands it to the private constructor.
     */
    public FragmentCatchxOtherSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 3 as the local field count, matching registration ids 0 to 2 used in executeBindings.
     * The base class receives slots 8, 9, 10, 1, 11 and 12 as its views.
     */
    private FragmentCatchxOtherSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags mapBindings used to locate views, leaving each view's tag null.
        this.linQa.setTag(null);
        this.linQuickStart.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ruffian.library.widget.RCheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.ruffian.library.widget.RCheckBox) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.ruffian.library.widget.RCheckBox) bindings[7];
        this.mboundView7.setTag(null);
        this.tvCompass.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 5);
        mCallback2 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 3);
        // Each wrapper calls _internalCallbackOnClick(id, view) on this binding when its view is
        // tapped.
        mCallback6 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1 in mDirtyFlags with bit 0x20 alone and schedules the first
        // executeBindings, which wires every listener and reads all three statuses.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x20 is inside every mask executeBindings tests
                // (0x2f, 0x29, 0x2a, 0x2c), so this one bit makes the next pass redo every read,
                // registration and listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the click bit 0x10 on its own, even though
            // executeBindings then changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 1 are the same ids passed to notifyPropertyChanged in setVm and setClick. Any
        // other id returns false, so callers can tell this layout has no such variable.
        if (2 == variableId) {
            setVm((com.dranerio.telrolio.module.drone.catchx.viewmodel.OtherSettingViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.dranerio.telrolio.module.drone.catchx.setting.CatchxOtherSettingFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dranerio.telrolio.module.drone.catchx.viewmodel.OtherSettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is inside all three status masks, so a new vm makes the next pass re-read
            // and re-register every status, dropping observers from the old vm's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.dranerio.telrolio.module.drone.catchx.setting.CatchxOtherSettingFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x10 is in no mask executeBindings tests. Clicks read mClick when fired, so no
            // view needs refreshing.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 satellite, 1 hybrid, 2 terrain.
        // Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSatelliteStatus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmHybridStatus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmTerrainStatus((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSatelliteStatus(androidx.databinding.ObservableBoolean VmSatelliteStatus, int fieldId) {
        // fieldId 0 is the catch-all id an observable sends when its whole value changes, as
        // ObservableBoolean.set does. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHybridStatus(androidx.databinding.ObservableBoolean VmHybridStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTerrainStatus(androidx.databinding.ObservableBoolean VmTerrainStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change arriving while views are being set
        // lands in a fresh word and queues another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.hybridStatus.get()
        boolean vmHybridStatusGet = false;
        // vm.terrainStatus.get()
        boolean vmTerrainStatusGet = false;
        // vm
        com.dranerio.telrolio.module.drone.catchx.viewmodel.OtherSettingViewModel vm = mVm;
        // vm.terrainStatus
        androidx.databinding.ObservableBoolean vmTerrainStatus = null;
        // vm.satelliteStatus.get()
        boolean vmSatelliteStatusGet = false;
        // vm.satelliteStatus
        androidx.databinding.ObservableBoolean vmSatelliteStatus = null;
        // vm.hybridStatus
        androidx.databinding.ObservableBoolean vmHybridStatus = null;
        // clickProxy
        com.dranerio.telrolio.module.drone.catchx.setting.CatchxOtherSettingFragment.ClickProxy clickProxy = mClick;

        // 0x2f covers the three status bits, vm and full refresh. Example: toggling terrain sets
        // only 0x4, so only the 0x2c block runs, because 0x29 & 0x4 and 0x2a & 0x4 are both 0.
        if ((dirtyFlags & 0x2fL) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.satelliteStatus
                        vmSatelliteStatus = vm.satelliteStatus;
                    }
                    // Runs even when the field is null. Registering null removes an observer left
                    // on a previous vm's field, and registering the same object again keeps the
                    // existing one.
                    updateRegistration(0, vmSatelliteStatus);

                    // With vm or the field null the value stays false, so the box ends up
                    // unchecked.
                    if (vmSatelliteStatus != null) {
                        // read vm.satelliteStatus.get()
                        vmSatelliteStatusGet = vmSatelliteStatus.get();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.hybridStatus
                        vmHybridStatus = vm.hybridStatus;
                    }
                    updateRegistration(1, vmHybridStatus);

                    if (vmHybridStatus != null) {
                        // read vm.hybridStatus.get()
                        vmHybridStatusGet = vmHybridStatus.get();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.terrainStatus
                        vmTerrainStatus = vm.terrainStatus;
                    }
                    updateRegistration(2, vmTerrainStatus);

                    if (vmTerrainStatus != null) {
                        // read vm.terrainStatus.get()
                        vmTerrainStatusGet = vmTerrainStatus.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are installed only on a full refresh (bit 0x20). They need no update when
            // vm or click changes, because they read mVm and mClick when they fire.
            this.linQa.setOnClickListener(mCallback4);
            this.linQuickStart.setOnClickListener(mCallback5);
            this.mboundView2.setOnClickListener(mCallback1);
            // A null user listener means a check change on mboundView3 only calls
            // terrainCheckedListener.onChange.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, (android.widget.CompoundButton.OnCheckedChangeListener)null, terrainCheckedListener);
            this.mboundView4.setOnClickListener(mCallback2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView5, (android.widget.CompoundButton.OnCheckedChangeListener)null, hybridCheckedListener);
            this.mboundView6.setOnClickListener(mCallback3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView7, (android.widget.CompoundButton.OnCheckedChangeListener)null, satelliteCheckedListener);
            this.tvCompass.setOnClickListener(mCallback6);
        }
        // If the box differs, setChecked changes it and fires the inverse listener above. That
        // listener writes the same value back, set sees no change, and no new pass is queued.
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, vmTerrainStatusGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, vmHybridStatusGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, vmSatelliteStatusGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to proxy calls: 1 clickCompass from tvCompass, 2 chooseTerrain from
        // mboundView2, 3 chooseHybrid from mboundView4, 4 chooseSatellite from mboundView6, 5
        // clickQA from linQa, 6 clickQuickStart from linQuickStart.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickProxy
                com.dranerio.telrolio.module.drone.catchx.setting.CatchxOtherSettingFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;

                // mClick is read on each tap, so a new proxy from setClick takes effect with no
                // rebind, and a null one turns the tap into a no-op.
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.clickCompass();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // clickProxy
                com.dranerio.telrolio.module.drone.catchx.setting.CatchxOtherSettingFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.clickQA();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.dranerio.telrolio.module.drone.catchx.setting.CatchxOtherSettingFragment.ClickProxy clickProxy = mClick;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.chooseTerrain();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.dranerio.telrolio.module.drone.catchx.setting.CatchxOtherSettingFragment.ClickProxy clickProxy = mClick;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.clickQuickStart();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickProxy
                com.dranerio.telrolio.module.drone.catchx.setting.CatchxOtherSettingFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.chooseSatellite();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.dranerio.telrolio.module.drone.catchx.setting.CatchxOtherSettingFragment.ClickProxy clickProxy = mClick;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.chooseHybrid();
                }
                break;
            }
        }
    }
}
// flag mapping
//   flag 0 (0x1): vm.satelliteStatus
//   flag 1 (0x2): vm.hybridStatus
//   flag 2 (0x4): vm.terrainStatus
//   flag 3 (0x8): vm
//   flag 4 (0x10): click
//   flag 5 (0x20): null
// end
