// Working replacement for FastBle's BleScanRuleConfig (not served), over android.bluetooth.
package com.clj.fastble.scan;

public class BleScanRuleConfig {
    String[] deviceNames;
    boolean fuzzy;
    boolean autoConnect;
    long scanTimeOut = 10000;

    /** True when the rule names no device, or the name matches one (containing it when fuzzy). */
    public boolean matches(String name) {
        if (deviceNames == null || deviceNames.length == 0) {
            return true;
        }
        if (name == null) {
            return false;
        }
        for (String deviceName : deviceNames) {
            // Exact names are compared ignoring case in this stub, while FastBle compares them
            // with equals, so case counts there.
            if (fuzzy ? name.contains(deviceName) : name.equalsIgnoreCase(deviceName)) {
                return true;
            }
        }
        return false;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setDeviceName(boolean fuzzy, String... names) {
            config.fuzzy = fuzzy;
            config.deviceNames = names;
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            config.autoConnect = autoConnect;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
