/*
 * Ends a clear-all mission request: the base handler is told to expect the mission-ack id, and
 * handleMsg responds on the first message with that id.
 */
package com.lantavio.mavlink.handler.sharkx_ack;

import com.IxbeNex.common.msg_mission_ack;
import com.IxbeNex.common.msg_mission_clear_all;
import com.lantavio.mavlink.ACKListener;
import com.lantavio.mavlink.SendMessage;
import com.lantavio.mavlink.handler.ack.CommonACKHandler;
import com.lantavio.mavlink.model.Message;
import com.lantavio.mavlink.model.Response;

/**
 * Finishes on the first incoming mission ack, the vehicle's reply to clear-all, with success set.
 */
public class ClearMissionACKHandler extends CommonACKHandler<msg_mission_clear_all> {

    public ClearMissionACKHandler(SendMessage sendMessage, msg_mission_clear_all msg, ACKListener<msg_mission_clear_all> listener) {
        super(sendMessage, msg_mission_ack.MAVLINK_MSG_ID_MISSION_ACK, msg, listener);
    }

    @Override
    public boolean handleMsg(Message message) {
        // Any other message id returns false, so the handler keeps waiting and the message stays
        // available elsewhere.
        if (targetMsgId != message.getMavLinkMessage().msgid)
            return false;

        // The ack's contents are not read; reaching this line alone reports success.
        response(new Response<msg_mission_clear_all>()
                .setSuccess(true));
        return true;
    }
}
