/*
 * Runs a sonar client for Android. Echo frames come from a UDP device, a recorded file or a
 * bundled asset; the code finds the bottom and fish in each frame and paints a scrolling echo
 * image with fish labels. For live and file input, receiveData or readLocalFile turns each
 * 1200-byte record into ints and puts it on sampleQueue. SonarThread then takes the frames one at
 * a time in processFrame, which draws one column and hands bitmaps and label requests to
 * main-thread Handlers. SimulateThread skips the queue but uses the same column, mirrorBitmap and
 * scaleBitmap steps. Results reach the app through SonarListener, and commands go to deviceIp and
 * devicePort over the shared socket.
 */
package app.sonar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Worker threads and the main-thread handlers read and write the same public fields directly with
 * no locking; sampleQueue is the only hand-off structure here with its own synchronization.
 */
public class SonarDevice {
    /**
     * Static, so setDebug on any instance switches logging for every instance; the fish-label log
     * in fishHandler and the per-loop log in DataThread print whether or not it is set.
     */
    public static boolean DEBUG;
    /**
     * Only used to derive HISTORY_SIZE; the packet and record checks below compare against the
     * literal 1200 instead.
     */
    public static int PACKET_LENGTH = 1200;
    /**
     * Rows dropped from the 1180-row frame when DATA_HEIGHT is derived; with 8 the analysed height
     * is 1172.
     */
    public static int MARGIN = 8;
    /**
     * Rows of echo data analysed per frame: 1180 - 8 = 1172. Computed once at class
     * initialisation, so changing MARGIN afterwards does not change it.
     */
    public static final int DATA_HEIGHT;
    /**
     * 1200 - 20 - 8 = 1172, equal to DATA_HEIGHT, so each sampleHistory row holds exactly one
     * frame's samples; it also sizes fishTracks at 1172 / 6 = 195 slots.
     */
    public static int HISTORY_SIZE;

    static {
        DATA_HEIGHT = 1180 - MARGIN;
        HISTORY_SIZE = PACKET_LENGTH - 20 - MARGIN;
    }

    public DataThread dataThread;
    public SimulateThread simulateThread;
    public ImageView sonarImage;
    public Canvas sonarCanvas;
    public ImageView echoImage;
    public Bitmap sonarBitmap;
    public int viewWidth;
    /**
     * Smoothed bottom row of the current frame, in 1180-row pixel units; 0 means no bottom, and
     * the bottom fill, sound and fish report are then skipped.
     */
    public int riverbedIndex;
    public Bitmap flipBitmapA;
    public Bitmap flipBitmapB;
    public Canvas flipCanvasA;
    public Canvas flipCanvasB;
    /**
     * Vertical offset subtracted from label tops: 90 when columns are two pixels wide, 60
     * otherwise, set by fishHandler and reused by refreshHandler.
     */
    public int labelOffset;
    public int labelWidth;
    public Drawable fishIconLow;
    public Drawable fishIconMid;
    public Drawable fishIconHigh;
    /**
     * Each entry holds four items: layout params, the label layout, the pixel scale when it was
     * made, and the fish row; fishHandler appends and refreshHandler slides or removes them.
     */
    public ObjectList<Object[]> overlayList;
    public RelativeLayout overlayLayout;
    public Bitmap scaledBitmap;
    public SonarListener listener;
    /**
     * Byte count of the last simulation read; under 400 makes SimulateThread rewind the asset.
     */
    public int bytesRead;
    public SoundPool soundPool;
    public Bitmap simBitmap;
    public Canvas simCanvas;
    public String recordDir;
    public String recordName;
    public String localFileDir;
    public String localFileName;
    public Bitmap bitmapA;
    public Bitmap bitmapB;
    public Canvas canvasA;
    public Canvas canvasB;
    /**
     * Rows of the 1180-row image that fill the view after scaling; scaleBitmap stretches that many
     * top rows to full height, and simulation fixes it at 400.
     */
    public int displayScale;
    public float depthMeters;
    /**
     * Incremented per full packet in receiveData and per pass in SimulateThread; processFrame
     * reads it only to pace depth, temperature and battery reports.
     */
    public int frameCount;
    public Canvas scaleCanvasA;
    public Canvas scaleCanvasB;
    public Bitmap scaleBitmapA;
    public SonarThread sonarThread;
    public Bitmap scaleBitmapB;
    /**
     * Depth in meters spanned by the 1180 rows of a frame, so with 45 one row is about 0.038 m.
     */
    public int sonarRange;
    public DatagramSocket socket;
    public int socketTimeout;
    public Boolean connected;
    public Boolean samplingStopped;
    public Boolean simulateStop;
    public Boolean recording;
    /**
     * Backing array of receivePacket, so every receive overwrites it in place.
     */
    public byte[] receiveBuffer;
    public DatagramPacket receivePacket;
    /**
     * Replaced by a new array for each frame because sampleQueue holds references; reusing one
     * array would let a queued frame change before processFrame reads it.
     */
    public int[] sampleBuffer;
    /**
     * Frame most recently taken from sampleQueue; header entries 4 and 5 are read after the
     * analysis for temperature and battery.
     */
    public int[] currentSamples;
    /**
     * Scale of the previous frame, compared with the bottom depth in processFrame to decide
     * whether the scale must move.
     */
    public float scaleStart;
    /**
     * Visible depth in meters, kept between 3 and sonarRange by processFrame.
     */
    public float scale;
    /**
     * 2 or more makes each frame two pixels wide and moves labels two pixels per refresh; below 2
     * both are one pixel.
     */
    public int columnsPerFrame;
    public int sonarVersion;
    /**
     * powerHandler makes one automatic power choice while this is true and clears it once it has
     * decided.
     */
    public boolean autoPowerPending;
    /**
     * Checked at the top of the SonarThread, SimulateThread and DataThread loops; setting it ends
     * each at its next check.
     */
    public boolean stopRequested;
    /**
     * Unbounded, so put from receiveData and readLocalFile never waits, while take in processFrame
     * waits for the next frame.
     */
    public LinkedBlockingQueue<int[]> sampleQueue;
    /**
     * Higher values remove less of the noise floor: processFrame subtracts min × (100 - gain) / 10
     * from each sample.
     */
    public int gain;
    /**
     * Row and size of the fish found in the current frame; {0, 0} means none.
     */
    public int[] fishPos;
    /**
     * Last fish actually reported; outside lowPowerMode a new fish within 2 rows and 2 sizes of it
     * is dropped.
     */
    public int[] lastFishPos;
    public boolean fishDetected;
    /**
     * When true, sounds and icons are given only to fish of size 4 or more.
     */
    public boolean lowPowerFilter;
    public boolean colorMode;
    public boolean fishLabelsHidden;
    public boolean waterfallMode;
    public boolean autoPowerEnabled;
    public boolean soundEnabled;
    public int localReadCount;
    /**
     * Written by the sendPowerMode threads, so it reflects the last mode sent even if the socket
     * was null.
     */
    public Boolean lowPowerMode;
    public boolean running;
    public int soundId;
    /**
     * 1 converts depths to feet with the factor 3.28; any other value leaves meters.
     */
    public int depthUnit;
    /**
     * 1 converts the temperature byte with ×1.8 + 32; any other value passes it through.
     */
    public int tempUnit;
    public String deviceIp;
    public int devicePort;
    public float fishRefScale;
    /**
     * Next column to paint in sonarBitmap or simBitmap; advanced by 1 or 2 per frame and wrapped
     * to 0 at viewWidth.
     */
    public int columnX;
    /**
     * Its parity picks which of the paired bar and flip bitmaps is drawn into next.
     */
    public int frameIndex;
    public Paint linePaint;
    public Handler imageHandler;
    /**
     * -1 until the first frame seeds it; afterwards the last bottom accepted by the jump filter in
     * processFrame.
     */
    public int lastDepth;
    /**
     * Consecutive frames whose bottom differs from lastDepth by more than 2 rows; at 30 the new
     * bottom is taken.
     */
    public int depthChangeCount;
    /**
     * Last nonzero riverbedIndex, substituted when a frame finds no bottom.
     */
    public int lastValidDepth;
    public Handler powerHandler;
    public Handler refreshHandler;
    /**
     * Its parity picks scaleBitmapA or scaleBitmapB.
     */
    public int scaleCount;
    public Paint scalePaint;
    public Matrix scaleMatrix;
    public Handler fishHandler;
    public Paint flipPaint;
    public Rect flipSrcLeft;
    public Rect flipSrcRight;
    public Rect flipDstLeft;
    public Rect flipDstRight;
    public Handler echoHandler;
    /**
     * Filled entries of depthHistory, capped at 10; the newest depth is at index count - 1.
     */
    public int depthHistoryCount;
    public int[] depthHistory;
    public int sampleHistoryCount;
    /**
     * The last 10 noise-reduced frames, oldest first, used by countSamples and the fish strength
     * sum.
     */
    public int[][] sampleHistory;
    public Boolean fishFound;
    /**
     * Rows of recent detections and frames left to live; rows within 30 of a live track are not
     * scanned again.
     */
    public int[][] fishTracks;
    public int fishTrackCount;
    /**
     * Depth readings in meters gathered by powerHandler until more than 10 are held.
     */
    public List<Float> powerSamples;
    /**
     * True while file playback should go on; each read result from readLocalFile overwrites it,
     * and false ends ConnectWaitTask.
     */
    public Boolean connectPending;
    /**
     * Raised by playLocalFile so an earlier ConnectWaitTask leaves its loop.
     */
    public Boolean connectStopped;
    public Handler connectHandler;
    public InputStream simStream;
    /**
     * Bottom row found by findBottom in the current 400-row simulation frame.
     */
    public int simDepthSamples;
    /**
     * True only on the simulation frames where a fish moved more than 10 rows from lastSimFish.
     */
    public boolean fishChanged;
    public int[] lastSimFish;
    /**
     * Local UDP port; 0 binds any free port, and the device answers to the sender.
     */
    public int localPort;
    /**
     * Set when the caller supplied its own fish icons.
     */
    public boolean fishViewCustomized;

    /**
     * Starts ConnectWaitTask, which feeds recorded frames into sampleQueue, and a SonarThread that
     * draws them unless one is still running. localReadCount is reset so playback begins at the
     * first record.
     */
    public void startLocalPlayback(String dir, String name, SonarListener sonarListener) {
        this.listener = sonarListener;
        if (DEBUG) {
            Log.i("SonarObject", "play local sonar path: " + dir + " name: " + name);
        }

        this.localFileDir = dir;
        this.localFileName = name;
        this.localReadCount = 0;
        // Must be true before ConnectWaitTask starts, or its loop condition fails at once and the
        // task ends without reading.
        this.connectPending = true;
        this.connectStopped = false;
        (new Thread(new ConnectWaitTask())).start();
        // Both flags are cleared before the liveness check so a SonarThread that is still alive
        // keeps looping; with stopRequested left true it would exit after its current frame and
        // none would replace it.
        this.samplingStopped = false;
        this.stopRequested = false;
        if (this.sonarThread == null || !this.sonarThread.isAlive()) {
            this.sonarThread = new SonarThread();
            this.sonarThread.start();
        }
    }

