/*
 * When the fragment's flip animation finishes, hides the flip image and asks the fragment's
 * handler to deliver message 1 after 1600 ms, leaving the follow-up to that handler.
 */
package com.dranerio.telrolio.module.drone.sharkx.plus;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dranerio.telrolio.databinding.FragmentSharkxPlusControlBinding;

class ControlFragmentAnimationEndListener extends AnimatorListenerAdapter {
  final ControlFragment controlFragment;

  ControlFragmentAnimationEndListener(ControlFragment fragment) {
    this.controlFragment = fragment;
  }
  
  public void onAnimationEnd(Animator animation) {
    this.controlFragment.mBinding.imgFlip.setVisibility(View.GONE);
    this.controlFragment.mHandler.sendEmptyMessageDelayed(1, 1600L);
  }
}
