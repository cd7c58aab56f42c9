// Stand-in for hdmediaplayer (not served): plays a sound from the app's assets, one at a time.
package com.yhd.hdmediaplayer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public class MediaPlayerHelper {
    private static final MediaPlayerHelper INSTANCE = new MediaPlayerHelper();
    private MediaPlayer mPlayer;

    public static MediaPlayerHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void playAsset(Context context, String assetPath) {
        if (mPlayer != null) mPlayer.release();
        mPlayer = new MediaPlayer();
        try (AssetFileDescriptor fd = context.getAssets().openFd(assetPath)) {
            mPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            Log.e("MediaPlayerHelper", "cannot play " + assetPath, e);
        }
    }
}
