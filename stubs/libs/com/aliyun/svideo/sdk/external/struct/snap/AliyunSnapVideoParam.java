// Stand-in for the Aliyun short-video SDK's AliyunSnapVideoParam (the Aliyun SDKs are not served).
package com.aliyun.svideo.sdk.external.struct.snap;

import java.io.Serializable;

public class AliyunSnapVideoParam implements Serializable {
    private int sortMode;
    private boolean needRecord;
    private boolean cropUseGPU;
    private int ratioMode;

    public static class Builder {
        private final AliyunSnapVideoParam param = new AliyunSnapVideoParam();

        public Builder setSortMode(int sortMode) {
            param.sortMode = sortMode;
            return this;
        }

        public Builder setNeedRecord(boolean needRecord) {
            param.needRecord = needRecord;
            return this;
        }

        public Builder setCropUseGPU(boolean cropUseGPU) {
            param.cropUseGPU = cropUseGPU;
            return this;
        }

        public Builder setRatioMode(int ratioMode) {
            param.ratioMode = ratioMode;
            return this;
        }

        public AliyunSnapVideoParam build() {
            return param;
        }
    }
}
