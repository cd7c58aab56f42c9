/*
 * Shows a non-cancelable prize dialog through a chained Builder. The constructor inflates the
 * layout and wires the close button, then one of two setters fills it from a lucky draw prize or a
 * bait prize. Only the bait prize path can show the coupon area, whose button closes the dialog
 * and reports the prize through OnListener.
 */
package com.dranerio.telrolio.dialog.v2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dranerio.telrolio.R
import com.dranerio.telrolio.bean.LuckBaitPrizeDetailBean
import com.dranerio.telrolio.bean.LuckyDrawPrizeBean
import com.dranerio.telrolio.databinding.DialogLuckyPrizeBinding
import com.dranerio.telrolio.util.kotlin.clickWithTrigger
import com.dranerio.telrolio.util.kotlin.loadImage

class LuckyDrawPrizeDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private val mBinding: DialogLuckyPrizeBinding
        /**
         * Read when the coupon button is tapped, not when it is wired, so it may be set before or
         * after setLuckyBaitPrize.
         */
        private var onListener: OnListener? = null

        fun setOnListener(listener: OnListener): Builder {
            this.onListener = listener
            return this
        }

        init {
            // The throwaway FrameLayout only supplies layout params for inflation; with
            // attachToRoot false the view is not added to it, so setContentView can take the root.
            mBinding = DialogLuckyPrizeBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
            setContentView(mBinding.root)
            setAnimStyle(R.style.MiddleDialogAnimation)
            // With cancel turned off, the close image and the coupon button are the ways this code
            // closes the dialog.
            setCancelable(false)
            mBinding.imgClose.setOnClickListener {
                dismiss()
            }
        }

        fun setLuckyDraw(luckyDrawPrizeBean: LuckyDrawPrizeBean): Builder {
            mBinding.tvName.text = luckyDrawPrizeBean.name
            // A quantity of exactly 0 shows backPic; any other value, negative included, shows
            // frontPic.
            mBinding.imgPrize.loadImage(if (luckyDrawPrizeBean.quantity == 0) luckyDrawPrizeBean.backPic else luckyDrawPrizeBean.frontPic)
            // Both coupon views are hidden here, so a builder reused after a bait prize does not
            // keep showing them.
            mBinding.clAmazonCoupon.visibility = View.GONE
            mBinding.tvGoAmazon.visibility = View.GONE
            return this

        }

        fun setLuckyBaitPrize(luckyDrawPrizeBean: LuckBaitPrizeDetailBean): Builder {
            mBinding.tvName.text = luckyDrawPrizeBean.prizeName
            mBinding.imgPrize.loadImage(luckyDrawPrizeBean.prizePic)
            mBinding.tvDiscount.text = luckyDrawPrizeBean.couponTerms
            // Coupon views appear only when couponAdders has text and isAvailable equals 1; for
            // example, isAvailable 0 hides both even with a non-empty couponAdders.
            if (luckyDrawPrizeBean.couponAdders.isNullOrEmpty()) {
                mBinding.clAmazonCoupon.visibility = View.GONE
                mBinding.tvGoAmazon.visibility = View.GONE
            } else {
                mBinding.clAmazonCoupon.visibility = if (luckyDrawPrizeBean.isAvailable == 1) View.VISIBLE else View.GONE
                mBinding.tvGoAmazon.visibility = if (luckyDrawPrizeBean.isAvailable == 1) View.VISIBLE else View.GONE
                // The click handler is attached only in this branch. dismiss runs before the
                // callback, so the listener acts after the dialog is closed.
                mBinding.tvGoAmazon.clickWithTrigger {
                    dismiss()
                    onListener?.useCoupon(luckyDrawPrizeBean)
                }
            }

            return this
        }
    }

    interface OnListener {
        fun useCoupon(luckyDrawPrizeBean: LuckBaitPrizeDetailBean)
    }
}
