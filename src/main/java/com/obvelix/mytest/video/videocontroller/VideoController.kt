/*
 * Lets the user drag a playing video view down to dismiss it, on top of the standard gesture
 * controller. When touch-close is on, onTouch records the finger's start point and feeds a
 * velocity tracker. A drag that goes far enough moves, shrinks and fades the view through
 * moveView. On release, either the listener is told to close, or resetReviewState animates the
 * view back in a straight line. One of the two add…ControlComponent methods must run first: they
 * set the video view, and without it moveView does nothing.
 */
package com.obvelix.mytest.video.videocontroller

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.nineoldandroids.view.ViewHelper
import com.telrolio.ebell.R
import com.dranerio.telrolio.util.DisplayUtil
import xyz.doikki.videoplayer.controller.GestureVideoController
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

class VideoController @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    GestureVideoController(context, attrs, defStyleAttr) {

    /**
     * This one instance is added as a control component by both add methods and supplies the
     * thumbnail image for getThumb.
     */
    private val prepareView: PrepareView = PrepareView(context)
    private val mLoadingProgress: ProgressBar = findViewById(R.id.loading)
    private var view: VideoView? = null

    private var mVelocityTracker: VelocityTracker? = null
    private var mDownX = 0f
    private var mDownY = 0f
    /**
     * Read once when the controller is built; every drag distance and close threshold is scaled
     * against it.
     */
    private var screenHeight = DisplayUtil.getScreenHeight(context)
    private var needTouchClose = false
    private var viewChangeListener: OnViewChangeListener? = null
    /**
     * One of STATUS_NORMAL, STATUS_MOVING or STATUS_RESETTING. Only moveView and resetReviewState
     * change it.
     */
    private var currentStatus = STATUS_NORMAL

    fun setOnViewChangeListener(viewChangeListener: OnViewChangeListener) {
        this.viewChangeListener = viewChangeListener
    }

    fun getThumb(): ImageView {
        return prepareView.getThumb()
    }

    override fun getLayoutId(): Int {
        return com.dranerio.telrolio.R.layout.dkplayer_layout_standard_controller
    }

    fun addDefaultControlComponent(view: VideoView, needTouchClose: Boolean = false) {
        this.view = view
        this.needTouchClose = needTouchClose
        super.addControlComponent(
            CompleteView(context),
            ErrorView(context),
            prepareView, VodControlView(context)
        )
    }

