/*
 * Stores and reads drone data in a local SQLite database: user map points in UersPoints, flight
 * telemetry samples in FlyLogPoint with one summary per flight in FlyLogRecord, CatchX samples and
 * records, and sonar points in sonarPointRecord. One instance holds one DbOpenHelper, and each
 * method asks it for a writable database, checks isOpen, then runs raw SQL or a ContentValues
 * insert, update or delete and maps cursor rows into domain objects by column name. Most reads and
 * inserts scope rows to the customer id that SpUtil returns at call time, so the result follows
 * whoever is logged in at that moment. Samples and summaries share a SerialNum, or
 * CatchX_logRecord_id for CatchX samples, and the paired delete methods remove both sides. Most
 * methods are synchronized on the instance, but the Sharkx methods and updatePointType are not,
 * and several methods close the database before returning.
 */
package com.dranerio.telrolio.module.drone.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.test.espresso.core.internal.deps.guava.base.Joiner;

import com.dranerio.telrolio.module.drone.db.domodle.CatchXLogPoint;
import com.dranerio.telrolio.module.drone.db.domodle.CatchXLogRecord;
import com.dranerio.telrolio.module.drone.db.domodle.FlyLogPoint;
import com.dranerio.telrolio.module.drone.db.domodle.FlyLogRecord;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
import com.dranerio.telrolio.module.drone.db.domodle.SonarPoint;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Singleton facade over the app database; callers reach it only through getInstance, because the
 * constructor is private.
 */
public class TelrolioDBManager {

    /**
     * Shared helper from which every method gets its SQLiteDatabase; it is set once in the
     * constructor and never replaced.
     */
    private DbOpenHelper dbHelper;

    /**
     * Created eagerly when the class loads, so the instance exists before getInstance is first
     * called.
     */
    private static TelrolioDBManager telrolioDBManager = new TelrolioDBManager();


    private TelrolioDBManager() {
        // The helper receives whatever TelrolioApp.app holds at the moment this class is first
        // loaded.
        dbHelper = DbOpenHelper.getInstance(TelrolioApp.app);
    }

    /**
     * 初始化DBManager
     */
    public static synchronized TelrolioDBManager getInstance() {
        // The field is assigned at class load and nothing shown sets it back to null, so this
        // branch only runs if that ever changes; synchronized keeps two callers from each building
        // an instance.
        if (telrolioDBManager == null) {
            telrolioDBManager = new TelrolioDBManager();
        }
        return telrolioDBManager;
    }

    /**
     * 获得所有点
     */
    public synchronized List<MyPoints> getAllMyPoints(String[] pointType) {
        // Returns the current customer's points whose dataType is not "1", newest saveDate first,
        // optionally limited to a set of PointType values; if the database is not open the list
        // comes back empty. Each row becomes a new MyPoints, and columns are looked up by name, so
        // table column order does not matter.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        List<MyPoints> myPoints = new LinkedList<>();
        if (db.isOpen()) {
            // Query used when no type filter is given; its two placeholders match the two
            // arguments added just below.
            String sql = "select * from UersPoints WHERE customerId =?  and dataType !=? order by saveDate desc";
            String sql1 = "select * from UersPoints WHERE customerId =?  and dataType !=? ";
            List<String> args = new ArrayList<>();
            args.add(SpUtil.getCustomerId());
            args.add("1");
            // Builds an OR group with one placeholder and one argument per type, keeping the
            // counts equal. For pointType {"2","4"} the SQL ends "dataType !=? and (PointType = ?
            // or PointType = ?) order by saveDate desc" and args are [customerId, "1", "2", "4"].
            if (pointType != null) {
                if (pointType.length > 0) {
                    sql1 += " and (";
                }
                for (int i = 0; i < pointType.length; i++) {
                    if (i == 0)
                        sql1 += "PointType = ?";
                    else
                        sql1 += " or PointType = ?";
                    args.add(pointType[i]);
                }
                // The closing parenthesis is added only when an opening one was, so an empty array
                // leaves sql1 without a dangling group.
                if (pointType.length > 0) {
                    sql1 += ")";
                }
            }
            sql1 += " order by saveDate desc";
            // A null or empty pointType selects the unfiltered sql, and args then holds exactly
            // the customer id and "1".
            Cursor cursor = db.rawQuery(pointType == null || pointType.length == 0 ? sql : sql1, args.toArray(new String[0]));
            while (cursor.moveToNext()) {

                String userName = cursor.getString(cursor.getColumnIndex("customerId"));
                String lat = cursor.getString(cursor.getColumnIndex("Latitude"));
                String lot = cursor.getString(cursor.getColumnIndex("Longitude"));
                Integer type = cursor.getInt(cursor.getColumnIndex("PointType"));
                String serialNum = cursor.getString(cursor.getColumnIndex("SerialNum"));
                String saveDate = cursor.getString(cursor.getColumnIndex("saveDate"));
                String createDate = cursor.getString(cursor.getColumnIndex("createDate"));
                String dataType = cursor.getString(cursor.getColumnIndex("dataType"));
                Integer dataRelease = cursor.getInt(cursor.getColumnIndex("DATA_RELEASE"));
                String droneVersion = cursor.getString(cursor.getColumnIndex("DRONE_VERSION"));
                String note = cursor.getString(cursor.getColumnIndex("remark"));
                String img_url = cursor.getString(cursor.getColumnIndex("img_url"));
                MyPoints point = new MyPoints();
                point.setUserName(userName);
                point.setLat(lat);
                point.setLot(lot);
                point.setType(type);
                point.setSerialNum(serialNum);
                point.setSaveTime(saveDate);
                point.setCreateTime(createDate);
                point.setDataType(dataType);
                point.setData_release(dataRelease);
                point.setDrone_version(droneVersion);
                point.setRemark(note);
                point.setImgUrl(img_url);
                myPoints.add(point);
            }
            // Only the cursor is closed here; unlike the Sharkx variant this method leaves the
            // database open.
            cursor.close();
        }
        return myPoints;
    }

