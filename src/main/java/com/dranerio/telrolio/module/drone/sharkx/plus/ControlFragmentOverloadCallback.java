/*
 * Implements the slider overload callback for ControlFragment; both the success and the failure
 * callbacks return at once without doing anything.
 */
package com.dranerio.telrolio.module.drone.sharkx.plus;

import com.dranerio.telrolio.module.drone.sharkx.basic.SharkXDefine;

class ControlFragmentOverloadCallback implements SharkXDefine.OverloadCallBack {
  final ControlFragment controlFragment;

  ControlFragmentOverloadCallback(ControlFragment fragment) {
    this.controlFragment = fragment;
  }
  
  public void SliderSuccess() {}
  
  public void SliderFailed() {}
}
