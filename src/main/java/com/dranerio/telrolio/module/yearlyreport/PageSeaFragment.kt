/*
 * Shows a pager of three sea images and replays an entrance animation each time the fragment
 * resumes. initView builds the pages and a shared AnimatorSet. In that set, llText fades in while
 * sliding down from 400 px above, then rlBelow fades in while rising from 400 px below. Listeners
 * on the set cast the host activity to YearlyReportActivity, disabling its views when the
 * animation starts and enabling them when it ends. onPause hides both animated views so the next
 * resume replays them from transparent.
 */
package com.dranerio.telrolio.module.yearlyreport

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import com.dranerio.telrolio.R
import com.dranerio.telrolio.adapter.MedalViewPagerAdapter
import com.dranerio.telrolio.base.BindBaseFragment
import com.dranerio.telrolio.databinding.FragmentPageSeaBinding
import com.dranerio.telrolio.util.AppUtil

class PageSeaFragment : BindBaseFragment<FragmentPageSeaBinding>() {


    private val animatorSet = AnimatorSet()

    companion object{
        @JvmStatic
        fun newInstance(): PageSeaFragment {
            return PageSeaFragment()
        }
    }


    override fun initView(view: View?) {
        mBinding.tvInd1.typeface = AppUtil.getTypeface(context)
        val list: MutableList<Fragment> = ArrayList()
        list.add(ImageSeaFragment.newInstance(R.drawable.report_sea_3))
        list.add(ImageSeaFragment.newInstance(R.drawable.report_sea_1))
        list.add(ImageSeaFragment.newInstance(R.drawable.report_sea_2))
        // A limit of 3 keeps all three image pages alive, so none is torn down while swiping.
        mBinding.viewPager.offscreenPageLimit = 3
        val fragmentPagerAdapter =
            MedalViewPagerAdapter(childFragmentManager, list)
        mBinding.viewPager.adapter = fragmentPagerAdapter
        // Index 1 holds report_sea_1, the middle page, leaving one page on either side.
        mBinding.viewPager.currentItem = 1

        val alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        val translationY = PropertyValuesHolder.ofFloat("translationY", -400f, 0f)
        val translationY2 = PropertyValuesHolder.ofFloat("translationY", 400f, 0f)
        val animatorLlText: ObjectAnimator =
            ObjectAnimator.ofPropertyValuesHolder(mBinding.llText, alpha, translationY)
        animatorLlText.duration = 600
        animatorLlText.interpolator = DecelerateInterpolator()
        val animatorRlListDate: ObjectAnimator =
            ObjectAnimator.ofPropertyValuesHolder(mBinding.rlBelow, translationY2, alpha)
        animatorRlListDate.duration = 900
        animatorRlListDate.interpolator = DecelerateInterpolator()
        // llText runs for 600 ms and rlBelow starts after it, so one full run lasts 1500 ms.
        animatorSet.play(animatorLlText).before(animatorRlListDate)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Skipped when the fragment is no longer attached to an activity.
                if (activity != null) {
                    (activity as YearlyReportActivity).makeViewDisable()
                }
            }
            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }
            override fun onAnimationEnd(animation: Animator) {
                if (activity != null) {
                    (activity as YearlyReportActivity).makeViewEnable()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The same set is restarted on every resume, not only the first.
        animatorSet.start()
    }

    override fun onPause() {
        super.onPause()
        // Only alpha is reset here; translationY gets its start value again when each animator
        // starts.
        mBinding.llText.alpha = 0f
        mBinding.rlBelow.alpha = 0f
    }

}
