/*
 * Maintains a MAVLink link over TCP and fans everything it learns out on one shared `publish`
 * stream. `connect()` reads host and port from preferences and starts a reading thread, which
 * opens the socket and then starts a sending thread. The reading thread decodes received bytes
 * into messages and publishes them along with state changes and errors; the first decoded message
 * turns CONNECTING into CONNECTED. `push()` queues ACK handlers for the sending thread and tracks
 * the ones expecting acknowledgement, which a watchdog timer retries or drops. Callers and both
 * worker threads converge on `disconnect()`.
 */
package com.lantavio.uav.zbzy.connection

import com.IxbeNex.MAVLinkPacket
import com.IxbeNex.Messages.MAVLinkMessage
import com.IxbeNex.Parser
import com.lantavio.mavlink.ACKHandler
import com.lantavio.mavlink.connection.ConnectInterface
import com.lantavio.mavlink.connection.ConnectState
import com.lantavio.mavlink.connection.ConnectionType
import com.lantavio.mavlink.connection.TransmissionConnectionParameter
import com.lantavio.mavlink.connection.tcp.TCPConnection
import com.lantavio.mavlink.model.Message
import com.lantavio.mavlink.model.Response
import com.lantavio.utils.Timer
import com.lantavio.utils.context
import com.dranerio.telrolio.R
import com.dranerio.telrolio.other.TelrolioApp
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicReference
import sjj.alog.Log

class ConnectManage {
    val TCP_IP = "192.168.2.242"
    val TCP_PORT = 6789

    /**
     * Replaced on every `connect()`; until then `type` reports this default connection.
     */
    private var connectInterface: ConnectInterface = TCPConnection(TCP_IP, TCP_PORT)

    /**
     * Serialized because the reading thread, the sending thread and callers all emit on it
     * concurrently.
     */
    val publish: FlowableProcessor<Any> = PublishProcessor.create<Any>().toSerialized()

    private val MAX_PACKET_SEQUENCE = 255
    private val mPacketsToSend = LinkedBlockingQueue<ACKHandler<*>>()

    private val connectionStatusRef = AtomicReference<ConnectState>(ConnectState.DISCONNECTED)
    private val ackHandlers = mutableSetOf<ACKHandler<*>>()
    private val compositeDisposable = CompositeDisposable()
    private var mTaskThread: Thread? = null

    /**
     * Each tick, timed-out handlers that still allow a retry re-request their ack and stay
     * tracked, and those that don't are removed.
     */
    private val ackHandlerWatchdogTimer = Timer {
        if (ackHandlers.isNotEmpty()) {
            synchronized(ackHandlers) {
                ackHandlers.filter { it.timeout() }.filter {
                    if (it.retry()) {
                        it.requestAck()
                        return@filter false
                    }

                    return@filter true
                }.apply { ackHandlers.removeAll(this) }
            }
        }
    }
    private val mConnectingTask: Runnable = object : Runnable {

        private val mavlinkParsers = mutableMapOf<String, Parser>()

        // Only the first `receivedBytesCount` bytes are parsed, each as an unsigned value (byte -1
        // becomes 255). Since the parser keeps its state, a frame split across two reads completes
        // on the second. Packets that unpack to null are dropped.
        private val frameDecoder = { receivedBytesCount: Int, buffer: ByteArray, mavlinkParser: Parser ->
            buffer.mapIndexed { index, byte ->
                if (index < receivedBytesCount) {
                    mavlinkParser.mavlink_parse_char(byte.toInt().and(0xff))
                } else null
            }.filter { it != null }.filterIsInstance<MAVLinkPacket>()
                .map { it.unpack() }.filter { it != null }.filterIsInstance<MAVLinkMessage>().asSequence()
        }

        // The connection is opened before the sender starts, so nothing is sent on an unopened
        // link. Exceptions are published only while not yet DISCONNECTED, because `disconnect()`
        // closing the socket makes the read throw.
        override fun run() {
            var aMAVThread: Thread? = null
            try {
                connectInterface.openConnection()
                aMAVThread = Thread(mSendingTask, "MavLinkConnection-Sending Thread")
                aMAVThread!!.start()
                // A fresh parser per run, so a partial frame from an earlier connection can't
                // corrupt this one.
                val mavlinkParser = Parser()
                val buffer = ByteArray(4096)
                var receivedBytesCount: Int
                while (connectionStatusRef.get() != ConnectState.DISCONNECTED) {
                    receivedBytesCount = connectInterface.readDataBlock(buffer)
                    handleData(mavlinkParser, receivedBytesCount, buffer)
                }
            } catch (e: Exception) {
                if (connectionStatusRef.get() != ConnectState.DISCONNECTED) publish.onNext(e)
            } finally {
                // The sender may be blocked in `take()`, so it is interrupted to let it exit.
                if (aMAVThread != null && aMAVThread!!.isAlive) {
                    aMAVThread!!.interrupt()
                }
                // A newer `connect()` replaces `mTaskThread`, so a stale reader cannot tear down
                // the newer connection.
                if (mTaskThread == Thread.currentThread()) disconnect()
            }
        }

        private fun handleData(mavlinkParser: Parser, receivedBytesCount: Int, buffer: ByteArray) {
            // A read of 0 or a negative count yields nothing to parse.
            if (receivedBytesCount < 1) return
            frameDecoder.invoke(receivedBytesCount, buffer, mavlinkParser).forEach {
                publish.onNext(Message(TransmissionConnectionParameter.obtain(it.sysid, connectInterface.type), it))

                // The compare-and-set publishes CONNECTED once per connection, on the first
                // decoded message.
                if (connectionStatusRef.compareAndSet(ConnectState.CONNECTING, ConnectState.CONNECTED)) {
                    publish.onNext(ConnectState.CONNECTED)
                }

            }
        }
    }

