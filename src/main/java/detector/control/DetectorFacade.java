/*
 * Exposes the detector controls to outside callers by delegating to one DetectorManager2 held in a
 * public field, which must be assigned before any method is called. Connection, disconnection and
 * recording calls pass straight to the manager. The remaining commands are gated here on the
 * manager's integer state and on its binder, then sent as command objects through
 * binder.sendCommand, whose result is returned. Display settings are stored on the manager so that
 * attachView can re-apply them to a view attached later, and they are also pushed to the current
 * sonar view if one exists.
 */
package detector.control;

import com.rentevex.fishing.detector.external.FishingDetectorListener;

import command.FreqCommand;
import command.RecordStateCommand;
import command.WifiApCommand;
import command.WifiStaCommand;

import java.io.File;

// API外部的标准控制类
public class DetectorFacade extends DetectorController {

    /**
     * Returned by getManager and used by every method here without a null check.
     */
    public DetectorManager2 manager;

    @Override
    public DetectorManager getManager() {
        return manager;
    }

    /**
     * Only acts in state 3, moving it to 4 and sending a start-recording RecordStateCommand
     * stamped with the current time; the state changes before the binder check, so with no binder
     * false is returned yet the state is already 4.
     */
    public boolean open() {
        DetectorManager2 manager = this.manager;
        if (3 == manager.state) {
            manager.state = 4;
            if (manager.binder != null) {
                return manager.binder.sendCommand(new RecordStateCommand(true, System.currentTimeMillis()));
            }
        }
        return false;
    }

    /**
     * 关闭数据接收。
     */
    public boolean close() {
        DetectorManager2 manager = this.manager;
        boolean isOk = false;
        // Only state 5 is accepted; it moves to 6 even when no binder exists, and the stop command
        // carries a zero timestamp.
        if (5 == manager.state) {
            manager.state = 6;
            if (manager.binder != null) {
                isOk = manager.binder.sendCommand(new RecordStateCommand(false, 0L));
            }
        }
        return isOk;
    }

    /**
     * 连接渔探
     *
     * @param apMode 连接渔探AP模式
     */
    public boolean connect(boolean apMode) {
        return manager.connect(apMode);
    }

    /**
     * 断开已连接的渔探设备
     */
    public boolean disconnect() {
        return manager.disconnect();
    }

    /**
     * 强制连接渔探
     */
    public boolean forceConnect() {
        return manager.forceConnect();
    }

    /**
     * 获取声纳渔探的SDK版本
     */
    public String getSdkVersion() {
        return "V1.1.4 build230703";
    }

    /**
     * 获取当前连接渔探探头的版本号
     */
    public String getBallVersion() {
        return manager.ballVersion;
    }

    /**
     * 开始记录回放文件
     *
     * @param file 记录回放所使用的文件对象，文件须已存在
     */
    public boolean startRecord(File file) {
        return manager.startRecord(file);
    }

    /**
     * 停止记录回放文件
     */
    public boolean stopRecord() {
        return manager.stopRecord();
    }

    /**
     * 设置渔探设备回调
     *
     * @param listener 渔探SDK的侦听对象
     */
    public void setFishingDetectorListener(FishingDetectorListener listener) {
        manager.listener = listener;
    }

    /**
     * 设置装置WiFi模式为Station，让渔探设备连接指定的WiFi网络。
     *
     * @param ssid 连接WiFi的用户名
     * @param pass 连接WiFi的密码
     */
    public boolean setWifiToSta(String ssid, String pass) {
        DetectorManager2 manager = this.manager;
        // 用户名与密码合计不超过24字节
        if ((ssid + pass).getBytes().length <= 24) {
            int state = manager.state;
            if ((5 == state || 3 == state) && manager.binder != null) {
                // Sets the host and port that a later connect(false) reads from configuredHost and
                // configuredPort, with one fixed SSID mapped to a different host.
                if ("B283822".equals(ssid)) {
                    manager.configuredHost = "192.168.1.101";
                    manager.configuredPort = 2222;
                } else {
                    manager.configuredHost = "192.168.2.220";
                    manager.configuredPort = 2222;
                }
                // The payload is the SSID and the password, each followed by a comma, e.g.
                // "net,secret,".
                String command = ssid + "," + pass + ",";
                return manager.binder.sendCommand(new WifiStaCommand(command));
            }
        }
        return false;
    }

    /**
     * 设置装置WiFi模式为AP
     */
    public boolean setWifiToAp() {
        DetectorManager2 manager = this.manager;
        int state = manager.state;
        // Wi-Fi and frequency commands are accepted only in states 3 and 5 and only with a binder;
        // otherwise false is returned and nothing is sent.
        if (5 == state || 3 == state) {
            if (manager.binder != null) {
                return manager.binder.sendCommand(new WifiApCommand());
            }
        }
        return false;
    }

    /**
     * 设置采集频率为高频模式
     *
     * @see #setLowFreq()
     */
    public boolean setHighFreq() {
        DetectorManager2 manager = this.manager;
        int state = manager.state;
        if (5 == state || 3 == state) {
            if (manager.binder != null) {
                return manager.binder.sendCommand(new FreqCommand(true, System.currentTimeMillis()));
            }
        }
        return false;
    }

    /**
     * 设置采集频率为低频模式
     *
     * @see #setHighFreq()
     */
    public boolean setLowFreq() {
        DetectorManager2 manager = this.manager;
        int state = manager.state;
        boolean isOk = false;
        if (5 == state || 3 == state) {
            if (manager.binder != null) {
                isOk = manager.binder.sendCommand(new FreqCommand(false, System.currentTimeMillis()));
            }
        }
        return isOk;
    }

    /**
     * 设置基础样式UI
     *
     * @param basicModel 基础样式UI
     */
    public void setBasicModel(boolean basicModel) {
        // Stored on the manager first so attachView applies it to views attached later, then the
        // current view, if any, is updated at once; setFishAlarm and setAlarmResId follow the same
        // pattern.
        manager.basicModel = basicModel;
        if (manager.sonarView != null) {
            manager.sonarView.setBasicModel(basicModel);
        }
    }

    /**
     * 设置鱼群报警
     * @param fishAlarm 是否鱼群检测
     */
    public void setFishAlarm(boolean fishAlarm) {
        manager.fishAlarm = fishAlarm;
        if (manager.sonarView != null) {
            manager.sonarView.setFishAlarm(fishAlarm);
        }
    }

    /**
     * 设置鱼群报警资源ID
     * @param alarmResId 鱼群报警资源
     */
    public void setAlarmResId(int alarmResId) {
        manager.alarmResId = alarmResId;
        if (manager.sonarView != null) {
            manager.sonarView.setAlarmResId(alarmResId);
        }
    }
}
