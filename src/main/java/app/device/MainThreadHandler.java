/*
 * Forwards each message it receives on the main looper to a MessageHandler. The handler is held
 * only weakly, so once that listener is garbage collected, later messages are silently dropped.
 */
package app.device;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import message.MessageHandler;

import java.lang.ref.WeakReference;

public class MainThreadHandler extends Handler {

    public final WeakReference<MessageHandler> listenerRef;

    public MainThreadHandler(MessageHandler listener) {
        super(Looper.getMainLooper());
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        MessageHandler listener = listenerRef.get();
        if (listener != null) {
            listener.handle(msg);
        }
    }
}
