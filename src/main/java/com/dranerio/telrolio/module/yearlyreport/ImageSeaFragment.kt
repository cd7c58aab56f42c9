/*
 * Shows one drawable resource full-size: newInstance stores its id in the arguments, onCreate
 * copies it into url, and initView sets it on the bound image view, so onCreate must run first.
 */
package com.dranerio.telrolio.module.yearlyreport

import android.os.Bundle
import android.view.View

import com.dranerio.telrolio.base.BindBaseFragment
import com.dranerio.telrolio.databinding.FragmentImageSeaBinding

/**
 * Argument key written by newInstance and read by onCreate; the value stored under it is a
 * resource id, not a link.
 */
const val URL = "url"

class ImageSeaFragment : BindBaseFragment<FragmentImageSeaBinding>() {
    private var url = 0

    companion object {
        @JvmStatic
        fun newInstance(resId: Int) =
            ImageSeaFragment().apply {
                arguments = Bundle().apply {
                    putInt(URL, resId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key both leave url at 0.
        url = arguments?.getInt(URL, 0) ?: 0
    }

    override fun initView(view: View?) {
        mBinding.ivImg.setImageResource(url)
    }

}
