/*
 * Prepares a vehicle to fly its stored mission in three steps: switch to rotor guided mode, arm,
 * then start the mission. Each long command goes out only after the previous one is accepted.
 * messageIndex selects the command that getMessage sends and that incoming acks must match. A
 * background poll on the reported mode sits between the mode ack and arming. retry clears that
 * poll and reports a timeout once the base class gives up.
 */
package com.lantavio.mavlink.handler.ack;

import com.IxbeNex.Messages.MAVLinkMessage;
import com.IxbeNex.common.msg_command_ack;
import com.IxbeNex.common.msg_command_long;
import com.IxbeNex.enums.MAV_CMD;
import com.lantavio.mavlink.ACKListener;
import com.lantavio.mavlink.SendMessage;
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

public class TakeOffAndMissionACKHandler extends AbstractACKHandler<msg_command_ack> {
    /**
     * Send order: 0 mode change, 1 arm, 2 mission start.
     */
    private List<msg_command_long> messages;
    private UAV uav;
    /**
     * Changed from the io scheduler thread when the mode poll calls sendNext; volatile publishes
     * each increment to other readers.
     */
    private volatile int messageIndex;
    /**
     * Keeps the mode poll so retry can clear it after the last timeout.
     */
    private CompositeDisposable compositeDisposable;

    public TakeOffAndMissionACKHandler(UAV uav, SendMessage sendMessage, MAVLinkMessage msg, ACKListener<msg_command_ack> listener) {
        super(sendMessage, msg, listener);
        this.uav = uav;
        messageIndex = 0;
        messages = new ArrayList<>();
        compositeDisposable = new CompositeDisposable();
        msg_command_long command = new msg_command_long();
        command.target_system = uav.getSysid();
        command.target_component = uav.getCompid();
        command.command = MAV_CMD.MAV_CMD_DO_SET_MODE;
        // param1 repeats the vehicle's base mode while param2 selects rotor guided as the custom
        // mode.
        command.param1 = uav.getBaseMode();
        command.param2 = ApmModes.ROTOR_GUIDED.getNumber();
        messages.add(command);

        command = new msg_command_long();
        command.target_system = uav.getSysid();
        command.target_component = uav.getCompid();
        command.command = MAV_CMD.MAV_CMD_COMPONENT_ARM_DISARM;
        // param1 set to 1 requests arming.
        command.param1 = 1;
        messages.add(command);

        command = new msg_command_long();
        command.target_system = uav.getSysid();
        command.target_component = uav.getCompid();
        command.command = MAV_CMD.MAV_CMD_MISSION_START;
        // Mission start is sent with all params left at their defaults.
        messages.add(command);
    }

    @Override
    public Message getMessage() {
        // Rebuilt on each call from the current index, so every send and resend uses the step now
        // in progress.
        return new Message<>(getConnectionParameter(), messages.get(messageIndex));
    }

    @Override
    protected boolean handleMsg(Message message) {
        if (message.getMavLinkMessage().msgid != msg_command_ack.MAVLINK_MSG_ID_COMMAND_ACK)
            return false;
        msg_command_ack ack = (msg_command_ack) message.getMavLinkMessage();
        // A single read of the volatile index keeps the command check and the switch on the same
        // step.
        final int index = messageIndex;
        // Acks for commands other than the current step return false and are not consumed.
        if (messages.get(index).command != ack.command)
            return false;

        // Any rejected step aborts the sequence with a failure response holding the ack.
        if (!Msg_command_acksKt.isAccepted(ack)) {
            response(new Response<msg_command_ack>()
                    .setData(ack)
                    .setSuccess(false)
                    .setErrorMessage("Mission upload failed. Please repin your casting spot or restart."));
            return true;
        }
        boolean result = false;
        switch (index) {
            //change mode
            case 0:
                // A repeated ack for the mode command must not start a second poll.
                if (compositeDisposable.size() > 0)
                    break;
                // Rechecks the reported mode every 200 ms and calls sendNext only once it equals
                // rotor guided. Until then result stays false and the handler waits.
                compositeDisposable.add(Observable.timer(200, TimeUnit.MILLISECONDS).repeatUntil(new BooleanSupplier() {
                    @Override
                    public boolean getAsBoolean() throws Exception {
                        return uav.getMode().equals(ApmModes.ROTOR_GUIDED);
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        sendNext();
                    }
                }).subscribeOn(Schedulers.io()).subscribe());
                break;
            //armed
            case 1:
                // An accepted arm ack immediately sends mission start and keeps waiting for its
                // ack.
                sendNext();
                result = false;
                break;
            //mission start
            case 2:
                // The mission start ack is the only one that finishes with success.
                response(new Response<msg_command_ack>()
                        .setData(ack)
                        .setSuccess(true));
                result = true;
                break;

        }
        return result;
    }

    private void sendNext() {
        // Incrementing before sendMessage makes getMessage return the next command. The retry
        // count and a 2000 ms timeout are then reset for it.
        messageIndex++;
        sendMessage(this);
        resetRetry();
        setTimeout(2000);
    }

    @Override
    public boolean retry() {
        // When the base class reports no attempts left, the mode poll is cleared and a failure is
        // sent with the command that timed out.
        boolean result = super.retry();
        if (!result) {
            compositeDisposable.clear();
            response(new Response<msg_command_ack>()
                    .setSuccess(false)
                    .setErrorMessage(context.getString(R.string.fly_system_xiangyingchaoshi) +" Please repin your casting spot or restart the MOBULA.")
                    .setMessage(getMessage()));
        }
        return result;
    }

    /**
     * Returns a label for the step at messageIndex, or an empty string for an index outside 0 to
     * 2.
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
