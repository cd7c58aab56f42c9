/*
 * Keeps one shared parameter object per numeric id in a companion LinkedHashMap, keyed by the id
 * as a string; obtain creates and stores an entry on first use and otherwise returns the stored
 * object after overwriting its connection type.
 */
package com.lantavio.mavlink.connection

import java.util.LinkedHashMap

/**
 * parameters for data transmission connections, cached by id
 */
class TransmissionConnectionParameter(
        override val id: String,
        @Volatile override var connectionType: ConnectionType)
  : ConnectionParameter {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TransmissionConnectionParameter) return false
    return id == other.id && connectionType == other.connectionType
  }
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + connectionType.hashCode()
    return result
  }

  companion object {
    private val map: MutableMap<String, TransmissionConnectionParameter> = LinkedHashMap()
    /**
     * Example: obtain(3, TCP) then obtain(3, USB) both return the same instance with id "3", which
     * now reports USB.
     */
    @JvmStatic fun obtain(id: Int, connectionType: ConnectionType): TransmissionConnectionParameter {
      var parameter = map[id.toString()]
      if (parameter == null) {
        parameter = TransmissionConnectionParameter(id.toString(),connectionType)
        map[id.toString()] = parameter
      }
      parameter.connectionType = connectionType
      return parameter
    }
  }
}
