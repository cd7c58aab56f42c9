/*
 * Wraps a named numeric parameter, built directly or from a param_value message, and attaches
 * display metadata from the nested enum P, matched by upper-casing the name. A matched parameter
 * takes that constant's label, editability flag, description and range-check lambda; an unmatched
 * one keeps its raw name as label, stays editable and has no check. These derived fields are
 * computed once at construction, so later changes to name do not refresh them. Sorting puts
 * labelled parameters first, and setTemp is left out of Java serialization.
 */
package com.lantavio.mavlink.model

import com.IxbeNex.common.msg_param_value
import com.lantavio.mavlink.utils.paramValue
import com.lantavio.mavlink.utils.paramValueToFloat
import com.lantavio.utils.context
import com.dranerio.telrolio.R
import java.io.Serializable
import java.text.DecimalFormat
import java.util.Locale

class Parameter @JvmOverloads constructor(var name: String, var value: Double = 0.0, var type: Int = 0) : Comparable<Parameter>, Serializable {

    /**
     * Builds the parameter from the message's id, its value as converted by paramValue(), and its
     * type.
     */
    constructor(m_value: msg_param_value) : this(m_value.param_Id, m_value.paramValue(), m_value.param_type)

    @Transient//本体没有这个参数,添加临时的，读取返回
    var setTemp: Double? = null

    /**
     * valueOf throws for a name with no matching constant and the catch turns that into null, so
     * "wpnav_speed" resolves to WPNAV_SPEED while an unknown id gives null.
     */
    val p: P? = try {
        P.valueOf(name.uppercase(Locale.getDefault()))
    } catch (e: Exception) {
        null
    }

    val transName: String = p?.transName ?: name

    val editable: Boolean = p?.editable ?: true

    /**
     * Kept as a var so one instance can swap its check; callers invoke it and treat a thrown
     * IllegalArgumentException as a rejected value.
     */
    var verifyRange: ((Double) -> Unit)? = p?.verifyRange

    val des: String? = p?.des

    /**
     * Only returns the converted value from name, v and type; the value field is not assigned
     * here.
     */
    fun value(v: Double) = paramValueToFloat(name, v, type)

