package command;

/**
 * Opens the sonar in standard mode once connected; the device answers with command 4.
 */
public class StandardModeCommand extends Command {
    public static final int MODE_COMMAND = 0x04;

    public StandardModeCommand() {
        super(MODE_COMMAND, 0);
    }
}
