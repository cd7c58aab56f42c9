/*
 * Plays one video full-screen with the status bar hidden, opened through a shared-element
 * transition from the calling screen. launch puts a thumbnail URL and a video URL into the intent;
 * initView reads them back and builds the player. Its VideoController reports drag and close
 * gestures, which show or hide the close button, recolour the background or finish the activity.
 * The video is fetched through a caching proxy and loops, and the lifecycle callbacks pause,
 * resume and release the player in step with the activity.
 */
package com.dranerio.telrolio.module.social

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.obvelix.mytest.video.videocontroller.VideoController
import com.dranerio.glide.MyGlide
import com.dranerio.telrolio.R
import com.dranerio.telrolio.base.mvvm.BaseVMActivity
import com.dranerio.telrolio.base.mvvm.NoViewModel
import com.dranerio.telrolio.databinding.ActivityVideoPlay1Binding
import com.dranerio.telrolio.util.AppUtil
import com.dranerio.telrolio.view.videoplayer.ProxyVideoCacheManager
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class VideoPlayActivity1 : BaseVMActivity<ActivityVideoPlay1Binding,NoViewModel>() {
    /**
     * Stays empty when the extra is missing, which makes initVideoPlayer skip the thumbnail setup.
     */
    private var thumbPic: String = ""
    private var videoUrl: String = ""

    companion object {
        @JvmStatic
        fun launch(context: Activity, thumbPic: String, videoUrl: String?, view: View) {
            // The given view becomes the shared element under the name "videoPlayer", so the
            // transition only animates if the view in this activity uses that same name.
            val activityOptions: ActivityOptionsCompat =
                ActivityOptionsCompat.makeSceneTransitionAnimation(context, view, "videoPlayer")
            val intent = Intent(context, VideoPlayActivity1::class.java)
            intent.putExtra("thumbPic", thumbPic)
            intent.putExtra("video_url", videoUrl)
            context.startActivity(intent, activityOptions.toBundle())
        }
    }

    override fun setStatusBar(isGradient: Boolean) {
        // Always passes false, whatever the caller asked for.
        super.setStatusBar(false)
    }

    override fun initToolBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(false)
            .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra leaves the field at its empty default instead of setting it to null.
        intent.getStringExtra("thumbPic")?.let { thumbPic = it }
        intent.getStringExtra("video_url")?.let { videoUrl = it }
        mBinding.ivClose.setOnClickListener {
            finish()
        }
        initVideoPlayer()
    }

    private fun initVideoPlayer() {
        val context: Context = this
        val controller = VideoController(this)
        controller.addDetailControlComponent(mBinding.player)

        controller.setOnViewChangeListener(object : VideoController.OnViewChangeListener {
            // With release true the background turns transparent and the activity closes;
            // otherwise the close button that moveing hid comes back.
            override fun close(release: Boolean) {
                if (release) {
                    mBinding.container.setBackgroundColor(Color.argb(0, 0, 0, 0))
                    finish()
                } else {
                    mBinding.ivClose.visibility = View.VISIBLE
                }
            }

            // Hides the close button while the player is being moved.
            override fun moveing() {
                mBinding.ivClose.visibility = View.GONE
            }

            override fun backgroundColorChange(color: Int) {
                mBinding.container.setBackgroundColor(color)
            }
        })

        // Looping makes the video start again when it ends, so playback only stops through pause,
        // release or closing.
        mBinding.player.setLooping(true)
        mBinding.player.setVideoController(controller)
        mBinding.player.addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {
                Log.d("dev", "onPlayerStateChanged: $playerState")
            }

            override fun onPlayStateChanged(playState: Int) {
                Log.d("dev", "onPlayStateChanged: $playState")
            }
        })
        // The thumbnail is only loaded and sized when a URL was passed in.
        if (thumbPic.isNotEmpty()) {
            controller.getThumb().also { thumb ->
                MyGlide.showBigImage(context,thumbPic,thumb)
                val lp: ViewGroup.LayoutParams = thumb.layoutParams
                // Height and width both come from AppUtil.getLength on the thumbnail URL, with
                // selector 2 for the height and 1 for the width.
                val thumbPicHeight = AppUtil.getLength(context, thumbPic, 2, 0)
                val thumbPicWidth = AppUtil.getLength(context, thumbPic, 1, 0)
                lp.height = thumbPicHeight
                lp.width = thumbPicWidth
                thumb.layoutParams = lp
            }
        }
        if (videoUrl.isNotEmpty()) {
            // The player is given the caching proxy's URL for the video, not the original URL, and
            // starts at once.
            val proxy = ProxyVideoCacheManager.getProxy(context)
            val proxyUrl = proxy.getProxyUrl(videoUrl);
            mBinding.player.setUrl(proxyUrl);
            mBinding.player.start()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing always comes first; release then follows only in the case named below.
        mBinding.player.pause()
        // release a player that is still preparing
        if (mBinding.player.currentPlayState == 1) {
            mBinding.player.release()
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.player.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player when the activity is destroyed.
        mBinding.player.release()
    }

    override fun onBackPressed() {
        // The player gets the back press first, and the activity only handles it when the player
        // returns false.
        if (!mBinding.player.onBackPressed()) {
            super.onBackPressed()
        }
    }

}
