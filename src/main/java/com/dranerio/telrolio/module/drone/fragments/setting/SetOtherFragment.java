/*
 * Runs the common-settings page. It shows the app version and a stored drone version string, opens
 * bundled PDF guides, and drives compass and IMU calibration. A compass click turns the compass on
 * and opens a dialog that cannot be cancelled. Compass attribute events from the UAV stream then
 * arrive on the main thread and go to compassSounds, which updates the dialog image and text and
 * plays a numbered voice clip. The click handlers, the guide callbacks and the voice-completion
 * callback share the isNext flag, which lets one event through per finished clip. IMU calibration
 * asks for confirmation, sends the command and updates that same dialog when the acknowledgement
 * reports success.
 */
package com.dranerio.telrolio.module.drone.fragments.setting;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.IxbeNex.common.msg_command_ack;
import com.app.hubert.guide.core.Controller;
import com.blankj.utilcode.util.ConvertUtils;
import com.lantavio.mavlink.ACKListener;
import com.lantavio.mavlink.model.AttrEvent;
import com.lantavio.mavlink.model.Response;
import com.lantavio.mavlink.model.UavAttribute;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.module.drone.dao.DoubleDialogCilck;
import com.dranerio.telrolio.module.drone.fragments.BaseFlyFragment;
import com.dranerio.telrolio.module.drone.guide.GuideClickNextListener;
import com.dranerio.telrolio.module.drone.guide.GuideMobula;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;
import com.dranerio.telrolio.module.drone.utils.HandlerSounds;
import com.dranerio.telrolio.module.drone.utils.TTSUtils;
import com.dranerio.telrolio.other.TelrolioApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SetOtherFragment extends BaseFlyFragment implements View.OnClickListener {
    private TextView tv_compass, tv_imu;
    private Dialog dialogCompass;
    private Disposable disposable;
    /**
     * Flips on each IMU confirm press and picks which of the two color and background styles
     * tv_imu gets, so successive presses alternate between them.
     */
    private boolean isselect = false;
    /**
     * Shared settings page from newInstance, used only to show its back guide when this page's
     * guides end or are skipped.
     */
    private SettingFragment mSettingFragment;
    /**
     * Gate for compassSounds: while it is false, incoming compass statuses are dropped. A compass
     * click, the guide's next step and the end of a voice clip set it to true, and it is cleared
     * as each status is accepted.
     */
    private boolean isNext = false;

    private TextView tv_compass_bg;  //仅仅背景使用。
    private TextView tv_compass_tip;
    private TextView tv_close;
    /**
     * Last compass status accepted. It starts at 10000, so a first status of 1 is not taken as a
     * repeat.
     */
    private int no_bofore = 10000;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_set_other, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // newInstance returns the static shared instance and creates one only when none is stored,
        // so this reaches the settings page that newInstance handed out.
        mSettingFragment = SettingFragment.newInstance();

        TextView tv_version_num = view.findViewById(R.id.tv_version_num);
        TextView tv_serialNum = view.findViewById(R.id.tv_serialNum);
        LinearLayout lin_qa = view.findViewById(R.id.lin_qa);
        LinearLayout lin_quick_start = view.findViewById(R.id.lin_quick_start);
        lin_qa.setOnClickListener(this);
        lin_quick_start.setOnClickListener(this);

        getDroneSerialNum(tv_serialNum);
        // A failed version lookup is only logged, and the view keeps its layout text.
        try {
            tv_version_num.setText(CommonUntil.getVersionName(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 指南针
        tv_compass = view.findViewById(R.id.tv_compass);
        tv_imu = view.findViewById(R.id.tv_imu);
        tv_imu.setOnClickListener(this);
        tv_compass.setOnClickListener(this);

        // Compass events are subscribed on an io thread, buffered under backpressure and delivered
        // on the main thread, because compassSounds changes dialog views. The subscription is
        // disposed in onDestroy.
        disposable = TelrolioApp.getUav().filterListener(UavAttribute.compass).subscribeOn(Schedulers.io())
                .onBackpressureBuffer().
                        observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AttrEvent>() {
            @Override
            public void accept(AttrEvent event) throws Exception {
                // Rechecks the attribute, then passes the compass xgyro value on as the
                // calibration status number.
                if (event.getAttribute() == UavAttribute.compass) {
                    Log.i("qqq", "mType:" + TelrolioApp.getUav().getCompass().xgyro);
                    compassSounds(TelrolioApp.getUav().getCompass().xgyro);
                }
            }
        });
        // Builds the dialog once here. A compass click shows it, and tv_close or onDestroy hides
        // it.
        showDialogCompass();
        //初始化引导显示。
        GuideMobula.MobulaGuideSettingCompass(getActivity(), tv_compass, new GuideClickNextListener() {
            @Override
            public void onNextClick(Controller controller) {
                // Next on the compass guide opens the gate so statuses can pass while the
                // calibration guide runs. Next on that second guide closes the gate again and
                // hands over to the settings page's back guide.
                isNext = true;
                GuideMobula.mobulaGuideCalibration(getActivity(), "anim/gesture_mobula_calibrate.json",
                        new GuideClickNextListener() {
                            @Override
                            public void onNextClick(Controller controller) {
                                isNext = false;
                                mSettingFragment.guideBack();
                            }
                            @Override
                            public void onSkipClick(Controller controller) {
                            }
                        });
            }

            @Override
            public void onSkipClick(Controller controller) {
                // Skipping the compass guide goes straight to the back guide, and the gate stays
                // as it was.
                mSettingFragment.guideBack();
            }
        });

    }

    /**
     * The dialog ignores back presses and outside touches, so only tv_close or onDestroy closes
     * it. Its window is transparent, content-wide and centered, and its image starts at the same
     * 150 dp square that stage 0 restores.
     */
    private void showDialogCompass() {
        dialogCompass = new Dialog(getContext());
        dialogCompass.setContentView(R.layout.dialog_compass_tip);
        dialogCompass.setCancelable(false);
        dialogCompass.setCanceledOnTouchOutside(false);
        Window window = dialogCompass.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);

        tv_compass_bg = dialogCompass.findViewById(R.id.tv_compass_bg);
        tv_compass_tip = dialogCompass.findViewById(R.id.tv_compass_tip);
        tv_close = dialogCompass.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);

        ViewGroup.MarginLayoutParams params0 = (ViewGroup.MarginLayoutParams) tv_compass_bg.getLayoutParams();
        params0.height = ConvertUtils.dp2px(150);
        params0.width = ConvertUtils.dp2px(150);
        tv_compass_bg.setLayoutParams(params0);
    }

    //指南针校准相关语音播报。
    private void compassSounds(int no) {
        Log.i("qqq", "mType:" + no + "    isNext:" + isNext + "   no_bofore:" + no_bofore);

        // Accepts at most one status per finished clip. It returns while the gate is closed and
        // closes the gate before going on, so events that arrive during playback are dropped, not
        // queued.
        if (!isNext) {
            return;
        }
        isNext = false;
        // A repeated status 1 is dropped without redrawing or replaying, while other repeats such
        // as 0 after 0 still go through. Example: 0, 1, 1, each arriving after the previous clip
        // ends, shows and voices 0 and 1 once each.
        if (no_bofore == no && no == 1) {
            return;
        }
        if (no_bofore != no) {
            no_bofore = no;
        }
        // The dialog changes before the voice starts. The clip is chosen by the status number as
        // text, so status 5 plays "5".
        setDialogView(no);
        TTSUtils.getInstance(getActivity()).playVoice(String.valueOf(no), new HandlerSounds() {
            @Override
            public void returnComplete(MediaPlayer mediaPlayer, String message) {
                // When the completion message is "2", the gate reopens only after a further 1500
                // ms pause on the callback's thread. Any other message reopens it at once.
                if (message.equals("2")) {
                    try {
                        Thread.sleep(1500);
                        isNext = true;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    isNext = true;
                }
            }
        });
    }

    /**
     * Maps a status to a dialog state. 0 restores the 150 dp image with no margins and shows the
     * start image and tip. 1 swaps to the second image, 2 changes only the tip text, and 5 and 6
     * turn the compass off and show success or failure. Any other number leaves the dialog as it
     * is, though its clip still plays.
     */
    private void setDialogView(int mType) {
        if (mType == 0) {
            // Size and margins are reset because stage 6 shrinks the image. Without this, a new
            // run after a failure would keep the small image.
            ViewGroup.MarginLayoutParams params0 = (ViewGroup.MarginLayoutParams) tv_compass_bg.getLayoutParams();
            params0.height = ConvertUtils.dp2px(150);
            params0.width = ConvertUtils.dp2px(150);
            params0.setMargins(0, 0, 0, 0);
            tv_compass_bg.setLayoutParams(params0);
            tv_compass_bg.setBackground(getResources().getDrawable(R.mipmap.img_compass_one));
            tv_compass_tip.setText(getResources().getString(R.string.UK_compass_start_collect));
        } else if (mType == 1) {
            tv_compass_bg.setBackground(getResources().getDrawable(R.mipmap.img_compass_two));
            tv_compass_tip.setText(getResources().getString(R.string.UK_compass_Horizontal_collect_ok));
        } else if (mType == 2) {
            tv_compass_tip.setText("Calibrating");
        } else if (mType == 5) {
            TelrolioApp.getUav().setCompassEnable(false);
            tv_compass_bg.setBackground(getResources().getDrawable(R.mipmap.img_compass_success));
            tv_compass_tip.setText(getResources().getString(R.string.UK_compass_proofread_success));
        } else if (mType == 6) {
            // The failure image is 100 dp with 25 dp margins on every side, so it still takes 100
            // + 2 × 25 = 150 dp, the same space as the other images.
            ViewGroup.MarginLayoutParams params0 = (ViewGroup.MarginLayoutParams) tv_compass_bg.getLayoutParams();
            params0.height = ConvertUtils.dp2px(100);
            params0.width = ConvertUtils.dp2px(100);
            int marg = ConvertUtils.dp2px(25);
            params0.setMargins(marg, marg, marg, marg);
            tv_compass_bg.setLayoutParams(params0);
            TelrolioApp.getUav().setCompassEnable(false);
            tv_compass_bg.setBackground(getResources().getDrawable(R.mipmap.img_compass_fail));
            tv_compass_tip.setText(getResources().getString(R.string.UK_compass_proofread_fail));
        }
    }

    /**
     * Puts the drone version string kept in the app preferences into the serial-number view.
     */
    private void getDroneSerialNum(TextView tv_serialNum) {
        String droneVersion = TelrolioApp.pref.getDroneVersion();
        tv_serialNum.setText(droneVersion);
    }

    @Override
    public void onClick(View v) {
        Intent mIntent;
        // The PDF entries pass an asset file name to ShowPdfActivity through the "pdfName" extra,
        // and that activity loads it from the app assets.
        switch (v.getId()) {
            case R.id.lin_qa:
                mIntent = new Intent(getActivity(), ShowPdfActivity.class);
                mIntent.putExtra("pdfName", "QA.pdf");
                startActivity(mIntent);
                break;
            case R.id.lin_quick_start:
                mIntent = new Intent(getActivity(), ShowPdfActivity.class);
                mIntent.putExtra("pdfName", "DRA_Quick Start Guide_Ver1.pdf");
                startActivity(mIntent);
                break;
            // Closing turns the compass off and stops any playing voice before hiding the dialog,
            // so no clip keeps playing after it.
            case R.id.tv_close:
                TelrolioApp.getUav().setCompassEnable(false);
                TTSUtils.getInstance(getActivity()).onStop();
                if (dialogCompass != null)
                    dialogCompass.dismiss();
                break;
            case R.id.tv_compass:
                // Opens the gate, turns the compass on and runs stage 0 through compassSounds,
                // which draws the start state and plays clip "0" before the dialog appears.
                isNext = true;
                TelrolioApp.getUav().setCompassEnable(true);
                CommonUntil.setCompassOff();
                compassSounds(0);

                if (dialogCompass != null)
                    dialogCompass.show();
                break;
            case R.id.tv_imu:
                // Plays clip "40" and asks for confirmation before any IMU calibration command is
                // sent.
                TTSUtils.getInstance(getActivity()).playVoice("40", null);
                SimpleDialog.showCommonFlyDoubleDialog(getActivity(), R.mipmap.imu_calibration,
                        "Please ensure the boat must be put on a horizontal ground before IMU calibration.", "Continue",
                        new DoubleDialogCilck() {

                            @Override
                            public void setPositiveButton(Dialog dialog) {
                                TextView txt_title = dialog.findViewById(R.id.txt_title);
                                TextView txt_msg = dialog.findViewById(R.id.txt_msg);
                                // Swaps tv_imu between its two styles on each confirm, based on
                                // the value of isselect before it flips.
                                if (isselect) {
                                    tv_imu.setTextColor(getResources().getColor(R.color.color_04d252));
                                    tv_imu.setBackground(getResources().getDrawable(R.drawable.bg_round_calibration_normal));
                                } else {
                                    tv_imu.setTextColor(getResources().getColor(R.color.white));
                                    tv_imu.setBackground(getResources().getDrawable(R.drawable.bg_round_calibration_press));
                                }
                                isselect = !isselect;
                                // Only a successful acknowledgement changes the dialog. On any
                                // other response it stays open and unchanged.
                                TelrolioApp.getConsole().setCalibrationIMU(new ACKListener<msg_command_ack>() {
                                    @Override
                                    public void onResponse(Response<msg_command_ack> response) {
                                        if (response.isSuccess()) {
                                            txt_title.setBackground(getResources().getDrawable(R.mipmap.img_compass_success));
                                            // Sizes the success image as a square with sides of
                                            // 30% of the screen height. For example, a 1080 px
                                            // high screen gives 324 × 324 px.
                                            DisplayMetrics dm = getResources().getDisplayMetrics();
                                            int width = (int) (dm.heightPixels * 0.3);
                                            int height = (int) (dm.heightPixels * 0.3);
                                            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) txt_title.getLayoutParams();
                                            params1.height = height;
                                            params1.width = width;
                                            txt_title.setLayoutParams(params1);

                                            txt_msg.setText("Calibration has been finished.");
                                            // The confirm dialog closes only once clip "41" has
                                            // finished playing.
                                            TTSUtils.getInstance(getActivity()).playVoice("41", new HandlerSounds() {
                                                @Override
                                                public void returnComplete(MediaPlayer mediaPlayer, String message) {
                                                    dialog.dismiss();
                                                }
                                            });
                                        }
                                    }
                                });
                            }

                            @Override
                            public void setNegativeButton(Dialog dialog) {
                                // Cancel only closes the dialog, and no command is sent.
                                dialog.dismiss();
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops compass events from reaching compassSounds after destruction. Dismissing
        // keeps the dialog window from outliving the fragment.
        if (disposable != null) {
            disposable.dispose();
        }
        if (dialogCompass != null) {
            dialogCompass.dismiss();
        }
    }
}
