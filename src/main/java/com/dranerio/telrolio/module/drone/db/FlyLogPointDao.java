/*
 * Column-name constants for the FlyLogPoint table, which holds one row per flight-log sample;
 * DbOpenHelper builds the table from these names. COLUMN_ID is the autoincrement key. The
 * vibration, weight and attitude columns were added in schema version 8: weight, roll and pitch
 * are REAL defaulting to 0, and the vibration values are TEXT. Every other column is TEXT except
 * the INTEGER arrive flag.
 */
package com.dranerio.telrolio.module.drone.db;

public class FlyLogPointDao {
    /**
     * This name is used both in the CREATE statement and in the version-8 ALTER statements.
     * Changing it would point those upgrades at a table that existing databases do not have.
     */
    public static final String TABLE_NAME = "FlyLogPoint";

    //纬度
    public static final String COLUMN_FLYLOG_LAT = "Latitude";
    //经度
    public static final String COLUMN_FLYLOG_LOT = "Longitude";
    //相对起点距离
    public static final String COLUMN_FLYLOG_distance = "fly_d";
    //相对地面的高度
    public static final String COLUMN_FLYLOG_height = "fly_h";
    //空速
    public static final String COLUMN_FLYLOG_hs = "fly_hs";
    //垂直速度
    public static final String COLUMN_FLYLOG_vs = "fly_vs";
    //校正航向
    public static final String COLUMN_FLYLOG_yaw = "fly_yaw";
    //是否在运动
    public static final String COLUMN_FLYLOG_arrive = "fly_arrive";
    //电池1电压
    public static final String COLUMN_FLYLOG_voltage1 = "fly_voltage1";
    //电池2电压
    public static final String COLUMN_FLYLOG_voltage2 = "fly_voltage2";
    //电池百分比
    public static final String COLUMN_FLYLOG_battery = "fly_battery";
    //模式
    public static final String COLUMN_FLYLOG_mode = "fly_mode";
    //记录存储时间
    public static final String COLUMN_FLYLOG_saveTime = "fly_saveTime";
    /**
     * The same column name is used for the customer key in the other tables.
     */
    public static final String COLUMN_CUSTOMER_ID = "customerId";
    //用来标记是那个飞行日志 加customerID 作为标识
    public static final String COLUMN_SERIAL_NUM = "SerialNum";
    //记录主键
    public static final String COLUMN_ID = "COLUMN_ID";


    //新日志信息
    //震动强度x
    public static final String COLUMN_VIBRATION_X = "vibration_x";
    //震动强度y
    public static final String COLUMN_VIBRATION_Y = "vibration_y";
    //震动强度z
    public static final String COLUMN_VIBRATION_Z = "vibration_z";
    //重量 默认 0皮
    public static final String COLUMN_WEIGHT = "weight";
    //roll
    public static final String COLUMN_ATTITUDE_ROLL = "attitude_roll";
    //pitch
    public static final String COLUMN_ATTITUDE_PITCH = "attitude_pitch";


}
