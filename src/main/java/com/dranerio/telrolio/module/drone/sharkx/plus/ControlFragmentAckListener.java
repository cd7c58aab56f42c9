/*
 * Receives command-acknowledgement replies on behalf of ControlFragment and only writes each one
 * to the debug log, tagged with this class's simple name.
 */
package com.dranerio.telrolio.module.drone.sharkx.plus;

import android.util.Log;

import com.IxbeNex.common.msg_command_ack;
import com.lantavio.mavlink.ACKListener;
import com.lantavio.mavlink.model.Response;

class ControlFragmentAckListener implements ACKListener<msg_command_ack> {
  final ControlFragment controlFragment;

  ControlFragmentAckListener(ControlFragment fragment) {
    this.controlFragment = fragment;
  }
  
  public void onResponse(Response<msg_command_ack> response) {
    Log.d(getClass().getSimpleName(), response.toString());
  }
}
