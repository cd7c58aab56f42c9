/*
 * Sends a msg_command_long and finishes when a msg_command_ack for the same command arrives. The
 * listener gets that ack as a success, or as a failure carrying the result text when the ack is
 * not accepted. handleMsg returns true only for that matching ack.
 */
package com.lantavio.mavlink.handler.ack;

import com.IxbeNex.common.msg_command_ack;
import com.IxbeNex.common.msg_command_long;
import com.lantavio.mavlink.ACKListener;
import com.lantavio.mavlink.SendMessage;
import com.lantavio.mavlink.model.Message;
import com.lantavio.mavlink.model.Response;
import com.lantavio.mavlink.utils.Msg_command_acksKt;

public class CommandLongACKHandler extends AbstractACKHandler<msg_command_ack> {

    private msg_command_long message;


    public CommandLongACKHandler(SendMessage sender, msg_command_long message, ACKListener<msg_command_ack> ackListener) {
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
        boolean match = false;

        msg_command_ack mavLinkMessage = null;
        // Any message other than a COMMAND_ACK returns false without a response.
        switch (message.getMavLinkMessage().msgid){
            case msg_command_ack.MAVLINK_MSG_ID_COMMAND_ACK:
                mavLinkMessage = (msg_command_ack) message.getMavLinkMessage();
                break;
            default:
                return false;
        }

        if (this.message.command == mavLinkMessage.command){
            // A rejected ack still settles the request, only with success false and the result
            // text as the error message.
            if (!Msg_command_acksKt.isAccepted(mavLinkMessage)){
                response(new Response<msg_command_ack>()
                        .setData(mavLinkMessage)
                        .setSuccess(false)
                        .setErrorMessage(Msg_command_acksKt.getResultText(mavLinkMessage))
                );
                return true;
            } else {
                response(new Response<msg_command_ack>()
                        .setData(mavLinkMessage)
                        .setSuccess(true)
                );
            }
        }

        // An ack for a different command keeps match false and gets no response.
        if (this.message.command == mavLinkMessage.command){
            match = true;
        }

        return match;

    }
}
