/*
 * Replays a stored drone flight log on a satellite map, with a seek bar and play, speed and home
 * buttons. initView loads the record's points from the database, builds the flight path and the
 * start point, then loads the map asynchronously; once the style is ready it adds images, the home
 * and drone markers, and the path line. initializeData fills the summary labels and starts a
 * one-second Timer. While playback is on, each tick posts the point at currentIndex to the
 * main-thread handler, which updates the telemetry labels, the battery icon, the attitude
 * instrument and the drone marker, then advances the index by the speed step.
 */
package com.dranerio.telrolio.module.drone.sharkx.log;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.pluginscalebar.ScaleBarOptions;
import com.mapbox.pluginscalebar.ScaleBarPlugin;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.ActivitySharkxLogMapBinding;
import com.dranerio.telrolio.module.drone.base.BindBaseHardwareActivity;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.FlyLogPoint;
import com.dranerio.telrolio.module.drone.db.domodle.FlyLogRecord;
import com.dranerio.telrolio.module.drone.mapbox.MyMapFragmentBase;
import com.dranerio.telrolio.module.drone.sharkx.basic.SharkXDefine;
import com.dranerio.telrolio.module.drone.sharkx.global.SharkXConst;
import com.dranerio.telrolio.module.drone.sharkx.mapbox.SingleSymbolLayer;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class SharkXLogMapActivity extends BindBaseHardwareActivity<ActivitySharkxLogMapBinding> {

    /**
     * Set up by initView, which adds a new map fragment under a fixed tag; getMapAsync on it
     * drives all map setup.
     */
    private MyMapFragmentBase mapFragment;
    /**
     * Style handed to the setStyle callback; initImages and initLayer need it, so they run only
     * inside that callback.
     */
    private Style mMapStyle;
    /**
     * Stays null until the style has loaded, so the quit listener checks it before touching
     * layers.
     */
    MapboxMap mMapboxMap;
    /**
     * 起飞位置
     */
    private LatLng homePoint;
    /**
     * Marker that follows the replayed drone; it is null until the map is ready, so the handler
     * and the seek listener check it first.
     */
    private SingleSymbolLayer mUavLayer;
    private SingleSymbolLayer mHomeLayer;
    /**
     * Index into flyLogPointList of the next point to show. The timer thread and the seek listener
     * both write it, and the handler copies it to the seek bar.
     */
    private int currentIndex = 0;

    // 记录速率
    int multiple = 0;
    /**
     * Despite its name, true means playback is running: the timer advances only while it is true.
     * The play button flips it, and reaching the end of the list sets it back to false.
     */
    private boolean isPause=false;

    /**
     * Points of one flight in database order; the first one supplies the home position, and
     * playback walks them by index.
     */
    private List<FlyLogPoint> flyLogPointList;

    private LineLayer missionLineLayer;

    private GeoJsonSource missionLineSource;

    /**
     * Path vertices built in longitude, latitude order, as GeoJSON Point needs; points with
     * non-numeric coordinates are skipped.
     */
    ArrayList<Point> mission_Line_point_list = new ArrayList<>();
    /**
     * Keeps one decimal place, so 2.75 shows as "2.8" (the default rounding is half-even, so a tie
     * may round down).
     */
    private DecimalFormat df = new DecimalFormat("######0.0");

    /**
     * Shows the weight badge with a color band. Weight 0 or less hides it. For example, 2.8 gives
     * "2.8kg" on color_FF9000, and 4.0 gives "∞" at text size 20 on red.
     */
    private void formatWeight(float weight) {
        if (weight <= 0) {
            mBinding.weight.setVisibility(View.GONE);
        } else {
            mBinding.weight.setText(df.format((double) weight) + "kg");
            mBinding.weight.setVisibility(View.VISIBLE);
            mBinding.weight.setTextSize(18);
            // The bands are closed on the upper end: exactly 2.5 is still the first band, and
            // exactly 3 is still color_FF9000.
            if (weight > 0 && weight <= 2.5) {
                mBinding.weight.getHelper().setBackgroundColorNormal(getResources().getColor(R.color.color_18D252));
            } else if (weight > 2.5 && weight <= 3) {
                mBinding.weight.getHelper().setBackgroundColorNormal(getResources().getColor(R.color.color_FF9000));
            } else if (weight > 3 && weight <= 3.5) {
                mBinding.weight.getHelper().setBackgroundColorNormal(getResources().getColor(R.color.red));
            } else if (weight > 3.5) {
                mBinding.weight.getHelper().setBackgroundColorNormal(getResources().getColor(R.color.red));
                mBinding.weight.setText("∞");
                mBinding.weight.setTextSize(20);
            }
        }
    }

    @Override
    protected void initToolBar() {

    }

    /**
     * The Handler is built with no Looper, so it uses the looper of the thread that creates the
     * activity. That is the main thread, which lets the timer thread hand points over for view
     * updates.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // What 1 is the only message the timer sends. The callback returns false after
            // handling it.
            if (msg.what == 1) {
                FlyLogPoint flyLogPoint = (FlyLogPoint) msg.obj;
                mBinding.tvFlyD.setText(flyLogPoint.getFly_d());
                mBinding.tvFlyH.setText(flyLogPoint.getFly_h());
                mBinding.tvFlyHs.setText(flyLogPoint.getFly_hs());
                mBinding.tvFlyVs.setText(flyLogPoint.getFly_vs());
                mBinding.tvCurrentFlyMode.setText(flyLogPoint.getFly_mode());
                // fly_voltage2 is an integer in thousandths of a volt: 24350 shows "24.35V". The
                // same value then picks the battery icon, in 1 V steps from 21 V (power_1) to 25 V
                // and above (power_5). Anything below 21 V gets power_0.
                mBinding.tvVoltage.setText(String.format(Locale.ENGLISH, "%.2f", Integer.parseInt(flyLogPoint.getFly_voltage2()) / 1000.0f) + "V");
                if (Integer.parseInt(flyLogPoint.getFly_voltage2()) / 1000.0f >= 25) {
                    mBinding.imageBattery.setImageResource(R.mipmap.img_top_drone_power_5);
                } else if (Integer.parseInt(flyLogPoint.getFly_voltage2()) / 1000.0f >= 24) {
                    mBinding.imageBattery.setImageResource(R.mipmap.img_top_drone_power_4);
                } else if (Integer.parseInt(flyLogPoint.getFly_voltage2()) / 1000.0f >= 23) {
                    mBinding.imageBattery.setImageResource(R.mipmap.img_top_drone_power_3);
                } else if (Integer.parseInt(flyLogPoint.getFly_voltage2()) / 1000.0f >= 22) {
                    mBinding.imageBattery.setImageResource(R.mipmap.img_top_drone_power_2);
                } else if (Integer.parseInt(flyLogPoint.getFly_voltage2()) / 1000.0f >= 21) {
                    mBinding.imageBattery.setImageResource(R.mipmap.img_top_drone_power_1);
                } else {
                    mBinding.imageBattery.setImageResource(R.mipmap.img_top_drone_power_0);
                }
                mBinding.vibrationX.setText(TextUtils.isEmpty(flyLogPoint.getVibrationX()) ? "X N/A" : flyLogPoint.getVibrationX());
                mBinding.vibrationY.setText(TextUtils.isEmpty(flyLogPoint.getVibrationY()) ? "Y N/A" : flyLogPoint.getVibrationY());
                mBinding.vibrationZ.setText(TextUtils.isEmpty(flyLogPoint.getVibrationZ()) ? "Z N/A" : flyLogPoint.getVibrationZ());
                float weight = flyLogPoint.getWeight();
                formatWeight(weight);
                mBinding.instrument.updateCoordinates(flyLogPoint.getAttitudeRoll(), flyLogPoint.getAttitudePitch(), 0);
                mBinding.tvVideoSwitch.setBackground(getResources().getDrawable(R.mipmap.fly_log_pause));
                // The marker moves only when both coordinates are numeric; the yaw goes through
                // SharkXDefine before it rotates the marker.
                if (mUavLayer != null && CommonUntil.isNumeric(flyLogPoint.getLatitude()) && CommonUntil.isNumeric(flyLogPoint.getLongitude())) {
                    mUavLayer.updatePosition(
                            Double.parseDouble(flyLogPoint.getLatitude()),
                            Double.parseDouble(flyLogPoint.getLongitude()),
                            SharkXDefine.getIns().getSharkXYaw(Float.parseFloat(flyLogPoint.getFly_yaw())));
                }
                // The seek bar's progress is set to the point index. Its max is the record's
                // fly_sum_t, so the two scales agree only if there is one point per unit of
                // fly_sum_t.
                mBinding.sbVideo.setProgress(currentIndex);
            }


            return false;
        }
    });
    /**
     * A single background thread, created with the activity, runs the playback tick; onDestroy
     * cancels it.
     */
    final Timer timer = new Timer();

    /**
     * Setup order matters here. The point list must exist before the home point and the path are
     * derived, and the map callback needs both. initializeData starts the timer right away, so
     * early ticks can run before the map exists; the null checks on mUavLayer cover that.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        isPause=false;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Expects the launching intent to carry a nested Bundle under "bundle" that holds the
        // FlyLogRecord.
        Bundle bundle = getIntent().getExtras();
        FlyLogRecord flyLogRecord = (FlyLogRecord) bundle.getBundle("bundle")
                .getSerializable("flyLogRecords");
        flyLogPointList = TelrolioDBManager.getInstance().getFlyLogPointBySerialNo(flyLogRecord.getSerialNum());
        // With no points, only the quit button is wired: there is no map, no timer and no summary
        // data.
        if (flyLogPointList.size() < 1) {
            mBinding.tvQuit.setOnClickListener(view -> finish());
            return;
        }
        // The home point comes from the first point, and a non-numeric coordinate becomes 0. A 0
        // coordinate later stops the home button from moving the camera.
        homePoint = new LatLng(Double.parseDouble(CommonUntil.isNumeric(flyLogPointList.get(0).getLatitude()) ? flyLogPointList.get(0).getLatitude() : "0"),
                Double.parseDouble(CommonUntil.isNumeric(flyLogPointList.get(0).getLongitude()) ? flyLogPointList.get(0).getLongitude() : "0"));
        for (FlyLogPoint flyLogPoint : flyLogPointList) {
            if (CommonUntil.isNumeric(flyLogPoint.getLongitude()) && CommonUntil.isNumeric(flyLogPoint.getLatitude())) {
                mission_Line_point_list.add(Point.fromLngLat(Double.parseDouble(flyLogPoint.getLongitude()), Double.parseDouble(flyLogPoint.getLatitude())));
            }
        }
        // mapFragment is a plain field, so it is null on every new activity instance and a fresh
        // fragment is added. The tag lookup in the else branch is what finds an existing fragment.
        if (mapFragment == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            MapboxMapOptions options = new MapboxMapOptions();
            options.attributionEnabled(false);
            options.logoEnabled(false);
            options.compassEnabled(false);
            options.tiltGesturesEnabled(false);
            options.rotateGesturesEnabled(false);
            options.camera(new CameraPosition.Builder()
                    .target(homePoint)
                    .zoom(12)
                    .build());
            mapFragment = MyMapFragmentBase.newInstance(options);
            ft.add(R.id.sharkx_log_map_view, mapFragment, "com.mapbox.map");
            ft.commit();
        } else {
            mapFragment = (MyMapFragmentBase) getSupportFragmentManager().findFragmentByTag("com.mapbox.map");
        }
        // Inside the style callback the steps are order-dependent. The images are registered
        // before the layers that refer to their ids, and initLine uses mMapboxMap, so it must run
        // after that field is set.
        mapFragment.getMapAsync(map -> {
            map.setStyle("mapbox://styles/mapbox/satellite-streets-v11", style -> {
                mMapStyle = style;
                UiSettings uiSettings = map.getUiSettings();
                uiSettings.setCompassEnabled(false);
                uiSettings.setLogoEnabled(false);
                uiSettings.setAttributionEnabled(false);
                uiSettings.setRotateGesturesEnabled(false);
                uiSettings.setTiltGesturesEnabled(false);
                mMapboxMap = map;
                // The scale bar takes the fragment's map view as well as the map; the margins are
                // dimension resource ids.
                ScaleBarPlugin scaleBarPlugin = new ScaleBarPlugin(mapFragment.map,mMapboxMap);
                ScaleBarOptions scaleBarOptions = new ScaleBarOptions(this)
                        .setTextSize(28)
                        .setBarHeight(8)
                        .setBorderWidth(5)
                        .setMetricUnit(true)
                        .setRefreshInterval(15)
                        .setMarginTop(R.dimen.dp54)
                        .setMarginLeft(R.dimen.dp8)
                        .setTextBarMargin(15);
                scaleBarPlugin.create(scaleBarOptions);
                // Refreshes the custom scale view on every camera move, so it tracks zoom changes.
                map.addOnCameraMoveListener(new MapboxMap.OnCameraMoveListener() {
                    @Override
                    public void onCameraMove() {
                        mBinding.mcvShowScale.refreshScaleView(mMapboxMap);
                    }
                });
                initImages();
                initLayer();
                initLine();

                // Runs the home button's listener, which animates the camera to the start point
                // once the layers exist.
                mBinding.tvHome.performClick();
            });
        });

        initializeData(flyLogRecord);
        // currentIndex is still 0 here, so the battery icon first shows the voltage of the first
        // point, using the same thresholds as the handler.
        FlyLogPoint flyLogPoint = flyLogPointList.get(currentIndex);
        // 电量颜色选择
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Integer.parseInt(flyLogPoint.getFly_voltage2()) / 1000.0f >= 25) {
                    mBinding.imageBattery.setImageResource(R.mipmap.img_top_drone_power_5);
                } else if (Integer.parseInt(flyLogPoint.getFly_voltage2()) / 1000.0f >= 24) {
                    mBinding.imageBattery.setImageResource(R.mipmap.img_top_drone_power_4);
                } else if (Integer.parseInt(flyLogPoint.getFly_voltage2()) / 1000.0f >= 23) {
                    mBinding.imageBattery.setImageResource(R.mipmap.img_top_drone_power_3);
                } else if (Integer.parseInt(flyLogPoint.getFly_voltage2()) / 1000.0f >= 22) {
                    mBinding.imageBattery.setImageResource(R.mipmap.img_top_drone_power_2);
                } else if (Integer.parseInt(flyLogPoint.getFly_voltage2()) / 1000.0f >= 21) {
                    mBinding.imageBattery.setImageResource(R.mipmap.img_top_drone_power_1);
                } else {
                    mBinding.imageBattery.setImageResource(R.mipmap.img_top_drone_power_0);
                }
            }
        });
    }

    /**
     * Builds the home and drone markers, both placed at the home point with yaw 0. The drone
     * marker moves only when the handler or the seek listener updates it.
     */
    private void initLayer() {

        mHomeLayer = new SingleSymbolLayer
                .Builder()
                .setStyle(mMapStyle)
                .setImgId(SharkXConst.HOME_IMG_ID)
                .setSourceId(SharkXConst.HOME_SOURCE_ID)
                .setLayerId(SharkXConst.HOME_LAYER_ID)
                .setYaw(0f)
                .setLatitude(homePoint.getLatitude())
                .setLongitude(homePoint.getLongitude())
                .build();
        mHomeLayer.updatePosition(homePoint.getLatitude(), homePoint.getLongitude(), 0f);

        mUavLayer = new SingleSymbolLayer
                .Builder()
                .setStyle(mMapStyle)
                .setImgId(SharkXConst.UAV_IMG_ID)
                .setSourceId(SharkXConst.UAV_SOURCE_ID)
                .setLayerId(SharkXConst.UAV_LAYER_ID)
                .setYaw(0f)
                .setLatitude(homePoint.getLatitude())
                .setLongitude(homePoint.getLongitude())
                .build();

        mUavLayer.updatePosition(homePoint.getLatitude(), homePoint.getLongitude(), 0f);
    }

    /**
     * Registers the marker images in the style under the SharkXConst ids. requireNonNull fails
     * fast if a drawable resource cannot be loaded.
     */
    private void initImages() {
        mMapStyle.addImage(SharkXConst.UAV_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(this, R.mipmap.icon_flying)));
        mMapStyle.addImage(SharkXConst.HOME_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(this, R.mipmap.location_home)));
        mMapStyle.addImage(SharkXConst.MISSION_IMG_ID, Objects.requireNonNull(ContextCompat.getDrawable(this, R.mipmap.ic_sharkx_pin_task)));
    }

    /**
     * Fills the summary labels and sets up the seek bar and the playback timer. fly_saveTime and
     * fly_sum_t are numeric strings; if either is null or empty, its label shows "--".
     */
    private void initializeData(FlyLogRecord flyLogRecord) {
        mBinding.tvAddress.setText(flyLogRecord.getFly_address());
        if (flyLogRecord.getFly_saveTime() != null && !"".equals(flyLogRecord.getFly_saveTime())) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // fly_saveTime is taken as whole seconds and multiplied by 1000 for SimpleDateFormat.
            // For example, 1,000,000 becomes 1,000,000,000 ms.
            String date = sdf.format(Long.valueOf(Long.parseLong(flyLogRecord.getFly_saveTime()) * 1000L));
            mBinding.tvCurrentTime.setText(date);
        } else {
            mBinding.tvCurrentTime.setText("--");
        }
        mBinding.tvFlyDistance.setText(flyLogRecord.getFly_sum_d() + "m");
        if (flyLogRecord.getFly_sum_t() != null && !"".equals(flyLogRecord.getFly_sum_t())) {
            mBinding.tvFlyTimelength.setText(CommonUntil.formatTimeS(Long.parseLong(flyLogRecord.getFly_sum_t())));
        } else {
            mBinding.tvFlyTimelength.setText("--");
        }
        mBinding.tvFlyMaxHeight.setText(flyLogRecord.getFly_max_h() + "m");


        mBinding.tvVideoTime.setText("00:00");

        // The bar's max is fly_sum_t when present, otherwise 100.
        if (flyLogRecord.getFly_sum_t() != null && !"".equals(flyLogRecord.getFly_sum_t())) {
            mBinding.sbVideo.setMax(Integer.parseInt(flyLogRecord.getFly_sum_t()));
        } else {
            mBinding.sbVideo.setMax(100);
        }
        mBinding.sbVideo.setProgress(0);
        mBinding.sbVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Reaching either end snaps the bar back to 0 and shows the play icon. The
                // setProgress(0) call fires this listener again with progress 0.
                if (progress == seekBar.getMax() || progress == 0) {
                    mBinding.sbVideo.setProgress(0);
                    mBinding.tvVideoSwitch.setBackground(getResources().getDrawable(R.mipmap.fly_log_play));
                } else {
                    mBinding.tvVideoSwitch.setBackground(getResources().getDrawable(R.mipmap.fly_log_pause));
                }
                mBinding.tvVideoTime.setText(CommonUntil.formatTimeS(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek position, capped at the last point, is used as the index into
                // flyLogPointList, and playback resumes from it.
                currentIndex = Math.min(seekBar.getProgress(), flyLogPointList.size() - 1);
                // The marker moves only for numeric coordinates; the raw yaw is passed here
                // without the SharkXDefine conversion the handler applies.
                FlyLogPoint flyLogPoint = flyLogPointList.get(currentIndex);
                if (mUavLayer != null && CommonUntil.isNumeric(flyLogPoint.getLongitude()) && CommonUntil.isNumeric(flyLogPoint.getLatitude())) {
                    double longitude = Double.parseDouble(flyLogPoint.getLongitude());
                    double latitude = Double.parseDouble(flyLogPoint.getLatitude());
                    float sharkXYaw = Float.parseFloat(flyLogPoint.getFly_yaw());
                    mUavLayer.updatePosition(latitude, longitude, sharkXYaw);
                }
                mBinding.tvVideoSwitch.setBackground(getResources().getDrawable(R.mipmap.fly_log_play));
                // After a drag this shows the remaining time, the bar's max minus the position,
                // while onProgressChanged shows the elapsed time.
                mBinding.tvVideoTime.setText(CommonUntil.formatTimeS(seekBar.getMax() - seekBar.getProgress()));
            }
        });
        // Ticks every 1000 ms, starting at once, on the Timer thread. Views are touched only
        // through the handler or runOnUiThread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // With playback on, each tick posts one point and jumps 2^multiple points ahead.
                // At multiple 2 the index goes 0, 4, 8 and so on, so the points in between are
                // never shown.
                if (isPause) {
                    if (currentIndex < flyLogPointList.size()) {
                        FlyLogPoint flyLogPoint = flyLogPointList.get(currentIndex);
                        Message message = new Message();
                        message.what = 1;
                        message.obj = flyLogPoint;
                        handler.sendMessage(message);
                        // An overshoot ends playback on the next tick. In a 10-point list at step
                        // 4, index 8 is shown, then 12 is out of range, so point 9 is skipped.
                        currentIndex = currentIndex + (int) Math.pow(2, multiple);
                    } else {
                        // Playback ends here: the timer is stopped, the index rewinds to 0, and
                        // the labels and seek bar are reset on the UI thread.
                        isPause = false;
                        currentIndex = 0;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.tvVideoSwitch.setBackground(getResources().getDrawable(R.mipmap.fly_log_play));

                                mBinding.tvFlyD.setText("D 0.00m");
                                mBinding.tvFlyH.setText("H 0.00m");
                                mBinding.tvFlyHs.setText("H.S 0.00m/s");
                                mBinding.tvFlyVs.setText("V.S 0.00m/s");
                                mBinding.tvVideoTime.setText("00:00");
                                mBinding.tvCurrentFlyMode.setText("AUTO");
                                mBinding.imageBattery.setColorFilter(getResources().getColor(R.color.white));
                                mBinding.sbVideo.setProgress(currentIndex);
                            }
                        });
                    }

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.tvVideoSwitch.setBackground(getResources().getDrawable(R.mipmap.fly_log_play));
                        }
                    });
                }
            }
        }, 0, 1000);

        // The battery icon starts with a white color filter, and the end-of-playback reset applies
        // the same filter again.
        mBinding.imageBattery.setColorFilter(getResources().getColor(R.color.white));
    }

    @Override
    protected void initClick() {
        super.initClick();
        // The style layers are removed by object and by their SharkXConst ids before finish, but
        // only if a style was loaded.
        mBinding.tvQuit.setOnClickListener(v -> {
            if (mMapboxMap != null && mMapboxMap.getStyle() != null) {
                mMapboxMap.getStyle().removeSource(missionLineSource);
                mMapboxMap.getStyle().removeLayer(missionLineLayer);
                mMapboxMap.getStyle().removeSource(SharkXConst.sharkX_line_log_source_id);
                mMapboxMap.getStyle().removeLayer(SharkXConst.sharkX_line_log_layer_id);
            }
            finish();
        });
        // Toggling the flag takes effect on the next timer tick, up to one second later.
        mBinding.tvVideoSwitch.setOnClickListener(v -> isPause = !isPause);
        mBinding.tvSpeed.setOnClickListener(v -> {
            mBinding.tvSpeed.post(new Runnable() {
                @Override
                public void run() {
                    // The speed icon shows the step the press switches to. multiple cycles
                    // 0→1→2→3→0, giving steps of 1, 2, 4 and 8 points per tick. At 3 it is set to
                    // -1 so the increment below brings it back to 0.
                    if (multiple == 0) {
                        mBinding.tvSpeed.setBackground(getResources().getDrawable(R.mipmap.fly_log_speed_2));
                    } else if (multiple == 1) {
                        mBinding.tvSpeed.setBackground(getResources().getDrawable(R.mipmap.fly_log_speed_4));
                    } else if (multiple == 2) {
                        mBinding.tvSpeed.setBackground(getResources().getDrawable(R.mipmap.fly_log_speed_8));
                    } else if (multiple == 3) {
                        multiple = -1;
                        mBinding.tvSpeed.setBackground(getResources().getDrawable(R.mipmap.fly_log_speed_1));
                    }
                    multiple++;
                    Log.i("2222222","multiple=="+multiple);
                }
            });

        });
        mBinding.tvHome.setOnClickListener(v -> {
            // The camera moves only when both home coordinates are non-zero, so a first point with
            // bad coordinates leaves the camera alone.
            if (homePoint != null && homePoint.getLatitude() != 0 && homePoint.getLongitude() != 0) {
                loaction(homePoint);
            }
        });
    }


    /**
     * Animates to the given point at zoom 16.5, flat and facing north. It needs mMapboxMap to be
     * loaded.
     */
    private void loaction(LatLng latLng) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition.Builder()
                        .target(latLng)
                        .zoom(16.5)
                        .tilt(0)
                        .bearing(0)
                        .build());
        mMapboxMap.animateCamera(cameraUpdate);
    }

    /**
     * Creates an empty GeoJSON source and a 2-pixel line layer under the SharkXConst log ids, then
     * fills the source with the whole path at once. It needs the style to be loaded.
     */
    private void initLine() {

        missionLineSource = new GeoJsonSource(SharkXConst.sharkX_line_log_source_id, FeatureCollection.fromFeatures(new Feature[]{}));
        mMapboxMap.getStyle().addSource(missionLineSource);
        // 添加任务航点航迹线路图层
        missionLineLayer = new LineLayer(SharkXConst.sharkX_line_log_layer_id, SharkXConst.sharkX_line_log_source_id);
        missionLineLayer.setProperties(PropertyFactory.lineColor(("#016585")), PropertyFactory.lineWidth(2f));
        mMapboxMap.getStyle().addLayer(missionLineLayer);

        if (missionLineSource != null) {
            missionLineSource.setGeoJson(LineString.fromLngLats(mission_Line_point_list));
        }

    }

    /**
     * Stops playback and the timer, and drops queued point messages so the handler does not update
     * views after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isPause=false;
        // A Timer cannot be restarted after cancel, which matches the field being created once per
        // activity.
        timer.cancel();
        handler.removeMessages(1);
    }
}
