/*
 * Runs the main control screen for a connected drone. The layout's buttons reach ClickProxy, which
 * hands work to SharkXDefine helpers, while observers on the shared view model restyle the status
 * banner, buttons, fence circle and dialogs. Once a connection is reported, mavlinkBack subscribes
 * to a filtered telemetry stream and handles each event on the main thread. That handler updates
 * views, the shared LiveData (home position, mode, battery, weight, GPS glitch), the flight-log
 * record and the mission overlay. Order matters: init loads the fence radius and the error-code
 * table before the observers and telemetry use them, and onDestroy tears down the subscription,
 * the estimate ticker and the lock-listener thread.
 */
package com.dranerio.telrolio.module.drone.sharkx.basic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.telrolio.core.ui.BaseHardwareFragment;
import com.telrolio.core.ui.DataBindingConfig;
import com.lantavio.mavlink.ACKListener;
import com.lantavio.mavlink.model.ApmModes;
import com.lantavio.mavlink.model.AttrEvent;
import com.lantavio.mavlink.model.GpsState;
import com.lantavio.mavlink.model.Point;
import com.lantavio.mavlink.model.PrearmFlag;
import com.lantavio.mavlink.model.Response;
import com.lantavio.mavlink.model.UavAttribute;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.FragmentSharkXControlBinding;
import com.dranerio.telrolio.module.drone.bean.LocationBean;
import com.dranerio.telrolio.module.drone.bean.PositionBean;
import com.dranerio.telrolio.module.drone.bean.SharkXAbnormal;
import com.dranerio.telrolio.module.drone.bean.SharkXBatteryBean;
import com.dranerio.telrolio.module.drone.dao.SlideToOutTimeUnlock;
import com.dranerio.telrolio.module.drone.db.domodle.FlyLogPoint;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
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
import com.dranerio.telrolio.module.drone.utils.CommonUntil;
import com.dranerio.telrolio.module.drone.utils.TTSUtils;
import com.dranerio.telrolio.module.drone.utils.UtilsClick;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.SpUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

import static com.mapbox.mapboxsdk.style.layers.Property.NONE;
import static com.mapbox.mapboxsdk.style.layers.Property.VISIBLE;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility;

/**
 * The fragment keeps its telemetry subscription, lock thread, flight-log thread and estimate
 * ticker in fields, so their lifetime is that of the fragment and not of the view.
 */
public class ControlFragment extends BaseHardwareFragment<FragmentSharkXControlBinding> {

    public static final String TAG = "ControlFragment";

    /**
     * Obtained at activity scope in initViewModel, so every screen of the same activity that asks
     * for it shares these LiveData values; most of this fragment's behaviour is reacting to and
     * writing into it.
     */
    SharkXSharedViewModel mSharedViewModel;

    //视图ViewModel
    private ControlViewModel mControlViewModel;

    /**
     * The single telemetry subscription. Null means mavlinkBack has not subscribed yet, which is
     * the only case in which it subscribes. onDestroy disposes it and sets it back to null.
     */
    private Disposable dispose = null;

    /**
     * Payload weight limit. A weight message above it while armed raises the overload flag, and a
     * confirmation command with currentWeight above it opens the overload dialog instead of going
     * straight to the estimate.
     */
    public static final float weightH = 3.2f;

    /**
     * Handle of the one-second ticker started by getVoltageEstimate. A new ticker, a confirmation
     * command from the vehicle and onDestroy each dispose it.
     */
    private Disposable mEstimateDispose;
    /**
     * Thread running the lock listener built in mavlinkBack; it is started once, together with the
     * first subscription, and interrupted in onDestroy.
     */
    private Thread mLockThread;
    /**
     * Error-code table read from the assets in getErrorCode. Vehicle error code n is looked up at
     * index n − 1, so it has to be loaded before telemetry arrives; init does this through
     * initData.
     */
    private List<SharkXAbnormal.ErrorContentBean> errorContents;

    /**
     * what-codes for mHandler. MESSAGE_FLIP ends the flip indication, and MESSAGE_ESTIMATED is
     * posted once per tick of the estimate ticker.
     */
    private static final int MESSAGE_FLIP = 1;
    private static final int MESSAGE_ESTIMATED = 2;

    public static ControlFragment newInstance() {
        return new ControlFragment();
    }

