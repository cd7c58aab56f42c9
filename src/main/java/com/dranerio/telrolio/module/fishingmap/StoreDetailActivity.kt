/*
 * Shows a fishing store's detail screen. It reads a store id from the launching intent and
 * requests the store detail with the saved token, the customer id and the current location. When
 * the result arrives, it fills the layout. setStoreInfo sets the title, banner, tags, distance and
 * the navigation and phone actions. The coupon views are shown or hidden by whether the coupon uid
 * is present. Product pictures go into a three-column grid, and tapping one opens a photo preview.
 * launch puts in the id extra that initView reads back.
 */
package com.dranerio.telrolio.module.fishingmap

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normerex.rxjavahelper.RxJavaHelper
import com.normerex.rxjavahelper.base.BaseSingleObserver
import com.normerex.rxjavahelper.http.Transformer
import com.dranerio.component.CommonTitle
import com.dranerio.telrolio.R
import com.dranerio.telrolio.base.mvvm.BaseVMActivity
import com.dranerio.telrolio.base.mvvm.NoViewModel
import com.dranerio.telrolio.bean.FishingStoreDetail
import com.dranerio.telrolio.bean.FishingStoreList
import com.dranerio.telrolio.databinding.ActivityStoreDetailBinding
import com.dranerio.telrolio.dialog.v2.MenuDialog
import com.dranerio.telrolio.module.social.PreviewPhotoActivity
import com.dranerio.telrolio.mvp.vmmodel.api.FishingStoreService
import com.dranerio.telrolio.other.TelrolioApp
import com.dranerio.telrolio.util.FastClickUtil
import com.dranerio.telrolio.util.SpUtil
import com.dranerio.telrolio.util.ThirdShareUtil
import com.dranerio.telrolio.util.TimeUtil
import com.dranerio.telrolio.util.kotlin.clickWithTrigger
import com.dranerio.telrolio.util.kotlin.loadImage

class StoreDetailActivity : BaseVMActivity<ActivityStoreDetailBinding, NoViewModel>() {

    /**
     * Stays empty when the launching intent carries no "store_id" extra.
     */
    private var storeId = ""

    override fun initView(savedInstanceState: Bundle?) {
        storeId = intent.getStringExtra("store_id") ?: ""
        // With no id, no request is made and the layout keeps its default state.
        if (storeId.isNotEmpty()) {
            getStoreDetail(storeId)
        }
    }

