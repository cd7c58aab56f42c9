package command;

/**
 * Turns the sonar off before the link is closed; the device answers with command 1, value 0.
 */
public class DisconnectCommand extends Command {
    public DisconnectCommand() {
        super(0x01, 0);
    }
}
