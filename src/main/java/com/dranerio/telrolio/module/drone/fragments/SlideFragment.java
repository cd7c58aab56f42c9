/*
 * Shows a slide-to-confirm dialog for a task type chosen through setTaskItems (judging by its
 * prompts, 3 takes off and 4 and 5 drop bait or berley) and reports the result to a SlideToUnlock
 * listener. With countdown off, unlocking only dismisses the dialog. With countdown on, unlocking
 * plays a voice prompt, hides the slider and starts a countdown that the handler advances once per
 * second, calling sliderSuccess when it runs out. The cancel button calls sliderFail instead.
 * setTaskItems and setSlideToUnlock must run before the view is created and before any callback
 * fires.
 */
package com.dranerio.telrolio.module.drone.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ConvertUtils;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.dao.SlideToUnlock;
import com.dranerio.telrolio.module.drone.utils.TTSUtils;
import com.dranerio.telrolio.module.drone.widgets.CustomSlideToUnlockView;

public class SlideFragment extends DialogFragment {
    private TextView tv_no;
    private LinearLayout slider;
    private Dialog dialog;
    /**
     * Remaining countdown value; setcountdown sets it to 3 or 6 before each run, and each handler
     * tick decrements it before showing it.
     */
    private int count = 6;
    private final static int START_COUNTING_CAST = 1;
    /**
     * Task type from setTaskItems; it selects the prompt, the slider hint, the voice id and the
     * countdown length.
     */
    private int mType;
    /**
     * When false, unlocking only dismisses the dialog and no listener method is called.
     */
    private boolean countdown = false;
    private SlideToUnlock slideToUnlock;

    public SlideToUnlock getSlideToUnlock() {
        return slideToUnlock;
    }

    public void setSlideToUnlock(SlideToUnlock slideToUnlock) {
        this.slideToUnlock = slideToUnlock;
    }

    private Animation animation;
    private Context mContext;
    private TextView tv_content;
    private TextView tv_notive;
    private String contentStr;

    /**
     * A Handler built with no arguments binds to the looper of the thread that creates the
     * fragment, normally the main thread, so handleMessage may update views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == START_COUNTING_CAST) {
                count--;
                // While count stays at or above 0, show it and schedule the next tick in 1000 ms.
                // Once it goes below 0, hide the number and report success. count is reset to its
                // start value in setcountdown, so each countdown runs in full.
                if (count >= 0) {
                    tv_no.setText(count + "");
                    // A fresh message is needed because msg is recycled after handleMessage
                    // returns.
                    Message message = new Message();
                    message.what = START_COUNTING_CAST;
                    message.arg1 = msg.arg1;
                    handler.sendMessageDelayed(message, 1000);
                    startAnimation();
                } else {
                    tv_no.setVisibility(View.GONE);
                    // Trace for type 3: count starts at 3, ticks show 2, 1 and 0 about a second
                    // apart, and the fourth tick drops it to -1 and reaches this line roughly 3 s
                    // after unlocking. Other types show 5 down to 0 and succeed after roughly 6 s.
                    // The dialog is passed to the listener and is not dismissed here.
                    getSlideToUnlock().sliderSuccess(getDialog());
                }
            }
        }
    };


    public void startAnimation() {
        // Resetting rewinds the shared animation so that each new digit replays it from the start.
        animation.reset();
        tv_no.startAnimation(animation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog is cached because the cancel, unlock and onStart code use this field instead
        // of calling getDialog().
        dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        return inflater.inflate(R.layout.fragment_slide, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_no = view.findViewById(R.id.tv_no);
        slider = view.findViewById(R.id.slider);
        // The animation is loaded once and reused for every digit of the countdown.
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_countdown);
        tv_content = view.findViewById(R.id.tv_content);
        tv_notive = view.findViewById(R.id.tv_notive);
        //取消按钮：通知滑动失败
        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the listener is told; this fragment does not dismiss the dialog itself.
                getSlideToUnlock().sliderFail(dialog);
            }
        });
        // contentStr comes from setTaskItems; for types other than 3, 4 or 5 it is never assigned,
        // so the view gets null text and shows nothing.
        tv_content.setText(contentStr);
        CustomSlideToUnlockView mSlideToUnlock = view.findViewById(R.id.slide);
        // Type 3 hides the notice line and types 4 and 5 show it; any other type keeps the
        // layout's defaults for both the notice and the slider hint.
        if (mType == 3) {
            tv_notive.setVisibility(View.GONE);
            tv_notive.setTextSize(20);
            mSlideToUnlock.setTextHint("Slide to take off");
        } else if (mType == 4) {
            tv_notive.setVisibility(View.VISIBLE);
            mSlideToUnlock.setTextHint("Slide to start");

        } else if (mType == 5) {
            tv_notive.setVisibility(View.VISIBLE);
            mSlideToUnlock.setTextHint("Slide to start");

        }
        mSlideToUnlock.setmCallBack(new CustomSlideToUnlockView.CallBack() {
            @Override
            public void onSlide(int progress) {

            }

            @Override
            public void onUnlocked() {
                if (countdown) {
                    if (mType == 3) {
                        // Voice ids are passed to TTSUtils as strings; types 5 and 6 share one id,
                        // and any other type starts the countdown with no voice.
                        TTSUtils.getInstance(getActivity()).playVoice("14",null);
                    }else if (mType == 4) {
                        TTSUtils.getInstance(getActivity()).playVoice("24",null);
                    }else if (mType == 5) {
                        TTSUtils.getInstance(getActivity()).playVoice("25",null);
                    }else if (mType == 6) {
                        TTSUtils.getInstance(getActivity()).playVoice("25",null);
                    }
                    setcountdown();
                } else {
                    dialog.dismiss();
                }

            }

        });

    }

    /* 倒计时*/
    private void setcountdown() {
        // The length is fixed by type here, whatever value setTaskItems left in count: 3 for
        // take-off and 6 for every other type.
        count = mType == 3 ? 3 : 6;
        slider.setVisibility(View.GONE);
        tv_no.setVisibility(View.VISIBLE);
        Message message = handler.obtainMessage();
        message.what = START_COUNTING_CAST;
        // The first tick runs after 1 ms and decrements before showing, so the first digit shown
        // is already one below the start value.
        handler.sendMessageDelayed(message, 1);
    }


    /**
     * Stores the context and the countdown flag and picks the prompt; it must run before
     * onViewCreated, which reads mType and contentStr only once.
     */
    public void setTaskItems(Context context, boolean countdown, int type) {
        mType = type;
        mContext = context;
        this.countdown = countdown;
        if (type == 3) {
            count = 3;
            contentStr = "Take off immediately?";
        } else if (type == 4) {
            contentStr = "Are you ready to drop bait?";
        } else if (type == 5) {
            contentStr = "Are you ready to drop berley?";
        }
    }

    @Override
    public void onDestroyView() {
        // Pending ticks are dropped before the views go away, so no later tick can write to tv_no
        // or report success for a destroyed view.
        handler.removeMessages(START_COUNTING_CAST);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ConvertUtils.dp2px(360);
        // A dim amount of 0.2 lightly darkens the screen behind the dialog; the width is 360 dp
        // converted to pixels, and the transparent background leaves only the layout visible.
        params.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            // Any earlier attachment is removed in its own commit before super.show adds the
            // fragment again. super.show commits without allowing state loss, so it throws once
            // the host has saved its state; the catch then prints the trace and the dialog stays
            // unshown.
            ft.remove(this).commitAllowingStateLoss();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
