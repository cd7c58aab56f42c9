// Stand-in for the Aliyun VOD upload SDK's client (the Aliyun SDKs are not served; the upload service is
// not rebuilt): each queued file is reported started, then in full progress and uploaded, or failed when
// it can't be read.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl implements VODUploadClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, vodInfo));
    }

    @Override
    public void start() {
        for (UploadFileInfo info : new ArrayList<>(files)) {
            handler.post(() -> {
                callback.onUploadStarted(info);
                File file = new File(info.getFilePath());
                if (!file.canRead()) {
                    callback.onUploadFailed(info, "FileNotExist", "The file does not exist: " + info.getFilePath());
                    return;
                }
                long size = file.length();
                callback.onUploadProgress(info, size, Math.max(1, size));
                callback.onUploadSucceed(info);
            });
        }
        files.clear();
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
    }

    @Override
    public void resumeWithAuth(String uploadAuth) {
    }
}
