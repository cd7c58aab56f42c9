/*
 * Column-name constants for the CatchXLogPoint table, which holds one row per sample of a CatchX
 * log. DbOpenHelper builds the table from these names; every column is TEXT and the table has no
 * primary key.
 */
package com.dranerio.telrolio.module.drone.db;

public class CatchXPointDao {
    /**
     * Rows point to their parent log only through COLUMN_CatchX_logRecord_id, stored as TEXT. The
     * schema declares no foreign-key constraint, so nothing in the database enforces the link.
     */
    public static final String TABLE_NAME = "CatchXLogPoint";
    //日志id
    public static final String COLUMN_CatchX_logRecord_id = "CatchX_logRecord_id";
    //纬度
    public static final String COLUMN_CATCHX_LOG_LAT = "Latitude";
    //经度
    public static final String COLUMN_CATCHX_LOG_LOT = "Longitude";
    //相对起点距离
    public static final String COLUMN_CATCHX_LOG_distance = "CatchX_d";
    //空速
    public static final String COLUMN_CATCHX_LOG_hs = "CatchX_hs";
    //校正航向
    public static final String COLUMN_CATCHX_LOG_yaw = "CatchX_yaw";
    //是否在运动
    public static final String COLUMN_CATCHX_LOG_arrive = "CatchX_arrive";
    //电池1电压
    public static final String COLUMN_CATCHX_LOG_voltage1 = "CatchX_voltage1";
    //电池2电压
    public static final String COLUMN_CATCHX_LOG_voltage2 = "CatchX_voltage2";
    //电池百分比
    public static final String COLUMN_CATCHX_LOG_battery = "CatchX_battery";
    //模式
    public static final String COLUMN_CATCHX_LOG_mode = "CatchX_mode";
    //记录存储时间
    public static final String COLUMN_CATCHX_LOG_saveTime = "CatchX_saveTime";
}
