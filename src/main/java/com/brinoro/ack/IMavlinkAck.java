package com.brinoro.ack;

/**
 * Called on the thread running TimerMavlink: true when the state is SUCCESS, false when retries
 * are used up.
 */
public interface IMavlinkAck {

    /**
     * ACK 回复回调
     * @param success true 命令成功
     *                false 命令失败
     */
    void ackReturn(boolean success);
}
