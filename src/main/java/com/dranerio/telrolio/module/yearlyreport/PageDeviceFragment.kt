/*
 * Builds a yearly-report page whose greeting and call-to-action text depend on a boolean argument,
 * and whose image button opens a web page in an outside app. newInstance stores the flag in the
 * arguments and onCreate reads it back. initView then sets the texts, wires the button and builds
 * one sequential entrance animation. Each onResume replays that animation, and onPause hides every
 * animated view so the next replay starts from invisible. While the animation runs, the host
 * YearlyReportActivity gets makeViewDisable at the start and makeViewEnable at the end.
 */
package com.dranerio.telrolio.module.yearlyreport

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.dranerio.telrolio.base.BindBaseFragment
import com.dranerio.telrolio.databinding.FragmentPageDeviceBinding
import com.dranerio.telrolio.util.AppUtil
import com.dranerio.telrolio.view.ext.OnMultiClickListener

/**
 * Bundle key shared by newInstance, which writes it, and onCreate, which reads it; the two must
 * match.
 */
private const val HAS_SMART_GEAR = "smart"

class PageDeviceFragment: BindBaseFragment<FragmentPageDeviceBinding>() {

    companion object{
        @JvmStatic
        fun newInstance(has_smart_gear:Boolean): PageDeviceFragment {
            val fragment = PageDeviceFragment()
            // The flag travels in the arguments rather than a constructor because the framework
            // restores arguments when it recreates the fragment.
            val args = Bundle()
            args.putBoolean(HAS_SMART_GEAR,has_smart_gear)
            fragment.arguments = args
            return fragment
        }
    }
    private var hasSmartGear = false // true 有，false 没有
    private var animatorSet = AnimatorSet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If there are no arguments or no such key, hasSmartGear stays false and the page
            // shows the text for users without the gear.
            hasSmartGear = it.getBoolean(HAS_SMART_GEAR,false)
        }
    }

    override fun initView(view: View) {
        mBinding.tvInd1.typeface = AppUtil.getTypeface(context)
        if(hasSmartGear) {
            mBinding.tvInd.text = "Dear Acme \nsmart fishing gear user, "
            mBinding.tvInd1.text =  "THANK YOU FOR \nYOUR SUPPORT."
        }else {
            mBinding.tvInd.text = "Still own no Acme smart fishing gear? "
            mBinding.tvInd1.text = "CHECK ON \nOUR WEBSITE."
        }


        mBinding.ivCheckTelrolio.setOnClickListener(object :OnMultiClickListener(){
            override fun onMultiClick(v: View) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.acme.example/"))
                    startActivity(intent)
                }catch (e:ActivityNotFoundException){
                    e.printStackTrace()
                }
            }

        })

        // This one alpha holder is shared by every animator. Because they run one after another,
        // each view fades from 0 to 1 in its own turn.
        val alpha1 = PropertyValuesHolder.ofFloat("alpha",0f,1.0f)
        val translationY1 = PropertyValuesHolder.ofFloat("translationY",-400f,0f)
        // The text block starts 400 px above its laid-out position, and the cards and button start
        // 400 px below; all of them end at 0, their layout position.
        val translationY2 = PropertyValuesHolder.ofFloat("translationY",400f,0f)
        val animator1 = ObjectAnimator.ofPropertyValuesHolder(mBinding.llText,alpha1,translationY1)
        animator1.duration = 600
        animator1.interpolator = DecelerateInterpolator()
        val animator6 = ObjectAnimator.ofPropertyValuesHolder(mBinding.cv1,translationY2,alpha1)
        animator6.duration = 300
        animator6.interpolator = DecelerateInterpolator()
        val animator7 = ObjectAnimator.ofPropertyValuesHolder(mBinding.cv2,translationY2,alpha1)
        animator7.duration = 300
        animator7.interpolator = DecelerateInterpolator()
        val animator8 = ObjectAnimator.ofPropertyValuesHolder(mBinding.cv3,translationY2,alpha1)
        animator8.duration = 300
        animator8.interpolator = DecelerateInterpolator()
        val animator9 = ObjectAnimator.ofPropertyValuesHolder(mBinding.cv4,translationY2,alpha1)
        animator9.duration = 100
        animator9.interpolator = DecelerateInterpolator()
        val animator10 = ObjectAnimator.ofPropertyValuesHolder(mBinding.cv5,translationY2,alpha1)
        animator10.duration = 100
        animator10.interpolator = DecelerateInterpolator()
        val animator11 = ObjectAnimator.ofPropertyValuesHolder(mBinding.cv6,translationY2,alpha1)
        animator11.duration = 100
        animator11.interpolator = DecelerateInterpolator()
        val animator12 = ObjectAnimator.ofPropertyValuesHolder(mBinding.ivCheckTelrolio,translationY2,alpha1)
        animator12.duration = 600
        animator12.interpolator = DecelerateInterpolator()

        // Each animator starts when the previous one ends, so the whole run takes 600 + 3×300 +
        // 3×100 + 600 = 2400 ms before onAnimationEnd fires.
        animatorSet.playSequentially(animator1,animator6,animator7,animator8,animator9,animator10,animator11,animator12)
        animatorSet.addListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                // Skips the call when the animation finishes after the fragment has been detached
                // and activity is null.
                if (activity!=null) {
                    (activity as YearlyReportActivity).makeViewEnable()
                }
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
                if (activity!=null) {
                    (activity as YearlyReportActivity).makeViewDisable()
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()
        animatorSet.start()
    }

    override fun onPause() {
        super.onPause()
        // A later animator in the sequence only applies its start alpha when its turn comes.
        // Zeroing every view here keeps each one hidden until then, instead of sitting fully
        // visible during the replay.
        mBinding.llText.alpha = 0f
        mBinding.cv1.alpha = 0f
        mBinding.cv2.alpha = 0f
        mBinding.cv3.alpha = 0f
        mBinding.cv4.alpha = 0f
        mBinding.cv5.alpha = 0f
        mBinding.cv6.alpha = 0f
        mBinding.ivCheckTelrolio.alpha = 0f
    }



}
