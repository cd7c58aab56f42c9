/*
 * Builds MAVLink requests for one vehicle and passes each one, wrapped in a matching ACKHandler,
 * to the shared SendMessage transport. Most requests copy the target system and component IDs from
 * the uav field. clearMission instead reads them from Define.getIns(), and sendTimeSync passes
 * system ID 0. Servo, mode, calibration and custom commands all go out as COMMAND_LONG through the
 * private setCommandLong overload. Takeoff, mission upload, parameter, log and SharkX flows are
 * left to dedicated handlers. Results reach callers later through the ACKListener, and the boolean
 * returns are simply what send reports.
 */
package com.lantavio.mavlink;

import com.IxbeNex.common.msg_command_ack;
import com.IxbeNex.common.msg_command_long;
import com.IxbeNex.common.msg_log_data;
import com.IxbeNex.common.msg_log_entry;
import com.IxbeNex.common.msg_log_request_data;
import com.IxbeNex.common.msg_log_request_end;
import com.IxbeNex.common.msg_log_request_list;
import com.IxbeNex.common.msg_mission_clear_all;
import com.IxbeNex.common.msg_mission_item_int;
import com.IxbeNex.common.msg_param_request_read;
import com.IxbeNex.common.msg_param_set;
import com.IxbeNex.common.msg_param_value;
import com.IxbeNex.common.msg_timesync;
import com.IxbeNex.enums.MAV_CMD;
import com.brinoro.Define;
import com.lantavio.mavlink.handler.ack.CommandLongACKHandler;
import com.lantavio.mavlink.handler.ack.CommonACKHandler;
import com.lantavio.mavlink.handler.ack.LogDataACKHandler;
import com.lantavio.mavlink.handler.ack.LogListACKHandler;
import com.lantavio.mavlink.handler.ack.LogRequestEndACKHandler;
import com.lantavio.mavlink.handler.ack.MissionACKHandler;
import com.lantavio.mavlink.handler.ack.ParamReadACKHandler;
import com.lantavio.mavlink.handler.ack.ParamSetACKHandler;
import com.lantavio.mavlink.handler.ack.TakeOffACKHandler;
import com.lantavio.mavlink.handler.ack.TakeOffAndMissionACKHandler;
import com.lantavio.mavlink.handler.sharkx_ack.ClearMissionACKHandler;
import com.lantavio.mavlink.handler.sharkx_ack.SharkXMissionACKHandler;
import com.lantavio.mavlink.handler.sharkx_ack.SharkXMissionCurrentACKHandler;
import com.lantavio.mavlink.handler.sharkx_ack.SharkXTakeOffACKHandler;
import com.lantavio.mavlink.handler.sharkx_ack.SharkXTakeOffAndMissionACKHandler;
import com.lantavio.mavlink.model.ApmModes;
import com.lantavio.mavlink.model.Parameter;
import com.lantavio.mavlink.model.Progress;
import com.lantavio.mavlink.model.Response;
import com.lantavio.mavlink.model.UAV;
import com.dranerio.telrolio.module.drone.task.MissionType;

import java.util.List;

@SuppressWarnings("ALL")
public class MavLinkUAVConsole {

    /**
     * Supplies the target IDs, the current base mode and the parameter cache used by outgoing
     * requests.
     */
    private UAV uav;
    /**
     * Shared transport: each request is sent through it and is also given to its handler's
     * constructor.
     */
    private SendMessage sendMessage;

    public MavLinkUAVConsole(UAV uav, SendMessage sendMessage) {
        this.uav = uav;
        this.sendMessage = sendMessage;
    }

    /**相机朝上*/
    public void setCameraUp(ACKListener<msg_command_ack> listener) {
        //执行舵机向上的指令
        setCommandLong(listener, MAV_CMD.MAV_CMD_DO_SET_SERVO,10,1900);
    }

    /**相机朝下*/
    public void setCameraDown(ACKListener<msg_command_ack>  listener){

        // Uses the same servo channel 10 as setCameraUp but sends 1100 instead of 1900. With
        // DO_SET_SERVO, param1 is the servo number and param2 the PWM value; the remaining params
        // keep their defaults.
        setCommandLong(listener, MAV_CMD.MAV_CMD_DO_SET_SERVO,10,1100);

    }

