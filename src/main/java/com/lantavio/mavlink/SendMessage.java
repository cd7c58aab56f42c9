/*
 * Transport that accepts ACKHandlers for sending and exposes its connection parameters.
 */
package com.lantavio.mavlink;

import com.lantavio.mavlink.connection.ConnectionParameter;

public interface SendMessage {

    ConnectionParameter getConnectionParameter();
    /**发送Handler*/
    <T> boolean send(ACKHandler<T> handler);
}
