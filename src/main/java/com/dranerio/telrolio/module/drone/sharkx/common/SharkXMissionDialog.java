/*
 * Builds the SharkX mission dialogs. One is a slide-to-unlock fragment reused by tag from a
 * FragmentManager. The other is a plain Dialog where the user picks mission height, hover height
 * and speed on three seek bars before sliding to start. Seek bar positions are offsets from stored
 * preferences, and releasing a bar writes the value back; height also goes to the shared view
 * model. Unlocking plays a voice prompt and runs a SharkXThreadFlyCount on its own thread, which
 * counts down on screen and then hands the dialog to the caller's DoubleDialogCilck.
 */
package com.dranerio.telrolio.module.drone.sharkx.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.catchx.dialog.RunCatchxDlg;
import com.dranerio.telrolio.module.drone.dao.DoubleDialogCilck;
import com.dranerio.telrolio.module.drone.dao.SlideToOutTimeUnlock;
import com.dranerio.telrolio.module.drone.dao.SlideToUnlock;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.SharkXSharedViewModel;
import com.dranerio.telrolio.module.drone.utils.TTSUtils;
import com.dranerio.telrolio.module.drone.widgets.CustomSlideToUnlockView;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.SpUtil;

import java.util.Locale;

public class SharkXMissionDialog {


    /**
     * Last RunSharkXDlg configured by showSharkXValidation; cancelRunSharkXDlg stops its timer and
     * dismisses it.
     */
    public static RunSharkXDlg fragment;
    /**
     * Dialog of the latest showCommonDailog call, or null after cancelDialog. Countdown callbacks
     * compare it with their own dialog to tell whether that dialog is still current.
     */
    public static Dialog dialog;

    /**
     * 滑动解锁
     *
     * @param slideToUnlock 滑动解锁监听
     */
    public static void showValidation(FragmentManager manager, boolean title, String content, String contentStr, SlideToUnlock slideToUnlock) {
        String TAG = "SlideFragmentValidation";
        // Reuses a fragment already added under this tag instead of creating a second one, then
        // reconfigures it with the new listener and text.
        RunCatchxDlg fragment = (RunCatchxDlg) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RunCatchxDlg();
        }

        fragment.setSlideToUnlock(slideToUnlock);
        fragment.setTaskItems(TelrolioApp.getContext(), title, 6, content, contentStr);

