/*
 * Shows the opening page of a yearly report (greeting, days passed, registration time and avatar)
 * in two animated stages. The first resume fades in the logo, hint and enter button. Tapping enter
 * fades the hint out, slides the logo down and brings in the content and star. The activity's
 * views are disabled while a stage runs and are re-enabled only when the content reaches full
 * alpha. onPause snaps the second stage back so a later resume can replay it.
 */
package com.dranerio.telrolio.module.yearlyreport;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.bean.YearlyReportBean;
import com.dranerio.telrolio.databinding.FragmentPageOneBinding;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.LengthUtil;

public class PageOneFragment extends BindBaseFragment<FragmentPageOneBinding> {

    /**
     * First-stage fades: the hint and enter button fade in over 600 ms and fade out over 200 ms
     * once enter is tapped.
     */
    private ObjectAnimator llHintShowAnim, tvEnterShowAnim;
    private ObjectAnimator llHintHideAnim, tvEnterHideAnim;
    /**
     * isFirst stays true until showAnim has run once, and isEntered turns true on the enter tap;
     * onResume checks both to pick which stage, if any, to play.
     */
    private boolean isFirst = true;
    private boolean isEntered;
    /**
     * Second-stage animators get their durations set each time they start, because onPause sets
     * them to zero to snap the views back.
     */
    private ObjectAnimator imgTranslationYAnim, imgShowAnim;
    private ObjectAnimator contentShowAnim, starShowAnim;
    private YearlyReportBean.FirstPageBean firstPageBean;

    public static PageOneFragment newInstance(YearlyReportBean.FirstPageBean firstPageBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", firstPageBean);
        PageOneFragment fragment = new PageOneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // initView reads firstPageBean directly, so this must run before it.
        firstPageBean = (YearlyReportBean.FirstPageBean) getArguments().get("data");
    }

    @Override
    protected void initView(View view) {
        // Stays disabled until tvEnterShowAnim reaches alpha 1, so it cannot be tapped while it is
        // still fading in.
        mBinding.tvEnter.setEnabled(false);
        mBinding.tvHint.setTypeface(AppUtil.getTypeface(getActivity()));
        mBinding.tvDays.setTypeface(AppUtil.getTypeface(getActivity()));
        mBinding.tvTime.setTypeface(AppUtil.getTypeface(getActivity()));
        mBinding.tvDays.setText(String.valueOf(firstPageBean.getDaysPassed()));
        // Uses the singular label for 1 or fewer days: 5 gives days have passed, while 1 or 0
        // gives day have passed.
        mBinding.tvDaysText.setText(
                firstPageBean.getDaysPassed() > 1 ? "days have passed" : "day have passed");
        mBinding.tvTime.setText(firstPageBean.getRegistrationTime());
        mBinding.tvName.setText(TextUtils.concat("Hi, ", firstPageBean.getCreateName()));
        MyGlide.showCircleImage(getActivity(), firstPageBean.getIcon(), mBinding.imgHeader);
        initAnim();
    }

