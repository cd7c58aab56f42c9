/*
 * Shows a drop-down of four fixed phone brand names as tags under an anchor and returns the picked
 * name together with its index. The constructor inflates the layout, relying on onViewCreated to
 * fill mBinding during that call. It then sets up the tag adapter and the check listener. Unlike
 * the adapter setups with addChecked(0), no tag is preselected here. Any check change closes the
 * popup, which slides in over 300 ms and out over 100 ms.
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
import com.dranerio.telrolio.databinding.PopupPhoneBrandBinding;
import com.dranerio.telrolio.view.flow.TagFlowAdapter;
import com.dranerio.telrolio.view.flow.TagFlowContainer;

import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PhoneBrandPopup extends BasePopupWindow {

    private PopupPhoneBrandBinding mBinding;

    public PhoneBrandPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_phone_brand);
        setAlignBackground(true);
        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM);
        setOutSideDismiss(true);
        // The listener indexes this same list by position, so its order defines what is reported.
        // For example, picking the third tag reports ("XIAOMI", 2).
        List<String> list = Arrays.asList("Samsung", "HUAWEI", "XIAOMI", "Other");
        mBinding.flSort.setTagAdapter(new TagFlowAdapter<String, Integer>(list) {
            @Override
            public View getView(TagFlowContainer parent, String item, int position) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_select, parent, false);
                tv.setText(item.toString());
                return tv;
            }

            @Override
            public Integer isCheckContent(String o, int position) {
                return position;
            }
        });
        // This refreshes the tag views. No addChecked call comes before it, so the popup opens
        // with nothing checked.
        mBinding.flSort.getAdapter().notifyDataChanged();
        // mSelectorTypeCallback is read at check time, so it may be set after construction. The
        // popup is dismissed even when the change is an uncheck, and in that case nothing is
        // reported.
        mBinding.flSort.setOnCheckChangeListener((isChecked, position) -> {
            if (isChecked && mSelectorTypeCallback != null) {
                mSelectorTypeCallback.callback(list.get(position), position);
            }
            dismiss();
        });
    }


    public interface SelectorTypeCallback {
        void callback(String typename, int position);
    }

    public PhoneBrandPopup setSelectorTypeCallback(SelectorTypeCallback mSelectorTypeCallback) {
        this.mSelectorTypeCallback = mSelectorTypeCallback;
        return this;
    }

    private SelectorTypeCallback mSelectorTypeCallback;

    @Override
    public void onViewCreated(@NonNull View view) {
        mBinding = PopupPhoneBrandBinding.bind(view);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        AnimationSet set = new AnimationSet(false);
        // The content starts one own height above its final place at half opacity, then slides
        // down to it while fading in.
        TranslateAnimation switchAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1f);
        set.addAnimation(switchAnimation);
        set.addAnimation(alphaAnimation);
        // Showing takes 300 ms, three times the 100 ms used for dismissing below.
        set.setDuration(300);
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
