package command;

/**
 * Switches between high (1) and low (0) frequency; the device answers with command 3.
 */
public class FreqCommand extends Command {
    public FreqCommand(boolean high, long timeMillis) {
        super(0x03, high ? 1 : 0, time(timeMillis));
    }
}
