/*
 * Singleton helper for the SharkX drone screens that turns operator taps into confirmed flight
 * commands and keeps the live error lists. Most action methods show a slide-to-confirm dialog and,
 * on a successful slide, send a command through the app console, then react to its asynchronous
 * ACK with a voice prompt, a toast or a view-model update. Around many commands the
 * SharkXTimerBuzzery interrupt flag is cleared before sending and set again when the command fails
 * or its follow-up finishes. codeError fills warningList and abnormalList with a ten-second
 * expiry, and takeOffClick reads abnormalList to block take-off while it holds entries. The
 * setBtnEnable overloads dim the background of disabled controls.
 */
package com.dranerio.telrolio.module.drone.sharkx.basic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.IxbeNex.common.msg_command_ack;
import com.IxbeNex.common.msg_param_value;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.lantavio.mavlink.ACKListener;
import com.lantavio.mavlink.model.ApmModes;
import com.lantavio.mavlink.model.Response;
import com.lantavio.mavlink.model.UavAttribute;
import com.lantavio.task.util.TQMath;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.bean.SharkXAbnormal;
import com.dranerio.telrolio.module.drone.bean.SharkXBatteryBean;
import com.dranerio.telrolio.module.drone.dao.RtlNotice;
import com.dranerio.telrolio.module.drone.dao.SlideToOutTimeUnlock;
import com.dranerio.telrolio.module.drone.sharkx.common.SharkXCommonDialog;
import com.dranerio.telrolio.module.drone.sharkx.common.SharkXMissionDialog;
import com.dranerio.telrolio.module.drone.sharkx.common.SharkXPromptDialog;
import com.dranerio.telrolio.module.drone.sharkx.common.SharkXTimerBuzzery;
import com.dranerio.telrolio.module.drone.sharkx.enumState.SharkXNavState;
import com.dranerio.telrolio.module.drone.sharkx.enumState.SharkXWork;
import com.dranerio.telrolio.module.drone.sharkx.global.SharkXConst;
import com.dranerio.telrolio.module.drone.sharkx.mission.Mission;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.SharkXSharedViewModel;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;
import com.dranerio.telrolio.module.drone.utils.HandlerSounds;
import com.dranerio.telrolio.module.drone.utils.TTSUtils;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharkXDefine {

    /**
     * Log tag used by the command timing logs below.
     */
    private static final String TAG = "SharkXDefine";
    /**
     * Lazily created single instance handed out by getIns; there is no other constructor call in
     * this class.
     */
    private static SharkXDefine sxIns;
    public LatLng lastPoint = null;
    public boolean isFirstCome = true;
    /**
     * Starts as "success" and is only read and written through its getter and setter here.
     */
    private String preName = "success";
    /**
     * Reported error entries of level 4, each stamped with its add time; codeError drops any entry
     * whose stamp is at least 10 seconds old.
     */
    List<SharkXAbnormal.ErrorContentBean> warningList = new ArrayList<>();
    /**
     * Reported error entries of every level other than 4, with the same 10-second expiry;
     * takeOffClick refuses take-off while this list is non-empty.
     */
    List<SharkXAbnormal.ErrorContentBean> abnormalList = new ArrayList<>();
    /**
     * Time of the last indexed error report or of the last clear in codeError; starting at 0 means
     * the first "no error" report clears the lists at once.
     */
    private long preTimeStamp = 0;
    public Mission missins = null;
    /**
     * Current and previous work state; both go back to WORK_lock in destory.
     */
    public SharkXWork sharkXWork = SharkXWork.WORK_lock;
    public SharkXWork sharkXWorkPre = SharkXWork.WORK_lock;
    public int wifiPower;

    public List<SharkXAbnormal.ErrorContentBean> getWarningList() {
        return warningList;
    }

    /**
     * The list given here replaces the field, and codeError then mutates it in place; takeOffClick
     * and showEkfError later cast it to ArrayList, so the list passed in should be an ArrayList.
     */
    public void setWarningList(List<SharkXAbnormal.ErrorContentBean> warningList) {
        this.warningList = warningList;
    }

    public List<SharkXAbnormal.ErrorContentBean> getAbnormalList() {
        return abnormalList;
    }

    public void setAbnormalList(List<SharkXAbnormal.ErrorContentBean> abnormalList) {
        this.abnormalList = abnormalList;
    }

    /**
     * Lazy initialisation on first call; later calls return the same object, so all screens share
     * the lists and states held here.
     */
    public static SharkXDefine getIns() {
        if (sxIns == null) {
            sxIns = new SharkXDefine();
        }
        return sxIns;
    }

    /**
     * Resets mission, both work states and both error lists; lastPoint, isFirstCome, preName,
     * preTimeStamp and wifiPower keep their values.
     */
    public void destory() {
        missins = null;
        sharkXWork = SharkXWork.WORK_lock;
        sharkXWorkPre = SharkXWork.WORK_lock;
        warningList.clear();
        abnormalList.clear();
    }

    public LatLng getLastPoint() {
        return lastPoint;
    }

    public void setLastPoint(LatLng lastPoint) {
        this.lastPoint = lastPoint;
    }


    public String getPreName() {
        return preName;
    }


    public void setPreName(String preName) {
        this.preName = preName;
    }

    /**
     * Folds any yaw value into the 0 to 360 range via TQMath.wrap and narrows it to float for the
     * view layer.
     */
    public float getSharkXYaw(double yaw) {
        return (float) TQMath.wrap(yaw, 0, 360);
    }

    /**
     * Delegates to LatLng.distanceTo, so point1 must not be null.
     */
    public double getPointDistance(LatLng point1, LatLng point2) {
        return point1.distanceTo(point2);
    }


    /**
     * Parses a JSON document into SharkXAbnormal with Gson and returns only its error_content
     * list; the object created first is replaced by the parse result, and malformed JSON makes
     * Gson throw.
     */
    public List<SharkXAbnormal.ErrorContentBean> loadData(String Json) {
        Gson gson = new Gson();
        SharkXAbnormal pp = new SharkXAbnormal();
        pp = gson.fromJson(Json, new TypeToken<SharkXAbnormal>() {
        }.getType());
        List<SharkXAbnormal.ErrorContentBean> error_content = pp.getError_content();
        return error_content;
    }

    /**
     * Sends a return-to-home through CommonUntil and, once that reports back, plays voice prompt
     * "101"; only after the prompt finishes is the buzzer interrupt flag set again.
     */
    public void droneRtl(Activity activity) {
        CommonUntil.droneRtl(new RtlNotice() {
            @Override
            public void DroneRtl(boolean isplayDrops) {
                TTSUtils.getInstance(activity).playVoice("101", new HandlerSounds() {
                    @Override
                    public void returnComplete(MediaPlayer player, String utteranceId) {

                        SharkXTimerBuzzery.getIns(activity).setInterrupt(true);
                    }
                });

            }
        }, true);
    }

    /**
     * Slot 3 on the view model is marked busy while the dialog is up and set back to false when
     * the slider fails or succeeds; the timeout callback changes nothing.
     */
    public void rtlClick(Activity activity, FragmentManager getSupportFragmentManager, SharkXSharedViewModel sharkxSharedViewModel) {

        sharkxSharedViewModel.refreshUIMission(3, true);
        SharkXMissionDialog.showSharkXValidation(getSupportFragmentManager, "Return-to-Home immediately?",
                "Slide to return", new SlideToOutTimeUnlock() {
                    @Override
                    public void sliderOutTime(Dialog dialog) {

                    }

                    @Override
                    public void sliderFail(Dialog dialog) {
                        dialog.cancel();
                        sharkxSharedViewModel.refreshUIMission(3, false);
                    }

                    @Override
                    public void sliderSuccess(Dialog dialog) {
                        dialog.cancel();
                        sharkxSharedViewModel.refreshUIMission(3, false);
                        // The voice prompt is fired without waiting for it, so the return command
                        // goes out at once.
                        TTSUtils.getInstance(activity).playVoice("sx_button_rtl", new HandlerSounds() {
                            @Override
                            public void returnComplete(MediaPlayer player, String utteranceId) {
                            }
                        });
                        Log.d(TAG, "start droneRtl" + System.currentTimeMillis());
                        // Uses the four-argument droneRtl, which sends setReturn directly; its
                        // callback runs on a new thread and only restores the buzzer interrupt
                        // flag.
                        droneRtl(activity, new RtlNotice() {
                            @Override
                            public void DroneRtl(boolean isplayDrops) {
                                SharkXTimerBuzzery.getIns(activity).setInterrupt(true);
                            }
                        }, true, sharkxSharedViewModel);


                    }
                });
    }

    /**
     * Same dialog pattern as rtlClick but with slot 4; the interrupt flag is cleared before
     * setLand and set again only if the ACK reports failure.
     */
    public void landClick(Activity activity, FragmentManager getSupportFragmentManager, SharkXSharedViewModel sharkxSharedViewModel) {
        sharkxSharedViewModel.refreshUIMission(4, true);
        SharkXMissionDialog.showSharkXValidation(getSupportFragmentManager, "Land at the current location?",
                "Slide to land", new SlideToOutTimeUnlock() {
                    @Override
                    public void sliderOutTime(Dialog dialog) {

                    }

                    @Override
                    public void sliderFail(Dialog dialog) {
                        dialog.cancel();
                        sharkxSharedViewModel.refreshUIMission(4, false);
                    }

                    @Override
                    public void sliderSuccess(Dialog dialog) {
                        dialog.cancel();
                        sharkxSharedViewModel.refreshUIMission(4, false);
                        SharkXTimerBuzzery.getIns(activity).setInterrupt(false);
                        TelrolioApp.getConsole().
                                setLand(new ACKListener<msg_command_ack>() {
                                    @Override
                                    public void onResponse(Response<msg_command_ack> response) {

                                        // On success the land voice prompt and toast are shown;
                                        // the interrupt flag stays cleared in this case.
                                        if (response.isSuccess()) {
                                            TTSUtils.getInstance(activity).playVoice("sx_button_land", null);
                                            ToastUtils.showShort("land cmd: success");

                                        } else {
                                            SharkXTimerBuzzery.getIns(activity).setInterrupt(true);
                                            ToastUtils.showShort("land failed: " + response.getErrorMessage());
                                        }
                                    }
                                });
                    }
                });

    }

    /**
     * Hover uses slot 5 and sends two commands back to back: giveUpTask, whose ACK is ignored,
     * then setBrake, which drives the feedback.
     */
    public void hoverClick(Activity activity, FragmentManager getSupportFragmentManager, SharkXSharedViewModel sharkxSharedViewModel) {
        sharkxSharedViewModel.refreshUIMission(5, true);
        SharkXMissionDialog.showSharkXValidation(getSupportFragmentManager, "Hover at the current location?",
                "Slide to hover", new SlideToOutTimeUnlock() {
                    @Override
                    public void sliderOutTime(Dialog dialog) {

                    }

                    @Override
                    public void sliderFail(Dialog dialog) {
                        dialog.cancel();
                        sharkxSharedViewModel.refreshUIMission(5, false);
                    }

                    @Override
                    public void sliderSuccess(Dialog dialog) {
                        dialog.cancel();
                        sharkxSharedViewModel.refreshUIMission(5, false);
                        SharkXTimerBuzzery.getIns(activity).setInterrupt(false);
                        // Sent without waiting for its response, so setBrake below may go out
                        // before this is acknowledged.
                        TelrolioApp.getConsole().giveUpTask(new ACKListener<msg_command_ack>() {
                            @Override
                            public void onResponse(Response<msg_command_ack> response) {

                            }
                        });

                        TelrolioApp.getConsole().
                                setBrake(new ACKListener<msg_command_ack>() {
                                    @Override
                                    public void onResponse(Response<msg_command_ack> response) {
                                        if (response.isSuccess()) {
                                            TTSUtils.getInstance(activity).playVoice("sx_button_hovering", null);

                                            ToastUtils.showShort("loiter cmd: success");
                                        } else {
                                            SharkXTimerBuzzery.getIns(activity).setInterrupt(true);
                                            ToastUtils.showShort("loiter failed: " + response.getErrorMessage());
                                        }
                                        // Runs after every brake ACK, success or not: if the view
                                        // model's current APM mode equals
                                        // SharkXConst.APM_MODES_POST_HOLD the drone is put in
                                        // PosHold, any other value (including null) selects
                                        // AltHold; both calls pass no listener.
                                        if (SharkXConst.APM_MODES_POST_HOLD.equals(sharkxSharedViewModel.apmModes.getValue())) {
                                            TelrolioApp.getConsole().setPosHold(null);
                                        } else {
                                            TelrolioApp.getConsole().setAltHold(null);
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * Take-off is checked against abnormalList twice: once at the click, where any entry shows the
     * error list and no dialog, and again after the slide, because codeError can add entries while
     * the dialog is open.
     */
    public void takeOffClick(Activity mContent, FragmentManager getSupportFragmentManager, SharkXSharedViewModel sharkxSharedViewModel) {
        List<SharkXAbnormal.ErrorContentBean> abnormalList = SharkXDefine.getIns().getAbnormalList();
        if (abnormalList != null && abnormalList.size() > 0) {
            // The cast requires the stored list to be an ArrayList, which holds for the field's
            // initial value.
            SharkXCommonDialog.showSharkXErrorList(mContent, (ArrayList<SharkXAbnormal.ErrorContentBean>) abnormalList);
        } else {
            sharkxSharedViewModel.refreshUIMission(6, true);
            SharkXMissionDialog.showSharkXValidation(getSupportFragmentManager, 1, 3, "Take off immediately?",
                    "Cancel", "Slide to take off",
                    new SlideToOutTimeUnlock() {
                        @Override
                        public void sliderOutTime(Dialog dialog) {
                        }

                        @Override
                        public void sliderFail(Dialog dialog) {
                            dialog.cancel();
                            sharkxSharedViewModel.refreshUIMission(6, false);
                        }

                        @Override
                        public void sliderSuccess(Dialog dialog) {
                            // The current nav state is saved before switching to
                            // NAV_MESSAGE_UPLOAD so it can be restored if take-off is refused or
                            // fails.
                            SharkXNavState pro_navState = sharkxSharedViewModel.sharkXState.getValue();
                            sharkxSharedViewModel.changeSharkXState(SharkXNavState.NAV_MESSAGE_UPLOAD);
                            sharkxSharedViewModel.refreshUIMission(6, false);
                            List<SharkXAbnormal.ErrorContentBean> abnormalList = SharkXDefine.getIns().getAbnormalList();
                            // Late abnormal entry: the dialog closes, the old nav state comes
                            // back, the list is shown and a PosHold mode event is sent to the UAV.
                            if (abnormalList != null && abnormalList.size() > 0) {
                                dialog.cancel();
                                sharkxSharedViewModel.changeSharkXState(pro_navState);
                                SharkXCommonDialog.showSharkXErrorList(mContent, (ArrayList<SharkXAbnormal.ErrorContentBean>) abnormalList);
                                TelrolioApp.getUav().sendEvent(UavAttribute.mode, ApmModes.ROTOR_POSHOLD);
                            } else {
                                // The dialog is only cancelled inside the ACK callback, so it
                                // stays on screen until the take-off command is answered.
                                TelrolioApp.getConsole().setSharkXTakeoff(new ACKListener<msg_command_ack>() {
                                    @Override
                                    public void onResponse(Response<msg_command_ack> response) {
                                        dialog.cancel();
                                        if (response.isSuccess()) {
                                            // Marks one-touch take-off on the view model; the
                                            // saved nav state is only restored on the failure
                                            // branch.
                                            sharkxSharedViewModel.setOneTouchTakeoff(true);
                                            ToastUtils.showShort("take off cmd: success");
                                        } else {
                                            sharkxSharedViewModel.changeSharkXState(pro_navState);
                                            List<SharkXAbnormal.ErrorContentBean> abnormalList1 = SharkXDefine.getIns().getAbnormalList();
                                            if (abnormalList1 != null && abnormalList1.size() > 0) {
                                                // Goes through showEkfError, which can show the
                                                // dialog even when called from a thread that has no
                                                // looper.
                                                showEkfError(mContent, abnormalList1);
                                            }
                                            ToastUtils.showShort("take off failed: " + response.getErrorMessage());
                                        }
                                    }
                                });
                            }

                        }
                    });
        }
    }

    /**
     * Unlike the other actions, flip sets no mission slot on the view model; a successful ACK sets
     * the flip status to true, a failure only shows a toast.
     */
    public void flipClick(Context mContent, FragmentManager getSupportFragmentManager, SharkXSharedViewModel sharkxSharedViewModel) {
        SharkXMissionDialog.showSharkXValidation(getSupportFragmentManager, mContent.getString(R.string.sharkX_flip),
                "Slide to Confirm", new SlideToOutTimeUnlock() {
                    @Override
                    public void sliderOutTime(Dialog dialog) {

                    }

                    @Override
                    public void sliderFail(Dialog dialog) {
                        dialog.cancel();
                    }

                    @Override
                    public void sliderSuccess(Dialog dialog) {
                        dialog.cancel();
                        TelrolioApp.getConsole().setSharkXFlip(new ACKListener<msg_command_ack>() {
                            @Override
                            public void onResponse(Response<msg_command_ack> response) {
                                if (response.isSuccess()) {
                                    sharkxSharedViewModel.setFlipStatus(true);
                                } else {
                                    ToastUtils.showShort("flip failed: " + response.getErrorMessage());
                                }
                            }
                        });
                    }
                });
    }

    public void tankClick(Activity activity, FragmentManager getSupportFragmentManager, SharkXSharedViewModel sharkxSharedViewModel) {
        // The state is read once at click time and captured, so the branch taken after the slide
        // matches the title shown even if tankState changes meanwhile; a true value means the
        // release will be opened.
        final boolean isOpen = sharkxSharedViewModel.tankState.getValue();
        String title = isOpen ? "Open Release Switch?" : "Close Release Switch?";
        String sliderText = isOpen ? "Slide to open" : "Slide to close";
        SharkXMissionDialog.showSharkXValidation(getSupportFragmentManager, title,
                sliderText, new SlideToOutTimeUnlock() {
                    @Override
                    public void sliderOutTime(Dialog dialog) {

                    }

                    @Override
                    public void sliderFail(Dialog dialog) {
                        dialog.cancel();
                    }

                    @Override
                    public void sliderSuccess(Dialog dialog) {
                        dialog.cancel();
                        // Open path clears mission slot 2 and opens the release; close path sets
                        // slot 2 and closes it.
                        if (isOpen) {
                            sharkxSharedViewModel.refreshUIMission(2, false);
                            setOpenHook(activity);
                        } else {
                            sharkxSharedViewModel.refreshUIMission(2, true);
                            setColseHook(activity);
                        }
                    }
                });
    }

    /**
     * Triggers one automatic return-to-home on low battery when every voltage sample is at or
     * below the threshold and the newest one is below it; the sample list must hold at least one
     * value, since its last element is read first.
     */
    public void SharkXLowVoltage(Activity activity, SharkXSharedViewModel sharkxSharedViewModel, SharkXBatteryBean sharkXBatteryBean) {
        List<Integer> integerList = sharkXBatteryBean.getIntegerList();
        // Stored setting defaults to 216 and is scaled by 100, giving a threshold of 21600 in the
        // same units as the battery samples.
        int voltage = SpUtil.getInstance().getInteger("SharkX_pref_low_voltage", 216);
        voltage = voltage * 100;
        // Example with threshold 21600: samples [21500, 21400] pass the first test and keep isLow
        // true; [21700, 21500] pass it but 21700 makes isLow false; a sample equal to 21600 does
        // not clear isLow.
        if (integerList.get(integerList.size() - 1) < voltage) {
            Log.i("333333334", "开始=" + integerList.get(integerList.size() - 1));
            boolean isLow = true;
            for (Integer integer : integerList) {
                if (integer > voltage) {
                    isLow = false;
                }
                Log.i("333333334", "循环=" + integer);
            }
            SharkXBatteryBean sharkXBattery = sharkxSharedViewModel.sharkXBattery.getValue();
            Log.i("3333333345", "结果-----------------=" + isLow + "   " + !sharkXBattery.isIsrtl());
            // The return fires only when the UAV is armed and the battery bean is not yet marked
            // for return; marking it at once stops later samples from starting a second return
            // while the voice prompt plays.
            if (TelrolioApp.getUav().isArmed() && !sharkXBattery.isIsrtl() && isLow) {
                sharkXBattery.setIsrtl(true);
                SharkXTimerBuzzery.getIns(activity).setInterrupt(false);
                TTSUtils.getInstance(activity).playVoice("31", new HandlerSounds() {
                    @Override
                    public void returnComplete(MediaPlayer player, String utteranceId) {
                        // The return command is sent only after voice prompt "31" finishes, and
                        // its callback restores the buzzer interrupt flag.
                        CommonUntil.droneRtl(new RtlNotice() {
                            @Override
                            public void DroneRtl(boolean isplayDrops) {
                                sharkXBattery.setIsrtl(true);
                                SharkXTimerBuzzery.getIns(activity).setInterrupt(true);
                            }
                        }, true);
                    }
                });
            }
        }
    }

    /**
     * When the current thread already has a looper, such as the main thread, the dialog is just
     * shown and the method returns at once.
     */
    public void showEkfError(Context getContext, List<SharkXAbnormal.ErrorContentBean> error_content) {
        // A thread without a looper gets one so the dialog can be shown from it. Closing the
        // dialog quits that looper, so the thread goes on.
        Looper looper = Looper.myLooper();
        boolean prepared = false;
        if (looper == null) {
            Looper.prepare();
            looper = Looper.myLooper();
            prepared = true;
        }
        SharkXCommonDialog.showSharkXErrorList(getContext, (ArrayList<SharkXAbnormal.ErrorContentBean>) error_content);

        if (prepared && looper != null) {
            Looper dialogLooper = looper;
            // Relies on SharkXCommonDialog.dialogBuilder referring to the dialog that
            // showSharkXErrorList has just created; Looper.loop then blocks this thread until that
            // dialog is dismissed.
            SharkXCommonDialog.dialogBuilder.setOnDismissListener(dialog -> dialogLooper.quit());
            Looper.loop();
            looper.quit();
        }
    }

    /**
     * Callback for SharkXOverload: SliderSuccess after the release command has been sent,
     * SliderFailed when the operator's slide fails.
     */
    public interface OverloadCallBack {
        void SliderSuccess();

        void SliderFailed();
    }

    /**
     * Does nothing, and calls neither callback, unless the UAV is armed and isOpen is true.
     */
    public void SharkXOverload(Activity activity, FragmentManager getSupportFragmentManager, OverloadCallBack callBack,
                               boolean isOpen) {

        if (TelrolioApp.getUav().isArmed()) {
            if (isOpen) {
                // With the auto-release setting on (the default is true) the release is sent with
                // no dialog, and SliderSuccess runs right after sending, not after the ACK.
                if (SpUtil.getInstance().getBoolean("SharkX_pref_auto_throw", true)) {
                    openWeightHook();
                    callBack.SliderSuccess();
                } else {
                    SharkXPromptDialog.showSharkXValidation(getSupportFragmentManager, activity.getResources().
                            getString(R.string.sharkX_release_statements), "Slide to Confirm", new SlideToOutTimeUnlock() {
                        // A timed-out slider calls no callback, so the caller hears nothing in
                        // that case.
                        @Override
                        public void sliderOutTime(Dialog dialog) {
                        }

                        @Override
                        public void sliderFail(Dialog dialog) {
                            dialog.cancel();
                            callBack.SliderFailed();
                        }

                        @Override
                        public void sliderSuccess(Dialog dialog) {

                            dialog.cancel();
                            openWeightHook();
                            callBack.SliderSuccess();

                        }
                    });
                }
            }
        }
    }

    /**
     * Sends the release-open command; only a failed ACK is shown, as a toast.
     */
    private void openWeightHook() {
        TelrolioApp.getConsole().setCastFishLine(true, new ACKListener<msg_command_ack>() {
            @Override
            public void onResponse(Response<msg_command_ack> response) {
                if (!response.isSuccess()) {
                    ToastUtils.showShort("turn on failed: " + response.getErrorMessage());
                }
            }
        });
    }

    /**
     * The interrupt flag is cleared before the dialog and is not set again by any path in this
     * method.
     */
    public void SharkXModifyRoutes(Activity activity, SharkXSharedViewModel sharkxSharedViewModel,
                                   FragmentManager getSupportFragmentManager, View.OnClickListener onClickListener) {
        SharkXTimerBuzzery.getIns(activity).setInterrupt(false);
        SharkXMissionDialog.showSharkXValidation(getSupportFragmentManager, "Do you want to start a new cast mission? \n if YES, the existing mission will be cancelled.",
                "Slider to start", new SlideToOutTimeUnlock() {
                    @Override
                    public void sliderOutTime(Dialog dialog) {

                    }

                    @Override
                    public void sliderFail(Dialog dialog) {
                        dialog.cancel();
                    }

                    @Override
                    public void sliderSuccess(Dialog dialog) {
                        dialog.cancel();
                        TelrolioApp.getConsole().
                                setBrake(new ACKListener<msg_command_ack>() {
                                    @Override
                                    public void onResponse(Response<msg_command_ack> response) {
                                        // Only after the brake is acknowledged is the listener
                                        // run, with a null view, so it must not dereference its
                                        // argument; then the view model is switched into
                                        // route-modification mode.
                                        if (response.isSuccess()) {
                                            onClickListener.onClick(null);
                                            sharkxSharedViewModel.changeModifyRoutes(true);
                                        } else {
                                            ToastUtils.showShort("loiter failed: " + response.getErrorMessage());
                                        }
                                    }
                                });


                    }
                });
    }

    /**
     * Requests the BRD_SERIAL_NUM parameter from the vehicle; only a failure is shown here, as a
     * long toast.
     */
    public void getSharkXSerialNum() {
        TelrolioApp.getConsole().
                readParameter("BRD_SERIAL_NUM", new ACKListener<msg_param_value>() {
                    @Override
                    public void onResponse(Response<msg_param_value> response) {
                        if (!response.isSuccess()) {
                            ToastUtils.showLong(response.getErrorMessage());
                        }
                    }
                });

    }

    /**
     * Records one reported error and prunes expired entries, or, when value is -1, clears both
     * lists if no error has been indexed or cleared for 10 seconds; otherwise value must be a
     * valid index into error_content.
     */
    public void codeError(SharkXSharedViewModel sharkxSharedViewModel, List<SharkXAbnormal.ErrorContentBean>
            error_content, int value) {

        long currentTimeMillis = System.currentTimeMillis();
        if (value != -1) {
            preTimeStamp = currentTimeMillis;
            SharkXAbnormal.ErrorContentBean errorContentBean = error_content.get(value);
            // Level 4 goes to warningList, every other level to abnormalList; contains uses the
            // bean's equals, so a repeated report neither duplicates an entry nor refreshes its
            // add time.
            if (errorContentBean.getLevel() == 4) {
                if (!warningList.contains(errorContentBean)) {
                    errorContentBean.setAddTime(currentTimeMillis);
                    warningList.add(errorContentBean);
                }

            } else {
                if (!abnormalList.contains(errorContentBean)) {
                    errorContentBean.setAddTime(currentTimeMillis);
                    abnormalList.add(errorContentBean);
                }

            }
            // Entries added 10 seconds ago or earlier are dropped
            List<SharkXAbnormal.ErrorContentBean> removeWarningList = new ArrayList<>();
            List<SharkXAbnormal.ErrorContentBean> removeabnormalList = new ArrayList<>();
            for (SharkXAbnormal.ErrorContentBean bean : warningList) {
                long abs = currentTimeMillis - bean.getAddTime();
                long res = abs / 10000;
                if (res > 0) {
                    removeWarningList.add(bean);
                }
            }
            for (SharkXAbnormal.ErrorContentBean bean : abnormalList) {
                long abs = currentTimeMillis - bean.getAddTime();
                long res = abs / 10000;
                if (res > 0) {
                    removeabnormalList.add(bean);
                }
            }

            // Removal happens after both scans, because removing during the for-each loops would
            // throw ConcurrentModificationException.
            for (SharkXAbnormal.ErrorContentBean bean : removeWarningList) {
                warningList.remove(bean);
            }
            for (SharkXAbnormal.ErrorContentBean bean : removeabnormalList) {
                abnormalList.remove(bean);
            }
            // The map holds the live lists under the keys "wain" and "abnormal", so later changes
            // made here are seen by anything that keeps these references.
            Map<String, List<SharkXAbnormal.ErrorContentBean>> map = new HashMap<>();
            map.put("wain", warningList);
            map.put("abnormal", abnormalList);
            sharkxSharedViewModel.loadErrorData(map);

        } else {

            // Same 10-second rule measured from preTimeStamp; resetting it here means the lists
            // are cleared at most once per 10 seconds while only -1 is reported.
            long abs = currentTimeMillis - preTimeStamp;
            long res = abs / 10000;
            if (res > 0) {
                preTimeStamp = currentTimeMillis;
                Map<String, List<SharkXAbnormal.ErrorContentBean>> map = new HashMap<>();
                warningList.clear();
                abnormalList.clear();
                map.put("wain", warningList);
                map.put("abnormal", abnormalList);
                sharkxSharedViewModel.loadErrorData(map);
            }
        }

    }

    /**
     * The background alpha change is posted to the view's queue so it runs on the UI thread, while
     * clickable and enabled are set at once; 255 is fully opaque, 100 gives the dimmed look. The
     * view must have a background.
     */
    public void setBtnEnable(CheckBox btn, boolean isEnable) {
        if (isEnable) {
            btn.post(new Runnable() {
                @Override
                public void run() {
                    btn.getBackground().setAlpha(255);
                }
            });
        } else {
            btn.post(new Runnable() {
                @Override
                public void run() {
                    btn.getBackground().setAlpha(100);
                }
            });
        }
        btn.setClickable(isEnable);
        btn.setEnabled(isEnable);
    }

    /**
     * Same as the CheckBox overload but does not change clickable.
     */
    public void setBtnEnable(Button btn, boolean isEnable) {
        if (isEnable) {
            btn.post(new Runnable() {
                @Override
                public void run() {
                    btn.getBackground().setAlpha(255);
                }
            });
        } else {
            btn.post(new Runnable() {
                @Override
                public void run() {
                    btn.getBackground().setAlpha(100);
                }
            });
        }
        btn.setEnabled(isEnable);
    }

    public void setBtnEnable(TextView btn, boolean isEnable) {
        if (isEnable) {
            btn.post(new Runnable() {
                @Override
                public void run() {
                    btn.getBackground().setAlpha(255);
                }
            });
        } else {
            btn.post(new Runnable() {
                @Override
                public void run() {
                    btn.getBackground().setAlpha(100);
                }
            });
        }
        btn.setEnabled(isEnable);
    }

    /**
     * The alpha is applied to btn while the enabled state is applied to layout only; btn's own
     * enabled state is left as is.
     */
    public void setLinBtnEnable(LinearLayout layout, TextView btn, boolean isEnable) {
        if (isEnable) {
            btn.post(new Runnable() {
                @Override
                public void run() {
                    btn.getBackground().setAlpha(255);
                }
            });
        } else {
            btn.post(new Runnable() {
                @Override
                public void run() {
                    btn.getBackground().setAlpha(100);
                }
            });
        }
        layout.setEnabled(isEnable);
    }

    /**
     * Armed: the release is opened first and the return-to-home is sent only after that command
     * succeeds. Not armed: the return-to-home is sent directly. In both cases the interrupt flag
     * is cleared before the return and set once it reports back.
     */
    public void addivedOpenHook(Activity getContext, SharkXSharedViewModel sharkxSharedViewModel, boolean isArmed) {
        if (isArmed) {
            Log.d(TAG, "command addivedOpenHook" + System.currentTimeMillis());
            TelrolioApp.getConsole().setCastFishLine(true, new ACKListener<msg_command_ack>() {
                @Override
                public void onResponse(Response<msg_command_ack> response) {
                    Log.d(TAG, "addivedOpenHook onResponse" + System.currentTimeMillis());
                    if (response.isSuccess()) {
                        SharkXTimerBuzzery.getIns(getContext).setInterrupt(false);
                        CommonUntil.droneRtl(new RtlNotice() {
                            @Override
                            public void DroneRtl(boolean isplayDrops) {
                                SharkXTimerBuzzery.getIns(getContext).setInterrupt(true);
                            }
                        }, true);

                    } else {
                        ToastUtils.showShort("turn off failed: " + response.getErrorMessage());
                    }
                }
            });
        } else {
            SharkXTimerBuzzery.getIns(getContext).setInterrupt(false);
            Log.d(TAG, "command rtl" + System.currentTimeMillis());
            CommonUntil.droneRtl(new RtlNotice() {
                @Override
                public void DroneRtl(boolean isplayDrops) {
                    Log.d(TAG, "command rtl onResponse" + System.currentTimeMillis());
                    SharkXTimerBuzzery.getIns(getContext).setInterrupt(true);
                }
            }, true);
        }

    }

    /**
     * The voice prompt plays before the command is acknowledged; only a successful ACK persists
     * the hook switch as open in the app preferences.
     */
    public void setOpenHook(Activity activity) {
        TTSUtils.getInstance(activity).playVoice("sx_open_hook", null);
        Log.d(TAG, "command OpenHook" + System.currentTimeMillis());
        TelrolioApp.getConsole().setCastFishLine(true, new ACKListener<msg_command_ack>() {
            @Override
            public void onResponse(Response<msg_command_ack> response) {
                Log.d(TAG, "OpenHook onResponse" + System.currentTimeMillis());
                if (response.isSuccess()) {
                    TelrolioApp.pref.setHookSwitch(true);
                } else {
                    ToastUtils.showShort("turn off failed: " + response.getErrorMessage());
                }
            }
        });
    }

    /**
     * Mirror of setOpenHook with false: a successful ACK persists the hook switch as closed.
     */
    public void setColseHook(Activity activity) {
        TTSUtils.getInstance(activity).playVoice("sx_close_hook", null);
        Log.d(TAG, "command ColseHook" + System.currentTimeMillis());
        TelrolioApp.getConsole().setCastFishLine(false, new ACKListener<msg_command_ack>() {
            @Override
            public void onResponse(Response<msg_command_ack> response) {
                Log.d(TAG, "ColseHook onResponse" + System.currentTimeMillis());
                if (response.isSuccess()) {
                    TelrolioApp.pref.setHookSwitch(false);
                } else {
                    ToastUtils.showShort("turn on failed: " + response.getErrorMessage());
                }
            }
        });
    }

    /**
     * Sends the return command directly; on success the optional rtlNotice runs on a new thread
     * rather than in the ACK callback, and on failure the interrupt flag is set again.
     */
    public void droneRtl(Activity activity, RtlNotice rtlNotice, boolean isplayDrops, SharkXSharedViewModel sharkxSharedViewModel) {

        SharkXTimerBuzzery.getIns(activity).setInterrupt(false);
        TelrolioApp.getConsole().setReturn(new ACKListener<msg_command_ack>() {
            @Override
            public void onResponse(Response<msg_command_ack> response) {
                Log.d(TAG, "droneRtl onResponse" + System.currentTimeMillis());
                if (response.isSuccess()) {
                    if (rtlNotice != null) {
                        new Thread() {
                            @Override
                            public void run() {
                                rtlNotice.DroneRtl(isplayDrops);
                            }
                        }.start();
                    }
                    ToastUtils.showShort("success");
                } else {
                    SharkXTimerBuzzery.getIns(activity).setInterrupt(true);
                    ToastUtils.showShort("return failed: " + response.getErrorMessage());
                }
            }
        });
    }
}
