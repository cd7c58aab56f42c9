/*
 * Shows the results of a five-box draw as five prize images, plus a coupon hint when any prize
 * carries a coupon. The dialog cannot be cancelled, so it closes only through the close button.
 * setLuckyDraws reads list entries 0 to 4 by position.
 */
package com.dranerio.telrolio.dialog.v2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dranerio.glide.MyGlide
import com.dranerio.telrolio.R
import com.dranerio.telrolio.bean.LuckyDrawBean
import com.dranerio.telrolio.databinding.DialogLuckyDrawFiveBinding

/**
 * <p>
 *     五个盲盒的弹窗
 * </p>
 */
class LuckyDrawFiveDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        /**
         * Inflating against a throwaway FrameLayout without attaching lets the root keep its
         * layout params before it becomes the content view.
         */
        private val mBinding = DialogLuckyDrawFiveBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)

        init {
            setContentView(mBinding.root)
            setAnimStyle(R.style.MiddleDialogAnimation)
            setCancelable(false)
            mBinding.imgClose.setOnClickListener { dismiss() }
        }

        fun setLuckyDraws(luckyDrawBeanList: List<LuckyDrawBean>): Builder {
            //判断是否存在 优惠券
            val isHaveCoupon = luckyDrawBeanList.any { !it.couponAdders.isNullOrEmpty() }
            // Any single entry with a non-empty couponAdders shows the hint, and this check covers
            // the whole list, including entries past index 4.
            mBinding.tvFindCoupons.visibility = if (isHaveCoupon) View.VISIBLE else View.GONE

            //加载到imageView
            MyGlide.showBigImage(
                context, if (luckyDrawBeanList[0].quantity == 0) luckyDrawBeanList[0].frontPic else luckyDrawBeanList[0].backPic, mBinding.imgPrize0
            )
            // Each slot shows frontPic when quantity is 0 and backPic otherwise, so a slot with
            // quantity 2 shows its backPic. A list shorter than five throws an
            // IndexOutOfBoundsException here or earlier.
            MyGlide.showBigImage(
                context, if (luckyDrawBeanList[1].quantity == 0) luckyDrawBeanList[1].frontPic else luckyDrawBeanList[1].backPic, mBinding.imgPrize1
            )
            MyGlide.showBigImage(
                context, if (luckyDrawBeanList[2].quantity == 0) luckyDrawBeanList[2].frontPic else luckyDrawBeanList[2].backPic, mBinding.imgPrize2
            )
            MyGlide.showBigImage(
                context, if (luckyDrawBeanList[3].quantity == 0) luckyDrawBeanList[3].frontPic else luckyDrawBeanList[3].backPic, mBinding.imgPrize3
            )
            MyGlide.showBigImage(
                context, if (luckyDrawBeanList[4].quantity == 0) luckyDrawBeanList[4].frontPic else luckyDrawBeanList[4].backPic, mBinding.imgPrize4
            )
            return this
        }

    }
}
