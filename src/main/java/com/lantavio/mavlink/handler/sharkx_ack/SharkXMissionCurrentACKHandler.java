/*
 * Sends one long command that sets the current mission item, then waits for the vehicle's reported
 * mode to become rotor guided before reporting success. The command's ack must match the command
 * at messageIndex. When it is accepted, a background poll reports success and calls cancel once
 * the mode matches. A rejection ends the handler at once. sendNext, getDesc and the later switch
 * cases follow the same step-by-step layout as the takeoff handlers. retry clears the poll and
 * reports a timeout when the base class allows no further attempts.
 */
package com.lantavio.mavlink.handler.sharkx_ack;

import com.IxbeNex.Messages.MAVLinkMessage;
import com.IxbeNex.common.msg_command_ack;
import com.IxbeNex.common.msg_command_long;
import com.IxbeNex.enums.MAV_CMD;
import com.lantavio.mavlink.ACKListener;
import com.lantavio.mavlink.SendMessage;
import com.lantavio.mavlink.handler.ack.AbstractACKHandler;
import com.lantavio.mavlink.model.ApmModes;
import com.lantavio.mavlink.model.Message;
import com.lantavio.mavlink.model.Response;
import com.lantavio.mavlink.model.UAV;
import com.lantavio.mavlink.utils.Msg_command_acksKt;
import com.lantavio.utils.context;
import com.dranerio.telrolio.R;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BooleanSupplier;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SharkXMissionCurrentACKHandler extends AbstractACKHandler<msg_command_ack> {
    /**
     * Holds only the set-current command, at index 0.
     */
    private List<msg_command_long> messages;
    private UAV uav;
    private int messageIndex;
    /**
     * Holds the mode poll so a final timeout can clear it.
     */
    private CompositeDisposable compositeDisposable;

    public SharkXMissionCurrentACKHandler(UAV uav, SendMessage sendMessage, MAVLinkMessage msg, ACKListener<msg_command_ack> listener) {
        super(sendMessage, msg, listener);
        this.uav = uav;
        messageIndex = 0;
        messages = new ArrayList<>();
        compositeDisposable = new CompositeDisposable();
        msg_command_long misscurt = new msg_command_long();
        misscurt.target_system = uav.getSysid();
        misscurt.target_component = uav.getCompid();
        misscurt.command = MAV_CMD.MAV_CMD_DO_SET_MISSION_CURRENT;
        // param1 of 0 makes mission item 0 the current one. The other params are zero except
        // param7.
        misscurt.param1 = 0;
        misscurt.param2 = 0;
        misscurt.param3 = 0;
        misscurt.param4 = 0;
        misscurt.param5 = 0;
        misscurt.param6 = 0;
        misscurt.param7 = 1;
        messages.add(misscurt);
    }

    @Override
    public Message getMessage() {
        // Built anew from the current index on every call.
        return new Message<>(getConnectionParameter(), messages.get(messageIndex));
    }

    @Override
    protected boolean handleMsg(Message message) {
        if (message.getMavLinkMessage().msgid != msg_command_ack.MAVLINK_MSG_ID_COMMAND_ACK)
            return false;
        final msg_command_ack ack = (msg_command_ack) message.getMavLinkMessage();
        // Acks for other commands return false and remain unconsumed.
        if (messages.get(messageIndex).command != ack.command)
            return false;

        // A rejected command ends the handler with a failure carrying the ack.
        if (!Msg_command_acksKt.isAccepted(ack)) {
            response(new Response<msg_command_ack>()
                    .setData(ack)
                    .setSuccess(false)
                    .setErrorMessage("Mission upload failed. Please repin your casting spot or restart."));
            return true;
        }
        boolean result = false;
        switch (messageIndex) {
            //set mission current
            case 0:
                // Poll the reported mode every 200 ms and report success only once it reads
                // GUIDED. Returning false keeps the handler waiting.
                compositeDisposable.add(Observable.timer(200, TimeUnit.MILLISECONDS).repeatUntil(new BooleanSupplier() {
                    @Override
                    public boolean getAsBoolean() throws Exception {
                        return uav.getMode().equals(ApmModes.ROTOR_GUIDED);
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        response(new Response<msg_command_ack>()
                                .setData(ack)
                                .setSuccess(true));
                        // cancel follows the success report from inside the poll, because
                        // handleMsg already returned false for this ack.
                        cancel();
                    }
                }).subscribeOn(Schedulers.io()).subscribe());
                break;
            case 1:
                // Moves to the next command and waits for its ack without finishing.
                sendNext();
                result = false;
                break;
            // Success is also reported when an ack arrives while messageIndex is 2.
            case 2:
                response(new Response<msg_command_ack>()
                        .setData(ack)
                        .setSuccess(true));
                result = true;
                break;

        }
        return result;
    }

    private void sendNext() {
        // The index moves before sendMessage, so getMessage returns the following command.
        messageIndex++;
        sendMessage(this);
        resetRetry();
        // Arming waits 10000 ms for its ack; any other command waits 2000 ms.
        if (messages.get(messageIndex).command == MAV_CMD.MAV_CMD_COMPONENT_ARM_DISARM) {
            //螺旋桨启动增加延时
            setTimeout(10000);
        } else {
            setTimeout(2000);
        }
    }

    @Override
    public boolean retry() {
        // When no attempts remain, the poll is cleared and a failure is sent with the command that
        // went unanswered.
        boolean result = super.retry();
        if (!result) {
            compositeDisposable.clear();
            response(new Response<msg_command_ack>()
                    .setSuccess(false)
                    .setErrorMessage(context.getString(R.string.fly_system_xiangyingchaoshi) + " Please repin your casting spot or restart the MOBULA.")
                    .setMessage(getMessage()));
        }
        return result;
    }

    /**
     * Turns messageIndex into a step label. Indexes other than 0 to 2 give an empty string.
     */
    private String getDesc() {
        String desc = "";
        switch (messageIndex) {
            case 0:
                desc = " GUIDED CMD ";
                break;
            case 1:
                desc = " ARM CMD ";
                break;
            case 2:
                desc = " MISSION START CMD ";
                break;
        }
        return desc;
    }
}
