/*
 * Shows a horizontal, swipeable carousel of images from string sources, with a "current/total"
 * label, and opens a preview when a page is tapped. The layout is inflated once in init and its
 * child views are kept in fields. Each setImgs call then rebuilds the adapter, the page callback
 * and the page spacing. An empty list hides the carousel container and the placeholder. A nested
 * transformer computes how much to shrink each page horizontally based on its distance from the
 * centre.
 */
package com.dranerio.telrolio.view.banner

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dranerio.glide.MyGlide
import com.dranerio.telrolio.R
import com.dranerio.telrolio.module.social.PreviewPhotoActivity
import com.dranerio.telrolio.util.FastClickUtil
import com.dranerio.telrolio.util.kotlin.dp
import kotlin.math.abs

class ImageBanner @JvmOverloads constructor(
    context: Context,
    attribute: AttributeSet? = null,
    defStyleAttr: Int = 0
) :

    ConstraintLayout(context, attribute, defStyleAttr) {


    private val viewPager2: ViewPager2
    internal val tvBannerPos: TextView
    private val flEnvBanner: FrameLayout
    private val cvPlaceholder: CardView
    /**
     * Kept so a later setImgs call can unregister the previous callback before registering a new
     * one; otherwise each old callback would keep writing its own list's size into the label.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null


    init {
        // Inflating with this as the root attaches the layout's views to the banner itself, so the
        // findViewById calls below search the banner.
        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_banner, this);
        viewPager2 = inflate.findViewById(R.id.viewPager2)
        tvBannerPos = inflate.findViewById(R.id.tv_banner_pos)
        flEnvBanner = inflate.findViewById(R.id.fl_env_banner)
        cvPlaceholder = inflate.findViewById(R.id.cv_placeholder)
    }


    /**
     * The strings are handed to MyGlide for loading, and activity is passed through to the
     * preview; an empty list takes the else branch.
     */
    fun setImgs(imgs: List<String>, activity: Activity?) {

        if (imgs.isNotEmpty()) {
            flEnvBanner.visibility = VISIBLE
            tvBannerPos.visibility = VISIBLE
            cvPlaceholder.visibility = GONE
            // The adapter gets its own mutable copy, while the click handler and the label keep
            // reading the original imgs list.
            val adapter = PicAdapter(imgs.toMutableList())
            adapter.setOnItemClickListener { _, view, position ->
                if (FastClickUtil.isFastClick()) {
                    return@setOnItemClickListener
                }
                // The tapped page's view and zero-based index are passed along with the full list.
                PreviewPhotoActivity.ShowImage(activity, imgs, view, position)
            }
            viewPager2.adapter = adapter
            viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Set here because ViewPager2 starts on page 0; with 3 images the label reads 1/3.
            tvBannerPos.text = "1/${imgs.size}"
            // Keep the position label in sync with the selected page
            pageChangeCallback?.let { viewPager2.unregisterOnPageChangeCallback(it) }
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The position is zero-based, so the third of five pages shows 3/5.
                    val text = "${position + 1}/${imgs.size}"
                    Log.d("dev", "onPageSelected: $position--$text")
                    tvBannerPos.text = text
                }
            }.also { viewPager2.registerOnPageChangeCallback(it) }


            val transformer = CompositePageTransformer().apply {
                addTransformer(MarginPageTransformer(8.dp))
            }
            viewPager2.setPageTransformer(transformer)
            // Turning off clipping on both the container and the pager lets neighbouring pages
            // draw into the 16dp side margins, so their edges show beside the current page.
            flEnvBanner.clipChildren = false
            viewPager2.clipChildren = false
            // Keeps two pages on each side of the current one laid out, so the visible neighbours
            // are already bound.
            viewPager2.offscreenPageLimit =2
            (viewPager2.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = 16.dp
                rightMargin = leftMargin
            }
        } else {
            flEnvBanner.visibility = GONE
            cvPlaceholder.visibility = GONE
        }


    }


    /**
     * Binds each string into the item's iv_pic through MyGlide, using corner value 8 and a default
     * drawable.
     */
    private inner class PicAdapter(pics: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>
    (R.layout.item_spot_env_banner, pics) {

        override fun convert(helper: BaseViewHolder, item: String) {
            MyGlide.showCustomCornerImage(
                context,
                item,
                helper.getView(R.id.iv_pic),
                8,
                R.drawable.ic_default_pl169
            )
        }
    }

    /**
     * Scales pages horizontally by their offset from the centre: 1 at position 0, falling linearly
     * to DEFAULT_MIN_SCALE at ±1.
     */
    private inner class ScaleInTransformer : ViewPager2.PageTransformer {
        private val DEFAULT_MIN_SCALE = 0.55f
        private val DEFAULT_CENTER = 0.5f
        override fun transformPage(page: View, position: Float) {
            // Pages farther from the centre get lower elevation, so the centred page draws above
            // its neighbours.
            page.elevation = -abs(position)

            val pageWidth: Int = page.width
            val pageHeight: Int = page.height
            page.pivotX = (pageWidth / 2).toFloat()
            page.pivotY = (pageHeight / 2).toFloat()
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                page.scaleX = DEFAULT_MIN_SCALE
                page.pivotY = DEFAULT_MIN_SCALE
                page.pivotX = pageWidth.toFloat()
            } else if (position <= 1) { // [-1,1]
                if (position < 0) {
                    // 向左滑动时
                    val scaleFactor = (1 + position) * (1 - DEFAULT_MIN_SCALE) + DEFAULT_MIN_SCALE
                    page.scaleX = scaleFactor
                    page.pivotX = scaleFactor

                    // The pivot moves from the centre at 0 toward the right edge at -1; at -0.5 it
                    // sits at 0.75 of the width.
                    page.pivotX = pageWidth * (DEFAULT_CENTER + DEFAULT_CENTER * -position)
                } else {
                    // 向右滑动时
                    val scaleFactor = (1 - position) * (1 - DEFAULT_MIN_SCALE) + DEFAULT_MIN_SCALE
                    page.scaleX = scaleFactor
                    page.pivotX = scaleFactor

                    // This mirrors the left case: at 0.5 the pivot sits at 0.25 of the width, and
                    // it reaches the left edge at 1.
                    page.pivotX = pageWidth * (1 - position) * DEFAULT_CENTER

                }
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                page.pivotX = 0f
                page.scaleX = DEFAULT_MIN_SCALE
                page.pivotX = DEFAULT_MIN_SCALE
            }


        }
    }
}
