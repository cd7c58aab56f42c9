// Stand-in for a BLE peripheral (the Lure Mate clicker, the BITEKEEPER receiver) on Robolectric's bluetooth
// shadows: a named device that advertises, accepts the app's GATT connection with one service and one
// notify/write characteristic, notifies values and keeps what the app writes.
package devices;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import java.util.List;
import java.util.UUID;

public final class BlePeripheral {
    public final BluetoothDevice device;
    private final BluetoothGattService service;
    private final BluetoothGattCharacteristic characteristic;

    public BlePeripheral(String mac, String name, UUID serviceUuid, UUID characteristicUuid) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        service = new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        characteristic = new BluetoothGattCharacteristic(characteristicUuid,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(characteristic);
    }

    /** One advertisement, seen by the app's running scans. */
    public void advertise() {
        ScanResult result = new ScanResult(device, null, -50, System.nanoTime());
        for (ScanCallback callback : shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    private BluetoothGatt gatt() {
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        return gatts.isEmpty() ? null : gatts.get(gatts.size() - 1);
    }

    /** Accepts the app's pending connection; false while the app has not connected. */
    public boolean accept() {
        BluetoothGatt gatt = gatt();
        if (gatt == null) return false;
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(characteristic);
        shadowOf(gatt).notifyConnection(device.getAddress());
        return true;
    }

    /** Sends a notification on the characteristic. */
    public void notify(byte[] value) {
        BluetoothGatt gatt = gatt();
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic, value);
    }

    /** The last bytes the app wrote to the characteristic. */
    public byte[] lastWritten() {
        return shadowOf(gatt()).getLatestWrittenBytes();
    }
}
