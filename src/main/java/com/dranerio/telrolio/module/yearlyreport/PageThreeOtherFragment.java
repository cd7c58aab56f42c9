/*
 * Shows a page-three variant with a fixed "Whoops!" and "0 post" message and no bean data, sliding
 * three views in on each resume. The host YearlyReportActivity gets makeViewDisable when the
 * entrance starts and makeViewEnable once the logo has fully faded in. onPause resets every view
 * to its hidden start state.
 */
package com.dranerio.telrolio.module.yearlyreport;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.View;

import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.databinding.FragmentPageThreeOtherBinding;

public class PageThreeOtherFragment extends BindBaseFragment<FragmentPageThreeOtherBinding> {
    private ObjectAnimator showLogoAnim,showHintAnim,showBottomAnim;

    public static PageThreeOtherFragment newInstance(){

        Bundle args = new Bundle();
        PageThreeOtherFragment fragment = new PageThreeOtherFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initView(View view) {
        mBinding.rtv1.initText(false,36,"Whoops!","0","post");
        mBinding.rtv1.setPageThreeTextFormat();
        initAnim();
    }

    private void initAnim() {
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0, 1);

        // The bottom image rises from 400 px below its place, while the hint and logo drop from
        // 400 px above, all fading in from alpha 0.
        PropertyValuesHolder transYAbove = PropertyValuesHolder.ofFloat("translationY", 400, 0);
        PropertyValuesHolder transYDown = PropertyValuesHolder.ofFloat("translationY", -400, 0);

        showBottomAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.imgBottom,alpha, transYAbove);
        showHintAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.llHint,alpha, transYDown);
        showLogoAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.imgLogo,alpha, transYDown);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A zero-duration reverse puts each view back at its start values, ready for the next
        // onResume.
        showBottomAnim.setDuration(0).reverse();
        showHintAnim.setDuration(0).reverse();
        showLogoAnim.setDuration(0).reverse();
    }

    @Override
    protected void initClick() {
        showLogoAnim.addUpdateListener(valueAnimator -> {
            float value = (float) valueAnimator.getAnimatedValue("alpha");
            if (value == 1){
                if (getActivity() != null){
                    ((YearlyReportActivity) getActivity()).makeViewEnable();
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
        if(getActivity() != null){
            ((YearlyReportActivity) getActivity()).makeViewDisable();
        }
        showBottomAnim.setDuration(400).start();
        showHintAnim.setDuration(700).start();
        // The logo starts at 500 ms and runs 500 ms, ending at about 1000 ms, after the 400 ms and
        // 700 ms animations; this is why its listener is the one that re-enables the host.
        mBinding.imgLogo.postDelayed(() -> showLogoAnim.setDuration(500).start(),500);

    }
}
