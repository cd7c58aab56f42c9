/*
 * Builds a Serializable GPS snapshot from GPS_RAW_INT or GPS2_RAW messages. Each factory tags the
 * snapshot with receiver 1 or 2 and scales the raw fields. fixTypeText is derived from fixType
 * once, at construction.
 */
package com.lantavio.mavlink.model

import com.IxbeNex.common.msg_gps2_raw
import com.IxbeNex.common.msg_gps_raw_int
import java.io.Serializable

/**
 * gps2 使用新添加的方法来获取
 */
data class GpsState(
        var gps: Int = Integer.MAX_VALUE, // 1 or 2
        var fixType: Int = 0,
        var gpsSatCount: Int = 0,
        var eph: Float = 0f, // 收集传感器的精度
        var alt: Float = 0f,
        var vel: Float = 0f//速度

) : Serializable {

    /**
     * This is computed only from the constructor's fixType, so assigning fixType later leaves the
     * text stale. Values outside 0–7 fall back to the number itself, so 8 gives "8".
     */
    val fixTypeText: String =  when (fixType) {
            0 -> "NO GPS"
            1 -> "NO FIX"
            2 -> "2D"
            3 -> "3D"
            4 -> "DGPS"
            5 -> "RTK FLOAT"
            6 -> "RTK FIXED"
            7 -> "STATIC"
            else -> fixType.toString()

    }

    companion object {
        @JvmStatic
        fun create(msg: msg_gps_raw_int): GpsState {
            return GpsState(
                    1, msg.fix_type, msg.satellites_visible,
                    msg.eph / 100f, msg.alt.toFloat() / 1000, msg.vel / 100f

            )
        }

        @JvmStatic
        fun create(msg: msg_gps2_raw): GpsState {
            return GpsState(
                    2, msg.fix_type, msg.satellites_visible,
                    msg.eph / 100f, msg.alt.toFloat() / 1000, msg.vel / 100f

            )
        }
    }


}
