/*
 * Shows the selected store on the fishing map as a card that slides up from the bottom, and hides
 * it again. showMapStoreCard binds one FishingStoreList to the inflated layout: image, name,
 * distance line, signing badge, tag chips built by createLabel, and tap handlers for detail and
 * directions. The close button does not hide the card itself; it only calls
 * mFishingCardHideCallback, leaving the host to react. hideMapStoreCard sets the card to GONE and
 * plays the exit animation.
 */
package com.dranerio.telrolio.module.fishingmap.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.dranerio.component.MyTextView
import com.dranerio.telrolio.R
import com.dranerio.telrolio.bean.FishingStoreList
import com.dranerio.telrolio.databinding.LayoutFishingStoreCardBinding
import com.dranerio.telrolio.dialog.v2.BaseDialog
import com.dranerio.telrolio.dialog.v2.MenuDialog
import com.dranerio.telrolio.module.fishingmap.StoreDetailActivity
import com.dranerio.telrolio.util.ThirdShareUtil
import com.dranerio.telrolio.util.kotlin.clickWithMultiView
import com.dranerio.telrolio.util.kotlin.clickWithTrigger
import com.dranerio.telrolio.util.kotlin.dp
import com.dranerio.telrolio.util.kotlin.loadCorners

/**
 * @Description: 钓点地图商家信息卡片
 */
class FishingStoreCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(
    context, attrs, defStyleAttr
) {
    /**
     * Inflated with this card as parent and attached at once, so the layout's views are in place
     * before any show call.
     */
    private val mBinding = LayoutFishingStoreCardBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Optional; when it is null, tapping the close icon does nothing.
     */
    var mFishingCardHideCallback: FishingCardHideCallback? = null

    /**
     * The card starts hidden, so the first show call sees GONE and plays the enter animation.
     */
    init {
        visibility = GONE
    }

    fun showMapStoreCard(fishingStoreList: FishingStoreList, lat: Double, lng: Double) {
        // Handlers are bound again on each call, so they act on the store passed in this call.
        mBinding.ivStoreClose.clickWithTrigger {
            if (mFishingCardHideCallback != null) {
                mFishingCardHideCallback!!.hide()
            }
        }
        // Taps on the card body or on the label row both open the store detail screen by uid.
        clickWithMultiView(mBinding.root, mBinding.llLabel) {
            StoreDetailActivity.launch(context, fishingStoreList.uid)
        }

        // Only the first comma-separated entry is shown, e.g. "a.jpg,b.jpg" loads "a.jpg"; a value
        // without commas loads as it is.
        val coverPics = fishingStoreList.coverPic.split(",")
        if (coverPics.isNotEmpty()) {
            mBinding.ivStoreImg.loadCorners(coverPics[0], 4)
        } else {
            mBinding.ivStoreImg.loadCorners(fishingStoreList.coverPic, 4)
        }
        mBinding.tvStoreName.text = fishingStoreList.storeName
        // For example, location "Lakeside" and distance 2.5 give "Lakeside·2.5km".
        mBinding.tvStoreLocation.text = fishingStoreList.location + "·" + fishingStoreList.distance + "km"

        mBinding.ivSigning.visibility = if (fishingStoreList.hasSigning == 1) VISIBLE else GONE
        // The card is reused across stores, so old chips must be cleared or they would pile up.
        mBinding.llLabel.removeAllViews()
        if (fishingStoreList.recommend == 1) {//推荐
            mBinding.llLabel.addView(createLabel(context.getString(R.string.social_map_store_recommend), 0))
        }
        if (fishingStoreList.hasNewProduct == 1) {//有新商品
            mBinding.llLabel.addView(createLabel(context.getString(R.string.social_map_store_new_products), 0))
        }
        if (fishingStoreList.hasCoupon == 1) { //有优惠券
            mBinding.llLabel.addView(createLabel(context.getString(R.string.social_map_store_discount), 0))
        }
        // Chips keep this order: recommend, new products, coupon, then tackle shop; only the
        // tackle-shop chip uses the type 1 style.
        if (fishingStoreList.type == 1) { //渔具店
            mBinding.llLabel.addView(createLabel(context.getString(R.string.social_map_store_tackle_shop), 1))
        }


        // The menu has one entry, and the listener ignores its position. Missing coordinates or
        // coordinates that cannot be parsed are dropped silently, so no map opens.
        mBinding.tvDirections.clickWithTrigger {
            MenuDialog.Builder(context).setTitle(R.string.social_select_map).setList("Google Map")
                .setListener { _: BaseDialog?, _: Int, _: Any? ->
                    if (fishingStoreList.latitude.isNullOrEmpty() || fishingStoreList.longitude.isNullOrEmpty()) return@setListener
                    try {
                        val latitude = fishingStoreList.latitude.toDouble()
                        val longitude = fishingStoreList.longitude.toDouble()
                        ThirdShareUtil.gotoGoogleMap(context, latitude, longitude)
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }.show()
        }
        // The enter animation plays only when the card is hidden, so refreshing a card that is
        // already visible just swaps its content.
        if (visibility == GONE) {
            animation = AnimationUtils.loadAnimation(context, R.anim.anim_enter_from_bottom)
        }
        visibility = VISIBLE
    }

    /**
     * Builds one chip with rounded 2dp corners, 11sp text, 8dp/4dp padding and a 4dp start margin
     * so that chips in a row are spaced apart.
     */
    private fun createLabel(name: String, type: Int): TextView {
        val labelView = MyTextView(context)
        labelView.text = name
        labelView.setCorners(2f.dp)
        labelView.textSize = 11f
        // Type 0 uses color_ff8 on color_fff3e5; any other type uses color_666666 on color_f2.
        labelView.setTextColor(ContextCompat.getColor(labelView.context, if (type == 0) R.color.color_ff8 else R.color.color_666666))
        labelView.setBackgroundColor(ContextCompat.getColor(labelView.context, if (type == 0) R.color.color_fff3e5 else R.color.color_f2))
        labelView.setPadding(8.dp, 4.dp, 8.dp, 4.dp)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.marginStart = 4.dp
        labelView.layoutParams = layoutParams
        return labelView
    }

    /**
     * It sets no callback, so it can be called directly without going through
     * mFishingCardHideCallback.
     */
    fun hideMapStoreCard() {
        visibility = GONE
        animation = AnimationUtils.loadAnimation(context, R.anim.anim_exit_to_bottom)
    }

    interface FishingCardHideCallback {
        fun hide()
    }
}
