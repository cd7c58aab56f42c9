/*
 * Animator listener for the long-press spot animation: start marks spot loading on the host
 * activity, end hides the animation view, and cancel and repeat do nothing.
 */
package com.dranerio.telrolio.module.luramate;

import android.animation.Animator;
import android.view.View;

class SpotAnimatorListener implements Animator.AnimatorListener {
    final FishModeFragment fragment;

    SpotAnimatorListener(FishModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Skipped once the fragment is detached.
        if(fragment.getActivity()!=null)
        ((LuraMateActivity)fragment.getActivity()).setSpotAnimLoading(true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.mBinding.lottieView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