    /**
     * 获得所有点
     */
    public List<MyPoints> getAllSharkxPoints(String[] pointType) {
        // Same query building and row mapping as getAllMyPoints, but it is not synchronized,
        // inlines the unfiltered SQL and closes the database before returning.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        List<MyPoints> myPoints = new LinkedList<>();
        if (db.isOpen()) {
            String sql1 = "select * from UersPoints WHERE customerId =?  and dataType !=? ";
            List<String> args = new ArrayList<>();
            args.add(SpUtil.getCustomerId());
            args.add("1");
            if (pointType != null) {
                if (pointType.length > 0) {
                    sql1 += " and (";
                }
                for (int i = 0; i < pointType.length; i++) {
                    if (i == 0)
                        sql1 += "PointType = ?";
                    else
                        sql1 += " or PointType = ?";
                    args.add(pointType[i]);
                }
                if (pointType.length > 0) {
                    sql1 += ")";
                }
            }
            sql1 += " order by saveDate desc";
            Cursor cursor = db.rawQuery(pointType == null || pointType.length == 0 ? "select * from UersPoints WHERE customerId =?  and dataType !=? order by saveDate desc" : sql1, args.toArray(new String[0]));
            while (cursor.moveToNext()) {

                String userName = cursor.getString(cursor.getColumnIndex("customerId"));
                String lat = cursor.getString(cursor.getColumnIndex("Latitude"));
                String lot = cursor.getString(cursor.getColumnIndex("Longitude"));
                Integer type = cursor.getInt(cursor.getColumnIndex("PointType"));
                String serialNum = cursor.getString(cursor.getColumnIndex("SerialNum"));
                String saveDate = cursor.getString(cursor.getColumnIndex("saveDate"));
                String createDate = cursor.getString(cursor.getColumnIndex("createDate"));
                String dataType = cursor.getString(cursor.getColumnIndex("dataType"));
                Integer dataRelease = cursor.getInt(cursor.getColumnIndex("DATA_RELEASE"));
                String droneVersion = cursor.getString(cursor.getColumnIndex("DRONE_VERSION"));
                String note = cursor.getString(cursor.getColumnIndex("remark"));
                String img_url = cursor.getString(cursor.getColumnIndex("img_url"));
                MyPoints point = new MyPoints();
                point.setUserName(userName);
                point.setLat(lat);
                point.setLot(lot);
                point.setType(type);
                point.setSerialNum(serialNum);
                point.setSaveTime(saveDate);
                point.setCreateTime(createDate);
                point.setDataType(dataType);
                point.setData_release(dataRelease);
                point.setDrone_version(droneVersion);
                point.setRemark(note);
                point.setImgUrl(img_url);
                myPoints.add(point);
            }
            cursor.close();
        }
        // The close runs whether or not the isOpen branch was taken.
        db.close();
        return myPoints;
    }

    /**
     * 查询点
     */
    public synchronized MyPoints getPoint(String serialNo) {
        // Looks up a point by SerialNum alone, with no customer filter. The result is never null:
        // with no match it is a fresh MyPoints with nothing set, and with several matches each row
        // overwrites the same object, so the last row read wins.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        MyPoints point = new MyPoints();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from UersPoints WHERE SerialNum =?", new String[]{serialNo});
            while (cursor.moveToNext()) {
                String userName = cursor.getString(cursor.getColumnIndex("customerId"));
                String lat = cursor.getString(cursor.getColumnIndex("Latitude"));
                String lot = cursor.getString(cursor.getColumnIndex("Longitude"));
                Integer type = cursor.getInt(cursor.getColumnIndex("PointType"));
                String serialNum = cursor.getString(cursor.getColumnIndex("SerialNum"));
                String saveDate = cursor.getString(cursor.getColumnIndex("saveDate"));
                String createDate = cursor.getString(cursor.getColumnIndex("createDate"));
                String dataType = cursor.getString(cursor.getColumnIndex("dataType"));
                Integer dataRelease = cursor.getInt(cursor.getColumnIndex("DATA_RELEASE"));
                String droneVersion = cursor.getString(cursor.getColumnIndex("DRONE_VERSION"));
                String note = cursor.getString(cursor.getColumnIndex("remark"));
                String img_url = cursor.getString(cursor.getColumnIndex("img_url"));
                point.setUserName(userName);
                point.setLat(lat);
                point.setLot(lot);
                point.setType(type);
                point.setSerialNum(serialNum);
                point.setSaveTime(saveDate);
                point.setCreateTime(createDate);
                point.setDataType(dataType);
                point.setData_release(dataRelease);
                point.setDrone_version(droneVersion);
                point.setRemark(note);
                point.setImgUrl(img_url);
            }
            cursor.close();
        }


