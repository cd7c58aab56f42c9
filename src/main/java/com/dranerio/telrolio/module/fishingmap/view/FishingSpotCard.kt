/*
 * Shows the details of one selected map spot in a card that slides up from the bottom, either a
 * drone-logged spot or a regular spot or catch record. The host fills the same card with
 * showDroneSpot or setSpotInfo, and the one it calls rebinds labels, icons and click handlers on
 * the inflated layout. Both then call showPointInfo to reveal the card. Because the card is
 * reused, each binder resets the views the other may have changed. Privacy changes, drone-spot
 * deletion and hiding after opening a detail screen go out through mFishingSpotCardCallback, so
 * the host must set it for them to take effect.
 */
package com.dranerio.telrolio.module.fishingmap.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.dranerio.telrolio.R
import com.dranerio.telrolio.bean.FishSpotList
import com.dranerio.telrolio.bean.FishingMapSpotInfo
import com.dranerio.telrolio.databinding.LayoutFishingSpotCardBinding
import com.dranerio.telrolio.dialog.v2.BaseDialog
import com.dranerio.telrolio.dialog.v2.MenuDialog
import com.dranerio.telrolio.dialog.v2.MessageDialog
import com.dranerio.telrolio.module.fishingmap.AssociatedFishSpeciesActivity
import com.dranerio.telrolio.module.fishingmap.PointsImgAdapter
import com.dranerio.telrolio.module.luramate.post.LurePostDetailActivity
import com.dranerio.telrolio.module.social.CatchDetailActivity
import com.dranerio.telrolio.module.social.SpotDetailActivity
import com.dranerio.telrolio.util.LengthUtil
import com.dranerio.telrolio.util.StringUtils
import com.dranerio.telrolio.util.ThirdShareUtil
import com.dranerio.telrolio.util.TimeUtil
import com.dranerio.telrolio.util.kotlin.clickWithTrigger

class FishingSpotCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this card.
     */
    private val mBinding = LayoutFishingSpotCardBinding.inflate(LayoutInflater.from(context), this, true)
    
    /**
     * Nullable; every call goes through ?. so an unset callback silently skips the action.
     */
    var mFishingSpotCardCallback: FishingSpotCardCallback? = null

    init {
        setBackgroundResource(R.drawable.shape_white_24r_top_bg)
        // Horizontal list that holds the PointsImgAdapter image thumbnails set up in setSpotInfo.
        mBinding.rlvSpecies.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun setSpotPrivacyPublic() {
        mBinding.ivSpotPrivacy.isVisible = false
    }

    fun showDroneSpot(fishSpot: FishSpotList) {
        mBinding.rlRating.isVisible = false
        mBinding.llPointSpecies.isVisible = false
        mBinding.rlvSpecies.isVisible = false
        // An empty handler replaces any earlier detail-opening handler from setSpotInfo, so
        // tapping a drone card opens nothing.
        mBinding.root.clickWithTrigger {}
        mBinding.ivSpotLabel.setImageResource(R.drawable.ic_fishingmap_drone)
        mBinding.ivSpotPrivacy.isVisible = true
        mBinding.ivSpotPrivacy.setImageResource(R.drawable.ic_fishingmap_delete)
        // The privacy icon slot is reused as a delete button here. Confirming passes the spot id
        // to deleteDroneSpot, and cancelling does nothing.
        mBinding.ivSpotPrivacy.clickWithTrigger {
            MessageDialog.Builder(it.context)
                .setMessage("Confirm to delete this spot?")
                .setListener(object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog) {
                        mFishingSpotCardCallback?.deleteDroneSpot(fishSpot.id)
                    }

                    override fun onCancel(dialog: BaseDialog) {}
                })
                .show()
        }
        // SpotLabel
        if (StringUtils.isNotEmpty(fishSpot.droneVersion)) {
            // droneVersion is joined directly to the literal text with no separator added.
            mBinding.tvSpotLabelName.text = fishSpot.droneVersion + "fishing spot"
        } else {
            mBinding.tvSpotLabelName.text = "Spots Logged by Northwind Gear"
        }
        // Navigation
        if (fishSpot.latitude != null && fishSpot.longitude != null) {
            mBinding.ivSpotNavigation.clickWithTrigger {
                MenuDialog.Builder(context)
                    .setTitle(R.string.social_select_map)
                    .setList("Google Map")
                    .setListener { _, _, _ ->
                        ThirdShareUtil.gotoGoogleMap(context, fishSpot.latitude!!, fishSpot.longitude!!)
                    }
                    .show()
            }
        }
        // CreateTime
        mBinding.tvSpotCreateTime.text = "${context.getString(R.string.social_time)}: ${TimeUtil.getTime(fishSpot.createDate!!, false)}"
        // createDate must be non-null, because the !! in the line above throws otherwise.
        showPointInfo()
    }

    fun setSpotInfo(fishingMapSpotInfo: FishingMapSpotInfo) {
        mBinding.rlRating.isVisible = true
        // Tapping anywhere on the card opens the matching detail screen through goPointDetail.
        mBinding.root.clickWithTrigger {
            goPointDetail(fishingMapSpotInfo)
        }
        // SpotLabel
        if (StringUtils.isNotEmpty(fishingMapSpotInfo.labelName)) {
            mBinding.tvSpotLabelName.text = fishingMapSpotInfo.labelName
        } else {
            // With no label name, the coordinates become the title, so latitude and longitude must
            // be non-null here.
            mBinding.tvSpotLabelName.text = "${LengthUtil.Keep6Decimals(fishingMapSpotInfo.latitude!!)}   ${LengthUtil.Keep6Decimals(fishingMapSpotInfo.longitude!!)}"
        }
        // LabelPic
        if (StringUtils.isNotEmpty(fishingMapSpotInfo.labelPic)) {
            mBinding.ivSpotLabel.load(fishingMapSpotInfo.labelPic) {
                placeholder(R.drawable.ic_spot_label_null)
            }
        } else {
            mBinding.ivSpotLabel.setImageResource(R.drawable.ic_spot_label_null)
        }
        // Point
        if (fishingMapSpotInfo.points != null && fishingMapSpotInfo.points.toDouble() > 0.0) {
            mBinding.ratingBarSpot.isVisible = true
            // The star value is half of points. For example, points 7 gives 3.5 stars, while the
            // text shows "7".
            mBinding.ratingBarSpot.rating = fishingMapSpotInfo.points.toFloat() / 2
            mBinding.tvSpotRating.text = "${fishingMapSpotInfo.points}"
            mBinding.tvSpotRating.setTextColor(ContextCompat.getColor(context, R.color.green))
        } else {
            mBinding.ratingBarSpot.isVisible = false
            mBinding.tvSpotRating.setText(R.string.social_no_rating_currently)
            mBinding.tvSpotRating.setTextColor(ContextCompat.getColor(context, R.color.rgb_99))
        }
        // Privacy
        if (fishingMapSpotInfo.visibility == 3) {
            mBinding.ivSpotPrivacy.isVisible = true
            mBinding.ivSpotPrivacy.setImageResource(R.drawable.ic_pra_lock)
            mBinding.ivSpotPrivacy.clickWithTrigger {
                mFishingSpotCardCallback?.setSpotPrivacy(fishingMapSpotInfo)
            }
        } else {
            mBinding.ivSpotPrivacy.isVisible = false
            mBinding.ivSpotPrivacy.setOnClickListener(null)
            mBinding.ivSpotPrivacy.isClickable = false
            mBinding.ivSpotPrivacy.setImageResource(0)
        }
        if (StringUtils.isNotEmpty(fishingMapSpotInfo.luremateSpotId) ||
            StringUtils.isNotEmpty(fishingMapSpotInfo.luremateCatchSpotId)) {
            // Spots with a luremate id also show the lock, but the click behaviour stays as the
            // visibility branch left it, so the icon has no listener unless visibility is 3.
            mBinding.ivSpotPrivacy.isVisible = true
            mBinding.ivSpotPrivacy.setImageResource(R.drawable.ic_pra_lock)
        }
        // Navigation
        if (fishingMapSpotInfo.latitude != null && fishingMapSpotInfo.longitude != null) {
            mBinding.ivSpotNavigation.clickWithTrigger {
                MenuDialog.Builder(context)
                    .setTitle(R.string.social_select_map)
                    .setList("Google Map")
                    .setListener { _, _, _ ->
                        ThirdShareUtil.gotoGoogleMap(context, fishingMapSpotInfo.latitude!!, fishingMapSpotInfo.longitude!!)
                    }
                    .show()
            }
        }
        // ImgList
        if (fishingMapSpotInfo.urlList.isEmpty()) {
            mBinding.rlvSpecies.isVisible = false
        } else {
            mBinding.rlvSpecies.isVisible = true
            // A fresh adapter is created on each bind, and tapping any thumbnail opens the same
            // detail screen as the card.
            val pointsImgAdapter = PointsImgAdapter()
            mBinding.rlvSpecies.adapter = pointsImgAdapter
            pointsImgAdapter.setOnItemClickListener { adapter, view, position ->
                goPointDetail(fishingMapSpotInfo)
            }
            pointsImgAdapter.setList(fishingMapSpotInfo.urlList)

            // The overlay view is shown only for 1 to 3 images. For example, 4 images makes it
            // gone.
            mBinding.viewSpotImgs.isGone = fishingMapSpotInfo.urlList.size > 3
            mBinding.viewSpotImgs.clickWithTrigger {
                goPointDetail(fishingMapSpotInfo)
            }
        }
        // Species
        val sb = StringBuffer()
        // Species names are joined with commas, so Bass and Pike give "Bass,Pike". An empty list
        // leaves the species row hidden.
        fishingMapSpotInfo.species.forEach { bean ->
            if (sb.isNotEmpty()) {
                sb.append(",")
            }
            sb.append(bean.name)
        }
        if (StringUtils.isNotEmpty(sb.toString())) {
            mBinding.llPointSpecies.isVisible = true
            mBinding.tvPointSpecies.text = "$sb"
            mBinding.tvPointSpecies.clickWithTrigger {
                // The cast requires species to actually be an ArrayList, or it throws
                // ClassCastException.
                AssociatedFishSpeciesActivity.start(context, fishingMapSpotInfo.species as ArrayList<FishingMapSpotInfo.SpeciesBean>)
            }
        } else {
            mBinding.llPointSpecies.isVisible = false
        }
        // CreateTime
        if (StringUtils.isEmpty(fishingMapSpotInfo.fishingSpotId) && StringUtils.isEmpty(fishingMapSpotInfo.luremateSpotId)) {
            mBinding.tvSpotCreateTime.text = "${context.getString(R.string.social_post_catch_bite_time)}:${TimeUtil.getTime(fishingMapSpotInfo.createDate!!, false)}"
        } else {
            mBinding.tvSpotCreateTime.text = "${context.getString(R.string.social_time)}:${TimeUtil.getTime(fishingMapSpotInfo.createDate!!, false)}"
        }
        showPointInfo()
    }

    /**
     * The enter animation plays only when the card was gone, so rebinding an already visible card
     * just updates its content.
     */
    private fun showPointInfo() {
        if (isGone) {
            animation = AnimationUtils.loadAnimation(context, R.anim.anim_enter_from_bottom)
        }
        isVisible = true
    }

    /**
     * Ids are checked in order (fishingSpotId, catchesId, luremateSpotId, luremateCatchSpotId),
     * and the first non-empty one picks the screen. The hideSpotCard callback runs even when none
     * matched.
     */
    private fun goPointDetail(fishingMapSpotInfo: FishingMapSpotInfo) {
        if (StringUtils.isNotEmpty(fishingMapSpotInfo.fishingSpotId)) {
            SpotDetailActivity.launch(context, fishingMapSpotInfo.fishingSpotId)
        } else if (StringUtils.isNotEmpty(fishingMapSpotInfo.catchesId)) {
            CatchDetailActivity.launch(context, fishingMapSpotInfo.catchesId)
        } else if (StringUtils.isNotEmpty(fishingMapSpotInfo.luremateSpotId)) {
            LurePostDetailActivity.start(context, fishingMapSpotInfo.luremateSpotId, 2)
        } else if (StringUtils.isNotEmpty(fishingMapSpotInfo.luremateCatchSpotId)) {
            LurePostDetailActivity.start(context, fishingMapSpotInfo.luremateCatchSpotId, 3)
        }
        mFishingSpotCardCallback?.hideSpotCard()
    }

    /**
     * Hides the card and assigns the slide-down exit animation.
     */
    fun hideSpotCard() {
        isGone = true
        animation = AnimationUtils.loadAnimation(context, R.anim.anim_exit_to_bottom)
    }

    /**
     * Implemented by the host to act on the card's requests. hideSpotCard is expected to dismiss
     * the card, setSpotPrivacy receives the tapped spot, and deleteDroneSpot receives the
     * confirmed drone spot's id.
     */
    interface FishingSpotCardCallback {
        fun hideSpotCard()
        fun setSpotPrivacy(fishingMapSpotInfo: FishingMapSpotInfo)
        fun deleteDroneSpot(droneSpotId: String)
    }
}
