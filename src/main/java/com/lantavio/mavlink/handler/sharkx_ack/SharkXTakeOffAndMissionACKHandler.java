/*
 * Starts a route mission as three MAVLink commands in order: set GUIDED mode, arm, then mission
 * start. All three are built in the constructor, and messageIndex marks the command whose ack is
 * pending; handleMsg advances through sendNext on each accepted ack, and retry sends a failure
 * once the parent's retries are used up. Between the mode ack and the arm command, a 200 ms poll
 * in compositeDisposable waits for the UAV's reported mode to become GUIDED. Any rejected ack
 * finishes with failure, and the mission start ack finishes with success.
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
 * <h1>Sharkx执行航线任务的ACK回复处理。</h1>
 *
 * <h3>详情</h3>
 * <p>
 * 将如下步骤作为一个原子任务有序执行： <br/>
 * <li> step 0：发送请求GUIDED飞行模式 </li>
 * <li> step 1：如果成功，发送请求武装 </li>
 * <li> step 2：如果成功，发送请求航线开始</li>
 * <p>
 * 发送下一步时，要求飞行模式switching 成功。 <br/>
 * 如果ACK回复显示成功，自动发送下一步。 <br/>
 * 如果ACK回复显示失败，回复失败结果。 <br/>
 * 默认超时时间为2s，武装的超时时间为10s。  <br/>
 */
public class SharkXTakeOffAndMissionACKHandler extends AbstractACKHandler<msg_command_ack> {

    /**
     * Position in messages of the outstanding command; only sendNext raises it, so it takes the
     * values 0, 1 and 2 in turn.
     */
    private int messageIndex = 0;
    private List<msg_command_long> messages = new ArrayList<>();
    /**
     * Keeps the mode poll so retry can stop it and a duplicate mode ack can find it already
     * running.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private UAV uav;

    /**
     * @param uav              要求uav一定不为空。
     */
    public SharkXTakeOffAndMissionACKHandler(UAV uav, SendMessage sendMessage, MAVLinkMessage mavLinkMessage, ACKListener<msg_command_ack> ackListener) {
        super(sendMessage, mavLinkMessage, ackListener);
        this.uav = uav;

        // 请求GUIDED飞行模式
        msg_command_long cmd_change_mod = new msg_command_long();
        cmd_change_mod.target_system = uav.getSysid();
        cmd_change_mod.target_component = uav.getCompid();
        cmd_change_mod.command = MAV_CMD.MAV_CMD_DO_SET_MODE;
        // param1 passes the UAV's current base mode and param2 the ROTOR_GUIDED custom mode
        // number.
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

        // 请求航线开始
        msg_command_long cmd_mission_start = new msg_command_long();
        cmd_mission_start.target_system = uav.getSysid();
        cmd_mission_start.target_component = uav.getCompid();
        cmd_mission_start.command = MAV_CMD.MAV_CMD_MISSION_START;
        // Mission start sets no parameters beyond the target ids.
        messages.add(cmd_mission_start);

    }

    /**
     * Reads messages at messageIndex, so the reported command follows the step as sendNext
     * advances it.
     */
    @Override
    public Message getMessage() {
        // 对客户端来说要知道是那个cmd
        return new Message(getConnectionParameter(), messages.get(messageIndex));
    }

    @Override
    public boolean retry() {
        // When retries are exhausted the mode poll is dropped and the failure response names the
        // step that timed out.
        if (!super.retry()) {
            compositeDisposable.clear();
            response(new Response<>().setSuccess(false).setErrorMessage(context.getString(R.string.fly_system_xiangyingchaoshi)+" Please repin your casting spot or restart the MOBULA.").setMessage(getMessage()));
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

        // Only an ack for the current step's command is acted on; acks for other commands return
        // false below.
        int command = messages.get(messageIndex).command;
        // 只处理发送去的message的ACK。
        if (command == ack.command) {
            // Rejection at any step stops the sequence; true marks the handler as done, just as
            // the success at step 2 does.
            if (!Msg_command_acksKt.isAccepted(ack)) {
                response(new Response<>().setData(ack).setSuccess(false).setErrorMessage("Mission upload failed. Please repin your casting spot or restart."));
                // 结束执行。
                return true;
            }

            // 继续dispatch到下一个命令。GUIDED需等待飞行模式切换完成。
            switch (messageIndex) {
                case 0:
                    // A repeated ack for the mode command must not start a second poll.
                    if (compositeDisposable.size() > 0)
                        break;
                    // Each 200 ms tick ends and is repeated until uav.getMode() equals
                    // ROTOR_GUIDED, and only then does sendNext run, on an RxJava thread. For
                    // example, a mode change 500 ms after the ack fails the checks at 200 and 400
                    // ms and passes at 600 ms, which sends the arm command.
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

        // False keeps the handler waiting for the next ack.
        return false;
    }

    private void sendNext() {
        // Advancing before sending lets getMessage and the ack match in handleMsg point at the new
        // step.
        messageIndex++;
        sendMessage(this);
        resetRetry();

        // Reached only for indices 1 and 2: arming gets 10000 ms, mission start 2000 ms.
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
