/*
 * Builds an Ekf from an EKF status report's compass variance and grades the variance into a
 * compass status when the object is constructed.
 */
package com.lantavio.mavlink.model

import com.IxbeNex.ardupilotmega.msg_ekf_status_report

data class Ekf(
        val compassVariance: Float
) {

    /**
     * Both limits are strict, so a variance of exactly 0.8 is ORDINARY and exactly 0.4 is GOOD.
     */
    val compassStatus: CompassStatus = if (compassVariance > 0.8) {
        CompassStatus.FAILED
    }
    else if (compassVariance > 0.4){
        CompassStatus.ORDINARY

    }
    else{
        CompassStatus.GOOD
    }

    enum class CompassStatus {
        FAILED,ORDINARY,GOOD
    }


    companion object {
        @JvmStatic
        fun create(msg: msg_ekf_status_report): Ekf {
            return Ekf(msg.compass_variance)
        }
    }
}
