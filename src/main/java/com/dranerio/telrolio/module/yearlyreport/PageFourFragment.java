/*
 * Shows a yearly-report page from a serialized FourthPageBean with the longest and heaviest
 * catches and a fish name. Each catch row, its label and its image appear only when that value is
 * non-empty. On resume, the text block rises from below while the two catch rows drop in from
 * above, one after the other. Pausing snaps all three back to their start values. The host
 * YearlyReportActivity is disabled during the entrance and re-enabled when the longest-catch row
 * reaches full opacity.
 */
package com.dranerio.telrolio.module.yearlyreport;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.bean.YearlyReportBean;
import com.dranerio.telrolio.databinding.FragmentPageFourBinding;
import com.dranerio.telrolio.util.AppUtil;

public class PageFourFragment extends BindBaseFragment<FragmentPageFourBinding> {

    private YearlyReportBean.FourthPageBean fourthPageBean;
    /**
     * Created in initAnim, which initView calls. initClick uses longShowAnim, so it needs initView
     * to have run first.
     */
    private ObjectAnimator longShowAnim, heavyShowAnim, textShowAnim;


    public static PageFourFragment newInstance(YearlyReportBean.FourthPageBean fourthPageBean) {
        Bundle args = new Bundle();
        args.putSerializable("data", fourthPageBean);
        PageFourFragment fragment = new PageFourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        fourthPageBean = (YearlyReportBean.FourthPageBean) getArguments().get("data");
    }

    @Override
    protected void initView(View view) {
        // The length and weight go into the labels as strings, with "CM" and "KG" passed as the
        // third part.
        mBinding.rtv1.initText(false, 32
                , new String[]{"The longest catch was", String.valueOf(fourthPageBean.getLongestCatchLength()), "CM"});
        mBinding.rtv2.initText(false, 32
                , new String[]{"The heaviest catch was", String.valueOf(fourthPageBean.getHeaviestCatchWeight()), "KG"});
        mBinding.tvFishName.setText(fourthPageBean.getCommonName());
        // The fish name gets the typeface from AppUtil, applied to this view only.
        mBinding.tvFishName.setTypeface(AppUtil.getTypeface(getActivity()));
        // When the length is empty, this block is skipped: the row and its label keep the
        // visibility set by the layout, and no image is loaded.
        if (!TextUtils.isEmpty(fourthPageBean.getLongestCatchLength())){
            mBinding.rtv1.setVisibility(View.VISIBLE);
            mBinding.llLong.setVisibility(View.VISIBLE);
            MyGlide.showCornerImage(getActivity(), fourthPageBean.getLongestCatchImage(), mBinding.imgLong);
        }
        // The same rule applies to weight: an empty value leaves the heavy row untouched and loads
        // no image.
        if (!TextUtils.isEmpty(fourthPageBean.getHeaviestCatchWeight())){
            mBinding.rtv2.setVisibility(View.VISIBLE);
            mBinding.llHeavy.setVisibility(View.VISIBLE);
            MyGlide.showCornerImage(getActivity(), fourthPageBean.getHeaviestCatchImage(), mBinding.imgHeavy);
        }
        initAnim();
    }


    private void initAnim() {
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0, 1);
        // The text block rises from 400 px below; the catch rows drop from 400 px above.
        PropertyValuesHolder translationY1 = PropertyValuesHolder.ofFloat("translationY", 400f, 0f);
        PropertyValuesHolder translationY2 = PropertyValuesHolder.ofFloat("translationY", -400f, 0f);
        longShowAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.llLong, alpha, translationY2);
        heavyShowAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.llHeavy, alpha, translationY2);
        textShowAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.llText, alpha, translationY1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A zero-duration reverse resets each view to alpha 0 and its offset, so the next resume
        // replays the entrance.
        longShowAnim.setDuration(0).reverse();
        heavyShowAnim.setDuration(0).reverse();
        textShowAnim.setDuration(0).reverse();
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
        // Timeline from resume: text 0–600 ms, heavy row 400–1000 ms, long row 700–1300 ms. The
        // long row finishes last.
        textShowAnim.setDuration(600).start();
        mBinding.llHeavy.postDelayed(() -> {
            heavyShowAnim.setDuration(600).start();
        }, 400);
        mBinding.llLong.postDelayed(() -> {
            longShowAnim.setDuration(600).start();
        }, 700);
    }

    @Override
    protected void initClick() {
        // The long row animates even when it is hidden, so it still marks the end of the entrance
        // at about 1300 ms.
        longShowAnim.addUpdateListener(valueAnimator -> {
            if ((float)valueAnimator.getAnimatedValue("alpha") == 1.0f){//动画结束
                if (getActivity() != null){
                    ((YearlyReportActivity)getActivity()).makeViewEnable();
                }
            }
        });
    }

}
