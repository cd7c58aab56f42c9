/*
 * Copies time, voltage and lequidlevel from a user-status message into a mutable data class that
 * implements Serializable.
 */
package com.lantavio.mavlink.model

import com.IxbeNex.ardupilotmega.msg_user_status

import java.io.Serializable

data class UavStatus (
    var time: Long,
    var voltage: Float,
    var lequidlevel: Short,
) : Serializable {
    companion object{
        @JvmStatic
        fun create(msg: msg_user_status): UavStatus = UavStatus(msg.time, msg.voltage, msg.lequidlevel)
    }
}
