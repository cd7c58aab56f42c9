/*
 * Shows a centred confirm dialog with a message and a slide-to-unlock bar, and reports the result
 * through a SlideToUnlock callback. The cancel button calls sliderFail, and a completed slide
 * calls sliderSuccess. In countdown mode the slide instead plays a voice prompt and swaps the
 * slider for a number. A Handler then ticks once a second until the count runs out and calls
 * sliderSuccess. setTaskItems and setSlideToUnlock must be called before the view is created and
 * used, since onViewCreated reads the texts and flag and every result path dereferences the
 * listener.
 */
package com.dranerio.telrolio.module.drone.catchx.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.dao.SlideToUnlock;
import com.dranerio.telrolio.module.drone.utils.HandlerSounds;
import com.dranerio.telrolio.module.drone.utils.TTSUtils;
import com.dranerio.telrolio.module.drone.widgets.CustomSlideToUnlockView;

/**
 * 任务数据快捷设置 以及运行
 */

public class RunCatchxDlg extends DialogFragment {
    /**
     * Filled from getDialog in onCreateView, so calling cancelDialog before that point throws a
     * NullPointerException.
     */
    private Dialog dialog;
    private Context mContext;
    private TextView tv_no, tv_content, tv_notive;
    private final static int START_COUNTING_CAST = 1;

    /**
     * Countdown start, decremented on each tick. With 6, the label shows 5, 4, 3, 2, 1, 0, and
     * success fires about six seconds after unlocking.
     */
    private int count = 6;
    private Animation animation;
    private LinearLayout slider;
    // 滑动成功失败回调
    private SlideToUnlock slideToUnlock;
    private String contentStr;
    /**
     * 提示语
     */
    private String slientHint;
    /**
     * 是否开启倒计时
     */
    private boolean countdown = false;

    public SlideToUnlock getSlideToUnlock() {
        return slideToUnlock;
    }

    public void setSlideToUnlock(SlideToUnlock slideToUnlock) {
        this.slideToUnlock = slideToUnlock;
    }

    public void cancelDialog() {
        dialog.cancel();
    }

    /**
     * Bound at field initialisation to the looper of the thread that builds the fragment. Because
     * it holds the fragment, onDismiss drops its pending ticks.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == START_COUNTING_CAST) {
                count--;
                if (count >= 0) {
                    tv_no.setText(count + "");
                    // A fresh Message is built because the one being handled is recycled once
                    // handleMessage returns and cannot be sent again.
                    Message message = new Message();
                    message.what = START_COUNTING_CAST;
                    message.arg1 = msg.arg1;
                    handler.sendMessageDelayed(message, 1000);
                    startAnimation();
                } else {
                    // A count below zero ends the loop and queues no further tick. Unlike the
                    // direct path, this branch does not dismiss the dialog itself.
                    tv_no.setVisibility(View.GONE);
                    getSlideToUnlock().sliderSuccess(getDialog());
                }
            }
        }
    };

    public void startAnimation() {
        // Resetting lets the same Animation object replay from its start on each tick.
        animation.reset();
        tv_no.startAnimation(animation);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        // Window features must be requested before the dialog's content is set.
        dialog.requestWindowFeature(STYLE_NO_TITLE);
        // Outside taps do not close the dialog, so closing it that way cannot skip the callback.
        dialog.setCanceledOnTouchOutside(false);
        return inflater.inflate(R.layout.fragment_slide, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_no = view.findViewById(R.id.tv_no);
        slider = view.findViewById(R.id.slider);
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_countdown);
        tv_content = view.findViewById(R.id.tv_content);
        tv_notive = view.findViewById(R.id.tv_notive);
        // Cancel reports failure with the dialog and leaves closing it to the callback.
        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSlideToUnlock().sliderFail(dialog);
            }
        });
        // contentStr is read here, so it must already be set through setTaskItems.
        tv_content.setText(contentStr);
        CustomSlideToUnlockView slide = view.findViewById(R.id.slide);

        tv_notive.setVisibility(View.GONE);
        tv_notive.setTextSize(20);
        slide.setTextHint(slientHint);

        slide.setmCallBack(new CustomSlideToUnlockView.CallBack() {
            @Override
            public void onSlide(int i) {
            }

            @Override
            public void onUnlocked() {
                if (countdown) {
                    // 播放 提示语
                    TTSUtils.getInstance(getActivity()).playVoice("ct_start_mission", new HandlerSounds() {
                        @Override
                        public void returnComplete(MediaPlayer mediaPlayer, String str) {

                        }
                    });
                    setcountdown();
                } else {
                    // Direct mode reports success first, then dismisses the dialog here.
                    getSlideToUnlock().sliderSuccess(getDialog());
                    dialog.dismiss();
                }
            }
        });

    }

    private void setcountdown() {
        // Hides the slider so it cannot be slid again, shows the number, and queues the first tick
        // after 1 ms.
        slider.setVisibility(View.GONE);
        tv_no.setVisibility(View.VISIBLE);
        Message message = handler.obtainMessage();
        message.what = START_COUNTING_CAST;
        handler.sendMessageDelayed(message, 1);
    }

    /**
     * @param countdown true 为倒计时 false  直接解锁
     */
    public void setTaskItems(Context mContext, boolean countdown, int count, String contentStr, String slientHint) {
        this.mContext = mContext;
        this.countdown = countdown;
        this.count = count;
        this.contentStr = contentStr;
        this.slientHint = slientHint;
    }

    public void setTaskItems(Context mContext, String contentStr, String slientHint) {
        // Countdown is off, so the count of 6 passed here is never used.
        this.setTaskItems(mContext, false, 6, contentStr, slientHint);
    }

    /**
     * 调整窗体位置和大小
     */
    @Override
    public void onStart() {
        super.onStart();
        //调整位置
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ConvertUtils.dp2px(360);
        params.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        // Drops queued ticks so a dismissed dialog never fires sliderSuccess or touches its views
        // later.
        handler.removeMessages(START_COUNTING_CAST);
        super.onDismiss(dialogInterface);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removing this fragment first keeps a second show of the same instance from failing
            // as already added. commitAllowingStateLoss lets this run after state is saved. Any
            // exception is only printed, so the dialog may silently not appear.
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
