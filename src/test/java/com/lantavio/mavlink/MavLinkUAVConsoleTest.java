/*
 * Builds MAVLink requests through MavLinkUAVConsole with a stub sender that stores each ACKHandler
 * instead of sending it, then asks each handler for its frame bytes and reads them back with a
 * Parser. The tests cover a command-long request, a MAVLink 2 frame packed directly, a two-step
 * mission upload driven by a simulated mission request, and a frame with a damaged last byte that
 * the parser must reject without losing its place.
 */
package com.lantavio.mavlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.IxbeNex.MAVLinkPacket;
import com.IxbeNex.Parser;
import com.IxbeNex.common.msg_command_long;
import com.IxbeNex.common.msg_mission_count;
import com.IxbeNex.common.msg_mission_item_int;
import com.IxbeNex.common.msg_mission_request;
import com.IxbeNex.enums.MAV_CMD;
import com.IxbeNex.enums.MAV_FRAME;
import com.lantavio.mavlink.connection.ConnectionParameter;
import com.lantavio.mavlink.connection.ConnectionType;
import com.lantavio.mavlink.connection.TransmissionConnectionParameter;
import com.lantavio.mavlink.message.msg_mission_item_way_point;
import com.lantavio.mavlink.model.Message;
import com.lantavio.mavlink.model.Point;
import com.lantavio.mavlink.model.UAV;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** L4: requests built by the UAV console, framed, and read back by the parser. */
public class MavLinkUAVConsoleTest {

    /** Keeps what the console hands over instead of queueing it on a link. */
    private final List<ACKHandler<?>> sent = new ArrayList<>();
    /**
     * The link parameter carries system 1, the same value the first test expects as the command's
     * target_system.
     */
    private final SendMessage sender = new SendMessage() {
        @Override
        public ConnectionParameter getConnectionParameter() {
            return TransmissionConnectionParameter.obtain(1, ConnectionType.TCP);
        }

        @Override
        public <T> boolean send(ACKHandler<T> handler) {
            // Returning true tells the console the hand-over worked; handlers pile up in call
            // order, so index 0 is always the first request of a test.
            sent.add(handler);
            return true;
        }
    };
    /**
     * JUnit 4 makes a new instance for each test method, so every test gets its own console and an
     * empty sent list.
     */
    private final MavLinkUAVConsole console = new MavLinkUAVConsole(new UAV(), sender);

    /**
     * A fresh Parser each time, so no bytes left over from an earlier frame can join this one.
     */
    private static MAVLinkPacket parse(byte[] frame) {
        return parse(new Parser(), frame);
    }

    /**
     * Feeds one byte at a time and keeps the last packet the parser completes; the result is null
     * when no frame completes, as with a bad checksum. The mask turns a signed byte into 0..255,
     * e.g. (byte) 0xFD, which is -3, becomes 253.
     */
    private static MAVLinkPacket parse(Parser parser, byte[] frame) {
        MAVLinkPacket packet = null;
        for (byte b : frame) {
            MAVLinkPacket p = parser.mavlink_parse_char(b & 0xff);
            if (p != null) packet = p;
        }
        return packet;
    }

    @Test
    public void commandLongReadsBack() {
        console.setCommandLong(null, MAV_CMD.MAV_CMD_DO_SET_SERVO, 11, 19);
        // The argument to generateByteArray comes back as the packet's seq, as the next assertion
        // shows.
        MAVLinkPacket packet = parse(sent.get(0).generateByteArray(7));

        assertEquals(7, packet.seq);
        // The test never sets 255; it comes from the console or handler that builds the frame.
        assertEquals(255, packet.sysid);
        msg_command_long cmd = (msg_command_long) packet.unpack();
        assertEquals(MAV_CMD.MAV_CMD_DO_SET_SERVO, cmd.command);
        assertEquals(11f, cmd.param1, 0);
        assertEquals(19f, cmd.param2, 0);
        assertEquals(0f, cmd.param7, 0);
        assertEquals(1, cmd.target_system);
    }

    @Test
    public void mavlink2FrameDropsTrailingZerosAndReadsBack() {
        msg_command_long cmd = new msg_command_long();
        cmd.command = MAV_CMD.MAV_CMD_NAV_TAKEOFF;
        cmd.param1 = 2.5f;
        // The flag is set before pack() so that encodePacket writes the MAVLink 2 form.
        cmd.isMavlink2 = true;
        byte[] frame = cmd.pack().encodePacket();

        assertEquals(0xFD, frame[0] & 0xff);
        // Byte 1 is the payload length: only command and param1 are non-zero, so the trailing zero
        // bytes are left out and the length falls below the full message length; parsing fills
        // them back as zeros, as param7 shows.
        assertTrue(frame[1] < msg_command_long.MAVLINK_MSG_LENGTH);
        msg_command_long back = (msg_command_long) parse(frame).unpack();
        assertEquals(MAV_CMD.MAV_CMD_NAV_TAKEOFF, back.command);
        assertEquals(2.5f, back.param1, 0);
        assertEquals(0f, back.param7, 0);
    }

    @Test
    public void missionUploadSendsCountThenTheRequestedItem() {
        List<msg_mission_item_int> items = new ArrayList<>();
        // The point is given as (113.9021, 22.5013) and comes out scaled by 10^7 with the order
        // swapped: x = 22.5013 * 10^7 = 225013000 and y = 113.9021 * 10^7 = 1139021000.
        items.add(new msg_mission_item_way_point().setPoint(new Point(113.9021, 22.5013), 30f));
        // A single handler goes out first, and its frame is a mission count rather than the item
        // itself.
        console.sendMissionTask(items, null);
        ACKHandler<?> upload = sent.get(0);

        msg_mission_count count = (msg_mission_count) parse(upload.generateByteArray(1)).unpack();
        assertEquals(1, count.count);

        msg_mission_request request = new msg_mission_request();
        request.seq = 0;
        // Acts as the vehicle asking for item 0; the upload handler answers by handing over a
        // second handler, which is sent index 1, carrying that item.
        upload.handle(new Message<>(sender.getConnectionParameter(), request));
        msg_mission_item_int item = (msg_mission_item_int) parse(sent.get(1).generateByteArray(2)).unpack();
        assertEquals(0, item.seq);
        assertEquals(MAV_CMD.MAV_CMD_NAV_WAYPOINT, item.command);
        assertEquals(MAV_FRAME.MAV_FRAME_GLOBAL_RELATIVE_ALT, item.frame);
        assertEquals(225013000, item.x);
        assertEquals(1139021000, item.y);
        assertEquals(30f, item.z, 0);
        assertEquals(1, item.autocontinue);
    }

    @Test
    public void corruptedChecksumIsDropped() {
        console.setCommandLong(null, MAV_CMD.MAV_CMD_DO_SET_SERVO, 12, 19);
        byte[] frame = sent.get(0).generateByteArray(3);
        // XOR with 0x5a changes the last byte, which belongs to the checksum, so the computed and
        // received values no longer match.
        frame[frame.length - 1] ^= 0x5a;
        Parser parser = new Parser();
        assertNull(parse(parser, frame));
        // the same parser still reads the next good frame
        msg_command_long cmd = (msg_command_long) parse(parser, sent.get(0).generateByteArray(4)).unpack();
        // A param1 of 12 shows that the good frame was read, not the damaged one.
        assertEquals(12f, cmd.param1, 0);
    }
}