    /**
     * Drives servo 11: true sends value 19 and false sends 11. The overload without a flag always
     * sends 19.
     */
    public void  setCastFishLine(boolean closeAndOpen,ACKListener<msg_command_ack>  listener){
        setCommandLong(listener,MAV_CMD.MAV_CMD_DO_SET_SERVO,11,closeAndOpen? 19:11);
    }

    /**
     * Same pattern on servo 12: true sends 19 and false sends 11.
     */
    public void  setCastBurley(boolean closeAndOpen,ACKListener<msg_command_ack>  listener){
        setCommandLong(listener,MAV_CMD.MAV_CMD_DO_SET_SERVO,12,closeAndOpen? 19:11);
    }

    /**打开底仓放鱼机构*/
    public void  setCastFishLine(ACKListener<msg_command_ack>  listener){
        setCommandLong(listener,MAV_CMD.MAV_CMD_DO_SET_SERVO,11,19);
    }

    /**打开底仓饵料投放机构*/
    public void  setCastBurley(ACKListener<msg_command_ack>  listener){
        setCommandLong(listener,MAV_CMD.MAV_CMD_DO_SET_SERVO,12,19);
    }


    /**
     * Maps a mission type to the matching open command. Any other type sends nothing, so the
     * listener is never called.
     */
    public void  setCast(MissionType type,ACKListener<msg_command_ack>  listener){
        if (type==MissionType.MISSION_CAST_FISH_LINE){
            setCastFishLine(listener);
        }else if (type==MissionType.MISSION_CAST_BURLEY){
            setCastBurley(listener);
        }
    }

    /**
     * The mode setters differ only in the ApmModes value passed to setMode, and each returns
     * whether send accepted the handler.
     */
    public boolean setLoiter(ACKListener<msg_command_ack> listener) {
        return setMode(ApmModes.ROTOR_LOITER,listener);
    }

    public boolean setBrake(ACKListener<msg_command_ack> listener) {
        return setMode(ApmModes.ROTOR_BRAKE,listener);
    }

    /**设置任务模式*/
    public boolean setAuto(ACKListener<msg_command_ack> listener) {
        return setMode(ApmModes.ROTOR_AUTO,listener);
    }

    /**设置降落模式*/
    public boolean setLand(ACKListener<msg_command_ack> listener) {
        return setMode(ApmModes.ROTOR_LAND, listener);
    }

    /**设置返航模式*/
    public boolean setReturn(ACKListener<msg_command_ack> listener) {
        return setMode(ApmModes.ROTOR_RTL, listener);
    }

    public boolean setPosHold(ACKListener<msg_command_ack> listener) {
        return setMode(ApmModes.ROTOR_POSHOLD, listener);
    }


    public boolean setAltHold(ACKListener<msg_command_ack> listener) {
        return setMode(ApmModes.ROTOR_ALT_HOLD, listener);
    }


    /**
     * Builds DO_SET_MODE directly rather than through the varargs overload. param1 reuses
     * uav.getBaseMode() as it stands at call time, param2 carries the ApmModes number, and param3
     * to param7 keep their defaults.
     */
    public boolean setMode(ApmModes mode,ACKListener<msg_command_ack> listener){
        msg_command_long command = new msg_command_long();
        command.target_system = uav.getSysid();
        command.target_component = uav.getCompid();
        //执行切换模式的指令
        command.command = MAV_CMD.MAV_CMD_DO_SET_MODE;
        //执行指令参数
        command.param1 = uav.getBaseMode();
        //目标模式编号
        command.param2 = mode.getNumber();
        return setCommandLong(new CommandLongACKHandler(sendMessage,command,listener));
    }

    //起飞并执行任务
    public boolean setTakeoffAndMission(ACKListener<msg_command_ack> listener) {
        // Takeoff and mission start are left entirely to the handler. The console only supplies
        // uav, the transport, a null third argument and the listener.
        return sendMessage.send(new TakeOffAndMissionACKHandler(uav,sendMessage,null,listener));
    }

    public boolean setTakeoff(ACKListener<msg_command_ack> listener) {
        return sendMessage.send(new TakeOffACKHandler(uav,sendMessage,null,listener));
    }

