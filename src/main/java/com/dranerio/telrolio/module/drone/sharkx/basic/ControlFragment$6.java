/*
 * Acknowledgement listener for command acks sent from the control fragment, used only for logging.
 */
package com.dranerio.telrolio.module.drone.sharkx.basic;

import android.util.Log;

import com.IxbeNex.common.msg_command_ack;
import com.lantavio.mavlink.ACKListener;
import com.lantavio.mavlink.model.Response;

class ControlFragment$6 implements ACKListener<msg_command_ack> {
   final ControlFragment fragment;

   ControlFragment$6(ControlFragment fragment) {
      this.fragment = fragment;
   }

   public void onResponse(Response<msg_command_ack> response) {
      // Whatever the response holds, it is only logged; nothing else reacts to it.
      Log.d(this.getClass().getSimpleName(), response.toString());
   }
}
