/*
 * Shows a read-only list of fish species handed over through the launching Intent, each row with a
 * picture, a name and other names. start stores the list under the "fishes" key, and initView
 * reads it back under the same key into FishAdapter. Tapping a row opens FishDetailActivity for
 * that species' id, except for the unknown-species placeholder.
 */
package com.dranerio.telrolio.module.fishingmap

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dranerio.component.CommonTitle
import com.dranerio.glide.MyGlide
import com.dranerio.telrolio.R
import com.dranerio.telrolio.base.mvvm.BaseVMActivity
import com.dranerio.telrolio.base.mvvm.NoViewModel
import com.dranerio.telrolio.bean.FishingMapSpotInfo.SpeciesBean
import com.dranerio.telrolio.databinding.ActivityAssociatedFishSpeciesBinding
import com.dranerio.telrolio.module.explore.fish.FishDetailActivity

class AssociatedFishSpeciesActivity : BaseVMActivity<ActivityAssociatedFishSpeciesBinding, NoViewModel>() {
    private var mCommonTitle: CommonTitle? = null
    private val mAdapter by lazy { FishAdapter() }

    companion object {
        /**
         * ArrayList is Serializable, so this uses the Serializable putExtra overload; the key must
         * match the one read in initView.
         */
        fun start(context: Context, fishes: ArrayList<SpeciesBean>) {
            val intent = Intent(context, AssociatedFishSpeciesActivity::class.java)
            intent.putExtra("fishes", fishes)
            context.startActivity(intent)
        }
    }


    override fun initToolBar() {
        mCommonTitle = CommonTitle(this, R.drawable.ic_back, getString(R.string.social_feed_fish_species_title), "", true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra yields null, and the let below then leaves the adapter empty instead of
        // failing.
        val fishes = intent.getSerializableExtra("fishes") as ArrayList<SpeciesBean>?
        mBinding.rlvFish.layoutManager = LinearLayoutManager(this)
        mBinding.rlvFish.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val info = mAdapter.data[i]
            // the placeholder entry for an unidentified species has no detail page
            if ("specialunknown" == info.id) return@setOnItemClickListener
            FishDetailActivity.launch(this, mAdapter.data[i].id)
        }
        fishes?.let {
            mAdapter.setList(fishes)
        }

    }

    private class FishAdapter : BaseQuickAdapter<SpeciesBean, BaseViewHolder>(R.layout.item_ry_smart_fish) {
        override fun convert(holder: BaseViewHolder, item: SpeciesBean) {
            MyGlide.showListSmallImage(context, item.pic, holder.getView<ImageView>(R.id.img_item_smart))
            holder.setText(R.id.tv_item_smart_name, item.name)
                .setText(R.id.tv_other_name, item.otherNames)
                .setGone(R.id.tv_other_name, item.otherNames.isNullOrEmpty())
        }

    }
}
