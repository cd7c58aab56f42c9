/*
 * Loads seven alarm tones and one drop-back sound into a SoundPool at construction and plays them
 * on demand. Tone levels 0 to 6 map to tone1 to tone7 through list order. Call release when done;
 * the pool cannot be played after that.
 */
package com.telrolio.ebell.manager;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import com.telrolio.ebell.R;

import java.util.LinkedList;
import java.util.List;

/**
 * SoundManager:class,容器是0～6，分别对应着报警音7级中第一级到第七级的音;脱靶的音单独加载
 */
public class SoundManager {

    private int dropBackSource;//脱靶的音

    /**
     * Sound ids kept in load order, so the list index equals the alarm level.
     */
    private List<Integer> sourceId = new LinkedList<>();

    private SoundPool mSoundPool;

    private Context mContext;

    public SoundManager(Context mContext) {
        this.mContext = mContext;
        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        builder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
        // Up to four sounds can play at the same time.
        mSoundPool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(builder.build()).build();
        loadSource();
    }


    private void loadSource() {
        dropBackSource = mSoundPool.load(mContext, R.raw.drop_back, 1);
        sourceId.add(mSoundPool.load(mContext, R.raw.tone1, 1));
        sourceId.add(mSoundPool.load(mContext, R.raw.tone2, 1));
        sourceId.add(mSoundPool.load(mContext, R.raw.tone3, 1));
        sourceId.add(mSoundPool.load(mContext, R.raw.tone4, 1));
        sourceId.add(mSoundPool.load(mContext, R.raw.tone5, 1));
        sourceId.add(mSoundPool.load(mContext, R.raw.tone6, 1));
        sourceId.add(mSoundPool.load(mContext, R.raw.tone7, 1));
    }

    /**
     * Negative levels play nothing; levels above 6 make get throw. A loop count of 1 makes the
     * clip repeat once.
     */
    public void play(int level) {
        if (level >= 0) {//报警音播放
            mSoundPool.play(sourceId.get(level), 1, 1, 1, 1, 1);
        }
    }

    public void playDropBack() {
        mSoundPool.play(dropBackSource, 1, 1, 1, 1, 1);
    }

    public void release() {
        mSoundPool.release();
        mContext = null;
    }
}
