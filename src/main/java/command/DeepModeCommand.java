package command;

/**
 * Opens the sonar in deep mode (dual frequency) on versions below 2000.
 */
public class DeepModeCommand extends Command {
    public DeepModeCommand() {
        super(StandardModeCommand.MODE_COMMAND, 1);
    }
}
