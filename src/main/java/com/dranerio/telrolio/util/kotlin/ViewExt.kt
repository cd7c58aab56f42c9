package com.dranerio.telrolio.util.kotlin

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dranerio.glide.MyGlide

/**
 * View helpers for the Kotlin screens: throttled clicks, dp sizes and image loading.
 */
private const val TRIGGER_TIME = 600L

private var lastClickTime = 0L

/**
 * Ignores a second click that comes within [time] ms of the last one.
 */
fun <T : View> T.clickWithTrigger(time: Long = TRIGGER_TIME, block: (T) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= time) {
            lastClickTime = now
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}

/**
 * The same throttled click on each of the views.
 */
fun clickWithMultiView(vararg views: View, time: Long = TRIGGER_TIME, block: (View) -> Unit) {
    views.forEach { it.clickWithTrigger(time, block) }
}

val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

fun ImageView.loadImage(url: Any?, placeholder: Int = 0, error: Int = placeholder) {
    if (placeholder == 0 && error == 0) MyGlide.showBigImage(context, url, this)
    else Glide.with(context).load(url).placeholder(placeholder).error(error).centerCrop().into(this)
}

fun ImageView.loadCorners(url: Any?, radius: Int) {
    MyGlide.showCustomCornerImage(context, url, this, radius)
}

fun ImageView.loadHeadImage(url: Any?) {
    MyGlide.showCircleImage(context, url, this)
}
