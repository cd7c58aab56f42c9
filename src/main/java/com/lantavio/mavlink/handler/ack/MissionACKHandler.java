/*
 * Uploads a mission by queueing a msg_mission_count followed by the items, then sending whichever
 * queued message the vehicle asks for. Each MISSION_REQUEST moves messageIndex to seq + 1, and
 * getMessage returns that entry. After each send and each request the listener gets a copy of one
 * shared Response holding a Progress. A MISSION_ACK with non-zero type ends in failure; a type 0
 * ack, once every item has been requested, ends in success and records the last waypoint seq on
 * the UAV.
 */
package com.lantavio.mavlink.handler.ack;

import com.IxbeNex.Messages.MAVLinkMessage;
import com.IxbeNex.common.msg_mission_ack;
import com.IxbeNex.common.msg_mission_count;
import com.IxbeNex.common.msg_mission_item_int;
import com.IxbeNex.common.msg_mission_request;
import com.IxbeNex.enums.MAV_CMD;
import com.lantavio.mavlink.ACKListener;
import com.lantavio.mavlink.SendMessage;
import com.lantavio.mavlink.model.Message;
import com.lantavio.mavlink.model.Progress;
import com.lantavio.mavlink.model.Response;
import com.lantavio.mavlink.model.UAV;
import com.lantavio.mavlink.utils.Msg_mission_acksKt;

import java.util.LinkedList;
import java.util.List;

public class MissionACKHandler extends AbstractACKHandler<Progress<String>> {
    /**
     * Outgoing queue: index 0 holds the count message and index i + 1 holds the item with seq i.
     */
    private List<MAVLinkMessage> data = new LinkedList<>();
    private Progress<String> progress = new Progress<>();
    private UAV uav;
    private int messageIndex = 0;
    /**
     * Seq of the last MAV_CMD_NAV_WAYPOINT item, or -1 if there is none; passed to
     * uav.setCompleteCommand on success.
     */
    private int lastWayPointSeq = -1;

    /**
     * Shared and mutated as the upload runs; each response call gets a copy from clone, so the
     * listener's object does not change afterwards.
     */
    Response<Progress<String>> response = new Response<Progress<String>>().setSuccess(true).setData(progress);

    public MissionACKHandler(SendMessage sender, UAV uav, List<msg_mission_item_int> data, ACKListener<Progress<String>> ackListener) {
        super(sender, null, ackListener);
        this.uav = uav;
        // Changes the caller's items in place: target ids come from the UAV and seq is set to the
        // list position.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).target_system = uav.getSysid();
            data.get(i).target_component = uav.getCompid();
            data.get(i).seq = i;
            if (data.get(i).command == MAV_CMD.MAV_CMD_NAV_WAYPOINT){
                lastWayPointSeq = i;
            }
        }
        progress.setData("");
        msg_mission_count message = new msg_mission_count();
        message.target_system = uav.getSysid();
        message.target_component = uav.getCompid();
        message.count = data.size();

        progress.setCount(data.size());
        this.data.add(message);
        this.data.addAll(data);
    }


    @Override
    public Message getMessage() {
        // Indices past the end fall back to 0, the count message; e.g. with 3 items data has 4
        // entries, so a request for seq 3 gives index 4 and returns the count.
        int nextMsgIndex = messageIndex >= data.size() ? 0 : messageIndex;
        return new Message(this.getConnectionParameter(), data.get(nextMsgIndex));
    }

    @Override
    public boolean requestAck() {
        sendMessage(this);
        return true;
    }

    @Override
    public void onSend() {
        progress.setProgress(messageIndex);
        response(clone(response));
    }




    @Override
    protected boolean handleMsg(Message message) {
        MAVLinkMessage mavLinkMessage = message.getMavLinkMessage();
        switch (mavLinkMessage.msgid) {
            case msg_mission_request.MAVLINK_MSG_ID_MISSION_REQUEST:
                msg_mission_request msgMissionRequest = (msg_mission_request) mavLinkMessage;
                // The + 1 skips the count at index 0: a request for seq 0 selects data[1], the
                // first item.
                messageIndex = msgMissionRequest.seq + 1;
                sendMessage(this);
                setTimeout(3000);
                resetRetry();
                progress.setProgress(msgMissionRequest.seq + 1);
                response(clone(response));
                break;
            case msg_mission_ack.MAVLINK_MSG_ID_MISSION_ACK:
                msg_mission_ack ack = (msg_mission_ack) mavLinkMessage;
                // A non-zero type is a rejection: it ends the upload with failure and its text.
                if ((ack).type != 0){
                    response.setSuccess(false);
                    response.setErrorMessage(Msg_mission_acksKt.typeText((ack).type));
                    response(clone(response));
                    return true;
                }

                // A type 0 ack before the last item has been requested is ignored; e.g. with count
                // 5, progress reaches 5 only on the request for seq 4.
                if (progress.getProgress() < progress.getCount()){
                    return false;
                }

                if ((ack).type == 0){
                    uav.setCompleteCommand(lastWayPointSeq);
                    progress.setFinish(true);
                    response(clone(response));
                    return true;
                }

                break;
        }
        return false;
    }

    private Response<Progress<String>> clone(Response<Progress<String>> response) {
        Progress<String> progress = new Progress<>();
        progress.setCount(response.getData().getCount());
        progress.setData(response.getData().getData());
        progress.setFinish(response.getData().isFinish());
        progress.setProgress(response.getData().getProgress());

        Response<Progress<String>> response1 = new Response<Progress<String>>();
        response1.setSuccess(response.isSuccess());
        response1.setErrorMessage(response.getErrorMessage());
        response1.setData(progress);

        return response1;
    }
}
