/*
 * Picks the drone navigation state shown by ControlFragment from a list of abnormal entries and a
 * list of warning entries. Abnormal entries win over warnings, and warnings win over the disarmed
 * check. The state in the shared view model is changed only when the current value is non-null and
 * differs from the target. When it changes to abnormal or warning, the status text shows the
 * English type of the first entry.
 */
package com.dranerio.telrolio.module.drone.sharkx.plus;

import android.util.Log;

import com.dranerio.telrolio.databinding.FragmentSharkxPlusControlBinding;
import com.dranerio.telrolio.module.drone.bean.SharkXAbnormal;
import com.dranerio.telrolio.module.drone.sharkx.enumState.SharkXNavState;
import com.dranerio.telrolio.other.TelrolioApp;

import java.util.List;

class ControlFragmentStateRunnable implements Runnable {
  /**
   * Raw lists; each element is cast to SharkXAbnormal.ErrorContentBean when read.
   */
  final List abnormal;
  
  final List wain;
  
  final ControlFragment controlFragment;
  
  ControlFragmentStateRunnable(ControlFragment fragment, List abnormal, List wain) {
    this.controlFragment = fragment;
    this.abnormal = abnormal;
    this.wain = wain;
  }
  
  public void run() {
    SharkXNavState currState = this.controlFragment.mSharedViewModel.sharkXState.getValue();
    // If the state is already NAV_ABNORMAL, neither the state nor the text is touched, even when
    // the first entry has changed.
    if (this.abnormal != null && this.abnormal.size() > 0) {
      if (currState != null && currState != SharkXNavState.NAV_ABNORMAL) {
        this.controlFragment.mSharedViewModel.changeSharkXState(SharkXNavState.NAV_ABNORMAL);
        Log.i(getClass().getSimpleName(), "111=" + ((SharkXAbnormal.ErrorContentBean)this.abnormal.get(0)).getType_en());
        this.controlFragment.mBinding.tvSharkXState.setText(((SharkXAbnormal.ErrorContentBean)this.abnormal.get(0)).getType_en());
      } 
    } else if (this.wain != null && this.wain.size() > 0) {
      if (currState != null && currState != SharkXNavState.NAV_WARN) {
        Log.i(getClass().getSimpleName(), "222=" + ((SharkXAbnormal.ErrorContentBean)this.wain.get(0)).getType_en());
        this.controlFragment.mSharedViewModel.changeSharkXState(SharkXNavState.NAV_WARN);
        this.controlFragment.mBinding.tvSharkXState.setText(((SharkXAbnormal.ErrorContentBean)this.wain.get(0)).getType_en());
      } 
    } else if (!TelrolioApp.getUav().isArmed()) {
      // NAV_MESSAGE_UPLOAD is kept as well, so a disarmed drone that is uploading is not pushed
      // back to NAV_CONNECT_SUCCESS.
      if (currState != null && currState != SharkXNavState.NAV_CONNECT_SUCCESS && currState != SharkXNavState.NAV_MESSAGE_UPLOAD) {
        this.controlFragment.mSharedViewModel.changeSharkXState(SharkXNavState.NAV_CONNECT_SUCCESS);
      } else {
        return;
      } 
    } 
  }
}
