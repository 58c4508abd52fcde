// Stand-in for the AliGenie BLE SDK (no registry serves it): a device seen by a scan, by address.
package com.alibaba.ailabs.iot.bluetoothlesdk;

public class BluetoothDeviceWrapper {
    private final String address;

    public BluetoothDeviceWrapper(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
