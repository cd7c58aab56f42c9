// Stand-in for com.clj.fastble.data.BleDevice (outside SDK, not served).
package com.clj.fastble.data;

public class BleDevice {
}
