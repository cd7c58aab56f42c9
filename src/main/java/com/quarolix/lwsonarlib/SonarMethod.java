/*
 * Wraps one SonarDevice, held in a public field, behind a start, stop and settings API.
 * initSonarRuntimeEnv creates the device. Most setters do nothing while the device is null.
 * beginSonarData, beginSimulateData, endSimulateData, endSonarData and setRiverViewMaxHeight
 * dereference it without a check. The live, simulated and playback paths each give the device a
 * listener that forwards its events to mSonarMethodcallback, renaming onFishFound to onFishAlarm.
 * Settings are written straight into device fields.
 */
package com.quarolix.lwsonarlib;

import app.sonar.SonarDevice;
import app.sonar.SonarWorkerThread;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.normerex.rxjavahelper.RxJavaHelper;
import okhttp3.HttpUrl;

import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;

/**
 * 声纳操作方法
 */
public class SonarMethod {
    // 声呐设备实例
    public SonarDevice sonarObject;

    /**
     * The listeners read this field when each event arrives; they don't keep the callback they
     * were built with. A later begin or play call therefore redirects events from listeners
     * installed earlier.
     */
    public SonarMethodCallBack mSonarMethodcallback;

    // 声纳回调
    public interface SonarMethodCallBack {

        /**
         * 声纳连接时回调
         */
        public void onSonarConnected();

        /**
         * 声纳断开时回调
         */
        public void onSonarDisconnected();

        /**
         * 鱼警时回调
         *
         * @param dep
         *            深度
         * @param size
         *            鱼尺寸
         */
        public void onFishAlarm(float dep, int size);

        /**
         * 显示当前电量
         *
         * @param battery
         *            电量
         */
        public void OnDataBattery(int battery);

        /**
         * 显示当前温度
         *
         * @param temperature
         *            温度
         */
        public void OnDataTemperature(int temperature);

        /**
         * 显示深度数据
         *
         * @param dep
         *            深度
         * @param tem
         *            温度
         */
        public void OnDataDepth(float dep, float tem);
    }

    /**
     * Starts live sampling. It installs the forwarding listener and creates the UDP socket the
     * first time. It then rewrites the device address, clears the stop flag, resets device state
     * and starts the DataThread and SonarWorkerThread before calling start. If binding fails, the
     * socket is closed and nulled, and start is still called. The method then returns without
     * creating either thread.
     */
    public void beginSonarData(SonarMethodCallBack callback) {
        mSonarMethodcallback = callback;
        sonarObject.listener = new SonarDevice.SonarListener() {

            @Override
            public void onSonarDisconnected() {
                mSonarMethodcallback.onSonarDisconnected();
            }

            @Override
            public void onSonarConnected() {
                mSonarMethodcallback.onSonarConnected();
            }

            @Override
            public void OnDataTemperature(int temperature) {
                mSonarMethodcallback.OnDataTemperature(temperature);
            }

            @Override
            public void onFishFound(float dep, int size) {
                mSonarMethodcallback.onFishAlarm(dep, size);
            }

            @Override
            public void OnDataDepth(float dep, float tem) {
                mSonarMethodcallback.OnDataDepth(dep, tem);
            }

            @Override
            public void OnDataBattery(int battery) {
                mSonarMethodcallback.OnDataBattery(battery);
            }
        };
        // 首次启动时创建并绑定 UDP 套接字
        if (sonarObject.socket == null) {
            try {
                // Passing null yields an unbound socket. setReuseAddress only takes effect if it
                // is set before bind.
                sonarObject.socket = new DatagramSocket(null);
                sonarObject.socket.setSoTimeout(sonarObject.socketTimeout);
                sonarObject.socket.setReuseAddress(true);
                sonarObject.socket.bind(new InetSocketAddress(sonarObject.localPort));
                if (SonarDevice.DEBUG) {
                    Log.i("SonarObject", "init sonar socket port");
                }
            } catch (SocketException e) {
                e.printStackTrace();
                if (SonarDevice.DEBUG) {
                    Log.e("SonarObject", "SocketException: " + e.getMessage());
                }
                // The socket is still null here when the constructor itself threw.
                if (sonarObject.socket != null) {
                    sonarObject.socket.close();
                    sonarObject.socket = null;
                }
                sonarObject.start();
                return;
            }
        }
        // the run's hosts mapping may point the device's address at another peer
        HttpUrl to = HttpUrl.get(RxJavaHelper.mapUrl("http://" + sonarObject.deviceIp + ":" + sonarObject.devicePort));
        sonarObject.deviceIp = to.host();
        sonarObject.devicePort = to.port();
        // The flag and state are reset before the data and worker threads are created, so the
        // threads start from a cleared device.
        sonarObject.stopRequested = false;
        sonarObject.resetState();
        sonarObject.dataThread = sonarObject.new DataThread();
        sonarObject.dataThread.start();
        new SonarWorkerThread(sonarObject).start();
        sonarObject.start();
    }

