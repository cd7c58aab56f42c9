/*
 * Reads an event's value2 and value3 as latitude and longitude in degrees scaled by 1e7.
 */
package com.lantavio.mavlink.utils

import com.IxbeNex.ardupilotmega.msg_vip_events
import com.lantavio.mavlink.model.Point

val msg_vip_events.point: Point
    get() = Point(value3 / 1E7, value2 / 1e7)

val msg_vip_events.lat: Double
    get() = value2 / 1E7

val msg_vip_events.lon: Double
    get() = value3 / 1E7
