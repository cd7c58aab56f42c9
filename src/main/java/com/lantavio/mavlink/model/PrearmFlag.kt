/*
 * Turns the bitmask in a prearm-flag message into a list of failed checks and one display string.
 * create reads the message value and keeps each Check whose bit is set. des then joins their
 * messages, or returns one fixed string when the list is empty. Check messages are read through
 * the shared context once, when the enum is first initialised.
 */
package com.lantavio.mavlink.model

import com.IxbeNex.ardupilotmega.msg_prearm_flag
import com.lantavio.utils.context
import com.dranerio.telrolio.R

data class PrearmFlag(val errors: List<Check>) {
    /**
     * Set once at construction from the list that was passed in.
     */
    val noErr: Boolean = errors.isEmpty()

    /**
     * Joins messages in list order with the ideographic comma. Several checks share one string, so
     * text can repeat; for example, bits 3 and 16 both give the fly_system_gpsyc text.
     */
    fun des() =
            if (errors.isEmpty())
                context.getString(R.string.fly_system_zjtg)
            else
                errors.joinToString("、") { it.errorMsg }

    companion object {
        @JvmStatic
        fun create(msg: msg_prearm_flag): PrearmFlag {
            val value = msg.value
            // Zero skips the filter. Any other value is tested against every Check in declaration
            // order, so 0x0A (bits 1 and 3) gives [BARO, GPS].
            val errors =
                    if (value == 0L)
                        emptyList()
                    else
                        Check.values().filter { it.isErr(value) }
            return PrearmFlag(errors)
        }
    }

    private fun MutableList<String>.check(c: Boolean, des: String): List<String> {
        if (!c) {
            add(des)
        }
        return this
    }

    /**
     * Each entry pairs one bit of the message value with a resource string, and bits 0 to 31 are
     * each used once.
     */
    enum class Check(val flag: Long, val errorMsg: String) {

        /**
         * Flag 0 never satisfies isErr, so create never returns this entry.
         */
        ARMFLAG_CHECK_NONE(0x0, context.getString(R.string.fly_system_zjtg)),
        ARMFLAG_CHECK_ALL(0x01, context.getString(R.string.fly_system_zjcw)),
        ARMFLAG_CHECK_BARO(0x01L shl 1, context.getString(R.string.fly_system_qyjyc)),
        ARMFLAG_CHECK_COMPASS(0x01L shl 2, context.getString(R.string.fly_system_lpyc)),
        ARMFLAG_CHECK_GPS(0x01L shl 3, context.getString(R.string.fly_system_gpsyc)),
        ARMFLAG_CHECK_INS(0x01L shl 4, context.getString(R.string.fly_system_jsdjhtlyyc)),
        ARMFLAG_CHECK_PARAMETERS(0x01L shl 5, context.getString(R.string.fly_system_fkgjcsyc)),
        ARMFLAG_CHECK_RC(0x01L shl 6, context.getString(R.string.fly_system_ykqyc)),
        ARMFLAG_CHECK_VOLTAGE(0x01L shl 7, context.getString(R.string.fly_system_dyyc)),
        ARMFLAG_CHECK_BATTERY(0x01L shl 8, context.getString(R.string.fly_system_dcyc)),
        ARMFLAG_CHECK_AIRSPEED(0x01L shl 9, context.getString(R.string.fly_system_ksyc)),
        ARMFLAG_CHECK_LOGGING(0x01L shl 10, context.getString(R.string.fly_system_rzyc)),
        ARMFLAG_CHECK_SWITCH(0x01L shl 11, context.getString(R.string.fly_system_zhyc)),
        ARMFLAG_CHECK_GPS_CONFIG((0x01L shl 12), context.getString(R.string.fly_system_gpspzyc)),
        ARMFLAG_CHECK_NavChecks((0x01L shl 15), context.getString(R.string.fly_system_gpsyc)),
        ARMFLAG_CHECK_posnotok(0x01L shl 16, context.getString(R.string.fly_system_gpsyc)),
        ARMFLAG_CHECK_Fenceneed_3D((0x01L shl 17), context.getString(R.string.fly_system_gpsyc)),
        ARMFLAG_CHECK_need_3D((0x01L shl 18), context.getString(R.string.fly_system_gpsyc)),
        ARMFLAG_CHECK_GPSglitching((0x01L shl 19), context.getString(R.string.fly_system_gpsyc)),
        ARMFLAG_CHECK_HighGPSHDOP((0x01L shl 23), context.getString(R.string.fly_system_gps_hopdyc)),
        ARMFLAG_CHECK_GPS_other((0x01L shl 24), context.getString(R.string.fly_system_gpsyc)),
        /**
         * These entries are declared out of bit order, so in des this one comes before the bit 21
         * and bit 20 entries.
         */
        ARMFLAG_CHECK_EKF_WAITUSEGPS(0x01L shl 22, context.getString(R.string.fly_system_ekfddwdgps)),
        ARMFLAG_CHECK_EKF_home_variance(0x01L shl 21, context.getString(R.string.fly_system_homewsd)),
        ARMFLAG_CHECK_fence((0x01L shl 25), context.getString(R.string.fly_system_wlxydw)),
        ARMFLAG_CHECK_EKF_compass_variance((0x01L shl 20), context.getString(R.string.fly_system_lpyc)),
        ARMFLAG_CHECK_AUXSW_MOTOR_INTERLOCK((0x01L shl 13), context.getString(R.string.fly_system_djyc)),
        ARMFLAG_CHECK_MOTOR_INTERLOCK((0x01L shl 14), context.getString(R.string.fly_system_djyc)),
        ARMFLAG_CHECK_FRAME_CLASS((0x01L shl 26), context.getString(R.string.fly_system_fjkjwsz)),
        ARMFLAG_CHECK_Throttle((0x01L shl 27), context.getString(R.string.fly_system_ymzgd)),
        ARMFLAG_CHECK_modenotarm((0x01L shl 28), context.getString(R.string.fly_system_djyc)),
        ARMFLAG_CHECK_SafetySwitch((0x01L shl 29), context.getString(R.string.fly_system_djyc)),
        ARMFLAG_CHECK_terrain((0x01L shl 30), context.getString(R.string.fly_system_djyc)),
        ARMFLAG_CHECK_xxxx((0x01L shl 31), context.getString(R.string.fly_system_qdcw));

        /**
         * Infix and binds tighter than !=, so this tests whether the flag's bit is set; value 0x10
         * matches only INS.
         */
        fun isErr(value: Long): Boolean = value and flag != 0L
    }
}
