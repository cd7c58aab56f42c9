/*
 * Shows a fixed yearly-report page with no data arguments, made only of an entrance animation. On
 * each resume, six animators play in a staggered sequence, and pausing snaps them back to their
 * start values. The host YearlyReportActivity is disabled when the sequence starts and re-enabled
 * when the background finishes fading in.
 */
package com.dranerio.telrolio.module.yearlyreport;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.View;

import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.databinding.FragmentPageFourOtherBinding;

public class PageFourOtherFragment extends BindBaseFragment<FragmentPageFourOtherBinding> {

    /**
     * All six animators are created in initView through initAnim. initClick reads showBgAnim, so
     * it needs that to happen first.
     */
    private ObjectAnimator showBottomAnim, showMsgAnim, showHintAnim, showFishAnim, showPhotoAnim, showBgAnim;

    public static PageFourOtherFragment newInstance() {
        Bundle args = new Bundle();
        PageFourOtherFragment fragment = new PageFourOtherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        initAnim();
    }

    private void initAnim() {
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0, 1);
        // The bottom image and message rise from 400 px below; the hint, fish and photo drop from
        // 400 px above.
        PropertyValuesHolder translationY1 = PropertyValuesHolder.ofFloat("translationY", 400f, 0f);
        PropertyValuesHolder translationY2 = PropertyValuesHolder.ofFloat("translationY", -400f, 0f);
        showBottomAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.imgBottom, alpha, translationY1);
        showMsgAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.imgMsg, alpha, translationY1);
        showHintAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.llHint, alpha, translationY2);
        showFishAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.imgFish, alpha, translationY2);
        showPhotoAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.imgPhoto, alpha, translationY2);
        // The background only fades in, with no offset.
        showBgAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.imgBg, alpha);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each zero-duration reverse returns its view to alpha 0 and its starting offset.
        showBottomAnim.setDuration(0).reverse();
        showMsgAnim.setDuration(0).reverse();
        showHintAnim.setDuration(0).reverse();
        showFishAnim.setDuration(0).reverse();
        showPhotoAnim.setDuration(0).reverse();
        showBgAnim.setDuration(0).reverse();
    }

    @Override
    protected void initClick() {
        showBgAnim.addUpdateListener(valueAnimator -> {
            // This fires once the background reaches full opacity, the last step of the entrance.
            if ((float)valueAnimator.getAnimatedValue("alpha") == 1.0f){//动画结束
                if (getActivity() != null){
                    ((YearlyReportActivity)getActivity()).makeViewEnable();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        showAnim();
    }

    private void showAnim() {
        // The cast assumes a YearlyReportActivity host.
        if (getActivity() != null) {
            ((YearlyReportActivity) getActivity()).makeViewDisable();
        }
        // Timeline from resume: bottom 0–500 ms, photo 400–900, fish 600–1100, message 800–1300,
        // hint 1000–1500, background 1300–2100. The enable comes at about 2100 ms.
        showBottomAnim.setDuration(500).start();
        mBinding.imgPhoto.postDelayed(() -> {
            showPhotoAnim.setDuration(500).start();
        }, 400);
        mBinding.imgFish.postDelayed(() -> {
            showFishAnim.setDuration(500).start();
        }, 600);
        mBinding.imgMsg.postDelayed(() -> {
            showMsgAnim.setDuration(500).start();
        }, 800);
        mBinding.llHint.postDelayed(() -> {
            showHintAnim.setDuration(500).start();
        }, 1000);
        mBinding.imgBg.postDelayed(() -> {
            showBgAnim.setDuration(800).start();
        }, 1300);
    }

}
