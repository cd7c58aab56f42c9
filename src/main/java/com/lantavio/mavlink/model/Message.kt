/*
 * Pairs a MAVLink message with a ConnectionParameter. Because T is declared out, a Message<Sub>
 * can be used as a Message<MAVLinkMessage>.
 */
package com.lantavio.mavlink.model

import com.IxbeNex.Messages.MAVLinkMessage
import com.lantavio.mavlink.connection.ConnectionParameter

data class Message<out T : MAVLinkMessage>(val parameter: ConnectionParameter,val mavLinkMessage : T) {

}
