/*
 * Turns a stream of sonar echo frames into delayed, checked output frames, and builds depth-switch
 * commands. For each frame with a depth point, processFrame sets range- and frequency-dependent
 * limits and echo thresholds, then backtracks from that point to find the depth. Unless bypass is
 * set, it limits sudden depth jumps against lastDepth and writes the frame's payload through
 * writeBytes. Each frame then joins the frames buffer and, with the candidate marker list, goes to
 * calculateFish. Once minFrames frames are buffered, each call pops the oldest frame, confirms its
 * fish markers and returns it, or returns null if it holds it back.
 */
package app.depth;

import marker.DepthMarker;
import com.rentevex.fishing.detector.data.frame.FdFrameInfo;
import com.rentevex.fishing.detector.data.receive.FdDepthSwitchCommond;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One instance holds the state of one frame stream: buffered frames, marker lists, lastDepth and
 * missCount carry over between calls, so frames must be passed in arrival order.
 */
public class DepthProcessor {
    private static final float DEPTH_THRESHOLD = 1100.0f;

    /**
     * Passed unchanged to every calculateFish call as its window argument.
     */
    public int windowSize;
    /**
     * 所有帧数据缓冲区.
     */
    public List<FdFrameInfo> frames;

    /**
     * 当前检测的深度
     */
    public int currentDepth;
    /**
     * 候选标志位集合(未确认)
     */
    public List<DepthMarker> candidates;
    /**
     * 已确认标志位
     */
    public List<DepthMarker> confirmed;
    public int sampleCount;
    /**
     * Last depth that was accepted and written; 0 means none yet, which switches off jump limiting
     * for the next frame.
     */
    public float lastDepth;
    /**
     * Written once ahead of the next payload in writeBytes, then cleared.
     */
    public byte[] pendingData;
    /**
     * 最小处理帧数.
     */
    public int minFrames;
    /**
     * Counts consecutive popped frames with zero depth; output of such frames is held back until
     * the third in a row.
     */
    public int missCount;
    public int lastSwitch;

    /**
     * When null, writeBytes writes nothing and drops its data.
     */
    public FileOutputStream outputStream;

    /**
     * 是否绕过算法直接返回原始帧数据.
     */
    public boolean bypass = false;

    public byte[] buffer;
    public FdFrameInfo frameInfo;
    public boolean active;
    /**
     * 上一次收到的frameId.
     */
    public int lastFrameId = -1;
    /**
     * 上一次是否高频.
     */
    public boolean highFreq = false;
    public boolean enabled = true;
    public boolean running = false;
    /**
     * 3 once the device reports a range from 1100 up.
     */
    public int deviceMode;
    /**
     * Feature switch reported by the device (command 3).
     */
    public boolean featureEnabled;

    public void setRunning(boolean running) {
        this.running = running;
    }


    public DepthProcessor() {
        init();
    }

    /**
     * Replaces the three lists with new empty ones, which discards buffered frames and all
     * markers; lastDepth, missCount and lastFrameId keep their values.
     */
    public final void init() {
        candidates = new ArrayList<>();
        confirmed = new ArrayList<>();
        frames = new ArrayList<>();

        windowSize = 100;
        minFrames = 4;
    }

