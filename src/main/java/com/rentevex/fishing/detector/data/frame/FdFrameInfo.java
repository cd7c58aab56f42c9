/*
 * Holds one sonar frame's echo strength per depth bin, together with display thresholds, and turns
 * it into one ARGB color per bin plus fish depth markers. calculateFish scans the bins above
 * limitIndex for runs of echoes above sequence and passes each finished run to addFish, which
 * colors the run, finds its peaks and appends markers merged with matching markers from the two
 * previous frames. A run that reaches limitIndex - 1 is colored with the four-stop gradient
 * instead, and the bins from limitIndex down are colored with the alternate stops chosen by range.
 * setPercent later recolors for a new sensitivity without rescanning, reusing firstIndex,
 * lastIndex and deepStart left by calculateFish. writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.rentevex.fishing.detector.data.frame;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import frame.FrameInfo;

import marker.DepthMarker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Bins map to depth linearly at maxDepth / binCount per bin, so binCount must be nonzero before
 * depthAt, binSize or setDepth runs; otherwise the float division gives infinity or NaN.
 */
public class FdFrameInfo extends FrameInfo implements Parcelable {
    /**
     * Exclusive end of the bins scanned for fish; bins from here to the end of echoValues get the
     * alternate color stops.
     */
    public int limitIndex;
    /**
     * Start of the first run addFish accepted; 0 doubles as "not set yet", and addFish only
     * overwrites it while it is 0.
     */
    public int firstIndex;
    /**
     * End of the latest run passed to addFish; setPercent gives the fish coloring to bins up to
     * this index.
     */
    public int lastIndex;
    /**
     * Start of a run that touches limitIndex - 1, or 0 when there is none, in which case
     * setPercent stops after lastIndex.
     */
    public int deepStart;
    /**
     * Sensitivity as a percent: threshold = echoTop - percent/100 * (echoTop - sequence), so 0
     * gives echoTop and 100 gives sequence; with echoTop 200, sequence 20 and percent 50 the
     * threshold is 110.
     */
    public int percent;
    /**
     * One ARGB value per echo bin; 0 leaves a bin uncolored.
     */
    public int[] colors;
    public float echoTop;
    public float midEcho;
    public float bigEcho;
    public float colorTop;
    public float extraLevel;
    /**
     * Breakpoints of the four-stop gradient used for a run reaching limitIndex - 1, expected to
     * satisfy sequence < lowStop < midStop < highStop.
     */
    public float lowStop;
    public float midStop;
    public float highStop;
    public float scale;
    public float reference;
    /**
     * Echoes at or above this get the fish color at full opacity; weaker ones fade out toward
     * sequence.
     */
    public float maxEcho;
    public float extraGain;
    public float extraOffset;
    public List<DepthMarker> markers;
    public float minDepth;
    public float topLevel;
    public float bottomLevel;
    public float extraStart;
    public float extraEnd;
    public int binCount;
    public int extraMode;
    public boolean flag;
    /** packages in the frame, parsed from the stream */
    public int isMarked;
    public int basePlantValue;
    public int voltageValue;
    /** echo level that starts the bottom in the automatic depth search */
    public float threshold;
    /** depth limits set by DepthProcessor from the range and frequency */
    public float depthValue;
    public float depthLowerLimit;
    public float depthUpperLimit;
    public float defaultCurveThreshold;
    public float boatSpeed;
    public int channel;
    /** drawing scale set by FdSonarSurfaceView */
    public int maxIndex;
    public float depthFactor;
    public float sampleFactor;
    public float displayDepth;
    public float depthScale;
    public float totalPoints;
    public float depthBase;
    /**
     * Each table holds one channel of four color stops; a gradient interpolates between stop k and
     * k+1 with lerp.
     */
    public static final int RED_STOPS[] = new int[]{0x00, 0x14, 0x26, 0xB4};
    public static final int GREEN_STOPS[] = new int[]{0x14, 0x5E, 0x9D, 0xF6};
    public static final int BLUE_STOPS[] = new int[]{0x00, 0x11, 0x1F, 0x87};
    /**
     * Alternate stops used only for bins at or after limitIndex.
     */
    public static final int RED_STOPS_ALT[] = new int[]{0x00, 0x7B, 0xFC, 0xFE};
    public static final int GREEN_STOPS_ALT[] = new int[]{0x00, 0x37, 0x80, 0xEE};
    public static final int BLUE_STOPS_ALT[] = new int[]{0x00, 0x00, 0x00, 0xDD};

