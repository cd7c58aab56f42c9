package depth;

import command.Command;
import command.StandardModeCommand;

/**
 * Opens the sonar in deep mode on versions from 2000 up, which switch depth ranges themselves.
 */
public class ExtendedDeepModeCommand extends Command {
    public ExtendedDeepModeCommand() {
        super(StandardModeCommand.MODE_COMMAND, 2);
    }
}
