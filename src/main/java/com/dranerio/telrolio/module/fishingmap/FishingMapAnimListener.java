/*
 * Keeps the fragment's spot-loading flag in step with an animation: it is set on start and cleared
 * on end or cancel.
 */
package com.dranerio.telrolio.module.fishingmap;

import android.animation.Animator;
import android.view.View;

class FishingMapAnimListener implements Animator.AnimatorListener {

    final FishingMapFragment fragment;

    FishingMapAnimListener(FishingMapFragment fishingMapFragment) {
        this.fragment = fishingMapFragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.setSpotAnimLoading(true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Only a normal end hides the Lottie view; a cancelled run clears the flag but leaves the
        // view showing.
        fragment.setSpotAnimLoading(false);
        fragment.mBinding.lottieView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        fragment.setSpotAnimLoading(false);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
