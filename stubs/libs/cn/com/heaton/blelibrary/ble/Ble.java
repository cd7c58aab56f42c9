// Working replacement for BleLib's Ble (not served), over android.bluetooth: scan with BluetoothLeScanner,
// connect with connectGatt, notify with setCharacteristicNotification and the CCC descriptor, read and write
// the characteristics named in the options. Callbacks run on the main thread.
package cn.com.heaton.blelibrary.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleReadCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.queue.RequestTask;

@SuppressLint("MissingPermission")
public class Ble {
    public static final int BLUETOOTH_NOT_AVAILABLE = 2006;
    public static final int CONNECT_TIMEOUT = 2031;
    public static final int GATT_FAILED = 2032;
    public static final int NOT_CONNECTED = 2033;
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final Ble instance = new Ble();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new HashMap<>();
    private final List<BleConnectCallback<BleDevice>> connectCallbacks = new ArrayList<>();
    private final Set<Object> cancelled = new HashSet<>();
    private Options options = new Options();
    private Context context;
    private ScanCallback activeScan;
    private BleScanCallback<BleDevice> scanCallback;
    private long writeQueueTail;
    private final Runnable scanTimeout = this::stopScan;

    public static Options options() {
        return instance.options;
    }

    public static Ble getInstance() {
        return instance;
    }

    private BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isBleEnable() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    // scan

    public boolean isScanning() {
        return activeScan != null;
    }

    public void startScan(BleScanCallback<BleDevice> callback) {
        BluetoothLeScanner scanner = isBleEnable() ? adapter().getBluetoothLeScanner() : null;
        if (scanner == null || activeScan != null) {
            callback.onScanFailed(BLUETOOTH_NOT_AVAILABLE);
            return;
        }
        Set<String> seen = new HashSet<>();
        activeScan = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                handler.post(() -> {
                    BluetoothDevice device = result.getDevice();
                    if (activeScan != this || (options.ignoreRepeat && !seen.add(device.getAddress()))) {
                        return;
                    }
                    callback.onLeScan(new BleDevice(device.getAddress(), device.getName()), result.getRssi(),
                            result.getScanRecord() == null ? null : result.getScanRecord().getBytes());
                });
            }

