// Stand-in for com.alibaba.sdk.android.vod.upload.model.UploadFileInfo (outside SDK, not served).
package com.alibaba.sdk.android.vod.upload.model;

public class UploadFileInfo {
}
