// Stand-in for com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam (outside SDK, not served).
package com.aliyun.svideo.sdk.external.struct.snap;

public class AliyunSnapVideoParam {
}
