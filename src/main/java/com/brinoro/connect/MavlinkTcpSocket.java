/*
 * Maintains a MAVLink link to a vehicle over TCP, using the IP and port stored in preferences, and
 * reconnects the link itself when it goes quiet. start() opens the link on a receive thread. That
 * thread starts a queue-draining send thread once connected, and a separate watchdog thread
 * reconnects when no bytes arrive for several seconds. Received bytes go one at a time through a
 * Parser. Decoded messages update shared Define state (ids, uavCatchx, uavConnected), post numeric
 * handler messages, and set the state of the single pending TimerMavlink request. Mission upload
 * runs on its own thread and hands off with the receive thread through mpstatu, acktype and
 * reqindex, polling them in timed retry loops.
 */
package com.brinoro.connect;

import android.content.Context;
import android.util.Log;

import com.IxbeNex.enums.MAV_CMD;
import com.valdaRio.MAVLinkPacket;
import com.valdaRio.Messages.MAVLinkMessage;
import com.valdaRio.Parser;
import com.valdaRio.ardupilotmega.msg_ekf_status_report;
import com.valdaRio.common.msg_command_ack;
import com.valdaRio.common.msg_command_long;
import com.valdaRio.common.msg_global_position_int;
import com.valdaRio.common.msg_gps_raw_int;
import com.valdaRio.common.msg_heartbeat;
import com.valdaRio.common.msg_home_position;
import com.valdaRio.common.msg_mission_ack;
import com.valdaRio.common.msg_mission_clear_all;
import com.valdaRio.common.msg_mission_count;
import com.valdaRio.common.msg_mission_current;
import com.valdaRio.common.msg_mission_item_int;
import com.valdaRio.common.msg_mission_request;
import com.valdaRio.common.msg_mission_write_partial_list;
import com.valdaRio.common.msg_param_set;
import com.valdaRio.common.msg_param_value;
import com.valdaRio.common.msg_raw_imu;
import com.valdaRio.common.msg_request_data_stream;
import com.valdaRio.common.msg_statustext;
import com.valdaRio.common.msg_sys_status;
import com.brinoro.Define;
import com.brinoro.ack.AckState;
import com.brinoro.ack.IMavlinkAck;
import com.brinoro.ack.TimerMavlink;
import com.brinoro.enumState.WORKFLAG;
import com.brinoro.enumState.WORKSTAT;
import com.brinoro.mission.CastMiss;
import com.brinoro.mission.catchxpro.CastProMiss;
import com.brinoro.mission.catchxpro.FreeProMiss;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.lantavio.mavlink.model.Point;
import com.dranerio.telrolio.module.drone.FlyConfig;
import com.dranerio.telrolio.module.drone.catchx.event.VersionEvent;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;
import com.dranerio.telrolio.module.drone.utils.TelrolioLog;
import com.dranerio.telrolio.other.TelrolioApp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.greenrobot.eventbus.EventBus;

/**
 * Runnable whose run() is the receive loop for one connection; start() launches a new thread on
 * this same object each time it connects.
 */
public class MavlinkTcpSocket implements Runnable {
    private static final String TAG = "MavlinkTcpSocket";

    public synchronized boolean isStart() {
        return isStart;
    }

    public synchronized void setStart(boolean start) {
        isStart = start;
    }

    public synchronized boolean isCompassEnable() {
        return isCompassEnable;
    }

    public synchronized void setCompassEnable(boolean compassEnable) {
        isCompassEnable = compassEnable;
    }

    /**
     * Gates forwarding of RAW_IMU messages (id 27) to the compass handler; read and written only
     * through the synchronized accessors.
     */
    private boolean isCompassEnable = false;

    private boolean isStart = false;

    private Context context;
    private Socket socket;
    private InputStream ins;
    private OutputStream outs;
    private byte[] recvbuf;
    /**
     * Size of each read from the socket; a packet split across two reads still decodes because the
     * Parser keeps its partial state between calls.
     */
    final int MAXBUFLEN = 1024;
    /**
     * Loop flags for the receive and send threads; stop() and run()'s finally clear them, because
     * the send loop catches the exception an interrupt causes and would otherwise keep running.
     */
    private boolean recvruning;
    private boolean sendruning;
    private Thread msgthread, sendThread, updateSendWPSThread;

    /**
     * One Parser per instance, kept across reads and across reconnects, fed by ParserMSG.
     */
    Parser mavpar;
    private Define define;
    /**
     * Set to 3 by each heartbeat and reset to 0 by start().
     */
    public int watchDog = 0;

    /**
     * Last system_status seen from a 254/254 heartbeat; starting at -1 makes the first such
     * heartbeat count as a change.
     */
    private int tempSysState = -1;

    /**
     * Only prepares the buffer and parser; nothing connects until start() is called.
     */
    public MavlinkTcpSocket(Context ctx) {
        context = ctx;
        recvbuf = new byte[MAXBUFLEN];
        mavpar = new Parser();
        define = Define.getIns();

    }

    /**
     * Clears queued packets, ensures a socket object exists, raises the loop flags, starts the
     * watchdog thread if none exists, and starts a new receive thread; the send thread is started
     * later by run(), after the connect succeeds.
     */
    public void start() {
        setStart(true);
        synchronized (sendlist) {
            sendlist.clear();
        }
        // After stop() or a failed run() the field is null, so each reconnect gets a fresh
        // unconnected Socket.
        if (socket == null)
            socket = new Socket();
        recvruning = true;
        sendruning = true;
        ckSocketruning=true;
        // Only one watchdog thread exists; it is recreated only after stop(true) has set the field
        // to null.
        if (null==checkSocketThread){
            checkSocketThread=new Thread(checkSocketRun);
            checkSocketThread.start();
        }

        msgthread = new Thread(this);
        msgthread.start();
        watchDog = 0;
    }

