/*
 * Concrete binding for activity_catchx_update that wires two click listeners. The constructor has
 * mapBindings fill a 15-slot array: views with ids go into slots 3 to 14 through sViewsWithIds,
 * and the root, next and retry go into slots 0 to 2, located by tag. It passes the array to the
 * parent, creates two callbacks and calls invalidateAll. Dirty bits record pending work: 0x4 for a
 * full rebind and 0x2 after setClick. executeBindings clears them under the lock and attaches the
 * listeners only when 0x4 is set. A tap reaches _internalCallbackOnClick, which reads mClick at
 * that moment, so a click proxy set after the listeners were attached still takes effect.
 */
package com.dranerio.telrolio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranerio.telrolio.R;

public class ActivityCatchxUpdateBindingImpl extends ActivityCatchxUpdateBinding implements com.dranerio.telrolio.generated.callback.OnClickListener.Listener {

    /**
     * Always null because this layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 to 2 are absent here because
     * those views are found by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.step, 3);
        sViewsWithIds.put(R.id.step1_layout, 4);
        sViewsWithIds.put(R.id.step3_layout, 5);
        sViewsWithIds.put(R.id.step4_layout, 6);
        sViewsWithIds.put(R.id.step4_img, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.step4_tip, 9);
        sViewsWithIds.put(R.id.step5_layout, 10);
        sViewsWithIds.put(R.id.lottieAnimation, 11);
        sViewsWithIds.put(R.id.upload_time, 12);
        sViewsWithIds.put(R.id.step6_layout, 13);
        sViewsWithIds.put(R.id.step7_layout, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    /**
     * Listener for retry; the field above serves next, and each carries a source id that
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    public ActivityCatchxUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, covering indices 0 to 14 as used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCatchxUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable field is tracked; each slot
        // index must agree with sViewsWithIds, for example slot 8 for progress.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.ruffian.library.widget.RTextView) bindings[1]
            , (com.dinuscxj.progressbar.CircleProgressBar) bindings[8]
            , (com.ruffian.library.widget.RTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tags used to find the root, next and retry now that they have been mapped.
        this.mboundView0.setTag(null);
        this.next.setTag(null);
        this.retry.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback41 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 select the branch in _internalCallbackOnClick.
        mCallback42 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 2);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces that value
        // with 0x4, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x2 is dropped, and executeBindings never
                // tests that bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether 0x2 or 0x4, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 1 are the variable ids for vm and click; any other id returns false to show it
        // was not handled here.
        if (2 == variableId) {
            setVm((com.dranerio.telrolio.module.drone.update.UpdateViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.dranerio.telrolio.module.drone.update.CatchxUpdateActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dranerio.telrolio.module.drone.update.UpdateViewModel Vm) {
        // Only stores the field and sets no flag or rebind, because no binding expression here
        // reads the view model.
        this.mVm = Vm;
    }
    @Override
    public void setClick(@Nullable com.dranerio.telrolio.module.drone.update.CatchxUpdateActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marks the click bit and asks for a rebind; executeBindings ignores 0x2 because the
            // listeners read mClick on every tap.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 1, the same id that setVariable uses for click.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a set that arrives during execution
        // sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dranerio.telrolio.module.drone.update.CatchxUpdateActivity.ClickProxy click = mClick;

        // Listeners are attached only on a full invalidate. For example, after construction the
        // flags are 0x4, so both listeners are set; a later setClick leaves only 0x2, which skips
        // this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.next.setOnClickListener(mCallback41);
            this.retry.setOnClickListener(mCallback42);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Reading mClick once into a local keeps the null check and the call on the same
            // object; a null handler makes the tap do nothing.
            case 1: {
                // localize variables for thread safety
                com.dranerio.telrolio.module.drone.update.CatchxUpdateActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.toNext();
                }
                break;
            }
            // Same pattern for the retry button, calling retry instead of toNext.
            case 2: {
                // localize variables for thread safety
                com.dranerio.telrolio.module.drone.update.CatchxUpdateActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.retry();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
