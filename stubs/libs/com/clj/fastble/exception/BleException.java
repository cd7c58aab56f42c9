// Stand-in for com.clj.fastble.exception.BleException (outside SDK, not served).
package com.clj.fastble.exception;

public class BleException {
}