    /**
     * Simulation receives its listener as an argument instead of through the listener field. The
     * call never checks the device for null.
     */
    public void beginSimulateData(SonarMethodCallBack callback) {
        mSonarMethodcallback = callback;
        sonarObject.beginSimulate(new SonarDevice.SonarListener() {

            @Override
            public void onSonarDisconnected() {
                mSonarMethodcallback.onSonarDisconnected();
            }

            @Override
            public void onSonarConnected() {
                mSonarMethodcallback.onSonarConnected();
            }

            @Override
            public void OnDataTemperature(int temperature) {
                mSonarMethodcallback.OnDataTemperature(temperature);
            }

            @Override
            public void onFishFound(float dep, int size) {
                mSonarMethodcallback.onFishAlarm(dep, size);
            }

            @Override
            public void OnDataDepth(float dep, float tem) {
                mSonarMethodcallback.OnDataDepth(dep, tem);
            }

            @Override
            public void OnDataBattery(int battery) {
                mSonarMethodcallback.OnDataBattery(battery);
            }
        });
    }

    /**
     * Does nothing until initSonarRuntimeEnv has created a device.
     */
    public void beginRecordSonarData(String fileName, String fileFullName) {
        if (sonarObject != null) {
            // 开始记录
            sonarObject.startRecord(fileName, fileFullName);
        }
    }

    // 播放记录的声纳数据
    public void playRecordSonarData(String fileName, String fileFullName, SonarMethodCallBack callback) {
        // With no device the call is a no-op, and the previous callback stays in place.
        if(sonarObject != null) {
            mSonarMethodcallback = callback;
            sonarObject.playLocalFile(fileName, fileFullName, new SonarDevice.SonarListener() {

                @Override
                public void onSonarDisconnected() {
                    mSonarMethodcallback.onSonarDisconnected();
                }

                @Override
                public void onSonarConnected() {
                    mSonarMethodcallback.onSonarConnected();
                }

                @Override
                public void OnDataTemperature(int temperature) {
                    mSonarMethodcallback.OnDataTemperature(temperature);
                }

                @Override
                public void onFishFound(float dep, int size) {
                    mSonarMethodcallback.onFishAlarm(dep, size);
                }

                @Override
                public void OnDataDepth(float dep, float tem) {
                    mSonarMethodcallback.OnDataDepth(dep, tem);
                }

                @Override
                public void OnDataBattery(int battery) {
                    mSonarMethodcallback.OnDataBattery(battery);
                }
            });
        }
    }

    /**
     * 初始化声纳运行环境(必须优先执行)
     *
     * @param _mode
     * @param host
     * @param port
     */
    public void initSonarRuntimeEnv(int _mode, String host, String port) {
        // Each call replaces the device, closing its socket and discarding every setting. The setters
        // below do nothing while this is null, so call this first.
        if (sonarObject != null && sonarObject.socket != null) {
            sonarObject.stopSampling();
            sonarObject.socket.close();
        }
        // Every setting held by the old device is lost here. View, layout and flag setters must be
        // called again after each init.
        sonarObject = new SonarDevice();
        // Applies the mode, host and port to the new device.
        setWifiMode(_mode, host, port);
    }

    /**
     * 设置声纳WIFI运行模式
     *
     * @param mode
     * @param host
     * @param port
     */
    public void setWifiMode(int mode, String host, String port) {
        if (sonarObject != null) {
            sonarObject.setWifiMode(mode, host, port);
        }
    }

    /**
     * 结束仿真数据
     */
    public void endSimulateData() {
        // There is no null check, so calling this before initSonarRuntimeEnv throws
        // NullPointerException.
        sonarObject.stopSimulation();
    }

