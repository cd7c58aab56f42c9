/*
 * Contract for one pending MAVLink request: hooks for sending, send failure, retry and timeout
 * decisions, matching incoming packets, delivering a typed Response, cancellation and disconnect,
 * plus encoding its packet for a given system ID.
 */
package com.lantavio.mavlink;

import com.lantavio.mavlink.connection.ConnectionType;
import com.lantavio.mavlink.model.Response;

public interface ACKHandler<T> {
    /**发送MAVLINK数据包*/
    void onSend();
    /**发送失败回调*/
    void onSendFailed(Exception e);
    /**是否重试*/
    boolean retry();
    /**是否超时*/
    boolean timeout();
    /**检查数据是否合法*/
    boolean ack();
    /**是否需要求响应数据*/
    boolean requestAck();
    boolean handle(Object mavLinkPacket);
    void response(Response<T> response);
    ConnectionType getConnectionType();
    boolean isActive();
    void cancel();
    void onDisconnect(Throwable cause);
    byte[] generateByteArray(int systemID);
}
