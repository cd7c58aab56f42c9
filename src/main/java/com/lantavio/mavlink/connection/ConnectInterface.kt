package com.lantavio.mavlink.connection

import java.io.IOException

/**
 * Connection Layer
 * read data block
 * send data block
 */
interface ConnectInterface {
  @Throws(IOException::class)
  fun openConnection()
  /**
   * Returns the number of bytes read into buffer, or -1 when nothing can be read.
   */
  @Throws(IOException::class)
  fun readDataBlock(buffer: ByteArray): Int
  @Throws(IOException::class)
  fun sendBuffer(buffer: ByteArray)
  @Throws(IOException::class)
  fun closeConnection()
  val type: ConnectionType
}
