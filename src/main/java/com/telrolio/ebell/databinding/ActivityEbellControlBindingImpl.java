/*
 * Concrete binding for the activity_ebell_control layout that locates its views, sends two clicks
 * to the click proxy and tracks pending work in dirty flags. The constructor maps the view tree
 * into a bindings array, hands the slots to the parent constructor, creates the click callbacks
 * and then invalidates, so the first executeBindings pass attaches those callbacks to exit and
 * silenceHalf. A click later reaches _internalCallbackOnClick with its callback id and calls quit
 * or clickHalfSilence on whichever proxy is current, so a proxy set after binding still takes
 * effect. The view model is stored but drives no binding.
 */
package com.telrolio.ebell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrolio.ebell.BR;
import com.telrolio.ebell.R;
import com.telrolio.ebell.generated.callback.OnClickListener;

/**
 * Implementing Listener lets the generated OnClickListener objects call back into
 * _internalCallbackOnClick with their id.
 */
public class ActivityEbellControlBindingImpl extends ActivityEbellControlBinding implements com.telrolio.ebell.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0, 1 and 2, used for the root,
        // silenceHalf and exit, are not listed here, and the constructor clears those three views'
        // tags after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_guide, 3);
        sViewsWithIds.put(R.id.layout_disconnect, 4);
        sViewsWithIds.put(R.id.layout_connect, 5);
        sViewsWithIds.put(R.id.light_num_1, 6);
        sViewsWithIds.put(R.id.light_num_2, 7);
        sViewsWithIds.put(R.id.light_num_3, 8);
        sViewsWithIds.put(R.id.light_num_4, 9);
        sViewsWithIds.put(R.id.shock, 10);
        sViewsWithIds.put(R.id.lamp, 11);
        sViewsWithIds.put(R.id.silence, 12);
        sViewsWithIds.put(R.id.volume_img, 13);
        sViewsWithIds.put(R.id.volume, 14);
        sViewsWithIds.put(R.id.volume_seekbar, 15);
        sViewsWithIds.put(R.id.phone_alarm, 16);
        sViewsWithIds.put(R.id.recycler, 17);
        sViewsWithIds.put(R.id.receive_voltage_layout, 18);
        sViewsWithIds.put(R.id.voltage, 19);
        sViewsWithIds.put(R.id.blue_status, 20);
        sViewsWithIds.put(R.id.blue_img, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListener mCallback2;
    /**
     * Callback id 1 is attached to silenceHalf and id 2 to exit; these ids are the sourceId values
     * switched on in _internalCallbackOnClick.
     */
    private OnClickListener mCallback1;

    public ActivityEbellControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the bindings array size, covering slots 0 through 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityEbellControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which matches the
        // empty onFieldChange. Each slot is cast and passed in the parent's parameter order; for
        // example, slot 21 becomes blueImg and slot 2 becomes exit.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[21]
            , (com.ruffian.library.widget.RFrameLayout) bindings[20]
            , (com.ruffian.library.widget.RTextView) bindings[2]
            , (ch.ielse.view.SwitchView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (ch.ielse.view.SwitchView) bindings[16]
            , (com.ruffian.library.widget.RLinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (ch.ielse.view.SwitchView) bindings[10]
            , (ch.ielse.view.SwitchView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (com.telrolio.ebell.ui.view.SubsectionSeekbar) bindings[15]
            );
        this.exit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.silenceHalf.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.telrolio.ebell.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.telrolio.ebell.generated.callback.OnClickListener(this, 1);
        // Runs after both callbacks exist, so the first binding pass never attaches a null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the 0x4 bit set; that bit is the one
                // executeBindings tests before attaching listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start as all ones and only executeBindings zeroes them, so a new binding
            // reports pending work until its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.telrolio.ebell.viewmodel.EBellViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.telrolio.ebell.ui.activity.EBellIndexActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.telrolio.ebell.viewmodel.EBellViewModel Vm) {
        // Sets no dirty bit and requests no rebind, because no binding step reads the view model.
        this.mVm = Vm;
    }
    @Override
    public void setClick(@Nullable com.telrolio.ebell.ui.activity.EBellIndexActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets the click bit, but executeBindings does not act on it, since the listeners read
            // mClick when a click happens rather than at binding time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means any flags set while this pass
            // runs are kept for the next one.
            mDirtyFlags = 0;
        }
        com.telrolio.ebell.ui.activity.EBellIndexActivity.ClickProxy click = mClick;

        // Listeners are attached only on a full invalidation, which the constructor triggers;
        // setClick alone does not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.exit.setOnClickListener(mCallback2);
            this.silenceHalf.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when the callback was created: 1 for silenceHalf, 2 for exit.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Click
                com.telrolio.ebell.ui.activity.EBellIndexActivity.ClickProxy click = mClick;
                // Click != null
                boolean clickJavaLangObjectNull = false;



                // A click that arrives while no proxy is set, or after setClick(null), does
                // nothing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.clickHalfSilence();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Click
                com.telrolio.ebell.ui.activity.EBellIndexActivity.ClickProxy click = mClick;
                // Click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.quit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
