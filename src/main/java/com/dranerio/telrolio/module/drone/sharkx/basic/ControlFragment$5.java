package com.dranerio.telrolio.module.drone.sharkx.basic;

import android.util.Log;

import com.dranerio.telrolio.databinding.FragmentSharkXControlBinding;
import com.dranerio.telrolio.module.drone.bean.SharkXAbnormal;
import com.dranerio.telrolio.module.drone.sharkx.enumState.SharkXNavState;
import com.dranerio.telrolio.other.TelrolioApp;

import java.util.List;

/**
 * Works out the nav state from the latest fault lists. Abnormal entries outrank warnings, and
 * warnings outrank falling back to the connected state.
 */
class ControlFragment$5 implements Runnable {
   final ControlFragment this$0;
   final List val$abnormal;
   final List val$wain;

   ControlFragment$5(ControlFragment fragment, List abnormal, List wain) {
      this.this$0 = fragment;
      this.val$abnormal = abnormal;
      this.val$wain = wain;
   }

   public void run() {
      // A null state skips every branch, so nothing changes until the shared state holds a value.
      SharkXNavState value = (SharkXNavState)this.this$0.mSharedViewModel.sharkXState.getValue();
      if (this.val$abnormal != null && this.val$abnormal.size() > 0) {
         // Only the first entry's English type is shown. Skipping when already NAV_ABNORMAL avoids
         // rewriting the state and text on every run.
         if (value != null && value != SharkXNavState.NAV_ABNORMAL) {
            this.this$0.mSharedViewModel.changeSharkXState(SharkXNavState.NAV_ABNORMAL);
            Log.i(this.getClass().getSimpleName(), "111=" + ((SharkXAbnormal.ErrorContentBean)this.val$abnormal.get(0)).getType_en());
            ((FragmentSharkXControlBinding)this.this$0.mBinding).tvSharkXState.setText(((SharkXAbnormal.ErrorContentBean)this.val$abnormal.get(0)).getType_en());
         }
      } else if (this.val$wain != null && this.val$wain.size() > 0) {
         if (value != null && value != SharkXNavState.NAV_WARN) {
            Log.i(this.getClass().getSimpleName(), "222=" + ((SharkXAbnormal.ErrorContentBean)this.val$wain.get(0)).getType_en());
            this.this$0.mSharedViewModel.changeSharkXState(SharkXNavState.NAV_WARN);
            ((FragmentSharkXControlBinding)this.this$0.mBinding).tvSharkXState.setText(((SharkXAbnormal.ErrorContentBean)this.val$wain.get(0)).getType_en());
         }
      } else if (!TelrolioApp.getUav().isArmed() && value != null && value != SharkXNavState.NAV_CONNECT_SUCCESS && value != SharkXNavState.NAV_MESSAGE_UPLOAD) {
         this.this$0.mSharedViewModel.changeSharkXState(SharkXNavState.NAV_CONNECT_SUCCESS);
      }

   }
}
