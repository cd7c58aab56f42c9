/*
 * Wraps a plain java Socket as a ConnectInterface: openConnection must run first, reads and writes
 * go straight to the socket streams, and closeConnection drops the socket.
 */
package com.lantavio.mavlink.connection.tcp

import com.lantavio.mavlink.connection.ConnectInterface
import com.lantavio.mavlink.connection.ConnectionType
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket

/**
 * connect with ip address and port
 */
class TCPConnection(private val tcpIp: String, private val port: Int) : ConnectInterface {
  private val CONNECTION_TIMEOUT: Int = 20000
  private var socket: Socket? = null

  override val type: ConnectionType = ConnectionType.TCP

  @Throws(IOException::class)
  override fun openConnection() {
    val addr: InetAddress = InetAddress.getByName(tcpIp)
    socket = Socket()
    // connect blocks for up to CONNECTION_TIMEOUT milliseconds and throws an IOException if the
    // host can't be reached in that time.
    socket?.connect(InetSocketAddress(addr, port), CONNECTION_TIMEOUT)
  }

  /**
   * Yields -1 before openConnection, after closeConnection and at end of stream; otherwise it
   * gives the count of bytes read.
   */
  @Throws(IOException::class)
  override fun readDataBlock(buffer: ByteArray): Int = socket?.getInputStream()?.read(buffer) ?: -1

  @Throws(IOException::class)
  override fun sendBuffer(buffer: ByteArray) {
    socket?.getOutputStream()?.write(buffer)
    socket?.getOutputStream()?.flush()
  }

  @Throws(IOException::class)
  override fun closeConnection() {
    socket?.close()
    socket = null
  }
}
