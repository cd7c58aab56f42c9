/*
 * Runs a once-per-second background loop that, while a flight log is active, saves a point record
 * with the drone's position and the telemetry strings held in flyLog. After each saved point it
 * updates the flight's summary record with the running distance, logged time and peak altitude.
 * setNewRecord sets the serial number that every saved point and summary update carries and
 * inserts the summary record, so it is called before points are meant to be logged. Other code
 * keeps flyLog filled with current telemetry and may set a one-shot arrival marker. The same loop
 * watches for the drone stopping after moving in auto mode above altitude 10, and then sends an
 * arrival-timeout event on the drone object.
 */
package com.dranerio.telrolio.module.drone.thread;

import android.util.Log;

import com.lantavio.mavlink.model.ApmModes;
import com.lantavio.mavlink.model.Point;
import com.lantavio.mavlink.model.UavAttribute;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.FlyLogPoint;
import com.dranerio.telrolio.module.drone.db.domodle.FlyLogRecord;
import com.dranerio.telrolio.module.drone.task.MissionType;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlyLogThread extends Thread {

    /**
     * Loop flag read by run before each pass. It must be true before start() or run returns at
     * once, and clearing it stops the loop after the current pass. It is volatile so a change made
     * on another thread is seen by the loop.
     */
    private volatile boolean isStartSleep = false;//是否开启线程
    /**
     * Latest telemetry snapshot, filled by other code. run copies its strings into each saved
     * point and parses its speed strings. While it is null, no points are recorded.
     */
    private FlyLogPoint flyLog = null;//飞行点记录
    /**
     * Previous valid position, used to work out the distance added each pass. It is reset to null
     * when a zero coordinate appears, so the gap adds no distance.
     */
    private Point lastPoint;//上一个坐标
    /**
     * Running totals written to the summary record after each saved point. They belong to this
     * thread instance, and setNewRecord does not reset them. sum_t grows by one per saved point,
     * so it counts logged seconds.
     */
    private double sum_d = 0;//总共飞行距离
    private int sum_t = 0;//总共飞行时间
    private double max_h = 0;//最大高度
    /**
     * One-shot marker: a value above zero is attached to the next saved point and then reset to 0.
     */
    private int arrive_point = 0;//到达航点标识，0为未到达
    private String serialNum;
    private int fly_type=0;
    /**
     * Window of recent speed samples for the hover check. Each entry maps "hs" and "vs" to a
     * speed.
     */
    List<Map<String, Double>> tempHsList = new ArrayList<>();//存放最近的水平/垂直速度值
    /**
     * While true, the hover check is skipped. It is set from outside through setRtl and cleared by
     * setNewRecord.
     */
    private boolean isRtl = false;
    private boolean isLoiter = false;
    /**
     * isStart latches once hs exceeds 2.5, so sampling only begins after the drone has been
     * moving. isHover holds the result of the last window scan.
     */
    private boolean isStart = false;
    private boolean isHover = false;
    private int counter = 0;

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public int getArrive_point() {
        return arrive_point;
    }

    public void setArrive_point(int arrive_point) {
        this.arrive_point = arrive_point;
    }

    public FlyLogPoint getFlyLog() {
        return flyLog;
    }

    public void setFlyLog(FlyLogPoint flyLog) {
        this.flyLog = flyLog;
    }

    public boolean isStartSleep() {
        return isStartSleep;
    }

    public void setStartSleep(boolean startSleep) {
        isStartSleep = startSleep;
    }

    public void setNewRecord(String serialNum) {
        setNewRecord(serialNum, 1);
    }

    public int getFly_type() {
        return fly_type;
    }

    public void setFly_type(int fly_type) {
        this.fly_type = fly_type;
    }

    /**
     * Inserts a new summary record and resets the hover-detection state. flyType 1 takes the log
     * type from the stored mission type: 0 for MISSION_CAST_FISH_LINE, 1 for MISSION_CAST_BURLEY
     * and 0 for any other mission. Any other flyType gives type 2. The type is kept in fly_type so
     * every later summary update repeats it. The save time is in Unix seconds.
     */
    public void setNewRecord(String serialNum, int flyType) {
        int type = 0;
        setSerialNum(serialNum);
        FlyLogRecord flyLogRecord = new FlyLogRecord();
        flyLogRecord.setSerialNum(getSerialNum());
        flyLogRecord.setUserName(SpUtil.getCustomerId());
        flyLogRecord.setCustomerId(SpUtil.getCustomerId());
        flyLogRecord.setFly_address(TelrolioApp.pref.getLocationAddress());
        flyLogRecord.setFly_saveTime(String.valueOf((System.currentTimeMillis()) / 1000L));
        if (flyType == 1) {
            if (TelrolioApp.pref.getMissionType() == MissionType.MISSION_CAST_FISH_LINE) {
                type = 0;
            } else if (TelrolioApp.pref.getMissionType() == MissionType.MISSION_CAST_BURLEY) {
                type = 1;
            }
            setFly_type(type);
            flyLogRecord.setType(type);
            Log.i("ddddd","---222");
        } else {
            Log.i("ddddd","---11111");
            type = 2;
            setFly_type(type);
            flyLogRecord.setType(type);
        }

        isRtl = false;
        isStart = false;
        isHover = false;
        counter = 0;
        tempHsList.clear();
        TelrolioDBManager.getInstance().saveFlyLogRecord(flyLogRecord);


    }

    public boolean isLoiter() {
        return isLoiter;
    }

    public void setLoiter(boolean loiter) {
        isLoiter = loiter;
    }

    public boolean isRtl() {
        return isRtl;
    }

    public void setRtl(boolean rtl) {
        isRtl = rtl;
    }

    public void cliarPoint() {
        tempHsList.clear();
    }


    @Override
    public void run() {
        super.run();
        // Each pass sleeps one second first, so checks and records happen about once a second. Any
        // exception, such as a speed string that does not parse, abandons the rest of that pass,
        // including the point record, and the loop goes on.
        while (isStartSleep()) {
            try {
                Thread.sleep(1000);
                if (TelrolioApp.getUav().isConnected() && !isRtl) {
                    if (TelrolioApp.getUav().getMode().getName().equals(ApmModes.ROTOR_AUTO.getName())
                            && TelrolioApp.getUav().getAltitude() > 10) {
                        //条件1：速度超过2.5
                        Double vs = Double.parseDouble(getFlyLog().getFly_vs().replace(" m/s", "").replace("V.S ", "").replace(" ", ""));
                        Double hs = Double.parseDouble(getFlyLog().getFly_hs().replace(" m/s", "").replace("H.S ", "").replace(" ", ""));
                        if (hs > 2.5) {
                            isStart = true;
                        }
                        if (isStart) {//在自动模式且高度达标，且速度超过2.5后开始
                            Log.i("ppppppp","isStart ="+isStart +"  size ="+tempHsList.size());
                            // More than 5 samples means the window already holds six. Hover is
                            // declared only if every sample has hs below 0.5 and vs below 0.3, so
                            // a single sample at hs 0.6 spoils the window. The window is cleared
                            // after each scan whether or not it matched, and the current sample is
                            // then added as the first of the next window.
                            if (tempHsList.size() > 5) {

                                //条件2：hs 小于0.5 且 vs 小于0.3
                                isHover = true;
                                for (int i=0; i<tempHsList.size(); i++) {
                                    Log.i("ppppppp","hs ="+String.valueOf(tempHsList.get(i).get("hs")) +"  vs ="+String.valueOf(tempHsList.get(i).get("vs")));
                                    if (isHover && tempHsList.size() > 0 && (double)(tempHsList.get(i).get("hs")) < 0.5 && (double)(tempHsList.get(i).get("vs")) < 0.3) {
                                        isHover = true;
                                    } else {
                                        isHover = false;
                                    }
                                }
                                // On hover, isStart is set to false, so hs must exceed 2.5 again
                                // before another event can fire. The event is sent with the value
                                // 5.
                                if (isHover) {
                                    isRtl = false;
                                    isStart = false;
                                    counter = 0;
                                    //发出事件
                                    TelrolioApp.getUav().sendEvent(UavAttribute.misson_Arrive_timeout, 5);
                                }
                                tempHsList.clear();
                            }
                            Map<String, Double> temp = new HashMap<>();
                            temp.put("hs",hs);
                            temp.put("vs",vs);
                            tempHsList.add(temp);
                        }
                    }
                }

                if (getFlyLog() != null) {
                    Point point = TelrolioApp.getUav().getPosition();
                    double d = 0;
                    // Distance is measured from the previous valid point. The first point after
                    // start, or after an invalid fix, adds 0.
                    if (lastPoint != null)
                        d = lastPoint.distance(point);
                    lastPoint = point;

                    String mode = TelrolioApp.getUav().getMode().getName();
                    //当经度或者纬度为0时，则坐标无效，跳过本次记录
                    if (point.getLongitude() == 0 || point.getLatitude() == 0) {
                        // lastPoint was already replaced above, so it is nulled here. continue
                        // skips straight to the next one-second pass without saving anything.
                        lastPoint = null;
                        continue;
                    } else {
                        String fly_loc_lng = String.valueOf(point.getLongitude());
                        String fly_loc_lat = String.valueOf(point.getLatitude());
                        FlyLogPoint temp = new FlyLogPoint();
                        temp.setUserName(SpUtil.getCustomerId());
                        temp.setCustomerId(SpUtil.getCustomerId());
                        temp.setSerialNum(getSerialNum());
                        temp.setLongitude(fly_loc_lng);
                        temp.setLatitude(fly_loc_lat);
                        temp.setFly_d(getFlyLog().getFly_d());
                        temp.setFly_h(getFlyLog().getFly_h());
                        temp.setFly_hs(getFlyLog().getFly_hs());
                        temp.setFly_vs(getFlyLog().getFly_vs());
                        temp.setFly_yaw(String.valueOf(TelrolioApp.getUav().getYaw()));
                        if (getArrive_point() > 0) {
                            temp.setFly_arrive(getArrive_point());
                            setArrive_point(0);
                        }
                        temp.setFly_voltage1(getFlyLog().getFly_voltage1());
                        temp.setFly_voltage2(getFlyLog().getFly_voltage2());
                        temp.setFly_battery(getFlyLog().getFly_battery());
                        temp.setFly_mode(mode);
                        temp.setSaveTime(String.valueOf((System.currentTimeMillis()) / 1000L));
                        temp.setVibrationX(getFlyLog().getVibrationX());
                        temp.setVibrationY(getFlyLog().getVibrationY());
                        temp.setVibrationZ(getFlyLog().getVibrationZ());
                        temp.setWeight(getFlyLog().getWeight());
                        temp.setAttitudeRoll(getFlyLog().getAttitudeRoll());
                        temp.setAttitudePitch(getFlyLog().getAttitudePitch());
                        TelrolioDBManager.getInstance().saveFlyLogPoint(temp);

                        // Totals only advance when a point is actually saved. max_h keeps the
                        // highest altitude read at save time.
                        sum_d = sum_d + d;
                        sum_t = sum_t + 1;
                        if (max_h < TelrolioApp.getUav().getAltitude())
                            max_h = TelrolioApp.getUav().getAltitude();

                        FlyLogRecord flyLogRecordCount = new FlyLogRecord();
                        flyLogRecordCount.setSerialNum(getSerialNum());
                        // The update record carries only the serial number, totals and type.
                        // Distance and height become two-decimal strings in the default locale;
                        // for example, 12.3 becomes "12.30".
                        flyLogRecordCount.setFly_sum_d(String.format("%.2f", sum_d));
                        flyLogRecordCount.setFly_sum_t(String.valueOf(sum_t));
                        flyLogRecordCount.setFly_max_h(String.format("%.2f", max_h));
                        flyLogRecordCount.setDataType("0");
                        flyLogRecordCount.setType(getFly_type());

                        TelrolioDBManager.getInstance().updateFlylogRecordBySerialNum(flyLogRecordCount);
                    }

                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
