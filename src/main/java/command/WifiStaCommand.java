package command;

import java.nio.charset.StandardCharsets;

/**
 * Puts the device's Wi-Fi into station mode; the value is the length of the "ssid,pass," text that
 * follows.
 */
public class WifiStaCommand extends Command {
    public WifiStaCommand(String account) {
        this(account.getBytes(StandardCharsets.UTF_8));
    }

    private WifiStaCommand(byte[] account) {
        super(0x07, account.length, account);
    }
}
