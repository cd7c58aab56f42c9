/*
 * Builds the second yearly-report page from the SecondPageBean passed to newInstance. The page
 * shows the medal image, surpass and badge-count lines, a styled title of class name and level,
 * and one icon per badge added at runtime. initView also chains six entrance animators into one
 * AnimatorSet that plays them one after another, about 3.8 s in total. onResume starts that set
 * each time; its listener calls makeViewDisable on the host YearlyReportActivity when the set
 * starts and makeViewEnable when it ends.
 */
package com.dranerio.telrolio.module.yearlyreport;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.bean.YearlyReportBean;
import com.dranerio.telrolio.databinding.FragmentPageTwoBinding;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PageTwoFragment extends BindBaseFragment<FragmentPageTwoBinding> {
    private YearlyReportBean.SecondPageBean secondPageBean;
    private AnimatorSet mAnimatorSet = new AnimatorSet();//动画集合

    /**
     * Stores the bean as a Serializable under "data" for initData to read back.
     */
    public static PageTwoFragment newInstance(YearlyReportBean.SecondPageBean secondPageBean) {

        Bundle args = new Bundle();
        args.putSerializable("data", secondPageBean);
        PageTwoFragment fragment = new PageTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        secondPageBean = (YearlyReportBean.SecondPageBean) getArguments().get("data");
    }

    @Override
    protected void initView(View view) {
        MyGlide.showBigImage(getActivity(), secondPageBean.getImage(), mBinding.imgMedal);
        mBinding.rtv2.initText(false, 32, "Surpassing", secondPageBean.getExpSurpassPercent(), "Ripptoners");
        // Counts of 0 and 1 use "badge"; only counts above 1 use "badges".
        mBinding.rtv3.initText(false, 32, "You got", secondPageBean.getBadgeNum() + "",
                secondPageBean.getBadgeNum() <= 1 ? "badge" : "badges");
        // For class name "Angler" and level 3 the text is "Angler (Lv.3)", with the name covering
        // indices 0 to 6.
        SpannableString spannableString = new SpannableString(secondPageBean.getClassifyName() + " " + "(Lv." + secondPageBean.getClassify() + ")");
        // TypefaceSpan accepts a Typeface object only from API 28, so there the custom face is
        // spanned onto the name alone. Older versions set it on the whole TextView and span the
        // family "normal" over the rest, " (Lv.3)" in the example.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TypefaceSpan spanFamily = new TypefaceSpan(AppUtil.getTypeface(getActivity()));
            spannableString.setSpan(spanFamily, 0, secondPageBean.getClassifyName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            mBinding.tvClassifyName.setTypeface(AppUtil.getTypeface(getActivity()));
            TypefaceSpan font = new TypefaceSpan("normal");
            spannableString.setSpan(font, secondPageBean.getClassifyName().length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The name part is set to 20 dp, since the second argument makes the size
        // density-independent.
        AbsoluteSizeSpan sizeSpan20 = new AbsoluteSizeSpan(20, true);
        spannableString.setSpan(sizeSpan20, 0, secondPageBean.getClassifyName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvClassifyName.setText(spannableString);
        // These holders are shared by several animators below, and each animator applies them to
        // its own target view.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0, 1);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0, 1);
        PropertyValuesHolder fadein = PropertyValuesHolder.ofFloat("alpha", 0, 1);
        PropertyValuesHolder transY = PropertyValuesHolder.ofFloat("translationY", 600, 0);
        // The order of adding is the play order: medal 500 ms, background 1 900 ms, background 2
        // 600 ms, content 600 ms, badge icons 600 ms, image 3 600 ms, for 3800 ms in total.
        List<Animator> animatorList = new ArrayList<>();
        ObjectAnimator imgmedal = ObjectAnimator.ofPropertyValuesHolder(mBinding.imgMedal,
                scaleX, scaleY, fadein);
        imgmedal.setDuration(500);
        animatorList.add(imgmedal);
        ObjectAnimator img1 = ObjectAnimator.ofPropertyValuesHolder(mBinding.imgBg1,
                scaleX, scaleY, fadein);
        img1.setDuration(900);
        animatorList.add(img1);
        ObjectAnimator img2 = ObjectAnimator.ofPropertyValuesHolder(mBinding.imgBg2,
                fadein);
        img2.setDuration(600);
        animatorList.add(img2);
        ObjectAnimator llContent = ObjectAnimator.ofPropertyValuesHolder(mBinding.llContent, fadein, transY);
        llContent.setDuration(600);
        animatorList.add(llContent);
        // badge count decides the icon size
        int iconCount;
        // The medal image, if present, counts as an icon too. Five badges plus a medal give 6 and
        // 40 dp icons; six badges plus a medal give 7 and 24 dp icons.
        if (StringUtils.isNotEmpty(secondPageBean.getImage())) {
            iconCount = secondPageBean.getBadgeImages().size() + 1;
        } else {
            iconCount = secondPageBean.getBadgeImages().size();
        }

        if (StringUtils.isNotEmpty(secondPageBean.getImage())) {
            // The medal icon is added to the container first, ahead of the badge icons.
            ImageView imageView = new ImageView(getActivity());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LengthUtil.
                    dp2px(getActivity(), iconCount > 6 ? 24 : 40),
                    LengthUtil.dp2px(getActivity(), iconCount > 6 ? 24 : 40));
            imageView.setLayoutParams(layoutParams);
            MyGlide.showBigImage(getActivity(), secondPageBean.getImage(), imageView);
            mBinding.flAngle.addView(imageView);
        }

        for (int i = 0; i < secondPageBean.getBadgeImages().size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LengthUtil.
                    dp2px(getActivity(), iconCount > 6 ? 24 : 40),
                    LengthUtil.dp2px(getActivity(), iconCount > 6 ? 24 : 40));
            imageView.setLayoutParams(layoutParams);
            MyGlide.showBigImage(getActivity(), secondPageBean.getBadgeImages().get(i), imageView);
            mBinding.flAngle.addView(imageView);
        }
        // The icon container fades in and slides up from 600 px below as a single unit.
        ObjectAnimator flAngle = ObjectAnimator.ofPropertyValuesHolder(mBinding.flAngle, fadein, transY);
        flAngle.setDuration(600);
        animatorList.add(flAngle);

        ObjectAnimator img3 = ObjectAnimator.ofPropertyValuesHolder(mBinding.img3, fadein, transY).setDuration(600);
        img3.setDuration(600);
        animatorList.add(img3);

        mAnimatorSet.playSequentially(animatorList);

        // The listener is on the whole set rather than one animator, so the host is disabled for
        // the full sequence and re-enabled only after the last step.
        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (getActivity() != null){
                    ((YearlyReportActivity) getActivity()).makeViewDisable();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (getActivity() != null){
                    ((YearlyReportActivity) getActivity()).makeViewEnable();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the whole sequence on every resume, which disables the host again through the
        // set's listener.
        mAnimatorSet.start();

    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
