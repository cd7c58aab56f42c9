package com.lantavio.mavlink.model

import com.IxbeNex.common.msg_global_position_int

/**
 * @attribute lat Latitude, expressed as degrees * 1E7
 * @attribute lon Longitude, expressed as degrees * 1E7
 * @attribute alt Altitude in meters, expressed as * 1000(millimeters)
 * @attribute relative_alt Altitude above ground in meters, expressed as * 1000 (millimeters).
 * @attribute hdg Vehicle heading (yaw angle), expressed as degrees * 100
 */
data class GlobalPosition(
        var lat: Double,
        var lon: Double,
        var alt: Double,
        var yaw: Double,
        var relativeAlt: Double,
        var hVel: Short,
        var vVel: Short
) {

    /**
     * Point takes longitude before latitude, and a new one is built on each read.
     */
    val point: Point
    get() {
        return Point(
                lon,
                lat,
                alt
        )
    }

    companion object {
        @JvmStatic
        fun create(global: msg_global_position_int): GlobalPosition {
            // Scales raw integers: lat 305000000 gives 30.5 degrees, alt 12345 mm gives 12.345 m,
            // hdg 9000 gives yaw 90 degrees. vx and vz pass through unscaled.
            return GlobalPosition(
                    global.lat / 1E7,
                    global.lon / 1E7,
                    global.alt / 1000.toDouble(),
                    global.hdg / 100.toDouble(),
                    global.relative_alt / 1000.toDouble(),
                    global.vx,
                    global.vz
            )
        }


    }


}
