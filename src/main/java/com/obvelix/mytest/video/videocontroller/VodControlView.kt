package com.obvelix.mytest.video.videocontroller

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation

/**
 * DKPlayer's control bar that can be told not to hide when the controller hides.
 */
class VodControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : xyz.doikki.videocontroller.component.VodControlView(context, attrs, defStyleAttr) {

    private var autoDismiss = true

    fun setAutoDismiss(autoDismiss: Boolean) {
        this.autoDismiss = autoDismiss
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        if (!isVisible && !autoDismiss) return
        super.onVisibilityChanged(isVisible, anim)
    }
}
