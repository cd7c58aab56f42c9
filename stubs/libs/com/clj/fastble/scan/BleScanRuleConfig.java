// Stand-in for com.clj.fastble.scan.BleScanRuleConfig (outside SDK, not served).
package com.clj.fastble.scan;

public class BleScanRuleConfig {
}
