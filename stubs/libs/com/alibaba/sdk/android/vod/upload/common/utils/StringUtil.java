// Stand-in for the Aliyun VOD upload SDK's StringUtil (the Aliyun SDKs are not served).
package com.alibaba.sdk.android.vod.upload.common.utils;

public class StringUtil {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
