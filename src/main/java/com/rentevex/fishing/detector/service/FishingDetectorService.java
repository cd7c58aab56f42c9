/*
 * Bound Android service that runs a socket connection to the sonar device on a three-thread pool
 * and turns handler messages into device commands and callback notifications. Binding builds the
 * executor and message handler; startTask then reads address, port and silent to open the socket,
 * and unbinding stops the tasks and drops callback and handler. All traffic flows through handle:
 * devices reporting a version of 1100 or more have frame lists processed on arrival, while lower
 * versions buffer frames in frames and drain them in batches at a depth-dependent interval driven
 * by message 6.
 */
package com.rentevex.fishing.detector.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;

import command.Command;
import command.DeepModeCommand;
import command.StandardModeCommand;
import command.WifiApCommand;

import com.rentevex.fishing.detector.data.frame.FdFrameInfo;
import com.rentevex.fishing.detector.data.receive.FdCommondData;
import com.rentevex.fishing.detector.data.receive.FdDepthSwitchCommond;
import com.rentevex.fishing.detector.view.FdSonarSurfaceView;

import depth.ExtendedDeepModeCommand;
import depth.FishTypeCommand;

import app.device.MainThreadHandler;
import app.stream.CommandWriter;
import app.stream.DelayedHandlerTask;
import app.stream.SocketTask;

import detector.binder.DetectorBinder;
import detector.control.DetectorManager2;
import detector.control.SonarRecorder;
import detector.thread.DefaultThreadFactory;

