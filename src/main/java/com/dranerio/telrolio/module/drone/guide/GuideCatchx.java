/*
 * Shows one-page tutorial overlays through the NewbieGuide library, mostly highlighting a control
 * with a looping Lottie hand and a text bubble placed beside it. Each public show method first
 * asks judgeComeGuide whether its guide type may run. It then stores the caller's
 * GuideClickNextListener in a static field and builds a page whose inflation callback saves the
 * Controller, lays out the views and wires clicks that remove the overlay and call back into the
 * listener. Completion is saved per guide type and per FlyConfig WORKFLAG_2 value as the integer 2
 * through SpUtil, and setGuideFlag also clears the static isGuide flag that lets the steps of a
 * running sequence bypass that check. Skip views only post a GuideSkipEvent, while catchXGuideSkip
 * records completion and removes the stored controller.
 */
package com.dranerio.telrolio.module.drone.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.brinoro.enumState.WORKFLAG;
import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.FlyConfig;
import com.dranerio.telrolio.module.drone.catchx.event.GuideSkipEvent;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.SpUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * All members are static, so the listener, the controller and isGuide are shared by every screen
 * that starts a guide, and each holds only the value written most recently.
 */
public class GuideCatchx {

    /**
     * Read through getOnClickNextListener() when a click or animation end happens, not when the
     * page is built. A callback therefore reaches the listener passed to the latest show method,
     * even if that call belonged to a different guide. Every show method except catchXGuideFinish
     * overwrites it.
     */
    private static GuideClickNextListener onClickNextListener;

    /**
     * Written in each onLayoutInflated callback, so it points at the overlay inflated last.
     * catchXGuideSkip removes the overlay through this field.
     */
    private static Controller mController;
    /**
     * Set to true by judgeComeGuide when it lets a guide start and back to false by every
     * setGuideFlag call. While it is true, judgeComeGuide does not read the saved flags, so later
     * steps of the same sequence still show.
     */
    public static boolean isGuide; // 是否正在执行引导页

    public static GuideClickNextListener getOnClickNextListener() {
        return onClickNextListener;
    }

    /**
     * Replaces the previous listener rather than adding one, so only one listener receives
     * onNextClick and onSkipClick at a time.
     */
    public static void setOnClickNextListener(GuideClickNextListener onClickNextListener) {
        GuideCatchx.onClickNextListener = onClickNextListener;
    }


    public static Controller getController() {
        return mController;
    }

    /**
     * Called from each inflation callback with the controller the library hands over for that
     * page, so the value changes every time any guide in this class is inflated.
     */
    public static void setController(Controller controller) {
        GuideCatchx.mController = controller;
    }


