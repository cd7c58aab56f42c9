package com.lantavio.mavlink.connection

import java.io.Serializable

/**
 * Connection parameters
 */
interface ConnectionParameter : Serializable {
  //get id for connection
  val id: String
  //get connection type
  var connectionType: ConnectionType
  //get object equals
  override fun equals(other: Any?): Boolean
  //get object hashCode
  override fun hashCode(): Int
}
