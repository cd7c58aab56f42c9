package com.rentevex.fishing.detector.external;

/**
 * 探鱼器SDK回调接口
 */
public interface FishingDetectorListener {
    /**
     * 连接成功
     */
    void onSonarConnected();

    /**
     * 断开连接
     * @param code 断开原因代码，参看 FishingDetectorConfig.CODE_DISCONNECT_*
     */
    void onSonarDisConnected(int code);

    /**
     * 接收探鱼器数据
     */
    void onReceiveData(FishingDetectorData data);

    /**
     * 开始录音、开始播放录音
     */
    void onSonarOpened();

    /**
     * 关闭录音、终止播放录音
     */
    void onSonarClosed();

    /**
     * 切换低频
     */
    void onLowFreq();

    /**
     * 切换高频
     */
    void onHighFreq();

    /**
     * SDK内部错误，参看 FishingDetectorConfig.CODE_ERROR_*
     */
    void onError(int code);
}
