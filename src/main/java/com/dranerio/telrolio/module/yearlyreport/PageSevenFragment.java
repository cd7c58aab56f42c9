/*
 * Plays the final page's entrance on every resume and lets the user claim the yearly medal. Five
 * view animations start on a staggered schedule while the activity's views are disabled; they are
 * re-enabled when the claim button reaches full alpha. Tapping the button asks LoginPresenter for
 * the medal. This fragment, acting as the presenter's view, closes the activity when the answer is
 * true. onPause snaps every animation back to its start so the next resume replays it.
 */
package com.dranerio.telrolio.module.yearlyreport;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.View;

import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.databinding.FragmentPageSevenBinding;
import com.dranerio.telrolio.mvp.contract.ILoginContract;
import com.dranerio.telrolio.mvp.presenter.LoginPresenter;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.SpUtil;

public class PageSevenFragment extends BindBaseFragment<FragmentPageSevenBinding> implements ILoginContract.getYearMedalView {

    private ObjectAnimator llShowAnim, medalShowAnim, tvShowAnim, arrowShowAnim, titleShowAnim;

    public static PageSevenFragment newInstance() {
        Bundle args = new Bundle();
        PageSevenFragment fragment = new PageSevenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        mBinding.tvTitle.setTypeface(AppUtil.getTypeface(getActivity()));
        mBinding.tvGet.setTypeface(AppUtil.getTypeface(getActivity()));
        initAnim();
    }

    private void initAnim() {
        // Shared holders: every animator fades in, the hint drops from 600 px above, the medal and
        // button rise from 400 px below, and the title grows from zero scale.
        PropertyValuesHolder pvh = PropertyValuesHolder.ofFloat("alpha", 0, 1);
        PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat("translationY", 400, 0);
        PropertyValuesHolder pvh3 = PropertyValuesHolder.ofFloat("translationY", -600, 0);
        PropertyValuesHolder pvh4 = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f);
        PropertyValuesHolder pvh5 = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f);
        llShowAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.llHint, pvh, pvh3);
        medalShowAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.flMedal, pvh, pvh2);
        titleShowAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.tvTitle, pvh, pvh4, pvh5);
        tvShowAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.tvGet, pvh, pvh2);
        arrowShowAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.imgMedal, pvh);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A zero-duration reverse jumps each view back to its starting state at once: transparent,
        // and offset or scaled to zero.
        llShowAnim.setDuration(0).reverse();
        medalShowAnim.setDuration(0).reverse();
        titleShowAnim.setDuration(0).reverse();
        tvShowAnim.setDuration(0).reverse();
        arrowShowAnim.setDuration(0).reverse();
    }

    @Override
    public void onResume() {
        super.onResume();
        showAnim();
    }

    private void showAnim() {
        if (getActivity() != null) {
            ((YearlyReportActivity) getActivity()).makeViewDisable();
        }
        // Schedule: hint 0 to 600 ms, medal 600 to 1000, arrow 1000 to 1600, title 1500 to 2100,
        // and button 1800 to 2400 ms, when the views are enabled again.
        llShowAnim.setDuration(600).start();
        mBinding.flMedal.postDelayed(() -> medalShowAnim.setDuration(400).start(), 600);
        mBinding.imgMedal.postDelayed(() -> arrowShowAnim.setDuration(600).start(), 1000);
        mBinding.tvTitle.postDelayed(() -> titleShowAnim.setDuration(600).start(), 1500);
        mBinding.tvGet.postDelayed(() -> tvShowAnim.setDuration(600).start(), 1800);
    }

    @Override
    protected void initClick() {
        tvShowAnim.addUpdateListener(animation -> {
            float alpha = (float) animation.getAnimatedValue("alpha");
            if (alpha == 1 && getActivity() != null) {
                ((YearlyReportActivity) getActivity()).makeViewEnable();
            }
        });

        mBinding.tvGet.setOnClickListener(v -> {
            // Each tap builds a new presenter with this fragment as its view; the result arrives
            // in showYearMedal or showYearMedalError.
            new LoginPresenter(this).getYearMedal(SpUtil.getToken(), SpUtil.getCustomerId());
        });
    }

    @Override
    public void showYearMedalError(int code) {

    }

    @Override
    public void showYearMedal(Boolean flag) {
        // The page stays open when the result is false.
        if (flag) {
            getActivity().finish();
        }
    }

}
