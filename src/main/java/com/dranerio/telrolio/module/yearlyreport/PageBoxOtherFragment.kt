/*
 * Plays an entrance sequence for a mystery-box page that takes no data. initView builds one
 * AnimatorSet that drops the content block in, then scales and fades in the box, then fades in its
 * background. onResume starts the set each time the page returns, and onPause sets the three views
 * transparent. The set disables the host YearlyReportActivity's views when it starts and enables
 * them when it ends.
 */
package com.dranerio.telrolio.module.yearlyreport

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.dranerio.telrolio.base.BindBaseFragment
import com.dranerio.telrolio.databinding.FragmentPageBoxOtherBinding
import com.dranerio.telrolio.util.AppUtil

/**
 * A simple [Fragment] subclass.
 * Use the [PageBoxOtherFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PageBoxOtherFragment : BindBaseFragment<FragmentPageBoxOtherBinding>() {
    /**
     * Built once in initView and restarted on every onResume, so its listeners stay attached
     * across replays.
     */
    val animatorSet = AnimatorSet()

    override fun initView(view: View) {
        mBinding.tvText.typeface = AppUtil.getTypeface(context)
        // The alpha holder is shared by all three animators, each fading its view from 0 to 1.
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f)
        val alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        val transY = PropertyValuesHolder.ofFloat("translationY", -600f, 0f)
        val animatorIn = ObjectAnimator.ofPropertyValuesHolder(mBinding.ivBox, scaleX, scaleY, alpha)
        animatorIn.duration = 900
        animatorIn.interpolator = DecelerateInterpolator()
        val animatorIn2 = ObjectAnimator.ofPropertyValuesHolder(mBinding.ivBoxBg, alpha)
        animatorIn2.duration = 600
        animatorIn2.interpolator = DecelerateInterpolator()
        val animatorIn3 = ObjectAnimator.ofPropertyValuesHolder(mBinding.llContent, alpha, transY)
        animatorIn3.duration = 600
        animatorIn3.interpolator = DecelerateInterpolator()
        // Runs one after another: content 600 ms, box 900 ms, background 600 ms, about 2100 ms in
        // all.
        animatorSet.playSequentially(animatorIn3, animatorIn, animatorIn2)
        // Two listeners split the work: this one disables the activity's views at the start and
        // the next one enables them at the end. Both assume the host is a YearlyReportActivity.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
                if (activity != null) {
                    (activity as YearlyReportActivity).makeViewDisable()
                }
            }
        })
        animatorSet.addListener(object : Animator.AnimatorListener {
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
    }

    override fun onResume() {
        super.onResume()
        animatorSet.start()
    }

    override fun onPause() {
        super.onPause()
        // Hides all three views so they stay invisible until the set replays; the box scale needs
        // no reset because animatorIn starts it from 0.
        mBinding.llContent.alpha = 0f
        mBinding.ivBox.alpha = 0f
        mBinding.ivBoxBg.alpha = 0f
    }

    companion object {
        /**
         * 开箱
         */
        @JvmStatic
        fun newInstance() =
            PageBoxOtherFragment()
    }
}
