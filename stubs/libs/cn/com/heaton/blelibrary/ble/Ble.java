// Stand-in for cn.com.heaton.blelibrary.ble.Ble (outside SDK, not served).
package cn.com.heaton.blelibrary.ble;

public class Ble {
}
