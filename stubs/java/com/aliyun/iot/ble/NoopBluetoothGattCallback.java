// Stand-in for the Breeze/BLE SDK (no registry serves it): a GATT callback that does nothing unless overridden.
package com.aliyun.iot.ble;

import android.bluetooth.BluetoothGattCallback;

public class NoopBluetoothGattCallback extends BluetoothGattCallback {
}
