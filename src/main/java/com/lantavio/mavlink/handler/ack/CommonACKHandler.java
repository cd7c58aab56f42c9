/*
 * Sends a message and takes the first incoming message whose msgid equals targetMsgId as the
 * reply, passing it to the listener as a success. The payload is not inspected, so any message of
 * that id matches.
 */
package com.lantavio.mavlink.handler.ack;

import com.IxbeNex.Messages.MAVLinkMessage;
import com.lantavio.mavlink.ACKListener;
import com.lantavio.mavlink.SendMessage;
import com.lantavio.mavlink.model.Message;
import com.lantavio.mavlink.model.Response;

public class CommonACKHandler<T extends MAVLinkMessage> extends AbstractACKHandler<T> {


    protected final int targetMsgId;

    public CommonACKHandler(SendMessage sender, int targetMsgId, MAVLinkMessage message, ACKListener<T> ackListener) {
        super(sender, message, ackListener);
        this.targetMsgId = targetMsgId;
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
        boolean match = message.getMavLinkMessage().msgid == targetMsgId;
        if (match){
            // Unchecked cast to T, so the caller must pick a targetMsgId whose message class is T.
            response(new Response<T>().setData((T) message.getMavLinkMessage()).setSuccess(true));
        }
        return match;
    }
}