    /**
     * Rebuilds frames with the Parcel constructor, which reads the fields in writeToParcel's
     * order.
     */
    public static final Parcelable.Creator<FdFrameInfo> CREATOR = new Parcelable.Creator<FdFrameInfo>() {
        public FdFrameInfo createFromParcel(Parcel source) {
            return new FdFrameInfo(source);
        }

        public FdFrameInfo[] newArray(int size) {
            return new FdFrameInfo[size];
        }
    };

    public FdFrameInfo() {
    }

    /**
     * Moves limitIndex to the bin for a new depth and snaps depth to that bin's lower edge; a
     * depth above maxDepth only sets skipped and leaves everything else unchanged.
     */
    public void setDepth(float newDepth) {
        if (newDepth > maxDepth) {
            skipped = true;
            return;
        }
        final int maxIndex = echoValues.length - 1;
        // Rounding goes toward the current depth: with binSize 0.5 and a request of 3.2, moving
        // deeper gives floor(6.4) - 1 = 5 and depth 3.0, moving shallower gives ceil(6.4) - 1 = 6
        // and depth 3.5. Only the upper end is clamped, so a deeper request below one bin gives -1
        // and depth 0.
        if (newDepth < depth) {
            limitIndex = (int) Math.ceil(newDepth / binSize()) - 1;
        } else {
            limitIndex = (int) Math.floor(newDepth / binSize()) - 1;
        }
        if (limitIndex > maxIndex) {
            limitIndex = maxIndex;
        }
        depth = depthAt(limitIndex);
    }