    /**
     * Writes synchronously on the calling thread; outs is null until run() connects, so a call
     * before then throws, and Sendrunable catches and prints it.
     */
    public void SendMavPackOut(MAVLinkPacket msg) throws Exception {
        byte[] buf = msg.encodePacket();
        outs.write(buf);
        outs.flush();
    }

    public void stop() {
      stop(true);
    }

    /**
     * With isExit false the watchdog thread keeps running so it can call start() again; with true
     * it is stopped too. Setting socket to null also tells a still-running run() that its
     * connection was replaced.
     */
    public void stop(boolean isExit) {
        try {
            if (msgthread != null)
                msgthread.interrupt();
            if (sendThread != null)
                sendThread.interrupt();
            if (isExit&&checkSocketThread!=null){
                checkSocketThread.interrupt();
                checkSocketThread=null;
                ckSocketruning=false;
            }
            recvruning = false;
            sendruning = false;
            msgthread = null;
            sendThread = null;
            if (socket != null) {
                if (socket.isInputShutdown())
                    socket.shutdownInput();
                if (socket.isOutputShutdown())
                    socket.shutdownOutput();
                if (!socket.isClosed() && socket.isConnected()) {
                    socket.close();
                }
                if (ins != null)
                    ins.close();
                if (outs != null)
                    outs.close();
                ins = null;
                outs = null;
                socket = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    public   Thread checkSocketThread ;
    private boolean ckSocketruning;

    /**
     * Ticks once a second; ParserMSG zeroes count on every received byte, so count is the number
     * of seconds without data. Example: before any data sumCount is 4, so the fifth silent tick
     * (count 5 > 4) triggers a reconnect.
     */
    private Runnable checkSocketRun = new Runnable() {
        @Override
        public void run() {
            while (ckSocketruning){
                try {
                    count++;
                    // No socket means run() already tore the link down; report disconnected (102
                    // with arg 0) and start again.
                    if (socket == null&&count>sumCount) {
                        count = 0;
                        Define.uavConnected= false;
                        Define.SendMainHanderMsg(102, 0, 0);
                        start();
                    } else if (socket != null&&count>sumCount) {
                        count = 0;
                        sumCount=10; // 如果重连的话，重连时间变大
                        Define.uavConnected= false;
                        Define.SendMainHanderMsg(102, 0, 0);
                        stop(false);
                        start();
                    }
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    };

    /**
     * Connects with a 1 s timeout, asks the vehicle for data streams, starts the send thread, then
     * reads until end of stream, a cleared flag, or an exception, such as the one a socket closed
     * by stop() raises.
     */
    @Override
    public void run() {
        int len;
        // Snapshot of the socket this run owns; if stop() and start() replaced it meanwhile, the
        // finally block returns without closing the new connection.
        Socket sock = socket;

        try {
            InetSocketAddress addr = new InetSocketAddress(
                    TelrolioApp.pref.getCatchX_tcp_ip(),
                    TelrolioApp.pref.getCatchX_tcp_port()
            );
            socket.connect(addr, 1000);
            outs = socket.getOutputStream();
            ins = socket.getInputStream();

            // In MAVLink, stream id 0 means all streams, the rate is in Hz, and start_stop 1
            // starts them. The target ids are whatever Define holds, possibly from a previous
            // heartbeat. It is written directly because the send thread does not exist yet.
            msg_request_data_stream request = new msg_request_data_stream();
            request.req_stream_id = 0;
            request.req_message_rate = 1;
            request.start_stop = 1;
            request.target_component = Define.getIns().getCompid();
            request.target_system = Define.getIns().getSysid();
            byte[] buf2 = request.pack().encodePacket();
            outs.write(buf2);
            outs.flush();

            // Packets queued while connecting are not lost: start() cleared the queue before this
            // point, and this thread drains whatever was added since.
            sendThread = new Thread(Sendrunable);
            sendThread.start();
            while (recvruning) {
                len = ins.read(recvbuf, 0, MAXBUFLEN);
                if (len > 0) {
                    ParserMSG(recvbuf, len);
                } else if (len == -1) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Any exit, including one by a replaced run, marks the vehicle disconnected; the
            // watchdog then reconnects after its threshold.
            Define.uavConnected= false;
            if (sock != socket)
                return;
            try {

                if (sendThread != null)
                    sendThread.interrupt();
                sendruning = false;
                if (socket != null) {
                    if (socket.isInputShutdown())
                        socket.shutdownInput();
                    if (socket.isOutputShutdown())
                        socket.shutdownOutput();
                    if (!socket.isClosed() && socket.isConnected()) {
                        socket.close();
                    }
                    if (ins != null)
                        ins.close();
                    if (outs != null)
                        outs.close();
                    ins = null;
                    outs = null;
                    socket = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Feeds each byte to the parser and dispatches each completed packet by MAVLink message id.
     * Ids without a case are ignored. A continue inside the switch moves on to the next byte,
     * which here has the same effect as break.
     */
    public void ParserMSG(byte[] buf, int len) throws IOException {
        MAVLinkPacket pack = null;
        for (int i = 0; i < len; i++) {
            pack = mavpar.mavlink_parse_char((int) buf[i] & 0xff);
            // 0xff是为了java中的对负数转换为正数
            count=0;
            // Runs on every byte, complete packet or not: any incoming data keeps the watchdog
            // from reconnecting and sets the silence limit to 8 s.
            sumCount=8;
            if (pack == null)
                continue;
            switch (pack.msgid) {
                case 0: {
                    watchDog = 3;
                    MAVLinkMessage mavMsg = pack.unpack();
                    msg_heartbeat msgpk = (msg_heartbeat) mavMsg;
                    // Every heartbeat except one from 254/254 replaces the ids that all
                    // outgoing messages target.
                    if (msgpk.compid != 254 || msgpk.sysid != 254) {
                        Define.getIns().setSysid((short) msgpk.sysid);
                        Define.getIns().setCompid((short) msgpk.compid);
                    }
                    TelrolioLog.writeTelrolioLog("MAVLINK_MSG_ID_HEARTBEAT", msgpk.toString());
                    // Heartbeats from 254/254 only raise 113 when their system_status changes;
                    // they never touch mode or connection state.
                    if (msgpk.compid == 254 && msgpk.sysid == 254) {
                        if (tempSysState != msgpk.system_status) {
                            tempSysState = msgpk.system_status;
                            Define.SendMainHanderMsg(113, 0, 0);
                            continue;
                        }
                    } else {
                        // A first heartbeat after a disconnect and a mode change can both fire on
                        // the same heartbeat, so the handler may get 102 twice with the same mode.
                        define.uavCatchx.curmode = (int) msgpk.custom_mode;
                        if (!Define.uavConnected) {
                            Define.uavConnected= true;
                            Define.SendMainHanderMsg(102, 1, (int) msgpk.custom_mode);
                        }
                        if (Define.getIns().rover_mode != (int) msgpk.custom_mode) {
                            Define.getIns().rover_mode = (int) msgpk.custom_mode;
                            Define.SendMainHanderMsg(102, 1, (int) msgpk.custom_mode);
                        }
                    }
                }
                break;
                case 33: {
                    MAVLinkMessage mavMsg = pack.unpack();
                    msg_global_position_int msgpk = (msg_global_position_int) mavMsg;
                    // lat and lon are degrees times 1e7, so 225000000 becomes 22.5; hdg is in
                    // centidegrees, so 12345 becomes 123.45.
                    define.uavCatchx.pos.setLatitude(msgpk.lat * 1e-7);
                    define.uavCatchx.pos.setLongitude(msgpk.lon * 1e-7);

                    // time_boot_ms is mapped to wall-clock time through getCurrentTimeMillis.
                    define.uavCatchx.date = getCurrentTimeMillis(msgpk.time_boot_ms);
                    define.uavCatchx.yaw = msgpk.hdg / 100.0f;
                    Define.SendMainHanderMsg(106, 0, 0);
                    Log.d("POSITION_INT", "data-->" + define.uavCatchx.date);
                }
                break;
                case 24: {
                    msg_gps_raw_int msgpk = (msg_gps_raw_int) pack.unpack();
                    TelrolioLog.writeTelrolioLog("MAVLINK_MSG_ID_GPS_RAW_INT", msgpk.toString());
                    // vel is stored as received (cm/s in MAVLink's GPS_RAW_INT) and passed with
                    // the satellite count in 104.
                    define.uavCatchx.speed = msgpk.vel;
                    Define.SendMainHanderMsg(104, msgpk.satellites_visible, msgpk.vel);
                }
                break;
                case 1: {// 读取电压等信息
                    MAVLinkMessage mavMsg = pack.unpack();
                    msg_sys_status msgpk = (msg_sys_status) mavMsg;
                    TelrolioLog.writeTelrolioLog("MAVLINK_MSG_ID_SYS_STATUS", msgpk.toString());
                    // battery_remaining is a percent, or -1 when unknown in MAVLink;
                    // voltage_battery is in millivolts.
                    byte bat = msgpk.battery_remaining;
                    int voltage2 = msgpk.voltage_battery;
                    define.uavCatchx.current_battery = msgpk.current_battery;
                    define.uavCatchx.battery = bat;
                    define.uavCatchx.voltage2 = voltage2;
                    Define.SendMainHanderMsg(105, 1, 1, msgpk);
                }
                break;
                case 242: {
                    // 读取home点
                    MAVLinkMessage mavMsg = pack.unpack();
                    msg_home_position msgpk = (msg_home_position) mavMsg;
                    // If the pending request is the home query (command 410 from getHome), the
                    // home message itself completes it; the COMMAND_ACK for 410 is skipped in case
                    // 77.
                    if (timerMavlink!=null&&timerMavlink.getMsg_command_long()!=null&& timerMavlink.getMsg_command_long().command==410){
                        //手动获取home
                        timerMavlink.setState(AckState.SUCCESS);
                    }
                    define.uavCatchx.setCatchXhome(new LatLng(msgpk.latitude * 1e-7, msgpk.longitude * 1e-7));
                    Define.SendMainHanderMsg(115, 0, 0);
                    // 围栏圆心离home点过远时，以home点作为新的围栏圆心
                    float distance=CommonUntil.getDistance(Define.getIns().uavCatchx.getCatchXhome(),new LatLng(TelrolioApp.pref.getCatchX_fence_coordinates().getLatitude(),TelrolioApp.pref.getCatchX_fence_coordinates().getLongitude()));
                    if (FlyConfig.getIns().WORKFLAG_2 ==WORKFLAG.WORK_CATCHX_2){
                        if (distance>=800){
                            // 本地更新的过程，不用更新到飞控里面
                            TelrolioApp.pref.setCatchX_fence_coordinates(new Point(Define.getIns().uavCatchx.getCatchXhome().getLongitude(),Define.getIns().uavCatchx.getCatchXhome().getLatitude()));
                            Define.SendMainHanderMsg(114, 0, 0);
                            Define.SendMainHanderMsg(121, 0, 0);
                        }
                    }else if (FlyConfig.getIns().WORKFLAG_2 ==WORKFLAG.WORK_CATCHXPRO) {
                        if (distance>=500){
                            TelrolioApp.pref.setCatchX_fence_coordinates(new Point(Define.getIns().uavCatchx.getCatchXhome().getLongitude(),Define.getIns().uavCatchx.getCatchXhome().getLatitude()));
                            Define.SendMainHanderMsg(114, 0, 0);
                            Define.SendMainHanderMsg(121, 0, 0);
                        }
                    }
                }
                break;
                case 27:
                {
                    msg_raw_imu msgpk = (msg_raw_imu) pack.unpack();
                    if (isCompassEnable()) {
                        Define.SendCommpassHanderMsg(605, 0, 0, msgpk);
                    }
                }
                break;

                // A PARAM_VALUE settles the pending param_set only when its id matches. For
                // WP_SPEED and FENCE_RADIUS, the echoed value is compared with == against the
                // requested one, so 5.0 echoed as 5.0 is SUCCESS and any other value is FAIL.
                // Other matching ids leave the state untouched.
                case 22://参数值的返回
                    MAVLinkMessage mavMsg22 = pack.unpack();
                    msg_param_value msgParamValue = (msg_param_value) mavMsg22;
                    if (timerMavlink!=null){
                        String string="FENCE_RADIUS";
                        if (timerMavlink.getMsg_param_set()!=null){
                            if (timerMavlink.getMsg_param_set().getParam_Id().equals(msgParamValue.getParam_Id())){
                                if (timerMavlink.getMsg_param_set().getParam_Id().equals("WP_SPEED")){
                                    if (msgParamValue.param_value==timerMavlink.getParam_value()){
                                        timerMavlink.setState(AckState.SUCCESS);
                                        string="WP_SPEED  SUCCESS";
                                    }else {
                                        timerMavlink.setState(AckState.FAIL);
                                        string="WP_SPEED  FAIL";
                                    }
                                }else if (timerMavlink.getMsg_param_set().getParam_Id().equals("FENCE_RADIUS")){
                                    if (msgParamValue.param_value==timerMavlink.getParam_value()){
                                        timerMavlink.setState(AckState.SUCCESS);
                                    }else {
                                        timerMavlink.setState(AckState.FAIL);
                                    }
                                }else {
                                    string="other";
                                }
                            }else {
                                string="timerMavlink.getMsg_param_set().getParam_Id()!= msgParamValue.getParam_Id()";
                            }

                        }else {
                            string="timerMavlink.getMsg_param_set()==null ";
                        }
                        TelrolioLog.writeTelrolioLog("MAVLINK_MSG_ID_HEARTBEAT", msgParamValue.toString()+" result="+string);
                    }

                    break;
                case 193: {
                    // 读取ekf信息
                    MAVLinkMessage mavMsg = pack.unpack();
                    msg_ekf_status_report msgpk = (msg_ekf_status_report) mavMsg;
                    TelrolioLog.writeTelrolioLog("MAVLINK_MSG_ID_EKF_STATUS_REPORT", msgpk.toString());
                    // While compass calibration is running, EKF reports are logged but not
                    // forwarded.
                    if (!define.uavCatchx.isCompassIng()) {
                        // 不在指南针校准状态时才转发
                        Define.SendMainHanderMsg(112, 0, 0, msgpk);
                    }
                }
                break;
                case 42: // 当前执行的航点
                {
                    msg_mission_current msgpk = (msg_mission_current) pack.unpack();

                    // Reports progress only while working and only when the current item changes
                    // from a nonzero one. Cast and FreeProMiss missions report the previous seq,
                    // others seq-1. Example: perseq 3 and seq 6 sends 3 for CastMiss but 5
                    // otherwise. perseq is static, shared state.
                    if (Define.getIns().workstat == WORKSTAT.WORK_ING) {
                        if (msgpk.seq != Define.perseq) {

                            Log.d("FreeProMiss", "msgpk.seq->" + msgpk.seq);
                            if (Define.perseq!=0){
                                if (Define.getIns().missins instanceof CastMiss || Define.getIns().missins instanceof CastProMiss){
                                    Define.SendMainHanderMsg(600, Define.perseq, 0);
                                }else if (Define.getIns().missins instanceof FreeProMiss){
                                    Define.SendMainHanderMsg(600, Define.perseq, 0);
                                }else {
                                    Define.SendMainHanderMsg(600, msgpk.seq-1, 0);
                                }
                            }
                            Define.perseq = msgpk.seq;
                        }
                    }

                }
                break;
                case 47: {
                    msg_mission_ack missack = (msg_mission_ack) pack.unpack();
                    TelrolioLog.writeTelrolioLog("MAVLINK_MSG_ID_MISSION_ACK", missack.toString());
                    // acktype is written before the state changes, so setWP reads the new type
                    // once it sees WAIT_MISSION_ACK. The state only leaves NOWAIT; if it is
                    // already waiting, acktype is still overwritten.
                    acktype = missack.type;// 获取status信息
                    if (getMpstatu() == MPSTATU.NOWAIT)
                        setMpstatu(MPSTATU.WAIT_MISSION_ACK);
                }
                break;
                case 40:
                {
                    msg_mission_request mis = (msg_mission_request) pack.unpack();
                    TelrolioLog.writeTelrolioLog("MAVLINK_MSG_ID_MISSION_REQUEST", mis.toString());
                    // Same handoff as the mission ack: reqindex is set first, then the state moves
                    // from NOWAIT.
                    reqindex = mis.seq;// 接收请求航点的航点号
                    if (getMpstatu() == MPSTATU.NOWAIT)
                        setMpstatu(MPSTATU.WAIT_MISSION_REQUEST);
                }
                break;
                case 77:
                    //这里需要和发送命令相对应，做出响应的处理
                    MAVLinkMessage mavlinkMessage = pack.unpack();
                    msg_command_ack msgAck = (msg_command_ack) mavlinkMessage;
                    String writeStr = "";
                    if (timerMavlink!=null){
                        // An ack counts only if its command matches the pending request's command.
                        // Result 0 (accepted in MAVLink) sets SUCCESS and any other result sets
                        // FAIL; writeStr only labels the log line.
                        if (timerMavlink.getMsg_command_long() != null && msgAck.command == timerMavlink.getMsg_command_long().command) {
                            if (410 == msgAck.command) {
                                // Acks for 410 are skipped here because the HOME_POSITION message
                                // (id 242) completes that request.
                                continue;
                            } else if (179 == msgAck.command) {
                                // ack-setHome-设置home点
                                writeStr = "--ack-setHome-设置home点--";
                            } else if (176 == msgAck.command) {
                                if (timerMavlink.getMsg_command_long().param2 == 5) {
                                    // ack-LOITER-模式切换-悬停
                                    writeStr = "--ack-LOITER-模式切换-悬停---";
                                } else if (timerMavlink.getMsg_command_long().param2 == 10) {
                                    // ack-auto-模式切换-auto
                                    writeStr = "--ack-auto-模式切换-auto---";
                                } else if (timerMavlink.getMsg_command_long().param2 == 11 || timerMavlink.getMsg_command_long().param2 == 11) {
                                    // ack-RTL-模式切换-RTL
                                    writeStr = "--ack-RTL-模式切换-RTL---";
                                }
                            } else if (224 == msgAck.command) {
                                // ack-auto-设置任务开始设置初始标识
                                writeStr = "--ack-auto-设置任务开始设置初始标识---";
                            } else if (400 == msgAck.command) {
                                // ack-unlock-设置加锁
                                writeStr = "--ack-unlock-设置加锁---";
                            } else if (181 == msgAck.command) {
                                if (timerMavlink.getMsg_command_long().param1 == 0) {
                                    writeStr = "--ack-开舱----3号仓";
                                    Log.i("sadasdas121111", "3号仓");
                                } else if (timerMavlink.getMsg_command_long().param1 == 1) {
                                    Log.i("sadasdas121111", "1号仓");
                                    writeStr = "--ack-开舱----1号仓";
                                } else if (timerMavlink.getMsg_command_long().param1 == 2) {
                                    writeStr = "--ack-开舱----2号仓";
                                    Log.i("sadasdas121111", "2号仓");
                                } else if (timerMavlink.getMsg_command_long().param1 == 3) {
                                    writeStr = "--ack-开舱----4号仓";
                                    Log.i("sadasdas121111", "4号仓");
                                } else if (timerMavlink.getMsg_command_long().param1 == 4) {
                                    writeStr = "--ack-开舱----钩";
                                    Log.i("sadasdas121111", "钩");
                                } else if (timerMavlink.getMsg_command_long().param1 == 5) {
                                    if (timerMavlink.getMsg_command_long().param2 == 1) {
                                        writeStr = "--ack-开舱----灯开";
                                        Log.i("sadasdas121111", "灯开" + timerMavlink.getMsg_command_long().param2);
                                    } else {
                                        writeStr = "--ack-开舱----灯关";
                                        Log.i("sadasdas121111", "灯关" + timerMavlink.getMsg_command_long().param2);
                                    }
                                } else {
                                    writeStr = "--ack-开舱----";
                                }
                            }

                            if (msgAck.result == 0) {
                                timerMavlink.setState(AckState.SUCCESS);
                                TelrolioLog.writeTelrolioLog("MAVLINK_MSG_ID_COMMAND_ACK", msgAck.toString() + "---success---" + writeStr);
                            } else {
                                timerMavlink.setState(AckState.FAIL);
                                TelrolioLog.writeTelrolioLog("MAVLINK_MSG_ID_COMMAND_ACK", msgAck.toString() + "---fail---" + writeStr);
                            }

                            Log.i("weqweqweqweq111", "111111111111" + msgAck.command);
                        } else {
                            TelrolioLog.writeTelrolioLog("MAVLINK_MSG_ID_COMMAND_ACK", msgAck.toString() + "---11---");
                        }
                    }else{
                        TelrolioLog.writeTelrolioLog("MAVLINK_MSG_ID_COMMAND_ACK", msgAck.toString() + "---22---");
                    }
                    break;
                case 253: {
                    msg_statustext msg = (msg_statustext) pack.unpack();
                    String sr = msg.getText();
                    Log.d("catchx_pro", sr);
                    // Version text is the reply to getUavVersion's banner request and is posted on
                    // EventBus as a VersionEvent.
                    if (sr.startsWith("CatchX")) {
                        //发送版本信息
                        EventBus.getDefault().post(new VersionEvent(sr));
                    }
                }
                break;
            }
        }
    }

    /**
     * Handoff between an upload thread, which resets to NOWAIT before waiting, and the receive
     * thread, which moves the state out of NOWAIT when a mission ack or request arrives.
     */
    enum MPSTATU {
        NOWAIT, WAIT_MISSION_REQUEST, WAIT_MISSION_ACK;
    }


    /**
     * Sets every entry of Define.castflag to false; it sends nothing.
     */
    public void getCastStatu(){
        for (int i = 0; i < Define.castflag.length; i++) {
            Define.castflag[i]=false;
        }
    }
    /**
     * 获取home点实际坐标
     * @param ack 回应
     */
    public void getHome(IMavlinkAck ack) {
        // Command 410 is GET_HOME_POSITION in MAVLink. The TimerMavlink runs on its own thread,
        // and replacing the field means acks now settle only this request.
        msg_command_long setMode = new msg_command_long();
        setMode.command = 410;
        setMode.target_component = Define.getIns().getCompid();
        setMode.target_system = Define.getIns().getSysid();
        timerMavlink = null;
        timerMavlink = new TimerMavlink(setMode, ack);
        timerMavlink.setMsg_command_long(setMode);
        timerMavlink.setState(AckState.NNORMAL);
        Thread thread = new Thread(timerMavlink);
        thread.start();
    }

    public void clearMission() {
        // Queued without waiting for or checking any reply.
        msg_mission_clear_all wp = new msg_mission_clear_all();
        wp.target_component = Define.getIns().getCompid();
        wp.target_system = Define.getIns().getSysid();
        SendPack(wp.pack());
    }

    public void getUavVersion() {
        msg_command_long command_long = new msg_command_long();
        command_long.target_system = Define.getIns().getSysid();
        command_long.target_component = Define.getIns().getCompid();
        // The vehicle's reply arrives as STATUSTEXT and is handled in case 253.
        command_long.command = MAV_CMD.MAV_CMD_DO_SEND_BANNER;
        SendPack(command_long.pack());
    }


    /**
     * Lock-free queue, yet also guarded by its own monitor so start()'s clear() and the offers and
     * polls are serialized.
     */
    Queue<MAVLinkPacket> sendlist = new ConcurrentLinkedQueue<MAVLinkPacket>();
    /**
     * Seconds since the last received byte: incremented by the watchdog, zeroed by ParserMSG.
     */
    private int count = 0;
    /**
     * Silence limit in seconds: 4 before any data, 8 once data flows, 10 after the watchdog
     * restarts a live but silent socket.
     */
    private int sumCount=4;// 总数
    /**
     * Sends one packet per pass and sleeps 20 ms when the queue is empty; a write error is printed
     * and that packet is dropped, not requeued.
     */
    private Runnable Sendrunable = new Runnable() {

        @Override
        public void run() {
            while (sendruning) {
                MAVLinkPacket mavPack = null;
                synchronized (sendlist) {
                    mavPack = sendlist.poll();
                }
                try {
                    if (mavPack != null) {
                        SendMavPackOut(mavPack);
                    } else
                        Thread.sleep(20);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 发送指令到主板
     */
    public void SendPack(MAVLinkPacket msg) {
        // Only queues the packet; it goes out once a connected send thread polls it.
        synchronized (sendlist) {
            sendlist.offer(msg);
        }
    }

    /**
     * 发送指令到主板
     */
    public boolean sendMavMsg(MAVLinkMessage msg) {
        // Always returns true, which reflects queueing, not delivery.
        SendPack(msg.pack());
        return true;
    }

    /**
     * Single pending-request slot: each command sender replaces it, so the ack handlers in
     * ParserMSG match replies only against the latest request.
     */
    public TimerMavlink timerMavlink;

    /**
     * 设置home点
     *
     * @param lon lon
     * @param lat lat
     * @param ack ack
     */
    public void SetHome(float lon, float lat, IMavlinkAck ack) {
        // Command 179 is DO_SET_HOME in MAVLink. lon goes in param5, lat in param6, altitude 0,
        // and param1 stays 0. The ack is matched in case 77.
        Define.getIns().uavCatchx.isCatchxFirst = false;
        msg_command_long setMode = new msg_command_long();
        setMode.command = 179;
        setMode.target_component = Define.getIns().getCompid();
        setMode.target_system = Define.getIns().getSysid();
        setMode.param5 = lon;
        setMode.param6 = lat;
        setMode.param7 = 0;
        timerMavlink = null;
        timerMavlink = new TimerMavlink(setMode, ack);
        timerMavlink.setMsg_command_long(setMode);
        timerMavlink.setState(AckState.NNORMAL);
        Thread thread = new Thread(timerMavlink);
        thread.start();
    }


    /**
     * 设置飞控参数
     */
    public void setCatchxDistanceParameter(String parameter, float value, IMavlinkAck ack) {

        // param_type 9 is REAL32 in MAVLink. Completion comes from the PARAM_VALUE echo in case
        // 22, which decides only for WP_SPEED and FENCE_RADIUS.
        msg_param_set param_set = new msg_param_set();
        param_set.target_system = Define.getIns().getSysid();
        param_set.target_component = Define.getIns().getCompid();
        param_set.setParam_Id(parameter);// "FENCE_RADIUS"
        param_set.param_type = 9;
        param_set.param_value = value;
        timerMavlink = null;
        timerMavlink = new TimerMavlink(1, ack);
        timerMavlink.setMsg_param_set(param_set);
        timerMavlink.setParam_value(value);
        timerMavlink.setState(AckState.NNORMAL);
        Thread thread = new Thread(timerMavlink);
        thread.start();
    }

    /**
     * @param command   命令
     * @param param1    参数1
     * @param param2    参数2
     * @param param3    参数3
     * @param param4    参数4
     * @param ackState  ack的状态
     * @param ackactively ack
     */

    public void SendCommandBack(int command, float param1, float param2,
                                float param3, float param4,
                                AckState ackState, IMavlinkAck ackactively) {
        // Generic command sender; the caller picks the starting AckState, and params 5 to 7 keep
        // their defaults. The overload below also zeroes 5 and 6 and sets 7.
        msg_command_long setMode = new msg_command_long();
        setMode.command = command;
        setMode.target_component = Define.getIns().getCompid();
        setMode.target_system = Define.getIns().getSysid();
        setMode.param1 = param1;
        setMode.param2 = param2;
        setMode.param3 = param3;
        setMode.param4 = param4;
        timerMavlink = null;
        timerMavlink = new TimerMavlink(setMode, ackactively);
        timerMavlink.setMsg_command_long(setMode);
        timerMavlink.setState(ackState);
        Thread thread = new Thread(timerMavlink);
        thread.start();
    }

    public void SendCommandBack(int command, float param1, float param2,
                                float param3, float param4, float param7,
                                AckState ackState, IMavlinkAck ackactively) {
        msg_command_long setMode = new msg_command_long();
        setMode.command = command;
        setMode.target_component = Define.getIns().getCompid();
        setMode.target_system = Define.getIns().getSysid();
        setMode.param1 = param1;
        setMode.param2 = param2;
        setMode.param3 = param3;
        setMode.param4 = param4;
        setMode.param5 = 0;
        setMode.param6 = 0;
        setMode.param7 = param7;
        timerMavlink = null;
        timerMavlink = new TimerMavlink(setMode, ackactively);
        timerMavlink.setMsg_command_long(setMode);
        timerMavlink.setState(ackState);
        Thread thread = new Thread(timerMavlink);
        thread.start();
    }

    /**
     * These three fields are written by the receive thread and read by the upload thread, with
     * only mpstatu behind synchronized accessors.
     */
    MPSTATU mpstatu = MPSTATU.NOWAIT;
    int acktype = 0;
    int reqindex = 0;

    public synchronized MPSTATU getMpstatu() {
        return mpstatu;
    }


    public synchronized void setMpstatu(MPSTATU mpstatu) {
        this.mpstatu = mpstatu;
    }


    /**
     * 发送航点总数，并等待飞控请求航点
     *
     * @return 成功
     */
    public boolean setWPTotal() {
        // Sends the count, then polls every 5 ms in 700 ms windows for a MISSION_REQUEST,
        // resending the count when a window expires. After the tenth resend, retry is 0, so the
        // state is checked once and the loop ends: about 7 s in all.
        Define.getIns().missins.sendMissionCount();
        setMpstatu(MPSTATU.NOWAIT);
        long millis = System.currentTimeMillis();
        int retry = 10;
        boolean resend = true;
        while (retry > 0) {
            try {
                if (millis + 700 > System.currentTimeMillis()) {
                    Thread.sleep(5);
                    if (getMpstatu() == MPSTATU.WAIT_MISSION_REQUEST) {
                        resend = false;
                        retry = -1;
                        return true;
                    }
                } else {
                    Define.getIns().missins.sendMissionCount();
                    millis = System.currentTimeMillis();
                    retry--;
                    if (getMpstatu() == MPSTATU.WAIT_MISSION_REQUEST) {
                        resend = false;
                        retry = -1;
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (getMpstatu() == MPSTATU.WAIT_MISSION_REQUEST) {
                    retry = -1;
                    resend = false;
                }
            }
        }
        // resend stays true unless a request was seen, so this returns false on timeout.
        return !resend;
    }


    /**
     * Returns the MISSION_ACK type if an ack arrives, 0 if the vehicle requests seq+1, or -1 after
     * 10 resends in 450 ms windows. Returning from finally also discards any exception caught in
     * the loop.
     */
    public int setWP(msg_mission_item_int wp) {
        int updateCRCWP = -1;
        if (wp == null)
            throw new SecurityException("wp is null " + wp.seq);

        int seqsend = wp.seq;

        sendMavMsg(wp);

        long millis = System.currentTimeMillis();
        setMpstatu(MPSTATU.NOWAIT);
        int retry = 10;
        while (retry > 0) {
            try {
                if (millis + 450 > System.currentTimeMillis()) {
                    Thread.sleep(5);
                } else {
                    sendMavMsg(wp);
                    millis = System.currentTimeMillis();
                    retry--;
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (getMpstatu() == MPSTATU.WAIT_MISSION_ACK) {
                    updateCRCWP = acktype;
                    return updateCRCWP;
                }
                if (getMpstatu() == MPSTATU.WAIT_MISSION_REQUEST) {
                    // A request for any other seq, for example a repeated request for the same
                    // item, forces an immediate resend. The state is not reset here, so each later
                    // pass resends at once until reqindex changes or the retries run out.
                    if (reqindex == seqsend + 1) {
                        updateCRCWP = 0;
                        return updateCRCWP;
                    } else {
                        // 请求的不是下一个航点，立即重发
                        millis = 0;
                    }
                }

            }
        }
        return updateCRCWP;
    }

    /**
     * Busy-waits up to 1.5 s without sleeping for a MISSION_REQUEST. On timeout it throws, and the
     * upload runner's catch turns that into a failure report.
     */
    public int getRequestedWPNo() {
        long watchdog = System.currentTimeMillis();
        setMpstatu(MPSTATU.NOWAIT);
        while (watchdog + 1500 > System.currentTimeMillis()) {
            if (getMpstatu() == MPSTATU.WAIT_MISSION_REQUEST) {
                return reqindex;
            }
        }
        throw new SecurityException("Timeout on read - getRequestedWPNo");
    }

    public void setWPPartialUpdate(int starti, int endi) {
        msg_mission_write_partial_list wp = new msg_mission_write_partial_list();
        wp.start_index = (short) starti;
        wp.end_index = (short) endi;
        // Sent through the static Define.mavlinkTcpSocket instance, with target ids left at their
        // defaults.
        Define.mavlinkTcpSocket.sendMavMsg(wp);
    }

    /**
     * 发送更新航点包
     */
    public void setWPACK() {
        msg_mission_ack msg_Mission_Ack = new msg_mission_ack();
        // Type 0 is accepted in MAVLink's mission result codes; target ids are left at their
        // defaults.
        msg_Mission_Ack.type = 0;
        Define.mavlinkTcpSocket.sendMavMsg(msg_Mission_Ack);
    }

    /**
     * Starts a new upload thread on each call; calupload interrupts only the most recent one.
     */
    public void startWirteWp() {
        updateSendWPSThread = new Thread(updateSendWPSThreadRun);
        updateSendWPSThread.start();
    }

    /**
     * Uploads the current mission only while connected. It sends 310 with the index before each
     * item, then 311 with 0 on success or 3 on any failure, including exceptions.
     */
    private Runnable updateSendWPSThreadRun = new Runnable() {
        @Override
        public void run() {
            try {
                if (Define.uavConnected) {
                    int send_wp_int = 0;
                    send_wp_int = Define.getIns().missins.getwplist().size();
                    if (setWPTotal()) {
                        ArrayList<msg_mission_item_int> wplist= Define.getIns().missins.getwplist();
                        int idx = 0;
                        while (idx < send_wp_int) {
                            Define.SendMainHanderMsg(310, idx, 0);
                            int statewp=setWP(wplist.get(idx));
                            // Ack type 1 triggers one partial-list request from this index and one
                            // resend of the same item.
                            if (statewp==1){
                                setWPPartialUpdate(idx,send_wp_int);
                                statewp=setWP(wplist.get(idx));
                            }
                            if (statewp == 5) {
                                Define.SendMainHanderMsg(311, 3, 0);
                                return;
                            } else if (statewp == 13) {// RE-DO
                                // Restarts at the requested item: reqno 6 sets idx to 5, and the
                                // idx++ below brings it back to 6.
                                int reqno = getRequestedWPNo();
                                if (reqno != -1) {
                                    idx = reqno - 1;
                                } else
                                    setWPPartialUpdate(idx, send_wp_int);
                            } else if (statewp != 0) {// 其他数据
                                Define.SendMainHanderMsg(311, 3, 0);
                                return;
                            }
                            idx++;
                        }
                        // Every item was accepted, so a final mission ack is queued and success is
                        // reported.
                        setWPACK();
                        Define.SendMainHanderMsg(311, 0, 0);
                        // 发送航线完成
                    } else {
                        Define.SendMainHanderMsg(311, 3, 0);
                        // 发送航点总数失败
                    }
                }
            } catch (Exception e) {
                Define.SendMainHanderMsg(311, 3, 0);
                Log.d("MAVsss", "失败"+e.getMessage());
            }
        }
    };
    int indexpes = 1;

    /**
     * Queues a MISSION_COUNT of 0 after interrupting the upload thread. The interrupt wakes a
     * sleep in setWPTotal or setWP, whose catch blocks print it and keep looping.
     */
    public void calupload() {
        if (updateSendWPSThread != null)
            updateSendWPSThread.interrupt();
        msg_mission_count send_count = new msg_mission_count();
        send_count.count = 0;
        SendPack(send_count.pack());
    }

    /**
     * 设置指南针 cmd:id=42422
     */
    public void setCompass(IMavlinkAck catchIMavlinkAck) {
        // Sent via TimerMavlink like the other commands; the ack is matched in case 77 against the
        // pending command.
        msg_command_long command_long = new msg_command_long();
        command_long.target_system = Define.getIns().getSysid();
        command_long.target_component = Define.getIns().getCompid();
        command_long.command = 42422;
        command_long.param7 = 0;
        timerMavlink = null;
        Log.i("weqweqweqweq111", "1111111111111111111");
        timerMavlink = new TimerMavlink(command_long, catchIMavlinkAck);
        timerMavlink.setState(AckState.NNORMAL);
        Thread thread = new Thread(timerMavlink);
        thread.start();
    }

    public void setIMU(IMavlinkAck catchIMavlinkAck) {
        msg_command_long command_long = new msg_command_long();
        command_long.target_system = Define.getIns().getSysid();
        command_long.target_component = Define.getIns().getCompid();
        // Command 241 is PREFLIGHT_CALIBRATION in MAVLink, sent with param5 set to 2.
        command_long.command = 241;
        command_long.param5 = 2;
        timerMavlink = null;
        timerMavlink = new TimerMavlink(command_long, catchIMavlinkAck);
        timerMavlink.setState(AckState.NNORMAL);
        Thread thread = new Thread(timerMavlink);
        thread.start();
    }

    //飞控启动时间转换为本地时间
    private long getCurrentTimeMillis(long timeMillis) {
        // The first nonzero boot time is paired with local time, and later values are offset from
        // it. Example: 5000 at local T gives T, and 7000 later gives T+2000. A first value of 0
        // leaves no anchor, so the next call anchors again.
        if (diffTimeMillis == 0) {
            diffTimeMillis = timeMillis;
            baseTimeMillis = System.currentTimeMillis();
        }
        return (baseTimeMillis + timeMillis) - diffTimeMillis;
    }

    private long diffTimeMillis;
    private long baseTimeMillis;
}
