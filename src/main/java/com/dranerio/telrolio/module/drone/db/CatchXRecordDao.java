/*
 * Column-name constants for the CatchXLogRecord table, which holds one header row per CatchX log.
 * DbOpenHelper creates it on fresh installs and in the version-5 upgrade. Older databases get the
 * dataType column in the version-7 upgrade, defaulting to '2'.
 */
package com.dranerio.telrolio.module.drone.db;

public class CatchXRecordDao {

    public static final String TABLE_NAME = "CatchXLogRecord";
    //用来标记是那个日志 时间加访问点关联 作为日志的唯一标识
    public static final String COLUMN_SERIAL_NUM = "SerialNum";
    /**
     * The same column name is used for the customer key in the other tables.
     */
    public static final String COLUMN_CUSTOMER_ID = "customerId";
    //存储名称
    public static final String COLUMN_CUSTOMER_catchXRecordName = "catchXrecordName";
    //本次巡航性能
    public static final String COLUMN_CATCHX_type = "catchX_type";
    //时间,航程
    public static final String COLUMN_CATCHX_sum_t = "catchX_sum_t";
    /**
     * Trip distance total, paired with sum_t above; like every column in this table, it is stored
     * as TEXT.
     */
    public static final String COLUMN_CATCHX_sum_d = "catchX_sum_d";
    //地址
    public static final String COLUMN_CATCHX_address = "catchX_address";
    //存储时间
    public static final String COLUMN_CATCHX_saveTime = "catchX_saveTime";
    //提交时间
    public static final String COLUMN_CATCHX_submitTime = "catchX_submitTime";
    //上报确实日志 from point还是time定位 11
    public static final String COLUMN_CATCHX_dataType = "catchX_dataType";
    //数据类型
    // 0本地数据
    // 1上报后在服务器做了去重取时间最早和最晚的处理，并在原始数据库表中做了废弃，置1
    //   2 3固件传过来的数据
    //   2为从from point来的
    // 3为从time来的
    // 6预留出4  5追加一些新的数据类型
    public static final String COLUMN_dataType = "dataType";



}
