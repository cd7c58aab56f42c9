package com.obvelix.mytest.video.videocontroller

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * DKPlayer's prepare view that also hands out its cover image, so callers can load a thumbnail.
 */
class PrepareView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : xyz.doikki.videocontroller.component.PrepareView(context, attrs, defStyleAttr) {

    fun getThumb(): ImageView = findViewById(xyz.doikki.videocontroller.R.id.thumb)
}