        // A fragment already on screen only gets the new settings and is not shown again.
        if (!fragment.isVisible()) {
            fragment.show(manager, TAG);
        }
    }


    /**
     * SharkX滑动解锁
     */

    public static void showSharkXValidation(FragmentManager manager, int dialogType, int sunCount, String content, String negative, String slientHint, SlideToOutTimeUnlock slideToUnlock1) {
        String TAG = "SlideFragmentSharkXValidation";
        // Also stored in the static field, so cancelRunSharkXDlg can reach whichever fragment was
        // configured last.
        fragment = (RunSharkXDlg) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RunSharkXDlg();

        }
        fragment.setSlideToUnlock(slideToUnlock1);
        fragment.setContent(content);
        fragment.setDialogType(dialogType);
        fragment.setSlientHint(slientHint);
        fragment.setSunCount(sunCount);
        fragment.setNegative(negative);
        if (!fragment.isVisible()) {
            Log.i("11112222", "222222222222");
            fragment.show(manager, TAG);
        }
    }


    public static void showSharkXValidation(FragmentManager manager, String content, String slientHint,
                                            SlideToOutTimeUnlock slideToOutTimeUnlock) {
        // Short form with dialog type 0, count 0 and a negative label of Cancel.
        showSharkXValidation(manager, 0, 0, content, "Cancel", slientHint, slideToOutTimeUnlock);
    }

    public static void showCommonDailog(Context mContext, SharkXSharedViewModel sharkxSharedViewModel, String name,
                                        DoubleDialogCilck doubleDialogCilck) {
        dialog = new Dialog(mContext);
        // Keeps this call's dialog so the countdown can tell whether the static field was since
        // cleared by cancelDialog or replaced by a newer call.
        Dialog missionDialog = dialog;
        dialog.setContentView(R.layout.sharkx_mission_dialog);
        // A tap outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);

        Window dialogWindow = dialog.getWindow();
        mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        //--设置Dialog的背景为透明
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        // Fixed width of 360 dp, converted to pixels for the window layout params.
        p.width = ConvertUtils.dp2px(360);
        //设置Dialog背景灰度   1为完全黑色,0为完全透明
        p.dimAmount = 0.2f;
        dialogWindow.setAttributes(p);
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.show();
        TextView tv_mission_height = (TextView) dialog.findViewById(R.id.tv_mission_height);
        TextView tv_mission_speed = (TextView) dialog.findViewById(R.id.tv_mission_speed);
        TextView estimate_height_title = (TextView) dialog.findViewById(R.id.estimate_height_title);
        TextView current_estimate = (TextView) dialog.findViewById(R.id.current_estimate);
        TextView tv_current_height = (TextView) dialog.findViewById(R.id.tv_current_height);
        TextView tv_current_speed = (TextView) dialog.findViewById(R.id.tv_current_speed);

        SeekBar sbFlyHeight = (SeekBar) dialog.findViewById(R.id.sb_fly_height);
        SeekBar estimate_height = (SeekBar) dialog.findViewById(R.id.estimate_height);
        SeekBar sbFlySpeed = (SeekBar) dialog.findViewById(R.id.sb_fly_speed);

        String str_mission_height = mContext.getResources().getString(R.string.sharkX_start_mission_height);
        String str_mission_speed = mContext.getResources().getString(R.string.sharkX_start_mission_speed);

        // The hints show the allowed ranges: height 30 to 55, speed 1 to 5 and hover height 3 to
        // 10. Each lower bound is the offset added to that seek bar's progress below.
        str_mission_height = String.format(Locale.ENGLISH, str_mission_height, 30, 55);
        str_mission_speed = String.format(Locale.ENGLISH, str_mission_speed, 1, 5);
        String str_mission_hover_height = mContext.getResources().getString(R.string.sharkX_start_mission_hover_height);
        str_mission_hover_height = String.format(Locale.ENGLISH, str_mission_hover_height, 3, 10);

        tv_mission_height.setText(str_mission_height);
        estimate_height_title.setText(str_mission_hover_height);
        tv_mission_speed.setText(str_mission_speed);

        // Falls back to 40 m height, 5 m hover height and 4 m/s speed when nothing has been saved
        // yet.
        float missionHeight = SpUtil.getInstance().getFloat("SharkX_pref_Mission_Height", 40);
        float estimateHeight = SpUtil.getInstance().getFloat("SharkX_pref_Estimate_Height", 5);
        float missionSpeed = SpUtil.getInstance().getFloat("SharkX_pref_Mission_Speed", 4);
        // The int cast drops any fraction, so a stored 40.7 shows as 40M.
        tv_current_height.setText((int) missionHeight + "M");
        current_estimate.setText((int) estimateHeight + "M");
        tv_current_speed.setText((int) missionSpeed + "m/s");


        // Progress is the value minus the range's lower bound: height 40 gives 10, hover 5 gives 2
        // and speed 4 gives 3. The listeners are attached only afterwards, which is why the labels
        // are filled in by hand above.
        sbFlyHeight.setProgress((int) (missionHeight - 30));
        estimate_height.setProgress((int) (estimateHeight - 3));
        sbFlySpeed.setProgress((int) (missionSpeed - 1));
        TextView tv_no = dialog.findViewById(R.id.tv_no);
        LinearLayout slider = (LinearLayout) dialog.findViewById(R.id.slider);

        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);

        TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);

        CustomSlideToUnlockView slide = (CustomSlideToUnlockView) dialog.findViewById(R.id.slide);

        tv_content.setText(name);

        sbFlyHeight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Updates the label live while dragging; nothing is saved until the touch ends.
                tv_current_height.setText((progress + 30) + "M");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Converts back from progress, so progress 25 becomes 55. That value is sent to
                // the view model and saved.
                int progress = seekBar.getProgress() + 30;
                tv_current_height.setText(progress + "M");
                Log.i("211211", "height progress=" + progress);
                float value = progress;
                sharkxSharedViewModel.changeMissionHeight(value);
                SpUtil.getInstance().saveFloat("SharkX_pref_Mission_Height", value);


            }
        });

        estimate_height.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                current_estimate.setText((progress + 3) + "M");

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress() + 3;
                current_estimate.setText(progress + "M");
                // Hover height is only saved to preferences; the view model is not told.
                SpUtil.getInstance().saveFloat("SharkX_pref_Estimate_Height", progress);
            }
        });

        sbFlySpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_current_speed.setText((progress + 1) + "m/s");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress() + 1;
                tv_current_speed.setText(progress + "m/s");
                Log.i("211211", "speed progress=" + progress);
                // Speed is likewise only saved, stored as a float made from the int progress.
                SpUtil.getInstance().saveFloat("SharkX_pref_Mission_Speed", progress);


            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the static field through cancelDialog also makes a running countdown
                // stop without calling back.
                cancelDialog();
            }
        });


        slide.setmCallBack(new CustomSlideToUnlockView.CallBack() {
            @Override
            public void onSlide(int distance) {

            }

            @Override
            public void onUnlocked() {
                // Plays the start prompt on a separate thread. mContext is cast to Activity here
                // and below, so the dialog must be built with an Activity context.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        TTSUtils.getInstance((Activity) mContext).playVoice("sx_start_mission", null);
                    }
                }).start();
                // One animation instance is reused for every number shown.
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_countdown);
                // Counting from 5, the counter calls noticeNo with 5, 4, 3, 2, 1, 0 and -1 one
                // second apart, then calls noticeFinish once at -2, about seven seconds after
                // unlocking.
                SharkXThreadFlyCount sharkXThreadFlyCount = new SharkXThreadFlyCount(5);
                sharkXThreadFlyCount.setCountdown(new SharkXThreadFlyCount.Countdown() {
                    @Override
                    public void noticeNo(int num) {
                        // This runs on the counting thread. If this dialog is no longer current,
                        // it stops the counter, which exits after its next one-second sleep, and
                        // skips the UI update.
                        if (dialog != missionDialog) {
                            sharkXThreadFlyCount.setIstart(false);
                            return;
                        }
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Swaps the slider for the countdown number; view changes must
                                // happen on the UI thread.
                                tv_no.setVisibility(View.VISIBLE);
                                slider.setVisibility(View.GONE);
                                // -1 is the last tick and shows GO.
                                tv_no.setText(num == -1 ? "GO" : String.valueOf(num));
                                tv_no.startAnimation(animation);
                            }
                        });

                    }

                    @Override
                    public void noticeFinish() {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_no.setVisibility(View.GONE);
                            }
                        });
                        sharkXThreadFlyCount.setIstart(false);
                        // Runs on the counting thread. Nothing fires if this dialog was
                        // cancelled or replaced during the countdown.
                        if (dialog != missionDialog) {
                            return;
                        }
                        // Hands the still-current dialog to the caller's positive action.
                        doubleDialogCilck.setPositiveButton(dialog);

                    }
                });
                Thread thread = new Thread(sharkXThreadFlyCount);
                thread.start();
                tv_no.startAnimation(animation);

            }

        });

    }

    public static void cancelDialog() {
        // Cancels and forgets the dialog; the null field also makes any running countdown stop at
        // its next tick.
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }

    }

    public static void cancelRunSharkXDlg() {
        // Stops the fragment's timer before dismissing; dismissAllowingStateLoss still works after
        // the host's state has been saved.
        if (fragment != null) {
            fragment.cancelTimer();
            fragment.dismissAllowingStateLoss();
        }

    }


}
