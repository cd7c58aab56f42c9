package com.lantavio.mavlink.utils

/**
 * Error codes of the "S<subsystem> E<code>" status texts. Only the fallback is known here.
 */
enum class MAV_ERROR_CODE(val value: Int, val des: String) {
    MAV_ERROR_CODE_END(99, "未知");

    companion object {
        fun valueOf(v: Short): MAV_ERROR_CODE {
            for (s in values()) {
                if (s.value == v.toInt()) {
                    return s
                }
            }
            return MAV_ERROR_CODE_END
        }
    }
}
