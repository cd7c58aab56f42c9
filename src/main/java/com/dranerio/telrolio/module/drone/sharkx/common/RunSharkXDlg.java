/*
 * Shows a confirmation dialog with a message, a slide-to-unlock control and a cancel button, and
 * reports the outcome to the SlideToOutTimeUnlock set on it. The setters must be called before the
 * view is created, because onViewCreated reads the content, hint, negative label and dialogType
 * once. Type 1 plays a voice prompt when the slider is unlocked. It then runs a
 * SharkXThreadFlyCount countdown from sunCount, whose ticks reach the main thread through handler,
 * and reports success when that countdown finishes. Type 2 starts a SharkXThreadCountDown as soon
 * as the view exists; its notice reports a timeout, and unlocking reports success and stops it.
 * Any other type reports success directly on unlock.
 */
package com.dranerio.telrolio.module.drone.sharkx.common;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.dao.CommonNotice;
import com.dranerio.telrolio.module.drone.dao.SlideToOutTimeUnlock;
import com.dranerio.telrolio.module.drone.utils.TTSUtils;
import com.dranerio.telrolio.module.drone.widgets.CustomSlideToUnlockView;

public class RunSharkXDlg extends DialogFragment {
    private Dialog dialog;
    private TextView tv_no;
    private TextView tv_content;
    private String content;
    private int count = 1;
    /**
     * Message codes for handler: one countdown tick with its number in arg1, and the end of the
     * countdown.
     */
    private static final int START_CountDown_No = 1;
    private static final int START_CountDown_finish = 2;
    /**
     * Starting value given to SharkXThreadFlyCount when a type 1 dialog is unlocked.
     */
    private int sunCount;
    private String slientHint;
    private Animation animation;

    //对话框类型
    private int dialogType = 0;
    /**
     * Receives every outcome as sliderSuccess, sliderFail or sliderOutTime, each passed the
     * dialog; it is called without a null check, so it must be set before the user can interact.
     */
    private SlideToOutTimeUnlock slideToUnlock;
    private String negative;
    private LinearLayout slider;
    private SharkXThreadCountDown sharkXThreadCountDown;
    private TextView cancel;
    private SharkXThreadFlyCount sharkXThreadFlyCount;

    public int getSunCount() {
        return sunCount;
    }

    public void setSunCount(int sunCount) {
        this.sunCount = sunCount;
    }

    public String getSlientHint() {
        return slientHint;
    }

