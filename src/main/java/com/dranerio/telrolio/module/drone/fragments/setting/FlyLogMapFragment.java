/*
 * Replays a recorded drone flight on the shared map and drives a timeline-based playback of its
 * logged points. onViewCreated loads the points for the record's serial number, draws the home
 * marker and first aircraft position, and collects the track line and the points whose arrive
 * value is positive. It then binds the panel and moves the camera, which posts message 2 to draw
 * markers and line. Playback is a loop of message 1: each tick waits one second on an RxJava io
 * thread, advances currentVideoSeconds on the UI thread, redraws the aircraft, and reposts itself
 * until isStop is set.
 */
package com.dranerio.telrolio.module.drone.fragments.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.lantavio.task.util.TQMath;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.FlyLogPoint;
import com.dranerio.telrolio.module.drone.db.domodle.FlyLogRecord;
import com.dranerio.telrolio.module.drone.fragments.BaseFlyFragment;
import com.dranerio.telrolio.module.drone.mapbox.DrawMap;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FlyLogMapFragment extends BaseFlyFragment implements View.OnClickListener {

    private final String FLY_LOG_arrive_point = "FLY_LOG_arrive_point";
    private final String FLY_LOG_line = "FLY_LOG_line";
    private TextView tv_quit, tv_address, tv_currentTime;
    private FlyLogRecord flyLogRecord;
    private TextView tv_currentFlyMode, tv_BatteryPercent, tv_fly_d, tv_fly_h, tv_fly_hs, tv_fly_vs,
            tv_fly_distance, tv_fly_timelength, tv_fly_max_height, tv_video_time, tv_home, tv_video_switch,tv_speed, tvVoltage;
    private SeekBar sb_video;
    private ImageView imageBattery;
    private List<FlyLogPoint> flyLogPointList;
    private int seekRunTime = 0;
    /**
     * Also used directly as the index into flyLogPointList; written by the seek bar listener and
     * the playback tick, so it is volatile.
     */
    private volatile int currentVideoSeconds = 0; //进度条时间轴上当前所在是秒数
    /**
     * Indexed by speedTimes; each tick adds the chosen entry to currentVideoSeconds, e.g. index 2
     * skips ahead 4 points per second.
     */
    private int[] speedTimesArr = {1,2,4,8}; //快进快退秒数
    /**
     * Cycled 0..3 by the speed button and reset to 0 in initParameter, so it always stays inside
     * speedTimesArr.
     */
    private int speedTimes = 0;
    /**
     * True while paused; the timer callback reads it off the UI thread, hence volatile.
     */
    private volatile boolean isStop = true;
    /**
     * Set in onDestroy so a tick already scheduled does not post work to the activity; accessed
     * only through the synchronized accessors below.
     */
    private boolean isonDestroy = false;
    /**
     * Taken from the first log point with non-numeric coordinates replaced by 0; a zero latitude
     * or longitude suppresses camera moves and overlay drawing.
     */
    private LatLng homePoint;

    public FlyLogRecord getFlyLogRecord() {
        return flyLogRecord;
    }

    /**
     * Must be called before the view is created, because onViewCreated and initView dereference
     * the record without a null check.
     */
    public void setFlyLogRecord( FlyLogRecord flyLogRecord ) {
        this.flyLogRecord = flyLogRecord;
    }

    /**
     * Synchronized so the timer thread and the UI thread see the same flag value.
     */
    public synchronized boolean isIsonDestroy() {
        return isonDestroy;
    }

    public synchronized void setIsonDestroy( boolean isonDestroy ) {
        this.isonDestroy = isonDestroy;
    }

    /**
     * Passes the logged heading through TQMath.wrap with bounds 0 and 360 and narrows it to float
     * for the map marker.
     */
    private float yaw( double dirMod ) {
        return (float) TQMath.wrap(dirMod,0.0,360.0);
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        return inflater.inflate(R.layout.fragment_fly_log_map, container, false);
    }

    /**
     * Copies one point's fields into the telemetry panel and syncs the seek bar and time label to
     * currentVideoSeconds; empty voltage or battery strings leave the previous values shown.
     */
    private void refreshPage( FlyLogPoint flyLogPoint ) {
        tv_currentFlyMode.setText(flyLogPoint.getFly_mode());
        sb_video.setProgress(currentVideoSeconds);
        tv_video_time.setText(CommonUntil.formatTimeS(currentVideoSeconds));
        tv_fly_d.setText(flyLogPoint.getFly_d());
        tv_fly_h.setText(flyLogPoint.getFly_h());
        tv_fly_hs.setText(flyLogPoint.getFly_hs());
        tv_fly_vs.setText(flyLogPoint.getFly_vs());
        if (flyLogPoint.getFly_voltage1() != null && !flyLogPoint.getFly_voltage1().equals("")) {
            tvVoltage.setText(flyLogPoint.getFly_voltage1());
        }
        if (flyLogPoint.getFly_battery() != null && !flyLogPoint.getFly_battery().equals("")) {
            tv_BatteryPercent.setText(flyLogPoint.getFly_battery());
                int power;
                // A trailing percent sign is stripped before parsing, so "75%" and "75" both give
                // 75.
                if (flyLogPoint.getFly_battery().contains("%")) {
                    String poStr = flyLogPoint.getFly_battery().replace("%", "").trim();
                     power = Integer.parseInt(poStr);
                } else {
                     power = Integer.parseInt(flyLogPoint.getFly_battery().trim());
                }
                // Maps the percentage to one of six icons, e.g. 75 falls in the 60 to 80 band and
                // shows level 3; values above 100 leave the icon unchanged.
                if (power > 90 && power <= 100) {
                    imageBattery.setImageResource(R.mipmap.img_top_drone_power_5);
                } else if (power > 80 && power <= 90) {
                    imageBattery.setImageResource(R.mipmap.img_top_drone_power_4);
                } else if (power > 60 && power <= 80) {
                    imageBattery.setImageResource(R.mipmap.img_top_drone_power_3);
                } else if (power > 40 && power <= 60) {
                    imageBattery.setImageResource(R.mipmap.img_top_drone_power_2);
                } else if (power > 20 && power <= 40) {
                    imageBattery.setImageResource(R.mipmap.img_top_drone_power_1);
                } else if (power <= 20) {
                    imageBattery.setImageResource(R.mipmap.img_top_drone_power_0);
                }
        }
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState ) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared so ticks scheduled by this instance are allowed to run again.
        setIsonDestroy(false);
        // Clears overlays from any earlier screen before this log is drawn.
        act.mapFragment.removeAll();
        // Wired before the early returns so the user can leave even when the record has no serial
        // number or no points.
        tv_quit = view.findViewById(R.id.tv_quit);
        tv_quit.setOnClickListener(this);
        // Returning here skips initView, so the panel views stay unbound and playback cannot
        // start.
        if (getFlyLogRecord().getSerialNum() == null || getFlyLogRecord().getSerialNum() == "") {
            return;
        }
        flyLogPointList = TelrolioDBManager.getInstance().getFlyLogPointBySerialNo(getFlyLogRecord().getSerialNum());
        if (flyLogPointList == null || flyLogPointList.size() < 1) {
            return;
        }
        // Home comes from the first stored point even if the loop below skips that point as
        // invalid.
        homePoint = new LatLng(Double.parseDouble(CommonUntil.isNumeric( flyLogPointList.get(0).getLatitude())?flyLogPointList.get(0).getLatitude():"0"),
                               Double.parseDouble(CommonUntil.isNumeric( flyLogPointList.get(0).getLongitude())?flyLogPointList.get(0).getLongitude():"0"));
        // Points with a non-numeric latitude, longitude or yaw are skipped entirely; the home
        // marker and initial aircraft are drawn only when point 0 itself is valid.
        for (int i = 0; i < flyLogPointList.size(); i++) {
            String latStr = flyLogPointList.get(i).getLatitude();
            String lonStr = flyLogPointList.get(i).getLongitude();
            String yaw = flyLogPointList.get(i).getFly_yaw();
            if(!CommonUntil.isNumeric(latStr) || !CommonUntil.isNumeric(lonStr) || !CommonUntil.isNumeric(yaw)){
                continue;
            }
            if (i == 0 ) {
                LatLng temp = new LatLng(Double.parseDouble(latStr), Double.parseDouble(lonStr));
                DrawMap.drawHomePoint(act.mapFragment, temp);
                DrawMap.drawFlyPostion(act.mapFragment, temp, yaw( Double.parseDouble(yaw)));
            }
            // Every valid point extends the track; those with a positive arrive value also become
            // markers, both drawn later by message 2.
            lineLatlonList.add(new LatLng(Double.parseDouble(latStr), Double.parseDouble(lonStr)));
            if (flyLogPointList.get(i).getFly_arrive() > 0) {
                LatLng frp = new LatLng(Double.parseDouble(latStr), Double.parseDouble(lonStr));
                pointList.add(frp);
            }
        }
        // The panel must be bound before loaction runs, since the camera move also triggers
        // overlay drawing; with a zero home coordinate neither happens.
        initView(view);
        initParameter();
        if(homePoint.getLatitude() != 0 && homePoint.getLongitude() != 0){
            loaction(homePoint);
        }
    }

    /**
     * Binds the panel and fills the whole-flight summary from the record; the live telemetry
     * fields are filled later by refreshPage.
     */
    private void initView( View view ) {
        tv_quit = view.findViewById(R.id.tv_quit);
        tv_quit.setOnClickListener(this);
        tv_address = view.findViewById(R.id.tv_address);
        tv_address.setText(getFlyLogRecord().getFly_address());
        tv_currentTime = view.findViewById(R.id.tv_currentTime);
        if (getFlyLogRecord().getFly_saveTime() != null && !getFlyLogRecord().getFly_saveTime().isEmpty()) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The stored save time is in seconds, so it is multiplied by 1000 to the milliseconds
            // the formatter expects.
            String s = format.format(Long.parseLong(getFlyLogRecord().getFly_saveTime()) * 1000);
            tv_currentTime.setText(s);
        } else {
            tv_currentTime.setText("--");
        }
        tv_currentFlyMode = view.findViewById(R.id.tv_currentFlyMode);
        imageBattery = view.findViewById(R.id.imageBattery);
        tv_BatteryPercent = view.findViewById(R.id.tv_BatteryPercent);
        tvVoltage = view.findViewById(R.id.tvVoltage);
        tv_fly_d = view.findViewById(R.id.tv_fly_d);
        tv_fly_h = view.findViewById(R.id.tv_fly_h);
        tv_fly_hs = view.findViewById(R.id.tv_fly_hs);
        tv_fly_vs = view.findViewById(R.id.tv_fly_vs);
        tv_fly_distance = view.findViewById(R.id.tv_fly_distance);
        tv_fly_distance.setText(getFlyLogRecord().getFly_sum_d() + "m");
        tv_fly_timelength = view.findViewById(R.id.tv_fly_timelength);
        if (getFlyLogRecord().getFly_sum_t() != null && !getFlyLogRecord().getFly_sum_t().isEmpty()) {
            tv_fly_timelength.setText(CommonUntil.formatTimeS(Long.parseLong(getFlyLogRecord().getFly_sum_t())));
        } else {
            tv_fly_timelength.setText("--");
        }
        tv_fly_max_height = view.findViewById(R.id.tv_fly_max_height);
        tv_fly_max_height.setText(getFlyLogRecord().getFly_max_h() + "m");

        tv_video_switch = view.findViewById(R.id.tv_video_switch);
        tv_video_switch.setOnClickListener(this);
        sb_video = view.findViewById(R.id.sb_video);
        // The maximum is the total flight time in seconds, so one progress step corresponds to one
        // point index; without a total it falls back to 100.
        if (getFlyLogRecord().getFly_sum_t() != null && !getFlyLogRecord().getFly_sum_t().isEmpty()) {
            sb_video.setMax(Integer.parseInt(getFlyLogRecord().getFly_sum_t()));
        } else {
            sb_video.setMax(100);
        }
        sb_video.setProgress(0);
        sb_video.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged( SeekBar seekBar, int progress, boolean fromUser ) {
                if (getActivity() == null) {
                    return;
                }
                if (!isAdded()) {
                    return;
                }
                // Reaching either end resets to the start and pauses, dropping queued ticks;
                // setProgress(0) re-enters this callback with 0 and repeats the same harmless
                // reset.
                if (progress == seekBar.getMax() || progress == 0) {
                    currentVideoSeconds = 0;
                    isStop = true;
                    sb_video.setProgress(0);
                    handler.removeMessages(1);
                    tv_video_switch.setBackground(getActivity().getResources().getDrawable(R.mipmap.fly_log_play));
                } else {
                    currentVideoSeconds = progress;
                    tv_video_switch.setBackground(getActivity().getResources().getDrawable(R.mipmap.fly_log_pause));
                }
                tv_video_time.setText(CommonUntil.formatTimeS(progress));
            }

            @Override
            public void onStartTrackingTouch( SeekBar seekBar ) {
            }

            @Override
            public void onStopTrackingTouch( SeekBar seekBar ) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The released position becomes the playback index; positions past the
                        // last point update only the labels.
                        currentVideoSeconds = seekBar.getProgress();
                        if (currentVideoSeconds < flyLogPointList.size()) {
                            FlyLogPoint flyLogPoint = flyLogPointList.get(currentVideoSeconds);
                            if (CommonUntil.isNumeric(flyLogPoint.getLatitude()) && CommonUntil.isNumeric(flyLogPoint.getLongitude()) && CommonUntil.isNumeric(flyLogPoint.getFly_yaw())) {
                                double lon = Double.parseDouble(flyLogPoint.getLongitude());
                                double lat = Double.parseDouble(flyLogPoint.getLatitude());
                                LatLng latLng = new LatLng(lat,lon);
                                DrawMap.drawFlyPostion(act.mapFragment,latLng, yaw( Double.parseDouble(flyLogPoint.getFly_yaw())) );
                                refreshPage(flyLogPoint);
                            }
                        }
                        if (isStop) {
                            tv_video_switch.setBackground(getResources().getDrawable(R.mipmap.fly_log_play));
                        }
                        // Overwrites the elapsed time set by refreshPage with the time remaining,
                        // e.g. max 600 and progress 150 shows 450 seconds.
                        tv_video_time.setText(CommonUntil.formatTimeS(seekBar.getMax() - seekBar.getProgress()));
                    }
                });
            }
        });
        tv_video_time = view.findViewById(R.id.tv_video_time);
        tv_video_time.setText("00:00");

        tv_speed = view.findViewById(R.id.tv_speed);
        tv_speed.setOnClickListener(this);
        tv_home = view.findViewById(R.id.tv_home);
        tv_home.setOnClickListener(this);
    }

    /**
     * Starts each view at 1x speed and paused.
     */
    private void initParameter() {
        speedTimes = 0;
        isStop = true;
    }

    @Override
    public void onClick( View view ) {
        switch (view.getId()) {
            case R.id.tv_quit: {
                // Goes back to the flight log list.
                act.replaceFragment(FlyLogIndexFragment.getInstance());
                break;
            }
            case R.id.tv_home: {
                if(homePoint != null && homePoint.getLatitude() != 0 && homePoint.getLongitude() != 0){
                    loaction(homePoint);
                }
                break;
            }
            case R.id.tv_video_switch: {
                // Starting play posts one tick, which keeps reposting itself; pausing needs no
                // message because the next tick sees isStop and stops.
                isStop =!isStop;
                if (!isStop) {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                    tv_video_switch.setBackground(getResources().getDrawable(R.mipmap.fly_log_pause));
                } else {
                    tv_video_switch.setBackground(getResources().getDrawable(R.mipmap.fly_log_play));
                }
                break;
            }
            case R.id.tv_speed: {
                // The icon shows the speed just selected: from index 0 it shows the 2x icon and
                // the index becomes 1, whose entry is 2; the cycle runs 1, 2, 4, 8, 1.
                if (speedTimes == 0) {
                    tv_speed.setBackground(getResources().getDrawable(R.mipmap.fly_log_speed_2));
                } else if (speedTimes == 1) {
                    tv_speed.setBackground(getResources().getDrawable(R.mipmap.fly_log_speed_4));
                } else if (speedTimes == 2) {
                    tv_speed.setBackground(getResources().getDrawable(R.mipmap.fly_log_speed_8));
                } else if (speedTimes == 3) {
                    tv_speed.setBackground(getResources().getDrawable(R.mipmap.fly_log_speed_1));
                }
                speedTimes++;
                if (speedTimes > 3) {
                    speedTimes = 0;
                }
                break;
            }
        }
    }

    /**
     * Animates the camera to the point at zoom 16.5, north-up and untilted, then posts message 2
     * so each home press also redraws the markers and track line.
     */
    private void loaction( LatLng latLng ) {
        CameraPosition position = new CameraPosition.Builder()
                .target(latLng)
                .zoom(16.5)
                .tilt(0)
                .bearing(0)
                .build();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(position);
        act.mapFragment.getMapboxMap().animateCamera(cameraUpdate);
        handler.sendEmptyMessage(2);
    }

    /**
     * Message 2 draws the static overlays from homePoint, pointList and lineLatlonList; message 1
     * is one playback tick.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage( Message msg ) {
            if (msg.what == 2) {
                DrawMap.drawTargetPointMarkerByLog(act.mapFragment, homePoint, pointList);
                for (int i = 0; i < lineLatlonList.size(); i++) {
                    DrawMap.DrawLine( act.mapFragment,lineLatlonList );
                }
            } else if (msg.what == 1) {
                // The one-second delay runs on the io scheduler, so UI work is moved back with
                // runOnUiThread and the next tick is queued through this handler.
                Observable.timer(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept( Long aLong ) throws Exception {
                        if(handler == null){
                            return;
                        }
                        // Passes while currentVideoSeconds is at most the point count; beyond that
                        // the index and seek bar go back to 0 and the loop ends because nothing is
                        // reposted.
                        if (flyLogPointList.size() > currentVideoSeconds - 1) {
                            if (isStop) {
                                // Drops queued ticks; with no repost the loop stops here.
                                handler.removeMessages(1);
                            } else {
                                if(!isIsonDestroy()){
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The step follows the current speed, e.g. 10 at speed
                                            // index 2 becomes 14, and the points in between are
                                            // not drawn.
                                            currentVideoSeconds = currentVideoSeconds + speedTimesArr[speedTimes];
                                            // An index past the end skips drawing; the next tick
                                            // then hits the reset branch above.
                                            if (flyLogPointList.size() >currentVideoSeconds ) {
                                                FlyLogPoint flyPoint = flyLogPointList.get(currentVideoSeconds);
                                                String latStr = flyPoint.getLatitude();
                                                String lonStr = flyPoint.getLongitude();
                                                String yaw = flyPoint.getFly_yaw();
                                                if (CommonUntil.isNumeric( latStr) && CommonUntil.isNumeric(lonStr)&& CommonUntil.isNumeric(yaw)) {
                                                    LatLng latLng = new LatLng(Double.parseDouble(latStr), Double.parseDouble(lonStr));
                                                    DrawMap.drawFlyPostion(act.mapFragment,latLng, yaw( Double.parseDouble(yaw) ));
                                                    refreshPage(flyPoint);
                                                }
                                            }
                                        }
                                    });
                                }
                                // Reposted even when isonDestroy is set; the loop still ends on
                                // the next tick because onDestroy also sets isStop.
                                handler.sendEmptyMessage(1);
                            }
                        } else {
                            currentVideoSeconds = 0;
                            sb_video.setProgress(currentVideoSeconds);
                        }
                    }
                });
            }
            return false;
        }
    });

    /**
     * Filled once in onViewCreated with every valid point, in log order.
     */
    List<LatLng> lineLatlonList = new ArrayList<>();
    /**
     * Points whose arrive value is positive, shown as target markers.
     */
    List<LatLng> pointList = new ArrayList<>();

    /**
     * Stops playback before clearing queued ticks, and removes the track line from the map the
     * activity keeps using.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isStop = true;
        setIsonDestroy(true);
        act.mapFragment.removeLine();
        handler.removeMessages(1);
    }

}
