package com.dranerio.telrolio.module.drone.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Plays the recorded voice prompts, assets/sounds/&lt;name&gt;.mp3, one at a time; a new prompt
 * cuts off the one playing. The handler hears the player and the prompt name once it ends, or at once
 * (without a player) when the prompt can't be played.
 */
public class TTSUtils {
    private static final String TAG = "TTSUtils";
    private static TTSUtils instance;
    private final Context mContext;
    private MediaPlayer mPlayer;

    private TTSUtils(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized TTSUtils getInstance(Context context) {
        if (instance == null) {
            instance = new TTSUtils(context);
        }
        return instance;
    }

    public synchronized void playVoice(final String name, final HandlerSounds handler) {
        onStop();
        MediaPlayer player = null;
        try (AssetFileDescriptor fd = mContext.getAssets().openFd("sounds/" + name + ".mp3")) {
            player = new MediaPlayer();
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.setOnCompletionListener(mp -> {
                synchronized (TTSUtils.this) {
                    if (mPlayer == mp) {
                        mPlayer = null;
                    }
                }
                if (handler != null) {
                    handler.returnComplete(mp, name);
                }
                mp.release();
            });
            player.prepare();
            player.start();
            mPlayer = player;
        } catch (Exception e) {
            Log.e(TAG, "playVoice " + name, e);
            if (player != null && player != mPlayer) {
                player.release();
            }
            // a prompt that can't be played ends at once, so the steps waiting on it go on
            if (handler != null) {
                new Handler(Looper.getMainLooper()).post(() -> handler.returnComplete(null, name));
            }
        }
    }

    public synchronized void onStop() {
        if (mPlayer != null) {
            try {
                mPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mPlayer.release();
            mPlayer = null;
        }
    }
}
