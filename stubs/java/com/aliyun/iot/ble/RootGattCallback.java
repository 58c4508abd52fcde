// Stand-in for the Breeze/BLE SDK (no registry serves it): the channel's root GATT callback, which passes each event on to the callbacks added to it.
package com.aliyun.iot.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RootGattCallback extends BluetoothGattCallback {
    private final List<BluetoothGattCallback> callbacks = new CopyOnWriteArrayList<>();

    public void addCallback(BluetoothGattCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(BluetoothGattCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        for (BluetoothGattCallback c : callbacks) c.onConnectionStateChange(gatt, status, newState);
    }
}
