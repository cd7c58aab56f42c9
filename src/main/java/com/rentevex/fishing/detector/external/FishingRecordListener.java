/*
 * Callbacks for playing back a record: batches of FishingDetectorData as playback proceeds, plus
 * notices of finish, pause, load completion and read errors.
 */
package com.rentevex.fishing.detector.external;

import java.util.List;

public interface FishingRecordListener {
    /**
     * 播放某一段数据
     */
    void onReceiveData(List<FishingDetectorData> list);

    /**
     * 播放结束
     */
    void onFinishPlay();

    /**
     * 播放暂停
     */
    void onPausePlay();

    /**
     * 加载录音文件完成
     */
    void onLoadFinish();

    /**
     * 录音报错，参看 FishingDetectorConfig.CODE_ERROR_READ_RECORD
     */
    void onError(int code);
}