import message.ManagerCallback;
import message.MessageHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FishingDetectorService extends Service implements MessageHandler {
    //网络IP
    public String address;
    //网络端口
    public int port;
    //socket任务
    public SocketTask task;
    //S帧获取线程
    public DelayedHandlerTask frameTask;
    //设备状态与数据管理者
    public ManagerCallback callback;
    /**
     * Passed to SocketTask.setKeepAlive when startTask builds the socket task, so a change only
     * affects the next start.
     */
    public boolean silent = false;
    //消息Handler
    public MainThreadHandler cache;
    //线程池
    public ThreadPoolExecutor executor;
    //球体版本号
    public int range;
    /**
     * Read with range by message 5; when false, StandardModeCommand is sent whatever range holds.
     */
    public boolean deep;
    //是否为已打开声纳状态
    public boolean sonarOpen;
    //C/S帧数据缓存
    public List<FdFrameInfo> frames;
    //已处理、待从frames移除的帧
    public List<FdFrameInfo> pendingFrames;

    /**
     * Each bind creates a fresh pool of three threads with an unbounded queue and a new handler;
     * the socket task, the frame poller and every command writer share those threads. onBind must
     * run before startTask or sendCommand, which use executor and cache.
     */
    @Override
    public IBinder onBind(Intent intent) {
        DefaultThreadFactory factory = new DefaultThreadFactory();
        executor = new ThreadPoolExecutor(3, 3, 0L,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(),
                factory);
        cache = new MainThreadHandler(this);
        return new DetectorBinder(this);
    }

    /**
     * The frame lists are created here, not in onBind, and onUnbind does not clear them, so
     * buffered frames outlive an unbind.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        frames = new ArrayList<>();
        pendingFrames = new ArrayList<>();
        sonarOpen = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        stopTasks();
        executor.shutdown();
        callback = null;
        cache = null;
        return super.onUnbind(intent);
    }

    /**
     * Builds a new SocketTask from address and port, with 3000 as its last argument, and queues it
     * on the pool.
     */
    public final void startTask() {
        //启动连接设备任务
        task = new SocketTask(cache, address, port, 3000);
        task.setKeepAlive(silent);
        //启动任务
        executor.execute(task);
    }

    /**
     * Maps the depth of the first buffered frame to a poll interval in milliseconds: up to 24
     * gives 120, up to 36 gives 140, up to 60 gives 200, up to 120 gives 400, and anything deeper
     * falls back to 120; depth 50 gives 200. frames must be non-empty or get(0) throws, which both
     * callers check first.
     */
    public final int computeFrameCount() {
        //根据当前深度动态调整S帧获取频率
        int delay = 120;
        float depth = frames.get(0).depth;
        if (depth <= 12 * 2) {
            delay = 120;
        } else if (depth <= 18 * 2) {
            delay = 140;
        } else if (depth <= 30 * 2) {
            delay = 200;
        } else if (depth <= 60 * 2) {
            delay = 400;
        }
        return delay;
    }

    /**
     * Each part is null-checked, so a second call after a stop only clears cache's messages again.
     */
    public final void stopTasks() {
        if (task != null) {
            // ThreadPoolExecutor.remove only drops a task still waiting in the queue, so stop here
            // and the cancelled flag below are what halt a task already running.
            task.stop();
            executor.remove(task);
            task = null;
        }
        if (frameTask != null) {
            frameTask.cancelled = true;
            executor.remove(frameTask);
            frameTask = null;
        }
        if (cache != null) {
            // A null token removes every pending callback and message on cache, so no queued
            // frame-poll tick reaches handle after a stop.
            cache.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Commands are dropped while task is null, and no writer is queued while the socket's output
     * stream is not open. A WifiApCommand still reports 10004 and stops the tasks; stopTasks
     * removes only task and frameTask, so an already queued writer for it is not removed.
     */
    public void sendCommand(Command command) {
        if (task != null) {
            //输出流尚未建立时无法写入命令
            CommandWriter writer = task.outputStream != null
                    ? new CommandWriter(task.outputStream, task.handlerRef, command) : null;
            if (writer != null)
                executor.execute(writer);
            if (command instanceof WifiApCommand) {
                if (callback != null)
                    ((DetectorManager2) callback).onConnectionError(10004);
                stopTasks();
            }
        }
    }

    /**
     * Dispatches on msg.what: 0 depth switch, 1 command result, 2 frame list, 3 device error, 4
     * and 8 connection loss, 5 mode selection, 6 frame-poll tick; other values are ignored. Each
     * branch casts callback to DetectorManager2 or SonarRecorder, so the assigned object must
     * satisfy the cast its branch uses.
     */
    @Override
    public void handle(Message msg) {
        int what = msg.what;
        if (5 == what) {//根据双频标志与版本号发送对应模式命令
            if (deep) {
                // Deep with range 2150 sends ExtendedDeepModeCommand and deep with 1234 sends
                // DeepModeCommand; range stays 0 until an id 5 result arrives, so an earlier deep
                // request sends DeepModeCommand.
                if (range >= 20 * 100) {
                    sendCommand(new ExtendedDeepModeCommand());
                } else {
                    sendCommand(new DeepModeCommand());
                }
            } else {
                sendCommand(new StandardModeCommand());
            }
        } else if (4 == what) {//连接断开
            //网络连接错误统一处理
            if (callback != null)
                ((DetectorManager2) callback).onConnectionError(msg.arg1);
            stopTasks();
        } else if (2 == what) {//收到声纳数据帧
            if (callback == null) return;
            Bundle bundle = msg.getData();
            //收到C/S帧集合
            List<FdFrameInfo> list = bundle.getParcelableArrayList("frameList");
            // A bundle without frameList ends handling with no effect.
            if (list == null) return;
            // Versions of 1100 or more hand each non-empty list straight to processFrames and
            // never touch frames; lower versions append to frames and depend on the poller started
            // below.
            if (range >= 11 * 100) {
                if (!list.isEmpty()) {
                    ((SonarRecorder) callback).processFrames(list);//处理数据
                    int size1 = list.size(), size2 = frames.size();
                }
            } else {
                //添加S帧集合至frames
                frames.addAll(list);
                // Only one poller runs at a time: while frameTask exists, new frames just join the
                // buffer, and its first interval comes from the depth of the oldest buffered
                // frame.
                if (frameTask == null && !frames.isEmpty()) {
                    //启动delayMillis毫秒循环发送获取S帧命令
                    int delay = computeFrameCount();
                    frameTask = new DelayedHandlerTask(cache, delay, true);
                    executor.execute(frameTask);
                }
            }
        } else if (1 == what) {//返回命令处理结果
            Bundle bundle = msg.getData();
            FdCommondData commond = bundle.getParcelable("commond");
            // commond is read without a null check, so a command-result bundle must carry it.
            int id = commond.commandId;
            int state = commond.commandValue;
            if (id == 1) {//声纳开关状态
                if (state == 0) {
                    sonarOpen = false;
                    // The closed notification goes out here only for versions of 1100 or more;
                    // lower versions report closure from message 6 once the buffer empties with
                    // sonarOpen false.
                    if (range >= 11 * 100) {
                        //关闭声纳提示
                        if (callback != null) {
                            DetectorManager2 manager = (DetectorManager2) callback;
                            manager.state = 3;
                            if (manager.listener != null)
                                manager.listener.onSonarClosed();
                        }
                    }
                } else if (state == 1) {
                    sonarOpen = true;
                    if (callback != null) {
                        SonarRecorder recorder = (SonarRecorder) callback;
                        //标记声纳为已开启
                        recorder.state = 5;
                        if (recorder.listener != null)
                            recorder.listener.onSonarOpened();
                        if (recorder.sonarView != null) {
                            FdSonarSurfaceView view = (FdSonarSurfaceView) recorder.sonarView;
                            //裁掉超出上限的旧数据并修正索引
                            synchronized (view) {
                                while (view.frameList.size() > view.visibleCount) {
                                    view.frameList.remove(0);
                                    view.reservedValue--;
                                    view.drawIndex--;
                                }
                                if (view.drawIndex < 0) {
                                    view.drawIndex = 0;
                                }
                                int size = view.frameList.size();
                                if (view.reservedValue >= size) {
                                    view.reservedValue = size - 1;
                                }
                            }
                        }
                        //清空缓存
                        recorder.lastFrame = null;
                        recorder.depthSamples.clear();
                    }
                }
            } else if (id == 3) {//高低频状态
                if (callback != null)
                    if (state == 0) {//低频
                        DetectorManager2 manager = (DetectorManager2) callback;
                        if (manager.listener != null)
                            manager.listener.onLowFreq();
                    } else if (state == 1) {//高频
                        DetectorManager2 manager = (DetectorManager2) callback;
                        if (manager.listener != null)
                            manager.listener.onHighFreq();
                    }
            } else if (id == 4) {//连接状态
                if (state == 0) {
                    //连接错误统一处理
                    stopTasks();
                    if (callback != null)
                        ((DetectorManager2) callback).onConnectionError(10004);
                } else if (state == 1) {
                    // setDepthLimit is only called when binder is set and sensitivity is non-zero,
                    // so a sensitivity of 0 sends no limit.
                    if (callback != null) {
                        DetectorManager2 manager = (DetectorManager2) callback;
                        //连接成功
                        manager.state = 3;
                        //回传连接成功信息
                        if (manager.listener != null)
                            manager.listener.onSonarConnected();
                        //设置默认深度限制
                        if (manager.binder != null)
                            if (manager.sensitivity != 0)
                                manager.binder.setDepthLimit(manager.sensitivity);
                    }
                } else if (state == 2) {
                    //连接错误统一处理
                    stopTasks();
                    if (callback != null)
                        ((DetectorManager2) callback).onConnectionError(10007);
                } else if (state == 3) {
                    //连接错误统一处理
                    stopTasks();
                    if (callback != null)
                        ((DetectorManager2) callback).onConnectionError(10003);
                }
            } else if (id == 5) {//球体版本号
                // range is stored before the callback check, so later branch choices use it even
                // with no callback attached.
                range = state;//保存版本号
                if (callback != null) {
                    DetectorManager2 manager = ((DetectorManager2) callback);
                    // The version text joins the first three decimal digits, so 1234 becomes
                    // "BHY-V1.2.3"; state needs at least four digits because index 3 is read.
                    char[] vchar = String.valueOf(state).toCharArray();
                    manager.ballVersion = "BHY-V" + vchar[0] + "." + vchar[1] + "." + vchar[2];
                    char lastDigit = vchar[3];
                }
            } else if (id == 2 || id == 6 || id == 7 || (id >= 32 && id <= 35)) {
                //无需处理
            } else {
                // Any id not matched above raises onError(20001) on the listener.
                if (callback != null) {
                    DetectorManager2 manager = (DetectorManager2) callback;
                    if (manager.listener != null)
                        manager.listener.onError(20001);
                }
            }
        } else if (3 == what) {//异常
            if (callback != null) {
                int code = msg.arg1;
                DetectorManager2 manager = (DetectorManager2) callback;
                if (manager.listener != null)
                    manager.listener.onError(code);
            }
        } else if (6 == what) {//发送获取S帧命令
            // Each tick takes a batch from the front of the buffer, passes it to processFrames,
            // and for versions below 1100 records it in pendingFrames so removeAll drops exactly
            // that batch afterwards.
            if (!frames.isEmpty()) {
                // size / 6 + 1 is at least one and never exceeds the buffer size: 13 buffered
                // frames give a batch of 3.
                int delayCount = frames.size() / 6 + 1;
                pendingFrames.clear();
                List<FdFrameInfo> sFrames = new ArrayList<>();
                for (int i = 0; i < delayCount; i++) {
                    FdFrameInfo frame = frames.get(i);
                    if (range < 11 * 100) {
                        pendingFrames.add(frame);
                    }
                    sFrames.add(frame);
                }
                if (!sFrames.isEmpty()) {//合并数据帧
                    if (callback != null) {
                        SonarRecorder recorder = (SonarRecorder) callback;
                        recorder.processFrames(sFrames);
                    }
                }
                //销毁已合并的S帧数据
                frames.removeAll(pendingFrames);
                int size = frames.size();
                // The interval is recomputed from the new oldest frame and written into the
                // running task instead of restarting it.
                if (!frames.isEmpty()) {
                    if (frameTask != null) {
                        //调整S帧获取频率
                        int value = computeFrameCount();
                        frameTask.delayMillis = value;
                    }
                }
            } else {
                // With the buffer empty and the sonar not open, the poller is cancelled and
                // closure is reported; while sonarOpen is true the poller keeps running and waits
                // for more frames.
                if (!sonarOpen) {//尚未开启声纳，而当前没有S帧
                    if (frameTask != null) {
                        frameTask.cancelled = true;
                        executor.remove(frameTask);
                        frameTask = null;
                    }
                    //关闭声纳
                    if (callback != null) {
                        DetectorManager2 manager = (DetectorManager2) callback;
                        manager.state = 3;
                        if (manager.listener != null)
                            manager.listener.onSonarClosed();
                    }
                }
            }
        } else if (8 == what) {
            stopTasks();
            if (callback != null)
                ((DetectorManager2) callback).onConnectionError(10006);
        } else if (what == 0) {
            // The bundle must hold commond, whose switchType, depthMin and depthMax go straight
            // into a FishTypeCommand sent through sendCommand.
            Bundle bundle = msg.getData();
            FdDepthSwitchCommond command = bundle.getParcelable("commond");
            //发送深度切换命令
            sendCommand(new FishTypeCommand(command.switchType, command.depthMin, command.depthMax));
        }
    }

}
