// Stand-in for the Aliyun VOD upload SDK's VodInfo (the Aliyun SDKs are not served).
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {
}
