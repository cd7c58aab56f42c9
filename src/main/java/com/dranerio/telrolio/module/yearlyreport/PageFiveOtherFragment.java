/*
 * Shows a fixed yearly-report page with no data arguments. It paints its text with a horizontal
 * two-color gradient. On every resume it plays a staggered entrance of desert, hint, card, sun and
 * cloud. Pausing snaps all five animators back to their start values, and the host activity is
 * re-enabled once the cloud fades in fully.
 */
package com.dranerio.telrolio.module.yearlyreport;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;

import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.databinding.FragmentPageFiveOtherBinding;

public class PageFiveOtherFragment extends BindBaseFragment<FragmentPageFiveOtherBinding> {

    private ObjectAnimator showDesertAnim, llHintAnim, cvShowAnim, sunShowAnim, cloudShowAnim;

    public static PageFiveOtherFragment newInstance() {
        Bundle args = new Bundle();
        PageFiveOtherFragment fragment = new PageFiveOtherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // The gradient width is estimated as text size times character count. For example, 10
        // characters at 40 px span 0 to 400 px. CLAMP keeps the end colors beyond that range.
        LinearGradient mLinearGradient = new LinearGradient(0, 0
                , mBinding.tvText.getPaint().getTextSize() * mBinding.tvText.getText()
                .length(), 0, Color.parseColor("#003764"), Color.parseColor("#28cd64"),
                Shader.TileMode.CLAMP);
        mBinding.tvText.getPaint().setShader(mLinearGradient);
        // This redraws the text so the new shader shows at once.
        mBinding.tvText.invalidate();
        initAnim();
    }

    private void initAnim() {
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0, 1);
        // The desert and sun rise from 200 px below; the hint and card drop from 200 px above.
        PropertyValuesHolder translationY1 = PropertyValuesHolder.ofFloat("translationY", 200f, 0f);
        PropertyValuesHolder translationY2 = PropertyValuesHolder.ofFloat("translationY", -200f, 0f);
        showDesertAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.imgDesert, alpha, translationY1);
        llHintAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.llHint, alpha, translationY2);
        cvShowAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.cvText, alpha, translationY2);
        sunShowAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.imgSun, alpha, translationY1);
        // The cloud only fades and does not move.
        cloudShowAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.imgCloud, alpha);
    }

    @Override
    public void onPause() {
        super.onPause();
        // With zero duration, each reverse immediately restores alpha 0 and the starting offset.
        showDesertAnim.setDuration(0).reverse();
        llHintAnim.setDuration(0).reverse();
        cvShowAnim.setDuration(0).reverse();
        sunShowAnim.setDuration(0).reverse();
        cloudShowAnim.setDuration(0).reverse();
    }

    @Override
    protected void initClick() {
        cloudShowAnim.addUpdateListener(valueAnimator -> {
            // The no-argument getAnimatedValue returns the first holder's value. Here that holder
            // is alpha, because this animator has only one.
            if ((float)valueAnimator.getAnimatedValue() == 1.0f){//动画结束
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
        if (getActivity() != null) {
            ((YearlyReportActivity) getActivity()).makeViewDisable();
        }
        // Timeline from resume: desert 0–500 ms, hint 400–900, card 800–1300, sun 1200–1700, cloud
        // 1700–2500. The enable therefore comes at about 2500 ms.
        showDesertAnim.setDuration(500).start();
        mBinding.llHint.postDelayed(() -> {
            llHintAnim.setDuration(500).start();
        }, 400);
        mBinding.cvText.postDelayed(() -> {
            cvShowAnim.setDuration(500).start();
        }, 800);
        mBinding.imgSun.postDelayed(() -> {
            sunShowAnim.setDuration(500).start();
        }, 1200);
        mBinding.imgCloud.postDelayed(() -> {
            cloudShowAnim.setDuration(800).start();
        }, 1700);
    }

}
