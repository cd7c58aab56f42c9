/*
 * Sends a msg_log_request_data with the retry count set to 1. The first incoming message with
 * msgid 120 is cast to msg_log_data and passed to the listener as a success.
 */
package com.lantavio.mavlink.handler.ack;

import com.IxbeNex.common.msg_log_data;
import com.IxbeNex.common.msg_log_request_data;
import com.lantavio.mavlink.ACKListener;
import com.lantavio.mavlink.SendMessage;
import com.lantavio.mavlink.model.Message;
import com.lantavio.mavlink.model.Response;

public class LogDataACKHandler extends AbstractACKHandler<msg_log_data> {

    private msg_log_request_data message;

    public LogDataACKHandler(SendMessage sender, msg_log_request_data message, ACKListener<msg_log_data> ackListener) {
        super(sender, message, ackListener);
        this.message = message;
        this.retry = 1;
    }

    @Override
    public boolean requestAck() {
        sendMessage(this);
        return true;
    }

    @Override
    public void onSend() {

    }

    @Override
    public boolean handleMsg(Message message) {

        // Only the message id is checked, so log data for any log or offset counts as the reply to
        // this request.
        boolean match = message.getMavLinkMessage().msgid == 120;
        if (match){
            response(new Response<msg_log_data>().setData((msg_log_data) message.getMavLinkMessage()).setSuccess(true));
        }

        return match;
    }
}
