/*
 * Sends a msg_param_request_read and waits for a PARAM_VALUE whose param id equals the requested
 * one, passing it to the listener as a success. PARAM_VALUE messages for other parameters return
 * false without a response.
 */
package com.lantavio.mavlink.handler.ack;

import com.IxbeNex.common.msg_param_request_read;
import com.IxbeNex.common.msg_param_value;
import com.lantavio.mavlink.ACKListener;
import com.lantavio.mavlink.SendMessage;
import com.lantavio.mavlink.model.Message;
import com.lantavio.mavlink.model.Response;

public class ParamReadACKHandler extends CommonACKHandler<msg_param_value> {
    public ParamReadACKHandler(SendMessage sender, msg_param_request_read message, ACKListener<msg_param_value> ackListener) {
        super(sender, msg_param_value.MAVLINK_MSG_ID_PARAM_VALUE, message, ackListener);
    }

    @Override
    public boolean handleMsg(Message message) {
        boolean match = targetMsgId == message.getMavLinkMessage().msgid;
        if (match){
            msg_param_value msgParamValue = (msg_param_value) message.getMavLinkMessage();
            // Reads the requested id from the message getMessage returns; the cast assumes it is
            // the msg_param_request_read given to the constructor.
            String targetParameterId = ((msg_param_request_read) getMessage().getMavLinkMessage()).getParam_Id();
            match = targetParameterId.equals(msgParamValue.getParam_Id());

            if (match){
                response(new Response<msg_param_value>().setData(msgParamValue).setSuccess(true));
                return true;
            }

            return false;
        }
        return false;
    }
}
