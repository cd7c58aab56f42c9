/*
 * Drives MavlinkTcpSocket with no connection at all. Outgoing calls put packets on its sendlist,
 * and nextSent takes each one, encodes it and parses it again with a fresh Parser, so the
 * assertions see what would go on the wire. Replies are handed straight to ParserMSG, as if they
 * had been read from the socket. setUp installs the socket in Define's static slot and sets sysid
 * and compid to 1, and tearDown undoes this. Each test makes a call, reads back what was queued,
 * then feeds in the reply that completes the call.
 */
package com.brinoro.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.brinoro.Define;
import com.brinoro.ack.AckState;
import com.dranerio.telrolio.Waits;
import com.valdaRio.MAVLinkPacket;
import com.valdaRio.Parser;
import com.valdaRio.common.msg_command_long;
import com.valdaRio.common.msg_mission_item_int;
import com.valdaRio.common.msg_mission_request;
import com.valdaRio.common.msg_param_set;
import com.valdaRio.common.msg_param_value;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** L5: what the boat link queues, read back by the parser, and the replies that complete it. */
public class MavlinkTcpSocketTest {
    private MavlinkTcpSocket socket;

    /**
     * Define is shared static state, so every test installs its own fresh socket there; the target
     * of 1 asserted below agrees with the ids set here.
     */
    @Before
    public void setUp() {
        socket = new MavlinkTcpSocket(null);
        Define.mavlinkTcpSocket = socket;
        Define.getIns().setSysid((short) 1);
        Define.getIns().setCompid((short) 1);
    }

    @After
    public void tearDown() {
        // The timer is stopped only if it was created, and the static slot is cleared so that no
        // later test sees this socket.
        if (socket.timerMavlink != null) socket.timerMavlink.stop();
        Define.mavlinkTcpSocket = null;
    }

    /**
     * Feeds the frame to the parser one byte at a time and keeps the last packet it completed; if
     * no valid frame completes, the result is null, which corruptedChecksumIsDropped relies on.
     */
    private static MAVLinkPacket parse(byte[] frame) {
        Parser parser = new Parser();
        MAVLinkPacket packet = null;
        for (byte b : frame) {
            // The mask turns a signed byte into 0..255, so (byte) 0xFE, which is -2, is passed as
            // 254.
            MAVLinkPacket p = parser.mavlink_parse_char(b & 0xff);
            if (p != null) packet = p;
        }
        return packet;
    }

    /** The next queued packet as it would go on the wire, read back. */
    private MAVLinkPacket nextSent() throws InterruptedException {
        long end = System.currentTimeMillis() + Waits.BOUND_MILLIS;
        while (System.currentTimeMillis() < end) {
            MAVLinkPacket packet = socket.sendlist.poll();
            if (packet != null) return parse(packet.encodePacket());
            Thread.sleep(5);
        }
        // fail throws, so the return below only satisfies the compiler.
        fail("nothing was queued");
        return null;
    }

    private void receive(byte[] frame) throws Exception {
        socket.ParserMSG(frame, frame.length);
    }

    @Test
    public void paramSetIsSentAndItsEchoCompletesIt() throws Exception {
        // The callback may run on another thread, so the result is kept in an atomic and its
        // arrival is signalled through the latch.
        AtomicBoolean result = new AtomicBoolean();
        CountDownLatch done = new CountDownLatch(1);
        socket.setCatchxDistanceParameter("FENCE_RADIUS", 300f, success -> {
            result.set(success);
            done.countDown();
        });

        msg_param_set set = (msg_param_set) nextSent().unpack();
        assertEquals("FENCE_RADIUS", set.getParam_Id());
        assertEquals(300f, set.param_value, 0);
        assertEquals(9, set.param_type);
        assertEquals(1, set.target_system);

        msg_param_value echo = new msg_param_value();
        echo.setParam_Id("FENCE_RADIUS");
        echo.param_value = 300f;
        receive(echo.pack().encodePacket());
        assertTrue(done.await(Waits.BOUND_MILLIS, TimeUnit.MILLISECONDS));
        assertTrue(result.get());
    }

    @Test
    public void commandLongReadsBack() throws Exception {
        socket.SendCommandBack(176, 1, 10, 0, 0, AckState.NNORMAL, null);

        msg_command_long cmd = (msg_command_long) nextSent().unpack();
        assertEquals(176, cmd.command);
        assertEquals(1f, cmd.param1, 0);
        assertEquals(10f, cmd.param2, 0);
        assertEquals(1, cmd.target_component);
    }

    @Test
    public void missionItemIsSentUntilTheNextOneIsRequested() throws Exception {
        // setWP blocks until the next item is requested, so it runs on its own thread; state
        // starts at -2 so that a result never set can't be mistaken for the 0 asserted at the end.
        msg_mission_item_int wp = Define.createWPmission(0, 0, 3, 16, 5f, 0, 0, 0, 225013000, 1139021000, 0f);
        AtomicInteger state = new AtomicInteger(-2);
        Thread upload = new Thread(() -> state.set(socket.setWP(wp)));
        upload.start();

        msg_mission_item_int sent = (msg_mission_item_int) nextSent().unpack();
        assertEquals(0, sent.seq);
        assertEquals(16, sent.command);
        assertEquals(3, sent.frame);
        assertEquals(5f, sent.param1, 0);
        assertEquals(225013000, sent.x);
        assertEquals(1139021000, sent.y);

        msg_mission_request request = new msg_mission_request();
        request.seq = 1;
        byte[] frame = request.pack().encodePacket();
        // The request is sent again every 50 ms until the upload thread ends or the bound runs
        // out, since one sent before setWP starts waiting would be missed.
        for (long end = System.currentTimeMillis() + Waits.BOUND_MILLIS; upload.isAlive() && System.currentTimeMillis() < end; ) {
            receive(frame);
            upload.join(50);
        }
        assertEquals(0, state.get());
    }

    @Test
    public void corruptedChecksumIsDropped() {
        msg_param_value echo = new msg_param_value();
        echo.setParam_Id("WP_SPEED");
        byte[] frame = echo.pack().encodePacket();
        // Flips one bit in the second-to-last byte, which is in the trailing checksum, so the
        // parser must reject the frame.
        frame[frame.length - 2] ^= 0x01;
        assertNull(parse(frame));
    }
}
