// Stand-in for com.alibaba.sdk.android.vod.upload.VODUploadClientImpl (outside SDK, not served).
package com.alibaba.sdk.android.vod.upload;

public class VODUploadClientImpl {
}
