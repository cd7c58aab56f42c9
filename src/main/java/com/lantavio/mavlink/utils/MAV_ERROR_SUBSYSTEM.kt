/*
 * Enum of error subsystems, each pairing a numeric code with a display description.
 */
package com.lantavio.mavlink.utils

enum class MAV_ERROR_SUBSYSTEM(val value: Int, val des: String) {
    MAV_ERROR_SUBSYSTEM_TK_CHECK(0, "起飞"),


    MAV_ERROR_SUBSYSTEM_END(99, "未知");

    companion object {
        /**
         * Scans every entry linearly, so a code such as 7 that matches none returns
         * MAV_ERROR_SUBSYSTEM_END.
         */
        fun valueOf(v: Short): MAV_ERROR_SUBSYSTEM {
            for (s in values()) {
                if (s.value == v.toInt()) {
                    return s
                }
            }
            return MAV_ERROR_SUBSYSTEM_END
        }
    }
}
