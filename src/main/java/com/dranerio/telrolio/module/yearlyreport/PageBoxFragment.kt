/*
 * Builds the mystery-box page of the yearly report from a serialized MysteryBoxPageBean passed
 * through the arguments. initView fills three count lines and up to three hidden-prize images,
 * then builds three entrance animators. onResume plays them staggered (box image, content block,
 * hidden block) and onPause snaps them back to their start values, so each return to the page
 * replays the entrance. While the first two animations run, the host YearlyReportActivity has its
 * views disabled.
 */
package com.dranerio.telrolio.module.yearlyreport

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.View

import com.dranerio.glide.MyGlide
import com.dranerio.telrolio.base.BindBaseFragment
import com.dranerio.telrolio.bean.YearlyReportBean
import com.dranerio.telrolio.databinding.FragmentPageBoxBinding

/**
 * Argument key shared by newInstance and onCreate.
 */
private const val YEARPORTBOX = "yearportbox"

class PageBoxFragment : BindBaseFragment<FragmentPageBoxBinding>() {
    /**
     * Stays null when no arguments were set; initView then skips all text and images but still
     * builds the animators.
     */
    private var mMysteryBox: YearlyReportBean.MysteryBoxPageBean? = null
    private var imgShowAnim: ObjectAnimator? = null
    private var textShowAnim: ObjectAnimator? = null
    private var text1ShowAnim: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mMysteryBox = it.getSerializable(YEARPORTBOX) as YearlyReportBean.MysteryBoxPageBean
        }
    }

    override fun initView(view: View) {
        mMysteryBox?.let { bean ->
            mBinding.rtv1.initText(
                false,
                36,
                "You have unboxed",
                (bean.normalPrizeNum + bean.hiddenPrizeNum).toString(),
                if ((bean.normalPrizeNum + bean.hiddenPrizeNum) > 1) "mystery boxes" else "mystery box"
            )
            mBinding.rtv2.initText(
                false,
                32,
                "and obtained",
                (bean.normalPrizeNum).toString(),
                if ((bean.normalPrizeNum) > 1) "normal prizes" else "normal prize"
            )
            // The hidden-prize line is removed from layout when there are no hidden prizes, though
            // its text is still set.
            mBinding.rtv3.visibility = if (bean.hiddenPrizeNum > 0) View.VISIBLE else View.GONE
            mBinding.rtv3.initText(
                false,
                32,
                "and",
                (bean.hiddenPrizeNum).toString(),
                "hidden."
            )
            // hiddenPrizePics is a comma-separated list; only the first three entries are shown,
            // in iv1 to iv3. For "a,b" only iv1 and iv2 load and iv3 is left as is. A non-empty
            // string always splits into at least one entry.
            if (bean.hiddenPrizePics.isNotEmpty()) {
                bean.hiddenPrizePics.split(",").apply {
                    if (size >= 3) {
                        MyGlide.showBigImage(
                            activity,
                            this[0],
                            mBinding.iv1
                        )
                        MyGlide.showBigImage(
                            activity,
                            this[1],
                            mBinding.iv2
                        )
                        MyGlide.showBigImage(
                            activity,
                            this[2],
                            mBinding.iv3
                        )
                    } else if (size == 2) {
                        MyGlide.showBigImage(
                            activity,
                            this[0],
                            mBinding.iv1
                        )
                        MyGlide.showBigImage(
                            activity,
                            this[1],
                            mBinding.iv2
                        )
                    } else if (size == 1) {
                        MyGlide.showBigImage(
                            activity,
                            this[0],
                            mBinding.iv1
                        )
                    }
                }
            }
        }
        initAnim()
    }

    override fun onResume() {
        super.onResume()
        showAnim()
    }

    override fun onPause() {
        super.onPause()
        // reverse() with duration 0 jumps each view straight back to its start values (alpha 0 and
        // offset), leaving it hidden for the next onResume.
        imgShowAnim?.setDuration(0)!!.reverse()
        textShowAnim?.setDuration(0)!!.reverse()
        text1ShowAnim?.setDuration(0)!!.reverse()
    }

    private fun initAnim() {
        // One alpha holder is shared by all three animators; each fades its view from transparent
        // to opaque.
        val alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        // Slides up from 600 px below, used by both text blocks; translationY2 drops the box image
        // in from 600 px above.
        val translationY1 = PropertyValuesHolder.ofFloat("translationY", 600f, 0f)
        val translationY2 = PropertyValuesHolder.ofFloat("translationY", -600f, 0f)
        imgShowAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.ivBox, alpha, translationY2)
        textShowAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.llContent, alpha, translationY1)
        text1ShowAnim = ObjectAnimator.ofPropertyValuesHolder(mBinding.llHidden, alpha, translationY1)
        // The end of the content animation, at about 1200 ms, re-enables the activity's views;
        // imgShowAnim's start disables them, so input is blocked for that whole span. The casts
        // assume the host is a YearlyReportActivity.
        textShowAnim?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                if (activity != null) {
                    (activity as YearlyReportActivity).makeViewEnable()
                }
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
        imgShowAnim?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                if (activity != null) {
                    (activity as YearlyReportActivity).makeViewDisable()
                }
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
    }


    private fun showAnim() {
        // Staggered timeline: box image 0 to 600 ms, content block 600 to 1200 ms, hidden block
        // 1200 to 1800 ms.
        imgShowAnim?.setDuration(600)!!.start()
        mBinding.llContent.postDelayed({ textShowAnim?.setDuration(600)!!.start() }, 600)
        mBinding.llHidden.postDelayed({ text1ShowAnim?.setDuration(600)!!.start() }, 1200)
    }

    companion object {
        /**
         * 开箱
         * @param box MysteryBoxPageBean
         */
        @JvmStatic
        fun newInstance(box: YearlyReportBean.MysteryBoxPageBean) =
            PageBoxFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(YEARPORTBOX, box)
                }
            }
    }
}
