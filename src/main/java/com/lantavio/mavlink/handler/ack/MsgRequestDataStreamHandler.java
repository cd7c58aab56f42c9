/*
 * Sends a msg_request_data_stream and waits on messages with targetMsgId in one of two modes set
 * by start_stop. With a non-zero start_stop the retry count is Integer.MAX_VALUE, and the first
 * targetMsgId message is passed to the listener as a success. With 0 the timeout starts at 20000.
 * Each targetMsgId message then resends the request and resets timeout and retries. Success,
 * without data, is reported when any incoming message finds super.timeout() true.
 */
package com.lantavio.mavlink.handler.ack;

import com.IxbeNex.Messages.MAVLinkMessage;
import com.IxbeNex.common.msg_request_data_stream;
import com.lantavio.mavlink.SendMessage;
import com.lantavio.mavlink.model.Message;
import com.lantavio.mavlink.model.Response;

public class MsgRequestDataStreamHandler extends AbstractACKHandler<MAVLinkMessage> {
    private int targetMsgId;

    private msg_request_data_stream message;


    public MsgRequestDataStreamHandler(SendMessage sender, int targetMsgId, msg_request_data_stream message) {
        super(sender, message, null);
        this.targetMsgId = targetMsgId;
        this.message = message;

        if (message.start_stop == 0) {
            setTimeout(20000);
        } else {
            setRetry(Integer.MAX_VALUE);
        }
    }


    @Override
    public boolean requestAck() {
        return sendMessage(this);
    }

    @Override
    public void onSend() {

    }

    @Override
    public synchronized boolean timeout() {
        return false;
    }

    @Override
    public boolean handleMsg(Message message) {
        MAVLinkMessage mavLinkMessage = message.getMavLinkMessage();
        if (this.message.start_stop == 0) {
            if (mavLinkMessage.msgid == targetMsgId) {
                sendMessage(this);
                setTimeout(3000);
                resetRetry();
            }
            if (super.timeout()) {
                response(new Response<MAVLinkMessage>().setSuccess(true));
                return true;
            }
        } else {
            if (mavLinkMessage.msgid == targetMsgId) {
                response(new Response<MAVLinkMessage>().setData(mavLinkMessage).setSuccess(true));
                return true;
            }
        }
        return false;
    }
}