    /**
     * Restarts playback and returns true on both branches. If a ConnectWaitTask may still be
     * running, it raises connectStopped, clears the drawing, and starts the new playback after a
     * pause on a helper thread; otherwise it clears and starts at once.
     */
    public Boolean playLocalFile(final String dir, final String name, final SonarListener sonarListener) {
        new File(dir, name);
        Boolean result = true;
        if (this.connectPending) {
            this.connectStopped = result;
            // resetState removes views from overlayLayout, so this call runs on the caller's
            // thread and belongs on the thread that owns that layout.
            this.resetState();
            (new Thread() {
                @Override
                public void run() {
                    super.run();

                    try {
                        // 400 ms exceeds ConnectWaitTask's 100 ms sleep, giving the old loop time
                        // to see connectStopped before startLocalPlayback sets it false again.
                        Thread.sleep(400L);
                        SonarDevice.this.startLocalPlayback(dir, name, sonarListener);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }).start();
        } else {
            this.resetState();
            this.startLocalPlayback(dir, name, sonarListener);
        }

        return result;
    }

    /**
     * Handles one frame per call: it waits for a frame, posts the bar view, filters the bottom
     * depth, updates histories, finds fish, reports to the listener, then paints one column,
     * rotates and scales the image and posts it. If take is interrupted, currentSamples keeps the
     * previous frame, and that frame is processed again.
     */
    public void processFrame() {
        try {
            this.currentSamples = this.sampleQueue.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The echo samples follow a 6 byte header
        int[] samples = new int[DATA_HEIGHT];
        // Copies entries 6 to 1177 (1172 values) into a local array, so the noise reduction below
        // leaves currentSamples, whose entries 4 and 5 are read later, unchanged.
        for (int i = 0; i < DATA_HEIGHT; i++) {
            samples[i] = this.currentSamples[i + 6];
        }

        // When running is false a null bitmap is posted, which clears sonarImage instead of
        // showing a bar.
        if (this.running) {
            this.linePaint.setColor(Color.rgb(255, 0, 255));
            Message message;
            Bitmap barBitmap;
            // Alternating bitmapA and bitmapB by frameIndex parity means the bitmap just posted to
            // imageHandler is not cleared by the next frame while the main thread may still be
            // drawing it.
            if (this.frameIndex % 2 == 0) {
                if (this.bitmapA == null) {
                    this.bitmapA = Bitmap.createBitmap(400, 1180, Bitmap.Config.ARGB_4444);
                }
                if (this.canvasA == null) {
                    this.canvasA = new Canvas(this.bitmapA);
                }
                // Evaluates to 1172 with the current constants, so the loop stays inside both
                // samples and the 1180-row bitmap.
                int rows = 1180 >= DATA_HEIGHT ? DATA_HEIGHT : 1180;
                this.canvasA.drawColor(0, PorterDuff.Mode.CLEAR);
                for (int row = 0; row < rows; row++) {
                    int amplitude = samples[row];
                    // Each row becomes a horizontal bar centred on x = 200 with half-length equal
                    // to the sample: a value of 30 draws from 170 to 230, and values over 200 run
                    // past the 400-pixel bitmap and are clipped.
                    this.canvasA.drawLine(200 - amplitude, row, amplitude + 200, row, this.linePaint);
                }
                message = new Message();
                barBitmap = this.bitmapA;
            } else {
                if (this.bitmapB == null) {
                    this.bitmapB = Bitmap.createBitmap(400, 1180, Bitmap.Config.ARGB_4444);
                }
                if (this.canvasB == null) {
                    this.canvasB = new Canvas(this.bitmapB);
                }
                int rows = 1180 >= DATA_HEIGHT ? DATA_HEIGHT : 1180;
                this.canvasB.drawColor(0, PorterDuff.Mode.CLEAR);
                for (int row = 0; row < rows; row++) {
                    int amplitude = samples[row];
                    this.canvasB.drawLine(200 - amplitude, row, amplitude + 200, row, this.linePaint);
                }
                message = new Message();
                barBitmap = this.bitmapB;
            }
            message.obj = barBitmap;
            this.imageHandler.sendMessage(message);
        } else {
            Message message = new Message();
            message.obj = null;
            this.imageHandler.sendMessage(message);
        }

        // Find the bottom: a local maximum followed by the strongest 40 sample average
        float bestAverage = 0.0F;
        int bestIndex = 0;
        // The bounds keep every index used inside the array: from 11 so i - 11 is 0 or more, and
        // up to 1131 so the 40-sample average ends at i + 39 ≤ 1170.
        for (int i = 11; i < DATA_HEIGHT - 40; i++) {
            int prev = i - 1;
            // A candidate is at least as large as each of the 11 samples before it, and each of
            // the 10 samples after it is at least the sample just before it.
            if (samples[i] >= samples[prev] && samples[i] >= samples[i - 2] && samples[i] >= samples[i - 3] && samples[i] >= samples[i - 4]
                    && samples[i] >= samples[i - 5] && samples[i] >= samples[i - 6] && samples[i] >= samples[i - 7] && samples[i] >= samples[i - 8]
                    && samples[i] >= samples[i - 9] && samples[i] >= samples[i - 10] && samples[i] >= samples[i - 11] && samples[i] >= samples[prev]
                    && samples[i + 1] >= samples[prev] && samples[i + 2] >= samples[prev] && samples[i + 3] >= samples[prev] && samples[i + 4] >= samples[prev]
                    && samples[i + 5] >= samples[prev] && samples[i + 6] >= samples[prev] && samples[i + 7] >= samples[prev] && samples[i + 8] >= samples[prev]
                    && samples[i + 9] >= samples[prev] && samples[i + 10] >= samples[prev]) {
                float sum = 0.0F;
                for (int j = 0; j < 40; j++) {
                    sum += (float) samples[i + j];
                }
                float average = sum / 40;
                if (average > bestAverage) {
                    // The strongest candidate is stored 3 rows above its peak, and the bottom
                    // below adds 8, so a peak at row 200 yields bottom 205.
                    bestIndex = i - 3;
                    bestAverage = average;
                }
            }
        }

        int bottom;
        // bestAverage starts at 0 and only grows, so the else branch is the one taken; with no
        // candidate it gives bottom = 0 + 8 = 8.
        if (bestAverage < 0) {
            bottom = 0;
        } else {
            bottom = bestIndex + 8;
        }
        this.riverbedIndex = bottom;

        // Only follow a depth jump once it has persisted for a while
        int previous = this.lastDepth;
        // Trace with lastDepth 300 and bottom 400 on every frame: the first 30 frames raise the
        // count and show 300. The 31st hits count 30 with diff 100 > 10, shows 300, resets the
        // count and sets lastDepth to 400. The 32nd has diff 0 and shows 400.
        if (previous != -1) {
            int changes = this.depthChangeCount;
            int diff = Math.abs(bottom - previous);
            if (changes == 30) {
                if (diff > 10) {
                    this.riverbedIndex = this.lastDepth;
                    this.depthChangeCount = 0;
                } else {
                    this.depthChangeCount = 0;
                    this.riverbedIndex = bottom;
                }
                this.lastDepth = bottom;
            } else if (diff > 2) {
                this.depthChangeCount++;
                this.riverbedIndex = this.lastDepth;
            } else {
                this.lastDepth = bottom;
                this.depthChangeCount = 0;
            }
        }
        // The first frame seeds lastDepth with its raw bottom, so the jump filter has a reference
        // from the second frame on.
        if (this.lastDepth == -1) {
            this.lastDepth = bottom;
        }
        // A zero bottom is replaced by the last nonzero one, so a single frame with no bottom does
        // not blank the fill or the depth reading.
        if (this.riverbedIndex == 0) {
            this.riverbedIndex = this.lastValidDepth;
        } else {
            this.lastValidDepth = this.riverbedIndex;
        }

        int depth = this.riverbedIndex;
        // Sliding window of the last 10 depths: once full, each entry moves one place toward index
        // 0 and the newest goes into slot 9.
        if (this.depthHistoryCount >= 10) {
            for (int i = 0; i < 9; i++) {
                this.depthHistory[i] = this.depthHistory[i + 1];
            }
        } else {
            this.depthHistoryCount++;
        }
        this.depthHistory[this.depthHistoryCount - 1] = depth;

        // The frame minimum serves as a noise floor. With gain 76 the factor is (100 - 76) / 10 =
        // 2.4, so a minimum of 5 removes 12 from every sample, and anything below 12 becomes 0.
        int min = samples[0];
        for (int i = 1; i < DATA_HEIGHT; i++) {
            if (min > samples[i]) {
                min = samples[i];
            }
        }
        float factor = (100 - this.gain) / 10.0F;
        for (int i = 1; i < DATA_HEIGHT; i++) {
            samples[i] -= (int) (min * factor);
            if (samples[i] < 0) {
                samples[i] = 0;
            }
        }

        // Cleared every frame, so fishPos is nonzero only when this frame's scan finds a fish.
        this.fishPos[0] = 0;
        this.fishPos[1] = 0;
        // Same sliding scheme as depthHistory; each frame row holds the noise-reduced samples, so
        // zero cells count as empty in countSamples.
        if (this.sampleHistoryCount >= 10) {
            for (int i = 0; i < 9; i++) {
                for (int j = 0; j < DATA_HEIGHT; j++) {
                    this.sampleHistory[i][j] = this.sampleHistory[i + 1][j];
                }
            }
        } else {
            this.sampleHistoryCount++;
        }
        for (int j = 0; j < DATA_HEIGHT; j++) {
            this.sampleHistory[this.sampleHistoryCount - 1][j] = samples[j];
        }

        // The scan needs all 10 history frames, so fish are searched for only from the tenth frame
        // on.
        if (this.sampleHistoryCount >= 10) {
            int lastIndex = this.depthHistoryCount - 1;
            // The scan stops above the newest bottom, less 9 rows and a twentieth of the depth:
            // with a depth of 400 the limit is 400 - 3 - 6 - 20 = 371.
            int limit = this.depthHistory[lastIndex] - 3 - 6 - this.depthHistory[lastIndex] / 20;
            int row = 13;
            while (row < limit) {
                this.fishFound = false;
                // Rows within 30 of a live track are stepped over 3 at a time, so one fish is not
                // reported again on each of the following frames.
                for (int t = 0; t < this.fishTrackCount; t++) {
                    if (Math.abs(this.fishTracks[t][0] - row) < 30) {
                        this.fishFound = true;
                        break;
                    }
                }
                if (this.fishFound) {
                    row += 3;
                } else {
                    int start = row - 3;
                    int end = row + 3;
                    // Counts non-empty cells over rows row - 3 to row + 2 in all 10 frames, at
                    // most 60; more than 30 marks a dense echo.
                    int center = this.countSamples(start, end);
                    if (center > 30) {
                        // The six rows above and the six rows below are counted the same way; a
                        // fish needs more cells in its band than above it and fewer than 20 below.
                        int above = this.countSamples(row - 9, start);
                        int below = this.countSamples(end, row + 9);
                        if (center - above > 0 && below < 20) {
                            int strength = 0;
                            for (int h = 0; h < 10; h++) {
                                // Each frame's sum is cut off 9 rows above that frame's own
                                // bottom, so bottom echo does not add to fish strength.
                                int stop = end < this.depthHistory[h] - 9 ? end : this.depthHistory[h] - 9;
                                for (int col = start; col < stop; col++) {
                                    if (this.sampleHistory[h][col] >= 1) {
                                        strength += this.sampleHistory[h][col];
                                    }
                                }
                            }
                            if (strength > 200) {
                                // Maps summed strength to a size from 1 to 9: 750 gives 7, 450
                                // gives 5 and 240 gives 2. Sizes under 6 use the later thresholds,
                                // so 550 gives 6.
                                int size = strength > 1200 ? 9
                                        : strength > 800 ? 8
                                        : strength > 700 ? 7
                                        : strength > 600 || strength > 500 ? 6
                                        : strength > 400 ? 5 : strength > 280 ? 4 : strength > 250 ? 3 : strength > 230 ? 2 : 1;
                                // The reported row is 6 below the scan row, so a hit at row 150
                                // reports 156. When several fish are found, only the last stays in
                                // fishPos, but each one starts a track.
                                this.fishPos[0] = row + 6;
                                this.fishPos[1] = size;
                                int track = this.fishTrackCount;
                                this.fishTracks[track][0] = row;
                                // Each new track lives for 60 frames before the aging loop below
                                // drops it.
                                this.fishTracks[track][1] = 60;
                                this.fishTrackCount = track + 1;
                            }
                        }
                        // After a dense band the scan resumes at row + 3, past the band just
                        // tested, whether or not it became a fish.
                        row = end;
                        continue;
                    }
                    row++;
                }
            }

            // Ages every track by one frame and counts those that reach 0.
            int t = 0;
            int expired = 0;
            int total;
            while (true) {
                total = this.fishTrackCount;
                if (t >= total) {
                    break;
                }
                int remaining = this.fishTracks[t][1] - 1;
                if (remaining == 0) {
                    expired++;
                } else {
                    this.fishTracks[t][1] = remaining;
                }
                t++;
            }
            // All tracks start at 60 and age together, and new ones are appended, so expired
            // tracks are always the first ones; shifting the rest forward by the expired count
            // removes exactly those.
            if (expired > 0) {
                this.fishTrackCount = total - expired;
                for (int k = 0; k < this.fishTrackCount; k++) {
                    this.fishTracks[k][0] = this.fishTracks[k + expired][0];
                    this.fishTracks[k][1] = this.fishTracks[k + expired][1];
                }
            }
        }

        // Outside lowPowerMode a fish within 2 rows and 2 sizes of the last reported one is
        // dropped, so a fish that stays in place is not reported every frame.
        if (!this.lowPowerMode) {
            if (this.fishPos[0] > 0) {
                int rowDiff = this.fishPos[0] - this.lastFishPos[0];
                int sizeDiff = this.fishPos[1] - this.lastFishPos[1];
                if (Math.abs(rowDiff) < 2 && Math.abs(sizeDiff) < 2) {
                    this.fishPos[0] = 0;
                    this.fishPos[1] = 0;
                } else {
                    this.lastFishPos[0] = this.fishPos[0];
                    this.lastFishPos[1] = this.fishPos[1];
                }
            }
        }
        if (this.fishPos[0] != 0) {
            this.fishDetected = true;
        } else {
            this.fishDetected = false;
        }

        // Depth and temperature are reported on every 10th counted frame and battery on every
        // 100th, since the inner test runs only when the outer one passes.
        if (this.frameCount % 10 == 0) {
            int bottomRow = this.riverbedIndex;
            if (bottomRow > 0) {
                // Rows become meters in proportion to sonarRange: row 590 with range 45 gives 45 ×
                // 590 / 1180 = 22.5 m.
                this.depthMeters = (float) this.sonarRange * bottomRow / 1180.0F;
                // Each found depth, in meters, goes to the automatic power switch.
                Message message = new Message();
                message.obj = this.depthMeters;
                this.powerHandler.sendMessage(message);
            } else {
                this.depthMeters = 0.0F;
            }
            if (DEBUG) {
                Log.i("SonarObject", "riverbed: " + this.depthMeters + " mCalcScale: " + this.scale);
            }
            float depthValue;
            float rangeValue;
            if (this.depthUnit == 1) {
                // Depth is floored to one decimal after conversion: 22.5 m × 3.28 = 73.8 ft. The
                // range is converted too, from the current scale.
                depthValue = (float) Math.floor(this.depthMeters * 3.28F * 10.0F) / 10.0F;
                rangeValue = this.scale * 3.28F;
            } else {
                depthValue = (float) Math.floor(this.depthMeters * 10.0F) / 10.0F;
                rangeValue = this.scale;
            }
            this.listener.OnDataDepth(depthValue, rangeValue);
            int temperature;
            if (this.tempUnit == 1) {
                // Entry 4 keeps its sign from receiveData or readLocalFile; 20 becomes (int) 36.0
                // + 32 = 68.
                temperature = (int) (this.currentSamples[4] * 1.8) + 32;
            } else {
                temperature = this.currentSamples[4];
            }
            this.listener.OnDataTemperature(temperature);
            if (this.frameCount % 100 == 0) {
                this.listener.OnDataBattery(this.currentSamples[5]);
            }
        }

        // Sound needs a bottom, a fish, sound enabled and a loaded sound; with lowPowerFilter on,
        // fish smaller than 4 are silent.
        if (this.riverbedIndex > 0 && this.fishDetected && this.soundEnabled && (!this.lowPowerFilter || this.fishPos[1] >= 4)) {
            if (this.soundId != -1) {
                this.soundPool.play(this.soundId, 1.0F, 1.0F, 1, 0, 1.0F);
            }
        }
        if (this.riverbedIndex > 0 && this.fishDetected) {
            // Fish depth uses the same scale as the bottom: row 236 with range 45 gives 9.0 m.
            float fishDepth = (float) this.sonarRange * this.fishPos[0] / 1180.0F;
            this.listener.onFishFound(fishDepth, this.fishPos[1]);
        }

        // The refresh message is sent before the fish label message, which postDelayedValue delays
        // by 5 ms, so refreshHandler runs first and creates overlayList when it is null.
        this.requestRefresh();
        Bitmap bitmap = this.sonarBitmap;
        // A bitmap whose height is not 1180 is dropped, and drawing restarts at column 0 with a 6
        // m scale.
        if (bitmap != null && bitmap.getHeight() != 1180) {
            this.sonarBitmap = null;
            this.sonarCanvas = null;
            this.columnX = 0;
            this.frameIndex = 0;
            this.scaleStart = 6.0F;
            this.scale = 6.0F;
        }
        if (this.sonarBitmap == null) {
            this.sonarBitmap = Bitmap.createBitmap(this.viewWidth, 1180, Bitmap.Config.ARGB_4444);
        }
        if (this.sonarCanvas == null) {
            this.sonarCanvas = new Canvas(this.sonarBitmap);
        }
        this.sonarCanvas.save();
        Rect clearRect;
        // Clears only the one or two columns about to be drawn; the rest of the bitmap keeps
        // earlier frames, which makes the scrolling history.
        if (this.columnsPerFrame >= 2) {
            clearRect = new Rect(this.columnX, 0, this.columnX + 2, 1180);
        } else {
            clearRect = new Rect(this.columnX, 0, this.columnX + 1, 1180);
        }
        this.sonarCanvas.clipRect(clearRect);
        this.sonarCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        this.sonarCanvas.restore();

        // The scale moves only when the gap between the last scale and the bottom leaves 2 to 4 m.
        // A bottom at 10.3 m with scale 6 gives gap -4.3, so the scale becomes (int) 11.3 + 1 =
        // 12, and at 12 the gap of 1.7 recomputes 12 again.
        float bottomMeters = (float) this.sonarRange * this.riverbedIndex / 1180.0F;
        float margin = this.scaleStart - bottomMeters;
        if (margin < 2.0F || margin > 4.0F) {
            this.scale = (int) (bottomMeters + 1.0F) + 1;
        }
        float range = this.sonarRange;
        if (this.scale > range) {
            this.scale = range;
        }
        // Clamped to sonarRange and then to at least 3 m; the last bound wins if sonarRange is
        // under 3.
        if (this.scale < 3.0F) {
            this.scale = 3.0F;
        }
        if (this.scale != this.scaleStart) {
            this.scaleStart = this.scale;
        }
        // Rows covered by the visible scale: 12 m with range 45 gives (int) 314.67 = 314. This
        // value scales fish labels, and displayScale below repeats the same formula.
        int pixelRange = (int) (this.scale * 1180.0F / this.sonarRange);
        // Integer division: 1180 / 1172 is 1, so each data row is one pixel.
        float rowHeight = 1180 / DATA_HEIGHT;

        // Outside waterfallMode only rows below the bottom are filled, in one colour, and echoes
        // are not drawn.
        if (!this.waterfallMode) {
            Paint paint = new Paint();
            paint.setColor(Color.rgb(89, 71, 3));
            paint.setDither(true);
            paint.setFilterBitmap(true);
            if (this.fishDetected && !this.fishLabelsHidden) {
                this.postDelayedValue(this.fishHandler, pixelRange);
            }
            for (int row = 0; row < DATA_HEIGHT; row++) {
                int bottomRow = this.riverbedIndex;
                if (bottomRow != 0 && row > bottomRow) {
                    if (this.columnsPerFrame >= 2) {
                        this.sonarCanvas.drawLine(this.columnX, row * rowHeight, this.columnX + 1, (row + 1) * rowHeight, paint);
                        this.sonarCanvas.drawLine(this.columnX + 1, row * rowHeight, this.columnX + 2, (row + 1) * rowHeight, paint);
                    } else {
                        this.sonarCanvas.drawLine(this.columnX, row * rowHeight, this.columnX + 1, (row + 1) * rowHeight, paint);
                    }
                }
            }
        } else {
            Paint paint = new Paint();
            paint.setDither(true);
            paint.setFilterBitmap(true);
            if (this.colorMode) {
                if (this.fishDetected && !this.fishLabelsHidden) {
                    this.postDelayedValue(this.fishHandler, pixelRange);
                }
                // With colorMode the column is painted from the bottom row down; without it the
                // loop below paints from row 0.
                for (int row = this.riverbedIndex; row < DATA_HEIGHT; row++) {
                    if (row >= 8) {
                        // The colour comes from the sample 8 rows higher, in four bands: 1 to 5, 6
                        // to 10, 11 to 20, over 20. Zero samples leave the pixel cleared, and rows
                        // under 8 get the last colour.
                        int value = samples[row - 8];
                        if (value == 0) {
                            continue;
                        }
                        if (value <= 5) {
                            paint.setColor(Color.rgb(132, 224, 16));
                        } else if (value <= 10) {
                            paint.setColor(Color.rgb(255, 171, 48));
                        } else if (value <= 20) {
                            paint.setColor(Color.rgb(230, 90, 37));
                        } else if (value > 20) {
                            paint.setColor(Color.rgb(159, 13, 0));
                        }
                    } else {
                        paint.setColor(Color.rgb(159, 13, 0));
                    }
                    if (this.columnsPerFrame >= 2) {
                        this.sonarCanvas.drawLine(this.columnX, row * rowHeight, this.columnX + 1, (row + 1) * rowHeight, paint);
                        this.sonarCanvas.drawLine(this.columnX + 1, row * rowHeight, this.columnX + 2, (row + 1) * rowHeight, paint);
                    } else {
                        this.sonarCanvas.drawLine(this.columnX, row * rowHeight, this.columnX + 1, (row + 1) * rowHeight, paint);
                    }
                }
            } else {
                for (int row = 0; row < DATA_HEIGHT; row++) {
                    if (row >= 8) {
                        int value = samples[row - 8];
                        if (value == 0) {
                            continue;
                        }
                        if (value <= 5) {
                            paint.setColor(Color.rgb(132, 224, 16));
                        } else if (value <= 10) {
                            paint.setColor(Color.rgb(255, 171, 48));
                        } else if (value <= 20) {
                            paint.setColor(Color.rgb(230, 90, 37));
                        } else if (value > 20) {
                            paint.setColor(Color.rgb(159, 13, 0));
                        }
                    } else {
                        paint.setColor(Color.rgb(159, 13, 0));
                    }
                    if (this.columnsPerFrame >= 2) {
                        this.sonarCanvas.drawLine(this.columnX, row * rowHeight, this.columnX + 1, (row + 1) * rowHeight, paint);
                        this.sonarCanvas.drawLine(this.columnX + 1, row * rowHeight, this.columnX + 2, (row + 1) * rowHeight, paint);
                    } else {
                        this.sonarCanvas.drawLine(this.columnX, row * rowHeight, this.columnX + 1, (row + 1) * rowHeight, paint);
                    }
                }
            }
        }

        // The column advances by the width just drawn and wraps at viewWidth, so old columns are
        // overwritten in a ring.
        if (this.columnsPerFrame >= 2) {
            this.columnX += 2;
            if (this.columnX >= this.viewWidth) {
                this.columnX = 0;
            }
        } else {
            ++this.columnX;
            if (this.columnX >= this.viewWidth) {
                this.columnX = 0;
            }
        }

        // frameIndex is incremented before mirrorBitmap, which uses its new parity to pick the
        // flip buffer.
        ++this.frameIndex;
        Bitmap mirrored = this.mirrorBitmap(this.sonarBitmap);
        // displayScale matches pixelRange, so scaleBitmap shows exactly the rows that the visible
        // scale covers.
        this.displayScale = (int) (this.scale * 1180.0F / this.sonarRange);
        Bitmap scaled = this.scaleBitmap(mirrored, this.displayScale);
        Message message = new Message();
        message.obj = scaled;
        this.echoHandler.sendMessage(message);
    }

    /**
     * Sets defaults and builds the handlers. Handler() binds to the looper of the constructing
     * thread, so construction must happen on a thread with a Looper, usually the main thread, for
     * the view updates to run there.
     */
    public SonarDevice() {
        this.sonarRange = 45;
        this.socket = null;
        this.socketTimeout = 3000;
        this.connected = false;
        this.samplingStopped = false;
        this.simulateStop = false;
        this.recording = false;
        this.receiveBuffer = new byte[1200];
        this.receivePacket = new DatagramPacket(this.receiveBuffer, this.receiveBuffer.length);
        this.sampleBuffer = new int[1200];
        this.currentSamples = new int[1200];
        this.scaleStart = 3.0F;
        this.scale = 3.0F;
        this.columnsPerFrame = 2;
        this.sonarVersion = 0;
        this.autoPowerPending = true;
        this.stopRequested = false;
        this.sampleQueue = new LinkedBlockingQueue<>();
        this.gain = 76;
        this.fishPos = new int[]{0, 0};
        this.lastFishPos = new int[]{0, 0};
        this.fishDetected = false;
        this.lowPowerFilter = false;
        this.colorMode = true;
        this.fishLabelsHidden = false;
        this.waterfallMode = true;
        this.autoPowerEnabled = true;
        this.soundEnabled = true;
        this.localReadCount = 0;
        this.lowPowerMode = false;
        this.running = false;
        this.soundId = -1;
        this.depthUnit = 0;
        this.tempUnit = 0;
        this.deviceIp = "192.168.4.1";
        this.devicePort = 2020;
        this.fishRefScale = 0.0F;
        this.columnX = 0;
        this.frameIndex = 0;
        this.linePaint = new Paint();

        // Runs on the handler's thread and shows the bar bitmap, or clears sonarImage when the
        // bitmap is null.
        this.imageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Bitmap bmp = (Bitmap) msg.obj;
                SonarDevice.this.sonarImage.setImageBitmap(bmp);
            }
        };

        this.lastDepth = -1;
        this.depthChangeCount = 0;
        this.lastValidDepth = 0;
        // Switches the power mode once the last depth readings are stable
        this.powerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Depth messages from processFrame leave what at its default 0, so they pass this
                // check.
                if (msg.what == 0 || msg.what == 1) {
                    if (SonarDevice.this.autoPowerEnabled && SonarDevice.this.autoPowerPending) {
                        float val = (Float) msg.obj;
                        SonarDevice.this.powerSamples.add(Float.valueOf(val));
                        // A decision needs more than 10 readings, so 11 at least; with 10 or fewer
                        // the handler only collects.
                        if (SonarDevice.this.powerSamples.size() > 10) {
                            float max = SonarDevice.this.powerSamples.get(0).floatValue();
                            float min = SonarDevice.this.powerSamples.get(0).floatValue();
                            float total = SonarDevice.this.powerSamples.get(0).floatValue();
                            for (int counter = 1; counter < SonarDevice.this.powerSamples.size(); counter++) {
                                total += SonarDevice.this.powerSamples.get(counter).floatValue();
                                if (max <= SonarDevice.this.powerSamples.get(counter).floatValue()) {
                                    max = SonarDevice.this.powerSamples.get(counter).floatValue();
                                }

                                if (min > SonarDevice.this.powerSamples.get(counter).floatValue()) {
                                    min = SonarDevice.this.powerSamples.get(counter).floatValue();
                                }
                            }

                            // The readings must lie within 0.5 m of each other: 5.0 to 5.4 m gives
                            // spread 0.4 and an average of 5.2, which is over 3 and selects high
                            // power.
                            if (!(max - min > 0.5)) {
                                float average = total / SonarDevice.this.powerSamples.size();
                                // Cleared once stable readings are seen, so the automatic switch
                                // fires once even if no packet is sent because the mode already
                                // matches.
                                SonarDevice.this.autoPowerPending = false;

                                if (average > 3.0) {
                                    if (SonarDevice.this.lowPowerMode) {
                                        SonarDevice.this.sendPowerMode((byte) 1);
                                        if (SonarDevice.DEBUG) {
                                            Log.i("SonarObject", "AutoSwitchPowerMode: high");
                                        }
                                    }
                                } else if (!SonarDevice.this.lowPowerMode) {
                                    SonarDevice.this.sendPowerMode((byte) 0);
                                    // sendPowerMode and sendTime each send from a new thread; the
                                    // 150 ms pause on the handler's thread lets the mode packet go
                                    // first.
                                    SystemClock.sleep(150L);
                                    SonarDevice.this.sendTime(80);
                                    if (SonarDevice.DEBUG) {
                                        Log.i("SonarObject", "AutoSwitchPowerMode: low");
                                    }
                                }

                                if (SonarDevice.this.powerSamples.size() <= 10) {
                                    return;
                                }
                            }
                            // Reached both after a decision and after an unstable window, so
                            // collection restarts from an empty list.
                            SonarDevice.this.powerSamples.clear();
                        }
                    }
                }
            }
        };
        // On each refresh every label moves left by columnsPerFrame pixels, keeping pace with the
        // scrolling image. Its top is recomputed for the current scale, and a label is dropped
        // once its left margin reaches 1 or less.
        this.refreshHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (SonarDevice.this.overlayList == null) {
                    SonarDevice.this.overlayList = new ObjectList<>(0);
                }

