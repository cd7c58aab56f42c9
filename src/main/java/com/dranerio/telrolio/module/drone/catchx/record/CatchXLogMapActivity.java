/*
 * Replays a recorded drone flight on a map screen. The record passed in the intent fills the
 * summary texts, and its serial number loads the logged points from the database. The first point
 * becomes the home position. Two seconds after setup, a handler message centers the camera on home
 * and draws the whole route. Playback is a loop that reschedules itself: message 1 starts a
 * one-second timer on an IO thread, each tick posts the point at index currentVideoSeconds to the
 * UI thread, advances that index by the chosen speed step and sends message 1 again. The loop ends
 * when isStop is set, when the activity is destroyed or when the index runs past the point list;
 * the seek bar both shows and sets that index.
 */
package com.dranerio.telrolio.module.drone.catchx.record;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.BaseDroneActivity;
import com.dranerio.telrolio.module.drone.dao.CameraMapScale;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.CatchXLogPoint;
import com.dranerio.telrolio.module.drone.db.domodle.CatchXLogRecord;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 飞行日志界面
 */
public class CatchXLogMapActivity extends BaseDroneActivity implements  View.OnClickListener {
    private TextView tv_quit;//退出
    private TextView tv_address; //飞行地点
    private TextView tv_fly_distance;  //飞行距离
    private TextView tv_fly_timelength; //飞行时长
    private TextView tv_video_time;//视频时长
    private SeekBar sb_video;//seekbar
    private TextView tv_speed; //倍速
    private TextView tv_video_switch;//视频开关
    private TextView tv_home;//飞控位置
    private TextView tv_currentTime;// 当前时间
    private TextView tv_currentFlyMode;//当前飞行模式
    private ImageView imageBattery;//当前电量
    private TextView tv_BatteryPercent;//当前电量百分比
    private TextView tvVoltage;//当前电量数值
    private TextView tv_fly_d;//距离
    private TextView tv_fly_hs;//速度

    /**
     * Playback position, used at once as the seek bar progress, as seconds for the time text and
     * as the index into catchXLogPointList.
     */
    private int currentVideoSeconds = 0;
    /**
     * Index steps added per tick at each speed; speedTimes picks the entry, so at index 2 each
     * one-second tick jumps four points.
     */
    private int[] speedTimesArr = {1,2,4,8};
    private int speedTimes = 0;
    /**
     * True means paused; the tick loop checks it on the IO thread and stops rescheduling itself
     * when it is set.
     */
    private boolean isStop = true;//播放控制
    /**
     * Holds the pending one-second tick, so a new message 1 can dispose it first and keep a single
     * timer alive.
     */
    private Disposable tickDisposable;
    private boolean isonDestroy = false;

    private CatchXLogRecord catchXLogRecord;
    private List<CatchXLogPoint> catchXLogPointList;
    private CatchLogMapFragment mapFragment;
    private LatLng homePoint;

    /**
     * Read from the timer's IO thread and written on the UI thread, hence the synchronized
     * accessors.
     */
    public synchronized boolean isIsonDestroy() {
        return isonDestroy;
    }

    public synchronized void setIsonDestroy(boolean isonDestroy) {
        this.isonDestroy = isonDestroy;
    }

