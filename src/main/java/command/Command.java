package command;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A command frame for the sonar: sync 0xB9D5, total length, command id and value (little endian),
 * then optional extra bytes. FrameParser reads replies in the same layout.
 */
public class Command {
    public static final int SYNC = 0xB9D5;
    public static final int HEADER_LENGTH = 7;

    public final byte[] bytes;

    public Command(int id, int value) {
        this(id, value, new byte[0]);
    }

    public Command(int id, int value, byte[] extra) {
        int length = HEADER_LENGTH + extra.length;
        ByteBuffer buffer = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort((short) SYNC);
        buffer.putShort((short) length);
        buffer.put((byte) id);
        buffer.putShort((short) value);
        buffer.put(extra);
        bytes = buffer.array();
    }

    /**
     * The device clock counts 10 ms steps, as in the date field of the data frames.
     */
    protected static byte[] time(long millis) {
        return ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(millis / 10L).array();
    }
}
