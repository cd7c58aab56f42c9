/*
 * Owns the local SQLite database file myrippton.db through one shared SQLiteOpenHelper. On first
 * install, onCreate builds six tables from the column constants of the Dao classes. On an older
 * file, onUpgrade migrates the schema step by step up to DATABASE_VERSION. Callers obtain the
 * helper with getInstance and open databases through the inherited getReadableDatabase and
 * getWritableDatabase. closeDB closes the database and drops the shared helper, so the next
 * getInstance makes a new one. The upgrade blocks are cumulative: a version-1 file passes through
 * all seven of them in ascending order.
 */
package com.dranerio.telrolio.module.drone.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbOpenHelper extends SQLiteOpenHelper {

    /**
     * This number is stored in the database file. When the file holds a lower number,
     * SQLiteOpenHelper calls onUpgrade with both values. A schema change therefore needs three
     * edits: a bump here, a new oldVersion block in onUpgrade, and the matching CREATE string
     * above so fresh installs get the same shape.
     */
    private static final int DATABASE_VERSION = 8;

    //创建用户地点表格
    private static final String USER_TABLE_POINTS = "CREATE TABLE " + PointsDao.TABLE_NAME + " (" +
            PointsDao.COLUMN_CUSTOMER_ID + " TEXT, " +
            PointsDao.COLUMN_POINT_LAT + " TEXT, " +
            PointsDao.COLUMN_POINT_LOT + " TEXT, " +
            PointsDao.COLUMN_POINT_TYPE + " TEXT, " +
            PointsDao.COLUMN_SAVE_TIME + " TEXT, " +
            PointsDao.COLUMN_DATA_TYPE + " TEXT, " +
            //0是旧数据
            // 1是 新的数据
            //0为认为的产生等于偶的远程点 1是本地手动点
            PointsDao.COLUMN_DATA_RELEASE + " INTEGER , " +

            PointsDao.COLUMN_DRONE_VERSION + " TEXT , " +

            PointsDao.COLUMN_CREATE_TIME + " TEXT, " +
            //20200415.1553.106
            PointsDao.COLUMN_SERIAL_NUM + " TEXT, " +

            PointsDao.COLUMN_REMARK + " TEXT, " +
            PointsDao.COLUMN_IMG_URL + " TEXT, " +

            PointsDao.COLUMN_ID + " INTEGER primary key autoincrement" + ")";


    //创建用户的飞行日志表格
    private static final String USER_TABLE_FlyLog_Point = "CREATE TABLE " + FlyLogPointDao.TABLE_NAME + "(" +
            //纬度
            FlyLogPointDao.COLUMN_FLYLOG_LAT + " TEXT, " +
            //经度
            FlyLogPointDao.COLUMN_FLYLOG_LOT + " TEXT, " +
            //相对起点距离
            FlyLogPointDao.COLUMN_FLYLOG_distance + " TEXT, " +
            //相对地面的高度
            FlyLogPointDao.COLUMN_FLYLOG_height + " TEXT, " +
            //空速
            FlyLogPointDao.COLUMN_FLYLOG_hs + " TEXT, " +
            //垂直速度
            FlyLogPointDao.COLUMN_FLYLOG_vs + " TEXT, " +
            //校正航向
            FlyLogPointDao.COLUMN_FLYLOG_yaw + " TEXT, " +
            //是否在运动
            FlyLogPointDao.COLUMN_FLYLOG_arrive + " INTEGER, " +
            //电池1电压
            FlyLogPointDao.COLUMN_FLYLOG_voltage1 + " TEXT, " +
            //电池2电压
            FlyLogPointDao.COLUMN_FLYLOG_voltage2 + " TEXT, " +
            //电池百分比
            FlyLogPointDao.COLUMN_FLYLOG_battery + " TEXT, " +


            //新日志信息
            //震动强度x
            FlyLogPointDao.COLUMN_VIBRATION_X + " TEXT, " +
            //震动强度y
            FlyLogPointDao.COLUMN_VIBRATION_Y + " TEXT, " +
            //震动强度z
            FlyLogPointDao.COLUMN_VIBRATION_Z + " TEXT, " +
            //重量 默认 0皮
            FlyLogPointDao.COLUMN_WEIGHT + " REAL DEFAULT 0, " +
            //roll
            FlyLogPointDao.COLUMN_ATTITUDE_ROLL + " REAL DEFAULT 0, " +
            //pitch
            FlyLogPointDao.COLUMN_ATTITUDE_PITCH + " REAL DEFAULT 0,  " +


            //模式
            FlyLogPointDao.COLUMN_FLYLOG_mode + " TEXT, " +
            //记录存储时间
            FlyLogPointDao.COLUMN_FLYLOG_saveTime + " TEXT, " +
            //哪个用户的
            FlyLogPointDao.COLUMN_CUSTOMER_ID + " TEXT, " +
            //用来标记是那个飞行日志
            // 飞行时间如 20200415.1553.106
            // 这个时间加customerID 作为唯一标识
            FlyLogPointDao.COLUMN_SERIAL_NUM + " TEXT, " +

            FlyLogPointDao.COLUMN_ID + " INTEGER primary key autoincrement" + ")";

    //创建用户的飞行日志表格
    private static final String USER_TABLE_FlyLog_record = "CREATE TABLE " + FlylogRecordDao.TABLE_NAME + " (" +
            //用来标记是那个飞行日志 时间加customerID 作为日志的唯一标识
            FlylogRecordDao.COLUMN_SERIAL_NUM + " TEXT, " +
            FlylogRecordDao.COLUMN_FLYLOG_sum_d + " TEXT, " +
            FlylogRecordDao.COLUMN_FLYLOG_sum_t + " TEXT, " +
            FlylogRecordDao.COLUMN_FLYLOG_max_h + " TEXT, " +
            //地址
            FlylogRecordDao.COLUMN_FLYLOG_address + " TEXT, " +
            // 用来标记 飞行经纬异常记录类型
            FlylogRecordDao.COLUMN_FLYLOG_type + " TEXT, " +

            //存储时间
            FlylogRecordDao.COLUMN_FLYLOG_saveTime + " TEXT, " +
            //存储时间
            FlylogRecordDao.COLUMN_FLYLOG_createTime + " TEXT, " +
            //上报确实日志 from point还是time定位 11
            FlylogRecordDao.COLUMN_FLYLOG_dataType + " TEXT, " +
            //用户id，用怎么去区分其的
            FlylogRecordDao.COLUMN_CUSTOMER_ID + " TEXT, " +
            // 0本地数据
            // 1上报后在服务器做了去重取时间最早和最晚的处理，并在原始数据库表中做了废弃，置1
            //   2 3固件传过来的数据
            //   2为从from point来的
            // 3为从time来的
            // 6预留出4  5追加一些新的数据类型
            FlylogRecordDao.COLUMN_dataType + " TEXT, " +
            FlylogRecordDao.COLUMN_ID + " INTEGER primary key autoincrement" + ")";

    //创建用户的CatchX采样日志表格
    private static final String USER_TABLE_CatchX_log_record = "CREATE TABLE " + CatchXRecordDao.TABLE_NAME + " (" +
            //用来标记是那个飞行日志 时间加customerID 作为日志的唯一标识
            CatchXRecordDao.COLUMN_SERIAL_NUM + " TEXT, " +
            CatchXRecordDao.COLUMN_CUSTOMER_ID + " TEXT, " +
            //地址处存储名称
            CatchXRecordDao.COLUMN_CUSTOMER_catchXRecordName + " TEXT, " +
            //本次巡航性能
            CatchXRecordDao.COLUMN_CATCHX_type + " TEXT, " +
            //时间,航程
            CatchXRecordDao.COLUMN_CATCHX_sum_t + " TEXT, " +
            CatchXRecordDao.COLUMN_CATCHX_sum_d + " TEXT, " +
            //地址
            CatchXRecordDao.COLUMN_CATCHX_address + " TEXT, " +

            //存储时间
            CatchXRecordDao.COLUMN_CATCHX_saveTime + " TEXT, " +
            //提交时间
            CatchXRecordDao.COLUMN_CATCHX_submitTime + " TEXT, " +
            //数据类型
            // 0本地数据
            // 1上报后在服务器做了去重取时间最早和最晚的处理，并在原始数据库表中做了废弃，置1
            //   2 3固件传过来的数据
            //   2为从from point来的
            // 3为从time来的
            // 6预留出4  5追加一些新的数据类型
            CatchXRecordDao.COLUMN_dataType + " TEXT, " +
            //上报确实日志 from point还是time定位 11
            CatchXRecordDao.COLUMN_CATCHX_dataType + " TEXT " + ")";

    //创建用户的CatchX采样日志明细表格
    private static final String USER_TABLE_CatchX_log_ponit = "CREATE TABLE " + CatchXPointDao.TABLE_NAME + " (" +

            //日志关联
            CatchXPointDao.COLUMN_CatchX_logRecord_id + " TEXT, " +
            //纬度
            CatchXPointDao.COLUMN_CATCHX_LOG_LAT + " TEXT, " +
            //经度
            CatchXPointDao.COLUMN_CATCHX_LOG_LOT + " TEXT, " +
            //相对起点距离
            CatchXPointDao.COLUMN_CATCHX_LOG_distance + " TEXT, " +
            //空速
            CatchXPointDao.COLUMN_CATCHX_LOG_hs + " TEXT, " +
            //校正航向
            CatchXPointDao.COLUMN_CATCHX_LOG_yaw + " TEXT, " +
            //是否在运动
            CatchXPointDao.COLUMN_CATCHX_LOG_arrive + " TEXT, " +
            //电池1电压
            CatchXPointDao.COLUMN_CATCHX_LOG_voltage1 + " TEXT, " +
            //电池2电压
            CatchXPointDao.COLUMN_CATCHX_LOG_voltage2 + " TEXT, " +
            //电池百分比
            CatchXPointDao.COLUMN_CATCHX_LOG_battery + " TEXT, " +
            //模式
            CatchXPointDao.COLUMN_CATCHX_LOG_mode + " TEXT, " +
            //记录存储时间
            CatchXPointDao.COLUMN_CATCHX_LOG_saveTime + " TEXT " + ") ";



    // 创建水深表
    private static final String USER_TABLE_CatchX_Sonar_point = "CREATE TABLE " + SonarPointDao.TABLE_NAME + " (" +
            // 日志关联
            SonarPointDao.COLUMN_SERIAL_NUM + " TEXT," +
            // 经度
            SonarPointDao.COLUMN_sonar_lot + " TEXT, " +
            // 纬度
            SonarPointDao.COLUMN_sonar_lat + " TEXT, " +
            // 深度
            SonarPointDao.COLUMN_sonar_depth + " TEXT, " +
            // 图片
            SonarPointDao.COLUMN_sonar_pic + " BLOB," +
            // 温度
            SonarPointDao.COLUMN_sonar_temperature + " TEXT, " +
            // 水深类型
            SonarPointDao.COLUMN_sonar_type + " INTEGER, " +
            // 设备中用的bohai版本
            SonarPointDao.COLUMN_sonar_version + " TEXT, " +
            // 船在用的版本(比如测试船还是正常的船)
            SonarPointDao.COLUMN_ship_version + " TEXT, " +
            // 记录存储时间
            SonarPointDao.COLUMN_sonar_save_time + " TEXT, " +
            // 记录上报服务器时间
            SonarPointDao.COLUMN_sonar_upload_time + " TEXT, " +
            // 用户id
            SonarPointDao.COLUMN_CUSTOMER_ID + " TEXT " + ") ";

    /**
     * Shared helper, created lazily by getInstance and set back to null by closeDB.
     */
    private static DbOpenHelper instance;

    /**
     * Private, so the helper is only built through getInstance. Passing null as the cursor factory
     * selects the default cursor.
     */
    private DbOpenHelper(Context context) {
        super(context, "myrippton.db", null, DATABASE_VERSION);
    }

    /**
     * Builds the helper on the first call from the application context, so it keeps no reference
     * to a shorter-lived Activity passed in. Later calls return the same object and ignore their
     * context argument.
     */
    public static DbOpenHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DbOpenHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Called only when the file has no schema yet, never together with onUpgrade. It creates every
     * table in its latest form, so each column an upgrade block adds must also appear in the
     * matching CREATE string.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // 用户地点表格
        db.execSQL(USER_TABLE_POINTS);
        // 用户飞行明细日志表格
        db.execSQL(USER_TABLE_FlyLog_Point);
        // 用户飞行记录日志表格
        db.execSQL(USER_TABLE_FlyLog_record);
        // 用户航行采样记录表格
        db.execSQL(USER_TABLE_CatchX_log_record);
        // 用户航行采样明细表格
        db.execSQL(USER_TABLE_CatchX_log_ponit);
        // 用户水深表
        db.execSQL(USER_TABLE_CatchX_Sonar_point);
    }


    /**
     * Blocks must stay in ascending order because later ones depend on earlier ones. The version-3
     * UPDATE writes the column that version 2 adds, and the version-7 CatchX ALTER needs the table
     * that version 5 creates. Example: starting from version 5, only the blocks for 6, 7 and 8
     * run.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 2 adds DATA_RELEASE and DRONE_VERSION to the points table; existing rows take
        // the defaults, 0 and 'Mobula'.
        if (oldVersion < 2) {
            String sql = "ALTER TABLE " + PointsDao.TABLE_NAME + " ADD COLUMN " + PointsDao.COLUMN_DATA_RELEASE + " INTEGER DEFAULT 0;";
            db.execSQL(sql);
            sql = "ALTER TABLE " + PointsDao.TABLE_NAME + " ADD COLUMN " + PointsDao.COLUMN_DRONE_VERSION + " INTEGER DEFAULT 'Mobula';";
            db.execSQL(sql);
        }
        // Version 3 writes 'Mobula' into DRONE_VERSION for every points row, because the UPDATE
        // has no WHERE clause. This includes rows saved while the file was at version 2.
        if (oldVersion < 3) {
            String sql = "UPDATE " + PointsDao.TABLE_NAME + " SET " + PointsDao.COLUMN_DRONE_VERSION + " ='Mobula'; ";
            db.execSQL(sql);
        }

        // Version 4 remaps point type '0' to '4' and leaves other types alone. For example, a row
        // with PointType '0' becomes '4', while one with '2' stays '2'.
        if (oldVersion < 4) {
            String sql = "UPDATE " + PointsDao.TABLE_NAME + " SET " + PointsDao.COLUMN_POINT_TYPE + " ='4'  WHERE " + PointsDao.COLUMN_POINT_TYPE + " ='0'  ";
            db.execSQL(sql);
        }
        // Version 5 creates both CatchX tables from the current CREATE strings, so they already
        // include the dataType column that version 7 adds elsewhere.
        if (oldVersion < 5) {
            // 用户航行采样记录表格
            db.execSQL(USER_TABLE_CatchX_log_record);
            // 用户航行采样明细表格
            db.execSQL(USER_TABLE_CatchX_log_ponit);

        }
        // Version 6 creates the sonar depth table, again in its current form.
        if (oldVersion < 6) {
            // 用户水深表
            db.execSQL(USER_TABLE_CatchX_Sonar_point);

        }
        // Version 7 adds dataType to both record tables, defaulting to '2' for CatchX records and
        // '0' for flight records.
        if (oldVersion < 7) {
            String sql = "ALTER TABLE " + CatchXRecordDao.TABLE_NAME + " ADD COLUMN " + CatchXRecordDao.COLUMN_dataType + " TEXT DEFAULT '2';";
            // The CatchX ALTER runs only when the table existed before this upgrade. Below version
            // 5, the block above has just created the table with dataType included, and adding the
            // column a second time would fail as a duplicate. Example: from version 4 the ALTER is
            // skipped; from version 6 it runs.
            if (oldVersion >= 5) {
                db.execSQL(sql);
            }
            sql = "ALTER TABLE " + FlylogRecordDao.TABLE_NAME + " ADD COLUMN " + FlylogRecordDao.COLUMN_dataType + " TEXT DEFAULT '0';";
            db.execSQL(sql);
        }
        // Version 8 adds vibration, weight and attitude columns to flight points, and remark and
        // img_url to user points. On existing rows, weight, roll and pitch default to 0, while the
        // TEXT columns start as null.
        if (oldVersion < 8) {
            // 用户飞行明细日志表格
            String sql = "ALTER TABLE " + FlyLogPointDao.TABLE_NAME + " ADD COLUMN " + FlyLogPointDao.COLUMN_VIBRATION_X + " TEXT;";
            db.execSQL(sql);
            sql = "ALTER TABLE " + FlyLogPointDao.TABLE_NAME + " ADD COLUMN " + FlyLogPointDao.COLUMN_VIBRATION_Y + " TEXT;";
            db.execSQL(sql);
            sql = "ALTER TABLE " + FlyLogPointDao.TABLE_NAME + " ADD COLUMN " + FlyLogPointDao.COLUMN_VIBRATION_Z + " TEXT;";
            db.execSQL(sql);
            sql = "ALTER TABLE " + FlyLogPointDao.TABLE_NAME + " ADD COLUMN " + FlyLogPointDao.COLUMN_WEIGHT + " REAL DEFAULT 0;";
            db.execSQL(sql);
            sql = "ALTER TABLE " + FlyLogPointDao.TABLE_NAME + " ADD COLUMN " + FlyLogPointDao.COLUMN_ATTITUDE_ROLL + " REAL DEFAULT 0;";
            db.execSQL(sql);
            sql = "ALTER TABLE " + FlyLogPointDao.TABLE_NAME + " ADD COLUMN " + FlyLogPointDao.COLUMN_ATTITUDE_PITCH + " REAL DEFAULT 0;";
            db.execSQL(sql);

            // 用户地点表格
            sql = "ALTER TABLE " + PointsDao.TABLE_NAME + " ADD COLUMN " + PointsDao.COLUMN_REMARK + " TEXT ;";
            db.execSQL(sql);
            // 用户地点表格
            sql = "ALTER TABLE " + PointsDao.TABLE_NAME + " ADD COLUMN " + PointsDao.COLUMN_IMG_URL + " TEXT ;";
            db.execSQL(sql);

        }
    }

    /**
     * Closes the shared database and clears the singleton, acting on the static instance whichever
     * object it is called on. getWritableDatabase may first open, create or upgrade the file
     * before it is closed. Any exception there is printed and swallowed, and instance is reset
     * either way, so a later getInstance builds a fresh helper.
     */
    public void closeDB() {
        if (instance != null) {
            try {
                SQLiteDatabase db = instance.getWritableDatabase();
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            instance = null;
        }
    }
}