    public void setSlientHint(String slientHint) {
        this.slientHint = slientHint;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public SlideToOutTimeUnlock getSlideToUnlock() {
        return slideToUnlock;
    }

    public void setSlideToUnlock(SlideToOutTimeUnlock slideToUnlock) {
        this.slideToUnlock = slideToUnlock;
    }

    public void setNegative(String negative) {
        this.negative = negative;
    }

    public String getNegative() {
        return negative;
    }

    public RunSharkXDlg() {
        // 必需的空构造函数
    }

    /**
     * Takes the fragment's own dialog, which every callback later passes to slideToUnlock, and
     * removes its title bar. Taps outside no longer dismiss it, so the dialog only closes through
     * the outcome callbacks or cancelDialog.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载布局
        dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        return inflater.inflate(R.layout.fragment_sharkx_slide, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_countdown);
        tv_no = view.findViewById(R.id.tv_no);
        tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(getContent());
        slider = view.findViewById(R.id.slider);
        cancel = view.findViewById(R.id.tvCancel);
        cancel.setText(getNegative());
        // Cancelling only reports sliderFail; closing the dialog is left to the
        // SlideToOutTimeUnlock implementation.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSlideToUnlock().sliderFail(dialog);
            }
        });
        // Only type 2 gets the timeout counter, constructed with the value 30 and run on its own
        // thread; when its notice fires, it reports sliderOutTime.
        if (getDialogType() == 2) {
            sharkXThreadCountDown = new SharkXThreadCountDown(getActivity(), 30);
            sharkXThreadCountDown.setCommonNotice(new CommonNotice() {
                @Override
                public void noticeEvevt() {
                    getSlideToUnlock().sliderOutTime(dialog);
                }
            });
            new Thread(sharkXThreadCountDown).start();
        }
        CustomSlideToUnlockView slideToUnlockView = view.findViewById(R.id.slide);
        slideToUnlockView.setTextHint(getSlientHint());
        slideToUnlockView.setmCallBack(new CustomSlideToUnlockView.CallBack() {
            @Override
            public void onSlide(int progress) {

            }

            @Override
            public void onUnlocked() {
                Log.i("wewewew", "onUnlocked----success");
                if (getDialogType() == 1) {
                    // The voice prompt runs on its own thread, so the unlock callback returns
                    // without waiting for it.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            TTSUtils.getInstance(getActivity()).playVoice("sx_button_take_off", null);
                        }
                    }).start();
                    sharkXThreadFlyCount = new SharkXThreadFlyCount(getSunCount());
                    sharkXThreadFlyCount.setCountdown(new SharkXThreadFlyCount.Countdown() {
                        @Override
                        public void noticeNo(int No) {
                            // This runs on the counter's thread, so the number is posted to
                            // handler rather than written to the views here.
                            Message message = new Message();
                            message.what = START_CountDown_No;
                            message.arg1 = No;
                            handler.sendMessage(message);
                        }

                        @Override
                        public void noticeFinish() {
                            // The counter is stopped before the finish message is queued.
                            sharkXThreadFlyCount.setIstart(false);
                            handler.sendEmptyMessage(START_CountDown_finish);
                        }
                    });
                    new Thread(sharkXThreadFlyCount).start();
                } else {
                    getSlideToUnlock().sliderSuccess(dialog);
                    // The unlock beat the timeout, so the type 2 counter is told to stop.
                    if (getDialogType() == 2) {
                        sharkXThreadCountDown.setIstart(false);
                    }
                }
            }
        });
    }

    /**
     * Cancels the dialog obtained in onCreateView.
     */
    public void cancelDialog() {
        dialog.cancel();
    }

    /**
     * Runs each time the dialog becomes visible. It centres the window, sets its width to 360dp
     * converted to pixels, makes the background transparent and clears the dim flag.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ConvertUtils.dp2px(360);
        params.dimAmount = 0.2f;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 取消背景变暗
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Any previous instance of this fragment is first removed from the manager, committing even
     * after state is saved. If showing throws, for example after the activity has saved its state,
     * the exception is printed and the dialog does not appear.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideFragment() {
    }

    /**
     * Either counter may still be null, for example before an unlock in a type 1 dialog, so each
     * is checked. The dialog itself stays open.
     */
    public void cancelTimer() {
        if (sharkXThreadCountDown != null) {
            sharkXThreadCountDown.setIstart(false);
        }
        if (sharkXThreadFlyCount != null) {
            sharkXThreadFlyCount.setIstart(false);
        }
        count = 1;
    }

    /**
     * Built with the looper of the thread that creates the fragment, normally the main thread, so
     * its callback can touch views. A tick with arg1 3 shows "3", and a tick with -1 shows "GO".
     * Every tick replays the animation and hides the slider. The finish message hides the number
     * and reports sliderSuccess.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == START_CountDown_No) {
                int no = msg.arg1;
                tv_no.setText(no == -1 ? "GO" : no + "");
                tv_no.setVisibility(View.VISIBLE);
                startAnimation();
                slider.setVisibility(View.GONE);
            } else if (msg.what == START_CountDown_finish) {
                tv_no.setVisibility(View.GONE);
                getSlideToUnlock().sliderSuccess(dialog);
            }
            // Returning false lets Handler's own handleMessage run as well; that method does
            // nothing by default.
            return false;
        }
    });

    public void startAnimation() {
        // The animation is rewound so that each tick plays it from the beginning.
        animation.reset();
        tv_no.startAnimation(animation);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
