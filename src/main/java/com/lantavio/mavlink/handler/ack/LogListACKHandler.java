/*
 * Sends a msg_log_request_list and treats the first incoming message with msgid 118 as completing
 * it. handleMsg only tests the id and calls no response itself, and the stored request is not read
 * here.
 */
package com.lantavio.mavlink.handler.ack;

import com.IxbeNex.common.msg_log_entry;
import com.IxbeNex.common.msg_log_request_list;
import com.lantavio.mavlink.ACKListener;
import com.lantavio.mavlink.SendMessage;
import com.lantavio.mavlink.model.Message;

public class LogListACKHandler extends AbstractACKHandler<msg_log_entry> {


    private msg_log_request_list message;

    public LogListACKHandler(SendMessage sender, msg_log_request_list message, ACKListener<msg_log_entry> ackListener) {
        super(sender, message, ackListener);
        this.message = message;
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
        return message.getMavLinkMessage().msgid == 118;
    }
}
