package command;

/**
 * Starts or stops recording on the device, stamped with the phone's time.
 */
public class RecordStateCommand extends Command {
    public RecordStateCommand(boolean recording, long timeMillis) {
        super(0x02, recording ? 1 : 0, time(timeMillis));
    }
}