    public boolean setCompassOff(ACKListener<msg_command_ack> listener) {
        msg_command_long command = new msg_command_long();
        command.target_system = uav.getSysid();
        command.target_component = uav.getCompid();
        // Raw command number outside the MAV_CMD constants; only param7 is set, to 3, and every
        // other param keeps its default.
        command.command = 42422;
        command.param7 = 3;
        return setCommandLong(new CommandLongACKHandler(sendMessage,command,listener));
    }

    /**清除航点*/
    public boolean clearMission(ACKListener<msg_mission_clear_all> listener){
        msg_mission_clear_all clearAll = new msg_mission_clear_all();
        // Unlike the other requests, the target IDs come from the Define singleton, not from uav,
        // so any difference between the two addresses another system.
        clearAll.target_component = Define.getIns().getCompid();
        clearAll.target_system = Define.getIns().getSysid();
        return sendMessage.send(new ClearMissionACKHandler(sendMessage,clearAll,listener));
    }

    /**设置IMU校准*/
    public boolean setCalibrationIMU(ACKListener<msg_command_ack> listener){
        msg_command_long command = new msg_command_long();
        command.target_system = uav.getSysid();
        command.target_component = uav.getCompid();
        command.command = MAV_CMD.MAV_CMD_PREFLIGHT_CALIBRATION;
        // Differs from startIMUCalibration only in param5, which is 2 here and 1 there.
        command.param5 = 2;
        return setCommandLong(new CommandLongACKHandler(sendMessage,command,listener));
    }

    /**开始进行陀螺仪IMU校准*/
    public boolean startIMUCalibration(ACKListener<msg_command_ack> listener) {
        msg_command_long command = new msg_command_long();
        command.target_system = uav.getSysid();
        command.target_component = uav.getCompid();
        command.command = MAV_CMD.MAV_CMD_PREFLIGHT_CALIBRATION;
        command.param5 = 1;
        return setCommandLong(new CommandLongACKHandler(sendMessage,command,listener));
    }

    /**发送IMU校准应答*/
    public boolean sendIMUCalibrationAck(ACKListener<msg_command_ack> listener,short success){
        // Replies to the vehicle rather than commanding it: a COMMAND_ACK with the command field
        // fixed at 1 and the result set to the caller's success code, sent through sendCommandAck.
        msg_command_ack ack = new msg_command_ack();
        ack.command = 1;
        ack.result = success;
        return sendCommandAck(new CommonACKHandler<msg_command_ack>(sendMessage,uav.getSysid(),ack,listener));
    }

    /**SharkX机头翻转*/
    public boolean setSharkXFlip(ACKListener<msg_command_ack> listener){
        msg_command_long command = new msg_command_long();
        command.target_system = uav.getSysid();
        command.target_component = uav.getCompid();
        // Custom command number with every param left at its default.
        command.command = 42651;
        return setCommandLong(new CommandLongACKHandler(sendMessage,command,listener));
    }

    /**UAV获取UAV版本*/
    public boolean getUavVersion(ACKListener<msg_command_ack> listener){
        msg_command_long command = new msg_command_long();
        command.target_system = uav.getSysid();
        command.target_component = uav.getCompid();
        command.command = MAV_CMD.MAV_CMD_DO_SEND_BANNER;
        return setCommandLong(new CommandLongACKHandler(sendMessage,command,listener));
    }

    /**UAV预估*/
    public boolean getUavEstimated(ACKListener<msg_command_ack> listener){
        msg_command_long command = new msg_command_long();
        command.target_system = uav.getSysid();
        command.target_component = uav.getCompid();
        // Command 60000 is shared by this method, giveUpTask and continueTask. param1 = 1 selects
        // this request, while the other two send param1 = 2 and differ only in param2: 0 for
        // giveUpTask and 1 for continueTask.
        command.command = 60000;
        command.param1 = 1f;
        return setCommandLong(new CommandLongACKHandler(sendMessage,command,listener));
    }


    /**放弃任务*/
    public boolean giveUpTask(ACKListener<msg_command_ack> listener){
        msg_command_long command = new msg_command_long();
        command.target_system = uav.getSysid();
        command.target_component = uav.getCompid();
        command.command = 60000;
        command.param1 = 2f;
        command.param2 = 0f;
        return setCommandLong(new CommandLongACKHandler(sendMessage,command,listener));
    }

