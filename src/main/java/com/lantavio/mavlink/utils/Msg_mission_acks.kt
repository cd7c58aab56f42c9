/*
 * Turns a MISSION_ACK result code into a readable English message, and any code outside 0 to 15
 * falls back to a text that shows the raw number.
 */
package com.lantavio.mavlink.utils

/**
 * Text of a MISSION_ACK type (MAV_MISSION_RESULT).
 */
fun typeText(type: Short): String = when (type.toInt()) {
    0 -> "Mission accepted"
    1 -> "Mission error: not accepting mission commands now"
    2 -> "Coordinate frame is not supported"
    3 -> "Command is not supported"
    4 -> "Mission items exceed storage space"
    5 -> "One of the parameters has an invalid value"
    // Codes 6 to 9 name param1 to param4; for example type 7 gives "param2 has an invalid value".
    6, 7, 8, 9 -> "param${type - 5} has an invalid value"
    10 -> "x / param5 has an invalid value"
    11 -> "y / param6 has an invalid value"
    12 -> "z / param7 has an invalid value"
    13 -> "Mission item received out of sequence"
    14 -> "Mission commands denied"
    15 -> "Mission operation cancelled"
    else -> "unknown result：$type"
}