    /**
     * Guide type 1 step that highlights a settings TextView. The hand sits in a box of fixed size
     * from resources at the overlay's top-right corner, and tapping that box removes the overlay
     * and calls onNextClick.
     */
    public static void catchXGuideSetting(Activity mContent, TextView targetTextView, GuideClickNextListener listener) {
        // Returns early only when type 1 is already saved as 2 and no guide is running. In that
        // case nothing is shown and the listener is left unchanged.
        if (judgeComeGuide(1)) {
            return;
        }
        // Stored before show() so the click handlers built below find this listener when they look
        // it up later.
        setOnClickNextListener(listener);
        // alwaysShow(true) makes the library show the page whatever its own per-label count says,
        // so whether a guide repeats is decided by the flags judgeComeGuide reads.
        NewbieGuide.with(mContent).setLabel("guide_settting").setShowCounts(1).alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                .addHighLight(targetTextView)
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.view_guide_catchx, targetTextView.getId())
                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, final Controller controller) {
                        // Kept so catchXGuideSkip can remove this page when a skip is handled.
                        setController(controller);

                        final TextView guide_mission = view.findViewById(R.id.guide_mission);
                        final TextView tv_describe = view.findViewById(R.id.tv_describe);

                        // Both branches set the same text, so the label does not vary with the
                        // work flag at present.
                        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2) {
                            tv_describe.setText("Settings");
                        } else {
                            tv_describe.setText("Settings");
                        }
                        tv_describe.setTextColor(mContent.getResources().getColor(R.color.white));

                        // rl_hand is the container the hand animation is laid out in. It is sized
                        // and placed relative to guide_mission by initParamsGuideHand.
                        final RelativeLayout rl_hand = view.findViewById(R.id.rl_hand);

                        // 初始化引导手
                        final LottieAnimationView lottieAnimationView = initView(view, "anim/gesture_click_left.json");

                        // 设置view的位置
                        targetTextView.post(new Runnable() {
                            // Posting to the target defers the layout work until the target has
                            // been through a layout pass, which matters in the methods that size
                            // the box from getWidth and getHeight.
                            @Override
                            public void run() {
                                // The hand box, the hand container and the description are shown
                                // only here, together with their new positions, so they never
                                // appear at their default positions first.
                                guide_mission.setVisibility(View.VISIBLE);
                                rl_hand.setVisibility(View.VISIBLE);
                                tv_describe.setVisibility(View.VISIBLE);

                                // 引导手
                                int leftMarginHand = mContent.getResources().getDimensionPixelSize(R.dimen.dp17);
                                // The box size comes from two fixed resource sizes, R.dimen.dp17
                                // wide and 32dp high, and not from the target. The hand therefore
                                // lands at the same corner whatever the target's width.
                                int topMarginHand = LengthUtil.dp2px(mContent, 32);
                                // Although they are named margins, the two values are the width
                                // and height of the box. They are reused below, negated, as the
                                // hand's margins.
                                RelativeLayout.LayoutParams layoutParamsHand =
                                        new RelativeLayout.LayoutParams(leftMarginHand, topMarginHand);
                                // Without margins the box sits flush against the overlay's
                                // top-right corner.
                                layoutParamsHand.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                layoutParamsHand.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                guide_mission.setLayoutParams(layoutParamsHand);
                                // Type 3 puts the hand below and left of the box, then uses
                                // negative top and right margins equal to the box's height and
                                // width. Its top edge rises to the box top and its right edge
                                // reaches the box right, so the two top-right corners meet. A 34
                                // by 64 px box gives margins of -64 and -34.
                                initParamsGuideHand(guide_mission, rl_hand, -leftMarginHand, -topMarginHand, 3);

                                // 引导手LOTTIE
                                initParamsGuidelottie(lottieAnimationView, 0);

                                // 引导描述
                                initParamsGuideDesc(mContent, tv_describe, lottieAnimationView, 3);
                            }
                        });

                        // 引导手 点击
                        guide_mission.setOnClickListener(new View.OnClickListener() {
                            // This is the only way forward from this page, because the page is
                            // built with setEverywhereCancelable(false).
                            @Override
                            public void onClick(View v) {
                                // The overlay is removed before the callback, so the listener
                                // receives a controller whose page has already been taken down.
                                controller.remove();
                                // initView set the hand to loop forever, so it is paused
                                // explicitly when the page goes away.
                                lottieAnimationView.pauseAnimation();

                                // 回调
                                getOnClickNextListener().onNextClick(controller);
                            }
                        });

                        // 跳过
                        view.findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only posts an event carrying type 1. This handler neither
                                // removes the overlay nor writes a flag; catchXGuideSkip does
                                // both.
                                EventBus.getDefault().post(new GuideSkipEvent(1));
                            }
                        });
                    }
                })).show();
    }


    /**
     * Type 1 step for the learner-mode switch. The hand box takes the switch's measured size, is
     * placed top pixels below the overlay top, and a "Got it" button is shown as a second exit.
     */
    public static void catchXGuideSettingLearnerMode(Activity mContent, final Switch targetSwitch, final int top, GuideClickNextListener listener) {
        if (judgeComeGuide(1)) {
            return;
        }
        setOnClickNextListener(listener);
        NewbieGuide.with(mContent).setLabel("guide_learnermode").setShowCounts(1).alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                .addHighLight(targetSwitch)
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.view_guide_catchx, targetSwitch.getId())
                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, final Controller controller) {
                        setController(controller);

                        // Here tv_skip is shown with the text "Got it". Tapping it removes the
                        // overlay and calls onSkipClick instead of onNextClick.
                        MyTextView tvSkip = view.findViewById(R.id.tv_skip);
                        tvSkip.setText("Got it");
                        tvSkip.setVisibility(View.VISIBLE);


                        final TextView guide_mission = view.findViewById(R.id.guide_mission);
                        final TextView tv_describe = view.findViewById(R.id.tv_describe);

                        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2) {
                            tv_describe.setText("switch on/off learner mode");
                        } else {
                            tv_describe.setText("switch on/off learner mode");
                        }
                        tv_describe.setTextColor(mContent.getResources().getColor(R.color.white));

                        final RelativeLayout rl_hand = view.findViewById(R.id.rl_hand);

                        // 初始化引导手
                        final LottieAnimationView lottieAnimationView = initView(view, "anim/gesture_click_left.json");

                        // 设置view的位置
                        targetSwitch.post(new Runnable() {
                            @Override
                            public void run() {
                                guide_mission.setVisibility(View.VISIBLE);
                                rl_hand.setVisibility(View.VISIBLE);
                                tv_describe.setVisibility(View.VISIBLE);

                                // 引导手
                                int leftMarginHand = targetSwitch.getWidth();
                                // Read inside the posted runnable, after the switch has been laid
                                // out, so the box matches the switch's real width and height.
                                int topMarginHand = targetSwitch.getHeight();
                                RelativeLayout.LayoutParams layoutParamsHand =
                                        new RelativeLayout.LayoutParams(leftMarginHand, topMarginHand);
                                layoutParamsHand.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                layoutParamsHand.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                // top comes from the caller as a pixel offset from the overlay
                                // top. The right margin is 16dp plus 8dp converted by LengthUtil.
                                layoutParamsHand.topMargin = top;
                                layoutParamsHand.rightMargin = LengthUtil.dp2px(mContent, 16) + LengthUtil.dp2px(mContent, 8);
                                guide_mission.setLayoutParams(layoutParamsHand);
                                // The top margin is minus one and a half box heights. A switch 40
                                // px high gives -40 - 20 = -60, so the hand's top sits 20 px above
                                // the box top. Integer division rounds down, so a height of 41
                                // gives -41 - 20 = -61.
                                initParamsGuideHand(guide_mission, rl_hand, -leftMarginHand, -topMarginHand-topMarginHand/2, 3);

                                // 引导手LOTTIE
                                initParamsGuidelottie(lottieAnimationView, 0);

                                // 引导描述
                                initParamsGuideDesc(mContent, tv_describe, lottieAnimationView, 3);
                            }
                        });

                        // 引导手 点击
                        guide_mission.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This handler pauses the hand but does not call
                                // controller.remove(). The overlay stays up, and the listener
                                // receives the controller and decides what comes next.
                                lottieAnimationView.pauseAnimation();

                                // 回调
                                getOnClickNextListener().onNextClick(controller);
                            }
                        });

                        tvSkip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unlike the hand box, "Got it" takes the overlay down before it
                                // reports onSkipClick.
                                controller.remove();
                                lottieAnimationView.pauseAnimation();

                                // 回调
                                getOnClickNextListener().onSkipClick(controller);
                            }
                        });

                        // 跳过
                        view.findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                EventBus.getDefault().post(new GuideSkipEvent(1));
                            }
                        });
                    }
                })).show();
    }

    /**
     * Type 1 step for an ImageView near the bottom-right corner. It uses the bottom-pointing
     * gesture and places the hand, animation and bubble on the upper-left side of the target.
     */
    public static void catchXGuideSettingOther(Activity mContent, ImageView targetOther, GuideClickNextListener listener) {
        if (judgeComeGuide(1)) {
            return;
        }
        setOnClickNextListener(listener);
        NewbieGuide.with(mContent).setLabel("guide_other").setShowCounts(1).alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                .addHighLight(targetOther)
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.view_guide_catchx, targetOther.getId())
                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, final Controller controller) {
                        setController(controller);

                        final TextView guide_mission = view.findViewById(R.id.guide_mission);
                        final TextView tv_describe = view.findViewById(R.id.tv_describe);

                        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2) {
                            tv_describe.setText("Other settings");
                        } else {
                            tv_describe.setText("Other settings");
                        }
                        tv_describe.setTextColor(mContent.getResources().getColor(R.color.white));

                        final RelativeLayout rl_hand = view.findViewById(R.id.rl_hand);

                        // 初始化引导手
                        final LottieAnimationView lottieAnimationView = initView(view, "anim/gesture_click_bottom.json");

                        // 设置view的位置
                        targetOther.post(new Runnable() {
                            @Override
                            public void run() {
                                guide_mission.setVisibility(View.VISIBLE);
                                rl_hand.setVisibility(View.VISIBLE);
                                tv_describe.setVisibility(View.VISIBLE);

                                // 引导手
                                int leftMarginHand = targetOther.getWidth();
                                int topMarginHand = targetOther.getHeight();
                                RelativeLayout.LayoutParams layoutParamsHand =
                                        new RelativeLayout.LayoutParams(leftMarginHand, topMarginHand);
                                layoutParamsHand.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                // The box is anchored to the overlay's bottom-right corner, with a
                                // 16dp right margin and no bottom offset.
                                layoutParamsHand.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                layoutParamsHand.rightMargin = LengthUtil.dp2px(mContent, 16);
                                layoutParamsHand.bottomMargin = 0;
                                guide_mission.setLayoutParams(layoutParamsHand);
                                // Type 2 places the hand above and left of the box. Margins of
                                // minus two thirds of the box size pull its bottom and right edges
                                // that far into the box. A 48 by 48 px icon gives 96 / 3 = 32, so
                                // both margins are -32. Multiplying before dividing means a width
                                // of 50 gives 100 / 3 = 33.
                                initParamsGuideHand(guide_mission, rl_hand, -leftMarginHand * 2 / 3, -topMarginHand * 2 / 3, 2);

                                // 引导手LOTTIE
                                initParamsGuidelottie(lottieAnimationView, 1);

                                // 引导描述
                                initParamsGuideDesc(mContent, tv_describe, lottieAnimationView, 2);
                            }
                        });

                        // 引导手 点击
                        guide_mission.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                controller.remove();
                                lottieAnimationView.pauseAnimation();

                                // 回调
                                getOnClickNextListener().onNextClick(controller);
                            }
                        });

                        // 跳过
                        view.findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                EventBus.getDefault().post(new GuideSkipEvent(1));
                            }
                        });
                    }
                })).show();
    }

    /**
     * Type 1 step pointing at a compass TextView with a calibration message. The hand box is fixed
     * near the top-right by dp offsets and sized to the target.
     */
    public static void catchXGuideSettingCompass(Activity mContent, TextView targetOther, GuideClickNextListener listener) {
        if (judgeComeGuide(1)) {
            return;
        }
        setOnClickNextListener(listener);
        NewbieGuide.with(mContent).setLabel("guide_compass").setShowCounts(1).alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                .addHighLight(targetOther)
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.view_guide_catchx, targetOther.getId())
                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, final Controller controller) {
                        setController(controller);

                        MyTextView tvSkip = view.findViewById(R.id.tv_skip);
                        tvSkip.setText("Got it");
                        // The view is made GONE even though a click listener is attached below.
                        // While it stays gone it cannot be tapped, so only the hand box closes
                        // this page.
                        tvSkip.setVisibility(View.GONE);


                        final TextView guide_mission = view.findViewById(R.id.guide_mission);
                        final TextView tv_describe = view.findViewById(R.id.tv_describe);

                        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2) {
                            tv_describe.setText("Please calibrate before the first sailing.");
                        } else {
                            tv_describe.setText("Please calibrate before the first sailing.");
                        }
                        tv_describe.setTextColor(mContent.getResources().getColor(R.color.white));

                        final RelativeLayout rl_hand = view.findViewById(R.id.rl_hand);

                        // 初始化引导手
                        final LottieAnimationView lottieAnimationView = initView(view, "anim/gesture_click_left.json");

                        // 设置view的位置
                        targetOther.post(new Runnable() {
                            @Override
                            public void run() {
                                guide_mission.setVisibility(View.VISIBLE);
                                rl_hand.setVisibility(View.VISIBLE);
                                tv_describe.setVisibility(View.VISIBLE);

                                // 引导手
                                int leftMarginHand = targetOther.getWidth();
                                int topMarginHand = targetOther.getHeight();
                                RelativeLayout.LayoutParams layoutParamsHand =
                                        new RelativeLayout.LayoutParams(leftMarginHand, topMarginHand);
                                layoutParamsHand.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                layoutParamsHand.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                // The right margin is 16dp plus 10dp and the top margin is 48dp
                                // plus 26dp, both converted separately by LengthUtil and then
                                // added.
                                layoutParamsHand.rightMargin = LengthUtil.dp2px(mContent, 16) + LengthUtil.dp2px(mContent, 10);
                                layoutParamsHand.topMargin = LengthUtil.dp2px(mContent, 48) + LengthUtil.dp2px(mContent, 26);
                                guide_mission.setLayoutParams(layoutParamsHand);
                                // The right margin is only half the box width. A 90 px wide box
                                // gives -45, so the hand's right edge stops at the box's
                                // horizontal middle, while a margin of one full height lines its
                                // top up with the box top.
                                initParamsGuideHand(guide_mission, rl_hand, -leftMarginHand / 2, -topMarginHand, 3);

                                // 引导手LOTTIE
                                initParamsGuidelottie(lottieAnimationView, 0);

                                // 引导描述
                                initParamsGuideDesc(mContent, tv_describe, lottieAnimationView, 3);
                            }
                        });

                        // 引导手 点击
                        guide_mission.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                controller.remove();
                                lottieAnimationView.pauseAnimation();

                                // 回调
                                getOnClickNextListener().onNextClick(controller);
                            }
                        });

                        tvSkip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                controller.remove();
                                lottieAnimationView.pauseAnimation();

                                // 回调
                                getOnClickNextListener().onSkipClick(controller);
                            }
                        });

                        // 跳过
                        view.findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                EventBus.getDefault().post(new GuideSkipEvent(1));
                            }
                        });
                    }
                })).show();
    }


    /**
     * Type 1 step that plays the caller's Lottie file once on a transparent page with no
     * highlight. The end of playback, not a tap, advances to the next step.
     */
    public static void catchXGuideCalibration(Activity activity, final String jsonName, GuideClickNextListener listener) {
        if (judgeComeGuide(1)) {
            return;
        }
        setOnClickNextListener(listener);
        NewbieGuide.with(activity).setLabel("guide1").setShowCounts(1).alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                .setEverywhereCancelable(false).setBackgroundColor(activity.getResources().getColor(R.color.transparent))
                .setLayoutRes(R.layout.view_guide_catchx_prepare).setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, final Controller controller) {
                        setController(controller);
                        final LottieAnimationView lottie_prepare = view.findViewById(R.id.lottie_prepare);
                        // jsonName is loaded as a Lottie animation file path, the same way
                        // initView loads its gesture files.
                        lottie_prepare.setAnimation(jsonName);
                        // Images referenced inside the animation file are loaded from the images/
                        // folder.
                        lottie_prepare.setImageAssetsFolder("images/");
                        // Playback runs once, so onAnimationEnd arrives after one pass. A looping
                        // animation would keep repeating and would not reach that callback.
                        lottie_prepare.loop(false);
                        lottie_prepare.playAnimation();
                        lottie_prepare.addAnimatorListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Pausing after the end keeps the view from being restarted before
                                // the page is removed on the next line.
                                lottie_prepare.pauseAnimation();
                                // The overlay is removed before onNextClick, matching the order
                                // the tap handlers use.
                                controller.remove();

                                // 回调
                                getOnClickNextListener().onNextClick(controller);
                            }
                        });

                        // 跳过
                        view.findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                EventBus.getDefault().post(new GuideSkipEvent(1));
                            }
                        });
                    }
                })).show();
    }


    /**
     * Type 1 step for the back-to-homepage control. It mirrors the other settings steps toward the
     * left: a right-pointing gesture, a top-left box 140dp from the left edge, and the hand and
     * bubble opening down and to the right.
     */
    public static void catchXGuideSettingBack(Activity mContent, TextView targetBack, GuideClickNextListener listener) {
        if (judgeComeGuide(1)) {
            return;
        }
        setOnClickNextListener(listener);
        NewbieGuide.with(mContent).setLabel("guide_back").setShowCounts(1).alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                .addHighLight(targetBack)
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.view_guide_catchx, targetBack.getId())
                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, final Controller controller) {
                        setController(controller);

                        final TextView guide_mission = view.findViewById(R.id.guide_mission);
                        final TextView tv_describe = view.findViewById(R.id.tv_describe);

                        // 设置文字
                        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2) {
                            tv_describe.setText("Back to homepage");
                        } else {
                            tv_describe.setText("Back to homepage");
                        }
                        tv_describe.setTextColor(mContent.getResources().getColor(R.color.white));

                        final RelativeLayout rl_hand = view.findViewById(R.id.rl_hand);

                        // 初始化引导手
                        final LottieAnimationView lottieAnimationView = initView(view, "anim/gesture_click_right.json");

                        // 设置view的位置
                        targetBack.post(new Runnable() {
                            @Override
                            public void run() {
                                guide_mission.setVisibility(View.VISIBLE);
                                rl_hand.setVisibility(View.VISIBLE);
                                tv_describe.setVisibility(View.VISIBLE);

                                // 引导手
                                int leftMarginHand = targetBack.getWidth();
                                int topMarginHand = targetBack.getHeight();
                                RelativeLayout.LayoutParams layoutParamsHand =
                                        new RelativeLayout.LayoutParams(leftMarginHand, topMarginHand);
                                // The box is anchored to the overlay's top-left corner, and the
                                // horizontal distance is set through leftMargin.
                                layoutParamsHand.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                layoutParamsHand.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                layoutParamsHand.leftMargin = LengthUtil.dp2px(mContent, 140);
                                layoutParamsHand.bottomMargin = 0;
                                guide_mission.setLayoutParams(layoutParamsHand);
                                // Type 1 puts the hand below and right of the box. Negative top
                                // and left margins equal to its height and width make the hand's
                                // top-left corner meet the box's top-left corner. A 60 by 40 px
                                // target gives -40 and -60.
                                initParamsGuideHand(guide_mission, rl_hand, -leftMarginHand, -topMarginHand, 1);

                                // 引导手LOTTIE
                                initParamsGuidelottie(lottieAnimationView, 2);

                                // 引导描述
                                initParamsGuideDesc(mContent, tv_describe, lottieAnimationView, 1);
                            }
                        });

                        // 引导手 点击
                        guide_mission.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                controller.remove();
                                lottieAnimationView.pauseAnimation();

                                // 回调
                                getOnClickNextListener().onNextClick(controller);
                            }
                        });

                        // 跳过
                        view.findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                EventBus.getDefault().post(new GuideSkipEvent(1));
                            }
                        });
                    }
                })).show();
    }


    /**
     * Introductory page with no highlighted view. Its only exit is tv_skip_bottom, which marks
     * guide type 1 as done and then calls onNextClick.
     */
    public static void catchXGuideIntroduce(Activity activity, GuideClickNextListener listener) {
        if (judgeComeGuide(1)) {
            return;
        }
        setOnClickNextListener(listener);
        NewbieGuide.with(activity).setLabel("guide1").setShowCounts(1).alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.view_guide_catchx_point_desc).setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, final Controller controller) {
                        setController(controller);

                        TextView tvSoanrWindow = view.findViewById(R.id.tv_soanr_window);
                        MyTextView tvSkipBottom = view.findViewById(R.id.tv_skip_bottom);

                        // The sonar window text is hidden for WORK_CATCHX_2 and WORK_CATCHX_4 and
                        // shown for any other work flag.
                        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2 ||
                                FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4) {
                            tvSoanrWindow.setVisibility(View.GONE);
                        } else {
                            tvSoanrWindow.setVisibility(View.VISIBLE);
                        }

                        // 引导手 点击
                        tvSkipBottom.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removed first, before the flag is written and the listener is
                                // called.
                                controller.remove();

                                // Saves type 1 as 2 and clears isGuide. After this,
                                // judgeComeGuide(1) returns true, so every show method checked
                                // against type 1 returns without showing until the stored value
                                // changes.
                                setGuideFlag(1, 2);

                                // 回调
                                getOnClickNextListener().onNextClick(controller);
                            }
                        });
                    }
                })).show();
    }


    /**
     * Step for the caller-chosen guide type. It highlights a button, shows the caller's text, and
     * places the hand box four fifths of the way down lin_right's height.
     */
    public static void catchXGuideTaskSetHome(final Activity mContent, final int type, Button targetBtn, final LinearLayout lin_right, final String content, GuideClickNextListener listener) {
        // Unlike the settings steps, the check uses the caller's type, so the caller picks which
        // saved flag blocks this page.
        if (judgeComeGuide(type)) {
            return;
        }
        setOnClickNextListener(listener);
        NewbieGuide.with(mContent).setLabel("guide_one").setShowCounts(1).alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                .addHighLight(targetBtn)
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.view_guide_catchx, targetBtn.getId())
                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, final Controller controller) {
                        setController(controller);

                        final TextView guide_mission = view.findViewById(R.id.guide_mission);
                        final TextView tv_describe = view.findViewById(R.id.tv_describe);

                        // 设置文字
                        tv_describe.setText(content);
                        tv_describe.setTextColor(mContent.getResources().getColor(R.color.white));

                        final RelativeLayout rl_hand = view.findViewById(R.id.rl_hand);

                        // 初始化引导手
                        final LottieAnimationView lottieAnimationView = initView(view, "anim/gesture_click_left.json");

                        // 设置view的位置
                        targetBtn.post(new Runnable() {
                            @Override
                            public void run() {
                                guide_mission.setVisibility(View.VISIBLE);
                                rl_hand.setVisibility(View.VISIBLE);
                                tv_describe.setVisibility(View.VISIBLE);

                                // 引导手
                                int leftMarginHand = mContent.getResources().getDimensionPixelSize(R.dimen.dp17);
                                int topMarginHand = LengthUtil.dp2px(mContent, 32);
                                RelativeLayout.LayoutParams layoutParamsHand =
                                        new RelativeLayout.LayoutParams(leftMarginHand, topMarginHand);
                                layoutParamsHand.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                layoutParamsHand.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                // Integer division happens before the multiplication. A height of
                                // 503 px gives 503 / 5 = 100, then 100 * 4 = 400 rather than 402.
                                layoutParamsHand.topMargin = lin_right.getHeight() / 5 * 4;
                                // 20dp from the overlay's right edge, a little further in than the
                                // settings steps.
                                layoutParamsHand.rightMargin = LengthUtil.dp2px(mContent, 20);
                                guide_mission.setLayoutParams(layoutParamsHand);
                                // Same corner-to-corner overlap as catchXGuideSetting: the box is
                                // 34 by 64 px when dp17 resolves to 34 px and 32dp to 64 px.
                                initParamsGuideHand(guide_mission, rl_hand, -leftMarginHand, -topMarginHand, 3);

                                // 引导手LOTTIE
                                initParamsGuidelottie(lottieAnimationView, 0);

                                // 引导描述
                                RelativeLayout.LayoutParams tv_desc_params =
                                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                // Only a horizontal rule is set, so the text sits at the top of
                                // its parent, just left of the animation. This page sets the
                                // bubble background itself instead of calling initParamsGuideDesc.
                                tv_desc_params.addRule(RelativeLayout.LEFT_OF, lottieAnimationView.getId());
                                tv_describe.setBackground(mContent.getDrawable(R.drawable.tips_green_top_right));
                                tv_describe.setLayoutParams(tv_desc_params);
                            }
                        });

                        // 引导手 点击
                        guide_mission.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                controller.remove();
                                lottieAnimationView.pauseAnimation();

                                // 回调
                                getOnClickNextListener().onNextClick(controller);
                            }
                        });

                        // 跳过
                        view.findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Carries this page's own type, so whatever handles the event can
                                // tell which sequence was skipped.
                                EventBus.getDefault().post(new GuideSkipEvent(type));
                            }
                        });
                    }
                })).show();
    }


    /**
     * Step for the caller's guide type that highlights a CardView. It first plays jsonName once,
     * then shows a looping bottom-pointing gesture and a "Start mission" label. Tapping lin_start
     * after that removes the page and calls onNextClick.
     */
    public static void catchXGuideTaskRoute(final Activity activity, final int type, final CardView view, final String jsonName, GuideClickNextListener listener) {
        if (judgeComeGuide(type)) {
            return;
        }
        setOnClickNextListener(listener);
        NewbieGuide.with(activity).setLabel("guide1").setShowCounts(1).alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                .addHighLight(view)
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.view_guide_catchx_prepare).setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    // The callback's view parameter is named inflatedView because view already
                    // names the captured CardView parameter.
                    @Override
                    public void onLayoutInflated(View inflatedView, final Controller controller) {
                        setController(controller);

                        final LinearLayout lin_start = inflatedView.findViewById(R.id.lin_start);
                        final TextView tv_desc_start = inflatedView.findViewById(R.id.tv_desc_start);
                        // Hidden until the first animation finishes. It is shown again with its
                        // text only in onAnimationEnd.
                        tv_desc_start.setVisibility(View.GONE);
                        final LottieAnimationView lottieStart = inflatedView.findViewById(R.id.lottieStart);
                        final LottieAnimationView lottiePrepare = inflatedView.findViewById(R.id.lottie_prepare);
                        lottiePrepare.setAnimation(jsonName);
                        lottiePrepare.loop(false);
                        // Playback runs once, so the end callback below fires and switches the
                        // page to its start phase.
                        lottiePrepare.playAnimation();
                        lottiePrepare.setTag(1);
                        lottiePrepare.addAnimatorListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                                // 内置路线引导完成，启动手指向导
                                lottieStart.setAnimation("anim/gesture_click_bottom.json");
                                // The gesture loops, and nothing in this method pauses it. It
                                // stops only when the page is removed.
                                lottieStart.loop(true);
                                lottieStart.playAnimation();
                                lottieStart.setVisibility(View.VISIBLE);
                                tv_desc_start.setVisibility(View.VISIBLE);
                                tv_desc_start.setText("Start mission");

                                // 点击开始
                                lin_start.setOnClickListener(new View.OnClickListener() {
                                    // The click listener is attached only when the first animation
                                    // ends, so taps on lin_start before then do nothing through
                                    // this code.
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                        // Hidden after removal so the label does not stay visible
                                        // if the inflated view is shown again.
                                        tv_desc_start.setVisibility(View.GONE);

                                        // 回调
                                        getOnClickNextListener().onNextClick(controller);
                                    }
                                });
                            }
                        });

                        // 跳过
                        inflatedView.findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Posts this page's type, as catchXGuideTaskSetHome does.
                                EventBus.getDefault().post(new GuideSkipEvent(type));
                            }
                        });
                    }
                })).show();
    }

    /**
     * Type-specific counterpart of catchXGuideCalibration. It plays jsonName once on a transparent
     * page without a highlight, and the end of the animation removes the page and calls
     * onNextClick. Unlike calibration, it sets no image assets folder.
     */
    public static void catchXGuideTaskIng(Activity activity, final int type, final String jsonName, GuideClickNextListener listener) {
        if (judgeComeGuide(type)) {
            return;
        }
        setOnClickNextListener(listener);
        NewbieGuide.with(activity).setLabel("guide1").setShowCounts(1).alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                .setEverywhereCancelable(false).setBackgroundColor(activity.getResources().getColor(R.color.transparent))
                .setLayoutRes(R.layout.view_guide_catchx_prepare).setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, final Controller controller) {

                        setController(controller);

                        final LottieAnimationView lottie_prepare = view.findViewById(R.id.lottie_prepare);
                        lottie_prepare.setAnimation(jsonName);
                        lottie_prepare.loop(false);
                        lottie_prepare.playAnimation();
                        lottie_prepare.setTag(1);
                        lottie_prepare.addAnimatorListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Pause, then remove, then call back, in the same order as the
                                // calibration page.
                                lottie_prepare.pauseAnimation();
                                controller.remove();

                                // 回调
                                getOnClickNextListener().onNextClick(controller);
                            }
                        });

                        // 跳过
                        view.findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.getDefault().post(new GuideSkipEvent(type));
                            }
                        });
                    }
                })).show();
    }

    /**
     * Step for the caller's guide type that highlights a log button. The hand box is placed from
     * the top-right using fixed dimensions plus half the button's width.
     */
    public static void catchXGuideLogLook(Activity mContent, final int type, TextView btnLog, GuideClickNextListener listener) {
        if (judgeComeGuide(type)) {
            return;
        }
        setOnClickNextListener(listener);
        NewbieGuide.with(mContent).setLabel("guide1").setShowCounts(1).alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                .addHighLight(btnLog)
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.view_guide_catchx, btnLog.getId())
                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, final Controller controller) {
                        setController(controller);

                        final TextView guide_mission = view.findViewById(R.id.guide_mission);
                        final TextView tv_describe = view.findViewById(R.id.tv_describe);

                        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2) {
                            tv_describe.setText("View log");
                        } else {
                            tv_describe.setText("View log");
                        }
                        tv_describe.setTextColor(mContent.getResources().getColor(R.color.white));

                        final RelativeLayout rl_hand = view.findViewById(R.id.rl_hand);

                        // 初始化引导手
                        final LottieAnimationView lottieAnimationView = initView(view, "anim/gesture_click_left.json");

                        // 设置view的位置
                        btnLog.post(new Runnable() {
                            @Override
                            public void run() {
                                guide_mission.setVisibility(View.VISIBLE);
                                rl_hand.setVisibility(View.VISIBLE);
                                tv_describe.setVisibility(View.VISIBLE);

                                // 引导手
                                int leftMarginHand = mContent.getResources().getDimensionPixelOffset(R.dimen.dp17) + mContent.getResources().getDimensionPixelOffset(R.dimen.dp16) * 2;
                                int topMarginHand = LengthUtil.dp2px(mContent, 32);
                                RelativeLayout.LayoutParams layoutParamsHand =
                                        new RelativeLayout.LayoutParams(leftMarginHand, topMarginHand);
                                layoutParamsHand.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                layoutParamsHand.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                // Zero top margin keeps the box flush with the overlay top.
                                layoutParamsHand.topMargin = 0;
                                // The right margin is the box width plus half the button width.
                                // With the example above and an 80 px button it is 98 + 40 = 138
                                // px.
                                layoutParamsHand.rightMargin = mContent.getResources().getDimensionPixelOffset(R.dimen.dp17) +
                                        mContent.getResources().getDimensionPixelOffset(R.dimen.dp16) * 2 + btnLog.getWidth() / 2;
                                guide_mission.setLayoutParams(layoutParamsHand);
                                initParamsGuideHand(guide_mission, rl_hand, -leftMarginHand, -topMarginHand, 3);

                                // 引导手LOTTIE
                                initParamsGuidelottie(lottieAnimationView, 0);

                                // 引导描述
                                initParamsGuideDesc(mContent, tv_describe, lottieAnimationView, 3);
                            }
                        });

                        // 引导手 点击
                        guide_mission.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                controller.remove();
                                lottieAnimationView.pauseAnimation();

                                // 回调
                                getOnClickNextListener().onNextClick(controller);
                            }
                        });

                        // 跳过
                        view.findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.getDefault().post(new GuideSkipEvent(type));
                            }
                        });
                    }
                })).show();
    }

    /**
     * Closing page for guide types 2 to 4. It shows a completion message and sets no listener, so
     * it never calls onNextClick or onSkipClick.
     */
    public static void catchXGuideFinish(Activity activity, final int type) {
        if (judgeComeGuide(type)) {
            return;
        }

        // The type is saved as done and isGuide is cleared before the page is shown. Completion
        // therefore does not depend on the user tapping tvFinish, and the next judgeComeGuide call
        // checks saved flags again.
        setGuideFlag(type, 2);
        NewbieGuide.with(activity).setLabel("guide1").setShowCounts(1).alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.view_guide_finish).setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, final Controller controller) {
                        setController(controller);

                        final TextView tvDesc = view.findViewById(R.id.tv_desc);
                        final MyTextView tvFinish = view.findViewById(R.id.tv_finish);

                        // Only types 2, 3 and 4 get a message. Any other type leaves tv_desc with
                        // whatever text the layout provides.
                        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2) {
                            if (type == 2) {
                                tvDesc.setText("Boat Bait and Rig Dropping Guide completed, let's practice!");
                            } else if (type == 3) {
                                tvDesc.setText("Boat Fixed Point Scan Guide completed, let's practice!");
                            } else if (type == 4) {
                                tvDesc.setText("Boat Zone Scan Guide completed, let's practice!");
                            }

                        } else {
                            if (type == 2) {
                                tvDesc.setText("Boat Bait and Rig Dropping Guide completed, let's practice!");
                            } else if (type == 3) {
                                tvDesc.setText("Boat Fixed Point Scan Guide completed, let's practice!");
                            } else if (type == 4) {
                                tvDesc.setText("Boat Zone Scan Guide Guide completed, let's practice!");
                            }
                        }

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only takes the page down. No callback follows, so the sequence
                                // ends here.
                                controller.remove();
                            }
                        });
                    }
                })).show();
    }

    /**
     * 跳过引导页
     */
    public static void catchXGuideSkip(int guideType) {
        // Saves the type as 2 and clears isGuide, so a later show method for this type returns
        // early.
        setGuideFlag(guideType, 2);

        // Removes the page inflated most recently, whichever guide it belongs to, because that is
        // the one mController holds.
        getController().remove();
    }


    /**
     * 初始化手在TEXTVIEW的位置
     */
    private static void initParamsGuideHand(TextView view, RelativeLayout hand, int leftMargin, int topMargin, int type) {
        // The container starts as MATCH_PARENT and is then bounded by rules relative to the box.
        // The negative margins passed by the callers make it overlap the box instead of sitting
        // beside it.
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Type 0 sets rules but no margins. A type outside 0 to 3 adds no rules, so the container
        // keeps MATCH_PARENT with no placement rules.
        if (type == 0) {
            layoutParams.addRule(RelativeLayout.ABOVE, view.getId());
            layoutParams.addRule(RelativeLayout.RIGHT_OF, view.getId());
        } else if (type == 1) {
            layoutParams.addRule(RelativeLayout.BELOW, view.getId());
            layoutParams.addRule(RelativeLayout.RIGHT_OF, view.getId());
            // Types 1 and 3 apply the vertical offset as a top margin because the container hangs
            // below the box. Type 2 puts the same value in bottomMargin because it sits above.
            layoutParams.topMargin = topMargin;
            layoutParams.leftMargin = leftMargin;
        } else if (type == 2) {
            layoutParams.addRule(RelativeLayout.ABOVE, view.getId());
            layoutParams.addRule(RelativeLayout.LEFT_OF, view.getId());
            layoutParams.bottomMargin = topMargin;
            // The parameter named leftMargin becomes a right margin for types 2 and 3, where the
            // container lies to the left of the box.
            layoutParams.rightMargin = leftMargin;
        } else if (type == 3) {
            layoutParams.addRule(RelativeLayout.BELOW, view.getId());
            layoutParams.addRule(RelativeLayout.LEFT_OF, view.getId());
            layoutParams.topMargin = topMargin;
            layoutParams.rightMargin = leftMargin;
        }
        hand.setLayoutParams(layoutParams);
    }

    /**
     * 初始化Lottie
     */
    private static void initParamsGuidelottie(LottieAnimationView view, int type) {
        // Places the animation in a corner of its parent: 0 is top-right, 1 bottom-right, 2
        // top-left and 3 bottom-left. Any other value leaves it with no placement rules.
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (type == 0) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else if (type == 1) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else if (type == 2) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else if (type == 3) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * 初始化描述
     */
    private static void initParamsGuideDesc(Activity mActivity, TextView view, LottieAnimationView lottie, int type) {
        // Places the description bubble next to the animation and gives it a matching background.
        // 0 puts it above and right, 1 below and right, 2 above and left, and 3 below and left,
        // using four different drawables.
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (type == 0) {
            layoutParams.addRule(RelativeLayout.ABOVE, lottie.getId());
            layoutParams.addRule(RelativeLayout.RIGHT_OF, lottie.getId());
            view.setBackground(mActivity.getDrawable(R.drawable.tips_green_bottom_left));
        } else if (type == 1) {
            layoutParams.addRule(RelativeLayout.BELOW, lottie.getId());
            layoutParams.addRule(RelativeLayout.RIGHT_OF, lottie.getId());
            view.setBackground(mActivity.getDrawable(R.drawable.tips_green_top_left));
        } else if (type == 2) {
            layoutParams.addRule(RelativeLayout.ABOVE, lottie.getId());
            layoutParams.addRule(RelativeLayout.LEFT_OF, lottie.getId());
            view.setBackground(mActivity.getDrawable(R.drawable.tips_green_bottom_right));
        } else if (type == 3) {
            layoutParams.addRule(RelativeLayout.BELOW, lottie.getId());
            layoutParams.addRule(RelativeLayout.LEFT_OF, lottie.getId());
            view.setBackground(mActivity.getDrawable(R.drawable.tips_green_top_right));
        }
        // For a type outside 0 to 3 the bubble gets WRAP_CONTENT with no rules and keeps its
        // current background.
        view.setLayoutParams(layoutParams);
    }

    /**
     * 是否已经进行过引导页
     */
    private static boolean judgeComeGuide(int guideType) {
        // While a guide sequence is running, the answer is always "show", without reading the
        // saved flag.
        if (isGuide) {
            return false;
        }
        // A saved 2 means completed. Any other value, including the 0 that getGuideFlag returns
        // for an unknown type, lets the guide start.
        if (getGuideFlag(guideType) == 2) {
            return true;
        }
        // Marks that a sequence has started. It stays true until setGuideFlag runs.
        isGuide = true;
        return false;
    }


    /**
     * 获取引导页标识
     */
    public static int getGuideFlag(int guideType) {

        // Twelve keys are used: four guide types, each under three key families chosen by
        // WORKFLAG_2. WORK_CATCHX_2 uses the suffix _2, WORK_CATCHX_4 uses the plain names, and
        // any other flag uses the catchxProGuide prefix. Each work flag therefore keeps its own
        // completion state.
        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2) {
            if (guideType == 1) {
                return SpUtil.getInstance().getInteger("catchxGuide_setting_2");
            } else if (guideType == 2) {
                return SpUtil.getInstance().getInteger("catchxGuide_cast_2");
            } else if (guideType == 3) {
                return SpUtil.getInstance().getInteger("catchxGuide_mulp_2");
            } else if (guideType == 4) {
                return SpUtil.getInstance().getInteger("catchxGuide_region_2");
            }
        } else if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4) {
            if (guideType == 1) {
                return SpUtil.getInstance().getInteger("catchxGuide_setting");
            } else if (guideType == 2) {
                return SpUtil.getInstance().getInteger("catchxGuide_cast");
            } else if (guideType == 3) {
                return SpUtil.getInstance().getInteger("catchxGuide_mulp");
            } else if (guideType == 4) {
                return SpUtil.getInstance().getInteger("catchxGuide_region");
            }
        } else {
            if (guideType == 1) {
                return SpUtil.getInstance().getInteger("catchxProGuide_setting");
            } else if (guideType == 2) {
                return SpUtil.getInstance().getInteger("catchxProGuide_cast");
            } else if (guideType == 3) {
                return SpUtil.getInstance().getInteger("catchxProGuide_mulp");
            } else if (guideType == 4) {
                return SpUtil.getInstance().getInteger("catchxProGuide_region");
            }
        }
        // Reached only for a guide type other than 1 to 4, which can never read as 2 and so never
        // counts as completed.
        return 0;
    }

    /**
     * 设置引导页标识
     */
    public static void setGuideFlag(int guideType, int flag) {
        // Cleared before the key is chosen, so even a guide type with no matching key ends the
        // running-sequence state.
        isGuide = false;
        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2) {
            if (guideType == 1) {
                SpUtil.getInstance().saveInt("catchxGuide_setting_2", flag);
            } else if (guideType == 2) {
                SpUtil.getInstance().saveInt("catchxGuide_cast_2", flag);
            } else if (guideType == 3) {
                SpUtil.getInstance().saveInt("catchxGuide_mulp_2", flag);
            } else if (guideType == 4) {
                SpUtil.getInstance().saveInt("catchxGuide_region_2", flag);
            }
        } else if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4) {
            if (guideType == 1) {
                SpUtil.getInstance().saveInt("catchxGuide_setting", flag);
            } else if (guideType == 2) {
                SpUtil.getInstance().saveInt("catchxGuide_cast", flag);
            } else if (guideType == 3) {
                SpUtil.getInstance().saveInt("catchxGuide_mulp", flag);
            } else if (guideType == 4) {
                SpUtil.getInstance().saveInt("catchxGuide_region", flag);
            }
        } else {
            if (guideType == 1) {
                SpUtil.getInstance().saveInt("catchxProGuide_setting", flag);
            } else if (guideType == 2) {
                SpUtil.getInstance().saveInt("catchxProGuide_cast", flag);
            } else if (guideType == 3) {
                SpUtil.getInstance().saveInt("catchxProGuide_mulp", flag);
            } else if (guideType == 4) {
                SpUtil.getInstance().saveInt("catchxProGuide_region", flag);
            }
        }
    }

    /**
     * Loads a gesture animation into the inflated lottieAnimation view and starts it. The callers
     * later position it with initParamsGuidelottie and pause it in their click handlers.
     */
    private static LottieAnimationView initView(View view, final String jsonName) {
        final LottieAnimationView lottieView = (LottieAnimationView) view.findViewById(R.id.lottieAnimation);
        lottieView.setAnimation(jsonName);
        // Set to loop, so it keeps playing until a click handler pauses it or the page is removed.
        lottieView.loop(true);
        lottieView.playAnimation();
        return lottieView;
    }
}
