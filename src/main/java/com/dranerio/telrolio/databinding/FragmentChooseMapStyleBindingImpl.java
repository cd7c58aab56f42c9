/*
 * Binds the map-style chooser layout to a ChooseMapViewModel and a ClickProxy. Three check boxes
 * mirror the view model's terrainStatus, hybridStatus and satelliteStatus in both directions, and
 * four clickable views forward to the proxy. Setters and observable changes only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose bits are set. Check-box edits flow back through the three
 * InverseBindingListener fields into the view model. The click listeners built in the constructor
 * carry source ids 1 to 4, and _internalCallbackOnClick switches on those ids.
 */
package com.dranerio.telrolio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentChooseMapStyleBindingImpl extends FragmentChooseMapStyleBinding implements com.dranerio.telrolio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null, so every bound view is located through the binding tags in the layout
        // rather than by id, and no layouts are included.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN is the element at index N of the array that mapBindings returns. Index 0 is
     * the root, 3, 5 and 7 are the terrain, hybrid and satellite check boxes, and 1, 2, 4 and 6
     * take click listeners.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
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
    // listeners
    private final View.OnClickListener mCallback4;
    /**
     * The digit in each callback name differs from its source id. mCallback1 has id 1, mCallback3
     * has id 2, mCallback4 has id 3 and mCallback5 has id 4.
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;
    /**
     * Fires when the terrain box changes state and copies isChecked into vm.terrainStatus. If no
     * view model or no terrainStatus is set, the value is dropped, and the box can differ from the
     * model until the next rebind.
     */
    private androidx.databinding.InverseBindingListener terrainCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.terrainStatus.get()
            //         is vm.terrainStatus.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView3.isChecked();
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.dranerio.telrolio.module.drone.sharkx.viewmodel.ChooseMapViewModel vm = mVm;
            // vm.terrainStatus != null
            boolean vmTerrainStatusJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmTerrainStatusJavaLangObjectNull = (vm.terrainStatus) != (null);

                if (vmTerrainStatusJavaLangObjectNull) {
                    // Once executeBindings has registered this observable, setting it makes
                    // onFieldChange mark bit 0x2 and rebind the box.
                    vm.terrainStatus.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Follows the same pattern as terrainCheckedListener for the hybrid box mboundView5 and
     * vm.hybridStatus, whose change marks bit 0x4.
     */
    private androidx.databinding.InverseBindingListener hybridCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.hybridStatus.get()
            //         is vm.hybridStatus.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView5.isChecked();
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.dranerio.telrolio.module.drone.sharkx.viewmodel.ChooseMapViewModel vm = mVm;
            // vm.hybridStatus != null
            boolean vmHybridStatusJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmHybridStatusJavaLangObjectNull = (vm.hybridStatus) != (null);

                if (vmHybridStatusJavaLangObjectNull) {
                    vm.hybridStatus.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Follows the same pattern for the satellite box mboundView7 and vm.satelliteStatus, whose
     * change marks bit 0x1.
     */
    private androidx.databinding.InverseBindingListener satelliteCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.satelliteStatus.get()
            //         is vm.satelliteStatus.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView7.isChecked();
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.dranerio.telrolio.module.drone.sharkx.viewmodel.ChooseMapViewModel vm = mVm;
            // vm.satelliteStatus != null
            boolean vmSatelliteStatusJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmSatelliteStatusJavaLangObjectNull = (vm.satelliteStatus) != (null);

                if (vmSatelliteStatusJavaLangObjectNull) {
                    vm.satelliteStatus.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentChooseMapStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects the 8 tagged views into an array whose indices match
        // the mboundView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentChooseMapStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables this binding can watch at once, matching local field
        // ids 0 to 2 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was the marker that mapBindings used to find this view. It is cleared once the
        // view is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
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
        // Stores this binding on the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit, so the first executeBindings attaches the listeners and reads
        // every status.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because every mask that executeBindings tests includes
                // 0x20, so this one bit already selects all of its branches.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x10 from setClick, which executeBindings
            // never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 1 are the variable ids for vm and click, the same values the setters pass to
        // notifyPropertyChanged. Any other id is not stored and the method returns false.
        if (2 == variableId) {
            setVm((com.dranerio.telrolio.module.drone.sharkx.viewmodel.ChooseMapViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.dranerio.telrolio.module.drone.sharkx.fragment.ChooseMapStyleFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dranerio.telrolio.module.drone.sharkx.viewmodel.ChooseMapViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 makes executeBindings reread all three statuses from the new view model and
            // move the registrations to its observables. With a null vm, each status reads false
            // and all three boxes are unchecked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setClick(@Nullable com.dranerio.telrolio.module.drone.sharkx.fragment.ChooseMapStyleFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x10 is recorded but selects no work in executeBindings, because the click cases
            // read mClick at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is satellite, 1 is terrain and
        // 2 is hybrid. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSatelliteStatus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmTerrainStatus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmHybridStatus((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSatelliteStatus(androidx.databinding.ObservableBoolean VmSatelliteStatus, int fieldId) {
        // fieldId 0 is the whole-value change that an ObservableBoolean reports when set. Only
        // that change marks bit 0x1 and returns true, which lets the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTerrainStatus(androidx.databinding.ObservableBoolean VmTerrainStatus, int fieldId) {
        // Same as onChangeVmSatelliteStatus, but for terrainStatus and bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHybridStatus(androidx.databinding.ObservableBoolean VmHybridStatus, int fieldId) {
        // Same again, for hybridStatus and bit 0x4.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means changes that arrive while views
            // update set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmSatelliteStatusGet = false;
        androidx.databinding.ObservableBoolean vmTerrainStatus = null;
        boolean vmTerrainStatusGet = false;
        boolean vmHybridStatusGet = false;
        com.dranerio.telrolio.module.drone.sharkx.viewmodel.ChooseMapViewModel vm = mVm;
        com.dranerio.telrolio.module.drone.sharkx.fragment.ChooseMapStyleFragment.ClickProxy click = mClick;
        androidx.databinding.ObservableBoolean vmSatelliteStatus = null;
        androidx.databinding.ObservableBoolean vmHybridStatus = null;

        // Mask 0x2f covers every bit except 0x10 (click): the three statuses, vm and the full
        // refresh.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 is 0x20 | 0x8 | 0x1, meaning full refresh, new vm or satellite change. For
            // example, setVm alone sets 0x8, which passes this test and the 0x2a and 0x2c tests,
            // so all three boxes are reread.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (vm != null) {
                        // read vm.satelliteStatus
                        vmSatelliteStatus = vm.satelliteStatus;
                    }
                    // This runs even when vm or its field is null. A null here drops any watch on
                    // the previous view model's satelliteStatus.
                    updateRegistration(0, vmSatelliteStatus);


                    if (vmSatelliteStatus != null) {
                        // read vm.satelliteStatus.get()
                        vmSatelliteStatusGet = vmSatelliteStatus.get();
                    }
            }
            // 0x2a is 0x20 | 0x8 | 0x2, the terrain counterpart of the satellite test.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.terrainStatus
                        vmTerrainStatus = vm.terrainStatus;
                    }
                    updateRegistration(1, vmTerrainStatus);


                    if (vmTerrainStatus != null) {
                        // read vm.terrainStatus.get()
                        vmTerrainStatusGet = vmTerrainStatus.get();
                    }
            }
            // 0x2c is 0x20 | 0x8 | 0x4, the hybrid counterpart.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.hybridStatus
                        vmHybridStatus = vm.hybridStatus;
                    }
                    updateRegistration(2, vmHybridStatus);


                    if (vmHybridStatus != null) {
                        // read vm.hybridStatus.get()
                        vmHybridStatusGet = vmHybridStatus.get();
                    }
            }
        }
        // Listeners are attached only on a full refresh. They read mVm and mClick when they fire,
        // so later setVm or setClick calls need not reattach them.
        if ((dirtyFlags & 0x20L) != 0) {

            // Wiring by source id: view 1 gets id 1 (close), view 2 gets id 2 (chooseTerrain),
            // view 4 gets id 3 (chooseHybrid) and view 6 gets id 4 (chooseSatellite).
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback3);
            // Passing null as the checked-change listener leaves only the inverse listener, which
            // pushes the box state back to the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, (null), terrainCheckedListener);
            this.mboundView4.setOnClickListener(mCallback4);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView5, (null), hybridCheckedListener);
            this.mboundView6.setOnClickListener(mCallback5);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView7, (null), satelliteCheckedListener);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // CompoundButtonBindingAdapter.setChecked changes the box only when its state differs,
            // so a value written back by terrainCheckedListener does not start a loop.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, vmTerrainStatusGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, vmHybridStatusGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, vmSatelliteStatusGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the matching OnClickListener in the constructor. An id
        // outside 1 to 4 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.dranerio.telrolio.module.drone.sharkx.fragment.ChooseMapStyleFragment.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                // A click before any setClick call, or after setClick(null), is ignored.
                if (clickJavaLangObjectNull) {



                    click.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.dranerio.telrolio.module.drone.sharkx.fragment.ChooseMapStyleFragment.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.chooseTerrain();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.dranerio.telrolio.module.drone.sharkx.fragment.ChooseMapStyleFragment.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.chooseHybrid();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.dranerio.telrolio.module.drone.sharkx.fragment.ChooseMapStyleFragment.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.chooseSatellite();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.satelliteStatus
        flag 1 (0x2L): vm.terrainStatus
        flag 2 (0x4L): vm.hybridStatus
        flag 3 (0x8L): vm
        flag 4 (0x10L): click
        flag 5 (0x20L): null
    flag mapping end*/
}
