// Stand-in for com.alibaba.sdk.android.vod.upload.common.utils.StringUtil (outside SDK, not served).
package com.alibaba.sdk.android.vod.upload.common.utils;

public class StringUtil {
}