    /**终止任务后继续执行任务*/
    public boolean continueTask(ACKListener<msg_command_ack> listener){
        msg_command_long command = new msg_command_long();
        command.target_system = uav.getSysid();
        command.target_component = uav.getCompid();
        command.command = 60000;
        command.param1 = 2f;
        command.param2 = 1f;
        return setCommandLong(new CommandLongACKHandler(sendMessage,command,listener));
    }

    /**同步系统时间*/
    public void sendTimeSync(long tc1){
        msg_timesync sync = new msg_timesync();
        sync.tc1 = tc1;
        // ts1 is wall-clock time in milliseconds, while tc1 is echoed from the caller.
        sync.ts1 = System.currentTimeMillis();
        // System ID 0 and a null listener mean no callback comes back, and the result of send is
        // discarded.
        sendMessage.send(new CommonACKHandler<msg_timesync>(sendMessage,0,sync,null));
    }

    /**发送任务航点*/
    public void sendMissionTask(List<msg_mission_item_int> list,ACKListener<Progress<String>> listener){
        // The whole waypoint list goes to one MissionACKHandler, which reports through a
        // Progress<String> listener; nothing is returned to the caller.
        sendMessage.send(new MissionACKHandler(sendMessage,uav,list,listener));
    }

    /**读取参数*/
    public void readParameter(String paramId,ACKListener<msg_param_value> listener){
        msg_param_request_read read = new msg_param_request_read();
        // Index -1 makes the autopilot look the parameter up by its ID string instead of by index.
        read.param_index = -1;
        read.target_system = uav.getSysid();
        read.target_component = uav.getCompid();
        read.setParam_Id(paramId);
        sendMessage.send(new ParamReadACKHandler(sendMessage,read,listener));
    }

    /**
     * 飞控中获取HOME点*/
    public boolean getHome(ACKListener<msg_command_ack> listener) {
        msg_command_long command = new msg_command_long();
        //指令
        command.command = MAV_CMD.MAV_CMD_GET_HOME_POSITION;
        command.target_component = uav.getCompid();
        command.target_system = uav.getSysid();
        return setCommandLong(new CommandLongACKHandler(sendMessage,command,listener));
    }

    /**设置参数*/
    public void setParam(String paramId, final float value, final ACKListener<msg_param_value> listener) {
        // Checks the parameter cache on uav first. A null result means the parameter has not been
        // read yet, so it is read before any set is attempted.
        Parameter parameter = uav.getParameters(paramId);
        if(parameter==null){
            readParameter(paramId, new ACKListener<msg_param_value>() {
                @Override
                public void onResponse(Response<msg_param_value> response) {
                    if(response.isSuccess()){
                        // Exact float comparison: if the vehicle already holds the requested
                        // value, the read response is forwarded unchanged and no set is sent.
                        if(response.getData().param_value==value){
                            if(listener!=null){
                                listener.onResponse(response);
                            }
                        }else{
                            // Retries with the ID the vehicle echoed back. This reaches the set
                            // branch only if uav.getParameters now returns the parameter;
                            // otherwise it reads again.
                            setParam(response.getData().getParam_Id(),value,listener);
                        }
                    }else{
                        if(listener!=null){
                            // A read failure becomes a new unsuccessful Response carrying the same
                            // error message. With a null listener the outcome is dropped.
                            listener.onResponse(new Response<msg_param_value>().setSuccess(false).setErrorMessage(response.getErrorMessage()));
                        }
                    }
                }
            });
        }else{
            // The cached value already equals the target, so a success response is built locally
            // and nothing is sent. For example, cached 2.0 and value 2.0 give success with
            // param_value 2.0 and the cached type.
            if(parameter.getValue()==value){
                if(listener!=null){
                    msg_param_value param_value = new msg_param_value();
                    param_value.param_value = value;
                    param_value.setParam_Id(paramId);
                    param_value.param_type = (short) parameter.getType();
                    listener.onResponse(new Response<msg_param_value>().setSuccess(true).setData(param_value));
                }
            }else{
                // Otherwise a PARAM_SET goes out with the cached name and type. Note that
                // param_type is narrowed to byte here but to short in the locally built response
                // above.
                msg_param_set req = new msg_param_set();
                req.target_system = uav.getSysid();
                req.target_component = uav.getCompid();
                req.setParam_Id(parameter.getName());
                req.param_type = (byte) parameter.getType();
                req.param_value = value;
                sendMessage.send(new ParamSetACKHandler(sendMessage,req,listener));
            }
        }
    }

