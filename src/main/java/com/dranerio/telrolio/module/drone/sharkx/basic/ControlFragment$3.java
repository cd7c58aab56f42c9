package com.dranerio.telrolio.module.drone.sharkx.basic;

/**
 * Both slider outcomes are accepted without any action.
 */
class ControlFragment$3 implements SharkXDefine.OverloadCallBack {
   final ControlFragment this$0;

   ControlFragment$3(ControlFragment fragment) {
      this.this$0 = fragment;
   }

   public void SliderFailed() {
   }

   public void SliderSuccess() {
   }
}