    private val mSendingTask = Runnable {
        // Captured at start so the `finally` check stops a sender from an older connection from
        // disconnecting a newer one.
        val ownerThread = mTaskThread
        var packetSequence = 1
        try {
            while (connectionStatusRef.get() == ConnectState.CONNECTED
                || connectionStatusRef.get() == ConnectState.CONNECTING
               ) {
                // Blocks until a packet arrives; an interrupt ends the loop through the outer
                // catch.
                val packet = mPacketsToSend.take()

                try {
                    connectInterface.sendBuffer(packet!!.generateByteArray(packetSequence))
                    // sequence numbers cycle through 1..MAX_PACKET_SEQUENCE, skipping 0
                    packetSequence = (packetSequence + 1) % (MAX_PACKET_SEQUENCE + 1)
                    // For example, after 255 the sum is 256, and 256 % 256 = 0, which resets to 1.
                    if (packetSequence == 0) packetSequence = 1
                    // Limits sending to about one packet per 50 ms.
                    Thread.sleep(50)
                } catch (e: Exception) {
                    Log.e("mSendingTask while  Exception = $e")
                    // Dropped from ACK tracking so the watchdog won't retry a packet that failed
                    // to send.
                    synchronized(ackHandlers) {
                        ackHandlers.remove(packet)
                    }
                    packet!!.onSendFailed(e)
                }
            }
        } catch (e: Exception) {
            Log.e("mSendingTask try  Exception = $e")

        } finally {
            Log.e("mSendingTask   finally ~~~~~")

            if (mTaskThread == ownerThread) disconnect()
        }
    }


    private var connectCount = 0
    private var callConnectCount = 0

    private var disConnectCount = 0
    private var callDisConnectCount = 0

    fun connect() {
        with(TelrolioApp.pref)
        {
            val TCP_IP = getTcp_ip()
            val TCP_PORT = getTcp_port()

            connectInterface = TCPConnection(TCP_IP, TCP_PORT)
        }

        callConnectCount++
        connectionStatusRef.compareAndSet(ConnectState.DISCONNECTED, ConnectState.CONNECTING)
        connectCount++
        if (mTaskThread != null && mTaskThread!!.isAlive) mTaskThread!!.interrupt()
        publish.onNext(ConnectState.CONNECTING)
        mTaskThread = Thread(mConnectingTask, "MavLinkConnection-Connecting Thread")
        mTaskThread!!.start()

        // Every published item is offered to each tracked handler, and handlers whose `handle`
        // returns true are removed. This subscription is added on each call and cleared by
        // `disconnect()`.
        compositeDisposable.add(publish.subscribe { response: Any? ->
            if (ackHandlers.isNotEmpty()) {
                synchronized(ackHandlers) {
                    ackHandlers.filter {
                        it.handle(response)
                    }.apply { ackHandlers.removeAll(this) }
                }
            }
        })
        ackHandlerWatchdogTimer.start(2000, 2000)
    }

    fun disconnect() {
        callDisConnectCount++
        disConnectCount++
        val wasDisconnected = connectionStatusRef.getAndSet(ConnectState.DISCONNECTED) == ConnectState.DISCONNECTED
        if (mTaskThread != null) mTaskThread!!.interrupt()
        // Clearing this makes both workers' `finally` ownership checks fail, so they don't call
        // back into `disconnect()`.
        mTaskThread = null
        try {
            // Close errors are swallowed so the rest of the cleanup still runs.
            connectInterface.closeConnection()
        } catch (e: Exception) {
        }
        compositeDisposable.clear()
        ackHandlerWatchdogTimer.stop()
        if (ackHandlers.isNotEmpty()) {
            synchronized(ackHandlers) {
                for (ackHandler in ackHandlers) {
                    // Each pending handler is told of the disconnect before the set is cleared.
                    ackHandler.onDisconnect(java.lang.Exception())
                }
                ackHandlers.clear()
            }
        }
        // Cleanup above runs on every call, but DISCONNECTED is published only once, even
        // though both worker threads and callers reach here.
        if (wasDisconnected) return
        publish.onNext(ConnectState.DISCONNECTED)
    }

    val connectionStatus: ConnectState
        get() {
            return connectionStatusRef.get()
        }

    /**
     * Returns whether the handler was queued. Accepted handlers that expect an ack are tracked and
     * told `onSend`, while a rejected handler gets a failure response instead.
     */
    fun <T> push(ackHandler: ACKHandler<T>): Boolean {
        val b = mPacketsToSend.offer(ackHandler)
        if (b && ackHandler.ack()) {
            synchronized(ackHandlers) {
                ackHandlers.add(ackHandler)
            }

            ackHandler.onSend()
        }

        if (!b) ackHandler.response(
            Response<T>().setSuccess(false).setErrorMessage(context.getString(R.string.fly_system_xxfshcqym))
        )
        return b
    }


    /**
     * CONNECTING counts as not connected.
     */
    fun isConnect(): Boolean {
        var status=connectionStatus
        return status== ConnectState.CONNECTED
    }

    val type:ConnectionType
        get() {
            return connectInterface.type
        }


}
