/*
 * Binds a list of favourite posts (DynamicDataBean) into item_favorite_post rows through view
 * binding. convert picks a type-specific init method from item.type: 1 is a catch, 2 a spot, 3 a
 * blog and 4 a life post. That method fills the text, the cover image and the badges. initUserInfo
 * then sets the author avatar and name, and initPostVisibility sets the lock icon. Rows are
 * recycled, so each of these methods sets its views' visibility and images explicitly rather than
 * relying on the row's earlier state.
 */
package com.dranerio.telrolio.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dranerio.telrolio.R
import com.dranerio.telrolio.bean.DiscoverPeopleBean
import com.dranerio.telrolio.bean.DynamicDataBean
import com.dranerio.telrolio.bean.FishBlogBean
import com.dranerio.telrolio.bean.FishCatchBean
import com.dranerio.telrolio.bean.FishLifeBean
import com.dranerio.telrolio.bean.FishSpotBean
import com.dranerio.telrolio.databinding.ItemFavoritePostBinding
import com.dranerio.telrolio.module.social.UserInfoActivity
import com.dranerio.telrolio.util.AppUtil
import com.dranerio.telrolio.util.SpUtil
import com.dranerio.telrolio.util.kotlin.clickWithTrigger
import com.dranerio.telrolio.util.kotlin.loadHeadImage
import com.dranerio.telrolio.util.kotlin.loadImage

