/*
 * Column-name constants for the user points table. DbOpenHelper uses them to create the table and
 * to migrate it through schema versions 2, 3, 4 and 8.
 */
package com.dranerio.telrolio.module.drone.db;

public class PointsDao {
    /**
     * Existing databases hold a table named exactly "UersPoints", so this string must stay as
     * written for reads and upgrades to find it.
     */
    public static final String TABLE_NAME = "UersPoints";
    public static final String COLUMN_CUSTOMER_ID = "customerId";
    public static final String COLUMN_POINT_LAT = "Latitude";
    public static final String COLUMN_POINT_LOT = "Longitude";
    /**
     * Stored as TEXT; the version-4 upgrade rewrites type '0' to '4'.
     */
    public static final String COLUMN_POINT_TYPE = "PointType";
    public static final String COLUMN_SAVE_TIME = "saveDate";
    ///本地手动上传0
    //com.dranerio.telrolio.module.drone.dataconvert.bean.CustomerPoint.DATA_TYPE_HAND 标记
    ///远程数据拷贝0
    //com.dranerio.telrolio.module.drone.dataconvert.bean.CustomerPoint.DATA_TYPE_SREVER  标记
    //类型测试 整点整类型的单机设备载体 的关联跟全
    public static final String COLUMN_DATA_TYPE = "dataType";
    /**
     * Autoincrement primary key of this table; the flight point table uses the same column name.
     */
    public static final String COLUMN_ID = "COLUMN_ID";

    //是不是远程的数据0否1是
    public static final String COLUMN_DATA_RELEASE = "DATA_RELEASE";

    //飞行器版本
    public static final String COLUMN_DRONE_VERSION = "DRONE_VERSION";

    //远程数据的创建时间
    public static final String COLUMN_CREATE_TIME = "createDate";
    //基于createtime和customerid的
    public static final String COLUMN_SERIAL_NUM = "SerialNum";
    //备注
    public static final String COLUMN_REMARK = "remark";
    //图片链接
    public static final String COLUMN_IMG_URL = "img_url";


}
