/*
 * Builds the third yearly-report page from the ThirdPageBean passed to newInstance. The page has
 * three stat lines, an animated GIF and a pager of catch images that wraps around when there are
 * several. initData must read the bean before initView fills the views and builds the four
 * animators that the lifecycle methods reuse. Each resume calls makeViewDisable on the host
 * YearlyReportActivity, plays the entrance in two 600 ms waves, and calls makeViewEnable once the
 * pager has faded in. Each pause snaps the views back to their hidden start state.
 */
package com.dranerio.telrolio.module.yearlyreport;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.MedalViewPagerAdapter;
import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.bean.YearlyReportBean;
import com.dranerio.telrolio.databinding.FragmentPageThreeBinding;
import com.dranerio.telrolio.view.ScalePageTransformer;

import java.util.ArrayList;
import java.util.List;

public class PageThreeFragment extends BindBaseFragment<FragmentPageThreeBinding> {
    //图片集合
    private List<String> urlList = new ArrayList<>();
    //fragment集合
    private List<Fragment> fragmentList = new ArrayList<>();
    //数据源
    private YearlyReportBean.ThirdPageBean thirdPageBean;

    private ObjectAnimator rlAboveAnim,rlDownAnim,imgDownAnim;
    private ObjectAnimator vpUpAnim;

    /**
     * Stores the bean as a Serializable under "data", the key initData reads; a fragment created
     * any other way has no arguments to read.
     */
    public static PageThreeFragment newInstance(YearlyReportBean.ThirdPageBean thirdPageBean) {

        Bundle args = new Bundle();
        args.putSerializable("data", thirdPageBean);
        PageThreeFragment fragment = new PageThreeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        thirdPageBean = (YearlyReportBean.ThirdPageBean) getArguments().get("data");
    }


    @Override
    protected void initView(View view) {
        // Counts of 0 or 1 take the singular word; only counts above 1 are plural.
        mBinding.rtv1.initText(32, 20, "You had", thirdPageBean.getPostNum() + "",
                thirdPageBean.getPostNum() > 1 ? "posts" : "post");
        mBinding.rtv2.initText(32, 20, "of which there were",
                thirdPageBean.getCatchNum() + "", thirdPageBean.getCatchNum() > 1 ? "catches" : "catch");
        mBinding.rtv3.initText(32, 20, "Surpassing", thirdPageBean.getCatchSurpassPercent(), "Ripptoners");
        Glide.with(getActivity()).asGif().load(R.drawable.pelican).into(mBinding.imgPeliken);

        initAnim();
        initViewPager();
    }

    private void initAnim() {
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0, 1);

        // Offsets are in pixels: views given transYAbove rise from 600 px below their place and
        // those given transYDown drop from 600 px above, all fading in from alpha 0.
        PropertyValuesHolder transYAbove = PropertyValuesHolder.ofFloat("translationY", 600, 0);
        PropertyValuesHolder transYDown = PropertyValuesHolder.ofFloat("translationY", -600, 0);
        rlDownAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.rlBelow,alpha, transYAbove);
        imgDownAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.imgPeliken,alpha, transYDown);
        rlAboveAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.rlAbove,alpha, transYDown);
        vpUpAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.viewPager,alpha, transYAbove);

    }

    @Override
    public void onPause() {
        super.onPause();
        // A zero-duration reverse jumps each view back to its start values, hidden and offset, so
        // the next onResume replays the entrance from scratch.
        rlDownAnim.setDuration(0).reverse();
        imgDownAnim.setDuration(0).reverse();
        rlAboveAnim.setDuration(0).reverse();
        vpUpAnim.setDuration(0).reverse();

    }

    private void initViewPager() {
        int size = thirdPageBean.getCatchImages().size();
        if (size == 0) {
            mBinding.viewPager.setVisibility(View.GONE);
            return;
        }
        urlList.clear();
        fragmentList.clear();
        for (int i = 0; i < size; i++) {
            urlList.add(thirdPageBean.getCatchImages().get(i));
        }
        //图片数量大于1，构造无限轮播效果图片集合
        if (size > 1) {
            // For images A, B, C the list becomes C, A, B, C, A: the last image is copied to the
            // front and the first to the end, giving size + 2 pages.
            urlList.add(thirdPageBean.getCatchImages().get(0));
            urlList.add(0, thirdPageBean.getCatchImages().get(size - 1));
        }
        //填充fragment集合
        for (int i = 0; i < urlList.size(); i++) {
            fragmentList.add(ImageFragment.newInstance(urlList.get(i)));
        }
        mBinding.viewPager.setPageTransformer(false, new ScalePageTransformer());
        // Keeps every page built, so the silent jumps in the scroll listener land on pages that
        // already exist.
        mBinding.viewPager.setOffscreenPageLimit(fragmentList.size());
        mBinding.viewPager.setAdapter(new MedalViewPagerAdapter(getChildFragmentManager(), fragmentList));

        if (size > 1) {
            mBinding.viewPager.setCurrentItem(1);
            mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                    // Once scrolling settles, the trailing copy (index 4 for A, B, C) jumps
                    // without animation to index 1, the same image. The leading copy at index 0
                    // jumps to index 3, the real last image, so swiping never reaches an end.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        if (mBinding.viewPager.getCurrentItem() == fragmentList.size() - 1) {
                            mBinding.viewPager.setCurrentItem(1, false);
                        } else if (mBinding.viewPager.getCurrentItem() == 0) {
                            mBinding.viewPager.setCurrentItem(fragmentList.size() - 2, false);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void initClick() {
        // The pager is the last view to appear, so its alpha reaching 1 marks the end of the whole
        // entrance.
        vpUpAnim.addUpdateListener(valueAnimator -> {
            float value = (float) valueAnimator.getAnimatedValue("alpha");
            if (value == 1){
                if (getActivity() != null){
                    ((YearlyReportActivity) getActivity()).makeViewEnable();
                }
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        showAnim();
    }

    private void showAnim() {
        if(getActivity() != null){
            ((YearlyReportActivity) getActivity()).makeViewDisable();
        }
        rlDownAnim.setDuration(600).start();
        rlAboveAnim.setDuration(600).start();
        // The GIF and the pager wait 600 ms, starting as the first pair ends, so the entrance
        // takes about 1200 ms.
        mBinding.imgPeliken.postDelayed(() -> imgDownAnim.setDuration(600).start(),600);
        mBinding.viewPager.postDelayed(() -> vpUpAnim.setDuration(600).start(),600);


    }
}