class FavoriteDetailAdapter :
    BaseQuickAdapter<DynamicDataBean, FavoriteDetailAdapter.ViewHolder>(
        R.layout.item_favorite_post, null) {

    init {
        // Registering tv_item_more here sends its taps to the adapter's item-child click listener
        // instead of being consumed by the row.
        addChildClickViewIds(R.id.tv_item_more)
    }


    /**
     * Inflates without attaching to parent, because the RecyclerView attaches the row itself; the
     * holder keeps the binding so the init methods reach views without lookups.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mBinding = ItemFavoritePostBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(mBinding)
    }

    override fun onItemViewHolderCreated(viewHolder: ViewHolder, viewType: Int) {
        ItemFavoritePostBinding.bind(viewHolder.itemView)
    }

    override fun convert(holder: ViewHolder, item: DynamicDataBean) {

        // Each branch casts the matching nested field, so that field and its customerHeader must
        // be non-null and of the expected bean type for the given type value, or the cast throws.
        when (item.type) {
            1 -> {
                val fishCatchBean = item.fishCatches as FishCatchBean
                initCatch(holder, fishCatchBean)
                initUserInfo(
                    holder, fishCatchBean.customerHeader as DiscoverPeopleBean,
                    fishCatchBean.catchesId,
                    holder.layoutPosition)
                initPostVisibility(
                    holder, fishCatchBean.customerHeader as DiscoverPeopleBean,
                    fishCatchBean.catchesVisibility)
            }
            2 -> {
                val fishSpot = item.fishingSpot as FishSpotBean
                initSpot(holder, fishSpot)
                initUserInfo(
                    holder,
                    fishSpot.customerHeader as DiscoverPeopleBean,
                    fishSpot.spotId,
                    holder.layoutPosition)
                initPostVisibility(holder, fishSpot.customerHeader as DiscoverPeopleBean,
                    fishSpot.visibility)
            }
            3 -> {
                val fishBlog = item.fishingExperience as FishBlogBean
                initBlog(holder, fishBlog)
                initUserInfo(holder, fishBlog.customerHeader as DiscoverPeopleBean,
                    fishBlog.experienceId,
                    holder.layoutPosition)
                initPostVisibility(holder, fishBlog.customerHeader as DiscoverPeopleBean,
                    fishBlog.visibility)
            }
            4 -> {
                val fishLife = item.distributionOther as FishLifeBean
                initLife(holder, fishLife)
                initUserInfo(holder, fishLife.customerHeader as DiscoverPeopleBean,
                    fishLife.itemId,
                    holder.layoutPosition)
                initPostVisibility(holder, fishLife.customerHeader as DiscoverPeopleBean,
                    fishLife.visibility)
            }

        }


    }

    /**
     * Hides the lock on the viewer's own posts, matched by comparing the author's customerId with
     * SpUtil.getCustomerId(). Example: a visibility 1 post by someone else shows the lock only
     * while isIsFocus is false.
     */
    private fun initPostVisibility(holder: ViewHolder, customerHeader: DiscoverPeopleBean,
                                   postVisibility: Int) {

        // Reset first so a lock from the row's previous item never carries over; visibility values
        // other than 1 and 3 leave it hidden.
        holder.mBinding.imgLock.visibility = View.GONE

        if (customerHeader.customerId == SpUtil.getCustomerId()) {
            holder.mBinding.imgLock.visibility = View.GONE
            return
        }
        // visibility 3 always shows the lock; 1 shows it unless the author is followed
        if (postVisibility == 3)
            holder.mBinding.imgLock.visibility = View.VISIBLE
        else if (postVisibility == 1) {
            holder.mBinding.imgLock.visibility = if (customerHeader!!.isIsFocus) View.GONE else
                View.VISIBLE

        }

    }


    /**
     * Shows the author's avatar and name, and makes the avatar open UserInfoActivity for that
     * author's customerId; customerHeader must be non-null, since the first line asserts it.
     */
    private fun initUserInfo(
        holder: ViewHolder,
        customerHeader: DiscoverPeopleBean?,
        postId: String?,
        layoutPosition: Int
    ) {
        holder.mBinding.imgItemHeader.loadHeadImage(customerHeader!!.icon)
        holder.mBinding.tvItemName.text = customerHeader.fullName
        holder.mBinding.imgItemHeader.clickWithTrigger {
            UserInfoActivity.launch(context, customerHeader!!.customerId)
        }
    }


    /**
     * A video post gets the play badge and its video thumbnail as cover; otherwise the first
     * picture is the cover and the multi-image badge appears only for more than one picture.
     * Example: 3 pictures give the badge, 1 picture hides it.
     */
    private fun initLife(holder: ViewHolder, fishLifeBean: FishLifeBean) {
        holder.mBinding.tvItemContent.text = fishLifeBean.content
        holder.mBinding.imgSpotType.visibility = View.GONE
        holder.mBinding.imgItemType.visibility = View.VISIBLE
        if (fishLifeBean.hasVideo()) {
            holder.mBinding.imgItemType.setImageResource(R.drawable.ic_play_circle_filled_black_24dp)
            holder.mBinding.imgContent.loadImage(
                fishLifeBean.videoThumb,
                R.drawable.defaultpic_43_s)
        } else {
            if (fishLifeBean.pictures.size > 1)
                holder.mBinding.imgItemType.setImageResource(R.drawable.ic_multi_img)
            else holder.mBinding.imgItemType.visibility = View.GONE
            holder.mBinding.imgContent.loadImage(fishLifeBean.pictures[0],
                R.drawable.defaultpic_43_s)
        }
    }


    /**
     * Blogs show their title rather than body content, always carry the article badge, and use
     * coverPic as the image.
     */
    private fun initBlog(holder: ViewHolder, fishBlogBean: FishBlogBean) {
        holder.mBinding.tvItemContent.text = fishBlogBean.title

        holder.mBinding.imgSpotType.visibility = View.GONE
        holder.mBinding.imgItemType.visibility = View.VISIBLE
        holder.mBinding.imgItemType.setImageResource(R.drawable.ic_icon_article_16)
        holder.mBinding.imgContent.loadImage(fishBlogBean.coverPic, R.drawable.defaultpic_43_s)

    }


    /**
     * Spots use imgSpotType instead of imgItemType, with the icon chosen from the spot's
     * visibility by AppUtil.getMySpotItemVisibilityIcon.
     */
    private fun initSpot(holder: ViewHolder, fishSpotBean: FishSpotBean) {
        holder.mBinding.tvItemContent.text = fishSpotBean.content
        // Without otherPictures, imgContent shows the default picture.
        if (fishSpotBean.otherPictures?.isNotEmpty() == true) {
            holder.mBinding.imgContent.loadImage(
                fishSpotBean.otherPictures[0],
                R.drawable.defaultpic_43_s)
        } else {
            // Set explicitly so a recycled row does not keep the previous item's picture.
            holder.mBinding.imgContent.setImageResource(R.drawable.defaultpic_43_s)
        }
        holder.mBinding.imgItemType.visibility = View.GONE
        holder.mBinding.imgSpotType.visibility = View.VISIBLE
        holder.mBinding.imgSpotType.setImageResource(
            AppUtil.getMySpotItemVisibilityIcon(fishSpotBean.visibility))
    }


    /**
     * The cover comes from groupPhotos, while the multi-image badge depends on the count of
     * catchPics; for example, 2 catchPics show the badge.
     */
    private fun initCatch(holder: ViewHolder, fishCatchBean: FishCatchBean) {
        holder.mBinding.tvItemContent.text = fishCatchBean.content
        holder.mBinding.imgContent.loadImage(
            fishCatchBean.groupPhotos,
            R.drawable.defaultpic_43_s)
        holder.mBinding.imgSpotType.visibility = View.GONE

        if (fishCatchBean.catchPics.size > 1) {
            holder.mBinding.imgItemType.visibility = View.VISIBLE
            holder.mBinding.imgItemType.setImageResource(R.drawable.ic_multi_img)
        } else {
            holder.mBinding.imgItemType.visibility = View.GONE
        }
    }


    /**
     * Exposes the binding created in onCreateDefViewHolder to the init methods.
     */
    class ViewHolder(
        val mBinding: ItemFavoritePostBinding) :
        BaseViewHolder(mBinding.root)

}
