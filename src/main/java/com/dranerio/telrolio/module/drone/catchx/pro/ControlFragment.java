/*
 * Runs the boat control panel: it turns link reports into screen state, lets the user pick, start,
 * pause, resume and recall a task, set a home point, and overlay stored sonar depth maps. Link
 * data arrives as coded messages in mHandler, whose cases update views and the shared globals in
 * Define. User actions send codes such as 116, 300, 500 and 502 through Define.SendMainHanderMsg,
 * and those codes also have cases in mHandler. The active task lives in Define.getIns().missins:
 * the selection dialogs create it, changing a selector releases it, and onDestroyView drops it.
 * Button enablement is set in showView, the missionStatus observer and several handler cases, so
 * changing one usually means checking the others.
 */
package com.dranerio.telrolio.module.drone.catchx.pro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.IxbeNex.enums.MAV_CMD;
import com.airbnb.lottie.LottieAnimationView;
import com.app.hubert.guide.core.Controller;
import com.rentevex.fishing.detector.external.FishingDetectorGpsData;
import com.blankj.utilcode.util.ToastUtils;
import com.valdaRio.ardupilotmega.msg_ekf_status_report;
import com.valdaRio.common.msg_sys_status;
import com.brinoro.Define;
import com.brinoro.ack.AckState;
import com.brinoro.ack.IMavlinkAck;
import com.brinoro.connect.MavlinkTcpSocket;
import com.brinoro.enumState.WORKSTAT;
import com.brinoro.enumState.WORKTYPE;
import com.brinoro.mission.catchxpro.CastProMiss;
import com.brinoro.mission.catchxpro.FreeProMiss;
import com.brinoro.mission.catchxpro.MulPProMiss;
import com.brinoro.mission.catchxpro.RegionProMiss;
import com.brinoro.mission.catchxpro.TerrainMission;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.telrolio.core.ui.BaseHardwareFragment;
import com.telrolio.core.ui.DataBindingConfig;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.FragmentCatchxProControlBinding;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.module.drone.FlyConfig;
import com.dranerio.telrolio.module.drone.bean.MsgToSend;
import com.dranerio.telrolio.module.drone.bean.PositionBean;
import com.dranerio.telrolio.module.drone.catchx.dialog.RunCatchxDlg;
import com.dranerio.telrolio.module.drone.catchx.event.GuideSkipEvent;
import com.dranerio.telrolio.module.drone.catchx.event.MapMoveEnd;
import com.dranerio.telrolio.module.drone.catchx.event.RemoveSonarViewEvent;
import com.dranerio.telrolio.module.drone.catchx.event.SonarModeEvent;
import com.dranerio.telrolio.module.drone.catchx.event.VersionEvent;
import com.dranerio.telrolio.module.drone.catchx.global.CatchXConst;
import com.dranerio.telrolio.module.drone.catchx.record.CatchXLogIndexActivity;
import com.dranerio.telrolio.module.drone.catchx.viewmodel.CatchXSharedViewModel;
import com.dranerio.telrolio.module.drone.catchx.viewmodel.ControlViewModel;
import com.dranerio.telrolio.module.drone.dao.DoubleDialogCilck;
import com.dranerio.telrolio.module.drone.dao.SlideToUnlock;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.SonarPoint;
import com.dranerio.telrolio.module.drone.db.room.DeviceDatabase;
import com.dranerio.telrolio.module.drone.db.room.SonarMapRecord;
import com.dranerio.telrolio.module.drone.db.room.SonarMapRecordDao;
import com.dranerio.telrolio.module.drone.guide.GuideCatchx;
import com.dranerio.telrolio.module.drone.guide.GuideClickNextListener;
import com.dranerio.telrolio.module.drone.sonarx.viewmodel.SonarXViewModel;
import com.dranerio.telrolio.module.drone.thread.CatchXLogThread;
import com.dranerio.telrolio.module.drone.thread.CommonThread;
import com.dranerio.telrolio.module.drone.thread.CountDownInter;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;
import com.dranerio.telrolio.module.drone.utils.HandlerSounds;
import com.dranerio.telrolio.module.drone.utils.SingleDialog;
import com.dranerio.telrolio.module.drone.utils.TTSUtils;
import com.dranerio.telrolio.module.drone.widgets.VerticalColorSeekBar;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.SpUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Also listens to its own task, sonar, light, point and contour check boxes and to the depth-map
 * colour seek bar. All of these feed the same shared view model and Define state as the link
 * handler.
 */
public class ControlFragment extends BaseHardwareFragment<FragmentCatchxProControlBinding> implements CompoundButton.OnCheckedChangeListener, VerticalColorSeekBar.OnStateChangeListener {


    private static final String TAG = "ControlFragment";
    /**
     * Initial colours for the 14 slots of the depth-map seek bar. querySonarMap later replaces
     * them with an array of the same length built from the record counts in view, so the slot
     * count here must stay in step with that array.
     */
    private static final int[] colorArray = new int[]{Color.BLUE,Color.BLUE, Color.BLUE,
            Color.BLUE, Color.BLUE, Color.BLUE, Color.RED, Color.BLUE, Color.RED, Color.BLUE, Color.RED, Color.BLUE, Color.RED, Color.RED};
    /**
     * True until the first connected report and again after each disconnect. The one-time connect
     * setup in case 102 runs only while it is true. The disconnect voice plays only when it was
     * false. clickQuit lets the user leave a running task only while it is true.
     */
    private boolean isPlaying = true;

    private Layer mMissionLayer;
    private CatchXSharedViewModel mSharedViewModel;

    /**
     * Draw mode picked in showDrawModeDialog: 1 for the fast layout, 2 for the accurate one. It is
     * passed into the TerrainMission constructor and posted in a SonarModeEvent when a terrain
     * task starts in case 501.
     */
    private int drawMode = 1;

    /**
     * Set by the first red EKF report, so the EKF prompt dialog appears at most once per fragment
     * instance.
     */
    private boolean ekf_show = false;

    private LottieAnimationView mLottieSetHome;

    /**
     * One progress dialog reused for every waypoint upload. Case 300 sizes it to the task's
     * waypoint count, case 310 moves it, and the failure, disconnect and start paths cancel it.
     */
    private ProgressDialog mUploadMissionDialog;

    /**
     * One animation instance shared by setHome, resetHome and the map observer. It moves the home
     * marker from 15 pixels above its place down to rest. After setHome configures it, it bounces
     * forever until cancelled.
     */
    private TranslateAnimation homeMarkerAnimation = new TranslateAnimation(0, 0, -15, 0);

    /**
     * Countdown thread for a red EKF reading. A non-null value means a countdown is running, so
     * case 112 starts at most one. A green or yellow reading stops it and clears the field.
     */
    private CommonThread commonThread = null;

    /**
     * Becomes true once the EKF warning voice has played. Later red readings then count 60 seconds
     * instead of 10 before warning again.
     */
    private boolean isekfVideo = false;

    private Timer timerLoading;

    private TextView tipTextView;

    public static ControlFragment newInstance() {
        return new ControlFragment();
    }

    /**
     * Keeps case 700 from starting the return voice again while it is still playing. The
     * playback-complete callback clears it.
     */
    private volatile boolean isover = false;
    private ControlViewModel mViewModel;
    /**
     * Copy of Define.mavlinkTcpSocket taken in initView and used for home, parameter and waypoint
     * requests. onDestroyView stops the socket and clears both references.
     */
    private MavlinkTcpSocket mavlinkTcpSocket;

    /**
     * Room DAO for depth-map records, set in initDb. The relief observer, the seek bar and the
     * map-move event read through it.
     */
    private SonarMapRecordDao mSonarMapRecordDao;


    /**
     * CatchXSharedViewModel and SonarXViewModel are activity-scoped, so other fragments of the
     * same activity see the status flags set here. ControlViewModel is scoped to this fragment
     * alone.
     */
    @Override
    protected void initViewModel() {
        mSharedViewModel = getActivityScopeViewModel(CatchXSharedViewModel.class);
        mViewModel = getFragmentScopeViewModel(ControlViewModel.class);
        mSonarViewModel = getActivityScopeViewModel(SonarXViewModel.class);
    }