    private fun getStoreDetail(storeId: String) {
        val map = HashMap<String, Any>()
        // The location is read from TelrolioApp at request time and sent as "latitude" and
        // "longitude" entries.
        map["latitude"] = TelrolioApp.myLocationLat
        map["longitude"] = TelrolioApp.myLocationLon
        RxJavaHelper.createApi(FishingStoreService::class.java)
            .getStoreDetail(SpUtil.getToken(), SpUtil.getCustomerId(), storeId, map)
            .compose(Transformer.singleOnMainThread())
            .`as`(Transformer.bindLifecycle(this))
            .subscribe(object : BaseSingleObserver<FishingStoreDetail>() {
                override fun onResponse(data: FishingStoreDetail?) {
                    // A null body changes nothing on screen and shows no message.
                    if (data != null) {
                        setStoreInfo(data.fishingStoreView)
                        /*优惠券信息*/
                        if (data.fishingStoreCouponView.uid.isNullOrEmpty()) {
                            //当前没有优惠券
                            mBinding.btnGetCoupon.visibility = View.GONE
                            mBinding.flCoupon.visibility = View.GONE
                            mBinding.clAmazonCoupon.visibility = View.GONE
                        } else {
                            mBinding.flCoupon.visibility = View.VISIBLE
                            mBinding.clAmazonCoupon.visibility = View.VISIBLE
                            mBinding.tvDiscountDesc.text = data.fishingStoreCouponView.details
                            // Math.random() lies in [0, 1), so the shown number runs from 100000
                            // to 999999. For example, 0.5 gives 5.5 * 100000 = 550000, shown as
                            // "No.550000". It is drawn anew on each response and is not taken from
                            // the coupon data.
                            mBinding.tvNum.text = "No.${((Math.random() * 9 + 1) * 100000).toInt()}"
                            // Shows the validity range as start ~ end, each formatted by
                            // TimeUtil.getTime with the flag true.
                            mBinding.tvDiscountTime.text = "${
                                TimeUtil.getTime(
                                    data.fishingStoreCouponView.startTime,
                                    true
                                )
                            } ~ ${
                                TimeUtil.getTime(
                                    data.fishingStoreCouponView.endTime,
                                    true
                                )
                            }"
                        }
                        //产品图片
                        mBinding.flProduct.visibility = if (!data.productUrls.isNullOrEmpty()) View.VISIBLE else View.GONE
                        // The grid is set up even when the section is hidden, so the adapter
                        // always holds the current list.
                        mBinding.rlvProducts.layoutManager = GridLayoutManager(this@StoreDetailActivity, 3)
                        mBinding.rlvProducts.adapter = ProductPicsAdapter(data.productUrls).apply {
                            setOnItemClickListener { _, view, position ->
                                if (!FastClickUtil.isFastClick())
                                    // The whole url list and the tapped position are passed, so
                                    // the preview starts at the picture tapped.
                                    PreviewPhotoActivity.ShowImage(this@StoreDetailActivity, data.productUrls, view, position)
                            }
                        }
                    }
                }

                override fun onFail(code: Int, message: String?) {
                    // The failure message is shown as a toast, and the views keep whatever they
                    // showed before.
                    showToast(message.toString())
                }
            })
    }

    /**
     * A null store view skips all of the store fields, including the title.
     */
    private fun setStoreInfo(fishingStoreDetail: FishingStoreList?) {
        fishingStoreDetail?.let {
            CommonTitle(this, R.drawable.ic_back, it.storeName, null, true)
            // coverPic is a comma-separated list, so "a.jpg,b.jpg" becomes two banner images.
            mBinding.banner.setImgs(it.coverPic.split(","), this)
            mBinding.tvName.text = it.storeName
            // Flags compare against 1. The signing badge and gold name color are only switched on
            // here, never reset.
            if (it.hasSigning == 1) {
                mBinding.ivSigning.visibility = View.VISIBLE
                mBinding.tvName.setTextColor(Color.parseColor("#DEA02F"))
            }
            mBinding.tvRecommend.visibility = if (it.recommend == 1) View.VISIBLE else View.GONE
            mBinding.tvNew.visibility = if (it.hasNewProduct == 1) View.VISIBLE else View.GONE
            mBinding.tvDiscount.visibility = if (it.hasCoupon == 1) View.VISIBLE else View.GONE
            mBinding.tvStore.visibility = if (it.type == 1) View.VISIBLE else View.GONE
            mBinding.tvDescription.text = it.storeDescribe
            // The distance value is inserted as received, with no unit conversion.
            mBinding.tvDistance.text = "${it.distance} kms away from you"
            mBinding.tvLocation.text = it.address
            // The dialog offers one entry, and its listener ignores which item was picked.
            mBinding.ivNavigation.setOnClickListener {
                MenuDialog.Builder(this)
                    .setTitle(R.string.social_select_map)
                    .setList(arrayOf("Google Map"))
                    .setListener { _, _, _ ->
                        val lat = fishingStoreDetail.latitude
                        val lng = fishingStoreDetail.longitude
                        // Blank coordinates skip navigation. Non-numeric strings end in the caught
                        // NumberFormatException, so the tap does nothing.
                        if (!lat.isNullOrEmpty() && !lng.isNullOrEmpty()) {
                            try {
                                ThirdShareUtil.gotoGoogleMap(this, lat.toDouble(), lng.toDouble())
                            } catch (e: NumberFormatException) {
                                e.printStackTrace()
                            }
                        }
                    }.show()
            }
            // The icon is hidden and left without a click handler when tel is blank.
            mBinding.ivPhone.visibility = if (it.tel.isNullOrBlank()) View.GONE else View.VISIBLE
            if (!it.tel.isNullOrBlank()) {
                mBinding.ivPhone.clickWithTrigger {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    MenuDialog.Builder(this)
                        .setList(arrayOf("TEL ${fishingStoreDetail.tel}"))
                        .setListener { _, _, _ ->
                            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${fishingStoreDetail.tel}")))
                        }.show()
                }
            }
        }
    }

    /**
     * The pictures are copied into a mutable list as the adapter's data, and each url is loaded
     * into iv_img of one item_square_pic cell.
     */
    class ProductPicsAdapter(val pics: List<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_square_pic, pics.toMutableList()) {

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.getView<ImageView>(R.id.iv_img).loadImage(item)
        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, id: String) {
            // The "store_id" key must match the one initView reads.
            context.startActivity(Intent(context, StoreDetailActivity::class.java).putExtra("store_id", id))
        }
    }

    /**
     * Left empty because the title bar is built by CommonTitle in setStoreInfo once data arrives.
     */
    override fun initToolBar() {}
}
