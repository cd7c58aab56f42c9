/*
 * Drives the main flight screen: it listens to vehicle telemetry, shows distance, height, speeds,
 * satellites and battery, and enables the control buttons for the current flight state through
 * showView. It also starts an automatic return when voltage stays low, the battery percent reaches
 * the user's limit, or the position enters a no-fly zone. It records flight-log points, and sends
 * each button tap through a slide-to-confirm dialog whose index callbacks send the vehicle
 * commands. The telemetry subscriber, the handler messages and the dialog callbacks share
 * current_fly_state, last_fly_state, isRTLMode and stateRrefresh. handler exists only between
 * onViewCreated and onDestroy, and most callbacks check it for null.
 */
package com.dranerio.telrolio.module.drone.fragments;

import android.app.Dialog;
import android.graphics.PointF;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.IxbeNex.common.msg_command_ack;
import com.IxbeNex.common.msg_param_value;
import com.app.hubert.guide.core.Controller;
import com.blankj.utilcode.util.ToastUtils;
import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.lantavio.mavlink.ACKListener;
import com.lantavio.mavlink.model.ApmModes;
import com.lantavio.mavlink.model.AttrEvent;
import com.lantavio.mavlink.model.GpsState;
import com.lantavio.mavlink.model.Point;
import com.lantavio.mavlink.model.Response;
import com.lantavio.mavlink.model.UavAttribute;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.module.drone.FlyConfig;
import com.dranerio.telrolio.module.drone.bean.MsgToSend;
import com.dranerio.telrolio.module.drone.dao.CommonNotice;
import com.dranerio.telrolio.module.drone.dao.HomeSliderDialogDao;
import com.dranerio.telrolio.module.drone.dao.RtlNotice;
import com.dranerio.telrolio.module.drone.dao.SlideToUnlock;
import com.dranerio.telrolio.module.drone.dao.ThreeDialogCilck;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.FlyLogPoint;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
import com.dranerio.telrolio.module.drone.fragments.setting.FlyLogIndexFragment;
import com.dranerio.telrolio.module.drone.fragments.setting.FlyLogMapFragment;
import com.dranerio.telrolio.module.drone.fragments.setting.FlyPointLogFragment;
import com.dranerio.telrolio.module.drone.fragments.setting.SettingFragment;
import com.dranerio.telrolio.module.drone.guide.GuideClickNextListener;
import com.dranerio.telrolio.module.drone.guide.GuideMobula;
import com.dranerio.telrolio.module.drone.mapbox.DrawMap;
import com.dranerio.telrolio.module.drone.mapbox.MarkerOverlay;
import com.dranerio.telrolio.module.drone.mapbox.MoreSymbolLayer;
import com.dranerio.telrolio.module.drone.task.MissionType;
import com.dranerio.telrolio.module.drone.thread.FlyLogThread;
import com.dranerio.telrolio.module.drone.thread.ThreadCountDown;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;
import com.dranerio.telrolio.module.drone.utils.HandlerSounds;
import com.dranerio.telrolio.module.drone.utils.MyHandler;
import com.dranerio.telrolio.module.drone.utils.TTSUtils;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.LengthUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One screen object, reached through getInstance, so other pages can call showHomeFragment,
 * setInsertPoint and getInsertPoint on the same instance the activity shows.
 */
public class HomeFragment extends BaseFlyFragment implements View.OnClickListener {
    /**
     * Set by the first getInstance call and then returned on every later call; nothing in this
     * class clears it.
     */
    public static HomeFragment homeFragment;
    /**
     * What codes posted to handler; sendMessage picks one branch for each code.
     */
    private static final int STATE_CONNECTION_TRYING = 2;
    private static final int STATE_POINT_QUERY = 3;
    private static final int STATE_LOW_BATTERY = 4;
    private static final int STATE_LOW_VOLTAGE = 5;
    private static final int STATE_No_Fly_Zone = 6;
    private static final int STATE_refresh_page = 7;
    /**
     * Code for a loop that lowers cout by one every 5 seconds and posts itself again.
     */
    private static final int STATE_CESHI = 50;
    private static final int STATE_start_auto = 9;
    /**
     * Code for the repeating buzzer clip; unlike the other codes it is an instance field.
     */
    private final int STATE_BUZZERY = 1;

    private ImageView image_signal;
    private LinearLayout llTop;
    private RelativeLayout main_fly;
    private Button btnMission, btnSonar, btnSwitch, btnReturn, btnLand, btnHover, btnTakeoff, btnSetting, btnlog;
    private TextView tvDistance, tvHeight, tvHSpeed, tvVSpeed, tvDroneState, tvSatellite, tvdaban, tvFishLine, tvbait, tvhook, tvsonar_put, tvsonar_colse;
    private Button tvQuit;
    private ImageView imageBattery, imgConnect;
    private LinearLayout llMission, llsonar, llhook_bait;
    private MyHandler handler;
    private TextView tvBatteryPercent, tvVoltage;

    /**
     * Both hold showView state codes: 0 not connected, 1 connected on the ground, 2 auto, 3
     * returning, 4 landing, 5 position hold, 6 loiter, 7 guided, 10 no position. showView moves
     * the old current value into last_fly_state before storing the new one.
     */
    public int last_fly_state = 0;
    public int current_fly_state = 0;
    /**
     * Countdown started by arrivePoint; lowRTL and droneRtlCmd call setIstart(false) on it before
     * a return starts.
     */
    private ThreadCountDown myThread;
    /**
     * isplayBuzzy keeps the buzzer loop running. isInNoFlyZone makes the no-fly return fire once
     * per entry instead of on every telemetry event.
     */
    private boolean isplayBuzzy = false, isInNoFlyZone = false;
    /**
     * cout is only changed by the STATE_CESHI loop and the resets. lowVoltage_count counts
     * confirmed low-voltage readings and triggers a return once it passes 3.
     */
    private int cout = 100, lowVoltage_count = 0;
    /**
     * True while a return is in progress or ordered. The telemetry handler skips the battery and
     * voltage checks while it is set, and showView(3) uses it to avoid sending a second return.
     */
    public boolean isRTLMode = false;
    /**
     * stateRrefresh lets telemetry redraw the buttons from the flight mode. connectionStatus and
     * disconnectFirst are set on connect, and disconnectFirst gates the STATE_CONNECTION_TRYING
     * post.
     */
    private boolean stateRrefresh = false, connectionStatus = false, disconnectFirst = true;
    /**
     * One-shot flag: the first STATE_CONNECTION_TRYING flips it to false and attaches the map move
     * listener, and later messages of that code do nothing.
     */
    private boolean connectionStatusMap= true;
    /**
     * Fishing point chosen elsewhere; setAndToss saves it to the database once the cast finishes
     * if isInsert() is true.
     */
    private MyPoints insertPoint;
    /**
     * Flight-log recorder, created on the first armed telemetry event and dropped when the vehicle
     * disarms, so each armed period gets its own UUID record.
     */
    private FlyLogThread flyLogThread = null;
    /**
     * Number of completed casts in the current log; it restarts at 0 with each new log thread.
     */
    private int fly_arrive = 0;

    /**
     * Lazily creates the shared instance on the first call.
     */
    public static HomeFragment getInstance() {
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        return homeFragment;
    }

    public MyPoints getInsertPoint() {
        return insertPoint;
    }

    /**
     * Storing a new target also clears the no-fly flag and the low-voltage counter, so both checks
     * start fresh for the next trip.
     */
    public void setInsertPoint(MyPoints inserPoint) {
        this.insertPoint = inserPoint;
        isInNoFlyZone = false;
        lowVoltage_count = 0;
        // Starts the one-second loop in sendMessage that clears the log thread's return, loiter
        // and point state.
        handler.sendEmptyMessage(STATE_start_auto);
    }

    /**
     * Current slide-to-confirm dialog, set by showSlideFragment and dismissed before automatic
     * returns.
     */
    private HomeSlideFragment fragment;
    /**
     * Fishing points loaded for the visible map area; the delete action in loadMyPoint edits this
     * list and then redraws the layer from it.
     */
    private List<MyPoints> points;
    /**
     * Telemetry subscription. It stays non-null until onDestroy disposes it, which also stops a
     * second subscription.
     */
    private Disposable dispose = null;
    /**
     * Kept so addOnCameraMoveListener can detach the old listener before adding a new one.
     */
    private MapboxMap.OnMoveListener moveListener = null;

