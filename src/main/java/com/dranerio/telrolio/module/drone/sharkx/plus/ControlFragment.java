/*
 * Runs the main flight-control screen for a SharkX drone. It binds layout clicks through
 * ClickProxy, mirrors the activity-scoped SharkXSharedViewModel into views, and turns one RxJava
 * telemetry stream from TelrolioApp.getUav() into view-model updates. init calls initView,
 * initData and initObserver. Once isConnect reports true, readSerialNumParameter writes the fence
 * and return-height parameters, and mavlinkBack opens the telemetry subscription, which lasts
 * until onDestroy. That stream drives the arming and flying changes of sharkXState, the flight-log
 * thread, and the overload, flip, GPS and error prompts. After a mission upload succeeds,
 * getVoltageEstimate polls every second until a confirming COMMAND_LONG supplies a return voltage,
 * which either continues the task or opens a confirmation dialog.
 */
package com.dranerio.telrolio.module.drone.sharkx.plus;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.IxbeNex.ardupilotmega.msg_estimate_payload_weight;
import com.IxbeNex.common.msg_attitude;
import com.IxbeNex.common.msg_command_ack;
import com.IxbeNex.common.msg_command_long;
import com.IxbeNex.common.msg_home_position;
import com.IxbeNex.common.msg_mission_current;
import com.IxbeNex.common.msg_param_value;
import com.IxbeNex.common.msg_rc_channels_raw;
import com.IxbeNex.common.msg_statustext;
import com.IxbeNex.common.msg_vibration;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.telrolio.core.ui.BaseHardwareFragment;
import com.telrolio.core.ui.DataBindingConfig;
import com.lantavio.mavlink.ACKListener;
import com.lantavio.mavlink.model.ApmModes;
import com.lantavio.mavlink.model.AttrEvent;
import com.lantavio.mavlink.model.GpsState;
import com.lantavio.mavlink.model.Point;
import com.lantavio.mavlink.model.Response;
import com.lantavio.mavlink.model.UavAttribute;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.FragmentSharkxPlusControlBinding;
import com.dranerio.telrolio.module.drone.bean.LocationBean;
import com.dranerio.telrolio.module.drone.bean.PositionBean;
import com.dranerio.telrolio.module.drone.bean.SharkXAbnormal;
import com.dranerio.telrolio.module.drone.bean.SharkXBatteryBean;
import com.dranerio.telrolio.module.drone.dao.SlideToOutTimeUnlock;
import com.dranerio.telrolio.module.drone.db.domodle.FlyLogPoint;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
import com.dranerio.telrolio.module.drone.sharkx.basic.SharkXDefine;
import com.dranerio.telrolio.module.drone.sharkx.common.SharkXCommonDialog;
import com.dranerio.telrolio.module.drone.sharkx.common.SharkXMissionDialog;
import com.dranerio.telrolio.module.drone.sharkx.common.SharkXPromptDialog;
import com.dranerio.telrolio.module.drone.sharkx.common.SharkXThreadLockListening;
import com.dranerio.telrolio.module.drone.sharkx.common.SharkXTimerBuzzery;
import com.dranerio.telrolio.module.drone.sharkx.common.SharkXTimerWeight;
import com.dranerio.telrolio.module.drone.sharkx.enumState.SharkXNavState;
import com.dranerio.telrolio.module.drone.sharkx.enumState.SharkXWork;
import com.dranerio.telrolio.module.drone.sharkx.global.SharkXConst;
import com.dranerio.telrolio.module.drone.sharkx.log.SharkXLogIndexActivity;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.ControlViewModel;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.SharkXSharedViewModel;
import com.dranerio.telrolio.module.drone.thread.FlyLogThread;
import com.dranerio.telrolio.module.drone.utils.TTSUtils;
import com.dranerio.telrolio.module.drone.utils.UtilsClick;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.FastClickUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.TimeUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * The telemetry subscription, the flight-log thread, the timers and the lock-listening thread are
 * held as fields so onDestroy can release them. Most state lives in SharkXSharedViewModel, whose
 * LiveData this fragment both writes and observes, so a value set in a telemetry handler often
 * comes back through one of the observers registered in initObserver.
 */
public class ControlFragment extends BaseHardwareFragment<FragmentSharkxPlusControlBinding> {

    public static final String TAG = "ControlFragment";
    /**
     * sharkX最大载重
     */
    public static final float MAX_WEIGHT = 3.2f;
    /**
     * 无人机属性监听
     */
    private Disposable dispose = null;
    /**
     * 飞行日志记录
     */
    private FlyLogThread flyLogThread;
    /**
     * Error entries parsed from the bundled JSON by getErrorCode during initData, before telemetry
     * starts; autopilot text "Check ErrorCode: n" selects the entry at position n-1, so the order
     * of the JSON list matters.
     */
    private List<SharkXAbnormal.ErrorContentBean> errorContents;
    private Disposable mDisposable;
    private boolean isOpen = false;
    /**
     * A single sample object reused for the whole session: the weight and attitude handlers write
     * into it as messages arrive, and RecordSharkXLog fills in the remaining fields from on-screen
     * text before passing it to flyLogThread.
     */
    private final FlyLogPoint flyLogPoint = new FlyLogPoint();

    /**
     * Activity-scoped, so other fragments of the same activity read and drive the same LiveData;
     * assigned in initViewModel together with the fragment-scoped ControlViewModel.
     */
    SharkXSharedViewModel mSharedViewModel;
    private ControlViewModel mControlViewModel;
    /**
     * Handle of the one-second estimate poll. getVoltageEstimate replaces it after disposing the
     * old one; a confirming COMMAND_LONG, a stream error or completion, and onDestroy dispose it.
     */
    private Disposable mEstimateDispose;
    /**
     * Handle of the recording clock started when cameraStatus becomes 4; status 5 and onDestroy
     * dispose it.
     */
    private Disposable mVideoDisposable;
    /**
     * Runs the SharkXThreadLockListening built in mavlinkBack; onDestroy interrupts it.
     */
    private Thread mLockThread;

    /**
     * Last payload weight reported by telemetry. It is read again when the estimate confirmation
     * arrives, to decide whether the overload slider must come before doEstimation.
     */
    private float currentWeight;
    /**
     * Dialog opened through ClickProxy.showGpsAbnormalDialog. It is kept so that a GPS-cleared
     * event or a switch to a hold mode can dismiss it.
     */
    private Layer mGpsAbnormalLayer;

    public static ControlFragment newInstance() {
        return new ControlFragment();
    }

    @Override
    protected void initViewModel() {
        mSharedViewModel = getActivityScopeViewModel(SharkXSharedViewModel.class);
        mControlViewModel = getFragmentScopeViewModel(ControlViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Binding variable 2 gets mControlViewModel and variable 1 a new ClickProxy, so the
        // layout's click bindings call ClickProxy methods. mControlViewModel is read at this
        // point, so it is null unless initViewModel has already run.
        return new DataBindingConfig(R.layout.fragment_sharkx_plus_control, 2, mControlViewModel)
                .addBindingParam(1, new ControlFragment.ClickProxy());
    }

    @Override
    protected void init() {
        // initView sets mission UI flag 2 before any observer is attached. initData publishes the
        // fence radius and loads errorContents, so the list is filled before initObserver
        // registers the handlers that use it.
        initView();
        initData();
        initObserver();
    }

    private void initData() {
        //获取电子围栏 设置固定值
        boolean firstTime = SpUtil.getInstance().getBoolean("SharkX_pref_novice", true);
        float radius = 300.0f;
        if (firstTime) {
            SpUtil.getInstance().saveFloat("SharkX_pref_Fence_Radius", 300.0f);
        } else {
            radius = SpUtil.getInstance().getFloat("SharkX_pref_Fence_Radius", 300.0f);
        }
        // The fenceRadius observer does not exist yet. Because LiveData hands its latest value to
        // an observer when it becomes active, the circle is still drawn once initObserver
        // registers.
        mSharedViewModel.changeFenceRadius(radius);

        //初始化正常异常错误码
        getErrorCode();
    }

    private void getErrorCode() {
        // The asset is read as one string and mapped with Gson into SharkXAbnormal; only its
        // error_content list is kept.
        String assetsStr = ResourceUtils.readAssets2String("sharkxErrorCode.json");
        Type type = new TypeToken<SharkXAbnormal>() {
        }.getType();
        SharkXAbnormal sharkXAbnormal = new Gson().fromJson(assetsStr, type);

        //飞行前准备的错误异常
        errorContents = sharkXAbnormal.getError_content();
    }

    private void initObserver() {
        // These first observers use mActivity as lifecycle owner, so they follow the activity's
        // lifecycle rather than this fragment's. The later camera, display and GPS observers use
        // the fragment itself.
        mSharedViewModel.attitudeIndicator.observe(mActivity, integer -> {
            if (integer) {
                mBinding.instrument.setVisibility(View.VISIBLE);
            } else {
                mBinding.instrument.setVisibility(View.GONE);
            }
        });

        mSharedViewModel.vibration.observe(mActivity, integer -> {
            if (integer) {
                mBinding.vibrationLayout.setVisibility(View.VISIBLE);
            } else {
                mBinding.vibrationLayout.setVisibility(View.GONE);
            }
        });

        // Turning mission mode off also removes the mission icon from the map, but only when the
        // mission helper in SharkXDefine exists.
        mSharedViewModel.missionState.observe(mActivity, aBoolean -> {
            mBinding.btnMission.setBackground(aBoolean ? ContextCompat.getDrawable(mContext, R.mipmap.sharkx_mission_select)
                    : ContextCompat.getDrawable(mContext, R.mipmap.sharkx_mission_normal));
            if (!aBoolean) {
                if (null != SharkXDefine.getIns().missins) {
                    SharkXDefine.getIns().missins.removeIcon();
                }
            }
        });
        mSharedViewModel.tankState.observe(mActivity, aBoolean -> mBinding.btnTank.setBackground(aBoolean ? ContextCompat.getDrawable(mContext, R.mipmap.sharkx_tank_normal)
                : ContextCompat.getDrawable(mContext, R.mipmap.sharkx_tank_select)));

        // Return, land and hover show pressed or normal art only while connected and flying. In
        // any other situation each button is disabled and reset to normal art whatever value
        // arrived, so a pressed look cannot outlast a landing or disconnect.
        mSharedViewModel.rtlState.observe(mActivity, aBoolean -> {
            boolean connected = TelrolioApp.getUav().isConnected();
            if (connected && TelrolioApp.getUav().SharkXIsFlying()) {
                mBinding.btnRtl.setBackground(aBoolean ? ContextCompat.getDrawable(mContext, R.mipmap.img_menu_right_return_press)
                        : ContextCompat.getDrawable(mContext, R.mipmap.img_menu_right_return_normal));
            } else {
                SharkXDefine.getIns().setBtnEnable(mBinding.btnRtl, false);
                mBinding.btnRtl.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.img_menu_right_return_normal));
            }
        });

