// Stand-in for the Aliyun network channel's StringUtils (the Aliyun SDKs are not served).
package anet.channel.util;

public class StringUtils {
    public static boolean isNotBlank(String str) {
        return str != null && !str.trim().isEmpty();
    }
}
