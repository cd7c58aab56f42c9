package depth;

import command.Command;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Switches the depth range (see DepthProcessor.createSwitchCommand); the device answers with
 * command 0x21.
 */
public class FishTypeCommand extends Command {
    public FishTypeCommand(short switchType, short depthMin, short depthMax) {
        super(0x21, switchType, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
                .putShort(depthMin).putShort(depthMax).array());
    }
}
