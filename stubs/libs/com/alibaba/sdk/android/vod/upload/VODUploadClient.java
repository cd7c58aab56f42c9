// Stand-in for com.alibaba.sdk.android.vod.upload.VODUploadClient (outside SDK, not served).
package com.alibaba.sdk.android.vod.upload;

public interface VODUploadClient {
}
