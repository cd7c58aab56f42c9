/*
 * Copies distance and voltage from a rangefinder message into an immutable value object.
 */
package com.lantavio.mavlink.model

import com.IxbeNex.ardupilotmega.msg_rangefinder

data class RangeFinder(val distance: Float, val voltage: Float) {
    companion object {
        @JvmStatic
        fun create(msg: msg_rangefinder): RangeFinder = RangeFinder(msg.distance, msg.voltage)
    }

}
