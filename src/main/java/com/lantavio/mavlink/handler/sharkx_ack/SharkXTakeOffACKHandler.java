/*
 * Runs a takeoff as three MAVLink commands sent one after another: set GUIDED mode, arm, then take
 * off. The constructor builds all three up front, and messageIndex points at the one still waiting
 * for its ack. handleMsg matches each accepted ack to that command and moves on through sendNext,
 * while retry reports failure once the parent gives up. After the mode ack, the next step waits
 * until the UAV itself reports GUIDED, polled on a timer held in compositeDisposable. A rejected
 * ack ends the task with failure, and the takeoff ack ends it with success.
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
import io.reactivex.functions.BooleanSupplier;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * <h1>Sharkx起飞的ACK回复处理。</h1>
 *
 * <h3>详情</h3>
 * <p>
 * 将如下步骤作为一个原子任务有序执行： <br/>
 * <li> step 0：发送请求GUIDED飞行模式 </li>
 * <li> step 1：如果成功，发送请求武装 </li>
 * <li> step 2：如果成功，发送请求起飞 </li>
 * <p>
 * 发送下一步时，要求飞行模式switching 成功。 <br/>
 * 如果ACK回复显示成功，自动发送下一步。 <br/>
 * 如果ACK回复显示失败，回复失败结果。 <br/>
 * 默认超时时间为2s，武装的超时时间为10s。  <br/>
 */
public class SharkXTakeOffACKHandler extends AbstractACKHandler<msg_command_ack> {

    /**
     * Index into messages of the step whose ack is awaited; only sendNext changes it, and only
     * upward, so it runs 0, 1, 2.
     */
    private int messageIndex = 0;
    private List<msg_command_long> messages = new ArrayList<>();
    /**
     * Holds the mode-polling subscription so retry can cancel it and handleMsg can see whether one
     * already exists.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private UAV uav;

    /**
     * @param uav              要求uav一定不为空。
     */
    public SharkXTakeOffACKHandler(UAV uav, SendMessage sendMessage, MAVLinkMessage mavLinkMessage, ACKListener<msg_command_ack> ackListener) {
        super(sendMessage, mavLinkMessage, ackListener);
        this.uav = uav;

        // 请求GUIDED飞行模式
        msg_command_long cmd_change_mod = new msg_command_long();
        cmd_change_mod.target_system = uav.getSysid();
        cmd_change_mod.target_component = uav.getCompid();
        cmd_change_mod.command = MAV_CMD.MAV_CMD_DO_SET_MODE;
        // DO_SET_MODE carries the current base mode in param1 and the ROTOR_GUIDED custom mode
        // number in param2.
        cmd_change_mod.param1 = uav.getBaseMode();
        cmd_change_mod.param2 = ApmModes.ROTOR_GUIDED.getNumber();
        messages.add(cmd_change_mod);

        // 请求武装
        msg_command_long cmd_arm = new msg_command_long();
        cmd_arm.target_system = uav.getSysid();
        cmd_arm.target_component = uav.getCompid();
        cmd_arm.command = MAV_CMD.MAV_CMD_COMPONENT_ARM_DISARM;
        cmd_arm.param1 = 1f;
        messages.add(cmd_arm);

        // 请求起飞
        msg_command_long cmd_takoff = new msg_command_long();
        cmd_takoff.target_system = uav.getSysid();
        cmd_takoff.target_component = uav.getCompid();
        cmd_takoff.command = MAV_CMD.MAV_CMD_NAV_TAKEOFF;
        // In a takeoff command param7 is the target altitude, set to 3 here.
        cmd_takoff.param7 = 3;
        messages.add(cmd_takoff);
    }

    /**
     * Wraps the command at messageIndex, so after sendNext the same handler reports the arm or
     * takeoff command instead of the mode command.
     */
    @Override
    public Message getMessage() {
        // 对客户端来说要知道是那个cmd
        return new Message(getConnectionParameter(), messages.get(messageIndex));
    }

    @Override
    public boolean retry() {
        // Once the parent reports no retries left, the mode poll is cancelled and the failure
        // carries the step that ran out, taken from getMessage.
        if (!super.retry()) {
            compositeDisposable.clear();
            response(new Response<>().setSuccess(false).setErrorMessage(context.getString(R.string.fly_system_xiangyingchaoshi) + "The task failed. Please try again.").setMessage(getMessage()));
            return false; // 重试完。
        }
        return true;
    }

    @Override
    protected boolean handleMsg(Message msg) {
        // 只接收msg_command_ack消息
        if (msg.getMavLinkMessage().msgid != msg_command_ack.MAVLINK_MSG_ID_COMMAND_ACK) {
            return false;
        }


        msg_command_ack ack = (msg_command_ack) msg.getMavLinkMessage();

        // Acks are checked only against the current step, so a late ack for an earlier command
        // falls through to return false.
        int command = messages.get(messageIndex).command;
        // 只处理发送去的message的ACK。
        if (command == ack.command) {

            // A rejected ack ends the task at any step; returning true marks handling as finished,
            // as the success case does.
            if (!Msg_command_acksKt.isAccepted(ack)) {
                response(new Response<>().setData(ack).setSuccess(false).setErrorMessage("The task failed. Please try again."));
                // 结束执行。
                return true;
            }

            // 继续dispatch到下一个命令。GUIDED需等待飞行模式切换完成。
            switch (messageIndex) {
                case 0:
                    // A repeated ack for the mode command must not start a second poll.
                    if (compositeDisposable.size() > 0)
                        break;
                    // The timer completes every 200 ms and is resubscribed until the UAV's mode
                    // equals ROTOR_GUIDED; then sendNext runs on an RxJava thread, not the one
                    // that delivered the ack. For example, if the mode changes 1.1 s after the
                    // ack, the checks at 200 to 1000 ms fail and the one at 1200 ms sends the arm
                    // command.
                    compositeDisposable.add(Observable.timer(200, TimeUnit.MILLISECONDS)
                            .repeatUntil((BooleanSupplier) () -> uav.getMode().equals(ApmModes.ROTOR_GUIDED))
                            .doOnComplete(this::sendNext).subscribeOn(Schedulers.io()).subscribe());
                    break;
                case 1:
                    sendNext();
                    break;
                case 2:
                    response(new Response<>().setData(ack).setSuccess(true));
                    return true;
                default:
            }

        }


        // Ignored acks and steps that continue return false, so the handler keeps waiting.
        return false;
    }

    private void sendNext() {
        // The index moves first so that getMessage and the command match in handleMsg both refer
        // to the step now being sent.
        messageIndex++;
        sendMessage(this);
        resetRetry();

        // sendNext runs only from steps 0 and 1, so index 1, the arm command, gets 10000 ms and
        // index 2 gets 2000 ms.
        if (messages.get(messageIndex).command == MAV_CMD.MAV_CMD_COMPONENT_ARM_DISARM) {
            setTimeout(10 * 1000);
        } else {
            setTimeout(2 * 1000);
        }
    }


    private String getDesc() {
        switch (messageIndex) {
            case 0:
                return " GUIDED CMD ";
            case 1:
                return " ARM CMD ";
            case 2:
                return " MISSION START CMD ";
            default:
                return "";
        }
    }
}