        mSharedViewModel.landState.observe(mActivity, aBoolean -> {
            boolean connected = TelrolioApp.getUav().isConnected();
            if (connected && TelrolioApp.getUav().SharkXIsFlying()) {
                mBinding.btnLand.setBackground(aBoolean ? ContextCompat.getDrawable(mContext, R.mipmap.img_menu_right_decline_press)
                        : ContextCompat.getDrawable(mContext, R.mipmap.img_menu_right_decline_normal));
            } else {
                SharkXDefine.getIns().setBtnEnable(mBinding.btnLand, false);
                mBinding.btnLand.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.img_menu_right_decline_normal));
            }
        });

        mSharedViewModel.hoverState.observe(mActivity, aBoolean -> {
            boolean connected = TelrolioApp.getUav().isConnected();
            if (connected && TelrolioApp.getUav().SharkXIsFlying()) {
                mBinding.btnHover.setBackground(aBoolean ? ContextCompat.getDrawable(mContext, R.mipmap.img_menu_right_hover_press)
                        : ContextCompat.getDrawable(mContext, R.mipmap.img_menu_right_hover_normal));
            } else {
                SharkXDefine.getIns().setBtnEnable(mBinding.btnHover, false);
                mBinding.btnHover.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.img_menu_right_hover_normal));
            }
        });

        mSharedViewModel.takeOffState.observe(mActivity, aBoolean -> mBinding.btnTakeoff.setBackground(aBoolean ? ContextCompat.getDrawable(mContext, R.mipmap.img_meun_right_flying_takeoff_press)
                : ContextCompat.getDrawable(mContext, R.mipmap.img_meun_right_flying_takeoff_normal)));

        //电子围栏
        mSharedViewModel.fenceRadius.observe(mActivity, aFloat -> {
            if (SharkXDefine.getIns().missins != null) {
                PositionBean value = mSharedViewModel.homePosition.getValue();
                if (value != null) {
                    LatLng posMark = new LatLng(value.getLatitude(), value.getLongitude());
                    SharkXDefine.getIns().missins.showCircle(true, posMark, aFloat);
                    if (aFloat < SharkXDefine.getIns().missins.getDistancePoint()) {
                        SharkXDefine.getIns().missins.removeIcon();
                    }
                }
            }
        });

        // A new home position can move showButtonState out of its no-fix branch, so the buttons
        // are refreshed with whatever state is current.
        mSharedViewModel.homePosition.observe(mActivity, bean -> {
            SharkXNavState value = mSharedViewModel.sharkXState.getValue();
            showButtonState(value);
        });

        //低电量检测
        mSharedViewModel.sharkXBattery.observe(mActivity, sharkXBatteryBean -> {
            SharkXDefine.getIns().SharkXLowVoltage(mActivity, mSharedViewModel, sharkXBatteryBean);
        });

        //自动配重
        mSharedViewModel.sharkXWeightBean.observe(mActivity, show -> {
            if (show) {
                SharkXDefine.getIns().SharkXOverload(mActivity, getChildFragmentManager(), new SharkXDefine.OverloadCallBack() {
                    @Override
                    public void SliderSuccess() {
                    }

                    @Override
                    public void SliderFailed() {
                    }
                }, show);
            }
        });

        //显示反转图标
        mSharedViewModel.flipStatus.observe(mActivity, aBoolean -> {
            //旋转动画
            if (aBoolean) {
                // When flipStatus turns true the icon becomes visible and turns once from 0 to 180
                // degrees over 1400 ms; false hides it. While flipStatus is true, the attitude
                // handler leaves this icon alone.
                mBinding.imgFlip.setVisibility(View.VISIBLE);
                // 每1.4秒执行180度角的动画
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mBinding.imgFlip, "rotation", 0f, 180f);
                objectAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                });
                objectAnimator.setDuration(1400).start();
            } else {
                mBinding.imgFlip.setVisibility(View.GONE);
            }
        });

        //设备状态
        mSharedViewModel.sharkXState.observe(mActivity, navState -> {
            // Connected: NAV_MESSAGE_UPLOAD locks the buttons; otherwise an armed drone shows "in
            // flight" whatever the state value, and a disarmed drone in the abnormal, warning or
            // connected state gets the matching top-bar colours. Disconnected: only
            // NAV_CONNECT_FAIL is acted on. Other combinations change nothing here.
            boolean connected = TelrolioApp.getUav().isConnected();
            if (connected) {
                if (navState == SharkXNavState.NAV_MESSAGE_UPLOAD) {
                    Log.i(getClass().getSimpleName(), "Nav_message_upload");
                    showButtonState(navState);
                } else if (TelrolioApp.getUav().isArmed()) {
                    mBinding.tvSharkXState.setText("in flight");
                    mBinding.tvSharkXState.setTextColor(getResources().getColor(R.color.white));
                    mBinding.llTop.setBackgroundColor(getResources().getColor(R.color.green));
                    Log.i(getClass().getSimpleName(), "Nav_Fly");
                    // Buttons are set for NAV_FLY from arming alone, even when the state value is
                    // something else.
                    showButtonState(SharkXNavState.NAV_FLY);
                } else {
                    if (navState == SharkXNavState.NAV_ABNORMAL
                            || navState == SharkXNavState.NAV_WARN
                            || navState == SharkXNavState.NAV_CONNECT_SUCCESS) {
                        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.sharkx_wain);
                        // Only NAV_ABNORMAL gets the warning drawable at the left; warning and
                        // plain connected states clear it.
                        mBinding.tvSharkXState.setCompoundDrawablesWithIntrinsicBounds(navState == SharkXNavState.NAV_ABNORMAL ? drawable : null, null, null, null);
                        if (navState == SharkXNavState.NAV_ABNORMAL) {
                            Log.i(getClass().getSimpleName(), "Nav_connect Nav_abnormal");
                            mBinding.llTop.setBackgroundColor(getResources().getColor(R.color.transRed));
                            mBinding.tvSharkXState.setTextColor(getResources().getColor(R.color.white));
                            // The light animation plays for abnormal and warning states only;
                            // nothing here stops it on return to the connected state.
                            mBinding.lightLottie.playAnimation();
                            mBinding.tvSharkXState.setCompoundDrawablePadding(4);
                        } else if (navState == SharkXNavState.NAV_WARN) {
                            Log.i(getClass().getSimpleName(), "Nav_connect NAV_warn");
                            mBinding.llTop.setBackgroundColor(getResources().getColor(R.color.transYellow));
                            mBinding.tvSharkXState.setTextColor(getResources().getColor(R.color.white));
                            mBinding.lightLottie.playAnimation();
                        } else {
                            Log.i(getClass().getSimpleName(), "Nav_connect Nav_connect_success");
                            mBinding.tvSharkXState.setText("The device is connected");
                            mBinding.llTop.setBackgroundColor(getResources().getColor(R.color.transWhite));
                            mBinding.tvSharkXState.setTextColor(getResources().getColor(R.color.black));
                        }
                        // Warning and abnormal states enable the same buttons as a plain
                        // connection, so warnings alone do not block take-off.
                        showButtonState(SharkXNavState.NAV_CONNECT_SUCCESS);
                    }
                }
            } else {
                if (navState == SharkXNavState.NAV_CONNECT_FAIL) {
                    Log.i(getClass().getSimpleName(), "Nav_connect_fail");
                    // A disconnect resets the status text and voltage here, and showButtonState
                    // then resets the remaining readouts to "N/A".
                    mBinding.tvSharkXState.setText("The device is disconnected");
                    mBinding.tvSharkXState.setTextColor(Color.RED);
                    mBinding.tvVoltage.setText("N/A");
                    mBinding.llTop.setBackgroundColor(getResources().getColor(R.color.transWhite));
                    mBinding.tvSharkXState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    showButtonState(navState);
                }
            }
        });

        //显示error报错图标
        mSharedViewModel.errorCodeDataMap.observe(mActivity, this::showErrorView);

        // Fed by the mode-sync step in mavlinkBack, which publishes only when the mode changes.
        // RTL or LAND marks the battery bean returning through setIsrtl, and other modes clear the
        // mark. getValue returns the object held by sharkXBattery, so the change happens in place
        // without a new emission.
        mSharedViewModel.sharkxMode.observe(mActivity, s -> {
            Log.i(getClass().getSimpleName(), "心跳包：00");
            SharkXBatteryBean value = mSharedViewModel.sharkXBattery.getValue();
            if (null != value) {
                if (s.equals(ApmModes.ROTOR_RTL.getName()) || s.equals(ApmModes.ROTOR_LAND.getName())) {
                    value.setIsrtl(true);
                } else {
                    value.setIsrtl(false);
                }
            }

            // Switching to POSHOLD or ALT_HOLD closes the common, mission and prompt dialogs,
            // hides the RTH voltage, and clears mission flags 3 to 5 and route editing. It also
            // removes the mission icon, lets the buzzer countdown run again and closes the GPS
            // dialog if it is open.
            if ((ApmModes.ROTOR_POSHOLD.getName().equals(s) || ApmModes.ROTOR_ALT_HOLD.getName().equals(s))) {
                Log.i(getClass().getSimpleName(), "心跳包：11111111");
                SharkXCommonDialog.disDialog();
                SharkXMissionDialog.cancelDialog();
                SharkXMissionDialog.cancelRunSharkXDlg();
                SharkXPromptDialog.cancelDialog();
                SharkXPromptDialog.cancelRunSharkXDlg();
                mBinding.voltageEnd.setVisibility(View.GONE);
                mSharedViewModel.refreshUIMission(3, false);
                mSharedViewModel.refreshUIMission(4, false);
                mSharedViewModel.refreshUIMission(5, false);
                mSharedViewModel.changeModifyRoutes(false);
                if (null != SharkXDefine.getIns().missins) {
                    SharkXDefine.getIns().missins.removeIcon();
                }
                //恢复蜂鸣器倒计时计时
                SharkXTimerBuzzery.getIns(getActivity()).setInterrupt(false);
                if (mGpsAbnormalLayer != null && mGpsAbnormalLayer.isShow()) {
                    mGpsAbnormalLayer.dismiss();
                }
            } else if (ApmModes.ROTOR_RTL.getName().equals(s)) {
                SharkXCommonDialog.disDialog();
                SharkXMissionDialog.cancelDialog();
                SharkXMissionDialog.cancelRunSharkXDlg();
                SharkXPromptDialog.cancelDialog();
                SharkXPromptDialog.cancelRunSharkXDlg();
                mBinding.voltageEnd.setVisibility(View.GONE);
                mSharedViewModel.refreshUIMission(3, false);
                mSharedViewModel.refreshUIMission(4, false);
                mSharedViewModel.refreshUIMission(5, false);
                //暂停蜂鸣器倒计时计时
                if (!SharkXTimerBuzzery.getIns(getActivity()).isInterrupt()) {
                    SharkXTimerBuzzery.getIns(getActivity()).setInterrupt(true);
                }
            }
        });

        //任务上传
        mSharedViewModel.missionUpload.observe(this, aBoolean -> {
            //任务上传成功之后,再次读取预计电量
            if (aBoolean) {
                getVoltageEstimate();
                ToastUtils.showShort("upload task success");
            } else {
                List<SharkXAbnormal.ErrorContentBean> abnormalList = SharkXDefine.getIns().getAbnormalList();
                if (null != abnormalList && abnormalList.size() > 0) {
                    //更新错误列表
                    SharkXDefine.getIns().showEkfError(mContext, abnormalList);
                } else {
                    TelrolioApp.getUav().sendEvent(UavAttribute.mode, ApmModes.ROTOR_POSHOLD);
                    ToastUtils.showShort("upload task failed");
                }
            }
        });

        //图传状态
        mSharedViewModel.display.observe(this, aBoolean -> {
            // While video is displayed the weight readout is hidden (the weight handler also stops
            // writing it), and the recording clock shows if status is 4. The newest gallery file
            // goes to newestImage, sorted by last-modified time, newest first: files stamped 100
            // and 200 put the 200 file first. An empty folder shows the placeholder instead.
            if (aBoolean) {
                mBinding.videoLayout.setVisibility(View.VISIBLE);
                mBinding.tvWeight.setVisibility(View.GONE);

                if (mSharedViewModel.cameraStatus.getValue() == 4) {
                    mBinding.videoTime.setVisibility(View.VISIBLE);
                }

                //加载图库
                List<File> fileList = FileUtils.listFilesInDir(SharkXConst.GALLERY_PATH);
                if (fileList.size() > 0) {
                    Collections.sort(fileList, (o1, o2) -> Long.compare(FileUtils.getFileLastModified(o2), FileUtils.getFileLastModified(o1)));
                    String filePath = fileList.get(0).getAbsolutePath();
                    mSharedViewModel.setNewestImage(filePath);
                } else {
                    mBinding.gallery.setImageResource(R.mipmap.ic_sharkx_plus_gallery);
                }
            } else {
                mBinding.videoLayout.setVisibility(View.GONE);
                mBinding.videoTime.setVisibility(View.GONE);
            }
        });

        //相机状态
        mSharedViewModel.cameraStatus.observe(this, integer -> {
            // Status codes used in this class: 1 photo mode, 2 set when a photo is taken from
            // status 1, 3 video ready, 4 recording, 5 recording stopped. Status 2 has no case, so
            // it changes no view here.
            switch (integer) {
                case 1:
                    //相机
                    mBinding.videoTime.setVisibility(View.GONE);
                    mBinding.cameraType.setImageResource(R.mipmap.ic_sharkx_plus_camera);
                    mBinding.cameraStart.setImageResource(R.drawable.selector_sharkx_plus_photo);
                    break;
                case 3:
                    //视频
                    mBinding.videoTime.setVisibility(View.GONE);
                    mBinding.cameraType.setImageResource(R.mipmap.ic_sharkx_plus_video);
                    mBinding.cameraStart.setImageResource(R.mipmap.ic_sharkx_plus_video_start);
                    break;
                case 4:
                    //录制中
                    mBinding.cameraStart.setImageResource(R.mipmap.ic_sharkx_plus_video_ing);
                    // Each start creates a fresh one-second interval whose count begins at 0;
                    // status 5 disposes it.
                    startVideoTime();
                    break;
                case 5:
                    //录制结束
                    mBinding.cameraStart.setImageResource(R.mipmap.ic_sharkx_plus_video_start);
                    if (mVideoDisposable != null) {
                        mVideoDisposable.dispose();
                    }
                    //录制完毕,改成录制准备,防止一直处于录制中
                    // posted, so the display fragment's observer still sees 5 and stops recording
                    mSharedViewModel.cameraStatus.postValue(3);
                    break;
            }
        });

        //显示最新图库
        mSharedViewModel.newestImage.observe(this, path -> {
            //当图库控件不可见的时候不加载图库
            if (mBinding.gallery.getVisibility() == View.VISIBLE) {
                if (path.endsWith(".mp4")) {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(path);
                        Glide.with(mContext)
                                .load(retriever.getFrameAtTime())
                                .into(mBinding.gallery);
                    } catch (Exception e) {
                        mBinding.gallery.setImageResource(R.mipmap.ic_sharkx_plus_gallery);
                    } finally {
                        try {
                            retriever.release();
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    Glide.with(mContext).load(path)
                            .into(mBinding.gallery);
                }
            }
        });

        mSharedViewModel.showBattery.observe(this, aBoolean -> {
            if (aBoolean) {
                mBinding.diffVoltage.setVisibility(View.VISIBLE);
            } else {
                mBinding.diffVoltage.setVisibility(View.GONE);
            }
        });

        //GPS异常状态
        mSharedViewModel.gpsAbnormalStatus.observe(this, aBoolean -> {
            // True only shows the warning icon; the dialog comes from
            // ClickProxy.showGpsAbnormalDialog. False hides the icon and also any open dialog.
            if (aBoolean) {
                mBinding.gpsAbnormal.setVisibility(View.VISIBLE);
            } else {
                hideGpsAbnormal();
            }
        });
    }

    /**
     * The isShow check keeps dismiss from being called on a layer that was never opened or is
     * already closed.
     */
    private void hideGpsAbnormal() {
        mBinding.gpsAbnormal.setVisibility(View.GONE);
        if (mGpsAbnormalLayer != null && mGpsAbnormalLayer.isShow()) {
            mGpsAbnormalLayer.dismiss();
        }
    }


    /**
     * Only when both keys are absent from the map is the app-wide error status set to safe. A key
     * mapped to an empty list still counts as present, and no branch here sets any other status.
     * The check is posted to llTop, so it runs on the UI thread after the messages already queued
     * there.
     */
    private void showErrorView(Map<String, List<SharkXAbnormal.ErrorContentBean>> errorCodeDataMap) {
        List<SharkXAbnormal.ErrorContentBean> wainData = errorCodeDataMap.get("wain");
        List<SharkXAbnormal.ErrorContentBean> abnormalData = errorCodeDataMap.get("abnormal");

        mBinding.llTop.post(new Runnable() {
            @Override
            public void run() {
                if (null == abnormalData && null == wainData) {
                    TelrolioApp.getInstance().mErrorCodeStatus = SharkXConst.STATUS_SAFE;
                }
            }
        });
    }


    private void sendMessage() {
        Observable.interval(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        isOpen = !isOpen;
                        Log.d(TAG, "OpenHook onResponse send" + TimeUtils.getNowString());
                        TelrolioApp.getConsole().setCastFishLine(isOpen, new ACKListener<msg_command_ack>() {
                            @Override
                            public void onResponse(Response<msg_command_ack> response) {
                                Log.d(TAG, "OpenHook onResponse" + TimeUtils.getNowString() + "--->" + response.isSuccess());
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sets mission UI flag 2 before any observer is attached.
     */
    protected void initView() {
        mSharedViewModel.refreshUIMission(2, true);
    }

    /**
     * Armed: plays voice prompt "43" and hands over to SharkXModifyRoutes, whose callback shows
     * the fence layer, sets mission flag 1 and redraws the circle. Disarmed: toggles the fence
     * layer's visibility and flag 1, redrawing the circle when it turns on. Nothing happens when
     * no mission helper exists. Every redraw expects homePosition to hold a value.
     */
    private void missionClick() {
        TelrolioApp.getUav().isConnected();
        if (SharkXDefine.getIns().missins != null) {
            if (TelrolioApp.getUav().isArmed()) {
                //语音
                TTSUtils.getInstance(getActivity()).playVoice("43", null);
                SharkXDefine.getIns().SharkXModifyRoutes(getActivity(), mSharedViewModel, getChildFragmentManager(), v -> {
                    SharkXDefine.getIns().missins.getFenceLayer().setProperties(PropertyFactory.visibility("visible"));
                    mSharedViewModel.refreshUIMission(1, true);
                    //进入规划之后重新绘制圈
                    PositionBean value = mSharedViewModel.homePosition.getValue();
                    LatLng posMark = new LatLng(value.getLatitude(), value.getLongitude());
                    SharkXDefine.getIns().missins.showCircle(true, posMark,
                            mSharedViewModel.fenceRadius.getValue());
                });
            } else {
                // Visibility is read back as the string property value, so anything other than
                // exactly "visible" counts as hidden and is switched on.
                if ("visible".equals(SharkXDefine.getIns().missins.getFenceLayer().getVisibility().getValue())) {
                    SharkXDefine.getIns().missins.getFenceLayer().setProperties(PropertyFactory.visibility("none"));
                    mSharedViewModel.refreshUIMission(1, false);
                } else {
                    SharkXDefine.getIns().missins.getFenceLayer().setProperties(PropertyFactory.visibility("visible"));
                    mSharedViewModel.refreshUIMission(1, true);
                    //进入规划之后重新绘制圈
                    PositionBean value = mSharedViewModel.homePosition.getValue();
                    LatLng posMark = new LatLng(value.getLatitude(), value.getLongitude());
                    SharkXDefine.getIns().missins.showCircle(true, posMark,
                            mSharedViewModel.fenceRadius.getValue());
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The weight timer's interrupt flag is cleared each time a view is created, before the
        // connection observer is attached.
        SharkXTimerWeight.getIntance().setInterrupt(false);
        mSharedViewModel.isConnect.observe(mActivity, duty -> {
            // On connect, the serial number and firmware parameters are requested at once. The
            // rest of the setup runs inside the callback of the "sx_connected" voice clip, so
            // mavlinkBack and the state changes only happen once that callback fires.
            if (duty) {
                //读串号
                readSerialNumParameter();
                SharkXDefine.getIns().getSharkXSerialNum();

                TTSUtils.getInstance(getActivity()).playVoice("sx_connected", (player, s) -> {
                    //设置当前工作状态
                    SharkXDefine.getIns().sharkXWork = TelrolioApp.getUav().isArmed() ? SharkXWork.WORK_unlock : SharkXWork.WORK_lock;
                    mavlinkBack();
                    // The state moves to connected only from NAV_CONNECT_FAIL, so an abnormal or
                    // warning state survives a reconnect. A drone already flying is then moved to
                    // NAV_FLY.
                    if (mSharedViewModel.sharkXState.getValue() == SharkXNavState.NAV_CONNECT_FAIL) {
                        mSharedViewModel.changeSharkXState(SharkXNavState.NAV_CONNECT_SUCCESS);
                    }
                    if (TelrolioApp.getUav().SharkXIsFlying()) {
                        mSharedViewModel.changeSharkXState(SharkXNavState.NAV_FLY);
                    }
                    TelrolioApp.getConsole().getUavVersion(new ACKListener<msg_command_ack>() {
                        @Override
                        public void onResponse(Response<msg_command_ack> response) {
                            Log.d(TAG, "uav version-->" + response.getData());
                        }
                    });
                });
            } else {
                // Publishes NAV_CONNECT_FAIL unless it is already the current value, so a repeated
                // disconnect does not re-run the state observer; a state that was never set also
                // becomes NAV_CONNECT_FAIL.
                if (null != mSharedViewModel.sharkXState.getValue()) {
                    SharkXNavState value = mSharedViewModel.sharkXState.getValue();
                    if (value != SharkXNavState.NAV_CONNECT_FAIL) {
                        mSharedViewModel.changeSharkXState(SharkXNavState.NAV_CONNECT_FAIL);
                    }
                } else {
                    mSharedViewModel.changeSharkXState(SharkXNavState.NAV_CONNECT_FAIL);
                }
            }
            // Camera mode and shutter taps are accepted only while connected.
            mBinding.cameraType.setClickable(duty);
            mBinding.cameraStart.setClickable(duty);
        });

    }

    /**
     * 读串号,并设置相关作业参数
     */
    private void readSerialNumParameter() {
        // The fence radius is published inside the app before the read. The firmware writes for
        // FENCE_RADIUS and RTL_ALT run in the read callback whether or not the read succeeded, so
        // they always come after the serial request.
        setFenceRadius();
        TelrolioApp.getConsole().readParameter("BRD_SERIAL_NUM", (ACKListener<msg_param_value>) response -> {
            if (response.isSuccess()) {
                // param_value arrives as a float and is cast to int before becoming text, e.g.
                // 123456.0 becomes "123456".
                mSharedViewModel.changSharkXSerialNum(String.valueOf((int) response.getData().param_value));
            }

            //读完参数后,设置固件相关
            setSharkXFenceRadius();
            setSharkXRtlHeight();
        });
    }

    private void setSharkXRtlHeight() {
        // The stored height defaults to 30 and is multiplied by 100 because ArduPilot's RTL_ALT is
        // in centimetres, so 30 becomes 3000. The reply hides the selected map point whether the
        // write succeeded or not.
        float height = SpUtil.getInstance().getFloat("SharkX_pref_Rtl_Height", 30.0f);
        TelrolioApp.getConsole().setParam("RTL_ALT", height * 100, new ACKListener<msg_param_value>() {
            @Override
            public void onResponse(Response<msg_param_value> response) {
                if (null != SharkXDefine.getIns().missins) {
                    SharkXDefine.getIns().missins.hideSelectPoint();
                }
            }
        });
    }

    private void setSharkXFenceRadius() {
        // The firmware fence radius is written as 1000 whatever radius the app uses, and the reply
        // is not inspected.
        TelrolioApp.getConsole().setParam("FENCE_RADIUS", 1000.0f, new ACKListener<msg_param_value>() {
            @Override
            public void onResponse(Response<msg_param_value> response) {
            }
        });
    }

    private void setFenceRadius() {
        //获取电子围栏 设置固定值
        boolean firstTime = SpUtil.getInstance().getBoolean("SharkX_pref_novice", true);
        float radius = 300.0f;
        if (firstTime) {
            SpUtil.getInstance().saveFloat("SharkX_pref_Fence_Radius", 300.0f);
        } else {
            radius = SpUtil.getInstance().getFloat("SharkX_pref_Fence_Radius", 300.0f);
        }
        mSharedViewModel.changeFenceRadius(radius);
    }

    private void mavlinkBack() {
        // The lock-listening runnable's unlock callback returns the state to NAV_CONNECT_SUCCESS.
        // Telemetry handlers toggle it with setLock: false once flight starts, true again after
        // disarm.
        SharkXThreadLockListening sharkXThreadLockListening = new SharkXThreadLockListening();
        sharkXThreadLockListening.setUnLock(() -> mSharedViewModel.changeSharkXState(SharkXNavState.NAV_CONNECT_SUCCESS));
        // The telemetry subscription is created only once and lives until onDestroy clears
        // dispose. A repeated connect event does not add a second subscriber, nor a second
        // lock-listening thread.
        if (null == dispose) {
            mLockThread = new Thread(sharkXThreadLockListening);
            mLockThread.start();
            // Subscribed on an io thread, buffered under backpressure and observed on the main
            // thread, so every handler below may touch views directly. For each event, the
            // error-code refresh and the connection logic run first, then the branch for that
            // event's attribute. Errors thrown in the stream are only logged.
            dispose = TelrolioApp.getUav().filterListener(UavAttribute.gpsState, UavAttribute.battery, UavAttribute.altitude,
                            UavAttribute.sharkXReachedCommand, UavAttribute.msgWeight,
                            UavAttribute.mode, UavAttribute.homePosition, UavAttribute.globalPosition,
                            UavAttribute.msgSysStatus, UavAttribute.msgError, UavAttribute.misson_Arrive_timeout,
                            UavAttribute.position, UavAttribute.vibration, UavAttribute.attitude,
                            UavAttribute.ChannelsRaw, UavAttribute.msgCommandLong)
                    .subscribeOn(Schedulers.io())
                    .onBackpressureBuffer()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Consumer<AttrEvent>) attrEvent -> {
                        //处理错误码
                        SharkXDefine.getIns().codeError(mSharedViewModel, errorContents, -1);

                        if (TelrolioApp.getUav().isConnected()) {
                            //飞行错误码日志记录
                            boolean armed = TelrolioApp.getUav().isArmed();
                            if (armed) {
                                //创建日志,开始纪录日志
                                RecordSharkXLog();
                                // The first event that finds the drone armed, flying and not yet
                                // in NAV_FLY moves it to NAV_FLY, sets the lock listener to false
                                // and starts the buzzer timer. Later events skip this because the
                                // state is already NAV_FLY.
                                if (mSharedViewModel.sharkXState.getValue() != SharkXNavState.NAV_FLY) {
                                    boolean sharkXIsFlying = TelrolioApp.getUav().SharkXIsFlying();
                                    if (sharkXIsFlying) {
                                        mSharedViewModel.changeSharkXState(SharkXNavState.NAV_FLY);
                                        sharkXThreadLockListening.setLock(false);
                                        SharkXTimerBuzzery.getIns(getActivity()).start();
                                    }
                                }
                            } else {
                                // While disarmed, every event clears the estimated flag and the
                                // returning mark on the battery bean.
                                mSharedViewModel.setEstimated(false);
                                SharkXBatteryBean batteryBean = mSharedViewModel.sharkXBattery.getValue();
                                if (batteryBean != null) {
                                    batteryBean.setIsrtl(false);
                                }
                                // Disarmed while still in NAV_FLY: as long as SharkXIsFlying
                                // reports flight, only the lock listener and buzzer are reset.
                                // Once it reports landed, home moves to the current position, a
                                // running log returns the state to connected and is closed, and
                                // the mission icon is removed unless an upload is in progress.
                                if (mSharedViewModel.sharkXState.getValue() == SharkXNavState.NAV_FLY) {
                                    boolean sharkXIsFlying = TelrolioApp.getUav().SharkXIsFlying();
                                    if (sharkXIsFlying) {
                                        sharkXThreadLockListening.setLock(true);
                                        SharkXTimerBuzzery.getIns(getActivity()).setCanel(true);
                                    } else {
                                        mSharedViewModel.setHomePosition(new PositionBean(TelrolioApp.getUav().getPosition().getLatitude(), TelrolioApp.getUav().getPosition().getLongitude(), TelrolioApp.getUav().getAltitude(), 0));
                                        if (null != flyLogThread) {
                                            mSharedViewModel.changeSharkXState(SharkXNavState.NAV_CONNECT_SUCCESS);
                                        }
                                        //关闭飞行记录,更新飞行记录表
                                        cancelSharkXLog();
                                        if (null != SharkXDefine.getIns().missins) {
                                            if (mSharedViewModel.sharkXState.getValue() != SharkXNavState.NAV_MESSAGE_UPLOAD) {
                                                SharkXDefine.getIns().missins.removeIcon();
                                            }
                                        }
                                    }
                                } else {
                                    // Disarmed outside NAV_FLY: the lock listener and buzzer are
                                    // reset on each event. A log thread still running returns the
                                    // state to connected and closes the log, and home is reset
                                    // with the icon removed only when not uploading.
                                    sharkXThreadLockListening.setLock(true);
                                    SharkXTimerBuzzery.getIns(getActivity()).setCanel(true);
                                    if (null != flyLogThread) {
                                        mSharedViewModel.changeSharkXState(SharkXNavState.NAV_CONNECT_SUCCESS);
                                        //关闭飞行记录,更新飞行记录表
                                        cancelSharkXLog();
                                        if (null != SharkXDefine.getIns().missins) {
                                            if (mSharedViewModel.sharkXState.getValue() != SharkXNavState.NAV_MESSAGE_UPLOAD) {
                                                mSharedViewModel.setHomePosition(new PositionBean(TelrolioApp.getUav().getPosition().getLatitude(), TelrolioApp.getUav().getPosition().getLongitude(), TelrolioApp.getUav().getAltitude(), 0));
                                                SharkXDefine.getIns().missins.removeIcon();
                                            }
                                        }
                                    }
                                }
                            }
                            //mode变更时同步
                            if (TelrolioApp.getUav().getMode().getName() != null && !TelrolioApp.getUav().getMode().getName().equals(mSharedViewModel.sharkxMode.getValue())) {
                                Log.i("qweqwexintiao", "心跳包：" + TelrolioApp.getUav().getMode().getName());
                                mSharedViewModel.changeSharkXMode(TelrolioApp.getUav().getMode().getName());
                            }
                        }
                        // HOME_POSITION carries latitude and longitude as degrees times 1e7, so
                        // 312345678 becomes 31.2345678. The altitude comes from the UAV's current
                        // altitude rather than the message, and a null payload ends handling for
                        // this event.
                        if (attrEvent.getAttribute() == UavAttribute.homePosition) {
                            msg_home_position home = (msg_home_position) attrEvent.getValue();
                            if (home == null) return;
                            mSharedViewModel.setHomePosition(new PositionBean(home.latitude * 1e-7, home.longitude * 1e-7, TelrolioApp.getUav().getAltitude(), 0));
                        } else if (attrEvent.getAttribute() == UavAttribute.msgWeight) {
                            msg_estimate_payload_weight weight = (msg_estimate_payload_weight) attrEvent.getValue();
                            if (weight == null) return;
                            flyLogPoint.setWeight(weight.weight);
                            // The weight goes to the log sample on every report, but the on-screen
                            // readout only changes while video is not displayed.
                            if (!mSharedViewModel.display.getValue()) {
                                mBinding.tvWeight.setValue(weight.weight);
                            }

                            currentWeight = weight.weight;
                            boolean ifWeight = mSharedViewModel.sharkXWeightBean.getValue();
                            // An armed drone with weight over MAX_WEIGHT, no overload already
                            // raised, and estimated known and false raises the overload, e.g. 3.5
                            // before the estimate poll has fired. Any weight report while disarmed
                            // clears it. estimated turns true when the poll fires and false on
                            // disarm.
                            if (TelrolioApp.getUav().isArmed()) {
                                if (weight.weight > MAX_WEIGHT && !ifWeight && mSharedViewModel.estimated.getValue() != null) {
                                    if (!mSharedViewModel.estimated.getValue()) {
                                        Log.d("test111", "currentWeight-->" + currentWeight + "sharkXWeightBean-->" + ifWeight);
                                        mSharedViewModel.setSharkXWeightBean(true);
                                    }
                                }
                            } else {
                                mSharedViewModel.setSharkXWeightBean(false);
                            }
                        } else if (attrEvent.getAttribute() == UavAttribute.attitude) {
                            //判断翻转状态
                            msg_attitude attitude = (msg_attitude) attrEvent.getValue();
                            // Radians are converted to degrees: a roll of 1.7 rad is about 97.4°,
                            // beyond ±90, so the flip icon shows if disarmed; a roll within ±90
                            // hides it. Armed and beyond 90 leaves the icon as it was, and while
                            // flipStatus is true this check is skipped.
                            double roll = Math.toDegrees(attitude.roll);
                            double currentRoll = Math.toDegrees(attitude.roll);
                            double pitch = Math.toDegrees(attitude.pitch);

                            float maxValue = 90;
                            if (!mSharedViewModel.flipStatus.getValue()) {
                                if (roll > maxValue || roll < -maxValue) {
                                    if (!TelrolioApp.getUav().isArmed()) {
                                        mBinding.imgFlip.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    mBinding.imgFlip.setVisibility(View.GONE);
                                }
                            }

                            flyLogPoint.setAttitudeRoll(roll);
                            flyLogPoint.setAttitudePitch(pitch);

                            //飞姿推算
                            mBinding.instrument.updateCoordinates(roll, pitch, currentRoll);
                        } else if (attrEvent.getAttribute() == UavAttribute.msgSysStatus) {
                            // A system-status message only triggers a refresh; getBattery reads
                            // the voltage from the UAV object, not from the event.
                            getBattery();
                        } else if (attrEvent.getAttribute() == UavAttribute.gpsState) {
                            //GPS状态
                            GpsState gpsState = (GpsState) attrEvent.getValue();
                            getGps(gpsState);
                        } else if (attrEvent.getAttribute() == UavAttribute.altitude) {
                            //高度
                            if (TelrolioApp.getUav().isConnected()) {
                                PositionBean value = mSharedViewModel.homePosition.getValue();
                                double height;
                                if (TelrolioApp.getUav().SharkXIsFlying()) {
                                    double altitude = TelrolioApp.getUav().getAltitude();
                                    height = altitude - value.getAltitude() / 1000.0;
                                }else {
                                    height = 0;
                                }

                                mBinding.tvHeight.setText("H " + String.format("%.2f", height) + " m");

                                Log.d(TAG, "uav-->" + TelrolioApp.getUav().getAltitude() + "positionBean--->" + value.getAltitude() / 1000.0);

                                //待起飞状态下
                                if (height >= 2.9) {
                                    //当前是一键起飞
                                    if (mSharedViewModel.oneTouchTakeoff.getValue()) {
                                        if (SharkXConst.APM_MODES_POST_HOLD.equals(mSharedViewModel.apmModes.getValue())) {
                                            TelrolioApp.getConsole().setPosHold(null);
                                        } else {
                                            TelrolioApp.getConsole().setAltHold(null);
                                        }

                                        mSharedViewModel.setOneTouchTakeoff(false);
                                    }
                                }
                            }
                        } else if (attrEvent.getAttribute() == UavAttribute.position) {
                            //距起点距离
                            if (!TelrolioApp.getUav().isArmed()) {
                                mBinding.tvDistance.setText("D 0.0" + " m");
                            } else {
                                Point point = TelrolioApp.getUav().getPosition();
                                PositionBean bean = mSharedViewModel.homePosition.getValue();
                                LatLng homeLocation = new LatLng(bean.getLatitude(), bean.getLongitude());
                                LatLng goalLatLng = new LatLng(point.getLatitude(), point.getLongitude());
                                double distance = SharkXDefine.getIns().getPointDistance(homeLocation, goalLatLng);
                                mBinding.tvDistance.setText("D " + String.format("%.2f", distance) + " m");
                            }
                        } else if (attrEvent.getAttribute() == UavAttribute.globalPosition) {
                            Log.d("uav", "UavAttribute.globalPosition" + TelrolioApp.getUav().getPositionLatLng());
                            // isFirstCome lets only the first global position after subscribing
                            // set home (when disarmed) and move the map with 12 as third argument.
                            // onDestroy sets the flag back so the next subscription does this
                            // again.
                            if (SharkXDefine.getIns().isFirstCome) {
                                SharkXDefine.getIns().isFirstCome = false;
                                if (!TelrolioApp.getUav().isArmed()) {
                                    mSharedViewModel.setHomePosition(new PositionBean(TelrolioApp.getUav().getPosition().getLatitude(), TelrolioApp.getUav().getPosition().getLongitude(), TelrolioApp.getUav().getAltitude(), 0));
                                }
                                mSharedViewModel.setMoveLocation(new LocationBean(TelrolioApp.getUav().getPosition().getLatitude(), TelrolioApp.getUav().getPosition().getLongitude(), 12));
                            }

                            // While video is displayed, the map follows every position update,
                            // with -1 as third argument instead of 12.
                            if (mSharedViewModel.display.getValue()) {
                                mSharedViewModel.setMoveLocation(new LocationBean(TelrolioApp.getUav().getPosition().getLatitude(), TelrolioApp.getUav().getPosition().getLongitude(), -1));
                            }

                            // The published UAV position carries the yaw after conversion by
                            // getSharkXYaw, for the map marker's heading.
                            mSharedViewModel.setUavPosition(new PositionBean(TelrolioApp.getUav().getPositionLatLng().getLatitude(), TelrolioApp.getUav().getPositionLatLng().getLongitude(), TelrolioApp.getUav().getPosition().getAltitude(), SharkXDefine.getIns().getSharkXYaw(TelrolioApp.getUav().getYaw())));
                            // Vertical speed shows the magnitude of VVel divided by 100, so -250
                            // shows "V.S 2.50 m/s" and the direction is dropped.
                            mBinding.tvVspeed.setText("V.S " + String.format("%.2f", Math.abs(TelrolioApp.getUav().getGlobalPosition().getVVel()) / 100.0f) + " m/s");
                            SharkXDefine.getIns().setLastPoint(TelrolioApp.getUav().getPositionLatLng());
                        } else if (attrEvent.getAttribute() == UavAttribute.msgError) {
                            // The status text is read from the UAV object and routed by content.
                            // "Check ErrorCode: n" selects entry n-1: "Check ErrorCode: 5" gives
                            // index 4, and indices outside the list are ignored. Text starting
                            // with "AutoPilot" is stored as the firmware version. IMU calibration
                            // prompts go to imuStatusText, GPS glitch messages set or clear the
                            // GPS warning, and any other text is ignored.
                            msg_statustext mErrorText = TelrolioApp.getUav().getErrorCode();
                            if (mErrorText.getText().contains("Check ErrorCode:")) {
                                String s1 = mErrorText.getText().replace("Check ErrorCode:", "").trim();
                                int position = Integer.parseInt(s1) - 1;
                                //防止越界
                                if (position >= 0 && position < errorContents.size()) {
                                    SharkXDefine.getIns().codeError(mSharedViewModel, errorContents, position);
                                }
                            } else if (mErrorText.getText().startsWith("AutoPilot")) {
                                //读版本号
                                String text = mErrorText.getText();
                                TelrolioApp.pref.setSharkXVersion(text);
                            } else {
                                //判断是否是陀螺仪提示
                                if ("Place vehicle level and press any key.".equals(mErrorText.getText()) ||
                                        "Place vehicle on its LEFT side and press any key.".equals(mErrorText.getText())
                                        || "Place vehicle on its RIGHT side and press any key.".equals(mErrorText.getText())
                                        || "Place vehicle nose DOWN and press any key.".equals(mErrorText.getText())
                                        || "Place vehicle nose UP and press any key.".equals(mErrorText.getText())
                                        || "Place vehicle on its BACK and press any key.".equals(mErrorText.getText())
                                        || "Calibration successful".equals(mErrorText.getText())
                                        || "Calibration FAILED".equals(mErrorText.getText())) {
                                    mSharedViewModel.setImuStatusText(mErrorText.getText());
                                } else if ("GPS Glitch".equals(mErrorText.getText())) {
                                    //GPS异常提示
                                    mSharedViewModel.setGpsAbnormalStatus(true);
                                } else if ("GPS Glitch cleared".equals(mErrorText.getText())) {
                                    //GPS异常提示消除
                                    mSharedViewModel.setGpsAbnormalStatus(false);
                                }
                            }
                        } else if (attrEvent.getAttribute() == UavAttribute.sharkXReachedCommand) {
                            //抵达航点
                            if (TelrolioApp.getUav().SharkXIsFlying()) {
                                msg_mission_current missionCurrent = (msg_mission_current) attrEvent.getValue();
                                int missionSeq = missionCurrent.seq;
                                if (null != SharkXDefine.getIns().missins) {
                                    if (missionSeq == SharkXDefine.getIns().missins.getMissionSeq()) {
                                        SharkXDefine.getIns().missins.setMissionSeq(-1);
                                        arrivePoint();
                                    }
                                }
                            }
                        } else if (attrEvent.getAttribute() == UavAttribute.vibration) {
                            //震动
                            msg_vibration vibration = (msg_vibration) attrEvent.getValue();

                            // An axis reading of exactly zero shows "N/A"; other values show two
                            // decimals, e.g. 12.345 shows "X 12.35".
                            mBinding.vibrationX.setText(vibration.vibration_x == 0f ? "X N/A" : "X " + String.format("%.2f", vibration.vibration_x));
                            mBinding.vibrationY.setText(vibration.vibration_y == 0f ? "Y N/A" : "Y " + String.format("%.2f", vibration.vibration_y));
                            mBinding.vibrationZ.setText(vibration.vibration_z == 0f ? "Z N/A" : "Z " + String.format("%.2f", vibration.vibration_z));
                        } else if (attrEvent.getAttribute() == UavAttribute.ChannelsRaw) {
                            msg_rc_channels_raw channelsRaw = (msg_rc_channels_raw) attrEvent.getValue();
                            // Only the two recognised raw values of RC channel 5 update apmModes;
                            // any other value keeps the previous choice, which the one-touch
                            // take-off step reads.
                            if (channelsRaw.chan5_raw == SharkXConst.APM_MODES_POST_HOLD
                                    || channelsRaw.chan5_raw == SharkXConst.APM_MODES_ALT_HOLD) {
                                mSharedViewModel.setApmModes(channelsRaw.chan5_raw);
                            }
                        } else if (attrEvent.getAttribute() == UavAttribute.msgCommandLong) {
                            // A command with confirmation 1 stops the estimate poll and passes
                            // param3 to doEstimation as the estimated return voltage. If the last
                            // weight exceeds MAX_WEIGHT, the overload slider opens first, and both
                            // of its outcomes continue with doEstimation; otherwise doEstimation
                            // runs only while armed.
                            msg_command_long commandLong = (msg_command_long) attrEvent.getValue();
                            float flag = commandLong.param1;
                            float recPoint = commandLong.param2;
                            float endWaypoint = commandLong.param3;
                            if (commandLong.confirmation == 1) {
                                //停止计时器
                                if (mEstimateDispose != null) {
                                    mEstimateDispose.dispose();
                                }
                                if (currentWeight > MAX_WEIGHT) {
                                    SharkXDefine.getIns().SharkXOverload(mActivity, getChildFragmentManager(), new SharkXDefine.OverloadCallBack() {
                                        @Override
                                        public void SliderSuccess() {
                                            doEstimation(endWaypoint);
                                        }

                                        @Override
                                        public void SliderFailed() {
                                            doEstimation(endWaypoint);
                                        }
                                    }, true);
                                } else {
                                    if (TelrolioApp.getUav().isArmed()) {
                                        doEstimation(endWaypoint);
                                    }
                                }
                            }
                        }
                    }, throwable -> Log.d(TAG, throwable.toString()));
        }
    }

    /**
     * 显示预计电量
     *
     * @param endWaypoint 预计返航电压
     */
    private void showVoltageEnd(float endWaypoint) {
        mBinding.voltageEnd.setText("RTH Voltage：" + endWaypoint + "v");
        mBinding.voltageEnd.setVisibility(View.VISIBLE);

        if (endWaypoint > 22.7) {
            mBinding.voltageEnd.getHelper().setBackgroundColorNormal(getResources().getColor(R.color.color_18D252));
        } else if (endWaypoint > 21.94 && endWaypoint <= 22.7) {
            mBinding.voltageEnd.getHelper().setBackgroundColorNormal(getResources().getColor(R.color.color_ff8));
        } else {
            mBinding.voltageEnd.getHelper().setBackgroundColorNormal(getResources().getColor(R.color.red));
        }
    }

    /**
     * Below 21.6 with voyageEstimation still true, the flag is cleared and the confirmation dialog
     * opens, so at most one dialog appears per time the flag is set; otherwise the task continues
     * at once. So 21.5 with the flag true opens the dialog, while 21.5 with the flag false, or
     * 22.0, calls continueTask.
     */
    private void doEstimation(float endWaypoint) {
        showVoltageEnd(endWaypoint);
        if (endWaypoint < 21.6f && mSharedViewModel.voyageEstimation.getValue()) {
            mSharedViewModel.voyageEstimation.setValue(false);
            //续航评估
            showVoyageEstimationDialog();
        } else {
            //继续任务
            TelrolioApp.getConsole().continueTask(new ACKListener<msg_command_ack>() {
                @Override
                public void onResponse(Response<msg_command_ack> response) {
                    Log.d(TAG, "msg_command_ack-->" + response.toString());
                }
            });
        }
    }

    /**
     * 创建飞行记录
     */
    private void createSharkXLog() {
        // The null check keeps one thread per flight however often this is called. Each new record
        // gets a random UUID, with 2 as the second argument, and the thread starts with the
        // start-sleep flag true.
        if (null == flyLogThread) {
            flyLogThread = new FlyLogThread();
            flyLogThread.setNewRecord(UUID.randomUUID().toString(), 2);
            flyLogThread.setStartSleep(true);
            flyLogThread.start();
        }
    }

    /***
     * sharkX飞行日志记录
     */
    private void RecordSharkXLog() {
        // Copies the current readouts as text and swaps the "N/A" placeholders for zero forms: "H
        // N/A" is logged as "H 0.00 m", an empty distance as "D 0.00 m", and "D N/A" as "D 0 m".
        // Samples therefore reflect what the views showed when the event arrived.
        if (TelrolioApp.getUav().SharkXIsFlying()) {
            createSharkXLog();
            //距离
            if (TextUtils.isEmpty(mBinding.tvDistance.getText().toString())) {
                flyLogPoint.setFly_d("D 0.00 m");
            } else {
                flyLogPoint.setFly_d(mBinding.tvDistance.getText().toString().equals("D N/A") ? "D 0 m" : mBinding.tvDistance.getText().toString());
            }

            //高度
            if (mBinding.tvHeight.getText().toString().equals("H N/A")) {
                flyLogPoint.setFly_h("H 0.00 m");
            } else {
                flyLogPoint.setFly_h(mBinding.tvHeight.getText().toString());
            }

            //垂直速度
            if (mBinding.tvVspeed.getText().toString().equals("V.S N/A")) {
                flyLogPoint.setFly_vs("V.S 0.00m/s");
            } else {
                flyLogPoint.setFly_vs(mBinding.tvVspeed.getText().toString());
            }

            //水平速度
            if (mBinding.tvHspeed.getText().toString().equals("H.S N/A")) {
                flyLogPoint.setFly_hs("H.S 0.00m/s");
            } else {
                flyLogPoint.setFly_hs(mBinding.tvHspeed.getText().toString());
            }

            //震动
            flyLogPoint.setVibrationX(mBinding.vibrationX.getText().toString());
            flyLogPoint.setVibrationY(mBinding.vibrationY.getText().toString());
            flyLogPoint.setVibrationZ(mBinding.vibrationZ.getText().toString());

            //实时电量
            flyLogPoint.setFly_voltage2(String.valueOf(TelrolioApp.getUav().getUavVoltage().voltage_battery));
            flyLogThread.setFlyLog(flyLogPoint);
        }
    }

    /**
     * 关闭飞行记录
     */
    private void cancelSharkXLog() {
        // The running thread gets setStartSleep(false) and the reference is dropped without
        // waiting for the thread, so the next flight starts a new record.
        if (null != flyLogThread) {
            flyLogThread.setStartSleep(false);
        }
        flyLogThread = null;
    }

    private void showVoyageEstimationDialog() {
        // Both slider outcomes clear voyageEstimation; only success resumes the task, and a
        // timeout does nothing.
        SharkXPromptDialog.showSharkXValidation(
                getChildFragmentManager(),
                0, 30,
                getResources().getString(R.string.sharkX_voyage_estimation),
                "Cancel", "Slide to Comfirm", new SlideToOutTimeUnlock() {
                    @Override
                    public void sliderFail(Dialog dialog) {
                        mSharedViewModel.setVoyageEstimation(false);
                        //防止弹窗堆栈过多,作一次清理
                        SharkXPromptDialog.cancelRunSharkXDlg();
                    }

                    @Override
                    public void sliderSuccess(Dialog dialog) {
                        mSharedViewModel.setVoyageEstimation(false);
                        //防止弹窗堆栈过多,作一次清理
                        SharkXPromptDialog.cancelRunSharkXDlg();

                        //继续任务
                        TelrolioApp.getConsole().continueTask(new ACKListener<msg_command_ack>() {
                            @Override
                            public void onResponse(Response<msg_command_ack> response) {
                                Log.d(TAG, "msg_command_ack-->" + response.toString());
                            }
                        });
                    }

                    @Override
                    public void sliderOutTime(Dialog dialog) {
                    }
                });
    }

    /**
     * 抵达投送点
     */
    private void arrivePoint() {
        // Closes the open mission dialogs and clears mission flags 3 to 5 before showing the
        // release prompt, with 2 and 30 as its numeric arguments.
        SharkXCommonDialog.disDialog();
        SharkXMissionDialog.cancelDialog();
        SharkXMissionDialog.cancelRunSharkXDlg();
        mSharedViewModel.refreshUIMission(3, false);
        mSharedViewModel.refreshUIMission(4, false);
        mSharedViewModel.refreshUIMission(5, false);

        SharkXMissionDialog.showSharkXValidation(
                getChildFragmentManager(),
                2,
                30,
                "Ready to release?", "RTH",                              //滑动解锁文字信息
                "Slide to cast",
                new SlideToOutTimeUnlock() {
                    // Declining leaves the hook closed. In all three outcomes the point is saved,
                    // and a stroke point of type 22 is rewritten as type 21 by its serial number.
                    @Override
                    public void sliderFail(Dialog dialog) {
                        //防止弹窗堆栈过多,作一次清理
                        SharkXMissionDialog.cancelRunSharkXDlg();

                        //不打开挂钩
                        SharkXDefine.getIns().addivedOpenHook(getActivity(), mSharedViewModel, false);
                        MyPoints strokePoint = mSharedViewModel.strokePoint.getValue();

                        SharkXDefine.getIns().missins.savePoint();
                        if (strokePoint != null && strokePoint.getType() == 22) {
                            SharkXDefine.getIns().missins.updatePointType(21, strokePoint.getSerialNum());
                        }
                    }

                    // Confirming opens the hook and, during a logged flight, adds one to the
                    // arrival count.
                    @Override
                    public void sliderSuccess(Dialog dialog) {
                        //取消弹窗
                        SharkXMissionDialog.cancelRunSharkXDlg();
                        if (null != flyLogThread) {
                            flyLogThread.setArrive_point(flyLogThread.getArrive_point() + 1);
                        }
                        //打开挂钩
                        SharkXDefine.getIns().addivedOpenHook(getActivity(), mSharedViewModel, true);
                        MyPoints strokePoint = mSharedViewModel.strokePoint.getValue();

                        SharkXDefine.getIns().missins.savePoint();

                        if (strokePoint != null && strokePoint.getType() == 22) {
                            SharkXDefine.getIns().missins.updatePointType(21, strokePoint.getSerialNum());
                        }
                    }

                    // A timeout acts like confirmation: it opens the hook and counts the arrival.
                    @Override
                    public void sliderOutTime(Dialog dialog) {
                        //防止弹窗堆栈过多,作一次清理
                        SharkXMissionDialog.cancelRunSharkXDlg();
                        if (null != flyLogThread) {
                            flyLogThread.setArrive_point(flyLogThread.getArrive_point() + 1);
                        }
                        //打开挂钩
                        SharkXDefine.getIns().addivedOpenHook(getActivity(), mSharedViewModel, true);

                        SharkXDefine.getIns().missins.savePoint();
                        MyPoints strokePoint = mSharedViewModel.strokePoint.getValue();
                        if (strokePoint != null && strokePoint.getType() == 22) {
                            SharkXDefine.getIns().missins.updatePointType(21, strokePoint.getSerialNum());
                        }
                    }
                });
    }

    /**
     * 获取电量
     */
    private void getBattery() {
        // Does nothing until the UAV has a voltage object. The bean is reused from sharkXBattery
        // or newly created, and is published only for a positive voltage, so a 0 reading updates
        // the icon and text but not the shared battery that the low-voltage check observes.
        if (TelrolioApp.getUav().getUavVoltage() != null) {
            float battery = TelrolioApp.getUav().getUavVoltage().voltage_battery;
            mBinding.tvVoltage.setText(String.format("%.2f", battery / 1000f) + "V");
            SharkXBatteryBean sharkXBatteryBean = mSharedViewModel.sharkXBattery.getValue();
            if (null == sharkXBatteryBean){
                sharkXBatteryBean = new SharkXBatteryBean();
            }
            sharkXBatteryBean.setIntegerList(TelrolioApp.getUav().getUavVoltage().voltage_battery);
            //电压大于0时才刷新SharkXBattery
            if (TelrolioApp.getUav().getUavVoltage().voltage_battery > 0){
                mSharedViewModel.setSharkXBattery(sharkXBatteryBean);
            }

            // Icon bands step by 1 V from 21 to 25 after dividing by 1000: 23500 shows "23.50V"
            // with power_3, and anything under 21 V shows power_0.
            if (battery / 1000f >= 25.0f) {
                mBinding.imageBattery.setImageResource(R.mipmap.img_top_drone_power_5);
            } else if (battery / 1000f >= 24.0f) {
                mBinding.imageBattery.setImageResource(R.mipmap.img_top_drone_power_4);
            } else if (battery / 1000f >= 23.0f) {
                mBinding.imageBattery.setImageResource(R.mipmap.img_top_drone_power_3);
            } else if (battery / 1000f >= 22.0f) {
                mBinding.imageBattery.setImageResource(R.mipmap.img_top_drone_power_2);
            } else if (battery / 1000f >= 21.0f) {
                mBinding.imageBattery.setImageResource(R.mipmap.img_top_drone_power_1);
            } else {
                mBinding.imageBattery.setImageResource(R.mipmap.img_top_drone_power_0);
            }
        }
    }

    /**
     * 获取卫星数
     *
     * @param gpsState GPS状态
     */
    private void getGps(GpsState gpsState) {
        // The satellite count and ground speed are written back to the UAV object as well as to
        // the views.
        TelrolioApp.getUav().setNumSatellite(gpsState.getGpsSatCount());
        TelrolioApp.getUav().setHsSpeed(gpsState.getVel());

        int numSatellites = gpsState.getGpsSatCount();
        mBinding.tvSatellite.setText(String.valueOf(gpsState.getGpsSatCount()));
        mBinding.tvHspeed.setText(MessageFormat.format("H.S {0} m/s", String.format("%.2f", gpsState.getVel())));

        // More than 20 satellites shows green, 15 to 20 orange, fewer than 15 red: 18 is orange
        // and 14 red.
        if (numSatellites > 20) {
            mBinding.imageSignal.setImageResource(R.mipmap.ic_satellite_green);
            mBinding.tvSatellite.setTextColor(getResources().getColor(R.color.color_18D252));
        } else if (numSatellites >= 15 && numSatellites <= 20) {
            mBinding.imageSignal.setImageResource(R.mipmap.ic_satellite_orange);
            mBinding.tvSatellite.setTextColor(getResources().getColor(R.color.color_ff8));
        } else {
            mBinding.imageSignal.setImageResource(R.mipmap.ic_satellite_red);
            mBinding.tvSatellite.setTextColor(getResources().getColor(R.color.red));
        }

    }

    /**
     * 按钮状态
     *
     * @param state 设备状态
     */
    private void showButtonState(SharkXNavState state) {
        // The Wi-Fi icon follows the state first, then the enable table. Before a real home fix
        // (isInit true), control buttons are disabled in every state, leaving log and quit usable.
        // homePosition must hold a value when this runs.
        mBinding.imgConnect.setImageResource(state == SharkXNavState.NAV_CONNECT_FAIL ? R.mipmap.ic_wifi_off : R.mipmap.ic_wifi);

        if (mSharedViewModel.homePosition.getValue().isInit()) {
            //起点位为默认属性 此时还没进行定位，设备还不知道自己的真实位置，此状态下不能进行设备控制以及发送任务
            SharkXDefine.getIns().setBtnEnable(mBinding.btnMission, false);
            SharkXDefine.getIns().setBtnEnable(mBinding.btnTank, false);
            SharkXDefine.getIns().setBtnEnable(mBinding.btnRtl, false);
            SharkXDefine.getIns().setBtnEnable(mBinding.btnLand, false);
            SharkXDefine.getIns().setBtnEnable(mBinding.btnHover, false);
            SharkXDefine.getIns().setBtnEnable(mBinding.btnTakeoff, false);
            SharkXDefine.getIns().setBtnEnable(mBinding.btnlog, true);
            SharkXDefine.getIns().setBtnEnable(mBinding.btnSetting, false);
            SharkXDefine.getIns().setBtnEnable(mBinding.signPosition, false);
            SharkXDefine.getIns().setBtnEnable(mBinding.tvQuit,true);
        } else {
            // During a mission upload all ten controls are disabled, including log and quit.
            if (state == SharkXNavState.NAV_MESSAGE_UPLOAD) {
                SharkXDefine.getIns().setBtnEnable(mBinding.btnMission, false);
                SharkXDefine.getIns().setBtnEnable(mBinding.btnTank, false);
                SharkXDefine.getIns().setBtnEnable(mBinding.btnRtl, false);
                SharkXDefine.getIns().setBtnEnable(mBinding.btnLand, false);
                SharkXDefine.getIns().setBtnEnable(mBinding.btnHover, false);
                SharkXDefine.getIns().setBtnEnable(mBinding.btnTakeoff, false);
                SharkXDefine.getIns().setBtnEnable(mBinding.btnlog, false);
                SharkXDefine.getIns().setBtnEnable(mBinding.btnSetting, false);
                SharkXDefine.getIns().setBtnEnable(mBinding.tvQuit, false);
                SharkXDefine.getIns().setBtnEnable(mBinding.signPosition, false);
            } else {
                // A failed connection also resets every readout to its "N/A" form, which
                // RecordSharkXLog later treats as zero.
                if (state == SharkXNavState.NAV_CONNECT_FAIL) {
                    mBinding.imageBattery.setImageResource(R.mipmap.img_top_drone_power_0);
                    mBinding.tvVoltage.setText("N/A");
                    mBinding.tvSatellite.setText("N/A");
                    mBinding.tvDistance.setText("D N/A");
                    mBinding.tvHeight.setText("H N/A");
                    mBinding.tvVspeed.setText("V.S N/A");
                    mBinding.tvHspeed.setText("H.S N/A");
                    mBinding.vibrationX.setText("X N/A");
                    mBinding.vibrationY.setText("Y N/A");
                    mBinding.vibrationZ.setText("Z N/A");

                    SharkXDefine.getIns().setBtnEnable(mBinding.btnMission, false);
                    SharkXDefine.getIns().setBtnEnable(mBinding.btnTank, false);
                    SharkXDefine.getIns().setBtnEnable(mBinding.btnRtl, false);
                    SharkXDefine.getIns().setBtnEnable(mBinding.btnLand, false);
                    SharkXDefine.getIns().setBtnEnable(mBinding.btnHover, false);
                    SharkXDefine.getIns().setBtnEnable(mBinding.btnTakeoff, false);
                    SharkXDefine.getIns().setBtnEnable(mBinding.btnlog, true);
                    SharkXDefine.getIns().setBtnEnable(mBinding.btnSetting, false);
                    SharkXDefine.getIns().setBtnEnable(mBinding.signPosition, false);
                    SharkXDefine.getIns().setBtnEnable(mBinding.tvQuit,true);
                } else if (state == SharkXNavState.NAV_CONNECT_SUCCESS) {
                    SharkXDefine.getIns().setBtnEnable(mBinding.btnMission, true);
                    SharkXDefine.getIns().setBtnEnable(mBinding.btnTank, true);
                    SharkXDefine.getIns().setBtnEnable(mBinding.btnRtl, false);
                    SharkXDefine.getIns().setBtnEnable(mBinding.btnLand, false);
                    SharkXDefine.getIns().setBtnEnable(mBinding.btnHover, false);
                    SharkXDefine.getIns().setBtnEnable(mBinding.signPosition, true);
                    SharkXDefine.getIns().setBtnEnable(mBinding.btnTakeoff, true);
                    SharkXDefine.getIns().setBtnEnable(mBinding.btnlog, true);
                    SharkXDefine.getIns().setBtnEnable(mBinding.btnSetting, true);
                    SharkXDefine.getIns().setBtnEnable(mBinding.tvQuit,true);
                } else if (state == SharkXNavState.NAV_FLY) {
                    SharkXDefine.getIns().setBtnEnable(mBinding.btnMission, true);
                    SharkXDefine.getIns().setBtnEnable(mBinding.btnTank, true);
                    SharkXDefine.getIns().setBtnEnable(mBinding.btnRtl, true);
                    SharkXDefine.getIns().setBtnEnable(mBinding.btnLand, true);
                    SharkXDefine.getIns().setBtnEnable(mBinding.btnHover, true);
                    SharkXDefine.getIns().setBtnEnable(mBinding.signPosition, true);
                    SharkXDefine.getIns().setBtnEnable(mBinding.btnTakeoff, false);
                    SharkXDefine.getIns().setBtnEnable(mBinding.tvQuit, false);
                    SharkXDefine.getIns().setBtnEnable(mBinding.btnlog, false);
                    SharkXDefine.getIns().setBtnEnable(mBinding.btnSetting, false);
                }
            }
        }
    }

    /**
     * 获取预计电量API
     */
    private void getVoltageEstimate() {
        // Disposing the previous poll first keeps only one poll running. Each tick posts
        // MESSAGE_ESTIMATED to mHandler instead of calling the console here, and the poll ends on
        // a confirming COMMAND_LONG in mavlinkBack, on error or completion, or in onDestroy.
        if (mEstimateDispose != null) {
            mEstimateDispose.dispose();
        }
        Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mEstimateDispose = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        mHandler.sendEmptyMessage(MESSAGE_ESTIMATED);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mEstimateDispose != null) {
                            mEstimateDispose.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mEstimateDispose != null) {
                            mEstimateDispose.dispose();
                        }
                    }
                });
    }

    /**
     * 录像计时
     */
    private void startVideoTime() {
        // Ticks count up from 0 once a second, and TimeUtil.getVideoTime formats the count. The
        // clock is drawn only while video is displayed but keeps counting while hidden, and each
        // start overwrites mVideoDisposable.
        Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mVideoDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (mSharedViewModel.display.getValue()) {
                            mBinding.videoTime.setVisibility(View.VISIBLE);
                            mBinding.videoTime.setText(TimeUtil.getVideoTime(aLong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mVideoDisposable != null) {
                            mVideoDisposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static final int MESSAGE_FLIP = 1;
    /**
     * 预计电量
     */
    private static final int MESSAGE_ESTIMATED = 2;

    /**
     * Bound to the looper of the thread that constructs the fragment; estimate ticks, which
     * getVoltageEstimate observes on the main thread, arrive here as MESSAGE_ESTIMATED.
     */
    public Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_FLIP:
                    //隐藏反转图标
                    mSharedViewModel.setFlipStatus(false);
                    break;
                // Unless the mode is RTL, marks estimated true, which blocks the overload raise in
                // the weight handler, and asks the flight controller for an estimate. The callback
                // here is empty; the command that stops polling is handled in the msgCommandLong
                // branch.
                case MESSAGE_ESTIMATED:
                    //当前处于自动飞行返航阶段，不需要计算预计电量
                    if (!ApmModes.ROTOR_RTL.getName().equals(mSharedViewModel.sharkxMode.getValue())) {
                        mSharedViewModel.setEstimated(true);
                        TelrolioApp.getConsole().getUavEstimated(response -> {
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Releases the telemetry subscription and sets isFirstCome back so a later subscription sets
     * home again, then disposes the timers and interrupts the lock thread. The isFirstCome reset
     * happens only if a subscription existed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dispose != null) {
            dispose.dispose();
            dispose = null;
            SharkXDefine.getIns().isFirstCome = true;
        }
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mEstimateDispose != null) {
            mEstimateDispose.dispose();
        }
        if (mVideoDisposable != null) {
            mVideoDisposable.dispose();
        }
        if (mLockThread != null) {
            mLockThread.interrupt();
        }
    }

    /**
     * Bound as layout variable 1. Most actions run only when UtilsClick.isFastClick() returns
     * true, while toLog uses FastClickUtil the other way round: a true result skips the action.
     */
    public class ClickProxy {
        public void quit(){
            if (UtilsClick.isFastClick()){
                mSharedViewModel.setFinish(true);
            }
        }

        public void toMission() {
            if (UtilsClick.isFastClick()) {
                missionClick();
            }
        }

        public void toTank() {
            if (UtilsClick.isFastClick()) {
                SharkXDefine.getIns().tankClick(getActivity(), getChildFragmentManager(), mSharedViewModel);
            }
        }

        /**
         * Not throttled. It returns while the drone has no position yet, and otherwise marks the
         * current position with 0 as last argument.
         */
        public void toSignPosition() {
            if (TelrolioApp.getUav().getPosition() == null) return;
            mSharedViewModel.setSignPosition(new PositionBean(
                    TelrolioApp.getUav().getPosition().getLatitude(),
                    TelrolioApp.getUav().getPosition().getLongitude(),
                    TelrolioApp.getUav().getPosition().getAltitude(),
                    0));
        }

        public void toRtl() {
            if (UtilsClick.isFastClick()) {
                SharkXDefine.getIns().rtlClick(getActivity(), getChildFragmentManager(), mSharedViewModel);
            }
        }

        public void toLand() {
            if (UtilsClick.isFastClick()) {
                SharkXDefine.getIns().landClick(getActivity(), getChildFragmentManager(), mSharedViewModel);
            }
        }

        public void toHover() {
            if (UtilsClick.isFastClick()) {
                SharkXDefine.getIns().hoverClick(getActivity(), getChildFragmentManager(), mSharedViewModel);
            }
        }

        public void toTakeOff() {
            if (UtilsClick.isFastClick()) {
                SharkXDefine.getIns().takeOffClick(getActivity(), getChildFragmentManager(), mSharedViewModel);
            }
        }

        public void toLog() {
            // Throttling is keyed by the log activity's simple name, so repeated taps do not open
            // several log screens.
            if (FastClickUtil.isFastClickActivity(SharkXLogIndexActivity.class.getSimpleName())) {
                return;
            }
            startActivity(new Intent(mContext, SharkXLogIndexActivity.class));
        }

        public void toSetting() {
            if (UtilsClick.isFastClick()) {
                mSharedViewModel.comeSettingPage(true);
            }
        }

        public void toFlip() {
            if (UtilsClick.isFastClick()) {
                SharkXDefine.getIns().flipClick(mActivity, getChildFragmentManager(), mSharedViewModel);
            }
        }

        //设备状态显示
        public void showSharkXState() {
            if (UtilsClick.isFastClick()) {
                // Abnormal entries are listed before warnings. Nothing opens when the map is
                // missing or both lists are empty.
                ArrayList<SharkXAbnormal.ErrorContentBean> errorList = new ArrayList<>();

                Map<String, List<SharkXAbnormal.ErrorContentBean>> errorCodeDataMap = mSharedViewModel.errorCodeDataMap.getValue();
                if (errorCodeDataMap == null) return;

                //异常提示
                if (errorCodeDataMap.containsKey("abnormal")) {
                    List<SharkXAbnormal.ErrorContentBean> data = errorCodeDataMap.get("abnormal");
                    if (data != null && data.size() > 0) {
                        errorList.addAll(data);
                    }
                }

                //警告提示
                if (errorCodeDataMap.containsKey("wain")) {
                    List<SharkXAbnormal.ErrorContentBean> data = errorCodeDataMap.get("wain");
                    if (data != null && data.size() > 0) {
                        errorList.addAll(data);
                    }
                }

                if (errorList.size() > 0) {
                    SharkXCommonDialog.showSharkXErrorList(getActivity(), errorList);
                }
            }
        }

        public void clickChangeCameraStatus() {
            // Toggles 1 to 3 and 3 to 1, ignores 2, 4 and 5, and turns any other value into 1.
            int status = mSharedViewModel.cameraStatus.getValue();
            if (status == 5
                    || status == 4
                    || status == 2) {
                //如果在处理录制过程中或者为加载图库中的流,切换无效
                return;
            }

            if (status == 1) {
                mSharedViewModel.setCameraStatus(3);
            } else {
                //如果滑块是在右侧,点击之后就切换到左侧（拍照）
                mSharedViewModel.setCameraStatus(1);
            }
        }

        public void clickCameraStart() {
            // Storage permissions are requested on every tap. When granted: 1 goes to 2 (photo), 3
            // to 4 (start recording), 4 to 5 (stop); other statuses, 2 and 5 included, do nothing.
            // A denial only shows a toast.
            PermissionX.init(ControlFragment.this)
                    .permissions(
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"
                    )
                    .request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                            if (allGranted) {
                                int status = mSharedViewModel.cameraStatus.getValue();
                                switch (status) {
                                    case 1:
                                        mSharedViewModel.setCameraStatus(2);
                                        break;
                                    case 3:
                                        mSharedViewModel.setCameraStatus(4);
                                        break;
                                    case 4:
                                        mSharedViewModel.setCameraStatus(5);
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                ToastUtils.showShort("Please open storage permission");
                            }
                        }
                    });
        }

        public void clickGallery() {
            // Opens whatever app handles the image-directory type; no data URI is attached.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setType("vnd.android.cursor.dir/image");
            startActivity(intent);
        }

        public void showGpsAbnormalDialog(){
            // Neither an outside tap nor the back key closes it; the view with id close dismisses
            // it, as do hideGpsAbnormal and a switch to a hold mode. Each tap builds a new layer
            // and replaces the stored reference.
            mGpsAbnormalLayer = AnyLayer.dialog(getActivity())
                    .contentView(R.layout.layout_gps_abnormal)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .onClickToDismiss(R.id.close);
            mGpsAbnormalLayer.show();
        }
    }
}
