/*
 * Animation listener for the control fragment that reaches the fragment's binding and handler
 * through the stored reference, and overrides only the end callback.
 */
package com.dranerio.telrolio.module.drone.sharkx.basic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dranerio.telrolio.databinding.FragmentSharkXControlBinding;

class ControlFragment$4 extends AnimatorListenerAdapter {
   final ControlFragment fragment;

   ControlFragment$4(ControlFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Once imgFlip is gone, the fragment handler gets message 1 after 1.6 s.
    */
   public void onAnimationEnd(Animator animator) {
      ((FragmentSharkXControlBinding)this.fragment.mBinding).imgFlip.setVisibility(View.GONE);
      // An Animator cancel also reaches onAnimationEnd, so the image is hidden and the delayed
      // message is sent whether the animation completes or is cancelled.
      this.fragment.mHandler.sendEmptyMessageDelayed(1, 1600L);
   }
}
