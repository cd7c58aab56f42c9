/*
 * Shows one-page tutorial overlays on an Activity through the NewbieGuide library, most of them
 * highlighting a view with a tap target, a looping Lottie hand animation and a text bubble placed
 * over it. Every guide method first calls judgeComeGuide, which reads the persisted "MobulaGuide"
 * integer, and shows nothing when it equals 2. Most methods store their listener in one static
 * field. The overlay's handlers read that field when the page ends and report onNextClick or
 * onSkipClick, so callers chain steps from those callbacks. Three private helpers place the hand,
 * animation and bubble by an orientation code from 0 to 3.
 */
package com.dranerio.telrolio.module.drone.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.SpUtil;

/**
 * Holds no instance state: every member is static, so all guide pages shown in the process share
 * the one listener field.
 */
public class GuideMobula {

    /**
     * Every guide method except MobulaGuideFinish overwrites this just before it shows a page.
     * Handlers call it without a null check, so a page that ends while this is null throws
     * NullPointerException. A page still open when another guide method runs reports to the newer
     * listener.
     */
    private static GuideClickNextListener onClickNextListener;

    /**
     * Each page's handlers call this at the moment of the tap or animation end, so they get
     * whatever listener is stored then, not the one passed when the page was built.
     */
    public static GuideClickNextListener getOnClickNextListener() {
        return onClickNextListener;
    }

    /**
     * Public so a caller can change who receives a page that is already showing; the guide methods
     * call it themselves before each show.
     */
    public static void setOnClickNextListener(GuideClickNextListener onClickNextListener) {
        GuideMobula.onClickNextListener = onClickNextListener;
    }

