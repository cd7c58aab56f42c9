/*
 * Two Robolectric tests of the local store. The first signs in a user through SpUtil, marks a
 * 4-hopper CatchX as working in FlyConfig, runs a CatchXLogThread while moving Define's CatchX
 * position once, then reads the record and its points back through TelrolioDBManager and deletes
 * them. The second clears DbOpenHelper's singleton, builds a version 4 database file by hand and
 * checks that opening it through DbOpenHelper lifts it to version 8 with the CatchX table in
 * place. Both work on static singletons, so values set in one test stay visible to later code in
 * the same process.
 */
package com.dranerio.telrolio.module.drone.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.brinoro.Define;
import com.brinoro.enumState.WORKFLAG;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.module.drone.FlyConfig;
import com.dranerio.telrolio.module.drone.db.domodle.CatchXLogPoint;
import com.dranerio.telrolio.module.drone.db.domodle.CatchXLogRecord;
import com.dranerio.telrolio.module.drone.thread.CatchXLogThread;
import com.dranerio.telrolio.util.SpUtil;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/**
 * L12: a CatchX trip logged by CatchXLogThread lands in the local SQLite store and reads back as the
 * log list and the log map read it; deleting the record drops its points.
 */
@RunWith(RobolectricTestRunner.class)
public class TelrolioDBManagerTest {

    @Test
    public void tripLogIsStoredReadAndDeleted() throws Exception {
        UserInfoBean user = new UserInfoBean();
        // The record is looked up and checked for deletion by this same customer id.
        user.setCustomerId("u-log");
        SpUtil.getInstance().saveUserInfo(user);
        // a 4-hopper CatchX is flying, as CatchXActivity sets it
        FlyConfig.getIns().WORKFLAG_2 = WORKFLAG.WORK_CATCHX_4;
        Define.getIns().uavCatchx.pos = new LatLng(52.50, 13.40);

        CatchXLogThread log = new CatchXLogThread(1);
        // The test expects the thread to keep logging while this flag is true and to end once it
        // is cleared, since it joins the thread right after clearing it.
        log.setStartSleep(true);
        log.start();
        // Sleeping 1.5 s before the move lets points be logged at latitude 52.50, which is
        // expected as the first point; Java prints that double as "52.5".
        Thread.sleep(1500);
        Define.getIns().uavCatchx.pos = new LatLng(52.51, 13.40);
        Thread.sleep(1000);
        log.setStartSleep(false);
        // The reads below rely on the thread having written the record and its points by the time
        // it ends.
        log.join();

        TelrolioDBManager db = TelrolioDBManager.getInstance();
        List<CatchXLogRecord> records = db.getCatchXLogByUserName("u-log", "3");
        assertEquals(1, records.size());
        CatchXLogRecord record = records.get(0);
        List<CatchXLogPoint> points = db.getCatchXLogPointBySerialNo(record.getSerialNum());
        assertTrue(points.size() >= 2);
        // The record's sum_t string must equal the number of points stored under its serial
        // number.
        assertEquals(String.valueOf(points.size()), record.getCatchX_sum_t());
        assertEquals("52.5", points.get(0).getCatchx_lat());
        assertEquals("52.51", points.get(points.size() - 1).getCatchx_lat());
        // about 1.1 km between the two positions
        assertEquals(1.11, Double.parseDouble(record.getCatchX_sum_d()) / 1000, 0.05);

        // Deleting by serial number must remove the record and also every point with that serial
        // number.
        db.deleteCatchxlogRecordBySerialNum(record.getSerialNum());
        assertTrue(db.getCatchXLogByUserName("u-log", "3").isEmpty());
        assertTrue(db.getCatchXLogPointBySerialNo(record.getSerialNum()).isEmpty());
    }

    @Test
    public void version4StoreUpgradesAndOpens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Field instance = DbOpenHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the static instance makes getInstance build a new helper for the hand-made file
        // instead of reusing one opened earlier.
        instance.set(null, null);
        // Deleting first gives an empty file, so only the three tables created below exist.
        context.deleteDatabase("myrippton.db");
        // a version 4 store: places and flight logs, no CatchX tables yet
        SQLiteDatabase old = context.openOrCreateDatabase("myrippton.db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE " + PointsDao.TABLE_NAME + " (" + PointsDao.COLUMN_CUSTOMER_ID + " TEXT)");
        old.execSQL("CREATE TABLE " + FlyLogPointDao.TABLE_NAME + " (" + FlyLogPointDao.COLUMN_FLYLOG_LAT + " TEXT)");
        old.execSQL("CREATE TABLE " + FlylogRecordDao.TABLE_NAME + " (" + FlylogRecordDao.COLUMN_ID + " TEXT)");
        // SQLiteOpenHelper compares this stored version with its own and runs its upgrade from 4
        // when the file is opened.
        old.setVersion(4);
        old.close();

        SQLiteDatabase db = DbOpenHelper.getInstance(context).getWritableDatabase();
        assertEquals(8, db.getVersion());
        // rawQuery fails if the CatchX table or its dataType column is missing, so this passes
        // only after the upgrade added them; the cursor is closed at once.
        db.rawQuery("SELECT " + CatchXRecordDao.COLUMN_dataType + " FROM " + CatchXRecordDao.TABLE_NAME, null).close();
        DbOpenHelper.getInstance(context).closeDB();
    }
}