    private void initAnim() {
        imgShowAnim = ObjectAnimator.ofFloat(mBinding.imgReportLogo, "alpha", 0f, 1f)
                .setDuration(1000);
        llHintShowAnim = ObjectAnimator.ofFloat(mBinding.llHint, "alpha", 0f, 1f).setDuration(600);
        tvEnterShowAnim = ObjectAnimator.ofFloat(mBinding.tvEnter, "alpha", 0f, 1f).setDuration(600);

        llHintHideAnim = ObjectAnimator.ofFloat(mBinding.llHint, "alpha", 1f, 0f).setDuration(200);
        tvEnterHideAnim = ObjectAnimator.ofFloat(mBinding.tvEnter, "alpha", 1f, 0f).setDuration(200);

        starShowAnim = ObjectAnimator.ofFloat(mBinding.imgStar, "alpha", 0f, 1f);
        // The logo moves down 341 dp converted to pixels, so the slide covers the same physical
        // distance at any screen density.
        imgTranslationYAnim = ObjectAnimator.ofFloat(mBinding.imgReportLogo, "translationY", 0,
                LengthUtil.dp2px(getActivity(), 341));
        PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat("translationY", -300, 0);
        PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat("alpha", 0, 1);
        contentShowAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.llContent, pvh1, pvh2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Plays the intro on the first resume. Later, replays only once enter has been tapped and
        // tvEnter is fully transparent. The hide animation leaves it at 0, so a later resume
        // replays the second stage. Otherwise the intro is left untouched.
        if (mBinding.tvEnter.getAlpha() != 0 || (!isFirst && !isEntered)) {
            return;
        }
        showAnim();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A zero-duration reverse jumps each animator straight to its start value. The logo
        // returns to translationY 0, the content to -300 and transparent, and the star to
        // transparent, ready for the second stage to run again.
        imgTranslationYAnim.setDuration(0).reverse();
        contentShowAnim.setDuration(0).reverse();
        starShowAnim.setDuration(0).reverse();
    }

    private void showAnim() {
        // The activity's views stay disabled until contentShowAnim reaches alpha 1, where
        // initClick re-enables them.
        if (getActivity() != null) {
            ((YearlyReportActivity) getActivity()).makeViewDisable();
        }
        if (isFirst) {
            isFirst = false;
            imgShowAnim.start();
            // Staggered start: the logo fades over 0 to 1000 ms, the hint from 800 to 1400 ms, and
            // the enter button from 1400 to 2000 ms.
            mBinding.llHint.postDelayed(() -> llHintShowAnim.start(), 800);
            mBinding.tvEnter.postDelayed(() -> tvEnterShowAnim.start(), 1400);
        } else {
            // The 400 ms delay and the 600 ms logo slide both start at once, so content and star
            // begin when both finish, at 600 ms, and the content reaches full alpha at 1000 ms.
            AnimatorSet set = new AnimatorSet();
            set.play(contentShowAnim.setDuration(400))
                    .with(starShowAnim.setDuration(600))
                    .after(400)
                    .after(imgTranslationYAnim.setDuration(600));
            set.start();
        }
    }

    @Override
    protected void initClick() {
        mBinding.tvEnter.setOnClickListener(v -> {
            // Disabled at once so a second tap cannot restart the hide sequence while it runs.
            mBinding.tvEnter.setEnabled(false);
            isEntered = true;
            hideHintText();
        });

        contentShowAnim.addUpdateListener(animation -> {
            // Alpha is exactly 1 only on the final frame, so the activity's views come back once
            // the content is fully shown.
            float alpha = (float) animation.getAnimatedValue("alpha");
            if (alpha == 1 && getActivity() != null) {
                ((YearlyReportActivity) getActivity()).makeViewEnable();
            }
        });

        tvEnterShowAnim.addUpdateListener(animation -> {
            // This animator has a single property, so the unnamed getAnimatedValue returns its
            // alpha.
            float alpha = (float) animation.getAnimatedValue();
            if (alpha == 1) {
                mBinding.tvEnter.setEnabled(true);
            }
        });
    }

    private void hideHintText() {
        if (getActivity() != null) {
            ((YearlyReportActivity) getActivity()).makeViewDisable();
        }
        llHintHideAnim.start();
        tvEnterHideAnim.start();

        // Timeline from the tap: hint and button fade out over 0 to 200 ms, the logo slides 200 to
        // 800 ms, the star fades 600 to 1200 ms and the content 800 to 1200 ms, and only then are
        // the activity's views enabled again.
        mBinding.imgReportLogo.postDelayed(
                () -> imgTranslationYAnim.setDuration(600).start(), 200);
        mBinding.llContent.postDelayed(() -> contentShowAnim.setDuration(400).start(), 800);
        mBinding.imgStar.postDelayed(() -> starShowAnim.setDuration(600).start(), 600);

    }
}
