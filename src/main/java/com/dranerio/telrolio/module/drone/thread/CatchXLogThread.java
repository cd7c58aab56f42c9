/*
 * Records one flight log for the CatchX aircraft: the constructor creates and saves a summary
 * record under a fresh random serial number, and run then samples the shared aircraft state about
 * once a second while the start flag is set. Each sample saves a point and rewrites the record's
 * running distance and sample count under the same serial. The flag starts false, so
 * setStartSleep(true) must come before start, and clearing it ends the loop after the current
 * pass.
 */
package com.dranerio.telrolio.module.drone.thread;

import android.util.Log;

import com.brinoro.Define;
import com.brinoro.enumState.WORKFLAG;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.dranerio.telrolio.module.drone.FlyConfig;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.CatchXLogPoint;
import com.dranerio.telrolio.module.drone.db.domodle.CatchXLogRecord;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.SpUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class CatchXLogThread extends Thread {
    /**
     * Previous fix used for the per-sample distance; null until the first sample, so that sample
     * adds no distance.
     */
    private LatLng lastLatLng;
    private volatile boolean isStartSleep = false;
    /**
     * Running totals owned by the thread after construction; sum_t counts samples, about one per
     * second.
     */
    private double sum_d = 0.0;
    private int sum_t = 0;
    private String serialNum;
    private int catchXtype;
    private int arrive_point = 0;
    private String saveTime;
    public CatchXLogThread(int catchXtype) {
        setSerialNum(UUID.randomUUID().toString());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMdd_HHmm");
        CatchXLogRecord catchXLogRecord = new CatchXLogRecord();
        catchXLogRecord.setRecordName("Record_"+simpleDateFormat.format(new Date()));
        catchXLogRecord.setSerialNum(getSerialNum());
        catchXLogRecord.setCustomerId(SpUtil.getCustomerId());
        // Totals are still zero here, so the new record starts at "0.00" and "0".
        catchXLogRecord.setCatchX_sum_d(String.format(Locale.ENGLISH,"%.2f",sum_d));
        catchXLogRecord.setCatchX_sum_t(String.valueOf(sum_t));
        catchXLogRecord.setCatchX_address(TelrolioApp.pref.getLocationAddress());
        catchXLogRecord.setCatchX_dataType("0");
        setCatchXtype(catchXtype);
        // Unix time in whole seconds, the same unit used for each point's save time.
        setSaveTime(String.valueOf(System.currentTimeMillis() / 1000));
        catchXLogRecord.setCatchX_type(getCatchXtype());
        catchXLogRecord.setCatchX_saveTime(getSaveTime());
        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2) {
            catchXLogRecord.setDataType("2");
        } else {
            catchXLogRecord.setDataType("3");
        }
        TelrolioDBManager.getInstance().saveCatchXLogRecord(catchXLogRecord);
    }

    public int getCatchXtype() {
        return catchXtype;
    }

    public void setCatchXtype(int catchXtype) {
        this.catchXtype = catchXtype;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    @Override
    public void run() {
        super.run();
        // Reads the volatile flag on each pass, so another thread can stop the loop with
        // setStartSleep(false).
        while (isStartSleep()) {
            try {
                // Sleeping first means the first point is written about one second after start.
                Thread.sleep(1000);
                LatLng newLatlng = Define.getIns().uavCatchx.pos;
                double distance = 0.0;
                if (lastLatLng != null) {
                    distance = CommonUntil.getDistance(lastLatLng, newLatlng);
                }
                // Copies the coordinates so the stored fix does not follow later changes to the
                // shared pos object.
                lastLatLng = new LatLng(newLatlng.getLatitude(), newLatlng.getLongitude());
                String mode = String.valueOf(Define.getIns().uavCatchx.curmode);
                String lon = String.valueOf(newLatlng.getLongitude());
                String lan = String.valueOf(newLatlng.getLatitude());
                CatchXLogPoint catchXLogPoint = new CatchXLogPoint();
                catchXLogPoint.setSerialNum(getSerialNum());
                catchXLogPoint.setCustomerId(SpUtil.getCustomerId());
                catchXLogPoint.setCatchx_lat(lan);
                catchXLogPoint.setCatchx_lot(lon);
                catchXLogPoint.setCatchx_hs(Define.getIns().uavCatchx.speed);
                catchXLogPoint.setCatchx_mode(mode);
                catchXLogPoint.setCatchx_battery(String.valueOf(Define.getIns().uavCatchx.battery));
                // Raw voltage2 is divided by 1000 and shown with two decimals, so 16800 becomes
                // "16.80"; zero or negative gives "0.00".
                catchXLogPoint.setCatchx_voltage2(String.format(Locale.ENGLISH,"%.2f",Define.getIns().uavCatchx.voltage2 > 0 ?Define.getIns().uavCatchx.voltage2/1000.0:0.00));
                catchXLogPoint.setCatchx_yaw(Define.getIns().uavCatchx.yaw);
                catchXLogPoint.setCatchx_saveTime(String.valueOf(System.currentTimeMillis() / 1000));
                Log.i("qqqqqqqqq1","catchXLogPoint: "+catchXLogPoint.toString());
                TelrolioDBManager.getInstance().saveCatchXLogPoint(catchXLogPoint);
                sum_d += distance;
                sum_t++;
                // Carries only the serial number and the new totals for updateCatchXLogRecord.
                CatchXLogRecord catchXLogRecord1 = new CatchXLogRecord();
                catchXLogRecord1.setSerialNum(getSerialNum());
                catchXLogRecord1.setCatchX_sum_d(String.format(Locale.ENGLISH,"%.2f",sum_d));
                catchXLogRecord1.setCatchX_sum_t(String.valueOf(sum_t));
                Log.i("qqqqqqqqq1","catchXLogPoint: "+catchXLogRecord1.toString()+"  address："+TelrolioApp.pref.getLocationAddress());
                TelrolioDBManager.getInstance().updateCatchXLogRecord(catchXLogRecord1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isStartSleep() {
        return isStartSleep;
    }

    public void setStartSleep(boolean startSleep) {
        isStartSleep = startSleep;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }
}