    /**
     * Binds the fragment's view model and a new ClickProxy into the layout under its two binding
     * variables. The layout's click attributes reach the ClickProxy methods through that binding.
     */
    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_catchx_pro_control, 2, mViewModel)
                .addBindingParam(1, new ClickProxy());
    }

    private SonarXViewModel mSonarViewModel;

    private SimpleDateFormat gpsDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINESE);

    /**
     * Stored sonar points of types "1" and "2", loaded once in initDb. Case 113 passes this list
     * to the task's createManualSonarPoint together with each new manual point.
     */
    private List<SonarPoint> sonarPointList;


    /**
     * Ids of the depth-map layers added by showSonarMapRecord. New ids are appended on every load
     * and are only cleared when a query returns no records, so the list can grow while records
     * keep being found.
     */
    private List<Integer> sonarIntegerList = new ArrayList<>();

    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 120;
            if (Define.uavConnected) {
                Define.SendMainHanderMsg(120, 0, 0);
            }
            mHandler.sendMessage(message);
        }
    };

    /**
     * EventBus registration comes first, so guide and map events posted while the views are built
     * are delivered. initDb runs before initObserver so the DAO read by the reliefStatus observer
     * exists before LiveData hands it a value.
     */
    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        initView();

        initDb();

        initObserver();


    }

    /**
     * Wires the check boxes and the seek bar, prepares the guide animation and the upload dialog,
     * and draws the disconnected layout with showView(0). Only then does it register mHandler as
     * Define's UI handler and take the shared socket.
     */
    private void initView() {
        mBinding.cbManualCast.setOnCheckedChangeListener(this);
        mBinding.cbMission.setOnCheckedChangeListener(this);
        mBinding.cbSonar.setOnCheckedChangeListener(this);
        mBinding.cbSwitchSonar.setOnCheckedChangeListener(this);
        // The listener is attached before this setChecked call. A stored value of true therefore
        // fires onCheckedChanged, which pushes the sonar-window state into the shared view model
        // at startup.
        mBinding.cbSwitchSonar.setChecked(TelrolioApp.pref.getSonarSwitch());
        mBinding.cbSwitchlight.setOnCheckedChangeListener(this);
        mBinding.cbPoint.setOnCheckedChangeListener(this);
        mBinding.contour.setOnCheckedChangeListener(this);

        //色标的颜色
        mBinding.sonarColorSeekBar.setProgress(100.0f);
        mBinding.sonarColorSeekBar.setColor(colorArray);
        // The seek bar reports month changes through onStopTrackingTouch. OnStateChangeListener is
        // also attached but does nothing.
        mBinding.sonarColorSeekBar.setOnStateChangeListener(this);

        //默认显示点
        FlyConfig.setBtnEnable(mBinding.cbPoint, true);

        initLottie();


        initMissionDialog();


        //动态设置控制面板的显示
        showView(0);

        // From here Define.getIns().uihandler is the same handler as mHandler. onDestroyView
        // empties both queues.
        Define.getIns().uihandler = mHandler;
        mavlinkTcpSocket = Define.mavlinkTcpSocket;


    }

    //初始化上传任务的时候的对话框
    private void initMissionDialog() {
        mUploadMissionDialog = new ProgressDialog(mContext);
        mUploadMissionDialog.setTitle(null);                                                                //设置对话框标题
        mUploadMissionDialog.setIcon(null);                                                                 //设置对话框图标
        mUploadMissionDialog.setMessage(getResources().getString(R.string.catchx_task_uploading));            //设置对话框显示的内容
        mUploadMissionDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);               //设置以水平进度条方式显示

        mUploadMissionDialog.setCancelable(true);                                                           //设置进度条是否可以撤销
        mUploadMissionDialog.setCanceledOnTouchOutside(false);
        mUploadMissionDialog.setProgressDrawable(getResources().getDrawable(R.drawable.load_msg_progress));
        mUploadMissionDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.catchx_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mUploadMissionDialog.dismiss();
            }
        });
    }

    private void initDb() {
        mSonarMapRecordDao = DeviceDatabase.getInstance(mActivity).sonarMapRecordDao();
        // Reads the stored points once at startup. The list is later handed to the task for each
        // manual point recorded in case 113.
        sonarPointList = TelrolioDBManager.getInstance().getAllSoanrPointByType(new String[]{"1", "2"});
    }

    /**
     * One listener serves both guide animations, and the tag set before each play chooses the next
     * step. Tag "1", set by guiderSetHome, posts the "setHome" event. Tag "2", set by that event's
     * handler, posts the route guide that matches the active task type. The animation and overlay
     * are hidden before posting so the next guide step starts from a clear screen.
     */
    private void initLottie() {
        mLottieSetHome = mBinding.lottieTaskSetHome;
        mLottieSetHome.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                String tag = (String) mLottieSetHome.getTag();
                mLottieSetHome.setVisibility(View.GONE);
                mBinding.rlBgAlpha.setVisibility(View.GONE);
                if (tag.equals("1")) {
                    EventBus.getDefault().post(new MsgToSend("setHome"));
                } else if (tag.equals("2")) {
                    // FreeProMiss and TerrainMission match none of these branches, so for them the
                    // guide ends after the second home animation.
                    if (Define.getIns().missins instanceof CastProMiss) {
                        EventBus.getDefault().post(new MsgToSend("castMissTask"));
                    } else if (Define.getIns().missins instanceof MulPProMiss) {
                        EventBus.getDefault().post(new MsgToSend("mulpMissTask"));
                    } else if (Define.getIns().missins instanceof RegionProMiss) {
                        EventBus.getDefault().post(new MsgToSend("regionMissTask"));
                    }
                }
            }
        });
    }

    private void initObserver() {

        //地图切换时其他相关的动画或者信息要调整
        mSharedViewModel.mapStatus.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                // A map switch during a home pick abandons the pick. The pick marker and its
                // animation are cleared, and code 115 is sent, whose handler case resets the
                // shared home state and the home button.
                if (Define.getIns().uavCatchx.isSelectHomeing) {
                    if (homeMarkerAnimation != null) {
                        homeMarkerAnimation.cancel();
                        mBinding.mappointtarget.setVisibility(View.INVISIBLE);
                        mBinding.imageHomeMarker.clearAnimation();
                        mBinding.imageHomeMarker.invalidate();
                        mBinding.imageHomeMarker.setVisibility(View.INVISIBLE);
                    }
                    Define.SendMainHanderMsg(115, 0, 0);
                }
            }
        });

        mSharedViewModel.reliefStatus.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // When relief is turned on, querySonarMap first recolours the seek bar by month.
                // Then the records for the seek bar's month are loaded over the visible area. The
                // depth scale stays visible only if that query found records.
                if (aBoolean) {
                    querySonarMap();
                    List<SonarMapRecord> sonarMapRecords = getSonarMapRecord(mBinding.sonarColorSeekBar.getMonth());
                    if (sonarMapRecords != null && sonarMapRecords.size() > 0) {
                        mBinding.scaleLayout.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.scaleLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Turning relief off removes every layer id collected so far and hides the
                    // scale. The id list itself is kept.
                    mSharedViewModel.fishingRecordManager.getValue().removeMapLayers(sonarIntegerList);
                    mBinding.scaleLayout.setVisibility(View.GONE);
                }
            }
        });


        mSharedViewModel.showPoint.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    mBinding.pointManager.setVisibility(View.VISIBLE);
                } else {
                    mBinding.pointManager.setVisibility(View.INVISIBLE);
                }
            }
        });


        // While circle mode is on, manual cast is locked. When it goes off with the boat
        // connected, manual cast is re-enabled, the home button is reset and disabled, and the
        // home and boat markers are shown again. When disconnected, manual cast stays locked.
        mSharedViewModel.circleStatus.observe(this, aBoolean -> {
            if (aBoolean) {
                FlyConfig.setBtnEnable(mBinding.cbManualCast, false);
            } else {
                if (Define.uavConnected) {
                    FlyConfig.setBtnEnable(mBinding.cbManualCast, true);

                    mBinding.btnSethome.setBackground(getResources().getDrawable(R.mipmap.img_ship_menu_right_home_normal));
                    FlyConfig.setBtnEnable(mBinding.btnSethome, false);

                    mSharedViewModel.setHomeStatus(true);
                    mSharedViewModel.setUavStatus(true);
                } else {
                    FlyConfig.setBtnEnable(mBinding.cbManualCast, false);
                }
            }
        });

        // During a home pick the mark-point button is disabled and shows its disabled image. It
        // returns to normal when the pick ends.
        mSharedViewModel.changeHomeStatus.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    mBinding.cbMarkPoint.setBackground(getResources().getDrawable(R.mipmap.ic_catchx_mark_point_enable));
                    mBinding.cbMarkPoint.setEnabled(false);
                } else {
                    mBinding.cbMarkPoint.setBackground(getResources().getDrawable(R.mipmap.ic_catchx_mark_point));
                    mBinding.cbMarkPoint.setEnabled(true);
                }
            }
        });

        // The values set in this file are 1 (ready), 2 (a task started in case 501) and 3 (a step
        // finished in case 401). Any other value leaves the panel unchanged.
        mSharedViewModel.missionStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                switch (integer) {
                    case 1:
                        FlyConfig.setBtnEnable(mBinding.contour, true);
                        mBinding.tvQuit.getBackground().setAlpha(255);
                        mBinding.pointManager.setAlpha(1.0f);
                        mBinding.pointManager.setEnabled(true);
                        break;
                    case 2:
                    case 3:
                        mBinding.tvQuit.getBackground().setAlpha(100);
                        // Unchecking contour re-enters onCheckedChanged, which clears the relief
                        // status and hides the colour seek bar before the contour button is
                        // locked.
                        mBinding.contour.setChecked(false);

                        FlyConfig.setBtnEnable(mBinding.contour, false);
                        mBinding.pointManager.setEnabled(false);
                        mBinding.pointManager.setAlpha(0.5f);
                        break;
                }

            }
        });


    }


    /**
     * Also runs for setChecked calls made in code. Cases that check or uncheck other boxes here,
     * such as cb_sonar clearing cb_mission, therefore re-enter this method.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_manualCast: {
                if (Define.uavConnected) {
                    // The manual-cast dialog opens only when the boat is connected and the box has
                    // just been checked; unchecking does nothing here.
                    if (mBinding.cbManualCast.isChecked()) {
                        SimpleDialog.showDialogShipManualCast(mContext, mBinding.cbManualCast);
                    }
                }
            }
            break;
            //手动作业
            case R.id.cb_mission: {
                // Any home pick is abandoned, and an existing task is released and dropped before
                // the new state is applied, so the single missins slot never holds a stale task
                // after the selector changes.
                Define.getIns().uavCatchx.isSelectHomeing = false;
                mSharedViewModel.setChangeHomeStatus(false);
                if (Define.getIns().missins != null) {
                    Define.getIns().missins.release();
                    Define.getIns().missins = null;
                    FlyConfig.setBtnEnable(mBinding.btnSetting, true);
                    mSharedViewModel.setCircleStatus(false);
                    resetHome();

                }
                // Checking opens the task-type dialog, whose choice creates the task. Unchecking
                // restores both selectors and disables the home button.
                if (isChecked) {
                    //显示具体的任务项
                    showTaskSelectDialog();
                } else {
                    FlyConfig.setBtnEnable(mBinding.cbMission, true);
                    FlyConfig.setBtnEnable(mBinding.cbSonar, true);
                    FlyConfig.setBtnEnable(mBinding.btnSethome, false);
                    mSharedViewModel.setCircleStatus(false);
                }


            }
            break;
            //是否显示发现的鱼
            case R.id.cb_point: {
                // Ignored until the map has initialised. Afterwards the task, if any, hides or
                // shows its found points, and the shared flag drives the point-manager visibility
                // through its observer.
                if (mSharedViewModel.mapInit.getValue()) {
                    if (Define.getIns().missins != null) {
                        Define.getIns().missins.hidePoint(getActivity(), isChecked);
                    }

                    mSharedViewModel.setShowPoint(isChecked);
                }
            }
            break;
            //声纳作业
            case R.id.cb_sonar: {
                // Checking sonar first unchecks cb_mission, which re-enters this method and
                // releases a manual task. The mode dialog then opens, and the task chosen there is
                // created later. The release at the end of this case runs before that choice, so
                // it only drops a task that already existed.
                if (isChecked) {
                    mBinding.cbMission.setChecked(false);
                    //显示具体的声纳模式项
                    showMissionSelectDialog();
                } else {
                    // Unchecking closes the mode dialog if it is still open and restores the stop,
                    // task, sonar and log buttons.
                    if ((mMissionLayer != null) && (mMissionLayer.isShow())) {
                        mMissionLayer.dismiss();
                    }
                    FlyConfig.setBtnEnable(mBinding.btnStop, true);
                    FlyConfig.setBtnEnable(mBinding.cbMission, true);
                    FlyConfig.setBtnEnable(mBinding.cbSonar, true);
                    FlyConfig.setBtnEnable(mBinding.btnLog, true);
                    resetHome();
                }

                if (Define.getIns().missins != null) {
                    Define.getIns().missins.release();
                    Define.getIns().missins = null;
                    FlyConfig.setBtnEnable(mBinding.btnSetting, true);
                    mSharedViewModel.setCircleStatus(false);
                    FlyConfig.setBtnEnable(mBinding.btnSethome, false);
                }
            }
            break;
            //是否显示声纳窗口
            case R.id.cb_switchSonar: {
                // The choice is shared with the other fragments through the view model and stored
                // in preferences, which initView reads back on the next start.
                mSharedViewModel.setSonarWindowStatus(isChecked);
                TelrolioApp.pref.setSonarSwitch(isChecked);
            }
            break;
            //打开或者关闭灯
            case R.id.cb_switchlight: {
                // Sent only while connected: the same command goes out with 1.0 as its second
                // parameter to switch the light on and 0.0 to switch it off.
                if (Define.uavConnected) {
                    if (isChecked) {
                        Define.SendCommand(181, 5.0f, 1.0f, 0, 0, null);
                    } else {
                        Define.SendCommand(181, 5.0f, 0.0f, 0, 0, null);
                    }
                }
            }
            break;
            case R.id.contour: {
                // The relief flag drives the reliefStatus observer, which loads or removes depth
                // layers. This case only shows or hides the colour seek bar and swaps the button
                // image.
                mSharedViewModel.setReliefStatus(isChecked);
                if (isChecked) {
                    mBinding.sonarColorSeekBar.setVisibility(View.VISIBLE);
                    mBinding.contour.setBackground(getResources().getDrawable(R.mipmap.img_ship_menu_right_sonar_press));
                } else {
                    mBinding.sonarColorSeekBar.setVisibility(View.GONE);
                    mBinding.contour.setBackground(getResources().getDrawable(R.mipmap.img_ship_menu_right_sonar_normal));
                }
            }
            break;
            default:
                break;
        }

    }


    /**
     * Month 0 loads records from every month, and 1 to 12 load that month only. getSonarMapRecord
     * draws the result itself, so the returned list is not needed here.
     */
    @Override
    public void onStopTrackingTouch(View view, int month) {
        //是否选择了等深线
        if (!mBinding.contour.isChecked()) {
            return;
        }
        //根据时间查询数据库
        getSonarMapRecord(month);


    }

    @Override
    public void OnStateChangeListener(View view, float progress) {

    }


    /**
     * Retry budget for a waypoint upload. Case 300 sets it to 4, and each failed result in case
     * 311 decrements it before retrying. A failing upload is therefore rewritten three times (4→3,
     * 3→2, 2→1) and abandoned when it reaches 0.
     */
    private int uploadcount = 0;
    /**
     * Counts one-second-delayed confirmations of a low battery reading. Any report above the
     * threshold resets it to 0.
     */
    private int lowVoltage_count = 0;
    /**
     * Mode passed to the previous showView call, starting at -1. Case 6 of showView reads it to
     * tell whether the boat was returning just before it stopped.
     */
    private int lastCatchxState = -1;

    /**
     * Allows the automatic low-battery return. It is cleared when that return fires, so it
     * triggers once per task, and case 501 sets it again when the next task starts.
     */
    private boolean lowRtl = true;

    //根据连接层发来的消息刷新界面
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The link's thread can still send a report while onDestroyView empties the queue;
            // it is dropped once the view is gone.
            if (getView() == null) {
                // Returning true ends dispatch for the dropped message. The normal path returns
                // false, which lets the plain Handler's own empty handleMessage run after the
                // callback.
                return true;
            }
            switch (msg.what) {
                //连接状态及当前模式
                case 102:

                    Log.d(TAG, "msg1-->" + msg.arg1 + "msg2-->" + msg.arg2);
                    // An arg1 of 1 takes the connected path, and any other value is handled as a
                    // disconnect. arg2 carries the vehicle mode, which the inner switch maps to
                    // the auto, manual, return, stop and hold texts.
                    if (msg.arg1 == 1) {
                        // While a task is running or a step has completed, settings stay locked on
                        // every connected report.
                        if ((Define.getIns().workstat == WORKSTAT.WORK_ING) || (Define.getIns().workstat == WORKSTAT.WORK_STEP_COMPLETE)) {
                            FlyConfig.setBtnEnable(mBinding.btnSetting, false);
                        }
                        // Runs only on the first connected report after startup or a disconnect,
                        // because isPlaying is cleared at once. It shows the settings guide the
                        // first time ever, clears any home pick, asks the boat for its home unless
                        // a task is running, refreshes the circle state, draws the connected
                        // layout, plays the connect voice and requests the firmware version.
                        if (isPlaying) {
                            isPlaying = false;
                            isGPS = true;
                            FlyConfig.setBtnEnable(mBinding.btnSethome, false);
                            // Guide flag 1 at 0 means the settings guide has never run. It is set
                            // to 1 here, and the "HomePage" event later sets it to 2.
                            if (GuideCatchx.getGuideFlag(1) == 0) {
                                GuideCatchx.setGuideFlag(1, 1);
                                GuideCatchx.catchXGuideSetting(mActivity, mBinding.btnSetting,
                                        new GuideClickNextListener() {
                                            @Override
                                            public void onNextClick(Controller controller) {
                                                mBinding.btnSetting.performClick();
                                                EventBus.getDefault().post(new MsgToSend("other"));
                                            }

                                            @Override
                                            public void onSkipClick(Controller controller) {

                                            }
                                        });
                            }

                            resetHome();
                            Define.getIns().uavCatchx.isSelectHomeing = false;
                            mSharedViewModel.setChangeHomeStatus(false);


                            if (Define.getIns().workstat != WORKSTAT.WORK_ING) {
                                // The pending ack timer is stopped and dropped when the answer
                                // arrives. Otherwise the NNORMAL check in startMission, toStop and
                                // toReturn would keep finding it and refuse new commands.
                                mavlinkTcpSocket.getHome(new IMavlinkAck() {
                                    @Override
                                    public void ackReturn(boolean sucess) {
                                        if (mavlinkTcpSocket != null && mavlinkTcpSocket.timerMavlink != null) {
                                            mavlinkTcpSocket.timerMavlink.stop();
                                            mavlinkTcpSocket.timerMavlink = null;
                                        }
                                        if (!sucess) {
                                            // The ack can arrive on any thread, so the Dialog is
                                            // created on this fragment's handler thread.
                                            mHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The failure dialog is built only while the
                                                    // fragment is resumed. An answer that arrives after
                                                    // leaving the screen shows nothing.
                                                    if (isResumed()) {
                                                        Dialog dialog = new Dialog(mContext);
                                                        SimpleDialog.NoticeCommonDialog("Reminder", "Failed to obtain the Home point, please reset the Home Point.", dialog, new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                dialog.dismiss();
                                                            }

                                                        });

                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                            }

                            // Re-sends the current circle value, so its observer re-applies the
                            // manual-cast and home button states for the new connection.
                            if (mSharedViewModel.circleStatus != null && mSharedViewModel.circleStatus.getValue()) {
                                mSharedViewModel.setCircleStatus(true);
                            } else {
                                mSharedViewModel.setCircleStatus(false);
                            }


                            showView(1);

                            // startDraw is set only after the connect voice has finished. Until
                            // then the boat's status and route are not drawn.
                            TTSUtils.getInstance(mActivity).playVoice("ct_connect", new HandlerSounds() {
                                @Override
                                public void returnComplete(MediaPlayer mMediaPlayer, String path) {
                                    //开始绘制工作状态的卫星和航线
                                    Define.getIns().uavCatchx.startDraw = true;
                                }
                            });

                            mavlinkTcpSocket.getUavVersion();

                        }

                        // Evaluated on every connected report, not just the first. The shown mode
                        // text therefore follows each report, and startMission compares against
                        // this text to learn whether the boat is in auto mode.
                        switch (msg.arg2) {
                            //自动
                            case 10:
                                showView(3);
                                mBinding.tvShipState.setText(getResources().getString(R.string.catchx_connection_success_mode_auto));
                                break;
                            //手动
                            case 0:
                                // Manual mode stops sonar drawing and recording, and schedules
                                // removal of the drawn fish, before the manual layout is shown.
                                stopDrawFish();
                                showView(4);
                                mBinding.tvShipState.setText(getResources().getString(R.string.catchx_connection_success_mode_manual));
                                break;
                            //返航
                            case 11:
                                //停止记录声纳
                                stopDrawFish();
                                mBinding.tvShipState.setText(getResources().getString(R.string.catchx_connection_success_mode_rtl));
                                showView(5);
                                break;

                            //停止
                            case 5:
                                mBinding.tvShipState.setText(getResources().getString(R.string.catchx_connection_success_mode_stop));
                                showView(6);
                                break;
                            // Any other mode only shows the hold text and leaves the layout and
                            // lastCatchxState unchanged.
                            default:
                                mBinding.tvShipState.setText(getResources().getString(R.string.catchx_connection_success_mode_hold));
                                break;
                        }


                    } else {
                        //第一次连接不用播放该提示语言
                        if (!isPlaying) {
                            TTSUtils.getInstance(mActivity).playVoice("ct_disconnect", null);
                        }
                        isPlaying = true;
                        showView(0);


                        mBinding.ekfInfo.setVisibility(View.GONE);
                        mBinding.cbSonar.setEnabled(true);
                        mBinding.cbSwitchlight.setEnabled(true);
                        mBinding.tvShipState.setText(getResources().getString(R.string.catchx_connection_fail));
                        Define.uavConnected = false;
                        FlyConfig.setBtnEnable(mBinding.btnSetting, false);
                        FlyConfig.setBtnEnable(mBinding.btnSethome, false);
                        Define.SendMainHanderMsg(500, 0, 0);

                        // An upload cut off by the disconnect is cancelled and reported. Code 111
                        // with arg1 1 then re-enables the start button and disables the home
                        // button.
                        if (mUploadMissionDialog.isShowing()) {
                            mUploadMissionDialog.cancel();
                            ToastUtils.showShort("Upload failed");
                            Define.SendMainHanderMsg(111, 1, 0);
                        }

                        mavlinkTcpSocket.timerMavlink = null;

                    }
                    break;
                //电池信息
                case 105:

                    // voltage_battery follows MAVLink SYS_STATUS and is in millivolts, which is
                    // why every comparison below divides it by 1000.
                    msg_sys_status status = (msg_sys_status) msg.obj;

                    byte vol = status.battery_remaining;

                    int voltage = status.voltage_battery;


                    // Each low report schedules a check one second later on the main thread that
                    // compares this report's voltage against the threshold read at that moment.
                    // The fourth confirmation pushes the count past 3 and starts a return.
                    // Example: threshold 10.5, reports of 10.3 V give counts 1, 2, 3, 4, and the
                    // return fires on 4. A report above the threshold resets the count, but checks
                    // already scheduled still add to it.
                    if (lowRtl) {
                        if (voltage / 1000f <= TelrolioApp.pref.getCatchX_low_voltage_electricity()) {
                            Flowable.timer(1, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            if (voltage / 1000f <= TelrolioApp.pref.getCatchX_low_voltage_electricity()) {
                                                lowVoltage_count++;
                                            }
                                            if (lowVoltage_count > 3 && lowRtl) {
                                                lowRtl = false;
                                                Define.havedlg = 0;
                                                // Clears any open single dialog and the
                                                // Define.havedlg marker before the return, so a
                                                // prompt left on screen cannot block it.
                                                SingleDialog.disDialog();
                                                underMissionRtl(false);
                                                TTSUtils.getInstance(mActivity).playVoice("ct_low_battery", new HandlerSounds() {
                                                    @Override
                                                    public void returnComplete(MediaPlayer mp, String path) {

                                                    }
                                                });
                                            }
                                        }
                                    });
                        } else {
                            lowVoltage_count = 0;
                        }
                    }


                    // Example: 11300 prints "11.30V". Zero or negative readings print "0.00V".
                    mBinding.tvBatteryPercent.setText(String.format(Locale.ENGLISH, "%.2fV", voltage > 0 ? voltage / 1000.0f : 0));

                    Drawable wraDrawable = null;
                    // Icon bands: above 11.5 V level 5, above 11.1 up to 11.5 level 4, above 10.9
                    // up to 11.1 level 3, and 10.9 or less level 2. The bands cover every value,
                    // so a drawable is always set. For example, 11.3 V shows level 4.
                    if (voltage / 1000f > 11.5) {
                        wraDrawable = getResources().getDrawable(R.mipmap.img_top_ship_battery_5);
                    } else if (voltage / 1000f > 11.1 && voltage / 1000f <= 11.5) {
                        wraDrawable = getResources().getDrawable(R.mipmap.img_top_ship_battery_4);
                    } else if (voltage / 1000f > 10.9 && voltage / 1000f <= 11.1) {
                        wraDrawable = getResources().getDrawable(R.mipmap.img_top_ship_battery_3);
                    } else if (voltage / 1000f <= 10.9) {
                        wraDrawable = getResources().getDrawable(R.mipmap.img_top_ship_battery_2);
                    }
                    wraDrawable.setBounds(0, 0, wraDrawable.getMinimumWidth(), wraDrawable.getMinimumHeight());
                    mBinding.tvBatteryPercent.setCompoundDrawables(wraDrawable, null, null, null);
                    break;
                //卫星数和速度
                case 104:
                    int satellites = msg.arg1;
                    int speed = msg.arg2;

                    mBinding.tvSatellite.setText(String.valueOf(satellites));
                    // arg2 is the speed in hundredths of a metre per second: 250 shows "2.50m/s".
                    // Zero or less shows "0.00m/s".
                    mBinding.shipspeed.setText(String.format(Locale.ENGLISH, "%.2fm/s", speed > 0 ? speed / 100.0f : 0));
                    // With no satellites the GPS-lost layout is drawn and isGPS is armed. The next
                    // report with satellites redraws the connected layout once and disarms it, so
                    // showView(1) does not run on every report.
                    if (Integer.parseInt(String.valueOf(satellites)) < 1) {
                        showView(2);

                        isGPS = true;
                    } else {
                        if (isGPS) {
                            showView(1);

                        }
                        isGPS = false;
                    }
                    break;

                //船的位置更新
                case 106:

                    //地图初始化成功
                    if (mSharedViewModel.mapInit.getValue()) {
                        mSharedViewModel.setUavData(Define.getIns().uavCatchx);

                        DecimalFormat df = FlyConfig.getFormatNumber("0.00");
                        float distance = CommonUntil.getDistance(Define.getIns().uavCatchx.pos, Define.getIns().uavCatchx.getCatchXhome());

                        if (mBinding.distance != null) {
                            mBinding.distance.setText(df.format(distance) + "m");
                        }

                        // During a return started from the phone, coming within 3 m of home sends
                        // code 502 to reset the task state. The home button is re-enabled only
                        // when a task exists.
                        if ((distance < 3) && (Define.getIns().isPhoneRtl)) {
                            if (Define.getIns().missins != null) {
                                FlyConfig.setBtnEnable(mBinding.btnSethome, true);
                            }
                            Define.SendMainHanderMsg(502, 0, 0);
                        }

                        //绘制发现的鱼
                        if (mSonarViewModel.sonarDrawStatus.getValue()) {
                            double latitude = Define.getIns().uavCatchx.pos.getLatitude();
                            double longitude = Define.getIns().uavCatchx.pos.getLongitude();
                            long date = Define.getIns().uavCatchx.date;
                            gpsDateFormat.format(date);

                            // Comparing bit patterns skips fixes whose latitude or longitude is
                            // exactly +0.0, treated as no position yet. A value of -0.0 has
                            // different bits and is not skipped.
                            if (Double.doubleToLongBits(0) != Double.doubleToLongBits(longitude) && Double.doubleToLongBits(0) != Double.doubleToLongBits(latitude)) {
                                FishingDetectorGpsData fishingDetectorGpsData = new FishingDetectorGpsData();
                                fishingDetectorGpsData.setLatitude(latitude);
                                fishingDetectorGpsData.setLongitude(longitude);
                                fishingDetectorGpsData.setTimeMillis(date);
                                mSonarViewModel.setGpsData(fishingDetectorGpsData);
                            }
                        }
                        break;
                    }
                    break;
                //手动打点
                case 113:
                    // Manual points are recorded only for the region, multipoint and terrain
                    // tasks, at the boat's current position. A random UUID serves as the serial
                    // number.
                    if ((Define.getIns().missins instanceof RegionProMiss) || (Define.getIns().missins instanceof MulPProMiss) || (Define.getIns().missins instanceof TerrainMission)) {

                        //记录打点信息
                        SonarPoint sonarPoint = new SonarPoint();
                        sonarPoint.setSonar_lot(String.valueOf(Define.getIns().uavCatchx.pos.getLongitude()));
                        sonarPoint.setSonar_lat(String.valueOf(Define.getIns().uavCatchx.pos.getLatitude()));
                        sonarPoint.setSonar_version("-");
                        sonarPoint.setCustomerId(SpUtil.getCustomerId());
                        sonarPoint.setSerialNum(UUID.randomUUID().toString());
                        // The save time is seconds since the epoch, stored as text.
                        sonarPoint.setSonar_save_time(String.valueOf(System.currentTimeMillis() / 1000));
                        Define.getIns().missins.createManualSonarPoint(sonarPointList, sonarPoint);

                    }
                    break;
                case 115:
                    // Acts only when the map is ready and a socket exists. It shows the home and
                    // boat markers again and, if a home pick is open, closes it and resets the
                    // home button. The map observer and a failed SnedHome send this code.
                    if (mSharedViewModel.mapInit.getValue() && mavlinkTcpSocket != null) {
                        //修正标记状态
                        mSharedViewModel.setHomeStatus(true);
                        mSharedViewModel.setUavStatus(true);
                        if (Define.getIns().uavCatchx.isSelectHomeing) {
                            Define.getIns().uavCatchx.isSelectHomeing = false;
                            mSharedViewModel.setChangeHomeStatus(false);
                            resetHome();
                        }
                    }
                    break;

                case 111:
                    // arg1 3 only disables the home button. arg1 1 re-enables the start button
                    // through code 500 and disables home. Any other value disables start and
                    // enables home. The upload-failure paths send arg1 1.
                    if (msg.arg1 == 3) {
                        FlyConfig.setBtnEnable(mBinding.btnSethome, false);
                    } else if (msg.arg1 == 1) {

                        Define.SendMainHanderMsg(500, 1, 0);
                        FlyConfig.setBtnEnable(mBinding.btnSethome, false);
                    } else {

                        Define.SendMainHanderMsg(500, 0, 0);
                        FlyConfig.setBtnEnable(mBinding.btnSethome, true);
                    }
                    break;

                //EKF状态
                case 112:

                    msg_ekf_status_report ekf = (msg_ekf_status_report) msg.obj;
                    mBinding.ekfInfo.setVisibility(View.VISIBLE);
                    // compass_variance below 0.5 shows green and from 0.5 to 0.8 yellow, and both
                    // stop any running countdown. Above 0.8 shows red, but only outside compass
                    // calibration. During calibration, or for a NaN value, no branch runs and the
                    // icon keeps its previous colour.
                    if (ekf.compass_variance < 0.5) {
                        //normal
                        if (commonThread != null) {
                            commonThread.setStartSleep(false);
                            commonThread = null;
                        }
                        mBinding.ekfInfo.setImageResource(R.drawable.ekf_round_green);

                    } else if (ekf.compass_variance >= 0.5 && ekf.compass_variance <= 0.8) {
                        //warn
                        if (commonThread != null) {
                            commonThread.setStartSleep(false);
                            commonThread = null;
                        }
                        mBinding.ekfInfo.setImageResource(R.drawable.ekf_round_yellow);

                    } else if (ekf.compass_variance > 0.8 && !Define.getIns().uavCatchx.isCompassIng()) {
                        //EKF warn

                        ///开启线程，10秒依旧是错误的，进程播放
                        if (commonThread == null) {
                            commonThread = new CommonThread();
                            if (!isekfVideo) {
                                commonThread.setSumcountdown(10);
                            } else {
                                commonThread.setSumcountdown(60);
                            }

                            commonThread.setStartSleep(true);
                            commonThread.setCountDownInter(new CountDownInter() {
                                @Override
                                public void BckCountDown() {
                                    //不在校准中才播放提示
                                    if (!Define.getIns().uavCatchx.isCompassIng()) {
                                        if (!isekfVideo) {
                                            isekfVideo = true;
                                        }
                                        mHandler.post(() -> TTSUtils.getInstance(mActivity).playVoice("ct_ekf_warning", null));

                                        commonThread = null;
                                    }
                                }

                            });
                            commonThread.start();

                        }

                        if (!ekf_show) {
                            ekf_show = true;
                            // The prompt dialog is skipped when the stored EKF_CATCHX_PRO
                            // preference is set.
                            if (!TelrolioApp.pref.getCatchXEkfPrompt("EKF_CATCHX_PRO")) {
                                SimpleDialog.showEkfPromptDailg(mContext);
                            }
                        }


                        mBinding.ekfInfo.setImageResource(R.drawable.ekf_round_red);
                    }
                    break;
                //指令等待时的遮罩
                case 116:
                    // A dimming overlay that shows while a command awaits its ack. Senders pass
                    // arg1 1 before the command and 0 when the ack returns or fails.
                    if (msg.arg1 == 1) {
                        mBinding.rlBgAlpha.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.rlBgAlpha.setVisibility(View.GONE);
                    }
                    break;
                //移动地图到Home点
                case 117: {
                    // The camera update targets the current home at zoom 17, level and facing
                    // north. With no map yet, the same code is re-sent after 1000 ms, so the
                    // request waits for the map. Only arg1 0 actually moves the camera, also
                    // sending code 120.
                    CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                            .target(new LatLng(Define.getIns().uavCatchx.getCatchXhome().getLatitude(), Define.getIns().uavCatchx.getCatchXhome().getLongitude()))
                            .zoom(17.0)
                            .tilt(0.0)
                            .bearing(0.0)
                            .build());
                    if (mSharedViewModel.mapbox.getValue() != null) {
                        if (msg.arg1 == 0) {
                            Define.SendMainHanderMsg(120, 0, 0);
                            mSharedViewModel.mapbox.getValue().animateCamera(update);
                        }
                    } else {
                        //地图未就绪，稍后重试
                        Define.SendMainHanderMsg(117, 0, 0, null, 1000L);
                    }
                }
                break;
                case 118:
                    // Updates the tip text only when a tip view has been set.
                    if (tipTextView != null) {
                        tipTextView.setText(getResources().getString(R.string.catchx_current_location_info));
                    }
                    break;
                case 121:
                    ToastUtils.showShort("Weak signal. The center of the geo-fencing has been automatically set as the home point");
                    break;
                //开始上传航点
                case 300:
                    // Starts an upload. A dialog left open is cancelled and reopened with its
                    // maximum at the task's waypoint count. Then the mode command goes out,
                    // waypoint writing starts, and the retry budget is set to 4.
                    if (mUploadMissionDialog.isShowing()) {
                        mUploadMissionDialog.cancel();
                    }
                    mUploadMissionDialog.setMax(Define.getIns().missins.getwpsize());
                    mUploadMissionDialog.show();
                    mUploadMissionDialog.setProgress(1);
                    Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 5, 0, 0, null);
                    Define.mavlinkTcpSocket.startWirteWp();
                    uploadcount = 4;
                    break;
                //上传进度
                case 310:
                    mUploadMissionDialog.setProgress(msg.arg1);
                    break;
                //航点上传结果，失败时重试
                case 311:
                    // Ignored when no task exists. A task that can no longer run gets the failure
                    // toast, as does a result arriving after the budget is spent.
                    if (Define.getIns().missins != null) {
                        if (Define.getIns().missins.canrun()) {
                            // arg1 0 hands the uploaded task to runMiss. Any other value counts as
                            // a failed write and spends one unit of the retry budget.
                            if (msg.arg1 == 0) {
                                if (uploadcount < 10) {
                                    Define.getIns().missins.runMiss(mContext);
                                } else {
                                    if (mUploadMissionDialog.isShowing()) {
                                        mUploadMissionDialog.cancel();
                                    }
                                    ToastUtils.showShort(getResources().getString(R.string.task_upload_failed));
                                }
                            } else if (uploadcount < 10) {
                                // Example of the budget: after case 300 it is 4, and failures
                                // leave 3, 2 and 1, each retried after a one-second pause. The
                                // fourth failure reaches 0 and shows the failure toast.
                                if (--uploadcount > 0) {
                                    if (mUploadMissionDialog.isShowing()) {
                                        mUploadMissionDialog.cancel();
                                    }
                                    // After a one-second pause the dialog is reopened and the
                                    // waypoints are written again.
                                    mHandler.postDelayed(() -> {
                                        mUploadMissionDialog.setMax(Define.getIns().missins.getwpsize());
                                        mUploadMissionDialog.show();
                                        mUploadMissionDialog.setProgress(1);
                                        Define.mavlinkTcpSocket.startWirteWp();
                                    }, 1000);
                                } else {
                                    if (mUploadMissionDialog.isShowing()) {
                                        mUploadMissionDialog.cancel();
                                    }
                                    ToastUtils.showShort(getResources().getString(R.string.task_upload_failed));
                                }
                            } else {
                                if (mUploadMissionDialog.isShowing()) {
                                    mUploadMissionDialog.cancel();
                                }
                                ToastUtils.showShort(getResources().getString(R.string.task_upload_failed));
                            }
                        } else {
                            if (mUploadMissionDialog.isShowing()) {
                                mUploadMissionDialog.cancel();
                            }
                            ToastUtils.showShort(getResources().getString(R.string.task_upload_failed));
                        }
                    }
                    break;
                //任务完成
                case 400:
                    // The task is done: code 502 restores the ready state, and the completion
                    // voice plays.
                    ToastUtils.showShort(R.string.catchx_task_finish);
                    Define.SendMainHanderMsg(502, 0, 0);
                    TTSUtils.getInstance(mActivity).playVoice("ct_task_complete", null);
                    break;
                //任务阶段完成
                case 401:
                    // Only one stage is done. The state becomes WORK_STEP_COMPLETE with mission
                    // status 3, which dims the quit button and locks the point manager. Manual
                    // cast opens again.
                    ToastUtils.showShort(R.string.catchx_task_finish);
                    FlyConfig.setBtnEnable(mBinding.cbManualCast, true);
                    Define.getIns().workstat = WORKSTAT.WORK_STEP_COMPLETE;
                    mSharedViewModel.setMissionStatus(3);
                    TTSUtils.getInstance(mActivity).playVoice("ct_task_complete", null);
                    break;
                //开始按钮状态
                case 500: {
                    Drawable boatDrawable;
                    // arg1 0 disables the start button, shows the faded boat icon and lets the
                    // sonar mode settings change. Any other value enables start. For a terrain
                    // task it also locks the sonar mode settings, so they cannot change once the
                    // task is ready to start.
                    if (msg.arg1 == 0) {
                        boatDrawable = getResources().getDrawable(R.mipmap.img_ship_big_boat_1);
                        boatDrawable.setBounds(0, 0, boatDrawable.getMinimumWidth(), boatDrawable.getMinimumHeight());
                        mBinding.linStart.setEnabled(false);
                        mBinding.btnStart.setEnabled(false);
                        mSonarViewModel.setSonarModeSetting(true);
                    } else {
                        mBinding.linStart.setEnabled(true);
                        mBinding.btnStart.setEnabled(true);
                        boatDrawable = getResources().getDrawable(R.mipmap.img_ship_big_boat);
                        boatDrawable.setBounds(0, 0, boatDrawable.getMinimumWidth(), boatDrawable.getMinimumHeight());
                        if (Define.getIns().missins instanceof TerrainMission) {
                            mSonarViewModel.setSonarModeSetting(false);
                        }
                    }
                    mBinding.btnStart.setCompoundDrawables(null, boatDrawable, null, null);
                }
                break;
                //任务开始执行
                case 501:
                    // The task is running. Pause and phone-return flags are cleared, and the
                    // low-battery return is re-armed. The selectors, settings, log, reset and
                    // start controls are locked, the state becomes working (status 2), a log
                    // thread starts, and the upload dialog closes.
                    ToastUtils.showShort("The task is executed.");
                    lowRtl = true;
                    Define.getIns().isPhoneRtl = false;
                    Define.usestop = false;
                    mBinding.tvReset.setAlpha(0.5f);
                    mBinding.tvReset.setEnabled(false);
                    FlyConfig.setBtnEnable(mBinding.cbManualCast, false);
                    FlyConfig.setBtnEnable(mBinding.cbMission, false);
                    FlyConfig.setBtnEnable(mBinding.cbSonar, false);
                    FlyConfig.setBtnEnable(mBinding.btnStop, true);
                    mBinding.btnStop.setBackground(getResources().getDrawable(R.mipmap.img_ship_menu_right_stop_normal));
                    Define.getIns().missins.dismissDelete();
                    Define.getIns().workstat = WORKSTAT.WORK_ING;
                    mSharedViewModel.setMissionStatus(2);
                    Define.perseq = 0;
                    mBinding.cbSonar.setEnabled(false);
                    FlyConfig.setBtnEnable(mBinding.btnSethome, false);
                    // A new log thread starts with each task. Case 502 and onDestroyView stop it.
                    catchXLogThread = new CatchXLogThread(1);
                    catchXLogThread.setStartSleep(true);
                    catchXLogThread.start();
                    mBinding.linStart.setEnabled(false);
                    FlyConfig.setBtnEnable(mBinding.btnSetting, false);
                    FlyConfig.setBtnEnable(mBinding.btnLog, false);
                    Define.SendMainHanderMsg(500, 0, 0);
                    mUploadMissionDialog.cancel();
                    isUpload = false;
                    // Terrain tasks also start sonar recording and drawing. The fish layer is
                    // placed below the fence layer, and the chosen draw mode is posted to the
                    // sonar views.
                    if (Define.getIns().missins instanceof TerrainMission) {
                        mSharedViewModel.fishingDetectorManager.getValue().setMapDrawBelowLayerId(CatchXConst.FENCE_LAYER_ID);
                        EventBus.getDefault().post(new SonarModeEvent(drawMode));
                        mSonarViewModel.setRecordSonar(true);
                        mSonarViewModel.setSonarDrawStatus(true);
                    }
                    break;
                //任务结束，恢复准备状态
                case 502:
                    // Stops the terrain task's sonar drawing, then returns the panel to the ready
                    // state with mission status 1.
                    if (Define.getIns().missins instanceof TerrainMission) {
                        stopDrawFish();
                    }
                    mBinding.tvReset.setAlpha(1.0f);
                    mBinding.tvReset.setEnabled(true);
                    Define.usestop = false;
                    Define.getIns().workstat = WORKSTAT.WORK_READLY;
                    mSharedViewModel.setMissionStatus(1);
                    if (Define.getIns().missins != null) {
                        FlyConfig.setBtnEnable(mBinding.btnSethome, true);
                        // Cast and free tasks re-enable the task selector and lock sonar, while
                        // the sonar tasks do the opposite. Every type has its route cleared both
                        // locally and on the boat, and start opens again only if the task can
                        // still run.
                        if (Define.getIns().missins instanceof CastProMiss) {
                            FlyConfig.setBtnEnable(mBinding.cbMission, true);
                            FlyConfig.setBtnEnable(mBinding.cbSonar, false);
                            Define.getIns().missins.clearMission();
                        } else if (Define.getIns().missins instanceof FreeProMiss) {
                            FlyConfig.setBtnEnable(mBinding.cbMission, true);
                            FlyConfig.setBtnEnable(mBinding.cbSonar, false);
                            Define.getIns().missins.clearMission();
                        } else {
                            FlyConfig.setBtnEnable(mBinding.cbMission, false);
                            FlyConfig.setBtnEnable(mBinding.cbSonar, true);
                            Define.getIns().missins.clearMission();
                        }
                        if (Define.getIns().missins.canrun()) {
                            mBinding.linStart.setEnabled(true);
                        }
                        mavlinkTcpSocket.clearMission();
                    }
                    // The log thread is stopped and interrupted here so it does not keep writing
                    // after the task ends.
                    if (catchXLogThread != null) {
                        catchXLogThread.setStartSleep(false);
                        catchXLogThread.interrupt();
                        catchXLogThread = null;
                    }
                    FlyConfig.setBtnEnable(mBinding.btnLog, true);
                    break;
                //任务执行失败
                case 503:
                    isUpload = false;
                    mUploadMissionDialog.cancel();
                    Define.SendMainHanderMsg(111, 1, 0);
                    ToastUtils.showShort(msg.obj != null ? String.valueOf(msg.obj) : "Task execution failed");
                    break;
                case 506:
                    // obj is the Boolean ack result and arg1 the mode toStop sent: 0 or 2 is a
                    // pause and 1 or 3 a resume. usestop therefore becomes true only after a
                    // confirmed pause, and the stop button image follows it.
                    boolean success = (boolean) msg.obj;
                    int missionMode = msg.arg1;
                    if (success) {
                        switch (missionMode) {
                            //任务切换状态
                            case 0:
                            case 2:
                                //暂停航线
                                Define.usestop = true;
                                break;
                            case 1:
                            case 3:
                                //暂停之后恢复航线，即为继续作业
                                Define.usestop = false;
                                break;
                        }
                        FlyConfig.setBtnEnable(mBinding.btnStop, true);
                        if (Define.usestop) {
                            mBinding.btnStop.setBackground(getResources().getDrawable(R.mipmap.img_ship_menu_right_stop_press));
                        } else {
                            mBinding.btnStop.setBackground(getResources().getDrawable(R.mipmap.img_ship_menu_right_stop_normal));
                        }
                        resetHome();
                        // Outside a task the home button is enabled only for a task that has no
                        // points yet. During a task it is reset and disabled. The failure branch
                        // below applies the same rule.
                        if (Define.getIns().workstat != WORKSTAT.WORK_ING && Define.getIns().workstat != WORKSTAT.WORK_STEP_COMPLETE) {
                            if (Define.getIns().missins != null) {
                                if (Define.getIns().missins.getPointSize() > 0) {
                                    FlyConfig.setBtnEnable(mBinding.btnSethome, false);
                                } else {
                                    FlyConfig.setBtnEnable(mBinding.btnSethome, true);
                                }
                            } else {
                                FlyConfig.setBtnEnable(mBinding.btnSethome, false);
                            }
                        } else {
                            mBinding.btnSethome.setBackground(getResources().getDrawable(R.mipmap.img_ship_menu_right_home_normal));
                            FlyConfig.setBtnEnable(mBinding.btnSethome, false);
                        }

                    } else {
                        resetHome();

                        //判断当前是否是进行任务中的不可操作
                        if ((Define.getIns().workstat == WORKSTAT.WORK_ING) || (Define.getIns().workstat == WORKSTAT.WORK_STEP_COMPLETE)) {
                            mBinding.btnSethome.setBackground(getResources().getDrawable(R.mipmap.img_ship_menu_right_home_normal));
                            FlyConfig.setBtnEnable(mBinding.btnSethome, false);
                        } else {
                            if (Define.getIns().missins != null) {
                                if (Define.getIns().missins.getPointSize() > 0) {
                                    FlyConfig.setBtnEnable(mBinding.btnSethome, false);
                                } else {
                                    FlyConfig.setBtnEnable(mBinding.btnSethome, true);
                                }
                            } else {
                                FlyConfig.setBtnEnable(mBinding.btnSethome, false);
                            }
                        }
                        ToastUtils.showShort("fail");
                    }

                    break;
                //到达航点
                case 600:
                    // arg1 is the reached waypoint index, passed to the task for its own handling.
                    if (Define.getIns().missins != null) {
                        Define.getIns().missins.reachedWP(msg.arg1);
                    }
                    break;
                //抛投仓状态
                case 606: {
                    // Refreshes one icon per listed slot from Define.castflag. Slot 1 drives nest
                    // 1, slot 0 drives nest 2 and slot 4 drives the hook. Other slot numbers
                    // change nothing.
                    List<Integer> castList = (List<Integer>) msg.obj;
                    if (castList != null) {
                        for (Integer index : castList) {
                            if (index == 0) {
                                if (Define.castflag[index]) {
                                    mBinding.tvStateNest2.setImageResource(hookStateSelect[1]);
                                } else {
                                    mBinding.tvStateNest2.setImageResource(hookStateNormal[1]);
                                }
                            } else if (index == 1) {
                                if (Define.castflag[index]) {
                                    mBinding.tvStateNest1.setImageResource(hookStateSelect[0]);
                                } else {
                                    mBinding.tvStateNest1.setImageResource(hookStateNormal[0]);
                                }
                            } else if (index == 4) {
                                if (Define.castflag[index]) {
                                    mBinding.tvStateHook.setImageResource(hookStateSelect[2]);
                                } else {
                                    mBinding.tvStateHook.setImageResource(hookStateNormal[2]);
                                }
                            }
                        }
                    }
                }
                break;
                //返航提示
                case 700:
                    // Plays the return voice once at a time, and the completion callback re-allows
                    // it. The home pick is reset on every report.
                    if (!isover) {
                        isover = true;
                        TTSUtils.getInstance(mActivity).playVoice("ct_rtl", new HandlerSounds() {
                            @Override
                            public void returnComplete(MediaPlayer mp, String path) {
                                isover = false;
                            }
                        });
                    }
                    resetHome();
                    break;
                //任务中循环报警
                case 701:
                    // After each alarm finishes it is queued again 2000 ms later while a task is
                    // running or a step is complete. The loop ends when the work state changes.
                    TTSUtils.getInstance(mActivity).playVoice("alarm", new HandlerSounds() {
                        @Override
                        public void returnComplete(MediaPlayer mp, String path) {
                            if (Define.getIns().workstat == WORKSTAT.WORK_ING || Define.getIns().workstat == WORKSTAT.WORK_STEP_COMPLETE) {
                                Define.SendMainHanderMsg(701, 0, 0, 2000);
                            }
                        }
                    });
                    break;
                //航点语音提示
                case 702: {
                    // Plays the named waypoint voice only when arg1 is 1. Unknown names are
                    // ignored.
                    String voice = (String) msg.obj;
                    if (voice.equals("ct_arrive_point")) {
                        if (msg.arg1 == 1) {
                            TTSUtils.getInstance(mActivity).playVoice("ct_arrive_point", null);
                        }
                    } else if (voice.equals("ct_next_spot")) {
                        if (msg.arg1 == 1) {
                            TTSUtils.getInstance(mActivity).playVoice("ct_next_spot", null);
                        }
                    } else if (voice.equals("ct_next_home") && msg.arg1 == 1) {
                        TTSUtils.getInstance(mActivity).playVoice("ct_next_home", null);
                    }
                }
                break;
                //删除画布中的鱼
                case 800:
                    // Sent 1 s after stopDrawFish. It removes the drawn fish once drawing has
                    // stopped.
                    EventBus.getDefault().post(new RemoveSonarViewEvent());
                    break;
            }
            return false;
        }


    });

    /**
     * True before the first satellite report and whenever satellites are missing. Case 104 uses it
     * to redraw the connected layout once when satellites return.
     */
    private boolean isGPS = true;

    /**
     * Both arrays are indexed 0 for the nest 1 view, 1 for the nest 2 view and 2 for the hook
     * view. Case 606 reads them for cast slots 1, 0 and 4.
     */
    private final Integer[] hookStateSelect = new Integer[]{R.mipmap.img_ship_nest_12, R.mipmap.img_ship_nest_10, R.mipmap.img_ship_hook2};
    private final Integer[] hookStateNormal = new Integer[]{R.mipmap.img_ship_nest_11, R.mipmap.img_ship_nest_9, R.mipmap.img_ship_hook1};

    /**
     * The confirmation dialog appears only if at least one cast slot is set. Otherwise the tap
     * does nothing.
     */
    private void resetHook() {
        boolean doublecast = false;
        for (int i = 0; i < Define.castflag.length; i++) {
            if (Define.castflag[i]) {
                doublecast = true;
            }
        }

        if (doublecast) {
            SingleDialog.showDoubleDialog(mContext, getResources().getString(R.string.catchx_reset_space_cast), getResources().getString(R.string.catchx_cancel), getResources().getString(R.string.catchx_confirm), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SingleDialog.disDialog();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On confirm the slots and icons are cleared and the task's point spacing data
                    // is deleted.
                    SingleDialog.disDialog();
                    resetNestHook();
                    if (Define.getIns().missins != null) {
                        Define.getIns().missins.delALLPointSpace();
                    }
                    ToastUtils.showShort(getResources().getString(R.string.catchx_reset_success));
                }
            });
        }
    }

    private void resetNestHook() {
        // Clears every cast slot flag and puts all three icons back to their empty images.
        for (int i = 0; i < Define.castflag.length; i++) {
            Define.castflag[i] = false;
        }
        mBinding.tvStateNest1.setImageResource(R.mipmap.img_ship_nest_11);
        mBinding.tvStateNest2.setImageResource(R.mipmap.img_ship_nest_9);
        mBinding.tvStateHook.setImageResource(R.mipmap.img_ship_hook1);
    }


    /**
     * Click targets bound into the layout by getDataBindingConfig. Most forward to private methods
     * of the fragment so the logic stays in one place.
     */
    public class ClickProxy {
        public void showEkfInfo() {
            SimpleDialog.showEkfDailg(mContext);
        }


        public void resetNestHook() {
            ControlFragment.this.resetHook();
        }


        public void clickStop() {
            ControlFragment.this.toStop();
        }

        //退出
        public void clickQuit() {
            // Leaving is allowed when ready, or during a task only while no connection is reported
            // (isPlaying true). A connected boat in a task keeps the screen open.
            if (Define.getIns().workstat == WORKSTAT.WORK_READLY) {
                getActivity().finish();
            } else {
                if (isPlaying) {
                    getActivity().finish();
                }
            }
        }

        //跳转到任务日志
        public void toLog() {
            Intent intent = new Intent(mContext, CatchXLogIndexActivity.class);
            startActivity(intent);
        }


        //跳转到设置页面
        public void toSetting() {
            mSharedViewModel.setSettingFragmentStatus(true);
        }


        public void clickReturn() {

            ControlFragment.this.toReturn();
        }

        //跳转到点位管理
        public void toPointManager() {
            //只有在准备的模式下才能点位操作
            if (Define.getIns().workstat != WORKSTAT.WORK_READLY) {
                return;
            }
            mSharedViewModel.setPointManagerStatus(true);
        }


        public void clickStartMission() {
            ControlFragment.this.startMission();
        }


        public void clickSetHome() {
            ControlFragment.this.setHome();
        }


        public void clickMarkPoint() {
            // Does nothing before the boat has a position. Otherwise it publishes the boat's
            // latitude, longitude and altitude as the point to mark.
            if (Define.getIns().uavCatchx.pos == null) {
                return;
            }
            //标记打点
            mSharedViewModel.setSignPosition(new PositionBean(Define.getIns().uavCatchx.pos.getLatitude(), Define.getIns().uavCatchx.pos.getLongitude(), Define.getIns().uavCatchx.pos.getAltitude(), 0));

        }

    }

    private boolean isUpload;

    /**
     * Flow: check the task with regionRun, confirm with the slider, refuse if an earlier ack is
     * still pending, build the route with createMission, set WP_SPEED, and switch mode if needed.
     * Then code 300 starts the upload, and failures send 503 with a reason.
     */
    private void startMission() {
        if (!Define.uavConnected || Define.getIns().missins == null) {
            return;
        }
        // A task that fails regionRun gets the point warning toast and no slider.
        if (Define.getIns().missins.regionRun()) {
            isUpload = true;
            showValidation(getChildFragmentManager(), "run", true, new SlideToUnlock() {
                @Override
                public void sliderFail(Dialog dialog) {
                    dialog.dismiss();
                    isUpload = false;
                }

                @Override
                public void sliderSuccess(Dialog dialog) {
                    if (Define.uavConnected) {
                        // A pending ack timer in the NNORMAL state means an earlier command is
                        // still waiting. The slider closes, the timer is dropped, and the user is
                        // told to wait.
                        if (mavlinkTcpSocket.timerMavlink != null && mavlinkTcpSocket.timerMavlink.getState() == AckState.NNORMAL) {
                            dialog.dismiss();
                            mavlinkTcpSocket.timerMavlink = null;
                            ToastUtils.showShort(getResources().getString(R.string.catchx_command_wait));
                            return;
                        }

                        if (Define.getIns().missins != null) {
                            if (!Define.getIns().missins.createMission()) {
                                isUpload = false;
                                return;
                            }

                            float defaultWpParam;
                            // Sonar-type tasks (region, multipoint, terrain) set WP_SPEED to 0.6
                            // and the cast and free tasks to 1.
                            if (Define.getIns().missins instanceof RegionProMiss || Define.getIns().missins instanceof MulPProMiss || Define.getIns().missins instanceof TerrainMission) {
                                defaultWpParam = 0.6f;
                            } else {
                                defaultWpParam = 1f;
                            }
                            //设置航点速度
                            mavlinkTcpSocket.setCatchxDistanceParameter("WP_SPEED", defaultWpParam, new IMavlinkAck() {
                                @Override
                                public void ackReturn(boolean sucess) {
                                    if (sucess) {
                                        // The shown state text is compared with the auto-mode
                                        // string to learn the current mode. In auto a mode change
                                        // must be acknowledged before the upload starts; in any
                                        // other mode the upload starts at once.
                                        if (mBinding.tvShipState.getText().toString().equals(getResources().getString(R.string.catchx_connection_success_mode_auto))) {
                                            Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 5, 0, 0, new IMavlinkAck() {
                                                @Override
                                                public void ackReturn(boolean sucess) {
                                                    if (sucess) {
                                                        if (dialog != null) {
                                                            dialog.dismiss();
                                                        }
                                                        Define.SendMainHanderMsg(300, 0, 0);
                                                    } else {

                                                        isUpload = false;
                                                        Define.SendMainHanderMsg(503, 0, 0, "Task switching mode failed");
                                                    }
                                                    if (dialog != null) {
                                                        dialog.dismiss();
                                                    }
                                                }
                                            });
                                        } else {
                                            dialog.dismiss();
                                            isUpload = false;
                                            Define.SendMainHanderMsg(300, 0, 0);
                                        }
                                    } else {
                                        isUpload = false;
                                        dialog.dismiss();
                                        Define.SendMainHanderMsg(503, 0, 0, "Task initialization failed");
                                    }
                                }
                            });

                        } else {
                            //释放
                            isUpload = false;
                        }
                    } else {
                        dialog.dismiss();
                        ToastUtils.showShort(getResources().getString(R.string.catchx_connect_device));
                        return;
                    }
                }
            });
        } else {
            ToastUtils.showShort(getResources().getString(R.string.catchx_point_point_no_safe));
        }


    }

    /**
     * Type 2 is the cast task, 3 multipoint and 4 region, and it picks the reminder text and the
     * zoom. In learner mode a reminder comes first, and the home guide follows only if that type's
     * guide flag is still 0. Otherwise the camera flies to home and the guide starts directly.
     */
    private void guiderSetHome(int type) {
        if (TelrolioApp.pref.getLearnerModeCatchXPro()) {
            String content = "";
            if (type == 2) {
                //巡航
                content = getResources().getString(R.string.catchx_setting_learner_mission_2);
            } else if (type == 3) {
                //多点
                content = getResources().getString(R.string.catchx_setting_learner_duodian);
            } else if (type == 4) {
                //区域
                content = getResources().getString(R.string.catchx_setting_learner_quyu);
            }
            SimpleDialog.showSingleDailog(mContext, getResources().getString(R.string.catchx_remined), content, getResources().getString(R.string.catchx_confirm), new DoubleDialogCilck() {
                @Override
                public void setPositiveButton(Dialog dialog) {
                    dialog.dismiss();


                    if (GuideCatchx.getGuideFlag(type) == 0) {

                        // The camera flies to home over 2000 ms, at zoom 17 for the region task
                        // and 15 for the others.
                        mSharedViewModel.mapbox.getValue().animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                                .target(new LatLng(Define.getIns().uavCatchx.catchXhome.getLatitude(), Define.getIns().uavCatchx.catchXhome.getLongitude()))
                                .zoom(type == 4 ? 17D : 15D)
                                .build()), 2000);
                        mLottieSetHome.setVisibility(View.GONE);
                        mBinding.rlBgAlpha.setVisibility(View.GONE);
                        mLottieSetHome.setAnimation("anim/gesture_task_set_home_1.json");
                        mLottieSetHome.loop(false);
                        // Tag "1" makes the animation end post the "setHome" event, which
                        // continues the guide.
                        mLottieSetHome.setTag("1");
                        GuideCatchx.catchXGuideTaskSetHome(mActivity, type, mBinding.btnSethome, mBinding.rightControlLayout, "Set a home point", new GuideClickNextListener() {
                            @Override
                            public void onNextClick(Controller controller) {
                                // Hides the home and boat markers and the pick target while the
                                // gesture animation plays over the dimmed overlay.
                                mSharedViewModel.setHomeStatus(false);
                                mSharedViewModel.setUavStatus(false);
                                mBinding.mappointtarget.setVisibility(View.GONE);

                                mLottieSetHome.setVisibility(View.VISIBLE);
                                mLottieSetHome.playAnimation();
                                mBinding.rlBgAlpha.setVisibility(View.VISIBLE);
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
            // Without learner mode the guide flag is not checked, and the home guide starts on
            // every call.
            mSharedViewModel.mapbox.getValue().animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target(new LatLng(Define.getIns().uavCatchx.catchXhome.getLatitude(), Define.getIns().uavCatchx.catchXhome.getLongitude()))
                    .zoom(type == 4 ? 17D : 15D)
                    .build()), 2000);
            mLottieSetHome.setVisibility(View.GONE);
            mBinding.rlBgAlpha.setVisibility(View.GONE);
            mLottieSetHome.setAnimation("anim/gesture_task_set_home_1.json");
            mLottieSetHome.loop(false);
            mLottieSetHome.setTag("1");
            GuideCatchx.catchXGuideTaskSetHome(mActivity, type, mBinding.btnSethome, mBinding.rightControlLayout, "Set a home point", new GuideClickNextListener() {
                @Override
                public void onNextClick(Controller controller) {
                    mSharedViewModel.setHomeStatus(false);
                    mSharedViewModel.setUavStatus(false);
                    mBinding.mappointtarget.setVisibility(View.GONE);

                    mLottieSetHome.setVisibility(View.VISIBLE);
                    mLottieSetHome.playAnimation();
                    mBinding.rlBgAlpha.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSkipClick(Controller controller) {

                }
            });

        }
    }

    public void showValidation(FragmentManager fm, String arg, boolean tf, SlideToUnlock dolongclick) {

        // The dialog registered under the tag is reused, and show is called only when it is not
        // visible, so repeated taps do not stack dialogs. Only "run" passes the extra flag and
        // count, and an unknown arg leaves the texts as they were.
        RunCatchxDlg slideFragment = (RunCatchxDlg) fm.findFragmentByTag("SlideFragmentValidation");
        if (slideFragment == null) {
            slideFragment = new RunCatchxDlg();
        }
        slideFragment.setSlideToUnlock(dolongclick);

        if (arg.equals("run")) {
            slideFragment.setTaskItems(mContext, tf, 6, getResources().getString(R.string.catchx_task_whether_run), "Slide to start");
        } else if (arg.equals("rtl")) {
            slideFragment.setTaskItems(mContext, getResources().getString(R.string.catchx_task_whether_to_return), "Slide to Start");
        } else if (arg.equals("stop")) {
            slideFragment.setTaskItems(mContext, getResources().getString(R.string.catchx_task_whether_to_stop), "Slide to stop");
        } else if (arg.equals("continue")) {
            slideFragment.setTaskItems(mContext, getResources().getString(R.string.catchx_task_whether_to_continue), "Slide to continue");
        }
        if (!slideFragment.isVisible()) {
            slideFragment.show(fm, "SlideFragmentValidation");
        }
    }


    //显示相应的布局

    /**
     * 0 未连接
     * 1 已连接
     * 2 GPS断开
     * 3 自动模式
     * 4 手动模式
     * 5 返航模式
     * 6 停止模式
     */
    private void showView(int mode) {

        // During a task, settings and home are locked before the mode-specific changes. A later
        // case can unlock them again, as in case 5 or 6.
        if (Define.uavConnected) {
            if (Define.getIns().workstat == WORKSTAT.WORK_ING || Define.getIns().workstat == WORKSTAT.WORK_STEP_COMPLETE) {
                FlyConfig.setBtnEnable(mBinding.btnSetting, false);
                FlyConfig.setBtnEnable(mBinding.btnSethome, false);
            }
        }


        switch (mode) {
            //断开连接
            case 0:
                // The disconnected layout also clears Define.uavConnected and resets the readouts
                // and home pick. Any caller of showView(0) therefore marks the link as down.
                mBinding.tvShipState.setText(getResources().getString(R.string.catchx_connection_fail));
                mBinding.stateLayout.setBackgroundResource(R.drawable.catchx_pro_banner_bg_left);
                mBinding.imgConnect.setImageResource(R.mipmap.nav_wifi_0);
                Define.uavConnected = false;
                FlyConfig.setBtnEnable(mBinding.btnSetting, false);
                FlyConfig.setBtnEnable(mBinding.cbMission, false);
                FlyConfig.setBtnEnable(mBinding.cbSonar, false);
                FlyConfig.setBtnEnable(mBinding.cbSwitchlight, false);
                FlyConfig.setBtnEnable(mBinding.btnReturn, false);
                FlyConfig.setBtnEnable(mBinding.btnStop, false);
                FlyConfig.setBtnEnable(mBinding.btnSethome, false);
                FlyConfig.setBtnEnable(mBinding.cbManualCast, false);

                //恢复地图
                resetHome();
                mBinding.cbMarkPoint.setBackground(getResources().getDrawable(R.mipmap.ic_catchx_mark_point_enable));
                mBinding.cbMarkPoint.setEnabled(false);
                mBinding.imgConnect.setImageResource(R.mipmap.nav_wifi_0);
                mBinding.tvSatellite.setText(String.valueOf(0));
                mBinding.tvBatteryPercent.setText("0v");
                mBinding.shipspeed.setText("0m/s");
                mBinding.distance.setText("0km");
                break;
            //GPS断开连接
            case 2:
                // GPS lost keeps the connection state but locks every control that needs a
                // position.
                SpUtil.connectShip(2);
                mBinding.imgConnect.setImageResource(R.mipmap.nav_wifi_4);
                FlyConfig.setBtnEnable(mBinding.cbSonar, false);
                FlyConfig.setBtnEnable(mBinding.cbMission, false);
                FlyConfig.setBtnEnable(mBinding.cbSwitchlight, false);
                FlyConfig.setBtnEnable(mBinding.btnReturn, false);
                FlyConfig.setBtnEnable(mBinding.btnStop, false);
                FlyConfig.setBtnEnable(mBinding.btnSethome, false);
                FlyConfig.setBtnEnable(mBinding.cbManualCast, false);
                break;
            //连接成功
            case 1:

                // Without a task, settings open. With a task, settings lock and only the selector
                // that matches the task type stays enabled; during a task both selectors are
                // locked. Return, stop and light are always enabled.
                mBinding.imgConnect.setImageResource(R.mipmap.nav_wifi_4);
                FlyConfig.setBtnEnable(mBinding.cbMission, true);
                FlyConfig.setBtnEnable(mBinding.cbSonar, true);

                mBinding.cbMarkPoint.setBackground(getResources().getDrawable(R.mipmap.ic_catchx_mark_point));
                mBinding.cbMarkPoint.setEnabled(true);
                mBinding.stateLayout.setBackgroundColor(getResources().getColor(R.color.color_FF333333));

                if (Define.getIns().missins != null) {
                    FlyConfig.setBtnEnable(mBinding.btnSetting, false);
                    if (Define.getIns().workstat == WORKSTAT.WORK_ING || Define.getIns().workstat == WORKSTAT.WORK_STEP_COMPLETE) {
                        FlyConfig.setBtnEnable(mBinding.cbMission, false);
                        FlyConfig.setBtnEnable(mBinding.cbSonar, false);
                    } else {
                        if (Define.getIns().missins instanceof CastProMiss || Define.getIns().missins instanceof FreeProMiss) {
                            FlyConfig.setBtnEnable(mBinding.cbSonar, false);
                        } else {
                            FlyConfig.setBtnEnable(mBinding.cbMission, false);
                        }
                    }
                } else {
                    FlyConfig.setBtnEnable(mBinding.btnSetting, true);
                }
                FlyConfig.setBtnEnable(mBinding.btnReturn, true);
                FlyConfig.setBtnEnable(mBinding.btnStop, true);
                FlyConfig.setBtnEnable(mBinding.cbSwitchlight, true);

                // The start button goes through code 500. During a task, or when the task cannot
                // run, it is disabled; otherwise it is enabled. The home button follows the
                // no-points rule used in case 506.
                if ((Define.getIns().workstat == WORKSTAT.WORK_ING) || (Define.getIns().workstat == WORKSTAT.WORK_STEP_COMPLETE)) {
                    Define.SendMainHanderMsg(500, 0, 0);
                    FlyConfig.setBtnEnable(mBinding.btnSethome, false);
                } else {
                    if (Define.getIns().missins != null) {
                        if (Define.getIns().missins.canrun()) {
                            Define.SendMainHanderMsg(500, 1, 0);
                        } else {
                            Define.SendMainHanderMsg(500, 0, 0);

                        }
                    } else {
                        Define.SendMainHanderMsg(500, 0, 0);
                    }

                    if (Define.getIns().missins != null) {
                        if (Define.getIns().missins.getPointSize() > 0) {
                            FlyConfig.setBtnEnable(mBinding.btnSethome, false);
                        } else {
                            FlyConfig.setBtnEnable(mBinding.btnSethome, true);
                        }
                    } else {
                        FlyConfig.setBtnEnable(mBinding.btnSethome, false);
                    }


                }

                break;
            //手动模式
            case 4:
                // Switching to manual during a task ends the task through setHandState. The home
                // pick and pause state are then cleared, and the selector for the task type
                // reopens.
                if ((Define.getIns().workstat == WORKSTAT.WORK_ING) || (Define.getIns().workstat == WORKSTAT.WORK_STEP_COMPLETE)) {
                    setHandState();
                }

                resetHome();
                Define.usestop = false;
                mBinding.btnStop.setBackground(getResources().getDrawable(R.mipmap.img_ship_menu_right_stop_normal));

                if (Define.getIns().missins != null) {
                    if (Define.getIns().missins instanceof CastProMiss || Define.getIns().missins instanceof FreeProMiss) {
                        FlyConfig.setBtnEnable(mBinding.cbMission, true);
                        FlyConfig.setBtnEnable(mBinding.cbSonar, false);
                    } else {
                        FlyConfig.setBtnEnable(mBinding.cbMission, false);
                        FlyConfig.setBtnEnable(mBinding.cbSonar, true);
                    }

                }

                break;
            //返航模式
            case 5:
                // A return the phone did not start is treated like a manual takeover. A phone
                // return clears its flag and reopens the home button when a task exists.
                if (!Define.getIns().isPhoneRtl) {
                    setHandState();
                    resetHome();
                    Define.usestop = false;
                    mBinding.btnStop.setBackground(getResources().getDrawable(R.mipmap.img_ship_menu_right_stop_normal));
                } else {
                    Define.getIns().isPhoneRtl = false;
                    if (Define.getIns().missins != null) {
                        FlyConfig.setBtnEnable(mBinding.btnSethome, true);
                    } else {
                        FlyConfig.setBtnEnable(mBinding.btnSethome, false);

                    }
                }
                if (Define.getIns().missins != null) {
                    if (Define.getIns().missins instanceof CastProMiss || Define.getIns().missins instanceof FreeProMiss) {
                        FlyConfig.setBtnEnable(mBinding.cbMission, true);
                        FlyConfig.setBtnEnable(mBinding.cbSonar, false);
                    } else {
                        FlyConfig.setBtnEnable(mBinding.cbMission, false);
                        FlyConfig.setBtnEnable(mBinding.cbSonar, true);
                    }
                }

                break;
            // Auto mode changes no buttons here, but it is still recorded as lastCatchxState.
            case 3:
                break;
            case 6:
                // A stop that follows a return during a task re-enables the home button when a
                // task exists.
                if (lastCatchxState == 5) {
                    if (Define.getIns().workstat == WORKSTAT.WORK_ING || Define.getIns().workstat == WORKSTAT.WORK_STEP_COMPLETE) {
                        if (Define.getIns().missins != null) {
                            FlyConfig.setBtnEnable(mBinding.btnSethome, true);
                        }
                    }
                }
                break;
        }
        // Saved after every mode, including 3, so case 6 always sees the mode shown just before
        // it.
        lastCatchxState = mode;
    }


    private void setHandState() {
        // With a task, its route is cleared and home is enabled. The work state then becomes ready
        // (status 1), any single dialog is closed, and start is disabled.
        if (Define.getIns().missins != null) {
            FlyConfig.setBtnEnable(mBinding.btnSethome, true);
            Define.getIns().missins.clearMission();
        } else {
            FlyConfig.setBtnEnable(mBinding.btnSethome, false);
        }

        Define.havedlg = 0;
        SingleDialog.disDialog();
        Define.getIns().workstat = WORKSTAT.WORK_READLY;
        mSharedViewModel.setMissionStatus(1);
        Define.SendMainHanderMsg(500, 0, 0);

        FlyConfig.setBtnEnable(mBinding.cbMission, true);
        FlyConfig.setBtnEnable(mBinding.cbSonar, true);
        FlyConfig.setBtnEnable(mBinding.cbSwitchlight, true);
        FlyConfig.setBtnEnable(mBinding.btnReturn, true);
        FlyConfig.setBtnEnable(mBinding.btnStop, true);
        FlyConfig.setBtnEnable(mBinding.btnLog, true);
        // The reset view is updated in a Runnable posted to its own queue, after the current work,
        // so its alpha and enabled state are applied together.
        mBinding.tvReset.post(new Runnable() {
            @Override
            public void run() {
                mBinding.tvReset.setAlpha(1.0f);
                mBinding.tvReset.setEnabled(true);
            }
        });


    }

    //停止绘制鱼
    private void stopDrawFish() {
        // Drawing and recording stop at once. Code 800 removes the drawn fish one second later.
        mSonarViewModel.setSonarDrawStatus(false);
        mSonarViewModel.setRecordSonar(false);
        //延时1秒删除画布中的鱼
        mHandler.sendEmptyMessageDelayed(800, 1000);
    }

    /**
     * The slider text says stop or continue depending on Define.usestop. After confirmation the
     * same flow sends a mode command, and its ack is reported through code 506.
     */
    private void toStop() {
        String tip = "";
        if (!Define.usestop) {
            tip = "stop";
        } else {
            tip = "continue";
        }

        showValidation(getChildFragmentManager(), tip, false, new SlideToUnlock() {
            @Override
            public void sliderFail(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void sliderSuccess(Dialog dialog) {
                if (!Define.uavConnected) {
                    return;
                }

                if (Define.uavConnected) {
                    // Refuses while an earlier ack is pending. Unlike startMission, the timer is
                    // kept here.
                    if (mavlinkTcpSocket.timerMavlink != null && mavlinkTcpSocket.timerMavlink.getState() == AckState.NNORMAL) {
                        ToastUtils.showShort(getResources().getString(R.string.catchx_command_wait));
                        return;
                    }

                    Define.SendMainHanderMsg(116, 1, 0);

                    // Pausing saves the current rover_mode and sends mode index 5; resuming sends
                    // the saved mode back. missionmode tells case 506 what happened: 0 and 1 are
                    // pause and resume with a task, 2 and 3 the same without one.
                    int mission_index = 5;
                    int missionmode = 1;

                    if (Define.getIns().missins != null) {
                        if (!Define.usestop) {
                            missionmode = 0;
                            Define.pre_rover_mode = Define.getIns().rover_mode;
                        } else {
                            mission_index = Define.pre_rover_mode;
                        }
                    } else {
                        if (!Define.usestop) {
                            missionmode = 2;
                            Define.pre_rover_mode = Define.getIns().rover_mode;
                        } else {
                            missionmode = 3;
                            mission_index = Define.pre_rover_mode;
                        }
                    }

                    Define.getIns().uavCatchx.isSelectHomeing = false;
                    mSharedViewModel.setChangeHomeStatus(false);

                    int finalMissionmode = missionmode;
                    Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, mission_index, 0, 0, new IMavlinkAck() {
                        @Override
                        public void ackReturn(boolean sucess) {
                            // The overlay is cleared and the result is sent to case 506 on both
                            // outcomes, only in opposite order.
                            if (sucess) {
                                Define.SendMainHanderMsg(506, finalMissionmode, 0, true);
                                Define.SendMainHanderMsg(116, 0, 0);
                            } else {
                                Define.SendMainHanderMsg(116, 0, 0);
                                Define.SendMainHanderMsg(506, finalMissionmode, 0, false);
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * Hides the pick target and marker, stops the bounce, restores the home button image and shows
     * the home marker again. Many state changes call it so an open home pick never survives them.
     */
    private void resetHome() {
        mBinding.mappointtarget.setVisibility(View.INVISIBLE);
        mBinding.imageHomeMarker.setVisibility(View.INVISIBLE);
        homeMarkerAnimation.cancel();
        mBinding.btnSethome.setBackground(getResources().getDrawable(R.mipmap.img_ship_menu_right_home_normal));
        mSharedViewModel.setHomeStatus(true);

    }


    /**
     * The dialog can only be left through its three buttons. Fast and accurate set drawMode before
     * creating the terrain task, and close unchecks the sonar box, which re-enters
     * onCheckedChanged.
     */
    private void showDrawModeDialog() {
        AnyLayer.dialog(mContext)
                .contentView(R.layout.layout_draw_mode_select)
                .backgroundDimDefault()
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        layer.dismiss();
                        if (v.getId() == R.id.mode_fast_layout) {
                            drawMode = 1;
                            toSonarMission();
                        } else if (v.getId() == R.id.mode_accurate_layout) {
                            drawMode = 2;
                            toSonarMission();
                        } else if (v.getId() == R.id.mode_close) {
                            mBinding.cbSonar.setChecked(false);
                        }
                    }
                }, R.id.mode_fast_layout, R.id.mode_accurate_layout, R.id.mode_close)
                .show();
    }


    private void toSonarMission() {

        // Circle mode is turned on even when disconnected. The terrain task is created only while
        // connected and starts in the ready state with the sonar mode settings locked.
        mSharedViewModel.setCircleStatus(true);
        Define.getIns().uavCatchx.isSelectHomeing = false;
        mSharedViewModel.setChangeHomeStatus(false);
        if (Define.uavConnected) {
            Define.getIns().missins = new TerrainMission(WORKTYPE.TYPE_SONER_REGION, mSharedViewModel.mapbox.getValue(), mContext, FlyConfig.getIns().WORKFLAG_2, mBinding.cbPoint.isChecked(), drawMode, mSharedViewModel);
            mSonarViewModel.setSonarModeSetting(false);
            //是否开启地图
            mSharedViewModel.setCircleStatus(true);
            FlyConfig.setBtnEnable(mBinding.btnSethome, true);
            FlyConfig.setBtnEnable(mBinding.btnSetting, false);
            FlyConfig.setBtnEnable(mBinding.cbMission, false);
            FlyConfig.setBtnEnable(mBinding.cbSonar, true);
            Define.getIns().workstat = WORKSTAT.WORK_READLY;
            mSharedViewModel.setMissionStatus(1);
        }
    }


    //手动作业
    private void showTaskSelectDialog() {

        // The dialog can only be left through its buttons. The common button states are applied
        // before the chosen button is checked, so close then undoes them by re-enabling settings
        // and unchecking the task box.
        AnyLayer.dialog(mContext)
                .contentView(R.layout.layout_task_mode_select)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        layer.dismiss();
                        mBinding.cbSonar.setChecked(false);
                        FlyConfig.setBtnEnable(mBinding.btnStop, true);
                        mSharedViewModel.setCircleStatus(true);
                        FlyConfig.setBtnEnable(mBinding.btnSethome, true);
                        FlyConfig.setBtnEnable(mBinding.cbMission, true);
                        FlyConfig.setBtnEnable(mBinding.cbSonar, false);
                        FlyConfig.setBtnEnable(mBinding.btnSetting, false);
                        mSharedViewModel.setCircleStatus(true);
                        if (v.getId() == R.id.mode_cast_layout) {
                            // A cast task also starts the home guide for type 2, while a free task
                            // starts none.
                            Define.getIns().missins = new CastProMiss(WORKTYPE.TYPE_CAST, mSharedViewModel.mapbox.getValue(), mContext, mBinding.cbPoint.isChecked(), mSharedViewModel);
                            //创建引导图层
                            guiderSetHome(2);
                        } else if (v.getId() == R.id.mode_free_layout) {
                            Define.getIns().missins = new FreeProMiss(WORKTYPE.TYPE_CAST, mSharedViewModel.mapbox.getValue(), mContext, mBinding.cbPoint.isChecked(), mSharedViewModel);
                        } else if (v.getId() == R.id.close) {
                            FlyConfig.setBtnEnable(mBinding.btnSetting, true);
                            mBinding.cbMission.setChecked(false);
                        }
                    }
                }, R.id.mode_cast_layout, R.id.mode_free_layout, R.id.close)
                .show();
    }

    private void showMissionSelectDialog() {
        // The layer is kept so unchecking cb_sonar can dismiss it if it is still open. Multipoint
        // and area turn circle mode on first, while terrain goes through the draw-mode dialog.
        mMissionLayer = AnyLayer.dialog(mContext)
                .contentView(R.layout.layout_mission_mode_select)
                .cancelableOnClickKeyBack(false)
                .cancelableOnTouchOutside(false)
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        layer.dismiss();
                        if (v.getId() == R.id.multipoint) {
                            mSharedViewModel.setCircleStatus(true);
                            toMultipoint();
                        } else if (v.getId() == R.id.area) {
                            mSharedViewModel.setCircleStatus(true);
                            toArea();
                        } else if (v.getId() == R.id.terrain) {
                            toTerrain();
                        } else if (v.getId() == R.id.close) {
                            FlyConfig.setBtnEnable(mBinding.btnSetting, true);
                            mBinding.cbSonar.setChecked(false);
                        }
                    }
                }, R.id.multipoint, R.id.area, R.id.terrain, R.id.close);

        mMissionLayer.show();

    }

    /**
     * Creates the multipoint task only while connected, sets the ready state, locks the task
     * selector and starts the home guide for type 3. When disconnected, only the home pick is
     * cleared.
     */
    public void toMultipoint() {
        Define.getIns().uavCatchx.isSelectHomeing = false;
        mSharedViewModel.setChangeHomeStatus(false);

        if (Define.uavConnected) {
            Define.getIns().missins = new MulPProMiss(WORKTYPE.TYPE_SONER_MULP, mSharedViewModel.mapbox.getValue(), mContext, FlyConfig.getIns().WORKFLAG_2, mBinding.cbPoint.isChecked(), mSharedViewModel);
            mSharedViewModel.setCircleStatus(true);

            FlyConfig.setBtnEnable(mBinding.btnSethome, true);
            FlyConfig.setBtnEnable(mBinding.btnSetting, false);
            FlyConfig.setBtnEnable(mBinding.cbMission, false);
            FlyConfig.setBtnEnable(mBinding.cbSonar, true);

            Define.getIns().workstat = WORKSTAT.WORK_READLY;
            mSharedViewModel.setMissionStatus(1);

            //创建引导图层
            guiderSetHome(3);

        }
    }

    /**
     * Same as toMultipoint for the region task, with guide type 4.
     */
    public void toArea() {
        Define.getIns().uavCatchx.isSelectHomeing = false;
        mSharedViewModel.setChangeHomeStatus(false);

        if (Define.uavConnected) {
            Define.getIns().missins = new RegionProMiss(WORKTYPE.TYPE_SONER_REGION, mSharedViewModel.mapbox.getValue(), mContext, FlyConfig.getIns().WORKFLAG_2, mBinding.cbPoint.isChecked(), mSharedViewModel);
            mSharedViewModel.setCircleStatus(true);
            FlyConfig.setBtnEnable(mBinding.btnSethome, true);
            FlyConfig.setBtnEnable(mBinding.btnSetting, false);

            FlyConfig.setBtnEnable(mBinding.cbMission, false);
            FlyConfig.setBtnEnable(mBinding.cbSonar, true);

            Define.getIns().workstat = WORKSTAT.WORK_READLY;
            mSharedViewModel.setMissionStatus(1);

            //创建引导图层
            guiderSetHome(4);
        }
    }

    /**
     * The terrain task is created only after a draw mode is picked in showDrawModeDialog.
     */
    public void toTerrain() {
        //选择绘制模式：快速或精确
        showDrawModeDialog();
    }


    /**
     * Works as a two-step toggle. The first tap shows the bouncing pick target over the map
     * centre. The next tap, while the target is visible, asks for confirmation and sends the map
     * centre as the new home.
     */
    private void setHome() {
        if (!Define.uavConnected) {
            return;
        }
        if (mBinding.mappointtarget.getVisibility() == View.VISIBLE) {
            mBinding.btnSethome.setBackground(getResources().getDrawable(R.mipmap.img_ship_menu_right_home_normal));
            SimpleDialog.showCommonDailog(mContext, getResources().getString(R.string.catchx_point_set_home), "No", "YES", new DoubleDialogCilck() {
                @Override
                public void setPositiveButton(Dialog dialog) {
                    dialog.dismiss();
                    LatLng center = mSharedViewModel.mapbox.getValue().getCameraPosition().target;
                    LatLng location = mSharedViewModel.location.getValue();
                    if (location == null) {
                        return;
                    }
                    // Mapbox measures the distance in metres. Example: with a limit of 500 and the
                    // centre 620 m from the stored location, the home is refused and the markers
                    // come back. A missing location closes the dialog without a decision or any
                    // reset.
                    double distance = center.distanceTo(new LatLng(location.getLatitude(), location.getLongitude()));
                    if (distance > TelrolioApp.pref.getCatchX_Pro_SAFE_DISTANCE()) {
                        ToastUtils.showShort(getResources().getString(R.string.catchx_point_beyond_distance));
                        mSharedViewModel.setHomeStatus(true);
                        mSharedViewModel.setUavStatus(true);
                    } else {
                        SnedHome();
                    }
                    Define.getIns().uavCatchx.isSelectHomeing = false;
                    mSharedViewModel.setChangeHomeStatus(false);
                }

                @Override
                public void setNegativeButton(Dialog dialog) {

                    dialog.dismiss();
                    Define.getIns().uavCatchx.isSelectHomeing = false;
                    mSharedViewModel.setChangeHomeStatus(false);
                    mSharedViewModel.setHomeStatus(true);
                    mSharedViewModel.setUavStatus(true);

                    if (Define.getIns().missins == null) {
                        mSharedViewModel.setCircleStatus(false);
                    }

                }
            });
            // These lines run right after the dialog opens, before the answer. The marker stops
            // bouncing, and the state becomes ready, either way.
            Define.getIns().workstat = WORKSTAT.WORK_READLY;
            mSharedViewModel.setMissionStatus(1);

            homeMarkerAnimation.cancel();
            mBinding.mappointtarget.setVisibility(View.INVISIBLE);
            mBinding.imageHomeMarker.clearAnimation();
            mBinding.imageHomeMarker.invalidate();
            mBinding.imageHomeMarker.setVisibility(View.INVISIBLE);
        } else {
            Define.getIns().uavCatchx.isSelectHomeing = true;
            mSharedViewModel.setChangeHomeStatus(true);
            mSharedViewModel.setHomeStatus(false);

            mBinding.mappointtarget.setVisibility(View.VISIBLE);
            mBinding.imageHomeMarker.setVisibility(View.VISIBLE);
            // Moves the marker over 700 ms, reversing on each repeat without end, until resetHome
            // or the map observer cancels it.
            homeMarkerAnimation.setDuration(700);
            homeMarkerAnimation.setRepeatCount(Animation.INFINITE);
            homeMarkerAnimation.setRepeatMode(Animation.REVERSE);
            mBinding.imageHomeMarker.setAnimation(homeMarkerAnimation);
            homeMarkerAnimation.start();

            mBinding.btnSethome.setBackground(getResources().getDrawable(R.mipmap.img_ship_menu_right_home_press));

            // Without a task, circle mode is turned on so the map can be used for the pick.
            if (Define.getIns().missins == null) {
                mSharedViewModel.setCircleStatus(true);
            }
            Define.getIns().workstat = WORKSTAT.WORK_READLY;
            mSharedViewModel.setMissionStatus(1);
        }
    }


    /**
     * The new home is written locally before the boat answers, with the old value kept for
     * rollback. A failed ack restores it and sends code 115 to reset the markers.
     */
    private void SnedHome() {

        Define.getIns().uavCatchx.isCatchxFirst = false;


        LatLng center = mSharedViewModel.mapbox.getValue().getCameraPosition().target;

        LatLng tempLatlng = new LatLng(Define.getIns().uavCatchx.getCatchXhome().getLatitude(), Define.getIns().uavCatchx.getCatchXhome().getLongitude());

        Define.getIns().uavCatchx.setCatchXhome(new LatLng(center.getLatitude(), center.getLongitude()));
        Define.SendMainHanderMsg(116, 1, 0);


        // Coordinates are narrowed from double to float for the command.
        mavlinkTcpSocket.SetHome((float) center.getLatitude(), (float) center.getLongitude(), new IMavlinkAck() {
            @Override
            public void ackReturn(boolean sucess) {
                Define.SendMainHanderMsg(116, 0, 0);

                Define.getIns().uavCatchx.isCatchxFirst = false;

                if (!sucess) {
                    Define.getIns().uavCatchx.setCatchXhome(tempLatlng);
                    Define.SendMainHanderMsg(115, 0, 0);
                    ToastUtils.showShort("setHome failed");
                }
            }
        });

    }

    /**
     * Needs a connection and a socket. After the slider is confirmed, a pending ack cancels the
     * request. A running task returns through its own rtl, and in any other state
     * underMissionRtl(true) sends the mode commands directly.
     */
    private void toReturn() {
        if (!Define.uavConnected || mavlinkTcpSocket == null) {
            return;
        }
        showValidation(getChildFragmentManager(), "rtl", false, new SlideToUnlock() {
            @Override
            public void sliderFail(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void sliderSuccess(Dialog dialog) {
                dialog.dismiss();

                Define.getIns().uavCatchx.isSelectHomeing = false;
                mSharedViewModel.setChangeHomeStatus(false);

                // A pending earlier ack blocks the return. The timer is dropped, so the next
                // attempt can proceed.
                if (mavlinkTcpSocket.timerMavlink != null && mavlinkTcpSocket.timerMavlink.getState() == AckState.NNORMAL) {
                    mavlinkTcpSocket.timerMavlink = null;
                    ToastUtils.showShort(getResources().getString(R.string.catchx_command_wait));
                    return;
                }

                mBinding.cbMission.setEnabled(true);
                if (Define.getIns().missins != null && (Define.getIns().workstat == WORKSTAT.WORK_ING || Define.getIns().workstat == WORKSTAT.WORK_STEP_COMPLETE)) {
                    Define.getIns().workstat = WORKSTAT.WORK_READLY;
                    mSharedViewModel.setMissionStatus(1);
                    // The pause state is cleared in a Runnable posted to the stop button, so the
                    // pause flag and the button's image change together.
                    mBinding.btnStop.post(new Runnable() {
                        @Override
                        public void run() {
                            //更新按钮状态
                            Define.usestop = false;
                            FlyConfig.setBtnEnable(mBinding.btnStop, true);
                            mBinding.btnStop.setBackground(getResources().getDrawable(R.mipmap.img_ship_menu_right_stop_normal));
                        }
                    });
                    Define.getIns().missins.rtl();
                } else {
                    underMissionRtl(true);
                }
            }
        });

    }

    /**
     * Marks the return as phone-started before any answer, then sends two mode commands in order,
     * the second only after the first is acknowledged. Success re-enables stop, plays the return
     * voice only when rtlVideo is true, and resets the task through code 502. Either failure
     * clears the phone-return flag and toasts.
     */
    private void underMissionRtl(boolean rtlVideo) {
        Define.SendMainHanderMsg(116, 1, 0);
        Define.getIns().workstat = WORKSTAT.WORK_READLY;
        mSharedViewModel.setMissionStatus(1);
        Define.getIns().isPhoneRtl = true;
        Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 5, 0, 0, new IMavlinkAck() {
            @Override
            public void ackReturn(boolean sucess) {
                if (sucess) {
                    Define.SendCommand(MAV_CMD.MAV_CMD_DO_SET_MODE, 1, 11, 0, 0, new IMavlinkAck() {
                        @Override
                        public void ackReturn(boolean sucess) {
                            Define.SendMainHanderMsg(116, 0, 0);
                            if (sucess) {
                                mBinding.btnStop.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        //更新按钮状态
                                        FlyConfig.setBtnEnable(mBinding.btnStop, true);
                                        mBinding.btnStop.setBackground(getResources().getDrawable(R.mipmap.img_ship_menu_right_stop_normal));
                                    }
                                });
                                if (rtlVideo) {
                                    Define.SendMainHanderMsg(700, 0, 0);
                                }
                                Define.SendMainHanderMsg(502, 0, 0);
                            } else {
                                Define.getIns().isPhoneRtl = false;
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
     * Runs on the main thread and drives the guide chain. "setHome" comes from the first
     * animation's end, and the route events come from the second's, as chosen by the tag in
     * initLottie.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgToSend msg) {
        if (msg.getContent().equals("HomePage")) {
            GuideCatchx.catchXGuideIntroduce(mActivity, new GuideClickNextListener() {
                @Override
                public void onNextClick(Controller controller) {
                    GuideCatchx.setGuideFlag(1, 2);
                }

                @Override
                public void onSkipClick(Controller controller) {
                    GuideCatchx.setGuideFlag(1, 2);
                }
            });
        } else if (msg.getContent().equals("setHome")) {
            // Guide type 2 is the default, so tasks other than multipoint and region use the cast
            // numbering.
            int index = 2;
            if (Define.getIns().missins instanceof CastProMiss) {
                index = 2;
            } else if (Define.getIns().missins instanceof MulPProMiss) {
                index = 3;
            } else if (Define.getIns().missins instanceof RegionProMiss) {
                index = 4;
            }
            mLottieSetHome.setAnimation("anim/gesture_task_set_home_2.json");
            mLottieSetHome.loop(false);
            mLottieSetHome.setTag("2");
            mBinding.rlBgAlpha.setVisibility(View.VISIBLE);
            GuideCatchx.catchXGuideTaskSetHome(mActivity, index, mBinding.btnSethome, mBinding.rightControlLayout,
                    "Confirm the home point", new GuideClickNextListener() {
                        @Override
                        public void onNextClick(Controller controller) {
                            mLottieSetHome.setVisibility(View.VISIBLE);
                            mLottieSetHome.playAnimation();
                        }

                        @Override
                        public void onSkipClick(Controller controller) {

                        }
                    });
        } else if (msg.getContent().equals("castMissTask")) {
            GuideCatchx.catchXGuideTaskRoute(mActivity, 2, mBinding.linStart, "anim/gesture_task_route_cast_two_postion.json", new GuideClickNextListener() {
                @Override
                public void onNextClick(Controller controller) {

                    GuideCatchx.catchXGuideTaskIng(mActivity, 2, "anim/gesture_task_route_cast_1.json", new GuideClickNextListener() {
                        @Override
                        public void onNextClick(Controller controller) {

                            // The cast guide sets cast slots 0 and then 1 and sends code 606, so
                            // the nest icons light up as a demonstration. The last step clears
                            // every slot, resets the icons and deletes the task's point spacing
                            // data.
                            List<Integer> castThrow = new ArrayList<>();
                            castThrow.add(0);
                            Define.castflag[0] = true;
                            Define.SendMainHanderMsg(606, 0, 0, castThrow);

                            GuideCatchx.catchXGuideTaskIng(mActivity, 2, "anim/gesture_task_route_cast_2_two_postion.json", new GuideClickNextListener() {
                                @Override
                                public void onNextClick(Controller controller) {


                                    List<Integer> castThrow = new ArrayList<>();
                                    castThrow.add(1);
                                    Define.castflag[1] = true;
                                    Define.SendMainHanderMsg(606, 0, 0, castThrow);


                                    GuideCatchx.catchXGuideTaskIng(mActivity, 2, "anim/gesture_task_route_cast_3.json", new GuideClickNextListener() {
                                        @Override
                                        public void onNextClick(Controller controller) {
                                            mSharedViewModel.setHomeStatus(true);
                                            mSharedViewModel.setUavStatus(true);
                                            GuideCatchx.catchXGuideLogLook(mActivity, 2, mBinding.btnLog, new GuideClickNextListener() {
                                                @Override
                                                public void onNextClick(Controller controller) {
                                                    GuideCatchx.catchXGuideFinish(mActivity, 2);
                                                    mBinding.rlBgAlpha.setVisibility(View.GONE);
                                                }

                                                @Override
                                                public void onSkipClick(Controller controller) {

                                                }
                                            });
                                            //复位
                                            for (int i = 0; i < Define.castflag.length; i++) {
                                                Define.castflag[i] = false;
                                            }
                                            mBinding.tvStateNest1.setImageResource(R.mipmap.img_ship_nest_11);
                                            mBinding.tvStateNest2.setImageResource(R.mipmap.img_ship_nest_9);
                                            mBinding.tvStateHook.setImageResource(R.mipmap.img_ship_hook1);
                                            //释放数据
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
            GuideCatchx.catchXGuideTaskRoute(mActivity, 3, mBinding.linStart, "anim/gesture_task_route_mulp.json", new GuideClickNextListener() {
                @Override
                public void onNextClick(Controller controller) {
                    GuideCatchx.catchXGuideTaskIng(mActivity, 3, "anim/gesture_task_route_mulp_start.json", new GuideClickNextListener() {
                        @Override
                        public void onNextClick(Controller controller) {

                            mSharedViewModel.setHomeStatus(true);
                            mSharedViewModel.setUavStatus(true);
                            GuideCatchx.catchXGuideLogLook(mActivity, 3, mBinding.btnLog, new GuideClickNextListener() {
                                @Override
                                public void onNextClick(Controller controller) {
                                    GuideCatchx.catchXGuideFinish(mActivity, 3);
                                    mBinding.rlBgAlpha.setVisibility(View.GONE);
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
            GuideCatchx.catchXGuideTaskRoute(mActivity, 4, mBinding.linStart, "anim/gesture_task_route_region.json", new GuideClickNextListener() {
                @Override
                public void onNextClick(Controller controller) {
                    GuideCatchx.catchXGuideTaskIng(mActivity, 4, "anim/gesture_task_route_region_start.json", new GuideClickNextListener() {
                        @Override
                        public void onNextClick(Controller controller) {
                            mSharedViewModel.setHomeStatus(true);
                            mSharedViewModel.setUavStatus(true);
                            GuideCatchx.catchXGuideLogLook(mActivity, 4, mBinding.btnLog, new GuideClickNextListener() {
                                @Override
                                public void onNextClick(Controller controller) {
                                    GuideCatchx.catchXGuideFinish(mActivity, 4);
                                    mBinding.rlBgAlpha.setVisibility(View.GONE);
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

    /**
     * No thread mode is given, so this runs on the posting thread. It reloads the month colours
     * and the depth records for the new visible area only while contour is on.
     */
    @Subscribe
    public void onEvent(MapMoveEnd event) {
        //是否选择了等深线
        if (!mBinding.contour.isChecked()) {
            return;
        }
        querySonarMap();
        getSonarMapRecord(mBinding.sonarColorSeekBar.getMonth());
    }

    @Subscribe
    public void onEvent(GuideSkipEvent event) {
        // A skipped guide shows the markers again, removes the overlay, and lets GuideCatchx
        // record the skip for that guide type.
        mSharedViewModel.setHomeStatus(true);
        mSharedViewModel.setUavStatus(true);
        mBinding.rlBgAlpha.setVisibility(View.GONE);
        GuideCatchx.catchXGuideSkip(event.type);
    }

    @Subscribe
    public void onEvent(VersionEvent versionEvent) {
        TelrolioApp.pref.setCatchXProVersion(versionEvent.version);
    }

    /**
     * Queries by the visible map bounds, with month 0 meaning every month. The result is drawn
     * through showSonarMapRecord before it is returned, so callers only use the list to decide on
     * the scale.
     */
    private List<SonarMapRecord> getSonarMapRecord(int month) {
        double west = mSharedViewModel.mapbox.getValue().getProjection().getVisibleRegion().latLngBounds.getLonWest();
        double north = mSharedViewModel.mapbox.getValue().getProjection().getVisibleRegion().latLngBounds.getLatNorth();
        double east = mSharedViewModel.mapbox.getValue().getProjection().getVisibleRegion().latLngBounds.getLonEast();
        double south = mSharedViewModel.mapbox.getValue().getProjection().getVisibleRegion().latLngBounds.getLatSouth();
        List<SonarMapRecord> sonarMapRecords;
        if (month == 0) {
            sonarMapRecords = mSonarMapRecordDao.getAllRecord(west, north, east, south);
        } else {
            sonarMapRecords = mSonarMapRecordDao.getAllRecordByMonth(month, west, north, east, south);
        }
        //显示声纳数据
        showSonarMapRecord(sonarMapRecords);
        return sonarMapRecords;
    }

    private void showSonarMapRecord(List<SonarMapRecord> sonarMapRecords) {
        if (sonarMapRecords != null && sonarMapRecords.size() > 0) {

            List<File> list = new ArrayList<>();

            for (SonarMapRecord sonarMapRecord : sonarMapRecords) {
                File file = new File(sonarMapRecord.filePath);
                list.add(file);
            }
            // The scale comes from the first record only, rounded up to a multiple of 5: 23
            // becomes 25 and 25 stays 25. For 25 the mid label reads 12.5.
            int maxDeep = sonarMapRecords.get(0).maxDeep;
            int mod = maxDeep % 5;
            if (mod != 0) {
                maxDeep = maxDeep - mod + 5;
            }

            mBinding.scaleLayout.setVisibility(View.VISIBLE);
            //显示
            List<Integer> mapLayers = mSharedViewModel.fishingRecordManager.getValue().loadMapRecord(list, maxDeep, "uavlayer");
            if (mapLayers != null && mapLayers.size() > 0) {
                sonarIntegerList.addAll(mapLayers);
            }
            float midDeep = (float) (maxDeep / 2.0);
            mBinding.tvSoanrMidDeep.setText(String.valueOf(midDeep));
            mBinding.tvSoanrMaxDeep.setText(String.valueOf(maxDeep));

        } else {
            // An empty result hides the scale, removes the collected layers through
            // fishingDetectorManager, and clears the id list.
            mBinding.scaleLayout.setVisibility(View.GONE);
            mSharedViewModel.fishingDetectorManager.getValue().removeMapLayers(sonarIntegerList);

            sonarIntegerList.clear();

        }

    }

    /**
     * Recolours the 14 seek bar slots from the record months in view. Slots 1 to 12 turn red when
     * their month appears in the count list and blue otherwise. Slot 0 is red unless the list is
     * empty or its first element is 0. Slot 13 is never set.
     */
    private void querySonarMap() {
        System.currentTimeMillis();
        double west = mSharedViewModel.mapbox.getValue().getProjection().getVisibleRegion().latLngBounds.getLonWest();
        double north = mSharedViewModel.mapbox.getValue().getProjection().getVisibleRegion().latLngBounds.getLatNorth();
        double east = mSharedViewModel.mapbox.getValue().getProjection().getVisibleRegion().latLngBounds.getLonEast();
        double south = mSharedViewModel.mapbox.getValue().getProjection().getVisibleRegion().latLngBounds.getLatSouth();
        int[] colors = new int[14];
        List<Integer> countByMonth = mSonarMapRecordDao.getCountByMonth(west, north, east, south);
        for (int i = 1; i <= 12; i++) {
            colors[i] = Color.BLUE;
            if (countByMonth != null && countByMonth.size() > 0) {
                for (Integer month : countByMonth) {
                    if (i == month) {
                        colors[i] = Color.RED;
                    }
                }
                if (countByMonth.get(0) == 0) {
                    colors[0] = Color.BLUE;
                } else {
                    colors[0] = Color.RED;
                }
            } else {
                colors[0] = Color.BLUE;
            }
        }
        mBinding.sonarColorSeekBar.setColor(colors);
    }

    /**
     * The queues are emptied first, so no report queued before teardown runs after it. Then
     * events, threads and the socket stop, and the globals for the next session are reset: no
     * task, and isCatchxFirst true.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ToastUtils.cancel();
        mHandler.removeCallbacksAndMessages(null);
        // The same handler as mHandler, since initView assigned it, so this repeats the cleanup
        // for callers holding it through Define.
        Define.getIns().uihandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);

        if ((catchXLogThread != null)) {
            catchXLogThread.interrupt();
            catchXLogThread = null;
        }
        if (commonThread != null) {
            commonThread.setStartSleep(false);
        }
        commonThread = null;
        mavlinkTcpSocket.stop();
        mavlinkTcpSocket = null;
        Define.mavlinkTcpSocket = null;
        Define.getIns().uavCatchx.isCatchxFirst = true;
        Define.getIns().missins = null;
    }

    /**
     * Log thread for the running task, created in case 501 and stopped in case 502 and
     * onDestroyView.
     */
    private CatchXLogThread catchXLogThread;


}
