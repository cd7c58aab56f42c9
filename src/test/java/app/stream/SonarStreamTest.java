/*
 * Feeds hand-built byte streams through the sonar parsing path and checks what comes out the other
 * end. Commands are serialized with CommandWriter, and data frames are laid out byte by byte in
 * the order the parser expects. The streams go either to a Collector subclass that keeps parsed
 * commands and frames in lists, or to SocketTask and FileReplayTask overrides of sendFrames. The
 * checks cover split reads, recording and replay, fish marking, skipping bad frames, automatic
 * depth switching, and a peer that closes the socket.
 */
package app.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rentevex.fishing.detector.data.frame.FdFrameInfo;
import com.rentevex.fishing.detector.data.receive.FdCommondData;
import com.rentevex.fishing.detector.data.receive.FdDepthSwitchCommond;
import command.Command;
import command.FreqCommand;
import depth.FishTypeCommand;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** L7: frames written into a byte stream are parsed back by FrameParser and DepthProcessor. */
@RunWith(RobolectricTestRunner.class)
public class SonarStreamTest {

    /** Collects what the parser reports instead of posting it to a handler. */
    private static class Collector extends FrameParser {
        /**
         * Filled in arrival order, so the tests can check results by position.
         */
        final List<FdCommondData> commands = new ArrayList<>();
        final List<FdFrameInfo> frames = new ArrayList<>();

        Collector() {
            // A null is passed where the production code would hand in its handler; the overrides
            // below mean nothing is posted to it.
            super(null);
        }

        @Override
        public void onCommand(FdCommondData commond) {
            commands.add(commond);
        }

        @Override
        public void sendFrames(ArrayList<FdFrameInfo> frameList) {
            frames.addAll(frameList);
        }
    }

    private static void write(OutputStream out, Command command) {
        // Runs on the calling thread, so the bytes are already in out when this returns.
        new CommandWriter(out, new SoftReference<>(null), command).run();
    }

    /**
     * A one-package data frame of a range 1100 device: 46 header bytes, then 16-bit samples. The
     * samples fall slowly under the noise floor, then rise from index 100 to the bottom peak at 110
     * (depth 101 * 0.05 m, where they leave the floor). A fish puts a strong echo at 50 to 54.
     */
    private static byte[] dataFrame(int frameId, int declaredLength) {
        return dataFrame(frameId, declaredLength, false);
    }

    private static byte[] dataFrame(int frameId, int declaredLength, boolean fish) {
        int points = 200;
        ByteBuffer b = ByteBuffer.allocate(46 + points * 2).order(ByteOrder.LITTLE_ENDIAN);
        // Offsets as written: sync at 0, declared length at 2, frame id at 5, the short 215 at 12
        // (expected back as temp 21.5), the bottom index 110 at 16, and latitude at 20. Everything
        // up to offset 46 is header.
        b.putShort((short) 0xA8E6).putShort((short) declaredLength).put((byte) 0);
        b.putInt(frameId).put((byte) 1).put((byte) 0).put((byte) 1);
        b.putShort((short) 215).put((byte) 80).put((byte) 10);
        b.putShort((short) 110).putShort((short) 1);
        b.putInt((int) (30.5 * 6E06)).putInt((int) (114.25 * 6E06)).putLong(170000000000L);
        b.putShort((short) 0).putShort((short) 0).putShort((short) 0).putInt(0);
        for (int i = 0; i < points; i++) {
            // Below 100 the samples fall from 1000 to 901. From 100 to 110 they climb in steps of
            // 100 to 2000, then drop by 10 per sample, reaching 1110 at index 199.
            int value = i < 100 ? 1000 - i : i <= 110 ? 1000 + (i - 100) * 100 : 2000 - (i - 110) * 10;
            // Gives 9000, 12000, 15000, 12000 and 9000, so the peak is at 52.
            if (fish && i >= 50 && i <= 54) value = 15000 - Math.abs(i - 52) * 3000;
            b.putShort((short) value);
        }
        return b.array();
    }

