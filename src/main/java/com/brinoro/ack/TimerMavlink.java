/*
 * Sends one MAVLink message chosen by type (0 command_long, 1 param_set, 2 param_request_read, 3
 * mission_clear_all) and resends it on a timeout until its retry count runs out. Another thread
 * reports the acknowledgement by calling setState(AckState.SUCCESS). run polls that every 100 ms
 * through DealState, which calls ackReturn(true), or sets FAIL and calls ackReturn(false) once
 * retries are used up. The message for the chosen type must be set before run, and stop ends the
 * loop by setting retrys to -1.
 */
package com.brinoro.ack;

import com.valdaRio.common.msg_command_long;
import com.valdaRio.common.msg_mission_clear_all;
import com.valdaRio.common.msg_param_request_read;
import com.valdaRio.common.msg_param_set;
import com.brinoro.Define;

public class TimerMavlink implements Runnable {
    private static final String TAG = "TimerMavlink";

    /**
     * Reset to 3 at the start of run; -1 means finished, either by success or by stop.
     */
    int retrys = 3;
    private int type = 0;


    private msg_mission_clear_all clear_all;
    private boolean isRun = false;

    private msg_command_long msg_command_long;
    //E系列参数使用
    private msg_param_set msg_param_set;
    private msg_param_request_read msg_param_request_read;
    public float param_value;
    private byte[] param_id = new byte[16];

    //是否有ACK回复，或者重发超时判定它执行失败
    private AckState state;
    /**
     * May be null, in which case DealState reports nothing and leaves the state unchanged on
     * failure.
     */
    private IMavlinkAck iMavlinkAck;

    /**
     * Only type and callback are set here, so the message for that type must be given through its
     * setter before run; type 0 needs setMsg_command_long because run reads its command field
     * first.
     */
    public TimerMavlink(int type, IMavlinkAck iMavlinkAck) {
        this.iMavlinkAck = iMavlinkAck;
        this.type = type;
        isRun = true;
    }

    public TimerMavlink(msg_command_long com, IMavlinkAck iMavlinkAck) {
        this.msg_command_long = com;
        this.iMavlinkAck = iMavlinkAck;
        type = 0;
        isRun = true;
    }

    public byte[] getParam_id() {
        return param_id;
    }

    public void setParam_id(byte[] param_id) {
        this.param_id = param_id;
    }

    public float getParam_value() {
        return param_value;
    }

    public void setParam_value(float param_value) {
        this.param_value = param_value;
    }

    /**
     * Synchronized together with setState, since the state is written from outside and read by the
     * run loop.
     */
    public synchronized AckState getState() {
        return state;
    }

    public synchronized void setState(AckState state) {
        this.state = state;
    }

    @Override
    public void run() {
        retrys = 3;
        // Defaults are a 2000 ms wait and 3 resends, so with no reply the message goes out 4 times
        // (at 0, 2, 4 and 6 s) and failure is reported after one more wait plus 100 ms, about 8.1
        // s after the first send.
        int timerout = 2000;//2秒
        if (type == 0) {
            // Command 241 gets a 25 s wait and one retry that never resends, so failure comes
            // about 50.1 s after the only send.
            if (msg_command_long.command == 241) {//校准不重发
                timerout = 25000;
                retrys = 1;
            } else if (msg_command_long.command == 400) {
                timerout = 10000;
            }
            Define.mavlinkTcpSocket.sendMavMsg(msg_command_long);
        } else if (type == 1)//参数写入
            Define.mavlinkTcpSocket.sendMavMsg(msg_param_set);
        else if (type == 2)//参数读取
            Define.mavlinkTcpSocket.sendMavMsg(msg_param_request_read);
        else if (type == 3)//清除全部航点
            Define.mavlinkTcpSocket.sendMavMsg(clear_all);

        // The timeout is measured from the send just made.
        long lastSend = System.currentTimeMillis();
        while (retrys > 0) {
            try {
                // When the wait has passed, resend the message (skipped if the socket is null,
                // though the retry still counts) and restart the wait.
                if (lastSend + timerout <= System.currentTimeMillis()) {
                    if (Define.mavlinkTcpSocket != null) {
                        if (type == 0 && msg_command_long.command != 241)
                            Define.mavlinkTcpSocket.sendMavMsg(msg_command_long);
                        else if (type == 1)
                            Define.mavlinkTcpSocket.sendMavMsg(msg_param_set);
                        else if (type == 2)
                            Define.mavlinkTcpSocket.sendMavMsg(msg_param_request_read);
                        else if (type == 3)
                            Define.mavlinkTcpSocket.sendMavMsg(clear_all);
                    }
                    retrys--;
                    lastSend = System.currentTimeMillis();//更新时间
                }
                // After the last retry, wait one more full timeout plus 100 ms so a late
                // acknowledgement can still be seen, then decide; retrys is 0, so the loop ends
                // after this pass.
                if (retrys == 0) {//时间超时
                    Thread.sleep(timerout + 100);
                    DealState();
                } else {
                    // Polling every 100 ms lets a SUCCESS set elsewhere be reported without
                    // waiting for the timeout.
                    DealState();
                    Thread.sleep(100);
                }
            } catch (InterruptedException e) {
                // An interrupt does not end the loop; it is printed and polling continues.
                e.printStackTrace();
            }
        }
    }

    public msg_command_long getMsg_command_long() {
        return msg_command_long;
    }

    public void setMsg_command_long(msg_command_long msg_command_long) {
        this.msg_command_long = msg_command_long;
    }

    public msg_param_request_read getMsg_param_request_read() {
        return msg_param_request_read;
    }

    public void setMsg_param_request_read(msg_param_request_read msg_param_request_read) {
        this.msg_param_request_read = msg_param_request_read;
    }

    public msg_param_set getMsg_param_set() {
        return msg_param_set;
    }

    public void setMsg_param_set(msg_param_set msg_param_set) {
        this.msg_param_set = msg_param_set;
    }

    public msg_mission_clear_all getClear_all() {
        return clear_all;
    }

    public void setClear_all(msg_mission_clear_all clear_all) {
        this.clear_all = clear_all;
    }

    public void stop() {
        // Makes the while condition fail at its next check.
        retrys = -1;
    }

    //根据状态
    private void DealState() {
        // SUCCESS is checked first, so an acknowledgement seen on the final pass still reports
        // true, and retrys -1 ends the loop so this callback fires once.
        if (getState() == AckState.SUCCESS) {
            retrys = -1;
            if (iMavlinkAck != null) {
                iMavlinkAck.ackReturn(true);
            }
        } else if (retrys <= 0 && iMavlinkAck != null) {//重试次数完成，命令依然没有回复后，判定失败
            setState(AckState.FAIL);
            iMavlinkAck.ackReturn(false);
        }
    }
}
