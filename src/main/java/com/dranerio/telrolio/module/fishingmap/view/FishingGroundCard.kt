/*
 * Card shown over the fishing map for one selected fishing ground. showMapGroundCard fills the
 * image, paid or free label, name, details, location, distance and score from a FishingGround and
 * wires the close and card taps. It slides the card in from the bottom when the card was hidden,
 * and hideMapGroundCard slides it out. The close button does not hide the card itself; it calls
 * mFishingCardHideCallback, leaving it to the owner to call hideMapGroundCard.
 */
package com.dranerio.telrolio.module.fishingmap.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.dranerio.telrolio.R
import com.dranerio.telrolio.bean.FishingGround
import com.dranerio.telrolio.databinding.LayoutFishingGroundCardBinding
import com.dranerio.telrolio.module.nearby.FishingGroundDetailActivity
import com.dranerio.telrolio.util.AppUtil
import com.dranerio.telrolio.util.kotlin.clickWithTrigger
import com.dranerio.telrolio.util.kotlin.loadCorners

class FishingGroundCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    private val mBinding = LayoutFishingGroundCardBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    interface FishingCardHideCallback{
        fun hide()
    }

    /**
     * While this is null, taps on the close button do nothing.
     */
    var mFishingCardHideCallback: FishingCardHideCallback? = null

    init {
        // Starting as GONE makes the first showMapGroundCard play the enter animation.
        visibility = View.GONE
    }

    fun showMapGroundCard(ground: FishingGround, lat: Double, lng: Double) {
        // Both click handlers are set again on each call, so they use the latest ground and the
        // lat and lng passed to the detail activity.
        mBinding.ivGroundClose.clickWithTrigger (){
            mFishingCardHideCallback?.hide()
        }
        mBinding.root.clickWithTrigger { FishingGroundDetailActivity.launch(context, ground.id, lat, lng) }
        mBinding.ivGroundImg.loadCorners(ground.url, 4)
        // Only an isCharge of exactly 0 counts as free; null or any other value shows the non-free
        // label in red.
        if (ground.isCharge == null || ground.isCharge != 0) {
            mBinding.tvGroundLabel.setBackgroundColor(ContextCompat.getColor(context, R.color.color_red65))
            mBinding.tvGroundLabel.text = context.getString(R.string.social_fishing_water_non_free)
        } else {
            mBinding.tvGroundLabel.setBackgroundColor(ContextCompat.getColor(context, R.color.color_green65))
            mBinding.tvGroundLabel.text = context.getString(R.string.social_fishing_water_free)
        }
        mBinding.tvGroundName.text = ground.name
        mBinding.tvGroundInd.text = ground.properties
        mBinding.tvGroundLocation.text = ground.location
        // The distance is shown as a double with a km suffix, for example 3 becomes "3.0km".
        mBinding.tvGroundDistance.text = ground.distance.toDouble().toString() + "km"
        if (ground.totalScore != null) {
            if (ground.totalScore!! > 0) {
                // The stars show half the score, so a score of 8.6 gives a rating of 4.3. A score
                // of zero or below, like a null score, hides the stars and shows the no-rating
                // text in grey.
                mBinding.ratingGroundSpot.rating = (ground.totalScore!! / 2).toFloat()
                mBinding.tvGroundPoints.text = "" + AppUtil.keep2Decimal(
                    ground.totalScore!!, 1
                )
                mBinding.tvGroundPoints.setTextColor(ContextCompat.getColor(context, R.color.green))
                mBinding.ratingGroundSpot.visibility = View.VISIBLE
            } else {
                mBinding.ratingGroundSpot.visibility = View.GONE
                mBinding.tvGroundPoints.setText(R.string.social_no_rating_currently)
                mBinding.tvGroundPoints.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.rgb_99
                    )
                )
            }
        } else {
            mBinding.ratingGroundSpot.visibility = View.GONE
            mBinding.tvGroundPoints.setText(R.string.social_no_rating_currently)
            mBinding.tvGroundPoints.setTextColor(ContextCompat.getColor(context, R.color.rgb_99))
        }
        // The enter animation is set only when the card was hidden, so showing a new ground on an
        // already visible card updates its content without replaying the slide-in.
        if (visibility == View.GONE) {
            animation = AnimationUtils.loadAnimation(
                context,
                R.anim.anim_enter_from_bottom
            )
        }
        visibility = View.VISIBLE
    }

    fun hideMapGroundCard() {
        // Unlike show, this always hides the card and assigns the exit animation, even when the
        // card is already gone.
        visibility = View.GONE
        animation = AnimationUtils.loadAnimation(
            context,
            R.anim.anim_exit_to_bottom
        )
    }
}
