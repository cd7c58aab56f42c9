/*
 * Sends a msg_log_request_end with the retry count set to 1, and treats the first incoming message
 * with msgid 122 as completing it. handleMsg only tests the id and calls no response itself.
 */
package com.lantavio.mavlink.handler.ack;

import com.IxbeNex.common.msg_log_request_end;
import com.lantavio.mavlink.ACKListener;
import com.lantavio.mavlink.SendMessage;
import com.lantavio.mavlink.model.Message;

public class LogRequestEndACKHandler extends AbstractACKHandler<msg_log_request_end> {
    private msg_log_request_end message;

    public LogRequestEndACKHandler(SendMessage sender, msg_log_request_end message, ACKListener<msg_log_request_end> ackListener) {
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
        boolean match = message.getMavLinkMessage().msgid == 122;
        return match;
    }
}
