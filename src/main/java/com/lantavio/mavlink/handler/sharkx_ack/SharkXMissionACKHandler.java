/*
 * Uploads a mission using the request-driven exchange. requestAck sends only the item count. Each
 * mission request from the vehicle then makes handleMsg send the item with that seq, restart the
 * timeout and report progress. A zero-type mission ack that arrives after every item has been
 * requested finishes the upload and stores the last waypoint seq on the vehicle model. A nonzero
 * ack type ends the upload with failure. Every report to the listener is a copy of one template
 * response.
 */
package com.lantavio.mavlink.handler.sharkx_ack;

import com.IxbeNex.Messages.MAVLinkMessage;
import com.IxbeNex.common.msg_mission_ack;
import com.IxbeNex.common.msg_mission_count;
import com.IxbeNex.common.msg_mission_item_int;
import com.IxbeNex.common.msg_mission_request;
import com.IxbeNex.enums.MAV_CMD;
import com.lantavio.mavlink.ACKListener;
import com.lantavio.mavlink.SendMessage;
import com.lantavio.mavlink.handler.ack.AbstractACKHandler;
import com.lantavio.mavlink.model.Message;
import com.lantavio.mavlink.model.Progress;
import com.lantavio.mavlink.model.Response;
import com.lantavio.mavlink.model.UAV;
import com.lantavio.mavlink.utils.Msg_mission_acksKt;

import java.util.LinkedList;
import java.util.List;

/**
 * 发送航点命令
 */
public class SharkXMissionACKHandler extends AbstractACKHandler<Progress<String>> {

    /**
     * The count message sits at index 0 and the items follow, so item seq n is at index n + 1.
     */
    private List<MAVLinkMessage> data;
    private Progress<String> progress;
    private int messageIndex;//消息下标
    private UAV uav;
    /**
     * Template response. Its Progress is mutated in place, and listeners only ever receive copies
     * made by clone.
     */
    Response<Progress<String>> response;
    /**
     * Seq of the last plain waypoint in the list, or -1 if there is none.
     */
    private int lastWayPointSeq;

    public SharkXMissionACKHandler(SendMessage sendMessage, UAV uav, List<msg_mission_item_int> list,
                                   ACKListener<Progress<String>> listener) {
        // No message is passed up because getMessage is overridden to read from data.
        super(sendMessage, null, listener);
        this.uav = uav;
        data = new LinkedList<>();
        messageIndex = 0;
        progress = new Progress<>();
        lastWayPointSeq = -1;
        // Stamps target ids and renumbers seq 0 to n-1 directly on the caller's item objects. The
        // last waypoint found wins.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).target_system = uav.getSysid();
            list.get(i).target_component = uav.getCompid();
            list.get(i).seq = i;
            if (list.get(i).command == MAV_CMD.MAV_CMD_NAV_WAYPOINT)
                lastWayPointSeq = i;
        }
        progress.setData("");

        response = new Response<Progress<String>>()
                .setSuccess(true)
                .setData(progress);

        msg_mission_count cnt = new msg_mission_count();
        cnt.target_system = uav.getSysid();
        cnt.target_component = uav.getCompid();
        // With an empty list the count is 0, so data holds only the count message.
        cnt.count = list.size();
        progress.setCount(list.size());
        data.add(cnt);
        data.addAll(list);

    }

    @Override
    public Message getMessage() {
        // An index past the end falls back to the count message. For example, a request for seq 5
        // with 5 items gives index 6, which is beyond the 6 entries 0 to 5.
        int index = messageIndex >= data.size() ? 0 : messageIndex;
        return new Message<>(getConnectionParameter(), data.get(index));
    }

    @Override
    public boolean requestAck() {
        // Only the count is sent here; every later send is triggered by a vehicle request.
        sendMessage(this);
        return true;
    }

    @Override
    public void onSend() {
        // Reports messageIndex as progress on each send.
        progress.setProgress(messageIndex);
        response(clone(response));
    }

    @Override
    protected boolean handleMsg(Message message) {
        MAVLinkMessage msg = message.getMavLinkMessage();
        switch (msg.msgid) {
            case msg_mission_request.MAVLINK_MSG_ID_MISSION_REQUEST:
                msg_mission_request req = (msg_mission_request) msg;
                // A request for seq 2 selects data index 3, which is the third item, and progress
                // becomes 3 of the count.
                messageIndex = req.seq + 1;
                sendMessage(this);
                setTimeout(3000);
                resetRetry();
                progress.setProgress(req.seq + 1);
                response(clone(response));
                break;
            case msg_mission_ack.MAVLINK_MSG_ID_MISSION_ACK:
                msg_mission_ack ack = (msg_mission_ack) msg;
                // Any nonzero ack type is a failure. It ends the upload with the text for that
                // type.
                if (ack.type != 0) {
                    response.setSuccess(false);
                    response.setErrorMessage(Msg_mission_acksKt.typeText(ack.type));
                    response(clone(response));
                    return true;
                }

                // An accepting ack that arrives before every item has been requested is ignored. For
                // example, with count 5 and progress 3 it is dropped.
                if (progress.getProgress() < progress.getCount())
                    break;
                if (ack.type == 0) {
                    // Records the last waypoint seq on the vehicle model before reporting finish.
                    uav.setCompleteCommand(lastWayPointSeq);
                    progress.setFinish(true);
                    response(clone(response));
                    return true;
                }
        }
        return false;
    }

    /**
     * Copies every progress field into a fresh object, so later changes to the template do not
     * alter a report already delivered.
     */
    private Response<Progress<String>> clone(Response<Progress<String>> response) {
        Progress<String> progress = new Progress<>();
        progress.setCount(response.getData().getCount());
        progress.setData(response.getData().getData());
        progress.setFinish(response.getData().isFinish());
        progress.setProgress(response.getData().getProgress());

        Response<Progress<String>> rsp = new Response<>();
        rsp.setSuccess(response.isSuccess());
        rsp.setErrorMessage(response.getErrorMessage());
        rsp.setData(progress);
        return rsp;
    }
}
