package com.lantavio.mavlink.connection

/**
 * all connection state class
 */
enum class ConnectState(val des: String) {
  //device disconnected
  DISCONNECTED("disconnect"),

  //connecting device
  CONNECTING("connecting"),

  //connected device success
  CONNECTED("connected")
}
