package com.lantavio.mavlink.utils

import com.IxbeNex.common.msg_mission_item_int
import kotlin.math.roundToInt

fun <T : msg_mission_item_int> T.setFrame(f: Short): T {
    frame = f
    return this
}

fun <T : msg_mission_item_int> T.setAlt(alt: Float): T {
    z = alt
    return this
}

fun <T : msg_mission_item_int> T.setLatLng(lat: Int, lng: Int): T {
    x = lat
    y = lng
    return this
}

/**
 * Degrees are scaled by 1e7 to match the Int fields, e.g. 30.12345678 gives 301234567.8,
 * which rounds to 301234568.
 */
fun <T : msg_mission_item_int> T.setLatLng(lat: Double, lng: Double): T {
    return setLatLng((lat * 1e7).roundToInt(), (lng * 1e7).roundToInt())
}
