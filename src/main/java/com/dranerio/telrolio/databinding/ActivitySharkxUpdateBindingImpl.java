/*
 * Provides the concrete binding for the update screen. The constructor resolves views through
 * `mapBindings` using the index table from the static block, creates two click callbacks, and
 * marks the binding dirty. `executeBindings` then drains the dirty flags under the object's lock
 * and, when bit 0x4 is present, attaches the callbacks to the next and retry buttons. A tap
 * arrives in `_internalCallbackOnClick` with the callback's source ID and is forwarded to `toNext`
 * or `retry` on the current click proxy. `setClick` marks a flag and requests a rebind, while
 * `setVm` only stores the model.
 */
package com.dranerio.telrolio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dranerio.telrolio.R;

public class ActivitySharkxUpdateBindingImpl extends ActivitySharkxUpdateBinding implements com.dranerio.telrolio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array. Slots 0 to 2 are not listed here because
        // the root and the next and retry buttons reach the array through their tags, which the
        // constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.step, 3);
        sViewsWithIds.put(R.id.step1_layout, 4);
        sViewsWithIds.put(R.id.step2_layout, 5);
        sViewsWithIds.put(R.id.step3_layout, 6);
        sViewsWithIds.put(R.id.step4_layout, 7);
        sViewsWithIds.put(R.id.step4_img, 8);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(R.id.step4_tip, 10);
        sViewsWithIds.put(R.id.step5_layout, 11);
        sViewsWithIds.put(R.id.lottieAnimation, 12);
        sViewsWithIds.put(R.id.upload_time, 13);
        sViewsWithIds.put(R.id.step6_layout, 14);
        sViewsWithIds.put(R.id.step7_layout, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback44;

    public ActivitySharkxUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, covering slots 0 through 15; 15 is the highest
        // index placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySharkxUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (com.ruffian.library.widget.RTextView) bindings[1]
            , (com.dinuscxj.progressbar.CircleProgressBar) bindings[9]
            , (com.ruffian.library.widget.RTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.next.setTag(null);
        this.retry.setTag(null);
        // Stores this binding on the root view, so later binding lookups on the same view find
        // this instance.
        setRootTag(root);
        // listeners
        mCallback45 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 2);
        mCallback44 = new com.dranerio.telrolio.generated.callback.OnClickListener(this, 1);
        // Runs after the callbacks exist, because the rebind it requests is what hands them to the
        // buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits, including the all-ones starting
                // value, are replaced by the single 0x4 bit.
                mDirtyFlags = 0x4L;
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
        // Returns false for an unrecognised ID, so the caller can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 2: vm, 1: click
        if (2 == variableId) {
            setVm((com.dranerio.telrolio.module.drone.update.UpdateViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.dranerio.telrolio.module.drone.update.SharkxUpdateActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dranerio.telrolio.module.drone.update.UpdateViewModel Vm) {
        // Only stores the model: no dirty bit is set and no rebind is requested, so this call does
        // not refresh any view.
        this.mVm = Vm;
    }

    @Override
    public void setClick(@Nullable com.dranerio.telrolio.module.drone.update.SharkxUpdateActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 records the click change, but `executeBindings` acts only on 0x4. Listeners
            // are not reattached; taps still see the new proxy because the callbacks read mClick
            // at click time.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property ID 1, the same ID `setVariable` uses for click.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means bits set while this pass runs
        // stay in mDirtyFlags for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dranerio.telrolio.module.drone.update.SharkxUpdateActivity.ClickProxy click = mClick;
        // Example: `invalidateAll` gives 0x4 and a later `setClick` ORs in 0x2, making 0x6. Since
        // 0x6 & 0x4 is 4, the listeners are set; flags of 0x2 alone skip this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.next.setOnClickListener(mCallback44);
            this.retry.setOnClickListener(mCallback45);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                boolean clickJavaLangObjectNull = false;
                com.dranerio.telrolio.module.drone.update.SharkxUpdateActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                // With no click proxy set, the retry tap does nothing.
                if (clickJavaLangObjectNull) {




                    click.retry();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                boolean clickJavaLangObjectNull = false;
                com.dranerio.telrolio.module.drone.update.SharkxUpdateActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                // With no click proxy set, the next tap does nothing.
                if (clickJavaLangObjectNull) {




                    click.toNext();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
