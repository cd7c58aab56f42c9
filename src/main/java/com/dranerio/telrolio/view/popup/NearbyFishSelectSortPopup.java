/*
 * Shows a drop-down of three localized options as tags under an anchor view and reports the index
 * of the tag the user picks. The constructor inflates the layout and relies on onViewCreated to
 * fill mBinding during that call. It then builds the tag adapter, preselects the first tag and
 * installs a check listener. That listener reads mSortCallback only when a check happens, so
 * setSortCallback can be called at any point before the user taps. Every check change closes the
 * popup, which slides and fades in and out over 100 ms.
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
import com.dranerio.telrolio.databinding.PopupNearbyFishSelectBinding;
import com.dranerio.telrolio.view.flow.TagFlowAdapter;
import com.dranerio.telrolio.view.flow.TagFlowContainer;

import java.util.Arrays;

import razerdp.basepopup.BasePopupWindow;

public class NearbyFishSelectSortPopup extends BasePopupWindow {

    private PopupNearbyFishSelectBinding mBinding;

    public NearbyFishSelectSortPopup(Context context) {
        super(context);
        // mBinding is used right below, so it must already be assigned by onViewCreated during
        // this call.
        setContentView(R.layout.popup_nearby_fish_select);
        setAlignBackground(true);
        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM);
        setOutSideDismiss(true);

        mBinding.flSort.setTagAdapter(new TagFlowAdapter(Arrays.asList(context.getString(R.string.social_feed_nearby_all), context.getString(R.string.social_fishing_water_free), context.getString(R.string.social_fishing_water_non_free))) {
            @Override
            public View getView(TagFlowContainer parent, Object item, int position) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_select, parent, false);
                tv.setText(item.toString());
                return tv;
            }

            @Override
            public Object isCheckContent(Object o, int position) {
                // Checked values are keyed by position, so addChecked(0) below marks the first
                // entry as checked when the popup opens.
                return position;
            }
        });
        mBinding.flSort.getAdapter().addChecked(0);
        mBinding.flSort.getAdapter().notifyDataChanged();
        // Any check change dismisses the popup. The callback fires only when isChecked is true, so
        // an uncheck closes the popup without reporting anything.
        mBinding.flSort.setOnCheckChangeListener((isChecked, position) -> {
            if (isChecked && mSortCallback != null) {
                mSortCallback.selectorCallback(position);
            }
            dismiss();
        });
    }

    public interface SelectorSortCallback {
        void selectorCallback(int position);
    }

    public NearbyFishSelectSortPopup setSortCallback(SelectorSortCallback mSortCallback) {
        this.mSortCallback = mSortCallback;
        return this;
    }

    private SelectorSortCallback mSortCallback;

    @Override
    public void onViewCreated(@NonNull View view) {
        mBinding = PopupNearbyFishSelectBinding.bind(view);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        AnimationSet set = new AnimationSet(false);
        // Y moves from minus one own height to zero, so the content slides down into place while
        // fading from half to full opacity.
        TranslateAnimation switchAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1f);
        set.addAnimation(switchAnimation);
        set.addAnimation(alphaAnimation);
        set.setDuration(100);
        return set;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        AnimationSet set = new AnimationSet(false);
        // This reverses the show animation: the content moves up by its own height while fading to
        // half opacity, also over 100 ms.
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