                if (SonarDevice.this.overlayList.items.length > 0) {
                    int i = 0;

                    while (true) {
                        Object[] items = SonarDevice.this.overlayList.items;
                        if (i >= items.length) {
                            return;
                        }

                        Object[] listItem = (Object[]) items[i];
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) listItem[0];
                        LinearLayout layout = (LinearLayout) listItem[1];
                        int leftMargin = layoutParams.leftMargin;
                        // The view is removed first and added back with new params below, which
                        // applies the changed margins.
                        SonarDevice.this.overlayLayout.removeView(layout);
                        if (leftMargin <= 1) {
                            SonarDevice.this.overlayList.removeAt(i);
                        } else {
                            int listScale = (Integer) listItem[2];
                            int fishDepth = (Integer) listItem[3];

                            float ratio;
                            // Entries made at pixel scale 400 (simulation) keep their own ratio;
                            // the others are placed with the current pixel scale, so labels follow
                            // a scale change.
                            if (listScale == 400) {
                                ratio = SonarDevice.this.fishRefScale / listScale;
                            } else {
                                int currentScale = (int) (SonarDevice.this.scale * 1180.0F / SonarDevice.this.sonarRange);
                                ratio = SonarDevice.this.fishRefScale / currentScale;
                            }

                            // Top is ratio × row - 0.5, truncated, minus labelOffset, plus 40.
                            int top = (int) (ratio * fishDepth - 0.5F) - SonarDevice.this.labelOffset + 40;
                            layoutParams.setMargins(layoutParams.leftMargin - SonarDevice.this.columnsPerFrame, top, 0, 0);
                            SonarDevice.this.overlayLayout.addView(layout, layoutParams);
                            Object[] newItem = new Object[]{layoutParams, layout, listScale, fishDepth};
                            SonarDevice.this.overlayList.setAt(i, newItem);
                        }

                        ++i;
                    }
                }

            }
        };
        this.scaleCount = 0;
        this.scalePaint = new Paint();
        this.scaleMatrix = new Matrix();
        // Builds one fish label: an icon chosen by size plus a depth text, placed near the right
        // edge at the fish row and appended to overlayList. The message carries the pixel scale
        // that was current when the fish was found.
        this.fishHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int listScale = (Integer) msg.obj;
                int[] fish = SonarDevice.this.fishPos;
                float currentScale = SonarDevice.this.scale;
                float scaleValue = listScale;
                float ratio = SonarDevice.this.fishRefScale / scaleValue;
                int fishRow = fish[0];
                float fishRowValue = fishRow;
                // Depth in meters is the fish row's share of the visible rows times the scale: row
                // 200 of 314 at scale 12 gives 7.64 m, or 25.06 ft after × 3.28.
                float fishDepth = currentScale * fishRowValue / scaleValue;
                if (SonarDevice.this.depthUnit == 1) {
                    fishDepth *= 3.28F;
                }
                ImageView fishIcon = new ImageView(SonarDevice.this.sonarImage.getContext());
                TextView label = new TextView(SonarDevice.this.sonarImage.getContext());
                label.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                label.setSingleLine(true);
                // A zero depth leaves the text empty, so only the icon shows.
                if (fishDepth != 0.0F) {
                    label.setText(SonarFormat.format(fishDepth, 1));
                    label.setTextSize(13.0F);
                    label.setTextColor(Color.WHITE);
                }
                LinearLayout layout = new LinearLayout(SonarDevice.this.sonarImage.getContext());
                layout.setOrientation(LinearLayout.HORIZONTAL);

                RelativeLayout.LayoutParams fishLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                SonarDevice.this.labelOffset = SonarDevice.this.columnsPerFrame >= 2 ? 90 : 60;

                int top = (int) (ratio * fishRowValue - 0.5F) - SonarDevice.this.labelOffset + 30;

                if (SonarDevice.this.overlayLayout == null) {
                    if (SonarDevice.DEBUG) {
                        Log.i("SonarObject", "fishLayout == null, return!");
                    }

                } else {
                    SonarDevice.this.overlayLayout.addView(layout, fishLayoutParams);
                    // Icons by size: 1 to 3 low, 4 to 6 mid, 7 to 9 high; any other size leaves
                    // the ImageView empty. Each is shown at 0.6 scale.
                    if (fish[1] != 5 && fish[1] != 4) {
                        if (fish[1] != 3 && fish[1] != 2 && fish[1] != 1) {
                            if (fish[1] != 9 && fish[1] != 8 && fish[1] != 7) {
                                if (fish[1] == 6) {
                                    fishIcon.setImageDrawable(SonarDevice.this.fishIconMid);
                                    fishIcon.setScaleX(0.6F);
                                    fishIcon.setScaleY(0.6F);
                                }
                            } else {
                                fishIcon.setImageDrawable(SonarDevice.this.fishIconHigh);
                                fishIcon.setScaleX(0.6F);
                                fishIcon.setScaleY(0.6F);
                            }
                        } else {
                            fishIcon.setImageDrawable(SonarDevice.this.fishIconLow);
                            fishIcon.setScaleX(0.6F);
                            fishIcon.setScaleY(0.6F);
                        }
                    } else {
                        fishIcon.setImageDrawable(SonarDevice.this.fishIconMid);
                        fishIcon.setScaleX(0.6F);
                        fishIcon.setScaleY(0.6F);
                    }
                    SonarDevice.this.labelWidth = SonarDevice.this.columnsPerFrame >= 2 ? 160 : 100;
                    label.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
                    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(SonarDevice.this.labelWidth, SonarDevice.this.labelWidth / 2);
                    LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(SonarDevice.this.labelWidth, SonarDevice.this.labelWidth / 2);
                    // Pulls the text left by half the width freed by shrinking the icon: 160 × 0.4
                    // = 64, and -64 / 2 = -32 pixels.
                    labelParams.leftMargin = -((int) (SonarDevice.this.labelWidth * (1.0F - fishIcon.getScaleX()))) / 2;
                    // Under the lowPowerFilter rule the icon and text are left out, but the empty
                    // layout is still placed and tracked.
                    if (!SonarDevice.this.lowPowerFilter || fish[1] >= 4) {
                        layout.addView(fishIcon, iconParams);
                        layout.addView(label, labelParams);
                    }

                    // New labels start 80 pixels from the right edge, where the newest column
                    // appears after mirrorBitmap.
                    int left = SonarDevice.this.viewWidth - 80;
                    top += 10;
                    fishLayoutParams.setMargins(left, top, 0, 0);
                    SonarDevice.this.overlayLayout.bringToFront();
                    Object[] item = new Object[]{fishLayoutParams, layout, listScale, fishRow};
                    // Appends by copying into a one-larger array. overlayList is expected to exist
                    // because the refresh sent earlier in the frame creates it.
                    ObjectList list = SonarDevice.this.overlayList;
                    Object[] oldItems = list.items;
                    Object[] newList = new Object[oldItems.length + 1];
                    newList[oldItems.length] = item;
                    for (int i = 0; i < list.items.length; ++i) {
                        newList[i] = list.items[i];
                    }

                    list.items = newList;
                    Log.i("SonarObject", "drawFish top: " + fishLayoutParams.topMargin + " left: " + (SonarDevice.this.viewWidth - 80) + " mCalcScale: " + currentScale + " fishpos: " + fishDepth);
                }
            }
        };
        this.flipPaint = new Paint();
        this.flipSrcLeft = new Rect();
        this.flipSrcRight = new Rect();
        this.flipDstLeft = new Rect();
        this.flipDstRight = new Rect();
        // Shows the rotated and scaled frame; the bitmap is one of a pair, so the worker's next
        // frame draws into the other.
        this.echoHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                SonarDevice.this.scaledBitmap = (Bitmap) msg.obj;
                SonarDevice.this.echoImage.setImageBitmap(SonarDevice.this.scaledBitmap);
            }
        };
        this.depthHistoryCount = 0;
        this.depthHistory = new int[10];
        this.sampleHistoryCount = 0;
        // Ten frame rows of HISTORY_SIZE (1172) entries, each filled with DATA_HEIGHT values.
        this.sampleHistory = new int[10][HISTORY_SIZE];
        this.fishFound = false;
        // 1172 / 6 = 195 track slots.
        this.fishTracks = new int[HISTORY_SIZE / 6][2];
        this.fishTrackCount = 0;
        this.powerSamples = new ArrayList<>();
        this.connectPending = false;
        this.connectStopped = false;
        // Each message from ConnectWaitTask reads the next record on this handler's thread; a
        // false result ends playback through connectPending.
        this.connectHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                SonarDevice.this.connectPending = SonarDevice.this.readLocalFile();
                super.handleMessage(msg);
            }
        };
        this.simStream = null;
        this.simDepthSamples = 0;
        this.fishChanged = false;
        this.lastSimFish = new int[2];
    }

    /**
     * Counts non-empty cells from startCol up to endCol across the 10 history frames. Each frame's
     * upper limit is cut to 9 rows above that frame's bottom: with bottom 100 and endCol 95 the
     * limit becomes 91, and a window wholly below a bottom adds nothing.
     */
    public final int countSamples(int startCol, int endCol) {
        int count = 0;
        for (int i = 0; i < 10; i++) {
            int frameEndCol = endCol < this.depthHistory[i] - 9 ? endCol : this.depthHistory[i] - 9;
            for (int col = startCol; col < frameEndCol; col++) {
                if (this.sampleHistory[i][col] >= 1) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Slides a 10-sample window from index 26 up to length - 37. It tracks the strongest window
     * start, and when a window averages over 20 it returns the best start found before that window
     * plus 5. With no strong window it returns the best start plus 5, which is 5 if every average
     * is 0.
     */
    public final int findBottom(int[] samples) {
        float best = 0.0F;
        int bestIndex = 0;

        for (int i = 26; i < samples.length - 26 - 10; i++) {
            float sum = 0.0F;

            for (int j = 0; j < 10; j++) {
                sum += (float) samples[i + j];
            }

            float average = sum / 10;
            if (average > 20.0F) {
                return bestIndex + 5;
            }

            if (average > best) {
                best = average;
                bestIndex = i;
            }
        }

        return bestIndex + 5;
    }

    /**
     * Rotates the ring-buffered image so the oldest column is at the left and the newest at the
     * right. With viewWidth 1000 and columnX 300, columns 0 to 299 go to 700 to 999 and columns
     * 300 to 999 go to 0 to 699.
     */
    public final Bitmap mirrorBitmap(Bitmap source) {
        this.flipSrcLeft.set(0, 0, this.columnX, 1180);
        this.flipSrcRight.set(this.columnX, 0, this.viewWidth, 1180);
        this.flipDstLeft.set(this.viewWidth - this.columnX, 0, this.viewWidth, 1180);
        this.flipDstRight.set(0, 0, this.viewWidth - this.columnX, 1180);
        // A flip bitmap that is not 1180 tall, or a pair of unequal height, is dropped and
        // recreated at viewWidth by 1180.
        if (this.flipBitmapA != null && this.flipBitmapB != null && (this.flipBitmapA.getHeight() != this.flipBitmapB.getHeight() || this.flipBitmapA.getHeight() != 1180)) {
            this.flipBitmapA = null;
            this.flipCanvasA = null;
            this.flipBitmapB = null;
            this.flipCanvasB = null;
        }

        // Double-buffered by frameIndex parity, so the bitmap returned last frame is not cleared
        // while the main thread may still show it.
        if (this.frameIndex % 2 == 0) {
            if (this.flipBitmapA == null) {
                this.flipBitmapA = Bitmap.createBitmap(this.viewWidth, 1180, Bitmap.Config.ARGB_4444);
            }

            if (this.flipCanvasA == null) {
                this.flipCanvasA = new Canvas(this.flipBitmapA);
            }

            this.flipCanvasA.drawColor(0, PorterDuff.Mode.CLEAR);
            this.flipCanvasA.drawBitmap(source, this.flipSrcLeft, this.flipDstLeft, this.flipPaint);
            this.flipCanvasA.drawBitmap(source, this.flipSrcRight, this.flipDstRight, this.flipPaint);
            return this.flipBitmapA;
        } else {
            if (this.flipBitmapB == null) {
                this.flipBitmapB = Bitmap.createBitmap(this.viewWidth, 1180, Bitmap.Config.ARGB_4444);
            }

            if (this.flipCanvasB == null) {
                this.flipCanvasB = new Canvas(this.flipBitmapB);
            }

            this.flipCanvasB.drawColor(0, PorterDuff.Mode.CLEAR);
            this.flipCanvasB.drawBitmap(source, this.flipSrcLeft, this.flipDstLeft, this.flipPaint);
            this.flipCanvasB.drawBitmap(source, this.flipSrcRight, this.flipDstRight, this.flipPaint);
            return this.flipBitmapB;
        }
    }

    /**
     * Stretches the top targetHeight rows of source to fill a bitmap of the same size. For example
     * a 1180-row source with target 314 gives a vertical factor of 3.76. A null source returns
     * null without touching scaleCount.
     */
    public Bitmap scaleBitmap(Bitmap source, int targetHeight) {
        if (source == null) {
            return null;
        } else {
            ++this.scaleCount;
            int width = source.getWidth();
            int height = source.getHeight();
            float factor = (float) height / (float) targetHeight;
            // A buffer that is not 1180 tall, or a pair of unequal height, is dropped; new buffers
            // take the source's own width and height.
            if (this.scaleBitmapA != null && this.scaleBitmapB != null && (this.scaleBitmapA.getHeight() != this.scaleBitmapB.getHeight() || this.scaleBitmapA.getHeight() != 1180)) {
                this.scaleBitmapA = null;
                this.scaleCanvasA = null;
                this.scaleBitmapB = null;
                this.scaleCanvasB = null;
            }

            // scaleCount parity alternates the two buffers, for the same reason as the flip
            // buffers.
            if (this.scaleCount % 2 == 0) {
                if (this.scaleBitmapA == null) {
                    this.scaleBitmapA = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                }

                if (this.scaleCanvasA == null) {
                    this.scaleCanvasA = new Canvas(this.scaleBitmapA);
                }

                this.scaleCanvasA.drawColor(0, PorterDuff.Mode.CLEAR);
                this.scaleMatrix.setScale(1.0F, factor);
                new Rect(0, 0, width, height);
                this.scaleCanvasA.drawBitmap(source, this.scaleMatrix, this.scalePaint);
                return this.scaleBitmapA;
            } else {
                if (this.scaleBitmapB == null) {
                    this.scaleBitmapB = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                }

                if (this.scaleCanvasB == null) {
                    this.scaleCanvasB = new Canvas(this.scaleBitmapB);
                }

                this.scaleCanvasB.drawColor(0, PorterDuff.Mode.CLEAR);
                this.scaleMatrix.setScale(1.0F, factor);
                new Rect(0, 0, width, height);
                this.scaleCanvasB.drawBitmap(source, this.scaleMatrix, this.scalePaint);
                return this.scaleBitmapB;
            }
        }
    }

    /**
     * Starts frame processing only; it does not open the socket or start DataThread. An already
     * running SonarThread is reused.
     */
    public void start() {
        this.samplingStopped = false;
        this.stopRequested = false;
        if (this.sonarThread == null || !this.sonarThread.isAlive()) {
            this.sonarThread = new SonarThread();
            this.sonarThread.start();
        }
    }

    /**
     * Sends a three-byte command whose last byte is mode, from a new thread so the caller does not
     * wait on the network. lowPowerMode is updated first: mode 0 sets it true, any other value
     * false, even when the socket is null and nothing is sent.
     */
    public void sendPowerMode(final byte mode) {
        (new Thread() {
            @Override
            public void run() {
                try {
                    if (mode == 0) {
                        SonarDevice.this.lowPowerMode = true;
                    } else {
                        SonarDevice.this.lowPowerMode = false;
                    }

                    InetAddress address = InetAddress.getByName(SonarDevice.this.deviceIp);
                    byte[] data = new byte[]{70, 50, mode};
                    DatagramPacket packet = new DatagramPacket(data, 3, address, SonarDevice.this.devicePort);
                    if (SonarDevice.this.socket != null) {
                        SonarDevice.this.socket.send(packet);
                        if (SonarDevice.DEBUG) {
                            Log.i("SonarObject", "Send powerMode package");
                        }
                    }
                } catch (IOException e) {
                    if (SonarDevice.DEBUG) {
                        Log.e("SonarObject", "SocketException send: " + e.getMessage());
                    }

                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * Sends a four-byte command from a new thread; value is cast to a byte, so only its low 8 bits
     * go out.
     */
    public void sendTime(final int value) {
        (new Thread() {
            @Override
            public void run() {
                try {
                    InetAddress address = InetAddress.getByName(SonarDevice.this.deviceIp);
                    byte[] data = new byte[]{70, 99, 0, (byte) value};
                    DatagramPacket packet = new DatagramPacket(data, 4, address, SonarDevice.this.devicePort);
                    if (SonarDevice.this.socket != null) {
                        SonarDevice.this.socket.send(packet);
                        if (SonarDevice.DEBUG) {
                            Log.i("SonarObject", "sendTimePackage");
                        }
                    }
                } catch (IOException e) {
                    if (SonarDevice.DEBUG) {
                        Log.e("SonarObject", "sendTimePackage: " + e.getMessage());
                    }

                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * Selects the device's network mode and matching address. With a socket it works on a new
     * thread: it sends stop, then the mode command, then switches address and port and rebinds the
     * socket. Without a socket it only switches address and port.
     */
    public void setWifiMode(final int mode, final String ssid, final String password) {
        if (DEBUG) {
            Log.i("SonarObject", "setWifiMode\uff1a" + mode);
        }

        if (this.socket != null) {
            (new Thread(new Runnable() {
                @Override
                public void run() {
                    SonarDevice.this.sendStop();
                    if (mode == 1) {
                        SonarDevice.this.sendPacket(new byte[]{70, 110, 97}, 3);
                    } else {
                        // Lengths are byte counts from getBytes with the default charset, so a
                        // non-ASCII character counts as more than one. Example: a 3-byte ssid and
                        // an 8-byte password give 16 bytes, with the password starting at index 8.
                        int ssidLength = ssid.getBytes().length;
                        int passwordLength = password.getBytes().length;
                        int total = ssidLength + passwordLength + 5;
                        byte[] data = new byte[total];
                        data[0] = 70;
                        data[1] = 110;
                        data[2] = 99;
                        // Each length is stored in one byte, so only its low 8 bits are sent.
                        data[3] = (byte) ssidLength;
                        data[4] = (byte) passwordLength;

                        for (int i = 0; i < ssidLength; ++i) {
                            data[5 + i] = ssid.getBytes()[i];
                        }

                        for (int i = 0; i < passwordLength; ++i) {
                            data[ssidLength + 5 + i] = password.getBytes()[i];
                        }

                        SonarDevice.this.sendPacket(data, total);
                    }

                    if (SonarDevice.DEBUG) {
                        Log.i("SonarObject", "reinit sonar socket port");
                    }

                    // Mode 0 selects one fixed address and port and any other mode selects the
                    // default pair set in the constructor; the new socket binds the same port
                    // locally.
                    if (mode == 0) {
                        SonarDevice.this.deviceIp = "192.168.2.220";
                        SonarDevice.this.devicePort = 2222;
                    } else {
                        SonarDevice.this.deviceIp = "192.168.4.1";
                        SonarDevice.this.devicePort = 2020;
                    }

                    try {
                        if (SonarDevice.this.socket != null) {
                            SonarDevice.this.socket.close();
                        }
                        // Created unbound so that setReuseAddress can take effect; Java applies
                        // that option only before bind.
                        SonarDevice.this.socket = new DatagramSocket((SocketAddress) null);
                        SonarDevice.this.socket.setSoTimeout(SonarDevice.this.socketTimeout);
                        SonarDevice.this.socket.setReuseAddress(true);
                        SonarDevice.this.socket.bind(new InetSocketAddress(SonarDevice.this.devicePort));
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }

                }
            })).start();
        } else {
            if (mode == 0) {
                this.deviceIp = "192.168.2.220";
                this.devicePort = 2222;
            } else {
                this.deviceIp = "192.168.4.1";
                this.devicePort = 2020;
            }
        }

    }

    /**
     * Runs the asset-driven display at a fixed 8 m scale; SimulateThread reports to sonarListener
     * and paints through the same handlers as live data.
     */
    public void beginSimulate(SonarListener sonarListener) {
        if (DEBUG) {
            Log.i("SonarObject", "beginSimulateData");
        }

        this.stopRequested = false;
        this.simulateStop = false;
        this.scale = 8.0F;
        this.listener = sonarListener;
        this.simulateThread = new SimulateThread();
        this.simulateThread.start();
    }

    /**
     * Boxes value into the message and delays it 5 ms; processFrame and SimulateThread use it to
     * send the pixel scale to fishHandler.
     */
    public final void postDelayedValue(Handler handler, int value) {
        Message message = new Message();
        message.obj = value;
        handler.sendMessageDelayed(message, 5L);
    }

    public void attachLayout(RelativeLayout layout) {
    }

    public void setDebug(Boolean enabled) {
        DEBUG = enabled;
    }

    /**
     * An existing file is deleted so receiveData's appends begin a fresh recording of 1200-byte
     * records.
     */
    public void startRecord(String dir, String name) {
        if (DEBUG) {
            Log.i("SonarObject", "record path: " + dir + " name: " + name);
        }

        File file = new File(dir, name);
        if (file.exists()) {
            file.delete();
        }

        this.recordDir = dir;
        this.recordName = name;
        this.recording = true;
    }

    /**
     * Sends synchronously on the caller's thread; with a null socket it only logs when DEBUG is
     * set.
     */
    public void sendPacket(byte[] data, int length) {
        try {
            InetAddress address = InetAddress.getByName(this.deviceIp);
            DatagramPacket packet = new DatagramPacket(data, length, address, this.devicePort);
            if (this.socket != null) {
                this.socket.send(packet);
                if (DEBUG) {
                    Log.i("SonarObject", "sendSwitchWifiMode Package");
                }
            } else if (DEBUG) {
                Log.i("SonarObject", "mSocketUdp = null");
            }
        } catch (IOException e) {
            if (DEBUG) {
                Log.e("SonarObject", "SocketException send: " + e.getMessage());
            }

            e.printStackTrace();
        }

    }

    /**
     * Appends one record, opening and closing the file each call. mkdir creates only the last
     * directory level. Returns true only when both the write and the close succeed.
     */
    public boolean appendToFile(byte[] data) {
        File dir = new File(this.recordDir);
        if (!dir.exists()) {
            if (DEBUG) {
                Log.i("SonarObject", "mkdir: " + this.recordDir);
            }

            dir.mkdir();
        }

        File file = new File(this.recordDir, this.recordName);
        FileOutputStream stream = null;

        boolean written = false;
        try {
            stream = new FileOutputStream(file, true);
            stream.write(data);
            written = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    written = false;
                }
            }

        }

        return written;
    }

    /**
     * Clears the drawing and fish state so the next frame starts a new image at column 0 with a 6
     * m scale. overlayLayout must be set, since removeAllViews is called on it.
     */
    public void resetState() {
        this.sonarBitmap = null;
        this.sonarCanvas = null;
        this.columnX = 0;
        this.frameIndex = 0;
        this.scaleStart = 6.0F;
        this.scale = 6.0F;
        this.fishPos[0] = 0;
        this.fishPos[1] = 0;
        this.lastFishPos[0] = 0;
        this.lastFishPos[1] = 0;
        this.overlayList = null;
        this.overlayLayout.removeAllViews();
    }

    /**
     * Needs echoImage set for its Context; until loading returns an id, soundId stays -1 and the
     * play calls are skipped.
     */
    public void loadSound(int resId) {
        this.soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        this.soundId = this.soundPool.load(this.echoImage.getContext(), resId, 1);
    }

    public void stopRecording() {
        if (DEBUG) {
            Log.i("SonarObject", "end record");
        }

        this.recording = false;
    }

    /**
     * Also sets stopRequested and samplingStopped through stopSampling, so SimulateThread exits at
     * its next check.
     */
    public void stopSimulation() {
        this.simulateStop = true;
        this.stopSampling();
    }

    /**
     * SonarThread sees stopRequested only after processFrame returns, and processFrame waits on
     * take while the queue is empty. samplingStopped also stops a SocketException from restarting
     * DataThread.
     */
    public void stopSampling() {
        this.stopRequested = true;
        this.connected = false;
        this.frameCount = 0;
        this.samplingStopped = true;
    }

    /**
     * Receives one datagram and returns whether DataThread should keep looping. A three-byte reply
     * returns early without being queued or counting as a connection. Other packets mark the
     * connection, are recorded if enabled, converted to 0..255 ints, and queued when they are
     * exactly 1200 bytes.
     */
    public Boolean receiveData() {
        try {
            if (this.socket != null) {
                this.socket.receive(this.receivePacket);
            }

            this.receiveBuffer = this.receivePacket.getData();
            int length = this.receivePacket.getLength();
            // A reply with these header bytes carries the device version in byte 2.
            if (this.receiveBuffer[0] == 70 && this.receiveBuffer[1] == 51) {
                if (DEBUG) {
                    Log.d("SonarObject", "Sonar version: mData[2]): " + (int) this.receiveBuffer[2] + " len: " + length);
                }

                this.sonarVersion = this.receiveBuffer[2];
            }

            if (length == 3) {
                return true;
            }

            // onSonarConnected fires once per connection: connected stays true until an exception
            // or stopSampling clears it.
            if (!this.connected) {
                this.listener.onSonarConnected();
            }

            this.connected = true;
            if (this.recording) {
                // Writes the whole 1200-byte buffer whatever the packet length, so recordings keep
                // the fixed record size that readLocalFile reads.
                this.appendToFile(this.receiveBuffer);
            }

            this.sampleBuffer = new int[1200];
            for (int i = 0; i < this.receiveBuffer.length; ++i) {
                this.sampleBuffer[i] = this.receiveBuffer[i] & 255;
            }

            // Entry 4 is stored signed, so the temperature reading can be below zero.
            this.sampleBuffer[4] = this.receiveBuffer[4];
            if (length == 1200) {
                ++this.frameCount;
                this.sampleQueue.put(this.sampleBuffer);
            }
        } catch (SocketException e) {
            e.printStackTrace();
            if (DEBUG) {
                Log.e("SonarObject", "SocketException " + e.getMessage());
            }

            this.connected = false;
            this.listener.onSonarDisconnected();
            if (!this.samplingStopped) {
                this.dataThread = new DataThread();
                this.dataThread.start();
            }

            return false;
        } catch (IOException e) {
            e.printStackTrace();
            if (DEBUG) {
                Log.e("SonarObject", "IOException " + e.getMessage());
            }

            this.connected = false;
            this.listener.onSonarDisconnected();
            this.dataThread = new DataThread();
            this.dataThread.start();
            return false;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return true;
        }

        return true;
    }

    public void requestRefresh() {
        Message message = new Message();
        this.refreshHandler.sendMessage(message);
    }

    /**
     * Reads record number localReadCount by reopening the file and skipping 1200 bytes per earlier
     * record, then queues it. Returns false at end of file or on any error, which ends playback.
     */
    public Boolean readLocalFile() {
        File file = new File(this.localFileDir, this.localFileName);
        byte[] data = new byte[1200];

        try {
            FileInputStream stream = new FileInputStream(file);
            stream.skip((long) (this.localReadCount * 1200));
            int read = stream.read(data, 0, 1200);
            stream.close();
            // The counter advances even on the final empty read, so the logged stop count is one
            // past the last record.
            ++this.localReadCount;
            if (read <= 0) {
                if (DEBUG) {
                    Log.i("SonarObject", "Local file end, Stop at: " + this.localReadCount);
                }

                return false;
            }

            // A short last record is queued with zeros after the bytes read, since data is a new
            // zeroed array.
            this.sampleBuffer = new int[1200];
            for (int i = 0; i < 1200; ++i) {
                this.sampleBuffer[i] = data[i] & 255;
            }

            this.sampleBuffer[4] = data[4];
            this.sampleQueue.put(this.sampleBuffer);
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Asks the device for its version; the reply is picked up by receiveData.
     */
    public void sendFirmwareRequest() {
        try {
            InetAddress address = InetAddress.getByName(this.deviceIp);
            byte[] data = new byte[]{70, 51, 48};
            DatagramPacket packet = new DatagramPacket(data, 3, address, this.devicePort);
            if (this.socket != null) {
                this.socket.send(packet);
                if (DEBUG) {
                    Log.i("SonarObject", "Send GetFirewareVersion package");
                }
            }
        } catch (IOException e) {
            if (DEBUG) {
                Log.e("SonarObject", "SocketException send: " + e.getMessage());
            }

            e.printStackTrace();
        }

    }

    /**
     * Same send path as sendRequest, but with a different command byte and no log when the socket
     * is null.
     */
    public final void sendHeartbeat() {
        try {
            InetAddress address = InetAddress.getByName(this.deviceIp);
            byte[] data = new byte[]{70, 54, 48};
            DatagramPacket packet = new DatagramPacket(data, 3, address, this.devicePort);
            if (this.socket != null) {
                this.socket.send(packet);
                if (DEBUG) {
                    Log.i("SonarObject", "Send heart package");
                }
            }
        } catch (IOException e) {
            if (DEBUG) {
                Log.e("SonarObject", "SocketException send: " + e.getMessage());
            }

            e.printStackTrace();
        }

    }

    /**
     * Sent first by DataThread; synchronous, and skipped when the socket is null.
     */
    public void sendRequest() {
        try {
            InetAddress address = InetAddress.getByName(this.deviceIp);
            byte[] data = new byte[]{70, 49, 48};
            DatagramPacket packet = new DatagramPacket(data, 3, address, this.devicePort);
            if (this.socket != null) {
                this.socket.send(packet);
                if (DEBUG) {
                    Log.i("SonarObject", "Send request package");
                }
            } else if (DEBUG) {
                Log.i("SonarObject", "mSocketUdp = null");
            }
        } catch (IOException e) {
            if (DEBUG) {
                Log.e("SonarObject", "SocketException send: " + e.getMessage());
            }

            e.printStackTrace();
        }

    }

    /**
     * Sent at the start of a setWifiMode switch, before the mode command.
     */
    public void sendStop() {
        try {
            InetAddress address = InetAddress.getByName(this.deviceIp);
            byte[] data = new byte[]{70, 52, 48};
            DatagramPacket packet = new DatagramPacket(data, 3, address, this.devicePort);
            if (this.socket != null) {
                this.socket.send(packet);
                if (DEBUG) {
                    Log.i("SonarObject", "Send stop package");
                }
            }
        } catch (IOException e) {
            if (DEBUG) {
                Log.e("SonarObject", "SocketException send: " + e.getMessage());
            }

            e.printStackTrace();
        }

    }

    /**
     * Drives file playback at about one record per 100 ms by posting to connectHandler. It ends
     * when a read returns false or playLocalFile raises connectStopped.
     */
    public class ConnectWaitTask implements Runnable {
        @Override
        public void run() {
            while (SonarDevice.this.connectPending && !SonarDevice.this.connectStopped) {
                try {
                    Thread.sleep(100L);
                    Message message = new Message();
                    message.what = 1;
                    SonarDevice.this.connectHandler.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Loops over 400-byte asset records, about every 20 ms. For each one it finds the bottom and,
     * every 10th pass, a fish, then paints one column into simBitmap and posts it through
     * mirrorBitmap and scaleBitmap like a live frame.
     */
    public class SimulateThread extends Thread {
        @Override
        public void run() {
            if (SonarDevice.DEBUG) {
                Log.i("SonarObject", "SimulateThread run");
            }

            Boolean keepRunning = true;

            while (keepRunning) {
                if (SonarDevice.this.stopRequested || SonarDevice.this.simulateStop) {
                    break;
                }

                ++SonarDevice.this.frameCount;
                byte[] raw = new byte[400];

                try {
                    if (SonarDevice.this.simStream == null) {
                        SonarDevice.this.simStream = SonarDevice.this.sonarImage.getContext().getAssets().open("simulate.bin");
                        if (SonarDevice.DEBUG) {
                            Log.i("SonarObject", "mOpen: " + SonarDevice.this.simStream);
                        }

                        // The mark covers the whole asset, so reset at the end returns to its
                        // first byte and playback repeats.
                        SonarDevice.this.simStream.mark(Integer.MAX_VALUE);
                    }

                    SonarDevice.this.bytesRead = SonarDevice.this.simStream.read(raw);
                    // A short read rewinds and skips this pass, although frameCount has already
                    // advanced.
                    if (SonarDevice.this.bytesRead < 400) {
                        SonarDevice.this.simStream.reset();
                        continue;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                int[] samples = new int[400];
                int[] depthData = new int[400];

                for (int i = 0; i < 400; ++i) {
                    // Gain above 60 subtracts (100 - gain) / 10 + 45, so 76 removes 47.4 and a raw
                    // 60 becomes 12. Gain up to 60 subtracts 108 - gain. Raw bytes are signed, so
                    // values of 128 and above start negative and clamp to 0.
                    int currentGain = SonarDevice.this.gain;
                    if (currentGain > 60) {
                        samples[i] = (int) (raw[i] - ((float) (100 - currentGain) / 10.0 + 45.0));
                    } else {
                        samples[i] = raw[i] - (80 - currentGain + 28);
                    }

                    if (samples[i] < 0) {
                        samples[i] = 0;
                    }
                }

                // The bottom search uses a separate fixed subtraction of 48, so the detected
                // bottom does not move with gain.
                for (int i = 0; i < 400; ++i) {
                    depthData[i] = raw[i] - 48;
                    if (depthData[i] < 0) {
                        depthData[i] = 0;
                    }
                }

                SonarDevice.this.simDepthSamples = SonarDevice.this.findBottom(depthData);
                if (SonarDevice.this.frameCount % 20 == 0) {
                    if (SonarDevice.this.depthUnit == 1) {
                        // Rows become meters over a fixed 8 m span: row 200 gives 4.0 m; in feet
                        // floor(656) × 8 / 400 = 13.12, with a range of 26.24.
                        SonarDevice.this.listener.OnDataDepth((float) Math.floor(SonarDevice.this.simDepthSamples * 3.28F) * 8.0F / 400.0F, 26.24F);
                    } else {
                        SonarDevice.this.listener.OnDataDepth((float) Math.floor(SonarDevice.this.simDepthSamples) * 8.0F / 400.0F, 8.0F);
                    }

                    if (SonarDevice.this.tempUnit == 1) {
                        SonarDevice.this.listener.OnDataTemperature(64);
                    } else {
                        SonarDevice.this.listener.OnDataTemperature(18);
                    }
                }

                SonarDevice.this.requestRefresh();
                if (SonarDevice.this.simBitmap == null) {
                    SonarDevice.this.simBitmap = Bitmap.createBitmap(SonarDevice.this.viewWidth, 400, Bitmap.Config.ARGB_4444);
                }

                if (SonarDevice.this.simCanvas == null) {
                    SonarDevice.this.simCanvas = new Canvas(SonarDevice.this.simBitmap);
                }

                SonarDevice.this.simCanvas.save();
                Rect clearRect;
                if (SonarDevice.this.columnsPerFrame >= 2) {
                    clearRect = new Rect(SonarDevice.this.columnX, 0, SonarDevice.this.columnX + 2, 400);
                } else {
                    clearRect = new Rect(SonarDevice.this.columnX, 0, SonarDevice.this.columnX + 1, 400);
                }

                SonarDevice.this.simCanvas.clipRect(clearRect);
                SonarDevice.this.simCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                SonarDevice.this.simCanvas.restore();
                // Equals 1, so each of the 400 rows is one pixel.
                float rowH = 400.0F / (400 * 1.0F);
                if (SonarDevice.this.frameCount % 10 == 0) {
                    // Strongest 3 sample echo above the bottom is taken as a fish
                    int bottom = SonarDevice.this.simDepthSamples;
                    int[] result = new int[2];
                    float best = 0.0F;
                    int bestIndex = 0;
                    // Scans 3-sample windows from row 26 to 30 rows above the bottom; with a
                    // bottom of 56 or less there is no window and no fish.
                    for (int i = 26; i < bottom - 26 - 3; i++) {
                        float sum = 0.0F;
                        for (int j = 0; j < 3; j++) {
                            sum += (float) samples[i + j];
                        }
                        float average = sum / 3;
                        if (average > best) {
                            bestIndex = i;
                            best = average;
                        }
                    }

                    // An average under 6 means no fish: the row becomes 0 and the size table gives
                    // 0.
                    if (best < 6) {
                        bestIndex = 0;
                    }
                    int size;
                    if (best >= 28.0F) {
                        size = 9;
                    } else if (best >= 25.0F) {
                        size = 8;
                    } else if (best >= 20.0F) {
                        size = 7;
                    } else if (best >= 18.0F) {
                        size = 6;
                    } else if (best >= 15.0F) {
                        size = 5;
                    } else if (best >= 12.0F) {
                        size = 4;
                    } else if (best >= 10.0F) {
                        size = 3;
                    } else if (best >= 8.0F) {
                        size = 2;
                    } else if (best >= 6.0F) {
                        size = 1;
                    } else {
                        size = 0;
                    }

                    result[0] = bestIndex;
                    result[1] = size;
                    // fishPos is replaced by a new array, and fishHandler reads whichever array is
                    // current when its delayed message runs.
                    SonarDevice.this.fishPos = result;
                    if (SonarDevice.this.fishPos != null) {
                        // A fish counts as new only if its size is nonzero and it moved more than
                        // 10 rows from the last one kept; lastSimFish is updated for every sized
                        // fish, moved or not.
                        if (SonarDevice.this.lastSimFish != null && SonarDevice.this.fishPos[1] != 0 && SonarDevice.this.simDepthSamples > 0) {
                            if (SonarDevice.this.fishPos[0] - SonarDevice.this.lastSimFish[0] <= 10 && SonarDevice.this.lastSimFish[0] - SonarDevice.this.fishPos[0] <= 10) {
                                SonarDevice.this.fishChanged = false;
                            } else {
                                SonarDevice.this.fishChanged = true;
                            }

                            SonarDevice.this.lastSimFish = SonarDevice.this.fishPos;
                        } else {
                            SonarDevice.this.fishChanged = false;
                        }
                    } else {
                        SonarDevice.this.fishChanged = false;
                    }
                } else {
                    SonarDevice.this.fishChanged = false;
                }

                if (SonarDevice.this.simDepthSamples > 0 && SonarDevice.this.fishChanged && SonarDevice.this.soundEnabled && SonarDevice.this.soundId != -1 && (!SonarDevice.this.lowPowerFilter || SonarDevice.this.fishPos[1] >= 4)) {
                    SonarDevice.this.soundPool.play(SonarDevice.this.soundId, 1.0F, 1.0F, 1, 0, 1.0F);
                }

                if (SonarDevice.this.simDepthSamples > 0 && SonarDevice.this.fishChanged) {
                    // Simulation rows map to 8 m over 400 rows, so row 100 is 2.0 m.
                    float fishDepth = SonarDevice.this.fishPos[0] * 8.0F / 400.0F;
                    SonarDevice.this.listener.onFishFound(fishDepth, SonarDevice.this.fishPos[1]);
                }

                Paint paint;
                if (!SonarDevice.this.waterfallMode) {
                    paint = new Paint();
                    paint.setDither(true);
                    paint.setFilterBitmap(true);
                    paint.setColor(Color.rgb(89, 71, 3));
                    if (SonarDevice.this.fishChanged && !SonarDevice.this.fishLabelsHidden) {
                        SonarDevice.this.postDelayedValue(SonarDevice.this.fishHandler, 400);
                    }

                    for (int row = 0; row < 400; ++row) {
                        if (row > SonarDevice.this.simDepthSamples) {
                            if (SonarDevice.this.columnsPerFrame >= 2) {
                                SonarDevice.this.simCanvas.drawLine((float) SonarDevice.this.columnX, (float) row * rowH, (float) (SonarDevice.this.columnX + 1), (float) (row + 1) * rowH, paint);
                                SonarDevice.this.simCanvas.drawLine((float) (SonarDevice.this.columnX + 1), (float) row * rowH, (float) (SonarDevice.this.columnX + 2), (float) (row + 1) * rowH, paint);
                            } else {
                                SonarDevice.this.simCanvas.drawLine((float) SonarDevice.this.columnX, (float) row * rowH, (float) (SonarDevice.this.columnX + 1), (float) (row + 1) * rowH, paint);
                            }
                        }
                    }
                } else {
                    paint = new Paint();
                    paint.setDither(true);
                    paint.setFilterBitmap(true);
                    if (SonarDevice.this.colorMode) {
                        if (SonarDevice.this.fishChanged && !SonarDevice.this.fishLabelsHidden) {
                            SonarDevice.this.postDelayedValue(SonarDevice.this.fishHandler, 400);
                        }

                        // Colour bands here are 1 to 10, 11 to 30, 31 to 50 and over 50, and the
                        // colour is taken from the same row without an offset.
                        for (int row = SonarDevice.this.simDepthSamples; row < 400; ++row) {
                            if (samples[row] > 0) {
                                if (samples[row] <= 30 && samples[row] > 10) {
                                    paint.setColor(Color.rgb(255, 171, 48));
                                } else if (samples[row] <= 50 && samples[row] > 30) {
                                    paint.setColor(Color.rgb(230, 90, 37));
                                } else if (samples[row] > 50) {
                                    paint.setColor(Color.rgb(159, 13, 0));
                                } else {
                                    paint.setColor(Color.rgb(132, 224, 16));
                                }

                                if (SonarDevice.this.columnsPerFrame >= 2) {
                                    SonarDevice.this.simCanvas.drawLine((float) SonarDevice.this.columnX, (float) row * rowH, (float) (SonarDevice.this.columnX + 1), (float) (row + 1) * rowH, paint);
                                    SonarDevice.this.simCanvas.drawLine((float) (SonarDevice.this.columnX + 1), (float) row * rowH, (float) (SonarDevice.this.columnX + 2), (float) (row + 1) * rowH, paint);
                                } else {
                                    SonarDevice.this.simCanvas.drawLine((float) SonarDevice.this.columnX, (float) row * rowH, (float) (SonarDevice.this.columnX + 1), (float) (row + 1) * rowH, paint);
                                }
                            }
                        }
                    } else {
                        for (int row = 0; row < 400; ++row) {
                            if (samples[row] > 0) {
                                if (samples[row] <= 30 && samples[row] > 10) {
                                    paint.setColor(Color.rgb(255, 171, 48));
                                } else if (samples[row] <= 50 && samples[row] > 30) {
                                    paint.setColor(Color.rgb(230, 90, 37));
                                } else if (samples[row] > 50) {
                                    paint.setColor(Color.rgb(159, 13, 0));
                                } else {
                                    paint.setColor(Color.rgb(132, 224, 16));
                                }

                                if (SonarDevice.this.columnsPerFrame >= 2) {
                                    SonarDevice.this.simCanvas.drawLine((float) SonarDevice.this.columnX, (float) row * rowH, (float) (SonarDevice.this.columnX + 1), (float) (row + 1) * rowH, paint);
                                    SonarDevice.this.simCanvas.drawLine((float) (SonarDevice.this.columnX + 1), (float) row * rowH, (float) (SonarDevice.this.columnX + 2), (float) (row + 1) * rowH, paint);
                                } else {
                                    SonarDevice.this.simCanvas.drawLine((float) SonarDevice.this.columnX, (float) row * rowH, (float) (SonarDevice.this.columnX + 1), (float) (row + 1) * rowH, paint);
                                }
                            }
                        }
                    }
                }

                if (SonarDevice.this.columnsPerFrame >= 2) {
                    SonarDevice.this.columnX += 2;
                    if (SonarDevice.this.columnX >= SonarDevice.this.viewWidth) {
                        SonarDevice.this.columnX = 0;
                    }
                } else {
                    ++SonarDevice.this.columnX;
                    if (SonarDevice.this.columnX >= SonarDevice.this.viewWidth) {
                        SonarDevice.this.columnX = 0;
                    }
                }

                ++SonarDevice.this.frameIndex;
                Bitmap mirrored = SonarDevice.this.mirrorBitmap(SonarDevice.this.simBitmap);
                // A fixed 400 makes scaleBitmap stretch the top 400 rows of the 1180-tall flip
                // bitmap to full height, which fits the 400-row simulation image.
                SonarDevice.this.displayScale = 400;
                Bitmap scaled = SonarDevice.this.scaleBitmap(mirrored, SonarDevice.this.displayScale);
                Message message = new Message();
                message.obj = scaled;
                SonarDevice.this.echoHandler.sendMessage(message);
                SystemClock.sleep(20L);
            }
        }
    }

    /**
     * Starts a device session: after a 500 ms wait it sends the request, restates the current
     * power mode and asks for the version. It then receives until a stop flag is set or
     * receiveData returns false.
     */
    public class DataThread extends Thread {
        @Override
        public void run() {
            if (SonarDevice.DEBUG) {
                Log.i("SonarObject", "DataThread run");
            }

            SystemClock.sleep(500L);
            SonarDevice.this.sendRequest();

            // The current lowPowerMode is sent again, so a restarted session keeps the mode in
            // force; the low path repeats the 150 ms pause before the time command.
            if (!SonarDevice.this.lowPowerMode) {
                SonarDevice.this.sendPowerMode((byte) 1);
            } else {
                SonarDevice.this.sendPowerMode((byte) 0);
                SystemClock.sleep(150L);
                SonarDevice.this.sendTime(80);
            }

            SystemClock.sleep(50L);
            SonarDevice.this.sendFirmwareRequest();
            Boolean keepReceiving = true;

            long last = 0L;
            while (keepReceiving) {
                if (SonarDevice.this.stopRequested || SonarDevice.this.samplingStopped) {
                    break;
                }

                Log.i("wifi_data", "getSampleData " + SonarDevice.this.stopRequested);

                // currentThreadTimeMillis measures this thread's CPU time, not elapsed time, so
                // the gate opens only after the loop has used 80 ms of CPU since the last receive;
                // the time spent blocked in receive does not count.
                if (SystemClock.currentThreadTimeMillis() - last >= 80L) {
                    keepReceiving = SonarDevice.this.receiveData();
                    last = SystemClock.currentThreadTimeMillis();
                }
            }

        }
    }

    /**
     * Consumes frames until stopRequested is set; start and startLocalPlayback replace it once it
     * has died.
     */
    public class SonarThread extends Thread {
        @Override
        public void run() {
            super.run();
            if (SonarDevice.DEBUG) {
                Log.i("SonarObject", "SonarThread run");
            }

            while (!SonarDevice.this.stopRequested) {
                SonarDevice.this.processFrame();
            }

        }
    }

    /**
     * Callbacks run on the worker that produced them: SonarThread or SimulateThread for data, and
     * DataThread for connection events. Implementations that touch views must move to the main
     * thread themselves.
     */
    public interface SonarListener {
        void OnDataBattery(int battery);

        void OnDataDepth(float depth, float range);

        void OnDataTemperature(int temperature);

        void onFishFound(float depth, int size);

        void onSonarConnected();

        void onSonarDisconnected();
    }
}
