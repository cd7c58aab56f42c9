// Stand-in for com.aliyun.svideo.crop.AliyunVideoCropActivity (outside SDK, not served).
package com.aliyun.svideo.crop;

public class AliyunVideoCropActivity {
}