    /**设置MavLink指令*/
    public boolean setCommandLong(ACKListener<msg_command_ack> listener,int command,float...param){
        msg_command_long req = new msg_command_long();
        req.target_system = uav.getSysid();
        req.target_component = uav.getCompid();
        req.command = command;
        // Values are copied in order into param1..param7. The first missing index throws
        // ArrayIndexOutOfBoundsException, which the catch swallows, so later params keep their
        // defaults. For example, (listener, DO_SET_SERVO, 10, 1900) sets param1 to 10 and param2
        // to 1900, then stops at param[2]. Values beyond seven are ignored.
        try {
            req.param1 = param[0];
            req.param2 = param[1];
            req.param3 = param[2];
            req.param4 = param[3];
            req.param5 = param[4];
            req.param6 = param[5];
            req.param7 = param[6];
        }catch (Exception e){
            // 未给出的参数保持默认值
        }
        // The command is sent even when fewer than seven values were given.
        return setCommandLong(new CommandLongACKHandler(sendMessage,req,listener));
    }

    /**发送MAVLINK消息*/
    private boolean setCommandLong(CommandLongACKHandler req){
        // Private overload that takes a ready handler; the public command methods end here and
        // return the result of send.
        return sendMessage.send(req);
    }

    private boolean sendCommandAck(CommonACKHandler req){
        // Used only for the outgoing COMMAND_ACK in sendIMUCalibrationAck.
        return  sendMessage.send(req);
    }


    //////////////////////////////////////////////////////////////////////////////////////////////////
    //下面是SharkX相关的设置
    //////////////////////////////////////////////////////////////////////////////////////////////////

    /**SharkX起飞*/
    public boolean setSharkXTakeoff(ACKListener<msg_command_ack> listener) {
        // The SharkX methods mirror the generic takeoff and mission methods but use the sharkx_ack
        // handlers; the console adds no logic of its own.
        return sendMessage.send(new SharkXTakeOffACKHandler(uav,sendMessage,null,listener));

    }

    /**SharkX航点集合*/
    public void sendSharkXMissionTask(List<msg_mission_item_int> list, ACKListener<Progress<String>> listener){
        sendMessage.send(new SharkXMissionACKHandler(sendMessage,uav,list,listener));
    }

    /**setSharkXTakeoffAndMission*/
    public boolean setSharkXTakeoffAndMission(ACKListener<msg_command_ack> listener) {
        return sendMessage.send(new SharkXTakeOffAndMissionACKHandler(uav,sendMessage,null,listener));

    }

    /**setSharkXMissionCurrent*/
    public boolean setSharkXMissionCurrent(ACKListener<msg_command_ack> listener) {
        return sendMessage.send(new SharkXMissionCurrentACKHandler(uav,sendMessage,null,listener));

    }

    /**获取飞行日志列表*/
    public void getLogList(ACKListener<msg_log_entry> listener){
        msg_log_request_list listReq = new msg_log_request_list();
        listReq.target_system = uav.getSysid();
        listReq.target_component = uav.getCompid();
        listReq.start = 0;
        // end 65535 (0xFFFF) asks for every entry from log 0 through the last available log, per
        // the MAVLink LOG_REQUEST_LIST convention.
        listReq.end = 65535;
        sendMessage.send(new LogListACKHandler(sendMessage,listReq,listener));
    }

    /***获取飞行数据*/
    public void getLogData(int id,long offset,long req,ACKListener<msg_log_data> listener){
        msg_log_request_data reg = new msg_log_request_data();
        reg.target_system = uav.getSysid();
        reg.target_component = uav.getCompid();
        reg.id = id;
        reg.ofs = offset;
        // Asks for count bytes of log id starting at byte offset ofs; the caller picks the chunk
        // size and the handler returns msg_log_data responses.
        reg.count = req;
        sendMessage.send(new LogDataACKHandler(sendMessage, reg, listener));
    }

    /**获取飞行日志列表放弃结束*/
    public void giveUpRequestLog(ACKListener<msg_log_request_end> listener){
        msg_log_request_end req = new msg_log_request_end();
        req.target_system = uav.getSysid();
        req.target_component = uav.getCompid();
        // Sends LOG_REQUEST_END to stop an ongoing log transfer.
        sendMessage.send(new LogRequestEndACKHandler(sendMessage,req,listener));
    }
}
