/*
 * Manages a single MAVLink connection to a UAV through ConnectManage. connect() runs on the io
 * scheduler and subscribes to connectManage.publish before starting the link. Incoming messages go
 * to MavLinkMsgHandler under a lock and are republished on publishMsg. Connection states update
 * the uav and the heartbeat handler, and exceptions are stored on the uav. It then blocks for up
 * to 5 seconds for CONNECTED or DISCONNECTED and shows a toast with the outcome. Outgoing commands
 * from the console pass through send, which pushes them only while connected. A heartbeat timeout
 * triggers a disconnect, and regist lets callers observe republished messages filtered by class.
 */
package com.lantavio.uav.zbzy.connection

import android.annotation.SuppressLint
import com.blankj.utilcode.util.ToastUtils
import com.lantavio.mavlink.ACKHandler
import com.lantavio.mavlink.MavLinkUAVConsole
import com.lantavio.mavlink.SendMessage
import com.lantavio.mavlink.connection.ConnectState
import com.lantavio.mavlink.connection.ConnectionParameter
import com.lantavio.mavlink.connection.ConnectionType
import com.lantavio.mavlink.connection.TransmissionConnectionParameter
import com.lantavio.mavlink.handler.HeartBeatHandler
import com.lantavio.mavlink.handler.MavLinkMsgHandler
import com.lantavio.mavlink.model.Message
import com.lantavio.mavlink.model.Response
import com.lantavio.mavlink.model.UAV
import com.lantavio.utils.context
import com.dranerio.telrolio.R
import com.dranerio.telrolio.other.TelrolioApp
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import sjj.alog.Log

@SuppressLint("CheckResult")
class UavManage : SendMessage, HeartBeatHandler.HeartbeatCallBack {

    /**
     * toSerialized makes concurrent onNext calls arrive one at a time, as Reactive Streams
     * requires of a processor.
     */
    val publishMsg = PublishProcessor.create<Any>().toSerialized()

    val uav = UAV()
    val connectManage = ConnectManage()
    private var connectDispose: Disposable? = null

    val console = MavLinkUAVConsole(uav, this)
    private val beatHandler = HeartBeatHandler(this)
    private val messageHandler = MavLinkMsgHandler(uav, beatHandler, console)
    /**
     * Holds the connection subscription made in connect; it is cleared on DISCONNECTED so a later
     * connect does not leave an earlier subscriber attached.
     */
    private val compositeDisposable = CompositeDisposable()


    fun disconnect() {
        //判断连接状态
        if (connectManage.isConnect() || uav.connectionState == ConnectState.CONNECTING) {
            connectManage.disconnect()
        }
    }

    fun connect() {
        Observable.create<UAV> { emitter ->
            if (uav.connectionState == ConnectState.CONNECTING) {
                // Throwing inside create ends in the error consumer below, which shows the
                // message.
                throw Error(context.getString(R.string.fly_system_fjzzljz_qsh))
            }
            if (uav.isConnected()) {
                throw Error(context.getString(R.string.fly_system_fjylj))
            }
            // Counted down once a CONNECTED or DISCONNECTED state arrives; the create block waits
            // on it below.
            val latch = CountDownLatch(1)
            // This subscription outlives the create block and keeps feeding messages until a
            // DISCONNECTED state clears compositeDisposable.
            val disposable = connectManage.publish.subscribe { t ->
                when (t) {
                    is Message<*> -> {
                        synchronized(messageHandler) {
                            messageHandler.receiveData(t.mavLinkMessage)
                        }
                        publishMsg.onNext(t.mavLinkMessage)
                    }
                    is ConnectState -> {
                        // Runs before the emitter calls, so uav.connectionState is already updated
                        // when the success or error consumer runs.
                        setConnectionStatus(t)
                        when (t) {
                            ConnectState.CONNECTING -> {
                                // still connecting: keep waiting for the final state
                                return@subscribe
                            }
                            ConnectState.DISCONNECTED -> {
                                // tryOnError is used because the emitter may already be
                                // terminated, for example after the timeout or after an earlier
                                // CONNECTED completed it; in that case the error is dropped
                                // instead of reaching the global RxJava error handler.
                                emitter.tryOnError(Exception(context.getString(R.string.fly_system_wflj)))
                            }
                            ConnectState.CONNECTED -> {
                                emitter.onNext(uav)
                            }
                        }
                        // After an error this onComplete is ignored, and later states after the
                        // first terminal one only update status, because the emitter has already
                        // finished.
                        emitter.onComplete()
                        latch.countDown()
                    }
                    is Exception -> {
                        Log.e("exception $t")
                        uav.exception = t
                    }
                }
            }
            // Subscribing before connectManage.connect() lets the subscriber receive the states
            // that connect() produces.
            compositeDisposable.add(disposable)
            connectManage.connect()
            // Waits at most 5000 ms; without a final state in that time the attempt fails and the
            // link is torn down.
            if (!latch.await(5000, TimeUnit.MILLISECONDS)) {
                emitter.tryOnError(Exception(context.getString(R.string.fly_system_ljcs)))
                connectManage.disconnect()
            }
        }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Reached only through onNext, which is emitted on CONNECTED.
                    ToastUtils.showShort(context.getString(R.string.fly_system_ljcg))
                }, {
                    // Errors thrown inside create carry their message, so those messages are
                    // shown; a throwable without a message falls back to the generic string.
                    ToastUtils.showShort(it.message ?: context.getString(R.string.fly_system_wflj))
                })
    }

    override fun onHeartbeatTimeout() {
        connectManage.disconnect()
    }


    /**
     * When not connected, the ackHandler still receives a failed Response right away, so the
     * caller's callback runs in both cases, and the method returns false.
     */
    override fun <T> send(ackHandler: ACKHandler<T>): Boolean {
        if (!connectManage.isConnect()) {
            var response = Response<T>()
            response.setSuccess(false).setErrorMessage(context.getString(R.string.fly_system_wljfj))
            ackHandler.response(response)
            return false
        }
        return connectManage.push(ackHandler)
    }

    /**
     * Any stored connection type other than USB or TCP falls through to Bluetooth.
     */
    override fun getConnectionParameter(): ConnectionParameter {
        return if (TelrolioApp.pref.connectionType == ConnectionType.USB) {
            TransmissionConnectionParameter.obtain(1, ConnectionType.USB)
        } else if (TelrolioApp.pref.connectionType == ConnectionType.TCP) {
            TransmissionConnectionParameter.obtain(1, ConnectionType.TCP)
        } else {
            TransmissionConnectionParameter.obtain(1, ConnectionType.BLUETOOTH)
        }
    }

    private fun setConnectionStatus(status: ConnectState) {
        when (status) {
            ConnectState.CONNECTING -> {
                uav.connectionState = status
            }
            ConnectState.DISCONNECTED -> {
                beatHandler.notifyDisconnected()
                // This disposes the very subscription that is delivering this state, so later
                // events from that subscription are dropped.
                compositeDisposable.clear()
                uav.connectionState = ConnectState.DISCONNECTED
            }
            ConnectState.CONNECTED -> {
                uav.connectionState = (ConnectState.CONNECTED)
                beatHandler.notifyConnected()
            }
            else -> {

            }
        }
    }

    /**
     * Inline with reified T so that T's class is available at runtime for ofType, which filters
     * publishMsg down to messages of that class.
     */
    inline fun <reified T : Any> regist(): Flowable<T> {
        return publishMsg.ofType(T::class.java)
    }
}
