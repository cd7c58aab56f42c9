// Working replacement for BleLib's RequestTask (not served): a write of the same data to each device, after a delay.
package cn.com.heaton.blelibrary.ble.queue;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

public class RequestTask {
    private final long delay;
    private final BleDevice[] devices;
    private final byte[] data;

    private RequestTask(long delay, BleDevice[] devices, byte[] data) {
        this.delay = delay;
        this.devices = devices;
        this.data = data;
    }

    public long getDelay() {
        return delay;
    }

    public BleDevice[] getDevices() {
        return devices;
    }

    public byte[] getData() {
        return data;
    }

    public static class Builder {
        private long delay;
        private BleDevice[] devices = new BleDevice[0];
        private byte[] data;

        public Builder delay(long delay) {
            this.delay = delay;
            return this;
        }

        public Builder devices(BleDevice... devices) {
            this.devices = devices;
            return this;
        }

        public Builder data(byte[] data) {
            this.data = data;
            return this;
        }

        public RequestTask build() {
            return new RequestTask(delay, devices, data);
        }
    }
}
