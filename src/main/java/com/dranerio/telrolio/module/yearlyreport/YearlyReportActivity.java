/*
 * Fetches a yearly report for the stored token and customer id and shows it as a fixed sequence of
 * full-screen pages in a ViewPager2. On success, initFragment builds the page fragments. For
 * several slots it picks either a data page or an alternative page, depending on whether the
 * related count is zero or fields are empty. Swiping starts disabled; the public makeViewEnable
 * and makeViewDisable toggle swiping and the next button, and enabling also starts a blinking
 * animation on the next arrow. A page-change callback reads the same fragment list to update the
 * arrow and back icon, and onDestroy cancels the animator.
 */
package com.dranerio.telrolio.module.yearlyreport;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BindBaseActivity;
import com.dranerio.telrolio.bean.YearlyReportBean;
import com.dranerio.telrolio.databinding.ActivityYearlyReportBinding;
import com.dranerio.telrolio.mvp.vmmodel.api.SocialService;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class YearlyReportActivity extends BindBaseActivity<ActivityYearlyReportBinding> {

    /**
     * The same list instance is handed to the adapter and read by the page-change callback; it
     * stays empty until the report response arrives.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Starts as an empty animator so isRunning() in initAnim and cancel() in onDestroy have an
     * object to call even if initAnim never ran.
     */
    private ObjectAnimator imgNextAnim = new ObjectAnimator();

    public static void launch(Context context) {
        Intent intent = new Intent(context, YearlyReportActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initToolBar() {
        ImmersionBar.with(this)
                .titleBarMarginTop(mBinding.imgBack)
                .transparentBar()
                .init();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        RxJavaHelper.createApi(SocialService.class)
                .getYearlyReport(SpUtil.getToken(), SpUtil.getCustomerId())
                .compose(Transformer.singleOnMainThread())
                .as(Transformer.bindLifecycle(this))
                .subscribe(new BaseSingleObserver<YearlyReportBean>() {

                    @Override
                    public void onResponse(YearlyReportBean yearlyReportBean) {
                        mBinding.progress.setVisibility(View.GONE);
                        initFragment(yearlyReportBean);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        showToast(msg);

                    }
                });
    }

    @Override
    protected void initClick() {
        mBinding.imgBack.setOnClickListener(
                view -> finish()
        );

        mBinding.imgNext.setOnClickListener(
                view -> slideToNext()
        );

        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Position 0 leaves the arrow's visibility untouched; with nine pages, index 8
                // hides the arrow and indices 1 to 7 show it.
                if (position > 0) {
                    mBinding.imgNext.setVisibility(position == fragmentList.size() - 1 ? View.GONE : View.VISIBLE);
                }

                // PageSixOtherFragment is only placed last when the post count is zero, so the
                // gray back icon appears only in that case and only on the final page.
                if (position == fragmentList.size() - 1 && fragmentList.get(position) instanceof PageSixOtherFragment) {
                    mBinding.imgBack.setImageResource(R.drawable.ic_back_gray);
                } else {
                    mBinding.imgBack.setImageResource(R.drawable.ic_back);
                }

            }
        });
    }

    /**
     * 滑动到下一页
     */
    private void slideToNext() {
        // Keeps the index in range, so tapping next on the last page does nothing.
        if (mBinding.viewPager.getCurrentItem() < fragmentList.size() - 1) {
            mBinding.viewPager.setCurrentItem(mBinding.viewPager.getCurrentItem() + 1);
        }
    }

    /**
     * 重新观看
     */
    public void watchAgain() {
        // Only jumps back to the first page; swipe and button enabled state are left as they are.
        mBinding.viewPager.setCurrentItem(0);
    }

    private void initFragment(YearlyReportBean yearlyReportBean) {
        fragmentList.add(PageOneFragment.newInstance(yearlyReportBean.getFirstPage()));
        fragmentList.add(PageTwoFragment.newInstance(yearlyReportBean.getSecondPage()));
        // The mystery box page is used only when at least one draw happened; zero draws gives the
        // placeholder page.
        fragmentList.add(yearlyReportBean.getMysteryBoxPage().getTotalNumOfDraws() > 0 ? PageBoxFragment.newInstance(yearlyReportBean.getMysteryBoxPage()) : PageBoxOtherFragment.newInstance());
        fragmentList.add(yearlyReportBean.getThirdPage().getPostNum() == 0 ? PageThreeOtherFragment.newInstance() : PageThreeFragment.newInstance(yearlyReportBean.getThirdPage()));
        // A zero catch count picks the generic page; otherwise the full page needs both heaviest
        // weight and longest length non-empty, and PageFourOther1Fragment receives the same data
        // when either is missing.
        if (yearlyReportBean.getThirdPage().getCatchNum() == 0) {
            fragmentList.add(PageFourOtherFragment.newInstance());
        } else {
            if (StringUtils.isNotEmpty(yearlyReportBean.getFourthPage().getHeaviestCatchWeight()) && StringUtils.isNotEmpty(yearlyReportBean.getFourthPage().getLongestCatchLength())) {
                fragmentList.add(PageFourFragment.newInstance(yearlyReportBean.getFourthPage()));
            } else {
                fragmentList.add(PageFourOther1Fragment.newInstance(yearlyReportBean.getFourthPage()));
            }
        }
        fragmentList.add(yearlyReportBean.getFifthPage().getSpotNum() == 0 ? PageFiveOtherFragment.newInstance() : PageFiveFragment.newInstance(yearlyReportBean.getFifthPage()));
        fragmentList.add(PageDeviceFragment.newInstance(yearlyReportBean.getHasSmartGear().booleanValue()));
        fragmentList.add(PageSeaFragment.newInstance());
        // Uses the same post-count test as the third slot, so the two alternative pages always
        // appear together.
        fragmentList.add(yearlyReportBean.getThirdPage().getPostNum() == 0 ? PageSixOtherFragment.newInstance(yearlyReportBean.getHiddenPage()) : PageSixFragment.newInstance(yearlyReportBean.getHiddenPage()));

        // Every branch adds exactly one fragment per slot, so the list always holds nine pages.
        YearlyReportAdapter adapter = new YearlyReportAdapter(this, fragmentList);
        mBinding.viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every page alive off screen instead of recreating
        // it while paging.
        mBinding.viewPager.setOffscreenPageLimit(fragmentList.size());
        // Swiping starts off; makeViewEnable turns it back on.
        mBinding.viewPager.setUserInputEnabled(false);
    }

    /**
     * 禁止 ViewPager 滑动，禁用下一页按钮
     */
    public void makeViewDisable() {
        mBinding.viewPager.setUserInputEnabled(false);
        mBinding.imgNext.setEnabled(false);
    }

    /**
     * 设置可以滑动，并启动下一页按钮动画
     */
    public void makeViewEnable() {
        mBinding.viewPager.setUserInputEnabled(true);
        mBinding.imgNext.setEnabled(true);
        mBinding.imgBack.setEnabled(true);
        initAnim();
    }

    /**
     * 下一页按钮闪烁动画
     */
    private void initAnim() {
        // Skipping when already running avoids replacing the field with a new animator, which
        // would leave the running one blinking with no reference for onDestroy to cancel.
        if (imgNextAnim.isRunning()) {
            return;
        }
        mBinding.imgNext.setVisibility(View.VISIBLE);
        // Fades alpha from 1 to 0.2 over 1000 ms, then reverses and repeats forever, so one full
        // blink takes 2 seconds.
        imgNextAnim = ObjectAnimator.ofFloat(mBinding.imgNext, "alpha", 1f, 0.2f);
        imgNextAnim.setRepeatCount(ObjectAnimator.INFINITE);
        imgNextAnim.setRepeatMode(ObjectAnimator.REVERSE);
        imgNextAnim.setDuration(1000);
        imgNextAnim.start();
    }

    public static class YearlyReportAdapter extends FragmentStateAdapter {

        private List<Fragment> childFragmentList;

        public YearlyReportAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> childFragmentList) {
            super(fragmentActivity);
            this.childFragmentList = childFragmentList;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the pre-built instance for the position rather than creating a new fragment.
            return childFragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return childFragmentList.size();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The animation repeats forever, so it is cancelled here to stop it from driving imgNext
        // after the activity is destroyed.
        imgNextAnim.cancel();
    }
}
