/*
 * An overlay that inflates LayoutStatusViewBinding into itself and switches between a Lottie
 * loading animation and an error panel with a reload button. Methods that show content make the
 * whole view visible, and hideLoading and hideErrorView set it to GONE.
 */
package com.dranerio.telrolio.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranerio.telrolio.databinding.LayoutStatusViewBinding
import com.dranerio.telrolio.view.ext.OnMultiClickListener

class StatusView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(
    context, attrs, defStyleAttr
) {
    val mBinding = LayoutStatusViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * 隐藏整个布局
     */
  fun hideView(){
      visibility = View.GONE
  }

    /**
     * 显示整个布局
     */
  fun showView(){
      visibility = View.VISIBLE
  }

    /**
     * 显示loding界面
     */
    fun showLoading() {
        // hideErrorView also sets this view to GONE, so showView has to run after it, not before.
        hideErrorView()
        showView()
        mBinding.lottieLoading.visibility = View.VISIBLE
        mBinding.lottieLoading.playAnimation()
    }


    /**
     * 显示logo loding界面
     */
    fun showLogoLoading() {
        showView()
        // This replaces the animation and nothing restores it, so a later showLoading plays the
        // logo animation too. Unlike showLoading, this method leaves the error panel as it is.
        mBinding.lottieLoading.setAnimation("lottie_telrolio_logo.json")
        mBinding.lottieLoading.visibility = View.VISIBLE
        mBinding.lottieLoading.playAnimation()
    }



    /**
     * 取消loading界面动画，隐藏动画界面
     */
    fun hideLoading() {
        // Stops playback before hiding, so the animation does not keep running while the view is
        // gone.
        mBinding.lottieLoading.cancelAnimation()
        mBinding.lottieLoading.visibility = View.GONE
        hideView()
    }

    /**
     * 隐藏所有错误提示布局
     */
    fun hideErrorView() {
        mBinding.imgLoadingHint.visibility = View.GONE
        mBinding.tvHintTitle.visibility = View.GONE
        mBinding.tvLoadingHint.visibility = View.GONE
        mBinding.tvLoadingReload.visibility = View.GONE
        hideView()
    }

    /**
     * 加载失败，显示重新请求按钮布局
     * @param listener 点击重新请求按钮时的回调
     */
    fun showErrorView(listener: View.OnClickListener) {
        showView()
        mBinding.imgLoadingHint.visibility = View.VISIBLE
        mBinding.tvHintTitle.visibility = View.VISIBLE
        mBinding.tvLoadingHint.visibility = View.VISIBLE
        mBinding.tvLoadingReload.visibility = View.VISIBLE
        // Each call installs a new wrapper, replacing the previous reload listener. The listener
        // is only reached through OnMultiClickListener's onMultiClick.
        mBinding.tvLoadingReload.setOnClickListener(object : OnMultiClickListener(){
            override fun onMultiClick(v: View) {
                listener.onClick(v)
            }
        })
    }
}