    /**
     * 结束声纳数据
     */
    public void endSonarData() {
        // This also needs an existing device, or it throws NullPointerException.
        sonarObject.stopSampling();
    }

    /**
     * 结束记录
     */
    public void endRecordSonarData() {
        if (sonarObject != null) {
            sonarObject.stopRecording();
        }
    }

    /**
     * 停止播放记录回放视图
     */
    public void stopPlayRecordSonarData() {
        if (sonarObject != null) {
            // This only raises the connectStopped flag on the device. Nothing here waits for
            // playback to end.
            sonarObject.connectStopped = true;
        }
    }

    /**
     * 清除仿真声纳河流数据
     */
    public void clearSimulateImage() {
        if (sonarObject != null) {
            sonarObject.simBitmap = null;
            sonarObject.simCanvas = null;
            // Width comes from setRiverImage, so a positive viewWidth must be set first. Android
            // rejects zero-sized bitmaps. ARGB_4444 uses 2 bytes per pixel, so a width of 1080
            // gives 1080 × 400 × 2 = 864,000 bytes.
            sonarObject.simBitmap = Bitmap.createBitmap(sonarObject.viewWidth, 400, Bitmap.Config.ARGB_4444);
            sonarObject.simCanvas = new Canvas(sonarObject.simBitmap);
            // 将新的空白图像发送给界面
            Message message = new Message();
            message.obj = sonarObject.simBitmap;
            sonarObject.echoHandler.sendMessage(message);
            // These locals share the device's arrays, so zeroing them resets the device's fish
            // positions in place. Each array needs at least two elements.
            int[] drawPositions = sonarObject.fishPos;
            drawPositions[0] = 0;
            drawPositions[1] = 0;
            int[] scrollPositions = sonarObject.lastFishPos;
            scrollPositions[0] = 0;
            scrollPositions[1] = 0;
            sonarObject.overlayList = null;
            // overlayLayout must have been set through setFishLayout, or this throws
            // NullPointerException.
            sonarObject.overlayLayout.removeAllViews();
        }
    }

    /**
     * 清除真实声纳图像数据
     */
    public void clearRiverImage() {
        if (sonarObject != null ) {
            // Real echo data is cleared entirely by the device's own resetState. Nothing here
            // touches the simulation bitmap.
            sonarObject.resetState();
        }
    }

    /**
     * 设置低功耗模式声纳工作模式
     *
     * @param enable
     */
    public void setPowerMode(boolean enable) {
        if (sonarObject != null ) {
            // The mapping is inverted: enabling low power sends byte 0, disabling it sends byte 1.
            if (enable) {
                sonarObject.sendPowerMode((byte) 0);
            } else {
                sonarObject.sendPowerMode((byte) 1);
            }
        }
    }

    /**
     * 设置是否自动切换省电模式
     *
     * @param isAutoPower 是否切换省电模式
     */
    public void setAutoSwitchPowerMode(boolean isAutoPower) {
        if (sonarObject != null) {
            sonarObject.autoPowerEnabled = isAutoPower;
        }
    }

    /**
     * 设置是否进行鱼提示告警
     *
     * @param enable
     *            为true时 进行
     */
    public void setFishAlarm(boolean enable) {
        if (sonarObject != null) {
            sonarObject.soundEnabled = enable;
        }
    }

    public void setFishAlarmSoundID(int soundId) {
        if (sonarObject != null) {
            sonarObject.loadSound(soundId);
        }
    }

    /**
     * 设置是否显示详细视图
     *
     * @param enable
     */
    public void setDetailView(boolean enable) {
        if (sonarObject != null) {
            // The detail-view switch is stored in the device's waterfallMode field.
            sonarObject.waterfallMode = enable;
        }
    }

    /**
     * 是否显示鱼种类符号
     *
     * @param enable
     *            为true时 显示
     */
    public void showFishSymbo(boolean enable) {
        if (sonarObject != null) {
            // The fish-symbol switch is stored in the device's colorMode field.
            sonarObject.colorMode = enable;
        }
    }

    /**
     * 是否显示声纳调试视图
     *
     * @param enable
     *            为true时 显示
     */
    public void showSonarDebugView(boolean enable) {
        if (sonarObject != null) {
            // The debug-view switch is stored in the device's running field.
            sonarObject.running = enable;
        }
    }