    /**
     * Both view models must exist before getDataBindingConfig runs, because it passes
     * mControlViewModel into the binding config.
     */
    @Override
    protected void initViewModel() {
        mSharedViewModel = getActivityScopeViewModel(SharkXSharedViewModel.class);
        mControlViewModel = getFragmentScopeViewModel(ControlViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // The binding gets the control view model and a ClickProxy. Nothing in this class calls
        // the ClickProxy methods, so the layout's click handlers are how they run.
        return new DataBindingConfig(R.layout.fragment_shark_x_control, 2, mControlViewModel)
                .addBindingParam(1, new ClickProxy());
    }

    @Override
    protected void init() {
        // initData has to run before initObserver, so that the fence radius is pushed and
        // errorContents is filled before any observer or telemetry callback reads them.
        initView();
        initData();
        initObserver();
    }

    private Layer mGpsAbnormalLayer;

    /**
     * Novice mode forces the fence radius to 300 and stores it, overwriting any earlier choice.
     * Otherwise the stored radius is used, with 300 as the default; for example, a saved 500 is
     * pushed as 500.
     */
    private void initData() {
        boolean isNovice = SpUtil.getInstance().getBoolean("SharkX_pref_novice", true);
        float radius = 300;
        if (isNovice) {
            SpUtil.getInstance().saveFloat("SharkX_pref_Fence_Radius", radius);
        } else {
            radius = SpUtil.getInstance().getFloat("SharkX_pref_Fence_Radius", 300f);
        }
        // Setting the radius here fires the fenceRadius observer once it is registered, which
        // redraws the circle when an overlay and a home position exist.
        mSharedViewModel.changeFenceRadius(radius);
        getErrorCode();
    }

    /**
     * Reads the error-code JSON from the assets and maps it with Gson onto SharkXAbnormal. The
     * TypeToken supplies the target type, and only its error_content list is kept.
     */
    private void getErrorCode() {
        String content = ResourceUtils.readAssets2String("sharkxErrorCode.json");
        //处理result
        Type type = new TypeToken<SharkXAbnormal>() {
        }.getType();
        SharkXAbnormal sharkXAbnormal = new Gson().fromJson(content, type);
        errorContents = sharkXAbnormal.getError_content();
    }

    /**
     * Most observers are bound to the activity's lifecycle (mActivity). missionUpload and
     * gpsAbnormalStatus are bound to the fragment itself.
     */
    private void initObserver() {
        // Shows or hides the attitude instrument. The instrument is still fed attitude values
        // while it is hidden.
        mSharedViewModel.attitudeIndicator.observe(mActivity, visible -> {
            if (visible) {
                mBinding.instrument.setVisibility(View.VISIBLE);
            } else {
                mBinding.instrument.setVisibility(View.GONE);
            }
        });
        mSharedViewModel.vibration.observe(mActivity, visible -> {
            if (visible) {
                mBinding.vibrationLayout.setVisibility(View.VISIBLE);
            } else {
                mBinding.vibrationLayout.setVisibility(View.GONE);
            }
        });
        // Swaps the mission button image. Turning the selection off also removes the mission icon
        // from the map overlay, when an overlay exists.
        mSharedViewModel.missionState.observe(mActivity, select -> {
            mBinding.btnMission.setBackground(select ? ContextCompat.getDrawable(mContext, R.mipmap.sharkx_mission_select) : ContextCompat.getDrawable(mContext, R.mipmap.sharkx_mission_normal));
            if (!select && SharkXDefine.getIns().missins != null) {
                SharkXDefine.getIns().missins.removeIcon();
            }

        });
        // true picks the tank "normal" image and false the "select" image, the opposite mapping
        // from the mission button above.
        mSharedViewModel.tankState.observe(mActivity, select -> {
            mBinding.btnTank.setBackground(select ? ContextCompat.getDrawable(mContext, R.mipmap.sharkx_tank_normal) : ContextCompat.getDrawable(mContext, R.mipmap.sharkx_tank_select));
        });
        // Pressed styling applies only while connected and flying. In any other case the button is
        // disabled and reset to its normal image, whatever value was posted. The land and hover
        // observers below follow the same pattern.
        mSharedViewModel.rtlState.observe(mActivity, select -> {
            if (TelrolioApp.getUav().isConnected() && TelrolioApp.getUav().SharkXIsFlying()) {
                mBinding.btnRtl.setBackground(select ? ContextCompat.getDrawable(mContext, R.mipmap.img_menu_right_return_press) : ContextCompat.getDrawable(mContext, R.mipmap.img_menu_right_return_normal));
            } else {
                SharkXDefine.getIns().setBtnEnable(mBinding.btnRtl, false);
                mBinding.btnRtl.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.img_menu_right_return_normal));
            }
        });
        mSharedViewModel.landState.observe(mActivity, select -> {
            if (TelrolioApp.getUav().isConnected() && TelrolioApp.getUav().SharkXIsFlying()) {
                mBinding.btnLand.setBackground(select ? ContextCompat.getDrawable(mContext, R.mipmap.img_menu_right_decline_press) : ContextCompat.getDrawable(mContext, R.mipmap.img_menu_right_decline_normal));
            } else {
                SharkXDefine.getIns().setBtnEnable(mBinding.btnLand, false);
                mBinding.btnLand.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.img_menu_right_decline_normal));
            }
        });
        mSharedViewModel.hoverState.observe(mActivity, select -> {
            if (TelrolioApp.getUav().isConnected() && TelrolioApp.getUav().SharkXIsFlying()) {
                mBinding.btnHover.setBackground(select ? ContextCompat.getDrawable(mContext, R.mipmap.img_menu_right_hover_press) : ContextCompat.getDrawable(mContext, R.mipmap.img_menu_right_hover_normal));
            } else {
                SharkXDefine.getIns().setBtnEnable(mBinding.btnHover, false);
                mBinding.btnHover.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.img_menu_right_hover_normal));
            }
        });
        // Unlike RTL, land and hover, the take-off image follows the value without checking the
        // connection or flight state.
        mSharedViewModel.takeOffState.observe(mActivity, select -> {
            mBinding.btnTakeoff.setBackground(select ? ContextCompat.getDrawable(mContext, R.mipmap.img_meun_right_flying_takeoff_press) : ContextCompat.getDrawable(mContext, R.mipmap.img_meun_right_flying_takeoff_normal));
        });
        // Redraws the fence circle around the home position with the new radius. If the radius is
        // smaller than the overlay's getDistancePoint, the mission icon is removed; for example,
        // radius 300 with a point at 420 removes it. Nothing happens without an overlay and a home
        // position.
        mSharedViewModel.fenceRadius.observe(mActivity, fenceRadius -> {
            if (SharkXDefine.getIns().missins != null) {
                PositionBean positionBean = mSharedViewModel.homePosition.getValue();
                if (positionBean != null) {
                    LatLng latLng = new LatLng(positionBean.getLatitude(), positionBean.getLongitude());
                    SharkXDefine.getIns().missins.showCircle(true, latLng, fenceRadius);
                    if (fenceRadius < SharkXDefine.getIns().missins.getDistancePoint()) {
                        SharkXDefine.getIns().missins.removeIcon();
                    }
                }
            }
        });
        // showButtonState first checks whether the home position is still initial, so a new home
        // position re-applies the button layout for the current navigation state.
        mSharedViewModel.homePosition.observe(mActivity, positionBean -> {
            showButtonState(mSharedViewModel.sharkXState.getValue());
        });
        mSharedViewModel.sharkXBattery.observe(mActivity, sharkXBatteryBean -> {
            SharkXDefine.getIns().SharkXLowVoltage(mActivity, mSharedViewModel, sharkXBatteryBean);
        });
        // Only true opens the overload dialog, and its callbacks here do nothing. A false value is
        // ignored, so the dialog is not closed from this observer.
        mSharedViewModel.sharkXWeightBean.observe(mActivity, aBoolean -> {
            if (aBoolean)
                SharkXDefine.getIns().SharkXOverload(mActivity, getChildFragmentManager(), new SharkXDefine.OverloadCallBack() {

                    @Override
                    public void SliderFailed() {
                    }

                    @Override
                    public void SliderSuccess() {
                    }

                }, aBoolean);
        });
        // true shows the flip image and turns it from 0 to 180 degrees over 1400 ms. When the
        // animation ends, MESSAGE_FLIP is posted 3000 ms later, and the handler sets the flag back
        // to false, which hides the image. A flip is therefore shown for about 4.4 s.
        mSharedViewModel.flipStatus.observe(mActivity, aBoolean -> {
            if (aBoolean) {
                mBinding.imgFlip.setVisibility(View.VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.imgFlip, "rotation", 0, 180);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mHandler.sendEmptyMessageDelayed(MESSAGE_FLIP, 3000L);
                    }

                });
                animator.setDuration(1400).start();
            } else {
                mBinding.imgFlip.setVisibility(View.GONE);
            }
        });
        // While connected: an upload locks the buttons, and when armed the banner reads "in
        // flight" and NAV_FLY buttons apply whatever the state. When disarmed, only ABNORMAL, WARN
        // and CONNECT_SUCCESS restyle the banner; other states change nothing. While disconnected,
        // only CONNECT_FAIL is acted on.
        mSharedViewModel.sharkXState.observe(mActivity, state -> {
            if (TelrolioApp.getUav().isConnected()) {
                if (state == SharkXNavState.NAV_MESSAGE_UPLOAD) {
                    Log.i(getClass().getSimpleName(), "Nav_message_upload");
                    showButtonState(SharkXNavState.NAV_MESSAGE_UPLOAD);
                } else {
                    if (TelrolioApp.getUav().isArmed()) {
                        mBinding.tvSharkXState.setText("in flight");
                        mBinding.tvSharkXState.setTextColor(getResources().getColor(R.color.white));
                        mBinding.llTop.setBackgroundColor(getResources().getColor(R.color.color_D9039E3D));
                        Log.i(getClass().getSimpleName(), "Nav_Fly");
                        showButtonState(SharkXNavState.NAV_FLY);
                    } else {
                        if (state == SharkXNavState.NAV_ABNORMAL || state == SharkXNavState.NAV_WARN || state == SharkXNavState.NAV_CONNECT_SUCCESS) {
                            Drawable mWain = ContextCompat.getDrawable(mContext, R.mipmap.sharkx_wain);
                            // The warning icon appears only for ABNORMAL. For WARN and
                            // CONNECT_SUCCESS the left drawable is cleared, so an earlier icon
                            // does not linger.
                            mBinding.tvSharkXState.setCompoundDrawablesWithIntrinsicBounds(state == SharkXNavState.NAV_ABNORMAL ? mWain : null, null, null, null);
                            if (state == SharkXNavState.NAV_ABNORMAL) {
                                Log.i(getClass().getSimpleName(), "Nav_connect Nav_abnormal");
                                mBinding.llTop.setBackgroundColor(getResources().getColor(R.color.color_D9AE182D));
                                mBinding.tvSharkXState.setTextColor(getResources().getColor(R.color.white));
                                mBinding.lightLottie.playAnimation();
                                mBinding.tvSharkXState.setCompoundDrawablePadding(4);
                            } else if (state == SharkXNavState.NAV_WARN) {
                                Log.i(getClass().getSimpleName(), "Nav_connect NAV_warn");
                                mBinding.llTop.setBackgroundColor(getResources().getColor(R.color.color_D9B78D0A));
                                mBinding.tvSharkXState.setTextColor(getResources().getColor(R.color.white));
                                mBinding.lightLottie.playAnimation();
                            } else if (state == SharkXNavState.NAV_CONNECT_SUCCESS) {
                                Log.i(getClass().getSimpleName(), "Nav_connect Nav_connect_success");
                                mBinding.tvSharkXState.setText("The device is connected");
                                mBinding.llTop.setBackgroundColor(getResources().getColor(R.color.transWhite));
                                mBinding.tvSharkXState.setTextColor(getResources().getColor(R.color.black));
                            }
                            // All three disarmed states share the CONNECT_SUCCESS button layout;
                            // only the banner colour and text tell them apart.
                            showButtonState(SharkXNavState.NAV_CONNECT_SUCCESS);
                        }
                    }
                }
            } else {
                // States other than CONNECT_FAIL that arrive while disconnected leave the banner
                // and buttons as they are.
                if (state == SharkXNavState.NAV_CONNECT_FAIL) {
                    Log.i(getClass().getSimpleName(), "Nav_connect_fail");
                    mBinding.tvSharkXState.setText("The device is disconnected");
                    mBinding.tvSharkXState.setTextColor(Color.RED);
                    mBinding.llTop.setBackgroundColor(getResources().getColor(R.color.transWhite));
                    mBinding.tvSharkXState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    showButtonState(SharkXNavState.NAV_CONNECT_FAIL);
                }
            }
        });
        // The map carries two lists, keyed "wain" and "abnormal". The evaluation is posted onto
        // llTop's UI queue, so the dialog is built after the current observer dispatch has
        // finished.
        mSharedViewModel.errorCodeDataMap.observe(mActivity, listMap -> {
            List<SharkXAbnormal.ErrorContentBean> warn = listMap.get("wain");
            List<SharkXAbnormal.ErrorContentBean> abnormal = listMap.get("abnormal");
            mBinding.llTop.post(new Runnable() {
                @Override
                public void run() {
                    // Both maxima start at 0, so entries with importance 0 or below never count; a
                    // list of only such entries behaves like an empty one in the comparison below.
                    int WarnMaxImportance = 0, AbnMaxImportance = 0;
                    boolean AbnStatue = false, WainStatue = false;
                    if (abnormal != null) {
                        AbnStatue = (abnormal.size() > 0);
                        for (int i = 0; i < abnormal.size(); i++) {
                            if (abnormal.get(i).getImportance() > AbnMaxImportance) {
                                AbnMaxImportance = abnormal.get(i).getImportance();
                            }
                        }
                    }
                    if (warn != null) {
                        WainStatue = (warn.size() > 0);
                        for (int i = 0; i < warn.size(); i++) {
                            if (warn.get(i).getImportance() > WarnMaxImportance) {
                                WarnMaxImportance = warn.get(i).getImportance();
                            }
                        }
                    }
                    // The abnormal prompt needs a non-empty abnormal list whose top importance is
                    // strictly above the warnings' top. Ties show nothing; for example, abnormal
                    // max 3 against warning max 3 opens neither dialog. Once the stored flag is
                    // set, the prompt is not shown again while that preference keeps it.
                    if (AbnStatue && AbnMaxImportance > WarnMaxImportance) {
                        boolean isFirstAbn = SpUtil.getInstance().getBoolean(SharkXPrefs.ABN_ERROR, false);
                        if (!isFirstAbn) {
                            SliderDialogFragment
                                    .newInstance("As your machine output errors\" Abnormal \",do you want to refer to the troubleshooting document to perform troubleshooting？", v -> {
                                        // The confirm action opens a PDF with ACTION_VIEW and the
                                        // PDF MIME type. With no app to handle it,
                                        // ActivityNotFoundException is caught and a toast is shown
                                        // instead of crashing.
                                        try {
                                            String pdfURL = "http://203.0.113.10:9602/file/image/fault-table.pdf";
                                            Intent i = new Intent(Intent.ACTION_VIEW);
                                            Uri uri = Uri.parse(pdfURL);
                                            i.setDataAndType(uri, "application/pdf");
                                            startActivity(i);
                                        } catch (ActivityNotFoundException e) {
                                            ToastUtils.showShort("请安装pdf阅读器");
                                        }
                                    }, false)
                                    .show(getChildFragmentManager(), "abnerror_dialog");
                            // The flag is saved as soon as the dialog is shown, before the user
                            // answers, so dismissing it also counts as having seen it.
                            SpUtil.getInstance().saveBoolean(SharkXPrefs.ABN_ERROR, true);
                        }
                    } else if (WainStatue && WarnMaxImportance > AbnMaxImportance) {
                        boolean isFirstWain = SpUtil.getInstance().getBoolean(SharkXPrefs.WAIN_ERROR, false);
                        if (!isFirstWain) {
                            SliderDialogFragment
                                    .newInstance("As your machine output errors\" Wain \",do you want to refer to the troubleshooting document to perform troubleshooting?", v -> {
                                        try {
                                            String pdfURL = "http://203.0.113.10:9602/file/image/fault-table.pdf";
                                            Intent i = new Intent(Intent.ACTION_VIEW);
                                            Uri uri = Uri.parse(pdfURL);
                                            i.setDataAndType(uri, "application/pdf");
                                            startActivity(i);
                                        } catch (ActivityNotFoundException e) {
                                            ToastUtils.showShort("请安装pdf阅读器");
                                        }
                                    }, true)
                                    .show(getChildFragmentManager(), "wanerror_dialog");
                            SpUtil.getInstance().saveBoolean(SharkXPrefs.WAIN_ERROR, true);
                        }
                    }
                }
            });
        });
        // Runs on every mode change. It relabels the mode, marks the battery bean as returning for
        // RTL or LAND and clears the mark otherwise, then rewrites the GPS banner text for the new
        // mode.
        mSharedViewModel.sharkxMode.observe(mActivity, mode -> {
            SharkXBatteryBean batteryBean = mSharedViewModel.sharkXBattery.getValue();
            showFlyMode(mode);
            if (batteryBean != null) {
                // mode is dereferenced here and in showFlyMode, so a null mode must never be
                // posted. The telemetry handler posts only non-null names.
                if (mode.equals(ApmModes.ROTOR_RTL.getName()) || mode.equals(ApmModes.ROTOR_LAND.getName())) {
                    batteryBean.setIsrtl(true);
                } else {
                    batteryBean.setIsrtl(false);
                }
            }
            showGpsAbnormal();
            if (ApmModes.ROTOR_POSHOLD.getName().equals(mode) || ApmModes.ROTOR_ALT_HOLD.getName().equals(mode)) {
                SharkXCommonDialog.disDialog();
                SharkXMissionDialog.cancelDialog();
                SharkXMissionDialog.cancelRunSharkXDlg();
                // During a one-touch take-off the altitude handler itself switches to a hold mode,
                // so the prompt dialogs are kept open in that case. oneTouchTakeoff is read here
                // before it is cleared at the end of this branch.
                if (!mSharedViewModel.oneTouchTakeoff.getValue()) {
                    SharkXPromptDialog.cancelDialog();
                    SharkXPromptDialog.cancelRunSharkXDlg();
                }
                // Entering a manual hold mode hides the RTH voltage readout and clears mission UI
                // slots 3, 4 and 5, the same slots arrivePoint clears.
                mBinding.voltageEnd.setVisibility(View.GONE);
                mSharedViewModel.refreshUIMission(3, false);
                mSharedViewModel.refreshUIMission(4, false);
                mSharedViewModel.refreshUIMission(5, false);
                if (SharkXDefine.getIns().missins != null) {
                    SharkXDefine.getIns().missins.removeIcon();
                }
                // The buzzer timer's interrupt flag is cleared in the hold modes and set on RTL
                // below.
                SharkXTimerBuzzery.getIns(getActivity()).setInterrupt(false);
                if (mGpsAbnormalLayer != null && mGpsAbnormalLayer.isShow()) {
                    mGpsAbnormalLayer.dismiss();
                }
                mSharedViewModel.setOneTouchTakeoff(false);
            } else if (ApmModes.ROTOR_RTL.getName().equals(mode)) {
                SharkXCommonDialog.disDialog();
                SharkXMissionDialog.cancelDialog();
                SharkXMissionDialog.cancelRunSharkXDlg();
                SharkXPromptDialog.cancelDialog();
                SharkXPromptDialog.cancelRunSharkXDlg();
                mBinding.voltageEnd.setVisibility(View.GONE);
                mSharedViewModel.refreshUIMission(3, false);
                mSharedViewModel.refreshUIMission(4, false);
                mSharedViewModel.refreshUIMission(5, false);
                if (!SharkXTimerBuzzery.getIns(getActivity()).isInterrupt()) {
                    SharkXTimerBuzzery.getIns(getActivity()).setInterrupt(true);
                }
                mSharedViewModel.setOneTouchTakeoff(false);
            }
        });

        // A successful upload starts the once-per-second estimate ticker. A failure shows the EKF
        // error list when SharkXDefine reports abnormal entries; otherwise the vehicle is
        // commanded into POSHOLD and a toast is shown.
        mSharedViewModel.missionUpload.observe(this, aBoolean -> {
            if (aBoolean) {
                getVoltageEstimate();
                ToastUtils.showShort("upload task success");
            } else {
                List<SharkXAbnormal.ErrorContentBean> codeErrors = SharkXDefine.getIns().getAbnormalList();
                if (codeErrors != null && codeErrors.size() > 0) {
                    SharkXDefine.getIns().showEkfError(mContext, codeErrors);
                } else {
                    TelrolioApp.getUav().sendEvent(UavAttribute.mode, ApmModes.ROTOR_POSHOLD);
                    ToastUtils.showShort("upload task failed");
                }
            }
        });
        // true shows the GPS banner and sets its text and clickability for the current mode. false
        // hides it and closes the detail dialog.
        mSharedViewModel.gpsAbnormalStatus.observe(this, aBoolean -> {
            if (aBoolean) {
                mBinding.gpsAbnormal.setVisibility(View.VISIBLE);
                showGpsAbnormal();
            } else {
                hideGpsAbnormal();
            }
        });
    }

    /**
     * Besides hiding the banner, an open GPS detail layer is dismissed, so a cleared glitch leaves
     * nothing on screen.
     */
    private void hideGpsAbnormal() {
        mBinding.gpsAbnormal.setVisibility(View.GONE);
        if (mGpsAbnormalLayer != null && mGpsAbnormalLayer.isShow()) {
            mGpsAbnormalLayer.dismiss();
        }
    }

    /**
     * In POSHOLD or ALT_HOLD the banner shows the manual-flight tip and cannot be clicked. Every
     * other mode, a null one included, shows the general tip and lets a click open the detail
     * dialog.
     */
    private void showGpsAbnormal() {
        if (mSharedViewModel.sharkxMode != null) {
            String mode = mSharedViewModel.sharkxMode.getValue();
            if (ApmModes.ROTOR_POSHOLD.getName().equals(mode) || ApmModes.ROTOR_ALT_HOLD.getName().equals(mode)) {
                mBinding.gpsAbnormal.setClickable(false);
                mBinding.gpsMessage.setText(getResources().getString(R.string.shark_gps_error_tip_manual));
            } else {
                mBinding.gpsMessage.setText(getResources().getString(R.string.shark_gps_error_tip));
                mBinding.gpsAbnormal.setClickable(true);
            }
        }
    }


    /**
     * Marks mission UI slot 2 as active when the view is set up.
     */
    protected void initView() {
        mSharedViewModel.refreshUIMission(2, true);
    }

    /**
     * Only the two hold modes are shown by name. Any other mode, for example RTL or LAND, is
     * labelled with the AUTO mode name.
     */
    private void showFlyMode(String mode) {
        mBinding.mode.setVisibility(View.VISIBLE);
        if (mode.equals(ApmModes.ROTOR_POSHOLD.getName()) || mode.equals(ApmModes.ROTOR_ALT_HOLD.getName())) {
            mBinding.mode.setText(mode);
        } else {
            mBinding.mode.setText(ApmModes.ROTOR_AUTO.getName());
        }
    }

    /**
     * Works only with a mission overlay. When armed, a voice prompt plays and the route-change
     * dialog opens, and its confirm action shows the fence and circle. When disarmed, the fence
     * layer's visibility is toggled. Showing the circle needs a non-null home position and fence
     * radius.
     */
    private void missionClick() {
        TelrolioApp.getUav().isConnected();
        if (SharkXDefine.getIns().missins != null) {
            if (TelrolioApp.getUav().isArmed()) {
                TTSUtils.getInstance(getActivity()).playVoice("43", null);
                SharkXDefine.getIns().SharkXModifyRoutes(getActivity(), mSharedViewModel, getChildFragmentManager(), v -> {
                    mBinding.voltageEnd.setVisibility(View.GONE);
                    SharkXDefine.getIns().missins.getFenceLayer().setProperties(visibility(VISIBLE));
                    mSharedViewModel.refreshUIMission(1, true);
                    PositionBean positionBean = mSharedViewModel.homePosition.getValue();
                    LatLng latLng = new LatLng(positionBean.getLatitude(), positionBean.getLongitude());
                    SharkXDefine.getIns().missins.showCircle(true, latLng, mSharedViewModel.fenceRadius.getValue());
                });
            } else {
                // The layer's current visibility value decides the toggle, so the button and the
                // map cannot drift apart.
                String visible = SharkXDefine.getIns().missins.getFenceLayer().getVisibility().getValue();
                if (VISIBLE.equals(visible)) {
                    SharkXDefine.getIns().missins.getFenceLayer().setProperties(visibility(NONE));
                    mSharedViewModel.refreshUIMission(1, false);
                } else {
                    SharkXDefine.getIns().missins.getFenceLayer().setProperties(visibility(VISIBLE));
                    mSharedViewModel.refreshUIMission(1, true);
                    PositionBean positionBean = mSharedViewModel.homePosition.getValue();
                    LatLng latLng = new LatLng(positionBean.getLatitude(), positionBean.getLongitude());
                    SharkXDefine.getIns().missins.showCircle(true, latLng, mSharedViewModel.fenceRadius.getValue());
                }
            }
        }
    }

    /**
     * Resets the weight timer's interrupt flag, then watches the connection. Telemetry is started
     * from the completion callback of the "connected" voice, so nothing is subscribed until that
     * sound has finished.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SharkXTimerWeight.getIntance().setInterrupt(false);
        // 连接监听
        mSharedViewModel.isConnect.observe(mActivity, aBoolean -> {
            if (aBoolean) {
                // Reading the serial number also chains the fence-radius and RTL-height parameter
                // writes, which run in its reply.
                readSerialNumParameter();
                SharkXDefine.getIns().getSharkXSerialNum();
                TTSUtils.getInstance(getActivity()).playVoice("sx_connected", (mediaPlayer, uri) -> {
                    // The work state is taken from the arm state at connect time: armed means
                    // WORK_unlock, otherwise WORK_lock.
                    SharkXDefine.getIns().sharkXWork = TelrolioApp.getUav().isArmed() ? SharkXWork.WORK_unlock : SharkXWork.WORK_lock;
                    mavlinkBack();
                    // CONNECT_SUCCESS is posted first and NAV_FLY afterwards when already flying,
                    // so a connection made mid-flight ends in the flight layout.
                    if (mSharedViewModel.sharkXState.getValue() != SharkXNavState.NAV_CONNECT_SUCCESS) {
                        mSharedViewModel.changeSharkXState(SharkXNavState.NAV_CONNECT_SUCCESS);
                    }
                    if (TelrolioApp.getUav().SharkXIsFlying()) {
                        mSharedViewModel.changeSharkXState(SharkXNavState.NAV_FLY);
                    }
                    // The version string is stored with an "AutoPilot V" prefix, and only when the
                    // reply is a success with non-empty data.
                    TelrolioApp.getConsole().getUavVersion(new ACKListener<msg_command_ack>() {
                        @Override
                        public void onResponse(Response<msg_command_ack> response) {
                            if (response.isSuccess() && !TextUtils.isEmpty(response.getData().toString())) {
                                TelrolioApp.pref.setSharkXVersion("AutoPilot V" + response.getData().toString());
                            }
                        }
                    });
                });

            } else {
                // Moves to CONNECT_FAIL only if not already there, so repeated disconnect signals
                // do not re-run the observer; a null state is also moved to CONNECT_FAIL.
                SharkXNavState navState = mSharedViewModel.sharkXState.getValue();
                if (navState != null) {
                    if (navState != SharkXNavState.NAV_CONNECT_FAIL)
                        mSharedViewModel.changeSharkXState(SharkXNavState.NAV_CONNECT_FAIL);
                } else {
                    mSharedViewModel.changeSharkXState(SharkXNavState.NAV_CONNECT_FAIL);
                }
            }
        });
    }

    /**
     * Reads BRD_SERIAL_NUM and publishes it as a whole number; the float parameter is truncated by
     * the int cast. The two parameter writes follow whether or not the read succeeded.
     */
    private void readSerialNumParameter() {
        TelrolioApp.getConsole().readParameter("BRD_SERIAL_NUM", new ACKListener<msg_param_value>() {
            @Override
            public void onResponse(Response<msg_param_value> response) {
                if (response.isSuccess()) {
                    mSharedViewModel.changSharkXSerialNum(String.valueOf((int) response.getData().param_value));
                }
                setSharkXFenceRadius();
                setSharkXRtlHeight();
            }
        });
    }

    /**
     * The stored return height is in metres (default 30) and is sent ×100, so 30 m goes out as
     * 3000, the centimetre unit of RTL_ALT. Any reply hides the overlay's selected point.
     */
    private void setSharkXRtlHeight() {
        float rth_height = SpUtil.getInstance().getFloat("SharkX_pref_Rtl_Height", 30.0f);
        TelrolioApp.getConsole().setParam("RTL_ALT", rth_height * 100f, new ACKListener<msg_param_value>() {
            @Override
            public void onResponse(Response<msg_param_value> response) {
                if (SharkXDefine.getIns().missins != null) {
                    SharkXDefine.getIns().missins.hideSelectPoint();
                }
            }
        });
    }

    /**
     * The vehicle's FENCE_RADIUS is set to a constant 1000, independent of the radius drawn on the
     * map from preferences; the reply is ignored.
     */
    private void setSharkXFenceRadius() {
        TelrolioApp.getConsole().setParam("FENCE_RADIUS", 1000f, new ACKListener<msg_param_value>() {
            @Override
            public void onResponse(Response<msg_param_value> response) {

            }
        });
    }

    /**
     * A new lock listener is built on every call, but only the one built while dispose is null
     * gets a thread and is captured by the telemetry handler. Its unlock callback returns the
     * screen to CONNECT_SUCCESS.
     */
    private void mavlinkBack() {
        SharkXThreadLockListening listening = new SharkXThreadLockListening();
        listening.setUnLock(() -> mSharedViewModel.changeSharkXState(SharkXNavState.NAV_CONNECT_SUCCESS));
        if (dispose == null) {
            // The telemetry subscription is created once and kept until onDestroy. It reads on the
            // io scheduler, buffers bursts and delivers on the main thread, so the handler below
            // may touch views directly. The lock listener thread it drives lives just as long.
            mLockThread = new Thread(listening);
            mLockThread.start();
            // Only these attributes reach the handler, and it dispatches on
            // attrEvent.getAttribute(); a new attribute needs both an entry here and a branch
            // below.
            dispose = TelrolioApp.getUav().filterListener(UavAttribute.gpsState, UavAttribute.battery,
                    UavAttribute.altitude,
                    UavAttribute.sharkXReachedCommand,
                    UavAttribute.msgWeight,
                    UavAttribute.mode,
                    UavAttribute.homePosition,
                    UavAttribute.globalPosition,
                    UavAttribute.msgSysStatus,
                    UavAttribute.msgError,
                    UavAttribute.misson_Arrive_timeout,
                    UavAttribute.position,
                    UavAttribute.vibration,
                    UavAttribute.attitude,
                    UavAttribute.ChannelsRaw,
                    UavAttribute.msgCommandLong,
                    UavAttribute.prearmFlag
            ).subscribeOn(Schedulers.io()).onBackpressureBuffer().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AttrEvent>() {
                @Override
                public void accept(AttrEvent attrEvent) throws Exception {
                    // Runs on every event, whatever its attribute, with index −1; the msgError
                    // branch later passes a real table index.
                    SharkXDefine.getIns().codeError(mSharedViewModel, errorContents, -1);
                    if (TelrolioApp.getUav().isConnected()) {
                        // While armed, each event adds a log point when the vehicle is flying. The
                        // first event that finds it flying while the state is not NAV_FLY switches
                        // to NAV_FLY, releases the lock flag and starts the buzzer timer.
                        if (TelrolioApp.getUav().isArmed()) {
                            //手动解锁，开始记录日志
                            RecordSharkXLog();
                            if (mSharedViewModel.sharkXState.getValue() != SharkXNavState.NAV_FLY && TelrolioApp.getUav().SharkXIsFlying()) {
                                mSharedViewModel.changeSharkXState(SharkXNavState.NAV_FLY);
                                listening.setLock(false);
                                SharkXTimerBuzzery.getIns(getActivity()).start();
                            }
                        } else {
                            // Disarmed: the estimate flag and the battery bean's return mark are
                            // cleared on every event.
                            mSharedViewModel.setEstimated(false);
                            SharkXBatteryBean batteryBean = mSharedViewModel.sharkXBattery.getValue();
                            if (batteryBean != null) {
                                batteryBean.setIsrtl(false);
                            }

                            // Disarmed after a flight and no longer flying counts as landed. Home
                            // moves to the current position, the state returns to CONNECT_SUCCESS
                            // only if a log was running, the log is closed, and the mission icon
                            // goes unless an upload is in progress.
                            if (mSharedViewModel.sharkXState.getValue() == SharkXNavState.NAV_FLY) {
                                if (!TelrolioApp.getUav().SharkXIsFlying()) {
                                    mSharedViewModel.setHomePosition(new PositionBean(TelrolioApp.getUav().getPosition().getLatitude(), TelrolioApp.getUav().getPosition().getLongitude(), TelrolioApp.getUav().getAltitude(), 0));
                                    if (flyLogThread != null) {
                                        mSharedViewModel.changeSharkXState(SharkXNavState.NAV_CONNECT_SUCCESS);
                                    }
                                    cancelSharkXLog();
                                    if (SharkXDefine.getIns().missins != null && mSharedViewModel.sharkXState.getValue() != SharkXNavState.NAV_MESSAGE_UPLOAD) {
                                        SharkXDefine.getIns().missins.removeIcon();
                                    }
                                } else {
                                    // Disarmed but still reported as flying: the lock flag is set
                                    // and the buzzer timer cancelled, while the state stays
                                    // NAV_FLY.
                                    listening.setLock(true);
                                    SharkXTimerBuzzery.getIns(getActivity()).setCanel(true);
                                }
                            } else {
                                // Disarmed outside NAV_FLY: the lock is set on every event, and a
                                // leftover log thread, if any, is closed with the same home reset
                                // and icon removal as a landing.
                                listening.setLock(true);
                                SharkXTimerBuzzery.getIns(getActivity()).setCanel(true);
                                if (flyLogThread != null) {
                                    mSharedViewModel.changeSharkXState(SharkXNavState.NAV_CONNECT_SUCCESS);
                                    cancelSharkXLog();
                                    if (SharkXDefine.getIns().missins != null && mSharedViewModel.sharkXState.getValue() != SharkXNavState.NAV_MESSAGE_UPLOAD) {
                                        mSharedViewModel.setHomePosition(new PositionBean(TelrolioApp.getUav().getPosition().getLatitude(), TelrolioApp.getUav().getPosition().getLongitude(), TelrolioApp.getUav().getAltitude(), 0));
                                        SharkXDefine.getIns().missins.removeIcon();
                                    }
                                }
                            }
                        }
                        // The mode is pushed only when its name differs from the stored one, so
                        // the mode observer, which closes dialogs and clears mission slots, does
                        // not re-run on every event.
                        if (TelrolioApp.getUav().getMode().getName() != null && !TelrolioApp.getUav().getMode().getName().equals(mSharedViewModel.sharkxMode.getValue())) {
                            mSharedViewModel.changeSharkXMode(TelrolioApp.getUav().getMode().getName());
                        }
                    }
                    // The home message gives latitude and longitude in 1e-7 degrees, so 225431234
                    // becomes 22.5431234. The altitude stored with it is the vehicle's current
                    // altitude, not one taken from the message.
                    if (attrEvent.getAttribute() == UavAttribute.homePosition) {
                        msg_home_position homePosition = attrEvent.getValue();
                        if (homePosition == null) {
                            return;
                        }
                        mSharedViewModel.setHomePosition(new PositionBean(homePosition.latitude * 1E-7, homePosition.longitude * 1E-7, TelrolioApp.getUav().getAltitude(), 0));
                    } else if (attrEvent.getAttribute() == UavAttribute.msgWeight) {
                        msg_estimate_payload_weight msgWeight = attrEvent.getValue();
                        if (msgWeight == null) {
                            return;
                        }
                        Log.i(TAG, "msg_weight--->" + msgWeight.toString());
                        flyLogPoint.setWeight(msgWeight.weight);
                        mBinding.tvWeight.setValue(msgWeight.weight);
                        currentWeight = msgWeight.weight;
                        // Auto-unboxed, so sharkXWeightBean must already hold a value when the
                        // first weight message arrives.
                        boolean value = mSharedViewModel.sharkXWeightBean.getValue();
                        if (TelrolioApp.getUav().isArmed()) {
                            if (msgWeight.weight > weightH) {
                                if (!value) {
                                    if (mSharedViewModel.estimated.getValue() != null) {
                                        if (!mSharedViewModel.estimated.getValue()) {
                                            mSharedViewModel.setSharkXWeightBean(true);
                                        }
                                    }
                                }
                            }
                        } else {
                            mSharedViewModel.setSharkXWeightBean(false);
                        }
                    } else if (attrEvent.getAttribute() == UavAttribute.attitude) {
                        // Attitude arrives in radians and is converted to degrees for the
                        // instrument and the log; roll 2.0 rad is about 114.6°.
                        msg_attitude attitude = attrEvent.getValue();
                        double roll = Math.toDegrees(attitude.roll);
                        double yaw = Math.toDegrees(attitude.yaw);
                        double pitch = Math.toDegrees(attitude.pitch);

                        // While the flip animation runs, visibility is left to it. Otherwise a
                        // roll beyond ±90° shows the flip image only when disarmed, and a level
                        // roll hides it; armed with a large roll leaves visibility unchanged.
                        if (!mSharedViewModel.flipStatus.getValue()) {
                            if ((roll > 90 || roll < -90)) {
                                if (!TelrolioApp.getUav().isArmed()) {
                                    mBinding.imgFlip.setVisibility(View.VISIBLE);
                                }
                            } else {
                                mBinding.imgFlip.setVisibility(View.GONE);
                            }
                        }
                        flyLogPoint.setAttitudeRoll(roll);
                        flyLogPoint.setAttitudePitch(pitch);
                        mBinding.instrument.updateCoordinates(roll, pitch, yaw);
                    } else if (attrEvent.getAttribute() == UavAttribute.msgSysStatus) {
                        // A system-status event only triggers a re-read of the voltage the vehicle
                        // object holds; the event value itself is not used.
                        getBattery();
                    } else if (attrEvent.getAttribute() == UavAttribute.gpsState) {
                        GpsState state = attrEvent.getValue();
                        getGps(state);
                    } else if (attrEvent.getAttribute() == UavAttribute.altitude) {
                        if (TelrolioApp.getUav().isConnected()) {
                            PositionBean positionBean = mSharedViewModel.homePosition.getValue();
                            double real_altitude = 0;
                            if (TelrolioApp.getUav().SharkXIsFlying())
                                real_altitude = TelrolioApp.getUav().getAltitude() - (positionBean.getAltitude() / (double) 1000);
                            mBinding.tvHeight.setText("H " + String.format(Locale.ENGLISH, "%.2f", real_altitude) + " m");
                            Log.d(TAG, "uav-->" + TelrolioApp.getUav().getAltitude() + "positionBean--->" + positionBean.getAltitude() / (double) 1000);
                            // During a one-touch take-off, reaching 2.9 m switches to a hold mode
                            // picked by RC channel 5: the POSHOLD value selects PosHold and any
                            // other selects AltHold. This repeats on each altitude event until the
                            // mode observer clears oneTouchTakeoff.
                            if (real_altitude >= 2.9 && mSharedViewModel.oneTouchTakeoff.getValue()) {
                                if (SharkXConst.APM_MODES_POST_HOLD.equals(mSharedViewModel.apmModes.getValue())) {
                                    TelrolioApp.getConsole().setPosHold(null);
                                } else {
                                    TelrolioApp.getConsole().setAltHold(null);
                                }
                            }
                        }
                    } else if (attrEvent.getAttribute() == UavAttribute.position) {
                        // Distance from home is computed only while armed, and needs a home
                        // position; disarmed, it reads 0.
                        if (!TelrolioApp.getUav().isArmed()) {
                            mBinding.tvDistance.setText("D 0.0 m");
                        } else {
                            Point point = TelrolioApp.getUav().getPosition();
                            PositionBean positionBean = mSharedViewModel.homePosition.getValue();
                            double V_distance = SharkXDefine.getIns().getPointDistance(new LatLng(positionBean.getLatitude(), positionBean.getLongitude()), new LatLng(point.getLatitude(), point.getLongitude()));
                            mBinding.tvDistance.setText("D " + String.format(Locale.ENGLISH, "%.2f", V_distance) + " m");
                        }
                    } else if (attrEvent.getAttribute() == UavAttribute.globalPosition) {
                        Log.d("uav", "UavAttribute.globalPosition" + TelrolioApp.getUav().getPositionLatLng());
                        // isFirstCome makes the first fix after subscribing recentre the map and,
                        // if disarmed, set home. onDestroy resets it, so the next subscription
                        // repeats this.
                        if (SharkXDefine.getIns().isFirstCome) {
                            SharkXDefine.getIns().isFirstCome = false;
                            if (!TelrolioApp.getUav().isArmed()) {
                                mSharedViewModel.setHomePosition(new PositionBean(TelrolioApp.getUav().getPosition().getLatitude(), TelrolioApp.getUav().getPosition().getLongitude(), TelrolioApp.getUav().getAltitude(), 0));
                            }
                            mSharedViewModel.setMoveLocation(new LocationBean(TelrolioApp.getUav().getPosition().getLatitude(), TelrolioApp.getUav().getPosition().getLongitude(), 12));
                        }
                        mSharedViewModel.setUavPosition(new PositionBean(TelrolioApp.getUav().getPositionLatLng().getLatitude(), TelrolioApp.getUav().getPositionLatLng().getLongitude(), TelrolioApp.getUav().getPosition().getAltitude(), SharkXDefine.getIns().getSharkXYaw(TelrolioApp.getUav().getYaw())));
                        // Vertical speed is shown unsigned, the velocity divided by 100; a value
                        // of −250 reads "V.S 2.50 m/s".
                        mBinding.tvVspeed.setText("V.S " + String.format(Locale.ENGLISH, "%.2f", (float) Math.abs(TelrolioApp.getUav().getGlobalPosition().getVVel()) / 100) + " m/s");
                        SharkXDefine.getIns().setLastPoint(TelrolioApp.getUav().getPositionLatLng());
                    } else if (attrEvent.getAttribute() == UavAttribute.msgError) {
                        // The text is taken from the vehicle's last error status, not from the
                        // event value.
                        msg_statustext statustext = TelrolioApp.getUav().getErrorCode();
                        // "Check ErrorCode: n" is mapped to table entry n − 1, so only 1 up to the
                        // table size is used. A non-numeric tail becomes 0 and falls outside the
                        // range; for example, "Check ErrorCode: 5" selects index 4.
                        if (statustext.getText().contains("Check ErrorCode:")) {
                            String error_code = statustext.getText();
                            error_code = error_code.replace("Check ErrorCode:", "").trim();
                            int errorCode;
                            try {
                                errorCode = Integer.parseInt(error_code);
                            } catch (NumberFormatException e) {
                                errorCode = 0;
                            }
                            if ((errorCode - 1) >= 0 && (errorCode - 1) < errorContents.size()) {
                                SharkXDefine.getIns().codeError(mSharedViewModel, errorContents, errorCode - 1);
                            }
                        } else if (statustext.getText().startsWith("AutoPilot")) {
                            //飞控版本
                            String version = statustext.getText();
                            TelrolioApp.pref.setSharkXVersion(version);
                        } else if ("Place vehicle level and press any key.".equals(statustext.getText()) ||
                                "Place vehicle on its LEFT side and press any key.".equals(statustext.getText()) ||
                                "Place vehicle on its RIGHT side and press any key.".equals(statustext.getText()) ||
                                "Place vehicle nose DOWN and press any key.".equals(statustext.getText()) ||
                                "Place vehicle nose UP and press any key.".equals(statustext.getText()) ||
                                "Place vehicle on its BACK and press any key.".equals(statustext.getText()) ||
                                "Calibration successful".equals(statustext.getText()) ||
                                "Calibration FAILED".equals(statustext.getText()
                                )) {
                            // The accelerometer-calibration prompts and results are passed on
                            // as-is for another screen to show.
                            mSharedViewModel.setImuStatusText(statustext.getText());
                        } else if ("GPS Glitch".equals(statustext.getText())) {
                            Log.d("msg_statustext", statustext.getText());
                            // GPS Glitch and its cleared message drive gpsAbnormalStatus, whose
                            // observer shows or hides the banner.
                            mSharedViewModel.setGpsAbnormalStatus(true);
                        } else if ("GPS Glitch cleared".equals(statustext.getText())) {
                            Log.d("msg_statustext", statustext.getText());
                            mSharedViewModel.setGpsAbnormalStatus(false);
                        }
                    } else if (attrEvent.getAttribute() == UavAttribute.sharkXReachedCommand) {
                        // Reached-waypoint messages count only while flying and only for the
                        // sequence the overlay is waiting for. The target is reset to −1 first, so
                        // a repeated message for the same point cannot open the release dialog
                        // twice.
                        if (TelrolioApp.getUav().SharkXIsFlying()) {
                            msg_mission_current mission_reached = attrEvent.getValue();
                            int currentMissionSeq = mission_reached.seq;
                            Log.d(TAG, "mission seq-->" + currentMissionSeq);
                            if (SharkXDefine.getIns().missins != null) {
                                if (currentMissionSeq == SharkXDefine.getIns().missins.getMissionSeq()) {
                                    SharkXDefine.getIns().missins.setMissionSeq(-1);
                                    arrivePoint();
                                }
                            }
                        }
                    } else if (attrEvent.getAttribute() == UavAttribute.vibration) {
                        msg_vibration vibration = attrEvent.getValue();
                        // A reading of exactly 0 on an axis is shown as N/A, not as 0.00.
                        mBinding.vibrationX.setText(vibration.vibration_x == 0f ? "X N/A" : "X " + String.format(Locale.ENGLISH, "%.2f", vibration.vibration_x));
                        mBinding.vibrationY.setText(vibration.vibration_y == 0f ? "Y N/A" : "Y " + String.format(Locale.ENGLISH, "%.2f", vibration.vibration_y));
                        mBinding.vibrationZ.setText(vibration.vibration_z == 0f ? "Z N/A" : "Z " + String.format(Locale.ENGLISH, "%.2f", vibration.vibration_z));
                    } else if (attrEvent.getAttribute() == UavAttribute.prearmFlag) {
                        // On the ground the banner of a connected drone tells its pre-arm checks.
                        PrearmFlag prearmFlag = attrEvent.getValue();
                        if (!TelrolioApp.getUav().isArmed() && mSharedViewModel.sharkXState.getValue() == SharkXNavState.NAV_CONNECT_SUCCESS) {
                            mBinding.tvSharkXState.setText(prearmFlag.des());
                        }
                    } else if (attrEvent.getAttribute() == UavAttribute.ChannelsRaw) {
                        msg_rc_channels_raw channelsRaw = attrEvent.getValue();
                        // Only the two RC channel-5 values that stand for the hold modes are
                        // stored; any other value leaves the last recognised choice, which the
                        // altitude branch uses for one-touch take-off.
                        if (channelsRaw.chan5_raw == SharkXConst.APM_MODES_POST_HOLD || channelsRaw.chan5_raw == SharkXConst.APM_MODES_ALT_HOLD) {
                            mSharedViewModel.setApmModes(channelsRaw.chan5_raw);
                        }
                    } else if (attrEvent.getAttribute() == UavAttribute.msgCommandLong) {
                        // Of the three parameters only param3, the voltage, is used. confirmation
                        // 1 stops the estimate ticker, then either asks about overload first, when
                        // the last weight is above 3.2, or runs the estimate straight away if
                        // armed.
                        msg_command_long command_long = (msg_command_long) attrEvent.getValue();
                        float FLIGHT_MODE = command_long.param1;
                        float FLIGHT_LAND_SUCCESS_FALG = command_long.param2;
                        float FLIGHT_VOLTAGE = command_long.param3;

                        Log.d(TAG, "msg_command_long-->" + command_long.toString());
                        if (command_long.confirmation == 1) {
                            if (mEstimateDispose != null) {
                                mEstimateDispose.dispose();
                            }
                            if (currentWeight > weightH) {
                                // Overload case: the estimate runs only from SliderFailed, while
                                // SliderSuccess does nothing here.
                                SharkXDefine.getIns().SharkXOverload(mActivity, getChildFragmentManager(), new SharkXDefine.OverloadCallBack() {

                                    @Override
                                    public void SliderFailed() {
                                        doEstimation(FLIGHT_VOLTAGE);
                                    }

                                    @Override
                                    public void SliderSuccess() {
                                    }

                                }, true);
                            } else {
                                if (TelrolioApp.getUav().isArmed()) {
                                    doEstimation(FLIGHT_VOLTAGE);
                                }
                            }
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                // Errors are only logged. In RxJava an error ends the stream, and dispose stays
                // non-null, so a later mavlinkBack does not subscribe again.
                @Override
                public void accept(Throwable throwable) throws Exception {
                    Log.d(TAG, throwable.toString());
                }
            });
        }
    }

    /**
     * Last payload weight from a weight message, 0 until the first one, read when the vehicle
     * sends its confirmation command.
     */
    private float currentWeight;

    /**
     * Colour bands for the return voltage: above 22.7 green, above 21.94 up to 22.7 the middle
     * colour, 21.94 or below red. For example, 22.0 shows the middle colour. getBattery uses the
     * same bands for the live reading.
     */
    private void showVoltageEnd(float voltage) {
        mBinding.voltageEnd.setText("RTH Voltage：" + String.format(Locale.ENGLISH, "%.2f", voltage) + "v");
        mBinding.voltageEnd.setVisibility(View.VISIBLE);
        if (voltage > 22.7) {
            mBinding.voltageEnd.getHelper().setBackgroundColorNormal(getResources().getColor(R.color.color_18D252));
        } else if (voltage > 21.94 && voltage <= 22.7) {
            mBinding.voltageEnd.getHelper().setBackgroundColorNormal(getResources().getColor(R.color.color_ff8));
        } else {
            mBinding.voltageEnd.getHelper().setBackgroundColorNormal(getResources().getColor(R.color.red));
        }
    }

    /**
     * Below 21.6 V with the voyage estimate enabled, the flag is turned off and the confirm dialog
     * opens. Otherwise the task continues. Turning the flag off makes later low readings continue
     * silently until it is enabled again; for example, 21.5 with the flag on opens the dialog
     * once.
     */
    private void doEstimation(float voltage) {
        showVoltageEnd(voltage);
        if (voltage < 21.6f && mSharedViewModel.voyageEstimation.getValue()) {
            mSharedViewModel.voyageEstimation.setValue(false);
            showVoyageEstimationDialog();
        } else {
            TelrolioApp.getConsole().continueTask(new ACKListener<msg_command_ack>() {
                @Override
                public void onResponse(Response<msg_command_ack> response) {
                    Log.d(TAG, "msg_command_ack-->" + response.toString());
                }
            });
        }
    }

    /**
     * Bound to the looper of the thread that creates the fragment. MESSAGE_FLIP clears the flip
     * flag; MESSAGE_ESTIMATED, sent on every ticker tick, marks the estimate and asks the vehicle
     * for one unless the mode is RTL.
     */
    public Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_FLIP:
                    mSharedViewModel.setFlipStatus(false);
                    break;
                case MESSAGE_ESTIMATED:
                    if (!ApmModes.ROTOR_RTL.getName().equals(mSharedViewModel.sharkxMode.getValue())) {
                        mSharedViewModel.setEstimated(true);
                        TelrolioApp.getConsole().getUavEstimated(new ACKListener<msg_command_ack>() {
                            @Override
                            public void onResponse(Response<msg_command_ack> response) {
                            }
                        });
                    }
                    break;
            }
        }
    };

    /**
     * Non-null while a flight record is open; the telemetry handler also uses it to tell whether a
     * flight was logged before moving back to CONNECT_SUCCESS.
     */
    private FlyLogThread flyLogThread;
    /**
     * One mutable point reused for the whole session: the weight and attitude branches write into
     * it, and RecordSharkXLog fills the rest and hands it to the log thread.
     */
    private FlyLogPoint flyLogPoint = new FlyLogPoint();

    /**
     * Opens a record only when none is open, keyed by a random UUID, so calling it on every armed
     * event starts just one record per flight.
     */
    private void createSharkXLog() {
        if (flyLogThread == null) {
            flyLogThread = new FlyLogThread();
            flyLogThread.setNewRecord(UUID.randomUUID().toString(), 2);
            flyLogThread.setStartSleep(true);
            flyLogThread.start();
        }
    }

    /**
     * Runs on each telemetry event while armed and flying. The displayed readouts are copied into
     * the log point, with their N/A placeholders replaced by zero strings, for example "D N/A"
     * becomes "D 0 m". An empty distance is stored as "D 0.00 m".
     */
    private void RecordSharkXLog() {
        if (TelrolioApp.getUav().SharkXIsFlying()) {
            createSharkXLog();

            if (TextUtils.isEmpty(mBinding.tvDistance.getText().toString())) {
                flyLogPoint.setFly_d("D 0.00 m");
            } else {
                flyLogPoint.setFly_d(mBinding.tvDistance.getText().toString().equals("D N/A") ? "D 0 m" : mBinding.tvDistance.getText().toString());
            }

            if (mBinding.tvHeight.getText().toString().equals("H N/A")) {
                flyLogPoint.setFly_h("H 0.00 m");
            } else {
                flyLogPoint.setFly_h(mBinding.tvHeight.getText().toString());
            }

            if (mBinding.tvVspeed.getText().toString().equals("V.S N/A")) {
                flyLogPoint.setFly_vs("V.S 0.00m/s");
            } else {
                flyLogPoint.setFly_vs(mBinding.tvVspeed.getText().toString());
            }
            if (mBinding.tvHspeed.getText().toString().equals("H.S N/A")) {
                flyLogPoint.setFly_hs("H.S 0.00m/s");
            } else {
                flyLogPoint.setFly_hs(mBinding.tvHspeed.getText().toString());
            }

            flyLogPoint.setVibrationX(mBinding.vibrationX.getText().toString());
            flyLogPoint.setVibrationY(mBinding.vibrationY.getText().toString());
            flyLogPoint.setVibrationZ(mBinding.vibrationZ.getText().toString());
            // The battery value is stored raw, without the /1000 scaling used for the on-screen
            // voltage.
            flyLogPoint.setFly_voltage2(String.valueOf(TelrolioApp.getUav().getUavVoltage().voltage_battery));
            flyLogThread.setFlyLog(flyLogPoint);
        }
    }

    /**
     * Calls setStartSleep(false) on the open thread and drops the reference, so the next flight
     * opens a new record.
     */
    private void cancelSharkXLog() {
        if (flyLogThread != null) {
            flyLogThread.setStartSleep(false);
        }
        flyLogThread = null;
    }


    /**
     * Slide-to-confirm dialog for a low return voltage. Each outcome turns the voyage estimate off
     * and closes the dialog. Confirm continues the task; a failed slide or a timeout gives up the
     * task and sends a brake command, and a failed slide also calls setOpenHook.
     */
    private void showVoyageEstimationDialog() {
        SharkXPromptDialog.showSharkXValidation(getChildFragmentManager(),
                0, 30,
                getResources().getString(R.string.sharkX_voyage_estimation), "Cancel",
                "Slide to Comfirm", new SlideToOutTimeUnlock() {
                    @Override
                    public void sliderFail(Dialog dialog) {
                        mSharedViewModel.setVoyageEstimation(false);
                        SharkXDefine.getIns().setOpenHook(getActivity());
                        SharkXPromptDialog.cancelRunSharkXDlg();
                        TelrolioApp.getConsole().giveUpTask(new ACKListener<msg_command_ack>() {
                            @Override
                            public void onResponse(Response<msg_command_ack> response) {
                                Log.d(TAG, "msg_command_ack-->" + response.toString());
                            }
                        });
                        //安全刹车
                        TelrolioApp.getConsole().setBrake(new ACKListener<msg_command_ack>() {
                            @Override
                            public void onResponse(Response<msg_command_ack> response) {

                            }
                        });
                    }

                    @Override
                    public void sliderSuccess(Dialog disDsg) {
                        mSharedViewModel.setVoyageEstimation(false);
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
                        mSharedViewModel.setVoyageEstimation(false);
                        SharkXPromptDialog.cancelRunSharkXDlg();
                        TelrolioApp.getConsole().giveUpTask(new ACKListener<msg_command_ack>() {
                            @Override
                            public void onResponse(Response<msg_command_ack> response) {
                                Log.d(TAG, "msg_command_ack-->" + response.toString());
                            }
                        });
                        //安全刹车
                        TelrolioApp.getConsole().setBrake(new ACKListener<msg_command_ack>() {
                            @Override
                            public void onResponse(Response<msg_command_ack> response) {

                            }
                        });
                    }
                });
    }

    /**
     * Closes any open mission dialogs and clears mission slots 3, 4 and 5 before asking whether to
     * release at the reached point.
     */
    private void arrivePoint() {
        SharkXCommonDialog.disDialog();
        SharkXMissionDialog.cancelDialog();
        SharkXMissionDialog.cancelRunSharkXDlg();
        mSharedViewModel.refreshUIMission(3, false);
        mSharedViewModel.refreshUIMission(4, false);
        mSharedViewModel.refreshUIMission(5, false);
        SharkXMissionDialog.showSharkXValidation(getChildFragmentManager(), 2, 30, "Ready to release?", "RTH", "Slide to cast", new SlideToOutTimeUnlock() {
            // Every outcome saves the point and changes a type-22 stroke point to type 21. A
            // failed slide passes false to addivedOpenHook and does not count the arrival in the
            // log.
            @Override
            public void sliderFail(Dialog dialog) {
                SharkXMissionDialog.cancelRunSharkXDlg();
                SharkXDefine.getIns().addivedOpenHook(getActivity(), mSharedViewModel, false);
                MyPoints points = mSharedViewModel.strokePoint.getValue();
                SharkXDefine.getIns().missins.savePoint();
                if (points != null) {
                    if (points.getType() == 22) {
                        SharkXDefine.getIns().missins.updatePointType(21, points.getSerialNum());
                    }
                }
            }

            // Confirming and timing out both count the arrival in the open log and pass true to
            // addivedOpenHook.
            @Override
            public void sliderSuccess(Dialog dialog) {
                SharkXMissionDialog.cancelRunSharkXDlg();
                if (flyLogThread != null) {
                    flyLogThread.setArrive_point(flyLogThread.getArrive_point() + 1);
                }
                SharkXDefine.getIns().addivedOpenHook(getActivity(), mSharedViewModel, true);
                MyPoints points = mSharedViewModel.strokePoint.getValue();
                SharkXDefine.getIns().missins.savePoint();
                if (points != null) {
                    if (points.getType() == 22) {
                        SharkXDefine.getIns().missins.updatePointType(21, points.getSerialNum());
                    }
                }
            }

            @Override
            public void sliderOutTime(Dialog dialog) {
                SharkXMissionDialog.cancelRunSharkXDlg();
                if (flyLogThread != null) {
                    flyLogThread.setArrive_point(flyLogThread.getArrive_point() + 1);
                }
                SharkXDefine.getIns().addivedOpenHook(getActivity(), mSharedViewModel, true);
                SharkXDefine.getIns().missins.savePoint();
                MyPoints points = mSharedViewModel.strokePoint.getValue();
                if (points != null) {
                    if (points.getType() == 22) {
                        SharkXDefine.getIns().missins.updatePointType(21, points.getSerialNum());
                    }
                }
            }
        });
    }

    /**
     * voltage_battery is in millivolts, so 23500 reads 23.50 V: the three-bar icon (from 23 to
     * below 24) and green text (above 22.7). The bean is always updated but published only for a
     * positive reading, so a 0 reading does not trigger the low-voltage check.
     */
    private void getBattery() {
        if (TelrolioApp.getUav().getUavVoltage() != null) {
            float val = (float) TelrolioApp.getUav().getUavVoltage().voltage_battery / (float) 1000;
            mBinding.voltage.setText(String.format(Locale.ENGLISH, "%.2f", val) + "V");
            SharkXBatteryBean mBean = mSharedViewModel.sharkXBattery.getValue();
            if (mBean == null)
                mBean = new SharkXBatteryBean();
            mBean.setIntegerList(TelrolioApp.getUav().getUavVoltage().voltage_battery);
            if (TelrolioApp.getUav().getUavVoltage().voltage_battery > 0) {
                mSharedViewModel.setSharkXBattery(mBean);
            }

            // Battery bars step each whole volt: 25 and up five, then 24, 23, 22 and 21 for four
            // down to one, below 21 none.
            if (val >= (float) 25.0) {
                mBinding.imageBattery.setImageResource(R.mipmap.img_top_drone_power_5);
            } else if (val >= (float) 24.0) {
                mBinding.imageBattery.setImageResource(R.mipmap.img_top_drone_power_4);
            } else if (val >= (float) 23.0) {
                mBinding.imageBattery.setImageResource(R.mipmap.img_top_drone_power_3);
            } else if (val >= (float) 22.0) {
                mBinding.imageBattery.setImageResource(R.mipmap.img_top_drone_power_2);
            } else if (val >= 21.0) {
                mBinding.imageBattery.setImageResource(R.mipmap.img_top_drone_power_1);
            } else {
                mBinding.imageBattery.setImageResource(R.mipmap.img_top_drone_power_0);
            }
            if (val > 22.7) {
                mBinding.voltage.setTextColor(getResources().getColor(R.color.color_18D252));
            } else if (val > 21.94 && val <= 22.7) {
                mBinding.voltage.setTextColor(getResources().getColor(R.color.color_ff8));
            } else {
                mBinding.voltage.setTextColor(getResources().getColor(R.color.red));
            }

            // showBattery is unboxed, so it must hold a value before the first status event.
            if (mSharedViewModel.showBattery.getValue()) {
                mBinding.diffVoltage.setVisibility(View.VISIBLE);
                mBinding.diffVoltage.setValue(val);
            } else {
                mBinding.diffVoltage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the satellite count and horizontal speed on the vehicle object as well as showing
     * them. More than 20 satellites is green, 15 to 20 the middle colour, fewer than 15 red; for
     * example, 15 shows the middle colour.
     */
    private void getGps(GpsState state) {
        TelrolioApp.getUav().setNumSatellite(state.getGpsSatCount());

        TelrolioApp.getUav().setHsSpeed(state.getVel());
        int NumSats = state.getGpsSatCount();
        mBinding.tvSatellite.setText(String.valueOf(NumSats));
        mBinding.tvHspeed.setText(MessageFormat.format("H.S {0} m/s", String.format(Locale.ENGLISH, "%.2f", (state.getVel()))));

        if (NumSats > 20) {
            mBinding.imageSignal.setImageResource(R.mipmap.ic_satellite_green);
            mBinding.tvSatellite.setTextColor(getResources().getColor(R.color.color_18D252));
        } else if (NumSats >= 15) {
            mBinding.imageSignal.setImageResource(R.mipmap.ic_satellite_orange);
            mBinding.tvSatellite.setTextColor(getResources().getColor(R.color.color_ff8));
        } else {
            mBinding.imageSignal.setImageResource(R.mipmap.ic_satellite_red);
            mBinding.tvSatellite.setTextColor(getResources().getColor(R.color.red));
        }
    }

    /**
     * The network icons are refreshed first. While the home position is still initial, every state
     * gets the same layout, with only log and quit enabled. States not listed below (ABNORMAL,
     * WARN) leave the buttons unchanged. homePosition must hold a value here.
     */
    private void showButtonState(SharkXNavState sharkXState) {
        showWifiStatus(sharkXState);
        showSignalStatus(sharkXState);
        if (mSharedViewModel.homePosition.getValue().isInit()) {
            SharkXDefine.getIns().setBtnEnable(mBinding.btnMission, false);
            SharkXDefine.getIns().setBtnEnable(mBinding.btnTank, false);
            SharkXDefine.getIns().setBtnEnable(mBinding.btnRtl, false);
            SharkXDefine.getIns().setBtnEnable(mBinding.btnLand, false);
            SharkXDefine.getIns().setBtnEnable(mBinding.btnHover, false);
            SharkXDefine.getIns().setBtnEnable(mBinding.btnTakeoff, false);
            SharkXDefine.getIns().setBtnEnable(mBinding.btnlog, true);
            SharkXDefine.getIns().setBtnEnable(mBinding.btnSetting, false);
            SharkXDefine.getIns().setBtnEnable(mBinding.signPosition, false);
            SharkXDefine.getIns().setBtnEnable(mBinding.tvQuit, true);
        } else {
            // During a mission upload every control is disabled, quit and log included, so nothing
            // can interrupt it.
            if (sharkXState == SharkXNavState.NAV_MESSAGE_UPLOAD) {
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
            } else if (sharkXState == SharkXNavState.NAV_CONNECT_FAIL) {
                // Disconnected: every readout is reset to its N/A text, the same placeholders
                // RecordSharkXLog maps to zeros, and only log and quit stay enabled.
                mBinding.mode.setVisibility(View.GONE);
                mBinding.imageBattery.setImageResource(R.mipmap.img_top_drone_power_0);
                mBinding.voltage.setText("N/A");
                mBinding.voltage.setTextColor(getResources().getColor(R.color.rgb_33));
                mBinding.imageSignal.setImageResource(R.mipmap.img_top_drone_signal);
                mBinding.tvSatellite.setText("N/A");
                mBinding.tvSatellite.setTextColor(getResources().getColor(R.color.rgb_33));
                mBinding.diffVoltage.setVisibility(View.INVISIBLE);
                mBinding.tvWeight.setVisibility(View.INVISIBLE);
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
                SharkXDefine.getIns().setBtnEnable(mBinding.tvQuit, true);
            } else if (sharkXState == SharkXNavState.NAV_CONNECT_SUCCESS) {
                if (mSharedViewModel.sharkxMode.getValue() != null) {
                    showFlyMode(mSharedViewModel.sharkxMode.getValue());
                }
                SharkXDefine.getIns().setBtnEnable(mBinding.btnMission, true);
                SharkXDefine.getIns().setBtnEnable(mBinding.btnTank, true);
                SharkXDefine.getIns().setBtnEnable(mBinding.btnRtl, false);
                SharkXDefine.getIns().setBtnEnable(mBinding.btnLand, false);
                SharkXDefine.getIns().setBtnEnable(mBinding.btnHover, false);
                SharkXDefine.getIns().setBtnEnable(mBinding.signPosition, true);
                SharkXDefine.getIns().setBtnEnable(mBinding.btnTakeoff, true);
                SharkXDefine.getIns().setBtnEnable(mBinding.btnlog, true);
                SharkXDefine.getIns().setBtnEnable(mBinding.btnSetting, true);
                SharkXDefine.getIns().setBtnEnable(mBinding.tvQuit, true);
            } else if (sharkXState == SharkXNavState.NAV_FLY) {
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

    /**
     * The Wi-Fi signal value is used as the level of a level-list drawable, which picks the icon;
     * a lost connection shows the empty icon instead.
     */
    private void showWifiStatus(SharkXNavState sharkXState) {
        if (sharkXState == SharkXNavState.NAV_CONNECT_FAIL) {
            mBinding.wifiPower.setImageResource(R.mipmap.ic_wifi_0);
        } else {
            int wifiRssi = CommonUntil.getWifiRssi(getActivity());
            mBinding.wifiPower.setImageResource(R.drawable.sharkx_wifi_level);
            mBinding.wifiPower.setImageLevel(wifiRssi);
        }
    }

    /**
     * The aircraft signal icon uses the same Wi-Fi value as its drawable level, so both icons move
     * together.
     */
    private void showSignalStatus(SharkXNavState sharkXState) {
        if (sharkXState == SharkXNavState.NAV_CONNECT_FAIL) {
            mBinding.signal.setImageResource(R.mipmap.ic_uav_signal_none);
        } else {
            int wifiRssi = CommonUntil.getWifiRssi(getActivity());
            mBinding.signal.setImageResource(R.drawable.level_signal);
            mBinding.signal.setImageLevel(wifiRssi);
        }
    }

    /**
     * Replaces any running ticker. Observable.interval first emits after 1000 ms and then every
     * 1000 ms; each tick posts MESSAGE_ESTIMATED on the main thread. It runs until a confirmation
     * command, another upload or onDestroy disposes it.
     */
    private void getVoltageEstimate() {
        if (mEstimateDispose != null) {
            mEstimateDispose.dispose();
        }
        Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The handle is saved in onSubscribe, so it is available before the first
                        // tick.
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
     * Disposes the telemetry stream and re-arms isFirstCome so the next subscription re-centres
     * the map. It also stops the estimate ticker and interrupts the lock thread.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dispose != null) {
            dispose.dispose();
            dispose = null;
            SharkXDefine.getIns().isFirstCome = true;
        }

        if (mEstimateDispose != null) {
            mEstimateDispose.dispose();
        }
        if (mLockThread != null) {
            mLockThread.interrupt();
        }
    }

    /**
     * Bound into the layout as a click handler. Most actions go ahead only when
     * UtilsClick.isFastClick returns true; sign position, log and settings are not gated.
     */
    public class ClickProxy {

        public void quit() {
            if (UtilsClick.isFastClick()) {
                mActivity.finish();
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
         * Marks the vehicle's current position, altitude included; nothing happens before the
         * vehicle has a position.
         */
        public void toSignPosition() {
            if (TelrolioApp.getUav().getPosition() == null) {
                return;
            }
            mSharedViewModel.setSignPosition(new PositionBean(TelrolioApp.getUav().getPosition().getLatitude(), TelrolioApp.getUav().getPosition().getLongitude(), TelrolioApp.getUav().getPosition().getAltitude(), 0));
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
            startActivity(new Intent(mContext, SharkXLogIndexActivity.class));
        }

        public void toSetting() {
            mSharedViewModel.comeSettingPage(true);
        }

        public void toFlip() {
            if (UtilsClick.isFastClick()) {
                SharkXDefine.getIns().flipClick(mActivity, getChildFragmentManager(), mSharedViewModel);
            }
        }

        /**
         * Merges the abnormal entries and then the warnings into one list, abnormal first, and
         * opens the error dialog only if that list is non-empty.
         */
        public void showSharkXState() {
            if (UtilsClick.isFastClick()) {
                ArrayList<SharkXAbnormal.ErrorContentBean> errorContentBeanList = new ArrayList<>();
                Map<String, List<SharkXAbnormal.ErrorContentBean>> map = mSharedViewModel.errorCodeDataMap.getValue();
                if (map != null) {
                    if (map.containsKey("abnormal")) {
                        List<SharkXAbnormal.ErrorContentBean> errorContentBeans = map.get("abnormal");
                        if (errorContentBeans != null && errorContentBeans.size() > 0) {
                            errorContentBeanList.addAll(errorContentBeans);
                        }
                    }
                    if (map.containsKey("wain")) {
                        List<SharkXAbnormal.ErrorContentBean> errorContentBeans = map.get("wain");
                        if (errorContentBeans != null && errorContentBeans.size() > 0) {
                            errorContentBeanList.addAll(errorContentBeans);
                        }
                    }
                }

                if (errorContentBeanList.size() > 0) {
                    SharkXCommonDialog.showSharkXErrorList(getActivity(), errorContentBeanList);
                }
            }
        }

        /**
         * A new layer is built on every click and replaces the stored reference that
         * hideGpsAbnormal and the mode observer dismiss. It ignores outside touches and the back
         * key, so only the close button or those calls close it.
         */
        public void showGpsAbnormalDialog() {
            mGpsAbnormalLayer = AnyLayer.dialog(getActivity())
                    .contentView(R.layout.layout_gps_abnormal)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .onClickToDismiss(R.id.close)
                    ;
            mGpsAbnormalLayer.show();
        }
    }
}
