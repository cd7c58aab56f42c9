// Stand-in for com.alibaba.sdk.android.vod.upload.VODUploadCallback (outside SDK, not served).
package com.alibaba.sdk.android.vod.upload;

public interface VODUploadCallback {
}