    /**
     * 设置深度单位
     *
     * @param unitType
     *            深度单位
     */
    public void setDeptUnitType(int unitType) {
        if (sonarObject != null) {
            sonarObject.depthUnit = unitType;
        }
    }

    /**
     * 获取下位机软件版本
     *
     * @return 下位机版本号，未获取到时为 null
     */
    public String getSonarVersion() {
        String sonarVersion = null;
        if (sonarObject != null) {
            // A version of 0 means none has arrived, so the result is null. Example: a stored 15
            // returns "2.0.15".
            if (sonarObject.sonarVersion != 0) {
                sonarVersion = "2.0." + String.valueOf(sonarObject.sonarVersion);
            }
        }
        return sonarVersion;
    }

    /**
     * 设置温度单位
     *
     * @param unitType
     *            温度单位
     */
    public void setTemperatureUnitType(int unitType) {
        if (sonarObject != null) {
            sonarObject.tempUnit = unitType;
        }
    }

    /**
     * 设置灵敏度数值
     *
     * @param i
     */
    public void setSensitivity(int i) {
        if (sonarObject != null) {
            // The value is passed on as given, with no range check.
            sonarObject.gain = i;
        }
    }

    /**
     * 设置是否过滤小鱼
     *
     * @param enable
     *            为true时 过滤
     */
    public void setFilterSmallFish(boolean enable) {
        if (sonarObject != null) {
            sonarObject.lowPowerFilter = enable;
        }
    }

    /**
     * 设置河流视图最大高度比例
     *
     * @param peekLenVerticalRatio
     */
    public void setRiverViewMaxHeight(float peekLenVerticalRatio) {
        // Unlike the other setters this has no null check, so it throws before
        // initSonarRuntimeEnv.
        sonarObject.fishRefScale = peekLenVerticalRatio;
    }

    /**
     * 设置声纳图视图
     *
     * @param View 展示声纳图的 ImageView
     */
    public void setSonarView(ImageView View) {
        if (sonarObject != null) {
            sonarObject.sonarImage = View;
        }
    }

    /**
     * 设置是否使用定制fish view
     *
     * @param fishViewCustomizable
     */
    public void setFishViewCustomized(boolean fishViewCustomizable) {
        if (sonarObject != null) {
            sonarObject.fishViewCustomized = fishViewCustomizable;
        }
    }

    /**
     * 设置自定义不同size的 fish image
     *
     * @param FishImageLittle
     * @param FishImageMedium
     * @param FishImageBig
     */
    public void setFishImage(Drawable FishImageLittle, Drawable FishImageMedium, Drawable FishImageBig) {
        if (sonarObject != null) {
            sonarObject.fishIconLow = FishImageLittle;
            sonarObject.fishIconMid = FishImageMedium;
            sonarObject.fishIconHigh = FishImageBig;
        }
    }


    /**
     * 设置fishView的父布局
     *
     * @param overlayLayout
     */
    public void setFishLayout(RelativeLayout overlayLayout) {
        if (sonarObject != null) {
            sonarObject.overlayLayout = overlayLayout;
        }
    }

    /**
     * 设置仿真layout
     *
     * @param simulatorFrameLayout
     */
    public void setSceneLayout(RelativeLayout simulatorFrameLayout) {
        if (sonarObject != null) {
            sonarObject.attachLayout(simulatorFrameLayout);
        }
    }

    /**
     * 设置是否显示声纳日志。
     *
     * @param flag
     */
    public void isDebugMsg(Boolean flag) {
        if (sonarObject != null) {
            sonarObject.setDebug(flag);
        }
    }

    /**
     * 设置河流图像视图及其宽度
     *
     * @param mRiverImage
     * @param viewWidth
     */
    public void setRiverImage(ImageView mRiverImage, int viewWidth) {
        if (sonarObject != null) {
            sonarObject.echoImage = mRiverImage;
            // clearSimulateImage later uses this width for its 400-pixel-high bitmap.
            sonarObject.viewWidth = viewWidth;
        }
    }

    /**
     * 设置背景颜色
     *
     * @param color
     */
    public void setRiverBackgroundColor(int color) {
        // Does nothing until setRiverImage has supplied an image view. The colour is not kept, so
        // it must be applied again after the view is replaced.
        if (sonarObject != null && sonarObject.echoImage != null) {
            sonarObject.echoImage.setBackgroundColor(color);
        }
    }
}
