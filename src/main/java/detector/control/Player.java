/*
 * Gives the public playback API on top of a PlaybackManager, which must be assigned to manager
 * before any call. It loads a record, starts and pauses playback, links a SeekBar for seeking, and
 * passes speed and the listener on to the manager.
 */
package detector.control;

import android.widget.SeekBar;

import com.rentevex.fishing.detector.external.FishingRecordListener;

import java.io.File;

public class Player extends DetectorController {

    public PlaybackManager manager;

    /**
     * 加载回放记录文件
     * 
     * @param recordFile 回放文件
     */
    public boolean loadRecord(File recordFile) {
        return manager.open(recordFile);
    }

    /**
     * 开始回放
     */
    public boolean play() {
        // Refuses to start when playback is already running, no view is attached or there are no
        // frames.
        if (manager.playTask == null && manager.sonarView != null) {
            int size = manager.sonarView.getFrameListSize();
            if (size > 0) {
                int index = manager.sonarView.getDrawIndex();
                // At the last frame, playback starts over from -1, so the first tick lands on
                // index playSpeed-1, for example index 1 at speed 2.
                if (index == size - 1) {
                    // Example: a single frame at index 0 with speed 2 cannot restart, so false is
                    // returned.
                    if (index < manager.playSpeed) {
                        return false;
                    }
                    manager.sonarView.setDrawIndex(-1);
                }
                manager.startPlay();
                return true;
            }
        }
        return false;
    }

    /**
     * 暂停回放
     */
    public boolean pause() {
        if (manager.playTask != null) {
            manager.stopPlay();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置回放进度条，进度条绑定后，拖动进度条即可更改回放位置
     * 
     * @param progreeBar 进度条
     */
    public void setProgreeBar(SeekBar progreeBar) {
        manager.progressBar = progreeBar;
        if (progreeBar != null) {
            progreeBar.setProgress(0);
            // The manager becomes the listener, so user drags go to its onProgressChanged and
            // tracking callbacks.
            progreeBar.setOnSeekBarChangeListener(manager);
        }
    }

    /**
     * 设置回放速度
     * 
     * @param playSpeed 倍速
     */
    public void setPlaySpeed(int playSpeed) {
        // Not checked; each play tick adds this value to the draw index.
        manager.playSpeed = playSpeed;
    }

    /**
     * 设置回放事件监听器
     * 
     * @param recordListener 事件监听器
     */
    public void setFishingRecordListener(FishingRecordListener recordListener) {
        manager.recordListener = recordListener;
    }

    @Override
    public DetectorManager getManager() {
        return manager;
    }

}
