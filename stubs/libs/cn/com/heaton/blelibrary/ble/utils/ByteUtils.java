// Stand-in for cn.com.heaton.blelibrary.ble.utils.ByteUtils (outside SDK, not served).
package cn.com.heaton.blelibrary.ble.utils;

public class ByteUtils {
}
