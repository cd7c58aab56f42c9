/*
 * Shows the alternate hidden page: an angel image loaded from the bean, a hint with the year set
 * in bold, and a button that closes the activity. Each resume replays four 600 ms entrances in
 * order (sea, hint, angel, button) with the activity's views disabled until the sequence ends, and
 * sends a yearly medal request. onPause hides the views again so the next resume starts them from
 * hidden.
 */
package com.dranerio.telrolio.module.yearlyreport;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.bean.YearlyReportBean;
import com.dranerio.telrolio.databinding.FragmentPageSixOtherBinding;
import com.dranerio.telrolio.mvp.vmmodel.api.IntegralService;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.SpUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PageSixOtherFragment extends BindBaseFragment<FragmentPageSixOtherBinding> {
    /**
     * Hint copy shown in tvHint5; initView bolds the year inside it.
     */
    private final String text = "Come on and leave more footprints here. May all your wishes come true in 2022.";
    private YearlyReportBean.HiddenPageBean hiddenPageBean;
    /**
     * One set reused on every resume. Its listener disables the activity's views when the set
     * starts and enables them when it ends.
     */
    private AnimatorSet mAnimatorSet = new AnimatorSet();

    public static PageSixOtherFragment newInstance(YearlyReportBean.HiddenPageBean hiddenPageBean) {

        Bundle args = new Bundle();
        PageSixOtherFragment fragment = new PageSixOtherFragment();
        args.putSerializable("data", hiddenPageBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // initView uses hiddenPageBean to load the angel image, so this must run first.
        hiddenPageBean = (YearlyReportBean.HiddenPageBean) getArguments().get("data");
    }

    @Override
    protected void initView(View view) {
        mBinding.tvHint3.setTypeface(AppUtil.getTypeface(getContext()));
        MyGlide.showBigImage(getActivity(), hiddenPageBean.getAngelImage(), mBinding.ivAngelImage);
        SpannableString ss = new SpannableString(text);
        // Bold every occurrence of the year in the hint text
        Pattern p = Pattern.compile("2022", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(ss);
        while (m.find()) {
            // Character offsets of the match within the text. A fresh StyleSpan is made for each
            // match, so every occurrence keeps its own bold range.
            int start = m.start();
            int end = m.end();
            ss.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mBinding.tvHint5.setText(ss);
        mBinding.tvGet.setTypeface(AppUtil.getTypeface(getActivity()));
        // Tapping the button closes the whole report.
        mBinding.tvGet.setOnClickListener(v -> getActivity().finish());
        initAnim();
    }

    private void initAnim() {
        PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
        // holder1 fades every view in. The sea, angel and button rise from 600 px below, and the
        // hint drops from 600 px above.
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("translationY", 600, 0);
        PropertyValuesHolder holder3 = PropertyValuesHolder.ofFloat("translationY", -600, 0);

        ObjectAnimator seaAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.imgSea, holder1, holder2);
        seaAnim.setDuration(600);
        // OvershootInterpolator carries each view slightly past its end position before settling
        // back.
        seaAnim.setInterpolator(new OvershootInterpolator());

        ObjectAnimator hintAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.llHint, holder1, holder3);
        hintAnim.setDuration(600);
        hintAnim.setInterpolator(new OvershootInterpolator());

        ObjectAnimator angelAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.ivAngelImage, holder1, holder2);
        angelAnim.setDuration(600);
        angelAnim.setInterpolator(new OvershootInterpolator());

        ObjectAnimator getAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.tvGet, holder1, holder2);
        getAnim.setDuration(600);
        getAnim.setInterpolator(new OvershootInterpolator());

        // Timeline: sea 0 to 600 ms, hint 600 to 1200, angel 1200 to 1800, and button 1800 to 2400
        // ms, when the activity's views are enabled again.
        mAnimatorSet.playSequentially(seaAnim, hintAnim, angelAnim, getAnim);
        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (getActivity() != null) {
                    ((YearlyReportActivity) getActivity()).makeViewDisable();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (getActivity() != null) {
                    ((YearlyReportActivity) getActivity()).makeViewEnable();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // The sea is hidden by visibility, the angel by visibility and alpha, the hint and button
        // by alpha. onResume restores visibility only for the sea and angel.
        mBinding.imgSea.setVisibility(View.INVISIBLE);
        mBinding.llHint.setAlpha(0);
        mBinding.ivAngelImage.setVisibility(View.INVISIBLE);
        mBinding.ivAngelImage.setAlpha(0);
        mBinding.tvGet.setAlpha(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        mAnimatorSet.start();
        mBinding.imgSea.setVisibility(View.VISIBLE);
        mBinding.ivAngelImage.setVisibility(View.VISIBLE);
        // A new medal request is sent on every resume.
        getYearMedal();
    }

    private void getYearMedal() {
        RxJavaHelper.createApi(IntegralService.class)
                .getYearMedal(SpUtil.getToken(), SpUtil.getCustomerId())
                .compose(Transformer.singleOnMainThread())
                .as(Transformer.bindLifecycle(this))
                .subscribe(new BaseSingleObserver<Boolean>() {
                    @Override
                    public void onFail(int code, String desc) {

                    }

                    @Override
                    public void onResponse(Boolean response) {

                    }
                });
    }
}
