package com.brinoro.enumState;

/**
 * Work equipment kinds: single or multi channel, lure series, sonar and E series.
 */
public enum WORKFLAG {
    WORK_Mobudel,
    WORK_Shakx,//单路
    WORK_ShakX_Plus,//多个
    WORK_CATCHX_2,//诱鱼系列
    WORK_CATCHX_4,//诱鱼系列
    WORK_CATCHXPRO,//诱鱼系列
    WORK_SOANR_LINHUI,//单频雷达
    WORK_SONAR_BOHAI,//多频雷达
    WORK_LURA_MATE,
    WORK_E_BAIT_FISH,//E1诱
    WORK_E_BELL//E2钓
}
