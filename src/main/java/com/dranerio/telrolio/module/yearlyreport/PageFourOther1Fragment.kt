/*
 * Shows one featured catch on a yearly-report page, with an entrance animation. The catch comes
 * from a FourthPageBean passed in the arguments. initView picks what to feature in a fixed order:
 * the heaviest catch if it has a weight, otherwise the longest catch if it has a length, otherwise
 * the common name and the most-fish photo. It then builds a two-step animation that onResume
 * replays. onPause resets both animated containers to invisible so each replay fades them in
 * again.
 */
package com.dranerio.telrolio.module.yearlyreport

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import com.dranerio.glide.MyGlide
import com.dranerio.telrolio.base.BindBaseFragment
import com.dranerio.telrolio.bean.YearlyReportBean
import com.dranerio.telrolio.databinding.FragmentPageFourOther1Binding
import com.dranerio.telrolio.util.AppUtil

class PageFourOther1Fragment : BindBaseFragment<FragmentPageFourOther1Binding>() {
    /**
     * Stays null when no arguments were given; initView then skips all text and image setup and
     * only builds the animation.
     */
    private var fourthPageBean: YearlyReportBean.FourthPageBean? = null
    val animatorSet = AnimatorSet()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            fourthPageBean = it.getSerializable("data") as YearlyReportBean.FourthPageBean
        }
    }

    override fun initView(view: View) {
        fourthPageBean?.let {
            // Weight takes precedence. If both a weight and a length are filled in, only this
            // branch runs, and the length and its image are never shown.
            if(!it.heaviestCatchWeight.isNullOrEmpty()){
                mBinding.rtv1.visibility = View.VISIBLE
                mBinding.rtv1.initText(false,32,"The heaviest catch was",fourthPageBean!!.heaviestCatchWeight.toString(),"KG")
                MyGlide.showCornerImage(activity,fourthPageBean!!.heaviestCatchImage,mBinding.imgLong)
                mBinding.tvImgHint.text = "The heaviest catch"
            }else if (!it.longestCatchLength.isNullOrEmpty()){
                mBinding.rtv1.visibility = View.VISIBLE
                mBinding.rtv1.initText(false,32,"The longest catch was",fourthPageBean!!.longestCatchLength.toString(),"CM")
                MyGlide.showCornerImage(activity,fourthPageBean!!.longestCatchImage,mBinding.imgLong)
                mBinding.tvImgHint.text = "The longest catch"
            }else{
                // Fallback branch: rtv1 is hidden and the image caption becomes the common name.
                // If mostFishPhoto is also empty, imgLong is left unchanged.
                mBinding.rtv1.visibility = View.GONE
                if(!it.mostFishPhoto.isNullOrEmpty()) MyGlide.showCornerImage(activity, it.mostFishPhoto, mBinding.imgLong)
                mBinding.tvImgHint.text = it.commonName
            }
            // The fish name is set in every branch, so all three cases show it.
            mBinding.tvFishName.text = it.commonName
            mBinding.tvFishName.typeface = AppUtil.getTypeface(context)
        }
        val alpha1 = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        // llLong drops in from 600 px above and llText rises from 600 px below. With
        // OvershootInterpolator, each passes its resting position slightly before settling.
        val translateUp1 = PropertyValuesHolder.ofFloat("translationY", -600f, 0f)
        val translateDown1 = PropertyValuesHolder.ofFloat("translationY", 600f, 0f)
        val animator1 = ObjectAnimator.ofPropertyValuesHolder(mBinding.llLong,alpha1,translateUp1)
        animator1.duration = 600
        animator1.interpolator = OvershootInterpolator()
        val animator2 = ObjectAnimator.ofPropertyValuesHolder(mBinding.llText,alpha1,translateDown1)
        animator2.duration = 600
        animator2.interpolator = OvershootInterpolator()
        // The two steps run in sequence, 600 + 600 = 1200 ms. llText only starts after llLong has
        // finished.
        animatorSet.playSequentially(animator1,animator2)
    }

    override fun onResume() {
        super.onResume()
        animatorSet.start()
    }

    override fun onPause() {
        super.onPause()
        // Makes the replay in the next onResume start from invisible. llText stays hidden until
        // its turn, after llLong.
        mBinding.llLong.alpha = 0f
        mBinding.llText.alpha = 0f
    }

    companion object{
        @JvmStatic
        fun newInstance(fourthPageBean: YearlyReportBean.FourthPageBean) = PageFourOther1Fragment()
                .apply {
                    arguments = Bundle().apply {
                        // Stored under "data", the key onCreate reads back and casts to
                        // FourthPageBean.
                        putSerializable("data",fourthPageBean)
                    }
                }
    }
}
