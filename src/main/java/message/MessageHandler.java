/*
 * Receives Android messages that are posted to a handler.
 */
package message;

import android.os.Message;

public interface MessageHandler {
    void handle(Message msg);
}
