/*
 * Runs as a bound service that follows the UAV connection state, drives reconnection, and reports
 * each state to an optional Callback as a number. Connection events arrive on the main thread, and
 * the first disconnect sends message 1 to the handler. While the link is down, the handler then
 * tries connect() after one second if a network is up, or rechecks every ten seconds if not.
 * disconnectFirst keeps one reconnect cycle in flight; isdestory stops further rechecks and
 * isUpdate makes the cycle skip connect().
 */
package com.dranerio.telrolio.module.drone.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.blankj.utilcode.util.ToastUtils;
import com.lantavio.mavlink.model.AttrEvent;
import com.lantavio.mavlink.model.UavAttribute;
import com.dranerio.telrolio.other.TelrolioApp;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import sjj.alog.Log;

public class MyService extends Service {
    private static final String TAG = "MyService";

    /**
     * Connection-state subscription, made once in onCreate and disposed and cleared in onDestroy.
     */
    private Disposable dispose = null;

    /**
     * Optional receiver of state codes. Every report checks it for null, so it may be left unset
     * or set to null at any time.
     */
    private Callback callback;

    public boolean isIsdestory() {
        return isdestory;
    }

    public void setIsdestory(boolean isdestory) {
        this.isdestory = isdestory;
    }

    /**
     * Set true by onDestroy; a pending ten-second recheck reads it and then sends no further
     * message 1.
     */
    private boolean isdestory = false;

    /**
     * While true, the one-second reconnect timer still fires and re-arms disconnectFirst but skips
     * connect().
     */
    private boolean isUpdate = false;

    /**
     * Built with the no-argument constructor while the service is constructed on the main thread,
     * so messages are handled on the main Looper.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                // connectionStatus is true only if a connected event came since the last check. As
                // a result, code 4 is reported once per lost connection, while code 2 is reported
                // on every disconnect and on every missing-network check.
                if (connectionStatus) {
                    connectionStatus = !connectionStatus;
                    if (callback != null) {
                        callback.getNum(4);
                    }
                }
                // If the UAV has reconnected in the meantime, the cycle ends here and the
                // connected event has already set disconnectFirst back to true.
                if (!TelrolioApp.getUav().isConnected()) {
                    if (CommonUntil.isNetworkConnected(getBaseContext())) {
                        // 1秒后发起重连
                        Flowable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (handler != null) {
                                    // Runs on an io thread. Re-arming disconnectFirst before
                                    // connect() lets the disconnected event of a failed attempt
                                    // start the next cycle.
                                    disconnectFirst = true;
                                    if (!isUpdate) {
                                        TelrolioApp.uavManager.connect();
                                    }
                                }
                            }
                        });
                    } else {
                        // No network: report 2, recheck in ten seconds and show a toast. This
                        // repeats until a network appears or onDestroy sets isdestory.
                        if (callback != null) {
                            callback.getNum(2);
                        }
                        //10秒后再检查一次网络
                        Flowable.timer(10, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (handler != null) {
                                    if (!isIsdestory()) {
                                        handler.sendEmptyMessage(1);
                                    }
                                }
                            }
                        });
                        ToastUtils.showShort("Please link to WIFI");
                    }
                }
            }
        }
    };
    /**
     * True when a new reconnect cycle may start. It is cleared as a cycle starts and set again by
     * a connected event or just before connect().
     */
    private boolean disconnectFirst = true;
    /**
     * True from a connected event until the handler reports code 4 for its loss; onCreate resets
     * it.
     */
    private boolean connectionStatus = false;

    private HeartbeatBinder heartbeatBinder = new HeartbeatBinder();

    /**
     * Binder whose getService hands clients this instance, through which they call setCallback,
     * setUpdate and the other public methods.
     */
    public class HeartbeatBinder extends Binder {
        public MyService getService() {
            // 返回Service对象，方便外部调用Service中的方法
            return MyService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return heartbeatBinder;
    }

    @Override
    public void onCreate() {
        connectionStatus = false;
        disconnectFirst = true;
        // Subscribes only while no subscription exists.
        if (dispose == null) {
            // Listens to the three connection states only, buffers bursts, and delivers on the
            // main thread, where the callback and the handler also run.
            dispose = TelrolioApp.getUav().filterListener(UavAttribute.connectionState_connected, UavAttribute.connectionState_connecting,
                    UavAttribute.connectionState_disconnected).subscribeOn(Schedulers.io()).onBackpressureBuffer().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AttrEvent>() {

                @Override
                public void accept(AttrEvent attrEvent) throws Exception {
                    // Codes sent from here: 1 connected, 3 connecting, 2 disconnected. The handler
                    // adds 4 for a lost connection and 2 for no network.
                    if (attrEvent.getAttribute() == UavAttribute.connectionState_connected) {//连接成功
                        Log.e("fei1:" + "连接成功");
                        disconnectFirst = true;
                        connectionStatus = true;//连接成功代表发现过飞控了
                        if (callback != null) {
                            callback.getNum(1);
                        }
                    } else if (attrEvent.getAttribute() == UavAttribute.connectionState_connecting) {
                        Log.e("fei1:" + "连接中");
                        if (callback != null) {
                            callback.getNum(3);
                        }
                    } else if (attrEvent.getAttribute() == UavAttribute.connectionState_disconnected) {//连接断开
                        Log.e("fei1:" + "连接断开");
                        if (callback != null) {
                            callback.getNum(2);
                        }
                        //进入连接失败状态
                        if (handler != null && disconnectFirst) {//只在首次断开时触发重连
                            // Example: a connected event gives code 1 and sets connectionStatus. A
                            // later disconnect gives code 2, clears disconnectFirst and sends
                            // message 1. The handler then reports 4 and, with a network up, calls
                            // connect() one second later. Any further disconnected events before
                            // then are ignored.
                            disconnectFirst = false;
                            if (!isIsdestory()) {
                                handler.sendEmptyMessage(1);
                            }
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // An error ends the Rx stream, so no connection events are received after this
                    // toast and log.
                    ToastUtils.showLong(throwable.toString());
                    Log.e("fei:" + throwable);
                }
            });
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
    }

    @Override
    public void onDestroy() {
        Log.e("fei1:" + "My Service Stoped");
        // Disposing stops connection events, but timers already scheduled still fire. onDestroy
        // sets isdestory so they queue no further checks.
        setIsdestory(true);
        // Drops a message 1 that is queued but not yet handled.
        handler.removeMessages(1);
        if (dispose != null) {
            dispose.dispose();
            // Cleared so that the subscription guard in onCreate sees no subscription.
            dispose = null;
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    /**
     * Receives the numeric state codes listed where connection events are handled.
     */
    public interface Callback {
        void getNum(int num);
    }
}
