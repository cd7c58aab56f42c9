// Stand-in for com.alibaba.sdk.android.vod.upload.model.VodInfo (outside SDK, not served).
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {
}
