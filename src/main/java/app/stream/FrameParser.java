/*
 * Turns a chunked byte stream from the sonar into command replies and echo frames. Unconsumed tail
 * bytes are carried between calls in the shared DepthProcessor. parseData appends each chunk and
 * resynchronises on two sync words. It validates each complete frame, and command frames update
 * DepthProcessor state. Data frames are decoded in a layout chosen by the current depth value, and
 * multi-packet frames are stitched together. At depth 2000 or more, a bottom search may also queue
 * depth-switch commands. Once the scan ends, results are dispatched in stream order: echo frames
 * in batches to the handler, commands to the abstract onCommand, and switch commands straight to
 * the handler.
 */
package app.stream;

import android.os.Bundle;
import android.os.Message;

import com.rentevex.fishing.detector.data.frame.FdFrameInfo;
import com.rentevex.fishing.detector.data.receive.FdCommondData;
import com.rentevex.fishing.detector.data.receive.FdDepthSwitchCommond;

import app.depth.DepthProcessor;
import app.device.MainThreadHandler;

import frame.FrameBase;

import java.lang.ref.SoftReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Locale;

public abstract class FrameParser {

    public boolean running;

    /**
     * Receives frame batches and depth-switch messages. If this soft reference has been cleared,
     * those messages are dropped.
     */
    public SoftReference<MainThreadHandler> handlerRef;

    /**
     * Holds every piece of state that must survive between parseData calls: leftover bytes,
     * current depth, the partly assembled frame, run and bypass flags, and the auto-depth
     * counters.
     */
    public DepthProcessor buffer;

    // 数据帧与命令帧起始的两字节同步字（小端）
    private static final char SYNTAX_REQUEST = 0xA8E6;
    private static final char SYNTAX_COMMOND = 0xB9D5;

    // 自动深度检测：是否已经找到回波上升的起点
    private static final int STEP_NOT_START = 0;
    private static final int STEP_INCREASE_START = 1;

    /**
     * Each parser gets its own fresh DepthProcessor, so it starts with no carry-over bytes.
     */
    public FrameParser(MainThreadHandler handler) {
        this.handlerRef = new SoftReference<>(handler);
        this.buffer = new DepthProcessor();
    }

    /**
     * Changing bypass mode also resets lastDepth to 0. In bypass mode, each raw chunk goes to
     * writeBytes before parsing, and command frames are queued without their payload.
     */
    public void setKeepRaw(boolean value) {
        buffer.bypass = value;
        buffer.lastDepth = 0;
    }

