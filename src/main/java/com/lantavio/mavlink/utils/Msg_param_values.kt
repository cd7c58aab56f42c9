/*
 * Converts parameter values between Float and Double, with paramValue reading a received message
 * through paramValueActual.
 */
package com.lantavio.mavlink.utils

import com.IxbeNex.common.msg_param_value

fun msg_param_value.paramValue(): Double {
    // Masking with 0xFF passes the type as 0 to 255 instead of a sign-extended negative number.
    return paramValueActual(param_Id, param_value, (param_type.toInt() and 0xFF))
}

fun paramValueToFloat(parameterId: String, v: Double, type: Int): Float {
    val useInteger =
        parameterId.startsWith("TQ_")
    if (!useInteger) {

        return v.toFloat();
    }

    return v.toFloat();
}

/**
 * Returns v widened to Double both for ids starting with TQ_ and for all other ids.
 */
fun paramValueActual(parameterId: String, v: Float, type: Int): Double {
    val useInteger =
        parameterId.startsWith("TQ_")
    if (!useInteger) {
        return v.toDouble();
    }
    return v.toDouble()
}
