/*
 * Keeps the history point detail views in step with a PointDetailViewModel by recording changed
 * inputs as bits and applying only the matching view updates on the next rebind. Setting vm or
 * click, or a change in the observed vm.content or vm.num fields, sets a bit and requests a
 * rebind. executeBindings then clears the bits, re-reads the fields and pushes their text into the
 * content and num views. Two inverse listeners copy user edits from those views back into the same
 * fields, which makes the binding two-way. Clicks on three views go through numbered callbacks to
 * cancel, submit or delete on the click proxy.
 */
package com.dranerio.telrolio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranerio.telrolio.R;

public class FragmentHistoryPointDetailBindingImpl extends FragmentHistoryPointDetailBinding implements com.dranerio.telrolio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has nothing to expand.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 6 of the bindings array is kept for recycler, found by its id; slots 0 to 5 hold
        // the views that carry binding expressions.
        sViewsWithIds.put(R.id.recycler, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.ruffian.library.widget.RTextView mboundView5;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * The three callbacks are built once in the constructor with source ids 1, 2 and 3, and are
     * attached to views only on the initial pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener contentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.content.get()
            //         is vm.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(content);
            // vm.content
            androidx.databinding.ObservableField<java.lang.String> vmContent = null;
            // vm
            com.dranerio.telrolio.module.drone.sharkx.viewmodel.PointDetailViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.content != null
            boolean vmContentJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmContent = vm.content;

                vmContentJavaLangObjectNull = (vmContent) != (null);
                if (vmContentJavaLangObjectNull) {

                    vmContent.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same as the content listener, but reads the num view's text and writes it into vm.num.
     */
    private androidx.databinding.InverseBindingListener numandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.num.get()
            //         is vm.num.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(num);
            // vm
            com.dranerio.telrolio.module.drone.sharkx.viewmodel.PointDetailViewModel vm = mVm;
            // vm.num != null
            boolean vmNumJavaLangObjectNull1 = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.num
            androidx.databinding.ObservableField<java.lang.String> vmNum = null;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmNum = vm.num;

                vmNumJavaLangObjectNull1 = (vmNum) != (null);
                if (vmNumJavaLangObjectNull1) {

                    vmNum.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentHistoryPointDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryPointDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed field slots: 0 for vm.content and 1 for vm.num, matching
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
            , (com.ruffian.library.widget.REditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.content.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (com.ruffian.library.widget.RTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.num.setTag(null);
        // Stores this binding on the root view, so a later binding lookup on that root finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback9 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 2);
        // Schedules the initial pass, which attaches the listeners and text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the initial-pass bit, yet the masks 0x17, 0x15 and 0x16 all include it,
                // so this one bit also forces reading vm.content and vm.num.
                mDirtyFlags = 0x10L;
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
        // variable ids: 2 = vm, 1 = click
        if (2 == variableId) {
            setVm((com.dranerio.telrolio.module.drone.sharkx.viewmodel.PointDetailViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.dranerio.telrolio.module.drone.sharkx.fragment.HistoryPointDetailFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dranerio.telrolio.module.drone.sharkx.viewmodel.PointDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 marks a new vm; both masks 0x15 and 0x16 include it, so a new vm re-reads and
            // re-registers both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.dranerio.telrolio.module.drone.sharkx.fragment.HistoryPointDetailFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x8 marks a new click proxy, but no mask in executeBindings includes 0x8, so this
            // causes no view work; the click callbacks read mClick when a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmContent(androidx.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        // ObservableField.set reports fieldId 0; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNum(androidx.databinding.ObservableField<java.lang.String> VmNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and gets a rebind of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dranerio.telrolio.module.drone.sharkx.viewmodel.PointDetailViewModel vm = mVm;
        com.dranerio.telrolio.module.drone.sharkx.fragment.HistoryPointDetailFragment.ClickProxy click = mClick;
        java.lang.String vmContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmNum = null;
        java.lang.String vmNumGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmContent = null;

        // 0x17 is 0x1, 0x2, 0x4 and 0x10 together: a change to content, num or vm, or the initial
        // pass, requires reading from the view model.
        if ((dirtyFlags & 0x17L) != 0) {

            // 0x15 covers content changes, a new vm and the initial pass; after only vm.num.set,
            // the flags are 0x2, so this branch is skipped and the content text stays as it is.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.content
                        vmContent = vm.content;
                    }
                    // Registration runs even when vmContent is null, so a listener left on a field
                    // of a previous vm is dropped.
                    updateRegistration(0, vmContent);

                    if (vmContent != null) {
                        // read vm.content.get()
                        vmContentGet = vmContent.get();
                    }
            }
            // 0x16 covers num changes, a new vm and the initial pass.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.num
                        vmNum = vm.num;
                    }
                    updateRegistration(1, vmNum);

                    if (vmNum != null) {
                        // read vm.num.get()
                        vmNumGet = vmNum.get();
                    }
            }
        }
        // Uses the same mask as the read above, so vmContentGet is current here; with a null vm or
        // field, it passes null text.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, vmContentGet);
        }
        // Runs on the initial pass only: the text watchers and click listeners depend on no
        // variable, so they are attached once.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.content, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback7);
            this.mboundView2.setOnClickListener(mCallback8);
            this.mboundView5.setOnClickListener(mCallback9);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.num, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, numandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.num, vmNumGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click
        com.dranerio.telrolio.module.drone.sharkx.fragment.HistoryPointDetailFragment.ClickProxy click;
        // click != null
        boolean clickJavaLangObjectNull = false;

        // sourceId is the number given to each callback in the constructor: 1 from mboundView1, 2
        // from mboundView2 and 3 from mboundView5. A click is ignored while mClick is null.
        switch(sourceId) {
            case 1: {
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.cancel();
                }
                break;
            }
            case 2: {
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.submit();
                }
                break;
            }
            case 3: {
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.delete();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.content
        flag 1 (0x2L): vm.num
        flag 2 (0x4L): vm
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