    /**
     * Appends length bytes of payload to the carry-over buffer. It then consumes as many complete
     * frames as possible from the front; an incomplete trailing frame stays for the next call.
     * Chunks must therefore be passed in stream order.
     */
    public void parseData(byte[] payload, int length) {
        if (buffer.buffer == null) {
            // Only the first length bytes are copied, so payload may be a larger, reused read
            // buffer.
            buffer.buffer = new byte[length];
            System.arraycopy(payload, 0, buffer.buffer, 0, length);
        } else {
            // Concatenation example: 3 leftover bytes plus a 10-byte chunk give a 13-byte array
            // with the leftovers first.
            int preLenth = buffer.buffer.length;
            int newLenth = preLenth + length;
            byte[] data = new byte[newLenth];
            System.arraycopy(buffer.buffer, 0, data, 0, preLenth);
            System.arraycopy(payload, 0, data, preLenth, length);
            buffer.buffer = data;
        }

        // Bypass mode passes the raw chunk on as received, before any frame in it is parsed.
        if (buffer.bypass) {
            this.buffer.writeBytes(payload, length);
        }

        // Results are collected in stream order and dispatched only after the whole buffer has
        // been scanned.
        ArrayList<FrameBase> results = new ArrayList<>();

        int frameLen = 0;
        int offset = 0;
        // The loop needs four bytes at offset: two for the sync word and two for the length.
        while (buffer.buffer.length >= offset + 4) {
            // The sync word is little endian. Bytes 0xE6, 0xA8 give 0xA8E6, a data frame; bytes
            // 0xD5, 0xB9 give 0xB9D5, a command frame.
            int request = (buffer.buffer[offset + 1] << 8) & 0xFF00 |
                    (buffer.buffer[offset] & 0xFF);
            // Not at a sync word: step forward one byte at a time until one is found or fewer than
            // four bytes remain. The continue then re-reads the word at the new offset.
            if (request != SYNTAX_COMMOND && request != SYNTAX_REQUEST) {
                offset += 1;
                while (buffer.buffer.length >= offset + 4) {
                    request = (buffer.buffer[offset + 1] << 8) & 0xFF00 |
                            (buffer.buffer[offset] & 0xFF);
                    if (request == SYNTAX_COMMOND || request == SYNTAX_REQUEST) {
                        break;
                    }
                    offset += 1;
                }
                continue;
            }

            // A signed little-endian short that counts the whole frame from its first sync byte,
            // because offset + frameLen is used as the frame end. For example, bytes 0x20, 0x00
            // give 32.
            frameLen = ByteBuffer.wrap(buffer.buffer, offset + 2, 2)
                            .order(ByteOrder.LITTLE_ENDIAN)
                            .getShort();
            // A length under 4 cannot cover the header. This includes negative values, which
            // appear when the high bit is set. The sync word is treated as noise and the scan
            // resyncs one byte later.
            if (frameLen < 4) {
                offset += 1;
                continue;
            }
            // A frame is handled only when all of its bytes are present; otherwise the loop breaks
            // and keeps them for the next call.
            if (offset + frameLen <= buffer.buffer.length) {
                // A complete frame too short for the fixed offsets read below is skipped whole.
                if (!hasValidLayout(buffer.buffer, offset, frameLen,
                        request == SYNTAX_COMMOND, buffer.currentDepth)) {
                    offset += frameLen;
                    continue;
                }
                if (request == SYNTAX_COMMOND) {
                    // In a command frame, byte 4 is the command id and bytes 5-6 hold a
                    // little-endian short value, which is why at least 7 bytes are required.
                    byte[] commond = new byte[frameLen];
                    System.arraycopy(buffer.buffer, offset, commond, 0, commond.length);
                    FdCommondData commondData = new FdCommondData();
                    commondData.payload = commond;
                    commondData.commandId = commond[4];
                    commondData.commandValue = ByteBuffer.wrap(commond, 5, 2)
                            .order(ByteOrder.LITTLE_ENDIAN)
                            .getShort();
                    String format = "FdCommondData.parseData receive commond is %1$d, value is %2$d";
                    String.format(Locale.ENGLISH,
                            format,
                            commondData.commandId,
                            commondData.commandValue
                    );
                    // Command 0x01 with value 1 starts a run and clears the depth history and miss
                    // count. Data frames are decoded only while buffer.running is true, and any
                    // other value stops decoding.
                    if (commondData.commandId == 0x01) {
                        if (commondData.commandValue == 0x01) {
                            buffer.running = true;
                            // Outside bypass mode, raw chunks are not passed to writeBytes, so the
                            // start command frame itself is written here.
                            if (!buffer.bypass) {
                                buffer.writeBytes(commond, frameLen);
                            }
                            buffer.frames.clear();
                            buffer.candidates.clear();
                            buffer.lastDepth = 0;
                            buffer.missCount = 0;
                        } else {
                            buffer.running = false;
                        }
                    } else if (commondData.commandId == 0x05) {
                        buffer.currentDepth = commondData.commandValue;
                        buffer.pendingData = commond;
                        if (commondData.commandValue >= 1100) {
                            buffer.deviceMode = 3;
                        }
                    } else if (commondData.commandId == 0x03) {
                        if (commondData.commandValue == 0x01) {
                            buffer.featureEnabled = true;
                        } else {
                            buffer.featureEnabled = false;
                        }
                    }
                    // In bypass mode, the raw bytes are dropped before the command is queued.
                    if (buffer.bypass) {
                        commondData.payload = null;
                    }
                    results.add(commondData);
                    // These checks run after a 0x05 in the same frame may already have changed
                    // currentDepth. Command 0x04 with value 1 sets active and queues a switch to
                    // 10 right after the command. Command 0x21 resets both auto-depth counters.
                    // Command 0x01 with value 0 sets enabled.
                    if (buffer.currentDepth >= 2000) {
                        if (commondData.commandId == 0x04 && commondData.commandValue == 0x01) {
                            buffer.active = true;
                            results.add(buffer.createSwitchCommand(0x0A));
                        } else if (commondData.commandId == 0x21) {
                            buffer.sampleCount = 0;
                            buffer.lastSwitch = 0;
                        } else if (commondData.commandId == 0x01 && commondData.commandValue == 0x00) {
                            buffer.enabled = true;
                        }
                    }
                } else if (buffer.running) {
                    byte[] data = new byte[frameLen];
                    System.arraycopy(buffer.buffer, offset, data, 0, data.length);
                    FdFrameInfo frameData = new FdFrameInfo();
                    // range records the current depth and picks the layout: 1100 or more uses the
                    // packet layout below, and lower values use the float layout.
                    frameData.range = buffer.currentDepth;
                    frameData.payload = data;
                    if (frameData.range >= 1100) {
                        // packageLen comes from the same bytes 2-3 as frameLen, so it equals the
                        // frame length. Bytes 5-8 go to pointCount, byte 9 to isMarked and byte 10
                        // to channelId. Channel 0 has a 46-byte header and other channels a
                        // 19-byte header.
                        short packageLen = ByteBuffer.wrap(data, 2, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
                        frameData.pointCount = ByteBuffer.wrap(data, 5, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
                        frameData.isMarked = data[9];
                        frameData.channelId = data[10];
                        int dataLen;
                        int dataOffset;
                        if (frameData.channelId == 0) {
                            byte freqFlag = data[11];
                            // temp is the raw short times 0.1, so a raw value of 253 gives 25.3.
                            frameData.temp = ByteBuffer.wrap(data, 12, 2).order(ByteOrder.LITTLE_ENDIAN).getShort() * 0.1F;
                            frameData.battery = data[14];
                            frameData.maxDepth = data[15];
                            frameData.frameNumber = ByteBuffer.wrap(data, 16, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
                            short depthStatus = ByteBuffer.wrap(data, 18, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
                            // latitude and longitude are signed ints divided by 6E06, and
                            // timeMillis is the stored long times 10.
                            frameData.latitude = ByteBuffer.wrap(data, 20, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() / 6E06;
                            frameData.longitude = ByteBuffer.wrap(data, 24, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() / 6E06;
                            frameData.timeMillis = ByteBuffer.wrap(data, 28, 8).order(ByteOrder.LITTLE_ENDIAN).getLong() * 10L;
                            frameData.basePlantValue = ByteBuffer.wrap(data, 36, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
                            // These two values are assembled by hand from little-endian byte pairs
                            // without sign extension, so they range from 0 to 65535.
                            frameData.frameFlags = (data[39] << 8) & 0xFF00 | (data[38] & 0xFF);
                            frameData.voltageValue = (data[41] << 8) & 0xFF00 | (data[40] & 0xFF);
                            // Below range 2000, voltage = voltageValue / 4096 * 3 / 0.66, so a raw
                            // 4096 gives about 4.545. From range 2000 upward it is 0.
                            float voltage = frameData.range >= 2000 ? 0.0F : frameData.voltageValue / 4096.0F * 3.0F / 0.66F;
                            // The samples fill the rest of the frame after the 46-byte header.
                            dataLen = packageLen - 46;
                            if (freqFlag == 1) {
                                frameData.highFreq = true;
                            }
                            // A depth status of 0 marks the frame skipped; the rising check below
                            // can also set skipped.
                            if (depthStatus == 0) {
                                frameData.skipped = true;
                            } else {
                                frameData.skipped = false;
                            }
                            String.format(Locale.ENGLISH,
                                    "FdFrameData.parseFrameData new receive sonar wave data frameId = %1$d, packageNum = %2$d, packageId = %3$d, dataLen = %4$d, tempValue = %5$.1f, battery = %6$d, maxDepthPoint = %7$d, depthRange = %8$.1f, isHighFreq = %9$s, depthStatus = %10$s, date = %11$d, lon = %12$.20f, lat = %13$.20f, basePlantValue = %14$d, baseWaveValue = %15$d, packageLen = %16$d, voltage = %17$.6f",
                                    frameData.pointCount, frameData.isMarked, frameData.channelId,
                                    dataLen, frameData.temp, frameData.battery,
                                    frameData.frameNumber, frameData.maxDepth, frameData.highFreq,
                                    (int) depthStatus, frameData.timeMillis, frameData.longitude,
                                    frameData.latitude, frameData.basePlantValue, frameData.frameFlags,
                                    (int) packageLen, voltage);
                            dataOffset = 46;
                        } else {
                            // Continuation packets carry frameFlags in bytes 11-12 only at range
                            // 2000 or more.
                            if (frameData.range >= 2000) {
                                frameData.frameFlags = (data[12] << 8) & 0xFF00 | (data[11] & 0xFF);
                            }
                            dataLen = packageLen - 19;
                            String.format(Locale.ENGLISH,
                                    "FdFrameData.parseFrameData new receive sonar wave data frameId = %1$d, packageNum = %2$d, packageId = %3$d, dataLen = %4$d, packageLen = %5$d, baseWaveValue = %6$d",
                                    frameData.pointCount, frameData.isMarked, frameData.channelId,
                                    dataLen, (int) packageLen, frameData.frameFlags);
                            dataOffset = 19;
                        }
                        // Each sample is an unsigned little-endian 16-bit value, and an odd
                        // trailing byte is ignored. For example, a 246-byte channel 0 frame gives
                        // dataLen 200 and 100 samples from byte 46.
                        int pointNum = dataLen / 2;
                        frameData.echoValues = new float[pointNum];
                        // 连续超过20个点不下降时，视为未找到水底
                        boolean checkRising = true;
                        int riseCount = 0;
                        for (int i = 0; i < pointNum; i++) {
                            int value = (data[dataOffset + 1] << 8) & 0xFF00 | (data[dataOffset] & 0xFF);
                            if (frameData.range >= 2000) {
                                frameData.echoValues[i] = value;
                            } else {
                                frameData.echoValues[i] = value;
                                if (checkRising && i > 0) {
                                    if (value >= frameData.echoValues[i - 1]) {
                                        if (++riseCount > 20) {
                                            checkRising = false;
                                        }
                                    } else {
                                        riseCount = 0;
                                    }
                                }
                            }
                            dataOffset += 2;
                        }
                        // A long rising run overrides the header status and marks the frame
                        // skipped.
                        if (!checkRising) {
                            frameData.skipped = true;
                            String.format(Locale.ENGLISH,
                                    "FdFrameData.parseFrameData set isFinderDepth true frameId = %1$d, packageId = %2$d, depthPoint = %3$d, depthRange = %4$.4f, isHighFreq = %5$s",
                                    frameData.pointCount, frameData.channelId, frameData.frameNumber,
                                    frameData.maxDepth, frameData.highFreq);
                        }
                    } else {
                        // Float layout: the same id fields sit at bytes 5-10, and a signed short
                        // byte count sits at 11-12. Then come dataLen / 4 little-endian floats
                        // from byte 13. For example, dataLen 400 gives 100 floats ending before
                        // byte 413.
                        frameData.pointCount = ByteBuffer.wrap(data, 5, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
                        frameData.isMarked = data[9];
                        frameData.channelId = data[10];
                        short dataLen = ByteBuffer.wrap(data, 11, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
                        int pointNum = dataLen / 4;
                        frameData.echoValues = new float[pointNum];
                        int dataOffset = 13;
                        for (int i = 0; i < pointNum; i++) {
                            frameData.echoValues[i] = ByteBuffer.wrap(data, dataOffset, 4).order(ByteOrder.LITTLE_ENDIAN).getFloat();
                            dataOffset += 4;
                        }
                        // 帧尾29字节为状态信息
                        int index = frameLen - 29;
                        // The status block is located from the frame end, so it does not depend on
                        // dataLen. Its fields take 1+2+1+1+2+2+4+4+8+2 = 27 of the 29 bytes.
                        byte freqFlag = data[index];
                        index += 1;
                        frameData.temp = ByteBuffer.wrap(data, index, 2).order(ByteOrder.LITTLE_ENDIAN).getShort() * 0.1F;
                        index += 2;
                        frameData.battery = data[index];
                        index += 1;
                        frameData.maxDepth = data[index];
                        index += 1;
                        frameData.frameNumber = ByteBuffer.wrap(data, index, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
                        index += 2;
                        short depthStatus = ByteBuffer.wrap(data, index, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
                        index += 2;
                        frameData.latitude = ByteBuffer.wrap(data, index, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() / 6E06;
                        index += 4;
                        frameData.longitude = ByteBuffer.wrap(data, index, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() / 6E06;
                        index += 4;
                        frameData.timeMillis = ByteBuffer.wrap(data, index, 8).order(ByteOrder.LITTLE_ENDIAN).getLong() * 10L;
                        // In this layout frameFlags is read as a signed short.
                        frameData.frameFlags = ByteBuffer.wrap(data, index + 8, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
                        if (freqFlag == 1) {
                            frameData.highFreq = true;
                        }
                        if (depthStatus == 0) {
                            frameData.skipped = true;
                        } else {
                            frameData.skipped = false;
                        }
                        String.format(Locale.ENGLISH,
                                "FdFrameData.parseFrameData receive sonar wave data frameId = %1$d, packageNum = %2$d, packageId = %3$d, dataLen = %4$d, tempValue = %5$.1f, battery = %6$d, maxDepthPoint = %7$d, depthRange = %8$.1f, isHighFreq = %9$s, depthStatus = %10$s, date = %11$d, lon = %12$.20f, lat = %13$.20f, testValue = %14$d",
                                frameData.pointCount, frameData.isMarked, frameData.channelId,
                                (int) dataLen, frameData.temp, frameData.battery, frameData.frameNumber,
                                frameData.maxDepth, frameData.highFreq, (int) depthStatus, frameData.timeMillis,
                                frameData.longitude, frameData.latitude, frameData.frameFlags);
                    }

                    // Multi-packet assembly. A packet with isMarked 1 is emitted on its own and
                    // discards any partial frame. A channel 0 packet starts a new partial frame in
                    // buffer.frameInfo and emits nothing yet. A later packet is appended only if
                    // it has the same pointCount and a channelId exactly one above the last
                    // appended one. Any other packet is dropped, and the partial frame is kept.
                    if (frameData.isMarked == 1) {
                        buffer.frameInfo = null;
                    } else if (frameData.channelId == 0) {
                        buffer.frameInfo = frameData;
                        frameData = null;
                    } else if (buffer.frameInfo == null) {
                        frameData = null;
                    } else {
                        // Example: a partial frame with pointCount 7 sits at channel 0. A packet
                        // with pointCount 7 on channel 1 is appended, and channelId becomes 1. A
                        // following channel 3 packet would then be dropped.
                        if (frameData.pointCount == buffer.frameInfo.pointCount) {
                            if (frameData.channelId == (buffer.frameInfo.channelId + 0x01)) {
                                float[] current = buffer.frameInfo.echoValues;
                                float[] append = frameData.echoValues;
                                float[] values = new float[current.length + append.length];
                                System.arraycopy(current, 0, values, 0, current.length);
                                System.arraycopy(append, 0, values, current.length, append.length);
                                buffer.frameInfo.echoValues = values;
                                buffer.frameInfo.channelId = frameData.channelId;
                                // Raw payloads are concatenated only outside bypass mode and only
                                // while an outputStream exists.
                                if (!buffer.bypass && buffer.outputStream != null) {
                                    byte[] currentPayload = buffer.frameInfo.payload;
                                    byte[] appendPayload = frameData.payload;
                                    byte[] payloadValues = new byte[currentPayload.length + appendPayload.length];
                                    System.arraycopy(currentPayload, 0, payloadValues, 0, currentPayload.length);
                                    System.arraycopy(appendPayload, 0, payloadValues, currentPayload.length, appendPayload.length);
                                    buffer.frameInfo.payload = payloadValues;
                                }
                                // The frame is complete when the first packet's isMarked equals
                                // the packets received so far, channelId + 1; for example,
                                // isMarked 3 completes at channel 2. It stays in buffer.frameInfo
                                // until a channel 0 or isMarked 1 packet replaces it.
                                if (buffer.frameInfo.isMarked == frameData.channelId + 1) {
                                    frameData = buffer.frameInfo;
                                } else {
                                    frameData = null;
                                }
                            } else {
                                String logMsg = "FdDataParseManager.parseFrameData error lost package frameId =  %1$d, lastPkgId = %2$d, currentPkgId = %3$d";
                                String.format(Locale.ENGLISH,
                                        logMsg,
                                        frameData.pointCount,
                                        buffer.frameInfo.channelId,
                                        frameData.channelId);
                                frameData = null;
                            }
                        } else {
                            String logMsg = "FdDataParseManager.parseFrameData error lost package currentFrameId =  %1$d, lastFrameId = %2$d";
                            String.format(Locale.ENGLISH,
                                    logMsg,
                                    frameData.pointCount,
                                    buffer.frameInfo.pointCount);
                            frameData = null;
                        }
                    }

                    // Only single or completed frames reach auto depth and processFrame.
                    if (frameData != null) {

                        // Auto depth needs range 2000 or more and enabled to be set. The labelled
                        // block lets an unknown maxDepth leave early while the frame still reaches
                        // processFrame.
                        if (buffer.currentDepth >= 2000) {
                            autoDepth:
                            if (buffer.enabled) {

                                if (frameData.highFreq) {
                                    frameData.threshold = 800;
                                } else {
                                    frameData.threshold = 800;
                                }
                                // thresholdNew, frameFlags minus 5, caps the peak climb below.
                                int thresholdNew = frameData.frameFlags - 5;

                                // The start index shrinks as maxDepth grows: 1000 samples with
                                // maxDepth 10 start at 45. It is never below 1, so echoValues[pos
                                // - 1] exists. The division is done in float, so a maxDepth of 0
                                // pushes the start past the end.
                                int pos = Math.max(1, (int) (frameData.echoValues.length * 0.45f / frameData.maxDepth));
                                // The scan first waits for any sample higher than its predecessor.
                                // Only after that first rise does it test samples against
                                // threshold.
                                int step = STEP_NOT_START;
                                int firstPeak = -1;
                                while (pos < frameData.echoValues.length) {
                                    float value = frameData.echoValues[pos];
                                    if (step == STEP_NOT_START) {
                                        if (value > frameData.echoValues[pos - 1]) {
                                            step = STEP_INCREASE_START;
                                        }
                                        pos++;
                                    }
                                    else if (value > frameData.threshold) {

                                        // firstPeak keeps the first above-threshold sample even if
                                        // its cluster fails, for the fallback below.
                                        if (firstPeak == -1) {
                                            firstPeak = pos;
                                        }

                                        // Cluster test window: this sample plus up to nine
                                        // following ones, cut short at the end of the array.
                                        int end = pos + 10;
                                        if (end > frameData.echoValues.length) {
                                            end = frameData.echoValues.length;
                                        }

                                        /**
                                         * 满足阀值的点不能少于6个
                                         */
                                        int count = 1;
                                        for (int i = pos + 1; i < end; i++) {
                                            if (frameData.echoValues[i] > frameData.threshold) {
                                                count++;
                                            }
                                        }
                                        if (count < 6) {
                                            pos++;
                                            continue;
                                        }

                                        // From the cluster start, the climb continues while values
                                        // rise. It stops at the first value above thresholdNew, or
                                        // at the sample before the first drop; equal values keep
                                        // climbing without moving wavePeak. For example, values
                                        // 900, 950, 940 give the index of 950. The scan ends after
                                        // the first passing cluster.
                                        int wavePeak = -1;
                                        float y0 = value;
                                        for (int i = pos + 1; i < frameData.echoValues.length; i++) {
                                            value = frameData.echoValues[i];
                                            if (value > thresholdNew) {
                                                wavePeak = i;
                                                break;
                                            } else if (value < y0) {
                                                wavePeak = i - 1;
                                                break;
                                            } else if (value > y0) {
                                                wavePeak = i;
                                                y0 = value;
                                            }
                                        }
                                        if (wavePeak != -1) {
                                            frameData.frameNumber = wavePeak;
                                        }
                                        break;
                                    } else {
                                        pos++;
                                    }
                                }

                                // Fallback: if frameNumber is still 0, from the header or from a
                                // search that set nothing, and some sample passed threshold, climb
                                // from firstPeak by the same rule.
                                if (frameData.frameNumber == 0 && firstPeak != -1) {
                                    float y0 = frameData.echoValues[firstPeak];
                                    int wavePeak = -1;
                                    for (int i = firstPeak + 1; i < frameData.echoValues.length; i++) {
                                        float value = frameData.echoValues[i];
                                        if (value > thresholdNew) {
                                            wavePeak = i;
                                            break;
                                        } else if (value < y0) {
                                            wavePeak = i - 1;
                                            break;
                                        } else if (value > y0) {
                                            wavePeak = i;
                                            y0 = value;
                                        }
                                    }
                                    if (wavePeak != -1) {
                                        frameData.frameNumber = wavePeak;
                                    }
                                }

                                // Only the 15 listed maxDepth values take part; any other value
                                // leaves the block with the counters untouched. recover is the
                                // next listed value up, with 60 wrapping to 10, and commond is the
                                // next one down, with 10 staying at 10. depthLimit and
                                // unstableValue bound the bottom index for stepping up and
                                // stepping down.
                                final int depthValue = (int) (frameData.maxDepth);
                                final int unstableValue, depthLimit;
                                final int recover, commond;
                                switch (depthValue) {
                                    case 10:
                                        unstableValue = -1;
                                        recover = 12;
                                        depthLimit = 240;
                                        commond = 10;
                                        break;
                                    case 12:
                                        unstableValue = 228;
                                        recover = 14;
                                        depthLimit = 253;
                                        commond = 10;
                                        break;
                                    case 14:
                                        unstableValue = 256;
                                        recover = 16;
                                        depthLimit = 298;
                                        commond = 12;
                                        break;
                                    case 16:
                                        unstableValue = 299;
                                        recover = 18;
                                        depthLimit = 336;
                                        commond = 14;
                                        break;
                                    case 18:
                                        unstableValue = 334;
                                        recover = 21;
                                        depthLimit = 366;
                                        commond = 16;
                                        break;
                                    case 21:
                                        unstableValue = 367;
                                        recover = 24;
                                        depthLimit = 410;
                                        commond = 18;
                                        break;
                                    case 24:
                                        unstableValue = 393;
                                        recover = 27;
                                        depthLimit = 430;
                                        commond = 21;
                                        break;
                                    case 27:
                                        unstableValue = 420;
                                        recover = 30;
                                        depthLimit = 453;
                                        commond = 24;
                                        break;
                                    case 30:
                                        unstableValue = 430;
                                        recover = 34;
                                        depthLimit = 460;
                                        commond = 27;
                                        break;
                                    case 34:
                                        unstableValue = 429;
                                        recover = 38;
                                        depthLimit = 459;
                                        commond = 30;
                                        break;
                                    case 38:
                                        unstableValue = 452;
                                        recover = 42;
                                        depthLimit = 480;
                                        commond = 34;
                                        break;
                                    case 42:
                                        unstableValue = 466;
                                        recover = 47;
                                        depthLimit = 491;
                                        commond = 38;
                                        break;
                                    case 47:
                                        unstableValue = 474;
                                        recover = 52;
                                        depthLimit = 500;
                                        commond = 42;
                                        break;
                                    case 52:
                                        unstableValue = 477;
                                        recover = 60;
                                        depthLimit = 504;
                                        commond = 47;
                                        break;
                                    case 60:
                                        unstableValue = 491;
                                        recover = 10;
                                        depthLimit = 10000;
                                        commond = 52;
                                        break;
                                    default:
                                        break autoDepth;
                                }

                                // No bottom, or a bottom at or beyond depthLimit, increments
                                // sampleCount and resets lastSwitch. A switch is queued exactly
                                // when the count reaches 3; later frames keep counting without
                                // re-sending until a reset.
                                if (frameData.frameNumber == 0) {
                                    buffer.sampleCount++;
                                    buffer.lastSwitch = 0;
                                    if (buffer.sampleCount == 3) {
                                        results.add(buffer.createSwitchCommand(depthValue == 60 ? 10 : recover));
                                    }
                                } else if (frameData.frameNumber >= depthLimit) {
                                    buffer.lastSwitch = 0;
                                    buffer.sampleCount++;
                                    if (buffer.sampleCount == 3) {
                                        results.add(buffer.createSwitchCommand(recover));
                                    }
                                } else if (frameData.frameNumber <= unstableValue) {
                                    buffer.sampleCount = 0;
                                    buffer.lastSwitch++;
                                    if (buffer.lastSwitch == 18) {
                                        results.add(buffer.createSwitchCommand(commond));
                                    }
                                } else {
                                    buffer.sampleCount = 0;
                                    buffer.lastSwitch = 0;
                                    buffer.active = false;
                                }

                                // At maxDepth 60, active is cleared. Otherwise, while active is
                                // set, it marks each frame skipped.
                                if (buffer.active && depthValue == 60) {
                                    buffer.active = false;
                                }

                                if (buffer.active) {
                                    frameData.skipped = buffer.active;
                                }

                            }
                        }

                        // Each finished frame goes through processFrame, and only a non-null
                        // result is queued.
                        FdFrameInfo info = buffer.processFrame(frameData);
                        if (info != null) {
                            results.add(info);
                        }
                    }
                }
                offset += frameLen;
            } else {
                break;
            }
        }

        // Consumed bytes are dropped, and whatever follows offset becomes the carry-over. For
        // example, a 100-byte buffer with offset 90 keeps 10 bytes. With offset 0, the
        // concatenated buffer is kept as is.
        if (offset > 0) {
            byte[] data = new byte[buffer.buffer.length - offset];
            if (data.length > 0) {
                System.arraycopy(buffer.buffer, offset, data, 0, data.length);
            }
            this.buffer.buffer = data;
        }

        // Frames queued before a command are sent as one batch before onCommand runs, and batching
        // then restarts. Switch commands are sent at once without flushing the batch, so they can
        // reach the handler ahead of earlier frames from the same call.
        ArrayList<FdFrameInfo> infoList = new ArrayList<>();
        for (FrameBase item : results) {
            if (item instanceof FdCommondData) {
                sendFrames(infoList);
                onCommand((FdCommondData) item);
                infoList.clear();
            } else if (item instanceof FdFrameInfo) {
                FdFrameInfo frameInfo = (FdFrameInfo) item;
                infoList.add(frameInfo);
            } else if (item instanceof FdDepthSwitchCommond) {
                sendDepthSwitch((FdDepthSwitchCommond) item);
            }
        }
        sendFrames(infoList);
    }

    /**
     * Checks that a complete frame can hold the fixed offsets read later. Commands need 7 bytes
     * and data frames at least 13. At range 1100 or more, channel 0 needs 46 bytes and other
     * channels 19. Lower ranges need 29 status bytes and a non-negative sample block that fits, so
     * dataLen 400 needs 413 bytes.
     */
    private static boolean hasValidLayout(byte[] source, int offset, int length, boolean command, double range) {
        if (command) {
            return length >= 7;
        }
        if (length < 13) {
            return false;
        }
        if (range >= 1100) {
            return length >= (source[offset + 10] == 0 ? 46 : 19);
        }
        int dataLen = ByteBuffer.wrap(source, offset + 11, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
        return length >= 29 && dataLen >= 0 && 13 + dataLen / 4 * 4 <= length;
    }

    /**
     * 接收到声吶仪的应答命令。
     */
    public abstract void onCommand(FdCommondData commond);

    /**
     * The batch is copied because the caller clears its own list right after this call. It is
     * posted with what 0x02 under the key frameList. An empty batch, or a cleared handler
     * reference, sends nothing.
     */
    public void sendFrames(ArrayList<FdFrameInfo> frameList) {
        if (!frameList.isEmpty()) {
            if (handlerRef.get() != null) {
                ArrayList<FdFrameInfo> newFrameList = new ArrayList<>();
                newFrameList.addAll(frameList);
                Message msg = new Message();
                msg.what = 0x02;
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("frameList", newFrameList);
                msg.setData(bundle);
                handlerRef.get().sendMessage(msg);
            }
        }
    }

    /**
     * Posted at once with what 0x00 under the key commond, and dropped if the handler reference is
     * cleared.
     */
    public void sendDepthSwitch(FdDepthSwitchCommond value) {
        if (handlerRef.get() != null) {
            Message msg = new Message();
            msg.what = 0x00;
            Bundle bundle = new Bundle();
            bundle.putParcelable("commond", value);
            msg.setData(bundle);
            handlerRef.get().sendMessage(msg);
        }
    }

}
