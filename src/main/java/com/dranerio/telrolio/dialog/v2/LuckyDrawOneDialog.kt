/*
 * Shows the result of a single-box draw with the prize image and name, plus a coupon section when
 * the prize has a coupon. The dialog cannot be cancelled and closes through the close button or
 * the coupon button. The listener is read at click time, so setOnListener only needs to be called
 * before the coupon button is tapped.
 */
package com.dranerio.telrolio.dialog.v2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dranerio.glide.MyGlide
import com.dranerio.telrolio.R
import com.dranerio.telrolio.bean.LuckyDrawBean
import com.dranerio.telrolio.databinding.DialogLuckyDrawOne1Binding
import com.dranerio.telrolio.util.kotlin.clickWithTrigger

/**
 * <p>
 *     一个盲盒的弹窗
 * </p>
 */
class LuckyDrawOneDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private val mBinding = DialogLuckyDrawOne1Binding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
        private var onListener: OnListener? = null

        init {
            setContentView(mBinding.root)
            setAnimStyle(R.style.MiddleDialogAnimation)
            setCancelable(false)
            mBinding.imgClose.setOnClickListener { dismiss() }
        }

        fun setOnListener(listener: OnListener): Builder {
            // Replaces any earlier listener, so only the last one set is called.
            onListener=listener
            return this
        }

        fun setLuckyDraw(luckyDrawBean: LuckyDrawBean): Builder {
            // Uses the same image rule as the five-box dialog: frontPic when quantity is 0,
            // backPic otherwise.
            MyGlide.showBigImage(context, if (luckyDrawBean.quantity == 0) luckyDrawBean.frontPic else luckyDrawBean.backPic, mBinding.imgPrize)
            mBinding.tvName.text = String.format(getString(R.string.social_feed_box_win_some_prizes), luckyDrawBean.name)
            //如果有这个优惠券
            if (!luckyDrawBean.couponAdders.isNullOrEmpty()){
                mBinding.clAmazonCoupon.visibility = View.VISIBLE
                mBinding.tvDiscount.text=luckyDrawBean.couponTerms
                mBinding.tvGoAmazon.run {
                    visibility=View.VISIBLE
                    clickWithTrigger {
                        // The dialog is dismissed first, then the listener gets the same bean that
                        // was shown.
                        dismiss()
                        onListener?.useCoupon(luckyDrawBean)
                    }
                }
            }
            return this
        }

    }

    /**
     * Callback for the coupon button, receiving the drawn prize whose coupon should be used.
     */
    interface OnListener{
        fun useCoupon(luckyDrawBean: LuckyDrawBean)
    }
}
