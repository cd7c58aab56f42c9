/*
 * Extensions that turn a command acknowledgement's numeric result into a localized message and an
 * acceptance check.
 */
package com.lantavio.mavlink.utils

import com.IxbeNex.common.msg_command_ack
import com.lantavio.utils.context
import com.dranerio.telrolio.R

val msg_command_ack.resultText: String
    get() = when (this.result.toInt()) {
        0 -> context.getString(R.string.fly_system_szcg)
        1 -> context.getString(R.string.fly_system_szblsjj)
        2 -> context.getString(R.string.fly_system_szbjj)
        3 -> context.getString(R.string.fly_system_bzcdsz)
        4 -> context.getString(R.string.fly_system_szsb)
        5 -> "ENUM_END"
        else -> "unknown result：$result"
    }

/**
 * Only result 0 counts as accepted, so 5 also returns false.
 */
fun msg_command_ack.isAccepted(): Boolean {
    return result.toInt() == 0
}