    /**
     * Returns the frame passed minFrames - 1 calls earlier, or null. With minFrames 4, the first
     * three calls return null and the fourth pops the first frame.
     */
    public final FdFrameInfo processFrame(FdFrameInfo complete) {
        int frameId = complete.pointCount;
        // Both branches store the current id, so lastFrameId always ends equal to this frame's
        // pointCount.
        if (lastFrameId == -1) {
            lastFrameId = frameId;
        } else {
            int frameExpect = lastFrameId + 1;
            if (frameId != frameExpect) {
                lastFrameId = frameId;
            } else {
                lastFrameId = frameExpect;
            }
        }

        // Starts from the frame's skipped flag; the checks below can set it, and it later blocks
        // saving the depth, writing and echo merging.
        boolean isInvalid = complete.skipped;
        float[] data = complete.echoValues;
        int count = data.length;

        complete.binCount = count;
        // frameNumber is the index of the depth point in echoValues; zero skips all threshold
        // setup and the depth search, leaving depth as the frame already had it.
        if (complete.frameNumber != 0) {
            complete.depthValue = data[complete.frameNumber];
            // Ranges from 2000 up use four maxDepth tiers; for example maxDepth 20 at high
            // frequency gives minDepth 0.3, which is also the lower depth limit.
            if (complete.range >= 2000) {
                if (complete.highFreq) {
                    if (complete.maxDepth <= 16) {
                        complete.minDepth = 0.25f;
                    } else if (complete.maxDepth <= 27) {
                        complete.minDepth = 0.3f;
                    } else if (complete.maxDepth <= 38) {
                        complete.minDepth = 0.45f;
                    } else {
                        complete.minDepth = 0.6f;
                    }
                    complete.depthLowerLimit = complete.minDepth;
                    complete.depthUpperLimit = 50;
                    complete.midStop = 800.0f;
                    complete.lowStop = 640.0f;
                    // The thresholds sit at 0.8 and about 1.2 times midStop.
                    complete.highStop = 960.00006f;
                    complete.echoTop = complete.lowStop;
                    complete.maxEcho = complete.highStop;
                    // sequence is not overwritten in this branch, so colorTop doubles the floor
                    // the frame arrived with.
                    complete.colorTop = complete.sequence * 2.0f;
                    complete.midEcho = complete.midStop * 1;
                    complete.bigEcho = complete.midStop * 2;
                    complete.reference = complete.midStop * 0.8f;
                    complete.scale = complete.defaultCurveThreshold;
                } else {
                    // Same tiers as high frequency, but each minimum is larger: 0.45, 0.5, 0.75
                    // and 1.
                    if (complete.maxDepth <= 16) {
                        complete.minDepth = 0.45f;
                    } else if (complete.maxDepth <= 27) {
                        complete.minDepth = 0.5f;
                    } else if (complete.maxDepth <= 38) {
                        complete.minDepth = 0.75f;
                    } else {
                        complete.minDepth = 1;
                    }
                    complete.depthLowerLimit = complete.minDepth;
                    complete.depthUpperLimit = 50;
                    complete.midStop = 800.0f;
                    complete.lowStop = 400.0f;
                    // Here highStop equals midStop and lowStop is half of it.
                    complete.highStop = 800.0f;
                    complete.echoTop = complete.lowStop;
                    complete.maxEcho = complete.highStop;
                    complete.colorTop = complete.sequence * 2.0f;
                    complete.midEcho = complete.midStop * 1;
                    complete.bigEcho = complete.midStop * 2;
                    complete.reference = complete.midStop * 0.8f;
                    complete.scale = complete.defaultCurveThreshold;
                }
            } else if (complete.range >= 1100) {
                // Ranges 1100 to 1999 use five tiers; maxDepth 50 gives minDepth 0.5, while the
                // lower depth limit stays at 0.3 whatever the tier.
                if (complete.highFreq) {
                    if (complete.maxDepth <= 18) {
                        complete.minDepth = 0.25f;
                    } else if (complete.maxDepth <= 36) {
                        complete.minDepth = 0.375f;
                    } else if (complete.maxDepth <= 73) {
                        complete.minDepth = 0.5f;
                    } else if (complete.maxDepth <= 102) {
                        complete.minDepth = 0.75f;
                    } else {
                        complete.minDepth = 1;
                    }
                    complete.depthLowerLimit = 0.3f;
                    complete.depthUpperLimit = 100;
                    // The noise floor, seeded as the high-frequency range below 1100 seeds it.
                    complete.sequence = 1000;
                    complete.midStop = 10000.0f;
                    complete.lowStop = 8000.0f;
                    complete.highStop = 12000.0f;
                    complete.echoTop = complete.lowStop;
                    complete.maxEcho = complete.highStop;
                    complete.colorTop = complete.sequence * 2.0f;
                    complete.midEcho = complete.midStop * 1;
                    complete.bigEcho = complete.midStop * 2;
                    complete.reference = complete.midStop * 0.8f;
                    complete.scale = 30000.0f;
                } else {
                    // Low-frequency ranges in 1100–1109 raise the floor (sequence) from maxDepth above 10.
                    // From 1110 upward, the raise starts only above 42. The raise adds to the
                    // frame's own field, so it accumulates if the same frame is processed again.
                    if (complete.range < 1110) {
                        // Example: range 1105 with maxDepth 20 gives minDepth 0.75 and a floor
                        // raised by 150; range 1110 with the same maxDepth gives 0.75 and no
                        // raise.
                        if (complete.maxDepth <= 10) {
                            complete.minDepth = 0.5f;
                            complete.depthLowerLimit = 0.6f;
                        } else if (complete.maxDepth <= 18) {
                            complete.minDepth = 0.5f;
                            complete.sequence += 100;
                            complete.depthLowerLimit = 0.6f;
                        } else if (complete.maxDepth <= 36) {
                            complete.minDepth = 0.75f;
                            complete.sequence += 150;
                            complete.depthLowerLimit = 0.6f;
                        } else if (complete.maxDepth <= 73) {
                            complete.minDepth = 1;
                            complete.sequence += 200;
                            complete.depthLowerLimit = 0.6f;
                        } else if (complete.maxDepth <= 102) {
                            complete.minDepth = 1.5f;
                            complete.sequence += 300;
                            complete.depthLowerLimit = 0.6f;
                        } else {
                            complete.minDepth = 2;
                            complete.sequence += 400;
                            complete.depthLowerLimit = 0.6f;
                        }
                    } else if (complete.maxDepth <= 10) {
                        complete.minDepth = 0.5f;
                        complete.depthLowerLimit = 0.6f;
                    } else if (complete.maxDepth <= 18) {
                        complete.minDepth = 0.5f;
                        complete.depthLowerLimit = 0.6f;
                    } else if (complete.maxDepth <= 36) {
                        complete.minDepth = 0.75f;
                        complete.depthLowerLimit = 0.6f;
                    } else if (complete.maxDepth <= 42) {
                        complete.minDepth = 1;
                        complete.depthLowerLimit = 0.6f;
                    } else if (complete.maxDepth <= 61) {
                        complete.minDepth = 1;
                        complete.sequence += 150;
                        complete.depthLowerLimit = 0.6f;
                    } else if (complete.maxDepth <= 73) {
                        complete.minDepth = 1;
                        complete.sequence += 200;
                        complete.depthLowerLimit = 0.6f;
                    } else if (complete.maxDepth <= 102) {
                        complete.minDepth = 1.5f;
                        complete.sequence += 300;
                        complete.depthLowerLimit = 0.6f;
                    } else {
                        complete.minDepth = 2;
                        complete.sequence += 400;
                        complete.depthLowerLimit = 0.6f;
                    }
                    complete.depthUpperLimit = 100;
                    complete.midStop = 7000.0f;
                    complete.lowStop = 3500.0f;
                    complete.highStop = 7000.0f;
                    complete.echoTop = complete.lowStop;
                    complete.maxEcho = complete.highStop;
                    // This runs after the floor raise above, so it doubles the raised floor.
                    // A floor of 500 raised by 150 gives 1300.
                    complete.colorTop = complete.sequence * 2.0f;
                    complete.midEcho = complete.midStop * 1;
                    complete.bigEcho = complete.midStop * 2;
                    complete.reference = complete.midStop * 0.8f;
                    complete.scale = 20000.0f;
                }
            } else {
                // Below range 1100, the floor is overwritten rather than raised, and marker
                // levels follow midStop. With high frequency, marker thresholds are 80000 and
                // 160000, medium is 128000 and strong is 240000.
                if (complete.highFreq) {
                    // Both frequencies share the lower and upper depth limits set below; only
                    // midStop, floor and scale differ.
                    complete.midStop = 160000.0f;
                    complete.sequence = 1000;
                    complete.scale = 60000.0f;
                } else {
                    complete.midStop = 100000.0f;
                    complete.sequence = 1500;
                    complete.scale = 35000.0f;
                }
                complete.minDepth = 0.45f;
                complete.depthLowerLimit = 0.45f;
                complete.depthUpperLimit = 100;
                complete.lowStop = 10000.0f;
                complete.highStop = 20000.0f;
                complete.echoTop = complete.midStop / 2.0f;
                complete.maxEcho = complete.midStop;
                complete.colorTop = complete.sequence * 2.0f;
                complete.midEcho = 0.8f * complete.midStop;
                complete.bigEcho = 1.5f * complete.midStop;
                complete.reference = complete.midStop * 1.0f;
            }

            // 从起始深度开始跳过信号不上升的采样点
            int startIndex = (int) Math.floor(complete.minDepth / complete.binSize());
            // Reads startIndex - 1, so it relies on minDepth covering at least one bin. The loop
            // stops at the first sample that rises above its predecessor, or at the end of the
            // array.
            while (startIndex < complete.echoValues.length && complete.echoValues[startIndex - 1] >= complete.echoValues[startIndex]) {
                startIndex++;
            }
            // 从深度点向前回溯，直到信号不再递增或低于门限
            int depthIndex = complete.frameNumber;
            while (true) {
                // Falling below startIndex without a stop leaves limitIndex and depth as they
                // were.
                if (depthIndex < startIndex) {
                    break;
                }
                if (complete.echoValues[depthIndex - 1] > complete.echoValues[depthIndex]
                        || complete.echoValues[depthIndex - 1] < complete.sequence) {
                    complete.limitIndex = depthIndex;
                    complete.depth = complete.depthAt(depthIndex);
                    break;
                }
                depthIndex--;
            }
        }

        String.format(Locale.ENGLISH, "FdFrameInfo.calculateDepth frameId = %1$d, packageNum = %2$d, packageId = %3$d, dataLen = %4$d, depthPoint = %5$d, depth = %6$.4f, maxDepth = %7$.4f, isHighFreq = %8$s depthValue = %9$.1f",
                complete.pointCount, complete.isMarked, complete.channelId, complete.echoValues.length, complete.frameNumber, complete.depth, complete.maxDepth, complete.highFreq, complete.depthValue);

        // Local copy that later steps update, so the checks below use the corrected value.
        float depth = complete.depth;
        // Bypass skips validity checks, range zeroing, jump limiting and payload writing; the
        // frame still goes through buffering and marker confirmation.
        if (!bypass) {
            float boatSpeed = complete.boatSpeed;
            int channel = complete.channel;
            // A boat speed of -100 or a channel of -1 marks the frame skipped.
            if (boatSpeed == -100.0f || channel == -1) {
                complete.skipped = true;
                isInvalid = true;
            }

            // Runs after the sentinel check, so a speed of -100 is marked skipped and then stored
            // as 0.
            if (boatSpeed < 0) {
                complete.boatSpeed = 0;
            }

            // Zero stands for no depth downstream: it is not saved, is counted as a miss when
            // popped, and blocks echo merging.
            if (depth < complete.depthLowerLimit || depth > complete.depthUpperLimit) {
                complete.depth = 0.0f;
                depth = 0.0f;
            }

            // 深度跳变过大时，按比例限制变化幅度（至少一个采样分辨率）
            float previousDepth = lastDepth;
            if (previousDepth != 0.0f && depth != 0.0f && !isInvalid) {
                float absDepth = Math.abs(depth - previousDepth);
                float threshold = 0.007f * lastDepth;
                if (absDepth >= threshold) {
                    float step = 0.007f * depth;
                    float resolution = complete.binSize();
                    if (step < resolution) {
                        step = resolution;
                    }
                    if (depth > lastDepth) {
                        complete.setDepth(lastDepth + step);
                    } else {
                        complete.setDepth(lastDepth - step);
                    }
                    // Both values are read back from the frame so the checks below use what
                    // setDepth stored.
                    depth = complete.depth;
                    isInvalid = complete.skipped;
                }
            }

            // Only valid positive depths move lastDepth and get written, so a zeroed frame leaves
            // the last good depth as the reference.
            if (depth > 0.0f && !isInvalid) {
                lastDepth = depth;
                writeBytes(complete.payload, complete.payload.length);
            }
        }

        // The payload is released here in every mode, so buffered frames no longer hold it.
        complete.payload = null;
        // From 1100 up, each frame is analysed as it arrives and the merge step below is skipped.
        if (this.currentDepth >= DEPTH_THRESHOLD) {
            complete.calculateFish(this.windowSize, this.candidates);
        }

        this.frames.add(complete);
        int frameNum = this.frames.size();
        // Below 1100, the previous frame is analysed one call late, after merging with its
        // successor; a lone first frame waits for the next call.
        if (this.currentDepth < DEPTH_THRESHOLD && frameNum > 1) {
            FdFrameInfo frame = this.frames.get(frameNum - 2);
            if (!bypass) {
                int frameGap = frameId - frame.pointCount;
                // Merging needs two consecutive valid frames with depth, the same maxDepth, and a
                // previous-frame frequency flag equal to the processor's highFreq field.
                if (!isInvalid && !frame.skipped
                        && frameGap == 1
                        && frame.depth > 0.0f
                        && depth > 0.0f
                        && complete.maxDepth == frame.maxDepth
                        && highFreq == frame.highFreq) {
                    // Up to the smaller limitIndex inclusive, a previous sample more than 200
                    // above the new one drops to it: 1500 over 1200 becomes 1200, while 1300 over
                    // 1200 stays.
                    int limit = Math.min(complete.limitIndex, frame.limitIndex);
                    for (int index = 0; index <= limit; index++) {
                        float value = frame.echoValues[index] - complete.echoValues[index];
                        if (value > 200) {
                            frame.echoValues[index] = complete.echoValues[index];
                        }
                    }
                }
            }
            frame.calculateFish(windowSize, candidates);
        }


        // From here on each call pops one frame, so the buffer stays at minFrames - 1 between
        // calls.
        if (frameNum >= minFrames) {
            FdFrameInfo headFrame = this.frames.get(0);
            int headFrameId = headFrame.pointCount;
            float headFrameDepth = headFrame.depth;
            if (headFrameDepth > 0.0f && !headFrame.skipped) {
                List<DepthMarker> addConfirmedList = new ArrayList<>();
                // Depth 2 gives 0.1, raised to the 0.15 minimum; depth 10 gives 0.5.
                float threshold = headFrame.depth * 0.05f;
                if (threshold < 0.15f) {
                    threshold = 0.15f;
                }
                for (DepthMarker candidate : this.candidates) {
                    // Only unused candidates on the head frame seen at least 12 times can be
                    // confirmed.
                    if (candidate.frame == headFrameId
                            && candidate.count >= 12
                            && !candidate.used) {
                        float candidateDepth = candidate.depth;
                        // Two or more big hits give type 3, else two or more medium hits give 2,
                        // else 1.
                        if (candidate.bigCount >= 2) {
                            candidate.fishType = 3;
                        } else if (candidate.midCount >= 2) {
                            candidate.fishType = 2;
                        } else {
                            candidate.fishType = 1;
                        }

                        boolean isRepeatDepth = false;
                        // A candidate repeats a confirmed marker from up to 50 frames earlier when
                        // their depths differ by less than the threshold.
                        for (DepthMarker add : confirmed) {
                            int frameDistance = headFrameId - add.frame;
                            if (frameDistance <= 50) {
                                float depthDiff = Math.abs(add.depth - candidateDepth);
                                if (depthDiff < threshold) {
                                    isRepeatDepth = true;
                                    break;
                                }
                            }
                        }

                        // Within one frame, a close candidate is dropped only if its type is not
                        // higher: type 3 near an accepted type 2 is still added, type 1 is not.
                        for (DepthMarker add : addConfirmedList) {
                            if (Math.abs(add.depth - candidateDepth) < threshold) {
                                if (candidate.fishType <= add.fishType) {
                                    isRepeatDepth = true;
                                    break;
                                }
                            }
                        }
                        if (!isRepeatDepth) {
                            addConfirmedList.add(candidate);
                        }
                    }
                }
                if (!addConfirmedList.isEmpty()) {
                    this.confirmed.addAll(addConfirmedList);
                    // Only set when something was confirmed; otherwise the frame's markers field
                    // is left as it was.
                    headFrame.markers = addConfirmedList;
                }

                List<DepthMarker> removeCandidateList = new ArrayList<>();
                // Every candidate on or before the head frame is dropped, confirmed or not, so it
                // is never checked again.
                for (DepthMarker removeCandidate : this.candidates) {
                    if (removeCandidate.frame <= headFrameId) {
                        removeCandidateList.add(removeCandidate);
                    }
                }
                this.candidates.removeAll(removeCandidateList);

                removeCandidateList.clear();
                // Pruning past 50 frames matches the window of the repeat check above.
                for (DepthMarker marker : this.confirmed) {
                    int frameDistance = headFrameId - marker.frame;
                    if (frameDistance > 50) {
                        removeCandidateList.add(marker);
                    }
                }
                this.confirmed.removeAll(removeCandidateList);
            }

            // When the head has no depth or is skipped, the marker lists were not touched for it,
            // but it is still removed here.
            this.frames.remove(headFrame);
            // In bypass the head is always returned and the miss streak resets.
            if (bypass) {
                missCount = 0;
                return headFrame;
            }

            if (headFrame.skipped) {
                missCount = 0;
                return null;
            }

            // Example: zero-depth heads return null on the first and second miss in a row; from
            // the third on they are returned.
            if (headFrameDepth == 0.0f) {
                missCount++;
                if (missCount < 3) {
                    return null;
                }
            } else {
                missCount = 0;
                // A head with a depth is held back while its colors array is null.
                if (headFrame.colors == null) {
                    return null;
                }
            }
            return headFrame;
        }
        return null;
    }

