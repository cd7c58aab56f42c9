/*
 * Turns status text messages into readable warnings by mapping embedded subsystem and error
 * numbers to their descriptions, and flags takeoff notices.
 */
package com.lantavio.mavlink.utils

import com.IxbeNex.common.msg_statustext
import java.util.regex.Pattern

val msg_statustext.warning: String
    get() {
        val stext = text
        // Severity 5: the text holds a subsystem number followed by an error code number
        if (severity.toInt() == 5) {
            // Takes the first two digit runs, so "S0 E12" gives 0 and 12, whose descriptions are
            // joined with a space.
            val m = Pattern.compile("""\d+""").matcher(stext)
            return if (m.find()) {
                val s = m.group()
                if (m.find()) {
                    val t = m.group()
                    val sv = s.toShortOrNull()
                    // A digit run too large for Short gives null, and the raw text is returned
                    // instead.
                    val tv = t.toShortOrNull()
                    if (sv != null && tv != null) {
                        MAV_ERROR_SUBSYSTEM.valueOf(sv).des + " " +
                                MAV_ERROR_CODE.valueOf(tv).des
                    } else {
                        stext
                    }
                } else {
                    stext
                }
            } else {
                stext
            }
        }
        return stext
    }

fun msg_statustext.isTakeoffNotice(): Boolean {
    return severity.toInt() == 5 && text.startsWith("S0")
}
