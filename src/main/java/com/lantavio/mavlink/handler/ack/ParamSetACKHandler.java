/*
 * Checks that a parameter write took effect by waiting for the vehicle's parameter-value reply.
 * The base handler gets the expected message id, and handleMsg matches the reply to the sent write
 * by parameter id, then compares the stored value with the written one.
 */
package com.lantavio.mavlink.handler.ack;

import com.IxbeNex.common.msg_param_set;
import com.IxbeNex.common.msg_param_value;
import com.lantavio.mavlink.ACKListener;
import com.lantavio.mavlink.SendMessage;
import com.lantavio.mavlink.model.Message;
import com.lantavio.mavlink.model.Response;
import com.lantavio.utils.context;
import com.dranerio.telrolio.R;

public class ParamSetACKHandler extends CommonACKHandler<msg_param_value> {

    public ParamSetACKHandler(SendMessage sendMessage, msg_param_set msg, ACKListener<msg_param_value> listener) {
        super(sendMessage, msg_param_value.MAVLINK_MSG_ID_PARAM_VALUE, msg, listener);
    }

    @Override
    public boolean handleMsg(Message message) {
        // Other message types are not consumed, so the handler keeps waiting.
        if (targetMsgId != message.getMavLinkMessage().msgid)
            return false;
        msg_param_value mpv = (msg_param_value) message.getMavLinkMessage();
        msg_param_set msg = (msg_param_set) getMessage().getMavLinkMessage();
        String s1 = msg.getParam_Id();
        String s2 = mpv.getParam_Id();
        // A value reply for a different parameter also returns false, so only the echo of this
        // write ends the wait.
        if (s1.equals(s2)) {
            // Values must match exactly. On a mismatch the error text joins the id, a looked-up
            // string and the value the vehicle reported.
            if (msg.param_value == mpv.param_value) {
                response(new Response<msg_param_value>().setData(mpv).setSuccess(true));
            } else {
                response(new Response<msg_param_value>().setSuccess(false).setErrorMessage(s1 + context.getString(R.string.fly_system_shezhishibai_) + mpv.param_value));
            }
            return true;
        }
        return false;
    }
}
