/*
 * Runnable that maps lists of abnormal and warning entries onto the shared SharkX navigation state
 * and the fragment's state label. Abnormal entries take precedence over warnings. With neither, a
 * disarmed drone falls back to the connected state unless it is already connected or uploading.
 * The state only changes when the current value is non-null and differs, so repeated runs with the
 * same lists do not set it again.
 */
package com.dranerio.telrolio.module.drone.sharkx.basic;

import android.util.Log;

import com.dranerio.telrolio.databinding.FragmentSharkXControlBinding;
import com.dranerio.telrolio.module.drone.bean.SharkXAbnormal;
import com.dranerio.telrolio.module.drone.sharkx.enumState.SharkXNavState;
import com.dranerio.telrolio.other.TelrolioApp;

import java.util.List;

class ControlFragment$5 implements Runnable {
   final ControlFragment fragment;
   final List abnormal;
   final List wain;

   ControlFragment$5(ControlFragment fragment, List abnormal, List wain) {
      this.fragment = fragment;
      this.abnormal = abnormal;
      this.wain = wain;
   }

   public void run() {
      // Read once before the branches; a null value blocks every change below.
      SharkXNavState value = (SharkXNavState)this.fragment.mSharedViewModel.sharkXState.getValue();
      if (this.abnormal != null && this.abnormal.size() > 0) {
         if (value != null && value != SharkXNavState.NAV_ABNORMAL) {
            this.fragment.mSharedViewModel.changeSharkXState(SharkXNavState.NAV_ABNORMAL);
            // Only the first entry's English type is logged and shown; with two abnormal entries
            // the label shows entry 0.
            Log.i(this.getClass().getSimpleName(), "111=" + ((SharkXAbnormal.ErrorContentBean)this.abnormal.get(0)).getType_en());
            ((FragmentSharkXControlBinding)this.fragment.mBinding).tvSharkXState.setText(((SharkXAbnormal.ErrorContentBean)this.abnormal.get(0)).getType_en());
         }
      } else if (this.wain != null && this.wain.size() > 0) {
         if (value != null && value != SharkXNavState.NAV_WARN) {
            Log.i(this.getClass().getSimpleName(), "222=" + ((SharkXAbnormal.ErrorContentBean)this.wain.get(0)).getType_en());
            this.fragment.mSharedViewModel.changeSharkXState(SharkXNavState.NAV_WARN);
            ((FragmentSharkXControlBinding)this.fragment.mBinding).tvSharkXState.setText(((SharkXAbnormal.ErrorContentBean)this.wain.get(0)).getType_en());
         }
      } else if (!TelrolioApp.getUav().isArmed() && value != null && value != SharkXNavState.NAV_CONNECT_SUCCESS && value != SharkXNavState.NAV_MESSAGE_UPLOAD) {
         this.fragment.mSharedViewModel.changeSharkXState(SharkXNavState.NAV_CONNECT_SUCCESS);
      }

   }
}
