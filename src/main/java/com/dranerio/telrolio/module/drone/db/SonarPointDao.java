/*
 * Column-name constants for the sonar depth table, which holds one row per sounding. DbOpenHelper
 * creates it on fresh installs and in the version-6 upgrade.
 */
package com.dranerio.telrolio.module.drone.db;

/**
 * The table has no primary key, and SerialNum links a sounding to its log. The picture column is a
 * BLOB, sonar_type is INTEGER, and every other column is TEXT.
 */
public class SonarPointDao {
    //水深表名
    public static final String TABLE_NAME = "sonarPointRecord";
    /**
     *   日志关联
     */
    public static final String COLUMN_SERIAL_NUM="SerialNum";
    /**
     *经度
     */
    public static final String COLUMN_sonar_lot="sonar_lot";
    /**
     * 纬度
     */
    public static final String COLUMN_sonar_lat="sonar_lat";
    /**
     * 水深
     */
    public static final String COLUMN_sonar_depth="sonar_depth";
    /**
     * 图片
     */
    public static final String COLUMN_sonar_pic="sonar_pic";
    /**
     * 水温
     */
    public static final String COLUMN_sonar_temperature="sonar_temperature";
    /**
     * sonar类型
     */
    public static final String COLUMN_sonar_type="sonar_type";
    /**
     * sonar版本
     */
    public static final String COLUMN_sonar_version="sonar_version";
    /**
     * 飞控版本
     */
    public static final String COLUMN_ship_version="ship_version";
    /**
     * 记录存储时间
     */
    public static final String COLUMN_sonar_save_time="sonar_save_time";
    /**
     * 上报时间
     */
    public static final String COLUMN_sonar_upload_time="sonar_upload_time";
    /**
     * 用户id
     */
    public static final String COLUMN_CUSTOMER_ID="customerId";


}
