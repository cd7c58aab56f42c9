/*
 * Shows one rig's picture and name above a two-column grid of baits. The data arrives as a
 * serialized RigsAndBaits in the fragment arguments: newInstance stores it, onCreate reads it back
 * into mRigsAndBaits, and lazyInit, which runs later, binds it to the views. BaitAdapter draws
 * each bait's name and picture in the grid.
 */
package com.dranerio.telrolio.module.social

import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dranerio.glide.MyGlide
import com.dranerio.telrolio.R
import com.dranerio.telrolio.base.mvvm.BaseVMFragment
import com.dranerio.telrolio.base.mvvm.NoViewModel
import com.dranerio.telrolio.bean.DiscoverBaitBean
import com.dranerio.telrolio.databinding.FragmentSpotRigBaitBinding
import kotlin.jvm.JvmStatic

/**
 * Bundle key shared by newInstance, which writes the argument, and onCreate, which reads it back.
 */
private const val RIGSANDBAITS = "rigsandbaits"

class SpotRigBaitFragment :
    BaseVMFragment<FragmentSpotRigBaitBinding, NoViewModel>() {

    private var mRigsAndBaits: RigsAndBaits? = null

    companion object {
        @JvmStatic
        fun newInstance(rigsandbaits: RigsAndBaits): SpotRigBaitFragment {
            var fragment: SpotRigBaitFragment = SpotRigBaitFragment()
            val args: Bundle = Bundle()
            args.putSerializable(RIGSANDBAITS, rigsandbaits)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments mRigsAndBaits stays null, and lazyInit then binds nothing.
        arguments?.apply {
            mRigsAndBaits = getSerializable(RIGSANDBAITS) as RigsAndBaits?
        }
    }

    override fun lazyInit() {
        mRigsAndBaits?.apply {
            // A null rig only skips the picture and name; the bait grid is still filled.
            rig?.apply {
                MyGlide.showBigImage(context, pic, mBinding.ivRig)
                mBinding.tvRigName.text = rigName
            }
            mBinding.rlvBaits.apply {
                adapter = BaitAdapter(baits)
                // Two columns, so for example five baits take three rows.
                layoutManager = GridLayoutManager(activity, 2)
            }
        }

    }

    private class BaitAdapter(val baits: MutableList<DiscoverBaitBean>) :
        BaseQuickAdapter<DiscoverBaitBean, BaseViewHolder>(R.layout.item_baits_small,baits) {

        override fun convert(holder: BaseViewHolder, item: DiscoverBaitBean) {
            holder.setText(R.id.tv_discover_rig_name, item.baitName)
            // Centring is set again on every bind, so each recycled row ends up centred.
            holder.getView<TextView>(R.id.tv_discover_rig_name).gravity = Gravity.CENTER
            MyGlide.showListBigImage(
                context,
                item.pic,
                holder.getView<ImageView>(R.id.img_discover_rig_photo),
                R.drawable.defaultpic_43_s
        )
        }

    }

}
