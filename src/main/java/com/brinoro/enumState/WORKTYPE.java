package com.brinoro.enumState;

/**
 * Task type: none, cast, repeated sonar scans, or region spreading.
 */
public enum WORKTYPE {
    TYPE_NOONE,
    TYPE_CAST,//抛投任务
    TYPE_SONER_MULP,//多次声呐扫描
    TYPE_SONER_REGION//区域抛洒

}
