// Stand-in for com.aliyun.common.utils.ToastUtil (outside SDK, not served).
package com.aliyun.common.utils;

public class ToastUtil {
}