    @Override
    protected void initToolBar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catchx_log_map;
    }

    @Override
    protected void initView(  Bundle savedInstanceState) {
        setIsonDestroy(false);
        //隐藏标题栏和状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        Bundle RecordBundle = intent.getExtras();
        // Expects the extras to hold a nested bundle under "bundle" whose "bean" entry is the
        // serialized record; if either is missing, this throws.
        Bundle RecordTemplateBundle = RecordBundle.getBundle("bundle");
        catchXLogRecord = (CatchXLogRecord) RecordTemplateBundle.getSerializable("bean");
            // Points are loaded by the record's serial number; the list must not be empty, because
            // its first entry is read right below as the home point.
            catchXLogPointList= TelrolioDBManager.getInstance().getCatchXLogPointBySerialNo(catchXLogRecord.getSerialNum());

        homePoint = new LatLng(Double.parseDouble(catchXLogPointList.get(0).getCatchx_lat()), Double.parseDouble(catchXLogPointList.get(0).getCatchx_lot()));

        // On first creation a new map fragment is added under the tag "maplogview"; after
        // recreation the fragment manager restores it, so it is looked up by that tag and only
        // given the home point again.
        if(savedInstanceState == null){
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            mapFragment = new CatchLogMapFragment();
            mapFragment.setHomeLat(homePoint);
            ft.add(R.id.map_view,mapFragment, "maplogview");
            ft.commit();
        }else {
            mapFragment = (CatchLogMapFragment) getSupportFragmentManager().findFragmentByTag("maplogview");
            mapFragment.setHomeLat(homePoint);
        }
        initView(catchXLogRecord);
        initParameter();
        // After two seconds, message 2 centers the map and draws the route; the camera move is
        // skipped if the map is not ready by then.
        Flowable.timer(2 ,TimeUnit.SECONDS).subscribeOn(Schedulers.io()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                handler.sendEmptyMessage(2);
            }
        });
        mapFragment.setCameraMove(new CameraMapScale() {

            @Override
            public void moveBoxmapScale(MapboxMap mapboxMap) {

            }
        });

    }

    /**
     * Binds the views and fills the summary texts from the record; the seek bar listener set here
     * is what links dragging to playback.
     */
    private void initView(CatchXLogRecord CatchXLogRecord) {
        tv_quit = (TextView) findViewById(R.id.tv_quit);
        tv_quit.setOnClickListener(this);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_address.setText(CatchXLogRecord.getCatchX_address());
        tv_currentTime = (TextView) findViewById(R.id.tv_currentTime);
        // The save time is stored as seconds in a string, so it is multiplied by 1000 to give the
        // milliseconds SimpleDateFormat expects; a null or empty value shows "--".
        if(CatchXLogRecord.getCatchX_saveTime()!=null&&!"".equals(CatchXLogRecord.getCatchX_saveTime())) {
            SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String times = sdr.format(Long.parseLong(CatchXLogRecord.getCatchX_saveTime()) * 1000);
            tv_currentTime.setText(times);
        }else {
            tv_currentTime.setText("--");
        }
        tv_currentFlyMode = (TextView) findViewById(R.id.tv_currentFlyMode);

        imageBattery = (ImageView) findViewById(R.id.imageBattery);
        tv_BatteryPercent = (TextView) findViewById(R.id.tv_BatteryPercent);
        tvVoltage = (TextView) findViewById(R.id.tvVoltage);

        tv_fly_d =  (TextView) findViewById(R.id.tv_fly_d);
        tv_fly_hs =  (TextView) findViewById(R.id.tv_fly_hs);
        tv_fly_distance = (TextView) findViewById(R.id.tv_fly_distance);
        tv_fly_distance.setText(CatchXLogRecord.getCatchX_sum_d()+"m");
        tv_fly_timelength = (TextView) findViewById(R.id.tv_fly_timelength);
        // The total time is a string of seconds; it drives both the duration text and the seek bar
        // maximum, which falls back to 100 when the value is missing.
        if(CatchXLogRecord.getCatchX_sum_t()!=null&&!"".equals(CatchXLogRecord.getCatchX_sum_t())) {
            tv_fly_timelength.setText(CommonUntil.formatTimeS(Long.parseLong(CatchXLogRecord.getCatchX_sum_t())));
        }else {
            tv_fly_timelength.setText("--");
        }
        tv_video_switch = (TextView) findViewById(R.id.tv_video_switch);
        tv_video_switch.setOnClickListener(this);
        sb_video = (SeekBar) findViewById(R.id.sb_video);
        if(CatchXLogRecord.getCatchX_sum_t()!=null&&!"".equals(CatchXLogRecord.getCatchX_sum_t())) {
            sb_video.setMax(Integer.parseInt(CatchXLogRecord.getCatchX_sum_t()));
        }else {
            sb_video.setMax(100);
        }
        sb_video.setProgress(0);
        sb_video.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Reaching either end resets playback: the position returns to 0, the loop is
                // stopped and any queued message 1 is removed. refreshPage calls setProgress on
                // every tick, so when playback reaches the maximum, this branch ends it.
                if(progress==seekBar.getMax()||progress==0){
                    currentVideoSeconds = 0;
                    isStop = true;
                    sb_video.setProgress(0);
                    handler.removeMessages(1);
                    tv_video_switch.setBackground(getResources().getDrawable(R.mipmap.fly_log_play));

                }else {
                    currentVideoSeconds = progress;
                    tv_video_switch.setBackground(getResources().getDrawable(R.mipmap.fly_log_pause));
                }
                // Here the text shows elapsed time, whereas onStopTrackingTouch shows the time
                // remaining.
                tv_video_time.setText(CommonUntil.formatTimeS(progress));


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                runOnUiThread(new Runnable() {
                       @Override
                       public void run() {
                           // The position where the thumb is released becomes the new index, and
                           // the map marker and texts jump there at once.
                           currentVideoSeconds = seekBar.getProgress();
                           // The seek bar progress is used as the point index, capped at the last point.
                           CatchXLogPoint point = catchXLogPointList.get(Math.min(currentVideoSeconds, catchXLogPointList.size() - 1));
                           double lot = Double.parseDouble(point.getCatchx_lot());
                           double lat = Double.parseDouble(point.getCatchx_lat());
                           LatLng latLng = new LatLng(lat,lot);
                           mapFragment.updateLayerYaw(mapFragment.uavsymLayer,point.getCatchx_yaw());
                           mapFragment.updateLayerPos(mapFragment.uavsymLayer, latLng);
                           refreshPage(point);
                           // If playback was running, a fresh message 1 restarts the tick loop
                           // from the new index; its handler disposes the old timer first.
                           if(isStop){
                               tv_video_switch.setBackground(getResources().getDrawable(R.mipmap.fly_log_play));
                           }else {
                               Message message = new Message();
                               message.what = 1;
                               handler.sendMessage(message);
                               tv_video_switch.setBackground(getResources().getDrawable(R.mipmap.fly_log_pause));
                           }
                           tv_video_time.setText(CommonUntil.formatTimeS( seekBar.getMax()-seekBar.getProgress()));
                       }
                   });

            }
        });
        tv_video_time = (TextView) findViewById(R.id.tv_video_time);
        tv_video_time.setText("00:00");
        tv_speed = (TextView) findViewById(R.id.tv_speed);
        tv_speed.setOnClickListener(this);
        tv_home = (TextView) findViewById(R.id.tv_home);
        tv_home.setOnClickListener(this);
    }

    private void initParameter() {
        speedTimes = 0;
        isStop = true;
    }
    /**
     * Handles two message codes: 2 draws the route once and 1 runs one playback tick. Returning
     * false lets the Handler's own handleMessage run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what==2){
                loaction(homePoint);
                ArrayList<Point> routePoints = new ArrayList<>();
                for (CatchXLogPoint point : catchXLogPointList) {
                    // Mapbox Point takes longitude first, unlike LatLng, so the lot field is
                    // passed before lat.
                    routePoints.add(Point.fromLngLat(Double.parseDouble(point.getCatchx_lot()), Double.parseDouble(point.getCatchx_lat())));
                }
                mapFragment.showCatchXRoute(routePoints);

            }else if(msg.what==1) {
                if (tickDisposable != null) {
                    tickDisposable.dispose();
                }
                tickDisposable = Observable.timer(1 ,TimeUnit.SECONDS).subscribeOn(Schedulers.io()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if(handler!=null) {

                            // The guard lets the index equal the list size. With 100 points, index
                            // 100 passes here (100 > 99), but the UI check below skips it, and the
                            // next tick at 101 or more takes the reset branch.
                            if (catchXLogPointList.size() > currentVideoSeconds - 1) {
                                // A pause ends the loop here without rescheduling.
                                if (isStop) {
                                    handler.removeMessages(1);
                                    return;
                                }
                                // Returning without sending message 1 also ends the loop, so no
                                // view is touched after destruction.
                                if(isIsonDestroy()){//页面已销毁时不再刷新界面
                                    return;

                                }else {
                                    // The index is copied before currentVideoSeconds is advanced
                                    // below, because the runnable runs later on the UI thread.
                                    final int index = currentVideoSeconds;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (catchXLogPointList.size() > index) {
                                                CatchXLogPoint point = catchXLogPointList.get(index);
                                                double lot = Double.parseDouble(point.getCatchx_lot());
                                                double lat = Double.parseDouble(point.getCatchx_lat());
                                                LatLng latLng = new LatLng(lat, lot);
                                                mapFragment.updateLayerYaw(mapFragment.uavsymLayer, point.getCatchx_yaw());
                                                mapFragment.updateLayerPos(mapFragment.uavsymLayer, latLng);
                                                refreshPage(point);
                                            }
                                        }
                                    });
                                    // Advances by the current speed step, for example 8 when
                                    // speedTimes is 3.
                                    currentVideoSeconds += speedTimesArr[speedTimes];
                                }
                                // Sending message 1 again is what keeps the loop going; each send
                                // starts one more one-second timer.
                                handler.sendEmptyMessage(1);
                            } else {
                                // Past the end, the position goes back to 0 and the distance and
                                // speed texts are cleared; message 1 is not sent again.
                                currentVideoSeconds = 0;
                                sb_video.setProgress(currentVideoSeconds);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        tv_fly_d.setText("D 0.00m");
                                        tv_fly_hs.setText("H.S 0.00m");
                                    }
                                });
                            }
                        }
                    }
                });
            }
            return false;
        }
    });

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_quit:
                finish();
                break;
            case R.id.tv_video_switch:
                isStop = !isStop;
                if(!isStop){
                    Message message = new Message();
                    message.what =1;
                    handler.sendMessage(message);
                    tv_video_switch.setBackground(getResources().getDrawable(R.mipmap.fly_log_pause));
                }else{
                    tv_video_switch.setBackground(getResources().getDrawable(R.mipmap.fly_log_play));
                }

                break;
            case R.id.tv_speed:
                // The background shows the speed that the click switches to, not the current one:
                // at index 0 it shows the 2x image, and speedTimes becomes 1.
                if(speedTimes==0){//1
                    tv_speed.setBackground(getResources().getDrawable(R.mipmap.fly_log_speed_2));
                }else if(speedTimes==1){//2
                    tv_speed.setBackground(getResources().getDrawable(R.mipmap.fly_log_speed_4));
                }else if(speedTimes==2){//4
                    tv_speed.setBackground(getResources().getDrawable(R.mipmap.fly_log_speed_8));
                }else if(speedTimes==3){//8
                    tv_speed.setBackground(getResources().getDrawable(R.mipmap.fly_log_speed_1));
                }
                // Cycles 0 to 3 and back to 0, matching the four entries of speedTimesArr.
                speedTimes = speedTimes +1;
                if(speedTimes>3){
                    speedTimes = 0;
                }
                break;
            case R.id.tv_home:
                if(homePoint!=null){
                    loaction(homePoint);
                }
                break;
        }
    }

    private void refreshPage(CatchXLogPoint point) {
        String mWifiMode = "";
        // Mode values 0, 10, 11 and 5 select the four named mode strings, and any other value
        // shows the unknown string. The mode is parsed as an integer each time, so a non-numeric
        // mode throws.
        if(Integer.parseInt(point.getCatchx_mode())==0){
            mWifiMode = getResources().getString(R.string.catchx_connection_success_mode_manual);

        }else if(10 ==Integer.parseInt(point.getCatchx_mode())){
            mWifiMode = getResources().getString(R.string.catchx_connection_success_mode_auto);
        }else if(11 == Integer.parseInt(point.getCatchx_mode())){
            mWifiMode = getResources().getString(R.string.catchx_connection_success_mode_rtl);
        }else if(5 == Integer.parseInt(point.getCatchx_mode())){
            mWifiMode = getResources().getString(R.string.catchx_connection_success_mode_stop);
        }else {
            mWifiMode = getResources().getString(R.string.catchx_connection_success_mode_unknown);
        }
        tv_currentFlyMode.setText(mWifiMode);
        // Setting the progress also fires onProgressChanged, which resets playback when the new
        // value is 0 or the maximum; values above the maximum are clamped to it.
        sb_video.setProgress(currentVideoSeconds);
        tv_video_time.setText(CommonUntil.formatTimeS(currentVideoSeconds));

        //飞机位置
        LatLng uavPoint  = new LatLng(Double.parseDouble(point.getCatchx_lat()),  Double.parseDouble(point.getCatchx_lot()));
        //计算飞机跟飞控的距离
        tv_fly_d.setText("D "+ String.format(Locale.ENGLISH,"%.2f",CommonUntil.getDistance(uavPoint,homePoint))+"m");
        //设置飞机速度
        tv_fly_hs.setText("H.S "+ String.format(Locale.ENGLISH,"%.2fm/s", (point.getCatchx_hs() > 0 ? point.getCatchx_hs()/100 : 0)));

        // Voltage is written only when present; otherwise the text from an earlier point stays.
        if(point.getCatchx_voltage2()!=null&&!point.getCatchx_voltage2().equals("") ){
            tvVoltage.setText(point.getCatchx_voltage2()+"V");//电池电压
        }

        if(point.getCatchx_battery()!=null&&!point.getCatchx_battery().equals("")) {
            tv_BatteryPercent.setText(point.getCatchx_battery() + "");//电池电量

            int battery;
            if (point.getCatchx_battery() == null) {
                battery = 100;
            } else if (point.getCatchx_battery().contains("%")) {
                battery = Integer.parseInt(point.getCatchx_battery().replace("%", "").trim());
            } else {
                Double batyNum = new Double(point.getCatchx_battery());
                battery = batyNum.intValue();
            }

            // There are six icon levels, and 87 falls in the 80 to 90 band, which picks power_4.
            // Values above 100 match no band and leave the icon unchanged.
            if (battery > 90 && battery <= 100) {
                imageBattery.setImageResource(R.mipmap.img_top_drone_power_5);
            } else if (battery > 80 && battery <= 90) {
                imageBattery.setImageResource(R.mipmap.img_top_drone_power_4);
            } else if (battery > 60 && battery <= 80) {
                imageBattery.setImageResource(R.mipmap.img_top_drone_power_3);
            } else if (battery > 40 && battery <= 60) {
                imageBattery.setImageResource(R.mipmap.img_top_drone_power_2);
            } else if (battery > 20 && battery <= 40) {
                imageBattery.setImageResource(R.mipmap.img_top_drone_power_1);
            } else if (battery <= 20) {
                imageBattery.setImageResource(R.mipmap.img_top_drone_power_0);
            }
        }

    }

    /**
     * 把地图缩放到制定经纬度，同时指定缩放级别
     */
    private void loaction(LatLng latlng) {
        // Moves the camera to the point at once, without animation, at zoom 16.5, flat and
        // north-up; nothing happens while the fragment's map is still null.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(latlng) // Sets the new camera position
                .zoom(16.5) // Sets the zoom
                .tilt(0) //设置地图倾斜
                .bearing(0) // Rotate the camera
                .build());
        if(mapFragment.mapboxMap!=null) {
            mapFragment.mapboxMap.moveCamera(cameraUpdate);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A tick already running on the IO thread sees this flag and stops without posting UI
        // updates.
        setIsonDestroy(true);
    }
}
