/*
 * Plays one video full screen inside a shared-element transition from the launching view. A frame
 * taken from the file covers the VideoView until two seconds after playback starts, and playback
 * loops when it ends. The status bar and the full-screen flag are set on entry and released on
 * back.
 */
package com.dranerio.telrolio.module.post;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;

/**
 * 视频全屏播放
 */
public class VideoPreviewActivity extends BaseActivity {

    private VideoView videoView;
    private CommonTitle commonTitle;
    private String videoPath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_preview;
    }

    @Override
    protected void setStatusBar(boolean toDark) {
        // The toDark argument is ignored, and false is always used before the window goes full
        // screen.
        super.setStatusBar(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void launch(Context context, String videoPath, View sharedView) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra("path", videoPath);
        // The context must be an Activity for this cast, and the shared view is matched by the
        // transition name "share".
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(((Activity) context)
                , sharedView, "share");
        context.startActivity(intent, options.toBundle());
    }

    private Bitmap bitmap;

    @Override
    protected void initData() {
        videoPath = getIntent().getStringExtra("path");
        // Taken in initData so the frame exists before initView sets it as the background. It is
        // null if the path is rejected.
        bitmap = getLocalVideoBitmap(videoPath);
    }

    @Override
    protected void initToolBar() {
        commonTitle = new CommonTitle(this, "");
        commonTitle.setBackground(R.color.transparent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        videoView = findViewById(R.id.videoView);
        videoView.setBackground(new BitmapDrawable(null, bitmap));
        videoView.setVideoPath(videoPath);
        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        videoView.setOnPreparedListener(mp -> {
            videoView.start();
            // The frame hides the black surface while playback begins and is removed two seconds
            // after preparation.
            new Handler().postDelayed(() -> videoView.setBackgroundColor(Color.TRANSPARENT), 2000);
        });
    }

    @Override
    protected void initClick() {
        commonTitle.setLeftClick(v -> onBackPressed());
        // Restarting on completion makes the video loop until the user leaves.
        videoView.setOnCompletionListener(mp -> videoView.start());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the full-screen state set in setStatusBar after the activity starts finishing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    /**
     * getFrameAtTime with no time argument lets the retriever choose the frame. Only
     * IllegalArgumentException from a bad path is caught, giving null, and the retriever is
     * released in every case.
     */
    private Bitmap getLocalVideoBitmap(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(videoPath);
            return media.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try { media.release(); } catch (java.io.IOException ignored) { }
        }
        return null;
    }


}
