/*
 * Shows a drop-down of options supplied by the caller as tags under an anchor and reports the
 * index of the picked one. The constructor only inflates the layout and sets placement and outside
 * dismissal. The tags, the preselection of the first tag and the check listener all come from
 * setList, so setList must run before the popup is shown. The callback is read when a check
 * happens, so setSortCallback may come before or after setList.
 */
package com.dranerio.telrolio.view.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.PopupFlowFilterBinding;
import com.dranerio.telrolio.view.flow.TagFlowAdapter;
import com.dranerio.telrolio.view.flow.TagFlowContainer;

import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SortPopup extends BasePopupWindow {

    private PopupFlowFilterBinding mBinding;


    public SortPopup(Context context) {
        super(context);
        // setList uses mBinding, which onViewCreated assigns during this call.
        setContentView(R.layout.popup_flow_filter);
        setAlignBackground(true);
        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM);
        setOutSideDismiss(true);

    }

    /**
     * This varargs form wraps the texts in a fixed-size list and delegates. For example,
     * setList("A", "B") shows two tags with indexes 0 and 1.
     */
    public SortPopup setList(String... text) {
        return setList(Arrays.asList(text));
    }

    /**
     * Each call installs a new adapter and listener and preselects index 0 again. Items of any
     * type are shown through toString(), so a null item throws when its tag is built.
     */
    public SortPopup setList(List list) {
        mBinding.flSort.setTagAdapter(new TagFlowAdapter(list) {
            @Override
            public View getView(TagFlowContainer parent, Object item, int position) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_sort_filter, parent, false);
                tv.setText(item.toString());
                return tv;
            }

            @Override
            public Object isCheckContent(Object o, int position) {
                return position;
            }
        });
        // This preselects the first tag. Checked values are positions because isCheckContent
        // returns the position.
        mBinding.flSort.getAdapter().addChecked(0);
        mBinding.flSort.getAdapter().notifyDataChanged();
        // Any check change dismisses the popup, but only a check reports its position.
        mBinding.flSort.setOnCheckChangeListener((isChecked, position) -> {
            if (isChecked && mSortCallback != null) {
                mSortCallback.selectorCallback(position);
            }
            dismiss();
        });
        return this;
    }

    public interface SelectorSortCallback {
        void selectorCallback(int position);
    }

    public SortPopup setSortCallback(SelectorSortCallback mSortCallback) {
        this.mSortCallback = mSortCallback;
        return this;
    }

    private SelectorSortCallback mSortCallback;

    @Override
    public void onViewCreated(@NonNull View view) {
        mBinding = PopupFlowFilterBinding.bind(view);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        AnimationSet set = new AnimationSet(false);
        TranslateAnimation switchAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1f);
        set.addAnimation(switchAnimation);
        set.addAnimation(alphaAnimation);
        // Both show and dismiss run for 100 ms.
        set.setDuration(100);
        return set;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        AnimationSet set = new AnimationSet(false);
        TranslateAnimation switchAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.5f);
        set.addAnimation(switchAnimation);
        set.addAnimation(alphaAnimation);
        set.setDuration(100);
        return set;
    }
}
