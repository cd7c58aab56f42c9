/*
 * Runs the control screen for a CatchX boat. It builds the map and settings fragments, opens a
 * MavlinkTcpSocket, and turns the messages that reach uihandler into updates to views, map layers
 * and voice prompts. Click and checkbox handlers choose a mission object kept in
 * Define.getIns().missins, send mode and home commands, and post more handler messages, so that
 * upload start, upload success and end of work all pass through the same switch. Shared state sits
 * in Define statics and singletons, chiefly workstat, usestop, isPhoneRtl, uavConnected and
 * castflag. A guide flow, chained through EventBus MsgToSend events and a Lottie view, walks a new
 * user through setting home and running a task.
 */
package com.dranerio.telrolio.module.drone.catchx.basic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.IxbeNex.enums.MAV_CMD;
import com.airbnb.lottie.LottieAnimationView;
import com.aliyun.common.utils.ToastUtil;
import com.app.hubert.guide.core.Controller;
import com.blankj.utilcode.util.ToastUtils;
import com.valdaRio.ardupilotmega.msg_ekf_status_report;
import com.valdaRio.common.msg_sys_status;
import com.brinoro.Define;
import com.brinoro.ack.AckState;
import com.brinoro.ack.IMavlinkAck;
import com.brinoro.connect.MavlinkTcpSocket;
import com.brinoro.enumState.WORKFLAG;
import com.brinoro.enumState.WORKSTAT;
import com.brinoro.enumState.WORKTYPE;
import com.brinoro.mission.CastMiss;
import com.brinoro.mission.MulPMiss;
import com.brinoro.mission.RegionMiss;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.event.SafeDistanceEvent;
import com.dranerio.telrolio.module.drone.BaseDroneActivity;
import com.dranerio.telrolio.module.drone.FlyConfig;
import com.dranerio.telrolio.module.drone.bean.MsgToSend;
import com.dranerio.telrolio.module.drone.catchx.event.GuideSkipEvent;
import com.dranerio.telrolio.module.drone.catchx.event.VersionEvent;
import com.dranerio.telrolio.module.drone.catchx.record.CatchXLogIndexActivity;
import com.dranerio.telrolio.module.drone.catchx.setting.SettingCatchxFragment;
import com.dranerio.telrolio.module.drone.dao.CameraMapScale;
import com.dranerio.telrolio.module.drone.dao.DoubleDialogCilck;
import com.dranerio.telrolio.module.drone.dao.SlideToUnlock;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
import com.dranerio.telrolio.module.drone.db.domodle.SonarPoint;
import com.dranerio.telrolio.module.drone.guide.GuideCatchx;
import com.dranerio.telrolio.module.drone.guide.GuideClickNextListener;
import com.dranerio.telrolio.module.drone.thread.CatchXLogThread;
import com.dranerio.telrolio.module.drone.thread.CommonThread;
import com.dranerio.telrolio.module.drone.thread.CountDownInter;
import com.dranerio.telrolio.module.drone.utils.CommonDialog;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;
import com.dranerio.telrolio.module.drone.utils.HandlerSounds;
import com.dranerio.telrolio.module.drone.utils.LoadingDialog;
import com.dranerio.telrolio.module.drone.utils.TelrolioLog;
import com.dranerio.telrolio.module.drone.utils.SingleDialog;
import com.dranerio.telrolio.module.drone.utils.TTSUtils;
import com.dranerio.telrolio.module.drone.utils.location.Mylocation;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.PermissionUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.MapScaleView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity listens for its own clicks and checkbox changes. Many results come back to the main
 * thread as messages to uihandler instead of changing views directly, including results from
 * MAVLink acks that arrive on other threads.
 */