    /**
     * Highlights targetBtn and draws a tap target with a looping hand animation over it. A tap on
     * the tap target removes the page and calls onNextClick. The tap target's width comes from
     * R.dimen.dp17 and its height from 32 passed through LengthUtil.dp2px, not from targetBtn's
     * measured size. It
     * is pinned to the overlay's top-right corner.
     */
    public static void MobulaGuideSetting(Activity mContent, Button targetBtn, final GuideClickNextListener listener) {
        // Returns without storing the listener or showing anything when the persisted flag is 2;
        // the same gate opens every guide method below.
        if (!GuideMobula.judgeComeGuide()) {
            // Stored before show because the click handler reads the static field when tapped, not
            // the listener parameter.
            GuideMobula.setOnClickNextListener(listener);
            // Label, one allowed showing and alwaysShow(true) are identical across the "Mobula0"
            // pages; with alwaysShow set, the library's own shown-count record does not block a
            // repeat, so the flag check decides. setEverywhereCancelable(false) keeps taps outside
            // the overlay's clickable views from dismissing it, so the page ends only through the
            // handlers below.
            NewbieGuide.with(mContent)
                    .setLabel("Mobula0")
                    .setShowCounts(1)
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(targetBtn)
                            .setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.view_guide_mobula, targetBtn.getId())
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                // Runs when the library inflates the guide layout; view is the
                                // inflated overlay, so every lookup below searches the guide
                                // layout, not the Activity.
                                @Override
                                public void onLayoutInflated(final View view, final Controller controller) {
                                    final TextView guide_mission = view.findViewById(R.id.guide_mission);
                                    TextView tv_describe = view.findViewById(R.id.tv_describe);
                                    tv_describe.setText("Settings");
                                    tv_describe.setTextColor(mContent.getResources().getColor(R.color.white));
                                    final RelativeLayout rl_hand = view.findViewById(R.id.rl_hand);
                                    // The hand animation starts looping here, before the posted
                                    // task below has positioned it.
                                    final LottieAnimationView lottieAnimationView = initView(view, "anim/gesture_click_left.json");
                                    // Posting defers the visibility and placement work until after
                                    // inflation returns; the three views are shown and positioned
                                    // together in that one task.
                                    targetBtn.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            guide_mission.setVisibility(View.VISIBLE);
                                            rl_hand.setVisibility(View.VISIBLE);
                                            tv_describe.setVisibility(View.VISIBLE);
                                            int width = mContent.getResources().getDimensionPixelSize(R.dimen.dp17);
                                            int height = LengthUtil.dp2px(mContent, 32);
                                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                            guide_mission.setLayoutParams(params);
                                            // Orientation 3 puts the hand container below and left
                                            // of the tap target, and the negative margins pull it
                                            // back onto the target. With a 40 by 64 px target,
                                            // topMargin -64 moves the container's top edge up to
                                            // the target's top, and rightMargin -40 moves its
                                            // right edge to the target's right edge.
                                            initParamsGuideHand(guide_mission, rl_hand, -width, -height, 3);
                                            // Code 0 pins the animation to the top-right of its
                                            // parent, the container corner that touches the tap
                                            // target under hand orientation 3.
                                            initParamsGuidelottie(lottieAnimationView, 0);
                                            // Code 3 hangs the bubble below and left of the
                                            // animation, extending away from the tap target in the
                                            // same direction as the hand container.
                                            initParamsGuideDesc(mContent, tv_describe, lottieAnimationView, 3);

                                        }
                                    });

                                    // The handler is registered at inflation, outside the posted
                                    // task, so it is set before the target is positioned.
                                    guide_mission.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Removing the overlay, then pausing the looping
                                            // animation, then calling the listener means any page
                                            // the listener opens comes after this overlay is gone.
                                            controller.remove();
                                            lottieAnimationView.pauseAnimation();
                                            // Fetched at tap time: if another guide method ran
                                            // since this page opened, the newer listener receives
                                            // this page's controller.
                                            GuideMobula.getOnClickNextListener().onNextClick(controller);
                                        }
                                    });
                                }
                            }))
                    .show();
        }
    }

    /**
     * Follows the same flow as MobulaGuideSetting, but the tap target takes targetSwitch's
     * measured size and sits top-right with the caller's top margin, in pixels. A skip label
     * offers a second exit through onSkipClick.
     */
    public static void MobulaGuideSettingLearnerMode(Activity mContent, Switch targetSwitch, final int top, final GuideClickNextListener listener) {
        if (!GuideMobula.judgeComeGuide()) {
            GuideMobula.setOnClickNextListener(listener);
            NewbieGuide.with(mContent)
                    .setLabel("Mobula0")
                    .setShowCounts(1)
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(targetSwitch)
                            .setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.view_guide_mobula, targetSwitch.getId())
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                @Override
                                public void onLayoutInflated(final View view, final Controller controller) {
                                    final TextView guide_mission = view.findViewById(R.id.guide_mission);
                                    TextView tv_describe = view.findViewById(R.id.tv_describe);
                                    TextView tv_skip = view.findViewById(R.id.tv_skip);
                                    // Shown at inflation, while the other overlay views wait for
                                    // the posted task.
                                    tv_skip.setVisibility(View.VISIBLE);
                                    tv_describe.setText("switch on/off learner mode");
                                    tv_describe.setTextColor(mContent.getResources().getColor(R.color.white));
                                    final RelativeLayout rl_hand = view.findViewById(R.id.rl_hand);
                                    final LottieAnimationView lottieAnimationView = initView(view, "anim/gesture_click_left.json");
                                    targetSwitch.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            guide_mission.setVisibility(View.VISIBLE);
                                            rl_hand.setVisibility(View.VISIBLE);
                                            tv_describe.setVisibility(View.VISIBLE);
                                            // Read in the posted task; if the switch has not been
                                            // laid out yet both are 0, giving a zero-size tap
                                            // target and zero hand offsets.
                                            int width = targetSwitch.getWidth();
                                            int height = targetSwitch.getHeight();
                                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                            params.topMargin = top;
                                            // The right inset is the sum of two conversions, 16
                                            // and 8 dp, keeping the target that far from the
                                            // overlay's right edge.
                                            params.rightMargin = LengthUtil.dp2px(mContent, 16) + LengthUtil.dp2px(mContent, 8);
                                            guide_mission.setLayoutParams(params);
                                            // The upward offset is one and a half heights. With
                                            // height 40 the margin is -40 - 20 = -60, so the
                                            // container starts 20 px above the target's top.
                                            // height / 2 truncates, so height 41 gives -41 - 20 =
                                            // -61.
                                            initParamsGuideHand(guide_mission, rl_hand, -width, -height - height / 2, 3);
                                            initParamsGuidelottie(lottieAnimationView, 0);
                                            initParamsGuideDesc(mContent, tv_describe, lottieAnimationView, 3);

                                        }
                                    });

                                    guide_mission.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            controller.remove();
                                            lottieAnimationView.pauseAnimation();
                                            GuideMobula.getOnClickNextListener().onNextClick(controller);
                                        }
                                    });
                                    // Same teardown as the tap target, but it reports onSkipClick,
                                    // so the listener can tell which exit was used.
                                    tv_skip.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            controller.remove();
                                            lottieAnimationView.pauseAnimation();
                                            GuideMobula.getOnClickNextListener().onSkipClick(controller);
                                        }
                                    });
                                }
                            }))
                    .show();
        }
    }

    /**
     * Bottom-right variant: the tap target matches targetOther's measured size and sits on the
     * overlay's bottom-right with a 16 dp right inset. It uses the downward-gesture animation,
     * with the hand above and left of the target.
     */
    public static void MobulaGuideSettingOther(Activity mContent, ImageView targetOther, final GuideClickNextListener listener) {
        if (!GuideMobula.judgeComeGuide()) {
            GuideMobula.setOnClickNextListener(listener);
            NewbieGuide.with(mContent)
                    .setLabel("Mobula0")
                    .setShowCounts(1)
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(targetOther)
                            .setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.view_guide_mobula, targetOther.getId())
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                @Override
                                public void onLayoutInflated(final View view, final Controller controller) {
                                    final TextView guide_mission = view.findViewById(R.id.guide_mission);
                                    TextView tv_describe = view.findViewById(R.id.tv_describe);
                                    tv_describe.setText("Other settings");
                                    tv_describe.setTextColor(mContent.getResources().getColor(R.color.white));
                                    final RelativeLayout rl_hand = view.findViewById(R.id.rl_hand);
                                    final LottieAnimationView lottieAnimationView = initView(view, "anim/gesture_click_bottom.json");
                                    targetOther.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // As on the other pages, visibility waits for this
                                            // task so the views appear together with their
                                            // placement.
                                            guide_mission.setVisibility(View.VISIBLE);
                                            rl_hand.setVisibility(View.VISIBLE);
                                            tv_describe.setVisibility(View.VISIBLE);
                                            int width = targetOther.getWidth();
                                            int height = targetOther.getHeight();
                                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                            params.rightMargin = LengthUtil.dp2px(mContent, 16);
                                            params.bottomMargin = 0;
                                            guide_mission.setLayoutParams(params);
                                            // Orientation 2 sets the container above and left of
                                            // the target and uses these values as its bottom and
                                            // right margins. Integer math truncates toward zero:
                                            // width 90 gives -180 / 3 = -60, width 100 gives -200
                                            // / 3 = -66. The container therefore overlaps
                                            // two-thirds of the target from its top-left.
                                            initParamsGuideHand(guide_mission, rl_hand, -width * 2 / 3, -height * 2 / 3, 2);
                                            // Code 1 pins the animation bottom-right in its
                                            // parent, the corner next to the target when the
                                            // container is above and left of it.
                                            initParamsGuidelottie(lottieAnimationView, 1);
                                            // Code 2 places the bubble above and left of the
                                            // animation.
                                            initParamsGuideDesc(mContent, tv_describe, lottieAnimationView, 2);

                                        }
                                    });

                                    guide_mission.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            controller.remove();
                                            lottieAnimationView.pauseAnimation();
                                            GuideMobula.getOnClickNextListener().onNextClick(controller);
                                        }
                                    });
                                }
                            }))
                    .show();
        }
    }

    /**
     * Top-right variant with fixed insets: 16 plus 10 dp from the right and 48 plus 26 dp from the
     * top, sized to targetOther. It offers both the tap target, which reports onNextClick, and a
     * "Got it" label, which reports onSkipClick.
     */
    public static void MobulaGuideSettingCompass(Activity mContent, TextView targetOther, final GuideClickNextListener listener) {
        if (!GuideMobula.judgeComeGuide()) {
            GuideMobula.setOnClickNextListener(listener);
            NewbieGuide.with(mContent)
                    .setLabel("Mobula0")
                    .setShowCounts(1)
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(targetOther)
                            .setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.view_guide_mobula, targetOther.getId())
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                @Override
                                public void onLayoutInflated(final View view, final Controller controller) {
                                    final MyTextView tv_skip = view.findViewById(R.id.tv_skip);
                                    tv_skip.setText("Got it");
                                    final TextView guide_mission = view.findViewById(R.id.guide_mission);
                                    TextView tv_describe = view.findViewById(R.id.tv_describe);
                                    tv_describe.setText("Please calibrate before the first sailing.");
                                    tv_describe.setTextColor(mContent.getResources().getColor(R.color.white));
                                    final RelativeLayout rl_hand = view.findViewById(R.id.rl_hand);
                                    final LottieAnimationView lottieAnimationView = initView(view, "anim/gesture_click_left.json");
                                    targetOther.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            guide_mission.setVisibility(View.VISIBLE);
                                            rl_hand.setVisibility(View.VISIBLE);
                                            tv_describe.setVisibility(View.VISIBLE);
                                            // Unlike the learner-mode page, the skip label only
                                            // appears together with the other views in the posted
                                            // task.
                                            tv_skip.setVisibility(View.VISIBLE);
                                            int width = targetOther.getWidth();
                                            int height = targetOther.getHeight();
                                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                            params.rightMargin = LengthUtil.dp2px(mContent, 16) + LengthUtil.dp2px(mContent, 10);
                                            params.topMargin = LengthUtil.dp2px(mContent, 48) + LengthUtil.dp2px(mContent, 26);
                                            guide_mission.setLayoutParams(params);
                                            // Half-width offset: width 120 gives rightMargin -60,
                                            // so the container's right edge stops at the target's
                                            // horizontal centre, and its top edge sits at the
                                            // target's top.
                                            initParamsGuideHand(guide_mission, rl_hand, -width / 2, -height, 3);
                                            initParamsGuidelottie(lottieAnimationView, 0);
                                            initParamsGuideDesc(mContent, tv_describe, lottieAnimationView, 3);
                                        }
                                    });
                                    guide_mission.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            controller.remove();
                                            lottieAnimationView.pauseAnimation();
                                            GuideMobula.getOnClickNextListener().onNextClick(controller);
                                        }
                                    });
                                    tv_skip.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            controller.remove();
                                            lottieAnimationView.pauseAnimation();
                                            GuideMobula.getOnClickNextListener().onSkipClick(controller);
                                        }
                                    });
                                }
                            }))
                    .show();
        }
    }

    /**
     * Plays a one-shot animation on a transparent overlay with no highlight, and advances on its
     * own. When the animation ends, the page is removed and onNextClick fires without any tap.
     * jsonName is the Lottie asset path.
     */
    public static void mobulaGuideCalibration(Activity activity, final String jsonName, final GuideClickNextListener listener) {
        if (!GuideMobula.judgeComeGuide()) {
            GuideMobula.setOnClickNextListener(listener);
            // Uses label "guide1" rather than "Mobula0"; with alwaysShow(true) the label does not
            // stop it from showing.
            NewbieGuide.with(activity)
                    .setLabel("guide1")
                    .setShowCounts(1)
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance()
                            .setEverywhereCancelable(false)
                            .setBackgroundColor(activity.getResources().getColor(R.color.transparent))
                            .setLayoutRes(R.layout.view_guide_catchx_prepare)
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                @Override
                                public void onLayoutInflated(View view, final Controller controller) {
                                    final LottieAnimationView lottie_prepare = view.findViewById(R.id.lottie_prepare);
                                    lottie_prepare.setAnimation(jsonName);
                                    // Lottie resolves the animation's image assets relative to
                                    // this assets folder.
                                    lottie_prepare.setImageAssetsFolder("images/");
                                    // Looping is off, so the animation reaches its end once and
                                    // the end listener fires. With looping on, it would never end
                                    // by itself.
                                    lottie_prepare.loop(false);
                                    lottie_prepare.playAnimation();
                                    // Attached after playAnimation, which is still in time,
                                    // because the end is reported only after the animation has
                                    // run.
                                    lottie_prepare.addAnimatorListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            // Stops the animation and removes the overlay before
                                            // notifying, the same order as the tap handlers.
                                            lottie_prepare.pauseAnimation();
                                            controller.remove();
                                            GuideMobula.getOnClickNextListener().onNextClick(controller);
                                        }
                                    });
                                }
                            }))
                    .show();
        }
    }

    /**
     * The tap target matches targetBack's measured size and is pinned top-left with a 140 dp left
     * inset. The hand and bubble sit below and right of it, with the rightward gesture.
     */
    public static void MobulaGuideSettingBack(Activity mContent, TextView targetBack, final GuideClickNextListener listener) {
        if (!GuideMobula.judgeComeGuide()) {
            GuideMobula.setOnClickNextListener(listener);
            NewbieGuide.with(mContent)
                    .setLabel("Mobula0")
                    .setShowCounts(1)
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(targetBack)
                            .setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.view_guide_mobula, targetBack.getId())
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                @Override
                                public void onLayoutInflated(final View view, final Controller controller) {
                                    final TextView guide_mission = view.findViewById(R.id.guide_mission);
                                    TextView tv_describe = view.findViewById(R.id.tv_describe);
                                    tv_describe.setText("Back to homepage");
                                    tv_describe.setTextColor(mContent.getResources().getColor(R.color.white));
                                    final RelativeLayout rl_hand = view.findViewById(R.id.rl_hand);
                                    final LottieAnimationView lottieAnimationView = initView(view, "anim/gesture_click_right.json");
                                    targetBack.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            guide_mission.setVisibility(View.VISIBLE);
                                            rl_hand.setVisibility(View.VISIBLE);
                                            tv_describe.setVisibility(View.VISIBLE);

                                            int width = targetBack.getWidth();
                                            int height = targetBack.getHeight();
                                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                                            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                            params.leftMargin = LengthUtil.dp2px(mContent, 140);
                                            params.bottomMargin = 0;
                                            guide_mission.setLayoutParams(params);
                                            // Orientation 1 puts the container below and right of
                                            // the target; -width and -height pull its top-left
                                            // corner back to the target's top-left. Width 100 and
                                            // height 40 give leftMargin -100 and topMargin -40.
                                            initParamsGuideHand(guide_mission, rl_hand, -width, -height, 1);
                                            // Code 2 pins the animation top-left, the corner
                                            // touching the target when the container is below and
                                            // right of it.
                                            initParamsGuidelottie(lottieAnimationView, 2);
                                            // Code 1 hangs the bubble below and right of the
                                            // animation.
                                            initParamsGuideDesc(mContent, tv_describe, lottieAnimationView, 1);
                                        }
                                    });

                                    guide_mission.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            controller.remove();
                                            lottieAnimationView.pauseAnimation();
                                            GuideMobula.getOnClickNextListener().onNextClick(controller);
                                        }
                                    });
                                }
                            }))
                    .show();
        }
    }

    /**
     * Top-left placement driven by the caller: left is used directly as the left margin, and top
     * is added to targetBtn.getTop(). Both are pixel values.
     */
    public static void MobulaGuideTaskOne(Activity mContent, Button targetBtn, final int top, final int left, final GuideClickNextListener listener) {
        if (!GuideMobula.judgeComeGuide()) {
            GuideMobula.setOnClickNextListener(listener);
            NewbieGuide.with(mContent)
                    .setLabel("Mobula0")
                    .setShowCounts(1)
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(targetBtn)
                            .setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.view_guide_mobula, targetBtn.getId())
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                @Override
                                public void onLayoutInflated(final View view, final Controller controller) {
                                    final TextView guide_mission = view.findViewById(R.id.guide_mission);
                                    TextView tv_describe = view.findViewById(R.id.tv_describe);
                                    tv_describe.setText("Mission Selection");
                                    tv_describe.setTextColor(mContent.getResources().getColor(R.color.white));
                                    final RelativeLayout rl_hand = view.findViewById(R.id.rl_hand);
                                    final LottieAnimationView lottieAnimationView = initView(view, "anim/gesture_click_right.json");

                                    targetBtn.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            guide_mission.setVisibility(View.VISIBLE);
                                            rl_hand.setVisibility(View.VISIBLE);
                                            tv_describe.setVisibility(View.VISIBLE);

                                            int width = targetBtn.getWidth();
                                            int height = targetBtn.getHeight();
                                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                                            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                            Log.i("qweqwe：", "ddas:" + targetBtn.getTop());
                                            // getTop is relative to targetBtn's own parent, so top
                                            // must supply that parent's offset within the overlay.
                                            // For example, top 200 and getTop 30 give a 230 px
                                            // margin.
                                            params.topMargin = top + targetBtn.getTop();
                                            params.leftMargin = left;
                                            guide_mission.setLayoutParams(params);
                                            // Half-size offsets put the container's top-left at
                                            // the target's centre: an 80 by 40 target gives
                                            // leftMargin -40 and topMargin -20.
                                            initParamsGuideHand(guide_mission, rl_hand, -width / 2, -height / 2, 1);
                                            initParamsGuidelottie(lottieAnimationView, 2);
                                            initParamsGuideDesc(mContent, tv_describe, lottieAnimationView, 1);

                                        }
                                    });


                                    guide_mission.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            controller.remove();
                                            lottieAnimationView.pauseAnimation();
                                            GuideMobula.getOnClickNextListener().onNextClick(controller);
                                        }
                                    });
                                }
                            }))
                    .show();
        }
    }

    /**
     * Centres the tap target in the overlay instead of following targetTextView's position; the
     * target's measured size is only used for the hand offsets.
     */
    public static void MobulaGuideTaskTwo(Activity mContent, TextView targetTextView, final GuideClickNextListener listener) {
        if (!GuideMobula.judgeComeGuide()) {
            GuideMobula.setOnClickNextListener(listener);
            NewbieGuide.with(mContent)
                    .setLabel("Mobula0")
                    .setShowCounts(1)
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(targetTextView)
                            .setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.view_guide_mobula, targetTextView.getId())
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                @Override
                                public void onLayoutInflated(final View view, final Controller controller) {
                                    final TextView guide_mission = view.findViewById(R.id.guide_mission);
                                    TextView tv_describe = view.findViewById(R.id.tv_describe);
                                    tv_describe.setText("Tap to start a line casting mission.");
                                    tv_describe.setTextColor(mContent.getResources().getColor(R.color.white));
                                    final RelativeLayout rl_hand = view.findViewById(R.id.rl_hand);
                                    final LottieAnimationView lottieAnimationView = initView(view, "anim/gesture_click_right.json");

                                    targetTextView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            guide_mission.setVisibility(View.VISIBLE);
                                            rl_hand.setVisibility(View.VISIBLE);
                                            tv_describe.setVisibility(View.VISIBLE);

                                            int width = targetTextView.getWidth();
                                            int height = targetTextView.getHeight();
                                            // Reuses the params inflated from XML, so width and
                                            // height stay as the layout declares them. The cast
                                            // requires guide_mission's parent to be a
                                            // RelativeLayout.
                                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) guide_mission.getLayoutParams();
                                            // -1 is the value of RelativeLayout.TRUE, so this
                                            // switches the centring rule on.
                                            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                                            guide_mission.setLayoutParams(params);
                                            initParamsGuideHand(guide_mission, rl_hand, -width / 2, -height / 2, 1);
                                            initParamsGuidelottie(lottieAnimationView, 2);
                                            initParamsGuideDesc(mContent, tv_describe, lottieAnimationView, 1);

                                        }
                                    });


                                    // Registered at inflation, outside the posted task, so the
                                    // target takes taps before it is centred.
                                    guide_mission.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            controller.remove();
                                            lottieAnimationView.pauseAnimation();
                                            GuideMobula.getOnClickNextListener().onNextClick(controller);
                                        }
                                    });
                                }
                            }))
                    .show();
        }
    }

    /**
     * Map hint with no highlighted view and no posted task: nothing depends on a measured size, so
     * everything is positioned during inflation.
     */
    public static void MobulaGuideTaskThree(final Activity mContent, final GuideClickNextListener listener) {
        if (!GuideMobula.judgeComeGuide()) {
            GuideMobula.setOnClickNextListener(listener);
            NewbieGuide.with(mContent)
                    .setLabel("Mobula0")
                    .setShowCounts(1)
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance()
                            .setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.view_guide_mobula)
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                @Override
                                public void onLayoutInflated(final View view, final Controller controller) {
                                    final MyTextView tv_skip = view.findViewById(R.id.tv_skip);
                                    tv_skip.setText("Got it");
                                    final TextView guide_mission = view.findViewById(R.id.guide_mission);
                                    TextView tv_describe = view.findViewById(R.id.tv_describe);
                                    tv_describe.setText("Zoom in the map and drag to a proper positon.");
                                    tv_describe.setTextColor(mContent.getResources().getColor(R.color.white));
                                    final RelativeLayout rl_hand = view.findViewById(R.id.rl_hand);
                                    final LottieAnimationView lottieAnimationView = initView(view, "anim/gesture_click_map.json");
                                    // Made visible at once, since no measurement is awaited.
                                    tv_skip.setVisibility(View.VISIBLE);
                                    guide_mission.setVisibility(View.VISIBLE);
                                    rl_hand.setVisibility(View.VISIBLE);
                                    tv_describe.setVisibility(View.VISIBLE);

                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) guide_mission.getLayoutParams();
                                    // Same centring as the previous page, keeping the XML width
                                    // and height.
                                    params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                                    guide_mission.setLayoutParams(params);
                                    // Zero offsets under orientation 1 start the container exactly
                                    // at the tap target's bottom-right corner, with no overlap.
                                    initParamsGuideHand(guide_mission, rl_hand, 0, 0, 1);
                                    initParamsGuidelottie(lottieAnimationView, 2);
                                    initParamsGuideDesc(mContent, tv_describe, lottieAnimationView, 1);


                                    // Only the "Got it" label gets a handler on this page, so it
                                    // is the one way out and it reports onSkipClick.
                                    tv_skip.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            controller.remove();
                                            lottieAnimationView.pauseAnimation();
                                            GuideMobula.getOnClickNextListener().onSkipClick(controller);
                                        }
                                    });
                                }
                            }))
                    .show();
        }
    }


    /**
     * Places the tap target by fixed dp offsets plus the card's height, not by the button's own
     * position. The task is posted through cardView, so the sizes of both cardView and targetBtn
     * are read after inflation.
     */
    public static void MobulaGuideTaskFour(Activity mContent, Button targetBtn, CardView cardView, final GuideClickNextListener listener) {
        if (!GuideMobula.judgeComeGuide()) {
            GuideMobula.setOnClickNextListener(listener);
            NewbieGuide.with(mContent)
                    .setLabel("Mobula0")
                    .setShowCounts(1)
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(targetBtn)
                            .setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.view_guide_mobula, targetBtn.getId())
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                @Override
                                public void onLayoutInflated(final View view, final Controller controller) {
                                    final TextView guide_mission = view.findViewById(R.id.guide_mission);
                                    TextView tv_describe = view.findViewById(R.id.tv_describe);
                                    tv_describe.setText("Tap to start a line casting mission.");
                                    tv_describe.setTextColor(mContent.getResources().getColor(R.color.white));
                                    final RelativeLayout rl_hand = view.findViewById(R.id.rl_hand);
                                    final LottieAnimationView lottieAnimationView = initView(view, "anim/gesture_click_right.json");


                                    cardView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            //对航方式卡片 高度
                                            int cardViewHeight = LengthUtil.dp2px(mContent, 24) + LengthUtil.dp2px(mContent, 40) + LengthUtil.dp2px(mContent, 16) + cardView.getHeight() - LengthUtil.dp2px(mContent, 56) - targetBtn.getHeight();

                                            guide_mission.setVisibility(View.VISIBLE);
                                            rl_hand.setVisibility(View.VISIBLE);
                                            tv_describe.setVisibility(View.VISIBLE);

                                            int width = targetBtn.getWidth();
                                            int height = targetBtn.getHeight();
                                            // No alignment rules, so the target's position comes
                                            // from its margins alone, measured from the overlay's
                                            // top-left.
                                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                                            params.leftMargin = LengthUtil.dp2px(mContent, 48);
                                            // Worked example: if the three added dp terms come to
                                            // 80 px and the subtracted one to 56 px, a 300 px card
                                            // and a 48 px button give 80 + 300 - 56 - 48 = 276 px.
                                            // A taller button moves the target up by the same
                                            // amount.
                                            params.topMargin = cardViewHeight;
                                            guide_mission.setLayoutParams(params);
                                            // Half-width, full-height offsets: the container's top
                                            // sits at the target's top and its left edge at the
                                            // target's horizontal centre.
                                            initParamsGuideHand(guide_mission, rl_hand, -width / 2, -height, 1);
                                            initParamsGuidelottie(lottieAnimationView, 2);
                                            initParamsGuideDesc(mContent, tv_describe, lottieAnimationView, 1);
                                        }
                                    });

                                    guide_mission.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            controller.remove();
                                            lottieAnimationView.pauseAnimation();
                                            GuideMobula.getOnClickNextListener().onNextClick(controller);
                                        }
                                    });
                                }
                            }))
                    .show();
        }
    }

    /**
     * Static hint page on the fly layout, with no highlight, animation or positioning. Rows 1 to 3
     * and the right column are shown, and row 4 is removed from the layout.
     */
    public static void MobulaGuideTaskFive(Activity activity, final GuideClickNextListener listener) {
        if (!GuideMobula.judgeComeGuide()) {
            GuideMobula.setOnClickNextListener(listener);
            NewbieGuide.with(activity)
                    .setLabel("Mobula0")
                    .setShowCounts(1)
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance()
                            .setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.view_guide_mobula_fly)
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                @Override
                                public void onLayoutInflated(final View view, final Controller controller) {
                                    final LinearLayout lin_right = view.findViewById(R.id.lin_right);
                                    LinearLayout lin_1 = view.findViewById(R.id.lin_1);
                                    LinearLayout lin_2 = view.findViewById(R.id.lin_2);
                                    LinearLayout lin_3 = view.findViewById(R.id.lin_3);
                                    LinearLayout lin_4 = view.findViewById(R.id.lin_4);
                                    lin_right.setVisibility(View.VISIBLE);
                                    lin_1.setVisibility(View.VISIBLE);
                                    lin_2.setVisibility(View.VISIBLE);
                                    lin_3.setVisibility(View.VISIBLE);
                                    // GONE, not INVISIBLE, so row 4 takes no space. The tenth page
                                    // does the opposite, using INVISIBLE rows that keep their
                                    // space.
                                    lin_4.setVisibility(View.GONE);
                                    lin_right.setVisibility(View.VISIBLE);

                                    MyTextView tv_skip = view.findViewById(R.id.tv_skip);
                                    tv_skip.setVisibility(View.VISIBLE);
                                    tv_skip.setText("Got it");
                                    // This label is the only exit, and there is no animation to
                                    // pause on this layout.
                                    tv_skip.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            controller.remove();
                                            GuideMobula.getOnClickNextListener().onSkipClick(controller);
                                        }
                                    });
                                }
                            }))
                    .show();
        }
    }

    /**
     * Highlights image_signal and places a 250 dp wide tip under llTop, centred horizontally on
     * the signal icon.
     */
    public static void MobulaGuideTaskSix(final Activity mContent, final ImageView image_signal, final GuideClickNextListener listener) {
        if (!GuideMobula.judgeComeGuide()) {
            GuideMobula.setOnClickNextListener(listener);
            NewbieGuide.with(mContent)
                    .setLabel("Mobula0")
                    .setShowCounts(1)
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(image_signal)
                            .setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.view_guide_mobula_satellites, image_signal.getId())
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                @Override
                                public void onLayoutInflated(final View view, final Controller controller) {
                                    LinearLayout llTop = view.findViewById(R.id.llTop);
                                    TextView tv_lay_tip = view.findViewById(R.id.tv_lay_tip);
                                    final MyTextView tv_skip = view.findViewById(R.id.tv_skip);
                                    tv_skip.setText("Got it");
                                    image_signal.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Centres the tip on the icon. With the icon's left at
                                            // 600, width 40 and 250 dp as 500 px, the margin is
                                            // 600 + 20 - 250 = 370. An icon near the left edge can
                                            // give a negative result. getLeft is relative to
                                            // image_signal's parent, so the centring only lines up
                                            // when that parent's left edge matches the overlay's.
                                            int recyclerMarginLeft = image_signal.getLeft() + image_signal.getWidth() / 2 - LengthUtil.dp2px(mContent, 250) / 2;

                                            tv_skip.setVisibility(View.VISIBLE);
                                            // Fresh params, so only the below-llTop rule and the
                                            // left margin apply; any rules the layout gave
                                            // tv_lay_tip are discarded.
                                            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(LengthUtil.dp2px(mContent, 250), ViewGroup.LayoutParams.WRAP_CONTENT);
                                            // llTop needs an id and the same RelativeLayout parent
                                            // as tv_lay_tip for this rule to take effect.
                                            layoutParams1.addRule(RelativeLayout.BELOW, llTop.getId());
                                            layoutParams1.leftMargin = recyclerMarginLeft;
                                            tv_lay_tip.setLayoutParams(layoutParams1);
                                        }
                                    });
                                    tv_skip.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Removal is followed directly by onSkipClick, since
                                            // this page has no animation to pause.
                                            controller.remove();
                                            GuideMobula.getOnClickNextListener().onSkipClick(controller);
                                        }
                                    });
                                }
                            }))
                    .show();
        }
    }

    /**
     * Top-right placement beside btnsetting: the right inset equals btnsetting's width, so the tap
     * target sits just to its left, 8 dp from the top, sized to btnMission.
     */
    public static void MobulaGuideTaskSeven(Activity mContent, Button btnMission, Button btnsetting, final GuideClickNextListener listener) {
        if (!GuideMobula.judgeComeGuide()) {
            GuideMobula.setOnClickNextListener(listener);
            NewbieGuide.with(mContent)
                    .setLabel("Mobula0")
                    .setShowCounts(1)
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(btnMission)
                            .setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.view_guide_mobula, btnMission.getId())
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                @Override
                                public void onLayoutInflated(final View view, final Controller controller) {
                                    final TextView guide_mission = view.findViewById(R.id.guide_mission);
                                    TextView tv_describe = view.findViewById(R.id.tv_describe);
                                    tv_describe.setText("View log");
                                    tv_describe.setTextColor(mContent.getResources().getColor(R.color.white));
                                    final RelativeLayout rl_hand = view.findViewById(R.id.rl_hand);
                                    final LottieAnimationView lottieAnimationView = initView(view, "anim/gesture_click_left.json");

                                    btnMission.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            guide_mission.setVisibility(View.VISIBLE);
                                            rl_hand.setVisibility(View.VISIBLE);
                                            tv_describe.setVisibility(View.VISIBLE);
                                            int width = btnMission.getWidth();
                                            int height = btnMission.getHeight();
                                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                            params.topMargin = LengthUtil.dp2px(mContent, 8);
                                            // Read inside the posted task as well; it is 0 if
                                            // btnsetting has not been laid out yet, which would
                                            // place the target at the overlay's right edge.
                                            params.rightMargin = btnsetting.getWidth();
                                            guide_mission.setLayoutParams(params);
                                            // Same offsets as the settings page: the container's
                                            // top and right edges line up with the target's.
                                            initParamsGuideHand(guide_mission, rl_hand, -width, -height, 3);
                                            initParamsGuidelottie(lottieAnimationView, 0);
                                            initParamsGuideDesc(mContent, tv_describe, lottieAnimationView, 3);
                                        }
                                    });

                                    guide_mission.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            controller.remove();
                                            lottieAnimationView.pauseAnimation();
                                            GuideMobula.getOnClickNextListener().onNextClick(controller);
                                        }
                                    });
                                }
                            }))
                    .show();
        }
    }

    /**
     * Places the tap target at btnSwitch's top plus llTopHeight, 24 dp from the left, sized to
     * btnSwitch.
     */
    public static void MobulaGuideTaskEight(Activity mContent, Button btnSwitch, final int llTopHeight, final GuideClickNextListener listener) {
        if (!GuideMobula.judgeComeGuide()) {
            GuideMobula.setOnClickNextListener(listener);
            NewbieGuide.with(mContent)
                    .setLabel("Mobula0")
                    .setShowCounts(1)
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(btnSwitch)
                            .setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.view_guide_mobula, btnSwitch.getId())
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                @Override
                                public void onLayoutInflated(final View view, final Controller controller) {
                                    final TextView guide_mission = view.findViewById(R.id.guide_mission);
                                    TextView tv_describe = view.findViewById(R.id.tv_describe);
                                    tv_describe.setText("Release baits");
                                    tv_describe.setTextColor(mContent.getResources().getColor(R.color.white));
                                    final RelativeLayout rl_hand = view.findViewById(R.id.rl_hand);
                                    final LottieAnimationView lottieAnimationView = initView(view, "anim/gesture_click_right.json");

                                    btnSwitch.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            guide_mission.setVisibility(View.VISIBLE);
                                            rl_hand.setVisibility(View.VISIBLE);
                                            tv_describe.setVisibility(View.VISIBLE);
                                            int width = btnSwitch.getWidth();
                                            int height = btnSwitch.getHeight();
                                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                                            params.leftMargin = LengthUtil.dp2px(mContent, 24);
                                            // getTop is relative to btnSwitch's parent, and
                                            // llTopHeight supplies the height above that parent.
                                            // For example, getTop 120 and llTopHeight 96 give 216
                                            // px.
                                            params.topMargin = btnSwitch.getTop() + llTopHeight;
                                            guide_mission.setLayoutParams(params);
                                            // The container's top-left lands on the target's
                                            // top-left.
                                            initParamsGuideHand(guide_mission, rl_hand, -width, -height, 1);
                                            initParamsGuidelottie(lottieAnimationView, 2);
                                            initParamsGuideDesc(mContent, tv_describe, lottieAnimationView, 1);
                                        }
                                    });
                                    guide_mission.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            controller.remove();
                                            lottieAnimationView.pauseAnimation();
                                            GuideMobula.getOnClickNextListener().onNextClick(controller);
                                        }
                                    });
                                }
                            }))
                    .show();
        }
    }


    /**
     * All placement comes from the open-space layout; only the text and animation are set here,
     * and nothing is posted.
     */
    public static void MobulaGuideTaskNine(Activity mContent, TextView view, final GuideClickNextListener listener) {
        if (!GuideMobula.judgeComeGuide()) {
            GuideMobula.setOnClickNextListener(listener);
            NewbieGuide.with(mContent)
                    .setLabel("Mobula0")
                    .setShowCounts(1)
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(view)
                            .setLayoutRes(R.layout.view_guide_mobula_open_space, view.getId())
                            .setEverywhereCancelable(false)
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                // This parameter named view shadows the highlighted TextView, so
                                // the lookups below search the inflated overlay. The outer view is
                                // only used in the builder calls above.
                                @Override
                                public void onLayoutInflated(View view, final Controller controller) {
                                    TextView tv_describe = view.findViewById(R.id.tv_describe);
                                    tv_describe.setText("Tap to open the middle release machanism.");
                                    tv_describe.setTextColor(mContent.getResources().getColor(R.color.white));
                                    TextView guide_mission = view.findViewById(R.id.guide_mission);

                                    // Same steps as initView, done inline.
                                    final LottieAnimationView lottieAnimationView = view.findViewById(R.id.lottieAnimation);
                                    lottieAnimationView.setAnimation("anim/gesture_click_right.json");
                                    lottieAnimationView.loop(true);
                                    lottieAnimationView.playAnimation();

                                    guide_mission.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            controller.remove();
                                            lottieAnimationView.pauseAnimation();

                                            GuideMobula.getOnClickNextListener().onNextClick(controller);
                                        }
                                    });
                                }
                            }))
                    .show();
        }
    }

    /**
     * Second state of the fly layout: the right column and row 4 show, while rows 1 to 3 are
     * INVISIBLE, so they keep their space and row 4 stays where it is.
     */
    public static void MobulaGuideTaskTen(Activity activity, final GuideClickNextListener listener) {
        if (!GuideMobula.judgeComeGuide()) {
            GuideMobula.setOnClickNextListener(listener);
            NewbieGuide.with(activity)
                    .setLabel("Mobula0")
                    .setShowCounts(1)
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance()
                            .setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.view_guide_mobula_fly)
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                @Override
                                public void onLayoutInflated(final View view, final Controller controller) {
                                    final LinearLayout lin_right = view.findViewById(R.id.lin_right);
                                    LinearLayout lin_1 = view.findViewById(R.id.lin_1);
                                    LinearLayout lin_2 = view.findViewById(R.id.lin_2);
                                    LinearLayout lin_3 = view.findViewById(R.id.lin_3);
                                    LinearLayout lin_4 = view.findViewById(R.id.lin_4);
                                    lin_right.setVisibility(View.VISIBLE);
                                    lin_1.setVisibility(View.INVISIBLE);
                                    lin_2.setVisibility(View.INVISIBLE);
                                    lin_3.setVisibility(View.INVISIBLE);
                                    lin_4.setVisibility(View.VISIBLE);

                                    MyTextView tv_skip = view.findViewById(R.id.tv_skip);
                                    tv_skip.setVisibility(View.VISIBLE);
                                    tv_skip.setText("Got it");
                                    tv_skip.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            controller.remove();
                                            GuideMobula.getOnClickNextListener().onSkipClick(controller);
                                        }
                                    });
                                }
                            }))
                    .show();
        }
    }

    /**
     * Closing page under label "guide1". It stores no listener and reports nothing, and nothing
     * here writes the "MobulaGuide" flag, so judgeComeGuide answers the same afterwards until
     * setGuideFlag is called.
     */
    public static void MobulaGuideFinish(Activity activity) {
        if (!GuideMobula.judgeComeGuide()) {
            NewbieGuide.with(activity)
                    .setLabel("guide1")
                    .setShowCounts(1)
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance()
                            .setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.view_guide_finish)
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                @Override
                                public void onLayoutInflated(final View view, final Controller controller) {
                                    MyTextView tv_finish = view.findViewById(R.id.tv_finish);
                                    TextView tv_desc = view.findViewById(R.id.tv_desc);
                                    tv_desc.setText("MOBULA Flying Guide completed, let's practice!");
                                    tv_finish.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Only removes the overlay; no callback follows, since
                                            // this page never set a listener.
                                            controller.remove();
                                        }
                                    });
                                }
                            }))
                    .show();
        }
    }

    /**
     * Sizes the hand container to MATCH_PARENT (-1) and anchors it to the tap target tv according
     * to the code; any code other than 0 to 3 leaves it with no rules, filling its parent. tv
     * needs an id and the same RelativeLayout parent as rl_hand for the rules to apply.
     */
    private static void initParamsGuideHand(TextView tv, RelativeLayout rl_hand, int leftMargin, int topMargin, int orientation) {
        RelativeLayout.LayoutParams layout_hand = new RelativeLayout.LayoutParams(-1, -1);
        // Code 0 places the container above and right of the target and ignores both offsets.
        if (orientation == 0) {
            layout_hand.addRule(RelativeLayout.ABOVE, tv.getId());
            layout_hand.addRule(RelativeLayout.RIGHT_OF, tv.getId());
        } else if (orientation == 1) {
            layout_hand.addRule(RelativeLayout.BELOW, tv.getId());
            layout_hand.addRule(RelativeLayout.RIGHT_OF, tv.getId());
            layout_hand.topMargin = topMargin;
            layout_hand.leftMargin = leftMargin;
        } else if (orientation == 2) {
            layout_hand.addRule(RelativeLayout.ABOVE, tv.getId());
            layout_hand.addRule(RelativeLayout.LEFT_OF, tv.getId());
            layout_hand.bottomMargin = topMargin;
            layout_hand.rightMargin = leftMargin;
        } else if (orientation == 3) {
            layout_hand.addRule(RelativeLayout.BELOW, tv.getId());
            layout_hand.addRule(RelativeLayout.LEFT_OF, tv.getId());

            layout_hand.topMargin = topMargin;
            layout_hand.rightMargin = leftMargin;
        }
        // Replaces rl_hand's previous params, so any rules from XML are dropped.
        rl_hand.setLayoutParams(layout_hand);
    }

    /**
     * WRAP_CONTENT (-2), with a corner chosen by code: 0 top-right, 1 bottom-right, 2 top-left, 3
     * bottom-left of the parent. Other codes add no rule, leaving RelativeLayout's default
     * top-left. Callers pair hand code 3 with 0, 2 with 1 and 1 with 2, which is the container
     * corner touching the tap target.
     */
    private static void initParamsGuidelottie(LottieAnimationView lottieAnimationView, int orientation) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        if (orientation == 0) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else if (orientation == 1) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else if (orientation == 2) {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else if (orientation == 3) {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        lottieAnimationView.setLayoutParams(params);
    }

    /**
     * Anchors the bubble to the animation using the same direction codes as the hand: 0
     * above-right, 1 below-right, 2 above-left, 3 below-left, each with its own bubble drawable.
     * Other codes set no rule and keep the current background. The animation needs an id and the
     * same RelativeLayout parent. Context.getDrawable(int) needs API 21 or later.
     */
    private static void initParamsGuideDesc(Activity mContent, TextView tv_describe, LottieAnimationView lottieAnimationView, int orientation) {
        RelativeLayout.LayoutParams desc_params = new RelativeLayout.LayoutParams(-2, -2);
        if (orientation == 0) {
            desc_params.addRule(RelativeLayout.ABOVE, lottieAnimationView.getId());
            desc_params.addRule(RelativeLayout.RIGHT_OF, lottieAnimationView.getId());
            tv_describe.setBackground(mContent.getDrawable(R.drawable.tips_green_bottom_left));
        } else if (orientation == 1) {
            desc_params.addRule(RelativeLayout.BELOW, lottieAnimationView.getId());
            desc_params.addRule(RelativeLayout.RIGHT_OF, lottieAnimationView.getId());
            tv_describe.setBackground(mContent.getDrawable(R.drawable.tips_green_top_left));
        } else if (orientation == 2) {
            desc_params.addRule(RelativeLayout.ABOVE, lottieAnimationView.getId());
            desc_params.addRule(RelativeLayout.LEFT_OF, lottieAnimationView.getId());
            tv_describe.setBackground(mContent.getDrawable(R.drawable.tips_green_bottom_right));
        } else if (orientation == 3) {
            desc_params.addRule(RelativeLayout.BELOW, lottieAnimationView.getId());
            desc_params.addRule(RelativeLayout.LEFT_OF, lottieAnimationView.getId());
            tv_describe.setBackground(mContent.getDrawable(R.drawable.tips_green_top_right));
        }
        tv_describe.setLayoutParams(desc_params);
    }

    /**
     * True only when the stored integer is exactly 2; any other value, including whatever SpUtil
     * returns for a missing key, lets the guides show.
     */
    public static boolean judgeComeGuide() {
        return getGuideFlag() == 2;
    }

    /**
     * Reads the "MobulaGuide" key that setGuideFlag writes; the key string must match in both.
     */
    public static int getGuideFlag() {
        return SpUtil.getInstance().getInteger("MobulaGuide");
    }

    /**
     * Storing 2 here makes every guide method return without showing anything.
     */
    public static void setGuideFlag(int flag) {
        SpUtil.getInstance().saveInt("MobulaGuide", flag);
    }

    /**
     * Starts the animation looping during inflation and returns it so the click handlers can pause
     * it. Every caller passes a path under anim/.
     */
    private static LottieAnimationView initView(View view, String assetsLoc) {
        LottieAnimationView lottieAnimationView = view.findViewById(R.id.lottieAnimation);
        lottieAnimationView.setAnimation(assetsLoc);
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
        return lottieAnimationView;
    }
}
