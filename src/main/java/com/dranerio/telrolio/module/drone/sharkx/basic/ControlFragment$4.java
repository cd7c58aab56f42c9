package com.dranerio.telrolio.module.drone.sharkx.basic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dranerio.telrolio.databinding.FragmentSharkXControlBinding;

class ControlFragment$4 extends AnimatorListenerAdapter {
   final ControlFragment this$0;

   ControlFragment$4(ControlFragment fragment) {
      this.this$0 = fragment;
   }

   /**
    * Once imgFlip is gone (8 is View.GONE), the fragment handler gets message 1 after 1.6 s.
    */
   public void onAnimationEnd(Animator animator) {
      ((FragmentSharkXControlBinding)this.this$0.mBinding).imgFlip.setVisibility(8);
      this.this$0.mHandler.sendEmptyMessageDelayed(1, 1600L);
   }
}