    private static byte[] liveStream(int firstId, int count, int badId) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, new Command(0x05, 1100));
        write(out, new Command(0x01, 1));
        for (int id = firstId; id < firstId + count; id++) {
            // 446 is the true size, 46 + 200 * 2. The bad frame claims 30 bytes but still carries
            // all 446.
            out.write(id == badId ? dataFrame(id, 30) : dataFrame(id, 446));
        }
        return out.toByteArray();
    }

    @Test
    public void commandFramesRoundTrip() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, new FreqCommand(true, 1000L));
        // 7 header bytes plus 4 extra bytes (70, 32) make 11. The FreqCommand before it is 15
        // bytes with its 8-byte time, so the stream is 26 bytes.
        write(out, new FishTypeCommand((short) 14, (short) 70, (short) 32));
        byte[] bytes = out.toByteArray();
        Collector parser = new Collector();
        // Split across two reads, as a socket may deliver it.
        parser.parseData(bytes, 5);
        // The first read stopped at 5 bytes, inside the first header after the command id. The
        // parser must keep those bytes and join them to the remaining 21.
        parser.parseData(Arrays.copyOfRange(bytes, 5, bytes.length), bytes.length - 5);
        assertEquals(2, parser.commands.size());
        assertEquals(0x03, parser.commands.get(0).commandId);
        assertEquals(1, parser.commands.get(0).commandValue);
        assertEquals(0x21, parser.commands.get(1).commandId);
        assertEquals(14, parser.commands.get(1).commandValue);
    }

    @Test
    public void dataFramesGiveTheirDepthAndSurviveRecording() throws Exception {
        File record = File.createTempFile("sonar", ".dat");
        SocketTask live = new SocketTask(null, "localhost", 0, 0) {
            @Override
            public void sendFrames(ArrayList<FdFrameInfo> frameList) {
                // Writes into the instance field liveFrames, which JUnit 4 creates fresh for each
                // test instance.
                liveFrames.addAll(frameList);
            }
        };
        assertTrue(live.openOutputFile(record));
        byte[] stream = liveStream(1, 8, -1);
        // The whole stream arrives in one read: two commands and eight frames.
        live.parseData(stream, stream.length);
        live.closeOutputFile();

        // Output lags input by three frames.
        assertEquals(5, liveFrames.size());
        for (int i = 0; i < liveFrames.size(); i++) {
            FdFrameInfo frame = liveFrames.get(i);
            assertEquals(i + 1, frame.pointCount);
            assertEquals(5.05f, frame.depth, 1e-4f);
            assertEquals(21.5f, frame.temp, 1e-4f);
            assertEquals(30.5, frame.latitude, 1e-6);
            assertTrue(frame.highFreq);
        }

        // The recording replays through the same parser to the same depths.
        final List<FdFrameInfo> replayed = new ArrayList<>();
        FileReplayTask replay = new FileReplayTask(null, record) {
            @Override
            public void sendFrames(ArrayList<FdFrameInfo> frameList) {
                replayed.addAll(frameList);
            }
        };
        replay.run();
        assertEquals(5, replayed.size());
        for (int i = 0; i < replayed.size(); i++) {
            assertEquals(i + 1, replayed.get(i).pointCount);
            assertEquals(5.05f, replayed.get(i).depth, 1e-4f);
        }
        // Eight frames alone make exactly 3568 bytes, so this strict check needs more than the
        // frames, such as the two 7-byte command frames.
        assertTrue(Files.size(record.toPath()) > 8 * 446);
        record.delete();
    }

    private final List<FdFrameInfo> liveFrames = new ArrayList<>();

    @Test
    public void strongMidColumnEchoGivesFishAndGradedBottom() throws Exception {
        Collector parser = new Collector();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, new Command(0x05, 1100));
        write(out, new Command(0x01, 1));
        // A fish stays under the boat for 14 frames, then swims off.
        for (int id = 1; id <= 20; id++) {
            // Frames 1 to 14 carry the fish echo; frames 15 to 20 show plain water.
            out.write(dataFrame(id, 446, id <= 14));
        }
        byte[] stream = out.toByteArray();
        parser.parseData(stream, stream.length);

        FdFrameInfo first = parser.frames.get(0);
        // first is frame 1, where sample 30 holds 970, weak next to the fish peak of 15000.
        assertTrue("fish echo coloured", first.colors[52] != 0);
        assertEquals("water above the fish left clear", 0, first.colors[30]);
        Set<Integer> bottom = new HashSet<>();
        // Counts the distinct colours from limitIndex to the end; more than 10 shows the falling
        // bottom samples were shaded and not given one flat colour.
        for (int i = first.limitIndex; i < first.colors.length; i++) bottom.add(first.colors[i]);
        assertTrue("bottom graded, not one colour: " + bottom.size(), bottom.size() > 10);
        boolean marked = false;
        for (FdFrameInfo frame : parser.frames) {
            // Any one frame is enough. Only the first marker of each frame is checked, and it must
            // point at sample 52.
            marked |= frame.markers != null && !frame.markers.isEmpty() && frame.markers.get(0).index == 52;
        }
        assertTrue("fish marker at the echo's peak", marked);
    }

    @Test
    public void frameWithBadLengthIsSkipped() throws Exception {
        Collector parser = new Collector();
        byte[] stream = liveStream(1, 8, 4);
        // Noise before the first sync word is passed over too.
        byte[] noisy = new byte[stream.length + 3];
        // None of these bytes is the first byte of a sync word, so the parser has to scan forward
        // 3 bytes.
        noisy[0] = 0x11;
        noisy[1] = 0x22;
        noisy[2] = 0x33;
        System.arraycopy(stream, 0, noisy, 3, stream.length);
        parser.parseData(noisy, noisy.length);
        // Both commands still arrive even though the frame with id 4 is skipped.
        assertEquals(2, parser.commands.size());
        // Seven good frames, three of them still held back.
        assertEquals(4, parser.frames.size());
        for (FdFrameInfo frame : parser.frames) {
            assertTrue(frame.pointCount != 4);
            assertEquals(5.05f, frame.depth, 1e-4f);
        }
    }

    @Test
    public void autoDepthTellsTheDeviceToSwitchWhenTheBottomIsLost() throws Exception {
        final List<FdDepthSwitchCommond> switches = new ArrayList<>();
        Collector parser = new Collector() {
            @Override
            public void sendDepthSwitch(FdDepthSwitchCommond value) {
                switches.add(value);
            }
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // This value sets the range; 2000 and up is the auto-depth case named below.
        write(out, new Command(0x05, 2000));
        // Stopping once in range 2000 turns auto-depth on.
        write(out, new Command(0x01, 0));
        write(out, new Command(0x01, 1));
        // Range 10 m frames with no bottom: weak echo everywhere and no depth point.
        for (int id = 1; id <= 3; id++) {
            ByteBuffer frame = ByteBuffer.wrap(dataFrame(id, 446)).order(ByteOrder.LITTLE_ENDIAN);
            // Clears the bottom index at offset 16, which was 110.
            frame.putShort(16, (short) 0);
            // A flat value of 100 everywhere, far below the 901 to 2000 of the normal frames.
            for (int i = 0; i < 200; i++) frame.putShort(46 + i * 2, (short) 100);
            out.write(frame.array());
        }
        byte[] stream = out.toByteArray();
        parser.parseData(stream, stream.length);
        // Three frames without a bottom must give exactly one switch request, not one per frame.
        assertEquals(1, switches.size());
        assertEquals(12, switches.get(0).switchType);
    }

    @Test(timeout = 20000)
    public void deviceClosingTheConnectionEndsTheTask() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            // Port 0 let the server take any free port, and the task connects to it.
            SocketTask task = new SocketTask(null, "127.0.0.1", server.getLocalPort(), 2000);
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            thread.start();
            // Accepts the connection and closes it at once, so the task's next read hits end of
            // stream.
            server.accept().close();
            thread.join(5000);
            assertTrue("task still reading a closed connection", !thread.isAlive());
            // After the reading loop ends, the task must have cleared its socket field.
            assertTrue(task.socket == null);
        }
    }
}
