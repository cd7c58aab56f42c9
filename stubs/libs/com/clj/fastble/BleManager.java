// Stand-in for com.clj.fastble.BleManager (outside SDK, not served).
package com.clj.fastble;

public class BleManager {
}