    /**
     * Used for the detail screen: drag-to-close is always on, and the control bar stays visible
     * instead of hiding itself.
     */
    fun addDetailControlComponent(view: VideoView) {
        this.view = view
        this.needTouchClose = true
        val vodControlView = VodControlView(context)
        vodControlView.setAutoDismiss(false)
        super.addControlComponent(
            CompleteView(context),
            ErrorView(context),
            prepareView, vodControlView
        )
    }

    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
    }

    override fun onBackPressed(): Boolean {
        // In full screen, Back first leaves full screen; otherwise the parent class decides.
        return if (mControlWrapper.isFullScreen) {
            stopFullScreen()
        } else {
            super.onBackPressed()
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (!needTouchClose) {
            return super.onTouch(v, event)
        }
        Log.d(TAG, "onTouch: ")
        // Touches that arrive while the view is animating back are ignored, so a new drag cannot
        // start halfway through the settle.
        if (currentStatus == STATUS_RESETTING) {
            return false
        }
        v.id
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = event.rawX
                mDownY = event.rawY
                addIntoVelocity(event)
            }
            MotionEvent.ACTION_MOVE -> {
                Log.d(TAG, "onTouchEvent: ACTION_MOVE")
                addIntoVelocity(event)
                val gap = (event.rawY - mDownY).toInt()
                // The drag only starts once the finger is more than 50 px below its start point.
                // After that, STATUS_MOVING keeps it going even if the finger moves back up.
                if (!(gap > DRAG_GAP_PX || currentStatus == STATUS_MOVING)) {
                    return super.onTouchEvent(event)
                }
                if (gap > DRAG_GAP_PX || currentStatus == STATUS_MOVING) {
                    val movingX = event.rawX
                    val movingY = event.rawY
                    moveView(movingX, movingY)
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                Log.d(TAG, "onTouchEvent: ACTION_UP,ACTION_CANCEL")
                event.action
                if (currentStatus != STATUS_MOVING) {
                    return super.onTouchEvent(event)
                }
                val mUpX = event.rawX
                val mUpY = event.rawY
                // A fast fling or a drag past a quarter of the screen closes the view
                if (computeYVelocity() >= 1200 || Math.abs(mUpY - mDownY) > screenHeight / 4) {
                    viewChangeListener?.close(true)
                    Log.d("VideoTouch", "onTouchEvent: 关闭")
                } else {
                    resetReviewState(mUpX, mUpY)
                }

            }
        }
        return super.onTouch(v, event)
    }

    /**
     * Runs when a drag ends without closing. It returns the view to the start point, then resets
     * state and calls close(false).
     */
    private fun resetReviewState(mUpX: Float, mUpY: Float) {
        currentStatus = STATUS_RESETTING
        if (mUpY != mDownY) {
            val settleAnim: ValueAnimator = ValueAnimator.ofFloat(mUpY, mDownY)
            settleAnim.duration = BACK_DURATION
            settleAnim.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
                val currentY = animation.animatedValue as Float
                val ratio =
                    (currentY - mDownY) / (mUpY - mDownY)
                val currentX = (mUpX - mDownX) * ratio + mDownX
                moveView(currentX, currentY)
                // Only the final animation frame clears the state and tells the listener the view
                // stays open; its value may miss mDownY by float rounding.
                if (animation.animatedFraction == 1f) {
                    mDownX = 0f
                    mDownY = 0f
                    currentStatus = STATUS_NORMAL
                    viewChangeListener?.close(false)
                }
            })
            settleAnim.start()
        } else if (mUpX != mDownX) {
            val settleAnim: ValueAnimator = ValueAnimator.ofFloat(mUpX, mDownX)
            settleAnim.duration = BACK_DURATION
            settleAnim.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
                val currentX = animation.animatedValue as Float
                val ratio =
                    (currentX - mDownX) / (mUpX - mDownX)
                val currentY = (mUpY - mDownY) * ratio + mDownY
                moveView(currentX, currentY)
                if (animation.animatedFraction == 1f) {
                    mDownX = 0f
                    mDownY = 0f
                    currentStatus = STATUS_NORMAL
                    viewChangeListener?.close(false)
                }
            })
            settleAnim.start()
        } else {
            moveView(mDownX, mDownY)
            mDownX = 0f
            mDownY = 0f
            currentStatus = STATUS_NORMAL
            viewChangeListener?.close(false)
        }
    }

    /**
     * Distances are measured from the touch-down point. Upward or zero vertical movement keeps
     * full size and full opacity.
     */
    private fun moveView(movingX: Float, movingY: Float) {
        if (view == null) return
        // Animation frames call this while resetting; this check stops them from switching the
        // state back to moving.
        if (currentStatus != STATUS_RESETTING) currentStatus = STATUS_MOVING
        val distanceX = movingX - mDownX
        val distanceY = movingY - mDownY
        var scale = 1f
        var percent = 1f
        if (distanceY > 0) {
            scale = 1 - Math.abs(distanceY) / screenHeight
            // Example with a 2000 px screen and a 400 px downward drag: scale 0.8 and percent 0.6,
            // which getBlackAlpha turns into alpha 153.
            percent = 1 - Math.abs(distanceY) / (screenHeight / 2)
        }
        ViewHelper.setTranslationX(view, distanceX)
        ViewHelper.setTranslationY(view, distanceY)
        // 宽高等比缩放
        scaleView(scale)
        view?.let {
            val alpha = getBlackAlpha(percent)
            it.setPlayerBackgroundColor(Color.argb(0, 0, 0, 0))
            viewChangeListener?.backgroundColorChange(alpha)
        }
        viewChangeListener?.moveing()

    }

    /**
     * Scale is clamped to the range 0.3 to 1. For example, an 1800 px drag on a 2000 px screen
     * gives 0.1, which becomes 0.3.
     */
    private fun scaleView(scale: Float) {
        val fixScale =
            Math.min(
                Math.max(scale, MIN_SCALE_SIZE),
                1f
            )
        ViewHelper.setScaleX(view, fixScale)
        ViewHelper.setScaleY(view, fixScale)
    }

    /**
     * Returns black with an alpha that fades linearly. Past half the screen height, percent goes
     * negative and clamps to alpha 0.
     */
    private fun getBlackAlpha(percent: Float): Int {
        val fixPercent = Math.min(1f, Math.max(0f, percent))
        return Color.argb((255 * fixPercent).toInt(), 0, 0, 0)
    }


    /**
     * 加入一个手指
     *
     * @param event 触摸事件
     */
    private fun addIntoVelocity(event: MotionEvent) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }
        mVelocityTracker?.addMovement(event)
    }

    /**
     * 计算Y轴的速度
     *
     * @return Y轴的速度
     */
    private fun computeYVelocity(): Float {
        return if (mVelocityTracker == null) {
            0f
        } else {
            mVelocityTracker?.computeCurrentVelocity(1000)
            val yVelocity: Float = mVelocityTracker?.getYVelocity() ?: 0f
            releaseVelocity()
            yVelocity
        }

    }

    /**
     * 重置速度追踪者
     */
    private fun releaseVelocity() {
        if (null != mVelocityTracker) {
            mVelocityTracker?.clear()
            mVelocityTracker?.recycle()
            mVelocityTracker = null
        }
    }

    /**
     * Callbacks are made on the thread that handles touch and animation updates. close(true) means
     * the user dismissed the view; close(false) means it settled back into place.
     */
    interface OnViewChangeListener {
        fun backgroundColorChange(color: Int)
        fun moveing()
        fun close(release: Boolean)
    }

    companion object {
        /**
         * Length of the settle-back animation, in milliseconds.
         */
        private const val BACK_DURATION = 300L
        private const val MIN_SCALE_SIZE = 0.3f
        private const val TAG = "VideoController"
        /**
         * Minimum downward movement, in raw pixels, before a touch counts as a drag.
         */
        private const val DRAG_GAP_PX = 50
        private const val STATUS_NORMAL = 0
        private const val STATUS_MOVING = 1
        private const val STATUS_RESETTING = 2
    }
}
