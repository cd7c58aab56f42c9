/*
 * Sends a message with no listener; handleMsg returns true for every incoming message, so the
 * first message of any kind completes the exchange.
 */
package com.lantavio.mavlink.handler.ack;

import com.IxbeNex.Messages.MAVLinkMessage;
import com.lantavio.mavlink.SendMessage;
import com.lantavio.mavlink.model.Message;

public class DefaultACKHandler<T> extends AbstractACKHandler<T> {
    public DefaultACKHandler(SendMessage sender, MAVLinkMessage message) {
        super(sender, message, null);
    }

    @Override
    public boolean requestAck() {
        return sendMessage(this);
    }

    @Override
    public void onSend() {

    }

    @Override
    public boolean handleMsg(Message message) {
        return true;
    }
}
