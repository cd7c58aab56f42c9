/*
 * A follow button built as a centered LinearLayout that holds a small ProgressBar followed by a
 * TextView, styled from FollowView attributes that are read once in init. setStatus maps a status
 * code to a label, a spinner state and the view's own visibility: 0 shows the spinner with a
 * space-prefixed label, 1 shows the follow label (prefixed with "+ " when follow_show_add is set),
 * and 2 shows the following label. In state 2 the whole view is hidden unless following_is_visible
 * is set. The background is a rounded, stroked GradientDrawable built once from the same
 * attributes.
 */
package com.dranerio.telrolio.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dranerio.telrolio.R
import com.dranerio.telrolio.util.DisplayUtil
import android.graphics.drawable.GradientDrawable

class FollowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {


    private val mTextView: TextView

    private val mProgressBar: ProgressBar


    /**
     *  状态值
     */
    private var followStatus = 1

    /**
     * 文字大小值
     */
    private var followTextsize = 13f
    /**
     * 圆角大小
     */
    private var followCorners = 0
    /**
     * 边框颜色
     */
    private var followStrokeColor = 0
    /**
     * 边框宽度
     */
    private var followStrokeWidth = 0
    /**
     * 文字及进度条颜色
     */
    private var followColor = 0
    /**
     * 背景颜色
     */
    private var followBackgroundColor = 0

    /**
     * 已关注时是否显示
     */
    private var followingVisible = false
    /**
     * 加号
     */
    private var followShowAdd = false

    /**
     * Attributes must be read before the children are built, because text color, text size and
     * spinner tint come from them. The background and initial status are applied after both
     * children are added.
     */
    init {
        gravity = Gravity.CENTER
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.FollowView)
        followStatus = typeArray.getInt(R.styleable.FollowView_follow_status, followStatus)
        followCorners = typeArray.getDimensionPixelSize(R.styleable.FollowView_follow_corners, followCorners)
        followStrokeColor = typeArray.getInt(R.styleable.FollowView_follow_stroke_color,
                ContextCompat.getColor(context,R.color.transparent))
        //设置边框宽度
        followStrokeWidth = typeArray.getDimensionPixelSize(R.styleable.FollowView_follow_stroke_width, 0)
        // Defaults to transparent, so without follow_color both the text and the spinner draw
        // invisibly.
        followColor = typeArray.getInt(R.styleable.FollowView_follow_color,
                ContextCompat.getColor(context,R.color.transparent))
        followBackgroundColor = typeArray.getColor(R.styleable.FollowView_follow_background_color,
                ContextCompat.getColor(context,R.color.transparent))
        followTextsize = typeArray.getDimension(R.styleable.FollowView_follow_textsize,
                DisplayUtil.sp2px(context,13).toFloat())
        //当前已经关注时，是否显示文案
        followingVisible = typeArray.getBoolean(R.styleable.FollowView_following_is_visible,false)
        followShowAdd = typeArray.getBoolean(R.styleable.FollowView_follow_show_add,false)
        val lp =
                LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        mTextView = TextView(context)
        mTextView.setTextColor(followColor)
        // The size is already in pixels, from getDimension or sp2px, so COMPLEX_UNIT_PX keeps it
        // from being scaled a second time.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, followTextsize)
        mTextView.layoutParams = lp
        mTextView.gravity = Gravity.CENTER
        mProgressBar = ProgressBar(context)
        mProgressBar.indeterminateTintList = ColorStateList.valueOf(followColor)
        // The spinner is a fixed 16dp square with 2dp padding on each side, which leaves 12dp for
        // the indicator.
        mProgressBar.layoutParams =
                LayoutParams(
                        DisplayUtil.dip2px(context,16),
                        DisplayUtil.dip2px(context,16)
                )
        mProgressBar.setPadding(
                DisplayUtil.dip2px(context,2),
                DisplayUtil.dip2px(context,2),
                DisplayUtil.dip2px(context,2),
                DisplayUtil.dip2px(context,2))
        // The ProgressBar is added first, so in the default horizontal orientation it sits to the
        // left of the text.
        addView(mProgressBar)
        addView(mTextView)
        setFollowColor()
        setStatus(followStatus)
        typeArray.recycle()
    }

    /**
     * Any code other than 0, 1 or 2 leaves the text unchanged, shows the view and hides the
     * spinner.
     */
    fun setStatus(followStatus: Int) {
        when (followStatus) {
            0 -> mTextView.text = " " + context.getString(R.string.social_universal_follow)
            1 -> if (followShowAdd) {
                mTextView.text = "+ " + context.getString(R.string.social_universal_follow)
            } else {
                mTextView.setText(R.string.social_universal_follow)
            }
            2 -> mTextView.setText(R.string.social_universal_following)
        }
        // Only status 2 can hide the view; every other call makes it visible again.
        if (followStatus == 2 && !followingVisible) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
        mProgressBar.visibility = if (followStatus == 0) View.VISIBLE else View.GONE
    }

    private fun setFollowColor() {
        Log.d("FollowView", "setFollowColor: $followStrokeWidth")
        val drawable = GradientDrawable().apply {
            // The eight values are the x and y radius for each of the four corners, all set to
            // followCorners. For example, 8px gives evenly rounded corners.
            cornerRadii = floatArrayOf(followCorners.toFloat(),followCorners.toFloat(),
                    followCorners.toFloat(),followCorners.toFloat(),
                    followCorners.toFloat(),followCorners.toFloat(),
                    followCorners.toFloat(),followCorners.toFloat())
            setStroke(followStrokeWidth,followStrokeColor)
            setColor(followBackgroundColor)
        }
        background = drawable
    }
}