            @Override
            public void onScanFailed(int errorCode) {
                handler.post(() -> callback.onScanFailed(errorCode));
            }
        };
        scanCallback = callback;
        scanner.startScan(activeScan);
        callback.onStart();
        handler.postDelayed(scanTimeout, options.scanPeriod);
    }

    public void stopScan() {
        if (activeScan == null) {
            return;
        }
        handler.removeCallbacks(scanTimeout);
        BluetoothLeScanner scanner = isBleEnable() ? adapter().getBluetoothLeScanner() : null;
        if (scanner != null) {
            scanner.stopScan(activeScan);
        }
        activeScan = null;
        scanCallback.onStop();
    }

    // connection

    public void connect(BleDevice device, BleConnectCallback<BleDevice> callback) {
        if (!connectCallbacks.contains(callback)) {
            connectCallbacks.add(callback);
        }
        cancelled.remove(callback);
        if (connections.containsKey(device.getBleAddress())) {
            return;
        }
        if (!isBleEnable() || connections.size() >= options.maxConnectNum) {
            for (BleConnectCallback<BleDevice> c : liveConnectCallbacks()) {
                c.onConnectFailed(device, BLUETOOTH_NOT_AVAILABLE);
            }
            return;
        }
        Connection connection = new Connection(device);
        connections.put(device.getBleAddress(), connection);
        connection.open();
    }

    private List<BleConnectCallback<BleDevice>> liveConnectCallbacks() {
        List<BleConnectCallback<BleDevice>> live = new ArrayList<>();
        for (BleConnectCallback<BleDevice> callback : connectCallbacks) {
            if (!cancelled.contains(callback)) {
                live.add(callback);
            }
        }
        return live;
    }

    public void cancelConnecting(BleDevice device) {
        Connection connection = connections.get(device.getBleAddress());
        if (connection != null && device.getConnectionState() == BleDevice.CONNECTING) {
            connection.end(false);
            for (BleConnectCallback<BleDevice> callback : liveConnectCallbacks()) {
                callback.onConnectCancel(device);
            }
        }
    }

    public void disconnect(BleDevice device, BleConnectCallback<BleDevice> callback) {
        Connection connection = connections.get(device.getBleAddress());
        if (connection != null) {
            connection.userDisconnect = true;
            connection.gatt.disconnect();
        }
    }

    public void disconnectAll() {
        for (Connection connection : new ArrayList<>(connections.values())) {
            connection.userDisconnect = true;
            connection.gatt.disconnect();
        }
    }

    public void cancelCallback(Object callback) {
        cancelled.add(callback);
    }

    public void released() {
        stopScan();
        for (Connection connection : new ArrayList<>(connections.values())) {
            connection.end(false);
        }
        connectCallbacks.clear();
        cancelled.clear();
    }

    // operations on a ready device

    private Connection ready(BleDevice device) {
        Connection connection = connections.get(device.getBleAddress());
        return connection != null && connection.device.getConnectionState() == BleDevice.CONNECTED ? connection : null;
    }

    public void setMTU(String address, int mtu, BleMtuCallback<BleDevice> callback) {
        Connection connection = connections.get(address);
        if (connection == null) {
            return;
        }
        connection.mtuCallback = callback;
        if (!connection.gatt.requestMtu(mtu)) {
            callback.onMtuChanged(connection.device, 23, GATT_FAILED);
        }
    }

    public void enableNotify(BleDevice device, boolean enable, BleNotifyCallback<BleDevice> callback) {
        Connection connection = ready(device);
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.readCharacteristic;
        if (characteristic == null || !connection.gatt.setCharacteristicNotification(characteristic, enable)) {
            callback.onNotifyFailed(device, NOT_CONNECTED);
            return;
        }
        connection.notifyCallback = enable ? callback : null;
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
        if (descriptor == null) {
            callback.onNotifySuccess(device);
            return;
        }
        descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        if (!connection.gatt.writeDescriptor(descriptor)) {
            callback.onNotifyFailed(device, GATT_FAILED);
        }
    }

    public boolean read(BleDevice device, BleReadCallback<BleDevice> callback) {
        Connection connection = ready(device);
        if (connection == null || connection.readCharacteristic == null) {
            callback.onReadFailed(device, NOT_CONNECTED);
            return false;
        }
        connection.readCallback = callback;
        if (!connection.gatt.readCharacteristic(connection.readCharacteristic)) {
            callback.onReadFailed(device, GATT_FAILED);
            return false;
        }
        return true;
    }

    public boolean write(BleDevice device, byte[] data, BleWriteCallback<BleDevice> callback) {
        Connection connection = ready(device);
        if (connection == null || connection.writeCharacteristic == null) {
            if (callback != null) {
                callback.onWriteFailed(device, NOT_CONNECTED);
            }
            return false;
        }
        connection.writeCallback = callback;
        connection.writeCharacteristic.setValue(data);
        if (!connection.gatt.writeCharacteristic(connection.writeCharacteristic)) {
            if (callback != null) {
                callback.onWriteFailed(device, GATT_FAILED);
            }
            return false;
        }
        return true;
    }

    /** Writes run one after another, each after the task's delay. */
    public void writeQueue(RequestTask task) {
        writeQueueTail = Math.max(writeQueueTail, SystemClock.uptimeMillis()) + task.getDelay();
        handler.postAtTime(() -> {
            for (BleDevice device : task.getDevices()) {
                write(device, task.getData(), null);
            }
        }, writeQueueTail);
    }

    private class Connection extends BluetoothGattCallback {
        final BleDevice device;
        BluetoothGatt gatt;
        boolean userDisconnect;
        BluetoothGattCharacteristic readCharacteristic;
        BluetoothGattCharacteristic writeCharacteristic;
        BleMtuCallback<BleDevice> mtuCallback;
        BleNotifyCallback<BleDevice> notifyCallback;
        BleReadCallback<BleDevice> readCallback;
        BleWriteCallback<BleDevice> writeCallback;
        private final Runnable timeout;

        Connection(BleDevice device) {
            this.device = device;
            timeout = () -> {
                end(false);
                for (BleConnectCallback<BleDevice> callback : liveConnectCallbacks()) {
                    callback.onConnectFailed(device, CONNECT_TIMEOUT);
                }
            };
        }

        void open() {
            BluetoothDevice remote = adapter().getRemoteDevice(device.getBleAddress());
            gatt = remote.connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
            changeState(BleDevice.CONNECTING);
            handler.postDelayed(timeout, options.connectTimeout);
        }

        void end(boolean notify) {
            handler.removeCallbacks(timeout);
            gatt.close();
            connections.remove(device.getBleAddress());
            device.setConnectionState(BleDevice.DISCONNECT);
            if (notify) {
                for (BleConnectCallback<BleDevice> callback : liveConnectCallbacks()) {
                    callback.onConnectionChanged(device);
                }
            }
        }

        private void changeState(int state) {
            device.setConnectionState(state);
            for (BleConnectCallback<BleDevice> callback : liveConnectCallbacks()) {
                callback.onConnectionChanged(device);
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                if (connections.get(device.getBleAddress()) != this) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    handler.removeCallbacks(timeout);
                    changeState(BleDevice.CONNECTED);
                    g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    boolean reconnect = options.autoConnect && !userDisconnect && device.getConnectionState() == BleDevice.CONNECTED;
                    end(true);
                    if (reconnect) {
                        connections.put(device.getBleAddress(), new Connection(device));
                        connections.get(device.getBleAddress()).open();
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    return;
                }
                BluetoothGattService service = g.getService(options.uuidService);
                if (service != null) {
                    readCharacteristic = service.getCharacteristic(options.uuidReadCha);
                    writeCharacteristic = service.getCharacteristic(options.uuidWriteCha);
                }
                for (BleConnectCallback<BleDevice> callback : liveConnectCallbacks()) {
                    callback.onServicesDiscovered(device, g);
                }
                for (BleConnectCallback<BleDevice> callback : liveConnectCallbacks()) {
                    callback.onReady(device);
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            handler.post(() -> {
                if (mtuCallback != null && !cancelled.contains(mtuCallback)) {
                    mtuCallback.onMtuChanged(device, mtu, status);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            handler.post(() -> {
                BleNotifyCallback<BleDevice> callback = notifyCallback;
                if (callback == null || cancelled.contains(callback)) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onNotifySuccess(device);
                } else {
                    callback.onNotifyFailed(device, status);
                }
            });
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            characteristic.setValue(value);
            onCharacteristicChanged(g, characteristic);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            handler.post(() -> {
                BleNotifyCallback<BleDevice> callback = notifyCallback;
                if (callback != null && !cancelled.contains(callback)) {
                    callback.onChanged(device, characteristic);
                }
            });
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            characteristic.setValue(value);
            onCharacteristicRead(g, characteristic, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            handler.post(() -> {
                BleReadCallback<BleDevice> callback = readCallback;
                if (callback == null || cancelled.contains(callback)) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onReadSuccess(device, characteristic);
                } else {
                    callback.onReadFailed(device, status);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            handler.post(() -> {
                BleWriteCallback<BleDevice> callback = writeCallback;
                if (callback == null || cancelled.contains(callback)) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onWriteSuccess(device, characteristic);
                } else {
                    callback.onWriteFailed(device, status);
                }
            });
        }
    }

    public interface InitCallback {
        void success();

        void failed(int failedCode);
    }

    public static class Options {
        boolean autoConnect;
        boolean ignoreRepeat;
        long connectTimeout = 10000;
        int maxConnectNum = 7;
        long scanPeriod = 10000;
        UUID uuidService;
        UUID uuidWriteCha;
        UUID uuidReadCha;

        /**
         * The flag is ignored in this stub, and the call only returns the options, whereas BleLib
         * uses it to switch its own logging on or off.
         */
        public Options setLogBleEnable(boolean enable) {
            return this;
        }

        /**
         * This flag is ignored here too, whereas BleLib uses it to choose whether its BLE errors
         * are thrown as exceptions.
         */
        public Options setThrowBleException(boolean enable) {
            return this;
        }

        public Options setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        public Options setIgnoreRepeat(boolean ignoreRepeat) {
            this.ignoreRepeat = ignoreRepeat;
            return this;
        }

        public Options setConnectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Options setMaxConnectNum(int maxConnectNum) {
            this.maxConnectNum = maxConnectNum;
            return this;
        }

        public Options setScanPeriod(long scanPeriod) {
            this.scanPeriod = scanPeriod;
            return this;
        }

        public Options setUuidService(UUID uuidService) {
            this.uuidService = uuidService;
            return this;
        }

        public Options setUuidWriteCha(UUID uuidWriteCha) {
            this.uuidWriteCha = uuidWriteCha;
            return this;
        }

        public Options setUuidReadCha(UUID uuidReadCha) {
            this.uuidReadCha = uuidReadCha;
            return this;
        }

        public Ble create(Context context, InitCallback callback) {
            instance.context = context.getApplicationContext();
            if (instance.adapter() == null) {
                callback.failed(BLUETOOTH_NOT_AVAILABLE);
            } else {
                callback.success();
            }
            return instance;
        }
    }
}
