/*
 * Drives compass calibration as an ack handler: the data stream request is sent as is, mag
 * calibration progress messages are passed on as successful responses, and a calibration report
 * ends the handling. cancel switches the handler into cancel mode, where timeout() stays false and
 * handleMsg resends the stop request.
 */
package com.lantavio.mavlink.handler.ack

import com.IxbeNex.Messages.MAVLinkMessage
import com.IxbeNex.ardupilotmega.msg_mag_cal_progress
import com.IxbeNex.ardupilotmega.msg_mag_cal_report
import com.IxbeNex.common.msg_request_data_stream
import com.lantavio.mavlink.ACKListener
import com.lantavio.mavlink.SendMessage
import com.lantavio.mavlink.model.Message
import com.lantavio.mavlink.model.Response

class CompassCalibrationHandler(sendMavPack: SendMessage,
                                private val message: msg_request_data_stream,
                                listener: ACKListener<MAVLinkMessage>)
: AbstractACKHandler<MAVLinkMessage>(sendMavPack, message, listener) {
  private var cancel : Boolean = false
  private var cancelTime : Long = 0

  init {
    retry = Int.MAX_VALUE
  }

  override fun onSend() {

  }

  override fun requestAck(): Boolean = sendMessage(this)

  /**
   * The request object is changed in place, so every later sendMessage(this) sends the stop form
   * with rate and start_stop zeroed.
   */
  override fun cancel() {
    this.message.req_message_rate = 0
    this.message.start_stop = 0
    sendMessage(this)
    timeout = 5000
    this.cancelTime = System.currentTimeMillis()
    this.cancel = true
  }

  override fun timeout(): Boolean = !cancel && super.timeout()

  override fun handleMsg(msg: Message<*>): Boolean {
    val mavLinkMessage: MAVLinkMessage = msg.mavLinkMessage
    if (this.cancel)
    {
      // while cancelling, resend the stop request at most once per second as long as calibration messages keep arriving
      if (System.currentTimeMillis() - 1000 > this.cancelTime && (mavLinkMessage is msg_mag_cal_progress || mavLinkMessage is msg_mag_cal_report))
      {
        this.cancelTime = System.currentTimeMillis()
        sendMessage(this)
        return true
      }
      // Example: cancel at 0 ms, a progress message at 600 ms falls through to here, one at 1200
      // ms is resent and cancelTime becomes 1200.
      return super.timeout()
    }
    else if (mavLinkMessage is msg_mag_cal_progress)
    {
      // Each progress message puts timeout back to 5000; it returns false below, so handling goes
      // on.
      timeout = 5000
      response(Response<MAVLinkMessage>().setData(mavLinkMessage).setSuccess(true))
    }
    if (mavLinkMessage is msg_mag_cal_report)
    {
      response(Response<MAVLinkMessage>().setSuccess(true).setData(mavLinkMessage))
      return true
    }
    return false
  }
}