    /**
     * A parameter counts as translated when transName differs from name. Two translated ones
     * compare by label, translated sorts before untranslated, and the rest compare by name. TQ_SN
     * has label "SN", so it sorts ahead of WP_YAW_BEHAVIOR, whose label equals its upper-case
     * name.
     */
    override fun compareTo(other: Parameter): Int {
        val selfName = transName
        val otherName = other.transName
        if (selfName != name && otherName != other.name) {
            return selfName.compareTo(otherName)
        }
        if (selfName != name) {
            return -1
        }
        if (otherName != other.name) {
            return 1
        }
        return name.compareTo(other.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Parameter

        if (name != other.name) return false
        if (value != other.value) return false
        if (type != other.type) return false
        if (setTemp != other.setTemp) return false

        return true
    }

    /**
     * Hashes only name, which equals() also compares, so equal parameters always share a hash
     * code.
     */
    override fun hashCode(): Int {
        return name.hashCode()
    }

    /**
     * Each constant's name is the parameter id it describes. Its context.getString lookups run
     * once, when P is first loaded by a Parameter's valueOf call.
     */
    enum class P(
        var transName: String = "", //翻译用
        val editable: Boolean = true, //是否可以修改
        val des: String? = null, //参数描述
        var verifyRange: (Double) -> Unit = {} //校验函数,IllegalArgumentException()
    ) {

        // Inclusive range: 1000 passes, 1000.5 throws.
        WPNAV_SPEED(transName = context.getString(R.string.fly_system_fxsd), des = context.getString(R.string.fly_system_dw_lm_m_), verifyRange = {
            if (it !in 100.0..1000.0) {
                throw IllegalArgumentException(context.getString(R.string.fly_system_fxsdznw))
            }
        }), //飞行速度
        WP_YAW_BEHAVIOR(), //航点偏航方式
        TQ_SPARY_NUM(transName = context.getString(R.string.fly_system_ptsl), des = context.getString(R.string.fly_system_dw_g_)), //喷头数量
        TQ_STOPPOINT_ALT(), // 断电点高度
        TQ_STOPPOINT_LAT(), //断电点纬度
        TQ_STOPPOINT_LON(), //断电点经度
        TQ_MISSION_ID(), //航线号
        TQ_STOPPOINT_SEQ(), //断电点号
        TQ_REACHED_SEQ(), //已到达号
        TQ_SOFT_VERSION(transName = context.getString(R.string.fly_system_gjbbh), editable = false), //第二控制器版本号
        TQ_LASTMODE(editable = false), //最后模式


        TQ_A_LAT(), // *航点捕抓时A点纬度
        TQ_A_LNG(), // *航点捕抓时A点经度
        TQ_B_LAT(), // *航点捕抓时B点纬度
        TQ_B_LNG(), // *航点捕抓时B点经度
        TQ_WIDTH(transName = context.getString(R.string.fly_system_abdhjj), des = context.getString(R.string.fly_system_abdhjjfw), verifyRange = {
            if (it !in 1.0..5.0) {
                throw IllegalArgumentException(context.getString(R.string.fly_system_abdhjjfw))
            }
        }),
        TQ_FLYLEN(), // *当前飞行距离（从捕抓开始）

        TQ_SN(transName = "SN", editable = false), //序列号,


        RTL_ALT(transName = context.getString(R.string.fly_system_fhgd), verifyRange = {
            if (it !in 1.0..18.0) {
                throw IllegalArgumentException(context.getString(R.string.fly_system_fhgdbxz1_18m))
            }
        }), //返航高度
        GPS_RADIO_CHAN(), //GPS天线数量
        SPRAY_PUMP_MAX(transName = context.getString(R.string.fly_system_zdpsl), des = context.getString(R.string.fly_system_sbkqzdbfb), verifyRange = {
            if (it !in 40.0..100.0) {
                throw IllegalArgumentException(context.getString(R.string.fly_system_csfwxz, "40", "100"))
            }
        }), //施药时给泵的最大速度
        SPRAY_PUMP_MIN(transName = context.getString(R.string.fly_system_zxpsl), des = context.getString(R.string.fly_system_sbkqzxbfb), verifyRange = {
            if (it !in 40.0..100.0) {
                throw IllegalArgumentException(context.getString(R.string.fly_system_csfwxz, "40", "100"))
            }
        }), //施药时开启泵的最小转速
        ENA_RADIO(), //激光雷达开关
        TQ_CHECKYW(transName = context.getString(R.string.fly_system_ywjc), des = context.getString(R.string.fly_system__1_k_2_g), verifyRange = {
            if (it != 0.0 && it != 1.0) {
                throw IllegalArgumentException(context.getString(R.string.fly_system_ywjczzn2w1hz0))
            }
        }), //1开2关遥外检测
        TQ_LOWYWCON(transName = context.getString(R.string.fly_system_dyjcsj), des = context.getString(R.string.fly_system_jcysqrsj), verifyRange = {
            if (it < 0.0) {
                throw IllegalArgumentException(context.getString(R.string.fly_system_dyjcsjbnxy_0_))
            }
        }), //低遥检测时间,0表示一直确认
        TQ_RTLFUN(transName = context.getString(R.string.fly_system_fhcl), des = context.getString(R.string.fly_system__1_zjfh_2_xt), verifyRange = {
            if (it != 0.0 && it != 1.0) {
                throw IllegalArgumentException(context.getString(R.string.fly_system_fhclcsznw_1_hz_0_))
            }
        }),  //Rtl_fun 返航处理，1最近返航，2向前
        EK2_DIS_TERRAIN(transName = context.getString(R.string.fly_system_ldfzdg), des = context.getString(R.string.fly_system__0_qyldfzdg_1_jyldfzdg), verifyRange = {
            if (it != 0.0 && it != 1.0) {
                throw IllegalArgumentException(context.getString(R.string.fly_system_ldfzdgcszznw_1_1hz_0_))
            }
        }), //启用/禁用地形追迹

        TQ_PARAMVISON(transName = "ParamVer", editable = false), //缺省参数版本号
        TQ_MINVOLTAGE(transName = context.getString(R.string.fly_system_ddjcdy), editable = true), //低电检测电压值
        TQ_YWREV(transName = context.getString(R.string.fly_system_ywqf), verifyRange = {
            if (it != 0.0 && it != 1.0) {
                throw IllegalArgumentException(context.getString(R.string.fly_system_ywqfzznw0hz1))
            }
        }), //遥外取反
        GPS_TYPE(transName = "RTK", editable = true, des = "0：禁用，15：启用", verifyRange = {
            if (it != 0.0 && it != 15.0) {
                throw IllegalArgumentException("RTK开关值只能为“1”或者“15”")
            }
        }),//rtk参数

        ;

        // Constants declared without a label, such as WP_YAW_BEHAVIOR, fall back to their own
        // constant name.
        init {
            if (transName.isEmpty()) {
                transName = name
            }
        }
    }

    companion object {
        /**
         * Prints up to three decimals and drops trailing zeros: 3.0 gives "3", 12.5 gives "12.5",
         * 1.23456 gives "1.235". Separators follow the default locale.
         */
        val format = (DecimalFormat.getInstance() as DecimalFormat).apply { applyPattern("0.###") }
    }
}