    /**
     * Maps a switch value to the command's two limits; any value not listed, such as 11, gets the
     * default 8 and 200. Example: 21 gives 22 and 100.
     */
    public final FdDepthSwitchCommond createSwitchCommand(int i) {
        FdDepthSwitchCommond command = new FdDepthSwitchCommond();
        // The value is narrowed to short as given, without checks.
        command.switchType = (short) i;
        switch (i) {
            case 10:
                command.depthMax = 45;
                command.depthMin = 70;
                break;
            case 12:
                command.depthMax = 38;
                command.depthMin = 70;
                break;
            case 14:
                command.depthMax = 32;
                command.depthMin = 70;
                break;
            case 16:
                command.depthMax = 28;
                command.depthMin = 70;
                break;
            case 18:
                command.depthMax = 25;
                command.depthMin = 100;
                break;
            case 21:
                command.depthMax = 22;
                command.depthMin = 100;
                break;
            case 24:
                command.depthMax = 19;
                command.depthMin = 100;
                break;
            case 27:
                command.depthMax = 17;
                command.depthMin = 100;
                break;
            case 30:
                command.depthMax = 15;
                command.depthMin = 150;
                break;
            case 34:
                command.depthMax = 13;
                command.depthMin = 150;
                break;
            case 38:
                command.depthMax = 12;
                command.depthMin = 150;
                break;
            case 42:
                command.depthMax = 11;
                command.depthMin = 200;
                break;
            case 47:
                command.depthMax = 10;
                command.depthMin = 200;
                break;
            case 52:
                command.depthMax = 9;
                command.depthMin = 200;
                break;
            default:
                command.depthMax = 8;
                command.depthMin = 200;
                break;
        }
        return command;
    }


    /**
     * Sends pendingData first, then the first length bytes of the given array, and flushes on each
     * call.
     */
    public final void writeBytes(byte[] bytes, int length) {
        if (outputStream != null) {
            try {
                byte[] data = pendingData;
                if (data != null) {
                    outputStream.write(data, 0, data.length);
                    // Cleared only after a successful write, so after a failure it is sent again
                    // with the next call.
                    pendingData = null;
                }
                // An IOException from either write is caught and ignored, so frame processing goes
                // on without the written data.
                outputStream.write(bytes, 0, length);
                outputStream.flush();
            } catch (IOException unused) {
            }
        }
    }
}
