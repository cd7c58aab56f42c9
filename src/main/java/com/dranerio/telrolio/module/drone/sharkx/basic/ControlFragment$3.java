/*
 * Overload callback for the control fragment in which slider success and slider failure both do
 * nothing.
 */
package com.dranerio.telrolio.module.drone.sharkx.basic;

class ControlFragment$3 implements SharkXDefine.OverloadCallBack {
   final ControlFragment fragment;

   ControlFragment$3(ControlFragment fragment) {
      this.fragment = fragment;
   }

   public void SliderFailed() {
   }

   public void SliderSuccess() {
   }
}
