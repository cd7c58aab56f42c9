/*
 * Plays back a recorded sonar file. open starts a FileReplayTask on a two-thread pool, and the
 * task posts parsed frames as messages to playHandler. handle then runs them on the main thread:
 * it filters each batch, passes every kept frame through processFrame, appends the batch to the
 * FdSonarSurfaceView and trims old echo data to a depth window. startPlay schedules a repeating
 * DelayedHandlerTask whose tick messages move drawIndex forward by playSpeed. showFrames then
 * updates the SeekBar, sets the next tick delay from the frame depth and reports the frames that
 * were passed to the listener. open must be called before startPlay, because it creates the
 * executor and the handler.
 */
package detector.control;

import android.os.Message;
import android.widget.SeekBar;

import com.rentevex.fishing.detector.data.frame.FdFrameInfo;
import com.rentevex.fishing.detector.external.FishingDetectorData;
import com.rentevex.fishing.detector.external.FishingRecordListener;
import com.rentevex.fishing.detector.view.FdSonarSurfaceView;

import app.device.MainThreadHandler;
import app.sonar2.SonarDisplayControl;
import app.stream.DelayedHandlerTask;
import app.stream.FileReplayTask;
import detector.thread.DefaultThreadFactory;
import frame.FrameInfo;
import message.MessageHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("unchecked")
public class PlaybackManager extends DetectorManager
        implements MessageHandler, SeekBar.OnSeekBarChangeListener {
    public ThreadPoolExecutor executor;
    public FileReplayTask loadTask;
    public DelayedHandlerTask playTask;
    public MainThreadHandler playHandler;

    public boolean playing;
    public boolean skipAutoLoad;
    public int playSpeed = 2;
    public FishingRecordListener recordListener;

    public SeekBar progressBar;

    @Override
    public void attachView(SonarDisplayControl sonarView) {
        super.attachView(sonarView);
        if (sonarView != null) {
            sonarView.setBasicModel(false);
            sonarView.setFishAlarm(false);
        }
    }

    public boolean open(File sourceFile) {
        // The view is cleared before the file is checked, so even a failed open blanks the
        // display.
        if (sonarView != null) {
            ((FdSonarSurfaceView) sonarView).clearFrames();
        }
        if (sourceFile == null || !sourceFile.exists()) {
            return false;
        }
        // The pool and handler are created once and again after release has shut the pool down; a
        // reopen on a live pool cancels the earlier tasks and messages instead.
        if (executor == null || executor.isShutdown()) {
            ThreadFactory threadFactory = new DefaultThreadFactory();
            executor = new ThreadPoolExecutor(2, 2, 0, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(), threadFactory);
            playHandler = new MainThreadHandler(this);
        } else {
            stopAll();
        }
        // Reset so the new load may skip forward on its own once more.
        skipAutoLoad = false;
        loadTask = new FileReplayTask(playHandler, sourceFile);
        loadTask.setKeepRaw(false);
        executor.execute(loadTask);
        return true;
    }

    /**
     * Calling this before open fails, because executor and playHandler are still null.
     */
    public final void startPlay() {
        playing = true;
        playTask = new DelayedHandlerTask(playHandler, 100, true);
        executor.execute(playTask);
    }

    public final void stopPlay() {
        playing = false;
        if (playTask != null) {
            playTask.cancelled = true;
            // remove only takes the task out of the queue if it has not started yet; a task that
            // is already running has to notice the cancelled flag.
            executor.remove(playTask);
            playTask = null;
        }
    }

    public final void stopAll() {
        stopPlay();
        if (loadTask != null) {
            loadTask.running = true;
            executor.remove(loadTask);
            loadTask = null;
        }
        if (playHandler != null) {
            // A null token drops every pending message, so frames or ticks from the previous load
            // are not handled after a reopen.
            playHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void release() {
        // The view and listener are cleared first, so anything that runs afterwards sees no view
        // and does not call back.
        sonarView = null;
        recordListener = null;
        stopAll();
        if (executor != null) {
            executor.shutdown();
        }
    }

    @Override
    public void handle(Message msg) {
        // The message codes are 2 for a batch of parsed frames, 3 for a load error, 7 for load
        // complete and 6 for a play tick.
        if (2 == msg.what) {
            // 收到解析出的帧
            List<FdFrameInfo> frameList = msg.getData().getParcelableArrayList("frameList");
            List<FdFrameInfo> filterList = new ArrayList<FdFrameInfo>();
            for (FdFrameInfo frameInfo : frameList) {
                // Skipped frames, frames with no depth and frames with no colour data are dropped
                // and never reach processFrame or the view.
                if (!frameInfo.skipped && frameInfo.depth > 0 && frameInfo.colors != null) {
                    processFrame(frameInfo);
                    filterList.add(frameInfo);
                }
            }
            if (sonarView != null) {

                // 解析完成后，约束深度到最新状态
                FdSonarSurfaceView fdSonarSurfaceView = ((FdSonarSurfaceView) sonarView);
                int startIndex = fdSonarSurfaceView.frameList.size();
                fdSonarSurfaceView.frameList.addAll(filterList);
                fdSonarSurfaceView.useFrameSpan = true;
                int endIndex = fdSonarSurfaceView.frameList.size();
                // For each newly added frame i, the frame visibleCount positions earlier is
                // trimmed to the deepest depth in frames i-2*visibleCount through i. The depth
                // starts at minDepth, is rounded to one decimal and multiplied by 1.2. Only
                // indices of at least 2*visibleCount are handled, because of the breaks below. For
                // example, with visibleCount 100 and i 250, frames 50 to 250 decide the trim of
                // frame 150.
                if (endIndex > fdSonarSurfaceView.visibleCount) {
                    for (int i = endIndex - 1; i >= startIndex; i--) {
                        int startCkIndex = i - fdSonarSurfaceView.visibleCount;
                        if (startCkIndex < 0) {
                            break;
                        }
                        int endCkIndex = startCkIndex - fdSonarSurfaceView.visibleCount;
                        if (endCkIndex < 0) {
                            break;
                        }
                        float maxDepth = fdSonarSurfaceView.minDepth;
                        for (int j = i; j >= endCkIndex; j--) {
                            FdFrameInfo jFrameInfo = fdSonarSurfaceView.frameList.get(j);
                            if (jFrameInfo.depth > maxDepth) {
                                maxDepth = jFrameInfo.depth;
                            }
                        }
                        // Locale.ENGLISH keeps '.' as the decimal separator, so parseFloat works
                        // whatever the device locale. For example 7.43 becomes "7.4" and then
                        // 8.88.
                        maxDepth = Float.parseFloat(String.format(Locale.ENGLISH, "%1$.1f", maxDepth))
                                * 1.2f;
                        // 需要约束的帧
                        FdFrameInfo startFrameInfo = fdSonarSurfaceView.frameList.get(startCkIndex);
                        int pointCount = startFrameInfo.pointCount;
                        // Only the arrays are cut; the frame's maxDepth field keeps its old value.
                        if (maxDepth < startFrameInfo.maxDepth) {
                            float echoPointDistance = startFrameInfo.binSize();
                            // Example: a window depth of 8.88 and a bin size of 0.05 give
                            // ceil(177.6)+1, which is 179 retained samples.
                            int newDataCount = (int) Math.ceil(maxDepth / echoPointDistance) + 1;
                            float[] newEchoValues = new float[newDataCount];
                            // Both echoValues and colors must already hold at least newDataCount
                            // entries, or arraycopy throws.
                            System.arraycopy(startFrameInfo.echoValues, 0, newEchoValues, 0, newDataCount);
                            startFrameInfo.echoValues = newEchoValues;
                            int[] newEchoLevels = new int[newDataCount];
                            System.arraycopy(startFrameInfo.colors, 0, newEchoLevels, 0, newDataCount);
                            startFrameInfo.colors = newEchoLevels;
                        }
                    }
                }
                int size = sonarView.getFrameListSize();
                // Once more than 1000 frames have arrived, the view skips forward a single time
                // without waiting for the load to finish; skipForward sets skipAutoLoad, which
                // stops it happening again.
                if (!skipAutoLoad && size > 1000) {
                    skipForward();
                }
            }
            // Without a view the maximum becomes 0, which leaves the bar with no range.
            int size = sonarView != null ? sonarView.getFrameListSize() : 1;
            if (progressBar != null) {
                progressBar.setMax(size - 1);
            }
        } else if (3 == msg.what) {
            // 加载出错
            if (recordListener != null) {
                recordListener.onError(msg.arg1);
            }
        } else if (7 == msg.what) {
            // 加载完成
            executor.remove(loadTask);
            loadTask = null;
            // If the skip at 1000 frames did not happen, the skip is done once the load completes,
            // and this is where the listener gets onLoadFinish.
            if (!skipAutoLoad) {
                skipForward();
            }
            if (sonarView != null) {
                int frameSize = sonarView.getFrameListSize();
                if (frameSize == 0 && progressBar != null) {
                    progressBar.setMax(0);
                }
            }
        } else if (6 == msg.what) {
            // 播放定时
            if (sonarView != null) {
                int oldProgress = sonarView.getDrawIndex();
                FdSonarSurfaceView view = (FdSonarSurfaceView) this.sonarView;
                int lastIndex = view.frameList.size() - 1;
                int newProgress = -1;
                // Example: with lastIndex 10, drawIndex 9 and playSpeed 2, the index becomes 11
                // and is clamped to 10. The next tick then finds it at lastIndex and reports
                // nothing.
                if (view.drawIndex != lastIndex) {
                    view.drawIndex += playSpeed;
                    if (view.drawIndex > lastIndex) {
                        view.drawIndex = lastIndex;
                    }
                    // A destroyed view leaves newProgress at -1, so showFrames returns without
                    // doing anything.
                    if (!view.destroyed) {
                        newProgress = view.drawIndex;
                        view.updateFrameFlags();
                        view.updateMaxDepth();
                        view.requestRedraw(view.drawIndex);
                    }
                }
                showFrames(oldProgress, newProgress);
            }
        }
    }

    /**
     * Moves forward by playSpeed from the current draw index, reports frames 1 through the new
     * index, and then fires onLoadFinish even when no view is attached.
     */
    public final void skipForward() {
        skipAutoLoad = true;
        if (sonarView != null) {
            FdSonarSurfaceView view = (FdSonarSurfaceView) this.sonarView;
            int progress = -1;
            if (!view.destroyed) {
                int lastIndex = view.frameList.size() - 1;
                if (view.drawIndex != lastIndex) {
                    view.drawIndex += playSpeed;
                    if (view.drawIndex > lastIndex) {
                        view.drawIndex = lastIndex;
                    }
                    progress = view.drawIndex;
                    view.updateFrameFlags();
                    view.updateMaxDepth();
                    view.requestRedraw(view.drawIndex);
                }
            }
            showFrames(0, progress);
        }
        if (recordListener != null) {
            recordListener.onLoadFinish();
        }
    }

    public final void showFrames(int oldProgress, int newProgress) {
        // Nothing is reported when the view did not move or moved backwards.
        if (newProgress < 0 || oldProgress >= newProgress) {
            return;
        }
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
        }
        if (playTask != null) {
            // 根据量程和深度调整播放间隔
            FrameInfo fi = ((FdSonarSurfaceView) sonarView).frameList.get(newProgress);
            float delayMillis = fi.maxDepth;
            float range = fi.range;
            // The next tick delay depends on the frame's maxDepth, with a separate table for range
            // 1100 and above. For example, a depth of 30 gives 120 ms at range 1200 and 140 ms at
            // range 800. Depths above 120 fall back to 100 ms in both tables.
            if (range >= 1100) {
                if (delayMillis <= 14) {
                    delayMillis = 100;
                } else if (delayMillis <= 18) {
                    delayMillis = 105;
                } else if (delayMillis <= 26) {
                    delayMillis = 110;
                } else if (delayMillis <= 36) {
                    delayMillis = 120;
                } else if (delayMillis <= 42) {
                    delayMillis = 125;
                } else if (delayMillis <= 50) {
                    delayMillis = 135;
                } else if (delayMillis <= 61) {
                    delayMillis = 150;
                } else if (delayMillis <= 73) {
                    delayMillis = 160;
                } else if (delayMillis <= 86) {
                    delayMillis = 200;
                } else if (delayMillis <= 102) {
                    delayMillis = 215;
                } else if (delayMillis <= 120) {
                    delayMillis = 235;
                } else {
                    delayMillis = 100;
                }
            } else {
                if (delayMillis <= 24) {
                    delayMillis = 120;
                } else if (delayMillis <= 36) {
                    delayMillis = 140;
                } else if (delayMillis <= 60) {
                    delayMillis = 200;
                } else if (delayMillis <= 120) {
                    delayMillis = 400;
                } else {
                    delayMillis = 100;
                }
            }
            playTask.delayMillis = (int) delayMillis;
        }
        if (recordListener != null) {
            List<FishingDetectorData> dataList = new ArrayList<>();
            // The old index is excluded and the new one included; going from 4 to 6 reports frames
            // 5 and 6 in one list.
            for (int i = oldProgress + 1; i <= newProgress; i++) {
                dataList.add(convertFrame(((FdSonarSurfaceView) sonarView).getFrameInfo(i)));
            }
            recordListener.onReceiveData(dataList);
        }
        // Reaching the last frame while playing stops the tick task and tells the listener that
        // playback has finished.
        if (playing && newProgress == sonarView.getFrameListSize() - 1) {
            stopPlay();
            if (recordListener != null) {
                recordListener.onFinishPlay();
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made by the code itself through setProgress are ignored, so only a user drag
        // selects and reports a frame.
        if (!fromUser) {
            return;
        }
        if (sonarView != null) {
            FdSonarSurfaceView view = (FdSonarSurfaceView) sonarView;
            // A frame is reported only when the view is not destroyed and selectFrame accepts the
            // index.
            if (!view.destroyed ? view.selectFrame(progress) : false) {
                showFrames(progress - 1, progress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Dragging pauses playback, and onPausePlay fires even if nothing was playing.
        if (playTask != null) {
            stopPlay();
        }
        if (recordListener != null) {
            recordListener.onPausePlay();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (sonarView == null) {
            return;
        }
        int max = seekBar.getMax();
        // A maximum of 0 means there are no frames, so nothing is selected or reported.
        if (max > 0) {
            ((FdSonarSurfaceView) sonarView).selectFrame(
                    seekBar.getProgress());
            if (recordListener != null) {
                List<FishingDetectorData> dataList = new ArrayList<>();
                dataList.add(convertFrame(((FdSonarSurfaceView) sonarView)
                        .getFrameInfo(seekBar.getProgress())));
                recordListener.onReceiveData(dataList);
            }
        }
    }

    /**
     * Called from handle for each frame that is kept, before it is stored in the view;
     * GpsPlaybackManager overrides it to attach positions.
     */
    public void processFrame(FdFrameInfo info){
        throw null;
    }
}
