package command;

/**
 * Puts the device's Wi-Fi into access point mode; the link drops afterwards.
 */
public class WifiApCommand extends Command {
    public WifiApCommand() {
        super(0x06, 0);
    }
}