public class CatchXActivity extends BaseDroneActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    /**
     * Public because the handler and guide callbacks reach into its map, layers and mapinited
     * flag. initView creates it on a first start and finds it again by the tag "mapview" after
     * recreation.
     */
    public CatchXFragment mapFragment;
    private SettingCatchxFragment settingShipFragment;
    /**
     * Shows the progress of the waypoint upload. Cases 300 and the 311 retry set its maximum to
     * the mission's waypoint count, and 310 advances it. It is cancelled on success (501), on
     * failure (503 and the 311 failure paths) and on disconnect.
     */
    ProgressDialog sendmissProgessdlg;
    private TextView tvShipState, shipspeed, distance;
    private TextView tvSatellite, tvBatteryPercent, btnSetting, btnLocation, btnLog;
    private ImageView imgConnect, mappointtarget, image_home_marker;
    private LinearLayout linQuit;
    private LinearLayout llsonar;
    private TextView tvsonar_multipoint, tvsonar_area;
    private TextView tvQuit;
    private RelativeLayout rl_bg_alpha, lin_catchx, contframe, lin_top_left;
    private Button btn_stop, btn_return, btn_sethome;
    private TextView btn_start;
    private CheckBox cb_mission, cb_sonar, cb_switchlight, cb_point, cb_manualCast;
    private ImageView tv_state_nest1, tv_state_nest2, tv_state_nest3, tv_state_nest4, tv_state_nest5, tv_state_nest6, tv_state_hook;
    private ImageView ekf_info;
    private ImageView tv_reset;
    private MapScaleView mcv_show_scale;
    private CardView lin_start;
    private LinearLayout bottom_state;
    private LinearLayout lin_right;
    /**
     * Also published as Define.mavlinkTcpSocket so other code can send through it. onDestroy stops
     * it and clears both references, so callbacks that run after destroy find it null.
     */
    MavlinkTcpSocket mavlinkTcpSocket;
    /**
     * Loaded once in initView with type "3". Case 113 passes it to the mission's
     * createManualSonarPoint when the switch-light box is toggled.
     */
    private List<SonarPoint> sonarPointList;
    private boolean isupload = false;
    private String FENCE_RADIUS = "FENCE_RADIUS";
    /**
     * Icons for a lit slot in four-nest mode. Entry i belongs to castflag index i: entries 0 to 3
     * are the nests and entry 4 is the hook. The list runs parallel to state_nestArray_4 and to
     * the unselected list below.
     */
    private Integer[] catchx_4_state_bg_select_Array = new Integer[]{R.mipmap.img_ship_nest_1,
            R.mipmap.img_ship_nest_3, R.mipmap.img_ship_nest_5, R.mipmap.img_ship_nest_7, R.mipmap.img_ship_hook2};
    private Integer[] catchx_4_state_bg_unselect_Array = new Integer[]{R.mipmap.img_ship_nest_2,
            R.mipmap.img_ship_nest_4, R.mipmap.img_ship_nest_6, R.mipmap.img_ship_nest_8, R.mipmap.img_ship_hook1};


    /**
     * Filled in init with nest1 to nest4 and the hook at index 4, so case 606 can use a castflag
     * index directly as an array index.
     */
    private ImageView[] state_nestArray_4 = new ImageView[5];
    /**
     * Two-nest icons. Entry 0 is for tv_state_nest5, entry 1 for tv_state_nest6 and entry 2 for
     * the hook. Case 606 crosses them over: castflag 0 drives entry 1 and castflag 1 drives entry
     * 0.
     */
    private Integer[] catchx_2_state_bg_select_Array = new Integer[]{R.mipmap.img_ship_nest_12,
            R.mipmap.img_ship_nest_10, R.mipmap.img_ship_hook2};
    private Integer[] catchx_2_state_bg_unselect_Array = new Integer[]{R.mipmap.img_ship_nest_11,
            R.mipmap.img_ship_nest_9, R.mipmap.img_ship_hook1};
    /**
     * True until the first connected 102 message. The one-time connection setup runs when the flag
     * turns false, and a disconnect sets it back so the setup repeats after reconnecting. linQuit
     * also reads it to allow leaving during work only while disconnected.
     */
    private boolean isplaying = true;
    /**
     * True while the satellite count is below 1. It lets case 104 call showView(1) once when
     * satellites come back, instead of on every position report.
     */
    private boolean isGPS = true;
    private TextView tipTextView;
    private Dialog dialogLoading;
    private Timer timerLoading;
    /**
     * Arms the automatic return on low voltage. Case 105 clears it when the return fires so it
     * fires once; case 501 sets it again when a new mission starts.
     */
    private boolean lowRtl = true;

    /**
     * Set while the return voice plays and cleared in the media-complete callback, so repeated 700
     * messages do not stack the same voice. It is volatile because that callback need not run on
     * the main thread.
     */
    private volatile boolean isover = false;
    private CatchXLogThread catchXLogThread;
    /**
     * Retry budget for the waypoint upload. Case 300 sets it to 4, and each failed 311 lowers it
     * by one before another attempt.
     */
    private int uploadcount;
    /**
     * Counts low readings from the one-second timers in case 105. Once it passes 3 it triggers the
     * return; a reading above the threshold puts it back to 0.
     */
    private int lowVoltage_count = 0;
    Define define;
    private Activity mContent;
    /**
     * Makes the EKF prompt dialog appear at most once for each instance of the activity, however
     * many red reports follow.
     */
    private boolean ekf_show = false;
    private CommonDialog commonDialog = null;
    /**
     * Countdown started by a red EKF report. It stays null while no countdown is pending, so each
     * red report does not start a second thread.
     */
    CommonThread commonThread = null;
    /**
     * Becomes true after the first EKF voice warning, which lengthens later countdowns from 10 to
     * 60.
     */
    private boolean isekfVideo = false;
    /**
     * adddialog schedules it once, 10 seconds after the loading dialog appears, so that dialog
     * closes even if no location ever arrives. It posts 120 to uihandler and, when connected, also
     * sends 120 through Define.SendMainHanderMsg.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 120;
            if (Define.uavConnected) {
                Define.SendMainHanderMsg(120, 0, 0);
            }
            uihandler.sendMessage(message);
        }
    };
    /**
     * Handler created while the activity is built on the main thread, so the callback runs there.
     * It returns false at the end, which lets Handler.handleMessage run as well; case 112 returns
     * true early.
     */
    public Handler uihandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // 505: obj carries the text for a short toast. The pause handler uses it to report
                // a failed mode change.
                case 505:
                    String content = (String) msg.obj;
                    ToastUtils.showShort(content);
                    break;
                // 606: obj lists the castflag indexes whose slot icons must be redrawn, and
                // Define.castflag gives the current on/off state for each index.
                case 606:
                    List<Integer> switchs = (List<Integer>) msg.obj;
                    if (switchs != null) {
                        mContent.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Four-nest mode uses the index directly. For example i = 2 with
                                // castflag[2] set shows img_ship_nest_5 on tv_state_nest3, and
                                // unset shows img_ship_nest_6.
                                if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4) {
                                    for (Integer i : switchs) {
                                        if (Define.castflag[i]) {
                                            state_nestArray_4[i].setImageResource(catchx_4_state_bg_select_Array[i]);
                                        } else {
                                            state_nestArray_4[i].setImageResource(catchx_4_state_bg_unselect_Array[i]);
                                        }
                                    }
                                } else {// two-nest CatchX: tv_state_nest5 / tv_state_nest6 / tv_state_hook
                                    for (Integer i : switchs) {
                                        // Two-nest mode redraws only indexes 0, 1 and 4. Any other
                                        // index in the list is ignored here.
                                        if (i == 0) {
                                            if (Define.castflag[i]) {
                                                tv_state_nest6.setImageResource(catchx_2_state_bg_select_Array[1]);
                                            } else {
                                                tv_state_nest6.setImageResource(catchx_2_state_bg_unselect_Array[1]);
                                            }
                                        } else if (i == 1) {
                                            if (Define.castflag[i]) {
                                                tv_state_nest5.setImageResource(catchx_2_state_bg_select_Array[0]);
                                            } else {
                                                tv_state_nest5.setImageResource(catchx_2_state_bg_unselect_Array[0]);
                                            }
                                        } else if (i == 4) {
                                            if (Define.castflag[i]) {
                                                tv_state_hook.setImageResource(catchx_2_state_bg_select_Array[2]);
                                            } else {
                                                tv_state_hook.setImageResource(catchx_2_state_bg_unselect_Array[2]);
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                    break;
                // 108: redraws the geofence circle around the saved fence centre with the current
                // safe distance, then moves the home symbol and shows it. It does nothing until
                // the map has loaded and the socket exists.
                case 108:
                    Log.i("wqeqweqw12123", "=111====" + (mapFragment.mapinited && mavlinkTcpSocket != null));
                    if (mapFragment.mapinited && mavlinkTcpSocket != null) {
                        LatLng home = Define.getIns().uavCatchx.getCatchXhome();
                        // CatchXFragment.layer_geofence stays null until the circle has been added
                        // once. Later calls update that layer instead of adding another one.
                        if (CatchXFragment.layer_geofence != null) {
                            mapFragment.updateCircle(CatchXFragment.layer_geofence, TelrolioApp.pref.getCatchX_fence_coordinates(), FlyConfig.getIns().
                                    getSafeDistance());
                        } else {
                            mapFragment.addCircle(mapFragment.mapboxMap.getStyle(), TelrolioApp.pref.getCatchX_fence_coordinates(), FlyConfig.getIns().
                                    getSafeDistance());
                        }

                        mapFragment.updateLayerPos(mapFragment.homesymlayer, home);
                        mapFragment.homesymlayer.setProperties(PropertyFactory.visibility("visible"));
                        // With arg1 == 1 the fence centre is also sent to the boat as its home.
                        // This runs on a new thread and the ack result is not used.
                        if (msg.arg1 == 1) {
                            //重新设置HOMEPOSTION
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mavlinkTcpSocket.SetHome((float) TelrolioApp.pref.getCatchX_fence_coordinates().getLatitude(),
                                            (float) TelrolioApp.pref.getCatchX_fence_coordinates().getLongitude(), new IMavlinkAck() {
                                                @Override
                                                public void ackReturn(boolean ret) {

                                                }
                                            });
                                }
                            }).start();
                        }
                    }
                    break;
                // 116: shows the translucent overlay while a command waits for its ack (arg1 1)
                // and hides it otherwise. Pause, return and set-home post 1 before sending and 0
                // in their ack callbacks.
                case 116:
                    if (msg.arg1 == 1) {
                        rl_bg_alpha.setVisibility(View.VISIBLE);
                    } else {
                        rl_bg_alpha.setVisibility(View.GONE);
                    }
                    break;
                // 601: starts the socket if it has not started yet, then posts 672 so the saved
                // points are drawn on the map.
                case 601:
                    if (!mavlinkTcpSocket.isStart()) {
                        mavlinkTcpSocket.start();
                        Log.i("qweqwasddasd", "123123");
                        Define.SendMainHanderMsg(672, 0, 0);
                    }
                    break;
                // 105: battery from SYS_STATUS. voltage_battery is in millivolts, so dividing by
                // 1000 gives volts for the threshold, the label and the icon.
                case 105:
                    msg_sys_status sys_status = (msg_sys_status) msg.obj;
                    int percent = sys_status.battery_remaining;
                    int voltage = sys_status.voltage_battery;
                    // Example with the saved threshold at 10.8 V: four reports at 10500 mV in a
                    // row each schedule a timer, the fourth timer raises the count to 4, and the
                    // return starts. A report above 10.8 V resets the count, although timers
                    // already scheduled for earlier low reports still add to it.
                    if (lowRtl) {
                        if (((float) voltage / 1000) <= TelrolioApp.pref.getCatchX_low_voltage_electricity()) {
                            // The timer tests the same captured voltage again after one second on
                            // the main thread. Each low report therefore adds one to the count
                            // unless the saved threshold changed in the meantime.
                            Flowable.timer(1, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            if (((float) voltage / 1000) <= TelrolioApp.pref.getCatchX_low_voltage_electricity()) {
                                                lowVoltage_count++;
                                            }

                                            // lowRtl is cleared first so the return and the voice
                                            // happen once. Open dialogs are closed, and
                                            // underMissionRtl(false) skips the usual return voice
                                            // because the low-battery voice plays instead.
                                            if (lowVoltage_count > 3 && lowRtl) {
                                                lowRtl = false;
                                                Define.havedlg = 0;
                                                SingleDialog.disDialog();
                                                underMissionRtl(false);
                                                TTSUtils.getInstance(mContent).playVoice("ct_low_battery", new HandlerSounds() {
                                                    @Override
                                                    public void returnComplete(MediaPlayer mediaPlayer, String text) {

                                                    }
                                                });
                                            }
                                        }
                                    });
                        } else {
                            lowVoltage_count = 0;
                        }
                    }

                    // 11234 mV shows "11.23V"; zero or negative readings show 0.00V.
                    tvBatteryPercent.setText(String.format("%.2fV", (float) voltage > 0 ? (float) voltage / 1000 : 0));
                    Drawable drawable = null;
                    // Icon bands in volts: above 11.5 gives level 5, above 11.1 up to 11.5 gives
                    // level 4, above 10.9 up to 11.1 gives level 3, and 10.9 or below gives level
                    // 2. For example 11.2 V shows level 4.
                    if (((float) voltage / 1000) > 11.5) {
                        drawable = getResources().getDrawable(R.mipmap.img_top_ship_battery_5);
                    } else if (((float) voltage / 1000) > 11.1 && ((float) voltage / 1000) <= 11.5) {
                        drawable = getResources().getDrawable(R.mipmap.img_top_ship_battery_4);
                    } else if (((float) voltage / 1000) > 10.9 && ((float) voltage / 1000) <= 11.1) {
                        drawable = getResources().getDrawable(R.mipmap.img_top_ship_battery_3);
                    } else if (((float) voltage / 1000) <= 10.9) {
                        drawable = getResources().getDrawable(R.mipmap.img_top_ship_battery_2);
                    }
                    // setCompoundDrawables draws with the bounds the drawable already has, so they
                    // are set to the drawable's minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvBatteryPercent.setCompoundDrawables(drawable, null, null, null);
                    break;
                // 102: connection heartbeat. arg1 == 1 means connected, and arg2 carries the
                // boat's mode.
                case 102:
                    int mode = msg.arg2;
                    if (msg.arg1 == 1) {
                        if (Define.getIns().workstat == WORKSTAT.WORK_ING) {
                            FlyConfig.setBtnEnable(btnSetting, false);
                        }
                        // First connected report since start or since the last disconnect. It runs
                        // the setting guide if needed, leaves home selection, asks for the home
                        // point, shows the connected state, plays the connect voice and asks for
                        // the firmware version.
                        if (isplaying) {
                            isplaying = false;
                            isGPS = true;
                            FlyConfig.setBtnEnable(btn_sethome, false);
                            // Guide flag 1 at 0 means the setting guide has not run. It is set to
                            // 1 before showing so later heartbeats do not show it again.
                            if (!GuideCatchx.isGuide && GuideCatchx.getGuideFlag(1) == 0) {
                                GuideCatchx.setGuideFlag(1, 1);
                                GuideCatchx.catchXGuideSetting(CatchXActivity.this, btnSetting, new GuideClickNextListener() {
                                    @Override
                                    public void onNextClick(Controller controller) {
                                        btnSetting.performClick();
                                        settingShipFragment.guideLearnerMode();
                                    }

                                    @Override
                                    public void onSkipClick(Controller controller) {

                                    }
                                });
                            }
                            resetHome();
                            Define.getIns().uavCatchx.isSelectHomeing = false;
                            // Home is requested only while no work runs. A failed request opens a
                            // dialog asking the user to set home again.
                            if (Define.getIns().workstat != WORKSTAT.WORK_ING) {
                                mavlinkTcpSocket.getHome(new IMavlinkAck() {
                                    @Override
                                    public void ackReturn(boolean ret) {
                                        if (isFinishing()) {
                                            return;
                                        }
                                        // Clears the pending-ack timer once the answer arrives.
                                        // The start, pause and return handlers refuse to send
                                        // while a timerMavlink in state NNORMAL is present.
                                        if (mavlinkTcpSocket.timerMavlink != null) {
                                            mavlinkTcpSocket.timerMavlink.stop();
                                            mavlinkTcpSocket.timerMavlink = null;
                                        }
                                        if (!ret) {
                                            // The ack can arrive on a thread without a Looper, and
                                            // a Dialog needs one, so the dialog is shown on the
                                            // main thread.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    final Dialog dialog = new Dialog(CatchXActivity.this);
                                                    SimpleDialog.NoticeCommonDialog("Reminder", "Failed to obtain the Home point, please reset the Home Point.", dialog, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                            showView(1);
                            TTSUtils.getInstance(mContent).playVoice("ct_connect", new HandlerSounds() {
                                @Override
                                public void returnComplete(MediaPlayer mediaPlayer, String text) {

                                }
                            });
                            mavlinkTcpSocket.getUavVersion();
                        }
                        // Runs on every connected report, not only the first. Mode 0 maps to
                        // showView(4), 5 to showView(6), 10 to showView(3) and 11 to showView(5);
                        // any other mode only changes the status text.
                        switch (mode) {
                            case 0:
                                showView(4);
                                tvShipState.setText(getResources().getString(R.string.catchx_connection_success_mode_manual));
                                break;
                            case 5:
                                tvShipState.setText(getResources().getString(R.string.catchx_connection_success_mode_stop));
                                showView(6);
                                break;
                            case 10:
                                showView(3);
                                tvShipState.setText(getResources().getString(R.string.catchx_connection_success_mode_auto));
                                break;
                            case 11:
                                tvShipState.setText(getResources().getString(R.string.catchx_connection_success_mode_rtl));
                                showView(5);
                                break;
                            default:
                                tvShipState.setText(getResources().getString(R.string.catchx_connection_success_mode_hold));
                                break;
                        }
                    } else {
                        // Disconnected. The voice plays only when the previous report was
                        // connected, and isplaying is set so the next connection repeats the
                        // setup.
                        if (!isplaying) {
                            TTSUtils.getInstance(mContent).playVoice("ct_disconnect", null);
                        }
                        isplaying = true;
                        showView(0);
                        ekf_info.setVisibility(View.GONE);
                        cb_sonar.setEnabled(true);
                        cb_switchlight.setEnabled(true);
                        tvShipState.setText(getResources().getString(R.string.catchx_connection_fail));
                        Define.uavConnected = false;
                        FlyConfig.setBtnEnable(btnSetting, false);
                        Log.i("sadasdasdasdas", "88");
                        FlyConfig.setBtnEnable(btn_sethome, false);
                        Define.SendMainHanderMsg(500, 0, 0);
                        // An upload in progress cannot finish without a link, so its dialog is
                        // cancelled and 111 with arg1 1 is posted to update the buttons.
                        if (sendmissProgessdlg.isShowing()) {
                            sendmissProgessdlg.cancel();
                            Toast.makeText(CatchXActivity.this, "Upload failed", Toast.LENGTH_SHORT).show();
                            Define.SendMainHanderMsg(111, 1, 0);
                        }
                        mavlinkTcpSocket.timerMavlink = null;
                    }
                    break;
                // 120: closes the loading dialog and cancels its timer and task. Both come from
                // adddialog, and 117 with arg1 0 also sends 120.
                case 120:
                    if (dialogLoading != null) {
                        dialogLoading.cancel();
                        if (timerLoading != null) {
                            timerLoading.cancel();
                            timerLoading = null;
                        }
                        if (timerTask != null) {
                            timerTask.cancel();
                            timerTask = null;
                        }
                    }
                    break;
                // 117: moves the camera to the boat's home at zoom 12. Only arg1 0 animates and
                // closes the loading dialog.
                case 117:
                    CameraUpdate cameraUpdate = CameraUpdateFactory.
                            newCameraPosition(new CameraPosition.Builder().
                                    target(new LatLng(Define.getIns().uavCatchx.
                                            getCatchXhome().getLatitude(), Define.getIns().uavCatchx.
                                            getCatchXhome().getLongitude())).zoom(12).tilt(0).bearing(0).build());
                    if (mapFragment.mapboxMap != null) {
                        if (msg.arg1 == 0) {
                            Define.SendMainHanderMsg(120, 0, 0);
                            mapFragment.mapboxMap.animateCamera(cameraUpdate);
                        }
                    } else {
                        // retry after one second until the map is ready
                        Define.SendMainHanderMsg(117, 0, 0, null, 1000);
                    }
                    break;
                // 118: replaces the text shown in the loading dialog.
                case 118:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tipTextView.setText("Start getting your current location infomation...");
                        }
                    });
                    break;
                // 110: obj is the serial number of a manual cast point to remove from the map.
                case 110:
                    String menu2Msg = (String) msg.obj;
                    mapFragment.removePoint(menu2Msg);
                    break;
                // 111: button state after an upload or a change of link. arg1 3 disables set-home
                // only; arg1 1 posts 500 with arg1 1 and disables set-home; any other value posts
                // 500 with arg1 0 and enables set-home.
                case 111:
                    Log.i("sadasdasdasdas", "1111111");
                    if (msg.arg1 == 3) {
                        FlyConfig.setBtnEnable(btn_sethome, false);
                    } else if (msg.arg1 == 1) {
                        Define.SendMainHanderMsg(500, 1, 0);
                        FlyConfig.setBtnEnable(btn_sethome, false);
                    } else {
                        Define.SendMainHanderMsg(500, 0, 0);
                        FlyConfig.setBtnEnable(btn_sethome, true);
                    }
                    break;
                // 112: EKF report. It is ignored in four-nest mode, and returning true there stops
                // handling of the message.
                case 112:
                    if (config.WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4) {
                        return true;
                    }
                    msg_ekf_status_report ekfReport = (msg_ekf_status_report) msg.obj;
                    ekf_info.setVisibility(View.VISIBLE);
                    // Compass variance bands: below 0.5 is green (0.3, say), 0.5 to 0.8 is yellow
                    // (0.6) and above 0.8 is red (0.9). Red applies only while isCompassIng() is
                    // false; otherwise the icon keeps its last colour.
                    if (ekfReport.compass_variance < 0.5) {
                        // Leaving red stops any countdown still pending, so a short spike does not
                        // produce the voice warning.
                        if (commonThread != null) {
                            commonThread.setStartSleep(false);
                            commonThread = null;
                        }
                        ekf_info.setImageResource(R.drawable.ekf_round_green);
                    } else if (ekfReport.compass_variance >= 0.5 && ekfReport.compass_variance <= 0.8) {
                        if (commonThread != null) {
                            commonThread.setStartSleep(false);
                            commonThread = null;
                        }
                        ekf_info.setImageResource(R.drawable.ekf_round_yellow);
                    } else if (ekfReport.compass_variance > 0.8 && !define.uavCatchx.isCompassIng()) {
                        // The first red report starts a countdown of 10, or of 60 once a warning
                        // has already played. Later red reports reuse it while it runs.
                        if (commonThread == null) {
                            commonThread = new CommonThread();
                            if (!isekfVideo) {
                                commonThread.setSumcountdown(10);
                            } else {
                                commonThread.setSumcountdown(60);
                            }
                            commonThread.setStartSleep(true);
                            // When the countdown ends, the warning plays only if the compass is
                            // still not in the isCompassIng state. commonThread is then cleared so
                            // a later red report can start a new countdown.
                            commonThread.setCountDownInter(new CountDownInter() {
                                @Override
                                public void BckCountDown() {
                                    // This runs on the countdown thread, so the voice is played
                                    // on the main thread.
                                    if (!define.uavCatchx.isCompassIng()) {
                                        if (!isekfVideo) {
                                            isekfVideo = true;
                                        }
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                TTSUtils.getInstance(mContent).playVoice("ct_ekf_warning", null);
                                            }
                                        });
                                        commonThread = null;
                                    }
                                }
                            });
                            commonThread.start();
                        }
                        // The prompt is checked once for each activity instance. The saved
                        // preference for the current nest type can suppress it.
                        if (!ekf_show) {
                            ekf_show = true;
                            if (config.WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2) {
                                if (!TelrolioApp.pref.getCatchXEkfPrompt("EKF_CATCHX_2")) {
                                    SimpleDialog.showEkfPromptDailg(mContent);
                                }
                            } else if (!TelrolioApp.pref.getCatchXEkfPrompt("EKF_CATCHX_4")) {
                                SimpleDialog.showEkfPromptDailg(mContent);
                            }
                        }
                        ekf_info.setImageResource(R.drawable.ekf_round_red);
                    }
                    break;
                // 114: redraws only the geofence circle, as in 108, without moving the home
                // symbol.
                case 114:
                    if (mapFragment.mapinited && mavlinkTcpSocket != null) {
                        if (CatchXFragment.layer_geofence != null) {
                            mapFragment.updateCircle(CatchXFragment.layer_geofence, TelrolioApp.pref.getCatchX_fence_coordinates(), FlyConfig.getIns().
                                    getSafeDistance());
                        } else {
                            mapFragment.addCircle(mapFragment.mapboxMap.getStyle(), TelrolioApp.pref.getCatchX_fence_coordinates(), FlyConfig.getIns().
                                    getSafeDistance());
                        }
                    }
                    break;
                // 115: moves the home symbol to the stored home. If a home selection is open it is
                // closed. SnedHome posts this after a failed set-home so the symbol returns to the
                // old point.
                case 115:
                    Log.i("wqeqweqw12123", "=====" + (mapFragment.mapinited && mavlinkTcpSocket != null));
                    if (mapFragment.mapinited && mavlinkTcpSocket != null) {
                        LatLng homePos = Define.getIns().uavCatchx.getCatchXhome();
                        if (mapFragment.homesymlayer != null) {
                            mapFragment.updateLayerPos(mapFragment.homesymlayer, homePos);
                            mapFragment.homesymlayer.setProperties(PropertyFactory.visibility("visible"));
                        }
                        if (Define.getIns().uavCatchx.isSelectHomeing) {
                            Define.getIns().uavCatchx.isSelectHomeing = false;
                            resetHome();
                        }
                    }
                    break;
                // 119: obj is the serial number of a sonar point to remove from the map.
                case 119:
                    String sonarMsg = (String) msg.obj;
                    mapFragment.removeSonarPoint(sonarMsg);
                    break;
                // 121: fixed toast about the fence centre being used as home.
                case 121:
                    ToastUtils.showShort("Weak signal. The center of the geo-fencing has been automatically set as the home point");
                    break;
                // 113: records a manual sonar point at the boat's current position, but only for
                // multipoint and region sonar missions. Coordinates are stored as strings, the
                // time in whole seconds, and each point gets a random UUID serial.
                case 113:
                    if (Define.getIns().missins != null && (Define.getIns().missins instanceof RegionMiss || Define.getIns().missins instanceof MulPMiss)) {
                        SonarPoint sonarPoint = new SonarPoint();
                        sonarPoint.setSonar_lot(String.valueOf(Define.getIns().uavCatchx.pos.getLongitude()));
                        sonarPoint.setSonar_lat(String.valueOf(Define.getIns().uavCatchx.pos.getLatitude()));
                        sonarPoint.setSonar_version("-");
                        sonarPoint.setCustomerId(SpUtil.getCustomerId());
                        sonarPoint.setSerialNum(UUID.randomUUID().toString());
                        sonarPoint.setSonar_save_time(String.valueOf(System.currentTimeMillis() / 1000));
                        Define.getIns().missins.createManualSonarPoint(sonarPointList, sonarPoint);
                    }

                    break;
                // 104: arg2 is speed in cm/s and arg1 the satellite count. For example arg2 150
                // shows "1.50m/s".
                case 104:
                    int speed = msg.arg2;
                    shipspeed.setText(String.format("%.2fm/s", speed > 0 ? speed / 100f : 0));
                    tvSatellite.setText(String.valueOf(msg.arg1));
                    // Zero satellites switches to the no-position state. The connected state is
                    // restored once when satellites come back, because isGPS is true only after a
                    // zero report.
                    if (Integer.parseInt(String.valueOf((msg.arg1))) < 1) {
                        showView(2);
                        isGPS = true;
                    } else {
                        if (isGPS) {
                            showView(1);
                        }
                        isGPS = false;
                    }
                    break;
                // 311: result of a waypoint upload, where arg1 == 0 means success. On success the
                // mission starts with runMiss. Failure, or a mission that cannot run, cancels the
                // dialog and shows a toast.
                case 311:
                    if (Define.getIns().missins != null) {
                        if (Define.getIns().missins.canrun()) {
                            if (msg.arg1 == 0) {
                                // uploadcount is 4 after 300, so the check against 10 holds during
                                // any upload started from 300.
                                if (uploadcount < 10) {
                                    Define.getIns().missins.runMiss(mContent);
                                } else {
                                    if (sendmissProgessdlg.isShowing()) {
                                        sendmissProgessdlg.cancel();
                                    }
                                    Toast.makeText(CatchXActivity.this.mContent, "Task upload failed", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Each failure lowers the budget and retries while it stays above
                                // 0. Starting from 4: 3 retries, 2 retries, 1 retries, and 0 gives
                                // up, so three retries follow the first attempt.
                                if (uploadcount < 10) {
                                    uploadcount--;

                                    if (uploadcount > 0) {
                                        if (sendmissProgessdlg.isShowing()) {
                                            sendmissProgessdlg.cancel();
                                        }
                                        // The dialog is reopened and the waypoint write restarts
                                        // after one second, giving the link a moment before the
                                        // next attempt.
                                        uihandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                sendmissProgessdlg.setMax(Define.getIns().missins.getwpsize());
                                                sendmissProgessdlg.show();
                                                sendmissProgessdlg.setProgress(1);
                                                Define.mavlinkTcpSocket.startWirteWp();
                                            }
                                        }, 1000);
                                    } else {
                                        if (sendmissProgessdlg.isShowing()) {
                                            sendmissProgessdlg.cancel();
                                        }
                                        Toast.makeText(CatchXActivity.this.mContent, "Task upload failed", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    if (sendmissProgessdlg.isShowing()) {
                                        sendmissProgessdlg.cancel();
                                    }
                                    Toast.makeText(CatchXActivity.this.mContent, "Task upload failed", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            if (sendmissProgessdlg.isShowing()) {
                                sendmissProgessdlg.cancel();
                            }
                            Toast.makeText(CatchXActivity.this.mContent, "Task upload failed", Toast.LENGTH_SHORT).show();
                        }

                    }
                    break;
                // 310: arg1 is the number of waypoints sent so far.
                case 310:
                    sendmissProgessdlg.setProgress(msg.arg1);
                    break;
                // 600: arg1 is the index of the waypoint reached, passed on to the mission.
                case 600:
                    int select = msg.arg1;
                    if (Define.getIns().missins != null) {
                        Define.getIns().missins.reachedWP(select);
                    }
                    break;
                // 300: starts the upload. It sends mode 5 without waiting for an ack, starts
                // writing waypoints and sets the retry budget used by 311.
                case 300:
                    if (sendmissProgessdlg.isShowing()) {
                        sendmissProgessdlg.cancel();
                    }
                    sendmissProgessdlg.setMax(Define.getIns().missins.getwpsize());
                    sendmissProgessdlg.show();
                    sendmissProgessdlg.setProgress(1);
                    Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 5, 0, 0, null);
                    Define.mavlinkTcpSocket.startWirteWp();
                    uploadcount = 4;
                    break;
                // 106: boat position. It updates the boat symbol and its heading, then shows the
                // distance to home with two decimals.
                case 106:
                    if (mapFragment.mapinited) {
                        // The boat and home symbols are made visible on the first fix after they
                        // were hidden.
                        if (!"visible".equals(mapFragment.uavsymLayer.getVisibility().getValue())) {
                            mapFragment.uavsymLayer.setProperties(PropertyFactory.visibility("visible"));
                            mapFragment.homesymlayer.setProperties(PropertyFactory.visibility("visible"));
                        }
                        mapFragment.updateLayerYaw(mapFragment.uavsymLayer, define.uavCatchx.yaw);
                        mapFragment.updateLayerPos(mapFragment.uavsymLayer, define.uavCatchx.pos);
                        DecimalFormat df = FlyConfig.getFormatNumber("0.00");
                        float dis = CommonUntil.getDistance(define.uavCatchx.pos, Define.getIns().uavCatchx.getCatchXhome());
                        distance.setText(df.format(dis) + "m");
                        //自动返航
                        if (dis < 3 && Define.getIns().isPhoneRtl) {
                            if (Define.getIns().missins != null) {
                                FlyConfig.setBtnEnable(btn_sethome, true);
                            }
                            Define.SendMainHanderMsg(502, 0, 0);
                        }
                    }
                    break;
                // 500: arg1 0 disables the start card and shows the grey boat icon; any other
                // value enables it with the normal icon.
                case 500:
                    Drawable startDrawable;
                    if (msg.arg1 == 0) {
                        startDrawable = getResources().getDrawable(R.mipmap.img_ship_big_boat_1);
                        startDrawable.setBounds(0, 0, startDrawable.getMinimumWidth(), startDrawable.getMinimumHeight());
                        lin_start.setEnabled(false);
                    } else {
                        lin_start.setEnabled(true);
                        startDrawable = getResources().getDrawable(R.mipmap.img_ship_big_boat);
                        startDrawable.setBounds(0, 0, startDrawable.getMinimumWidth(), startDrawable.getMinimumHeight());
                    }
                    btn_start.setCompoundDrawables(null, startDrawable, null, null);
                    break;
                // 501: the mission has started. The return-on-low-voltage is armed again, pause is
                // cleared, and reset, mission choice, sonar, set-home, quit, settings, log and
                // manual cast are locked while workstat becomes WORK_ING.
                case 501:
                    Toast.makeText(CatchXActivity.this, "The task is executed.", Toast.LENGTH_SHORT).show();
                    TelrolioLog.writeTelrolioLog(CatchXActivity.this, "CatchxActivity", "任务中", "任务上传成功");
                    lowRtl = true;
                    Define.getIns().isPhoneRtl = false;
                    Define.usestop = false;
                    // The reset button is dimmed and disabled through post, so the change runs
                    // after the current message.
                    tv_reset.post(new Runnable() {
                        @Override
                        public void run() {
                            tv_reset.setAlpha(0.5f);
                            tv_reset.setEnabled(false);
                        }
                    });
                    FlyConfig.setBtnEnable(cb_mission, false);
                    FlyConfig.setBtnEnable(cb_sonar, false);
                    FlyConfig.setBtnEnable(btn_stop, true);
                    btn_stop.setBackground(getDrawable(R.mipmap.img_ship_menu_right_stop_normal));
                    Define.getIns().missins.dismissDelete();
                    Define.getIns().workstat = WORKSTAT.WORK_ING;
                    Define.perseq = 0;
                    cb_sonar.setEnabled(false);
                    FlyConfig.setBtnEnable(btn_sethome, false);
                    // Writes the log during work. 502 and onDestroy stop it.
                    catchXLogThread = new CatchXLogThread(1);
                    catchXLogThread.setStartSleep(true);
                    catchXLogThread.start();
                    lin_start.setEnabled(false);
                    FlyConfig.setLinBtnEnable(linQuit, tvQuit, false);
                    FlyConfig.setBtnEnable(btnSetting, false);
                    FlyConfig.setBtnEnable(btnLog, false);
                    FlyConfig.setBtnEnable(cb_manualCast, false);
                    Define.SendMainHanderMsg(500, 0, 0);
                    sendmissProgessdlg.cancel();
                    isupload = false;
                    break;
                // 502: end of work. workstat goes back to WORK_READLY, the mission and the boat's
                // stored mission are cleared, the log thread stops, and the controls unlocked by
                // 501 are enabled again.
                case 502:
                    TelrolioLog.writeTelrolioLog(CatchXActivity.this, "CatchxActivity", "任务中", "任务结束工作");
                    tv_reset.post(new Runnable() {
                        @Override
                        public void run() {
                            tv_reset.setAlpha(1);
                            tv_reset.setEnabled(true);
                        }
                    });
                    Define.usestop = false;
                    Define.getIns().workstat = WORKSTAT.WORK_READLY;
                    if (Define.getIns().missins != null) {
                        FlyConfig.setBtnEnable(btn_sethome, true);
                        // Cast missions keep the mission box and disable sonar; sonar missions do
                        // the opposite, matching the box that created the mission.
                        if (Define.getIns().missins instanceof CastMiss) {
                            FlyConfig.setBtnEnable(cb_mission, true);
                            FlyConfig.setBtnEnable(cb_sonar, false);
                        } else {
                            FlyConfig.setBtnEnable(cb_mission, false);
                            FlyConfig.setBtnEnable(cb_sonar, true);
                        }
                        Define.getIns().missins.clearMission();
                        // Start is enabled again only if the cleared mission still reports it can
                        // run.
                        if (Define.getIns().missins.canrun()) {
                            lin_start.setEnabled(true);
                        }
                        mavlinkTcpSocket.clearMission();
                    }
                    if (catchXLogThread != null) {
                        catchXLogThread.setStartSleep(false);
                        catchXLogThread.interrupt();
                        catchXLogThread = null;
                    }
                    FlyConfig.setLinBtnEnable(linQuit, tvQuit, true);
                    FlyConfig.setBtnEnable(btnLog, true);
                    FlyConfig.setBtnEnable(cb_manualCast, true);
                    break;
                // 702: obj names a voice prompt and arg1 == 1 plays it. Names outside the three
                // shown are ignored.
                case 702:
                    switch ((String) msg.obj) {
                        case "ct_arrive_point":
                            if (msg.arg1 == 1) {
                                TTSUtils.getInstance(mContent).playVoice("ct_arrive_point", null);
                            }
                            break;
                        case "ct_next_spot":
                            if (msg.arg1 == 1) {
                                TTSUtils.getInstance(mContent).playVoice("ct_next_spot", null);
                            }
                            break;
                        case "ct_next_home":
                            if (msg.arg1 == 1) {
                                TTSUtils.getInstance(mContent).playVoice("ct_next_home", null);
                            }
                            break;
                    }
                    break;
                // 400: the boat finished the task. It shows a toast, ends the work through 502 and
                // plays the completion voice.
                case 400:
                    Toast.makeText(CatchXActivity.this.mContent, getResources().getString(R.string.catchx_task_finish), Toast.LENGTH_SHORT).show();
                    Define.SendMainHanderMsg(502, 0, 0);
                    TTSUtils.getInstance(mContent).playVoice("ct_task_complete", null);
                    break;
                // 700: plays the return voice once at a time and leaves home selection.
                case 700:
                    if (!isover) {
                        isover = true;
                        TTSUtils.getInstance(mContent).playVoice("ct_rtl", new HandlerSounds() {
                            @Override
                            public void returnComplete(MediaPlayer mediaPlayer, String text) {
                                isover = false;
                            }
                        });
                    }
                    resetHome();
                    break;
                // 701: plays the alarm. When it finishes and work still runs, 701 is posted again
                // with the value 2000, so the alarm repeats; otherwise the quit control is
                // enabled.
                case 701:
                    TTSUtils.getInstance(mContent).playVoice("alarm", new HandlerSounds() {
                        @Override
                        public void returnComplete(MediaPlayer mediaPlayer, String text) {
                            if (Define.getIns().workstat == WORKSTAT.WORK_ING) {
                                Define.SendMainHanderMsg(701, 0, 0, Integer.valueOf(2000));
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        FlyConfig.setLinBtnEnable(linQuit, tvQuit, true);
                                    }
                                });
                            }
                        }
                    });
                    break;
                // 672: draws the saved points of types "6", "7" and "8". The checked state of
                // cb_point decides whether they start visible.
                case 672:
                    List<MyPoints> pointsList = TelrolioDBManager.getInstance().getAllMyPoints(new String[]{"6", "7", "8"});
                    mapFragment.addAllPoint(CatchXActivity.this, cb_point.isChecked(), pointsList, null, new MapboxMap.OnMapClickListener() {
                        @Override
                        public boolean onMapClick(LatLng point) {
                            // A tap point with altitude -1 is passed through without a hit test.
                            if (point.getAltitude() == -1) {
                                return false;
                            }
                            PointF screenPoint = mapFragment.mapboxMap.getProjection().toScreenLocation(point);
                            // Only features on "manualCastLayer" under the tap can be deleted;
                            // taps elsewhere fall through because the listener returns false.
                            List<Feature> mMfeatureList0 = mapFragment.mapboxMap.queryRenderedFeatures(screenPoint, "manualCastLayer");
                            if (mMfeatureList0.size() > 0) {
                                SingleDialog.showDoubleDialog(mContent, getResources().getString(R.string.catchx_point_delete),
                                        getResources().getString(R.string.catchx_cancel), getResources().getString(R.string.catchx_delete), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                SingleDialog.disDialog();
                                            }
                                        }, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                SingleDialog.disDialog();
                                                // Deletion removes the point from the map through
                                                // 110 and then from the database by its serial
                                                // number.
                                                String serilise = mMfeatureList0.get(0).getStringProperty("point_serial_num");
                                                Define.SendMainHanderMsg(110, 0, 0, serilise);
                                                List<String> serilises = new ArrayList<>();
                                                serilises.add(serilise);
                                                TelrolioDBManager.getInstance().deletePoint(serilises);
                                            }
                                        });
                            }

                            return false;
                        }
                    });
                    break;
                // 503: upload or start failed. It closes the dialog, resets the buttons through
                // 111 with arg1 1 and shows obj as the reason, or a default text when obj is null.
                case 503:
                    isupload = false;
                    sendmissProgessdlg.cancel();
                    Define.SendMainHanderMsg(111, 1, 0);
                    if (msg.obj != null) {
                        ToastUtils.showShort(String.valueOf(msg.obj));
                    } else {
                        ToastUtils.showShort("Task execution failed");
                    }

                    break;
            }
            return false;
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catchx;
    }

    @Override
    protected void initToolBar() {

    }

    /**
     * Plays the set-home gesture animations. Its tag, "1" or "2", tells the end listener in init
     * which guide step comes next.
     */
    private LottieAnimationView lottie_task_setHome;

    // state last passed to showView
    private int lastCatchxState = -1;
    private boolean isStopMission = false;
    /**
     * Moves the marker 30 px up from its place. setHome makes it repeat in reverse so it bobs
     * while a home is being picked.
     */
    TranslateAnimation homeMarkerAnimation = new TranslateAnimation(0, 0, 0, -30);

    /**
     * Order matters here: the handler is shared before the views are found, the nest type from the
     * intent decides which nest rows show, and the fragments must exist before the camera callback
     * and the location request that use mapFragment.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mContent = CatchXActivity.this;
        isupload = false;
        // Each time the screen opens it starts idle, whatever state the shared Define singleton
        // still holds.
        Define.getIns().workstat = WORKSTAT.WORK_READLY;
        GuideCatchx.isGuide = false;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        EventBus.getDefault().register(this);
        define = Define.getIns();
        // Shared before anything can post, so messages sent through Define reach this handler.
        define.uihandler = uihandler;
        init();
        Intent intent = getIntent();
        // The intent must carry a Bundle extra "bundle" holding "selectFlag". A missing extra
        // throws here. Any value other than the two nest types leaves WORKFLAG_2 unchanged.
        WORKFLAG selectFlag = (WORKFLAG) intent.getExtras().getBundle("bundle").getSerializable("selectFlag");
        if (selectFlag == WORKFLAG.WORK_CATCHX_2) {
            config.WORKFLAG_2 = WORKFLAG.WORK_CATCHX_2;
            findViewById(R.id.rl_nestcatchx2).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_nestcatchx4_1).setVisibility(View.GONE);
            findViewById(R.id.rl_nestcatchx4_2).setVisibility(View.GONE);
        } else if (selectFlag == WORKFLAG.WORK_CATCHX_4) {
            config.WORKFLAG_2 = WORKFLAG.WORK_CATCHX_4;
            findViewById(R.id.rl_nestcatchx2).setVisibility(View.GONE);
            findViewById(R.id.rl_nestcatchx4_1).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_nestcatchx4_2).setVisibility(View.VISIBLE);
        }

        // Starts in the disconnected state until the first 102 heartbeat arrives.
        showView(0);

        // A new start creates both fragments and hides settings until btnSetting shows it. A
        // recreated activity finds the restored fragments by tag instead of adding copies.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            mapFragment = new CatchXFragment();
            settingShipFragment = new SettingCatchxFragment();
            transaction.add(R.id.mapfrg, mapFragment, "mapview");
            transaction.add(R.id.settframe, settingShipFragment, "setview");
            transaction.hide(settingShipFragment);
            transaction.commit();
        } else {
            // On recreation the fragments are looked up again by tag.
            mapFragment = (CatchXFragment) getSupportFragmentManager().findFragmentByTag("mapview");
            settingShipFragment = (SettingCatchxFragment) getSupportFragmentManager().findFragmentByTag("setview");
        }

        sonarPointList = TelrolioDBManager.getInstance().getAllSoanrPointByType(new String[]{"3"});
        // Keeps flag 1 at 2 once the introduction has been finished or skipped; any other value
        // goes back to 0, so the setting guide can show again on the next connection.
        GuideCatchx.setGuideFlag(1, GuideCatchx.getGuideFlag(1) == 2 ? 2 : 0);

        mapFragment.setCameraMove(new CameraMapScale() {
            @Override
            public void moveBoxmapScale(MapboxMap mapboxMapS) {
                mcv_show_scale.refreshScaleView(mapboxMapS);
            }
        });

        // The socket is created after the fragments and is published to Define. The nest states
        // are asked for straight away.
        mavlinkTcpSocket = new MavlinkTcpSocket(this);
        Define.mavlinkTcpSocket = mavlinkTcpSocket;
        mavlinkTcpSocket.getCastStatu();
        // Two-nest mode starts with both nest icons unselected.
        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2) {
            tv_state_nest5.setImageResource(catchx_2_state_bg_unselect_Array[0]);
            tv_state_nest6.setImageResource(catchx_2_state_bg_unselect_Array[1]);
        }

        if (config.WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2 || config.WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4) {
            if (mapFragment != null) {
                // The loading dialog is built after the permission answer. A grant opens the GPS
                // settings; a refusal closes the dialog again.
                PermissionUtil.requestDialogLocationPermission(this, "Telrolio needs your location  permissions", ok -> {
                    adddialog();
                    if (ok) {
                        Mylocation.getInstance(TelrolioApp.getContext()).openGPSSettings(TelrolioApp.getContext());
                    } else {
                        dialogLoading.cancel();
                    }
                });

            }
        }
    }

    /**
     * Shows the location loading dialog and schedules timerTask to close it after 10 seconds. The
     * timer is a daemon so it does not keep the process alive.
     */
    private void adddialog() {
        dialogLoading = LoadingDialog.createLoadingDialog(this, "Start getting your current location infomation...");
        tipTextView = (TextView) dialogLoading.findViewById(R.id.tipTextView);//提示文字
        dialogLoading.show();//显示对话框
        timerLoading = new Timer(true);
        timerLoading.schedule(timerTask, 10 * 1000);

    }


    /**
     * Finds the views, wires the listeners and builds the upload dialog. All of this must run
     * before showView and the handler touch these views.
     */
    private void init() {
        lottie_task_setHome = findViewById(R.id.lottie_task_setHome);
        rl_bg_alpha = findViewById(R.id.rl_bg_alpha);
        // When the gesture animation ends, tag "1" moves the guide to the confirm-home step, and
        // tag "2" hides the overlay and starts the route guide that matches the mission type.
        lottie_task_setHome.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                String tag = (String) lottie_task_setHome.getTag();
                if (tag.equals("1")) {
                    EventBus.getDefault().post(new MsgToSend("setHome"));
                } else if (tag.equals("2")) {
                    lottie_task_setHome.setVisibility(View.GONE);
                    rl_bg_alpha.setVisibility(View.GONE);
                    if (Define.getIns().missins instanceof CastMiss) {
                        EventBus.getDefault().post(new MsgToSend("castMissTask"));
                    } else if (Define.getIns().missins instanceof MulPMiss) {
                        EventBus.getDefault().post(new MsgToSend("mulpMissTask"));
                    } else if (Define.getIns().missins instanceof RegionMiss) {
                        EventBus.getDefault().post(new MsgToSend("regionMissTask"));
                    }
                }
            }
        });
        lin_catchx = findViewById(R.id.lin_catchx);
        bottom_state = findViewById(R.id.bottom_state);
        lin_right = findViewById(R.id.lin_right);
        ekf_info = findViewById(R.id.ekf_info);
        ekf_info.setOnClickListener(this);
        lin_top_left = findViewById(R.id.lin_top_left);
        tvQuit = findViewById(R.id.tvQuit);
        linQuit = findViewById(R.id.linQuit);
        tvShipState = (TextView) findViewById(R.id.tvShipState);
        imgConnect = (ImageView) findViewById(R.id.imgConnect);
        tvSatellite = (TextView) findViewById(R.id.tvSatellite);
        tvBatteryPercent = (TextView) findViewById(R.id.tvBatteryPercent);
        shipspeed = (TextView) findViewById(R.id.shipspeed);
        distance = (TextView) findViewById(R.id.distance);
        btnSetting = (TextView) findViewById(R.id.btnSetting);
        btnLog = (TextView) findViewById(R.id.btnLog);
        cb_mission = (CheckBox) findViewById(R.id.cb_mission);
        cb_sonar = (CheckBox) findViewById(R.id.cb_sonar);
        cb_manualCast = findViewById(R.id.cb_manualCast);
        cb_manualCast.setOnCheckedChangeListener(this);
        cb_switchlight = (CheckBox) findViewById(R.id.cb_switchlight);
        cb_mission.setOnCheckedChangeListener(this);
        cb_sonar.setOnCheckedChangeListener(this);
        cb_switchlight.setOnCheckedChangeListener(this);
        cb_point = (CheckBox) findViewById(R.id.cb_point);
        cb_point.setOnCheckedChangeListener(this);
        btn_return = (Button) findViewById(R.id.btn_return);
        btn_return.setOnClickListener(this);
        btn_stop = (Button) findViewById(R.id.btn_stop);
        btn_stop.setOnClickListener(this);
        btn_sethome = (Button) findViewById(R.id.btn_sethome);
        btn_sethome.setOnClickListener(this);
        lin_start = (CardView) findViewById(R.id.lin_start);
        lin_start.setOnClickListener(this);
        btn_start = (TextView) findViewById(R.id.btn_start);
        llsonar = findViewById(R.id.llsonar);
        tvsonar_multipoint = findViewById(R.id.tvsonar_multipoint);
        tvsonar_area = findViewById(R.id.tvsonar_area);
        tvsonar_multipoint.setOnClickListener(this);
        tvsonar_area.setOnClickListener(this);
        contframe = findViewById(R.id.contframe);
        linQuit.setOnClickListener(this);
        btnSetting.setOnClickListener(this);
        btnLog.setOnClickListener(this);
        mappointtarget = findViewById(R.id.mappointtarget);
        image_home_marker = findViewById(R.id.image_home_marker);
        btnLocation = findViewById(R.id.btnLocation);
        btnLocation.setOnClickListener(this);
        mcv_show_scale = findViewById(R.id.mcv_show_scale);
        tv_state_hook = findViewById(R.id.tv_state_hook);
        tv_state_nest1 = findViewById(R.id.tv_state_nest1);
        tv_state_nest2 = findViewById(R.id.tv_state_nest2);
        tv_state_nest3 = findViewById(R.id.tv_state_nest3);
        tv_state_nest4 = findViewById(R.id.tv_state_nest4);
        tv_state_nest5 = findViewById(R.id.tv_state_nest5);
        tv_state_nest6 = findViewById(R.id.tv_state_nest6);
        // Index 4 holds the hook, matching entry 4 of the four-nest icon lists.
        state_nestArray_4[0] = tv_state_nest1;
        state_nestArray_4[1] = tv_state_nest2;
        state_nestArray_4[2] = tv_state_nest3;
        state_nestArray_4[3] = tv_state_nest4;
        state_nestArray_4[4] = tv_state_hook;
        tv_reset = findViewById(R.id.tv_reset);
        tv_reset.setOnClickListener(this);
        // Upload progress dialog. Its cancel button only closes the dialog and does not stop the
        // waypoint write already under way.
        sendmissProgessdlg = new ProgressDialog(this);
        sendmissProgessdlg.setTitle(null);
        sendmissProgessdlg.setIcon(null);
        sendmissProgessdlg.setMessage(getResources().getString(R.string.catchx_task_uploading));
        sendmissProgessdlg.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        sendmissProgessdlg.setCancelable(true);
        sendmissProgessdlg.setCanceledOnTouchOutside(false);
        sendmissProgessdlg.setProgressDrawable(getResources().getDrawable(R.drawable.load_msg_progress));
        sendmissProgessdlg.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.catchx_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendmissProgessdlg.dismiss();
                    }
                });
        FlyConfig.setBtnEnable(cb_point, true);
    }

    /**
     * Sets controls for a state code b. 0 means disconnected, 1 connected with position, 2 no
     * satellites, 3 auto, 4 manual, 5 return and 6 paused, following the calls from cases 102 and
     * 104. lastCatchxState keeps the previous code for the paused case.
     */
    private void showView(int b) {
        // While connected, running work locks quit, settings, set-home and manual cast before the
        // state-specific changes below.
        if (Define.uavConnected) {
            if (Define.getIns().workstat == WORKSTAT.WORK_ING) {
                FlyConfig.setLinBtnEnable(linQuit, tvQuit, false);
                FlyConfig.setBtnEnable(btnSetting, false);
                FlyConfig.setBtnEnable(btn_sethome, false);
                FlyConfig.setBtnEnable(cb_manualCast, false);
            } else {
                FlyConfig.setLinBtnEnable(linQuit, tvQuit, true);
                FlyConfig.setBtnEnable(cb_manualCast, true);
            }
        }
        if (b == 0) {   //未配对
            tvShipState.setText(getResources().getString(R.string.catchx_connection_fail));
            lin_top_left.setBackground(getDrawable(R.drawable.catchx_banner_bg_left));
            imgConnect.setImageResource(R.mipmap.nav_wifi_0);
            // State 0 also marks the boat as disconnected, so later code reading
            // Define.uavConnected treats the link as gone.
            Define.uavConnected = false;
            FlyConfig.setBtnEnable(btnSetting, false);
            FlyConfig.setBtnEnable(cb_mission, false);
            FlyConfig.setBtnEnable(cb_sonar, false);
            FlyConfig.setBtnEnable(cb_switchlight, false);
            FlyConfig.setBtnEnable(btn_return, false);
            FlyConfig.setBtnEnable(btn_stop, false);
            FlyConfig.setBtnEnable(btn_sethome, false);
            FlyConfig.setBtnEnable(cb_manualCast, false);
            FlyConfig.setLinBtnEnable(linQuit, tvQuit, true);
        } else if (b == 2) {  //无GPS定位
            imgConnect.setImageResource(R.mipmap.nav_wifi_4);
            FlyConfig.setBtnEnable(cb_mission, false);
            FlyConfig.setBtnEnable(cb_sonar, false);
            FlyConfig.setBtnEnable(cb_switchlight, false);
            FlyConfig.setBtnEnable(btn_return, false);
            FlyConfig.setBtnEnable(btn_stop, false);
            FlyConfig.setBtnEnable(btn_sethome, false);
            FlyConfig.setBtnEnable(cb_manualCast, false);
        } else if (b == 1) { //配对成功   连接
            // Records the connection through SpUtil.connectShip(1) each time state 1 is shown.
            SpUtil.connectShip(1);
            imgConnect.setImageResource(R.mipmap.nav_wifi_4);
            FlyConfig.setBtnEnable(cb_mission, true);
            FlyConfig.setBtnEnable(cb_sonar, true);

            lin_top_left.setBackground(getDrawable(R.drawable.catchx_banner_bg_right));
            // With a mission chosen, settings stay locked. While idle, only the checkbox that
            // created the mission stays enabled: a cast mission disables sonar and a sonar mission
            // disables the mission box.
            if (Define.getIns().missins != null) {
                FlyConfig.setBtnEnable(btnSetting, false);
                if (Define.getIns().workstat == WORKSTAT.WORK_ING) {
                    FlyConfig.setBtnEnable(cb_mission, false);
                    FlyConfig.setBtnEnable(cb_sonar, false);
                } else {
                    if (Define.getIns().missins instanceof CastMiss) {
                        FlyConfig.setBtnEnable(cb_sonar, false);
                    } else {
                        FlyConfig.setBtnEnable(cb_mission, false);
                    }

                }
            } else {
                FlyConfig.setBtnEnable(btnSetting, true);
            }
            FlyConfig.setBtnEnable(btn_return, true);
            FlyConfig.setBtnEnable(btn_stop, true);
            FlyConfig.setBtnEnable(cb_switchlight, true);
            // The start card is enabled through 500 only when idle and the mission reports it can
            // run.
            if (Define.getIns().workstat == WORKSTAT.WORK_ING) {
                Define.SendMainHanderMsg(500, 0, 0);
                FlyConfig.setBtnEnable(cb_manualCast, false);
                FlyConfig.setBtnEnable(btn_sethome, false);
            } else {
                FlyConfig.setBtnEnable(cb_manualCast, true);
                if (Define.getIns().missins != null && Define.getIns().missins.canrun()) {
                    Define.SendMainHanderMsg(500, 1, 0);
                } else {
                    Define.SendMainHanderMsg(500, 0, 0);
                }
                // Set-home is offered only for a mission with no points yet, so home cannot move
                // under an existing route.
                if (Define.getIns().missins != null) {
                    if (Define.getIns().missins.getPointSize() > 0) {
                        FlyConfig.setBtnEnable(btn_sethome, false);
                    } else {
                        FlyConfig.setBtnEnable(btn_sethome, true);
                    }
                } else {
                    FlyConfig.setBtnEnable(btn_sethome, false);
                }
            }
        } else if (b == 3) { //任务 auto
        } else if (b == 4) { //手动
            // Switching to manual during work ends the work locally and clears the mission through
            // setHanderState.
            if (Define.getIns().workstat == WORKSTAT.WORK_ING) {
                setHanderState();
            }
            resetHome();
            Define.usestop = false;
            btn_stop.setBackground(getDrawable(R.mipmap.img_ship_menu_right_stop_normal));
            if (Define.getIns().missins != null) {
                if (Define.getIns().missins instanceof CastMiss) {
                    FlyConfig.setBtnEnable(cb_mission, true);
                    FlyConfig.setBtnEnable(cb_sonar, false);
                } else {
                    FlyConfig.setBtnEnable(cb_mission, false);
                    FlyConfig.setBtnEnable(cb_sonar, true);
                }
            }
        } else if (b == 5) {  // rtl
            Log.i("sadasdasdasdas", "33333==" + Define.getIns().isPhoneRtl);
            // isPhoneRtl marks a return started by this app. A return started elsewhere resets the
            // work; an app return only clears the flag and sets set-home.
            if (!Define.getIns().isPhoneRtl) {
                setHanderState();
                resetHome();
                Define.usestop = false;
                btn_stop.setBackground(getDrawable(R.mipmap.img_ship_menu_right_stop_normal));
            } else {
                Define.getIns().isPhoneRtl = false;
                if (Define.getIns().missins != null) {
                    FlyConfig.setBtnEnable(btn_sethome, true);
                } else {
                    FlyConfig.setBtnEnable(btn_sethome, false);
                }
            }
            if (Define.getIns().workstat == WORKSTAT.WORK_ING) {
                FlyConfig.setLinBtnEnable(linQuit, tvQuit, false);
            } else {
                FlyConfig.setLinBtnEnable(linQuit, tvQuit, true);
            }
            FlyConfig.setBtnEnable(cb_manualCast, true);
            if (Define.getIns().missins != null) {
                if (Define.getIns().missins instanceof CastMiss) {
                    FlyConfig.setBtnEnable(cb_mission, true);
                    FlyConfig.setBtnEnable(cb_sonar, false);
                } else {
                    FlyConfig.setBtnEnable(cb_mission, false);
                    FlyConfig.setBtnEnable(cb_sonar, true);
                }
            }
        } else if (b == 6) { //暂停
            // A pause reached straight from a return while work still runs enables set-home again
            // for a chosen mission.
            if (lastCatchxState == 5 && Define.getIns().workstat == WORKSTAT.WORK_ING) {
                if (Define.getIns().missins != null) {
                    FlyConfig.setBtnEnable(btn_sethome, true);
                }
            }
            FlyConfig.setLinBtnEnable(linQuit, tvQuit, true);
        }
        // Kept for the next call, where state 6 compares against it.
        lastCatchxState = b;
    }

    /**
     * Brings the controls back to idle after work ends outside the normal 502 path: the mission is
     * cleared, dialogs are closed, workstat returns to WORK_READLY and the buttons locked during
     * work are enabled again.
     */
    private void setHanderState() {
        if (Define.getIns().missins != null) {
            FlyConfig.setBtnEnable(btn_sethome, true);
            Define.getIns().missins.clearMission();
        } else {
            Log.i("sadasdasdasdas", "22222222");
            FlyConfig.setBtnEnable(btn_sethome, false);
        }
        Define.havedlg = 0;
        SingleDialog.disDialog();
        Define.getIns().workstat = WORKSTAT.WORK_READLY;
        Define.SendMainHanderMsg(500, 0, 0);
        FlyConfig.setBtnEnable(cb_mission, true);
        FlyConfig.setBtnEnable(cb_sonar, true);
        FlyConfig.setBtnEnable(cb_switchlight, true);
        FlyConfig.setBtnEnable(btn_return, true);
        FlyConfig.setBtnEnable(btn_stop, true);
        FlyConfig.setBtnEnable(cb_manualCast, true);
        FlyConfig.setLinBtnEnable(linQuit, tvQuit, true);
        FlyConfig.setBtnEnable(btnLog, true);
        tv_reset.post(new Runnable() {
            @Override
            public void run() {
                tv_reset.setAlpha(1);
                tv_reset.setEnabled(true);
            }
        });
    }

    /**
     * Most commands pass through showValidation, a slide-to-confirm dialog, and send only when
     * sliderSuccess runs.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLocation:
                mapFragment.animateToMyLocation();
                break;
            case R.id.btnLog:
                startNewActivity(CatchXLogIndexActivity.class);
                break;
            case R.id.btnSetting:
                // Settings open only by showing the hidden fragment. Closing it is left to the
                // fragment.
                if (settingShipFragment.isHidden()) {
                    FragmentManager manager = getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.show(settingShipFragment);
                    transaction.commit();
                }
                break;
            case R.id.linQuit:
                // Leaving is allowed while idle, and during work only while disconnected. The
                // orientation is set to portrait as the screen closes.
                if (Define.getIns().workstat == WORKSTAT.WORK_READLY) {
                    finish();
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    if (isplaying) {
                        finish();
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
                break;
            // Multipoint sonar mission. The mission is created only while connected, the geofence
            // circle is shown, and settings and the mission box are locked before the set-home
            // guide for type 3 runs.
            case R.id.tvsonar_multipoint:
                Define.getIns().uavCatchx.isSelectHomeing = false;
                if (Define.uavConnected) {
                    llsonar.setVisibility(View.INVISIBLE);
                    Define.getIns().missins = new MulPMiss(WORKTYPE.TYPE_SONER_MULP, mapFragment.mapboxMap, uihandler, this,
                            config.WORKFLAG_2, cb_point.isChecked());
                    mapFragment.showCircle(true);
                    FlyConfig.setBtnEnable(btn_sethome, true);
                    FlyConfig.setBtnEnable(btnSetting, false);
                    FlyConfig.setBtnEnable(cb_mission, false);
                    FlyConfig.setBtnEnable(cb_sonar, true);
                    Define.getIns().workstat = WORKSTAT.WORK_READLY;
                    guiderSetHome(3);
                }
                break;
            // Region sonar mission, set up like the multipoint one, with guide type 4.
            case R.id.tvsonar_area:
                Define.getIns().uavCatchx.isSelectHomeing = false;
                if (Define.uavConnected) {
                    llsonar.setVisibility(View.INVISIBLE);
                    Define.getIns().missins = new RegionMiss(WORKTYPE.TYPE_SONER_REGION, mapFragment.mapboxMap, uihandler, this, config.WORKFLAG_2, cb_point.isChecked());
                    mapFragment.showCircle(true);
                    FlyConfig.setBtnEnable(btn_sethome, true);
                    FlyConfig.setBtnEnable(btnSetting, false);
                    FlyConfig.setBtnEnable(cb_mission, false);
                    FlyConfig.setBtnEnable(cb_sonar, true);
                    Define.getIns().workstat = WORKSTAT.WORK_READLY;
                    guiderSetHome(4);
                }
                break;
            case R.id.tv_reset:
                isResetNestHook();
                break;
            case R.id.tv_swithMap:
                mapFragment.switchMapType(mContent);
                break;
            case R.id.lin_start:   //开始任务
                if (Define.uavConnected) {
                    if (Define.getIns().missins != null) {
                        // regionRun decides whether the current points may run. When it reports
                        // false, a toast is shown and no slider opens.
                        if (Define.getIns().missins.regionRun()) {
                            isupload = true;
                            showValidation(getSupportFragmentManager(), "run", true, new SlideToUnlock() {
                                @Override
                                public void sliderFail(Dialog dialog) {
                                    dialog.dismiss();
                                    isupload = false;
                                }

                                @Override
                                public void sliderSuccess(Dialog dialog) {
                                    if (!Define.uavConnected) {
                                        dialog.dismiss();
                                        Toast.makeText(mContent, getResources().getString(R.string.catchx_connect_device), Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    // A command whose ack is still pending blocks the start. The
                                    // timer is cleared so the next attempt can proceed.
                                    if (mavlinkTcpSocket.timerMavlink != null && mavlinkTcpSocket.timerMavlink.getState() == AckState.NNORMAL) {
                                        dialog.dismiss();
                                        mavlinkTcpSocket.timerMavlink = null;
                                        Toast.makeText(mContent, getResources().getString(R.string.catchx_command_wait), Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    if (Define.getIns().missins != null) {
                                        // createMission returning false aborts silently here; any
                                        // message is left to the mission object.
                                        if (!Define.getIns().missins.createMission()) {
                                            isupload = false;
                                            return;
                                        }
                                        // Sonar missions send WP_SPEED 0.6 and cast missions send
                                        // 1.0 before the upload.
                                        float speed = 1f;
                                        if (Define.getIns().missins instanceof RegionMiss || Define.getIns().missins instanceof MulPMiss) {
                                            speed = 0.6f;
                                        }
                                        mavlinkTcpSocket.setCatchxDistanceParameter("WP_SPEED", speed, new IMavlinkAck() {
                                            @Override
                                            public void ackReturn(boolean ret) {
                                                if (ret) {     //切换模式
                                                    // The displayed status text tells whether the boat
                                                    // is in auto. In auto it is first set to mode 5 and
                                                    // the upload starts after that ack; otherwise the
                                                    // upload starts at once through 300.
                                                    if (tvShipState.getText().toString().equals(getResources().getString(R.string.catchx_connection_success_mode_auto))) {
                                                        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 5, 0, 0, new IMavlinkAck() {
                                                            @Override
                                                            public void ackReturn(boolean ret) {
                                                                if (ret) {
                                                                    dialog.dismiss();
                                                                    Define.SendMainHanderMsg(300, 0, 0);
                                                                } else {
                                                                    isupload = false;
                                                                    Define.SendMainHanderMsg(503, 0, 0, "Task switching mode failed");
                                                                }
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                    } else {
                                                        dialog.dismiss();
                                                        isupload = false;
                                                        Define.SendMainHanderMsg(300, 0, 0);
                                                    }
                                                } else {
                                                    isupload = false;
                                                    dialog.dismiss();
                                                    Define.SendMainHanderMsg(503, 0, 0, "Task initialization failed");
                                                }
                                            }
                                        });
                                    } else {
                                        isupload = false;
                                    }
                                }
                            });
                        } else {
                            ToastUtil.showToast(this, getResources().getString(R.string.catchx_point_point_no_safe));
                        }
                    }
                }
                break;
            case R.id.btn_sethome:  //设置家
                setHome();
                break;
            case R.id.btn_stop:   //暂停
                TelrolioLog.writeTelrolioLog(this, "CatchxActivity", "btn_stop", "点击暂停按钮");
                // Define.usestop picks the slider text: "continue" while paused, "stop" otherwise.
                String flag = "stop";
                if (Define.usestop) {
                    flag = "continue";
                } else {
                    flag = "stop";
                }
                showValidation(getSupportFragmentManager(), flag, false, new SlideToUnlock() {
                    @Override
                    public void sliderFail(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void sliderSuccess(Dialog dialog) {
                        if (!Define.uavConnected || !Define.uavConnected) {
                            return;
                        }
                        if (mavlinkTcpSocket.timerMavlink != null && mavlinkTcpSocket.timerMavlink.getState() == AckState.NNORMAL) {
                            Toast.makeText(mContent, getResources().getString(R.string.catchx_command_wait), Toast.LENGTH_LONG).show();
                            return;
                        }
                        Define.SendMainHanderMsg(116, 1, 0);
                        int mode = 0;
                        int index = 0;
                        if (Define.getIns().missins != null) {
                            // Pausing sends mode 5 and saves the current rover_mode in
                            // pre_rover_mode; resuming sends the saved mode back. Index 0 or 2
                            // marks a pause and 1 or 3 a resume, with and without a mission
                            // respectively.
                            if (!Define.usestop) {
                                mode = 5;
                                index = 0;
                                Define.pre_rover_mode = define.rover_mode;
                            } else {
                                mode = Define.pre_rover_mode;
                                index = 1;
                            }
                        } else {
                            if (!Define.usestop) {
                                mode = 5;
                                Define.pre_rover_mode = define.rover_mode;
                                index = 2;
                            } else {
                                mode = Define.pre_rover_mode;
                                index = 3;
                            }
                        }
                        Define.getIns().uavCatchx.isSelectHomeing = false;
                        int finalIndex = index;
                        Log.i("asdasdasdas", "finalIndex" + finalIndex);
                        int finalMode = mode;
                        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, finalMode, 0, 0, new IMavlinkAck() {
                            @Override
                            public void ackReturn(boolean ret) {
                                // usestop changes only after the boat accepts the mode, so a
                                // refused command leaves the button as it was.
                                if (ret) {
                                    Define.SendMainHanderMsg(116, 0, 0);
                                    switch (finalIndex) {
                                        case 0:
                                        case 2:
                                            Define.usestop = true;
                                            break;
                                        case 1:
                                        case 3:
                                            Define.usestop = false;
                                            break;
                                    }
                                    FlyConfig.setBtnEnable(btn_stop, true);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.i("sdasdaswe1231111", "Define.usestop==" + Define.usestop);
                                            if (Define.usestop) {
                                                btn_stop.setBackground(getDrawable(R.mipmap.img_ship_menu_right_stop_press));
                                            } else {
                                                btn_stop.setBackground(getDrawable(R.mipmap.img_ship_menu_right_stop_normal));
                                            }
                                            resetHome();
                                            // After either answer, set-home stays off during work
                                            // and otherwise follows the same point-count rule as
                                            // showView state 1.
                                            if (Define.getIns().workstat == WORKSTAT.WORK_ING) {
                                                btn_sethome.setBackground(getDrawable(R.mipmap.img_ship_menu_right_home_normal));
                                                FlyConfig.setBtnEnable(btn_sethome, false);
                                            } else {
                                                if (Define.getIns().missins != null) {
                                                    if (Define.getIns().missins.getPointSize() > 0) {
                                                        FlyConfig.setBtnEnable(btn_sethome, false);
                                                    } else {
                                                        FlyConfig.setBtnEnable(btn_sethome, true);
                                                    }
                                                } else {
                                                    FlyConfig.setBtnEnable(btn_sethome, false);
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    Define.SendMainHanderMsg(116, 0, 0);
                                    Define.SendMainHanderMsg(505, 0, 0, "fail");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            resetHome();
                                            if (Define.getIns().workstat == WORKSTAT.WORK_ING) {
                                                btn_sethome.setBackground(getDrawable(R.mipmap.img_ship_menu_right_home_normal));
                                                FlyConfig.setBtnEnable(btn_sethome, false);
                                            } else {
                                                if (Define.getIns().missins != null) {
                                                    if (Define.getIns().missins.getPointSize() > 0) {
                                                        FlyConfig.setBtnEnable(btn_sethome, false);
                                                    } else {
                                                        FlyConfig.setBtnEnable(btn_sethome, true);
                                                    }
                                                } else {
                                                    FlyConfig.setBtnEnable(btn_sethome, false);
                                                }
                                            }

                                        }
                                    });
                                }
                            }
                        });
                    }
                });
                break;
            case R.id.btn_return:  //返航
                // Nothing is sent without a link and a socket.
                if (!Define.uavConnected || mavlinkTcpSocket == null) {
                    return;
                }
                showValidation(getSupportFragmentManager(), "rtl", false, new SlideToUnlock() {
                    @Override
                    public void sliderFail(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void sliderSuccess(Dialog dialog) {
                        dialog.dismiss();
                        Define.getIns().uavCatchx.isSelectHomeing = false;
                            if (mavlinkTcpSocket.timerMavlink != null && mavlinkTcpSocket.timerMavlink.getState() == AckState.NNORMAL) {
                                mavlinkTcpSocket.timerMavlink = null;
                                Toast.makeText(mContent, getResources().getString(R.string.catchx_command_wait), Toast.LENGTH_LONG).show();
                                return;
                            }
                            cb_mission.setEnabled(true);
                            // Without a running mission the boat is told to return directly.
                            // During a mission the work state is cleared first and the mission
                            // object runs its own return.
                            if (Define.getIns().missins == null || Define.getIns().workstat != WORKSTAT.WORK_ING) {
                                underMissionRtl(true);
                                return;
                            } else {
                                //任务取消 发起rtl
                                Define.getIns().workstat = WORKSTAT.WORK_READLY;
                                btn_stop.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Define.usestop = false;
                                        FlyConfig.setBtnEnable(btn_stop, true);
                                        btn_stop.setBackground(getDrawable(R.mipmap.img_ship_menu_right_stop_normal));
                                    }
                                });
                                Define.getIns().missins.rtl();
                            }
                        }
                });
                break;
            case R.id.ekf_info:
                SimpleDialog.showEkfDailg(mContent);
                break;
        }
    }

    /**
     * Two-step return: mode 5 first, then mode 11 after the first ack. isPhoneRtl stays true while
     * the commands are in flight, so cases 106 and showView(5) know the return came from this app.
     * A refusal at either step shows "rtl failed".
     */
    private void underMissionRtl(boolean videoTip) {
        Define.SendMainHanderMsg(116, 1, 0);
        Define.getIns().workstat = WORKSTAT.WORK_READLY;
        Define.getIns().isPhoneRtl = true;
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 5, 0, 0, new IMavlinkAck() {
            @Override
            public void ackReturn(boolean ret) {
                if (ret) {
                    Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 11, 0, 0, new IMavlinkAck() {
                        @Override
                        public void ackReturn(boolean ret) {
                            Define.SendMainHanderMsg(116, 0, 0);
                            Define.getIns().isPhoneRtl = false;
                            if (ret) {
                                btn_stop.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        FlyConfig.setBtnEnable(btn_stop, true);
                                        btn_stop.setBackground(getDrawable(R.mipmap.img_ship_menu_right_stop_normal));
                                    }
                                });
                                // The return voice is optional: the low-voltage path passes false
                                // because it plays its own voice.
                                if (videoTip) {
                                    Define.SendMainHanderMsg(700, 0, 0);
                                }
                                Define.SendMainHanderMsg(502, 0, 0);
                            } else {
                                ToastUtils.showShort("rtl failed");

                            }
                        }
                    });

                } else {
                    Define.SendMainHanderMsg(116, 0, 0);
                    Define.getIns().isPhoneRtl = false;
                    ToastUtils.showShort("rtl failed");
                }
            }
        });
    }

    /**
     * Two-step toggle that uses the visibility of the centre crosshair as its state. The first
     * call starts picking a point; the second asks for confirmation and sends the map centre as
     * home.
     */
    private void setHome() {
        if (Define.uavConnected) {
            if (mappointtarget.getVisibility() == View.VISIBLE) {
                if (Define.uavConnected && mavlinkTcpSocket != null) {
                    btn_sethome.post(new Runnable() {
                        @Override
                        public void run() {
                            btn_sethome.setBackground(getDrawable(R.mipmap.img_ship_menu_right_home_normal));
                        }
                    });
                    SimpleDialog.showCommonDailog(mContent, getResources().getString(R.string.catchx_point_set_home),
                            "No",
                            "YES",
                            new DoubleDialogCilck() {
                                @Override
                                public void setPositiveButton(Dialog dialog) {
                                    dialog.dismiss();
                                    LatLng target = mapFragment.mapboxMap.getCameraPosition().target;
                                    // Distance from the map centre to the saved fence centre. A
                                    // point outside the safe distance is rejected and the old home
                                    // symbol comes back.
                                    double distance = target.distanceTo(TelrolioApp.pref.getCatchX_fence_coordinates());
                                    if (distance > FlyConfig.getIns().getSafeDistance()) {
                                        Toast.makeText(mContent, getResources().getString(R.string.catchx_point_beyond_distance), Toast.LENGTH_SHORT).show();
                                        mapFragment.showHomeLayer(true);
                                        /** 防止异常区域设家*/
                                    } else {
                                        SnedHome();
                                    }
                                    Define.getIns().uavCatchx.isSelectHomeing = false;
                                }

                                @Override
                                public void setNegativeButton(Dialog dialog) {
                                    dialog.dismiss();
                                    Define.getIns().uavCatchx.isSelectHomeing = false;
                                    mapFragment.showHomeLayer(true);
                                    if (Define.getIns().missins == null) {
                                        mapFragment.showCircle(false);
                                    }
                                }
                            });
                }
                // The crosshair and marker are hidden as soon as the dialog opens, so the answer
                // is taken from the camera position at that moment.
                Define.getIns().workstat = WORKSTAT.WORK_READLY;
                homeMarkerAnimation.cancel();
                mappointtarget.setVisibility(View.INVISIBLE);
                image_home_marker.clearAnimation();
                image_home_marker.invalidate();
                image_home_marker.setVisibility(View.INVISIBLE);
            } else { //设置家位置
                // Picking mode hides the home layer and shows a bobbing marker over the map
                // centre; the circle is shown when no mission has drawn it yet.
                Define.getIns().uavCatchx.isSelectHomeing = true;
                mapFragment.showHomeLayer(false);
                mappointtarget.setVisibility(View.VISIBLE);
                image_home_marker.setVisibility(View.VISIBLE);
                homeMarkerAnimation.setDuration(700);
                homeMarkerAnimation.setRepeatCount(Animation.INFINITE);
                homeMarkerAnimation.setRepeatMode(Animation.REVERSE);
                image_home_marker.setAnimation(homeMarkerAnimation);
                homeMarkerAnimation.start();
                btn_sethome.post(new Runnable() {
                    @Override
                    public void run() {
                        btn_sethome.setBackground(getDrawable(R.mipmap.img_ship_menu_right_home_press));
                    }
                });
                if (Define.getIns().missins == null) {
                    mapFragment.showCircle(true);
                }
                Define.getIns().workstat = WORKSTAT.WORK_READLY;
            }
        }
    }

    /**
     * Stores the new home locally before the ack so the map shows it at once. On failure the saved
     * old point is restored and 115 moves the symbol back.
     */
    private void SnedHome() {
        Define.getIns().uavCatchx.isCatchxFirst = false;
        LatLng target = mapFragment.mapboxMap.getCameraPosition().target;
        LatLng tempLatlng = new LatLng(Define.getIns().uavCatchx.getCatchXhome().getLatitude(), Define.getIns().uavCatchx.getCatchXhome().getLongitude());
        Define.getIns().uavCatchx.setCatchXhome(new LatLng(target.getLatitude(), target.getLongitude()));
        Define.SendMainHanderMsg(116, 1, 0);
        mavlinkTcpSocket.SetHome((float) target.getLatitude(), (float) target.getLongitude(), new IMavlinkAck() {
            @Override
            public void ackReturn(boolean ret) {
                Define.SendMainHanderMsg(116, 0, 0);
                TelrolioLog.writeTelrolioLog(CatchXActivity.this, "CatchXActivity", "setHome", "success=" + ret);
                Define.getIns().uavCatchx.isCatchxFirst = false;
                if (!ret) {
                    Define.getIns().uavCatchx.setCatchXhome(tempLatlng);
                    Define.SendMainHanderMsg(115, 0, 0);
                    ToastUtils.showShort("setHome failed");
                }
            }
        });
    }

    /**
     * Ends home picking: shows the home layer again, hides the crosshair and marker, stops the bob
     * and puts the normal set-home icon back.
     */
    private void resetHome() {
        mapFragment.showHomeLayer(true);
        mappointtarget.setVisibility(View.INVISIBLE);
        image_home_marker.setVisibility(View.INVISIBLE);
        homeMarkerAnimation.cancel();
        btn_sethome.post(new Runnable() {
            @Override
            public void run() {
                btn_sethome.setBackground(getDrawable(R.mipmap.img_ship_menu_right_home_normal));
            }
        });
    }

    /**
     * Runs for user taps and also for setChecked calls in this method, so unchecking one mission
     * box from the other fires this method again.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        switch (buttonView.getId()) {
            // Checking sonar unchecks the mission box, which releases any cast mission through its
            // own branch. In every case the current mission is released, since the sonar type is
            // chosen later from llsonar.
            case R.id.cb_sonar:
                if (isChecked) {
                    cb_mission.setChecked(false);
                    llsonar.setVisibility(View.VISIBLE);
                } else {
                    FlyConfig.setBtnEnable(btn_stop, true);
                    llsonar.setVisibility(View.INVISIBLE);
                    FlyConfig.setBtnEnable(cb_mission, true);
                    FlyConfig.setBtnEnable(cb_sonar, true);
                    FlyConfig.setBtnEnable(btnLog, true);
                    resetHome();
                }
                if (Define.getIns().missins != null) {
                    Define.getIns().missins.release();
                    Define.getIns().missins = null;
                    FlyConfig.setBtnEnable(btnSetting, true);
                    mapFragment.showCircle(false);
                    Log.i("sadasdasdasdas", "666");
                    FlyConfig.setBtnEnable(btn_sethome, false);
                }
                break;
            // Manual casting opens its dialog only while connected and the box is checked.
            case R.id.cb_manualCast:
                if (Define.uavConnected && cb_manualCast.isChecked()) {
                    SimpleDialog.showDialogShipManualCast(mContent, cb_manualCast);
                }
                break;
            // Any old mission is released first. cb_sonar.setChecked(false) runs before the
            // CastMiss is created, so the sonar branch cannot release the new mission.
            case R.id.cb_mission:
                Define.getIns().uavCatchx.isSelectHomeing = false;
                if (Define.getIns().missins != null) {
                    Define.getIns().missins.release();
                    Define.getIns().missins = null;
                    FlyConfig.setBtnEnable(btnSetting, true);
                    mapFragment.showCircle(false);
                    resetHome();
                }
                if (isChecked) {
                    cb_sonar.setChecked(false);
                    FlyConfig.setBtnEnable(btn_stop, true);
                    Define.getIns().missins = new CastMiss(WORKTYPE.TYPE_CAST, mapFragment.mapboxMap, uihandler, this, config.WORKFLAG_2, cb_point.isChecked());
                    mapFragment.showCircle(true);
                    FlyConfig.setBtnEnable(btn_sethome, true);
                    FlyConfig.setBtnEnable(cb_mission, true);
                    FlyConfig.setBtnEnable(cb_sonar, false);
                    FlyConfig.setBtnEnable(btnSetting, false);
                    guiderSetHome(2);
                } else {
                    FlyConfig.setBtnEnable(cb_mission, true);
                    FlyConfig.setBtnEnable(cb_sonar, true);
                    Log.i("sadasdasdasdas", "5555");
                    FlyConfig.setBtnEnable(btn_sethome, false);
                }
                break;
            // Shows or hides saved points once the map style has loaded. A current mission also
            // hides its own copies.
            case R.id.cb_point:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mapFragment.mapboxMap.getStyle() != null) {
                            if (Define.getIns().missins != null) {
                                mapFragment.showPoint(isChecked);
                                define.missins.hidePoint(CatchXActivity.this, isChecked);
                            } else {
                                mapFragment.showPoint(isChecked);
                            }
                        }
                    }
                });
                break;
            // Each toggle also records a manual sonar point through 113. While connected, command
            // 181 is sent on a new thread with 1 when checked and 0 when unchecked.
            case R.id.cb_switchlight:
                Define.SendMainHanderMsg(113, 0, 0);
                if (Define.uavConnected) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (isChecked) {
                                Define.SendCommand(181, 5, 1, 0, 0, null);
                            } else {
                                Define.SendCommand(181, 5, 0, 0, 0, null);
                            }
                        }
                    }).start();
                }
                break;
        }
    }

    /**
     * Releases what this screen started: the EventBus registration, the log and countdown threads,
     * the loading timer and dialog, the socket and queued messages. The shared Define state is
     * reset so the next screen begins without a mission.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (catchXLogThread != null) {
            catchXLogThread.interrupt();
            catchXLogThread = null;
        }

        if (commonThread != null) {
            commonThread.setStartSleep(false);
        }
        commonThread = null;
        if (timerLoading != null) {
            timerLoading.cancel();
            timerLoading = null;
        }
        if (dialogLoading != null && dialogLoading.isShowing()) {
            dialogLoading.dismiss();
        }
        // The socket is stopped before its references are cleared, and pending messages are
        // removed so none reach views that are being destroyed.
        mavlinkTcpSocket.stop();
        uihandler.removeCallbacksAndMessages(null);
        mavlinkTcpSocket = null;
        Define.mavlinkTcpSocket = null;
        define.uihandler.removeCallbacksAndMessages(null);
        define.uavCatchx.isCatchxFirst = true;
        Define.getIns().missins = null;
    }

    /**
     * Asks before resetting only when at least one castflag entry is set. With all slots empty the
     * tap does nothing.
     */
    private void isResetNestHook() {
        boolean hasCatch = false;
        for (int i = 0; i < Define.castflag.length; i++) {
            if (Define.castflag[i] == true) {
                hasCatch = true;
                break;
            }
        }
        if (hasCatch) {
            SingleDialog.showDoubleDialog(mContent, getResources().getString(R.string.catchx_reset_space_cast),
                    getResources().getString(R.string.catchx_cancel), getResources().getString(R.string.catchx_confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SingleDialog.disDialog();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SingleDialog.disDialog();
                            resetNestHook();
                            if (Define.getIns().missins != null) {
                                Define.getIns().missins.delALLPointSpace();
                            }
                            Toast.makeText(mContent, getResources().getString(R.string.catchx_reset_success), Toast.LENGTH_LONG).show();
                        }
                    });
        }
    }

    /**
     * Clears every castflag entry and redraws the slot icons unselected. Four-nest mode resets all
     * seven views and two-nest mode resets its two nests and the hook.
     */
    private void resetNestHook() {
        for (int i = 0; i < Define.castflag.length; i++) {
            Define.castflag[i] = false;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4) {
                    tv_state_nest1.setImageResource(R.mipmap.img_ship_nest_2);
                    tv_state_nest2.setImageResource(R.mipmap.img_ship_nest_4);
                    tv_state_nest3.setImageResource(R.mipmap.img_ship_nest_6);
                    tv_state_nest4.setImageResource(R.mipmap.img_ship_nest_8);
                    tv_state_nest5.setImageResource(R.mipmap.img_ship_nest_9);
                    tv_state_nest6.setImageResource(R.mipmap.img_ship_nest_11);
                    tv_state_hook.setImageResource(R.mipmap.img_ship_hook1);
                } else {
                    tv_state_nest5.setImageResource(catchx_2_state_bg_unselect_Array[0]);
                    tv_state_nest6.setImageResource(catchx_2_state_bg_unselect_Array[1]);
                    tv_state_hook.setImageResource(R.mipmap.img_ship_hook1);
                }

            }
        });

    }

    /**
     * Redraws the geofence with the safe distance from preferences. The handler cases read it from
     * FlyConfig instead.
     */
    @Subscribe
    public void onEvent(SafeDistanceEvent event) {
        mapFragment.updateCircle(CatchXFragment.layer_geofence, TelrolioApp.pref.getCatchX_fence_coordinates(), TelrolioApp.pref.getCatchX_SAFE_DISTANCE());
    }

    /**
     * Hides the guide overlay and passes the skipped guide type to GuideCatchx.
     */
    @Subscribe
    public void onEvent(GuideSkipEvent event) {
        rl_bg_alpha.setVisibility(View.GONE);
        GuideCatchx.catchXGuideSkip(event.type);
    }

    /**
     * Saves the reported firmware version under the key for the current nest type.
     */
    @Subscribe
    public void onEvent(VersionEvent event) {
        if (config.WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2) {
            TelrolioApp.pref.setCatchXBlackVersion(event.version);
        } else {
            TelrolioApp.pref.setCatchXFourVersion(event.version);
        }
    }

    /**
     * type 2 is the cast mission, 3 multipoint and 4 region, as passed by the callers. The camera
     * zooms to home, at 17 for region and 15 otherwise, and then the set-home guide opens with the
     * Lottie tag "1". With learner mode on, a reminder dialog comes first.
     */
    private void guiderSetHome(int type) {
        boolean isAlert = FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2
                ? TelrolioApp.pref.getLearnerModeCatchX2()
                : TelrolioApp.pref.getLearnerModeCatchX4();
        if (isAlert) {
            String text = "";
            if (type == 2) {
                text = FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2 ? getResources().getString(R.string.catchx_setting_learner_mission_2) : getResources().getString(R.string.catchx_setting_learner_mission);
            } else if (type == 3) {
                text = getResources().getString(R.string.catchx_setting_learner_duodian);
            } else if (type == 4) {
                text = getResources().getString(R.string.catchx_setting_learner_quyu);
            }
            SimpleDialog.showSingleDailog(mContent, getResources().getString(R.string.catchx_remined),
                    text, getResources().getString(R.string.catchx_confirm), new DoubleDialogCilck() {
                        @Override
                        public void setPositiveButton(Dialog dialog) {
                            dialog.dismiss();
                            // After the reminder, the guide continues only if it has not been
                            // completed for this type.
                            if (GuideCatchx.getGuideFlag(type) == 0) {  //是否完成该引导图
                                CameraUpdate cameraUpdate =
                                        CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                                                .target(new LatLng(Define.getIns().uavCatchx.catchXhome.getLatitude(), Define.getIns().uavCatchx.catchXhome.getLongitude())).zoom(type == 4 ? 17 : 15).build());
                                mapFragment.mapboxMap.animateCamera(cameraUpdate, 2000);
                                lottie_task_setHome.setVisibility(View.GONE);
                                rl_bg_alpha.setVisibility(View.GONE);
                                lottie_task_setHome.setAnimation("anim/gesture_task_set_home_1.json");
                                lottie_task_setHome.loop(false);
                                lottie_task_setHome.setTag("1");
                                GuideCatchx.catchXGuideTaskSetHome(mContent, type, btn_sethome, lin_right, "Set a home point", new GuideClickNextListener() {
                                    @Override
                                    public void onNextClick(Controller controller) {
                                        // mapinited is turned off while the gesture plays, so the
                                        // handler cases that check it stop moving layers; the
                                        // guide chain sets it back at its end.
                                        mapFragment.mapinited = false;
                                        mapFragment.showHomeLayer(false);
                                        mapFragment.showUavLayer(false);
                                        mappointtarget.setVisibility(View.GONE);
                                        lottie_task_setHome.setVisibility(View.VISIBLE);
                                        lottie_task_setHome.playAnimation();
                                        rl_bg_alpha.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onSkipClick(Controller controller) {

                                    }
                                });
                            }
                        }

                        @Override
                        public void setNegativeButton(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
        } else {
            CameraUpdate cameraUpdate =
                    CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                            .target(new LatLng(Define.getIns().uavCatchx.catchXhome.getLatitude(), Define.getIns().uavCatchx.catchXhome.getLongitude())).zoom(type == 4 ? 17 : 15).build());
            mapFragment.mapboxMap.animateCamera(cameraUpdate, 2000);
            lottie_task_setHome.setVisibility(View.GONE);
            rl_bg_alpha.setVisibility(View.GONE);
            lottie_task_setHome.setAnimation("anim/gesture_task_set_home_1.json");
            lottie_task_setHome.loop(false);
            lottie_task_setHome.setTag("1");
            GuideCatchx.catchXGuideTaskSetHome(mContent, type, btn_sethome, lin_right, "Set a home point", new GuideClickNextListener() {
                @Override
                public void onNextClick(Controller controller) {
                    mapFragment.mapinited = false;
                    mapFragment.showHomeLayer(false);
                    mapFragment.showUavLayer(false);
                    mappointtarget.setVisibility(View.GONE);
                    lottie_task_setHome.setVisibility(View.VISIBLE);
                    lottie_task_setHome.playAnimation();
                    rl_bg_alpha.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSkipClick(Controller controller) {

                }
            });
        }
    }

    /**
     * Guide steps, chained by MsgToSend events. The Lottie end listener posts "setHome" and then
     * the task message, and each step opens the next from its onNextClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FragmentChildClicked(MsgToSend msg) {
        if (msg.getContent().equals("HomePage")) {
            GuideCatchx.catchXGuideIntroduce(mContent, new GuideClickNextListener() {
                @Override
                public void onNextClick(Controller controller) {
                    GuideCatchx.setGuideFlag(1, 2);
                }

                @Override
                public void onSkipClick(Controller controller) {
                    GuideCatchx.setGuideFlag(1, 2);
                }
            });
            // Finishing the introduction marks the map as ready, so the handler cases that check
            // mapinited start updating layers.
            mapFragment.mapinited = true;
        } else if (msg.getContent().equals("setHome")) {
            // The guide type follows the current mission class and stays 2 when none matches.
            int type = 2;
            String tips = FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2 ? "Confrim the home point" : "Confirm the home point";
            if (Define.getIns().missins instanceof CastMiss) {
                type = 2;
            } else if (Define.getIns().missins instanceof MulPMiss) {
                type = 3;
            } else if (Define.getIns().missins instanceof RegionMiss) {
                type = 4;
            }
            lottie_task_setHome.setAnimation("anim/gesture_task_set_home_2.json");
            lottie_task_setHome.loop(false);
            lottie_task_setHome.setTag("2");
            int finalType = type;
            GuideCatchx.catchXGuideTaskSetHome(mContent, finalType, btn_sethome, lin_right, tips, new GuideClickNextListener() {
                @Override
                public void onNextClick(Controller controller) {
                    lottie_task_setHome.playAnimation();
                }

                @Override
                public void onSkipClick(Controller controller) {

                }
            });
        } else if (msg.getContent().equals("castMissTask")) {   //洒投饵任务
            GuideCatchx.catchXGuideTaskRoute(mContent, 2, lin_start,
                    FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4 ? "anim/gesture_task_route_cast.json" : "anim/gesture_task_route_cast_two_postion.json", new GuideClickNextListener() {
                        @Override
                        public void onNextClick(Controller controller) {
                            GuideCatchx.catchXGuideTaskIng(mContent, 2, "anim/gesture_task_route_cast_1.json", new GuideClickNextListener() {
                                @Override
                                public void onNextClick(Controller controller) {
                                    // Demonstrates casting by setting castflag entries and posting
                                    // 606 so the slot icons light. Four-nest mode lights slots 0
                                    // and 1, then 2; two-nest mode lights slot 0, then 1.
                                    List<Integer> list = new ArrayList<>();
                                    if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4) {
                                        list.add(0);
                                        list.add(1);
                                        Define.castflag[0] = true;
                                        Define.castflag[1] = true;
                                    } else {
                                        list.add(0);
                                        Define.castflag[0] = true;
                                    }
                                    Define.SendMainHanderMsg(606, 0, 0, list);

                                    GuideCatchx.catchXGuideTaskIng(mContent, 2,
                                            FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4 ? "anim/gesture_task_route_cast_2.json" :
                                                    "anim/gesture_task_route_cast_2_two_postion.json", new GuideClickNextListener() {
                                                @Override
                                                public void onNextClick(Controller controller) {
                                                    List<Integer> list = new ArrayList<>();
                                                    if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4) {
                                                        list.add(2);
                                                        Define.castflag[2] = true;
                                                    } else {
                                                        list.add(1);
                                                        Define.castflag[1] = true;
                                                    }
                                                    Define.SendMainHanderMsg(606, 0, 0, list);
                                                    GuideCatchx.catchXGuideTaskIng(mContent, 2, "anim/gesture_task_route_cast_3.json", new GuideClickNextListener() {
                                                        @Override
                                                        public void onNextClick(Controller controller) {
                                                            // At the end of the route guide the map layers come
                                                            // back and mapinited is set again.
                                                            mapFragment.showHomeLayer(true);
                                                            mapFragment.showUavLayer(true);
                                                            mapFragment.mapinited = true;
                                                            GuideCatchx.catchXGuideLogLook(mContent, 2, btnLog, new GuideClickNextListener() {
                                                                @Override
                                                                public void onNextClick(Controller controller) {
                                                                    GuideCatchx.catchXGuideFinish(mContent, 2);
                                                                    rl_bg_alpha.setVisibility(View.GONE);
                                                                }

                                                                @Override
                                                                public void onSkipClick(Controller controller) {

                                                                }
                                                            });
                                                            // The demonstration flags are cleared again so the
                                                            // real slot state is not left showing the guide's
                                                            // casts.
                                                            resetNestHook();
                                                            if (Define.getIns().missins != null) {
                                                                Define.getIns().missins.delALLPointSpace();
                                                            }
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
        } else if (msg.getContent().equals("mulpMissTask")) {
            // Multipoint route guide, shorter than the cast one because no slot icons change.
            GuideCatchx.catchXGuideTaskRoute(mContent, 3, lin_start, "anim/gesture_task_route_mulp.json", new GuideClickNextListener() {
                @Override
                public void onNextClick(Controller controller) {
                    GuideCatchx.catchXGuideTaskIng(mContent, 3, "anim/gesture_task_route_mulp_start.json", new GuideClickNextListener() {
                        @Override
                        public void onNextClick(Controller controller) {
                            mapFragment.showHomeLayer(true);
                            mapFragment.showUavLayer(true);
                            mapFragment.mapinited = true;
                            GuideCatchx.catchXGuideLogLook(mContent, 3, btnLog, new GuideClickNextListener() {
                                @Override
                                public void onNextClick(Controller controller) {
                                    GuideCatchx.catchXGuideFinish(mContent, 3);
                                    rl_bg_alpha.setVisibility(View.GONE);
                                    mapFragment.mapinited = true;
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
                }

                @Override
                public void onSkipClick(Controller controller) {

                }
            });
        } else if (msg.getContent().equals("regionMissTask")) {
            // Region route guide, the same steps as the multipoint one with type 4 and its own
            // animations.
            GuideCatchx.catchXGuideTaskRoute(mContent, 4, lin_start, "anim/gesture_task_route_region.json", new GuideClickNextListener() {
                @Override
                public void onNextClick(Controller controller) {
                    GuideCatchx.catchXGuideTaskIng(mContent, 4, "anim/gesture_task_route_region_start.json", new GuideClickNextListener() {
                        @Override
                        public void onNextClick(Controller controller) {
                            mapFragment.showHomeLayer(true);
                            mapFragment.showUavLayer(true);
                            mapFragment.mapinited = true;
                            GuideCatchx.catchXGuideLogLook(mContent, 4, btnLog, new GuideClickNextListener() {
                                @Override
                                public void onNextClick(Controller controller) {
                                    GuideCatchx.catchXGuideFinish(mContent, 4);
                                    rl_bg_alpha.setVisibility(View.GONE);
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
                }

                @Override
                public void onSkipClick(Controller controller) {

                }
            });
        }
    }
}