    /**
     * Recolors bins firstIndex to limitIndex - 1 for a new sensitivity; needs colors from
     * calculateFish. Because calculateFish stores percent, asking for the same value again right
     * after it does nothing.
     */
    public void setPercent(int newPercent) {
        if (percent == newPercent) {
            return;
        }
        percent = newPercent;
        final float ratio = newPercent / 100F;
        final float threshold = echoTop - ratio * (echoTop - sequence);
        final float colorThreshold = colorTop - ratio * (colorTop - sequence);
        // Each bin is cleared first. Bins up to lastIndex get the fading fish color, including
        // gaps between runs if they pass threshold; bins before deepStart stay cleared, and bins
        // from deepStart take the gradient.
        for (int i = firstIndex; i < limitIndex; i++) {
            colors[i] = 0;
            if (i > lastIndex) {
                if (deepStart == 0) {
                    break;
                }
                if (i >= deepStart) {
                    float echo = echoValues[i];
                    if (echo <= colorThreshold) {
                        continue;
                    }
                    float segmentRatio;
                    if (echo >= highStop) {
                        colors[i] = Color.rgb(RED_STOPS[3], GREEN_STOPS[3], BLUE_STOPS[3]);
                        continue;
                    }
                    if (echo >= midStop) {
                        segmentRatio = (echo - midStop) / (highStop - midStop);
                        colors[i] = Color.rgb(lerp(RED_STOPS[2], RED_STOPS[3], segmentRatio), lerp(GREEN_STOPS[2], GREEN_STOPS[3], segmentRatio), lerp(BLUE_STOPS[2], BLUE_STOPS[3], segmentRatio));
                        continue;
                    }
                    if (echo >= lowStop) {
                        segmentRatio = (echo - lowStop) / (midStop - lowStop);
                        colors[i] = Color.rgb(lerp(RED_STOPS[1], RED_STOPS[2], segmentRatio), lerp(GREEN_STOPS[1], GREEN_STOPS[2], segmentRatio), lerp(BLUE_STOPS[1], BLUE_STOPS[2], segmentRatio));
                        continue;
                    }
                    // Lowest segment interpolates from sequence, not colorThreshold, so an echo
                    // just past the threshold already shows part of the way from stop 0.
                    segmentRatio = (echo - sequence) / (lowStop - sequence);
                    colors[i] = Color.rgb(lerp(RED_STOPS[0], RED_STOPS[1], segmentRatio), lerp(GREEN_STOPS[0], GREEN_STOPS[1], segmentRatio), lerp(BLUE_STOPS[0], BLUE_STOPS[1], segmentRatio));
                }
            } else {
                float echo = echoValues[i];
                if (echo <= threshold) {
                    continue;
                }
                if (echo >= maxEcho) {
                    colors[i] = Color.rgb(255, 225, 0);
                } else {
                    // Alpha runs from 40 at sequence to 255 at maxEcho; with sequence 20, maxEcho
                    // 220 and echo 120 it is 40 + (int) 107.5 = 147.
                    colors[i] = Color.argb(40 + (int) (215F * ((echo - sequence) / (maxEcho - sequence))), 255, 225, 0);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(scale);
        dest.writeFloat(minDepth);
        dest.writeFloat(reference);
        dest.writeFloat(maxEcho);
        dest.writeFloat(echoTop);
        dest.writeFloat(midEcho);
        dest.writeFloat(bigEcho);
        dest.writeFloat(lowStop);
        dest.writeFloat(midStop);
        dest.writeFloat(highStop);
        dest.writeFloat(colorTop);
        dest.writeInt(percent);
        dest.writeInt(firstIndex);
        dest.writeInt(lastIndex);
        dest.writeInt(deepStart);
        dest.writeInt(limitIndex);
        dest.writeIntArray(colors);
        dest.writeList(markers);
        dest.writeFloat(extraLevel);
        dest.writeFloat(extraGain);
        dest.writeFloat(extraOffset);
        dest.writeByte(flag ? (byte) 1 : (byte) 0);
        dest.writeFloat(extraStart);
        dest.writeFloat(extraEnd);
        dest.writeInt(extraMode);
        dest.writeInt(range);
        dest.writeInt(pointCount);
        dest.writeInt(battery);
        dest.writeFloat(temp);
        dest.writeFloat(depth);
        dest.writeByte(highFreq ? (byte) 1 : (byte) 0);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeLong(timeMillis);
        dest.writeFloat(maxDepth);
        dest.writeInt(frameNumber);
        dest.writeByte(skipped ? (byte) 1 : (byte) 0);
        dest.writeInt(sequence);
        dest.writeFloatArray(echoValues);
        dest.writeInt(frameFlags);
        dest.writeInt(binCount);
    }

    /**
     * Reads the fields in exactly writeToParcel's order.
     */
    public FdFrameInfo(Parcel source) {
        scale = source.readFloat();
        minDepth = source.readFloat();
        reference = source.readFloat();
        maxEcho = source.readFloat();
        echoTop = source.readFloat();
        midEcho = source.readFloat();
        bigEcho = source.readFloat();
        lowStop = source.readFloat();
        midStop = source.readFloat();
        highStop = source.readFloat();
        colorTop = source.readFloat();
        percent = source.readInt();
        firstIndex = source.readInt();
        lastIndex = source.readInt();
        deepStart = source.readInt();
        limitIndex = source.readInt();
        colors = source.createIntArray();
        // readList fills an existing list, so one is created first; DepthMarker's class loader
        // lets the list entries be rebuilt.
        markers = new ArrayList();
        source.readList(markers, DepthMarker.class.getClassLoader());
        extraLevel = source.readFloat();
        extraGain = source.readFloat();
        extraOffset = source.readFloat();
        flag = source.readByte() != 0;
        extraStart = source.readFloat();
        extraEnd = source.readFloat();
        extraMode = source.readInt();
        range = source.readInt();
        pointCount = source.readInt();
        battery = source.readInt();
        temp = source.readFloat();
        depth = source.readFloat();
        highFreq = source.readByte() != 0;
        longitude = source.readDouble();
        latitude = source.readDouble();
        timeMillis = source.readLong();
        maxDepth = source.readFloat();
        frameNumber = source.readInt();
        skipped = source.readByte() != 0;
        sequence = source.readInt();
        echoValues = source.createFloatArray();
        frameFlags = source.readInt();
        binCount = source.readInt();
    }

    /**
     * 计算鱼群标记和颜色值
     *
     * @param fishLimit 灵敏度百分比
     * @param markers   鱼群标记列表
     */
    public void calculateFish(int fishLimit, List<DepthMarker> markers) {
        // percent is stored before the frameNumber check, so a frame with frameNumber 0 or less
        // keeps the new percent but gets no colors and no markers.
        percent = fishLimit;
        if (frameNumber <= 0) {
            return;
        }
        // A fresh array each call, so colors from an earlier call never carry over.
        colors = new int[echoValues.length];
        final float ratio = fishLimit / 100F;
        final float threshold = echoTop - ratio * (echoTop - sequence);
        float maxColor = 0;
        int startIndex = -1;
        int lastTagIndex = 0;
        int endIndex = 0;
        // Groups consecutive bins with echo above sequence into runs. startIndex holds the bin a
        // run needs next; a hit at any other bin means a gap, so the previous run
        // lastTagIndex..endIndex goes to addFish. maxColor tracks the run's running maximum, and
        // is reset to the new bin's echo when a run starts. With hits at bins 3, 4, 5 and 8, run
        // 3..5 is sent when bin 8 is seen.
        for (int i = 0; i < limitIndex; i++) {
            float echo = echoValues[i];
            if (echo > sequence) {
                if (startIndex == -1) {
                    startIndex = i;
                    lastTagIndex = startIndex;
                    maxColor = echo;
                }
                if (startIndex == i) {
                    if (echo <= maxColor) {
                        echo = maxColor;
                    }
                } else {
                    addFish(lastTagIndex, endIndex, maxColor, threshold, markers);
                    startIndex = i;
                    lastTagIndex = startIndex;
                }
                startIndex += 1;
                endIndex = i;
                maxColor = echo;
            }
        }
        // The last run was never sent inside the loop. It is handled only if it starts deeper than
        // minDepth: ending at limitIndex - 1 with more than one bin, it takes the gradient; ending
        // earlier, it goes to addFish. A one-bin run at limitIndex - 1 gets neither.
        if (startIndex != -1 && depthAt(lastTagIndex) > minDepth) {
            if (endIndex == limitIndex - 1 && endIndex != lastTagIndex) {
                deepStart = lastTagIndex;
                float colorThreshold = colorTop - ratio * (colorTop - sequence);
                for (int j = lastTagIndex; j < limitIndex; j++) {
                    float echo = echoValues[j];
                    if (echo <= colorThreshold) {
                        continue;
                    }
                    float segmentRatio;
                    if (echo >= highStop) {
                        colors[j] = Color.rgb(RED_STOPS[3], GREEN_STOPS[3], BLUE_STOPS[3]);
                        continue;
                    }
                    if (echo >= midStop) {
                        segmentRatio = (echo - midStop) / (highStop - midStop);
                        colors[j] = Color.rgb(lerp(RED_STOPS[2], RED_STOPS[3], segmentRatio), lerp(GREEN_STOPS[2], GREEN_STOPS[3], segmentRatio), lerp(BLUE_STOPS[2], BLUE_STOPS[3], segmentRatio));
                        continue;
                    }
                    if (echo >= lowStop) {
                        segmentRatio = (echo - lowStop) / (midStop - lowStop);
                        colors[j] = Color.rgb(lerp(RED_STOPS[1], RED_STOPS[2], segmentRatio), lerp(GREEN_STOPS[1], GREEN_STOPS[2], segmentRatio), lerp(BLUE_STOPS[1], BLUE_STOPS[2], segmentRatio));
                        continue;
                    }
                    segmentRatio = (echo - sequence) / (lowStop - sequence);
                    colors[j] = Color.rgb(lerp(RED_STOPS[0], RED_STOPS[1], segmentRatio), lerp(GREEN_STOPS[0], GREEN_STOPS[1], segmentRatio), lerp(BLUE_STOPS[0], BLUE_STOPS[1], segmentRatio));
                }
            } else if (endIndex < limitIndex - 1) {
                addFish(lastTagIndex, endIndex, maxColor, threshold, markers);
            }
        }
        if (frameNumber > 0) {
            float lowFactor;
            float midFactor;
            float highFactor;
            // range picks the factors; for range 1500, lowLimit is 0.03 * reference, midLimit 0.4
            // * scale and highLimit 3.15 * reference.
            if (range >= 2000) {
                lowFactor = 0.05F;
                midFactor = 0.35F;
                highFactor = 3.14F;
            } else if (range >= 1100) {
                lowFactor = 0.03F;
                midFactor = 0.4F;
                highFactor = 3.15F;
            } else {
                lowFactor = 0.005F;
                midFactor = 0.2F;
                highFactor = 6F;
            }
            final float lowLimit = lowFactor * reference;
            final float midLimit = midFactor * scale;
            final float highLimit = highFactor * reference;
            // Math.max keeps the start at 0 when setDepth left limitIndex at -1.
            for (int i = Math.max(limitIndex, 0); i < echoValues.length; i++) {
                float echo = echoValues[i];
                float segmentRatio;
                if (echo >= highLimit) {
                    colors[i] = Color.rgb(RED_STOPS_ALT[3], GREEN_STOPS_ALT[3], BLUE_STOPS_ALT[3]);
                } else if (echo >= midLimit) {
                    segmentRatio = (echo - midLimit) / (highLimit - midLimit);
                    colors[i] = Color.rgb(lerp(RED_STOPS_ALT[2], RED_STOPS_ALT[3], segmentRatio), lerp(GREEN_STOPS_ALT[2], GREEN_STOPS_ALT[3], segmentRatio), lerp(BLUE_STOPS_ALT[2], BLUE_STOPS_ALT[3], segmentRatio));
                } else if (echo >= lowLimit) {
                    segmentRatio = (echo - lowLimit) / (midLimit - lowLimit);
                    colors[i] = Color.rgb(lerp(RED_STOPS_ALT[1], RED_STOPS_ALT[2], segmentRatio), lerp(GREEN_STOPS_ALT[1], GREEN_STOPS_ALT[2], segmentRatio), lerp(BLUE_STOPS_ALT[1], BLUE_STOPS_ALT[2], segmentRatio));
                } else {
                    // Below lowLimit the ratio starts at 0 rather than sequence, so every such bin
                    // gets an opaque color.
                    segmentRatio = echo / lowLimit;
                    colors[i] = Color.rgb(lerp(RED_STOPS_ALT[0], RED_STOPS_ALT[1], segmentRatio), lerp(GREEN_STOPS_ALT[0], GREEN_STOPS_ALT[1], segmentRatio), lerp(BLUE_STOPS_ALT[0], BLUE_STOPS_ALT[1], segmentRatio));
                }
            }
        }
    }

    /**
     * Accepts a run only if its first bin is deeper than minDepth, then updates firstIndex and
     * lastIndex. Bins above threshold are colored only when the run's maximum passes threshold,
     * and one marker is appended per local peak. The startIndex parameter is advanced while peaks
     * are searched.
     */
    public final void addFish(int startIndex, int endIndex, float maxEchoInRange, float threshold, List<DepthMarker> markerList) {
        if (depthAt(startIndex) > minDepth) {
            if (firstIndex == 0) {
                firstIndex = startIndex;
            }
            lastIndex = endIndex;
            if (maxEchoInRange > threshold) {
                for (int j = startIndex; j <= endIndex; j++) {
                    float ev = echoValues[j];
                    if (ev > threshold) {
                        if (ev >= maxEcho) {
                            colors[j] = Color.rgb(255, 225, 0);
                        } else {
                            colors[j] = Color.argb(40 + (int) (215F * ((ev - sequence) / (maxEcho - sequence))), 255, 225, 0);
                        }
                    }
                }
            }
            // A bin counts as a peak when the next bin is lower, once per falling stretch; a rise
            // or an equal value rearms it, and a run ending flat or rising adds endIndex. For
            // echoes 5, 7, 6, 8 at bins 0 to 3 the peaks are bins 1 and 3.
            List<Integer> localMax = new ArrayList<>();
            if (startIndex == endIndex) {
                localMax.add(startIndex);
            } else {
                boolean added = false;
                while (startIndex < endIndex) {
                    if (echoValues[startIndex + 1] < echoValues[startIndex]) {
                        if (!added) {
                            localMax.add(startIndex);
                            added = true;
                        }
                    } else {
                        added = false;
                    }
                    startIndex++;
                }
                if (!added) {
                    localMax.add(endIndex);
                }
            }
            for (int peak : localMax) {
                float depth = depthAt(peak);
                float echo = echoValues[peak];
                int fishType;
                // Peak strength above bigEcho gives type 3, above midEcho type 2, otherwise type
                // 1.
                if (echo > bigEcho) {
                    fishType = 3;
                } else if (echo > midEcho) {
                    fishType = 2;
                } else {
                    fishType = 1;
                }
                DepthMarker marker = new DepthMarker();
                // Markers are matched across frames by this value, so the frame difference in the
                // merge loop is counted in pointCount steps.
                marker.frame = pointCount;
                marker.depth = depth;
                marker.index = peak;
                marker.maxDepth = maxDepth;
                marker.highFreq = highFreq;
                marker.fishType = fishType;
                marker.count = 1;
                int midCount = 0;
                int bigCount = 0;
                int count = 1;
                if (fishType == 3) {
                    bigCount = 1;
                } else if (fishType == 2) {
                    midCount = 1;
                }
                // merge with nearby markers from the previous two frames
                for (int i = 1; i <= 2; i++) {
                    for (DepthMarker dm : markerList) {
                        // A match needs the same highFreq and maxDepth and a bin within 2 of the
                        // peak. Each count ends as 1 plus the largest matching previous count
                        // (previous counts 3 and 4 give 5); for type 3 midCount copies the largest
                        // previous midCount, type 2 does the same for bigCount, and type 1 leaves
                        // both at 0. Every matched marker is flagged used.
                        if (pointCount - dm.frame == i && highFreq == dm.highFreq && maxDepth == dm.maxDepth && Math.abs(peak - dm.index) <= 2) {
                            int prevMid = dm.midCount;
                            int prevBig = dm.bigCount;
                            int prevCount = dm.count;
                            if (fishType == 3) {
                                if (bigCount == 1 || bigCount <= prevBig) {
                                    bigCount = 1 + prevBig;
                                }
                                if (prevMid > midCount) {
                                    midCount = prevMid;
                                }
                            } else if (fishType == 2) {
                                if (prevBig > bigCount) {
                                    bigCount = prevBig;
                                }
                                if (midCount == 1 || midCount <= prevMid) {
                                    midCount = 1 + prevMid;
                                }
                            }
                            if (count == 1 || count <= prevCount) {
                                count = 1 + prevCount;
                            }
                            dm.used = true;
                        }
                    }
                }
                marker.bigCount = bigCount;
                marker.midCount = midCount;
                marker.count = count;
                Locale l = Locale.ENGLISH;
                String msg = "FdFrameInfo.calculateFish add fish frameId = %1$d depth = %2$.4f fishType = %3$d count = %4$d midCount = %5$d bigCount = %6$d";
                Object[] args = new Object[]{pointCount, marker.depth, marker.fishType, marker.count, marker.midCount, marker.bigCount};
                String.format(l, msg, args);
                // Appended after matching, so peaks found later in this frame never match it, as
                // their frame difference is 0.
                markerList.add(marker);
            }
        }
    }

    //获得某一位置对应的深度
    public float depthAt(int position) {
        // Bin i ends at (i + 1) * binSize; with maxDepth 30 and binCount 300, bin 0 is 0.1 and bin
        // 299 is 30.
        return (position + 1) * (maxDepth / binCount);
    }

    public final int lerp(int baseIndex, int startColor, float fishRatio) {
        // Moves from the first value toward the second by fishRatio and truncates toward zero;
        // lerp(20, 94, 0.5) is 57. A ratio outside 0 to 1 extrapolates past either end.
        return baseIndex + (int) ((startColor - baseIndex) * fishRatio);
    }

    //每个采样点对应的深度间隔
    public float binSize() {
        // Depth covered by one echo bin, as used by setDepth to turn a depth into a bin index.
        return maxDepth / binCount;
    }
}
