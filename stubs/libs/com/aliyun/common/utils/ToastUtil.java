// Stand-in for the Aliyun short-video SDK's ToastUtil (the Aliyun SDKs are not served).
package com.aliyun.common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
