package com.dranerio.telrolio.module.drone.db;

/**
 * Column names for FlyLogRecord. dataType was added in version 7 with default '0', so records from
 * before then count as local data.
 */
public class FlylogRecordDao {
    public static final String TABLE_NAME = "FlyLogRecord";
    //用来标记是那个飞行日志 时间加customerID 作为日志的唯一标识
    public static final String COLUMN_SERIAL_NUM = "SerialNum";
    //航行性能
    public static final String COLUMN_FLYLOG_sum_d = "fly_sum_d";
    /**
     * sum_t and sum_d are TEXT columns, so totals must be parsed before any arithmetic.
     */
    public static final String COLUMN_FLYLOG_sum_t = "fly_sum_t";
    //最大飞行高度
    public static final String COLUMN_FLYLOG_max_h = "fly_max_h";
    //地址
    public static final String COLUMN_FLYLOG_address = "fly_address";
    // 用来标记 飞行经纬异常记录类型
    public static final String COLUMN_FLYLOG_type = "fly_type";
    //存储时间
    public static final String COLUMN_FLYLOG_saveTime = "fly_saveTime";
    //上报完成的实际时间
    public static final String COLUMN_FLYLOG_createTime = "fly_createTime";
    //上报确实日志 from point还是time定位 11
    public static final String COLUMN_FLYLOG_dataType = "fly_dataType";
    //用户id，用怎么去区分其的
    public static final String COLUMN_CUSTOMER_ID = "customerId";
    //数据类型
    // 0本地数据
    // 1上报后在服务器做了去重取时间最早和最晚的处理，并在原始数据库表中做了废弃，置1
    //   2 3固件传过来的数据
    //   2为从from point来的
    // 3为从time来的
    // 6预留出4  5追加一些新的数据类型
    public static final String COLUMN_dataType = "dataType";

    //主键
    public static final String COLUMN_ID = "FlyLogRecord_ID";
}
