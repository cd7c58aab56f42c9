// Stand-in for com.aliyun.svideo.base.utils.FastClickUtil (outside SDK, not served).
package com.aliyun.svideo.base.utils;

public class FastClickUtil {
}
