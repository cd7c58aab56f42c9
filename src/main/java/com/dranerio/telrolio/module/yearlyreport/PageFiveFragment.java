/*
 * Shows a yearly-report page built from a serialized FifthPageBean: a map image, a shared-spot
 * count and a favorite area. Each time the page resumes, three animators fade and slide the
 * background, text block and cloud in. On pause they snap back to their start state so the
 * entrance can replay. The host YearlyReportActivity gets makeViewDisable when the entrance starts
 * and makeViewEnable when the cloud reaches full opacity.
 */
package com.dranerio.telrolio.module.yearlyreport;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.View;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.bean.YearlyReportBean;
import com.dranerio.telrolio.databinding.FragmentPageFiveBinding;

public class PageFiveFragment extends BindBaseFragment<FragmentPageFiveBinding> {

    private YearlyReportBean.FifthPageBean fifthPageBean;
    /**
     * These are built once in initAnim and reused on every resume. onPause sets their duration to
     * zero, so showAnim must set it again before each start.
     */
    private ObjectAnimator showBgAnim, showTextAnim, showCloudAnim;

    public static PageFiveFragment newInstance(YearlyReportBean.FifthPageBean fifthPageBean) {
        Bundle args = new Bundle();
        args.putSerializable("data", fifthPageBean);
        PageFiveFragment fragment = new PageFiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        fifthPageBean = (YearlyReportBean.FifthPageBean) getArguments().get("data");
    }

    @Override
    protected void initView(View view) {
        MyGlide.showBigImage(getActivity(), fifthPageBean.getBackgroundImage(), mBinding.imgMap);
        mBinding.rtv1.initText(true, 32
                , new String[]{"You shared", String.valueOf(fifthPageBean.getSpotNum())
                        , fifthPageBean.getSpotNum()==1?"fishing spot":"fishing spots"});
        mBinding.rtv1.setText1TextColor(R.color.rgb_33);
        mBinding.rtv1.setText3TextColor(R.color.rgb_99);
        mBinding.rtv2.initText(true, 32
                , new String[]{"Your favorite area of fishing was", fifthPageBean.getFavoriteArea(), ""});
        mBinding.rtv2.setText1TextColor(R.color.rgb_33);
        initAnim();
    }

    private void initAnim() {
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0, 1);
        // Offsets are in pixels: the background and cloud drop from 600 above their layout
        // position, and the text block drops from 200 above.
        PropertyValuesHolder translationY1 = PropertyValuesHolder.ofFloat("translationY", -600f, 0f);
        PropertyValuesHolder translationY2 = PropertyValuesHolder.ofFloat("translationY", -200f, 0f);
        showBgAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.imgBg, alpha, translationY1);
        showTextAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.llText, alpha, translationY2);
        showCloudAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.imgCloud, alpha, translationY1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reversing at zero duration puts each view straight back at its start values, alpha 0 and
        // the raised offset, ready for the next resume.
        showBgAnim.setDuration(0).reverse();
        showTextAnim.setDuration(0).reverse();
        showCloudAnim.setDuration(0).reverse();
    }

    @Override
    public void onResume() {
        super.onResume();
        showAnim();
    }

    private void showAnim() {
        // The cast requires the fragment to be hosted by YearlyReportActivity.
        if (getActivity() != null) {
            ((YearlyReportActivity) getActivity()).makeViewDisable();
        }
        // Delays count from resume: background 0–600 ms, text 600–900 ms, cloud 600–1200 ms, so
        // the cloud finishes last.
        showBgAnim.setDuration(600).start();
        mBinding.llText.postDelayed(() -> {
            showTextAnim.setDuration(300).start();
        }, 600);
        mBinding.imgCloud.postDelayed(() -> {
            showCloudAnim.setDuration(600).start();
        }, 600);
    }

    @Override
    protected void initClick() {
        // This listener attaches to an animator created in initView, so initView must run before
        // initClick.
        showCloudAnim.addUpdateListener(valueAnimator -> {
            // Alpha reaching exactly 1.0 marks the end of the entrance, about 1200 ms after
            // resume.
            if ((float)valueAnimator.getAnimatedValue("alpha") == 1.0f){//动画结束
                if (getActivity() != null){
                    ((YearlyReportActivity)getActivity()).makeViewEnable();
                }
            }
        });
    }

}