        return point;
    }

    /**
     * Same lookup and mapping as getPoint, but it is not synchronized and closes the database
     * inside the isOpen branch once the cursor is closed.
     */
    public MyPoints getSharkxPoint(String serialNo) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        MyPoints point = new MyPoints();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from UersPoints WHERE SerialNum =?", new String[]{serialNo});
            while (cursor.moveToNext()) {
                String userName = cursor.getString(cursor.getColumnIndex("customerId"));
                String lat = cursor.getString(cursor.getColumnIndex("Latitude"));
                String lot = cursor.getString(cursor.getColumnIndex("Longitude"));
                Integer type = cursor.getInt(cursor.getColumnIndex("PointType"));
                String serialNum = cursor.getString(cursor.getColumnIndex("SerialNum"));
                String saveDate = cursor.getString(cursor.getColumnIndex("saveDate"));
                String createDate = cursor.getString(cursor.getColumnIndex("createDate"));
                String dataType = cursor.getString(cursor.getColumnIndex("dataType"));
                Integer dataRelease = cursor.getInt(cursor.getColumnIndex("DATA_RELEASE"));
                String droneVersion = cursor.getString(cursor.getColumnIndex("DRONE_VERSION"));
                String note = cursor.getString(cursor.getColumnIndex("remark"));
                String img_url = cursor.getString(cursor.getColumnIndex("img_url"));
                point.setUserName(userName);
                point.setLat(lat);
                point.setLot(lot);
                point.setType(type);
                point.setSerialNum(serialNum);
                point.setSaveTime(saveDate);
                point.setCreateTime(createDate);
                point.setDataType(dataType);
                point.setData_release(dataRelease);
                point.setDrone_version(droneVersion);
                point.setRemark(note);
                point.setImgUrl(img_url);
            }
            cursor.close();
            db.close();
        }


        return point;
    }

    /**
     * Merges a batch of points: each one is inserted when no row has its SerialNum yet, otherwise
     * the existing row's PointType may be raised to 4. Every item gets its own lookup query, and
     * the loop runs no transaction of its own.
     */
    public synchronized void saveListPoint(List<MyPoints> options) {


        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            //如果该信息不存在，则存储
            for (MyPoints option : options) {
                // The lookup matches SerialNum only, across all customers, so a point another
                // customer already stored counts as existing.
                Cursor point = db.rawQuery("select * from UersPoints WHERE SerialNum =? ", new String[]{option.getSerialNum()});
                // moveToNext both tests for a match and positions the cursor on the first matching
                // row, which the else branch then reads.
                if (!point.moveToNext()) {
                    // Only non-null fields are put, so any column left out gets whatever the table
                    // defines for it on insert.
                    ContentValues values = new ContentValues();
                    if (option.getSerialNum() != null)
                        values.put("SerialNum", option.getSerialNum());
                    if (option.getUserName() != null)
                        values.put("customerId", option.getUserName());
                    if (option.getLat() != null)
                        values.put("Latitude", option.getLat());
                    if (option.getLat() != null)
                        values.put("Longitude", option.getLot());
                    if (option.getType() != 0)
                        option.getType();
                    // PointType is written for every inserted point, including a type of 0.
                    values.put("PointType", option.getType());
                    if (option.getSaveTime() != null)
                        values.put("saveDate", option.getSaveTime());
                    if (option.getCreateTime() != null)
                        values.put("createDate", option.getCreateTime());
                    if (option.getDataType() != null)
                        values.put("dataType", option.getDataType());
                    db.insert("UersPoints", null, values);
                } else {
                    // Reads the stored type from the first row that matched the SerialNum.
                    Integer type = point.getInt(point.getColumnIndex("PointType"));
                    // Marks the row as type 4 when either side is 0 or 1. Incoming 2 with stored 1
                    // becomes 4; incoming 2 with stored 3 stays 3; incoming 0 with anything stored
                    // becomes 4.
                    if (option.getType() == 0 || option.getType() == 1 || type == 0 || type == 1) {
                        db.execSQL("UPDATE UersPoints SET PointType ='4'  WHERE SerialNum =?  ", new Object[]{option.getSerialNum()});
                    }
                }
                // Each lookup cursor is closed inside the loop, so cursors do not pile up over a
                // long batch.
                point.close();
            }
        }
    }

    /**
     * Inserts one point with no duplicate check, unlike saveListPoint; the owner is the current
     * SpUtil customer rather than the point's user name, and DATA_RELEASE always starts at 0.
     */
    public synchronized void savePoint(MyPoints option) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {

            ContentValues values = new ContentValues();
            values.put("customerId", SpUtil.getCustomerId());
            // SerialNum is put even when null, unlike the optional fields that follow.
            values.put("SerialNum", option.getSerialNum());
            if (option.getLat() != null)
                values.put("Latitude", option.getLat());
            if (option.getLot() != null)
                values.put("Longitude", option.getLot());
            if (option.getSaveTime() != null)
                values.put("saveDate", option.getSaveTime());
            if (option.getDataType() != null)
                values.put("dataType", option.getDataType());
            if (option.getCreateTime() != null)
                values.put("createDate", option.getCreateTime());
            values.put("PointType", option.getType());
            values.put("DATA_RELEASE", 0);
            if (option.getDrone_version() != null)
                values.put("DRONE_VERSION", option.getDrone_version());

            db.insert("UersPoints", null, values);
        }
    }

    /**
     * Same insert as savePoint, but it is not synchronized, logs before and after the insert, and
     * closes the database afterwards.
     */
    public void saveSharkxPoint(MyPoints option) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            Log.d("pointdb", "save start--->" + option.getSerialNum());

            ContentValues values = new ContentValues();
            values.put("customerId", SpUtil.getCustomerId());
            values.put("SerialNum", option.getSerialNum());
            if (option.getLat() != null)
                values.put("Latitude", option.getLat());
            if (option.getLot() != null)
                values.put("Longitude", option.getLot());
            if (option.getSaveTime() != null)
                values.put("saveDate", option.getSaveTime());
            if (option.getDataType() != null)
                values.put("dataType", option.getDataType());
            if (option.getCreateTime() != null)
                values.put("createDate", option.getCreateTime());
            values.put("PointType", option.getType());
            values.put("DATA_RELEASE", 0);
            if (option.getDrone_version() != null)
                values.put("DRONE_VERSION", option.getDrone_version());

            db.insert("UersPoints", null, values);

            db.close();

            Log.d("pointdb", "save end--->");
        }
    }

    /**
     * 更新游客列表中游客customId为空
     */
    public synchronized void updatePoint() {

        // Assigns rows whose customerId is the empty string to the current customer. Rows whose
        // customerId is SQL NULL do not match "= ?" with an empty argument, because comparisons
        // with NULL are never true in SQL.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("customerId", SpUtil.getCustomerId());
            db.update("UersPoints", values, "customerId = ?", new String[]{""});
            db.close();
        }
    }

    /**
     * Sets dataType on every UersPoints row with this SerialNum, for any customer. Setting it to
     * "1" removes the point from getAllMyPoints and its Sharkx twin, which exclude that value.
     */
    public synchronized void updateStatePoint(String SerialNum, String dataType) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("dataType", dataType);
            db.update("UersPoints", values, "SerialNum = ?", new String[]{SerialNum});
        }
    }

    /**
     * Both remark and img_url are always written, so a null argument replaces whatever was stored
     * in that column.
     */
    public synchronized void updateRemark(String remark, String imgUrl, String SerialNum) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("remark", remark);
            values.put("img_url", imgUrl);
            db.update("UersPoints", values, "SerialNum = ?", new String[]{SerialNum});
        }
    }

    /**
     * 根据SerialNum删除指定的数据
     */
    public synchronized void deletePoint(List<String> ids) {

        // Deletes one SerialNum per statement and closes the database after the loop; an empty
        // list runs no delete but still closes.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            for (String id : ids) {
                //第一个参数：表名
                //第二个参数：条件字段所在列的名字
                //第三个参数：条件字段的值
                db.delete("UersPoints", "SerialNum = ?", new String[]{id});
            }
            db.close();
        }
    }

    public synchronized void deletePoints(List<String> ids) {

        // Removes all listed points in one statement instead of one delete per id as deletePoint
        // does.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        StringBuilder sql = new StringBuilder();
        sql.append("DELETE FROM UersPoints");
        // The placeholder count comes from ids.size(), so bind arguments and placeholders stay
        // equal; for ids [a, b, c] the SQL is "DELETE FROM UersPoints WHERE SerialNum IN (?,?,?)".
        sql.append(" WHERE SerialNum IN (" + placeholders(ids.size()) + ")");

        if (db.isOpen()) {
            // 执行SQL脚本
            db.execSQL(sql.toString(), ids.toArray());
            
            db.close();
        }
    }

    /**
     * Same per-id delete as deletePoint, but it is not synchronized and logs each SerialNum before
     * deleting it.
     */
    public void deleteSharkxPoint(List<String> ids) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            for (String id : ids) {
                Log.d("pointdb", "delete--->" + id);
                //第一个参数：表名
                //第二个参数：条件字段所在列的名字
                //第三个参数：条件字段的值
                db.delete("UersPoints", "SerialNum = ?", new String[]{id});
            }
            db.close();
        }
    }


    /**
     * Changes a point's type and stamps saveDate with the current time in whole seconds as text,
     * for example 12,345,678 ms becomes "12345". That new saveDate moves the point in the
     * saveDate-ordered lists above.
     */
    public void updatePointType(int type, String serialNum) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            Log.d("pointdb", "updatePointType--->" + serialNum);
            ContentValues values = new ContentValues();
            values.put("PointType", type);
            values.put("saveDate", String.valueOf(System.currentTimeMillis() / 1000));
            db.update("UersPoints", values, "SerialNum = ?", new String[]{serialNum});
        }
        // The end log and the close run outside the isOpen check, so they happen on both paths.
        Log.d("pointdb", "updatePointType end");
        db.close();
    }


    public synchronized List<MyPoints> queryMyPointsByType(String type) {
        // Returns the current customer's points whose dataType equals the argument. The query has
        // no order by, and only eight columns are mapped, so createDate, DATA_RELEASE, remark and
        // the image URL keep whatever a new MyPoints holds.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        List<MyPoints> myPoints = new LinkedList<>();

        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from UersPoints WHERE customerId =?  and dataType =? ", new String[]{SpUtil.getCustomerId(), type});
            while (cursor.moveToNext()) {
                String userName = cursor.getString(cursor.getColumnIndex("customerId"));
                String lat = cursor.getString(cursor.getColumnIndex("Latitude"));
                String lot = cursor.getString(cursor.getColumnIndex("Longitude"));
                Integer pointType = cursor.getInt(cursor.getColumnIndex("PointType"));
                String serialNum = cursor.getString(cursor.getColumnIndex("SerialNum"));
                String saveDate = cursor.getString(cursor.getColumnIndex("saveDate"));
                String dataType = cursor.getString(cursor.getColumnIndex("dataType"));
                String droneVersion = cursor.getString(cursor.getColumnIndex("DRONE_VERSION"));
                MyPoints point = new MyPoints();
                point.setUserName(userName);
                point.setLat(lat);
                point.setLot(lot);
                point.setType(pointType);
                point.setSerialNum(serialNum);
                point.setSaveTime(saveDate);
                point.setDataType(dataType);
                point.setDrone_version(droneVersion);
                myPoints.add(point);
            }
            cursor.close();
        }
        return myPoints;
    }

    /**
     * 新增FlyLogPoint记录
     */
    public synchronized void saveFlyLogPoint(FlyLogPoint point) {
        // Inserts one telemetry sample owned by the current customer. String fields are written
        // only when present; fly_arrive, the three vibration axes, weight and the two attitude
        // angles are written every time.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {

            ContentValues values = new ContentValues();
            // The owner always comes from SpUtil, not from the sample object.
            values.put("customerId", SpUtil.getCustomerId());
            if (null != point.getSerialNum())
                values.put("SerialNum", point.getSerialNum());
            if (point.getLatitude() != null && point.getLatitude().trim() != "")
                values.put("Latitude", point.getLatitude());
            if (point.getLongitude() != null && point.getLongitude().trim() != "")
                values.put("Longitude", point.getLongitude());
            if (point.getFly_d() != null && point.getFly_d().trim() != "")
                values.put("fly_d", point.getFly_d());
            if (point.getFly_h() != null && point.getFly_h().trim() != "")
                values.put("fly_h", point.getFly_h());
            if (point.getFly_hs() != null && point.getFly_hs().trim() != "")
                values.put("fly_hs", point.getFly_hs());
            if (point.getFly_vs() != null && point.getFly_vs().trim() != "")
                values.put("fly_vs", point.getFly_vs());
            if (point.getFly_yaw() != null && point.getFly_yaw().trim() != "")
                values.put("fly_yaw", point.getFly_yaw());
            // fly_arrive is put with no check, so every sample row carries it.
            values.put("fly_arrive", point.getFly_arrive());
            if (point.getFly_voltage1() != null && point.getFly_voltage1().trim() != "")
                values.put("fly_voltage1", point.getFly_voltage1());
            if (point.getFly_voltage2() != null && point.getFly_voltage2().trim() != "")
                values.put("fly_voltage2", point.getFly_voltage2());
            if (point.getFly_battery() != null && point.getFly_battery().trim() != "")
                values.put("fly_battery", point.getFly_battery());
            if (point.getFly_mode() != null && point.getFly_mode().trim() != "")
                values.put("fly_mode", point.getFly_mode());
            if (point.getSaveTime() != null && point.getSaveTime().trim() != "")
                values.put("fly_saveTime", point.getSaveTime());

            // These values are put as given, with no null checks.
            values.put("vibration_x", point.getVibrationX());
            values.put("vibration_y", point.getVibrationY());
            values.put("vibration_z", point.getVibrationZ());
                    
            values.put("weight", point.getWeight());

            values.put("attitude_roll", point.getAttitudeRoll());
            values.put("attitude_pitch", point.getAttitudePitch());
            db.insert("FlyLogPoint", null, values);

        }
    }

    /**
     * 根据SerialNum 查询FlyLogPoint表中散点
     */
    public synchronized List<FlyLogPoint> getFlyLogPointBySerialNo(String zrkSerialNum) {
        // Returns every sample of one flight by SerialNum, for any customer, in the order SQLite
        // yields them. A sample is kept only if both coordinates are present, parse as numbers and
        // are non-zero.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        List<FlyLogPoint> flyLogPoints = new LinkedList<>();
        if (db.isOpen()) {
            //查询FlyLogPoint表里面 SerialNum值为zrkSerialNum值的所有数据
            Cursor cursor = db.rawQuery("select * from FlyLogPoint WHERE SerialNum =?   ", new String[]{zrkSerialNum});
            while (cursor.moveToNext()) {

                String userName = cursor.getString(cursor.getColumnIndex("customerId"));
                String serialNumPoint = cursor.getString(cursor.getColumnIndex("SerialNum"));
                String customerId = cursor.getString(cursor.getColumnIndex("customerId"));
                // The row id is carried into the object so a caller can tell individual samples
                // apart.
                int flyLogPoint_Id = cursor.getInt(cursor.getColumnIndex("COLUMN_ID"));
                String latitude = cursor.getString(cursor.getColumnIndex("Latitude"));
                String longitude = cursor.getString(cursor.getColumnIndex("Longitude"));
                String fly_d = cursor.getString(cursor.getColumnIndex("fly_d"));
                String fly_h = cursor.getString(cursor.getColumnIndex("fly_h"));
                String fly_hs = cursor.getString(cursor.getColumnIndex("fly_hs"));
                String fly_vs = cursor.getString(cursor.getColumnIndex("fly_vs"));
                String fly_yaw = cursor.getString(cursor.getColumnIndex("fly_yaw"));
                int fly_arrive = cursor.getInt(cursor.getColumnIndex("fly_arrive"));
                String fly_voltage1 = cursor.getString(cursor.getColumnIndex("fly_voltage1"));
                String fly_voltage2 = cursor.getString(cursor.getColumnIndex("fly_voltage2"));
                String fly_battery = cursor.getString(cursor.getColumnIndex("fly_battery"));
                // Weight is read as float and attitude as double, while the other telemetry fields
                // stay strings.
                float weight = cursor.getFloat(cursor.getColumnIndex("weight"));

                double attitudeRoll = cursor.getDouble(cursor.getColumnIndex("attitude_roll"));
                double attitudePitch = cursor.getDouble(cursor.getColumnIndex("attitude_pitch"));

                String fly_mode = cursor.getString(cursor.getColumnIndex("fly_mode"));
                String logPointTime = cursor.getString(cursor.getColumnIndex("fly_saveTime"));

                String vibration_x = cursor.getString(cursor.getColumnIndex("vibration_x"));
                String vibration_y = cursor.getString(cursor.getColumnIndex("vibration_y"));
                String vibration_z = cursor.getString(cursor.getColumnIndex("vibration_z"));

                FlyLogPoint fp = new FlyLogPoint();
                fp.setColumn_ID(flyLogPoint_Id);
                fp.setUserName(userName);
                fp.setSerialNum(serialNumPoint);
                fp.setCustomerId(customerId);
                fp.setLatitude(latitude);
                fp.setLongitude(longitude);
                fp.setFly_d(fly_d);
                fp.setFly_h(fly_h);
                fp.setFly_hs(fly_hs);
                fp.setFly_vs(fly_vs);
                fp.setFly_yaw(fly_yaw);
                fp.setFly_arrive(fly_arrive);
                fp.setFly_voltage1(fly_voltage1);
                fp.setFly_voltage2(fly_voltage2);
                fp.setFly_battery(fly_battery);
                fp.setFly_mode(fly_mode);
                fp.setSaveTime(logPointTime);

                fp.setVibrationX(vibration_x);
                fp.setVibrationY(vibration_y);
                fp.setVibrationZ(vibration_z);
                
                fp.setWeight(weight);
                
                fp.setAttitudeRoll(attitudeRoll);
                fp.setAttitudePitch(attitudePitch);
                
                
                // For latitude "0" and longitude "113.2" the zero check drops the row; for a
                // latitude of "abc" parseDouble throws, the stack trace is printed and the row is
                // skipped; a null coordinate is skipped without parsing.
                if (latitude != null && longitude != null) {
                    try {
                        if (Double.parseDouble(latitude) != 0 && Double.parseDouble(longitude) != 0) {
                            flyLogPoints.add(fp);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            cursor.close();
        }
        return flyLogPoints;
    }


    /**
     * 新增FlyLogRecord表 飞行记录
     */
    public synchronized void saveFlyLogRecord(FlyLogRecord flyLogRecord) {
        // Inserts one flight summary owned by the current customer; fly_type is always written,
        // and fly_createTime falls back to the current time when not supplied.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("customerId", SpUtil.getCustomerId());
            if (null != flyLogRecord.getSerialNum())
                values.put("SerialNum", flyLogRecord.getSerialNum());
            if (null != flyLogRecord.getFly_sum_d())
                values.put("fly_sum_d", flyLogRecord.getFly_sum_d());
            if (null != flyLogRecord.getFly_sum_t())
                values.put("fly_sum_t", flyLogRecord.getFly_sum_t());
            if (null != flyLogRecord.getFly_max_h())
                values.put("fly_max_h", flyLogRecord.getFly_max_h());
            if (null != flyLogRecord.getFly_address())
                values.put("fly_address", flyLogRecord.getFly_address());
                // The if above guards only the fly_address put, so these two lines run for every
                // record and fly_type is always written.
                Log.i("ddddd", "---"+flyLogRecord.getType());
                values.put("fly_type", flyLogRecord.getType());


            if (null != flyLogRecord.getFly_saveTime() && flyLogRecord.getFly_saveTime() != "")
                values.put("fly_saveTime", flyLogRecord.getFly_saveTime());
            if (null != flyLogRecord.getFly_createTime() && flyLogRecord.getFly_createTime() != "")
                values.put("fly_createTime", flyLogRecord.getFly_createTime());
            else
                values.put("fly_createTime", System.currentTimeMillis() / 1000 + "");
            if (null != flyLogRecord.getDataType())
                values.put("fly_dataType", flyLogRecord.getDataType());
            db.insert("FlyLogRecord", null, values);

        }

    }


    /**
     * 读取用户的record数据
     */
    public synchronized List<FlyLogRecord> getFlyLogByUserName(String userName, int type) {
        // Convenience overload with no date range and no dataType filter; type picks the
        // drone-family branch in the full method.
        return getFlyLogByUserName(userName, null, null, null, type);
    }

    public synchronized List<FlyLogRecord> getFlyLogByUserName(String customerId,
                                                               String startTime,
                                                               String endTime,
                                                               String dataType,
                                                               int dronType
    ) {
        // Builds the summary query from optional filters and returns matching records, latest
        // fly_saveTime first; if the database is not open the list is empty.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        List<FlyLogRecord> flyLogRecords = new LinkedList<>();
        if (db.isOpen()) {
            String sql = "";
            List<String> agrs = new ArrayList<>();
            // dronType 1 matches fly_type 0 or 1, dronType 2 matches only 2, and any other value
            // adds no type filter.
            if (dronType == 1) {
                sql += "select * from FlyLogRecord WHERE customerId = ? and (fly_type ='1' or fly_type ='0')";
            } else if (dronType == 2) {
                sql += "select * from FlyLogRecord WHERE customerId = ? and fly_type = '2' ";
            } else {
                sql += "select * from FlyLogRecord WHERE customerId = ? ";
            }
            // Every branch above starts with exactly one customerId placeholder, so adding the
            // customer id once here fits all three.
            agrs.add(customerId);
            // The dataType filter is added with its argument only when non-null, keeping
            // placeholder and argument counts equal.
            if (dataType != null) {
                sql += " and fly_dataType =?";
                agrs.add(dataType);
            }
            // The range is added when either bound is given, and both arguments are always added
            // together so they match the two placeholders. Each date is suffixed with a time of
            // day and turned into a stamp by CommonUntil.dateToStamp before comparison with
            // fly_createTime.
            if (startTime != null || endTime != null) {
                sql += " and fly_createTime >= ? and fly_createTime <= ?";
                agrs.add(CommonUntil.dateToStamp(startTime + " 00:00:00"));
                agrs.add(CommonUntil.dateToStamp(endTime + " 24:59:59"));
            }
            // Copies the argument list into the String array that rawQuery takes.
            String[] agrsstring = new String[agrs.size()];
            for (int i = 0; i < agrs.size(); i++) {
                agrsstring[i] = agrs.get(i);
            }
            Cursor cursor = db.rawQuery(sql + " order by fly_saveTime desc", agrsstring);
            while (cursor.moveToNext()) {
                int FlyLogRecordId = cursor.getInt(cursor.getColumnIndex("FlyLogRecord_ID"));
                String custId = cursor.getString(cursor.getColumnIndex("customerId"));
                String serialNumRecord = cursor.getString(cursor.getColumnIndex("SerialNum"));
                String fly_sum_d = cursor.getString(cursor.getColumnIndex("fly_sum_d"));
                String fly_sum_t = cursor.getString(cursor.getColumnIndex("fly_sum_t"));
                String fly_max_h = cursor.getString(cursor.getColumnIndex("fly_max_h"));
                String fly_address = cursor.getString(cursor.getColumnIndex("fly_address"));
                int type = cursor.getInt(cursor.getColumnIndex("fly_type"));
                String fly_saveTime = cursor.getString(cursor.getColumnIndex("fly_saveTime"));
                String fly_createTime = cursor.getString(cursor.getColumnIndex("fly_createTime"));
                String fly_dataType = cursor.getString(cursor.getColumnIndex("fly_dataType"));
                FlyLogRecord fl = new FlyLogRecord();
                fl.setFlyLogRecord_ID(FlyLogRecordId);
                fl.setCustomerId(custId);
                // The user name on each record is filled from the same customerId column.
                fl.setUserName(custId);
                fl.setSerialNum(serialNumRecord);
                fl.setFly_sum_d(fly_sum_d);
                fl.setFly_sum_t(fly_sum_t);
                fl.setFly_max_h(fly_max_h);
                fl.setFly_address(fly_address);
                fl.setType(type);
                fl.setFly_saveTime(fly_saveTime);
                fl.setFly_createTime(fly_createTime);
                fl.setDataType(fly_dataType);
                flyLogRecords.add(fl);
            }
            cursor.close();
        }
        return flyLogRecords;
    }

    /**
     * 根据SerialNum删除指定的数据
     */
    public synchronized void deleteFlylogRecordBySerialNum(String inputSerialNum) {
        // Deletes a flight's summary and every telemetry sample sharing its SerialNum. The two
        // deletes run as separate statements, not inside a transaction.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            //第一个参数：表名
            //第二个参数：条件字段所在列的名字
            //第三个参数：条件字段的值
            db.delete("FlyLogRecord", "SerialNum = ?", new String[]{inputSerialNum});
            db.delete("FlyLogPoint", "SerialNum = ?", new String[]{inputSerialNum});

        }
    }

    /**
     * Moves FlyLogRecord rows stored with an empty customerId to the current customer, in the same
     * way updatePoint does for UersPoints.
     */
    public synchronized void updateFlyLogRecordToUser() {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("customerId", SpUtil.getCustomerId());
            db.update("FlyLogRecord", values, "customerId = ?", new String[]{""});
            db.close();
        }
    }

    /**
     * Same reassignment for FlyLogPoint samples; together with updatePoint and
     * updateFlyLogRecordToUser it moves points, summaries and samples saved with an empty
     * customerId to the current customer.
     */
    public synchronized void updateFlyLogPointToUser() {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("customerId", SpUtil.getCustomerId());
            db.update("FlyLogPoint", values, "customerId = ?", new String[]{""});
            db.close();
        }
    }

    /**
     * Partial update of a flight summary matched by SerialNum: text fields are written only when
     * present, fly_address whenever non-null, and fly_type always. Because fly_type is always put,
     * the values passed to update are never empty.
     */
    public synchronized void updateFlylogRecordBySerialNum(FlyLogRecord flyLogRecord) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {

            ContentValues values = new ContentValues();
            if (flyLogRecord.getFly_sum_d() != null && flyLogRecord.getFly_sum_d().trim() != "")
                values.put("fly_sum_d", flyLogRecord.getFly_sum_d());
            if (flyLogRecord.getFly_sum_t() != null && flyLogRecord.getFly_sum_t().trim() != "")
                values.put("fly_sum_t", flyLogRecord.getFly_sum_t());

            if (flyLogRecord.getFly_max_h() != null && flyLogRecord.getFly_max_h().trim() != "")
                values.put("fly_max_h", flyLogRecord.getFly_max_h());
            if (flyLogRecord.getFly_address() != null)
                values.put("fly_address", flyLogRecord.getFly_address());
            values.put("fly_type", flyLogRecord.getType());
            if (flyLogRecord.getFly_saveTime() != null && flyLogRecord.getFly_saveTime().trim() != "")
                values.put("fly_saveTime", flyLogRecord.getFly_saveTime());
            if (flyLogRecord.getFly_createTime() != null && flyLogRecord.getFly_createTime().trim() != "")
                values.put("fly_createTime", flyLogRecord.getFly_createTime());
            if (flyLogRecord.getDataType() != null && flyLogRecord.getDataType().trim() != "")
                values.put("fly_dataType", flyLogRecord.getDataType());


            db.update("FlyLogRecord", values, "SerialNum = ?", new String[]{flyLogRecord.getSerialNum()});
            db.close();

        }
    }


    /*
* 新增CatchXLog散点数据
* */
    public synchronized void saveCatchXLogPoint(CatchXLogPoint catchLogPoint) {
        // Inserts one CatchX sample. Its SerialNum is stored in CatchX_logRecord_id, which links
        // it to its record for the queries and deletes below; hs, yaw and arrive are always
        // written.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("CatchX_logRecord_id", catchLogPoint.getSerialNum());
            if (catchLogPoint.getCatchx_lat() != null && catchLogPoint.getCatchx_lat().trim() != "")
                values.put("Latitude", catchLogPoint.getCatchx_lat());
            if (catchLogPoint.getCatchx_lot() != null && catchLogPoint.getCatchx_lot().trim() != "")
                values.put("Longitude", catchLogPoint.getCatchx_lot());
            values.put("CatchX_hs", catchLogPoint.getCatchx_hs());
            values.put("CatchX_yaw", catchLogPoint.getCatchx_yaw());
            values.put("CatchX_arrive", catchLogPoint.getCatchx_arrive());
            if (catchLogPoint.getCatchx_voltage1() != null && catchLogPoint.getCatchx_voltage1().trim() != "")
                values.put("CatchX_voltage1", catchLogPoint.getCatchx_voltage1());
            if (catchLogPoint.getCatchx_voltage2() != null && catchLogPoint.getCatchx_voltage2().trim() != "")
                values.put("CatchX_voltage2", catchLogPoint.getCatchx_voltage2());
            if (catchLogPoint.getCatchx_battery() != null && catchLogPoint.getCatchx_battery().trim() != "")
                values.put("CatchX_battery", catchLogPoint.getCatchx_battery());
            if (catchLogPoint.getCatchx_mode() != null && catchLogPoint.getCatchx_mode().trim() != "")
                values.put("CatchX_mode", catchLogPoint.getCatchx_mode());
            if (catchLogPoint.getCatchx_saveTime() != null && catchLogPoint.getCatchx_saveTime().trim() != "")
                values.put("CatchX_saveTime", catchLogPoint.getCatchx_saveTime());
            db.insert("CatchXLogPoint", null, values);
        }
    }

    /*
    * 新增CatchXLog散点数据记录表
    * */
    public synchronized void saveCatchXLogRecord(CatchXLogRecord catchXLogRecord) {
        // Inserts one CatchX record owned by the current customer; catchX_type is always written
        // and the other fields only when present.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("customerId", SpUtil.getCustomerId());
            if (null != catchXLogRecord.getSerialNum())
                values.put("SerialNum", catchXLogRecord.getSerialNum());
            if (null != catchXLogRecord.getRecordName())
                values.put("catchXrecordName", catchXLogRecord.getRecordName());

            if (null != catchXLogRecord.getCatchX_sum_d())
                values.put("catchX_sum_d", catchXLogRecord.getCatchX_sum_d());
            if (null != catchXLogRecord.getCatchX_sum_t())
                values.put("catchX_sum_t", catchXLogRecord.getCatchX_sum_t());

            if (null != catchXLogRecord.getCatchX_address() && catchXLogRecord.getCatchX_address().trim() != "")
                values.put("catchX_address", catchXLogRecord.getCatchX_address());
            values.put("catchX_type", catchXLogRecord.getCatchX_type());
            if (null != catchXLogRecord.getCatchX_saveTime() && catchXLogRecord.getCatchX_saveTime() != "")
                values.put("catchX_saveTime", catchXLogRecord.getCatchX_saveTime());
            if (null != catchXLogRecord.getCatchX_submitTime() && catchXLogRecord.getCatchX_submitTime() != "")
                values.put("catchX_submitTime", catchXLogRecord.getCatchX_submitTime());
            if (null != catchXLogRecord.getDataType() && catchXLogRecord.getDataType() != "")
                values.put("dataType", catchXLogRecord.getDataType());
            db.insert("CatchXLogRecord", null, values);

        }

    }

    /*
     * 更新CatchXLog散点数据记录表
     * */
    public synchronized void updateCatchXLogRecord(CatchXLogRecord catchXLogRecord) {
        // Updates only distance, time and record name of a record matched by SerialNum, leaving
        // every other column as it was. At least one of the three must be non-null, because
        // SQLiteDatabase.update rejects empty values with an IllegalArgumentException.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            if (null != catchXLogRecord.getCatchX_sum_d())
                values.put("catchX_sum_d", catchXLogRecord.getCatchX_sum_d());
            if (null != catchXLogRecord.getCatchX_sum_t())
                values.put("catchX_sum_t", catchXLogRecord.getCatchX_sum_t());
            if (null != catchXLogRecord.getRecordName())
                values.put("catchXrecordName", catchXLogRecord.getRecordName());
            db.update("CatchXLogRecord", values, "SerialNum = ?", new String[]{catchXLogRecord.getSerialNum()});
            db.close();
        }

    }

    /**
     * 读取用户的CatchX记录
     */
    public synchronized List<CatchXLogRecord> getCatchXLogByUserName(String userName, String dataType) {
        // Unlike most reads here, the owner comes from the userName argument rather than SpUtil,
        // and dataType must match too; results are newest catchX_saveTime first. Each record's
        // customerId is set from the argument, not read from the row.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        List<CatchXLogRecord> catchXLogRecords = new LinkedList<>();

        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from CatchXLogRecord WHERE customerId =? and dataType=?  order by catchX_saveTime desc", new String[]{userName, dataType});
            while (cursor.moveToNext()) {
                String serialNum = cursor.getString(cursor.getColumnIndex("SerialNum"));
                String catchXrecordName = cursor.getString(cursor.getColumnIndex("catchXrecordName"));
                String catchX_sum_d = cursor.getString(cursor.getColumnIndex("catchX_sum_d"));
                String catchX_sum_t = cursor.getString(cursor.getColumnIndex("catchX_sum_t"));
                String catchX_address = cursor.getString(cursor.getColumnIndex("catchX_address"));
                Integer catchX_type = cursor.getInt(cursor.getColumnIndex("catchX_type"));
                String catchX_saveTime = cursor.getString(cursor.getColumnIndex("catchX_saveTime"));
                String catchX_submitTime = cursor.getString(cursor.getColumnIndex("catchX_submitTime"));
                String catchX_dataType = cursor.getString(cursor.getColumnIndex("catchX_dataType"));
                CatchXLogRecord catchXLogRecord = new CatchXLogRecord();
                catchXLogRecord.setCustomerId(userName);
                catchXLogRecord.setRecordName(catchXrecordName);
                catchXLogRecord.setSerialNum(serialNum);
                catchXLogRecord.setCatchX_sum_t(catchX_sum_t);
                catchXLogRecord.setCatchX_sum_d(catchX_sum_d);
                catchXLogRecord.setCatchX_address(catchX_address);
                catchXLogRecord.setCatchX_type(catchX_type);
                catchXLogRecord.setCatchX_saveTime(catchX_saveTime);
                catchXLogRecord.setCatchX_submitTime(catchX_submitTime);
                catchXLogRecord.setCatchX_dataType(catchX_dataType);
                catchXLogRecords.add(catchXLogRecord);
            }

            cursor.close();
        }
        return catchXLogRecords;
    }


    public synchronized void deleteCatchxlogRecordBySerialNum(String serialNum) {
        // Deletes a CatchX record by SerialNum and its samples by CatchX_logRecord_id, the link
        // column saveCatchXLogPoint fills with the same value.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            //第一个参数：表名
            //第二个参数：条件字段所在列的名字
            //第三个参数：条件字段的值
            db.delete("CatchXLogRecord", "SerialNum = ?", new String[]{serialNum});
            db.delete("CatchXLogPoint", "CatchX_logRecord_id = ?", new String[]{serialNum});

        }
    }


    /**
     * 根据记录查询散点数据
     */
    public synchronized List<CatchXLogPoint> getCatchXLogPointBySerialNo(String zrkSerialNum) {
        // Returns all samples linked to one CatchX record. hs is parsed only when present, while
        // yaw and arrive are parsed without a guard, so a stored NULL or a non-numeric value in
        // either makes this method throw.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        List<CatchXLogPoint> catchXLogPoints = new LinkedList<>();
        if (db.isOpen()) {
            //查询CatchXLogPoint表里面 CatchX_logRecord_id值为zrkSerialNum值的所有数据
            Cursor cursor = db.rawQuery("select * from CatchXLogPoint WHERE CatchX_logRecord_id =?   ", new String[]{zrkSerialNum});
            while (cursor.moveToNext()) {

                String latitude = cursor.getString(cursor.getColumnIndex("Latitude"));
                String longitude = cursor.getString(cursor.getColumnIndex("Longitude"));
                String catchx_hs = cursor.getString(cursor.getColumnIndex("CatchX_hs"));
                String catchx_yaw = cursor.getString(cursor.getColumnIndex("CatchX_yaw"));
                String catchx_arrive = cursor.getString(cursor.getColumnIndex("CatchX_arrive"));
                String catchx_voltage1 = cursor.getString(cursor.getColumnIndex("CatchX_voltage1"));
                String catchx_voltage2 = cursor.getString(cursor.getColumnIndex("CatchX_voltage2"));
                String catchx_battery = cursor.getString(cursor.getColumnIndex("CatchX_battery"));
                String catchx_mode = cursor.getString(cursor.getColumnIndex("CatchX_mode"));
                String catchx_saveTime = cursor.getString(cursor.getColumnIndex("CatchX_saveTime"));
                CatchXLogPoint cp = new CatchXLogPoint();
                // The link value is taken from the argument, which equals the column the query
                // matched on.
                cp.setSerialNum(zrkSerialNum);
                cp.setCatchx_lat(latitude);
                cp.setCatchx_lot(longitude);
                if (catchx_hs != null && catchx_hs != "")
                    cp.setCatchx_hs(Float.parseFloat(catchx_hs));
                cp.setCatchx_yaw(Float.parseFloat(catchx_yaw));
                cp.setCatchx_arrive(Integer.parseInt(catchx_arrive));
                cp.setCatchx_voltage1(catchx_voltage1);
                cp.setCatchx_voltage2(catchx_voltage2);
                cp.setCatchx_battery(catchx_battery);
                cp.setCatchx_mode(catchx_mode);
                cp.setCatchx_saveTime(catchx_saveTime);
                catchXLogPoints.add(cp);
            }
            cursor.close();

        }
        return catchXLogPoints;
    }


    public synchronized void saveCatchXSonarPoint(SonarPoint sonarPoint) {
        // Inserts one sonar point exactly as given, including its picture bytes, its own
        // customerId and both timestamps; no field is checked for null.
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        if (db.isOpen()) {
            try {
                ContentValues values = new ContentValues();
                values.put("SerialNum", sonarPoint.getSerialNum());
                values.put("customerId", sonarPoint.getCustomerId());
                values.put("sonar_lot", sonarPoint.getSonar_lot());
                values.put("sonar_lat", sonarPoint.getSonar_lat());
                values.put("sonar_depth", sonarPoint.getSonar_deptp());
                values.put("sonar_temperature", sonarPoint.getSonar_temperature());
                values.put("sonar_pic", sonarPoint.getSonar_pic());
                values.put("sonar_type", sonarPoint.getSonar_type());
                values.put("sonar_version", sonarPoint.getSonar_version());
                values.put("ship_version", sonarPoint.getShip_version());
                values.put("sonar_save_time", sonarPoint.getSonar_save_time());
                values.put("sonar_upload_time", sonarPoint.getSonar_upload_time());
                // insert returns the new row id, or -1 when the insert fails; either outcome is
                // only logged.
                if (db.insert("sonarPointRecord", null, values) != -1) {
                    Log.i("123123", "成功");
                } else {
                    Log.i("123123", "失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * 查询当前用户所有声纳点
     */

    public synchronized List<SonarPoint> getAllSoanrPoint() {
        // Returns all sonar points of the current customer with no ordering clause; the picture
        // column is read as a blob into a byte array.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        List<SonarPoint> sonarPointList = new LinkedList<>();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from sonarPointRecord WHERE customerId =?  ", new String[]{SpUtil.getCustomerId()});

            while (cursor.moveToNext()) {

                String SerialNum = cursor.getString(cursor.getColumnIndex("SerialNum"));
                String sonar_lot = cursor.getString(cursor.getColumnIndex("sonar_lot"));
                String sonar_lat = cursor.getString(cursor.getColumnIndex("sonar_lat"));
                String sonar_depth = cursor.getString(cursor.getColumnIndex("sonar_depth"));
                String sonar_temperature = cursor.getString(cursor.getColumnIndex("sonar_temperature"));
                byte[] sonar_pic = cursor.getBlob(cursor.getColumnIndex("sonar_pic"));
                Integer getSonar_type = cursor.getInt(cursor.getColumnIndex("sonar_type"));
                String getSonar_version = cursor.getString(cursor.getColumnIndex("sonar_version"));
                String ship_version = cursor.getString(cursor.getColumnIndex("ship_version"));
                String sonar_save_time = cursor.getString(cursor.getColumnIndex("sonar_save_time"));
                String sonar_upload_time = cursor.getString(cursor.getColumnIndex("sonar_upload_time"));
                SonarPoint cp = new SonarPoint();
                cp.setSerialNum(SerialNum);
                cp.setSonar_lat(sonar_lat);
                cp.setSonar_lot(sonar_lot);
                cp.setSonar_deptp(sonar_depth);
                cp.setSonar_temperature(sonar_temperature);
                cp.setSonar_version(getSonar_version);
                cp.setShip_version(ship_version);
                cp.setSonar_type(getSonar_type);
                cp.setSonar_pic(sonar_pic);
                cp.setSonar_save_time(sonar_save_time);
                cp.setSonar_upload_time(sonar_upload_time);
                sonarPointList.add(cp);
            }
            cursor.close();

        }
        return sonarPointList;
    }

    public synchronized List<SonarPoint> getAllSoanrPointByType(String[] pointType) {
        // Same filter building as getAllMyPoints, applied to sonar_type, with no ordering; a null
        // or empty array leaves only the customer filter, giving the same rows as
        // getAllSoanrPoint. For {"1","3"} the SQL ends "customerId =?   and (sonar_type = ? or
        // sonar_type = ?)" with args [customerId, "1", "3"].
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        List<SonarPoint> myPoints = new LinkedList<>();
        if (db.isOpen()) {
            String sql1 = "select * from sonarPointRecord WHERE customerId =?  ";
            List<String> args = new ArrayList<>();
            args.add(SpUtil.getCustomerId());
            if (pointType != null) {
                if (pointType.length > 0) {
                    sql1 += " and (";
                }
                for (int i = 0; i < pointType.length; i++) {
                    if (i == 0)
                        sql1 += "sonar_type = ?";
                    else
                        sql1 += " or sonar_type = ?";
                    args.add(pointType[i]);
                }
                if (pointType.length > 0) {
                    sql1 += ")";
                }
            }
            Cursor cursor = db.rawQuery(sql1, args.toArray(new String[0]));
            while (cursor.moveToNext()) {
                String SerialNum = cursor.getString(cursor.getColumnIndex("SerialNum"));
                String sonar_lot = cursor.getString(cursor.getColumnIndex("sonar_lot"));
                String sonar_lat = cursor.getString(cursor.getColumnIndex("sonar_lat"));
                String sonar_depth = cursor.getString(cursor.getColumnIndex("sonar_depth"));
                String sonar_temperature = cursor.getString(cursor.getColumnIndex("sonar_temperature"));
                byte[] sonar_pic = cursor.getBlob(cursor.getColumnIndex("sonar_pic"));
                Integer getSonar_type = cursor.getInt(cursor.getColumnIndex("sonar_type"));
                String getSonar_version = cursor.getString(cursor.getColumnIndex("sonar_version"));
                String ship_version = cursor.getString(cursor.getColumnIndex("ship_version"));
                String sonar_save_time = cursor.getString(cursor.getColumnIndex("sonar_save_time"));
                String sonar_upload_time = cursor.getString(cursor.getColumnIndex("sonar_upload_time"));
                SonarPoint cp = new SonarPoint();
                cp.setSerialNum(SerialNum);
                cp.setSonar_lat(sonar_lat);
                cp.setSonar_lot(sonar_lot);
                cp.setSonar_deptp(sonar_depth);
                cp.setSonar_temperature(sonar_temperature);
                cp.setSonar_version(getSonar_version);
                cp.setShip_version(ship_version);
                cp.setSonar_type(getSonar_type);
                cp.setSonar_pic(sonar_pic);
                cp.setSonar_save_time(sonar_save_time);
                cp.setSonar_upload_time(sonar_upload_time);
                myPoints.add(cp);
            }
            cursor.close();
        }
        return myPoints;
    }


    /**
     * 根据SerialNum删除指定的数据
     */
    public synchronized void deleteCatchxSoanrPointBySerialNum(String inputSerialNum) {
        // Deletes every sonar point with this SerialNum, for any customer; the database is left
        // open.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            //第一个参数：表名
            //第二个参数：条件字段所在列的名字
            //第三个参数：条件字段的值
            db.delete("sonarPointRecord", "SerialNum = ?", new String[]{inputSerialNum});


        }
    }

    /**
     * 根据SerialNum删除指定的数据
     */
    public synchronized void deleteCatchxFishPoints(List<String> macs) {

        // Batch delete of sonar points by SerialNum in one IN statement, built the same way as
        // deletePoints, then the database is closed.
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        StringBuilder sql = new StringBuilder();

        sql.append("DELETE FROM sonarPointRecord");
        sql.append(" WHERE SerialNum IN (" + placeholders(macs.size()) + ")");

        if (db.isOpen()) {
            // 执行SQL脚本
            db.execSQL(sql.toString(), macs.toArray());

            db.close();
        }
    }

    /**
     * Returns count question marks joined by commas: 3 gives "?,?,?" and 0 gives an empty string;
     * a negative count makes Collections.nCopies throw IllegalArgumentException.
     */
    private static String placeholders(int count) {
        return Joiner.on(",").join(Collections.nCopies(count, "?"));
    }
}