    /**
     * Handles the what codes posted to handler in this class, one switch branch for each code, and
     * ignores unknown codes.
     */
    public void sendMessage(Message msg) {
        switch (msg.what) {
            case STATE_start_auto:
                // After one second on an IO thread, resets the log thread's return and loiter
                // flags and points if a log thread exists. Otherwise it posts the same code again
                // so the reset is tried later, for example before the first armed event creates
                // the thread.
                Flowable.timer(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // Read once into a local so the null check and the post use the
                                // same reference, even if onDestroy sets the field to null
                                // meanwhile.
                                MyHandler h = handler;
                                // Once the reset is done, any queued repeat of this code is
                                // removed so the loop stops.
                                if (flyLogThread != null) {
                                    flyLogThread.setRtl(false);
                                    flyLogThread.setLoiter(false);
                                    flyLogThread.cliarPoint();
                                    if (h != null)
                                        h.removeMessages(STATE_start_auto);
                                } else if (h != null) {
                                    h.sendEmptyMessage(STATE_start_auto);
                                }

                            }
                        });
                break;
            // arg1 carries the state code; for example, the immediate-return action posts arg1 =
            // 3, which ends up as showView(3).
            case STATE_refresh_page:
                showView(msg.arg1);
                handler.removeMessages(STATE_refresh_page);
                break;
            case STATE_CESHI:
                // Repeats every 5 seconds: cout goes 100, 99, 98 and so on until onViewCreated or
                // onDestroy sets it back to 100.
                Flowable.timer(5, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                cout -= 1;
                                Log.i("coutcout", "cout:" + cout);
                                handler.sendEmptyMessage(STATE_CESHI);
                            }
                        });
                break;
            // Each automatic return passes lowRTL a voice clip id: 31 for battery, 30 for voltage,
            // and 0 for a no-fly zone, which uses the plain return path.
            case STATE_LOW_BATTERY:
                lowRTL(31);
                break;
            case STATE_LOW_VOLTAGE:
                lowRTL(30);
                break;
            case STATE_No_Fly_Zone:
                lowRTL(0);
                break;
            case STATE_BUZZERY:
                // After a 2 second delay the buzzer clip plays if isplayBuzzy is still set. When
                // the clip ends, the loop posts itself again while the state is 3 and stops
                // otherwise.
                Flowable.timer(2, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (isplayBuzzy) {
                                    TTSUtils.getInstance(getActivity()).playVoice("100", new HandlerSounds() {
                                        @Override
                                        public void returnComplete(MediaPlayer player, String str) {
                                            if (handler != null) {
                                                // The loop lasts only while the screen shows state
                                                // 3. Leaving it clears the flag and drops any queued
                                                // repeat.
                                                if (current_fly_state == 3) {
                                                    isplayBuzzy = true;
                                                    handler.sendEmptyMessage(STATE_BUZZERY);
                                                } else {
                                                    isplayBuzzy = false;
                                                    handler.removeMessages(STATE_BUZZERY);
                                                }

                                            }
                                        }
                                    });
                                }
                            }
                        });
                break;
            case STATE_CONNECTION_TRYING:
                // The first lost connection attaches the map move listener; later disconnects skip
                // this because the flag is now false.
                if (connectionStatusMap) {
                    connectionStatusMap = !connectionStatusMap;
                    addOnCameraMoveListener();
                }
                break;
            // Reloads fishing points for the area the map now shows.
            case STATE_POINT_QUERY:
                loadMyPoint();
                break;
            default:
                break;
        }
    }

    /**
     * Starts an automatic return with income as the announcement clip id. First it stops the cast
     * countdown, closes the slide dialog and closes the cast page if it is shown, so no pending
     * task can compete with the return.
     */
    private void lowRTL(int income) {
        if (myThread != null)
            myThread.setIstart(false);
        if (fragment != null)
            fragment.dismissAllowingStateLoss();
        // Looks only at the fragment in R.id.workContainer; the cast page is closed only when that
        // is the one shown.
        Fragment cop = getActivity().getSupportFragmentManager().findFragmentById(R.id.workContainer);
        if (cop instanceof CastFragment) {
            CastFragment.getInstance().closeCastFragmenPage();

        }
        // Does nothing if the vehicle already reports RTL mode, so repeated triggers do not send
        // the command again.
        if (!TelrolioApp.getUav().getMode().getName().equals(ApmModes.ROTOR_RTL.getName())) {
            // A nonzero income means a battery or voltage return, with a spoken reason first; 0 is
            // the no-fly case below.
            if (income != 0) {
                if (myThread != null)
                    myThread.setIstart(false);
                // The interrupt flag passed to droneRtl is false only if the screen already shows
                // the returning state 3.
                boolean isInterrupt = current_fly_state != 3;
                setRTLMode(true);
                CommonUntil.droneRtl(new RtlNotice() {
                    @Override
                    public void DroneRtl(boolean isplayVideo) {
                        // Plays the reason clip, then clip 101, then starts the buzzer loop, all
                        // chained through completion callbacks.
                        TTSUtils.getInstance(getActivity()).playVoice(income + "", new HandlerSounds() {
                            @Override
                            public void returnComplete(MediaPlayer player, String str) {
                                TTSUtils.getInstance(getActivity()).playVoice("101", new HandlerSounds() {
                                    @Override
                                    public void returnComplete(MediaPlayer player, String str) {
                                        if (handler != null) {
                                            isplayBuzzy = true;
                                            handler.sendEmptyMessage(STATE_BUZZERY);
                                        }
                                    }
                                });
                                if (handler != null) {
                                    // Drops any queued repeat of the matching low-power message:
                                    // "31" clears STATE_LOW_BATTERY and "30" clears
                                    // STATE_LOW_VOLTAGE.
                                    if (str.equals("31")) {
                                        handler.removeMessages(STATE_LOW_BATTERY);

                                    } else if (str.equals("30")) {
                                        handler.removeMessages(STATE_LOW_VOLTAGE);

                                    }
                                }
                            }
                        });

                    }
                }, isInterrupt);
            } else {
                // No-fly zone: the plain return with its own clip and buzzer, then any queued
                // no-fly message is removed.
                droneRtlCmd();
                handler.removeMessages(STATE_No_Fly_Zone);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fly_home, container, false);
    }

    /**
     * Attaches a map gesture listener that reloads fishing points whenever a pan ends. Removing
     * the previous listener first means repeated calls, on connect and on disconnect, leave
     * exactly one listener.
     */
    public void addOnCameraMoveListener() {
        if (moveListener != null) {
            act.mapFragment.getMapboxMap().removeOnMoveListener(moveListener);
        }
        moveListener = new MapboxMap.OnMoveListener() {
            @Override
            public void onMoveBegin(MoveGestureDetector detector) {
            }

            @Override
            public void onMove(MoveGestureDetector detector) {
            }

            @Override
            public void onMoveEnd(MoveGestureDetector detector) {
                // Only the end of a move starts a reload, so one pan causes one database query
                // instead of one for each frame.
                if (handler != null) {
                    handler.sendEmptyMessage(STATE_POINT_QUERY);
                }
            }
        };
        act.mapFragment.getMapboxMap().addOnMoveListener(moveListener);
    }

    /**
     * Read by the telemetry checks and by showView to decide whether a return is already under
     * way.
     */
    public boolean isRTLMode() {
        return isRTLMode;
    }

    public void setRTLMode(boolean RTLMode) {
        this.isRTLMode = RTLMode;
    }

    /**
     * Sets up the screen: creates the handler, resets the connection flags and cout, binds views
     * and clicks, draws the stored state, starts the telemetry subscription and registers for
     * EventBus messages.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be created before anything posts to it. Many callbacks test it for null because
        // onDestroy clears it.
        handler = new MyHandler(this);
        connectionStatusMap = true;
        connectionStatus = false;
        disconnectFirst = true;
        cout = 100;
        initView(view);
        initViewClick();
        // Redraws from the state kept in the field, so a recreated view shows the same buttons as
        // before.
        showView(current_fly_state);
        // The subscription is made on a new thread, but events are delivered on the main thread,
        // so every view update below runs there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The guard keeps one subscription across view recreation, since only onDestroy
                // clears dispose.
                if (dispose == null)
                    dispose = TelrolioApp.getUav().filterListener(
                            UavAttribute.gpsState,
                            UavAttribute.battery,
                            UavAttribute.altitude,
                            UavAttribute.mission_complete,
                            UavAttribute.position,
                            UavAttribute.globalPosition,
                            UavAttribute.misson_Arrive_timeout,
                            UavAttribute.msgSysStatus,
                            UavAttribute.position,
                            UavAttribute.attitude)
                            .subscribeOn(Schedulers.io())
                            .onBackpressureBuffer()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<AttrEvent>() {
                                           @Override
                                           public void accept(AttrEvent event) {
                                               // The armed and disarmed branch runs for every event
                                               // type while connected; the attribute switch further
                                               // down then handles the specific event.
                                               if (TelrolioApp.getUav().isConnected()) {
                                                   if (TelrolioApp.getUav().isArmed()) { // 飞机处于解锁状态时添加飞行轨迹点，并判断是否在禁飞区
                                                       // Moves the map to the vehicle on each event while
                                                       // armed.
                                                       act.mapFragment.flyLocation(TelrolioApp.getUav().getPositionLatLng());
                                                       // Battery and voltage checks stop once a return is
                                                       // in progress, so an active return is not triggered
                                                       // twice.
                                                       if (!isRTLMode()) {
                                                           // A voltage reading of 0 counts as missing. Below
                                                           // 21800 counts as low; the display code below shows
                                                           // 21800 as "21.80V".
                                                           if (TelrolioApp.getUav().getUavVoltage() != null && TelrolioApp.getUav().getUavVoltage().voltage_battery != 0 && TelrolioApp.getUav().getUavVoltage().voltage_battery < 21800) {// 判断是否因为电压过低自动返航
                                                               // A low reading is checked again one second later,
                                                               // and only a second low value increments the
                                                               // counter. This filters short voltage dips under
                                                               // load.
                                                               Flowable.timer(1, TimeUnit.SECONDS)
                                                                       .subscribeOn(Schedulers.io())
                                                                       .observeOn(AndroidSchedulers.mainThread())
                                                                       .subscribe(new Consumer<Long>() {
                                                                           @Override
                                                                           public void accept(Long aLong) throws Exception {
                                                                               // The increment has no braces, so only it depends on
                                                                               // the re-check; the count test below runs on every
                                                                               // timer tick.
                                                                               if (TelrolioApp.getUav().getUavVoltage() != null && TelrolioApp.getUav().getUavVoltage().voltage_battery != 0 && TelrolioApp.getUav().getUavVoltage().voltage_battery < 21800)
                                                                                   lowVoltage_count++;
                                                                               // The counter must pass 3, so the fourth confirmed
                                                                               // low reading starts the return. For example, counts
                                                                               // 1, 2, 3 do nothing and 4 posts STATE_LOW_VOLTAGE.
                                                                               if (lowVoltage_count > 3) {
                                                                                   setRTLMode(true);
                                                                                   if (handler != null)
                                                                                       handler.sendEmptyMessage(STATE_LOW_VOLTAGE);
                                                                               }
                                                                           }
                                                                       });
                                                           } else if (TelrolioApp.getUav().getBattery() != null && TelrolioApp.getUav().getBattery().battery_percent <= TelrolioApp.pref.getLow_electricity()) {
                                                               // Battery is checked only when voltage is not low;
                                                               // at or below the user's low_electricity percent it
                                                               // returns at once, with no debounce.
                                                               setRTLMode(true);
                                                               handler.sendEmptyMessage(STATE_LOW_BATTERY);
                                                           } else {
                                                               // Normal readings reset the counter, so only low
                                                               // readings in a row (with no normal reading between)
                                                               // build up to a return.
                                                               lowVoltage_count = 0;
                                                           }
                                                       }
                                                       // Each armed period opens a new log record under a
                                                       // random UUID, and the slide dialog's operation is
                                                       // reset to -1.
                                                       if(flyLogThread==null){
                                                           flyLogThread = new FlyLogThread();
                                                           fly_arrive = 0;
                                                           flyLogThread.setNewRecord(UUID.randomUUID().toString());
                                                           flyLogThread.setStartSleep(true);
                                                           flyLogThread.start();
                                                           if(fragment!=null)
                                                               fragment.setOperation(-1);
                                                       }
                                                       // Builds each log point from the text shown on
                                                       // screen, not from raw telemetry, so it logs exactly
                                                       // what the pilot saw.
                                                       FlyLogPoint flyLogPoint = new FlyLogPoint();
                                                       // Empty labels get placeholder text, so every log
                                                       // point has a value for each field.
                                                       if(tvDistance.getText().toString()!=null && !tvDistance.getText().toString().isEmpty()){
                                                           flyLogPoint.setFly_d(tvDistance.getText().toString());
                                                       }else {
                                                           flyLogPoint.setFly_d("D 0 m");
                                                       }
                                                       flyLogPoint.setFly_h((tvHeight.getText().toString().length()>0?tvHeight.getText().toString():"H 0.00m"));
                                                       flyLogPoint.setFly_vs((tvVSpeed.getText().toString().length()>0?tvVSpeed.getText().toString():"V.S 0.00m/s"));
                                                       flyLogPoint.setFly_hs((tvHSpeed.getText().toString().length()>0?tvHSpeed.getText().toString():"H.S 0.00m/s"));
                                                       flyLogPoint.setFly_voltage1(tvdaban.getText().toString());
                                                       flyLogPoint.setFly_voltage2(tvVoltage.getText().toString());
                                                       flyLogPoint.setFly_battery(tvBatteryPercent.getText().toString());
                                                       flyLogThread.setFlyLog(flyLogPoint);

                                                       // The no-fly helper returns a map, and any "isIn"
                                                       // value other than "0" means the position is inside
                                                       // a zone.
                                                       String ff = CommonUntil.isInNoFlyZone(new LatLng(TelrolioApp.getUav().getPosition().getLatitude(), TelrolioApp.getUav().getPosition().getLongitude())).get("isIn");
                                                       if (!ff.equals("0")) {//处于禁飞区
                                                           // Only the change from outside to inside posts
                                                           // STATE_No_Fly_Zone; the flag stays set until the
                                                           // vehicle leaves or setInsertPoint resets it.
                                                           if (!isInNoFlyZone) {
                                                               isInNoFlyZone = true;
                                                               handler.sendEmptyMessage(STATE_No_Fly_Zone);
                                                           }
                                                       } else {
                                                           isInNoFlyZone = false;
                                                       }
                                                       Log.i("qazwsxwqa","stateRrefresh："+stateRrefresh);
                                                       // While set, the buttons follow the vehicle's flight
                                                       // mode: POSHOLD gives 5, LOITER 6, RTL 3, LAND 4,
                                                       // AUTO 2, GUIDED 7, and any other mode leaves 0.
                                                       if (stateRrefresh) {
                                                           int state = 0;
                                                           if (TelrolioApp.getUav().getMode().getName().equals(ApmModes.ROTOR_POSHOLD.getName())) {
                                                               state = 5;
                                                           } else if (TelrolioApp.getUav().getMode().getName().equals(ApmModes.ROTOR_LOITER.getName())) {
                                                               state = 6;
                                                           } else if (TelrolioApp.getUav().getMode().getName().equals(ApmModes.ROTOR_RTL.getName())) {
                                                               state = 3;
                                                           } else if (TelrolioApp.getUav().getMode().getName().equals(ApmModes.ROTOR_LAND.getName())) {
                                                               state = 4;
                                                           } else if (TelrolioApp.getUav().getMode().getName().equals(ApmModes.ROTOR_AUTO.getName())) {
                                                               state = 2;
                                                           }else if(TelrolioApp.getUav().getMode().getName().equals(ApmModes.ROTOR_GUIDED.getName())){
                                                               state = 7;
                                                           }
                                                           // Redraws only when the code changes against
                                                           // current_fly_state, so repeated telemetry for the same
                                                           // mode does not rebuild the buttons.
                                                           if (current_fly_state != state) {
                                                               showView(state);
                                                           }
                                                           Log.i("stateRrefresh", "state =" + state);
                                                       }
                                                       Log.i("stateRrefresh", "stateRrefresh=" + stateRrefresh);
                                                   } else {
                                                       // On disarm, the log thread is told to stop sleeping
                                                       // and the reference is dropped, so the next arm
                                                       // starts a new record.
                                                       if (flyLogThread != null) {
                                                           flyLogThread.setStartSleep(false);
                                                       }
                                                       flyLogThread = null;
                                                       cout=100;
                                                       // Goes back to the on-ground layout if a flight
                                                       // state was recorded.
                                                       if (last_fly_state != 0) {
                                                           showView(1);
                                                       }
                                                       tvDistance.setText("D 0.0 m");
                                                       // Turns mode-driven redraw back on, which the
                                                       // immediate-return action had turned off.
                                                       stateRrefresh = true;
                                                   }
                                               }
                                               // The connection events and the telemetry events
                                               // below are checked separately from the connected
                                               // and armed branch above.
                                               if (event.getAttribute() == UavAttribute.connectionState_connected) {//连接成功
                                                   linkSuccess();
                                               } else if (event.getAttribute() == UavAttribute.connectionState_connecting) {//正在连接
                                                   tvDroneState.setText("The device is connecting..");
                                                   showView(0);
                                               } else if (event.getAttribute() == UavAttribute.connectionState_disconnected) {//断开
                                                   // disconnectFirst is set true in onViewCreated and
                                                   // linkSuccess, and nothing here clears it, so the
                                                   // one-shot flag in sendMessage is what limits the
                                                   // listener setup.
                                                   if (handler != null && disconnectFirst)
                                                       handler.sendEmptyMessage(STATE_CONNECTION_TRYING);
                                                   showView(0);
                                               } else if (event.getAttribute() == UavAttribute.msgSysStatus) {//接手电压
                                                   // Zero means no reading, so the label keeps its last
                                                   // value.
                                                   if (TelrolioApp.getUav().getUavVoltage() != null && TelrolioApp.getUav().getUavVoltage().voltage_battery != 0) {
                                                       tvdaban.setVisibility(View.VISIBLE);
                                                       // Divides by 1000 and shows two decimals; for
                                                       // example, 22150 becomes "22.15V".
                                                       tvdaban.setText(String.format("%.2f", (float) TelrolioApp.getUav().getUavVoltage().voltage_battery / 1000) + "V");
                                                   }
                                               } else if (event.getAttribute() == UavAttribute.battery) {
                                                   if (TelrolioApp.getUav().getBattery() != null) {
                                                       tvBatteryPercent.setVisibility(View.VISIBLE);
                                                       // Same scaling for the battery voltage; the percent
                                                       // is shown as it comes.
                                                       tvVoltage.setText(String.format("%.2f", (float) TelrolioApp.getUav().getBattery().battery_voltage / 1000) + "V");
                                                       tvBatteryPercent.setText(TelrolioApp.getUav().getBattery().battery_percent + "%");
                                                       // Picks the icon by percent range: 91-100 gives
                                                       // level 5, 81-90 level 4, 61-80 level 3, 41-60 level
                                                       // 2, 21-40 level 1, and 20 or less level 0. A value
                                                       // above 100 leaves the icon unchanged.
                                                       if (TelrolioApp.getUav().getBattery().battery_percent > 90 && TelrolioApp.getUav().getBattery().battery_percent <= 100) {
                                                           imageBattery.setImageResource(R.mipmap.img_top_drone_power_5);
                                                       } else if (TelrolioApp.getUav().getBattery().battery_percent > 80 && TelrolioApp.getUav().getBattery().battery_percent <= 90) {
                                                           imageBattery.setImageResource(R.mipmap.img_top_drone_power_4);
                                                       } else if (TelrolioApp.getUav().getBattery().battery_percent > 60 && TelrolioApp.getUav().getBattery().battery_percent <= 80) {
                                                           imageBattery.setImageResource(R.mipmap.img_top_drone_power_3);
                                                       } else if (TelrolioApp.getUav().getBattery().battery_percent > 40 && TelrolioApp.getUav().getBattery().battery_percent <= 60) {
                                                           imageBattery.setImageResource(R.mipmap.img_top_drone_power_2);
                                                       } else if (TelrolioApp.getUav().getBattery().battery_percent > 20 && TelrolioApp.getUav().getBattery().battery_percent <= 40) {
                                                           imageBattery.setImageResource(R.mipmap.img_top_drone_power_1);
                                                       } else if (TelrolioApp.getUav().getBattery().battery_percent <= 20) {
                                                           imageBattery.setImageResource(R.mipmap.img_top_drone_power_0);
                                                       }
                                                   }
                                               } else if (event.getAttribute() == UavAttribute.gpsState) {
                                                   // The satellite count is copied onto the vehicle
                                                   // object, so showView and the "startTask" event can
                                                   // read it later.
                                                   GpsState value = (GpsState) event.getValue();
                                                   TelrolioApp.getUav().setNumSatellite(value.getGpsSatCount());
                                                   // A count below -1 disables flight controls while on
                                                   // the ground, keeping quit and log open. Once armed,
                                                   // the buttons are left alone.
                                                   if (value.getGpsSatCount() < -1) {
                                                       if (!TelrolioApp.getUav().isArmed()) {
                                                           FlyConfig.setBtnEnable(btnMission, false);
                                                           FlyConfig.setBtnEnable(btnSwitch, false);
                                                           FlyConfig.setBtnEnable(btnReturn, false);
                                                           FlyConfig.setBtnEnable(btnLand, false);
                                                           FlyConfig.setBtnEnable(btnHover, false);
                                                           FlyConfig.setBtnEnable(btnTakeoff, false);
                                                           FlyConfig.setBtnEnable(tvQuit, true);
                                                           FlyConfig.setBtnEnable(btnlog, true);
                                                           FlyConfig.setBtnEnable(btnSetting, false);
                                                       }
                                                   } else {
                                                       // Any other count on the ground restores the
                                                       // connected layout.
                                                       if (!TelrolioApp.getUav().isArmed()) {
                                                           showView(1);
                                                       }
                                                   }
                                                   tvSatellite.setText("" + value.getGpsSatCount());
                                                   // Horizontal speed comes from the GPS report, with
                                                   // two decimals.
                                                   tvHSpeed.setText("H.S " + String.format("%.2f", value.getVel()) + " m/s");
                                               } else if (event.getAttribute() == UavAttribute.altitude) {
                                                   if (TelrolioApp.getUav().isConnected())
                                                       tvHeight.setText("H " + String.format("%.2f", TelrolioApp.getUav().getAltitude()) + " m");
                                               } else if (event.getAttribute() == UavAttribute.position) {
                                                   if (TelrolioApp.getUav().isArmed()) {
                                                       // Distance is measured from the stored home point
                                                       // only while armed; on the ground the label shows
                                                       // zero.
                                                       tvDistance.setText("D " + String.format("%.2f", TelrolioApp.pref.getHomePoint().distance(TelrolioApp.getUav().getPosition())) + " m");
                                                   } else {
                                                       tvDistance.setText("D 0.0 m");
                                                   }
                                               } else if (event.getAttribute() == UavAttribute.globalPosition) {
                                                   // Vertical speed is taken as an absolute value and
                                                   // divided by 100, so -250 is shown as "V.S 2.50
                                                   // m/s".
                                                   tvVSpeed.setText("V.S " + String.format("%.2f", Math.abs(TelrolioApp.getUav().getGlobalPosition().getVVel()) / 100f) + " m/s");
                                               } else if (event.getAttribute() == UavAttribute.mission_complete || event.getAttribute() == UavAttribute.misson_Arrive_timeout) {
                                                   // The log thread's return flag makes this run once
                                                   // per arrival; a completion or timeout event that
                                                   // comes later is ignored until STATE_start_auto
                                                   // clears the flag.
                                                   if (flyLogThread != null && !flyLogThread.isRtl()) {
                                                       flyLogThread.setRtl(true);
                                                       // No cast is started while loitering. With a slide
                                                       // dialog open, a cast is also skipped when its
                                                       // operation is already 11 or 12.
                                                       if (!flyLogThread.isLoiter()) {
                                                           if (fragment != null) {
                                                               if (fragment.getOperation() != 11 && fragment.getOperation() != 12) {
                                                                   arrivePoint();
                                                                   if (event.getAttribute() == UavAttribute.misson_Arrive_timeout) {

                                                                   }
                                                               }
                                                           } else {
                                                               arrivePoint();
                                                               if (event.getAttribute() == UavAttribute.misson_Arrive_timeout) {

                                                               }

                                                           }
                                                       }
                                                   }
                                               }
                                           }
                                       }, new Consumer<Throwable>() {
                                           // Errors in the stream show a long toast and are also
                                           // written to the log.
                                           @Override
                                           public void accept(Throwable throwable) throws Exception {
                                               ToastUtils.showLong(throwable.toString());
                                               sjj.alog.Log.e("fei:" + throwable);
                                           }
                                       }


                            );

            }
        }).

        start();
        // Registered here and unregistered in onDestroy, so FragmentChildClicked receives events
        // only while this fragment exists.
        EventBus.getDefault().

        register(this);
    }

    /**
     * Runs when the connection succeeds. It resets hook and bait to closed, reads two vehicle
     * parameters, attaches the map listener, sets the home point after the greeting clip, and may
     * start the first-run guide.
     */
    public void linkSuccess() {
        // The stored switch states and the icons are reset together, so the screen starts out
        // showing both closed.
        TelrolioApp.pref.setHookSwitch(false);
        TelrolioApp.pref.setBiatSwitch(false);
        connectionStatus = true;
        disconnectFirst = true;
        tvhook.setBackground(getResources().getDrawable(R.mipmap.img_middle_option_switch_fishline_normal));
        tvbait.setBackground(getResources().getDrawable(R.mipmap.img_middle_option_switch_burley_normal));
        // WPNAV_SPEED is divided by 100 before it is stored as the waypoint speed; for example,
        // 500 is stored as 5. A failed read only shows a toast.
        TelrolioApp.getConsole().readParameter("WPNAV_SPEED", new ACKListener<msg_param_value>() {
            @Override
            public void onResponse(Response<msg_param_value> response) {
                if (response.isSuccess())
                    TelrolioApp.pref.setWayPointSpeed(response.getData().param_value / 100);
                else
                    ToastUtils.showLong("get speed: " + response.getErrorMessage());
            }
        });
        // Attaches the pan listener on every connect; the helper removes any earlier one.
        addOnCameraMoveListener();
        // The serial number parameter is cast to int and stored as a decimal string for the
        // version setting.
        TelrolioApp.getConsole().readParameter("BRD_SERIAL_NUM", new ACKListener<msg_param_value>() {
            @Override
            public void onResponse(Response<msg_param_value> response) {
                if (response.isSuccess())
                    TelrolioApp.pref.setDroneVersion(String.valueOf(((int) response.getData().param_value)));
                else
                    ToastUtils.showLong(response.getErrorMessage());
            }
        });
        // The home point is set up only after clip 8 finishes playing, so the map animation comes
        // after the announcement.
        TTSUtils.getInstance(getActivity()).playVoice("8", new HandlerSounds() {
            @Override
            public void returnComplete(MediaPlayer mp, String s) {
                act.mapFragment.animateToMyLocation(12);
                Point explorerPoint = null;
                if (TelrolioApp.getUav().isArmed()) {
                    // When armed, a stored home of exactly 0,0 counts as unset and the current
                    // position is used instead. On the ground the current position always becomes
                    // home.
                    if (TelrolioApp.pref.getHomePoint().getLatitude() == 0 && TelrolioApp.pref.getHomePoint().getLongitude() == 0) {
                        explorerPoint = TelrolioApp.getUav().getPosition();
                    } else {
                        explorerPoint = TelrolioApp.pref.getHomePoint();
                    }
                } else {
                    explorerPoint = TelrolioApp.getUav().getPosition();
                }
                // With a position, the home and fly points are saved, the home marker is drawn,
                // and the connected layout appears one second later. Without one, state 10 locks
                // the controls and a dialog asks for a restart.
                if (explorerPoint != null) {
                    stateRrefresh = true;
                    TelrolioApp.pref.setHomePoint(explorerPoint);
                    TelrolioApp.pref.setFlyPoint(TelrolioApp.getUav().getPosition());
                    DrawMap.drawHomePoint(act.mapFragment, new LatLng(explorerPoint.getLatitude(), explorerPoint.getLongitude()));
                    act.mapFragment.flyLocation(new LatLng(explorerPoint.getLatitude(), explorerPoint.getLongitude()));
                    if (handler != null) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showView(1);
                            }
                        }, 1000);
                    }
                } else {
                    showView(10);
                    SimpleDialog.showSingleDialog(getActivity(), "Unable to obtain latitude and longitude information, please restart the MOBULA.", "Confirm", new SimpleDialog.OnDialogConfirmListener() {
                        @Override
                        public void onDialogConfirm(Object presenter) {
                            ((Dialog) presenter).dismiss();
                        }
                    });
                }
                // Point loading runs in both cases, so the visible fishing points show up on
                // connect.
                if (handler != null) {
                    handler.sendEmptyMessage(STATE_POINT_QUERY);
                }
            }
        });
        //Guide
        if (GuideMobula.getGuideFlag() == 0) {
            // The flag is set to 1 before the guide shows, so later connections do not start it
            // again.
            GuideMobula.setGuideFlag(1);
            GuideMobula.MobulaGuideSetting(getActivity(), btnSetting, new GuideClickNextListener() {
                @Override
                public void onSkipClick(Controller controller) {

                }

                @Override
                public void onNextClick(Controller controller) {
                    // The guide's next step opens the settings page by clicking its button.
                    btnSetting.performClick();
                }
            });
        }
    }

    /**
     * Binds every view reference used elsewhere. The finder entry is dimmed to alpha 100 and
     * disabled.
     */
    private void initView(@NonNull View view) {
        image_signal = view.findViewById(R.id.image_signal);
        llTop = view.findViewById(R.id.llTop);
        main_fly = view.findViewById(R.id.main_fly);
        btnMission = view.findViewById(R.id.btnMission);
        btnSonar = view.findViewById(R.id.btnSonar);
        btnSwitch = view.findViewById(R.id.btnSwitch);
        tvhook = view.findViewById(R.id.tvhook);
        tvbait = view.findViewById(R.id.tvbait);
        btnReturn = view.findViewById(R.id.btnReturn);
        btnLand = view.findViewById(R.id.btnLand);
        btnHover = view.findViewById(R.id.btnHover);
        btnTakeoff = view.findViewById(R.id.btnTakeoff);
        btnSetting = view.findViewById(R.id.btnSetting);
        tvQuit = view.findViewById(R.id.tvQuit);
        btnlog = view.findViewById(R.id.btnlog);

        tvDistance = view.findViewById(R.id.tvDistance);
        tvHeight = view.findViewById(R.id.tvHeight);
        tvHSpeed = view.findViewById(R.id.tvHSpeed);
        tvVSpeed = view.findViewById(R.id.tvVSpeed);
        tvDroneState = view.findViewById(R.id.tvDroneState);
        tvSatellite = view.findViewById(R.id.tvSatellite);
        imageBattery = view.findViewById(R.id.imageBattery);
        imgConnect = view.findViewById(R.id.imgConnect);
        llMission = view.findViewById(R.id.llMission);
        llsonar = view.findViewById(R.id.llsonar);
        llhook_bait = view.findViewById(R.id.llhook_bait);
        tvBatteryPercent = view.findViewById(R.id.tvBatteryPercent);
        tvVoltage = view.findViewById(R.id.tvVoltage);
        tvdaban = view.findViewById(R.id.tvdaban);
        TextView tvFinder = view.findViewById(R.id.tvFinder);
        tvFinder.getBackground().setAlpha(100);
        tvFinder.setEnabled(false);
        tvFishLine = view.findViewById(R.id.tvFishLine);
        tvFishLine.setOnClickListener(this);
        TextView tvBurley = view.findViewById(R.id.tvFishLine);
        tvBurley.setOnClickListener(this);
        TextView tvbateries = view.findViewById(R.id.tvBurley);
        tvbateries.setOnClickListener(this);
    }

    /**
     * All these views send their taps to onClick, which switches on the view id.
     */
    private void initViewClick() {
        btnMission.setOnClickListener(this);
        btnSonar.setOnClickListener(this);
        btnSwitch.setOnClickListener(this);
        tvhook.setOnClickListener(this);
        tvbait.setOnClickListener(this);
        btnReturn.setOnClickListener(this);
        btnLand.setOnClickListener(this);
        btnHover.setOnClickListener(this);
        btnTakeoff.setOnClickListener(this);
        btnSetting.setOnClickListener(this);
        tvQuit.setOnClickListener(this);
        btnlog.setOnClickListener(this);
    }

    /**
     * Stores the new state and then, only while this fragment is the one shown, sets button
     * enablement, labels and icons for that state.
     */
    public void showView(int state) {
       // The sonar button is hidden in every state.
       btnSonar.setVisibility(View.GONE);
       // State 3 leaves last_fly_state as it is. The 3/4 branch sets last_fly_state to the state
       // itself, so a later showView(1) sees 3 or 4 as the previous state.
       if(state!=3){
           last_fly_state = current_fly_state;
       }
       current_fly_state = state;
        // The state fields are already updated before this check, so a redraw skipped here still
        // shows the right state the next time the page is drawn.
        Fragment currentFragment = act.getCurrentFragment();
        if (!(currentFragment instanceof HomeFragment)) {
            return;
        }
        // The hover icon is reset every time; only state 6 sets it back to pressed.
        btnHover.setBackground(getResources().getDrawable(R.mipmap.img_menu_right_hover_normal));
        // State 9 disables the six flight buttons and leaves the quit, log and settings buttons as
        // they were.
        if (state == 9) {
            FlyConfig.setBtnEnable(btnMission, false);
            FlyConfig.setBtnEnable(btnSwitch, false);
            FlyConfig.setBtnEnable(btnReturn, false);
            FlyConfig.setBtnEnable(btnLand, false);
            FlyConfig.setBtnEnable(btnHover, false);
            FlyConfig.setBtnEnable(btnTakeoff, false);
        } else if (state == 0) {
            // The disconnected text depends on whether the phone has a network.
            if (CommonUntil.isNetworkConnected(getContext())) {
                tvDroneState.setText("The device is connecting..");
            } else {
                tvDroneState.setText("The device is disconnected");
            }
            imgConnect.setImageResource(R.mipmap.ic_wifi_off);
            imageBattery.setImageResource(R.mipmap.img_top_drone_power_0);
            // Any active return flag is cleared; states 1, 2 and 7 do the same.
            if (isRTLMode()) {
                setRTLMode(false);
            }
            // Disconnected: only quit and log stay usable, and the battery and voltage labels show
            // zero.
            FlyConfig.setBtnEnable(btnMission, false);
            FlyConfig.setBtnEnable(btnSwitch, false);
            FlyConfig.setBtnEnable(btnReturn, false);
            FlyConfig.setBtnEnable(btnLand, false);
            FlyConfig.setBtnEnable(btnHover, false);
            FlyConfig.setBtnEnable(btnTakeoff, false);
            FlyConfig.setBtnEnable(tvQuit, true);
            FlyConfig.setBtnEnable(btnlog, true);
            FlyConfig.setBtnEnable(btnSetting, false);
            tvVoltage.setText("0V");
            tvBatteryPercent.setText("0%");
            tvdaban.setText("0V");
        } else if (state == 1) {
            tvDroneState.setText("The device is connected");
            imgConnect.setImageResource(R.mipmap.ic_wifi);
            if (isRTLMode()) {
                setRTLMode(false);
            }
            // On the ground: mission, switch, takeoff and settings are enabled, while return, land
            // and hover are disabled.
            FlyConfig.setBtnEnable(btnMission, true);
            FlyConfig.setBtnEnable(btnSwitch, true);
            FlyConfig.setBtnEnable(btnReturn, false);
            FlyConfig.setBtnEnable(btnLand, false);
            FlyConfig.setBtnEnable(btnHover, false);
            FlyConfig.setBtnEnable(btnTakeoff, true);
            FlyConfig.setBtnEnable(tvQuit, true);
            FlyConfig.setBtnEnable(btnlog, true);
            FlyConfig.setBtnEnable(btnSetting, true);
            // After a return or landing, the route line and the selected-point marker are removed.
            // For example, going from 3 to 1 sets last_fly_state to 3 first, so this branch runs.
            if (last_fly_state == 3 || last_fly_state == 4) {
                act.mapFragment.removeLine("KEY_DRONE_LINE_one");
                act.mapFragment.removeMarker(new MarkerOverlay("KEY_DRONE_SELECT_POINT", 1));
            }
            // Points are reloaded only on an actual change into state 1, not when 1 is drawn
            // again.
            if (current_fly_state != last_fly_state) {
                loadMyPoint();
            }
            // Too few satellites override the layout above and lock the flight controls.
            if (TelrolioApp.getUav().getNumSatellite() < -1) {
                FlyConfig.setBtnEnable(btnMission, false);
                FlyConfig.setBtnEnable(btnSwitch, false);
                FlyConfig.setBtnEnable(btnReturn, false);
                FlyConfig.setBtnEnable(btnLand, false);
                FlyConfig.setBtnEnable(btnHover, false);
                FlyConfig.setBtnEnable(btnTakeoff, false);
                FlyConfig.setBtnEnable(tvQuit, true);
                FlyConfig.setBtnEnable(btnlog, true);
                FlyConfig.setBtnEnable(btnSetting, false);
            }

        } else if (state == 2) {
            if (isRTLMode()) {
                setRTLMode(false);
            }
            // In flight under auto or guided: everything except takeoff, quit, log and settings is
            // enabled.
            FlyConfig.setBtnEnable(btnMission, true);
            FlyConfig.setBtnEnable(btnSwitch, true);
            FlyConfig.setBtnEnable(btnReturn, true);
            FlyConfig.setBtnEnable(btnLand, true);
            FlyConfig.setBtnEnable(btnHover, true);
            FlyConfig.setBtnEnable(btnTakeoff, false);
            FlyConfig.setBtnEnable(tvQuit, false);
            FlyConfig.setBtnEnable(btnlog, false);
            FlyConfig.setBtnEnable(btnSetting, false);

        }else if (state == 7) {
            if (isRTLMode()) {
                setRTLMode(false);
            }
            FlyConfig.setBtnEnable(btnMission, true);
            FlyConfig.setBtnEnable(btnSwitch, true);
            FlyConfig.setBtnEnable(btnReturn, true);
            FlyConfig.setBtnEnable(btnLand, true);
            FlyConfig.setBtnEnable(btnHover, true);
            FlyConfig.setBtnEnable(btnTakeoff, false);
            FlyConfig.setBtnEnable(tvQuit, false);
            FlyConfig.setBtnEnable(btnlog, false);
            FlyConfig.setBtnEnable(btnSetting, false);
        }else if (state == 3 || state == 4) {
            // Returning or landing: mission is disabled, while switch, return, land and hover stay
            // available.
            FlyConfig.setBtnEnable(btnMission, false);
            FlyConfig.setBtnEnable(btnSwitch, true);
            FlyConfig.setBtnEnable(btnReturn, true);
            FlyConfig.setBtnEnable(btnLand, true);
            FlyConfig.setBtnEnable(btnHover, true);
            FlyConfig.setBtnEnable(btnTakeoff, false);
            FlyConfig.setBtnEnable(tvQuit, false);
            FlyConfig.setBtnEnable(btnlog, false);
            FlyConfig.setBtnEnable(btnSetting, false);
            last_fly_state = state;
            // Entering state 3 without the flag, for example when telemetry reports RTL mode from
            // the vehicle, marks the return and sends it with interrupt true, so this screen and
            // the vehicle agree.
            if (state == 3&&!isRTLMode()) { //返航
                setRTLMode(true);
                CommonUntil.droneRtl(new RtlNotice() {
                    @Override
                    public void DroneRtl(boolean isplayVideo) {
                        TTSUtils.getInstance(getActivity()).playVoice("101", new HandlerSounds() {
                            @Override
                            public void returnComplete(MediaPlayer player, String str) {
                                // The buzzer loop starts only if droneRtl reports isplayVideo as
                                // true.
                                if (handler != null && isplayVideo) {
                                    handler.sendEmptyMessage(STATE_BUZZERY);
                                }
                            }
                        });
                    }
                }, true);
            }
        } else if (state == 6 || state == 5) {
            // Position hold and loiter enable the same controls as flight. Position hold sets the
            // return flag, while loiter clears it and shows the hover icon pressed.
            FlyConfig.setBtnEnable(btnMission, true);
            FlyConfig.setBtnEnable(btnSwitch, true);
            FlyConfig.setBtnEnable(btnReturn, true);
            FlyConfig.setBtnEnable(btnLand, true);
            FlyConfig.setBtnEnable(btnHover, true);
            FlyConfig.setBtnEnable(btnTakeoff, false);
            FlyConfig.setBtnEnable(tvQuit, false);
            FlyConfig.setBtnEnable(btnlog, false);
            FlyConfig.setBtnEnable(btnSetting, false);
            switch (state) {
                case 5:
                    setRTLMode(true);
                    break;
                case 6:
                    setRTLMode(false);
                    btnHover.setBackground(getResources().getDrawable(R.mipmap.img_menu_right_hover_press));
                    break;
            }
        } else if (state == 7 || state == 8) {
            // For 8, only the switch button stays enabled.
            FlyConfig.setBtnEnable(btnMission, false);
            FlyConfig.setBtnEnable(btnSwitch, true);
            FlyConfig.setBtnEnable(btnReturn, false);
            FlyConfig.setBtnEnable(btnLand, false);
            FlyConfig.setBtnEnable(btnHover, false);
            FlyConfig.setBtnEnable(btnTakeoff, false);
            FlyConfig.setBtnEnable(tvQuit, false);
            FlyConfig.setBtnEnable(btnlog, false);
            FlyConfig.setBtnEnable(btnSetting, false);
        } else if (state == 10) {
            // No position: like the disconnected layout, but the labels are left unchanged.
            FlyConfig.setBtnEnable(btnMission, false);
            FlyConfig.setBtnEnable(btnSwitch, false);
            FlyConfig.setBtnEnable(btnReturn, false);
            FlyConfig.setBtnEnable(btnLand, false);
            FlyConfig.setBtnEnable(btnHover, false);
            FlyConfig.setBtnEnable(btnTakeoff, false);
            FlyConfig.setBtnEnable(tvQuit, true);
            FlyConfig.setBtnEnable(btnlog, true);
            FlyConfig.setBtnEnable(btnSetting, false);
        }
    }

    /**
     * True when settings or the point log page is shown; several buttons ignore taps then.
     */
    private boolean isSettingPage() {
        Fragment currentFragment = act.getCurrentFragment();
        if (currentFragment instanceof SettingFragment) {
            return true;
        }
        if (currentFragment instanceof FlyPointLogFragment) {
            return true;
        }
        return false;
    }

    /**
     * Most actions go through showSlideFragment, which asks for a slide to confirm; the integer
     * passed in becomes the index later given to sliderHomeDialog.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Hover, land and return map to dialog operations 3, 2 and 1.
            case R.id.btnHover:
                showSlideFragment(3);
                break;
            case R.id.btnLand:
                showSlideFragment(2);
                break;
            // Mission has three cases. In auto (state 2) it offers an immediate cast for the
            // stored mission type and marks loiter. While returning it opens the task panel and
            // marks loiter. Otherwise it only toggles the panel.
            case R.id.btnMission:
                if (isSettingPage()) {
                    return;
                }
                if (current_fly_state == 2) {
                    TTSUtils.getInstance(getActivity()).playVoice("43", null);
                    // Fish line asks for operation 20 and burley for 21; other mission types open
                    // no dialog.
                    if (TelrolioApp.pref.getMissionType() == MissionType.MISSION_CAST_FISH_LINE) {
                        showSlideFragment(20);
                    } else if (TelrolioApp.pref.getMissionType() == MissionType.MISSION_CAST_BURLEY) {
                        showSlideFragment(21);
                    }
                    flyLogThread.setLoiter(true);
                    return;
                }
                if (current_fly_state == 3) {
                    prepareTask();
                    flyLogThread.setLoiter(true);
                    return;
                }

                prepareTask();
                break;
            case R.id.btnReturn:
                showSlideFragment(1);
                break;
            case R.id.btnTakeoff:
                // The takeoff slider is found by tag or created once; a successful slide dismisses
                // it and sends the takeoff.
                SlideFragment slideFragmentList = (SlideFragment) getChildFragmentManager().findFragmentByTag("SlideFragmentTAG");
                if (slideFragmentList == null) {
                    slideFragmentList = new SlideFragment();
                }
                slideFragmentList.setSlideToUnlock(new SlideToUnlock() {
                    @Override
                    public void sliderFail(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void sliderSuccess(Dialog dialog) {
                        dialog.dismiss();
                        CommonUntil.droneTakeoff(getActivity());
                    }

                });
                slideFragmentList.setTaskItems(getContext(), true, 3);
                // Shown only if it is not already visible, so a second tap does not open it twice.
                if (!slideFragmentList.isVisible()) {
                    slideFragmentList.show(getChildFragmentManager(), "SlideFragmentTAG");
                }
                break;
            case R.id.btnSetting:
                if (isSettingPage()) {
                    return;
                }
                // Opens settings on top of this page through the activity.
                Fragment someFragment = SettingFragment.newInstance();
                act.addFragment(someFragment, "SettingFragment");
                break;
            case R.id.btnSwitch:
                if (isSettingPage()) {
                    return;
                }
                // Toggles the hook and bait panel and closes the other panels.
                preparehook_bait();
                break;
            // Hook and bait each open a dialog to open or close, based on the stored switch state.
            case R.id.tvbait:
                baitSwitch();
                break;
            case R.id.tvhook:
                hookSwitch();
                break;
            case R.id.tvFishLine:
                // Opening a cast page also toggles the task panel; key 4 is the fish line and 5 is
                // burley.
                prepareTask();
                jumpCastFragment(4);
                break;
            case R.id.tvBurley:
                prepareTask();
                jumpCastFragment(5);
                break;
            // Closes the whole activity.
            case R.id.tvQuit:
                if (isSettingPage()) {
                    return;
                }
                getActivity().finish();
                break;
            // Replaces this page with the flight log index.
            case R.id.btnlog:
                if (isSettingPage()) {
                    return;
                }
                act.replaceFragment(new FlyLogIndexFragment());
                break;

            default:
                break;
        }
    }

    /**
     * An open hook asks for operation 51 (close); a closed one asks for 5 (open).
     */
    private void hookSwitch() {
        if (TelrolioApp.pref.getHookSwitch()) {
            showSlideFragment(51);
        } else {
            showSlideFragment(5);
        }
    }

    /**
     * The same pattern for bait: 62 closes it and 6 opens it.
     */
    private void baitSwitch() {
        if (TelrolioApp.pref.getBiatSwitch()) {
            showSlideFragment(62);
        } else {
            showSlideFragment(6);
        }
    }

    /**
     * Runs when the vehicle reaches the target. It shows the cast dialog and starts a 30-step
     * countdown. When the countdown finishes, the drop is recorded and the vehicle returns, unless
     * the pilot confirms first.
     */
    private void arrivePoint() {
        MissionType missionType = TelrolioApp.pref.getMissionType();
        // Plain flights and finder missions end here without a cast.
        if (missionType == MissionType.NONE || missionType == MissionType.MISSION_FINDER) {
            return;
        } else {
            if (missionType == MissionType.MISSION_CAST_FISH_LINE) {//抛鱼竿
                showSlideFragment(11);
                // The dialog operation and the countdown code match: 11 for fish line and 12 for
                // burley.
                myThread = new ThreadCountDown(getActivity(), 30, 11);
            } else if (missionType == MissionType.MISSION_CAST_BURLEY) {//抛饵料
                showSlideFragment(12);
                myThread = new ThreadCountDown(getActivity(), 30, 12);
            }
            // When the countdown ends it does what the confirm case 11/12 does: save the point,
            // return, count the arrival, and close the dialog.
            myThread.setCommonNotice(new CommonNotice() {
                @Override
                public void noticeEvevt() {
                    setAndToss();    //设置抛物完成状态
                    droneRtlCmd();   //发送返航命令;
                    if (flyLogThread != null) {
                        fly_arrive++;
                        flyLogThread.setArrive_point(fly_arrive);
                    }
                    if (fragment != null)
                        fragment.dismissAllowingStateLoss();
                }
            });
            // The countdown runs on its own thread; lowRTL and droneRtlCmd stop it early with
            // setIstart(false).
            new Thread(myThread).start();
        }
    }

    /**
     * Shows one reusable confirm dialog. The callbacks set here turn the confirmed index into
     * vehicle commands.
     */
    private void showSlideFragment(int setpoint) {
        // Looked up by tag so only one instance exists; an existing one is dismissed before it is
        // set up and shown again.
        fragment = (HomeSlideFragment) getChildFragmentManager().findFragmentByTag("HomeSlideFragmentTAG");
        if (fragment == null) {
            fragment = new HomeSlideFragment();
        } else {
            fragment.dismissAllowingStateLoss();
        }
        // Callbacks are set again on every call, so they reflect this fragment's current handler
        // and fields.
        fragment.setHomeSliderDialogDao(new HomeSliderDialogDao() {
            @Override
            public void sliderHomeDialog(int index) {
                // Index values are the operations passed to showSlideFragment; 31 is handled the
                // same as 3.
                switch (index) {
                    case 1: //立即返航
                        if (isplayBuzzy) {
                            isplayBuzzy = false;
                        }
                        // Turning off mode-driven redraw keeps state 3 on screen until the vehicle
                        // disarms or another action turns redraw back on.
                        stateRrefresh = false;
                        Message message = new Message();
                        message.what = STATE_refresh_page;
                        message.arg1 = 3;
                        // Goes through the handler, so showView(3) runs after this callback
                        // returns.
                        handler.sendMessage(message);
                        droneRtlCmd();
                        break;
                    case 2: //立即降落
                        // Landing turns mode-driven redraw back on and stops the buzzer.
                        stateRrefresh = true;
                        flyLogThread.setLoiter(true);
                        isplayBuzzy = false;
                        CommonUntil.droneLand(getActivity());
                        break;
                    case 3:
                    case 31:
                        // Loiter stops the buzzer and marks the log thread as loitering before the
                        // command is sent.
                        isplayBuzzy = false;
                        flyLogThread.setLoiter(true);
                        TelrolioApp.getConsole().setLoiter(new ACKListener<msg_command_ack>() {
                            @Override
                            public void onResponse(Response<msg_command_ack> response) {
                                // Whether or not the command succeeds, redraw is turned on and
                                // state 6 is shown; only the voice and toast depend on success.
                                stateRrefresh = true;
                                Message message = new Message();
                                message.what = STATE_refresh_page;
                                message.arg1 = 6;
                                handler.sendMessage(message);
                                if (response.isSuccess()) {
                                    TTSUtils.getInstance(getActivity()).playVoice("130", null);
                                    ToastUtils.showShort("loiter cmd: success");
                                } else {
                                    ToastUtils.showShort("loiter failed: " + response.getErrorMessage());
                                }
                            }
                        });
                        break;
                    case 5: //开鱼钩
                        // Opening changes the icon before the command, so the icon shows the
                        // request, not a confirmed result.
                        tvhook.setBackground(getResources().getDrawable(R.mipmap.img_middle_option_switch_fishline_press));
                        CommonUntil.setOpenHook(getActivity());
                        break;
                    case 6: //开饵料
                        tvbait.setBackground(getResources().getDrawable(R.mipmap.img_middle_option_switch_burley_press));
                        CommonUntil.setOpenBurley(getActivity());
                        break;
                    case 11: //抛鱼竿完成
                    case 12: //抛鱼饵完成
                        // Confirming a cast saves the point, returns home, counts the arrival,
                        // removes the selected-point marker and reloads points so a newly saved
                        // one appears.
                        stateRrefresh = true;
                        setAndToss();    //设置抛物完成状态
                        droneRtlCmd();   //发送返航命令;
                        if (flyLogThread != null) {
                            fly_arrive++;
                            flyLogThread.setArrive_point(fly_arrive);
                        }
                        act.mapFragment.removeMarker(new MarkerOverlay("KEY_DRONE_SELECT_POINT", 1));
                        handler.sendEmptyMessage(STATE_POINT_QUERY);
                        break;
                    case 20: //立即抛鱼线
                        // Opens the cast page and sends loiter; the reply is ignored.
                        jumpCastFragment(4);
                        TelrolioApp.getConsole().setLoiter(new ACKListener<msg_command_ack>() {
                            @Override
                            public void onResponse(Response<msg_command_ack> response) {

                            }
                        });
                        break;
                    case 21: //立即抛饵料
                        jumpCastFragment(5);
                        TelrolioApp.getConsole().setLoiter(new ACKListener<msg_command_ack>() {
                            @Override
                            public void onResponse(Response<msg_command_ack> response) {

                            }
                        });
                        break;
                    case 51: //关闭鱼钩
                        // Closing the hook or bait resets its icon before sending the close
                        // command.
                        tvhook.setBackground(getResources().getDrawable(R.mipmap.img_middle_option_switch_fishline_normal));
                        CommonUntil.setColseHook(getActivity());
                        break;
                    case 62: //关闭饵料
                        tvbait.setBackground(getResources().getDrawable(R.mipmap.img_middle_option_switch_burley_normal));
                        CommonUntil.setCloseBurley(getActivity());
                        break;
                    default:
                        ToastUtils.showShort("unknown operation");
                }
            }

            // Dismissing a cast dialog, 11 or 12, without confirming still sends the vehicle home.
            @Override
            public void dismissHomeDialog(int index) {
                switch (index) {
                    case 11:
                    case 12:
                        droneRtlCmd();
                        break;
                }
            }
        });
        // The operation is set just before showing; the telemetry handler reads it back through
        // getOperation.
        fragment.setOperation(setpoint);
        fragment.show(getChildFragmentManager(), "HomeSlideFragmentTAG");
    }

    /**
     * The common return path: stop the countdown, mark the return, send it, then play clip 101 and
     * start the buzzer loop.
     */
    private void droneRtlCmd() {//发送返航命令
        if (myThread != null)
            myThread.setIstart(false);
        // Interrupt is false only when the screen already shows state 3, the same rule lowRTL
        // uses.
        boolean isInterrupt = current_fly_state != 3;
        setRTLMode(true);
        CommonUntil.droneRtl(new RtlNotice() {
            @Override
            public void DroneRtl(boolean isplayVideo) {
                // isplayBuzzy is set only once the clip has played, so the buzzer loop starts
                // after the announcement.
                TTSUtils.getInstance(getActivity()).playVoice("101", new HandlerSounds() {
                    @Override
                    public void returnComplete(MediaPlayer player, String str) {
                        if (handler != null) {
                            isplayBuzzy = true;
                            handler.sendEmptyMessage(STATE_BUZZERY);
                        }
                    }
                });

            }
        }, isInterrupt);
    }

    /**
     * Hides the main panel and opens the cast page; key 4 stores the fish-line mission and any
     * other key stores burley.
     */
    private void jumpCastFragment(int key) {
        showHomeFragment(View.GONE);//隐藏HomeFragment
        CastFragment instance = CastFragment.getInstance();
        TelrolioApp.pref.setIsLeanfish(false);
        if (key == 4)
            TelrolioApp.pref.setMissionType(MissionType.MISSION_CAST_FISH_LINE);
        else
            TelrolioApp.pref.setMissionType(MissionType.MISSION_CAST_BURLEY);
        // Parameters are passed in before the fragment is added, so the page starts in the chosen
        // mode.
        instance.initParameter(key);
        act.addFragment(instance, "CastFragment");
    }

    /**
     * Sets the main panel's visibility. When it is made visible while connected, the home marker
     * is drawn again and point loading is started.
     */
    public void showHomeFragment(int i) {
        main_fly.setVisibility(i);
        if (i == View.VISIBLE) {
            if (TelrolioApp.getUav().isConnected()) {
                Point point = null;
                // Uses getHomeLatLng for the 0,0 test and getHomePoint for the stored value. When
                // the test finds 0,0, the current position is saved as home.
                if (TelrolioApp.pref.getHomeLatLng().getLatitude() == 0 && TelrolioApp.pref.getHomeLatLng().getLongitude() == 0) {
                    point = TelrolioApp.getUav().getPosition();
                    TelrolioApp.pref.setHomePoint(point);
                } else {
                    point = TelrolioApp.pref.getHomePoint();
                }
                // Without a position the controls lock in state 10 and the same restart dialog as
                // in linkSuccess appears.
                if (point != null) {
                    DrawMap.drawHomePoint(act.mapFragment, new LatLng(point.getLatitude(), point.getLongitude()));
                    if (handler != null) {
                        handler.sendEmptyMessage(STATE_POINT_QUERY);
                    }
                } else {
                    showView(10);
                    SimpleDialog.showSingleDialog(getActivity(), "Unable to obtain latitude and longitude information, please restart the MOBULA.", "Confirm", new SimpleDialog.OnDialogConfirmListener() {
                        @Override
                        public void onDialogConfirm(Object presenter) {
                            ((Dialog) presenter).dismiss();
                        }
                    });
                }
            }
        }
    }

    /**
     * Saves the current target point only if one is set and it is marked for insertion.
     */
    private void setAndToss() {
        if (getInsertPoint() != null) {
            if (getInsertPoint().isInsert()) {
                TelrolioDBManager.getInstance().savePoint(getInsertPoint());
            }
        }
    }

    /**
     * Toggles the task panel; its button icon follows the panel, and the switch and sonar panels
     * are closed so only one stays open.
     */
    private void prepareTask() {//准备抛饵任务
        if (llMission.isShown()) {
            btnMission.setBackground(getResources().getDrawable(R.mipmap.img_menu_left_control_flight_normal));
            llMission.setVisibility(View.GONE);
        } else {
            btnMission.setBackground(getResources().getDrawable(R.mipmap.img_menu_left_control_flight_press));
            llMission.setVisibility(View.VISIBLE);
        }
        btnSwitch.setBackground(getResources().getDrawable(R.mipmap.img_menu_left_control_switch_normal));
        llhook_bait.setVisibility(View.GONE);
        btnSonar.setBackground(getResources().getDrawable(R.mipmap.img_menu_left_control_sonar_normal));
        llsonar.setVisibility(View.GONE);
    }

    /**
     * The same toggle for the hook and bait panel, closing the sonar and task panels.
     */
    private void preparehook_bait() {
        if (llhook_bait.isShown()) { //关闭
            btnSwitch.setBackground(getResources().getDrawable(R.mipmap.img_menu_left_control_switch_normal));
            llhook_bait.setVisibility(View.GONE);
        } else {//打开
            btnSwitch.setBackground(getResources().getDrawable(R.mipmap.img_menu_left_control_switch_press));
            llhook_bait.setVisibility(View.VISIBLE);
        }
        btnSonar.setBackground(getResources().getDrawable(R.mipmap.img_menu_left_control_sonar_normal));
        llsonar.setVisibility(View.GONE);
        btnMission.setBackground(getResources().getDrawable(R.mipmap.img_menu_left_control_flight_normal));
        llMission.setVisibility(View.GONE);
    }

    /**
     * Loads saved fishing points inside the visible map bounds and draws them with a tap handler
     * for each point's actions.
     */
    public void loadMyPoint() {
        MapboxMap mapboxMap = act.mapFragment.getMapboxMap();
        double longitude1 = mapboxMap.getProjection().getVisibleRegion().latLngBounds.getLonWest();
        double latitude1 = mapboxMap.getProjection().getVisibleRegion().latLngBounds.getLatNorth();
        double longitude2 = mapboxMap.getProjection().getVisibleRegion().latLngBounds.getLonEast();
        double latitude2 = mapboxMap.getProjection().getVisibleRegion().latLngBounds.getLatSouth();
        // Bounds go in as zoom, east, south, west, north, taken from the four edges read above.
        points = CommonUntil.getAllPoint(mapboxMap.getCameraPosition().zoom, longitude2, latitude2, longitude1, latitude1);
        float tarzoom = (float) act.mapFragment.getMapboxMap().getCameraPosition().zoom;
        // Moves the camera to the center of the current bounds at the same zoom, with tilt and
        // bearing reset to 0.
        mapboxMap.animateCamera
                (CameraUpdateFactory.newCameraPosition(
                        new CameraPosition.Builder()
                                .target
                                        (new LatLng(act.mapFragment.getMapboxMap().getProjection().getVisibleRegion().latLngBounds.getCenter().getLatitude(),
                                                act.mapFragment.getMapboxMap().getProjection().getVisibleRegion().latLngBounds.getCenter().getLongitude()
                                        ))
                                .zoom(tarzoom)
                                .tilt(0)
                                .bearing(0)
                                .build()));
        // With no points found, no markers or tap handler are added.
        if (points != null && points.size() > 0) {
            act.mapFragment.addFishPointMarker(points, new MapboxMap.OnMapClickListener() {
                @Override
                public boolean onMapClick(@NonNull LatLng point) {
                    // A tap is turned into screen coordinates to hit-test the fish point layer;
                    // only the first feature found is used.
                    PointF pointf = act.mapFragment.getMapboxMap().getProjection().toScreenLocation(point);
                    List<Feature> list = act.mapFragment.getMapboxMap().queryRenderedFeatures(pointf, "more_layer_fish_id");
                    if (list != null && list.size() > 0) {
                        Feature feature = list.get(0);
                        // The feature's id property is matched against getSerialNum() when
                        // deleting.
                        String customId = feature.getProperty("more_property_fish_id").getAsString();
                        Fragment currentFragment = act.getCurrentFragment();
                        // On the cast page the dialog lets the point be picked as a target. On the
                        // flight log map a tap is consumed and no dialog opens.
                        boolean isNotCast = true;
                        if (currentFragment instanceof CastFragment) {
                            isNotCast = false;
                        } else if (currentFragment instanceof FlyLogMapFragment) {
                            return true;
                        }
                        SimpleDialog.showPointOperationDialog(getContext(), isNotCast, currentFragment, new ThreeDialogCilck() {
                            @Override
                            public void setConfirmButton(Dialog dialog, Fragment context, boolean isNotCast) {
                                dialog.dismiss();
                                // Confirming on the cast page passes the tapped coordinates to
                                // selectPoint.
                                if (context instanceof CastFragment) {
                                    CastFragment cast = (CastFragment) context;
                                    com.mapbox.geojson.Point point = (com.mapbox.geojson.Point) feature.geometry();
                                    double latitude = point.latitude();
                                    double longitude = point.longitude();
                                    cast.selectPoint(new LatLng(latitude, longitude), false);
                                }
                            }

                            @Override
                            public void setdeleteButton(Dialog dialog, Fragment context, boolean isNotCast) {
                                dialog.dismiss();
                                // Delete marks the point with state "1" in the database, removes
                                // it from the loaded list and redraws the layer from that list.
                                TelrolioDBManager.getInstance().updateStatePoint(customId, "1");
                                for (int i = 0; i < points.size(); i++) {
                                    if (points.get(i).getSerialNum().equals(customId)) {
                                        points.remove(i);
                                    }
                                }
                                MoreSymbolLayer moreSymbolLayer = act.mapFragment.getMoreSymbolLayer();
                                if (moreSymbolLayer != null)
                                    moreSymbolLayer.addMoreToMap(points);
                            }

                            @Override
                            public void setCalcelButton(Dialog dialog, Fragment context, boolean isNotCast) {
                                dialog.dismiss();
                            }
                        });
                        // Returning true consumes the tap; false lets the map handle a tap that
                        // hit no point.
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
    }

    /**
     * Undoes onViewCreated: unregisters from EventBus, clears the handler queue and disposes the
     * telemetry subscription.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            // Pending messages and posted runnables are removed, and the field is set to null so
            // callbacks that still run skip their posts.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        cout = 100;
        if (dispose != null) {
            // Setting dispose to null lets the next onViewCreated subscribe again.
            dispose.dispose();
            dispose = null;
        }
    }

    /**
     * Receives MsgToSend events on the main thread. "backHome" and "startTask" each run a chain of
     * guide steps that point at this screen's buttons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FragmentChildClicked(MsgToSend msgToSend) {
        if (msgToSend.getContent().equals("backHome")) {
            // The top bar is measured so the first guide step can be placed below it, with a 16 dp
            // offset.
            llTop.measure(0, 0);
            int height = llTop.getMeasuredHeight();
            int dp16 = LengthUtil.dp2px(getActivity(), 16);
            GuideMobula.MobulaGuideTaskOne(getActivity(), btnMission, height, dp16, new GuideClickNextListener() {
                @Override
                public void onNextClick(Controller controller) {
                    // The next step opens the task panel and points at the fish line entry; its
                    // own next step taps that entry.
                    llMission.setVisibility(View.VISIBLE);
                    GuideMobula.MobulaGuideTaskTwo(getActivity(), tvFishLine, new GuideClickNextListener() {
                        @Override
                        public void onNextClick(Controller controller) {
                            tvFishLine.performClick();
                        }

                        @Override
                        public void onSkipClick(Controller controller) {

                        }
                    });
                }

                @Override
                public void onSkipClick(Controller controller) {
                }
            });
        } else if (msgToSend.getContent().equals("startTask")) {
            // Before the guide runs, the buttons are locked if the satellite count is below -1;
            // otherwise the connected layout is shown.
            if (TelrolioApp.getUav().getNumSatellite() < -1) {
                FlyConfig.setBtnEnable(btnMission, false);
                FlyConfig.setBtnEnable(btnSwitch, false);
                FlyConfig.setBtnEnable(btnReturn, false);
                FlyConfig.setBtnEnable(btnLand, false);
                FlyConfig.setBtnEnable(btnHover, false);
                FlyConfig.setBtnEnable(btnTakeoff, false);
                FlyConfig.setBtnEnable(tvQuit, true);
                FlyConfig.setBtnEnable(btnlog, true);
                FlyConfig.setBtnEnable(btnSetting, false);
            } else {
                showView(1);
            }
            //Guide
            GuideMobula.MobulaGuideTaskFive(getActivity(), new GuideClickNextListener() {
                @Override
                public void onSkipClick(Controller controller) {
                    // Guide steps five, six and ten move on from their skip callback, and steps
                    // seven, eight and nine from their next callback.
                    GuideMobula.MobulaGuideTaskSix(getActivity(), image_signal, new GuideClickNextListener() {
                        @Override
                        public void onSkipClick(Controller controller) {
                            act.mapFragment.removeMarker(new MarkerOverlay("KEY_DRONE_SELECT_POINT", 1));
                            act.mapFragment.removeLine("KEY_DRONE_LINE_one");
                            GuideMobula.MobulaGuideTaskSeven(getActivity(), btnlog, btnSetting, new GuideClickNextListener() {
                                @Override
                                public void onSkipClick(Controller controller) {

                                }

                                @Override
                                public void onNextClick(Controller controller) {
                                    GuideMobula.MobulaGuideTaskEight(getActivity(), btnSwitch, llTop.getHeight(), new GuideClickNextListener() {
                                        @Override
                                        public void onSkipClick(Controller controller) {

                                        }

                                        @Override
                                        public void onNextClick(Controller controller) {
                                            btnSwitch.performClick();
                                            GuideMobula.MobulaGuideTaskNine(getActivity(), tvhook, new GuideClickNextListener() {
                                                @Override
                                                public void onSkipClick(Controller controller) {

                                                }

                                                @Override
                                                public void onNextClick(Controller controller) {
                                                    btnSwitch.performClick();
                                                    GuideMobula.MobulaGuideTaskTen(getActivity(), new GuideClickNextListener() {
                                                        @Override
                                                        public void onSkipClick(Controller controller) {
                                                            // The final step closes the guide and sets the flag
                                                            // to 2.
                                                            GuideMobula.MobulaGuideFinish(getActivity());
                                                            GuideMobula.setGuideFlag(2);

                                                        }

                                                        @Override
                                                        public void onNextClick(Controller controller) {
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }

                        @Override
                        public void onNextClick(Controller controller) {

                        }
                    });
                }

                @Override
                public void onNextClick(Controller controller) {

                }
            });
        }
    }
}
