package com.lantavio.mavlink.handler.ack;

import android.os.Handler;
import android.os.Looper;

import com.IxbeNex.MAVLinkPacket;
import com.IxbeNex.Messages.MAVLinkMessage;
import com.lantavio.mavlink.ACKHandler;
import com.lantavio.mavlink.ACKListener;
import com.lantavio.mavlink.SendMessage;
import com.lantavio.mavlink.connection.ConnectionParameter;
import com.lantavio.mavlink.connection.ConnectionType;
import com.lantavio.mavlink.model.Message;
import com.lantavio.mavlink.model.Response;
import com.lantavio.utils.context;
import com.dranerio.telrolio.R;

/**
 * Common part of every request: the message sent, the listener, and the timeout/retry count the
 * connection's watchdog reads. After a failure is reported the handler is inactive and reports
 * nothing more.
 */
public abstract class AbstractACKHandler<T> implements ACKHandler<T> {

    protected final SendMessage sender;
    private final MAVLinkMessage message;
    private final ACKListener<T> listener;
    /**
     * Resends allowed after a timeout.
     */
    protected int retry = 3;
    /**
     * Milliseconds to wait for the reply after the last send.
     */
    protected int timeout = 2000;
    private int retryCount;
    private long sendTime = System.currentTimeMillis();
    private volatile boolean active = true;

    public AbstractACKHandler(SendMessage sender, MAVLinkMessage message, ACKListener<T> listener) {
        this.sender = sender;
        this.message = message;
        this.listener = listener;
    }

    /**
     * The message to send now; subclasses sending several messages override it.
     */
    public Message getMessage() {
        return message == null ? null : new Message<>(getConnectionParameter(), message);
    }

    public ConnectionParameter getConnectionParameter() {
        return sender.getConnectionParameter();
    }

    @Override
    public ConnectionType getConnectionType() {
        return getConnectionParameter().getConnectionType();
    }

    /**
     * Queues this handler's current message again and restarts the timeout.
     */
    protected boolean sendMessage(ACKHandler<?> handler) {
        sendTime = System.currentTimeMillis();
        return sender.send(handler);
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
        sendTime = System.currentTimeMillis();
    }

    public void setRetry(int retry) {
        this.retry = retry;
    }

    public void resetRetry() {
        retryCount = 0;
    }

    @Override
    public synchronized boolean timeout() {
        return System.currentTimeMillis() - sendTime > timeout;
    }

    /**
     * True while resends are left. When they are used up, the listener gets a timeout failure.
     */
    @Override
    public boolean retry() {
        if (retryCount < retry) {
            retryCount++;
            return true;
        }
        response(new Response<T>().setSuccess(false)
                .setErrorMessage(context.getString(R.string.fly_system_xiangyingchaoshi))
                .setMessage(getMessage()));
        return false;
    }

    /**
     * Sends the current message again.
     */
    @Override
    public boolean requestAck() {
        return sendMessage(this);
    }

    @Override
    public void onSend() {
    }

    @Override
    public boolean ack() {
        return true;
    }

    @Override
    public boolean handle(Object mavLinkPacket) {
        if (!active) return true;
        if (mavLinkPacket instanceof Message) {
            return handleMsg((Message) mavLinkPacket);
        }
        return false;
    }

    protected abstract boolean handleMsg(Message message);

    /**
     * Raw so subclasses can pass a Response built with a bare diamond. The listener is called on
     * the main thread.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void response(Response response) {
        if (!active) return;
        if (!response.isSuccess()) active = false;
        if (listener == null) return;
        // listeners update views and view state, so they hear back on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onResponse(response);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> listener.onResponse(response));
        }
    }

    @Override
    public void onSendFailed(Exception e) {
        response(new Response<T>().setSuccess(false).setThrowable(e).setMessage(getMessage()));
    }

    @Override
    public void onDisconnect(Throwable cause) {
        response(new Response<T>().setSuccess(false)
                .setErrorMessage(context.getString(R.string.fly_system_wljfj))
                .setMessage(getMessage()));
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void cancel() {
        active = false;
    }

    /**
     * The current message as a frame with the connection's packet sequence number.
     */
    @Override
    public byte[] generateByteArray(int sequence) {
        MAVLinkPacket packet = getMessage().getMavLinkMessage().pack();
        packet.seq = sequence;
        return packet.encodePacket();
    }
}
