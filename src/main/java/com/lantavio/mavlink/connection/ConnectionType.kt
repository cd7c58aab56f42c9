package com.lantavio.mavlink.connection

/**
 *  connection type
 */
enum class ConnectionType {
  /**
   * Each ConnectInterface reports one of these through its type property.
   */
  SERIAL,//serial
  USB,//usb
  TCP,//tcp
  XBEE,//xbee
  BLUETOOTH//bluetooth
}
