/*
 * Runs a three-step takeoff: switch to rotor guided mode, arm, then take off. Each step is a long
 * command sent only after the vehicle accepts the one before it. messageIndex picks the current
 * command, and getMessage builds the outgoing message from it, so both sending and ack matching
 * follow that index. After the mode ack, a background poll waits for the reported mode to change
 * before arming. retry stops that poll and reports a timeout failure once the base class runs out
 * of attempts.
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

public class TakeOffACKHandler extends AbstractACKHandler<msg_command_ack> {
    /**
     * Commands in send order: index 0 sets the mode, 1 arms, 2 takes off.
     */
    private List<msg_command_long> messages;
    private UAV uav;
    /**
     * Advanced by sendNext, which can run on the io scheduler thread of the mode poll; volatile
     * makes the new value visible to threads that read it.
     */
    private volatile int messageIndex;
    /**
     * Holds the mode poll so that a final timeout can clear it.
     */
    private CompositeDisposable compositeDisposable;

    public TakeOffACKHandler(UAV uav, SendMessage sendMessage, MAVLinkMessage msg, ACKListener<msg_command_ack> listener) {
        super(sendMessage, msg, listener);
        this.uav = uav;
        messageIndex = 0;
        messages = new ArrayList<>();
        compositeDisposable = new CompositeDisposable();
        msg_command_long command = new msg_command_long();
        command.target_system = uav.getSysid();
        command.target_component = uav.getCompid();
        command.command = MAV_CMD.MAV_CMD_DO_SET_MODE;
        // param1 carries the vehicle's current base mode and param2 the custom mode number of
        // rotor guided.
        command.param1 = uav.getBaseMode();
        command.param2 = ApmModes.ROTOR_GUIDED.getNumber();
        messages.add(command);

        command = new msg_command_long();
        command.target_system = uav.getSysid();
        command.target_component = uav.getCompid();
        command.command = MAV_CMD.MAV_CMD_COMPONENT_ARM_DISARM;
        // A param1 of 1 asks the vehicle to arm.
        command.param1 = 1;
        messages.add(command);

        command = new msg_command_long();
        command.target_system = uav.getSysid();
        command.target_component = uav.getCompid();
        command.command = MAV_CMD.MAV_CMD_NAV_TAKEOFF;
        // param7 of the takeoff command is the target altitude, here 3.
        command.param7 = 3;
        messages.add(command);

    }

    @Override
    public Message getMessage() {
        // A new message is built from the current index on every call, so a send after sendNext
        // carries the next command.
        return new Message<>(getConnectionParameter(), messages.get(messageIndex));
    }

    @Override
    protected boolean handleMsg(Message message) {
        if (message.getMavLinkMessage().msgid != msg_command_ack.MAVLINK_MSG_ID_COMMAND_ACK)
            return false;
        msg_command_ack ack = (msg_command_ack) message.getMavLinkMessage();
        // The index is read once, so the command match and the switch below agree even if the poll
        // advances it meanwhile.
        final int index = messageIndex;
        // An ack for some other command, such as a late repeat of an earlier step, is left
        // unconsumed.
        if (messages.get(index).command != ack.command)
            return false;

        // A rejection at any step ends the whole sequence with a failure carrying that ack.
        if (!Msg_command_acksKt.isAccepted(ack)) {
            response(new Response<msg_command_ack>()
                    .setData(ack)
                    .setSuccess(false)
                    .setErrorMessage("The task failed. Please try again."));
            return true;
        }
        boolean result = false;
        switch (index) {
            //change mode
            case 0:
                // A second accepted mode ack finds the poll already running and does nothing.
                if (compositeDisposable.size() > 0)
                    break;
                // Checks the reported mode every 200 ms until it equals rotor guided, then sends
                // the arm command. result stays false so the handler keeps waiting.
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
                // An accepted arm ack sends the takeoff command at once. Returning false keeps the
                // handler open for the takeoff ack.
                sendNext();
                result = false;
                break;
            //taking off
            case 2:
                // Only the accepted takeoff ack finishes the sequence with success.
                response(new Response<msg_command_ack>()
                        .setData(ack)
                        .setSuccess(true));
                result = true;
                break;

        }
        return result;
    }

    private void sendNext() {
        // The index moves first, so this handler's getMessage returns the next command when it is
        // passed to sendMessage. Retries and a 2000 ms timeout then start fresh for that command.
        messageIndex++;
        sendMessage(this);
        resetRetry();
        setTimeout(2000);
    }

    @Override
    public boolean retry() {
        // The base retry decides whether another attempt remains. When none does, the poll is
        // cleared and the failure carries the command that went unanswered.
        boolean result = super.retry();
        if (!result) {
            compositeDisposable.clear();
            response(new Response<msg_command_ack>()
                    .setSuccess(false)
                    .setErrorMessage(context.getString(R.string.fly_system_xiangyingchaoshi) +"The task failed. Please try again.")
                    .setMessage(getMessage()));
        }
        return result;
    }

    /**
     * Maps the current index to a short step label. Any other index gives an empty string.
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
