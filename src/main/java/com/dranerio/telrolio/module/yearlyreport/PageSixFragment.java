/*
 * Shows the hidden page with the user's contribution and integration figures and a button that
 * closes the activity. Each resume replays one reusable sequence (man, then hint, then button) and
 * sends a yearly medal request. The activity's views are disabled from the sequence's start to its
 * end. onPause makes the three views transparent so the next replay begins from hidden.
 */
package com.dranerio.telrolio.module.yearlyreport;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.bean.YearlyReportBean;
import com.dranerio.telrolio.databinding.FragmentPageSixBinding;
import com.dranerio.telrolio.mvp.vmmodel.api.IntegralService;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

public class PageSixFragment extends BindBaseFragment<FragmentPageSixBinding> {
    private YearlyReportBean.HiddenPageBean hiddenPageBean;
    /**
     * One set reused on every resume; initAnim adds its three children and its enable/disable
     * listener.
     */
    private AnimatorSet mAnimatorSet = new AnimatorSet();

    public static PageSixFragment newInstance(YearlyReportBean.HiddenPageBean hiddenPageBean) {

        Bundle args = new Bundle();
        PageSixFragment fragment = new PageSixFragment();
        args.putSerializable("data", hiddenPageBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        hiddenPageBean = (YearlyReportBean.HiddenPageBean) getArguments().get("data");
    }

    @Override
    protected void initView(View view) {
        mBinding.tvGet.setTypeface(AppUtil.getTypeface(getContext()));
        // String concatenation turns the figures into text before they are shown.
        mBinding.tvContribution.setText(hiddenPageBean.getContribution() + "");
        mBinding.tvIntegration.setText(hiddenPageBean.getIntegration() + "");
        mBinding.tvGet.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Closes the whole report, not just this page.
                getActivity().finish();
            }
        });
        initAnim();
    }

    private void initAnim() {
        PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
        // holder1 is shared by all three animators. The hint drops from 600 px above, while the
        // man and button rise from 600 px below.
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("translationY", -600, 0);
        PropertyValuesHolder holder3 = PropertyValuesHolder.ofFloat("translationY", 600, 0);

        ObjectAnimator hintAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.llHint, holder1, holder2);
        hintAnim.setDuration(600);
        hintAnim.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator manAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.imgMan, holder1, holder3);
        manAnim.setDuration(800);
        manAnim.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator getAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.tvGet, holder1, holder3);
        getAnim.setDuration(600);
        getAnim.setInterpolator(new DecelerateInterpolator());

        // Played one after another: man 0 to 800 ms, hint 800 to 1400 ms, button 1400 to 2000 ms,
        // so the views are disabled for 2000 ms in all.
        mAnimatorSet.playSequentially(manAnim, hintAnim, getAnim);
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
        // Only alpha is reset; the translations need no reset because each animator applies its
        // start values again when the set replays.
        mBinding.llHint.setAlpha(0);
        mBinding.imgMan.setAlpha(0);
        mBinding.tvGet.setAlpha(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarting the same set replays the whole sequence from the man animation.
        mAnimatorSet.start();
        // A new medal request is sent on every resume, not only the first.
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
